package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvato.zigbulter.camera.CameraViewBase;
import com.calvato.zigbulter.camera.ControlPanelBottom;
import com.calvato.zigbulter.camera.NewControlPanelBottom;
import com.calvato.zigbulter.camera.mindeye.MindEyeView;
import com.calvato.zigbulter.camera.mindeye.PlayView;
import com.calvato.zigbulter.camera.mindeye.TempValue;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EvmevexAPI;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EvmevexApiFactory;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType.ConnectType;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType.DeviceType;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType.Resolution;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EnumType.StreamType;
import com.evmevex.mindeye.mindeye_ModuleCoordination.ModuleManager;
import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.User;
import com.evmevex.mindeye.mindeye_ModuleCoordination.store.MindeyeSharedPreferences;
import com.calvato.zigbulter.camera.wfc1.VideoView;
import com.calvato.zigbulter.camera.wfc1.WFC1CameraView;
import com.calvato.zigbulter.mobile.advance.video.PrePointChangeNameActivity;
import com.calvato.zigbulter.mobile.advance.video.RecordActivity;
import com.calvato.zigbulter.mobile.advance.video.RecordVideoView;
import com.calvato.zigbulter.mobile.advance.video.VideoSettingActivity;
import com.calvato.zigbulter.mobile.advance.video.photo.MyPhotoActivity;
import com.calvato.zigbulter.mobile.advance.video.photo.adapter.PhotoAdapter;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.cloud.PhotoInfo;
import com.calvato.zigbulter.mobile.component.RefreshListView;
import com.calvato.zigbulter.mobile.dialog.TalkDialog;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.views.bottom.HomeBottomView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import standin.CameraStandIn;
import standin.MindEyeStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

	/** The home camera strip logs in to the camera and draws its picture; full screen moves it and goes to a preset. */
	@Test
	public void liveViewDrawsTheCameraAndFollowsItsMoves() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		CameraStandIn cam = CameraStandIn.of("CAM0001");
		main.findViewById(R.id.cam).performClick();
		WFC1CameraView strip = AppHost.find(main.getWindow().getDecorView(), WFC1CameraView.class);
		assertNotNull(strip);
		assertEquals(cam.colour(), frameColour(strip, 10000));
		assertTrue(main.findViewById(R.id.scrollCamView).getHeight() > 0);

		strip.findViewById(R.id.cam_max).performClick();
		Activity full = AppHost.next();
		assertTrue(String.valueOf(full), full instanceof FullScreenVideoActivity);
		WFC1CameraView view = AppHost.find(full.getWindow().getDecorView(), WFC1CameraView.class);
		assertEquals(cam.colour(), frameColour(view, 10000));
		int before = cam.colour();
		int moves = cam.moves();
		view.findViewById(R.id.cam_ptz).performClick();
		swipe((View) view.vv.getParent(), 300, 0);
		AppHost.idle(500);
		assertEquals(moves + 1, cam.moves());
		assertNotEquals(before, cam.colour());
		assertEquals(cam.colour(), frameColour(view, 10000));

		view.findViewById(R.id.presetpoint0).performClick();
		IrEmJobsTest.until(() -> cam.colour() == before, 10000);
		assertEquals(before, cam.colour());
		assertEquals(before, frameColour(view, 10000));
		assertTrue(AppHost.gateway.house.requests.toString().contains("zbGotoIpcamPresetPoint.cgi"));

		// the app's folders lie under the machine's /cache, which other runs share: this run's shots and recordings go to folders of its own, and the app's own are put back at the end
		String shotPath = CameraViewBase.SHOT_PATH, videoPath = CameraViewBase.VIDEO_PATH;
		CameraViewBase.SHOT_PATH = java.nio.file.Files.createTempDirectory("shots") + "/";
		CameraViewBase.VIDEO_PATH = java.nio.file.Files.createTempDirectory("videos") + "/";
		File[] saved = shotAndRecording(full, view, new File(CameraViewBase.SHOT_PATH), new File(CameraViewBase.VIDEO_PATH));
		assertEquals(CameraStandIn.WIDTH, BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
		assertEquals(CameraStandIn.WIDTH, BitmapFactory.decodeFile(saved[1].getPath()).getWidth());
		CameraViewBase.SHOT_PATH = shotPath;
		CameraViewBase.VIDEO_PATH = videoPath;
	}

	/** Back leaves the recording dialog open, so a recording ends only by its stop button. */
	@Test
	public void recordingDialogWaitsForItsStopButton() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		main.findViewById(R.id.cam).performClick();
		AppHost.find(main.getWindow().getDecorView(), WFC1CameraView.class).findViewById(R.id.cam_max).performClick();
		WFC1CameraView view = AppHost.find(AppHost.next().getWindow().getDecorView(), WFC1CameraView.class);
		String videoPath = CameraViewBase.VIDEO_PATH;
		CameraViewBase.VIDEO_PATH = java.nio.file.Files.createTempDirectory("videos") + "/";
		try {
			view.findViewById(R.id.cam_lx).performClick();
			AppHost.idle(1000);
			ShadowDialog.getLatestDialog().onBackPressed();
			AppHost.idle(300);
			assertTrue(AppHost.clickInDialog(android.R.id.button2));
		} finally {
			CameraViewBase.VIDEO_PATH = videoPath;
		}
	}

	/** Closed camera screens leave none of their views on the app's event list: the full-screen view's panels, and the recordings' video view once back leaves it. */
	@Test
	public void closedCameraScreensLeaveNoViewsOnTheEventList() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		main.findViewById(R.id.cam).performClick();
		AppHost.find(main.getWindow().getDecorView(), WFC1CameraView.class).findViewById(R.id.cam_max).performClick();
		int before = eventHandlersOf(ControlPanelBottom.class, NewControlPanelBottom.class, RecordVideoView.class);
		ActivityController<FullScreenVideoActivity> full = Robolectric.buildActivity(FullScreenVideoActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
		full.get().onBackPressed();
		full.pause().stop().destroy();
		Activity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
		record.findViewById(R.id.llVideo).performClick();
		record.findViewById(R.id.lLBackView).performClick();
		assertEquals(before, eventHandlersOf(ControlPanelBottom.class, NewControlPanelBottom.class, RecordVideoView.class));
	}

	/** MindEye camera: its details log in to the MindEye control centre and draw the transit stream's frames; full screen moves the camera, goes to its preset, talks, takes a snapshot and records. */
	@Test
	public void mindEyeCameraIsWatchedAndMovedThroughTheControlCentre() throws Exception {
		Activity list = cameraList();
		pointMindEyeServersHere();
		assertEquals("Garden camera", rowNames(list.findViewById(R.id.videoList), 2).get(1));
		Activity details = openRow(list, 1);
		MindEyeStandIn centre = MindEyeStandIn.running();
		int before = centre.colour565("ME0001");
		assertEquals(before, drawnColour565(AppHost.find(details.getWindow().getDecorView(), PlayView.class), before, 20000));
		assertTrue(TempValue.api.isConnectedControlCenter());
		// a tap on the playing video shows the compact bar's keys
		PlayView video = AppHost.find(details.getWindow().getDecorView(), PlayView.class);
		assertTrue(AppHost.find(details.getWindow().getDecorView(), MindEyeView.class).isVideoConnected());
		swipe((View) video.getParent(), 0, 0);
		assertTrue(details.findViewById(R.id.cam_max).isShown() && details.findViewById(R.id.cam_tp).isShown());

		details.findViewById(R.id.cam_max).performClick();
		Activity full = AppHost.next();
		MindEyeView view = AppHost.find(full.getWindow().getDecorView(), MindEyeView.class);
		PlayView picture = AppHost.find(view, PlayView.class);
		assertEquals(before, drawnColour565(picture, before, 10000));
		int moves = centre.moves("ME0001");
		view.findViewById(R.id.cam_ptz).performClick();
		swipe((View) picture.getParent(), 300, 0);
		IrEmJobsTest.until(() -> centre.moves("ME0001") > moves, 10000);
		assertEquals(moves + 1, centre.moves("ME0001"));
		assertNotEquals(before, centre.colour565("ME0001"));
		assertEquals(centre.colour565("ME0001"), drawnColour565(picture, centre.colour565("ME0001"), 10000));

		view.findViewById(R.id.presetpoint0).performClick();
		AppHost.idle(1500);
		assertEquals(before, drawnColour565(picture, before, 10000));
		// the host's microphone gives its samples as they come: 16 bytes a millisecond at 8 kHz, 16 bit
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				try {
					Thread.sleep(size / 16);
				} catch (InterruptedException e) {
					return 0;
				}
				return size;
			}
		});
		view.findViewById(R.id.cam_dj).performClick();
		// the module opens the talk dialog once the camera has granted talk and it has waited for the voice type
		assertTrue(IrEmJobsTest.until(() -> ShadowDialog.getLatestDialog() instanceof TalkDialog && ShadowDialog.getLatestDialog().isShowing(), 20000));
		assertEquals("viewer", centre.talker("ME0001"));
		assertTrue(AppHost.clickInDialog(R.id.talk_close));
		assertTrue(IrEmJobsTest.until(() -> centre.talker("ME0001") == null, 5000));

		// a snapshot and a recording land in the folders the app names, under the SD root the module writes to
		shotAndRecording(full, view, new File(com.evmevex.mindeye.mindeye_InterceptPicture.utils.AndroidEnv.SDCARD_PATH + "/calvato/camerashot/"),
				new File(com.evmevex.mindeye.mindeye_RecordVideo.utils.AndroidEnv.SDCARD_PATH + "/calvato/video/"));
	}

	/** A MindEye module made afresh, as at the app's first start, takes its servers before its service has connected. */
	@Test
	public void mindEyeModuleTakesItsServersBeforeItsServiceConnects() throws Exception {
		AppHost.loggedIn();
		// the app's statics outlive a test here: the module the first start made is put aside, and back at the end
		Field[] singles = { ModuleManager.class.getDeclaredField("single"), EvmevexAPI.class.getDeclaredField("single"),
				EvmevexApiFactory.class.getDeclaredField("api") };
		Object[] kept = new Object[singles.length];
		User user = ModuleManager.user;
		for (int i = 0; i < singles.length; i++) {
			singles[i].setAccessible(true);
			kept[i] = singles[i].get(null);
			singles[i].set(null, null);
		}
		try {
			EvmevexApiFactory.createApi("", RuntimeEnvironment.getApplication()).setServerDefault();
			assertEquals(2, new MindeyeSharedPreferences(RuntimeEnvironment.getApplication()).getFromSharedPrefServerList().size());
		} finally {
			for (int i = 0; i < singles.length; i++) {
				singles[i].set(null, kept[i]);
			}
			ModuleManager.user = user;
		}
	}

	/** MindEye module: a picture quality is set for a camera whose sizes come as width*height, and for a quality code it lacks, without failing. */
	@Test
	public void mindEyeQualityWithoutANumberedSizeIsSet() throws Exception {
		AppHost.loggedIn();
		pointMindEyeServersHere();
		TempValue.api.login("viewer", "mindeye");
		assertTrue(TempValue.api.isConnectedControlCenter());
		com.evmevex.mindeye.protocol.NodeInfo node = new com.evmevex.mindeye.protocol.NodeInfo();
		node.setDeviceID("ME0001");
		node.setDpi("IPC_1280*720|25,640*360|15,320*180|10");
		TempValue.api.applyWatch(null, new android.os.Handler(Looper.getMainLooper()), ConnectType.connectTransit, StreamType.subStream, node);
		try {
			TempValue.api.setResolution(node, DeviceType.deviceChannel, StreamType.subStream, Resolution.lowDefinition);
			ModuleManager.getInstance(RuntimeEnvironment.getApplication()).setResolution(node, DeviceType.deviceChannel.getValue(), StreamType.subStream.getValue(), "9");
		} finally {
			TempValue.api.stopWatch();
		}
	}

	/** MindEye camera: the live view draws its data rate over the picture, from the moment it shows. */
	@Test
	public void mindEyeLiveViewDrawsItsDataRate() throws Exception {
		Activity list = cameraList();
		pointMindEyeServersHere();
		Activity details = openRow(list, 1);
		PlayView video = AppHost.find(details.getWindow().getDecorView(), PlayView.class);
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
		((View) video.getParent()).draw(canvas);
		java.util.List<String> texts = new java.util.ArrayList<String>();
		ShadowCanvas drawn = shadowOf(canvas);
		for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
			texts.add(drawn.getDrawnTextEvent(i).text);
		}
		assertTrue(texts.toString(), texts.contains(video.getFrame()));
	}

	/** MindEye camera: a recording whose folder can't be made, a file standing in its place, still ends when it is stopped. */
	@Test
	public void mindEyeRecordingThatCannotBeSavedStops() throws Exception {
		AppHost.loggedIn();
		File taken = new File(com.evmevex.mindeye.mindeye_RecordVideo.utils.AndroidEnv.SDCARD_PATH, "taken");
		taken.getParentFile().mkdirs();
		taken.createNewFile();
		TempValue.api.startRecordVideo("/taken/", "1");
		AppHost.idle(500);
		Thread stop = new Thread(TempValue.api::stopRecordVideo);
		stop.setDaemon(true);
		stop.start();
		stop.join(5000);
		assertTrue("the stop returns", !stop.isAlive());
	}

	/** MindEye camera: a login with a wrong password after a good one keeps the good password saved for the next re-login. */
	@Test
	public void mindEyeLoginWithAWrongPasswordKeepsTheSavedUser() throws Exception {
		Activity list = cameraList();
		pointMindEyeServersHere();
		openRow(list, 1);
		assertTrue(IrEmJobsTest.until(() -> TempValue.api != null && TempValue.api.isConnectedControlCenter(), 20000));
		TempValue.api.login("viewer", "wrong");
		// the module keeps the first test's context, and with it the preferences it saves the user in
		Field f = ModuleManager.class.getDeclaredField("context");
		f.setAccessible(true);
		String saved = ((android.content.Context) f.get(ModuleManager.getInstance(RuntimeEnvironment.getApplication())))
				.getSharedPreferences("Evmevex_Mindeye_RecentUser", 0).getString("password", null);
		TempValue.api.login("viewer", "mindeye"); // the next MindEye job finds the module logged in, as this one did
		assertEquals("mindeye", saved);
	}

	/** The camera list opens a camera's details, where mirroring and a new name reach the gateway. */
	@Test
	public void cameraDetailsMirrorAndRename() throws Exception {
		Activity list = cameraList();
		assertTrue(AppHost.waitForText(list, "Door camera", 10000).contains("Door camera"));
		Activity details = openRow(list, 0);
		assertEquals(View.GONE, details.findViewById(R.id.llDetail2).getVisibility());
		assertEquals("the channel in use", R.drawable.speed_first_bg, shadowOf(details.findViewById(R.id.tvChannel2).getBackground()).getCreatedFromResId());
		JsonObject cam = AppHost.gateway.house.find("cameras", "uuid", "CAM0001");
		details.findViewById(R.id.tvMirror).performClick();
		IrEmJobsTest.until(() -> "1".equals(cam.get("mirror").getAsString()), 10000);
		assertEquals("1", cam.get("mirror").getAsString());
		((EditText) details.findViewById(R.id.name)).setText("Porch");
		details.findViewById(R.id.tvLeftView).performClick();
		IrEmJobsTest.until(() -> details.getString(R.string.save_ok).equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(details.getString(R.string.save_ok), ShadowToast.getTextOfLatestToast());
		assertEquals("Porch", cam.get("ipcamname").getAsString());
	}

	/** A camera added by hand (a code with a dash) shows in the list, is renamed and a long press deletes it; a LAN search lists the camera not yet added. */
	@Test
	public void addAndDeleteACamera() throws Exception {
		Activity list = cameraList();
		rowNames(list.findViewById(R.id.videoList), 2);
		list.findViewById(R.id.imgAddIcon).performClick();
		pickInPopup(0);
		Activity add = AppHost.next();
		fillCamera(add, "GATE-31", "WFC1");
		add.findViewById(R.id.tvLeftView).performClick();
		IrEmJobsTest.until(() -> add.getString(R.string.doorlock_zb05a_add_success).equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(add.getString(R.string.doorlock_zb05a_add_success), ShadowToast.getTextOfLatestToast());
		assertNotNull(AppHost.gateway.house.find("cameras", "uuid", "GATE-31"));

		list.findViewById(R.id.tvRefresh).performClick();
		ListView rows = list.findViewById(R.id.videoList);
		assertEquals("31", rowNames(rows, 3).get(2));
		Activity details = openRow(list, 2);
		((EditText) details.findViewById(R.id.name)).setText("Gate");
		details.findViewById(R.id.tvLeftView).performClick();
		IrEmJobsTest.until(() -> "Gate".equals(AppHost.gateway.house.find("cameras", "uuid", "GATE-31").get("ipcamname").getAsString()), 10000);
		assertEquals("Gate", AppHost.gateway.house.find("cameras", "uuid", "GATE-31").get("ipcamname").getAsString());
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 2, 2);
		assertEquals(list.getString(R.string.delete), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete)).getText().toString());
		assertTrue(AppHost.clickInDialog(R.id.tv_delete));
		assertTrue(rowNames(rows, 2).indexOf("Gate") < 0);
		assertEquals(null, AppHost.gateway.house.find("cameras", "uuid", "GATE-31"));

		list.findViewById(R.id.tvSearch).performClick();
		assertEquals("CAM0003", rowNames(rows, 3).get(2));
	}

	/** Error paths: an empty identity code is refused on the screen, and a camera the gateway has already is refused by it. */
	@Test
	public void addingWithoutCodeOrTwiceIsRefused() throws Exception {
		Activity list = cameraList();
		list.findViewById(R.id.imgAddIcon).performClick();
		pickInPopup(0);
		Activity add = AppHost.next();
		fillCamera(add, "", "WFC1");
		add.findViewById(R.id.tvLeftView).performClick();
		assertEquals(add.getString(R.string.camera_indentify_not_null), ShadowToast.getTextOfLatestToast());
		fillCamera(add, "CAM0001", "WFC1");
		add.findViewById(R.id.tvLeftView).performClick();
		IrEmJobsTest.until(() -> add.getString(R.string.camera_ip_exist).equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(add.getString(R.string.camera_ip_exist), ShadowToast.getTextOfLatestToast());
	}

	/** A preset point added at the camera's position, then opened (the camera goes there) and renamed; one added on a camera whose code has a dash is listed. */
	@Test
	public void presetPointIsAddedVisitedAndRenamed() throws Exception {
		Activity list = cameraList();
		Activity details = openRow(list, 0);
		details.findViewById(R.id.lLpre_point_setting).performClick();
		Activity points = AppHost.next();
		IrEmJobsTest.until(() -> (Boolean) field(points, "cameralBtnEnable"), 10000);
		points.findViewById(R.id.imgAddIcon).performClick();
		Activity add = AppHost.next();
		((EditText) add.findViewById(R.id.pre_point_name)).setText("Gate");
		add.findViewById(R.id.tvLeftView).performClick();
		IrEmJobsTest.until(() -> add.getString(R.string.pre_poing_success).equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertTrue("the name field has room", add.findViewById(R.id.pre_point_name).getHeight() > 0);
		assertEquals(add.getString(R.string.pre_poing_success), ShadowToast.getTextOfLatestToast());
		JsonObject gate = AppHost.gateway.house.find("presets", "displayname", "Gate");
		assertEquals("point1", gate.get("presetname").getAsString());

		CameraStandIn cam = CameraStandIn.of("CAM0001");
		int moves = cam.moves();
		RefreshListView rows = points.findViewById(R.id.list);
		rows.onRefresh();
		assertTrue(AppHost.waitForText(points, "Gate", 5000).contains("Gate"));
		rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
		Activity rename = AppHost.waitFor(PrePointChangeNameActivity.class, 10000);
		IrEmJobsTest.until(() -> cam.moves() > moves, 10000);
		assertEquals(moves + 1, cam.moves());
		((EditText) rename.findViewById(R.id.pre_point_change_name)).setText("Garden");
		rename.findViewById(R.id.tvLeftView).performClick();
		IrEmJobsTest.until(() -> rename.getString(R.string.change_name_success).equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(rename.getString(R.string.change_name_success), ShadowToast.getTextOfLatestToast());
		assertEquals("Garden", gate.get("displayname").getAsString());

		list.findViewById(R.id.imgAddIcon).performClick();
		pickInPopup(0);
		Activity camera = AppHost.next();
		fillCamera(camera, "YARD-47", "WFC1");
		camera.findViewById(R.id.tvLeftView).performClick();
		IrEmJobsTest.until(() -> camera.getString(R.string.doorlock_zb05a_add_success).equals(ShadowToast.getTextOfLatestToast()), 10000);
		list.findViewById(R.id.tvRefresh).performClick();
		rowNames(list.findViewById(R.id.videoList), 3);
		openRow(list, 2).findViewById(R.id.lLpre_point_setting).performClick();
		Activity yardPoints = AppHost.next();
		IrEmJobsTest.until(() -> (Boolean) field(yardPoints, "cameralBtnEnable"), 10000);
		yardPoints.findViewById(R.id.imgAddIcon).performClick();
		Activity yard = AppHost.next();
		((EditText) yard.findViewById(R.id.pre_point_name)).setText("Yard");
		yard.findViewById(R.id.tvLeftView).performClick();
		IrEmJobsTest.until(() -> yard.getString(R.string.pre_poing_success).equals(ShadowToast.getTextOfLatestToast()), 10000);
		((RefreshListView) yardPoints.findViewById(R.id.list)).onRefresh();
		assertTrue(AppHost.waitForText(yardPoints, "Yard", 5000).contains("Yard"));
		// the other tests find the house's cameras as they were
		AppHost.gateway.house.list("cameras").remove(AppHost.gateway.house.find("cameras", "uuid", "YARD-47"));
	}

	/** Alarm linkage binds a zone to a preset point; when the zone alarms, the camera turns there. */
	@Test
	public void zoneAlarmIsLinkedToAPresetPoint() throws Exception {
		Activity details = openRow(cameraList(), 0);
		details.findViewById(R.id.lLAlarm).performClick();
		Activity binds = AppHost.next();
		IrEmJobsTest.until(() -> (Boolean) field(binds, "cameralBtnEnable"), 10000);
		binds.findViewById(R.id.imgAddIcon).performClick();
		Activity set = AppHost.next();
		IrEmJobsTest.until(() -> field(set, "addDefaultDialog") != null, 10000);
		set.findViewById(R.id.tvLeftView).performClick();
		AppHost.idle(300);
		assertEquals(set.getString(R.string.pre_point_not_null), ShadowToast.getTextOfLatestToast());
		set.findViewById(R.id.sele_present_point).performClick();
		pickInDialog(0);
		set.findViewById(R.id.sele_alarm_device).performClick();
		pickInDialog(0);
		set.findViewById(R.id.tvLeftView).performClick();
		IrEmJobsTest.until(() -> set.getString(R.string.bind_pre_point_succss).equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(set.getString(R.string.bind_pre_point_succss), ShadowToast.getTextOfLatestToast());
		JsonObject bind = (JsonObject) AppHost.gateway.house.list("preset_binds").get(0);
		assertEquals("point0", bind.get("presetname").getAsString());
		assertEquals("CAM0001", bind.get("mac").getAsString());
		((RefreshListView) binds.findViewById(R.id.list)).onRefresh();
		String row = binds.getString(R.string.list_pre_word) + " Door";
		assertTrue(AppHost.waitForText(binds, row, 5000).contains(row));

		CameraStandIn cam = CameraStandIn.of("CAM0001");
		int moves = cam.moves();
		AppHost.gateway.tripZone(bind.get("ieee").getAsString(), bind.get("ep").getAsString());
		assertEquals(moves + 1, cam.moves());
	}

	/** Alarm linkage names only the zones whose devices it knows, so the zone picked by its name is the one bound. */
	@Test
	public void zoneMissingFromTheDeviceTableLeavesTheOthersBindable() throws Exception {
		Activity details = openRow(cameraList(), 0);
		EndPointData door = Application.AllEPTable.remove("00137A0000001005_01");
		com.google.gson.JsonArray binds = AppHost.gateway.house.list("preset_binds");
		int count = binds.size();
		try {
			details.findViewById(R.id.lLAlarm).performClick();
			Activity list = AppHost.next();
			IrEmJobsTest.until(() -> (Boolean) field(list, "cameralBtnEnable"), 10000);
			list.findViewById(R.id.imgAddIcon).performClick();
			Activity set = AppHost.next();
			IrEmJobsTest.until(() -> field(set, "addDefaultDialog") != null, 10000);
			set.findViewById(R.id.sele_present_point).performClick();
			pickInDialog(0);
			set.findViewById(R.id.sele_alarm_device).performClick();
			pickInDialog(0);
			AppHost.idle(300);
			assertEquals("Hall motion", ((TextView) set.findViewById(R.id.sele_alarm_device)).getText().toString());
			set.findViewById(R.id.tvLeftView).performClick();
			IrEmJobsTest.until(() -> binds.size() > count, 10000);
			assertEquals(count + 1, binds.size());
			assertEquals("00137A0000001008", ((JsonObject) binds.get(count)).get("ieee").getAsString());
		} finally {
			Application.AllEPTable.put("00137A0000001005_01", door);
			while (binds.size() > count) {
				binds.remove(count);
			}
		}
	}

	/** Alarm linkage with no zone list: the device picker opens, empty, and the preset picker is filled. */
	@Test
	public void noZoneListLeavesThePickersUsable() throws Exception {
		Activity details = openRow(cameraList(), 0);
		com.calvato.zigbulter.common.func.model.ZoneRecArray zones = Application.ZoneArray;
		Application.ZoneArray = new com.calvato.zigbulter.common.func.model.ZoneRecArray();
		try {
			details.findViewById(R.id.lLAlarm).performClick();
			Activity list = AppHost.next();
			IrEmJobsTest.until(() -> (Boolean) field(list, "cameralBtnEnable"), 10000);
			list.findViewById(R.id.imgAddIcon).performClick();
			Activity set = AppHost.next();
			assertTrue(IrEmJobsTest.until(() -> field(set, "addDefaultDialog") != null, 10000));
			set.findViewById(R.id.sele_alarm_device).performClick();
			assertTrue(((android.app.Dialog) field(set, "addDeviceDialog")).isShowing());
		} finally {
			Application.ZoneArray = zones;
		}
	}

	/** Wi-Fi setting: a network whose scan reports only WPA2 is given to the camera as WPA2 (3), not as WPA/WPA2 (4). */
	@Test
	public void wifiWithOnlyWpa2IsSentAsWpa2() throws Exception {
		openRow(cameraList(), 0).findViewById(R.id.lLWifiSetting).performClick();
		Activity wifi = AppHost.next();
		android.net.wifi.ScanResult net = new android.net.wifi.ScanResult();
		net.SSID = "Home";
		net.capabilities = "[WPA2-PSK-CCMP][ESS]";
		shadowOf((android.net.wifi.WifiManager) wifi.getSystemService(android.content.Context.WIFI_SERVICE)).setScanResults(java.util.Collections.singletonList(net));
		int[] sent = { -1 };
		Field cv = wifi.getClass().getDeclaredField("cv");
		cv.setAccessible(true);
		cv.set(wifi, new com.calvato.zigbulter.camera.CameraView((com.calvato.zigbulter.common.func.model.IpCameralInfo) wifi.getIntent().getSerializableExtra("cameral"), wifi) {
			@Override
			public int setWifiSetting(com.calvato.zigbulter.common.func.model.IpCameralInfo info, com.fos.sdk.WifiSetting setting) {
				sent[0] = setting.encryptType;
				return 0;
			}
		});
		((EditText) wifi.findViewById(R.id.etWifiName)).setText("Home");
		((EditText) wifi.findViewById(R.id.etWifiPwd)).setText("secret12");
		wifi.findViewById(R.id.tvNext).performClick();
		IrEmJobsTest.until(() -> sent[0] != -1, 10000);
		assertEquals(3, sent[0]);
	}

	/** Error path: a preset point without a name is refused on the screen. */
	@Test
	public void presetPointWithoutNameIsRefused() throws Exception {
		Activity details = openRow(cameraList(), 0);
		details.findViewById(R.id.lLpre_point_setting).performClick();
		Activity points = AppHost.next();
		IrEmJobsTest.until(() -> (Boolean) field(points, "cameralBtnEnable"), 10000);
		points.findViewById(R.id.imgAddIcon).performClick();
		Activity add = AppHost.next();
		add.findViewById(R.id.tvLeftView).performClick();
		AppHost.idle(300);
		assertEquals(add.getString(R.string.pre_point_name_not_null), ShadowToast.getTextOfLatestToast());
	}

	/** A pull up on the cloud photos, after a full first page, appends the photos after that page and none of it again. */
	@Test
	public void aPullUpOnTheCloudPhotosAddsTheNextPage() throws Exception {
		Activity cameras = cameraList();
		com.google.gson.JsonArray photos = AppHost.gateway.house.data.getAsJsonObject("cloud").getAsJsonArray("photos");
		com.google.gson.JsonArray kept = photos.deepCopy();
		try {
			// 45 photos: a full page of 30 and 15 more
			for (int n = photos.size() + 1; n <= 45; n++) {
				JsonObject photo = kept.get(0).getAsJsonObject().deepCopy();
				photo.addProperty("resname", "cam0001_" + n + ".jpg");
				photos.add(photo);
			}
			openRow(cameras, 0).findViewById(R.id.lLPlayback).performClick();
			Activity screen = AppHost.next();
			assertTrue(String.valueOf(screen), screen instanceof MyPhotoActivity);
			ListView list = screen.findViewById(R.id.lvPhoto);
			IrEmJobsTest.until(() -> list.getAdapter() != null, 10000);
			PhotoAdapter shown = (PhotoAdapter) list.getAdapter();
			assertEquals(30, shown.getData().size());
			// scrolled to the last row, the list is pulled up past its footer and let go
			list.setSelection(29);
			AppHost.idle(100);
			View pull = screen.findViewById(R.id.pullRefresh);
			long t = SystemClock.uptimeMillis();
			for (int y : new int[] {300, 280, 0}) {
				pull.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 300 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0));
			}
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
			IrEmJobsTest.until(() -> shown.getData().size() > 30, 10000);
			java.util.Set<String> names = new java.util.HashSet<String>();
			for (PhotoInfo photo : shown.getData()) {
				names.add(photo.getResname());
			}
			assertEquals(45, shown.getData().size());
			assertEquals(45, names.size());
		} finally {
			while (photos.size() > 0) {
				photos.remove(0);
			}
			photos.addAll(kept);
		}
	}

	/** Takes a snapshot and a recording on a full-screen camera view; returns the one new file in each folder, the recording once it has content. */
	private static File[] shotAndRecording(Activity full, View view, File shotDir, File videoDir) {
		java.util.List<File> shots = new java.util.ArrayList<File>();
		File[] earlier = shotDir.listFiles();
		view.findViewById(R.id.cam_tp).performClick();
		IrEmJobsTest.until(() -> full.getString(R.string.video_shot_success).replace("#", "calvato/camerashot/").equals(ShadowToast.getTextOfLatestToast()), 10000);
		assertEquals(full.getString(R.string.video_shot_success).replace("#", "calvato/camerashot/"), ShadowToast.getTextOfLatestToast());
		shots.addAll(java.util.Arrays.asList(shotDir.exists() ? shotDir.listFiles() : new File[0]));
		shots.removeAll(java.util.Arrays.asList(earlier == null ? new File[0] : earlier));
		assertEquals("the shot is saved where the toast names it", 1, shots.size());
		java.util.List<File> videos = new java.util.ArrayList<File>();
		File[] older = videoDir.listFiles();
		view.findViewById(R.id.cam_lx).performClick();
		AppHost.idle(1000);
		assertTrue(AppHost.clickInDialog(android.R.id.button2));
		assertTrue("the recording is saved where the dialog names it", IrEmJobsTest.until(() -> {
			videos.clear();
			videos.addAll(java.util.Arrays.asList(videoDir.exists() ? videoDir.listFiles() : new File[0]));
			videos.removeAll(java.util.Arrays.asList(older == null ? new File[0] : older));
			return videos.size() == 1 && videos.get(0).length() > 0;
		}, 10000));
		return new File[] { shots.get(0), videos.get(0) };
	}

	/** How many of the app's event handlers the given view classes hold: the views themselves or their inner handlers. */
	private static int eventHandlersOf(Class<?>... owners) throws Exception {
		Field f = EventManager.class.getDeclaredField("mEventHandler");
		f.setAccessible(true);
		int n = 0;
		for (Object h : (java.util.List<?>) f.get(EventManager.getInstance())) {
			for (Class<?> owner : owners) {
				if (h.getClass() == owner || h.getClass().getEnclosingClass() == owner) {
					n++;
				}
			}
		}
		return n;
	}

	private static void pickInDialog(int position) {
		ListView lv = AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
		lv.getAdapter().getView(position, null, lv).findViewById(R.id.tvItem).performClick();
	}

	private static void fillCamera(Activity add, String code, String type) {
		((EditText) add.findViewById(R.id.etInviteCode)).setText(code);
		add.findViewById(R.id.lLspSelectType).performClick();
		ListView types = AppHost.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
		for (int i = 0; i < types.getAdapter().getCount(); i++) {
			if (type.equals(types.getAdapter().getItem(i))) {
				types.performItemClick(types.getAdapter().getView(i, null, types), i, i);
			}
		}
		String[] ip = { "127", "0", "0", "1" };
		int[] ids = { R.id.etIPFirst, R.id.etIPSecond, R.id.etIPThird, R.id.etIPFourth };
		for (int i = 0; i < 4; i++) {
			((EditText) add.findViewById(ids[i])).setText(ip[i]);
		}
		((EditText) add.findViewById(R.id.etPort)).setText("88");
		((EditText) add.findViewById(R.id.etUserName)).setText("admin");
		((EditText) add.findViewById(R.id.etPassword)).setText("secret");
	}

	/** SET tab, its pull-down "More functions", then the camera row. */
	private static Activity cameraList() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		HomeBottomView tabs = AppHost.find(main.getWindow().getDecorView(), HomeBottomView.class);
		((ViewGroup) tabs.getChildAt(3)).getChildAt(0).performClick();
		AppHost.idle(300);
		main.findViewById(R.id.ivMore).performClick();
		pickInPopup(0);
		Activity more = AppHost.next();
		ListView rows = more.findViewById(R.id.lvDeviceOp);
		rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2);
		Activity list = AppHost.next();
		assertTrue(String.valueOf(list), list instanceof VideoSettingActivity);
		return list;
	}

	/** The names the camera list shows once it holds the given number of rows. */
	private static java.util.List<String> rowNames(ListView rows, int count) {
		long end = System.currentTimeMillis() + 10000;
		do {
			AppHost.idle(100);
		} while (rows.getAdapter().getCount() != count && System.currentTimeMillis() < end);
		java.util.List<String> names = new java.util.ArrayList<String>();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			names.add(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.tvName)).getText().toString());
		}
		return names;
	}

	private static Activity openRow(Activity list, int position) {
		ListView rows = list.findViewById(R.id.videoList);
		IrEmJobsTest.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > position, 10000);
		rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
		return AppHost.next();
	}

	private static void pickInPopup(int position) {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView lv = AppHost.find(popup.getContentView(), ListView.class);
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
	}

	/**
	 * Points the MindEye servers' host names at this machine in "userHostSetting", in the preferences the
	 * module's ModuleManager holds (it keeps the first test's, as the app's statics outlive a test here).
	 */
	private static void pointMindEyeServersHere() throws Exception {
		Field f = ModuleManager.class.getDeclaredField("userHostSharedPreferences");
		f.setAccessible(true);
		SharedPreferences held = (SharedPreferences) f.get(ModuleManager.getInstance(RuntimeEnvironment.getApplication()));
		for (SharedPreferences p : new SharedPreferences[] { held,
				RuntimeEnvironment.getApplication().getSharedPreferences("userHostSetting", 0) }) {
			p.edit().putString("server1.example", "127.0.0.1").putString("server2.example", "127.0.0.1").commit();
		}
	}

	/** A field a screen keeps to itself, such as the flag a message it posts for 3 s after it starts sets to let its buttons act, or a picker it builds once a load ends. */
	private static Object field(Activity screen, String name) {
		try {
			Field f = screen.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(screen);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void swipe(View v, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx / 2, 100 + dy / 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
	}

	/** Brings up the live view's surface as the host would, and returns the colour of a frame it draws that the camera sent after this call began. */
	private static int frameColour(WFC1CameraView view, long millis) throws Exception {
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view.vv).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback cb : holder.getCallbacks()) {
			cb.surfaceCreated(holder);
		}
		holder.emitSurfaceChanged(0, 320, 180);
		Field f = VideoView.class.getDeclaredField("bmp");
		f.setAccessible(true);
		f.set(view.vv, null);
		Bitmap first = null;
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			AppHost.idle(100);
			Bitmap bmp = (Bitmap) f.get(view.vv);
			try {
				ByteBuffer pixels = ByteBuffer.allocate(bmp.getByteCount());
				bmp.copyPixelsToBuffer(pixels);
				if (pixels.get(3) != (byte) 0xFF) {
					continue; // the receive thread made the frame's bitmap and has yet to fill it
				}
				if (first == null || bmp == first) {
					first = bmp;
					continue; // the receive thread may have asked for the first frame before the camera moved
				}
				return (pixels.get(0) & 0xFF) << 16 | (pixels.get(1) & 0xFF) << 8 | pixels.get(2) & 0xFF;
			} catch (RuntimeException drawing) {
				// no frame yet, or the receive thread is replacing it
			}
		}
		throw new AssertionError("no frame drawn");
	}

	/** The RGB 565 colour of the frame the MindEye live view shows, once it is the one expected or the time is up. */
	private static int drawnColour565(PlayView view, int expected, long millis) {
		int colour = -1;
		long end = System.currentTimeMillis() + millis;
		while (colour != expected && System.currentTimeMillis() < end) {
			AppHost.idle(100);
			if (view.getBackground() instanceof BitmapDrawable) {
				int c = ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(0, 0);
				colour = (c >> 19 & 0x1F) << 11 | (c >> 10 & 0x3F) << 5 | (c >> 3 & 0x1F);
			}
		}
		return colour;
	}
}
