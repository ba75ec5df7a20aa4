/*
 * Shows four scene slots for one device endpoint, lets the user pick a scene for each slot, and
 * writes the choices back to the device. The endpoint arrives as JSON in the intent and is parsed
 * in onCreate, which also registers for device callbacks and calls sceneView. sceneView then loads
 * or reuses the scene and mode lists on a worker thread, prepends a "not selected" entry, and asks
 * the device for its current configuration. The reply reaches onCallBack, which posts to
 * msgHandler so the slots are built on the handler's thread and saving becomes possible. Pressing
 * the header's left view calls runSave, which sends groupid/sceneid pairs and waits for a result
 * callback or a timeout.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.GroupIdAndSceneId;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.ModeConfigureList;
import com.calvato.zigbulter.common.func.model.ModeStruct;
import com.calvato.zigbulter.common.func.model.SceneConfigure;
import com.calvato.zigbulter.common.func.model.SceneConfigureList;
import com.calvato.zigbulter.common.func.model.SceneModel;
import com.calvato.zigbulter.common.func.model.SceneModelArray;
import com.calvato.zigbulter.common.func.model.TypeAndData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.SceneCBParam1;
import com.calvato.zigbulter.common.message.callback.SceneCBParam2;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.component._825ModeSceneItem;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.TimeOutThread;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class SceneViewActivity extends BaseActivity implements
		OnDeviceCallBackListener,View.OnClickListener {
	private LinearLayout llSensorView;
	private HeadView hvHead;
	private EndPointData endpoint;
	/**
	 * Set true only when a configuration reply (or message 1) has built the slots; until then
	 * runSave returns early, so getSceneConfigure never reads a layout without its four items.
	 */
	private boolean isCanRunsave = false;
	private WaitingDialog wDialog = null;
	/**
	 * Marks a save in flight so repeated back presses don't send twice; cleared by the type 0
	 * result callback or by the timeout, whichever comes first.
	 */
	private boolean isRunSave = false;
	private ExecutorService exeService = null;
	/**
	 * Both lists are filled on the worker thread with a placeholder at index 0, so positions here
	 * are one ahead of the cached Application arrays.
	 */
	private ArrayList<Mode> tempModeArray =  new ArrayList<Mode>();
	private ArrayList<SceneModel> tempSceneArray = new ArrayList<SceneModel>();
	/**
	 * IMGS and STRS_SCENE are indexed by slot number 0 to 3 in addSceneConfigureView, so each
	 * needs at least four entries.
	 */
	private static int[] IMGS = { 
			R.drawable.sm_smselect_icon0,
			R.drawable.sm_smselect_icon1,
			R.drawable.sm_smselect_icon2,
			R.drawable.sm_smselect_icon3
			} ;
	private static int []  STRS_SCENE= {
		R.string.sm_select_scene1,
		R.string.sm_select_scene2,
		R.string.sm_select_scene3,
		R.string.sm_select_scene4
	   };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scene_view);
		llSensorView = (LinearLayout) findViewById(R.id.llSensorView);
		hvHead = (HeadView) findViewById(R.id.hvHead);
		String endpointStr = getIntent().getStringExtra("endpoint");
		// If the extra is missing or not valid JSON, the exception is swallowed and endpoint stays
		// null.
		try {
			Class<EndPointData> c  = EndPointData.class;
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(c, obj, "");
		} catch (Exception e) {
		}
		hvHead.setLeftViewClickListener(new HeadView.OnLeftViewClickListener() {
			public void onLeftViewClick() {
				runSave();
			}
		});
		
		
		MessageReceiver.addDeviceCallBackListeners(this);
		sceneView();
		
	}
	public void sceneView(){
		exeService = Executors.newFixedThreadPool(5);
		exeService.execute(new Thread() {
			public void run() {  
				if(Application.sceneArray == null){
					SceneModelArray sgs = API.GetModeSceneData();
					if(sgs !=null)
						Application.sceneArray = sgs.getSmList();
				}
				if(Application.sceneArray !=null){
					// The placeholder has groupid and sceneid -1, so a device slot reporting (-1,
					// -1) maps to index 0, "not selected".
					tempSceneArray.add(new SceneModel(-1, -1,""+ getText(R.string.sm_select_not_select)));
					tempSceneArray.addAll(Application.sceneArray);
				}
				if(Application.modeArray == null){
					ModeArray ri = API.GetRoomAllModeInfo(-2, false);
					
					if(ri !=null)
						Application.modeArray = ri.getModeDatas();
					}
				if(Application.modeArray !=null){
					ModeStruct ms = new ModeStruct();
					ms.setMode_id(-1);
					ms.setMode_name(""+ getText(R.string.sm_select_not_select));
					Mode md = new Mode(ms);
					tempModeArray.add(md);
					tempModeArray.addAll(Application.modeArray);
				}
				// The request is sent after both lists are built, so the reply that builds the
				// slots can be matched against tempSceneArray.
				API.ReadSceneConfigure(Utils.getIEEE(endpoint),Utils.getEP(endpoint));
			}
		});   
        wDialog = new WaitingDialog(this);
        wDialog.show();
        // If no reply has hidden the dialog within 8000 ms, it is dismissed here and the failure
        // tip is shown.
        TimeOutThread tot = new TimeOutThread(null,8000){

			@Override
			public void afterWait() {
				if(wDialog.isVisible()){
					wDialog.dismiss();
					Utils.showToastContent(SceneViewActivity.this,Application.FAIL_TIP);
				}
			}
        	
        }; 
        tot.runIt();
	}
	public void addSceneConfigureView(
				ArrayList<GroupIdAndSceneId> data) {
				// Clearing first makes a repeated reply rebuild the four slots instead of
				// appending more.
				llSensorView.removeAllViews();
				_825ModeSceneItem msi = null;
				int index = -1;
				// Exactly four slots are always created; entries past the fourth are ignored, and
				// null or short data leaves the rest at index -1.
				for (int i = 0; i < 4; i++) {
						index = -1;
						if (data != null) {
							if (i < data.size()) {
								index = getSceneInitIndex(data.get(i));
							}
						}
						msi = new _825ModeSceneItem(this);
						msi.setImage(IMGS[i]);
						msi.setText(STRS_SCENE[i]);
						msi.setMSOnclickListener(tempSceneArray, index);
						llSensorView.addView(msi, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
					}
	  }
	//获取模式在列表中的索引
	public int getModeInitIndex(TypeAndData typeAndData){
		// Only type 1 is looked up; the result is the position in tempModeArray whose mode id
		// equals the data value, or -1 if none matches or the mode list was never loaded.
		int selectIndex = -1;
		int d = typeAndData.getData();
		if(typeAndData.getType()==1){
			if(Application.modeArray !=null){
				Mode md;
				for(int i = 0;i < tempModeArray.size();i++){
					md = tempModeArray.get(i);
					if(md.getMode().getMode_id()==d){
						selectIndex = i;
						break;
					}
				}
			}
		}
		return selectIndex;
	}
	//获取场景在列表中的索引
	public int getSceneInitIndex(GroupIdAndSceneId sm){
		// Both groupid and sceneid must match. For example, with tempSceneArray = [placeholder,
		// (2,1), (3,5)], the pair (3,5) gives 2 and (3,4) gives -1; if the scene list never
		// loaded, the result is always -1.
		int selectindex = -1;
		if(Application.sceneArray !=null)
		{
			int i =0;
			for(SceneModel scene:tempSceneArray){
				if(scene.getGroupid()==sm.getGroupid()){
					if(scene.getSceneid()==sm.getSceneid()){
						selectindex = i;
						break;
					}
				}
				i++;
			}
		}
		return selectindex;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageReceiver.removeDeviceCallBackListeners(this);
		if (exeService != null)
			exeService.shutdown();
	}	
	   
	public void runSave() {
		if (isRunSave)
			return;
		if (!isCanRunsave)
			return;
		isRunSave = true;
		   Thread th = new Thread() {

				@Override
				public void run() {
					super.run();
					// Reads the current selection of each slot and sends all four pairs in one
					// request.
					SceneConfigure scf = getSceneConfigure();
					API.SceneConfigure(scf);

				}

			};
		   
			// If the result callback has not cleared isRunSave by the time the wait ends, the save
			// is treated as failed and the failure text is toasted.
			new TimeOutThread(th) {

				@Override
				public void afterWait() {
					if (isRunSave) {
						isRunSave = false;
						String str = Utils.setToastContent(
								SceneViewActivity.this,
								R.string.sm_select_scene_configure, false);
						Utils.showToastContent(SceneViewActivity.this, str);
					}
				}

			}.runIt();
		
	}
	public SceneConfigure getSceneConfigure(){
		SceneConfigure scf = new SceneConfigure();
		scf.setIeee(Utils.getIEEE(endpoint));
		scf.setEp(Utils.getEP(endpoint));
		LinearLayout ll = llSensorView;
		_825ModeSceneItem item ;
		int index = 0;
		// Eight values hold one (groupid, sceneid) pair per slot in slot order. For example, if
		// slot 2 has nothing selected, allData[4] and allData[5] are both -1.
		int[] allData = new int[8];
		for(int i=0;i<4;i++){
					// The cast relies on addSceneConfigureView having put four _825ModeSceneItem
					// children in this layout.
					item = (_825ModeSceneItem)ll.getChildAt(i);
					if(item.getSelectData()!=null){
						SceneModel sm = (SceneModel)item.getSelectData();
						allData[index] = sm.getGroupid();
						allData[index+1] = sm.getSceneid();
					}else{
						allData[index] = -1;
						allData[index+1] = -1;
					}
					index+=2;
		}
		scf.setAllData(allData);
		return scf;
	}
	/**
	 * Callbacks hand their results over as messages: 1 builds empty slots, 2 builds slots from the
	 * device's list, 3 shows the text in obj.
	 */
	private Handler msgHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				ModeConfigureList obj = (ModeConfigureList) msg.obj;
				// The mode list in obj is not used; four slots are shown with nothing selected.
				addSceneConfigureView(null);
				wDialog.hide();
				isCanRunsave = true;
				break;
			case 2:
				SceneConfigureList slist = (SceneConfigureList) msg
						.obj;
				addSceneConfigureView(slist.getList());
				wDialog.hide();
				isCanRunsave = true;
				break;
			case 3:
				Utils.showToastContent(SceneViewActivity.this,
						msg.obj.toString());
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onCallBack(DeviceCB device) {
		//场景回调
		if (device instanceof SceneCBParam1 || device instanceof SceneCBParam2) {
			String ieee = "";
			String ep = "";
			int callbacktype = -1;
			String dieee = Utils.getIEEE(endpoint);
			String dep = Utils.getEP(endpoint);
			if (device instanceof SceneCBParam1) {
				ieee = ((SceneCBParam1) device).getIEEE();
				ep = ((SceneCBParam1) device).getEP();
				callbacktype = ((SceneCBParam1) device).getCallbackType();
			} else if (device instanceof SceneCBParam2) {
				ieee = ((SceneCBParam2) device).getIEEE();
				ep = ((SceneCBParam2) device).getEP();
				callbacktype = ((SceneCBParam2) device).getCallbackType();				
			}
					// Callbacks for other devices or endpoints are ignored.
					if (dieee.equals(ieee) && dep.equals(ep)) {
						// Type 1 carries the configuration list and is read as SceneCBParam2; type
						// 0 carries the save result and is read as SceneCBParam1, where 0 picks
						// the success text and any other value the failure text.
						if (callbacktype == 1) {
								SceneConfigureList slist = ((SceneCBParam2) device)
										.getValue();
								Message msg = msgHandler
										.obtainMessage();
								msg.what = 2;
								msg.obj = slist;
								msgHandler.sendMessage(msg);
						} else if(callbacktype == 0){
								String str;
								int value = ((SceneCBParam1) device)
										.getValue();
								if (value == 0) {
									str = Utils.setToastContent(
											SceneViewActivity.this,
											R.string.sm_select_scene_configure,
											true);
								} else {
									str = Utils.setToastContent(
											SceneViewActivity.this,
											R.string.sm_select_scene_configure,
											false);
								}
								// Clearing here stops the save timeout from also reporting
								// failure.
								isRunSave = false;
								Message msg = msgHandler.obtainMessage(3);
								msg.obj = str;
								msgHandler.sendMessage(msg);
						}
					}
		}

	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		
		// These taps only warn that the mode or scene list has not loaded yet.
		if(vid == R.id.tvMode){
			if(Application.modeArray == null){
				 Utils.showToastContent(SceneViewActivity.this,R.string.sm_select_modelist_no_load_ok);
			}
			
		}else if(vid == R.id.tvScene){
			if(Application.sceneArray == null){
				 Utils.showToastContent(SceneViewActivity.this,R.string.sm_select_scenelist_no_load_ok);
			}
		}
	}

}
