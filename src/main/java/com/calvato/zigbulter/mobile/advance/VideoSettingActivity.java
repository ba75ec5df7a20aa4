/*
 * Runs the IP camera list screen: it loads and refreshes the list, toggles the global camera and
 * camera-sound switches, searches for cameras, opens the add screen, shows details on tap and
 * deletes on long press. onRefresh fetches on a worker thread, stores the list in
 * Application.OnlineCameras and posts to programHandler. Message 1 installs the list in the
 * adapter and in camerals, message 3 shows the waiting dialog, and messages 4 and 5 hide it with a
 * failure toast. A two-second lock in cameralBtnEnable, released by delayHandler, blocks repeated
 * item taps and the back action.
 */
package com.calvato.zigbulter.mobile.advance;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.DevicesFragment;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.adapter.VideoListAdapter;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.dragsort.DragSortListView;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SharedPreferencesUtils;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.VideoUtils;

import java.util.ArrayList;

public class VideoSettingActivity extends AdvBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,View.OnTouchListener,AdapterView.OnItemLongClickListener
{
    private DragSortListView lvVideo;
    private VideoListAdapter adapter;
    private LinearLayout lyEnableCameral = null;
    private LinearLayout lyEnableCameralSound;
    private TextView tvEnableCameral;
    private TextView tvEnableCameralSound;
    private ImageView ivAddIcon;
    private TextView tvRefresh;
    private TextView tvSearch;
    private View AddView;
    private String enableCameral;
    private String disableCameral;
    /**
     * Stays true until the first successful fetch. The first load calls ZbGetIPCameraInfo with
     * true and a looser failure check; later loads call it with false.
     */
    private boolean isFirstLoad = true;
    WaitingDialog wd = null;
    ArrayList<IpCameralInfo> infos = new ArrayList<IpCameralInfo>();
    
    /**
     * Runs on the main thread; the worker threads in onRefresh only send messages to it.
     */
    private Handler programHandler = new Handler(){
    	public void handleMessage(android.os.Message msg) {
    		super.handleMessage(msg);
    		switch(msg.what){
    		case 1:
    			// Message 1's obj is always the list built in onRefresh. On a first load, that
    			// list itself can be null; in that case the dialog is hidden and the old adapter
    			// stays in place.
    			infos = (ArrayList<IpCameralInfo>) msg.obj;
    			if (infos == null) {
					wd.hide();
					return;
				}
    			// camerals and the adapter share the same list, so item positions in onItemClick
    			// and onItemLongClick index the rows that are shown.
    			camerals = infos;
    			adapter = new VideoListAdapter(VideoSettingActivity.this, infos);
    			lvVideo.setAdapter(adapter);
    			wd.hide();
    			break;
    		case 3:
    			//搜索进度显示
    			wd.show();
    			break;
    		case 4:
    			//首次加载失败显示
    			wd.hide();
    			Utils.showToastContent(VideoSettingActivity.this, Application.FAIL_TIP);
    			break;
    		case 5:
    			//刷新失败显示
    			wd.hide();
    			Utils.showToastContent(VideoSettingActivity.this, Application.FAIL_TIP);
    			break;
    		}
    	}
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adv_video);
        // Created before onStart triggers the first refresh, so handler cases that call wd never
        // see null.
        wd = new WaitingDialog(this);
        lvVideo = (DragSortListView) findViewById(R.id.videoList);
        lvVideo.setDividerHeight(0);
        lvVideo.setOnItemClickListener(this);
        lvVideo.setOnItemLongClickListener(this);
        lyEnableCameral = (LinearLayout) findViewById(R.id.lyEnableIpCameral);
        lyEnableCameral.setOnClickListener(this);
        lyEnableCameralSound = (LinearLayout)findViewById(R.id.lyEnableIpCameralSound);
        lyEnableCameralSound.setOnClickListener(this);
        tvEnableCameral = (TextView) findViewById(R.id.tvEnableIpCameral);
        tvEnableCameralSound = (TextView)findViewById(R.id.tvEnableIpCameralSound);
        // The add icon is inflated on its own and placed as the header's right view; its click
        // goes to the imgAddIcon case in onClick.
        AddView = LayoutInflater.from(this).inflate(R.layout.video_add_icon, null);
        ivAddIcon = (ImageView) AddView.findViewById(R.id.imgAddIcon);
        ivAddIcon.setOnClickListener(this);
        tvRefresh = (TextView) findViewById(R.id.tvRefresh);
        tvRefresh.setOnClickListener(this);
        tvRefresh.setOnTouchListener(this);
        tvSearch = (TextView) findViewById(R.id.tvSearch);
        tvSearch.setOnClickListener(this);
        tvSearch.setOnTouchListener(this);
        
        enableCameral = VLCApplication.getAppContext().getString(R.string.video_enable);
        disableCameral = VLCApplication.getAppContext().getString(R.string.video_disable);
        // State styling pairs teal text with speed_first_bg for on, and grey text with
        // qulitify_first for off. onClick uses the same pairs.
        if (Application.enableIpCameral) {
            tvEnableCameral.setTextColor(0xff18b3b7);
            tvEnableCameral.setText(enableCameral);
            tvEnableCameral.setBackgroundResource(R.drawable.speed_first_bg);
        }else{
            tvEnableCameral.setTextColor(0xff919191);
            tvEnableCameral.setText(disableCameral);
            tvEnableCameral.setBackgroundResource(R.drawable.qulitify_first);
        }
        if(VideoUtils.isEnableAllSound())
        {
            tvEnableCameralSound.setTextColor(0xff18b3b7);
            tvEnableCameralSound.setText(enableCameral);
            tvEnableCameralSound.setBackgroundResource(R.drawable.speed_first_bg);
        }else{
            tvEnableCameralSound.setTextColor(0xff919191);
            tvEnableCameralSound.setText(disableCameral);
            tvEnableCameralSound.setBackgroundResource(R.drawable.qulitify_first);
        }
        
        HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
        hvHead.hideLeftView();
        hvHead.setRightView(AddView);
        hvHead.setOnBackListener(new HeadView.OnBackListener()
        {
            @Override
            public void onBack()
            {
            	// Back is ignored while the tap lock is held, which is the two seconds after a
            	// list item is tapped.
            	if(cameralBtnEnable){
            		finish();
            	}
            }
        });
    }
    
    @Override
    protected void onStart() {
   	 // Runs every time the screen becomes visible, including on return from the add and details
   	 // screens, so the list reloads each time.
   	 onRefresh();
   	 super.onStart();
    }
    
    private void onRefresh() {
   	 // Each call starts a new thread, so overlapping calls can each post message 1, and the one
   	 // handled last decides the shown list.
   	 new Thread() { 
            @Override
            public void run()
            {
                if(isFirstLoad)
                {
               	 //获取摄像头信息
               	 IpCameralInfoArray array = API.ZbGetIPCameraInfo(-2, true);
               	 // A first load fails only on a null array. A null list inside the array is sent
               	 // on as message 1 and handled there.
               	 if (array == null) {
						programHandler.sendEmptyMessage(4);
					}else {
						ArrayList<IpCameralInfo> camerals = array.getIpCameralInfoDatas();
						Application.OnlineCameras = camerals;
						Message msg = programHandler.obtainMessage();
						msg.obj = camerals;
						msg.what = 1;
						programHandler.sendMessage(msg);
						// Cleared only after success, so a failed first load is retried with the
						// first-load arguments on the next refresh.
						isFirstLoad = false;
					}
                }else{
               	 IpCameralInfoArray array = API.ZbGetIPCameraInfo(-2, false);
               	 // Later refreshes fail on a null array, a null list or an error code of -1, and
               	 // each of these posts message 5.
               	 if (array == null || array.getIpCameralInfoDatas() == null || array.getErrorCode() == -1) {
						programHandler.sendEmptyMessage(5);
               	 }else {
               		 ArrayList<IpCameralInfo> camerals = array.getIpCameralInfoDatas();
						Application.OnlineCameras = camerals;
						Message msg = programHandler.obtainMessage();
						msg.obj = camerals;
						msg.what = 1;
						programHandler.sendMessage(msg);
					}
                }
            };
        }.start();
   }


    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.lyEnableIpCameral:
                if (Application.enableIpCameral)
                {
                    Application.enableIpCameral = false;
                    tvEnableCameral.setTextColor(0xff919191);
                    tvEnableCameral.setText(disableCameral);
                    tvEnableCameral.setBackgroundResource(R.drawable.qulitify_first);
                    // The preview is touched only when DevicesFragment holds a non-empty camera
                    // array. Disabling pauses the previews and hides its scroll layout, and
                    // enabling shows the layout again.
                    if (DevicesFragment.camerals != null&&DevicesFragment.camerals.length>0)
                    {
                        DevicesFragment.pauseCameral(true);//禁用时关闭预览
                        DevicesFragment.scrollLayout.setVisibility(View.GONE);
                    }
                }else{
                    Application.enableIpCameral = true;
                    tvEnableCameral.setTextColor(0xff18b3b7);
                    tvEnableCameral.setText(enableCameral);
                    tvEnableCameral.setBackgroundResource(R.drawable.speed_first_bg);
                    if (DevicesFragment.camerals != null&&DevicesFragment.camerals.length>0)
                    {
                        DevicesFragment.scrollLayout.setVisibility(View.VISIBLE);
                    }
                }
                // The new switch value is saved under the "app_setting" preferences with the key
                // "enableIpCameral".
                SharedPreferencesUtils.setApplicationBooleanValue(
                        VLCApplication.getAppContext(), "app_setting",
                        "enableIpCameral", Application.enableIpCameral);
                break;
            case R.id.lyEnableIpCameralSound:
                // The label is styled for the opposite of the current state before the flip below,
                // so it ends up showing the new state.
                if(VideoUtils.isEnableAllSound())
                {
                    tvEnableCameralSound.setTextColor(0xff919191);
                    tvEnableCameralSound.setText(disableCameral);
                    tvEnableCameralSound.setBackgroundResource(R.drawable.qulitify_first);
                }
                else
                {
                    tvEnableCameralSound.setTextColor(0xff18b3b7);
                    tvEnableCameralSound.setText(enableCameral);
                    tvEnableCameralSound.setBackgroundResource(R.drawable.speed_first_bg);
                }
                // Reads the state again and stores its negation. This must stay after the styling
                // above, which relies on the old value.
                VideoUtils.enableAllSound(!VideoUtils.isEnableAllSound());
                break;
            case R.id.tvSearch:
         	    // The dialog is shown through the handler. The search and the refresh that follows
         	    // run on a worker thread, and onRefresh starts yet another thread from there.
         	    programHandler.sendEmptyMessage(3);
         	    new Thread(){
	         	   public void run() {
			        	 API.zbSearchIpcamInfo(); 
			        	 onRefresh();
					}
         	    }.start();
            	break;
            case R.id.tvRefresh:
         	    // The dialog shown by message 3 is hidden once message 1, 4 or 5 comes back from
         	    // this refresh.
         	    programHandler.sendEmptyMessage(3);
         	    onRefresh();
            	break;
            case R.id.imgAddIcon:
         	   Intent intent = new Intent();
         	   intent.setClass(this, AddNetCameraActivity.class);
         	   startActivity(intent);
         	   break;
            default:
                break;
        }

    }
    
    /**
     * Stays null until message 1 first arrives, so item taps before then do nothing beyond taking
     * the lock.
     */
    ArrayList<IpCameralInfo> camerals = null;
    private boolean cameralBtnEnable = true;
    /**
     * Any message releases the tap lock; onItemClick sends one 2000 ms after a tap.
     */
    private Handler delayHandler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            cameralBtnEnable = true;
        };
    };

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id)
	{
		if(cameralBtnEnable)
		{
            // The lock is taken before the list checks, so even a tap that finds no camera blocks
            // taps and back for two seconds.
            cameralBtnEnable = false;
	        Message msg = delayHandler.obtainMessage();
	        delayHandler.sendMessageDelayed(msg, 2000);
			IpCameralInfo info = null;
			if(camerals != null)
			{
                // A position past the end of the list leaves info null, and the method returns
                // without opening anything.
                if(position < camerals.size())
                {
                    info = camerals.get(position);
                }
                if(info == null)
                {
                    return;
                }
                Intent intent = new Intent(this, VideoDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameral", info);
                intent.putExtras(bundle);
                // FLAG_ACTIVITY_CLEAR_TOP reuses a VideoDetailsActivity already in the task and
                // closes any activities above it, instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(v.getId() == R.id.tvSearch){
			if (event.getAction() == MotionEvent.ACTION_UP) {
			} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			}
		}
		if(v.getId() == R.id.tvRefresh){
			if (event.getAction() == MotionEvent.ACTION_UP) {
			} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			}
		}
		// Returning false leaves the touch unconsumed, so the click listeners on tvSearch and
		// tvRefresh still fire.
		return false;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// The camera is taken from camerals at the pressed position when the dialog opens, before
		// any later refresh can swap the list.
		final IpCameralInfo info = camerals.get(position);
		AlertDialog.Builder builder  = new AlertDialog.Builder(this);
		final Dialog dialog = builder.create();
		dialog.setCancelable(true);
		View inflate = LayoutInflater.from(this).inflate(R.layout.video_set_delete_camera, null);
		dialog.show();
		// The inflated layout, with its delete and cancel views, is placed in the dialog's window
		// after show().
		dialog.getWindow().setContentView(inflate);
		inflate.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new Thread(){
					public void run() {
						// The camera is the one captured at the long press. The delete runs off
						// the main thread and then reloads the list.
						API.deleteIPCameraInfo(info.getUuid());
						onRefresh();
					}
				}.start();
				// The dialog closes at once without waiting for the delete; the list updates when
				// the refresh's message 1 arrives.
				dialog.dismiss();
			}
		});
		inflate.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Returning true consumes the long press, so onItemClick does not also fire for it.
		return true;
	}
}
