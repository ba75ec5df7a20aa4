/*
 * Screen for building a mode from conditions and actions. Palette items are dragged into a
 * condition column (llCondition) and an action list (lvAction), and drawLine joins the two with
 * lines. At start it shows a waiting dialog and asks ModeEditUtils for data through mHandler.
 * Message 2 brings two strings, for example from onNddResourceIdBack; ModeLib parses them in the
 * background into mDeviceInfo, which fills the saved-mode strip lvSave. Edits go into modeObject
 * and ModeLib, and OnRefresh or reLoadData write them back with reToXml. The flags
 * ModeEditUtils.isMDeviceInfoChange, isNewAdd, isUpLoad and canClick decide whether leaving,
 * syncing or opening another saved mode first asks to save.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvato.modelib.ModeLib;
import com.calvato.modelib.model.ui.Action;
import com.calvato.modelib.model.ui.Condition;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.modelib.model.ui.ModeObject;
import com.calvato.modelib.model.ui.ShockCondition;
import com.calvato.modelib.model.ui.TimePeriodCondition;
import com.calvato.modelib.model.ui.TouchToneCondition;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.NddResourceIdListener;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.ActionAdapter;
import com.calvato.zigbulter.mobile.adapter.HorizontalAdapter;
import com.calvato.zigbulter.mobile.adapter.HorizontalModeListAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.EditTextMessageDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.ModeEnableDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.dialog.UploadDialog;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.AbsItemView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.action.ActionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.ConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.ShockConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.TimePeriodConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.items.condition.TouchToneConditionView;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;
import com.calvato.zigbulter.mobile.component.HorizontalListView;
import com.calvato.zigbulter.mobile.component.NoScrollListView;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnDialog;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnDialog;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * Acts as its own listener for clicks, item-view deletes, saved-mode clicks and long-clicks,
 * resource-id callbacks and app events; the last two are registered in setListener and removed in
 * onDestroy.
 */
public class ModeEditorActivity extends AdvBaseActivity implements
		View.OnClickListener, AbsItemView.OnDeleteModeEditorViewListener, AdapterView.OnItemClickListener,
		NddResourceIdListener, EventHandler, AdapterView.OnItemLongClickListener {
	private ScrollView scroView;
	private LinearLayout llCondition, llParent, llSync, llPullTop,
			llPullBottom, llConditionParent;
	private TextView tvCondition, tvAction, tvAndOr, tvBack, tvSave,
			tvConditionBottomLine, tvActionBottomLine, tvPullBottom,
			tvPullTop;
	private HorizontalListView listview, lvSave;
	private NoScrollListView lvAction;
	private HorizontalAdapter hAdapter;
	private ActionAdapter adapter;
	/**
	 * CONDITION and ACTION are the two palette tab values: they are passed to HorizontalAdapter
	 * and compared with a dragged view's getHorizontalType on drop.
	 */
	public int CONDITION = 0;
	public int ACTION = 1;
	private EditTextMessageDialog saveDialog;
	private UploadDialog upload;
	private WaitingDialog wait;
	private CommonOneBtnDialog repeatDialog;
	/**
	 * The AND/OR joiner for the current conditions; it changes when a clause item is dropped, when
	 * a second condition is added, or when a saved mode is opened.
	 */
	private String clause = ModeEditUtils.CLAUSE_AND;
	/**
	 * Either a fresh ModeObject or the very element of modeList opened by modeProjectClick, so
	 * adding to or removing from its lists also changes that saved entry.
	 */
	private ModeObject modeObject;
	/**
	 * Action views backing lvAction; getActions reads actions from here, and drawLine uses its
	 * size as the row count.
	 */
	private ArrayList<ActionView> lists = new ArrayList<ActionView>();;
	/**
	 * Saved modes read from ModeLib; its indexes match lvSave positions used by the click
	 * handlers.
	 */
	private ArrayList<ModeObject> modeList = new ArrayList<ModeObject>();
	private HorizontalModeListAdapter modeAdapter;
	private ModeEnableDialog modeDialog;
	// 用于标志是否上传成功的标志
	private boolean isUpLoad = true;
	/**
	 * Stays true until message 2 or 3 arrives, so the delayed timeout message 6 only acts while
	 * the first load is still running.
	 */
	private boolean isLoading = true;
	// 用于标志是否可以点击
	private boolean canClick = false;
	/**
	 * Only changed through messages 9 and 16, so the new value takes effect after the current
	 * main-thread call returns.
	 */
	private boolean isNewAdd = true;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 1: // draw the condition-to-action lines
				drawLine();
				break;
			case 2: // mode list xml loaded
				String[] xmlData = (String[]) msg.obj;
				isLoading = false;
				// Both strings are needed for parsing; if either is null, only the waiting dialog
				// is closed and canClick stays false.
				if (xmlData[0] != null && xmlData[1] != null) {
					loadXmlToModeObject(xmlData);
				} else {
					wait.dismiss();
				}
				break;
			case 3: // mode list load failed
				isLoading = false;
				showToast(R.string.mode_editor_get_modeobject_fail);
				wait.dismiss();
				break;
			case 4: // sync result
				// A state of 0 counts as success; any other value shows the failure toast.
				int state = (Integer) msg.obj;
				if (state != 0) {
					showToast(R.string.mode_editor_upload_shc_fail);
				} else {
					showToast(R.string.mode_editor_upload_success);
				}
				break;
			case 5: // download failed
				showToast(R.string.mode_editor_download_from_cloud_fail);
				break;
			case 6: // request timeout
				// Message 6 comes both from the 20-second delay set in initData and from the back
				// button; once loading has finished it does nothing.
				if (wait != null && isLoading) {
					showToast(R.string.mode_editor_request_timeout);
					isLoading = false;
					wait.dismiss();
				}
				break;
			case 7: // show waiting dialog
				if (wait != null) {
					wait.show();
				}
				break;
			case 8: // dismiss waiting dialog
				if (wait != null) {
					wait.dismiss();
				}
				break;
			case 9: // start editing a new mode
				isNewAdd = true;
				break;
			case 16: // editing an existing mode
				isNewAdd = false;
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Last lvSave position clicked, or -1 before any click; reLoadData reopens it after the user
	 * confirms the save prompt.
	 */
	private int pos = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initUI must run before initData, because initData uses wait, lvAction and listview
		// created there.
		setContentView(R.layout.adv_mode_editor);
		initUI();
		initData();
	}

	private void initUI() {
		scroView = (ScrollView) findViewById(R.id.scroView);
		llCondition = (LinearLayout) findViewById(R.id.llCondition);
		llParent = (LinearLayout) findViewById(R.id.llParent);
		llSync = (LinearLayout) findViewById(R.id.llSync);
		llPullTop = (LinearLayout) findViewById(R.id.llPullTop);
		llPullBottom = (LinearLayout) findViewById(R.id.llPullBottom);
		llConditionParent = (LinearLayout) findViewById(R.id.llConditionParent);
		listview = (HorizontalListView) findViewById(R.id.listview);
		lvSave = (HorizontalListView) findViewById(R.id.lvSave);
		lvAction = (NoScrollListView) findViewById(R.id.lvAction);
		tvCondition = (TextView) findViewById(R.id.tvCondition);
		tvAction = (TextView) findViewById(R.id.tvAction);
		tvAndOr = (TextView) findViewById(R.id.tvAndOr);
		tvBack = (TextView) findViewById(R.id.tvBack);
		tvSave = (TextView) findViewById(R.id.tvSave);
		tvConditionBottomLine = (TextView) findViewById(R.id.tvConditionBottomLine);
		tvActionBottomLine = (TextView) findViewById(R.id.tvActionBottomLine);
		tvPullBottom = (TextView) findViewById(R.id.tvPullBottom);
		tvPullTop = (TextView) findViewById(R.id.tvPullTop);
		wait = new WaitingDialog(this);
		setListener();

	}

	private void setListener() {
		tvCondition.setOnClickListener(this);
		tvAction.setOnClickListener(this);
		tvBack.setOnClickListener(this);
		llSync.setOnClickListener(this);
		tvSave.setOnClickListener(this);
		lvSave.setOnItemClickListener(this);
		lvSave.setOnItemLongClickListener(this);
		llPullTop.setOnClickListener(this);
		llPullBottom.setOnClickListener(this);
		// Palette items can be dropped anywhere inside the scroll view; MyDragListener decides
		// where they go.
		scroView.setOnDragListener(new MyDragListener());
		MessageReceiver.addNddResourceIdListener(this);
		EventManager.getInstance().addHandler(this);

		// Long-pressing the tabs opens ModeLib's XML dialogs: this one for the condition tab, the
		// next for the action tab.
		tvCondition.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				ModeLib.getModeLib().ShowXmlDialog(ModeEditorActivity.this);
				return true;
			}
		});
		tvAction.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				ModeLib.getModeLib().ShowLoadXmlData(ModeEditorActivity.this);
				return true;
			}
		});

	}

	private void initData() {
		modeObject = new ModeObject();

		adapter = new ActionAdapter(this, lists);
		lvAction.setAdapter(adapter);
		hAdapter = new HorizontalAdapter(this, CONDITION);
		listview.setAdapter(hAdapter);
		// Shows the waiting dialog, clears the change flag, requests the mode data, and schedules
		// the timeout check for 20000 ms later.
		wait.show();
		ModeEditUtils.isMDeviceInfoChange = false;
		ModeEditUtils.getModeObjectData(mHandler);
		mHandler.sendEmptyMessageDelayed(6, 20000);
	}

	/**
	 * Draws the lines onto a bitmap as large as llParent, then sets it as llParent's background.
	 */
	private void drawLine() {
		Bitmap bitmap = Bitmap.createBitmap(llParent.getWidth(),
				llParent.getHeight(), Bitmap.Config.ARGB_8888);
		llParent.setBackgroundDrawable(null);
		Canvas canvas = new Canvas(bitmap);
		// Each line starts at the vertical middle of the condition box's right edge.
		float startX = llConditionParent.getRight();
		float startY = (llConditionParent.getTop() + llConditionParent
				.getBottom()) / 2;
		float endX = lvAction.getLeft();
		float height = lvAction.getHeight();
		float lvtop = lvAction.getTop();
		// Rows are taken as equal in height. For example, with top 100, height 300 and 3 actions,
		// itemHeight is 100 and the lines end at y 150, 250 and 350.
		float itemHeight = height / lists.size();
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setStrokeWidth(1);
		paint.setAntiAlias(true);
		for (int i = 0; i < lists.size(); i++) {
			float endY = lvtop + itemHeight * (i + 1) - itemHeight / 2;
			canvas.drawLine(startX, startY, endX, endY, paint);
		}
		Drawable drawable = new BitmapDrawable(getResources(), bitmap);
		llParent.setBackgroundDrawable(drawable);
	}

	private void showToast(int rid) {
		Utils.showToastContent(this, rid);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Save only works after loading succeeded, needs at least one condition and one action,
		// and is refused when isRepeatTip names a device.
		case R.id.tvSave:
			if(canClick){
			if (getConditions().size() == 0) {
				showToast(R.string.mode_editor_set_condition_tip);
			} else if (getActions().size() == 0) {
				showToast(R.string.mode_editor_set_action_tip);
			} else {
				// A non-empty result is a device name; it replaces the '#' in the repeat tip.
				String repeatDevice = ModeEditUtils.isRepeatTip(
						getConditions(), getActions());
				String tip = getResources().getString(
						R.string.mode_editor_repeat_tip);
				if (!TextUtils.isEmpty(repeatDevice)) {
					if (repeatDialog == null) {
						repeatDialog = new CommonOneBtnDialog(this);
					}
					repeatDialog.setTipMessage(tip.replace("#", repeatDevice));
					repeatDialog.setTitle(R.string.tip);
					repeatDialog
							.setOnSureClickListener(new CommonOneBtnDialog.OnOneBtnSureClickListener() {

								@Override
								public void sureClick() {
									repeatDialog.dismiss();
								}
							});
					repeatDialog.show();
				} else {
					// A mode whose only condition is a time period is not allowed; one time period
					// plus any other condition can be saved.
					if (getConditions().size() == 1) {
						if (getConditions().get(0) instanceof TimePeriodCondition) {
							showToast(R.string.mode_editor_must_be_more_conditions);
						} else {
							save();
						}
					} else {
						save();
					}

				}
			}}
			break;
		case R.id.tvBack:
			// Back asks to save when ModeLib data changed or a new mode has items.
			if (ModeEditUtils.isMDeviceInfoChange) {
				showSaveTipDialog(true, false);
			} else {
				if (isNewAdd && (getActions().size() > 0 || getConditions().size() > 0)) {
					showSaveTipDialog(true, false);
				} else {
					// isUpLoad false means saved changes have not been synced, so leaving needs a
					// second confirmation.
					if (!isUpLoad) {
						CommonTwoBtnDialog back = new CommonTwoBtnDialog(this);
						back.setTitle(R.string.mode_editor_exist_tip);
						back.setOnSureClickListener(new CommonTwoBtnDialog.onNoTextSureClickListener() {

							@Override
							public void sureClick() {
								onBackPressed();
							}

						});
						back.show();
					} else {
						// Sending 6 here stops a first load that is still running (timeout toast,
						// dialog closed) before the screen finishes.
						mHandler.sendEmptyMessage(6);
						onBackPressed();
					}
				}
			}
			break;
		case R.id.tvCondition:
			// Switches the palette between condition and action items; the underline marks the
			// active tab.
			if (hAdapter == null) {
				hAdapter = new HorizontalAdapter(this, CONDITION);
				listview.setAdapter(hAdapter);
			} else {
				hAdapter.setData(CONDITION);
			}
			tvConditionBottomLine.setVisibility(View.VISIBLE);
			tvActionBottomLine.setVisibility(View.INVISIBLE);
			break;
		case R.id.tvAction:
			if (hAdapter == null) {
				hAdapter = new HorizontalAdapter(this, ACTION);
				listview.setAdapter(hAdapter);
			} else {
				hAdapter.setData(ACTION);
			}
			tvConditionBottomLine.setVisibility(View.INVISIBLE);
			tvActionBottomLine.setVisibility(View.VISIBLE);
			break;
		case R.id.llSync:
			if(canClick){
			// Sync follows the same unsaved-change checks as back; otherwise it opens the upload
			// dialog on mDeviceInfo and marks the data as synced.
			if (ModeEditUtils.isMDeviceInfoChange) {
				showSaveTipDialog(false, true);
			} else {
				if (isNewAdd && (getActions().size() > 0 || getConditions().size() > 0)) {
					showSaveTipDialog(false, true);
				} else {
					if (upload == null) {
						upload = new UploadDialog(this);
					}
					upload.setTitle(R.string.mode_editor_unload);
					upload.setMDeviceInfo(ModeLib.getModeLib().mDeviceInfo);
					upload.show();
					isUpLoad = true;
				}
			}}
			break;
		case R.id.llPullTop:
			// Shows or hides the palette and swaps the arrow icon; when there are actions, the
			// lines are redrawn through message 1.
			if (listview.getVisibility() == View.VISIBLE) {
				listview.setVisibility(View.GONE);
				tvPullTop
						.setBackgroundResource(R.drawable.modeeditor_pull_down);
			} else {
				listview.setVisibility(View.VISIBLE);
				tvPullTop
						.setBackgroundResource(R.drawable.modeeditor_pull_up);
			}
			// drawLine is only requested when actions exist, so it never divides the list height
			// by zero rows here.
			if(lists != null && lists.size() != 0 ){
				mHandler.sendEmptyMessage(1);
			}
			break;
		case R.id.llPullBottom:
			if (lvSave.getVisibility() == View.VISIBLE) {
				lvSave.setVisibility(View.GONE);
				tvPullBottom
						.setBackgroundResource(R.drawable.modeeditor_pull_up);
			} else {
				lvSave.setVisibility(View.VISIBLE);
				tvPullBottom
						.setBackgroundResource(R.drawable.modeeditor_pull_down);
			}
			if(lists != null && lists.size() != 0 ){
				mHandler.sendEmptyMessage(1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Parses the two XML strings off the main thread, then fills the saved-mode strip on the main
	 * thread.
	 */
	private void loadXmlToModeObject(final String[] xmlData) {
		new AsyncTask<Object, Object, Object>() {
			@Override
			protected Void doInBackground(Object... params) {
				ModeLib.getModeLib().loadFromXmlString(xmlData[0], xmlData[1]);
				return null;
			};

			@Override
			protected void onPostExecute(Object result) {
				// A null mDeviceInfo after parsing is reported as a format error, and canClick
				// stays false.
				if (ModeLib.getModeLib().mDeviceInfo == null) {
					showToast(R.string.mode_editor_format_error);
				} else {
					modeList = ModeLib.getModeLib().getModeObjects(
							ModeLib.getModeLib().mDeviceInfo);
					if (modeAdapter == null) {
						modeAdapter = new HorizontalModeListAdapter(
								ModeEditorActivity.this, modeList);
						lvSave.setAdapter(modeAdapter);
					} else {
						modeAdapter.setData(modeList);
					}
					canClick = true;
					// Writes the parsed data straight back to XML without showing the waiting
					// dialog, and clears the change flag.
					OnRefresh(false);
				}
				mHandler.sendEmptyMessage(8);
			};
		}.execute("");
	}

	/**
	 * Confirm path depends on the flags: isExit leaves without writing; isSync reloads and opens
	 * the upload dialog; neither means switching modes, which reloads and reopens pos.
	 */
	private void showSaveTipDialog(final boolean isExit, final boolean  isSync) {
		CommonTwoBtnMsgDialog saveTip = new CommonTwoBtnMsgDialog(this);
		saveTip.setTitle(R.string.tip);
		saveTip.setMsg(R.string.mode_editor_unsave_tip);
		saveTip.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {

			@Override
			public void sureClick() {
				if (isExit) {
					onBackPressed();
				} else  if (isSync) {
					// Upload prefers mDeviceInfo1 when ModeLib has one, and falls back to
					// mDeviceInfo.
					reLoadData();
					if(upload == null){
						upload = new UploadDialog(ModeEditorActivity.this);
					}
					upload.setTitle(R.string.mode_editor_unload);
					if(ModeLib.getModeLib().mDeviceInfo1 != null){
						upload.setMDeviceInfo(ModeLib.getModeLib().mDeviceInfo1);
					}else{
						upload.setMDeviceInfo(ModeLib.getModeLib().mDeviceInfo);
					}
					upload.show();
					isUpLoad = true;
				} else {
					mHandler.sendEmptyMessage(7);
					reLoadData();
				}

			}
		});
		saveTip.show();
	}

	/**
	 * Only ACTION_DROP does any work; every other drag action is just logged or ignored.
	 */
	class MyDragListener implements View.OnDragListener {

		@Override
		public boolean onDrag(View v, DragEvent event) {
			boolean flag = true;
			// Until loading succeeds, every drag event is refused.
			if(!canClick){
				return false;
			}
			switch (event.getAction()) {
			case DragEvent.ACTION_DRAG_STARTED:
				Log.d("drag", "drag--ACTION_DRAG_STARTED");
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				Log.d("drag", "drag--ACTION_DRAG_ENTERED");
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				break;
			case DragEvent.ACTION_DRAG_LOCATION:
				Log.d("drag", "drag--ACTION_DRAG_LOCATION");
				break;
			case DragEvent.ACTION_DRAG_ENDED:
				Log.d("drag", "drag--ACTION_DRAG_ENDED");
				break;
			case DragEvent.ACTION_DROP:
				Log.d("drag", "drag--ACTION_DROP");
				// The local state is the palette view being dragged; it was hidden while dragging
				// and is shown again at the end of the drop.
				View view = (View) event.getLocalState();
				if (view instanceof HorizontalView) {
					HorizontalView hori = (HorizontalView) view;
					int deviceType = hori.getDeviceType();
					// Condition drops are checked by ModeEditUtils.isConditionCanDrag against the
					// current conditions and actions before anything is added.
					if (hori.getHorizontalType() == CONDITION) {
						boolean isConditionCanDrag = ModeEditUtils
								.isConditionCanDrag(getConditions(),
										getActions(), deviceType);
						if (!isConditionCanDrag) {
							return false;
						}
						// Clause items add no view: they set the joiner, show its badge and apply
						// it to every current condition.
						if (deviceType == ConditionType.CONDITION_CLAUSE_AND) {
							tvAndOr.setVisibility(View.VISIBLE);
							clause = ModeEditUtils.CLAUSE_AND;
							tvAndOr.setBackgroundResource(ModeEditUtils
									.getClauseBg(clause));
							ModeEditUtils.setClause(getConditions(), clause);
						} else if (deviceType == ConditionType.CONDITION_CLAUSE_OR) {
							tvAndOr.setVisibility(View.VISIBLE);
							clause = ModeEditUtils.CLAUSE_OR;
							tvAndOr.setBackgroundResource(ModeEditUtils
									.getClauseBg(clause));
							ModeEditUtils.setClause(getConditions(), clause);
						} else {
							// A condition whose device type has no installed device is refused
							// with a toast.
							boolean hasDevice = ModeEditUtils.hasConDevice(
									ModeEditorActivity.this, deviceType);
							if (!hasDevice) {
								showToast(R.string.mode_editor_no_device);
								return false;
							} else {
								ConditionView conditionView = ModeEditUtils
										.getViewByConditionType(
												ModeEditorActivity.this,
												deviceType);
								if (conditionView != null) {
									conditionView
											.setOnDeleteModeEditorViewListener(ModeEditorActivity.this);
									llCondition
											.setBackgroundResource(R.drawable.mode_editor_item_bg);
									llCondition.addView(conditionView);
									// When the second condition arrives, two touch-tone or two
									// shock conditions are joined with OR, and any time period
									// forces AND. Other pairs keep the current clause.
									if (llCondition.getChildCount() == 2) {
										if ((getConditions().get(0) instanceof TouchToneCondition && conditionView instanceof TouchToneConditionView)
												|| (getConditions().get(0) instanceof ShockCondition && conditionView instanceof ShockConditionView)) {
											clause = ModeEditUtils.CLAUSE_OR;
										} else if (getConditions().get(0) instanceof TimePeriodCondition
												|| conditionView instanceof TimePeriodConditionView) {
											clause = ModeEditUtils.CLAUSE_AND;
										} 
										tvAndOr.setVisibility(View.VISIBLE);
										tvAndOr.setBackgroundResource(ModeEditUtils
												.getClauseBg(clause));
									}
									if (lists != null && lists.size() > 0) {
										mHandler.sendEmptyMessage(1);
									}
									// modeObject is updated in step with the views, so it matches
									// what getConditions returns.
									modeObject.getCondition().add(conditionView.getCondition());
								}
							}

						}
					} else if (hori.getHorizontalType() == ACTION) {
						// Action drops go through the same check-then-device-lookup steps as
						// conditions.
						boolean isActionCanDrag = ModeEditUtils
								.isActionCanDrag(getConditions(), getActions(),
										deviceType);
						if (!isActionCanDrag) {
							return false;
						}
						boolean hasDevice = ModeEditUtils.hasActionDevice(
								ModeEditorActivity.this, deviceType);
						if (!hasDevice) {
							showToast(R.string.mode_editor_no_device);
							return false;
						} else {
							ActionView actionView = ModeEditUtils
									.getViewByActionType(
											ModeEditorActivity.this, deviceType);
							if (actionView != null) {
								actionView
										.setOnDeleteModeEditorViewListener(ModeEditorActivity.this);
								// The view is added to lists first, since both the adapter and
								// drawLine read from it.
								lists.add(actionView);
								adapter.setData(lists);

								if (llCondition != null
										&& llCondition.getChildCount() > 0) {
									mHandler.sendEmptyMessage(1);
								}
								modeObject.getAction().add(actionView.getAction());
							}
						}
					}
				}
				// Only accepted drops reach here: the palette greys out what is used, and an
				// existing mode is saved into ModeLib at once.
				hAdapter.setGrayBg(getConditions(), getActions());
				if (!isNewAdd) {
					ModeEditUtils.saveModeObject(modeObject.getType(), clause, modeObject.getCondition(), modeObject.getAction());
				}
				// Marks ModeLib data as changed, so back, sync and mode switching ask to save.
				ModeEditUtils.isMDeviceInfoChange = true;
				view.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
			return flag;
		}
	}
	/**
	 * Also fires the mode-edit refresh event so other registered handlers can update.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_MODEEDIT, new EventMessage());
	};

	/**
	 * Rebuilt on each call from llCondition's children in view order; an exception is only logged,
	 * and the items gathered so far are returned.
	 */
	public ArrayList<Condition> getConditions() {
		ArrayList<Condition> list = new ArrayList<Condition>();
		try {
			for (int i = 0; i < llCondition.getChildCount(); i++) {
				ConditionView view = (ConditionView) llCondition.getChildAt(i);
				list.add(view.getCondition());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Built from lists in display order; like getConditions, it returns a partial list if an
	 * exception occurs.
	 */
	public ArrayList<Action> getActions() {
		ArrayList<Action> list = new ArrayList<Action>();
		try {
			for (int i = 0; i < lists.size(); i++) {
				list.add(lists.get(i).getAction());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Removes a deleted item from the view, modeObject and ModeLib, then redraws the lines or
	 * clears them.
	 */
	@Override
	public void onDeleteView(AbsItemView view) {
		try {
			if (view instanceof ConditionView) {
				llCondition.removeView(view);
				Condition condition = ((ConditionView) view).getCondition();
				modeObject.getCondition().remove(condition);
				// When the condition maps to a destination, the action list is replaced with the
				// actions of the macro ModeLib finds for it.
				ModeEditUtils.delModeObjectByCondition(condition, false);
				String dest = ModeEditUtils.getDestByCondition(condition);
				if (!TextUtils.isEmpty(dest)) {
					setActionView(ModeLib.getModeLib().getMacroByScbDest(dest));
				}

			} else if (view instanceof ActionView) {
				lists.remove(view);
				Action action = ((ActionView) view).getAction();
				modeObject.getAction().remove(action);
				ModeLib.getModeLib().delMacroByAction(action);
				adapter.setData(lists);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Lines need at least one condition and one action; otherwise the old bitmap is removed.
		if (llCondition.getChildCount() > 0 && lists.size() > 0) {
			mHandler.sendEmptyMessage(1);
		} else {
			llParent.setBackgroundDrawable(null);
		}
		hAdapter.setGrayBg(getConditions(), getActions());
		// Deleting the last condition of a saved mode drops the whole mode: it is removed from the
		// list, XML is rewritten, and the editor goes back to new-mode state.
		if (getConditions().size() == 0) {
			tvAndOr.setBackgroundResource(0);
			tvAndOr.setVisibility(View.GONE);
			if(!isNewAdd){
				modeList.remove(modeObject);
				OnRefresh(true);
				clearModeObject();
				modeAdapter.setData(modeList);
				mHandler.sendEmptyMessage(9);
			}
		}
		ModeEditUtils.ModeObjectContrast();
	}

	/**
	 * Replaces all action views with ones built from the given actions; actions with no view are
	 * skipped.
	 */
	public void setActionView(ArrayList<Action> actions) {
		lists.clear();
		for (Action action : actions) {
			ActionView actionView = ModeEditUtils.getViewByAction(this, action);
			if (actionView != null) {
				actionView
						.setOnDeleteModeEditorViewListener(ModeEditorActivity.this);
				lists.add(actionView);
			}
		}
		adapter.setData(lists);
	}

	/**
	 * Runs getNddFile on a worker thread and reports through message 2 with the strings, or
	 * message 5 on null.
	 */
	@Override
	public void onNddResourceIdBack(final String resourceID) {
		new Thread() {
			public void run() {
				Message msg = mHandler.obtainMessage();
				String[] nddFile = ModeLib.getModeLib().getNddFile(resourceID);
				if (nddFile != null) {
					msg.obj = nddFile;
					msg.what = 2;
				} else {
					msg.what = 5;
				}
				mHandler.sendMessage(msg);
			};
		}.start();

	}

	/**
	 * Event 118 only refreshes the action rows.
	 */
	@Override
	public void handleMessage(final EventMessage message) {
		switch (message.what) {
		case 118:
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Undoes the listener and handler registrations made in setListener.
	 */
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removeNddResourceIdListener(this);
		EventManager.getInstance().removeHandler(this);
	}

	/**
	 * Type -1 entries are not edited here. Enable, disable and delete each rewrite the XML and
	 * mark the data as not yet synced. Returning true consumes the long press.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		if (modeList.size() > 0) {
			if(modeList.get(position).getType() != -1){
			final ArrayList<Condition> list = modeList.get(position).getCondition();
			if (modeDialog == null) {
				modeDialog = new ModeEnableDialog(this);
			}
			modeDialog.setData(modeList.get(position));
			modeDialog
					.setOnModeAblelistener(new ModeEnableDialog.OnModeAblelistener() {

						@Override
						public void onModeEnable() {
							// "1" marks the mode's conditions active and "0" inactive.
							ModeEditUtils.setModeActive(list, "1");
							OnRefresh(true);
							isUpLoad = false;
							modeAdapter.notifyDataSetChanged();
						}

						@Override
						public void onModeUnEnAble() {
							ModeEditUtils.setModeActive(list, "0");
							OnRefresh(true);
							isUpLoad = false;
							modeAdapter.notifyDataSetChanged();
						}

						@Override
						public void onDelete() {
							// If the deleted mode is the one in the editor, as judged by the MID
							// of its conditions, the editor is cleared too.
							ModeEditUtils.setModeDelete(modeList.get(position));
							String MID = ModeEditUtils.getMIDbyCondition(getConditions());
							String MID2 = ModeEditUtils.getMIDbyCondition(list);
							if(MID.equals(MID2)){
							// 如果删除当前模式，就将当前条件置为空
								clearModeObject();
								mHandler.sendEmptyMessage(9);
							}
							
							modeList.remove(position);
							modeAdapter.setData(modeList);
							OnRefresh(true);
							isUpLoad = false;
						}
					});
			modeDialog.show();
			}
		}
		return true;
	}

	/**
	 * Serializes mDeviceInfo to XML in the background, then closes the waiting dialog and clears
	 * the change flag; the dialog is only shown when asked.
	 */
	private void OnRefresh(final boolean isShowWaitDialog) {
		new AsyncTask<Object, Object, Object>() {
			@Override
			protected void onPreExecute() {
				if (isShowWaitDialog) {
					mHandler.sendEmptyMessage(7);
				}
			};
			@Override
			protected Void doInBackground(Object... params) {
				ModeLib.getModeLib().reToXml(ModeLib.getModeLib().mDeviceInfo);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				mHandler.sendEmptyMessage(8);
				ModeEditUtils.isMDeviceInfoChange = false;
			};

		}.execute("");
	}
	
	/**
	 * Rewrites XML from mDeviceInfo1, then rereads modeList from mDeviceInfo and reopens the last
	 * clicked mode, if any.
	 */
	private void reLoadData(){
		new AsyncTask<Object, Object, Object>() {

			@Override
			protected Void doInBackground(Object... params) {
				ModeLib.getModeLib().reToXml(ModeLib.getModeLib().mDeviceInfo1);
				return null;
			}

			@Override
			protected void onPostExecute(Object result) {
				modeList = ModeLib.getModeLib().getModeObjects(
						ModeLib.getModeLib().mDeviceInfo);
				if (modeAdapter == null) {
					modeAdapter = new HorizontalModeListAdapter(
							ModeEditorActivity.this, modeList);
				}
				modeAdapter.setData(modeList);
				ModeEditUtils.ModeObjectContrast();
				if(pos != -1){
					modeProjectClick(pos);
				}
				mHandler.sendEmptyMessage(8);
			};
		}.execute("");
	}

	/**
	 * Starts a blank mode that is not in modeList and clears its views, lines and clause badge.
	 */
	private void clearModeObject() {
		modeObject =  new ModeObject();
		llCondition.removeAllViews();
		lists.clear();
		tvAndOr.setBackgroundResource(0);
		tvAndOr.setVisibility(View.GONE);
		llParent.setBackgroundDrawable(null);
		hAdapter.setGrayBg(getConditions(), getActions());
	}

	/**
	 * pos is stored before the checks so that reLoadData can open this mode once the user confirms
	 * the save prompt.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			pos =position;
			if ((isNewAdd && (getActions().size() > 0 || getConditions().size() > 0)) || ModeEditUtils.isMDeviceInfoChange) {
				showSaveTipDialog(false, false);
			} else {
				// A type -1 entry starts a new empty mode; any other entry opens that saved mode
				// for editing.
				if(modeList.get(position).getType() == -1){
					mHandler.sendEmptyMessage(9);
					clearModeObject();
				}else{
					mHandler.sendEmptyMessage(16);
					modeProjectClick(position);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Loads a saved mode into the editor, rebuilding views from its conditions and actions.
	 */
	public void modeProjectClick(int position) {
		mHandler.sendEmptyMessage(16);
		// The list element itself is used, not a copy, so later edits through modeObject change
		// this entry.
		modeObject = modeList.get(position);
		ArrayList<Condition> conditions = modeList.get(position).getCondition();
		ArrayList<Action> actions = modeList.get(position).getAction();

		llCondition.removeAllViews();
		llParent.setBackgroundDrawable(null);
		tvAndOr.setVisibility(View.GONE);
		for (Condition con : conditions) {
			ConditionView conView = ModeEditUtils.getViewByCondition(
					ModeEditorActivity.this, con);
			if (conView != null) {
				conView.setOnDeleteModeEditorViewListener(ModeEditorActivity.this);
				llCondition.addView(conView);
				llCondition.setBackgroundResource(R.drawable.mode_editor_item_bg);
			}
			// 获取条件个数
			if (conView != null && llCondition.getChildCount() == 2) {
				// The second condition view is read as HVACCondition; a main clause of "1" means
				// AND, and anything else means OR.
				HVACCondition hvac = (HVACCondition)conView.getCondition();
				tvAndOr.setVisibility(View.VISIBLE);
				if (hvac.getMain().getClause().equals("1")) {
					clause = ModeEditUtils.CLAUSE_AND;
				} else {
					clause = ModeEditUtils.CLAUSE_OR;
				}
				tvAndOr.setBackgroundResource(ModeEditUtils
						.getClauseBg(clause));
			} else if (llCondition.getChildCount() < 2) {
				tvAndOr.setVisibility(View.GONE);
				clause = ModeEditUtils.CLAUSE_OR;
			}
		}
		setActionView(actions);
		hAdapter.setGrayBg(getConditions(), getActions());
		if (llCondition != null && llCondition.getChildCount() > 0) {
			mHandler.sendEmptyMessage(1);
		}
		
	}

	/**
	 * The name dialog is built once and reused; each time it is filled with the current mode's
	 * name.
	 */
	private void save() {
		if (saveDialog == null) {
			saveDialog = new EditTextMessageDialog(this);
			saveDialog.setTitle(R.string.mode_editor_set_modeobject_name);
			saveDialog.setShowDeleteView(false);
		}
		saveDialog.setMessageText(modeObject.getName());
		saveDialog.setOnContentTextMsgListener(new EditTextMessageDialog.OnMessageBackListener() {

			@Override
			public void onContentBack(String message) {
				if (TextUtils.isEmpty(message)) {
					showToast(R.string.input_name);
				} else {
					// The type comes from the condition views and is set on modeObject before the
					// new-or-existing check that reads it.
					int type = ModeEditUtils.getModeObjectType(llCondition);
					modeObject.setType(type);
					// A new mode is built from the current views, added to modeList, stored in
					// ModeLib with the current clause, and becomes the edited mode.
					if(ModeEditUtils.isModeObjectNewAdd(modeObject)){
						ModeObject object = new ModeObject();
						object.setAction(getActions());
						object.setCondition(getConditions());
						object.setType(type);
						object.setName(message);
						modeList.add(object);
						modeObject = object;
						ModeEditUtils.saveModeObject(type, clause, getConditions(), getActions());
					}else{
						// An existing mode is only renamed; its conditions and actions were
						// already saved into ModeLib on each drop.
						modeObject.setName(message);
					}
					if (modeAdapter == null) {
						modeAdapter = new HorizontalModeListAdapter(
								ModeEditorActivity.this, modeList);
						lvSave.setAdapter(modeAdapter);
					} else {
						modeAdapter.setData(modeList);
					}
					// Saving leaves the data unsynced, marks the mode as existing, and writes XML
					// with the waiting dialog shown.
					isUpLoad = false;
					// 保存过后就不是第一次进行编辑了
					mHandler.sendEmptyMessage(16);
					showToast(R.string.save_success);
					OnRefresh(true);
				}
			}
		});
		saveDialog.show();
	}
}
