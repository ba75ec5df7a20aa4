package com.calvato.zigbulter.mobile.home.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.calvato.zigbulter.mobile.home.AsymmetricGridViewAdapterContract;
import com.calvato.zigbulter.mobile.home.model.AsymmetricItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of an AsymmetricGridView: packs the items, in order, into rows of the grid's column
 * count (an item that does not fit the rest of a row starts the next one) and shows each row as a
 * line of the items' views, each getColumnSpan columns wide and getRowSpan row heights high.
 * Subclasses supply the view of an item.
 */
public abstract class AsymmetricGridViewAdapter<T extends AsymmetricItem> extends BaseAdapter implements
		AsymmetricGridViewAdapterContract {
	protected final Context context;
	protected final AsymmetricGridView listView;
	protected List<T> items;
	private int rowHeight = 0;
	/** Indices into items, one list per row. */
	private List<List<Integer>> rows = new ArrayList<List<Integer>>();

	public AsymmetricGridViewAdapter(Context context, AsymmetricGridView listView, List<T> items) {
		this.context = context;
		this.listView = listView;
		this.items = items == null ? new ArrayList<T>() : items;
		recalculateItemsPerRow();
	}

	/** The view that shows item (at index in the item list). */
	public abstract View getActualView(int index, T item);

	public void setRowHeight(int rowHeight) {
		this.rowHeight = rowHeight;
		notifyDataSetChanged();
	}

	public List<T> getItems() {
		return items;
	}

	public void setItems(List<T> newItems) {
		items = newItems == null ? new ArrayList<T>() : newItems;
		recalculateItemsPerRow();
	}

	public void appendItems(List<T> newItems) {
		if (newItems != null) {
			items.addAll(newItems);
		}
		recalculateItemsPerRow();
	}

	@Override
	public void recalculateItemsPerRow() {
		rows.clear();
		int columns = listView == null ? 4 : listView.getNumColumns();
		List<Integer> row = new ArrayList<Integer>();
		int used = 0;
		for (int i = 0; i < items.size(); i++) {
			int span = Math.max(1, Math.min(items.get(i).getColumnSpan(), columns));
			if (used + span > columns && !row.isEmpty()) {
				rows.add(row);
				row = new ArrayList<Integer>();
				used = 0;
			}
			row.add(i);
			used += span;
		}
		if (!row.isEmpty()) {
			rows.add(row);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		List<Integer> row = rows.get(position);
		// A tile view has one parent: the row that holds it already is handed back, so that a
		// measuring pass does not empty the row on screen.
		ViewParent holder = getActualView(row.get(0), items.get(row.get(0))).getParent();
		if (holder instanceof LinearLayout && rowKey(row).equals(((View) holder).getTag())
				&& holdsRow((ViewGroup) holder, row)) {
			return (View) holder;
		}
		LinearLayout layout = new LinearLayout(context);
		layout.setTag(rowKey(row));
		layout.setOrientation(LinearLayout.HORIZONTAL);
		int columnWidth = listView.getColumnWidth();
		int spacing = listView.getRequestedHorizontalSpacing();
		for (int k = 0; k < row.size(); k++) {
			final int index = row.get(k);
			T item = items.get(index);
			View child = getActualView(index, item);
			if (child.getParent() instanceof ViewGroup) {
				((ViewGroup) child.getParent()).removeView(child);
			}
			int span = Math.max(1, item.getColumnSpan());
			int width = columnWidth * span + spacing * (span - 1);
			int height = rowHeight > 0 ? rowHeight * Math.max(1, item.getRowSpan()) : LinearLayout.LayoutParams.WRAP_CONTENT;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			if (k > 0) {
				params.leftMargin = spacing;
			}
			child.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listView.fireOnItemClick(index, v);
				}
			});
			child.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					return listView.fireOnItemLongClick(index, v);
				}
			});
			layout.addView(child, params);
		}
		return layout;
	}

	private List<Object> rowKey(List<Integer> row) {
		List<Object> key = new ArrayList<Object>();
		key.add(this);
		key.add(listView.getColumnWidth());
		key.add(listView.getRequestedHorizontalSpacing());
		key.add(rowHeight);
		for (int index : row) {
			key.add(index);
			key.add(items.get(index).getColumnSpan());
			key.add(items.get(index).getRowSpan());
		}
		return key;
	}

	private boolean holdsRow(ViewGroup holder, List<Integer> row) {
		if (holder.getChildCount() != row.size()) {
			return false;
		}
		for (int k = 0; k < row.size(); k++) {
			if (holder.getChildAt(k) != getActualView(row.get(k), items.get(row.get(k)))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public Parcelable saveState() {
		Bundle bundle = new Bundle();
		bundle.putInt("rowHeight", rowHeight);
		return bundle;
	}

	@Override
	public void restoreState(Parcelable parcelable) {
		if (parcelable instanceof Bundle) {
			rowHeight = ((Bundle) parcelable).getInt("rowHeight", rowHeight);
			notifyDataSetChanged();
		}
	}
}
