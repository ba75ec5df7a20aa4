package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.RoomAreaDetailsActivity;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnDialog;

import java.util.ArrayList;

/**
 * Modes of one room or area, the twin of AdvDeviceAdapter. Each row shows the mode name and a
 * delete icon, and the listener is told only after the user confirms.
 */
public class AdvModeAdapter extends BaseAdapter {
	private ArrayList<Mode> modes;
	private Context context;
	private LayoutInflater inflater;
	private CommonTwoBtnDialog deleteDialog;
	private OnModeDeleteListener modeDeleteListener;

	/**
	 * context must be a RoomAreaDetailsActivity, because getView casts it to read the room id. The
	 * caller's list is kept, so modes appended to it show after notifyDataSetChanged.
	 */
	public AdvModeAdapter(Context context, ArrayList<Mode> modes) {
		this.modes = modes;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return modes.size();
	}

	@Override
	public Object getItem(int position) {
		return modes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final Mode mode = modes.get(position);
		if (convertView == null) {
			ViewHolder holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.adv_roomarea_item, null);
			holder.tvContent = (TextView) convertView.findViewById(R.id.text);
			holder.ivDelete = (ImageView) convertView
					.findViewById(R.id.ivDelete);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();

		holder.tvContent.setText(mode.getMode().getMode_name());
		holder.ivDelete.setVisibility(View.VISIBLE);
		// Room id -1 is the whole-house list, where nothing can be taken out of the room.
		if (((RoomAreaDetailsActivity) context).getRoomId() == -1)
			holder.ivDelete.setVisibility(View.INVISIBLE);
		// The mode goes on the icon's tag so the confirm callback acts on the row's current mode
		// after recycling.
		holder.ivDelete.setTag(mode);
		holder.ivDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {

				// The constructor shows the dialog, so only a kept one is shown again.
				if (null == deleteDialog) {
					deleteDialog = new CommonTwoBtnDialog(context);
					deleteDialog.setTitle(R.string.delete_ask);
				} else
					deleteDialog.show();

				// Replaced on every tap, so confirming acts on the mode tapped last.
				deleteDialog.setOnSureClickListener(new CommonTwoBtnDialog.onNoTextSureClickListener() {
					@Override
					public void sureClick() {
						Mode m = (Mode) v.getTag();
						if (modeDeleteListener != null)
							modeDeleteListener.onModeDelete(m);
					}
				});

			}
		});
		return convertView;
	}

	/**
	 * 移除指定模式
	 */
	public void removeMode(Mode mode) {
		modes.remove(mode);
		notifyDataSetChanged();
	}

	class ViewHolder {
		public TextView tvContent;
		public ImageView ivDelete;
	}

	/**
	 * 删除模式监听类
	 */
	public interface OnModeDeleteListener {
		public void onModeDelete(Mode mode);
	}

	public void setOnModeDeleteListener(OnModeDeleteListener modeDeleteListener) {
		this.modeDeleteListener = modeDeleteListener;
	}
}
