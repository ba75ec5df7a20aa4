/*
 * Lets the user step through candidate infrared code sets (brand and style pairs passed in as
 * JSON) for one gateway endpoint, sending each one so it can be tried on the real device, then
 * download the chosen set and open IRFurtherTestActivity. On create, a pool runs two loaders (the
 * local brand/style list and the endpoint's current library) plus a waiter that blocks on a latch
 * until both finish, then posts message 2 to select the first candidate. The up/down buttons and
 * holding the auto-match button move mCurrentIndex and call doIrApplyon, which refreshes progress
 * and status and sends the apply request. A test-detail tap starts a temporary download, whose
 * result returns through AfterDownLoad as message 3.
 */
package com.calvato.zigbulter.mobile.advance.ir;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.BrandStyle;
import com.calvato.zigbulter.common.func.model.BrandStyleArrayList;
import com.calvato.zigbulter.common.func.model.BrandStyleIrtype;
import com.calvato.zigbulter.common.func.model.BrandStyleOnly;
import com.calvato.zigbulter.common.func.model.BrandStyleOnlyArray;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnTempIRDownloadListener;
import com.calvato.zigbulter.common.message.TempIRMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VibratorUtils;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class IRApplyOnTestActivity extends AdvBaseActivity implements
		View.OnClickListener, View.OnTouchListener, OnTempIRDownloadListener {

	private TextView mTvBrandName;
	private TextView mTvIRDataStatus;
	private ProgressBar mPbCurrentPogress; // 范围内进度条
	private TextView mTvCurrentProcess; // 范围内当前进度数值
	/**
	 * Holds a string resource id. It stays unknown until showUsingStatus sees both loader results,
	 * and while it is unknown a test-detail tap does nothing.
	 */
	public int mCurrentIRUseStatus = R.string.ir_use_state_unknown;
	/**
	 * Created on each press of the auto-match button; null whenever no auto-advance timer is
	 * running.
	 */
	private ScheduledExecutorService myExecuter = null;
	/**
	 * The latch waiter holds one pool thread while blocked, so a single-thread pool would never
	 * run the loaders it waits for.
	 */
	private ExecutorService mRunExecutor = Executors.newFixedThreadPool(3);
	/**
	 * Match mode shows match percentages and the small brand label, and sends apply requests in
	 * utf-8 instead of GBK.
	 */
	private boolean mIsIrMatchActivity = false;

	private WaitingDialog mWd = null;

	private int mIrType = 0; // 设备类型

	private String mIeee;
	private String mEp;
	private TextView tvLittleBrand = null;
	private TextView mTvAutoMatch = null;

	/**
	 * Deduplicated "brand_style" keys of locally stored libraries; null until the loader succeeds.
	 */
	private ArrayList<String> mLocalList = null;
	/**
	 * Null if loading failed; "" if loading worked but no entry has this IR type, so the two cases
	 * stay distinguishable.
	 */
	private String mCurrentUseBrandStyle = null;
	private ArrayList<BrandStyleOnly> bsList = null;

	/**
	 * One-based position in bsList, where 0 means nothing is selected yet. mListLength stays 0
	 * until message 2 sets it.
	 */
	private int mCurrentIndex = 0;
	private int mListLength = 0;

	private String[] mDeviceName = null;

	/**
	 * what codes: 1 shows arg1 as a toast resource, 2 means both loaders finished, 3 carries a
	 * temporary-download status in arg1.
	 */
	private Handler msgHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				Utils.showToastContent(IRApplyOnTestActivity.this, msg.arg1);
				break;
			}
			case 2: {
				mWd.dismiss();
				// With 4 candidates this sets the progress maximum to 4, selects index 1, shows
				// "1/4" and the status of bsList[0], without sending it to the gateway.
				if (bsList != null && bsList.size() >= 1) {
					mListLength = bsList.size();
					mCurrentIndex = 1;

					mPbCurrentPogress.setMax(mListLength);

					showCurrentProcess();
					BrandStyleOnly bs = bsList.get(0);
					showUsingStatus(bs.getBrand(), bs.getStyle());
				}
				break;
			}
			case 3: {
				int res = msg.arg1;
				// Status 0 opens the further test screen; 5 and 10 give the same toast; any code
				// not listed only hides the dialog.
				if (res == 0) {
					toFurtherTestActivity();
				} else if (res == 1) {
					Utils.showToastContent(IRApplyOnTestActivity.this,
							Application.FAIL_TIP);
				} else if (res == 2) {
					Utils.showToastContent(IRApplyOnTestActivity.this,
							R.string.ir_temp_import_lib_error);
				} else if (res == 3) {
					Utils.showToastContent(IRApplyOnTestActivity.this,
							R.string.ir_temp_ep_not_exists);
				} else if (res == 4) {
					Utils.showToastContent(IRApplyOnTestActivity.this,
							R.string.ir_temp_templib_error);
				} else if (res == 5) {
					Utils.showToastContent(
							IRApplyOnTestActivity.this,
							R.string.ir_download_to_right_now_use);
				} else if (res == 10) {
					Utils.showToastContent(
							IRApplyOnTestActivity.this,
							R.string.ir_download_to_right_now_use);
				} else if (res == 11) {
					Utils.showToastContent(IRApplyOnTestActivity.this,
							R.string.ir_data_error);
				}
				mWd.hide();
				break;
			}
			}

		}
	};
	/**
	 * initView appends "(#%)", and the '#' is later replaced with a candidate's match percent.
	 */
	private String matchString = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ir_apply_on_test);
		initData();
		initView();

		getDataFromThread();
	}

	/**
	 * Must run before initView, which reads mIrType, bsList and mIsIrMatchActivity. A missing
	 * brandtypelist extra leaves bsList null.
	 */
	private void initData() {
		mDeviceName = getResources().getStringArray(R.array.ir_device);
		Intent intent = getIntent();
		mIeee = intent.getStringExtra("ieee");
		mEp = intent.getStringExtra("ep");
		mIrType = intent.getIntExtra("irtype", 0);
		mIsIrMatchActivity = intent.getBooleanExtra(
				"isirmatch", false);
		String btList = intent.getStringExtra("brandtypelist");
		Gson gson = new Gson();
		BrandStyleOnlyArray brandStyleArray = gson.fromJson(btList,
				BrandStyleOnlyArray.class);
		if (brandStyleArray != null) {
			bsList = brandStyleArray.getBsList();
		}
		mWd = new WaitingDialog(IRApplyOnTestActivity.this, false);
	}

	public void getDataFromThread() {
		// The count of 2 equals the number of loaders. Each loader counts down on both its success
		// and failure paths, so the waiter is always released.
		final CountDownLatch cdLatch = new CountDownLatch(2);
		mWd.show();
		Thread waiter = new Thread() {
			public void run() {
				try {
					cdLatch.await();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				msgHandler.sendEmptyMessage(2);
			};
		};

		mRunExecutor.execute(waiter);

		Thread localListLoader = new Thread() {
			public void run() {
				/**
				 * 得到本地品牌型号列表
				 */
				BrandStyleArrayList brandlist = API
						.GetBrandStyleDataInformation();
				if (brandlist != null && brandlist.getBsList() != null) {
					mLocalList = new ArrayList<String>();
					ArrayList<BrandStyle> bslist = brandlist.getBsList();
					for (BrandStyle bs : bslist) {
						String bdsl = bs.getBrand() + "_" + bs.getStyle();
						// Several entries can share one brand and style, so only the first is
						// kept.
						if (!mLocalList.contains(bdsl)) {
							mLocalList.add(bdsl);
						}
					}
				} else {
					showToastFromHandler(R.string.adv_ir_apply_fail);
				}
				cdLatch.countDown();
			}
		};

		mRunExecutor.execute(localListLoader);

		Thread currentLibLoader = new Thread() {
			public void run() {
				/**
				 * 获取当前网关正在使用的品牌型号
				 */
				ArrayList<BrandStyleIrtype> list = API.GetIRCurrentLib(mIeee,
						mEp);
				if (list != null) {
					// Cleared before the search so a loaded list without this IR type yields ""
					// rather than staying null.
					mCurrentUseBrandStyle = "";
					for (BrandStyleIrtype bs : list) {
						if (bs.getIrType() == mIrType) {
							mCurrentUseBrandStyle = bs.getBrand() + "_"
									+ bs.getStyle();
							break;
						}
					}
				} else {
					showToastFromHandler(R.string.using_ir_brand_style_load_fail);
				}
				cdLatch.countDown();
			};
		};
		mRunExecutor.execute(currentLibLoader);
	}

	public void showToastFromHandler(int res) {
		Message msg = msgHandler.obtainMessage();
		msg.arg1 = res;
		msg.what = 1;
		msgHandler.sendMessage(msg);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	public void initView() {
		// 头部
		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		View v = LayoutInflater.from(this).inflate(
				R.layout.ir_auto_match_title, null);
		hvHead.setCenterView(v);

		TextView mTvAlert1 = (TextView) findViewById(R.id.tvAlert1);
		TextView mTvAlert2 = (TextView) findViewById(R.id.tvAlert2);

		// Only types 0–4 have a device name. The '#' placeholder in both alert texts becomes that
		// name.
		if (mIrType >= 0 && mIrType < 5) {
			String text = mTvAlert1.getText().toString();
			text = text.replace("#", mDeviceName[mIrType]);
			mTvAlert1.setText(text);

			text = mTvAlert2.getText().toString();
			text = text.replace("#", mDeviceName[mIrType]);
			mTvAlert2.setText(text);
		}

		mTvBrandName = (TextView) findViewById(R.id.tvBrandName);
		tvLittleBrand = (TextView) findViewById(R.id.tvLittleBrand);
		mTvIRDataStatus = (TextView) findViewById(R.id.tvIRDataStatus);
		mPbCurrentPogress = (ProgressBar) findViewById(R.id.mPbCurrentPogress);
		mTvCurrentProcess = (TextView) findViewById(R.id.mTvCurrentProcess);

		ImageView mIvUpMatch = (ImageView) findViewById(R.id.mIvUpMatch);
		mIvUpMatch.setOnClickListener(IRApplyOnTestActivity.this);
		mIvUpMatch.setOnTouchListener(IRApplyOnTestActivity.this);

		ImageView mIvDownMatch = (ImageView) findViewById(R.id.mIvDownMatch);
		mIvDownMatch.setOnClickListener(IRApplyOnTestActivity.this);
		mIvDownMatch.setOnTouchListener(IRApplyOnTestActivity.this);

		mTvAutoMatch = (TextView) findViewById(R.id.mTvAutoMatch);
		mTvAutoMatch.setOnTouchListener(IRApplyOnTestActivity.this);
		mTvAutoMatch.setOnTouchListener(IRApplyOnTestActivity.this);

		TextView mTvTestDetail = (TextView) findViewById(R.id.mTvTestDetail);
		mTvTestDetail.setOnClickListener(IRApplyOnTestActivity.this);

		matchString = getResources().getString(R.string.cloud_ir_learn_match_result);

		matchString += "(#%)";
		if (!mIsIrMatchActivity) {
			tvLittleBrand.setVisibility(View.GONE);

			// Indexed by mIrType in the order air conditioner, TV, TV box, DVD, then the last
			// type.
			int[] strs = new int[] { R.string.adv_ir_ac, R.string.adv_ir_tv,
					R.string.adv_ir_tvbox, R.string.adv_ir_dvd,
					R.string.adv_ir_tyy };
			if (bsList != null && bsList.size() > 0) {
				mTvBrandName.setText(bsList.get(0).getBrand() + " "
						+ getResources().getText(strs[mIrType]));
			}

		} else {
			if (bsList != null && bsList.size() > 0) {
				mTvBrandName.setText(matchString.replace("#", bsList.get(0)
						.getMatchPercent()));
			}
		}
	}

	@Override
	protected void onResume() {
		// The listener is registered only while resumed, so download results that arrive while
		// paused are not shown.
		MessageReceiver.addTempIRDownloadListener(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MessageReceiver.removeTempIRDownloadListener(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// shutdown lets already queued loader or download tasks finish.
		mRunExecutor.shutdown();
		super.onDestroy();
	}

	/**
	 * In match mode, shows the current candidate's brand. Progress reads index over length, for
	 * example "3/7".
	 */
	public void showCurrentProcess() {
		if (mIsIrMatchActivity && mCurrentIndex >= 1) {
			tvLittleBrand.setText(bsList.get(mCurrentIndex - 1).getBrand());
		}

		mPbCurrentPogress.setProgress(mCurrentIndex);
		mTvCurrentProcess.setText(String.valueOf(mCurrentIndex) + "/"
				+ mListLength);
	}

	@Override
	public void onClick(View v) {

		int vid = v.getId();

		if (vid == R.id.mIvUpMatch) {
			// Clamped to the list length, but doIrApplyon still runs, so pressing up at the last
			// candidate resends that same candidate.
			if (mCurrentIndex < mListLength) {
				mCurrentIndex++;
			}
			doIrApplyon();
		} else if (vid == R.id.mIvDownMatch) {
			if (mCurrentIndex > 1) {
				mCurrentIndex--;
			}
			doIrApplyon();
		}
		// Uses a separate if rather than else-if; the ids are distinct, so at most one branch
		// runs.
		if (vid == R.id.mTvTestDetail) {

			if (mCurrentIndex >= 1) {

				final BrandStyleOnly bs = bsList.get(mCurrentIndex - 1);

				// A null brand is replaced with "" and reported as status 11 through the
				// download-result path, giving the data-error toast.
				if (bs.getBrand() == null) {
					bs.setBrand("");
					showTempIRDownLoadMessage(11);
				} else {
					if (mCurrentIRUseStatus != R.string.ir_use_state_unknown) {
						mWd.show();
						Thread th = new Thread() {
							public void run() {
								super.run();
								API.TempIRDownLoad(mIeee, mEp, mIrType,
										bs.getBrand(), bs.getStyle());
							};
						};
						mRunExecutor.execute(th);
					}
				}
			}
		}
	}

	public void showTempIRDownLoadMessage(int res) {
		Message msg = msgHandler.obtainMessage();
		msg.arg1 = res;
		msg.what = 3;
		msgHandler.sendMessage(msg);
	}

	public void toFurtherTestActivity() {
		if (mCurrentIndex >= 1) {
			Intent intent = new Intent(IRApplyOnTestActivity.this,
					IRFurtherTestActivity.class);
			Bundle bdle = new Bundle();
			bdle.putSerializable("brand_style_check",
					bsList.get(mCurrentIndex - 1));
			bdle.putString("ieee", mIeee);
			bdle.putString("ep", mEp);
			bdle.putInt("irtype", mIrType);

			intent.putExtras(bdle);
			startActivity(intent);
		}
	}

	/**
	 * Ticks every 2000 ms after an initial 2000 ms delay. Each tick posts to hd, so the index
	 * changes only on the main thread.
	 */
	private void updateCounter() {
		myExecuter = Executors.newSingleThreadScheduledExecutor();
		myExecuter.scheduleWithFixedDelay(new Runnable() {
			@Override
			public void run() {
				hd.sendEmptyMessage(0);
			}
		}, 2000, 2000, TimeUnit.MILLISECONDS);
	}

	private Handler hd = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Advancing stops at the last candidate, but the scheduler keeps ticking until
				// stopCounter runs on touch release.
				if (mCurrentIndex < mListLength) {
					VibratorUtils.vibrate();
					mCurrentIndex++;
					doIrApplyon();
				}
				break;
			}
		}
	};

	/**
	 * Progress is refreshed even when no candidate is selected, for example showing "0/0" before
	 * the lists load.
	 */
	public void doIrApplyon() {
		showCurrentProcess();
		if (bsList != null && mCurrentIndex >= 1) {
			BrandStyleOnly bs = bsList.get(mCurrentIndex - 1);
			if (mIsIrMatchActivity) {
				mTvBrandName.setText(matchString.replace("#",
						bs.getMatchPercent()));
			}

			final String brand = bs.getBrand();
			final String style = bs.getStyle();
			if (brand == null) {
				bs.setBrand("");
				showTempIRDownLoadMessage(11);
			} else {
				showUsingStatus(brand, style);
				// Uses a bare thread outside the pool. The apply result is not reported back to
				// the screen.
				new Thread() {
					public void run() {
						String ecoding = "GBK";
						if (mIsIrMatchActivity) {
							ecoding = "utf-8";
						}
						API.ApplyIROnByBrandStyle(mIeee, mEp, brand, style,
								ecoding);
					}
				}.start();
			}
		}
	}

	private void stopCounter() {
		if (myExecuter != null) {
			myExecuter.shutdownNow();
			myExecuter = null;
		}
	}

	public void showUsingStatus(String brand, String style) {
		String tmpStype = "";
		// Until both loader results exist, the previous status stays (initially unknown) and no
		// style prefix is shown. Example: brand A, style B gives key "A_B", which is compared
		// first with the in-use key and then with the local list.
		if (mLocalList != null && mCurrentUseBrandStyle != null) {
			String bsStr = brand + "_" + style;
			tmpStype = style + "-";
			// Order of precedence: in use on the endpoint, then stored locally, otherwise the set
			// must come from the cloud.
			if (bsStr.equals(mCurrentUseBrandStyle)) {
				mCurrentIRUseStatus = R.string.ir_use_state_using;
			} else {
				if (mLocalList.contains(bsStr)) {
					mCurrentIRUseStatus = R.string.ir_use_state_local;
				} else {
					mCurrentIRUseStatus = R.string.ir_use_state_cloud;
				}
			}
		}
		String text = getResources().getString(mCurrentIRUseStatus);
		mTvIRDataStatus.setText("" + tmpStype + text);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consumes every touch that reaches the activity itself.
		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean consumed = false;
		int vid = v.getId();
		int action = event.getAction();
		// Auto-match applies the current candidate on press, advances every 2 s while held, and
		// stops on release or cancel. Returning true here keeps any click handling from running.
		if (vid == R.id.mTvAutoMatch) {
			if (action == MotionEvent.ACTION_DOWN) {
				doIrApplyon();
				updateCounter();
				mTvAutoMatch.setBackgroundResource(R.drawable.ir_circle_down);
				mTvAutoMatch.setTextColor(Color.WHITE);
				VibratorUtils.vibrate();
			} else if (action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_CANCEL) {
				stopCounter();
				mTvAutoMatch.setBackgroundResource(R.drawable.ir_circle);
				mTvAutoMatch.setTextColor(getResources().getColor(
						R.color.ir_text_dark_blue));
			}
			return true;
		} else if (vid == R.id.mIvDownMatch) {
			if (action == MotionEvent.ACTION_DOWN) {
				VibratorUtils.vibrate();
			}
			// Returning false after vibrating lets the click listener still handle the up/down
			// step.
			return consumed;
		} else if (vid == R.id.mIvUpMatch) {
			if (action == MotionEvent.ACTION_DOWN) {
				VibratorUtils.vibrate();
			}
			return consumed;
		}

		return true;
	}
	@Override
	public void AfterDownLoad(TempIRMessage message) {
		// Ignores results for other endpoints and passes the status as arg1 of message 3.
		if (mIeee.equals(message.getIEEE()) && mEp.equals(message.getEP())) {
			showTempIRDownLoadMessage(message.getStatus());
		} 
	}
}
