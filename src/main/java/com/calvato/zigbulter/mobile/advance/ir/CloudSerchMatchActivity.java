/*
 * Shows a searchable, letter-grouped list of IR device brands passed in through the launching
 * intent, and opens IRApplyOnTestActivity with the models of the brand the user taps. onCreate
 * turns each brand record into a "name<>english name<>first char" string, then initViews,
 * setListAdapter and filterData must run in that order: the list view and waiting dialog must
 * exist before SourceDateList is built, and filterData reads SourceDateList. Typing in the
 * clear-edit box updates filiterStr and reruns filterData. A tap shows the waiting dialog and runs
 * GetModelListTask on the thread pool; its onPostExecute dismisses the dialog and starts the next
 * screen.
 */
package com.calvato.zigbulter.mobile.advance.ir;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.AdvIRTypeSelectedAdapter;
import com.calvato.zigbulter.mobile.adapter.IrSearchAdapter;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.component.ClearEditText;
import com.calvato.zigbulter.mobile.component.CustomTextView;
import com.calvato.zigbulter.mobile.component.SideBar;
import com.calvato.zigbulter.mobile.model.SortModel;
import com.calvato.zigbulter.mobile.task.LoadingDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.CharacterParser;
import com.calvato.zigbulter.mobile.utils.PinyinComparator;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("DefaultLocale")
public class CloudSerchMatchActivity extends AdvBaseActivity  implements android.view.View.OnClickListener,View.OnTouchListener {

	//品牌list显示的listView
	private ListView sortListView;
	/**
	 * Public static, so any class can reach it; it is not assigned in this activity.
	 */
	public static CustomTextView tvName = null;
	private SideBar sideBar;
	private TextView dialog;
	private ImageView ivmodeserch;
	private IrSearchAdapter adapter =null;
	/**
	 * Public static like tvName and also not assigned here.
	 */
	public  static AdvIRTypeSelectedAdapter  adviradapter =null;
	
	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser;
	
	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparator pinyinComparator;
	
	/**
	 * Fixed pool of five threads that runs GetModelListTask, so several brand taps can fetch at
	 * the same time; shut down in onDestroy.
	 */
	private ExecutorService execService = null;
	private int irtype;
	public static ImageView imgBack = null;
	/**
	 * Model list that message 2 of MsgHandler forwards to the test screen, together with st.
	 */
	ArrayList<BrandStyleOnly> bsl= null;
	private com.calvato.zigbulter.common.func.model.Status st = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sort_find_text_listview3);
		execService = Executors.newFixedThreadPool(5);		
		brand = (TextView) findViewById(R.id.brand);
		branddivider = (TextView) findViewById(R.id.branddivider);
		
		Intent intent = getIntent();

		ieee = intent.getStringExtra("ieee");
		ep = intent.getStringExtra("ep");
		irtype = intent.getIntExtra("irtype", 0);
		// Unchecked cast of the serialized brand list; when it is absent, strList stays empty and
		// the list shows nothing.
		arr = (ArrayList)intent.getSerializableExtra("arr");  
		strList = new ArrayList<String>(); 
		 if(arr!=null && arr.size()>0){
	    	  for(GetIRListByTypeResData gc:arr){
	    		  // Each entry keeps three fields joined by "<>"; filledData reads the third as
	    		  // the index letter and onItemClick reads the first as the brand to query.
	    		  strList.add(gc.getBrandName()+ "<>" + gc.getEnbrandName() + "<>" + gc.getFirstchar());
	    	  }
	      }

		imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(this);


		//实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();

		mClearEditText = (ClearEditText) findViewById(R.id.mClearEditText);
        brand = (TextView) findViewById(R.id.brand);
        branddivider = (TextView) findViewById(R.id.branddivider);

		// initViews must run before setListAdapter, which calls setAdapter on the list view that
		// initViews looks up.
		initViews();
		setListAdapter(strList);
		// filiterStr is still "" here, so this shows the full list and makes both header views
		// visible.
		filterData();
	}

	private void initViews()
	{
		wd = new WaitingDialog(this, false);
		//实例化汉字转拼音类
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sortListView = (ListView)findViewById(R.id.country_lvcountry);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				// Reads from the adapter currently set, so positions refer to the filtered list,
				// not to SourceDateList.
				SortModel d = (SortModel)adapter.getItem(position);
				String[] bt = d.getName().split("<>");
				String brand = bt[0];
				// Dismissed again in GetModelListTask.onPostExecute.
				wd.show();	
				
				new GetModelListTask(irtype,brand).executeOnExecutor(execService,new String[0]);

			}
		});
	}
	
	public void toIRApplyOnTestActivity(ArrayList<BrandStyleOnly> bsoArr,boolean isirmatch)
	{
		  Gson g = new Gson();
		  // The models are wrapped in BrandStyleOnlyArray and sent as one JSON string, so the
		  // receiving screen must parse the same wrapper shape.
		  String str = g.toJson(new BrandStyleOnlyArray(bsoArr));
		  Intent intent = new Intent(this,IRApplyOnTestActivity.class);
		  intent.putExtra("brandtypelist", str);
		  intent.putExtra("irtype", irtype);
		  intent.putExtra("isirmatch", isirmatch);//猜试
		  intent.putExtra("ieee", ieee);
		  intent.putExtra("ep", ep);
		  startActivity(intent);
	}
    /**
     * Does nothing when strlist is null, which also means no text watcher gets attached.
     */
    public synchronized void setListAdapter(ArrayList<String> strlist)  {
		if(strlist!=null){
			
			String[] strings = new String[strlist.size()];
			for(int i =0;i<strlist.size();i++){
				strings[i] = strlist.get(i);
			}
			
			// The entries are passed through Utils.toJustOneStringArray before they are turned
			// into list rows.
			strings = Utils.toJustOneStringArray(strings);
			SourceDateList = filledData(strings);
			adapter = new IrSearchAdapter(this, SourceDateList,"");
			sortListView.setAdapter(adapter);
			//根据输入框输入值的改变来过滤搜索
			mClearEditText.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					filiterStr = s.toString();
					filterData();
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		}


		
	}
	


	/**
	 * 为ListView填充数据
	 * @return
	 */
	private List<SortModel> filledData(String[] date){
		List<SortModel> mSortList = new ArrayList<SortModel>();
		
		for(int i=0; i<date.length; i++){
			SortModel sortModel = new SortModel();
			sortModel.setName(date[i]);
			// Limit -1 keeps empty trailing fields, so "a<>b<>" yields an empty third field rather
			// than a shorter array; each entry needs at least two "<>" separators.
			String sortString = date[i].split("<>", -1)[2].toUpperCase();

			// 正则表达式，判断首字母是否是英文字母
			if(sortString.matches("[A-Z]")){
				sortModel.setSortLetters(sortString.toUpperCase());
			}else{
				sortModel.setSortLetters("#");
			}
			
			mSortList.add(sortModel);
		}
		return mSortList;
		
	}
	
	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 */
	private void filterData(){
		List<SortModel> filterDateList = new ArrayList<SortModel>();
		
		// An empty filter resets the view to the full source list, and the empty string is passed
		// to the adapter.
		if(TextUtils.isEmpty(filiterStr)){
			brand.setVisibility(View.VISIBLE);
			branddivider.setVisibility(View.VISIBLE);
			filterDateList = SourceDateList;
			adapter = new IrSearchAdapter(this, filterDateList,filiterStr);
			sortListView.setAdapter(adapter);
		}
		else{
			filterDateList.clear();
			for(SortModel sortModel : SourceDateList){
				String name = sortModel.getName();
				
				// The name holds all three "<>" fields, so a case-insensitive substring hit on the
				// English name also matches; the second test lets pinyin typed for a Chinese name
				// match by prefix.
				if(name.toLowerCase().indexOf(filiterStr.toString().toLowerCase()) != -1 || 
						characterParser.getSelling(name).toLowerCase().startsWith(filiterStr.toString().toLowerCase())){
					filterDateList.add(sortModel);
				}
			}
			if(filterDateList.size()>0)
			{
				brand.setVisibility(View.VISIBLE);
				branddivider.setVisibility(View.VISIBLE);
				adapter = new IrSearchAdapter(this, filterDateList,filiterStr);
				sortListView.setAdapter(adapter);
			}
			//没有找到 那么就清空列表
			else if(SourceDateList.size()>0){
				adapter = new IrSearchAdapter(this, filterDateList,"");
				sortListView.setAdapter(adapter);			
				brand.setVisibility(View.INVISIBLE);
				branddivider.setVisibility(View.INVISIBLE);
				
			}
			else{
				// No brands at all: the old adapter stays and the headers stay visible.
				brand.setVisibility(View.VISIBLE);
				branddivider.setVisibility(View.VISIBLE);
			}

		}


	}
	
		/**
		 * Current search text, kept in step by the TextWatcher in setListAdapter.
		 */
		private String filiterStr = "";
		LinearLayout lLayoutIrIcon = null;
		public PopupWindow popWin = null;
		
		// 品牌列表
		private ArrayList<GetIRListByTypeResData> arrby = null;	
		private boolean isUseLater = false;
		private WaitingDialog wd = null;
		private LinearLayout lLayoutProgress = null;
		private String ieee = "";
		private String ep = "";
		private ClearEditText mClearEditText;
		private TextView brand;
		private TextView branddivider;
		private ArrayAdapter<String> tvadapter = null;
		private ArrayList<String> irListLocal = null;
		private ArrayList<String> irListCloud = null;
		private ArrayList<String> strList = null;
		
		private boolean isContinue = true;
		private int progress;
		private LoadingDialog loadingDialog = null;
		private int page = -1;
			
		
		private ArrayList<GetIRListByTypeResData> arr = null;
		private Handler msgHandler = new MsgHandler(this);
		/**
		 * Every brand row built by filledData; filterData only reads it and never changes it.
		 */
		private List<SortModel> SourceDateList;
		private final static class MsgHandler extends Handler
		{
			/**
			 * A weak reference, so queued messages do not keep a finished activity in memory;
			 * messages that arrive after it is collected are dropped.
			 */
			private final WeakReference<CloudSerchMatchActivity> mActivity;

			public MsgHandler(CloudSerchMatchActivity activity)
			{
				mActivity = new WeakReference<CloudSerchMatchActivity>(activity);
			}

			@Override
			public void handleMessage(Message msg)
			{
				if (mActivity != null)
				{
					CloudSerchMatchActivity activity = mActivity.get();
					if (activity != null)
					{
						switch (msg.what)
						{
						case 5:
						{
							// Assumes loadingDialog was created, which onCreate does not do.
							activity.loadingDialog.hide();
							break;
						}
						case 3:
						{
							Utils.showToastContent(activity, R.string.ir_file_get_data_poweron_data_fail);
							break;
						}
						case 1:
						{
							Utils.showToastContent(activity, R.string.ir_file_get_stylelist_none);
							break;
						}
						case 2:
						{
							activity.wd.dismiss();
							// Navigates only when models were loaded and st reports status 0;
							// otherwise it just closes the waiting dialog.
							if(activity.bsl!= null && activity.bsl.size()>0 && activity.st!=null && activity.st.getStatus()==0)
							{
								 activity.toIRApplyOnTestActivity(activity.bsl, false);
							}
							break;
						}

						}
					}

				}
			}
		}


		@Override
		public void onBackPressed()
		{
			// Back and the back icon both just finish the activity.
			doFinishThing();
		}

		public boolean isUseLater()
		{
			return isUseLater;
		}


		public void doFinishThing()
		{ 
			finish();
		}
		
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.imgBack) {
				this.finish();
			}
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Returning false leaves every touch event to the view's normal handling.
			return false;
		}

		@Override
		protected void onDestroy() {
			if (execService != null) {
				// shutdown lets running fetches finish but accepts no new tasks.
				execService.shutdown();
			}
			// Clears the static reference so the view does not outlive this activity.
			imgBack = null;
			super.onDestroy();
		}
		
		private class GetModelListTask extends AsyncTask<String, String, ArrayList<IRPowerOnData>>
		{
			/**
			 * Copied from the activity when the task is created, so one task always queries the
			 * device type it started with.
			 */
			private int irtype = 0;
			private String brandName = "";
			public GetModelListTask(int irtype,String brandName)
			{
				this.irtype = irtype;
				this.brandName = brandName;	
			
			}
			
			@Override
			protected void onPostExecute(ArrayList<IRPowerOnData> arr)
			{
				wd.dismiss();
				// A null result means a page request failed, and the user gets no toast for it.
				if(arr != null)
				{
					
					if(arr.size()==0)
					{
						Utils.showToastContent(CloudSerchMatchActivity.this, R.string.ir_file_get_stylelist_none);
						return;
					}
					ArrayList<BrandStyleOnly> bsoArr = new ArrayList<BrandStyleOnly>();
					for(IRPowerOnData l : arr){
						// Every model is marked with a fixed "100%" match value and the tapped
						// brand name.
						bsoArr.add(new BrandStyleOnly(brandName, l.getModelName(),l.getCheck(),"100%"));
					}
					
					// Passes false as isirmatch, the same flag message 2 uses.
					toIRApplyOnTestActivity(bsoArr, false);
					
				}

			}

			@Override
			protected ArrayList<IRPowerOnData> doInBackground(String... arg0)
			{
				ArrayList<IRPowerOnData> ircd, tempircd;
				ircd = null;
				tempircd = new ArrayList<IRPowerOnData>();
				// Pages start at 1: page is incremented before the first request.
				int page = 0;
				int pageSize = 20;

				// 逐页获取，直到某页不足pageSize
				while (true)
				{
					page++;					
					ircd = API.GetIRPowerOnData(page, pageSize, irtype, brandName);

					// One failed page throws away every page already collected.
					if (ircd == null)
					{
						tempircd = null;
						return tempircd;
						
					}
					tempircd.addAll(ircd);
					// Stops on the first short page: 45 models take requests of 20, 20 and 5 and
					// return 45, while exactly 40 needs a third request that returns 0 items.
					if(ircd.size()<pageSize)
					{
						//回主线程toIRApplyOnTestActivity
						return tempircd;
					}
				}

			}
		}
		

		
	}
