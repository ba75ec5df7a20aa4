/*
 * Lets the user bind one ZigBee endpoint, passed in as JSON, to another device and unbind existing
 * targets. When the node's model ID starts with "Z503", a virtual-endpoint path with fixed
 * endpoint "0F" is used instead. Candidate targets are loaded on a worker thread and handed to
 * MyHandler, which fills the picker dialog. The current bindings arrive separately from
 * MessageReceiver as a ZBBindList and are filtered against Application.AllEPTable before being
 * shown. OpTypeTask sends the add and delete requests through API, and bind and unbind results
 * come back through the listeners as toasts.
 */
package com.calvato.zigbulter.mobile.advance;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.ClientBasicBindData;
import com.calvato.zigbulter.common.func.model.DeviceBindData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.GetBindListData;
import com.calvato.zigbulter.common.func.model.GetBindListResData;
import com.calvato.zigbulter.common.func.model.GetVirtualEPListData;
import com.calvato.zigbulter.common.func.model.VirtualEP;
import com.calvato.zigbulter.common.func.model.VirtualEPArray;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBBindListListener;
import com.calvato.zigbulter.common.message.OnZBBindResultListener;
import com.calvato.zigbulter.common.message.OnZBUnBindResultListener;
import com.calvato.zigbulter.common.message.ZBBindList;
import com.calvato.zigbulter.common.message.ZBBindListItem;
import com.calvato.zigbulter.common.message.ZBBindResultMessage;
import com.calvato.zigbulter.common.message.ZBUnBindResultMessage;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.adapter.BindListAdapter;
import com.calvato.zigbulter.mobile.adapter.PopwindowSpinnerAdapter;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.dialog.BindDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Registers itself with MessageReceiver in onCreate and unregisters in onDestroy, so its callbacks
 * only run while the activity is alive.
 */
@SuppressLint("DefaultLocale")
public class BindActivity extends AdvBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,BindListAdapter.DeleteListener,OnZBBindListListener,OnZBBindResultListener,OnZBUnBindResultListener,HeadView.OnLeftViewClickListener{

	/**
	 * Display labels for the picker, kept index-aligned with datas, so position i in the dialog
	 * refers to datas.get(i).
	 */
	private ArrayList<String>strList = new ArrayList<String>();
	private ListView mlvWarningMessageType = null;
	private PopupWindow mPopupWindow = null;
	/**
	 * Bind candidates from MyHandler case 1. Index 0 is a placeholder whose destieee holds the
	 * prompt text, so real devices start at index 1.
	 */
	private ArrayList<ClientBasicBindData> datas;
	private TextView tvDevice = null;
	private LinearLayout lLayoutDevice;
	private TextView tvDeviceControlName;
	private RefreshListView bindList = null;
	BindListAdapter bindAdapter ;
	private ImageView tvBind = null;
	private EndPointData endpoint;
	
	//针对Z503 gas sensor设备，强制为TRUE
	private boolean isVirtualEP = false;
	
	/**
	 * Picker position. 0 means the placeholder, i.e. nothing chosen, which OpTypeTask treats as
	 * "do not bind".
	 */
	private int selectIndex = 0;
	private BindDialog bdDialog;
	/**
	 * Latest bind list pushed by onBindListBack for this endpoint's ep. Both the displayed list
	 * and non-virtual unbinding read it.
	 */
	private ZBBindList zbBindList = null;
	private Handler handler = new MyHandler(this);
	/**
	 * Deduplicated destination endpoints shown in bindList, rebuilt from scratch on every refresh
	 * or list update.
	 */
	ArrayList<EndPointData>  eps = null;
	String title = VLCApplication.getAppContext().getString(R.string.delete);
	GetBindListResData bindDatas = null;
	/**
	 * Virtual-endpoint entries fetched on refresh. Unbinding in virtual mode depends on them being
	 * loaded first.
	 */
	VirtualEPArray virtualEPArray = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adv_bind);
		// The endpoint extra must be JSON that HttpReq.Convert2EndPoint can turn into an
		// EndPointData.
		String endpointStr = getIntent().getStringExtra("endpoint");
		String deviceName = getIntent().getStringExtra("deviceName");
		// Any exception here is swallowed, so endpoint can stay null and isVirtualEP stays false.
		// The refresh task checks endpoint for null before requesting anything.
		try {
			Class<EndPointData> c = EndPointData.class;
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(c, obj, "");
			// Upper-casing first makes the match case-insensitive, e.g. "z503-gas" also turns on
			// virtual-endpoint mode.
			if(Utils.getZBNode(endpoint).getModelID().toUpperCase().startsWith("Z503")){
				isVirtualEP = true;
			}
		} catch (Exception e) {
		}
		HeadView hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setLeftViewClickListener(this);
		tvDevice = (TextView) findViewById(R.id.tvDevice);
		lLayoutDevice = (LinearLayout) findViewById(R.id.lLayoutDevice);
		tvDeviceControlName = (TextView) findViewById(R.id.tvDeviceControlName);
		tvDeviceControlName.setText(deviceName);
		bindList = (RefreshListView) findViewById(R.id.deviceList);
		bindList.setonRefreshListener(bindListRefreshListener);	
		// Candidate loading and the bind-list refresh both start here and run in parallel. They
		// fill separate state, so neither waits on the other.
		load();
		//获取服务器上的bind信息
		bindListRefreshListener.onRefresh();   //每次进入BindActivity的时候，都更新列表，刷新
		MessageReceiver.addOnZBBindListListener(this);
		MessageReceiver.addBindResultListener(this);
		MessageReceiver.addUnBindResultListener(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removeOnZBBindListListener(this);
		MessageReceiver.removeBindResultListener(this);
		MessageReceiver.removeUnBindResultListener(this);
	}

	/**
	 * Runs on a plain thread, so it only builds data and posts message what=1. All view work waits
	 * for MyHandler on the main thread.
	 */
	private void load(){//异步加载数据
		new Thread(){
			@Override
			public void run() {
				//加载所需绑定的设备列表
				String epv = "null";
				String ep =  Utils.getEP(endpoint);
				
				//针对Z503 gas sensor设备，强制为TRUE
				if(isVirtualEP){
					epv = Utils.getEP(endpoint); 
					ep = "0F";
				}
				ArrayList<ClientBasicBindData> dataList = new ArrayList<ClientBasicBindData>();
				// The placeholder carries the prompt text in destieee. initListData and MyHandler
				// case 1 read it back as the first label.
				ClientBasicBindData data = new ClientBasicBindData();
				data.setDestieee(getResources().getString(R.string.select_device_binded));
				dataList.add(data);
				ArrayList<ClientBasicBindData> datas = API.GetClientBasicBindData(Utils.getIEEE(endpoint), ep ,epv, true);
				// If the API returns null nothing is posted, so datas stays null, the device row
				// never gets a click listener and binding is skipped.
				if(datas != null){
					// Inserting at index 1 keeps the placeholder at index 0 ahead of every real
					// candidate.
					dataList.addAll(1,datas);
					Message msg = handler.obtainMessage();	
					msg.obj = dataList;
					msg.what = 1;
					handler.sendMessage(msg);
				}

			}
		}.start();
	}
	/**
	 * Creates the popup only once. Later calls reuse the same window and keep its first list
	 * contents.
	 */
	private void getPopupWindow() {
		if (null == mPopupWindow) {
			initPopupWindows(this);
			mlvWarningMessageType.setSelection(selectIndex);
		}
	}

	//初始化popUpWindow
	@SuppressLint("InflateParams")
	private void initPopupWindows(Context context){
		// 用于PopupWindow的View
		View contentview = LayoutInflater.from(context)
				.inflate(R.layout.popupwindow_text_listview, null);

		mlvWarningMessageType = (ListView) contentview
				.findViewById(R.id.lvWarningMessageType);
		initListData();

		// The adapter reports clicks back to this activity's onItemClick, which closes the popup.
		PopwindowSpinnerAdapter adp = new PopwindowSpinnerAdapter(context,strList,selectIndex);
		adp.setOicListener(this);
		mlvWarningMessageType.setAdapter(adp);
		
		// -2 is the platform value for WRAP_CONTENT, so the popup sizes itself to the list.
		mPopupWindow = new PopupWindow(contentview, -2,-2);
		mPopupWindow.setFocusable(true);
		// On older Android versions a PopupWindow needs a background drawable before outside
		// touches and the back key dismiss it.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		
	}
	
	@Override
	public void onClick(View v) {
		// Only lLayoutDevice is handled. Its listener is attached in MyHandler case 1 right before
		// bdDialog is created, so bdDialog exists whenever this runs.
		switch (v.getId()) {
		case R.id.lLayoutDevice:
			bdDialog.setTextView(tvDevice);
			bdDialog.show();
			break;
		}
	}
	
	
	//加入popUpWindow的数据
	private void initListData(){
	    // Appends one label per entry of datas without clearing strList. Index 0 takes the prompt
	    // text; other entries take the endpoint name from AllEPTable by key "ieee_ep". Unknown or
	    // unavailable endpoints get "" so the indices stay aligned.
	    for(int i=0;i<datas.size();i++)
	    {
	    	ClientBasicBindData dt=datas.get(i);
	    	String str="";
	    	if(i==0)
	    	{
	    		str=dt.getDestieee();
	    	}
	    	else
	    	{
		    	if(Application.AllEPTable != null){
			    	EndPointData enp=Application.AllEPTable.get(dt.getDestieee()+"_"+dt.getDestep());
			    	if(enp!=null)
			    	{
			    		str=Utils.getName(enp);
			    	}
		    	}
	    	}
	    	strList.add(str);
	    }
	}
	
	public void setTvDeviceText(String msg){
		tvDevice.setText(msg);
	}

	//popUpWindow上对一个item的点击效果
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		 // arg2 indexes strList and datas at the same time, because both were built in the same
		 // order.
		 selectIndex = arg2;
		 tvDevice.setText(strList.get(arg2));
	     mPopupWindow.dismiss();
	}
	
	//BindList的刷新监听
	public RefreshListView.OnRefreshListener bindListRefreshListener = new RefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// Requests the server-side binding data in the background. The list shown on
				// screen is built from zbBindList, not from bindDatas or virtualEPArray.
				new AsyncTask<Object, Object, Object>(){

					@Override
					protected Void doInBackground(Object... params) {
						
						if(endpoint != null){
							if(isVirtualEP){
								// The virtual query uses the fixed endpoint "0F" plus the real
								// endpoint as the third argument, matching the parameters used in
								// load().
								GetVirtualEPListData veData =  new GetVirtualEPListData(Utils.getIEEE(endpoint),"0F",Utils.getEP(endpoint));
								// Stored for OpTypeTask, whose virtual unbind path matches
								// destinations against these items.
								virtualEPArray = API.GetVirtualEPList( veData);
							}else{
								GetBindListData data = new GetBindListData();
								data.setEP(Utils.getEP(endpoint));
								data.setIEEE(Utils.getIEEE(endpoint));
								bindDatas = API.GetBindList(data);
							}
						}
						return null;
					}
						@Override
						protected void onPostExecute(Object result) {
							// eps is reset on every refresh, so the list never holds entries from
							// an earlier pass.
							eps = new ArrayList<EndPointData>();
							if(Application.AllEPTable == null){
								// Without the global endpoint table no destination can be
								// resolved. The spinner is stopped and the old adapter is kept.
								bindList.onRefreshComplete();
								return;
							}
							if(isVirtualEP){
								if(zbBindList != null){
								  ArrayList<ZBBindListItem> epList = zbBindList.getList();
								  if(epList != null ){
									  for(int i=0; i <epList.size(); i++){
										  ZBBindListItem zbBindListItem =   epList.get(i) ;
										  // Entries whose "ieee_ep" key is missing from AllEPTable
										  // are silently left out of the list.
										  EndPointData ed = Application.AllEPTable.get(zbBindListItem.getDestieee()+"_"+zbBindListItem.getDestep());
										  if(ed != null){
//											  继续判断是否已经存在了
											  boolean find = false;
											  // Linear dedup on the IEEE plus endpoint pair. A
											  // device bound on several clusters shows up as one
											  // row, e.g. items for clusters 0006 and 0008 to the
											  // same ieee_ep give one entry.
											  for(int j=0;j<eps.size();j++)
											  {
											    String ieee1=Utils.getIEEE(ed);
											    String ep1=Utils.getEP(ed);
											    String ieee2=Utils.getIEEE(eps.get(j));
											    String ep2=Utils.getEP(eps.get(j));

											    if(ieee1.equals(ieee2)&&ep1.equals(ep2))
											    {
											      find=true;
											      break;
											    }
											  }
											  if(!find){
											    	 eps.add(ed);
											  }
										  }
									  }
									  
									  // The adapter calls back through setDl into delete() when
									  // the user removes a row.
									  bindAdapter = new BindListAdapter(BindActivity.this,eps,bindList);
									  bindAdapter.setDl(BindActivity.this);
									  bindList.setAdapter(bindAdapter);
								  }
								}
								
							}else if(zbBindList != null){
								ArrayList<ZBBindListItem> zbItemList = zbBindList.getList();
								for (ZBBindListItem bl:zbItemList) {
									if(Application.AllEPTable == null || bl == null) continue ;
									EndPointData ed = Application.AllEPTable.get(bl.getDestieee()+"_"+bl.getDestep());
									if(ed != null){
										    boolean find = false; 
//											  继续判断是否已经存在了
											  for(int i=0; i <eps.size(); i++){
												String ieee1 = Utils.getIEEE(ed);
												String ep1 = Utils.getEP(ed);
												String ieee2 = Utils.getIEEE(eps.get(i));
												String ep2 = Utils.getEP(eps.get(i));
												
												if (ieee1.equals(ieee2) && ep1.equals(ep2)) {
													find = true;
													break;
												}
												
											  }
											  if(!find)
											     eps.add(ed); 
									}
								}
								for(int i=0;i<eps.size();i++)
								{
									System.out.println("eps:---i:"+i+"---"+eps.get(i).getDevice_id());
								}
								bindAdapter = new BindListAdapter(BindActivity.this,eps,bindList);
								bindAdapter.setDl(BindActivity.this);
								bindList.setAdapter(bindAdapter);
							}
							
							// Runs on every path except the AllEPTable-null return above, so the
							// pull-to-refresh indicator is always cleared.
							bindList.onRefreshComplete();		
						}
					}.execute("");
			}
	};
	
	@Override
	public void delete(EndPointData destEP) {
		// Each delete removes every cluster binding to that destination, not just one. See the
		// unbind branch of OpTypeTask.
		new OpTypeTask().execute("unBindDevice",destEP);
	}

	@Override
	public void onBindListBack(ZBBindList list) {
		if(list != null ){
			// Lists for other endpoints of the same device also reach this listener. Only a list
			// whose ep equals this endpoint's ep is kept.
			String listEp = list.getEp();
			String edEp = Utils.getEP(endpoint);
			if (listEp.equals(edEp)) {
				zbBindList = list;
				// The callback thread is not assumed to be the UI thread. Message what=3 hands the
				// rebuild to MyHandler, which was created on the main thread with the activity.
				Message msg = handler.obtainMessage();
				msg.what = 3;
				handler.sendMessage(msg);
			}
		}
	}

	@Override
	public void onBindResult(ZBBindResultMessage message) {
		Message msg = handler.obtainMessage();
		msg.what = 4;
		// The status goes through arg1. MyHandler treats 0 as success and any other value as
		// failure.
		msg.arg1 = message.getStatus();
		handler.sendMessage(msg);
	}

	@Override
	public void onUnBindResult(ZBUnBindResultMessage message) {
		Message msg = handler.obtainMessage();
		msg.what = 5;
		msg.arg1 = message.getStatus();
		handler.sendMessage(msg);
	}
	
	/**
	 * Performs the bind or unbind requests off the UI thread. params[0] chooses the operation, and
	 * for unbinding params[1] is the destination EndPointData.
	 */
	private class OpTypeTask extends AsyncTask<Object, Integer, Object> {
		/**
		 * Holds only the status of the last request sent. Earlier results in a multi-cluster loop
		 * are overwritten.
		 */
		private com.calvato.zigbulter.common.func.model.Status status = null;
		private String flag;//bindDevice，unBindDevice
		/**
		 * Stays null unless a real candidate was chosen. onPostExecute uses that to tell "nothing
		 * chosen" apart from a bad cluster list.
		 */
		private String cid;
		@Override
		protected Object doInBackground(Object... params) {
			flag = (String)params[0];

			if ("bindDevice".equals(flag)) {// 绑定设备
				if(bdDialog != null){
					// The dialog's position takes priority over selectIndex set from the popup.
					selectIndex = bdDialog.getCurrentPosition();
				}
				// selectIndex 0 is the placeholder, so with no real choice cid stays null and
				// onPostExecute shows the "choose a device" toast.
				if(datas != null && datas.size() > 1 && selectIndex != 0 ){
					ClientBasicBindData dest = datas.get(selectIndex);
					if(dest == null) return "";
					cid = dest.getCidlist();
					if(cid == null) return "";
					// cidlist is a run of 4-character cluster IDs. A length of 0 or one not
					// divisible by 4 is rejected with an "invalid" toast.
					if (cid.length() % 4 != 0 ||  cid.length() == 0 ) return "";
					int len = cid.length() / 4 ;
					String []cids = new String[len];
					int j = 0;
					// Splits the string into 4-character chunks, e.g. "00060008" has len 2 and
					// becomes ["0006", "0008"].
					for(int i = 0;i < cid.length();i = i + 4){
						cids[j] = cid.substring(i, i + 4);
						j++;
					}
					
				
					// One AddBindData request is sent per cluster. Bindtype 1 marks the
					// virtual-endpoint kind used for Z503 and 0 the normal kind; desttype is
					// always 3.
					for(String ccid: cids){
						DeviceBindData bd = new DeviceBindData();
						bd.setSourceieee(Utils.getIEEE(endpoint));
						bd.setSourceep(Utils.getEP(endpoint));
						bd.setDestieee(dest.getDestieee());
						bd.setDestep(dest.getDestep());
						if(isVirtualEP){
							bd.setBindtype(1);
						}else{
						    bd.setBindtype(0);
						}
						bd.setClusterid(ccid);
						bd.setHasbind(0);
						bd.setDesttype(3);
						status = API.AddBindData(bd);
					}
					return null;
				}
				return "";
			} else if ("unBindDevice".equals(flag)) {// 解除绑定
				EndPointData destEP = (EndPointData)params[1];
				String ieee = Utils.getIEEE(destEP);
				String ep = Utils.getEP(destEP);
				// The virtual path needs virtualEPArray from an earlier refresh. If it is not
				// loaded yet, nothing is deleted.
				if(isVirtualEP){
					if(virtualEPArray == null) return "";
					ArrayList<VirtualEP> epList =virtualEPArray.getItems();
					if(epList != null){
						for(int i = 0; i < epList.size(); i++){
							VirtualEP virtualEP = epList.get(i);
							// Every virtual entry whose destination IEEE and endpoint match gets
							// its own delete request with that entry's cluster ID.
							if(ieee.equals(virtualEP.getDieee()) && ep.equals(virtualEP.getDep())){
								DeviceBindData data = new DeviceBindData();
								data.setSourceieee(Utils.getIEEE(endpoint));
								data.setSourceep(Utils.getEP(endpoint));
								data.setDestieee(Utils.getIEEE(destEP));
								data.setDestep(Utils.getEP(destEP));
								data.setClusterid(virtualEP.getCid());
								data.setDesttype(3);
								data.setHasbind(0);
								data.setBindtype(1);
								status = API.DelBindData(data);
							}
						}
					}

				}else{
					if(zbBindList == null) return "";
					// The loop uses getCount() as its bound, so the count must not be larger than
					// the real list size or list.get(i) throws.
					int count = zbBindList.getCount();
					ArrayList<ZBBindListItem> list = zbBindList.getList();
					for(int i=0;i<count;i++){
						ZBBindListItem l = list.get(i);
						// All clusters bound to the chosen ieee/ep are removed one request at a
						// time.
						if (ieee.equals(l.getDestieee()) && ep.equals(l.getDestep())) {
							DeviceBindData data = new DeviceBindData();
							data.setSourceieee(Utils.getIEEE(endpoint));
							data.setSourceep(Utils.getEP(endpoint));
							data.setDestieee(Utils.getIEEE(destEP));
							data.setDestep(Utils.getEP(destEP));
							data.setClusterid(l.getClusterid());
							data.setDesttype(3);
							data.setHasbind(0);
							status = API.DelBindData(data);
						}
					}
				}

				return null;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// Feedback is only given for binding. The unbind result toast comes later through
			// onUnBindResult and MyHandler case 5.
			if ("bindDevice".equals(flag)) {// 绑定设备
				if(cid == null) 
				{
					Toast.makeText(BindActivity.this, R.string.select_device_choose_dev, Toast.LENGTH_LONG).show();
					return ;
				}
				// This repeats the length check from doInBackground, because a rejected cluster
				// list leaves cid set but returns "".
				if (cid.length()% 4 != 0 || cid.length() == 0) Toast.makeText(BindActivity.this, "cluster id is invidate!", Toast.LENGTH_LONG).show();
			}
		}

	}
	
	@Override
	public void onLeftViewClick() {
		//点击返回时提交绑定
		new OpTypeTask().execute("bindDevice");
	}
	
	/**
	 * Static and holding a WeakReference, so queued messages do not keep a destroyed activity
	 * alive. Messages that arrive after the activity is collected are dropped.
	 */
	private static final class MyHandler extends Handler{
		private final WeakReference<BindActivity> mActivity;
		
		public MyHandler(BindActivity activity){
			mActivity = new WeakReference<BindActivity>(activity);
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(mActivity != null){
				BindActivity activity = mActivity.get();
				if(activity != null){
					switch (msg.what) {
					case 1:{
						// Set even when the list holds only the placeholder. In that case the
						// picker and click listener stay off and binding is skipped.
						activity.datas = (ArrayList<ClientBasicBindData>) msg.obj;
						if(activity.datas != null && activity.datas.size() > 1){
							activity.initListData();
							activity.tvDevice.setText(activity.datas.get(0).getDestieee());
							activity.lLayoutDevice.setOnClickListener(activity);
							// The dialog takes 80% of the screen width and 60% of the height, e.g.
							// 1080x1920 gives 864x1152.
							int width   = (int) (Application.width * 0.8);
							int height   = (int) (Application.height * 0.6);
							activity.bdDialog = new BindDialog(activity,width,height);
							// Uses strList built just above by initListData, so dialog positions
							// line up with datas.
							activity.bdDialog.setContentData(activity.strList, activity.selectIndex);
							activity.bdDialog.setTitleText(R.string.home_register_choose_device_first);
						}
						break;
						}
					// Rebuilds the displayed list from the freshly received zbBindList, with the
					// same filtering and dedup as the refresh task's onPostExecute.
					case 3:{// BindList
				 	    	activity.eps = new ArrayList<EndPointData>();
				 	    	
				 	    	// This early return exits handleMessage entirely, leaving eps empty
				 	    	// and the old adapter in place.
				 	    	if(Application.AllEPTable == null)
				 	    		return;
				 	    	
				 	    	
				 	    	if(activity.isVirtualEP == false){
				 	    		if(activity.zbBindList == null) return;
				 	    		
								ArrayList<ZBBindListItem> zbItemList = activity.zbBindList.getList();
								for (ZBBindListItem bl:zbItemList) {
									if (Application.AllEPTable == null || bl == null) continue ;
									EndPointData ed = Application.AllEPTable.get(bl.getDestieee()+"_"+bl.getDestep());
									if(ed != null){
										  boolean find = false; 
//											  继续判断是否已经存在了
											  for(int i=0; i <activity.eps.size(); i++){
												String ieee1 = Utils.getIEEE(ed);
												String ep1 = Utils.getEP(ed);
												String ieee2 = Utils.getIEEE(activity.eps.get(i));
												String ep2 = Utils.getEP(activity.eps.get(i));
												
												if (ieee1.equals(ieee2) && ep1.equals(ep2)) {
													find = true;
													break;
												}
												
											  }
											  if (!find)  activity.eps.add(ed);
									}
								}
								for(int i=0;i<activity.eps.size();i++){
									System.out.println("eps:---i:"+i+"---"+activity.eps.get(i).getDevice_id());
								}
								activity.bindAdapter = new BindListAdapter(activity,activity.eps,activity.bindList);
								activity.bindAdapter.setDl(activity);
								activity.bindList.setAdapter(activity.bindAdapter);
				 	    	}else{
				 	    		//针对Z503 Gas sensor，强制使用virtual EP机制去展示
				 	    		if(activity.zbBindList == null) return;
								 ArrayList<ZBBindListItem> epList = activity.zbBindList.getList();
								if(epList != null ) {
									for(int i=0; i <epList.size(); i++){
										ZBBindListItem zbBindListItem =   epList.get(i) ;
										EndPointData ed = Application.AllEPTable.get(zbBindListItem.getDestieee()+"_"+zbBindListItem.getDestep());
										if(ed != null){
											  boolean find = false; 
//												  继续判断是否已经存在了
												  for(int j=0; j <activity.eps.size(); j++){
													String ieee1 = Utils.getIEEE(ed);
													String ep1 = Utils.getEP(ed);
													String ieee2 = Utils.getIEEE(activity.eps.get(j));
													String ep2 = Utils.getEP(activity.eps.get(j));
													
													if (ieee1.equals(ieee2) && ep1.equals(ep2)) {
														find = true;
														break;
													}
													
												  }
												  if(!find)
												     activity.eps.add(ed);  
										}
									}
								
								activity.bindAdapter = new BindListAdapter(activity,activity.eps,activity.bindList);
								activity.bindAdapter.setDl(activity);
								activity.bindList.setAdapter(activity.bindAdapter);
								}
				 	    	}
							

							break;
						}
					case 4://绑定结果
					{
						// Status 0 means success, and any other value shows the failure toast.
						if (msg.arg1 == 0)
							Toast.makeText(activity, R.string.bind_success, Toast.LENGTH_LONG).show();
						else 
							Toast.makeText(activity, R.string.devicemng_bind_fail, Toast.LENGTH_LONG).show();
					}
						break;
					case 5:{
						int sUnBind = msg.arg1;
						if (sUnBind == 0) {
							Toast.makeText(activity, R.string.devicemng_unbind_success, Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(activity, R.string.devicemng_unbind_fail, Toast.LENGTH_LONG).show();
						}
					}
						// Case 5 falls through into this empty default, so the fall-through has no
						// further effect.
						default:
							break;
					}
				}
			}	
		}
		
	}
}
