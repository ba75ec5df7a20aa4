package com.calvato.zigbulter.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.LayoutAnimationController;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.camera.mindeye.TempValue;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.EmDeviceList;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.RoomStruct;
import com.calvato.zigbulter.common.func.model.ShortCutDevice;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.ZoneType;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.func.model.type.OnOffStatus;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.advance.ir.views.IRView;
import com.calvato.zigbulter.mobile.component.TabHeaderItemView;
import com.calvato.zigbulter.mobile.model.EmDevModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by the screens: endpoint fields read by reflection (every devparam class
 * declares its own node, ep, name, ep_model_id fields), toasts, bitmaps, tab indicators and the
 * EM-device shortcut lists kept as JSON in the preferences.
 */
public class Utils {

	private static Gson gson = new Gson();

	// ---------------------------------------------------------------- endpoint fields

	/**
	 * Reads a field of the endpoint's devparam, searching the devparam class and its superclasses.
	 * Returns null when the endpoint, its devparam or the field is missing.
	 */
	private static Object getDevparamField(EndPointData ed, String name) {
		try {
			AbstractModel devparam = ed.getDevparam();
			Field field = findField(devparam.getClass(), name);
			if (field == null) {
				return null;
			}
			return field.get(devparam);
		} catch (Exception e) {
			return null;
		}
	}

	private static boolean setDevparamField(EndPointData ed, String name, Object value) {
		try {
			AbstractModel devparam = ed.getDevparam();
			Field field = findField(devparam.getClass(), name);
			if (field == null) {
				return false;
			}
			field.set(devparam, value);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	private static Field findField(Class<?> cls, String name) {
		while (cls != null && cls != Object.class) {
			try {
				Field field = cls.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				cls = cls.getSuperclass();
			}
		}
		return null;
	}

	/** The devparam's node, or an empty ZBNode when there is none, so getters never see null. */
	public static ZBNode getZBNode(EndPointData ed) {
		Object node = getDevparamField(ed, "node");
		if (node instanceof ZBNode) {
			return (ZBNode) node;
		}
		return new ZBNode();
	}

	public static String getIEEE(EndPointData ed) {
		String ieee = getZBNode(ed).getIEEE();
		return ieee == null ? "" : ieee;
	}

	public static String getEP(EndPointData ed) {
		Object ep = getDevparamField(ed, "ep");
		return ep instanceof String ? (String) ep : "";
	}

	/** The endpoint name, or "unknown" when it cannot be read (callers test for that text). */
	public static String getName(EndPointData ed) {
		Object name = getDevparamField(ed, "name");
		return name instanceof String ? (String) name : "unknown";
	}

	public static void setEpName(EndPointData ed, String name) {
		setDevparamField(ed, "name", name);
	}

	public static String getNwkAddress(EndPointData ed) {
		String nwk = getZBNode(ed).getNwkAddr();
		return nwk == null ? "" : nwk;
	}

	public static String getModelId(EndPointData ed) {
		String modelId = getZBNode(ed).getModelID();
		return modelId == null ? "" : modelId;
	}

	public static String getSolidModelId(EndPointData ed) {
		String solid = getZBNode(ed).getSolid_model_id();
		return solid == null ? "" : solid;
	}

	/**
	 * The devparam's ep_model_id, a hex bit set of the endpoint's functions. Ids longer than 16
	 * characters give "", as in Tools. null when the field cannot be read.
	 */
	public static String getInterModelId(EndPointData ed) {
		Object imid = getDevparamField(ed, "ep_model_id");
		if (!(imid instanceof String)) {
			return null;
		}
		String id = (String) imid;
		return id.length() > 16 ? "" : id;
	}

	/**
	 * Expands the hex id to bits, first digit's top bit first, and returns the 0-based positions
	 * of the set bits: "41" gives [1, 7]. Characters that are not hex add nothing.
	 */
	public static int[] getEpFunctions(String interModelId) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		String hex = interModelId.toUpperCase();
		int pos = 0;
		for (int i = 0; i < hex.length(); i++) {
			int digit = Character.digit(hex.charAt(i), 16);
			if (digit < 0) {
				continue;
			}
			for (int bit = 3; bit >= 0; bit--) {
				if ((digit & (1 << bit)) != 0) {
					list.add(pos);
				}
				pos++;
			}
		}
		int[] ret = new int[list.size()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = list.get(i);
		}
		return ret;
	}

	public static OnOffStatus getOnOffStatus(EndPointData ed) {
		Object status = getDevparamField(ed, "on_off_status");
		if (status instanceof Integer) {
			return OnOffStatus.getOnOffStatusEnum((Integer) status);
		}
		return OnOffStatus.ErrorOccurs;
	}

	/** Arm state kept in the CIE devparam's armStatus field; -1 when it has none. */
	public static int getArmStatus(EndPointData ed) {
		Object status = getDevparamField(ed, "armStatus");
		return status instanceof Integer ? (Integer) status : -1;
	}

	public static void setArmStatus(EndPointData ed, int status) {
		setDevparamField(ed, "armStatus", status);
	}

	/**
	 * Applies a pushed attribute to the cached endpoint: the devparam field named by the
	 * attribute name takes the value, converted to the field's type. Unknown names are ignored.
	 */
	public static void changeEndpointAttributeValue(Context context, ZBAttribute attribute, EndPointData ed) {
		if (ed == null || attribute == null || attribute.getAttributename() == null) {
			return;
		}
		try {
			AbstractModel devparam = ed.getDevparam();
			Field field = findField(devparam.getClass(), attribute.getAttributename());
			if (field == null) {
				return;
			}
			String value = attribute.getValue();
			Class<?> type = field.getType();
			if (type == int.class || type == Integer.class) {
				field.set(devparam, (int) Float.parseFloat(value));
			} else if (type == long.class || type == Long.class) {
				field.set(devparam, (long) Double.parseDouble(value));
			} else if (type == float.class || type == Float.class) {
				field.set(devparam, Float.parseFloat(value));
			} else if (type == double.class || type == Double.class) {
				field.set(devparam, Double.parseDouble(value));
			} else if (type == boolean.class || type == Boolean.class) {
				field.set(devparam, "1".equals(value) || "true".equalsIgnoreCase(value));
			} else if (type == String.class) {
				field.set(devparam, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void changeEndpointAttributeValue(ZBAttribute attribute, EndPointData ed) {
		changeEndpointAttributeValue(VLCApplication.getAppContext(), attribute, ed);
	}

	public static boolean isZ503RemoteControlEP(EndPointData ed) {
		return ed != null && ed.getDevice_id() == DeviceType.RemoteControl.getValue()
				&& getModelId(ed).startsWith("Z503");
	}

	public static boolean isHasDoorLockDevices() {
		if (Application.AllEPTable == null) {
			return false;
		}
		for (EndPointData ed : Application.AllEPTable.values()) {
			if (ed.getDevice_id() == DeviceType.DoorLock.getValue()) {
				return true;
			}
		}
		return false;
	}

	/** 16 hexadecimal characters. */
	public static boolean isIEEEAddress(String ieee) {
		return ieee != null && ieee.matches("[0-9a-fA-F]{16}");
	}

	public static String getRoomNameByRoomId(int roomId) {
		RoomStruct room = Application.Rooms.get(roomId);
		if (room != null && room.getRoom_name() != null) {
			return room.getRoom_name();
		}
		return Application.OTHER_ROOM == null ? "" : Application.OTHER_ROOM;
	}

	/** The room name sent with a warning, or the name known for its room id when it has none. */
	public static String getWarningMessageString(String roomName, int roomId) {
		if (roomName != null && !roomName.trim().equals("")) {
			return roomName;
		}
		return getRoomNameByRoomId(roomId);
	}

	/**
	 * Whether a warning may open the room's camera: intrusion, fire, emergency, visitor and door
	 * lock alarms (modes 1, 2, 3, 6, -1) and "Fire" descriptions from known devices.
	 */
	public static boolean isShowCamera(String description, String mode, EndPointData ed) {
		if ("1".equals(mode) || "2".equals(mode) || "3".equals(mode) || "6".equals(mode) || "-1".equals(mode)) {
			return true;
		}
		return ed != null && "Fire".equals(description);
	}

	/** Removes every home-page shortcut of the deleted node. */
	public static void deletePersonHomeEp(String ieee) {
		Context context = VLCApplication.getAppContext();
		String deviceStr = SPUtils.getApplicationStringValue(context, "homepage_devices", "[]");
		ArrayList<ShortCutDevice> devices = (ArrayList<ShortCutDevice>) getJsonObject(deviceStr,
				new TypeToken<List<ShortCutDevice>>() {
				}.getType());
		if (devices == null) {
			return;
		}
		for (int i = devices.size() - 1; i >= 0; i--) {
			if (devices.get(i).getIeee().equals(ieee)) {
				devices.remove(i);
			}
		}
		SPUtils.setApplicationStringValue(context, "homepage_devices", toJson(devices));
	}

	/** The shortcut endpoints as "ieee_ep" joined by commas, for queryEndpoint. */
	public static String convertParamsToString(List<ShortCutDevice> devices) {
		StringBuilder sb = new StringBuilder();
		for (ShortCutDevice dev : devices) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append(dev.getIeee()).append("_").append(dev.getEp());
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- app recovery and cameras

	/**
	 * Tells whether the process lost its state (Application.init has not run in it, as after the
	 * system killed it in the background). If so, the main screen is started again with the
	 * "recovery" extra, which reconnects, and the calling activity is finished.
	 *
	 * @return true when a recovery was started
	 */
	public static boolean AppRecovery(Activity activity) {
		if (Application.isInit) {
			return false;
		}
		Intent intent = new Intent(activity, ZigBulterForMobileV2Activity.class);
		intent.putExtra("recovery", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(intent);
		activity.finish();
		return true;
	}

	/** Start-up settings of a normal (not recovered) start: the screen size the dialogs use. */
	public static void AppRecovery() {
		DisplayMetrics dm = getDisplayMetrics(VLCApplication.getAppContext());
		Application.width = Math.min(dm.widthPixels, dm.heightPixels);
		Application.height = Math.max(dm.widthPixels, dm.heightPixels);
	}

	/** Logs in to the MindEye control centre with the account of the first online MindEye camera. */
	public static void loginMidEye() {
		if (TempValue.api == null || Application.OnlineCameras == null) {
			return;
		}
		for (IpCameralInfo info : Application.OnlineCameras) {
			if ("1005".equals(info.getIpcamcode()) && info.getUser_name() != null && info.getLogin_pwd() != null
					&& !"".equals(info.getUser_name()) && !"".equals(info.getLogin_pwd())) {
				try {
					TempValue.resultLogin = TempValue.api.login(info.getUser_name(), info.getLogin_pwd());
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
		}
	}

	// ---------------------------------------------------------------- json

	public static String toJson(Object obj) {
		return gson.toJson(obj);
	}

	public static Object getJsonObject(String json, Type type) {
		try {
			return gson.fromJson(json, type);
		} catch (Exception e) {
			return null;
		}
	}

	// ---------------------------------------------------------------- EM device shortcuts

	/** The shortcut list stored as JSON; empty for a blank or unreadable text. */
	public static ArrayList<EmDevModel> getEmDevEasyData(String json) {
		ArrayList<EmDevModel> list = null;
		if (json != null && !json.trim().equals("")) {
			list = (ArrayList<EmDevModel>) getJsonObject(json, new TypeToken<ArrayList<EmDevModel>>() {
			}.getType());
		}
		return list == null ? new ArrayList<EmDevModel>() : list;
	}

	public static boolean isEmDevEasyUse(ArrayList<EmDevModel> list, int relId) {
		for (EmDevModel model : list) {
			if (model.getRelId() == relId) {
				return true;
			}
		}
		return false;
	}

	/** Adds the shortcut, replacing one with the same relation id. */
	public static void addEmDevEasyData(ArrayList<EmDevModel> list, EmDevModel model) {
		delEmDevEasyUse(list, model.getRelId());
		list.add(model);
	}

	public static ArrayList<EmDevModel> delEmDevEasyUse(ArrayList<EmDevModel> list, int relId) {
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).getRelId() == relId) {
				list.remove(i);
			}
		}
		return list;
	}

	/** Copies the device's new name and commands into its stored shortcut. */
	public static void refreshDevEasyUse(Context context, String easyKey, EmDeviceList data) {
		ArrayList<EmDevModel> list = getEmDevEasyData(SPUtils.getApplicationStringValue(context, easyKey, ""));
		for (EmDevModel model : list) {
			if (model.getRelId() == data.getRelId()) {
				model.setTypeName(data.getName());
				model.setFunc(data.getCmds());
			}
		}
		SPUtils.setApplicationStringValue(context, easyKey, toJson(list));
	}

	// ---------------------------------------------------------------- text and toasts

	public static String getTextFromResId(int resId) {
		return VLCApplication.getAppResources().getString(resId);
	}

	public static void showToastContent(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToastContent(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void toaster(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	/** "<what> " followed by the setting succeeded/failed text. */
	public static String setToastContent(Context context, int resId, boolean isSuccess) {
		return context.getString(resId) + " "
				+ context.getString(isSuccess ? R.string.dev_setting_success : R.string.dev_setting_failed);
	}

	public static String setToastDeleteContent(Context context, int resId, boolean isSuccess) {
		return setToastDeleteContent(context, context.getString(resId), isSuccess);
	}

	/** "<what> " followed by the delete succeeded/failed text. */
	public static String setToastDeleteContent(Context context, String what, boolean isSuccess) {
		return what + " " + context.getString(isSuccess ? R.string.delete_success : R.string.delete_failed);
	}

	public static void showOperationToast(Context context, String action, boolean isSuccess) {
		showToastContent(context, action + " "
				+ context.getString(isSuccess ? R.string.dev_setting_success : R.string.dev_setting_failed));
	}

	/** The message named by resId is over the 63-byte limit of the GSM warning device. */
	public static String msgTooLarge(Context context, int resId) {
		return context.getString(resId) + " > 63 bytes";
	}

	/**
	 * Reads an int from the edit box. Outside min..max, or not a number, a toast names the field
	 * and its range and -1 is returned.
	 */
	public static int inputAlert(Context context, int nameResId, EditText editText, int min, int max) {
		try {
			int value = Integer.parseInt(editText.getText().toString().trim());
			if (value >= min && value <= max) {
				return value;
			}
		} catch (Exception e) {
		}
		showToastContent(context, context.getString(nameResId) + " "
				+ context.getString(R.string.doorlock_input_value_between) + " " + min + "-" + max);
		return -1;
	}

	/** An "HH:mm" time shown in the phone's 12- or 24-hour style. */
	public static String divideTime(Context context, String hourMinute) {
		if (DateFormat.is24HourFormat(context)) {
			return hourMinute;
		}
		try {
			String[] parts = hourMinute.split(":");
			int hour = Integer.parseInt(parts[0]);
			String[] ampm = new DateFormatSymbols().getAmPmStrings();
			int h12 = hour % 12 == 0 ? 12 : hour % 12;
			return (hour < 12 ? ampm[0] : ampm[1]) + " " + h12 + ":" + parts[1];
		} catch (Exception e) {
			return hourMinute;
		}
	}

	public static String getCountry() {
		return Locale.getDefault().getCountry();
	}

	/** Rounds half up to newScale decimals. */
	public static float getFiveAcceptValue(float value, int newScale) {
		java.math.BigDecimal bd = new java.math.BigDecimal(value);
		return bd.setScale(newScale, java.math.BigDecimal.ROUND_HALF_UP).floatValue();
	}

	public static int hexStr2Int(String hex) {
		return Integer.parseInt(hex.trim(), 16);
	}

	/** The strings without repeats, in first-seen order. */
	public static String[] toJustOneStringArray(String[] strs) {
		LinkedHashSet<String> set = new LinkedHashSet<String>();
		for (String s : strs) {
			set.add(s);
		}
		return set.toArray(new String[set.size()]);
	}

	public static boolean isLearned(int irseq, List<Integer> irlist) {
		return irlist != null && irlist.contains(irseq);
	}

	public static int getIrSeqBase(IRView view) {
		return view.getDeviceSeq();
	}

	public static ArrayList<String> getMonthList() {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 1; i <= 12; i++) {
			list.add(String.valueOf(i));
		}
		return list;
	}

	public static ArrayList<String> getDayList() {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 1; i <= 31; i++) {
			list.add(String.valueOf(i));
		}
		return list;
	}

	public static int getMaxDayOfMonth(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** The city last picked in the city drop-down (preference "cityName"), if any. */
	public static ArrayList<String> getCityList() {
		ArrayList<String> list = new ArrayList<String>();
		String city = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "cityName", "");
		if (!city.equals("")) {
			list.add(city);
		}
		return list;
	}

	// ---------------------------------------------------------------- display and bitmaps

	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/** {width, height} of the screen in pixels. */
	public static int[] getDialogDisplayMetrics(Context context) {
		DisplayMetrics dm = getDisplayMetrics(context);
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/** Decodes a resource picture as RGB_565, the lightest way. */
	public static Bitmap readBitmap(int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		InputStream is = VLCApplication.getAppResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (Exception e) {
			}
		}
	}

	public static void loadBitMap(View view, int resId) {
		view.setBackgroundDrawable(new BitmapDrawable(VLCApplication.getAppResources(), readBitmap(resId)));
	}

	public static void recycleBitMap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}

	public static Bitmap convertResToBm(Context context, int resId, int width, int height) {
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), resId);
		if (bmp == null) {
			return null;
		}
		return Bitmap.createScaledBitmap(bmp, width, height, true);
	}

	public static Bitmap Bytes2Bitmap(byte[] b) {
		if (b == null || b.length == 0) {
			return null;
		}
		return BitmapFactory.decodeByteArray(b, 0, b.length);
	}

	public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
		try {
			InputStream is = context.getAssets().open(fileName);
			Bitmap bmp = BitmapFactory.decodeStream(is);
			is.close();
			return bmp;
		} catch (Exception e) {
			return null;
		}
	}

	/** The named asset pictures, by file name. */
	public static HashMap<String, Bitmap> getAssestPicByName(List<String> names) {
		HashMap<String, Bitmap> bms = new HashMap<String, Bitmap>();
		for (String name : names) {
			bms.put(name, getImageFromAssetsFile(VLCApplication.getAppContext(), name));
		}
		return bms;
	}

	public static Typeface getTypeFace(String assetName) {
		return Typeface.createFromAsset(VLCApplication.getAppContext().getAssets(), assetName);
	}

	/** Detaches the background drawables of the view tree so its bitmaps can be freed. */
	public static void UnbindDrawables(View view) {
		if (view == null) {
			return;
		}
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				UnbindDrawables(group.getChildAt(i));
			}
		}
	}

	public static LayoutAnimationController getListAnim() {
		AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(300);
		return new LayoutAnimationController(animation, 0.3f);
	}

	public static void setScrollViewPointer(Context context, AbsListView listView) {
		listView.setFastScrollEnabled(true);
	}

	// ---------------------------------------------------------------- tabs and state views

	public static void setSelectedBackground(TabHeaderItemView view) {
		view.setBackgroud(view.downBackgroud);
		view.setIcon(view.downIcon);
		view.textView.setTextColor(view.downTextColor);
	}

	public static void setUnselectedBackground(TabHeaderItemView view) {
		view.setBackgroud(view.mBackgroud);
		view.setIcon(view.icon);
		view.textView.setTextColor(view.textColor);
	}

	/** A tab indicator: the icon above the title, on the down background when selected. */
	public static View getTabView(Context context, int iconResId, int textResId, boolean isSelected) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		setTabView(tv, iconResId, textResId, isSelected);
		return tv;
	}

	public static void changeTabView(TabWidget tabWidget, int index, int iconResId, int textResId, boolean isSelected) {
		View view = tabWidget.getChildTabViewAt(index);
		if (view instanceof TextView) {
			setTabView((TextView) view, iconResId, textResId, isSelected);
		}
	}

	public static View getDoorLockTabView(Context context, int iconResId, int textResId, boolean isSelected) {
		return getTabView(context, iconResId, textResId, isSelected);
	}

	public static void changeDoorLockTabView(TabWidget tabWidget, int index, int iconResId, int textResId,
			boolean isSelected) {
		changeTabView(tabWidget, index, iconResId, textResId, isSelected);
	}

	private static void setTabView(TextView tv, int iconResId, int textResId, boolean isSelected) {
		tv.setText(textResId);
		tv.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
		tv.setBackgroundResource(isSelected ? R.drawable.tab_view_background_down : R.drawable.tab_view_background_up);
	}

	/** Battery picture and percentage for a level in percent; a negative level is unknown. */
	public static void setBatteryView(int level, EndPointData ed, ImageView ivBattery, TextView tvBattery) {
		int res;
		if (level < 0) {
			res = R.drawable.adv_zn_batteryunknow;
		} else if (level <= 10) {
			res = R.drawable.adv_zn_battery0_red;
		} else if (level <= 25) {
			res = R.drawable.adv_zn_battery25;
		} else if (level <= 50) {
			res = R.drawable.adv_zn_battery50;
		} else if (level <= 75) {
			res = R.drawable.adv_zn_battery75;
		} else {
			res = R.drawable.adv_zn_battery100;
		}
		ivBattery.setImageResource(res);
		tvBattery.setText(level < 0 ? "" : level + "%");
	}

	/** Zone picture by IAS zone type. */
	public static void setZoneIcon(ImageView iv, int zoneType) {
		ZoneType type = ZoneType.getZoneTypeEnum(zoneType);
		if (type == ZoneType.Contact_switch) {
			iv.setImageResource(R.drawable.adv_notification_doorsensor);
		} else if (type == ZoneType.Water_sensor) {
			iv.setImageResource(R.drawable.adv_notification_water);
		} else if (type == ZoneType.Personal_emergency_device || type == ZoneType.Key_fob) {
			iv.setImageResource(R.drawable.adv_notification_panic_button);
		} else {
			iv.setImageResource(R.drawable.adv_notification_warning);
		}
	}

	/** The white (trouble) variant of setZoneIcon. */
	public static void iasIsTroubleIcon(ImageView iv, int zoneType) {
		ZoneType type = ZoneType.getZoneTypeEnum(zoneType);
		if (type == ZoneType.Contact_switch) {
			iv.setImageResource(R.drawable.adv_notification_doorsensor_white);
		} else if (type == ZoneType.Personal_emergency_device || type == ZoneType.Key_fob) {
			iv.setImageResource(R.drawable.adv_notification_panic_button_white);
		} else {
			iv.setImageResource(R.drawable.adv_notification_warning_white);
		}
	}

	// ---------------------------------------------------------------- storage and network

	/** The external storage root, or the download cache when none is mounted. */
	public static String getSDPath() {
		File dir = FileUtil.getSDPath();
		return dir == null ? "" : dir.getPath();
	}

	/** The Wi-Fi gateway address (DHCP), "0.0.0.0" when there is none. */
	public static String getGateWay(Context context) {
		WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		int ip = 0;
		if (wm != null && wm.getDhcpInfo() != null) {
			ip = wm.getDhcpInfo().gateway;
		}
		return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
	}

	/** ConnectivityManager type of the active network (1 = Wi-Fi), -1 when offline. */
	public static int getNetWorkType() {
		ConnectivityManager cm = (ConnectivityManager) VLCApplication.getAppContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info == null ? -1 : info.getType();
	}

	public static String getWifiName() {
		WifiManager wm = (WifiManager) VLCApplication.getAppContext().getSystemService(Context.WIFI_SERVICE);
		if (wm == null || wm.getConnectionInfo() == null || wm.getConnectionInfo().getSSID() == null) {
			return "";
		}
		return wm.getConnectionInfo().getSSID().replace("\"", "");
	}
}
