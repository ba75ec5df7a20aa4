/*
 * Lists cloud photos for one device and one day in a ListView. initData turns a date string into a
 * whole-day range and resets the row offset; loadData then queries API.getPhotoList in a
 * background task and fills or refreshes the PhotoAdapter on the UI thread. The first load, for
 * today, starts from the constructor. Tapping a photo opens PhotoDetailActivity with that photo's
 * resource name.
 */
package com.calvato.zigbulter.mobile.advance.video;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.cloud.GetPhotoModel;
import com.calvato.zigbulter.common.func.model.cloud.PhotoInfo;
import com.calvato.zigbulter.common.func.model.cloud.PhotoInfoBack;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.video.photo.PhotoDetailActivity;
import com.calvato.zigbulter.mobile.advance.video.photo.PicHolder;
import com.calvato.zigbulter.mobile.advance.video.photo.adapter.PhotoAdapter;
import com.calvato.zigbulter.mobile.advance.video.photo.utils.PhotoUtils;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;

import java.util.ArrayList;
import java.util.Date;

public class RecordPicView extends LinearLayout implements EventHandler,PhotoAdapter.OnPhotoItemClick {
    private String startTime;//拼接yyyy-MM-dd 00:00:00
    private String endTime; //拼接yyyy-MM-dd 23:59:59
    /**
     * Rows requested per query.
     */
    private static final int PAGE_SIZE = 30;
    /**
     * Start row sent with each query; initData resets it to 0, which also tells onPostExecute to
     * replace the list rather than append to it.
     */
    private int pageIndex = 0;
    private ListView lvPhoto;
    private PhotoAdapter photoAdapter;
    private PhotoInfoBack photoInfoBack;
    private String devUuid="";
    /**
     * Cleared for 500 ms after a photo tap so repeated taps do not open several detail screens.
     */
    private boolean canClick=true;
    public RecordPicView(Context context,String devUuid) {
        super(context);
        this.devUuid=devUuid;
        initView(context);
        // Today's date in PhotoUtils.sdymd format starts the first load, so the view shows photos
        // before any date is picked.
        initData(PhotoUtils.sdymd.format(new Date()));
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.record_pic, this, true);
        lvPhoto = (ListView) findViewById(R.id.lvPhoto);
    }

    private void setListener() {
        EventManager.getInstance().addHandler(this);
    }

    public void initData(String date) {
        // A date string D becomes the range D 00:00:00 to D 23:59:59, covering the whole day.
        startTime = date + " 00:00:00";
        endTime = date + " 23:59:59";
        pageIndex=0;
        loadData();
    }

    private void loadData() {
        new AsyncTask<String, Void, String>() {

            @Override
            protected String doInBackground(String... params) {
                GetPhotoModel model = new GetPhotoModel();
                model.setHouseieee1(Application.HouseIEEE);
                model.setDeviceuuid(devUuid);
                // Only jpg resources are requested.
                model.setRestype("jpg");
                model.setStarttime(startTime);
                model.setEndtime(endTime);
                model.setStartRow(pageIndex);
                model.setPageSize(PAGE_SIZE);
                Log.e("请求的时间范围==>", startTime + "~~~" + endTime);
                Log.e("请求的pageIndex==>", pageIndex + "");
                // The reply is stored in the photoInfoBack field, which onPostExecute reads on the
                // UI thread.
                photoInfoBack = API.getPhotoList(model);
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                // A failed or empty reply leaves the list unchanged, so picking a day with no
                // result still shows the previous day's photos.
                if (null == photoInfoBack || null == photoInfoBack.getInfo()) {
                    return;
                }
                if (null == photoAdapter) {
                    // The first successful reply creates the adapter and registers this view for
                    // photo taps; later replies reuse it.
                    photoAdapter = new PhotoAdapter(getContext(), photoInfoBack.getInfo());
                    photoAdapter.setListener(RecordPicView.this);
                    lvPhoto.setAdapter(photoAdapter);
                } else {
                    ArrayList<PhotoInfo> data = photoAdapter.getData();
                    // 第一页时替换旧日期的数据
                    if (pageIndex == 0) {
                        data.clear();
                    }
                    data.addAll(photoInfoBack.getInfo());
                    photoAdapter.setData(data);
                }
            }
        }.execute("");
    }

    public void destory() {
        // Called from RecordActivity.onBackPressed; removes this view from EventManager's
        // handlers.
        EventManager.getInstance().removeHandler(this);
    }

    @Override
    public void handleMessage(EventMessage message) {

    }
	@Override
	public void onPhotoClick(View v, PicHolder picHolder) {
		// Example: two taps 200 ms apart open one detail screen, because the second finds canClick
		// false; a Runnable posted on the list view restores the flag.
		if(picHolder!=null&&canClick){
			canClick=false;
			Intent intent=new Intent(getContext(),PhotoDetailActivity.class);
			// The detail screen gets only the photo's resname.
			intent.putExtra("resname", picHolder.info.getResname());
			getContext().startActivity(intent);
			lvPhoto.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					canClick=true;
				}
			}, 500);
		}
		
	}
}
