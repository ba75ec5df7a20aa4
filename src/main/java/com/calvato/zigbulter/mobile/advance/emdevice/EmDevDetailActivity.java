/*
 * Shows the command grid of one endpoint's template and lets the user run commands, refresh the
 * template, or save up to four commands as a home-screen shortcut. The intent extra "isAdd" picks
 * the mode. In add mode a worker thread calls API.GetEmDeviceFuncs, and the grid is filled only
 * when MessageReceiver delivers matching data to getCmdData. In view mode the commands come from
 * the intent. Worker threads never touch views; they send a what code to MyHandler, which updates
 * the UI. Shortcuts are kept as a JSON list in SPUtils under easyKey, and changes are announced
 * through EventManager.
 */
package com.calvato.zigbulter.mobile.advance.emdevice;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.CmdData;
import com.calvato.zigbulter.common.func.model.EmDeviceCmdsData;
import com.calvato.zigbulter.common.func.model.EmDeviceList;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.GetCmdDataListener;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.adapter.CmdDataGridAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.model.EmDevModel;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/** 描述：功能点详细页面
  */
public class EmDevDetailActivity extends AdvBaseActivity implements GetCmdDataListener{
	private TextView tvTitle;// 顶部页面名字
	private TextView tvMostTip;// 提示文字
	private String title;// 类型名字
	/**
	 * Read from the intent. In add mode it is replaced by the relId the server returns in the
	 * what=3 message.
	 */
	private int	   relId;// 传给服务器的数据
	private int	   type;// 类型
	private int    emDeviceId;//模板Id
	private int	   channel;// 通道号，暂无用
	private GridView gvFunc;// 功能点网格
	private LinearLayout llEasyUse;// 左下角按钮,选择快捷方式
	private LinearLayout llRefresh;// 左下角按钮,刷新数据
	private LinearLayout llEasySure;// 右下角按钮,确定选择
	private LinearLayout llEasyCancel;// 右下角按钮,取消快捷方式
	private LinearLayout llModelSure;// 右下角按钮
	private WaitingDialog wait;// 等待
	private ImageView ivBackView;// 顶部返回按钮

	private CmdDataGridAdapter adapter;// 功能点适配器
	private ArrayList<CmdData> cmds;// 功能点集合
	/**
	 * Maps a command's func string to its selected flag. Entries are created on the first tap in
	 * selection mode, so a missing key and false both mean unselected.
	 */
	private HashMap<String, Boolean> select;// 选择集合

	private EndPointData endpoint;// 端点
	private String endpointStr;// 端点Str
	/**
	 * Built as "<IEEE>_<EP>". For example, IEEE "A1" and EP "01" give the key "A1_01", under which
	 * the shortcut list for this endpoint is stored.
	 */
	private String easyKey;// 快捷方式Key

	/**
	 * Read once in initData to choose between the "use" and "cancel" shortcut buttons; the dialog
	 * and the cancel listener read the stored value again.
	 */
	private String json = "";// 快捷方式
	/**
	 * Case 3 of the handler ignores broadcast data unless this is true.
	 */
	private boolean isAdd = false;// 是否是添加
	/**
	 * When true, grid taps toggle selection instead of running the command. Only
	 * quickOperateListener sets it.
	 */
	private boolean isCanSelect = false;// 是否可以选择
	// 开始选择功能点点击事件
	private OnClickListener quickOperateListener = new OnClickListener() {

		@Override
		public void onClick(View arg0) {
			// With no commands there is nothing to pick, so the page stays in normal mode.
			if (cmds == null || cmds.size() == 0) // 如果功能点数组为空
				return;
			// Switches to selection mode: the use, refresh and cancel buttons are hidden, and the
			// confirm button and limit tip are shown.
			isCanSelect = true;
			tvTitle.setText(R.string.simple_ir_control_easy_control);
			llEasyUse.setVisibility(LinearLayout.INVISIBLE);
			llRefresh.setVisibility(LinearLayout.GONE);
			llEasyCancel.setVisibility(LinearLayout.GONE);
			llEasySure.setVisibility(LinearLayout.VISIBLE);
			tvMostTip.setVisibility(TextView.VISIBLE);
			if (adapter == null) {
				adapter = new CmdDataGridAdapter(EmDevDetailActivity.this,
						cmds, select, true);
				gvFunc.setAdapter(adapter);
			} else {
				adapter.setData(cmds, select, true);
				adapter.notifyDataSetChanged();
			}
		}
	};
	// 返回按钮按下事件
	private OnClickListener backListener = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			onBackPressed();
		}
	};
	// 刷新按钮点击事件
	private OnClickListener refresClickhlistener = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// The waiting dialog is dismissed in handler case 0, whether or not the refresh
			// succeeds.
			wait.show();
			new Thread() {// 更新模板
				public void run() {
					// The network call runs off the UI thread; its Status goes back as what=0.
					Status ret = API.RefreshEmDeviceFunc(Utils.getIEEE(endpoint), Utils.getEP(endpoint), relId);									
					Message message = handler.obtainMessage();
					message.what = 0;
					message.obj = ret;
					handler.sendMessage(message);
				}
			}.start();

		}
	};

	/**
	 * Created with the activity, so its messages are handled on the thread that built the activity
	 * and may touch views.
	 */
	private Handler handler = new MyHandler(this);
	// 创建实例化一个Handler 防止内存泄漏
	private static final class MyHandler extends Handler { // Handler
		/**
		 * A weak reference lets the activity be collected while worker-thread messages are still
		 * queued.
		 */
		private final WeakReference<EmDevDetailActivity> mActivity;

		public MyHandler(EmDevDetailActivity activity) {
			mActivity = new WeakReference<EmDevDetailActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mActivity == null) {
				return;
			}
			EmDevDetailActivity activity = mActivity.get();
			// The activity is already gone, so the late result is dropped.
			if (activity == null) {
				return;
			}

			switch (msg.what) {
			case 0:// 刷新模板数据
				Status status = (Status) msg.obj;// 得到状态
				activity.wait.dismiss();// 结束对话框
				// Status 0 means success. A null status, such as one from a failed request, takes
				// the failure branch.
				if (status != null && status.getStatus() == 0) {

					// Fetches the endpoint's whole template list; case 4 then picks the entry
					// whose relId matches the activity's field.
					activity.GetEmDeviceFuncsById(activity.relId);
					Toast.makeText(activity, R.string.adv_485_refresh_success,
							Toast.LENGTH_SHORT).show();
			        Log.d("EmDevice", "模板更新已完成");
				}else {
					Toast.makeText(activity, R.string.adv_485_refresh_failed,
							Toast.LENGTH_SHORT).show();
			        Log.d("EmDevice", "模板更新失败");
				}
				break;
				
			case 2:// 执行指令
				Status result = (Status) msg.obj;
				// A null result or a non-zero status shows the failure toast.
				if (result != null && result.getStatus() == 0) {
					Toast.makeText(activity,
							R.string.dev_mng_doorlock_operate_success,
							Toast.LENGTH_SHORT).show();
			        Log.d("EmDevice", "指令执行成功");
				} else {
					Toast.makeText(activity,
							R.string.dev_mng_doorlock_operate_fail,
							Toast.LENGTH_SHORT).show();
			        Log.d("EmDevice", "指令执行失败");
				}
				break;
				
			case 3:// 从广播中得到单个模板
				EmDeviceCmdsData info = (EmDeviceCmdsData) msg.obj;// 得到功能点数据
				// Broadcast data is used only while adding a template; in view mode it is ignored.
				if (activity.isAdd) {
					if (info != null && info.getInfo() != null) {
						// Result 1 is success: the server's commands and relId replace the local
						// ones, and the grid is created or refilled with them.
						if (info.getInfo().getResult() == 1) {
							activity.cmds = info.getInfo().getCmds();
							activity.relId = info.getRelId();
							if (activity.adapter == null) {
								activity.adapter = new CmdDataGridAdapter(
										activity, activity.cmds,
										activity.select, false);
								activity.gvFunc.setAdapter(activity.adapter);
							} else {
								activity.adapter.setData(activity.cmds, false);
								activity.adapter.notifyDataSetChanged();
							}
					        Log.d("EmDevice", "relId-----" + activity.relId);
							// Event 117 tells other pages that the template data changed.
							EventManager.getInstance().callback(
									117,
									new EventMessage());
						} else if (info.getInfo().getResult() == -4) {// 模板已存在
							Toast.makeText(activity,
									R.string.adv_485_template_already_exists,
									Toast.LENGTH_SHORT).show();
							// A template that already exists closes this page instead of showing
							// an empty grid.
							activity.onBackPressed();// 直接返回上一页面
						} else {
							Toast.makeText(activity,
									R.string.dev_mng_doorlock_operate_fail,
									Toast.LENGTH_SHORT).show();
						}
					}
				}
				// Runs for every what=3 message, so the dialog shown in initData is dismissed even
				// when the data is unusable.
				activity.wait.dismiss();
				break;
			case 4:// 刷新数据

				// Unchecked cast of the list sent by GetEmDeviceFuncsById; it may be null when the
				// request fails, and then nothing changes.
				ArrayList<EmDeviceList> list1 = (ArrayList<EmDeviceList>) msg.obj;
				if (list1 != null && list1.size() > 0) {
					for (EmDeviceList data : list1) {
						// Only the entry with this page's relId updates the grid and the title.
						if (data.getRelId() == activity.relId) {
							activity.cmds = data.getCmds();
							activity.adapter.setData(activity.cmds, false);
							activity.adapter.notifyDataSetChanged();
							activity.tvTitle.setText(data.getName());// 设置标题
							EventManager
									.getInstance()
									.callback(
											117,
											new EventMessage());// 通知页面数据改变
							// When this template is already a saved shortcut, the stored shortcut
							// is rewritten with the refreshed data so it does not keep stale
							// commands.
							if (Utils.isEmDevEasyUse(Utils
									.getEmDevEasyData(SPUtils.getApplicationStringValue(
											activity, activity.easyKey, "")),
									activity.relId))
								Utils.refreshDevEasyUse(activity,
										activity.easyKey, data);
							activity.fireAddIrShoutCutEvent();// 通知快捷方式界面刷新

						}
					}
				}

				break;

			default:
				break;
			}

		}
	}

	// "确定选择"点击事件
	private OnClickListener sureClickListener = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// At least one command must be selected before the shortcut dialog opens.
			if (getSelectNum() != 0)
				getEasyUseDialog();
			else
				Utils.showToastContent(EmDevDetailActivity.this,
						R.string.adv_485_select_tip);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: initUI finds the views that setListener and initData use, and
		// initData shows the dialog and sets view visibility.
		setContentView(R.layout.adv_485_dev_detail);
		initUI();
		setListener();
		initData();
	}

	// 初始化UI
	private void initUI() {
		gvFunc = (GridView) findViewById(R.id.gvFunc);
		tvMostTip = (TextView) findViewById(R.id.tvMostTip);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		ivBackView = (ImageView) findViewById(R.id.ivBackView);
		llEasyUse = (LinearLayout) findViewById(R.id.llEasyUse);
		llRefresh = (LinearLayout) findViewById(R.id.llRefresh);
		llEasySure = (LinearLayout) findViewById(R.id.llEasySure);
		llEasyCancel = (LinearLayout) findViewById(R.id.llEasyCancel);
		llModelSure = (LinearLayout) findViewById(R.id.llModelSure);
		wait = new WaitingDialog(this);

	}

	// 设置监听方法
	private void setListener() {
		ivBackView.setOnClickListener(backListener);
		llEasyUse.setOnClickListener(quickOperateListener);
		llRefresh.setOnClickListener(refresClickhlistener);
		llModelSure.setOnClickListener(themplateUseListener);
		llEasySure.setOnClickListener(sureClickListener);
		llEasyCancel.setOnClickListener(cancelClickListener);
		gvFunc.setOnItemClickListener(itemClickListener);

		// Registers for broadcast command data; onDestroy removes it so the listener does not
		// outlive the page.
		MessageReceiver.addGetCmdDataListener(this);
	}

	// 初始化页面信息
	private void initData() {
		Intent intent = getIntent();// 意向
		if (intent != null) {
			title = intent.getStringExtra("name");// 描述
			// Missing int extras default to -1.
			relId = intent.getIntExtra("relId", -1);// 相对模板ID
			type = intent.getIntExtra("type", -1);// 类型号
			isAdd = intent.getBooleanExtra("isAdd", false);// 当前是否点击的新增模板
			endpointStr = intent.getStringExtra("endpoint");// 端点
			emDeviceId = intent.getIntExtra("emDeviceId", -1);
		}
		// The endpoint arrives as a JSON string. If parsing fails, the stack trace is printed and
		// endpoint stays null.
		try {
			Class<EndPointData> c = EndPointData.class;
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(c, obj, "");// 转化数据

		} catch (Exception e) {
			e.printStackTrace();
		}
		// 初始化
		select = new HashMap<String, Boolean>();
		easyKey = new StringBuilder(String.valueOf(Utils.getIEEE(endpoint)))
				.append("_").append(Utils.getEP(endpoint)).toString();// 快捷方式Key
		json = SPUtils.getApplicationStringValue(this, easyKey, "");// 得到下快捷方式
		tvTitle.setText(title);// 设置标题
		cmds = new ArrayList<CmdData>();
		// Add mode shows only the save button; the grid stays empty until handler case 3 fills it.
		if (isAdd) {// 如果是添加
			wait.show();// 显示等待窗口
			GetEmDeviceFuncs();// 得到功能点
			llEasyCancel.setVisibility(View.GONE);
			llRefresh.setVisibility(View.GONE);
			llEasyUse.setVisibility(View.GONE);
			tvMostTip.setVisibility(View.GONE);
			llEasySure.setVisibility(View.GONE);
			llModelSure.setVisibility(View.VISIBLE);// 显示"保存"按钮
		} else {
			// View mode takes the command list passed by the caller.
			cmds = (ArrayList<CmdData>) intent
					.getSerializableExtra("cmdData");// 得到功能点数组
			// If relId is already among the saved shortcuts, "cancel shortcut" is offered instead
			// of "use shortcut".
			if (Utils.isEmDevEasyUse(Utils.getEmDevEasyData(json), relId)) {// 默认显示
				llEasyCancel.setVisibility(LinearLayout.VISIBLE);
				llEasyUse.setVisibility(LinearLayout.GONE);
			} else {
				llEasyCancel.setVisibility(LinearLayout.GONE);
				llEasyUse.setVisibility(LinearLayout.VISIBLE);
			}
			tvMostTip.setVisibility(TextView.GONE);
			llModelSure.setVisibility(View.GONE);// 隐藏"保存"按钮
			llEasySure.setVisibility(LinearLayout.GONE);
			llRefresh.setVisibility(LinearLayout.VISIBLE);
			if (adapter == null) {
				adapter = new CmdDataGridAdapter(this, cmds, select, false);
				gvFunc.setAdapter(adapter);
			} else {
				adapter.setData(cmds, false);
				adapter.notifyDataSetChanged();
			}
		}
	}

	// 得到所有功能点（模板）
	private void GetEmDeviceFuncs() {
		new Thread() {
			public void run() {
				// Nothing comes back through this call; the reply reaches the page through
				// getCmdData.
				API.GetEmDeviceFuncs(Utils.getIEEE(endpoint),
						Utils.getEP(endpoint), relId, emDeviceId);
			};
		}.start();

	}
	// 得到相应id模板
	private void GetEmDeviceFuncsById(int relId) {
		// The relId parameter is not read here; case 4 matches against the activity's relId field.
		new Thread() {
			public void run() {
				ArrayList<EmDeviceList> list1 = API.GetEmDevice(
						Utils.getIEEE(endpoint), Utils.getEP(endpoint));
				Message msg = handler.obtainMessage();
				msg.what = 4;
				msg.obj = list1;
				handler.sendMessage(msg);
			};
		}.start();

	}

	// 快捷方式对话框
	@SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
	private void getEasyUseDialog() {
		// Each new dialog starts at the create step, whatever the last dialog left in i.
		i = 0;// 新对话框从"创建"步骤开始
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final Dialog dialog = builder.create();
		dialog.setCancelable(true);
		View inflate = LayoutInflater.from(this).inflate(R.layout.ir_dialog,
				null);
		dialog.show();
		// The custom layout is set after show(), because an AlertDialog installs its own content
		// when it is first shown and would replace it.
		dialog.getWindow().setContentView(inflate);
		final TextView textView = (TextView) dialog.findViewById(R.id.tvtitle);
		textView.setText(R.string.adv_485_create_shortcuts);
		final TextView center = (TextView) dialog
				.findViewById(R.id.tvirmessage);
		String tip = getResources().getString(
				R.string.adv_485_create_shortcuts_tip);
		try {
			// "#" in the tip is replaced by the name of the room stored under key -1; any
			// exception leaves the tip text unchanged.
			tip = tip.replace("#", Application.Rooms.get(-1).getRoom_name());
		} catch (Exception e) {

		}
		center.setText(tip);
		final TextView create = (TextView) dialog.findViewById(R.id.tvSure);
		final TextView cancle = (TextView) dialog.findViewById(R.id.tvCancel);
		create.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same button has two steps: the first click saves the shortcut and relabels
				// the dialog; the second opens the main page for the endpoint's room and closes
				// the dialog.
				if (i == 0) {
					i = 1;
					// getCmds returns the selected commands, in HashMap key order rather than grid
					// order.
					EmDevModel model = new EmDevModel(title, type, relId,
							channel, getCmds());// 快捷方式模型
					String json = SPUtils.getApplicationStringValue(
							EmDevDetailActivity.this, easyKey, "");// 得到用来显示快捷方式的数据
					Log.d("EmDevice", "创建快捷方式前json==>" + json);
					ArrayList<EmDevModel> listData = new ArrayList<EmDevModel>();
					listData = Utils.getEmDevEasyData(json);// 得到快捷方式数据
					Utils.addEmDevEasyData(listData, model);// 添加数据
					// An empty list is not written, so stored data is never replaced by an empty
					// list here.
					if (listData.size() > 0) {
						SPUtils.setApplicationStringValue(
								EmDevDetailActivity.this, easyKey,
								Utils.toJson(listData));
					}
					Log.d("EmDevice", "新增后快捷方式json==>"
							+ Utils.toJson(listData));
					// 点击“去看看”事件设置
					create.setText(R.string.go_application);
					cancle.setText(R.string.waitfoamonent);
					textView.setText(R.string.create_succesee);
					center.setVisibility(View.GONE);
					fireAddIrShoutCutEvent();
				} else {
					i = 0;
					Intent intent = new Intent(EmDevDetailActivity.this,
							ZigBulterForMobileV2Activity.class);
					intent.putExtra("roomId", endpoint.getRid());
					startActivity(intent);
					SPUtils.setApplicationBooleanValue(
							EmDevDetailActivity.this, "go_application_actity",
							true);
					dialog.dismiss();

				}

			}
		});
		cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();

	}

	// "取消快捷方式"点击事件
	private OnClickListener cancelClickListener = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// Removes the entry for relId from the stored list, saves the rest, swaps the buttons
			// back and fires the refresh event.
			String json = SPUtils.getApplicationStringValue(
					EmDevDetailActivity.this, easyKey, "");// 得到快捷方式数据
			ArrayList<EmDevModel> list = Utils.delEmDevEasyUse(
					Utils.getEmDevEasyData(json), relId);// 得到删除后的快捷方式集合
			SPUtils.setApplicationStringValue(EmDevDetailActivity.this,
					easyKey, Utils.toJson(list));// 重新保存数据
			Utils.showToastContent(EmDevDetailActivity.this,
					R.string.simple_ir_control_easy_control_cancle_success);
			llEasyUse.setVisibility(LinearLayout.VISIBLE);
			llEasyCancel.setVisibility(LinearLayout.GONE);
			fireAddIrShoutCutEvent();
	        Log.d("EmDevice", "取消便捷方式成功");
		}
	};

	/**
	 * 0 means the dialog is at the create step; 1 means the shortcut was created and the next
	 * click navigates.
	 */
	private int i = 0;// 标识，0和1

	// 添加到快捷方式，通知快捷方式界面刷新
	private void fireAddIrShoutCutEvent() {
		// Event 100 with roomId -1 tells the shortcut page to reload.
		EventMessage message = new EventMessage();
		message.what = 100;
		message.put("roomId", -1);
		EventManager.getInstance().callback(
				100, message);

	}

	// 点击功能点（功能图标）事件
	private OnItemClickListener itemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1,
				final int position, long arg3) {
			if (isCanSelect) { // 如果可以选择
				// A false entry is added first so the Boolean reads below never unbox null.
				if (select.get(cmds.get(position).getFunc()) == null) {// 如果集合中没有此项
					select.put(cmds.get(position).getFunc(), false);// 更新数据，加入对应的key，设值为false
				}
				// At most four commands can be selected. With four selected, tapping a selected
				// one clears it and tapping any other shows the limit toast. With three selected,
				// tapping an unselected one makes four.
				if (getSelectNum() >= 4) { // 如果已选个数超过或者达到4
					if (select.get(cmds.get(position).getFunc())){// 再次点击已经选中后按钮
						select.put(cmds.get(position).getFunc(), false);// 设为未选中					
					}else {
						Toast.makeText(EmDevDetailActivity.this,
								R.string.adv_485_add_easy_most,
								Toast.LENGTH_LONG).show();// 不可再添加，选不中
					}
				}else {
					if (select.get(cmds.get(position).getFunc())){// 选中后再次点击
						select.put(cmds.get(position).getFunc(), false);// 设为未选中 
					}else {
						select.put(cmds.get(position).getFunc(), true);// 点击事件，设为选中							
					}
				}
				adapter.setData(cmds, select, true);
			}else {// 普通点击事件
				// Outside selection mode a tap runs the command's func on the device; the Status
				// returns as what=2.
				new Thread() {// 执行功能，如"开","关"
					public void run() {
						Status ret = API.ExecEmDeviceFunc(
								Utils.getIEEE(endpoint), Utils.getEP(endpoint),
								relId, cmds.get(position).getFunc());
						Message msg = handler.obtainMessage();
						msg.what = 2;
						msg.obj = ret;
						handler.sendMessage(msg);
					}
				}.start();
			}
			
		}
	};

	// "一键使用"点击事件
	private OnClickListener themplateUseListener = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// Saving in add mode opens the template list and closes this page.
			Intent intent = new Intent(EmDevDetailActivity.this,
					EmDeviceListActivity.class);
			startActivity(intent);
			finish();
		}
	};

	// 得到选中总数
	private int getSelectNum() {
		// Counts the entries whose value is true; keys mapped to false are skipped.
		int num = 0;
		if (select.size() > 0)
			for (String key : select.keySet()) {
				if (select.get(key))
					num++;
			}

		return num;
	}

	// 得到快捷方式内容，用来创建快捷方式
	private ArrayList<CmdData> getCmds() {
		// Returns null when nothing was ever tapped. A selected func with no matching command adds
		// a null element.
		ArrayList<CmdData> list = new ArrayList<CmdData>();
		if (select.size() > 0)
			for (String key : select.keySet()) {
				if (select.get(key))// 选中时
					list.add(getCmdData(cmds, key));
			}
		else
			return null;
		return list;

	}

	// 通过功能点描述查找
	public CmdData getCmdData(ArrayList<CmdData> cmds, String func) {
		// Linear search: when several commands share a func, the last one wins; it returns null
		// for an empty list or no match.
		CmdData data = null;
		if (cmds.size() > 0)
			for (CmdData model : cmds) {
				if (model.getFunc().equals(func)) {
					data = model;
				}
			}
		else
			return null;
		return data;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removeGetCmdDataListener(this);
	}

	@Override
	public void getCmdData(EmDeviceCmdsData data) {
		if (data != null) {
			// Only data for this page's IEEE and EP is handled; it goes through the handler so the
			// view updates happen in handleMessage.
			if (Utils.getIEEE(endpoint).equals(data.getIeee())
					&& Utils.getEP(endpoint).equals(data.getEp())) {
				Message msg = handler.obtainMessage();
				msg.what = 3;
				msg.obj = data;
				handler.sendMessage(msg);
			}
		}
	}
}
