/*
 * A title bar for a device control screen: it shows the device name, a back button, and a
 * drop-down menu with refresh, shortcut and model actions. setData must run first with the
 * launching Intent, because it fills endpoint, relId, cmds and easyKey, which every later action
 * uses. Network work runs in ExecAsyncTask. Its results, together with command data pushed through
 * MessageReceiver, are sent as messages to MyHandler. MyHandler updates cmds, the title and any
 * stored shortcut, and passes new commands to OnEmDevHeadListener. Shortcuts are kept as a JSON
 * list in application preferences under easyKey.
 */
package com.calvato.zigbulter.mobile.advance.emdevice.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.CmdData;
import com.calvato.zigbulter.common.func.model.EmDeviceCmdsData;
import com.calvato.zigbulter.common.func.model.EmDeviceList;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.GetCmdDataListener;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.advance.emdevice.utils.EmDevUtils;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.model.EmDevModel;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONObject;

public class EmdevHeader extends LinearLayout implements View.OnClickListener,PullDownViewWithIcon.OnEmDevHeadItemClickListener,GetCmdDataListener{
	private Context context;
	private ImageView ivBackView;
	private LinearLayout llMore;
	private PullDownViewWithIcon pullDown;
	/**
	 * Stays -1 until setData or setEmdevType assigns a type.
	 */
	private int emdevType = -1;
	private TextView tvTitle;
	/**
	 * True when the screen was opened to add a device: commands are then fetched by emDeviceID and
	 * applied from a type-3 message. Otherwise they come straight from the Intent.
	 */
	private boolean isAdd = false;
	private EndPointData endpoint;
	private OnEmDevHeadListener listener;
	private com.calvato.zigbulter.common.func.model.Status refreshStatus;
	private int emDeviceID = -1;
	private LinearLayout llparent;
	private ArrayList<EmDeviceList> list;
	private WaitingDialog wait;
	private ExecAsyncTask exec;
	/**
	 * Written in doInBackground and read back in onPostExecute to choose which result field to
	 * post.
	 */
	private int func;
	/**
	 * Task codes for ExecAsyncTask. The handler's what values differ: 1 follows REFRESH, 2 carries
	 * the GET_CMDS list, and 3 carries pushed command data.
	 */
	public static int REFRESH = 1,GET_CMDS_BY_ID = 2,GET_CMDS = 3;
	private int relId;
	private int channel = -1;
	private ArrayList<CmdData> cmds;
	/**
	 * Two-step flag for the shortcut dialog's confirm button: 0 means the next tap creates the
	 * shortcut, 1 means it opens the main screen.
	 */
	private int i = 0;
	/**
	 * Created together with the view, so messages are handled on the thread that built the header.
	 */
	private Handler handler = new MyHandler(this);
	
	/**
	 * Preference key of the shortcut list: IEEE and endpoint joined by an underscore. It is null
	 * until setData runs.
	 */
	private String easyKey;
	
	public EmdevHeader(Context context) {
		super(context);
		initUI(context);
	}

	public EmdevHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		// In a layout editor preview initUI is skipped, so no layout, dialog or receiver listener
		// is created.
		if(!isInEditMode()){
			initUI(context);
		}
	}

	public EmdevHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initUI(context);
	}
	
	
	
	private void initUI(Context context) {
		this.context = context;
		// Attaching to this layout makes emdev_header's views children of the header, which lets
		// the findViewById calls below find them.
		LayoutInflater.from(context).inflate(R.layout.emdev_header, this,true);
		LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.setLayoutParams(param);
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		ivBackView = (ImageView)findViewById(R.id.ivBackView);
		llMore = (LinearLayout)findViewById(R.id.llMore);
		llparent = (LinearLayout)findViewById(R.id.llparent);
		// The drop-down menu and the waiting dialog are built once and reused for every action.
		pullDown = new PullDownViewWithIcon(context);
		wait = new WaitingDialog(context);
		setListener();
	}
	
	private void setListener() {
		ivBackView.setOnClickListener(this);
		llMore.setOnClickListener(this);
		pullDown.setOnEmDevHeadItemClickListener(this);
        // From here on this header receives getCmdData calls until removeListener runs.
        MessageReceiver.addGetCmdDataListener(this);
	}
	
	public void setData(Intent getIntent){
		String title = getIntent.getStringExtra("name");
		emdevType = getIntent.getIntExtra("type", -1);
		isAdd = getIntent.getBooleanExtra("isAdd", false);
		String endpointStr = getIntent.getStringExtra("endpoint");
		setTitle(title);
		// Sets menu item visibility for the type; the shortcut item is set again below, once the
		// stored list has been checked.
		setBtnShowByType(emdevType);
		try {
			// If the endpoint extra is missing or not valid JSON, the exception is printed and
			// endpoint keeps its previous value.
			endpoint = HttpReq.Convert2EndPoint(EndPointData.class, new JSONObject(endpointStr),"");
		} catch (Exception e) {
			e.printStackTrace();;
		}
		if(isAdd){
			wait.show();
			pullDown.setModelShow(true);
			emDeviceID = getIntent.getIntExtra("emDeviceId", -1);
			//获取红外参数
			ExecEmDev(GET_CMDS_BY_ID);
		}else{
			cmds = (ArrayList<CmdData>)getIntent.getSerializableExtra("cmdData");
			relId = getIntent.getIntExtra("relId", -1);
			channel = getIntent.getIntExtra("channel", -1);
		}
		//判断功能设备是否为常用
		easyKey = Utils.getIEEE(endpoint) + "_" + Utils.getEP(endpoint);
		String json = SPUtils.getApplicationStringValue(context, easyKey,"");
		// The shortcut item is offered only when no stored shortcut has this relId; otherwise it
		// is hidden.
		if(Utils.isEmDevEasyUse(Utils.getEmDevEasyData(json), relId)){
			pullDown.setEasyUseShow(false);
		}else{
			pullDown.setEasyUseShow(true);
		}
	}
	
	@Override
	public void onClick(View v) {
		int vid = v.getId();
		switch (vid) {
		case R.id.ivBackView:
			// The receiver listener is removed before leaving, so pushed command data stops
			// reaching this header.
			removeListener();
			((Activity)context).onBackPressed();
			break;
		case R.id.llMore:
			// The x offset from the anchor is the display width minus 280; a 1080-pixel-wide
			// display gives 800.
			pullDown.showAsDropDown(llparent, ((Activity)context).getWindowManager().getDefaultDisplay().getWidth()-280, 0);
			break;
		default:
			break;
		}
	}
	
    public void removeListener()
    {
        MessageReceiver.removeGetCmdDataListener(this);
    }
    
    @SuppressLint("InflateParams")
	private void getEasyUseDialog(){
    	// Resets the two-step flag, so each new dialog starts at the create step.
    	i = 0;
    	AlertDialog.Builder builder = new AlertDialog.Builder(context);
    	final Dialog dialog = builder.create();
    	dialog.setCancelable(true);
    	View inflate = LayoutInflater.from(context).inflate(R.layout.ir_dialog, null);
		// show runs before setContentView so that the custom layout replaces the content
		// AlertDialog installs when it is first shown.
		dialog.show();
		dialog.getWindow().setContentView(inflate);
		final TextView textView = (TextView) dialog.findViewById(R.id.tvtitle);
		textView.setText(R.string.adv_485_create_shortcuts);
		final TextView center = (TextView) dialog.findViewById(R.id.tvirmessage);
		String tip = getResources().getString(R.string.adv_485_create_shortcuts_tip);
		try {
			// The room with key -1 fills the # placeholder; any exception leaves the tip text
			// unchanged.
			tip = tip.replace("#", Application.Rooms.get(-1).getRoom_name());
		} catch (Exception e) {
		}
		center.setText(tip);
		final TextView create = (TextView) dialog.findViewById(R.id.tvSure);
		final TextView cancle = (TextView) dialog.findViewById(R.id.tvCancel);
		create.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (i==0) {
					i=1;
					//创建快捷方式对象
					EmDevModel model = new EmDevModel(getTitle(), emdevType, relId, channel, cmds);
					//获取原快捷方式json
					String json = SPUtils.getApplicationStringValue(context, easyKey,"");
					Log.d("EmDevice", "创建快捷方式前json==>" + json);
					//将字符串转换为List<EmDevModel>
					ArrayList<EmDevModel> listData = new ArrayList<EmDevModel>();
					listData = Utils.getEmDevEasyData(json);
					//加入新快捷方式
					Utils.addEmDevEasyData(listData, model);
					//转换为json允许保存
					if(listData.size()>0){
						SPUtils.setApplicationStringValue(context, easyKey, Utils.toJson(listData));
					}
					Log.d("EmDevice", "新增后快捷方式json==>" + Utils.toJson(listData));
					// After saving, the same dialog becomes a success prompt, and its confirm
					// button now leads to the main screen.
					create.setText(R.string.go_application);
					cancle.setText(R.string.waitfoamonent);
					textView.setText(R.string.create_succesee);
					center.setVisibility(View.GONE);
					fireAddIrShoutCutEvent();
				} else {
					i=0;
					Intent intent = new Intent(context,ZigBulterForMobileV2Activity.class);
					// Opens the main activity on the device's room and sets the
					// go_application_actity preference flag.
					intent.putExtra("roomId", endpoint.getRid());
					context.startActivity(intent);
					SPUtils.setApplicationBooleanValue(context, "go_application_actity", true);
					dialog.dismiss();
				}
			}
		});
		cancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
    	dialog.show();
    }
    
    private void EasyUseCancel(){
    	//按relId删除快捷方式数据
		String json = SPUtils.getApplicationStringValue(context, easyKey,"");
		// Removes the entries with this relId and stores the resulting list even when it is empty,
		// then offers the shortcut item again.
		ArrayList<EmDevModel> list = Utils.delEmDevEasyUse(Utils.getEmDevEasyData(json), relId);
		//保存
		SPUtils.setApplicationStringValue(context, easyKey, Utils.toJson(list));
		Utils.showToastContent(context, R.string.simple_ir_control_easy_control_cancle_success);
		pullDown.setEasyUseShow(true);
		fireAddIrShoutCutEvent();
    }
    
    private void fireAddIrShoutCutEvent(){
		EventMessage message = new EventMessage();
		// Event code 100 and roomId -1 are sent after a shortcut is created or cancelled, and
		// after a matching GET_CMDS result.
		message.what = 100;
		message.put("roomId", -1);
		EventManager.getInstance().callback(Event.EVENT_MSG_ADDIRSHORTCUT, message);
	}

	/**
	 * 根据不同设备类型生成不同按钮
	 */
	private void setBtnShowByType(int type){
		// Only DAIKIN also hides refresh; other types leave the refresh item as it was. All three
		// branches hide the model and download items.
		if(type == EmDevUtils.DAIKIN){//大金空调模块显示快捷方式
			pullDown.setEasyUseShow(true);
			pullDown.setModelShow(false);
			pullDown.setDownLoadShow(false);
			pullDown.setRefreshShow(false);
		}else if (type == EmDevUtils.FLOOR_HEAT) {//地暖温控器显示快捷方式
			pullDown.setModelShow(false);
			pullDown.setEasyUseShow(true);
			pullDown.setDownLoadShow(false);
		}else{
			pullDown.setEasyUseShow(true);
			pullDown.setModelShow(false);
			pullDown.setDownLoadShow(false);
		}
	}
	
	public void setTitle(String title){
		tvTitle.setText(title);
	}
	
	public String getTitle(){
		return tvTitle.getText().toString();
	}
	
	public void setEmdevType(int type){
		emdevType = type;
	}
	
	public int getEmdevtype(){
		return emdevType;
	}

	@Override
	public void onEmDevRefresh() {
		ExecEmDev(REFRESH);
	}

	@Override
	public void onEmDevDownLoad() {
	}

	@Override
	public void onEasyUse() {
		getEasyUseDialog();
	}

	@Override
	public void onEasyCancel() {
		EasyUseCancel();
	}

	@Override
	public void onModel() {
		// The model item opens the same shortcut dialog as onEasyUse.
		getEasyUseDialog();
	}
	
	private void ExecEmDev(int fun){
		// Each call builds a new task, because an AsyncTask can be executed only once.
		exec = new ExecAsyncTask();
		exec.execute(fun);
	}
	
	private static final class MyHandler extends Handler {
        /**
         * The weak reference keeps queued messages from holding the header alive; messages that
         * arrive after it has been collected are dropped.
         */
        private final WeakReference<EmdevHeader> mHeader;

        public MyHandler(EmdevHeader header) {
            mHeader = new WeakReference<EmdevHeader>(header);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mHeader != null) {
                EmdevHeader header = mHeader.get();
                if (header != null) {
                    switch (msg.what) {
                    case 1://更新
                    	com.calvato.zigbulter.common.func.model.Status status = (com.calvato.zigbulter.common.func.model.Status) msg.obj;
                    	// Status 0 means success. The handler then fetches the device list so that
                    	// the updated commands replace the current ones.
                    	if(status != null && status.getStatus() == 0){
                    		header.ExecEmDev(GET_CMDS);
                    		Utils.showToastContent(header.context, R.string.adv_485_refresh_success);
                    		Log.d("floor", "模板更新已完成");
                    	}else{
                    		Utils.showToastContent(header.context, R.string.adv_485_refresh_failed);
                    		Log.d("floor", "模板更新失败");
                    	}
                    	break;
                    case 2:
                    	ArrayList<EmDeviceList> list = (ArrayList<EmDeviceList>)msg.obj;
                    	if(list != null && list.size()>0){
                    		for(EmDeviceList data : list){
                    			// The list can hold several functions of the endpoint; only the
                    			// one with the current relId is applied.
                    			if(data.getRelId() == header.relId){
                    				header.cmds = data.getCmds();
                    				//更新活动事件参数cmds
                    				if(header.listener != null){
                    					header.listener.getEmDevData(header.relId, header.cmds);
                    				}
                    				header.tvTitle.setText(data.getName());
                    				//如果该设备被加入快捷方式
                    				String json = SPUtils.getApplicationStringValue(header.context, header.easyKey,"");
                    				// A stored shortcut for this relId is rewritten with the fresh
                    				// data, so it doesn't keep the old commands.
                    				if(Utils.isEmDevEasyUse(Utils.getEmDevEasyData(json), header.relId)){
                    					//同步快捷方式中的该设备参数
                    					Utils.refreshDevEasyUse(header.context, header.easyKey, data);
                    				}
                    				EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_EMDEVICE, new EventMessage());
                    				header.fireAddIrShoutCutEvent();
                    			}
                    		}
                    	}
                    	break;
                    case 3:
                    	EmDeviceCmdsData info = (EmDeviceCmdsData) msg.obj;
                    	if (header.isAdd && info != null && info.getInfo() != null) {
							// Result 1 takes the new commands and relId from the pushed data.
							// Result -4 shows the already-exists message and closes the screen.
							// Any other result only dismisses the wait dialog.
							if (info.getInfo().getResult() == 1) {
								header.cmds = info.getInfo().getCmds();
								header.relId = info.getRelId();
								if (header.listener != null) {
									header.listener.getEmDevData(header.relId, header.cmds);
								}
								EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_EMDEVICE,new EventMessage());
							} else if (info.getInfo().getResult() == -4) {
								Utils.showToastContent(header.context, R.string.adv_485_template_already_exists);
								((Activity) header.context).onBackPressed();
							}
                    	}
                    	// Dismissed for every type-3 message, including those skipped because
                    	// isAdd is false.
                    	header.wait.dismiss();
                    	break;
                    }
                }
            }
        }
    }

	
	public void setOnEmDevHeadListener(OnEmDevHeadListener listener) {
		this.listener = listener;
	}

	public interface OnEmDevHeadListener {
		/**
		 * Receives the relId and command list whenever the handler adopts new commands, either
		 * from a GET_CMDS result or from pushed data.
		 */
		void getEmDevData(int relId,ArrayList<CmdData> cmds);
	}
	
	private class ExecAsyncTask extends AsyncTask<Integer, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			wait.show();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			// Runs on a worker thread, so the API calls block there; results go into fields that
			// onPostExecute reads on the UI thread.
			func = params[0];
			if(func == REFRESH){
				refreshStatus = API.RefreshEmDeviceFunc(Utils.getIEEE(endpoint), Utils.getEP(endpoint), relId);
			}else if (func == GET_CMDS) {
				list = API.GetEmDevice(Utils.getIEEE(endpoint), Utils.getEP(endpoint));
			}else if(func == GET_CMDS_BY_ID){
				// Nothing from this call is stored; the command data for a new device arrives
				// later through getCmdData as a type-3 message.
				API.GetEmDeviceFuncs(Utils.getIEEE(endpoint), Utils.getEP(endpoint), relId,emDeviceID);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Only REFRESH and GET_CMDS post a message. The wait dialog is dismissed right after,
			// so GET_CMDS_BY_ID ends here with no message.
			Message msg = handler.obtainMessage();
			if(func == REFRESH){
				msg.what = 1;
				msg.obj = refreshStatus;
				handler.sendMessage(msg);
			}else if (func == GET_CMDS) {
				msg.what = 2;
				msg.obj = list;
				handler.sendMessage(msg);
			}
			wait.dismiss();
		}
	}

	@Override
	public void getCmdData(EmDeviceCmdsData data) {
		if(data != null){
			// Pushed data must match both IEEE and endpoint, or it is ignored. The message moves
			// the work onto the handler's thread.
			if (Utils.getIEEE(endpoint).equals(data.getIeee())&& Utils.getEP(endpoint).equals(data.getEp())) {
				Message msg = handler.obtainMessage();
				msg.what = 3;
				msg.obj = data;
				handler.sendMessage(msg);
			}
		}
	}
}
