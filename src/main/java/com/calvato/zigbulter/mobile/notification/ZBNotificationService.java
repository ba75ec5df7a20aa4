/*
 * Android service that turns incoming warning messages into status-bar notifications and, for some
 * alarms, opens camera screens. On each start it registers itself with MessageReceiver as a
 * warning listener and a Z203-update listener. onChange stores the message in myMessage and builds
 * the notification through setMsgToNotification and setConverView. It may also start a
 * LoadDataTask, which fetches the room's IP cameras in the background and then launches
 * VideoBrowseActivity or VisitorManageActivity. A static reference to the running instance and the
 * MyBinder returned by onBind let other classes cancel notifications or move an activity to the
 * back.
 */
package com.calvato.zigbulter.mobile.notification;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZ203UpdateListener;
import com.calvato.zigbulter.common.message.Z203UpdateData;
import com.calvato.zigbulter.common.message.ZBMessageReceiveListener;
import com.calvato.zigbulter.common.message.ZBWarningMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.advance.AbstractNotificationActivity;
import com.calvato.zigbulter.mobile.advance.VisitorManageActivity;
import com.calvato.zigbulter.mobile.advance.video.VideoBrowseActivity;
import com.calvato.zigbulter.mobile.dialog.Z203UpdateDialog;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.WarnMessageUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ZBNotificationService extends Service implements ZBMessageReceiveListener, 
	OnZ203UpdateListener{	
	
	/**singleton, use by other classes to control this service.*/
	public static ZBNotificationService currentZBNotificationService=null;

	/**
	 * Notification id, advanced after each post so every notification gets its own id and none
	 * replaces an earlier one; it starts at 2.
	 */
	private int id=2;
	/**
	 * Last warning received by onChange; setMsgToNotification reads its mode to choose the tap
	 * action and setConverView reads its time, so both fall back to defaults while it is null.
	 */
	private ZBWarningMessage myMessage;

	private int status=0;
	/**
	 * Recreated by every setMsgToNotification call before setConverView fills it in.
	 */
	RemoteViews contentView=null;
	@Override
	public IBinder onBind(Intent intent) {
		System.out.println("onBind---------ServiceZBNotification---------------");
		return new MyBinder();
	}
	
	public String[] WARNING_TYPE;
	@Override
	public void onCreate() {
		super.onCreate();
		currentZBNotificationService=this;
		WARNING_TYPE=getApplicationContext().getResources().getStringArray(R.array.warning_type);
		// The cached-message count is read on a worker thread, off the main thread, and nothing is
		// posted when API has no implementation or the count is zero. The resource text has its
		// '#' replaced by the count, so a count of 3 puts "3" where '#' was.
		new Thread(){
			public void run() {
				if(API.GetAPIImplement()!=null){
					int count=API.GetCacheMessageQuantity();
					if(count>0){
						String res=getResources().getText(R.string.offline_unreaded_message_count)+"";
						String result=res.replace("#", count+"");
						setMsgToNotification(result,AbstractNotificationActivity.class,result);
					}
				}
			};
		}.start();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		final ZBNotificationService cthis=this;
		// Each start removes this service from both listener lists before adding it again, so a
		// repeated start command does not add it a second time.
		MessageReceiver.removeZBMessageReceiveListeners(cthis);
		MessageReceiver.addZBMessageReceiveListeners(cthis);	
		MessageReceiver.removeOnZ203UpdateListener(cthis);
		MessageReceiver.addOnZ203UpdateListener(cthis);
		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * set message notification.
	 * */
	@SuppressWarnings("deprecation")
	public synchronized void setMsgToNotification(String msg,Class<?>cls,String title){
		// Both the title and the body text get the notify_warning_master text in front.
		String master=""+getApplicationContext().getResources().getString(R.string.notify_warning_master);
		String titleText=master+""+title;
		NotificationManager m_NotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		Notification m_Notification = new Notification(R.drawable.warning_notification_small, titleText, System.currentTimeMillis());
		contentView=new RemoteViews(getPackageName(),R.layout.notification);
		String contentText=master+msg;
		m_Notification.defaults = Notification.DEFAULT_ALL;
		m_Notification.defaults |= Notification.DEFAULT_LIGHTS;
		m_Notification.defaults |= Notification.DEFAULT_SOUND;
		m_Notification.flags |= Notification.FLAG_AUTO_CANCEL|Notification.FLAG_SHOW_LIGHTS;
		// -100 is the same value string2Int returns for null or empty input, so a missing message
		// and a message without a mode are both treated as having no mode.
		int warnType=-100;
		if(myMessage!=null){
			warnType=string2Int(myMessage.getW_mode());
		}
		Intent m_Intent=new Intent(this,cls);		
		m_Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Request code 0 with FLAG_UPDATE_CURRENT means notifications aimed at the same activity
		// class share one PendingIntent, which is updated in place.
		PendingIntent m_PendingIntent = PendingIntent.getActivity(this, 0, m_Intent,PendingIntent.FLAG_UPDATE_CURRENT);
		
		//for warning modes -3, -4 and -8 the notification opens no activity
		if(warnType!=-100&&(warnType==string2Int("-3")||warnType==string2Int("-4")||warnType==string2Int("-8"))){
			PendingIntent my_PendingIntent = PendingIntent.getActivity(this, 0, new Intent(),PendingIntent.FLAG_UPDATE_CURRENT);
			m_Notification.contentIntent=my_PendingIntent;
				
			setConverView(contentText);
			m_Notification.contentView=contentView;
		}else{
			setConverView(contentText);
			m_Notification.contentView=contentView;
			m_Notification.contentIntent = m_PendingIntent;
		}
		// Post-increment: this notification uses the current id and the next call gets the
		// following one.
		m_NotificationManager.notify(id++ , m_Notification);
	}
	
	/**
	 * jump to the background(cach).
	 * */
	public void runInBackground(Activity ac){
		// Passing true moves the whole task to the back even when ac is not the task's root
		// activity.
		ac.moveTaskToBack(true);
	}
	
	public void cancleRunInBackGroundNotification() {
		NotificationManager m_NotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels only the notification under id 0, while setMsgToNotification posts from id 2
		// upward.
		m_NotificationManager.cancel(0);
	}
	
	public void cancleAllNotification(){
		NotificationManager m_NotificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		m_NotificationManager.cancelAll();
	}
	
	/**
	 * Null or empty input gives -100; any other text goes to Integer.parseInt, which throws
	 * NumberFormatException if it is not a whole number. For example "-3" gives -3.
	 */
	public int string2Int(String value){
		if(value!=null&&!value.equals("")){
			return Integer.parseInt(value);
		}
		return -100;
	}

	/**implement interface  ZBMessageReceiveListener */
	@Override
	public void onChange(ZBWarningMessage message) {
		// Stored before setMsgToNotification runs, so that call sees this message's mode and time.
		myMessage=message;
		Class<?>cls=AbstractNotificationActivity.class;
		WarnMessageUtil utils=WarnMessageUtil.getInstance(this);
		String warnText=utils.getAlarmWarnMessage(this, message, true);
		warnText=warnText+" ";
		
		setMsgToNotification(warnText, cls, warnText);
		// The endpoint lookup key is the zone IEEE and the endpoint joined by an underscore; a
		// missing entry gives null, which is passed to Utils.isShowCamera as is.
		EndPointData ed=Application.AllEPTable.get(message.getZone_ieee()+"_"+message.getZone_ep());
		if(Utils.isShowCamera(message.getW_description(),message.getW_mode(),ed)){
			LoadDataTask getCameralInfoTask=new LoadDataTask();
			// doInBackground reads only the second argument, the message.
			getCameralInfoTask.execute("cameralInfo",message);
		}
	}
	
	/**
	 * Static, so one listener is shared by every instance; each setCameralInfoChangeListener call
	 * replaces it.
	 */
	private static CameralInfoChangeListener listener=null;
	public interface CameralInfoChangeListener{
		public void cameralInfoChange(IpCameralInfo info,ZBWarningMessage message,ArrayList<IpCameralInfo> cameralInfos);
	}
	public static void setCameralInfoChangeListener(CameralInfoChangeListener cameralInfoChangeListener){
		listener=cameralInfoChangeListener;
	}
	/**
	 * Returned by onBind; each method forwards straight to the matching service method.
	 */
	private class MyBinder extends Binder implements ZBNotificationIBinder{

		@Override
		public void callCancleRunInBackGroundNotification() {
			cancleRunInBackGroundNotification();
		}

		@Override
		public void callRunInBackground(Activity ac) {
			runInBackground(ac);
		}

		@Override
		public void callCancleAllNotification() {
			cancleAllNotification();
		}
	}

	@Override
	public void onDestroy() {
		// Listener removal is skipped when Application.MessageReceiver is null.
		if(Application.MessageReceiver!=null){
			MessageReceiver.removeZBMessageReceiveListeners(this);
			MessageReceiver.removeOnZ203UpdateListener(this);
		}
		// Cleared only if no newer instance has already replaced the reference.
		if(currentZBNotificationService==this){
			currentZBNotificationService=null;
		}
		super.onDestroy();
	}

	@Override
	public void onUpdate(Z203UpdateData data) {
		Intent intent=new Intent(this,Z203UpdateDialog.class);
		// NEW_TASK is required to start an activity from a service context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle bundle=new Bundle();
		bundle.putInt("id", data.getId());
		bundle.putString("update_time", data.getUpdate_time());
		bundle.putString("version", data.getVersion());
		bundle.putString("description", data.getDescription());
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	/**
	 * Needs contentView to be non-null, which setMsgToNotification ensures by creating it just
	 * before the call.
	 */
	public RemoteViews setConverView(String msg){
		contentView.setImageViewResource(R.id.image, R.drawable.warning_notification);
		contentView.setTextViewText(R.id.title, getText(R.string.app_name));
		contentView.setTextViewText(R.id.text, msg);
		if(myMessage!=null){
			// When a message exists, this shows the warning's own time cut to hours and minutes;
			// otherwise the time field is blank.
			contentView.setTextViewText(R.id.time, Utils.divideTime(getApplicationContext(), StringUtil.getHourMinuteString(myMessage.getTime())));
		}else {
			contentView.setTextViewText(R.id.time, "");
		}
		// curTime shows when the notification was built, formatted first and then cut to hours and
		// minutes the same way as the message time.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date=sdf.format(new Date());
		contentView.setTextViewText(R.id.curTime, Utils.divideTime(getApplicationContext(), StringUtil.getHourMinuteString(date)));
		return contentView;
	}
	
	/**
	 * Fetches the IP cameras for the warning's room off the UI thread, then on the UI thread
	 * decides which camera screen, if any, to open.
	 */
	private class LoadDataTask extends AsyncTask<Object, Integer, String>{
		private ZBWarningMessage message;
		private int roomId;
		private String model ;
		private String mode ="";
		ArrayList<IpCameralInfo> camerals =null;
	    @Override
		protected String doInBackground(Object... params) {
	    	message=(ZBWarningMessage) params[1];
			// getRoomId must hold an integer text, otherwise parseInt throws inside
			// doInBackground.
			roomId=Integer.parseInt(message.getRoomId());
			model=message.getW_mode();
			IpCameralInfoArray array=API.ZbGetIPCameraInfo(roomId, true);
			System.out.println("roomId:"+roomId);
			System.out.println("array:"+array);
			// A null array leaves camerals null, so onPostExecute opens nothing.
			if(array!=null){
				camerals=array.getIpCameralInfoDatas();
			}
			return null;
		}
	    
	    @SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(String result) {
	    	int isShow=-1;
			super.onPostExecute(result);
			try {
				// Only the first camera in the list is checked, and a screen opens only when its
				// status is "online", ignoring case.
				if(camerals!=null&&camerals.size()>0){
					IpCameralInfo info= camerals.get(0);
					System.out.println("ZBNotificationService---info:"+info);
					if(info!=null){
						String status=info.getStatus();
						if("online".equalsIgnoreCase(status)){
							ActivityManager manager =(ActivityManager) VLCApplication.getAppContext().getSystemService(ACTIVITY_SERVICE);  
							ComponentName cn=manager.getRunningTasks(1).get(0).topActivity;
							// Mode "6" from a door sensor opens VideoBrowseActivity when the
							// stored IsArm flag is true and nothing when it is false. Mode "6"
							// from any other endpoint opens VisitorManageActivity, and every other
							// mode opens VideoBrowseActivity. For example mode "6" on a non-door
							// endpoint gives isShow 1.
							if(message.getW_mode().equals("6")){
								EndPointData ed=Application.AllEPTable.get(message.getZone_ieee()+"_"+message.getZone_ep());
								boolean isArm = SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);
								if(DeviceUtils.isDoorSensor(ed)){
									if(isArm){
										isShow=0;
									}else if(!isArm){
										isShow=-1;
									}
								}else{
									isShow=1;
								}
							}else{
								isShow=0;
							}
							if(isShow==1){	
								Intent intent=new Intent(ZBNotificationService.this,VisitorManageActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								Bundle bundle=new Bundle();
								bundle.putSerializable("camerals", camerals);
								bundle.putInt("roomId", roomId);
								intent.putExtras(bundle);
								startActivity(intent);
							}else if(isShow==0){
								Intent intent=new Intent(ZBNotificationService.this,VideoBrowseActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								Bundle bundle=new Bundle();
								bundle.putSerializable("camerals", camerals);
								bundle.putBoolean("fromMessage", true);
								bundle.putSerializable("ZBWarningMessage", message);
								bundle.putString("flag", "noClick");
								intent.putExtras(bundle);
								startActivity(intent);
							}
						}
					}
				}
			} catch (Exception e) {
				// Any failure while choosing or starting a screen is printed and swallowed, so no
				// screen opens.
				e.printStackTrace();
			}
		}
	    
	}
}
