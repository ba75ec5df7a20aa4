/*
 * Lets the user assign each of up to four slots of a scene-selector endpoint to either a mode or a
 * scene, then sends that assignment to the device. The constructor loads the shared scene and mode
 * lists on a worker pool and then asks the device for its current work type. onCallBack turns that
 * reply into a read of the matching configuration and hands each result to msgHandler, which
 * builds the slot items on the UI thread and enables saving. runSave sends the mode or scene
 * configuration for whichever tab is active. A timeout reports failure if no device reply clears
 * isRunSave first.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.ConfigureMode;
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
import com.calvato.zigbulter.common.func.model.type.ModeOrScene;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.SceneSelectorCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.SceneSelectorCallbackType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.slidingmenu.ScrollLayout;
import com.calvato.zigbulter.mobile.component._825ModeSceneItem;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.TimeOutThread;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class _825SaveSceneView extends BaseSetView implements OnDeviceCallBackListener, View.OnClickListener, ScrollLayout.OnPageChangeListener{

	
	/**
	 * Icons for the three-slot layout, indexed by slot position, so it only covers slots 0 to 2.
	 */
	private static int[] IMGS_NEW ={
		R.drawable.sm_smselect_icon0,
		R.drawable.sm_smselect_icon4,
		R.drawable.sm_smselect_icon2
	};                                                                                 
	
	/**
	 * Icons for the four-slot layout; the one-slot layout also uses it, reading only index 0.
	 */
	private static int[] IMGS ={
		R.drawable.sm_smselect_icon0,
		R.drawable.sm_smselect_icon1,
		R.drawable.sm_smselect_icon2,
		R.drawable.sm_smselect_icon3
	};
	
	/**
	 * Slot labels indexed by slot position; four entries match the largest possible size.
	 */
	private static int[] STRS_MODE ={
		R.string.sm_select_mode1,
		R.string.sm_select_mode2,
		R.string.sm_select_mode3,
		R.string.sm_select_mode4
	};
	
	private static int[] STRS_SCENE ={
		R.string.sm_select_scene1,
		R.string.sm_select_scene2,
		R.string.sm_select_scene3,
		R.string.sm_select_scene4
	};
	
	/**
	 * Stays false until msgHandler has built the slots from a configuration read back from the
	 * device; until then runSave does nothing.
	 */
	private boolean isCanRunsave = false;
	
	private WaitingDialog wDialog = null;
	/**
	 * True while a configure request waits for a device reply; the configure callback or the
	 * timeout clears it, and while it is set a second save is refused.
	 */
	private boolean isRunSave = false;
	/**
	 * Set by changeTextBackground; chooses whether runSave sends the mode or the scene
	 * configuration.
	 */
	private boolean isRunSaveMode = false;
	private ExecutorService exeService = null;
	private EndPointData ept = null;
	private Context context = null;
	
	private TextView tvMode;
	private TextView tvScene;
	private ScrollLayout lLayoutContent = null;
	
	/**
	 * Filled on the worker thread: index 0 is a "not select" placeholder with id -1, followed by
	 * the cached list. Choosing index 0 in a slot means "clear". The list stays empty if the
	 * cached list could not be fetched.
	 */
	private ArrayList<Mode> tempModeArray = new ArrayList<Mode>();
	private ArrayList<SceneModel> tempSceneArray = new ArrayList<SceneModel>();
	
	/**
	 * Slot count (1, 3 or 4), taken from getSizebyInterModelId; it also sets the llSc height: 80dp
	 * for 1, 200dp for 3, 260dp otherwise.
	 */
	private int size = 0;
	
	public _825SaveSceneView(Context context, EndPointData endpoint) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.a825_save_scene, this, true);
		ept = endpoint;
		this.context = context;
		initLayoutParam(this);
		LinearLayout llSc = (LinearLayout) findViewById(R.id.llSc);
		size = getSizebyInterModelId(endpoint);
		if(size == 1) llSc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 80)));
		else if(size == 3) llSc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 200)));
		else llSc.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dip2px(context, 260)));
		tvMode = (TextView) findViewById(R.id.tvMode);
		tvMode.setOnClickListener(this);
		tvScene = (TextView) findViewById(R.id.tvScene);
		tvScene.setOnClickListener(this);
		lLayoutContent = (ScrollLayout) findViewById(R.id.lLayoutContent);
		lLayoutContent.setOnPageChangeListener(this);
		// Needed so onCallBack receives device replies; removeListeners undoes it.
		Application.MessageReceiver.addDeviceCallBackListeners(this);
		exeService = Executors.newFixedThreadPool(5);
		exeService.execute(new Thread(){
			@Override
			public void run() {
				// Fetches only when the application-wide cache is empty, and stores the result
				// there so later views reuse it.
				if(Application.sceneArray == null) {
					SceneModelArray sgs = API.GetModeSceneData();
					if(sgs != null) Application.sceneArray = sgs.getSmList();
				}
				if(Application.sceneArray != null) {
					tempSceneArray.add(new SceneModel(-1, -1, "" + context.getText(R.string.sm_select_not_select)));
					tempSceneArray.addAll(Application.sceneArray);
				}
				if(Application.modeArray == null) {
					ModeArray ri = API.GetRoomAllModeInfo(-2, false);
					if(ri != null) Application.modeArray = ri.getModeDatas();
				}
				if(Application.modeArray != null) {
					ModeStruct ms = new ModeStruct();
					ms.setMode_id(-1);
					ms.setMode_name("" + context.getText(R.string.sm_select_not_select));
					Mode md = new Mode(ms);
					tempModeArray.add(md);
					tempModeArray.addAll(Application.modeArray);
				}
				// Sent after both local lists are built, so the configuration read that this reply
				// triggers can look up indexes in them.
				API.ReadCurrentWorkType(Utils.getIEEE(ept), Utils.getEP(ept));
			}
		});
		wDialog = new WaitingDialog(context);
		wDialog.show();
		// The dialog is hidden by msgHandler once a configuration arrives; if it is still visible
		// after 8000 ms, it is dismissed and the failure tip is shown.
		new TimeOutThread(null, 8000) {
			
			@Override
			public void afterWait() {
				if(wDialog.isVisible()) {
					wDialog.dismiss();
					Utils.showToastContent(context, Application.FAIL_TIP);
				}
			}
		}.runIt();
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		int[] location = new int[2];
		this.getLocationOnScreen(location);
		int y = location[1];
		// Centres the dialog on this view on screen; for example, a view whose top is at y=300
		// with height 400 gets a margin of 200+300=500.
		wDialog.setMarginTop((b - t) / 2 + y);
	}
	
	public void initLayoutParam(LinearLayout ll) {
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		ll.setLayoutParams(lp);
		ll.setOrientation(VERTICAL);
	}
	
	/**
	 * Page 1 of lLayoutContent holds the mode slots. The page is cleared and size items are
	 * rebuilt; slot i is preselected from entry i of the device data, and gets -1 (no
	 * preselection) when data is null or shorter.
	 */
	public void addModeConfigureView(ArrayList<TypeAndData> data) {
		((LinearLayout) lLayoutContent.getChildAt(1)).removeAllViews();
		for(int i = 0; i < size; i++) {
			int index = -1;
			if(data != null && i < data.size())index = getModeInitIndex(data.get(i));
			_825ModeSceneItem msi = new _825ModeSceneItem(context);
			// The three-slot layout uses its own icon set; sizes 1 and 4 share IMGS.
			if(size == 3)msi.setImage(IMGS_NEW[i]);
			else msi.setImage(IMGS[i]);
			msi.setText(STRS_MODE[i]);
			msi.setMSOnclickListener(tempModeArray, index);
			((LinearLayout)lLayoutContent.getChildAt(1)).addView(msi, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}
	
	/**
	 * Same as addModeConfigureView, but fills page 0 with scene slots drawn from tempSceneArray.
	 */
	public void addSceneConfigureView(ArrayList<GroupIdAndSceneId> data) {
		((LinearLayout) lLayoutContent.getChildAt(0)).removeAllViews();
		for(int i = 0; i < size; i++) {
			int index = -1;
			if(data != null && i < data.size()) index = getSceneInitIndex(data.get(i));
			_825ModeSceneItem msi = new _825ModeSceneItem(context);
			if(size == 3)msi.setImage(IMGS_NEW[i]);
			else msi.setImage(IMGS[i]);
			msi.setText(STRS_SCENE[i]);
			msi.setMSOnclickListener(tempSceneArray, index);
			((LinearLayout)lLayoutContent.getChildAt(0)).addView(msi, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}
	
	/**
	 * Searches for a position only when the entry type is 1; any other type returns -1. For
	 * example, type 1 with data 7 against [placeholder, mode 5, mode 7] gives 2.
	 */
	public int getModeInitIndex(TypeAndData dad) {
		int selectIndex = -1;
		int d = dad.getData();
		if(dad.getType() == 1 && Application.modeArray != null) {
			for(int i = 0; i < tempModeArray.size(); i++) {
				Mode md = tempModeArray.get(i);
				if(md.getMode().getMode_id() == d){
					selectIndex = i;
					break;
				}
			}
		}
		return selectIndex;
	}
	
	/**
	 * Matches group id and scene id together, so an entry of -1/-1 selects the placeholder at
	 * index 0.
	 */
	public int getSceneInitIndex(GroupIdAndSceneId sm) {
		int selectindex = -1;
		if(Application.sceneArray != null) {
			int i = 0;
			for (SceneModel scene : tempSceneArray) {
				if(scene.getGroupid() == sm.getGroupid() && scene.getSceneid() == sm.getSceneid()){
					selectindex = i;
					break;
				}
				i++;
			}
		}
		return selectindex;
	}

	@Override
	public void removeListeners() {
		Application.MessageReceiver.removeDeviceCallBackListeners(this);
		// Stops the pool from taking new tasks; tasks already running still finish.
		exeService.shutdown();
	}

	@Override
	public void runSave() {
		if(!isRunSave && isCanRunsave){
			if(isRunSaveMode) {
				Thread th = new Thread() {
					public void run() {
						super.run();
						ConfigureMode cfm = getModeConfigure();
						API.ConfigureMode(cfm);
					};
				};
				new TimeOutThread(th) {
					
					@Override
					public void afterWait() {
						if(isRunSave){
							isRunSave = false;
							String str = Utils.setToastContent(context, R.string.sm_select_mode_configure, false);
							Utils.showToastContent(context, str);
						}
					}
				}.runIt();
			}else {
				Thread th = new Thread() {
					public void run() {
						super.run();
						SceneConfigure scf = getSceneConfigure();
						API.SceneConfigure(scf);
					};
				};
				new TimeOutThread(th) {
					
					@Override
					public void afterWait() {
						if(isRunSave){
							isRunSave = false;
							String str = Utils.setToastContent(context, R.string.sm_select_scene_configure, false);
							Utils.showToastContent(context, str);
						}
					}
				}.runIt();
			}
			isRunSave = true;
		}
	}
	
	/**
	 * Packs four slots into eight ints, two per slot: (1, mode id) for a chosen mode, or (-1, -1)
	 * for the placeholder or an absent slot. For example, with size 3, slot 0 on mode 5 and slot 1
	 * on the placeholder, the result is [1,5,-1,-1,x,y,-1,-1]; slot 3 has no child view, so it is
	 * -1,-1.
	 */
	public ConfigureMode getModeConfigure() {
		ConfigureMode cfmd = new ConfigureMode();
		cfmd.setIeee(Utils.getIEEE(ept));
		cfmd.setEp(Utils.getEP(ept));
		LinearLayout ll = (LinearLayout) lLayoutContent.getChildAt(1);
		int index = 0;
		int[] allData = new int[8];
		// Always loops over four slots whatever size is; getChildAt returns null past the last
		// child, so the unused slots fall into the -1 branch.
		for(int i = 0; i < 4; i++) {
			_825ModeSceneItem item = (_825ModeSceneItem) ll.getChildAt(i);
			if(item != null && item.getSelectData() != null) {
				Mode md = (Mode) item.getSelectData();
				if(item.getSelectIndex() == 0) {
					allData[index] = -1;
					allData[index + 1] = -1;
				}else {
					allData[index] = 1;
					allData[index + 1] = md.getMode().getMode_id();
				}
			}else {
				allData[index] = -1;
				allData[index + 1] = -1;
			}
			index += 2;
		}
		cfmd.setAllData(allData);
		return cfmd;
	}
	
	/**
	 * Same eight-int layout as getModeConfigure, but each chosen slot contributes (group id, scene
	 * id).
	 */
	public SceneConfigure getSceneConfigure() {
		SceneConfigure scf = new SceneConfigure();
		scf.setIeee(Utils.getIEEE(ept));
		scf.setEp(Utils.getEP(ept));
		LinearLayout ll = (LinearLayout) lLayoutContent.getChildAt(0);
		int index = 0;
		int[] allData = new int[8];
		for(int i = 0; i < 4; i++) {
			_825ModeSceneItem item = (_825ModeSceneItem) ll.getChildAt(i);
			if(item != null && item.getSelectData() != null) {
				SceneModel sm = (SceneModel) item.getSelectData();
				if(item.getSelectIndex() == 0) {
					allData[index] = -1;
					allData[index + 1] = -1;
				}else {
					allData[index] = sm.getGroupid();
					allData[index + 1] = sm.getSceneid();
				}
			}else {
				allData[index] = -1;
				allData[index + 1] = -1;
			}
			index += 2;
		}
		scf.setAllData(allData);
		return scf;
	}

	@Override
	public void onCallBack(DeviceCB device) {
		if(device instanceof SceneSelectorCB) {
			SceneSelectorCB sscb = (SceneSelectorCB) device;
			int callbacktype = sscb.getCallbackType();
			String ieee = sscb.getIEEE();
			String ep = sscb.getEP();
			String dieee = Utils.getIEEE(ept);
			String dep = Utils.getEP(ept);
			if(dieee.equals(ieee) && dep.equals(ep)) {
				if(callbacktype == SceneSelectorCallbackType.ReadModeConfigure.getType()) {
					ModeConfigureList list = sscb.getModeList();
					Message msg = msgHandler.obtainMessage();
					msg.what = 1;
					msg.obj = list;
					msgHandler.sendMessage(msg);
				}else if(callbacktype == SceneSelectorCallbackType.ReadSceneConfigure.getType()) {
					SceneConfigureList slist = sscb.getSceneList();
					Message msg = msgHandler.obtainMessage();
					msg.what = 2;
					msg.obj = slist;
					msgHandler.sendMessage(msg);
				}else if(callbacktype == SceneSelectorCallbackType.ReadCurrentWorkType.getType()) {
					int value = sscb.getIntValue();
					if(value == ModeOrScene.Mode.getValue()) {
						exeService.execute(new Thread(){
							@Override
							public void run() {
								API.ReadModeConfigure(Utils.getIEEE(ept), Utils.getEP(ept));
								super.run();
							}
						});
					}else if(value == ModeOrScene.Scene.getValue()) {
						exeService.execute(new Thread(){
							@Override
							public void run() {
								API.ReadSceneConfigure(Utils.getIEEE(ept), Utils.getEP(ept));
								super.run();
							}
						});
						
					}
				}else if(callbacktype == SceneSelectorCallbackType.ConfigureMode.getType()) {
					// A value of 0 gives the success text and any other value the failure text.
					// Clearing isRunSave here keeps the pending timeout from also reporting
					// failure.
					int value = sscb.getIntValue();
					String str;
					if(value == 0) str = Utils.setToastContent(context, R.string.sm_select_mode_configure, true);
					else str = Utils.setToastContent(context, R.string.sm_select_mode_configure, false);
					isRunSave = false;
					Message msg = msgHandler.obtainMessage(3);
					msg.obj = str;
					msgHandler.sendMessage(msg);
				}else if(callbacktype == SceneSelectorCallbackType.SceneConfigure.getType()) {
					int value = sscb.getIntValue();
					String str;
					if(value == 0) str = Utils.setToastContent(context, R.string.sm_select_scene_configure, true);
					else str = Utils.setToastContent(context, R.string.sm_select_scene_configure, false);
					isRunSave = false;
					Message msg = msgHandler.obtainMessage(3);
					msg.obj = str;
					msgHandler.sendMessage(msg);
				}
			}
		}
	}
	
	/**
	 * Created on the thread that builds the view, so handleMessage runs there. what 1 carries a
	 * mode configuration, what 2 a scene configuration, and what 3 a toast text.
	 */
	private Handler msgHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1://modeconf
				ModeConfigureList list = (ModeConfigureList) msg.obj;
				// Selects the mode tab and page, fills the mode slots from the device data and
				// leaves the scene slots unselected, then hides the dialog and allows saving.
				changeTextBackground(true);
				lLayoutContent.snapToScreen(1);
				addModeConfigureView(list.getList());
				addSceneConfigureView(null);
				wDialog.hide();
				isCanRunsave = true;
				break;
			case 2://sceneconf
				SceneConfigureList slist = (SceneConfigureList) msg.obj;
				// Mirror of case 1 for scenes: page 0, scene slots filled, mode slots unselected.
				changeTextBackground(false);
				lLayoutContent.snapToScreen(0);
				addModeConfigureView(null);
				addSceneConfigureView(slist.getList());
				wDialog.hide();
				isCanRunsave = true;
				break;
			case 3://showtext
				Utils.showToastContent(context, msg.obj.toString());
				break;
			}
		}
	};

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		switch (vid) {
		case R.id.tvMode:
			// The tab colour and the save target change even when the list is not loaded; only the
			// page switch is skipped.
			changeTextBackground(true);
			if(Application.modeArray == null) Utils.showToastContent(context, R.string.sm_select_modelist_no_load_ok);
			else lLayoutContent.snapToScreen(1);
			break;
		case R.id.tvScene:
			changeTextBackground(false);
			if(Application.sceneArray == null) Utils.showToastContent(context, R.string.sm_select_scenelist_no_load_ok);
			else lLayoutContent.snapToScreen(0);
			break;
		}
	}
	
	public void changeTextBackground(boolean isMode) {
		// Switching tabs also switches what runSave will send.
		isRunSaveMode = isMode;
		if(isMode) {
			tvMode.setBackgroundColor(context.getResources().getColor(R.color.sm_select_low_blue));
			tvMode.setTextColor(Color.WHITE);
			tvScene.setBackgroundColor(context.getResources().getColor(R.color.device_op_bg1));
			tvScene.setTextColor(context.getResources().getColor(R.color.sm_select_low_gray));
		}else {
			tvScene.setBackgroundColor(context.getResources().getColor(R.color.sm_select_low_blue));
			tvMode.setBackgroundColor(context.getResources().getColor(R.color.device_op_bg1));
			tvScene.setTextColor(Color.WHITE);
			tvMode.setTextColor(context.getResources().getColor(R.color.sm_select_low_gray));
		}
	}

	@Override
	public void onPageChange(int pageNum) {
		// Page 0 is the scene page; any other page counts as mode.
		if(pageNum == 0) changeTextBackground(false);
		else changeTextBackground(true);
	}
	
	/**
	 * The first function code found that is 43 gives 3 slots, 65 gives 1 slot, and otherwise the
	 * count is 4. For example, [12, 65, 43] gives 1, because 65 is met first.
	 */
	private int getSizebyInterModelId(EndPointData ed) {
		int size = 4;
		String interModelId = Utils.getInterModelId(ed);
		int[] farr = Utils.getEpFunctions(interModelId);
		for(int i = 0; i < farr.length; i++) {
			if(43 == farr[i]) {
				size = 3;
				break;
			}else if(65 == farr[i]){
				size = 1;
				break;
			}
		}
		return size;
	}
	
}
