/*
 * Shows a device's cloud photos as a list, paged 30 at a time within a time window, with pull-down
 * to restart and pull-up to load more. Each load runs in an AsyncTask that stores its response in
 * photoInfoBack; the first response creates the adapter and later ones are appended. Before each
 * pull-up load, the previous response decides between the next page and moving the window back one
 * day at page 0. Tapping a photo opens PhotoDetailActivity, and an event handler registered at
 * setup removes rows whose resource name matches a deletion message.
 */
package com.calvato.zigbulter.mobile.advance.video.photo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.cloud.GetPhotoModel;
import com.calvato.zigbulter.common.func.model.cloud.PhotoInfo;
import com.calvato.zigbulter.common.func.model.cloud.PhotoInfoBack;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.video.photo.adapter.PhotoAdapter;
import com.calvato.zigbulter.mobile.advance.video.photo.utils.PhotoUtils;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.PullToRefreshView;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;

import java.util.ArrayList;
import java.util.Date;

/**
 * 我的图片
 *
 */
public class MyPhotoActivity extends BaseActivity implements PhotoAdapter.OnPhotoItemClick,View.OnClickListener,PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,EventHandler {
	
	private static final short HEAD_REFRESH = 0,FOOT_REFRESH = 1;  // 0 down 1 up
	private static final int PAGE_SIZE = 30;
	
	private ListView lvPhoto;
	private PhotoAdapter photoAdapter;
	private PhotoInfoBack photoInfoBack;
	/**
	 * Records which gesture started the current load so onPostExecute ends the matching animation;
	 * the initial -1 ends neither.
	 */
	private short opType = -1;
	
	private PullToRefreshView pullRefresh;  // 下拉刷新、加载更多控件

	private int pageIndex = 0;  // 默认从第0页开始
	private String devUuid = "";
	/**
	 * startTime and endTime bound the query; initData and pull-down set them from a fixed start to
	 * the end of today, and getTime narrows them to one earlier day.
	 */
	private String startTime;
	private String endTime;  // 默认从当前时日期开始
	/**
	 * Guards against quick double taps opening two detail screens.
	 */
	private boolean canClick = true;
		
	/**
	 * img, mInfo and mParent drive the zoom-back animation in onClick.
	 */
	private PhotoView img;
	private Info mInfo;
	private View mParent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_photo);
		initUI();
		setListener();
		initData();
	}

	private void initUI(){
		((HeadView)findViewById(R.id.head)).setTitle(R.string.my_photo);
		lvPhoto = (ListView) findViewById(R.id.lvPhoto);
		img = (PhotoView) findViewById(R.id.img);
		img.setAnimaDuring(200);
		mParent = findViewById(R.id.parent);
		pullRefresh = (PullToRefreshView) findViewById(R.id.pullRefresh);
	}
	
	private void setListener() {
		img.setOnClickListener(this);
		pullRefresh.setOnHeaderRefreshListener(this);
		pullRefresh.setOnFooterRefreshListener(this);
		EventManager.getInstance().addHandler(this);
	}
			
	private void initData() {
		devUuid  = getIntent().getStringExtra("devUuid");
		Date d = new Date();
		startTime = "2016-01-01 00:00:00";
		// Today's date in PhotoUtils.sdymd format with the last second of the day appended.
		endTime = PhotoUtils.sdymd.format(d)+" 23:59:59";
		pageIndex = 0;
		loadData();
	}
	
	private void loadData() {
		new AsyncTask<String, Void, String>() {

			@Override
			protected String doInBackground(String... params) {
				// Reads the fields as they are when the task runs; with PAGE_SIZE 30, pageIndex 2
				// asks for jpg rows 60 to 89.
				GetPhotoModel model = new GetPhotoModel();
				model.setHouseieee1(Application.HouseIEEE);
				model.setDeviceuuid(devUuid);
				model.setRestype("jpg");
				model.setStarttime(startTime);
				model.setEndtime(endTime);
				// The start row is the first row of page pageIndex.
				model.setStartRow(pageIndex * PAGE_SIZE);
				model.setPageSize(PAGE_SIZE);
				Log.e("请求的时间范围==>", startTime+"~~~"+endTime);
				Log.e("请求的pageIndex==>", pageIndex+"");
				// Stored in a field rather than returned so onFooterRefresh can inspect the last
				// page before asking for the next.
				photoInfoBack = API.getPhotoList(model);
				return null;
			}
			
			@Override
			protected void onPostExecute(String result) {
				// A null response or null info list changes nothing, including the refresh state.
				if (photoInfoBack != null && photoInfoBack.getInfo() != null) {
					if (photoAdapter == null) {
						photoAdapter = new PhotoAdapter(MyPhotoActivity.this,photoInfoBack.getInfo());
						photoAdapter.setListener(MyPhotoActivity.this);
						lvPhoto.setAdapter(photoAdapter);
					}else {
						// Later pages are appended to the adapter's list; pull-down clears it
						// first, so a fresh first page replaces the old rows.
						ArrayList<PhotoInfo> data = photoAdapter.getData();
						data.addAll(photoInfoBack.getInfo());
						photoAdapter.setData(data);
					}
					if(opType == HEAD_REFRESH){//下拉刷新完成
						pullRefresh.onHeaderRefreshComplete();
					}else if(FOOT_REFRESH == opType){//上拉加载更多完成
						pullRefresh.onFooterRefreshComplete();
					}
				}
			}
		}.execute("");
	}

	/**查询返回列表，如果当天还有数据则pageIndex++ 否则时间日期需要向前面推一天**/
	private void calLoadSizeorDate(PhotoInfoBack infoBack) {
		// A full page of 30 means more may exist, so pageIndex advances; a short page, e.g. 12
		// rows, moves the window back one day.
		if (infoBack !=null && infoBack.getInfo()!=null) {
			ArrayList<PhotoInfo> info = infoBack.getInfo();
			if (info.size() < PAGE_SIZE) {
				//当天数据不够一页 说明没有分页了
				getTime(-1);
			}else {
				//当天的数据充足一页  则分页加载专辑
				pageIndex += 1 ;
			}
		}
	}
	/**向前面推一天**/
	private void getTime(int day) {
		// Takes the date part of startTime, gets the date one day earlier from
		// PhotoUtils.getDateString with a fixed -1, and makes it a whole-day window at page 0.
		Log.e("当天没有更多数据了==>", "当天日期是-->"+startTime.split(" ")[0]);
		String dstr = PhotoUtils.getDateString(startTime.split(" ")[0], -1);
		startTime = dstr + " 00:00:00";
		endTime = dstr + " 23:59:59";
		pageIndex = 0;
	}
	
	@Override
	public void onPhotoClick(View view, PicHolder picHolder) {
		if (picHolder != null) {
			// The flag is reset 500 ms later through the list view's queue, so taps within that
			// time are ignored.
			if (canClick) {
				canClick = false;
				Intent intent = new Intent(this, PhotoDetailActivity.class);
				intent.putExtra("resname", picHolder.info.getResname());
				startActivity(intent);
				lvPhoto.postDelayed(new Runnable() {
					public void run() {
						canClick = true;
					};
				}, 500);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img:
			// Animates the image back to mInfo, then hides its container when the animation ends.
			img.animaTo(mInfo, new Runnable() {
                @Override
                public void run() {
                    mParent.setVisibility(View.GONE);
                }
            });
			break;
		default:
			break;
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pull-down clears the rows, then reloads from the initial window at page 0.
		this.opType = HEAD_REFRESH;
		if (photoAdapter!=null) 
			photoAdapter.clear();
		Date d = new Date();
		startTime = "2016-01-01 00:00:00";
		endTime = PhotoUtils.sdymd.format(d)+" 23:59:59";
		pageIndex = 0;
		loadData();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		this.opType = FOOT_REFRESH;
		// Must run before loadData, since it uses the previous response to choose the next page or
		// day.
		calLoadSizeorDate(photoInfoBack);
		loadData();
	}
	
	@Override
	public void onBackPressed() {		
		super.onBackPressed();
		// The event handler is unregistered only when leaving via back.
		EventManager.getInstance().removeHandler(this);
	}

	@Override
	public void handleMessage(EventMessage message) {
		// 120: 照片已被删除
		if (120 == message.what) {
			String resname = message.getString("resname");
			if (photoAdapter!=null) {
				ArrayList<PhotoInfo> data = photoAdapter.getData();
				// Stepping i back after a removal rechecks the item that slid into that index, so
				// every row with that name is removed.
				for (int i = 0; i < data.size(); i++) {
					if (data.get(i).getResname().equals(resname)) {
						data.remove(i);
						photoAdapter.setData(data);
						i--;
					}
				}
			}
		}
	}
}
