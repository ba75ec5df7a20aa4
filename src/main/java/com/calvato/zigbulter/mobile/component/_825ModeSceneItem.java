/*
 * Builds one row with an icon, a title and a selection label. Tapping the label opens an
 * AddDefaultPointDialog that lists the items of a caller-supplied list. A Mode item is labelled
 * with its room name and mode name, and any other item with its toString text. Before each new
 * dialog is made, and in getSelectData, the last dialog's chosen position is copied into
 * selectIndex, so the row always reports and reopens at the latest choice.
 */
package com.calvato.zigbulter.mobile.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.dialog.AddDefaultPointDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class _825ModeSceneItem extends LinearLayout {
	private ImageView ivIcon;
	private TextView tvTitle;
	private TextView tvSelect;
	private Context context;

	private ArrayList<?> arr = null;
	private AddDefaultPointDialog changeSenceDialog;
	private int selectIndex = 0;
	/**
	 * The dialog size is a fixed share of the screen size in Application, worked out once when the
	 * row is created. For example, a width of 1080 gives (int) 702.0 = 702.
	 */
	private int width = (int) (Application.width * 0.65);
	private int height = (int) (Application.height * 0.5);

	public _825ModeSceneItem(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.a825_mode_scene_item,
				this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(lp);
		this.context = context;
		ivIcon = (ImageView) findViewById(R.id.ivIcon);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvSelect = (TextView) findViewById(R.id.tvSelect);
	}

	public void setText(int resid) {
		tvTitle.setText(resid);
	}

	public void setImage(int drawableid) {
		ivIcon.setImageResource(drawableid);
	}

	public void setMSOnclickListener(final ArrayList<?> arr, int selectIndex) {
		// With a null list, the method returns before any click handler is attached, so tapping
		// the label does nothing.
		if (arr == null) {
			return;
		}
		this.arr = arr;
		this.selectIndex = selectIndex;
		// An index outside the list is still stored, but the label text is left as it was. If
		// building a Mode label throws, the label also keeps its old text.
		if (selectIndex < arr.size() && selectIndex >= 0) {
			if (arr.get(selectIndex) instanceof Mode) {
				try {
					Mode mode = (Mode) arr.get(selectIndex);
					int roomId = mode.getMode().getMode_roomid();
					String roomName = Utils.getRoomNameByRoomId(roomId);

					tvSelect.setText(roomName + " - "
							+ mode.getMode().getMode_name());
				} catch (Exception e) {
				}
			} else {
				tvSelect.setText(arr.get(selectIndex).toString());
			}
		}
		tvSelect.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// The labels are rebuilt on every tap, so room names are looked up again each time
				// the dialog opens.
				ArrayList<String> strList = new ArrayList<String>();
				for (int i = 0; i < arr.size(); i++) {
					// A Mode whose label throws is listed by its own text.
					if (arr.get(i) instanceof Mode) {
						try {
							Mode mode = (Mode) arr.get(i);
							int roomId = mode.getMode().getMode_roomid();
							String roomName = Utils.getRoomNameByRoomId(roomId);

							strList.add(roomName + " - "
									+ mode.getMode().getMode_name());
						} catch (Exception e) {
							strList.add(arr.get(i) + "");
						}
					} else {
						strList.add(arr.get(i) + "");
					}
				}

				// A position of -1 from the previous dialog leaves selectIndex unchanged. A new
				// dialog is then created on every tap, starting at that index.
				if (changeSenceDialog != null
						&& changeSenceDialog.getCurrentPosition() != -1) {
					_825ModeSceneItem.this.selectIndex = changeSenceDialog
							.getCurrentPosition();
				}
				changeSenceDialog = new AddDefaultPointDialog(context, width,
						height);
				changeSenceDialog
						.setTitleText(R.string.video_setting_please_select);
				changeSenceDialog.setContentData(strList);
				changeSenceDialog
						.setSelectIndex(_825ModeSceneItem.this.selectIndex);
				changeSenceDialog.setTextView(tvSelect);
				changeSenceDialog.show();
			}
		});
	}

	/**
	 * Uses the same position sync as the click handler. A negative index returns null; otherwise
	 * the item comes from the list stored by setMSOnclickListener.
	 */
	public Object getSelectData() {
		if (changeSenceDialog != null
				&& changeSenceDialog.getCurrentPosition() != -1) {
			selectIndex = changeSenceDialog.getCurrentPosition();
		}
		return selectIndex >= 0 ? arr.get(selectIndex) : null;
	}

	public int getSelectIndex() {
		return selectIndex;
	}
}
