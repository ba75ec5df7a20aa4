/*
 * Shows the long-press menu for one ZL01G mode of an endpoint. The manage entry opens a confirm
 * dialog that deletes the mode from the database and from a JSON list of mode ids stored under the
 * key "<IEEE>_<EP>colorSence", then calls RefreshListener. The other entry opens
 * ZL01GModeEditActivity with optype 1 and the mode and endpoint as JSON. setType switches that
 * entry's label and icon between add and remove, but its click always opens the editor. The menu
 * dismisses itself after either entry.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.calvato.zigbulter.common.func.impl.db.DBManager;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Zl01GMode;
import com.calvato.zigbulter.common.utils.JSonUtils;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.zl01g.ZL01GModeEditActivity;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**场景长按Dialog类
 * @Descripton:场景长按Dialog
 */
public class ModeLongClickDialog extends Dialog implements android.view.View.OnClickListener {
	
	private LinearLayout lLayoutManage,lLayoutMoveToHome;
	private TextView tvText;
	private ImageView ivAddOrDel;
	private int type = TYPE_ADD;
	public static final int TYPE_ADD = 0;
	public static final int TYPE_REMOVE = 1;
	private RefreshListener listener;
	private Context context;
	private EndPointData ep;
	private Zl01GMode curMode;
	private CommonTwoBtnMsgDialog dialog;
	private OnItemCheckedListener onItemCheckedListener;
	WindowManager.LayoutParams params;
	
	/**
	 * mode arrives as a JSON string parsed into Zl01GMode. The 200x150 dp window size is converted
	 * to pixels for the current screen density.
	 */
	public ModeLongClickDialog(Context context, String mode, EndPointData ep) {
		super(context, R.style.Theme_dialog);
		this.setContentView(R.layout.mode_longclick_dialog);
		this.context = context;
		this.ep = ep;
		this.curMode = JSonUtils.toJSONObject(mode, Zl01GMode.class);
		Window window = this.getWindow();
		params = window.getAttributes();
		params.dimAmount = 0.35f;
		params.width = Utils.dip2px(context, 200);
		params.height = Utils.dip2px(context, 150);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
		this.setCanceledOnTouchOutside(true);
		init();
	}
	
	public void init() {
		lLayoutManage = (LinearLayout) this.findViewById(R.id.lLayoutManage);
		lLayoutMoveToHome = (LinearLayout) this.findViewById(R.id.lLayoutMoveToHome);
		tvText = (TextView) this.findViewById(R.id.tvText);
		ivAddOrDel = (ImageView) this.findViewById(R.id.ivAddOrDel);
		
		lLayoutManage.setOnClickListener(this);
		lLayoutMoveToHome.setOnClickListener(this);
	}
	
	public void setMode(Zl01GMode mode) {
		this.curMode = mode;
	}
	
	public int getType() {
		return type;
	}

	/**
	 * Any value other than TYPE_ADD shows the remove text and icon. This needs the views that init
	 * has already bound.
	 */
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lLayoutManage://管理
			// The confirm dialog is created once and kept in a field. Its sure listener reads the
			// curMode field when clicked, so a later setMode changes which mode gets deleted.
			if (dialog == null) {
				dialog = new CommonTwoBtnMsgDialog(context);
				dialog.setTitle(R.string.delete_tip);
				dialog.setMsg(R.string.sure_delete_sence);
				dialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {
					@Override
					public void sureClick() { //确定后删除场景
						// The deletion order is database row, then the stored id list, then the
						// toast, then the refresh callback.
						DBManager.getInstance().colorSence_Delete(Utils.getIEEE(ep), Utils.getEP(ep), curMode.getModeID());
						removeModeFromHome(curMode.getModeID());
						Utils.showToastContent(context, R.string.delete_success);
						if (listener != null) {
							listener.refreshMode();
						}
					}
				});
				dialog.setOnCancleClickListener(new CommonTwoBtnMsgDialog.onCancleClickListener() {
					
					@Override
					public void cancleClick() {
						dialog.dismiss();
					}
				});
			}else {
				dialog.show();
			}
			break;
		case R.id.lLayoutMoveToHome://编辑场景
			Intent intent=new Intent();
			// optype 1 and the JSON extras "model" and "endpoint" are what the editor receives.
			intent.putExtra("optype", 1);
			intent.putExtra("model", JSonUtils.toJSONString(curMode));
			intent.putExtra("endpoint", JSonUtils.toJSONString(ep));
			intent.setClass(context, ZL01GModeEditActivity.class);
			context.startActivity(intent);
			break;
		}
		this.dismiss();
	}
	
	/**
	 * Reads the stored id list, defaulting to "[]", finds the first position equal to modeId, and
	 * removes it by position. Because index is an int, remove(int) is chosen rather than
	 * remove(Object). For example, [5, 7, 9] with modeId 7 gives index 1 and then [5, 9]. The list
	 * is written back even when nothing was removed.
	 */
	private void removeModeFromHome(int modeId) {
		String json = SPUtils.getApplicationStringValue(context, Utils.getIEEE(ep)+"_"+Utils.getEP(ep)+"colorSence", "[]");
		ArrayList<Integer> modeIds = (ArrayList<Integer>) Utils.getJsonObject(json, new TypeToken<List<Integer>>() {}.getType());
		boolean isExist = isModeIdExist(modeIds, modeId);
		int index = -1;
		if (isExist) {
			for (int i = 0; i < modeIds.size(); i++) {
				// Comparing Integer with int unboxes the element, so values are compared rather
				// than references.
				if (modeIds.get(i) == modeId) {
					index= i;
					break;
				}
			}
		}
		if (index != -1) {
			modeIds.remove(index);
		}
		String n = JSonUtils.toJSONString(modeIds);
		SPUtils.setApplicationStringValue(context, Utils.getIEEE(ep)+"_"+Utils.getEP(ep)+"colorSence", n);
	}
	
	private boolean isModeIdExist(ArrayList<Integer> modeIds, int modeId) {
		boolean isExist = false;
		// modeId is autoboxed, so contains matches by Integer.equals.
		if (modeIds.contains(modeId)) {
			isExist = true;
		}
		return isExist;
	}
	
	//勾选的选择器
	public interface OnItemCheckedListener{
		void onItemChecked(int position);
	}
	public OnItemCheckedListener getOnItemCheckedListener() {
		return onItemCheckedListener;
	}

	public void setOnItemCheckedListener(OnItemCheckedListener onItemCheckedListener) {
		this.onItemCheckedListener = onItemCheckedListener;
	}
	
	public interface RefreshListener{
		void refreshMode();
	}

	public void setListener(RefreshListener listener) {
		this.listener = listener;
	}
	
}
