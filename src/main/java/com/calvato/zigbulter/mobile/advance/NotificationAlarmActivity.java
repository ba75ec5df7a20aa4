package com.calvato.zigbulter.mobile.advance;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.AlarmModel;
import com.calvato.zigbulter.common.func.model.AlarmModelList;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.common.func.model.cloud.HistoryWarnDataArray;
import com.calvato.zigbulter.common.message.ZBMessageReceiveListener;
import com.calvato.zigbulter.common.message.ZBWarningMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.DevicesFragment;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileActivity;
import com.calvato.zigbulter.mobile.adapter.WarningMessageAdapter;
import com.calvato.zigbulter.mobile.adapter.WarningMessageAdapter.SortTimeModel;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.component.RefreshListView.OnRefreshListener;
import com.calvato.zigbulter.mobile.dialog.ButtonPopupWindow;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnDialog;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnDialog.onNoTextCancleClickListener;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnDialog.onNoTextSureClickListener;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog.onCancleClickListener;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog.onSureClickListener;
import com.calvato.zigbulter.mobile.dialog.WarningMessageSlectorDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.IRImportDialog;
import com.calvato.zigbulter.mobile.utils.SharedPreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 后台报警
 */
public class NotificationAlarmActivity extends AdvBaseActivity implements
		OnClickListener, OnRefreshListener, ZBMessageReceiveListener {

	private TextView tvReadAll;
	private TextView tvReadTrue;
	private TextView tvReadFalse;
	private IRImportDialog isClearDialog = null;

	private WarningMessageSlectorDialog wmsDialog = null;

	private boolean isRefreshOfflineAlarm = false;

	/**
	 * 0 is All, 1 is Read and 2 is Unread.
	 */
	private int tabPosition = 2;// 当前的页签 默认未读

	/**
	 * Selected message mode, where 0 means all modes.
	 */
	private int ps = 0;

	private RefreshListView lvWarning = null;
	private WarningMessageAdapter adapter = null;

	private boolean isInFromCreate = false;

	private ArrayList<WarningMessageModel> warningMessageModelList = new ArrayList<WarningMessageModel>();
	private ArrayList<WarningMessageModel> filterwarningMessageModelList = null;
	private ArrayList<WarningMessageModel> warningMessageModelListfromCloud = new ArrayList<WarningMessageModel>();

	public ArrayList<Integer> roomCameralOnlineList = null;
	public HashMap<Integer, ArrayList<IpCameralInfo>> cameralMap = null;

	private HeadView hvHead = null;
	private TextView tvName = null;

	private WaitingDialog waitingDialog = null;
	private CommonTwoBtnMsgDialog myDialog = null;

	@SuppressLint("HandlerLeak")
	private Handler mhad = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// This only acts while isInFromCreate is set. onBackPressed clears it, so a message
			// that arrives after leaving shows nothing.
			if (msg.what == 1 && isInFromCreate) {
				if (myDialog == null && false == isFinishing()) {
					myDialog = new CommonTwoBtnMsgDialog(
							NotificationAlarmActivity.this);
				}
				myDialog.setTitle(R.string.message);
				myDialog.setMsg(R.string.more_than_200_clear_now);
				myDialog.setOnSureClickListener(new onSureClickListener() {

					@Override
					public void sureClick() {
						CommonTwoBtnDialog dialog = new CommonTwoBtnDialog(
								NotificationAlarmActivity.this);
						dialog.setTitle(R.string.tip);
						dialog.setOnSureClickListener(new onNoTextSureClickListener() {

							@Override
							public void sureClick() {
								// beginDateTime is the start of the one-day history window set in
								// getHistoryWarnMessageData.
								API.ClearALLWarningMessage(beginDateTime);
								API.SetWarningMessageInvisible();
								refreshByMode(false);
								getWMByTabPosition();
								// Stores the user's choice: true after clearing, false after
								// cancelling at either step.
								SharedPreferencesUtils
										.setApplicationBooleanValue(
												NotificationAlarmActivity.this,
												"isShowClearDialog", true);
							}
						});
						dialog.setOnCancleClickListener(new onNoTextCancleClickListener() {

							@Override
							public void cancleClick() {
								SharedPreferencesUtils
										.setApplicationBooleanValue(
												NotificationAlarmActivity.this,
												"isShowClearDialog", false);
							}
						});
					}
				});
				myDialog.setOnCancleClickListener(new onCancleClickListener() {

					@Override
					public void cancleClick() {
						myDialog.dismiss();
						SharedPreferencesUtils.setApplicationBooleanValue(
								NotificationAlarmActivity.this,
								"isShowClearDialog", false);
					};
				});
			}
		};
	};

	/**
	 * Load sequence: 5 shows the waiting dialog, and 1 replays the offline cache on a worker
	 * thread. 2 then saves the cloud messages and reloads, and 3 starts onRefresh. That ends in
	 * getWMByTabPosition, whose handler sends 6 to hide the dialog.
	 */
	private Handler warnMsgHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:// refresh的线程
				new Thread() {
					@Override
					public void run() {
						refreshByMode(true);
						// After one replay the flag is false. LoadDataTask then sets it to true,
						// so every later pull-to-refresh replays the offline cache again.
						isRefreshOfflineAlarm = false;
						warnMsgHandler.sendEmptyMessage(2);
					};
				}.start();

				break;
			case 2:// 同步数据
				syncDBWarningMsgData();
				break;
			case 3:
				onRefresh();
				break;
			case 5:
				waitingDialog.show();
				break;
			case 6:
				waitingDialog.hide();
				break;
			default:
				break;
			}
		};
	};
	private Handler getZonerecArrayHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				adapter = new WarningMessageAdapter(
						NotificationAlarmActivity.this, warningMessageModelList, roomCameralOnlineList, cameralMap, warningMessageModelList);
				break;
			case 2:
				adapter = new WarningMessageAdapter(
						NotificationAlarmActivity.this,
						filterwarningMessageModelList, roomCameralOnlineList, cameralMap, warningMessageModelList);
				// The clear prompt depends on the size of the unfiltered list, not the visible
				// tab. It fires only while the count is above 200.
				if (warningMessageModelList.size() > 200) {
					mhad.sendEmptyMessage(1);
				}
				break;
			}
			lvWarning.setAdapter(adapter);
			// "Mark all read" is offered only on the All and Unread tabs. On All it also depends
			// on adapter.getPositon() being false.
			if (tabPosition == 2 || tabPosition == 0) {
				adapter.setLongClickListener(new OnLongClickListener() {

					@Override
					public boolean onLongClick(View arg0) {
						if (tabPosition == 2
								|| (tabPosition == 0 && !adapter.getPositon())) {
							ButtonPopupWindow bpw = new ButtonPopupWindow(
									hvHead, R.string.adv_wm_set_all_already_read) {

								@Override
								public void onDoingClick() {
									sureToSetAllMessageRead();
								}
							};
							bpw.show();
						}
						return true;
					}
				});
			}
			lvWarning.onRefreshComplete();
			warnMsgHandler.sendEmptyMessage(6);
		};
	};
	// 为了更新未读消息。
	private Handler msgHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				refreshByMode(false);
				getWMByTabPosition();
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_notification_alarm);
		isInFromCreate = true;
		hvHead = (HeadView) findViewById(R.id.hvHead);
		initHeadView(hvHead);
		lvWarning = (RefreshListView) findViewById(R.id.lvAlarm);
		lvWarning.setonRefreshListener(this);
		if (null == waitingDialog) {
			waitingDialog = new WaitingDialog(this);
			waitingDialog.setCanceledOnTouchOutside(false);
		}
		getHistoryWarnMessageData();
		tvReadAll = (TextView) findViewById(R.id.tvReadAll);
		tvReadAll.setOnClickListener(this);
		tvReadTrue = (TextView) findViewById(R.id.tvReadTrue);
		tvReadTrue.setOnClickListener(this);
		tvReadFalse = (TextView) findViewById(R.id.tvReadFalse);
		tvReadFalse.setOnClickListener(this);

		// Registered here and removed in onBackPressed. Each change reloads the list through
		// msgHandler.
		Application.MessageReceiver.addZBMessageReceiveListeners(this);
		DevicesFragment.stopCameral();
	}

	private void syncDBWarningMsgData() {
		for (int i = 0; i < warningMessageModelListfromCloud.size(); i++) {
			API.SaveWarningMessage(warningMessageModelListfromCloud.get(i));
		}
		refreshByMode(false);
		warnMsgHandler.sendEmptyMessage(3);
	}

	private String beginDateTime;
	private String endDateTime;

	private void getHistoryWarnMessageData() {
		warnMsgHandler.sendEmptyMessage(5);
		Calendar c = Calendar.getInstance();
		// The history window is the last 24 hours. Opened at 10:00, it runs from 10:00 the
		// previous day until now.
		c.add(Calendar.DAY_OF_MONTH, -1);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		final String curTime = sdf.format(c.getTime());
		beginDateTime = curTime;
		endDateTime = sdf.format(Calendar.getInstance().getTime());
		new Thread(new Runnable() {

			@Override
			public void run() {
				HistoryWarnDataArray historyWarnData = API.getHistoryWarnData(
						Application.HouseIEEE, beginDateTime, endDateTime);
				// On a null answer or a null model the previous list is kept (empty at first).
				// Message 1 is sent either way, so loading always continues.
				if (null != historyWarnData && null != historyWarnData.getModel()) {
					warningMessageModelListfromCloud = historyWarnData
							.getModel();
				}
				warnMsgHandler.sendEmptyMessage(1);
			}
		}).start();
	}

	/***
	 * 初始化title
	 * 
	 * @param hv
	 */
	public void initHeadView(HeadView hv) {
		hv.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
			@Override
			public void onLeftViewClick() {
				ClearWarningMessage();
			}
		});

		View view = LayoutInflater.from(this).inflate(
				R.layout.notification_alarm_title_center, null);
		tvName = (TextView) view.findViewById(R.id.tvName);
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showWarnMessageSelectDialog();
			}
		});
		hv.setCenterView(view);
	}

	public void showWarnMessageSelectDialog() {
		if (null == wmsDialog) {
			wmsDialog = new WarningMessageSlectorDialog(
					NotificationAlarmActivity.this,
					R.style.Theme_dialog,
					(int) (ZigBulterForMobileActivity.width * 0.92),
					(int) (ZigBulterForMobileActivity.width * 0.92 * 0.9),
					hvHead.getMeasuredHeight(),
					R.layout.adv_warning_message_selector_dialog);
			wmsDialog.setOnDismissListener(new OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
					// A position of -2 or a null label means nothing was chosen. The filter and
					// the title are then left unchanged.
					int ps = wmsDialog.getSelectPosition();
					String str = wmsDialog.getSelectStr();
					if (ps != -2 && null != str) {
						NotificationAlarmActivity.this.ps = ps;
						tvName.setText(str);
						refreshByMode(false);
						getWMByTabPosition();
					}
				}
			});
			wmsDialog.show();
		} else {
			wmsDialog.show();
		}
	}

	public void ClearWarningMessage() {
		final CommonTwoBtnDialog msgDialog = new CommonTwoBtnDialog(this);
		msgDialog.setTitle(R.string.are_you_sure_clear_all);
		msgDialog
				.setOnCancleClickListener(new CommonTwoBtnDialog.onNoTextCancleClickListener() {

					@Override
					public void cancleClick() {

					}
				});
		msgDialog
				.setOnSureClickListener(new CommonTwoBtnDialog.onNoTextSureClickListener() {

					@Override
					public void sureClick() {
						// Mode 0 clears every mode. Any other mode clears only that mode. Both
						// clears are bounded by beginDateTime.
						if (ps == 0) {
							API.ClearALLWarningMessage(beginDateTime);
						} else {
							API.ClearALLWarningMessageByMode(
									String.valueOf(ps), beginDateTime);
						}
						API.SetWarningMessageInvisible();
						refreshByMode(false);
						getWMByTabPosition();
						changeTextView(tvReadAll, true);
						changeTextView(tvReadTrue, false);
						changeTextView(tvReadFalse, false);
						ZigBulterForMobileActivity.rightFragment
								.getAdanceListAdapter().notifyDataSetChanged();
					}
				});
	};

	private void initCameralStatus() {
		if (null == roomCameralOnlineList) {
			roomCameralOnlineList = new ArrayList<Integer>();
		} else {
			roomCameralOnlineList.clear();
		}
		if (null == cameralMap) {
			cameralMap = new HashMap<Integer, ArrayList<IpCameralInfo>>();
		} else {
			cameralMap.clear();
		}
		LoadDataTask loadDataTask = new LoadDataTask();
		loadDataTask.execute();
	}

	@Override
	protected void onStart() {
		super.onStart();
		DevicesFragment.stopCameral();
	}

	public void changeTextView(TextView tv, boolean res) {
		if (res) {
			// Opaque ARGB colour for the selected tab.
			tv.setTextColor(0xff03CEEC);
		} else {
			tv.setTextColor(getResources().getColor(R.color.sm_select_low_gray));
		}
	}

	/**
	 * 按照 未读写类过滤 警告信息列表 flag==true 取得已得消息列表 flag==false 取得未读消息列表
	 * 
	 * @param flag
	 * @return filterArr
	 */
	public ArrayList<WarningMessageModel> filterByFlag(boolean flag) {
		ArrayList<WarningMessageModel> filterArr = new ArrayList<WarningMessageModel>();
		// Returns a new list in the original order: true selects read messages, false selects
		// unread ones.
		for (WarningMessageModel wmm : warningMessageModelList) {
			if (wmm.getFlag() == flag)
				filterArr.add(wmm);
		}
		return filterArr;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tvReadAll) {
			changeTextView(tvReadAll, true);
			changeTextView(tvReadTrue, false);
			changeTextView(tvReadFalse, false);
			tabPosition = 0;
			getWMByTabPosition();
		} else if (v.getId() == R.id.tvReadTrue) {
			changeTextView(tvReadAll, false);
			changeTextView(tvReadTrue, true);
			changeTextView(tvReadFalse, false);
			tabPosition = 1;
			getWMByTabPosition();
		} else if (v.getId() == R.id.tvReadFalse) {
			changeTextView(tvReadAll, false);
			changeTextView(tvReadTrue, false);
			changeTextView(tvReadFalse, true);
			tabPosition = 2;
			getWMByTabPosition();
		} else if (v.getId() == R.id.imgBack) {
			onBackPressed();
		}
	}

	public void refreshByMode(boolean isRefreshOffline) {
		if (isRefreshOffline) {
			// Each cached alarm is turned back into JSON and handed to handlePack, the same path
			// as a live message.
			AlarmModelList cacheList = API.GetCacheMessage(-1);
			if (null != cacheList) {
				ArrayList<AlarmModel> list = cacheList.getList();
				if (null != list) {
					for (int i = 0; i < list.size(); i++) {
						Gson gson = new Gson();
						String str = gson.toJson(list.get(i).getAlarm());
						Application.MessageReceiver.handlePack(str, false);
					}
				}
			}
		}
		if (ps == 0) {
			warningMessageModelList = API.GetAllWarningMessage();
		} else {
			// Modes above 13 become negative, so ps 14 becomes -1 and ps 15 becomes -2. The field
			// itself is overwritten, so later calls keep the negative value.
			if (ps > 13) {
				ps = 13 - ps;
			}
			warningMessageModelList = API.GetWarningMessageByMode(String
					.valueOf(ps));
		}
	}

	public ArrayList<WarningMessageModel> getWarningMessageModelList() {
		return warningMessageModelList;
	}

	// 根据type 读取信息
	public void getWMByTabPosition() {
		if (tabPosition == 0) {
			// The All tab shares the same list object rather than a filtered copy.
			filterwarningMessageModelList = warningMessageModelList;
		} else if (tabPosition == 1) {
			filterwarningMessageModelList = filterByFlag(true);
		} else if (tabPosition == 2) {
			filterwarningMessageModelList = filterByFlag(false);
		}
		// The adapter is rebuilt through a handler because this method is also reached from dialog
		// and message callbacks.
		getZonerecArrayHandler.sendEmptyMessage(2);
	}

	@Override
	public void onBackPressed() {
		// The flag is cleared before finishing so that a pending prompt message is ignored.
		isInFromCreate = false;
		finish();
		if (null != Application.MessageReceiver) {
			Application.MessageReceiver
					.removeZBMessageReceiveListeners(NotificationAlarmActivity.this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

	// 确认将所有消息设为已读
	public void sureToSetAllMessageRead() {
		AlertDialog.Builder builder = new Builder(this);
		final Dialog dialog = builder.create();
		dialog.setCancelable(true);
		View inflate = LayoutInflater.from(this).inflate(
				R.layout.set_all_msg_already_dialog, null);
		// The custom view is set after show(), because AlertDialog installs its own content when
		// shown, which would replace an earlier view.
		dialog.show();
		dialog.getWindow().setContentView(inflate);
		inflate.findViewById(R.id.tvCancel).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});
		inflate.findViewById(R.id.tvSure).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						ArrayList<SortTimeModel> data = adapter
								.getStModelList();
						if (null != data && data.size() > 0) {
							for (SortTimeModel stm : data) {
								WarningMessageModel wm = stm.getModel();
								// Only type 1 entries are models. Each one is marked read in
								// memory and then saved.
								if (stm.getType() == WarningMessageAdapter.VALUE) {
									wm.setFlag(true);
									API.UpdateWarningMessage(wm);
								}
							}
							adapter.notifyDataSetChanged();
						}
						dialog.dismiss();
					}
				});
	}

	@Override
	public void onRefresh() {
		if (null != adapter) {
			adapter.setCameralBtnEnable(false);
		}
		initCameralStatus();
	}

	/**
	 * Collects the rooms that have an online camera, then rebuilds the list. A failed camera query
	 * is ignored, so the message list still refreshes.
	 */
	private class LoadDataTask extends AsyncTask<Object, Integer, String> {
		ArrayList<IpCameralInfo> camerals = null;

		@Override
		protected String doInBackground(Object... arg0) {
			try {
				// A cached online camera list is used when one exists. Only otherwise is the
				// camera info fetched.
				if (null == Application.OnlineCameras) {
					IpCameralInfoArray array = API.ZbGetIPCameraInfo(
							-2, true);
					if (null != array) {
						camerals = array.getIpCameralInfoDatas();
					}
				} else {
					camerals = Application.OnlineCameras;
				}

			} catch (Exception e) {
			}
			// This runs on the background thread. The first pass after opening skips the cache
			// replay, because the worker thread in warnMsgHandler has just done it.
			refreshByMode(isRefreshOfflineAlarm);
			if (!isRefreshOfflineAlarm) {
				isRefreshOfflineAlarm = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (null != camerals) {
				for (int i = 0; i < camerals.size(); i++) {
					IpCameralInfo info = camerals.get(i);
					int roomId = info.getRoomid();
					Log.e("msg", "=================当前roomid" + roomId);
					String status = info.getStatus();
					System.out.println("roomId--" + roomId + " status--"
							+ status);
					// Only online cameras count. The map keeps the first camera seen for each
					// room.
					if ("online".equalsIgnoreCase(status)) {
						if (!roomCameralOnlineList.contains(roomId)) {
							roomCameralOnlineList.add(roomId);
						}

						if (!cameralMap.containsKey(roomId)) {
							ArrayList<IpCameralInfo> infoList = new ArrayList<IpCameralInfo>();
							infoList.add(info);
							cameralMap.put(roomId, infoList);
						}
					}
				}
			}
			getWMByTabPosition();
			if (null != adapter) {
				adapter.setCameralBtnEnable(true);
			}
		}
	}

	@Override
	public void onChange(final ZBWarningMessage message) {
		msgHandler.sendEmptyMessage(1);
	}
}
