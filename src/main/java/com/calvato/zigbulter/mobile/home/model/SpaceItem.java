/*
 * Holds one grid tile's column and row spans, its list position and its display order, and passes
 * these four ints through a Parcel. The attached view stays in memory only.
 */
package com.calvato.zigbulter.mobile.home.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * One tile of the home/control grid: its size in cells, its position in the data list, its
 * order and the tile view. The view is not parcelled.
 */
public class SpaceItem implements AsymmetricItem {

	private int columnSpan;
	private int rowSpan;
	private int position;
	private int order;
	private View view;

	/**
	 * order is not set here, so it starts at 0 until setOrder is called.
	 */
	public SpaceItem(int columnSpan, int rowSpan, int position) {
		this.columnSpan = columnSpan;
		this.rowSpan = rowSpan;
		this.position = position;
	}

	/**
	 * Reads the ints in the same order writeToParcel writes them: columnSpan, rowSpan, position,
	 * order. Changing one order without the other would swap values between fields. A tile rebuilt
	 * this way has a null view.
	 */
	public SpaceItem(Parcel in) {
		columnSpan = in.readInt();
		rowSpan = in.readInt();
		position = in.readInt();
		order = in.readInt();
	}

	@Override
	public int getColumnSpan() {
		return columnSpan;
	}

	@Override
	public int getRowSpan() {
		return rowSpan;
	}

	public int getPosition() {
		return position;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(columnSpan);
		dest.writeInt(rowSpan);
		dest.writeInt(position);
		dest.writeInt(order);
	}

	/**
	 * Parcelable needs this public static CREATOR field. Unparcelling goes through the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<SpaceItem> CREATOR = new Parcelable.Creator<SpaceItem>() {
		public SpaceItem createFromParcel(Parcel in) {
			return new SpaceItem(in);
		}

		public SpaceItem[] newArray(int size) {
			return new SpaceItem[size];
		}
	};
}
