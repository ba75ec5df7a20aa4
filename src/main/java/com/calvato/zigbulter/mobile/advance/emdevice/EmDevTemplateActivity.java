/*
 * Shows a searchable list of device templates fetched from the server, and opens a setup screen
 * for the template the user taps. onCreate shows a waiting dialog and calls onRefresh. onRefresh
 * fetches the list on a worker thread and posts it to MyHandler on the main thread. MyHandler
 * stores the list in devList, builds the adapter once, and reapplies the current search text
 * through onSearch. onSearch fills showList, which the click listener indexes, so showList must
 * always match the adapter's data. The endpoint string received from the launching intent is
 * forwarded unchanged to the opened screen.
 */
package com.calvato.zigbulter.mobile.advance.emdevice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EmDevData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.EmDevTemplateListAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.component.SearchView;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 设备模板列表
 * 
 */
public class EmDevTemplateActivity extends AdvBaseActivity implements
		RefreshListView.OnRefreshListener, SearchView.onEditTextChangeListener {

	/** 模板列表控件 */
	private RefreshListView lvTemplate;
	/** 列表适配器 */
	private EmDevTemplateListAdapter adapter;
	/** 设备列表数据 */
	private ArrayList<EmDevData> devList;
	/** 当前显示的设备列表数据 */
	private ArrayList<EmDevData> showList;
	/** 设备的json */
	private String endpointStr;
	/** 对话框 */
	private CommonOneBtnDialog dialog;
	/** 等待对话框 */
	private WaitingDialog wait;
	/** 无设备提示 */
	private TextView tvNoDevTip;
	/** 搜索框 */
	private SearchView searchView;

	/**
	 * 设备模板handler
	 */
	private Handler handler = new MyHandler(EmDevTemplateActivity.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_485_more_template);
		hideKeyBoard();
		initUI();
		initData();
	}

	/**
	 * 初始化activity
	 */
	private void initUI() {
		// Kept as the raw string because it is only forwarded on click, never parsed here.
		endpointStr = getIntent().getStringExtra("endpoint");
		lvTemplate = (RefreshListView) findViewById(R.id.lvTemplate);
		searchView = (SearchView) findViewById(R.id.searchView);
		tvNoDevTip = (TextView) findViewById(R.id.tvNoDevTip);

		lvTemplate.setonRefreshListener(this);
		searchView.setSearchListener(this);
		lvTemplate.setOnItemClickListener(itemClickListener);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		wait = new WaitingDialog(this);
		// MyHandler dismisses this dialog on every result, including later pull-to-refresh results
		// when the dialog is no longer showing.
		wait.show();
		onRefresh();
	}

	/**
	 * 软键盘弹出时平移窗口内容
	 */
	private void hideKeyBoard() {
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	/**
	 * 单击列表显示具体信息
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// showList stays null until the first non-empty load, so taps before then are ignored.
			if (showList != null && showList.size() > 0) {
				Intent intent = new Intent();
				// Every lookup uses position - 1 as the index into the displayed list. Type 10001
				// opens FloorHeatActivity; every other type opens EmDevDetailActivity.
				if (showList.get(position - 1).getType() == 10001) {
					intent.setClass(EmDevTemplateActivity.this,
							FloorHeatActivity.class);
				} else {
					intent = new Intent(EmDevTemplateActivity.this,
							EmDevDetailActivity.class);
				}
				intent.putExtra("name", showList.get(position - 1).getName());
				intent.putExtra("emDeviceId",
						showList.get(position - 1).getEmDeviceId());
				intent.putExtra("type", showList.get(position - 1).getType());
				// true marks a screen opened from a template; the device list screen passes false
				// for existing devices.
				intent.putExtra("isAdd", true);
				intent.putExtra("endpoint", endpointStr);
				startActivity(intent);
			}
		}
	};

	/**
	 * 从网络获取模版列表
	 */
	private void getEmDevList() {
		new Thread() {
			public void run() {
				// The result may be null, and MyHandler treats null as a network failure.
				ArrayList<EmDevData> list = API.getEmDeviceList(0, 1000);
				Message msg = handler.obtainMessage();
				msg.obj = list;
				handler.sendMessage(msg);
			};
		}.start();
	}

	/**
	 * 显示异常对话框
	 */
	private void showNetErrorDialog() {
		// The dialog is built once and reused; only its listener is reset on each call.
		if (dialog == null) {
			dialog = new CommonOneBtnDialog(this);
			dialog.setTitle(R.string.network_exception);
			dialog.setTipMessage(R.string.adv_485_net_error);
		}
		dialog.setOnSureClickListener(new CommonOneBtnDialog.OnOneBtnSureClickListener() {
			@Override
			public void sureClick() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void onRefresh() {
		getEmDevList();
	}

	/**
	 * 定义handler防止内存泄漏
	 * 
	 * 
	 */
	private static final class MyHandler extends Handler {
		private final WeakReference<EmDevTemplateActivity> mActivity;

		public MyHandler(EmDevTemplateActivity activity) {
			mActivity = new WeakReference<EmDevTemplateActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (mActivity != null) {
				EmDevTemplateActivity activity = mActivity.get();
				if (activity != null) {
					activity.wait.dismiss();
					ArrayList<EmDevData> list = (ArrayList<EmDevData>) msg.obj;
					// A null result keeps the previous devList, so a failed refresh leaves the old
					// rows on screen.
					if (list != null) {
						activity.devList = list;
					}

					if (list == null) {
						activity.showNetErrorDialog();
					} else if (activity.devList != null
							&& activity.devList.size() > 0) {
						activity.tvNoDevTip.setVisibility(View.GONE);
						Log.d("EmDevice", "获取设备列表==>" + activity.devList.size());
						// The adapter is created only on the first non-empty result; later results
						// reach it through onSearch's setData.
						if (activity.adapter == null) {
							activity.adapter = new EmDevTemplateListAdapter(
									activity, activity.devList);
							activity.lvTemplate.setAdapter(activity.adapter);
						}
						// Reapplying the search text keeps the user's filter after a refresh.
						activity.onSearch(activity.searchView.getEditText());
					} else {
						activity.tvNoDevTip.setVisibility(View.VISIBLE);
						// If no adapter exists yet, there is nothing to clear and only the tip is
						// shown.
						if (activity.adapter != null) {
							activity.showList = activity.devList;
							activity.adapter.setData(activity.devList);
							activity.adapter.notifyDataSetChanged();
						}
					}

					// Runs in every branch, including failure, so the pull-to-refresh indicator
					// always stops.
					activity.lvTemplate.onRefreshComplete();
				}
			}

		}

	}

	@Override
	public void onSearch(Editable s) {
		// devList only becomes non-empty inside MyHandler, which creates the adapter before
		// calling here, so adapter is non-null on both paths that use it.
		if (s.toString().equals("") && devList != null && devList.size() > 0) {
			showList = devList;
			adapter.setData(devList);
			adapter.notifyDataSetChanged();
		} else {
			ArrayList<EmDevData> emList = new ArrayList<EmDevData>();
			// With no data loaded, the search changes nothing and the current showList stays.
			if (devList != null && devList.size() > 0) {
				if (!s.toString().equals("")) {
					for (int i = 0; i < devList.size(); i++) {
						// The name is matched case-sensitively with the search text as a pattern:
						// "Air" keeps "Air Con 1", and "A.r" also matches it.
						if (findString(devList.get(i).getName(), s.toString())) {
							emList.add(devList.get(i));
						}
					}
					showList = emList;
					adapter.setData(emList);
				} else {
					showList = devList;
					adapter.setData(devList);
				}
				adapter.notifyDataSetChanged();
			}

		}
	}

	/**
	 * 判断title名中是否包含指定字符
	 */
	public boolean findString(String text, String regex) {
		boolean isFind = false;
		// An empty search returns false without compiling a pattern.
		if (!StringUtil.isStringEmpty(regex)) {
			try {
				// The search text is used as a regular expression; an invalid one such as "("
				// throws PatternSyntaxException, which is caught, so no item matches.
				Pattern pattern = Pattern.compile(regex);
				Matcher matcher = pattern.matcher(text);
				// The loop walks every match, but one match is enough to return true.
				while (matcher.find()) {
					isFind = true;
				}
			} catch (PatternSyntaxException e) {
				e.printStackTrace();
			}
		}
		return isFind;
	}

}
