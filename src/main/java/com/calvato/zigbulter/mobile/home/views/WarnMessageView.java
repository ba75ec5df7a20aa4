/*
 * Shows the home screen's warning-message list and keeps it in step with the cloud history, the
 * local store and the online cameras. A refresh fetches the last 24 hours of cloud history off the
 * main thread. warnMsgHandler then chains messages 1, 2 and 3: replay cached alarms and reload,
 * save the cloud list and reload, then rebuild camera status in LoadDataTask. Each reload fills
 * warningMessageModelList by the header mode (ps), and getWMByTabPosition filters it by read flag
 * (tabPosition). getZonerecArrayHandler then installs a new adapter on the main thread, and header
 * callbacks, tab clicks and incoming warnings lead back to the same reload-and-filter pair.
 */
package com.calvato.zigbulter.mobile.home.views;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.AlarmModel;
import com.calvato.zigbulter.common.func.model.AlarmModelList;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.common.func.model.cloud.HistoryWarnDataArray;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.ZBMessageReceiveListener;
import com.calvato.zigbulter.common.message.ZBWarningMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.adapter.WarningMessageAdapter;
import com.calvato.zigbulter.mobile.component.RefreshPinnedListView;
import com.calvato.zigbulter.mobile.dialog.ButtonPopupWindow;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnDialog;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.home.views.header.WarnMessageHeader;
import com.calvato.zigbulter.mobile.home.views.listener.OnWarnMessageCleanListener;
import com.calvato.zigbulter.mobile.home.views.listener.OnWarnMessageFilerChangeListener;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class WarnMessageView extends HomeBaseView implements
		OnWarnMessageFilerChangeListener, OnWarnMessageCleanListener,
		View.OnClickListener, RefreshPinnedListView.OnRefreshListener, ZBMessageReceiveListener {
	/**
	 * Matched with startsWith against the class name of the top running activity, so the clear
	 * prompt appears only while that activity is in front.
	 */
	private static String className = "com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity";
	private Context context;
	
	private String beginDateTime;
	private String endDateTime;
	
	/**
	 * Passed to refreshByMode inside LoadDataTask to decide whether cached alarms are replayed
	 * there; the refresh chain resets it to false before LoadDataTask runs.
	 */
	private boolean isRefreshOfflineAlarm = false;
	
	private WarnMessageHeader header;
	private TextView tvReadAll,tvReadTrue,tvReadFalse;
	/**
	 * Selects the read filter: 0 shows every message, 1 those with flag true, 2 those with flag
	 * false; other values leave the filtered list unchanged.
	 */
	private int tabPosition = 2;
	/**
	 * Mode chosen in the header; 0 loads every message, and values above 13 are remapped to
	 * negative modes inside refreshByMode.
	 */
	private int ps = 0;
	private RefreshPinnedListView lvWarning = null;
	private WarningMessageAdapter adapter = null;
	
	private WaitingDialog waitingDialog = null;
	
	/**
	 * Set once in initWidget and checked by clearPromptHandler.
	 */
	private boolean isInFromCreate = false;
	private ArrayList<WarningMessageModel> warningMessageModelList = new ArrayList<WarningMessageModel>();
	/**
	 * For tab 0 this is the same object as warningMessageModelList, not a copy.
	 */
	private ArrayList<WarningMessageModel> filterwarningMessageModelList = null;
	private ArrayList<WarningMessageModel> warningMessageModelListfromCloud = new ArrayList<WarningMessageModel>();
	
	/**
	 * Rebuilt by initCameralStatus and filled in LoadDataTask.onPostExecute with the room ids that
	 * have an online camera; both this and cameralMap are handed to each new adapter.
	 */
	public ArrayList<Integer> roomCameralOnlineList = null;
	public HashMap<Integer, ArrayList<IpCameralInfo>> cameralMap = null;

	private CommonTwoBtnMsgDialog myDialog = null;

	public WarnMessageView(Context context) {
		super(context);
		this.context = context;
		header = new WarnMessageHeader(context);
		header.setOnWarnMessageFilerChangeListener(this);
		header.setOnWarnMessageCleanListener(this);
		setContentView(R.layout.adv_notification_alarm);
		initWidget();
	}

	@Override
	public View getActionBar() {
		return header;
	}
	
	private  void initWidget()
	{
		
		// Must be set before onRefresh below, because the refresh chain can end in the clear
		// prompt, which checks this flag.
		isInFromCreate = true;

		lvWarning = (RefreshPinnedListView) findViewById(R.id.lvAlarm);
		lvWarning.setShadowVisible(false);
		lvWarning.setonRefreshListener(this);
		
		lvWarning.setLayoutAnimation(Utils.getListAnim());
		
		if(waitingDialog == null)
    	{
 		   waitingDialog = new WaitingDialog(context);
 		   waitingDialog.setCanceledOnTouchOutside(false);
    		
    	}
		
		tvReadAll = (TextView)findViewById(R.id.tvReadAll);
		tvReadAll.setOnClickListener(this);
		
		tvReadTrue = (TextView)findViewById(R.id.tvReadTrue);
		tvReadTrue.setOnClickListener(this);
		
		tvReadFalse = (TextView)findViewById(R.id.tvReadFalse);
		tvReadFalse.setOnClickListener(this);
		
		//### Register Message Receiver
		MessageReceiver.addZBMessageReceiveListeners( this );
		
		
		// Starts the first load, which also sets beginDateTime synchronously before any clear can
		// use it.
		onRefresh();
	}

	
	// offers to clear the messages when there are more than 200, only while the main activity is on top
	private Handler clearPromptHandler = new Handler()
    {
    	public void handleMessage(android.os.Message msg) 
    	{
    		switch (msg.what) 
    		{
				// The first trigger builds and wires myDialog; later triggers reuse it and show it
				// unless the activity is finishing, which assumes context is a
				// ZigBulterForMobileV2Activity.
				case 1:
					if(isInFromCreate){
						// "activity" is the value of Context.ACTIVITY_SERVICE; only the single top
						// task is read.
						ActivityManager am =  (ActivityManager)VLCApplication.getAppContext().getSystemService("activity");
						List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
						ComponentName cn = runningTasks.get(0).topActivity;
						if(cn.getClassName().startsWith(className))
						{
							if(myDialog == null)
							{
								
								myDialog = new CommonTwoBtnMsgDialog(context);
								myDialog.setTitle(R.string.message);
								myDialog.setMsg(R.string.more_than_200_clear_now);
								myDialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {
									
									@Override
									public void sureClick() {
										
										CommonTwoBtnDialog dialog = new CommonTwoBtnDialog(context);
										dialog.setTitle(R.string.tip);
										
										dialog.setOnSureClickListener(new CommonTwoBtnDialog.onNoTextSureClickListener() {
											
											@Override
											public void sureClick() {

												// Clears from beginDateTime, the start of the last
												// 24-hour window, then reloads and refilters with
												// the current mode and tab.
												API.ClearALLWarningMessage(beginDateTime);
												API.SetWarningMessageInvisible();
												refreshByMode(false);
												getWMByTabPosition();	
												// The confirm and cancel paths store true or false
												// under the same preference key.
												SPUtils.setApplicationBooleanValue(context, "isShowClearDialog", true);
											}
										});
										
										dialog.setOnCancleClickListener(new CommonTwoBtnDialog.onNoTextCancleClickListener() {
											
											@Override
											public void cancleClick() {
												SPUtils.setApplicationBooleanValue(context, "isShowClearDialog", false);
											}
										});
									}
								});
								
								myDialog.setOnCancleClickListener(new CommonTwoBtnMsgDialog.onCancleClickListener() {
									
									@Override
									public void cancleClick() {
										myDialog.dismiss();
										SPUtils.setApplicationBooleanValue(context, "isShowClearDialog", false);
										
									}
								});
							}else{
								if(!((ZigBulterForMobileV2Activity)context).isFinishing()){
									myDialog.show();
								}
							}
							
						}
					}
					break;
			}
    	};
    };
    
    /**
     * Message codes: 1 cloud fetch finished, 2 save cloud list, 3 rebuild camera status, 5 show
     * the waiting dialog, 6 hide it; 1, 2 and 3 always follow each other in that order.
     */
    private Handler warnMsgHandler = new Handler(){

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
				case 1:
					SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Log.e("数据加载完成=>",sdf.format(new Date()));
					// loop to sync history warning message database 
					new Thread(){
						@Override
						public void run(){
							
							refreshByMode(true);
							// Keeps the refreshByMode call that LoadDataTask makes later in this
							// chain from replaying the cached alarms a second time.
							isRefreshOfflineAlarm = false;
							warnMsgHandler.sendEmptyMessage(2);
						}
					}.start();
					break;
				case 2:
					syncDBWarningMsgData();
					break;
				case 3:
					if(adapter!=null)
						adapter.setCameralBtnEnable(false);
					initCameralStatus();
					break;
				case 5:
					loading();
					break;
				case 6:
					cancelLoading();
					break;
			}
		};
    	
    };
    
    /**
     * Stores the cloud messages locally, reloads by mode, then moves on to the camera step.
     */
    private void syncDBWarningMsgData(){
    	API.SaveWarningMessageList(warningMessageModelListfromCloud);
    	refreshByMode(false);
    	warnMsgHandler.sendEmptyMessage(3);
    }

    private void getHistoryWarnMessageData(){
    	SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Log.e("getHistoryWarnMessageData==>",sdf.format(new Date()));
		
		// The waiting dialog opened here is closed by message 6 at the end of
		// getZonerecArrayHandler.
		warnMsgHandler.sendEmptyMessage(5);
		
    	// The window is the last 24 hours: at 10:00 the begin time is 10:00 on the previous day
    	// and the end time is now.
    	Calendar c  = Calendar.getInstance();
    	c.add(Calendar.DATE, -1);
    	SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	String curTime = dateFormat.format(c.getTime());
    	
    	beginDateTime = curTime;
    	endDateTime = dateFormat.format(Calendar.getInstance().getTime());
    	
    	new Thread(new Runnable() {
			
			@Override
			public void run() {
				HistoryWarnDataArray historyWarnData = API.getHistoryWarnData(Application.HouseIEEE, beginDateTime, endDateTime);
				// On a null result the previous cloud list stays and is saved again in step 2.
				if(historyWarnData!=null && historyWarnData.getModel()!=null){
					warningMessageModelListfromCloud = historyWarnData.getModel();
				}
				// Sent even when the fetch failed, so the chain and the loading dialog always
				// reach their end.
				warnMsgHandler.sendEmptyMessage(1);
			}
		}).start();
    	
    }

    /**
     * Uses the current ps: 0 clears every message since beginDateTime, any other value clears only
     * that mode.
     */
    public  void ClearWarningMessage() 
	{
		CommonTwoBtnDialog msgDialog = new CommonTwoBtnDialog(context);
		msgDialog.setTitle(R.string.are_you_sure_clear_all);
		msgDialog.setOnCancleClickListener(new CommonTwoBtnDialog.onNoTextCancleClickListener() {
			
			@Override
			public void cancleClick() {
				
			}
		});
		msgDialog.setOnSureClickListener(new CommonTwoBtnDialog.onNoTextSureClickListener() {

			@Override
			public void sureClick() 
			{
				if(ps == 0)
				{
					API.ClearALLWarningMessage(beginDateTime);
				}else{
					API.ClearALLWarningMessageByMode(ps+"",beginDateTime);
				}
				
				API.SetWarningMessageInvisible();
				
				
				refreshByMode(false);
				
				getWMByTabPosition();

				// Only the tab colours are reset here; tabPosition keeps its value.
				changeTextView(tvReadAll, true);
				changeTextView(tvReadTrue, false);
				changeTextView(tvReadFalse, false);
			}
		});
	}
    
    
   /**
    * Runs on the main thread: it builds a new adapter, attaches it, ends the pull-to-refresh, and
    * closes the waiting dialog.
    */
   private Handler getZonerecArrayHandler = new Handler()
   {
	  @Override
	  public void handleMessage(Message msg) 
	  {
		  super.handleMessage(msg);
		  switch (msg.what) 
		  {
	  			case 1:
		
					adapter = new WarningMessageAdapter(context,warningMessageModelList,roomCameralOnlineList,cameralMap,warningMessageModelList);
					ZigBulterForMobileV2Activity.bottomView.getCurWarnCount();
					break;
		
				case 2:
					adapter = new WarningMessageAdapter(context,filterwarningMessageModelList,roomCameralOnlineList,cameralMap,warningMessageModelList);
					ZigBulterForMobileV2Activity.bottomView.getCurWarnCount();
					// Counts the unfiltered list, so the prompt depends on the mode's total and
					// not on the visible tab.
					if(warningMessageModelList.size()>200){
						clearPromptHandler.sendEmptyMessage(1);
					}
					
					break;
		  }
		  
		  lvWarning.setAdapter(adapter);
		  
		  // set long click listener to adapter
		  if(tabPosition == 2 || tabPosition == 0) {
			  adapter.setLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View arg0) {
					if(tabPosition == 2 ||  (tabPosition == 0 && !adapter.getPositon())) {
						
						ButtonPopupWindow bpw = new ButtonPopupWindow(getActionBar(), R.string.adv_wm_set_all_already_read) {
							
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
		  
		  WarnMessageView.this.requestLayout();
		  WarnMessageView.this.invalidate();
		  warnMsgHandler.sendEmptyMessage(6);
	  }
   };
   
   /**
    * Lets onChange, which may arrive on another thread, reload and refilter on the thread that
    * constructed this view.
    */
   private Handler msgHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch(msg.what){
				case 1:
					refreshByMode(false);
					getWMByTabPosition();
					break;
			}
		}
	};
   
	/**
	 * doInBackground collects the camera list and reloads messages off the main thread;
	 * onPostExecute fills the camera maps and refilters on the main thread.
	 */
	private class LoadDataTask extends AsyncTask<Object, Integer, String>
	{
		ArrayList<IpCameralInfo> camerals = null;
		
		@Override
		protected String doInBackground(Object... params) 
		{
			try 
			{
				// Uses the application's cached online cameras when present and queries only when
				// that cache is null; exceptions from the query are dropped and leave camerals
				// null.
				if(Application.OnlineCameras==null){
					IpCameralInfoArray array = API.ZbGetIPCameraInfo(-2,true);
					if(array != null) camerals = array.getIpCameralInfoDatas();
				}else{
					camerals = Application.OnlineCameras;
				}
				
			} catch (Exception e) {
			}
			// In the normal chain this is false, so it reloads without replaying cached alarms.
			refreshByMode(isRefreshOfflineAlarm);
			if(!isRefreshOfflineAlarm){
				isRefreshOfflineAlarm = true;
			}
			return null;
		}
		
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			if(camerals != null){
				for(int i = 0;i<camerals.size();i++)
				{
					IpCameralInfo info = camerals.get(i);
					
					int roomId = info.getRoomid();
					Log.e("msg", "=================当前roomid"+roomId);
					String status = info.getStatus();
					System.out.println("roomId--"+roomId+" status--"+status);
					// Only cameras whose status is "online", ignoring case, are counted; a room
					// keeps only the first such camera in cameralMap.
					if("online".equalsIgnoreCase(status)){
						if(!roomCameralOnlineList.contains(roomId))
						{
							roomCameralOnlineList.add(roomId);
						}
						if(!cameralMap.containsKey(roomId))
						{
							ArrayList<IpCameralInfo> infoList = new ArrayList<IpCameralInfo>();
							infoList.add(info);
							cameralMap.put(roomId, infoList);
						}
					}
				}
			}
			
			// Refiltering posts a message that replaces the adapter, so the new one is built with
			// the filled camera maps.
			getWMByTabPosition();
			
			if(adapter!=null)
				adapter.setCameralBtnEnable(true);
		}
	}
	/**
	 * The list and map are emptied or created before the task so entries from an earlier pass do
	 * not remain.
	 */
	private void initCameralStatus()
	{
		if(roomCameralOnlineList == null)
		{
			roomCameralOnlineList = new ArrayList<Integer>();
		}else{
			roomCameralOnlineList.clear();
		}
			
		if(cameralMap == null)
		{
			cameralMap = new HashMap<Integer, ArrayList<IpCameralInfo>>();
		}else{
			cameralMap.clear();
		}
				
		new LoadDataTask().execute();
	}
	
	public  void changeTextView(TextView tv,boolean res)
	{
		if(res){
			// An opaque ARGB colour marks the selected tab; the others get the gray resource.
			tv.setTextColor(0xff00ddd3);
		}else{
			tv.setTextColor(getResources().getColor(R.color.sm_select_low_gray));
		}
	}
	
	 
	/**
	 * Returns a new list of the messages whose flag equals the argument, in their original order;
	 * an empty source gives an empty list.
	 */
	public  ArrayList<WarningMessageModel>  filterByFlag(boolean flag)
	{
		ArrayList<WarningMessageModel> filterArr = new ArrayList<WarningMessageModel>();
		
		for(WarningMessageModel wmm : warningMessageModelList)
		{
			if(wmm.getFlag() == flag)
			{
				filterArr.add(wmm);
			}
		}
		return filterArr;
	}
	
	@Override
	public void onClick(View v) 
	{
		if (v.getId() == R.id.tvReadAll) 
		{
			changeTextView(tvReadAll, true);
			changeTextView(tvReadTrue, false);
			changeTextView(tvReadFalse, false);
			tabPosition = 0;
			getWMByTabPosition();
		} 
		else 
			if (v.getId() == R.id.tvReadTrue) 
			{
				changeTextView(tvReadAll, false);
				changeTextView(tvReadTrue, true);
				changeTextView(tvReadFalse, false);
				tabPosition = 1;
				getWMByTabPosition();
			}
			else 
				if (v.getId() == R.id.tvReadFalse) 
				{
					changeTextView(tvReadAll, false);
					changeTextView(tvReadTrue, false);
					changeTextView(tvReadFalse, true);
					tabPosition = 2;
					getWMByTabPosition();
				}
	}

	/**
	 * Called from worker threads and the main thread, and each call replaces
	 * warningMessageModelList. With replay on, each cached alarm is turned back into JSON and
	 * passed to MessageReceiver.handlePack before the list is loaded.
	 */
	public  void refreshByMode(boolean isRefreshOffline)
	{
		if(isRefreshOffline){
			
			AlarmModelList cacheList = API.GetCacheMessage(-1);
			if(cacheList != null){
				ArrayList<AlarmModel> list = cacheList.getList();
				if(list != null){
					for(int i = 0 ; i < list.size(); i++){
						Gson gson = new Gson();
						MessageReceiver.handlePack(gson.toJson(list.get(i).getAlarm()),false);
					}
				}
			}
			
		}
		if(ps == 0)
		{
			warningMessageModelList = API.GetAllWarningMessage();
		}else{
			
			// The remap writes back into ps, so it happens once: a type of 19 becomes -6 and then
			// stays -6 on later calls.
			if(ps>13)
			{
				ps = 13 - ps;
			}
			// mode -6 also collects the messages of modes -10 and -7
			if(ps == -6)
			{
				warningMessageModelList = API.GetWarningMessageByMode("-10");
				warningMessageModelList.addAll(API.GetWarningMessageByMode("-6"));
				warningMessageModelList.addAll(API.GetWarningMessageByMode("-7"));
			}
			else
			{
				warningMessageModelList = API.GetWarningMessageByMode(ps + "");
			}
		}
	}
	public  ArrayList<WarningMessageModel>  getWarningMessageModelList()
	{
		return warningMessageModelList;
	}
	

	/**
	 * Tab 0 shares the full list; tabs 1 and 2 build new filtered lists, and the view update is
	 * always posted, never done inline.
	 */
	public  void getWMByTabPosition()
	{
		if(tabPosition == 0)
		{
			filterwarningMessageModelList = warningMessageModelList;
		}
		else 
			if(tabPosition == 1)
			{
				filterwarningMessageModelList = filterByFlag(true);
			} else
				if(tabPosition == 2)
				{
					filterwarningMessageModelList = filterByFlag(false);
				}
		
		
		getZonerecArrayHandler.sendEmptyMessage(2);
	}
	
	public void sureToSetAllMessageRead() 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final Dialog dialog = builder.create();
		dialog.setCancelable(true);
		LayoutInflater li = LayoutInflater.from(context);
		View inflate = li.inflate(R.layout.set_all_msg_already_dialog, null);
		// The custom layout is set after show() so it replaces the content AlertDialog installs
		// when first shown.
		dialog.show();
		dialog.getWindow().setContentView(inflate);
		inflate.findViewById(R.id.tvCancel).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						dialog.dismiss();
					}
				});
		inflate.findViewById(R.id.tvSure).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Walks the current adapter's entries, so only the messages on the visible
						// tab are marked; only entries of type 1 carry a message that is flagged
						// and stored.
						ArrayList<WarningMessageAdapter.SortTimeModel> data = adapter.getStModelList();
						if(data!=null&&data.size()>0){
							for(WarningMessageAdapter.SortTimeModel stm : data){
								WarningMessageModel wm = stm.getModel();
								
								if(stm.getType() == 1)
								{
									wm.setFlag(true);
									API.UpdateWarningMessage(wm);
								}
							}
							adapter.notifyDataSetChanged();
							ZigBulterForMobileV2Activity.bottomView.getCurWarnCount();
						}
						
						dialog.dismiss();
					}
				});
	}



	@Override
	public void onRefresh() 
	{
		// A pull-to-refresh reruns the whole chain, from the cloud fetch to the camera status.
		getHistoryWarnMessageData();
	}

	@Override
	public void OnWarnMessageClean(int type) {
		// The chosen type becomes the mode for the clear and for later reloads.
		this.ps = type;
		ClearWarningMessage();
	}

	@Override
	public void onWarnMessageFilerChange(int type) {
		this.ps = type;
		refreshByMode(false);
		getWMByTabPosition();
	}


	@Override
	public void onChange(ZBWarningMessage message) {
		// Only a reload is posted; the message itself is not read here.
		msgHandler.sendEmptyMessage(1);
	}
	
}
