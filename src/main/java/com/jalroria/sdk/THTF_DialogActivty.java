/*
 * Activity that runs only the default onCreate and sets no layout of its own.
 */
package com.jalroria.sdk;

import android.app.Activity;
import android.os.Bundle;

public class THTF_DialogActivty extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
