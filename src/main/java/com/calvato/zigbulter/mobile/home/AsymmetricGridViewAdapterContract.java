/*
 * Contract for grid adapters: recompute the items per row, and save or restore state.
 */
package com.calvato.zigbulter.mobile.home;

import android.os.Parcelable;

public interface AsymmetricGridViewAdapterContract {
	public void recalculateItemsPerRow();
	public Parcelable saveState();
	public void restoreState(Parcelable parcelable);
}
