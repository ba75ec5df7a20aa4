package com.calvato.zigbulter.mobile.advance.ir;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.BrandStyleOnly;
import com.calvato.zigbulter.common.func.model.BrandStyleOnlyArray;
import com.calvato.zigbulter.common.func.model.GetIRListByTypeResData;
import com.calvato.zigbulter.common.func.model.IRPowerOnData;
import com.calvato.zigbulter.common.func.model.MatchBrandModel;
import com.calvato.zigbulter.common.func.model.MatchBrandModelArray;
import com.calvato.zigbulter.common.func.model.Status;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBIRLearnResultListener;
import com.calvato.zigbulter.common.message.ZBIRLearnResultMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.AdvIRTypeSelectedAdapter;
import com.calvato.zigbulter.mobile.adapter.SortAdapter;
import com.calvato.zigbulter.mobile.adapter.TvBoxAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.component.SideBar;
import com.calvato.zigbulter.mobile.dialog.LearningDialog;
import com.calvato.zigbulter.mobile.dialog.LearningSuccessDialog;
import com.calvato.zigbulter.mobile.dialog.WaitingIrLearnDialog;
import com.calvato.zigbulter.mobile.listeners.AfterOperationListener;
import com.calvato.zigbulter.mobile.model.SortModel;
import com.calvato.zigbulter.mobile.task.LoadingDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.CharacterParser;
import com.calvato.zigbulter.mobile.utils.PinyinComparator;
import com.calvato.zigbulter.mobile.utils.TimeOutThread;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IRBrandStyleListActivity extends AdvBaseActivity implements View.OnClickListener,
		OnZBIRLearnResultListener,RefreshListView.OnRefreshListener,AdapterView.OnItemClickListener{
	private ExecutorService execService = null;
	
	private RefreshListView sortListView;
	private SideBar sideBar;
	private TextView dialog;
	public AdvIRTypeSelectedAdapter adviradapter = null;
	LinearLayout lLayoutIrIcon = null;
	public PopupWindow popWin = null;
	public ImageView ivType = null;
	public CustomTextView tvName = null;
	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser;
	private List<SortModel> SourceDateList;

	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparator pinyinComparator;
	
	private WaitingDialog waitingDialog = null;
	private LinearLayout lLayoutProgress = null;
	private LinearLayout llmatch = null;
	private String ieee = "";
	private String ep = "";
	private SortAdapter adapter = null;
	private TvBoxAdapter tvadapter=null;
	private ArrayList<String> irListCloud = null;
	private int hademonindex = -1;
	private int loadSeq = 0;
	private LoadingDialog loadingDialog = null;
	private int page = -1;
	private ArrayList<GetIRListByTypeResData> arr = null;
	private WaitingIrLearnDialog waitingIrLearnDialog = null;
	private ImageView imgBack = null;
	private ImageView ivmodeserch=null;
	private LearningSuccessDialog learningSuccessDialog = null;
	private LearningDialog ldig=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.sort_find_text_listview2);
		
		execService = Executors.newFixedThreadPool(5);
		
		llmatch=(LinearLayout) findViewById(R.id.llmatch);
		imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(this);
		ivmodeserch = (ImageView) findViewById(R.id.ivmodeserch);
		ivmodeserch.setOnClickListener(this);
		llmatch.setOnClickListener(this);
		loadingDialog = new LoadingDialog(this);
	
		hademonindex = this.getIntent().getIntExtra("hademonindex", -1);
		// Encodes the category so one int carries two values: /10000 gives the IR type and %10000
		// gives the sequence number. For example, 20000 becomes 29999, giving type 2 and sequence
		// 9999. -1 is kept as is, and then /10000 gives 0.
		hademonindex = hademonindex == -1 ? hademonindex : hademonindex + 9999;
		page = this.getIntent().getIntExtra("page", 0);
		
		lLayoutIrIcon = (LinearLayout) findViewById(R.id.lLayoutIrIcon);
		lLayoutIrIcon.setOnClickListener(this);
		popWin = makePopupWindow();
		ivType=(ImageView) findViewById(R.id.ivType);
		tvName=(CustomTextView) findViewById(R.id.tvName);
		// page must be at least 1. With the default of 0 these array lookups get index -1.
		ivType.setImageResource(AdvIRTypeSelectedAdapter.iconIdsw[page-1]);
		adviradapter.setSelected(page-1);
		tvName.setText(AdvIRTypeSelectedAdapter.titles[page-1]);
		
		waitingIrLearnDialog = new WaitingIrLearnDialog(this);
		ldig=new LearningDialog(this);
		 learningSuccessDialog=new LearningSuccessDialog(this);
		 waitingIrLearnDialog.setAoListener(new AfterOperationListener() {
				@Override
				public void afterDismiss() {
					waitingIrLearnDialog.dismiss();
				}
			});
		// initViews must run before getIRList, since it creates waitingDialog and sortListView,
		// which are used next.
		initViews();
		getIRList(hademonindex);
		addListener();
		sortListView.setonRefreshListener(this);
	}

	/**
	 * Fetches every brand page for the type and posts the result to hdler. Message 5 always comes
	 * first and ends the refresh spinner, then one of 1, 2, 3 or 4 follows.
	 */
	public void getIRList(final int hademonindex) {
		waitingDialog.show();
		final int seq;
		synchronized (this) {
			seq = ++loadSeq;
		}
		new Thread(){
			public void run() {
				ArrayList<GetIRListByTypeResData> tempList = new ArrayList<GetIRListByTypeResData>();
				// Pages are 40 items, starting at 1. A page shorter than 40 ends the loop. When
				// the total is an exact multiple of 40, a final empty page ends it.
				for (int i = 1;; i++) {
					ArrayList<GetIRListByTypeResData> tl = API.GetIRBrandListByType(
							i, 40, hademonindex / 10000);
					// A failed page throws away all pages already collected, so the caller sees
					// null rather than a partial list.
					if (tl == null) {
						tempList = null;
						break;
					}
					tempList.addAll(tl);
					if (tl.size() < 40) {
						break;
					}
				}
				synchronized (IRBrandStyleListActivity.this) {
					if (seq == loadSeq) {
						arr = tempList;
					}
				}
				
				hdler.obtainMessage(5, seq, 0).sendToTarget();
				if (tempList != null) {
					if (tempList.size() == 0) {
						hdler.obtainMessage(4, seq, 0).sendToTarget();
					} else {
						
						// Type 2 keeps the raw objects for TvBoxAdapter. Every other type is
						// flattened to "brand<>enbrand<>firstchar" strings for SortAdapter.
						if (hademonindex / 10000 != 2) {
							ArrayList<String> strList = new ArrayList<String>();
							for (GetIRListByTypeResData a:tempList) {
								strList.add(a.getBrandName() + "<>"+ a.getEnbrandName() + "<>" + a.getFirstchar());
							}
							Message msg = hdler.obtainMessage();
							msg.obj = strList;
							msg.what = 1;
							msg.arg1 = seq;
							hdler.sendMessage(msg);
						} else {
							Message msg = hdler.obtainMessage();
							msg.obj = tempList;
							msg.what = 2;
							msg.arg1 = seq;
							hdler.sendMessage(msg);
						}
					}
				} else {
					hdler.obtainMessage(3, seq, 0).sendToTarget();
				}
			};
		}.start();
		
	}

	private void initViews() {
		waitingDialog = new WaitingDialog(this, false);
		lLayoutProgress = (LinearLayout) findViewById(R.id.lLayoutProgress);

		ieee = this.getIntent().getStringExtra("ieee");
		ep = this.getIntent().getStringExtra("ep");

		// 实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();

		pinyinComparator = new PinyinComparator();

		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(dialog);

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				if(adapter != null || tvadapter != null){
				// The list adapter in use depends on the IR type, so the letter lookup has to go
				// to the matching adapter.
				if (hademonindex/10000 != 2) {
					if (adapter != null) {
						int position = adapter.getPositionForSection(s
								.charAt(0));
						if (position != -1) {
							sortListView.setSelection(position);
						}
					}
				} else {
					if (tvadapter != null) {
						int position = tvadapter.getPositionForSection(s
								.charAt(0));
						if (position != -1) {
							sortListView.setSelection(position);
						}

					}
				}
				}
			}
		});

		sortListView = (RefreshListView) findViewById(R.id.country_lvcountry);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String brandName = "";
				// Items are GetIRListByTypeResData for type 2 and SortModel otherwise. A SortModel
				// name is the "<>" string, and its first part is the brand name.
				if (hademonindex/10000 == 2) {
					GetIRListByTypeResData gg = (GetIRListByTypeResData) sortListView.getAdapter().getItem(position);
					brandName = gg.getBrandName();
				} 
				else
				{
					SortModel sm = (SortModel) sortListView.getAdapter()
							.getItem(position);
					brandName = sm.getName().split("<>")[0];
				}
				waitingDialog.show();

				new GetModelListTask(hademonindex/10000, brandName).executeOnExecutor(
						execService, new String[0]);
				
			}
		});
	}

	private class GetModelListTask extends
			AsyncTask<String, String, ArrayList<IRPowerOnData>> {

		private int irtype = -1;
		private String brandName = "";

		public GetModelListTask(int irtype, String brandName) {
			this.irtype = irtype;
			this.brandName = brandName;
		}

		@Override
		protected ArrayList<IRPowerOnData> doInBackground(String... params) {
			ArrayList<IRPowerOnData> tempList = new ArrayList<IRPowerOnData>();
			// Same paging rule as getIRList, but with pages of 20: a short page ends the loop, and
			// any failed page gives null.
			for (int i = 1;; i++) {
				ArrayList<IRPowerOnData> st = API.GetIRPowerOnData(i, 20,
						irtype, brandName);
				if (st == null) {
					tempList = null;
					break;
				}
				tempList.addAll(st);
				if (st.size() < 20) {
					break;
				}
			}
			return tempList;
		}

		@Override
		protected void onPostExecute(ArrayList<IRPowerOnData> result) {
			waitingDialog.dismiss();
			if (result == null) {
				Utils.showToastContent(IRBrandStyleListActivity.this,
						Application.FAIL_TIP);
			} else {
				if (result.size() == 0) {
					Utils.showToastContent(IRBrandStyleListActivity.this,
							R.string.ir_file_get_stylelist_none);
				} else {
					ArrayList<BrandStyleOnly> bsoArr = new ArrayList<BrandStyleOnly>();
					
					for(IRPowerOnData l:result)
					{
					// Models picked by browsing a brand get a fixed "100%" match, unlike
					// cloud-matched models in learnResultHandler case 4.
					BrandStyleOnly bso = new BrandStyleOnly(brandName, l.getModelName(), l.getCheck(), "100%");
					bsoArr.add(bso);
					}
					toIRApplyOnTestActivity(bsoArr, false);
				}
			}
		}
	}

	public synchronized void setAreaListAdapter(ArrayList<GetIRListByTypeResData> arr){
if(arr!=null) {
	
			tvadapter = new TvBoxAdapter(this, arr);
			sortListView.setAdapter(tvadapter);

			
		}
	}
	public synchronized void setListAdapter(ArrayList<String> strlist) {
		if (strlist != null) {

			String[] strs = new String[strlist.size()];
			for (int i = 0; i < strlist.size(); i++) {
				strs[i] = strlist.get(i);
			}
			strs = Utils.toJustOneStringArray(strs);
			SourceDateList = filledData(strs);

			// 根据a-z进行排序源数据
			Collections.sort(SourceDateList, pinyinComparator);
			adapter = new SortAdapter(this, SourceDateList);
			sortListView.setAdapter(adapter);

			
		}
	}

	/**
	 * 为ListView填充数据
	 */
	private List<SortModel> filledData(String[] date) {
		List<SortModel> mSortList = new ArrayList<SortModel>();

		for (int i = 0; i < date.length; i++) {
			SortModel sortModel = new SortModel();
			sortModel.setName(date[i]);
			// Part 2 is the first-character field built in getIRList. Only a single letter A-Z is
			// used as the section. Anything else, including a multi-character value, goes under
			// "#".
			String sortString = date[i].split("<>", -1)[2].toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}

			mSortList.add(sortModel);
		}
		return mSortList;

	}

	/**
	 * 根据输入的值来过滤数据并更新ListView
	 */
	private void filterData(String filterStr) {
		List<SortModel> filterDateList = new ArrayList<SortModel>();

		// With an empty filter the full source list itself is used, so the sort below also
		// reorders SourceDateList in place.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = SourceDateList;
		} else {
			filterDateList.clear();
			for (SortModel sortModel : SourceDateList) {
				String name = sortModel.getName();
				// An entry is kept if its name contains the filter, or if its pinyin starts with
				// it. Both checks ignore case.
				if (name.toLowerCase().indexOf(
						filterStr.toString().toLowerCase()) != -1
						|| characterParser.getSelling(name)
								.toLowerCase()
								.startsWith(filterStr.toString().toLowerCase())) {
					filterDateList.add(sortModel);
				}
			}
		}

		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		adapter.updateListView(filterDateList);
	}

	public void toIRApplyOnTestActivity(ArrayList<BrandStyleOnly> bsoArr, boolean isirmatch) {
		Gson gson = new Gson();
		String str = gson
				.toJson(new BrandStyleOnlyArray(bsoArr));
		Intent intent = new Intent(IRBrandStyleListActivity.this,
				IRApplyOnTestActivity.class);
		intent.putExtra("brandtypelist", str);
		intent.putExtra("irtype", hademonindex/10000);
		intent.putExtra("isirmatch", isirmatch);
		intent.putExtra("ieee", ieee);
		intent.putExtra("ep", ep);
		startActivity(intent);
	}

	public void addListener() {
		MessageReceiver.addIRLearnResultListener(this);
	}

	public void removeListener() {
		MessageReceiver.removeIRLearnResultListener(this);
	}

	@Override
	protected void onDestroy() {
		removeListener();
		execService.shutdown();
		super.onDestroy();
	}
 
	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		if (id == R.id.lLayoutIrIcon) {
		
			// Centres the popup under the icon. For example, a 400 px popup and a 100 px icon give
			// offx 150, so the popup is shifted 150 px left.
			int offx = popWin.getWidth() / 2 - lLayoutIrIcon.getWidth() / 2;
			popWin.showAsDropDown(lLayoutIrIcon, -offx, 0);
		} else if (id == R.id.imgBack) {
			// The listener is removed before finishing so learn results stop reaching this
			// activity.
			removeListener();
			finish();
		} else if (id == R.id.ivmodeserch) {
			Intent intent=new Intent();
			intent.setClass(IRBrandStyleListActivity.this, CloudSerchMatchActivity.class);
			intent.putExtra("arr", arr);
			intent.putExtra("irtype", hademonindex/10000);
			intent.putExtra("ieee", ieee);
			intent.putExtra("ep", ep);
			startActivity(intent);
		} else if (id == R.id.llmatch) {
			new Thread(){
				public void run() {
					Status status = API
							.BeginLearnIR(ieee,ep,hademonindex,"");
					// A status of 0 starts a 35 s wait for the learn result. Anything else,
					// including null, shows the failure toast.
					if(status != null && status.getStatus() == 0){
						learnResultHandler.sendEmptyMessage(3);
					} else {
						learnResultHandler.sendEmptyMessage(2);
					}
				
				};
				
			}.start();
		}
	}

	private PopupWindow makePopupWindow() {
		PopupWindow window = new PopupWindow(this);

		View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.adv_ir_objectselecte_list2, null);
		 ListView contentView = (ListView) view.findViewById(R.id.object_select_list);
		adviradapter = new AdvIRTypeSelectedAdapter(this);
		contentView.setAdapter(adviradapter);
		contentView.setOnItemClickListener(this);
		contentView.setDivider(null);
		window.setBackgroundDrawable(this.getResources().getDrawable(
				R.drawable.adv_warning_message_seletor_dialog_background));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(params);

		window.setWidth(Utils.dip2px(this, 200));
		window.setHeight(Utils.dip2px(this, 250));
		
		window.setContentView(view);
		window.setOutsideTouchable(true);
		window.setFocusable(true);
		return window;

	}

	private Handler learnResultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				ldig.setShows(false);
				ldig.dismiss();
				break;
			case 2:
				Utils.showToastContent(IRBrandStyleListActivity.this,
						Application.FAIL_TIP);
				break;
			case 3:
				// After 35000 ms the timeout toast appears only if the wait dialog is still
				// showing, meaning no learn result has closed it.
				new TimeOutThread(null, 35000) {
					@Override
					public void afterWait() {
						if (waitingIrLearnDialog.isVisible()) {
							Utils.showToastContent(
									IRBrandStyleListActivity.this,
									R.string.adv_ir_waiting_for_learn_timeout);
						}
						if (!isFinishing()) {
							waitingIrLearnDialog.dismiss();
						}
					}
				}.runIt();
				if (!isFinishing()) {
					waitingIrLearnDialog.show();
				}
				break;
			// Runs 2000 ms after case 6, so the success dialog stays visible briefly before the
			// test screen opens.
			case 4:
				learningSuccessDialog.dismiss();
				MatchBrandModelArray arr = (MatchBrandModelArray) msg.obj;
				if (arr != null && arr.getIrList() != null) {
					ArrayList<MatchBrandModel> list = arr.getIrList();
					ArrayList<BrandStyleOnly> bsoArr = new ArrayList<BrandStyleOnly>();
					for(MatchBrandModel l:list)
					{
					BrandStyleOnly bso = new BrandStyleOnly(l.getBrandName(), l.getModelName(), l.getChecked(), l.getMatchPercent());
					bsoArr.add(bso);
					}
					toIRApplyOnTestActivity(bsoArr, true);
				}
				break;
			case 5:
				
				waitingIrLearnDialog.dismiss();
				ldig.showic();
				ldig.setShows(true);
				ldig.show();
				
				break;
			case 6:
				learningSuccessDialog.show();
				
				break;
			case 7:
				Utils.showToastContent(IRBrandStyleListActivity.this,
						R.string.ir_matchingsuccess_none);
				break;
			case 8:
				Utils.showToastContent(IRBrandStyleListActivity.this,
						R.string.ir_matchingsuccess_fail);
				break;

			default:
				break;
			}
		}
	};
	@Override
	public void onIRLearnResult(final ZBIRLearnResultMessage message) {
		// Results for other devices, endpoints or sequence numbers are ignored. The sequence is
		// compared with hademonindex % 10000, for example 9999. getIrseqno must be numeric, or
		// parseInt throws.
		if (message.getIEEE().equals(ieee)
				&& message.getEP().equals(ep)
				&& Integer.parseInt(message.getIrseqno()) == hademonindex%10000) {
			new Thread(){
				@Override
				public void run() {
					// Order matters: 5 shows the learning dialog, 1 closes it once the cloud call
					// returns, then 6 and a delayed 4 show success and open the test screen. 7
					// means no match and 8 means failure.
					learnResultHandler.sendEmptyMessage(5);
					MatchBrandModelArray arr = API.BeginLearnIRToCloud(ieee,ep,hademonindex);
					learnResultHandler.sendEmptyMessage(1);
					if (arr != null && arr.getIrList() != null) {
						if(arr.getIrList().size()>0){
							learnResultHandler
								.sendEmptyMessage(6);
							Message msg = learnResultHandler
								.obtainMessage(4);
							msg.obj = arr;
							learnResultHandler.sendMessageDelayed(msg, 2000);
						} else {
							learnResultHandler
							.sendEmptyMessage(7);
						}
					} else {
						learnResultHandler.sendEmptyMessage(8);
					}
				}
			}.start();
		}
	}
	
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			
			case 3:
				Utils.showToastContent(IRBrandStyleListActivity.this,
						R.string.ir_file_get_data_poweron_data_fail);
				break;
			
			case 5:
				loadingDialog.hide();
				break;
			default:
				break;
			}
		}
	};
	
	private Handler hdler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			if (msg.arg1 != loadSeq) {
				return;
			}
			if (what == 1) {
				ArrayList<String> strList = (ArrayList<String>) msg.obj;
				if (strList != null) {
					irListCloud = strList;
					setListAdapter(irListCloud);
					if (strList.size() == 0) {
						Utils.showToastContent(IRBrandStyleListActivity.this,
								R.string.refresh_zero);
					}
				} else {
					Utils.showToastContent(IRBrandStyleListActivity.this,
							R.string.refresh_fail);
				}
				lLayoutProgress.setVisibility(View.INVISIBLE);
				
			}
			if (what == 2) {
				ArrayList<String> listforname= new ArrayList<String>();
				HashMap<String,String> mapforname = new HashMap<String, String>();
				// msg.obj is the same list as the field arr, so clearing and refilling it below
				// also reorders the list that ivmodeserch sends to CloudSerchMatchActivity.
				ArrayList<GetIRListByTypeResData> arr = (ArrayList<GetIRListByTypeResData>) msg.obj;
				HashMap<String, List<GetIRListByTypeResData>> map = new HashMap<String, List<GetIRListByTypeResData>>();
				for (GetIRListByTypeResData getIRListByTypeResData : arr) {
					if (map.get(getIRListByTypeResData.getRegion()) != null) {
						map.get(getIRListByTypeResData.getRegion()).add(getIRListByTypeResData);
					} else {
						ArrayList<GetIRListByTypeResData> s = new ArrayList<GetIRListByTypeResData>();
						s.add(getIRListByTypeResData);
						// Each region is keyed by the English brand name of its first item, then the region.
						// Regions are then ordered by that name, and items within a region keep
						// their server order.
						mapforname.put(getIRListByTypeResData.getEnbrandName() + "\u0000" + getIRListByTypeResData.getRegion(), getIRListByTypeResData.getRegion());
						map.put(getIRListByTypeResData.getRegion(), s);
					}
				}
				arr.clear();
				for(String key : mapforname.keySet()){
		            listforname.add(key);
		        }
				 Collections.sort(listforname,new Comparator<String>(){   

					@Override
					public int compare(String arg0, String arg1) {
						return arg0.compareTo(arg1);
					}   
				     }); 
				 for(int i=0; i<listforname.size(); i++){
						for(int j=0; j<map.get(mapforname.get(listforname.get(i))).size(); j++){
							arr.add(map.get(mapforname.get(listforname.get(i))).get(j));
						}
					}
				setAreaListAdapter(arr);
			}
			if (what == 3) {
				Utils.showToastContent(IRBrandStyleListActivity.this,
						Application.FAIL_TIP);
			}
			if (what == 4) {
				Utils.showToastContent(IRBrandStyleListActivity.this,
						R.string.ir_brand_list_none);
				
			}
			if (what == 5) {
				sortListView.onRefreshComplete();
				waitingDialog.dismiss();
			}
		}

	};

	@Override
	public void onRefresh() {
	
	getIRList(hademonindex);
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		
	
		// Clears the type-2 list at once so entries from the previous type do not stay visible
		// while the new list loads.
		setAreaListAdapter(new ArrayList<GetIRListByTypeResData>());
		
		hademonindex=getHaDaemonIndexByPosition(pos);
		// Same encoding as in onCreate: position 1 gives 29999, and position 2 gives 0, which
		// becomes 9999 and so type 0.
		hademonindex = hademonindex == -1 ? hademonindex : hademonindex + 9999;
		 
	getIRList(hademonindex);
	ivType.setImageResource(AdvIRTypeSelectedAdapter.iconIdsw[pos]);
	tvName.setText(AdvIRTypeSelectedAdapter.titles[pos]);
	popWin.dismiss();
	
	}
	
	/**
	 * Maps a popup position to the base daemon index before the +9999 offset. Positions outside
	 * 0-4 give -1.
	 */
	public int getHaDaemonIndexByPosition(int position) {
		int daemonIndex = -1;
		switch (position) {
		case 0:
			daemonIndex = 10000;
			break;
		case 1:
			daemonIndex = 20000;
			break;
		case 2:
			daemonIndex = 0;
			break;
		case 3:
			daemonIndex = 30000;
			break;
		case 4:
			daemonIndex = 40000;
			break;

		default:
			break;
		}
		return daemonIndex;
	}
}
