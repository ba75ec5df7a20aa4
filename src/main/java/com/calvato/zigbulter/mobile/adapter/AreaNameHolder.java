/*
 * Package-private holder that carries the name TextView of one row.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.widget.TextView;

class AreaNameHolder
{
	TextView tvName;
}
