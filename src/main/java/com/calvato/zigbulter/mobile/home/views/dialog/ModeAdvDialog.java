/*
 * Shows a small centred dialog that reuses the device dialog layout, keeping only the add or
 * remove row for the chosen mode. Callers set the type and the item before showing it. A tap runs
 * the strategy call off the UI thread, then turns the returned code into a toast.
 */
package com.calvato.zigbulter.mobile.home.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.home.views.homestrategy.HomeStrategyFactory;
import com.calvato.zigbulter.mobile.home.views.subviews.SingleModeView;
import com.calvato.zigbulter.mobile.utils.Utils;

/**
 * Long-press dialog of a mode tile: adds a room's mode to the home page (TYPE_ADD) or removes a
 * home-page mode from it (TYPE_REMOVE) through the current home strategy. On success the home
 * page's mode row is told to reload.
 */
public class ModeAdvDialog extends Dialog implements View.OnClickListener {
	public static final int TYPE_ADD = 0;
	public static final int TYPE_REMOVE = 1;

	/**
	 * The row's text and icon are only set by setType, so callers should call it before showing
	 * the dialog, even for the default add.
	 */
	private int type = TYPE_ADD;
	private Context context;
	private SingleModeView item;
	private LinearLayout lLayoutMoveToHome;
	private TextView tvText;
	private ImageView ivAddOrDel;

	public ModeAdvDialog(Context context) {
		super(context, R.style.Theme_dialog);
		setContentView(R.layout.deviceadv_dialog);
		this.context = context;
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.dimAmount = 0.35f;
		// The size is fixed in dp (200 by 50) and converted to pixels for the screen's density.
		params.width = Utils.dip2px(context, 200);
		params.height = Utils.dip2px(context, 50);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		setCanceledOnTouchOutside(true);

		// only the add/remove row applies to a mode
		findViewById(R.id.lLayoutManage).setVisibility(View.GONE);
		findViewById(R.id.lLayoutDrag).setVisibility(View.GONE);
		lLayoutMoveToHome = (LinearLayout) findViewById(R.id.lLayoutMoveToHome);
		tvText = (TextView) findViewById(R.id.tvText);
		ivAddOrDel = (ImageView) findViewById(R.id.ivAddOrDel);
		lLayoutMoveToHome.setOnClickListener(this);
	}

	/** TYPE_ADD (0) for a room's mode, anything else removes a home-page mode. */
	public void setType(int type) {
		this.type = type;
		if (type == TYPE_ADD) {
			tvText.setText(R.string.movetohome);
			ivAddOrDel.setBackgroundResource(R.drawable.add_to_home);
		} else {
			tvText.setText(R.string.homeremove);
			ivAddOrDel.setBackgroundResource(R.drawable.home_del);
		}
	}

	public void setItem(SingleModeView item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// With no item set, nothing is sent, but the dialog still closes below.
		if (v.getId() == R.id.lLayoutMoveToHome && item != null) {
			// The id and the type are copied into finals so the background task uses this tap's
			// values, even if setType or setItem is called again before the task ends.
			final int modeId = item.getModeStruct().getMode_id();
			final int curType = type;
			new AsyncTask<String, Void, Integer>() {
				@Override
				protected Integer doInBackground(String... params) {
					if (curType == TYPE_ADD) {
						return HomeStrategyFactory.getCurrentStrategy().addMode2Home(modeId);
					}
					return HomeStrategyFactory.getCurrentStrategy().removeModeFromHome(modeId);
				}

				@Override
				protected void onPostExecute(Integer res) {
					// Result codes are 0 for success and -1 for a timeout. A 1 on add means the
					// mode is already on the home page. Any other value is reported as a failure.
					if (res == 0) {
						Utils.showToastContent(context, curType == TYPE_ADD ? R.string.movetohome_ok : R.string.homeremove_ok);
						// Only success fires the refresh event, so the home mode row reloads only
						// after a change has been made.
						EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_HOMEMODE, new EventMessage());
					} else if (res == -1) {
						Utils.showToastContent(context, R.string.timeout_try_again);
					} else if (curType == TYPE_ADD && res == 1) {
						Utils.showToastContent(context, R.string.movetohome_exist);
					} else {
						Utils.showToastContent(context, curType == TYPE_ADD ? R.string.device_add_fail : R.string.homeremove_failed);
					}
				}
			}.execute("");
		}
		// Every click closes the dialog at once, before the task finishes. The later toast uses
		// the stored context, not the dialog.
		dismiss();
	}
}
