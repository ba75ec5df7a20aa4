/*
 * Parcelable item that reports how many columns and rows it spans.
 */
package com.calvato.zigbulter.mobile.home.model;

import android.os.Parcelable;

public interface AsymmetricItem extends Parcelable {
    public int getColumnSpan();
    public int getRowSpan();
}
