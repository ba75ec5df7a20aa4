/*
 * Shows a device's color scenes as rows with an icon, a name and a marker circle on the last
 * applied scene. A virtual entry with mode ID -1 opens the scene editor in add mode. Tapping a
 * stored scene bumps its use count in the database, marks it, and sends the set and start commands
 * on a new thread. Long-pressing a stored scene opens a shared dialog whose refresh callback
 * reloads the scenes from the database and re-appends the virtual entry.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Zl01GMode;
import com.calvato.zigbulter.common.utils.JSonUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.zl01g.ZL01GModeEditActivity;
import com.calvato.zigbulter.mobile.dialog.ModeLongClickDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class SenceListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Zl01GMode> data = new ArrayList<Zl01GMode>();
	private EndPointData ep;
	/**
	 * Position of the last scene tapped; -1 means no row is marked.
	 */
	private int curIndex = -1;
	private static final int OPERATION_ADD_SENCE = 0;
	private static final int OPERATION_EDIT_SENCE = 1;

	public SenceListAdapter(Context context, ArrayList<Zl01GMode> modeList,
			EndPointData ep) {
		this.context = context;
		this.data = modeList;
		this.ep = ep;
	}

	/**
	 * Does not redraw by itself; callers follow it with notifyDataSetChanged.
	 */
	public void setData(ArrayList<Zl01GMode> modeList) {
		this.data = modeList;
	}

	class Holder {
		ImageView ivModeIcon;
		TextView tvModeName;
		TextView tvCircle;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mode_item_v2, null);
			holder.ivModeIcon = (ImageView) convertView
					.findViewById(R.id.ivModeIcon);
			holder.tvModeName = (TextView) convertView
					.findViewById(R.id.tvModeName);

			holder.tvCircle = (TextView) convertView
					.findViewById(R.id.tvCircle);

			convertView.setTag(holder);
		}
		// Both fresh and recycled views get their holder from the tag.
		holder = (Holder) convertView.getTag();
		holder.tvModeName.setText(data.get(position).getModeName());
		holder.ivModeIcon.setImageBitmap(Utils.getImageFromAssetsFile(context,
				data.get(position).getModePicName()));

		if (curIndex == position) {
			holder.tvCircle.setVisibility(View.VISIBLE);
		} else {
			holder.tvCircle.setVisibility(View.INVISIBLE);
		}

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The virtual "add" entry opens the editor, others apply the scene
				if (data.get(position).getModeID() == -1) {
					Intent i = new Intent();
					// The editor receives the add code and the endpoint serialized as JSON.
					i.putExtra("optype", OPERATION_ADD_SENCE);
					i.putExtra("endpoint", JSonUtils.toJSONString(ep));
					i.setClass(context, ZL01GModeEditActivity.class);
					context.startActivity(i);
				} else {

					data.get(position).setCount(
							data.get(position).getCount() + 1);
					// The incremented count is stored under the values Utils.getIEEE and
					// Utils.getEP return for this endpoint.
					DBManager.getInstance().ColorSence_Update(Utils.getIEEE(ep),
							Utils.getEP(ep), data.get(position));

					// Setting curIndex before redrawing moves the circle to this row.
					curIndex = position;
					notifyDataSetChanged();

					Thread t = new Thread(new Runnable() {
						@Override
						public void run() {
							API.SetMfgColor(ep, data.get(position));
							try {
								// The set command goes first, and the start command follows after
								// a 100 ms pause.
								Thread.sleep(100);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							API.StartMfgColor(ep, data.get(position));
						}
					}) {
					};
					t.start();

				}
			}
		});

		convertView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				if (data.get(position).getModeID() != -1) {
					// The dialog is built once, with the first long-pressed scene as JSON; later
					// presses hand it the new scene through setMode.
					if (dialog == null) {
						dialog = new ModeLongClickDialog(context,
								JSonUtils.toJSONString(data.get(position)), ep);

						dialog.setListener(new ModeLongClickDialog.RefreshListener() {

							@Override
							public void refreshMode() {

								ArrayList<Zl01GMode> modeList = DBManager
										.getInstance().colorSence_Query(
												Utils.getIEEE(ep),
												Utils.getEP(ep));
								// Appending here makes the add entry the last row of the reloaded
								// list.
								modeList.add(initVirtualSence());
								setData(modeList);
								notifyDataSetChanged();
							}
						});

					} else {
						dialog.setMode(data.get(position));
					}

					dialog.show();

				}
				// Returning true consumes the long press, including on the add entry, where
				// nothing opens.
				return true;
			}
		});

		return convertView;
	}

	private ModeLongClickDialog dialog;

	/**
	 * Mode ID -1 is what the click and long-click handlers test to tell this entry apart from
	 * stored scenes.
	 */
	public Zl01GMode initVirtualSence() {
		Zl01GMode model = new Zl01GMode();
		model.setModeID(-1);
		model.setModePicName("add.png");
		model.setModeName(context.getResources().getString(R.string.adv_ir_custom));

		return model;
	}
}
