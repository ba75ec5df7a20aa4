/*
 * Shows a floor map in an AndEngine scene and lets the user drag base-station sprites over it,
 * filter them by device type, zoom and pan the camera, and upload the new positions. The engine
 * callbacks run in order: onLoadEngine builds the camera, and onLoadResources loads the font and
 * map texture. onLoadScene puts the map on layer 0 and installs the pan handler, and
 * onLoadComplete starts a background fetch of device records and wires the buttons. Fetched
 * records become MyTitleSprite objects in spritealMain, which are added to layer 2 on the UI
 * thread; the popup list then shows one type at a time through hideDevice and showDevice.
 * devicechoosestate, set from the popup, decides which type saveData sends to
 * API.addLocationActiveInfo.
 */
package com.calvato.zigbulter.mobile.advance.location;

import com.calvato.zigbulter.common.func.model.LocationActiveInfo;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.LocationActiveInfoArray;
import com.calvato.zigbulter.mobile.R;

import java.io.File;
import java.util.ArrayList;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.layer.ILayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.FileTextureSource;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class BasePointActivity extends LayoutGameActivity implements View.OnClickListener{
	private static final int CAMERA_WIDTH = 350;
	private static final int CAMERA_HEIGHT = 550;
	/**
	 * Map size in scene units, used only for the pan limits; 500 by 800 suits the bundled map, and
	 * getMapHightWidth overwrites both values when the map comes from the file.
	 */
	private int IMG_WIDTH = 500;
	private int IMG_HEIGHT = 800;
	//zoom factor define
	private int fac = 1;	
	/**
	 * Device sprites are drawn at half their texture size.
	 */
	private float deviceScaler=0.5f;
	/**
	 * Scene position of the last touch down, which moveMap uses to measure a drag.
	 */
	private float lastX, lastY;
	/**
	 * Set to 111 and 211 in onLoadScene; creatSprite places devices that have no saved position
	 * relative to this point.
	 */
	private int centerX,centerY;
	public static boolean canmove=true;
	private SmoothCamera camera;

	private Context Context;
	
	private Scene scene;
	private Sprite mapSprite;
	// Texture
	private TextureRegion mapRegion;
	// device sprite
	private MyTitleSprite sp;
	private Texture  mDeviceTexture;	
	private TiledTextureRegion mDeviceTextureRegion;
	
	/**
	 * Used for the screen size when sizing and placing the popup.
	 */
	private WindowManager wm;
	private PopupWindow popupWindow;

	private Texture mFontTexture;
	private Texture texture;
	private LinearLayout back, chickchoose,save;
	private TextView btnAdd, btnRed,choose;
	private Font mFont;
	private ILayer topLayer;
	/**
	 * Payload list reused by saveData.
	 */
	private ArrayList<LocationActiveInfo>    ar = new ArrayList<LocationActiveInfo>();
	
	private Gson gson = new Gson();
	// sprites placed on the map
	private ArrayList<MyTitleSprite> spritealMain = new ArrayList<MyTitleSprite>();
	private ArrayList<ActiveDevice> spritealSecond = new ArrayList<ActiveDevice>();
	// currently selected device type
	private String devicechoosestate = "RFID-Activitor";
	ArrayList<LocationDevice> devicearraylist = new ArrayList<LocationDevice>();
	//the locationinfo to add loction_active info  of device
	private LocationActiveInfoArray locationinfo=new LocationActiveInfoArray();	
	//define the case for load map state.
	private int loadmapstate = 1;
	/**
	 * set to false once the device list has been loaded,
	 * which stops the loading loop in init()
	 */
	private boolean isLoadDeviceOk = true;
	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		Context = this;
		
		btnAdd = (TextView) findViewById(R.id.btnAdd);
		btnRed = (TextView) findViewById(R.id.btnRed);
		btnRed.setOnClickListener(this);
		btnAdd.setOnClickListener(this);
		
	}	
	
	@Override
	protected int getLayoutID() {
		return R.layout.location_basepoint;
		
	}

	
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	
	@Override //Load  EngineOption 
	public Engine onLoadEngine() {
		// The last three SmoothCamera arguments cap the pan speed at 200 units per second on each
		// axis and the zoom change at 1 per second, so setCenter and setZoomFactor move the view
		// gradually.
		this.camera = new SmoothCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT ,200,200, 1);
		return new Engine(new EngineOptions(false, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera));

	}

	@SuppressLint("SdCardPath")
	@Override //load font and map texture
	public void onLoadResources() {
		// The asset names given to createTiledFromAsset in creatSprite resolve under icon/.
		TextureRegionFactory.setAssetBasePath("icon/");
		//font texture
		this.mFontTexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// This 14-point bold black font, loaded through its own 128 by 128 texture, is handed to
		// each device sprite for its name label.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 14, true, Color.BLACK);
		this.mEngine.getFontManager().loadFont(this.mFont);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		// One 4096 by 4096 texture holds the whole map image at offset 0,0, so the map has to fit
		// inside it.
		texture = new Texture(4096, 4096, TextureOptions.DEFAULT);
		this.mEngine.getTextureManager().loadTexture(this.texture);
		
		
		//load the map from SDcard or assets
		switch(loadmapstate){
		case 0: //image file from SDcard
			getMapHightWidth();
			FileTextureSource faceboxTextureSource = new FileTextureSource(new File("/sdcard/calvato/adv_loc_backgroundoffice.jpg"));
			mapRegion = TextureRegionFactory.createFromSource(texture, faceboxTextureSource, 0, 0);	
			mEngine.getTextureManager().loadTexture(this.texture);
			break;
		case 1: // image file from asserts
			AssetTextureSource faceboxTextureSource2 = new AssetTextureSource(this, "icon/adv_loc_backgroundoffice.png");
			mapRegion = TextureRegionFactory.createFromSource(texture, faceboxTextureSource2, 0, 0);
			mEngine.getTextureManager().unloadTexture(texture);
			mEngine.getTextureManager().loadTexture(this.texture);
			break;
		}
	}
	

	
	@Override //完成scene layer mapSpriter
	public Scene onLoadScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		// The scene has three layers: the map goes on layer 0 and the device sprites on layer 2,
		// so devices are drawn over the map.
		scene = new Scene(3);
		scene.setBackground(new ColorBackground(0, 0, 0));
		// With these values, unplaced devices start at (111 - 100, 211 - 25) = (11, 186).
		centerX=111;
		centerY=211;
		
		topLayer = this.scene.getTopLayer();
		// The map's top-left corner sits at the scene origin, which is why moveMap's limits run
		// from 0 to the image size.
		mapSprite = new Sprite(0, 0, mapRegion);
		scene.getLayer(0).addEntity(mapSprite);

		// A pan is applied only when the finger lifts. The down position is remembered, and on up
		// the camera moves by the whole drag at once, against the finger: dragging right by 50
		// moves the centre left by 50, so the map follows the finger.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					lastX = pSceneTouchEvent.getX();
					lastY = pSceneTouchEvent.getY();
					
					break;
				case TouchEvent.ACTION_UP:
					moveMap(pSceneTouchEvent);
					break;
				}
				return true;
			}

			// move the camera, kept within the map bounds
			private void moveMap(TouchEvent pSceneTouchEvent) {

				float tmpX = pSceneTouchEvent.getX() - lastX;
				float tmpY = pSceneTouchEvent.getY() - lastY;

				float newX = camera.getCenterX() - tmpX;
				float newY = camera.getCenterY() - tmpY;

				// The camera shows CAMERA_WIDTH / fac of the map, so its centre stays half of that
				// from each edge. At fac 1 this is 350 / 2 = 175, so maxX = 500 - 175 = 325; at
				// fac 5 it is 35.
				float minX = CAMERA_WIDTH / (2f * fac);
				float maxX = IMG_WIDTH - minX;
				// At fac 1: minY = 550 / 2 = 275 and maxY = 800 - 275 = 525.
				float minY = CAMERA_HEIGHT / (2f * fac);
				float maxY = IMG_HEIGHT - minY;
				if (newX <= minX)
					newX = minX;
				if (newX >= maxX)
					newX = maxX;
				if (newY <= minY)
					newY = minY;
				if (newY >= maxY)
					newY = maxY;
				
				camera.setCenter(newX, newY);
				
				// The reference point is reset to the up position, so a later up without a new
				// down is measured from here.
				lastX = pSceneTouchEvent.getX();
				lastY = pSceneTouchEvent.getY();
			}
		});
		return scene;	
	}

	
	/**
	 * Runs once the scene is loaded. init() only starts the fetch thread, so the sprites arrive
	 * later, and the buttons wired below can be pressed before any device exists.
	 */
	@Override// load the device list in the background and set up the views
	public void onLoadComplete() {			
		init();
		wm = this.getWindowManager();
		// showPopupWindow reads wm for its size, so wm has to be set first.
		showPopupWindow();
		back = (LinearLayout) findViewById(R.id.location_basepointback);
		back.setOnClickListener(this);
		choose = (TextView) findViewById(R.id.basepointtextView2);		
		chickchoose = (LinearLayout) findViewById(R.id.basepointLinearLayoutla);		
		chickchoose.setOnClickListener(this);
		save=(LinearLayout)findViewById(R.id.basepointsave);
		save.setOnClickListener(this);
	}

	
	/**
	 * Starts a thread that calls API.getLocationActiveInfo again and again, with no pause, until a
	 * result with a non-null record list arrives; it then hands sprite building to the UI thread
	 * and ends.
	 */
	public void init() {
		Thread t1 = new Thread() {

			public void run() {
				Gson gson = new Gson();
				while (true) {	
					if (isLoadDeviceOk == false)
						return;
					// Each call replaces the shared locationinfo field, which the UI-thread
					// Runnable reads later.
					locationinfo=   API.getLocationActiveInfo();	
					if(locationinfo!=null){
						gson.toJson(locationinfo);
						if (locationinfo!= null&&locationinfo.getLocationActiveInfos()!=null) {
							// The flag is cleared before posting so that the next loop pass
							// returns and locationinfo is not replaced before the Runnable reads
							// it.
							isLoadDeviceOk = false;
							// The sprites are built on the UI thread, where the screen's buttons and
							// list also read and change the scene and the sprite list.
							runOnUiThread(new Runnable() {
								public void run() {
									// add icon --(define according to device type).
									creatSprite(locationinfo);
									// Each type's sprites are added to layer 2 with their names
									// shown. Zigbee and Ibeacon are then hidden, so the first view
									// matches the initial RFID choice held in devicechoosestate.
									addSprite(spritealMain,"RFID");
									addSprite(spritealMain,"Zigbee");
									addSprite(spritealMain,"Ibeacon");

									hideDevice(spritealMain,"Zigbee");
									hideDevice(spritealMain,"Ibeacon");
								}
							});
						}
					}			
				}
			}
		};
		t1.start();
	}
	// create the device sprites from the location info
	public void creatSprite(LocationActiveInfoArray   locationinfo) {
		// Builds one MyTitleSprite per record of type 10005, 10007 or 9999, using the RFID,
		// Ibeacon or Zigbee icon and device state; records of any other type are skipped because
		// flag stays false. Each sprite is set to half size, registered for touches and appended
		// to spritealMain, but it is not put in a layer here; addSprite does that.
		if (locationinfo != null&&locationinfo.getLocationActiveInfos()!=null) {
			boolean flag=false;
			// One counter serves all three types, so unplaced devices form a single row 43 units
			// apart: x 11, then 54, then 97, whatever their types.
			int rfidmarkid=0;	
			for (int i = 0; i < locationinfo.getLocationActiveInfos().size(); i++) {							
					// Every record gets its own 256 by 128 texture, holding a two-frame icon strip
					// that is cut into 2 columns and 1 row.
					mDeviceTexture = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
					if(locationinfo.getLocationActiveInfos().get(i).getType()==10005){
						mDeviceTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mDeviceTexture, this, "adv_loc_doublerfid.png", 0, 0, 2, 1);	
						mEngine.getTextureManager().loadTexture(this.mDeviceTexture);
						// An x of -1 marks a device with no stored position.
						if(locationinfo.getLocationActiveInfos().get(i).getPosition_x()==-1){
							sp =new MyTitleSprite(centerX-100+rfidmarkid*43, centerY-25, this.mDeviceTextureRegion); 
							rfidmarkid++;
							sp.setdevicestate("RFID");
							sp.setType(10005);
							flag=true;
						}else{
							sp =new MyTitleSprite(locationinfo.getLocationActiveInfos().get(i).getPosition_x(),
									locationinfo.getLocationActiveInfos().get(i).getPosition_y(), this.mDeviceTextureRegion);
							sp.setdevicestate("RFID");
							sp.setType(10005);
							flag=true;				
						}	
					}else if(locationinfo.getLocationActiveInfos().get(i).getType()==10007){
						mDeviceTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mDeviceTexture, this, "adv_loc_doubleibeacon.png", 0, 0, 2, 1);	
						mEngine.getTextureManager().loadTexture(this.mDeviceTexture);
						if(locationinfo.getLocationActiveInfos().get(i).getPosition_x()==-1){
							sp =new MyTitleSprite(centerX-100+rfidmarkid*43, centerY-25, this.mDeviceTextureRegion); 
							rfidmarkid++;
							sp.setdevicestate("Ibeacon");
							sp.setType(10007);
							flag=true;
						}else{
							sp =new MyTitleSprite(locationinfo.getLocationActiveInfos().get(i).getPosition_x(),
									locationinfo.getLocationActiveInfos().get(i).getPosition_y(), this.mDeviceTextureRegion); 	
							sp.setdevicestate("Ibeacon");
							sp.setType(10007);
							flag=true;	
						}
					}else if(locationinfo.getLocationActiveInfos().get(i).getType()==9999){
						mDeviceTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mDeviceTexture, this, "adv_loc_doublezigbee.png", 0, 0, 2, 1);	
						mEngine.getTextureManager().loadTexture(this.mDeviceTexture);						
						if(locationinfo.getLocationActiveInfos().get(i).getPosition_x()==-1){
							sp =new MyTitleSprite(centerX-100+rfidmarkid*43, centerY-25, this.mDeviceTextureRegion); 
							rfidmarkid++;
							sp.setdevicestate("Zigbee");
							sp.setType(9999);
							flag=true;
						}else{
							sp =new MyTitleSprite(locationinfo.getLocationActiveInfos().get(i).getPosition_x(),
									locationinfo.getLocationActiveInfos().get(i).getPosition_y(), this.mDeviceTextureRegion); 	
							sp.setdevicestate("Zigbee");
							sp.setType(9999);
							flag=true;	
						}						
					}
					if(flag==true){	
						sp.setdeviceName(locationinfo.getLocationActiveInfos().get(i).getName());
						sp.setActiveid(locationinfo.getLocationActiveInfos().get(i).getActiveid());
						sp.setType( locationinfo.getLocationActiveInfos().get(i).getType());						
						sp.setMove(false);
						// Shows the second of the two icon frames.
						sp.setCurrentTileIndex(1);
						sp.setScene(scene);
						sp.setmFont(mFont);	
						sp.setcanDrap(true);
						sp.setChangeFace(false);
						sp.setScale(deviceScaler);	
						// Registering the sprite as a touch area is what lets it receive the drags
						// that move it.
						this.scene.registerTouchArea(sp);
						spritealMain.add(sp);	
						flag=false;
					}			
			}			
		}
	}
	

	/**
	 * Handles the zoom buttons, back, the type chooser and save, told apart by view id.
	 */
	public void onClick(View v) {
		Log.e("msg",String.valueOf(mapSprite.getX())+","+mapSprite.getScaleX());
		if (v.getId() == R.id.btnAdd) {
			// The zoom factor stays within 1 to 5. moveMap's pan limits use the same fac, but the
			// camera centre is not clamped again until the next pan.
			if (fac < 5)
				fac++;
			camera.setZoomFactor(fac);
		} else if (v.getId() == R.id.btnRed) {
			if (fac > 1)
				fac--;
			camera.setZoomFactor(fac);
		} else if(v.getId()==R.id.location_basepointback){
			// Only sprites that are visible and flagged as moved count here. saveData clears that
			// flag only for the type it saves.
			boolean hasUnsavedMove=false;
			for(int i=0;i<spritealMain.size();i++){
				if(spritealMain.get(i).getType()!=10004){
					if(spritealMain.get(i).isVisible()){
						if(spritealMain.get(i).isMove()){	
							hasUnsavedMove=true;
							break;
						}						
					}	
				}				
			}	
			if(hasUnsavedMove==true){
				// The positive button only closes the dialog and keeps the user on this screen;
				// the negative button opens ConfigurationActivity and finishes this screen without
				// saving.
				final AlertDialog.Builder builder = new AlertDialog.Builder(Context);
				builder.setTitle("还未保存基站的位置！")
					   .setIcon(android.R.drawable.ic_dialog_info)
					   .setPositiveButton("确定",null);
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {					
					public void onClick(DialogInterface dialog, int which) {
						Intent intent1 = new Intent(BasePointActivity.this, ConfigurationActivity.class);
						startActivity(intent1);
						finish();
						builder.create().dismiss();	
					}
				});
				builder.create().show();	
			}else{
				Intent intent = new Intent(this, ConfigurationActivity.class);
				startActivity(intent);
				finish();
			}	
		}else if(v.getId()==R.id.basepointLinearLayoutla){
			// The popup drops below the chooser label, shifted left by 8% of the screen width and
			// down by 1% of its height; a tap while it is already showing does nothing.
			if (!popupWindow.isShowing()) {
				popupWindow.showAsDropDown(choose,
						-(int) (wm.getDefaultDisplay().getWidth() * 0.08),
						(int) (wm.getDefaultDisplay().getHeight() * 0.01));
			}	
		}else if(v.getId()==R.id.basepointsave){
			// Only the positive button saves; saveData then sends the sprites of the type
			// currently chosen in the popup.
			final AlertDialog.Builder builder = new AlertDialog.Builder(Context);
			builder.setTitle("确定保存基站位置？")
				   .setIcon(android.R.drawable.ic_dialog_info)
				   .setNegativeButton("取消",null);
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {			
				public void onClick(DialogInterface dialog, int which) {
					if(spritealMain!=null){
						saveData();
					}	
					builder.create().dismiss();	
				}
			});
			builder.create().show();			
		}
	}

	// add PopupWindows Show the Activity Device state
	@SuppressLint("InflateParams")
	private void showPopupWindow() {
		// The popup and its list are built only once; later calls do nothing.
		if (popupWindow == null) {
			View layoutView = ((LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.location_basepointlv,null);
			ListView listView = (ListView) layoutView.findViewById(R.id.basepointlistView1);
			// add() supplies three rows in a fixed order, so list positions 0, 1 and 2 mean RFID,
			// Zigbee and Ibeacon in the handler below.
			BasePointAdapter adp = new BasePointAdapter(this, add());
			listView.setAdapter(adp);
			// add the OnClick function for listView	
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					if(arg2==0){						
						// Choosing the type already shown does nothing and leaves the popup open.
						// devicechoosestate holds RFID-Activitor for RFID while the sprites' own
						// state is RFID; saveData matches on devicechoosestate, and the show and
						// hide calls match on the sprite state.
						if(!devicechoosestate.equals("RFID-Activitor")){
							hideDevice(spritealMain,"Zigbee");
							hideDevice(spritealMain,"Ibeacon");
							showDevice(spritealMain,"RFID");
							choose.setText("RFID基站配置");
							devicechoosestate="RFID-Activitor";
							popupWindow.dismiss();
						}
					}else if(arg2==1){
						if(!devicechoosestate.equals("Zigbee")){
							hideDevice(spritealMain,"RFID");
							hideDevice(spritealMain,"Ibeacon");
							showDevice(spritealMain,"Zigbee");
							choose.setText("Zigbee基站配置");
							devicechoosestate="Zigbee";
							popupWindow.dismiss();
						}					
					}else if(arg2==2){	
						if(!devicechoosestate.equals("Ibeacon")){							
							hideDevice(spritealMain,"RFID");
							hideDevice(spritealMain,"Zigbee");
							showDevice(spritealMain,"Ibeacon");
							choose.setText("Ibeacon基站配置");
							devicechoosestate="Ibeacon";
							popupWindow.dismiss();
						}				
					}
				}
			});

			popupWindow = new PopupWindow(layoutView, LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(true);
			// Sets the width to 60% and the height to 18% of the screen, replacing the
			// wrap-content sizes given to the constructor.
			popupWindow.setWidth((int) (wm.getDefaultDisplay().getWidth() * 0.6));
			popupWindow.setHeight((int) (wm.getDefaultDisplay().getHeight() * 0.18));						
			popupWindow.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.adv_loc_downwindos));
		}	
	}

	
	/**
	 * Reads a JSON list of LocationDevice from the private DeviceData preferences under the key
	 * device; an empty value gives an empty list.
	 */
	public ArrayList<LocationDevice> readData() {
		Gson gson = new Gson();
		ArrayList<LocationDevice> al = new ArrayList<LocationDevice>();
		SharedPreferences prefs = getSharedPreferences("DeviceData", Context.MODE_PRIVATE);
		String st = prefs.getString("device", "");
		if (st != null) {
			if (!st.equals("")) {
				al = gson.fromJson(st,
						new TypeToken<ArrayList<LocationDevice>>() {
						}.getType());
			}
		}
		return al;
	}
	// save the device.
	public void saveData()  {
		// Copies each sprite of the chosen type into a LocationActiveInfo with its id, type, name
		// and position, clears its moved flag, and posts the list as JSON from a new thread. When
		// no sprite of that type exists, nothing is sent and no toast appears.
		boolean   iscanupload= false;
		ar.clear();
		if(devicechoosestate.equals("Ibeacon")){
			for(int i=0;i<spritealMain.size();i++){
				if(spritealMain.get(i).getType()==10007){					
					LocationActiveInfo   lo=new LocationActiveInfo();
					lo.setActiveid(spritealMain.get(i).getActiveid());
					lo.setType(10007);	
					spritealMain.get(i).setMove(false);
					// The int cast truncates, so a sprite at x 120.7 is saved as 120. creatSprite
					// places sprites at the saved coordinates, so they come back where they were
					// left.
					lo.setPosition_x((int) spritealMain.get(i).getX());
					lo.setPosition_y((int) spritealMain.get(i).getY());
					lo.setName(spritealMain.get(i).getName());
					// ar is emptied at the start of each save, so each upload sends this save's list.
					ar.add(lo);
					iscanupload=true;
				}
			}	
		}else    if(devicechoosestate.equals("RFID-Activitor")){
			for(int i=0;i<spritealMain.size();i++){
				if(spritealMain.get(i).getType()==10005){					
					LocationActiveInfo   lo=new LocationActiveInfo();	
					lo.setActiveid(spritealMain.get(i).getActiveid());
					lo.setType(10005);	
					spritealMain.get(i).setMove(false);
					lo.setPosition_x((int) spritealMain.get(i).getX());
					lo.setPosition_y((int) spritealMain.get(i).getY());
					lo.setName(spritealMain.get(i).getName());
					ar.add(lo);
					iscanupload=true;
				}
			}	
		}else    if(devicechoosestate.equals("Zigbee")){
			for(int i=0;i<spritealMain.size();i++){
				if(spritealMain.get(i).getType()==9999){					
					LocationActiveInfo   lo=new LocationActiveInfo();
					lo.setActiveid(spritealMain.get(i).getActiveid());
					lo.setType(9999);	
					spritealMain.get(i).setMove(false);
					lo.setPosition_x((int) spritealMain.get(i).getX());
					lo.setPosition_y((int) spritealMain.get(i).getY());
					lo.setName(spritealMain.get(i).getName());
					ar.add(lo);
					iscanupload=true;
				}
			}	
		}
		if(iscanupload==true){
			// The upload runs off the UI thread, and the success toast is shown right after the
			// thread starts, not after API.addLocationActiveInfo returns.
			Thread locationthrend =	new Thread(){
				public void run(){	
					API.addLocationActiveInfo(gson.toJson(ar));
				}			
			};
			locationthrend.start();
			
			Toast.makeText(getApplicationContext(), "保存基站位置成功！",Toast.LENGTH_SHORT).show();
		}			
	}

	// remove the devices to  creat new device	
	public void removeDevice(ArrayList<MyTitleSprite>   main,String st){
		// For each sprite whose device state equals st, drops its name label, stops dragging,
		// hides it and registers it as a touch area of layer 2.
		if(main!=null){
			for(int i=0;i<main.size();i++){
				if(main.get(i).getdeviceState().equals(st)){
					main.get(i).removeDeviceName();
					main.get(i).setcanDrap(false);	
					main.get(i).setVisible(false);						
					scene.getLayer(2).registerTouchArea(main.get(i));		
				}
			}
		}	
	}

	/**
	 * Hides each sprite of state st together with its name, turns off dragging and takes it off
	 * layer 2's touch areas.
	 */
	public void hideDevice(ArrayList<MyTitleSprite>   main,String st){
		if(main!=null){
			for(int i=0;i<main.size();i++){
				if(main.get(i).getdeviceState().equals(st)){
					main.get(i).hideDeviceName();
					scene.getLayer(2).unregisterTouchArea(main.get(i));
					main.get(i).setcanDrap(false);
					main.get(i).setVisible(false);
				}
			}
		}	
	}
	
	/**
	 * Reverses hideDevice for state st: the sprite gets its touch area on layer 2 back, becomes
	 * visible, shows its name and can be dragged again.
	 */
	public void showDevice(ArrayList<MyTitleSprite>   main,String st){
		if(main!=null){
			for(int i=0;i<main.size();i++){
				if(main.get(i).getdeviceState().equals(st)){						
					scene.getLayer(2).registerTouchArea(main.get(i));
					main.get(i).setVisible(true);
					main.get(i).showDeviceName();
					main.get(i).setcanDrap(true);
				}
			}
		}	
	}
	
	/**
	 * according to type of device to add sprite to scene method 
	 * @param almain
	 * @param device
	 */
	public void addSprite(ArrayList<MyTitleSprite> almain,String device){
		// Marks each sprite of the given state alive, creates its name label before showing it,
		// and adds the sprite to layer 2. It is called once per type after creatSprite, before
		// hideDevice narrows the view.
		if(almain!=null){
			for(int i=0;i<almain.size();i++){
				if(almain.get(i).getdeviceState().equals(device)){						
					almain.get(i).setAlive(true);
					almain.get(i).creatDeviceName();
					almain.get(i).showDeviceName();
					scene.getLayer(2).addEntity(almain.get(i));
				}
			}
		}		
	}
	//add LocationDevice for adap to be shown
	public ArrayList<LocationActiveInfo> add() {
		// Builds the rows for the chooser list, one per type in the order the item handler
		// expects; only the device state is set on each row.
		ArrayList<LocationActiveInfo> data = new ArrayList<LocationActiveInfo>();
		LocationActiveInfo locationdevice = new LocationActiveInfo();
		locationdevice.setDeviceState("RFID-Activitor");
		data.add(locationdevice);
		LocationActiveInfo locationdevice1 = new LocationActiveInfo();
		locationdevice1.setDeviceState("Zigbee-basepoint");
		data.add(locationdevice1);
		LocationActiveInfo locationdevice2 = new LocationActiveInfo();
		locationdevice2.setDeviceState("Ibeacon");
		data.add(locationdevice2);
		return data;
	}

	/**
	 * Reads only the JPEG's dimensions, since inJustDecodeBounds skips decoding the pixels, and
	 * stores them as the map size used for the pan limits.
	 */
	@SuppressLint("SdCardPath")
	private  void getMapHightWidth(){  
		  BitmapFactory.Options options = new BitmapFactory.Options();  
		  options.inJustDecodeBounds = true;
		  BitmapFactory.decodeFile("/sdcard/calvato/adv_loc_backgroundoffice.jpg", options);  
		  IMG_WIDTH=options.outWidth;
		  IMG_HEIGHT=options.outHeight;
	}   
}
