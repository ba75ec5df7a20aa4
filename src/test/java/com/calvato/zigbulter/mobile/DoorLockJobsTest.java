/*
 * Robolectric tests that drive the app's door-lock screens end to end against the house model that
 * AppHost's gateway serves. Each test logs in, runs the push service, and walks from the settings
 * tab through device management to a lock's page. From there it taps into a dialog or activity,
 * then checks the toast shown and the lock's devparam JSON. The helpers must run in order:
 * pushService after AppHost.loggedIn, lockPage before tabContent, and toast only after the action
 * that produces the message. Tests that change a lock's users or model id put that state back, so
 * later tests find the same house.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.mobile.notification.MessageService;
import com.calvato.zigbulter.mobile.advance.DeviceMngActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockSettingAddUserActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB05ARemoteUserActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB05ARemoteUsersSettingActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB05AUserSettingActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB07AddBindActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB07DeleteUserActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB07LocalUserActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB07RemoteUserActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB07SettingTabActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockZB07UserBindSettingActivity;
import com.calvato.zigbulter.mobile.advance.devices.DoorLockUserSettingActivity;
import com.calvato.zigbulter.mobile.epcontrol.item.DoorLockDialogForItem;
import com.calvato.zigbulter.mobile.home.views.bottom.HomeBottomView;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Door locks. */
@RunWith(RobolectricTestRunner.class)
public class DoorLockJobsTest {

	/**
	 * Runs after every test, so services one test started do not keep running into the next.
	 */
	@After
	public void stopServices() {
		AppHost.stopServices();
	}

	@Test
	public void unlockAZb05aLockWithAUsersPassword() throws Exception {
		// Removing the lock's time field means the last assertion can only pass if the app writes
		// the clock again during this test.
		lock("00137A0000001009").remove("time");
		// unlockDialog also resets the Front lock's status to 1 before opening, so the later check
		// for 2 proves the unlock took effect.
		DoorLockDialogForItem dialog = unlockDialog("Front lock");
		type(dialog, "1", "111111");
		dialog.findViewById(R.id.btnUnLock).performClick();
		// toast() clears the latest toast before it polls, so this passes only for a toast shown
		// after the click returns, once the gateway has answered.
		assertEquals(dialog.getString(R.string.dev_mng_doorlock_operate_success), toast(5000));
		// Across these tests lock_status reads 2 after an unlock and 1 after a lock.
		assertEquals(2, lock("00137A0000001009").get("lock_status").getAsInt());
		// the device list set the lock's clock to the phone's
		assertTrue(lock("00137A0000001009").get("time").getAsString().startsWith(java.time.LocalDate.now().toString()));
	}

	@Test
	public void lockAZb05aLockWithAUsersPasswordBeforeAnyUnlock() throws Exception {
		DoorLockDialogForItem dialog = unlockDialog("Front lock");
		// The status is set to 2 only after the dialog is open, because unlockDialog resets it to
		// 1. The lock button then has a real change to make.
		lock("00137A0000001009").addProperty("lock_status", 2);
		type(dialog, "1", "111111");
		dialog.findViewById(R.id.btnLock).performClick();
		assertEquals(dialog.getString(R.string.dev_mng_doorlock_operate_success), toast(5000));
		assertEquals(1, lock("00137A0000001009").get("lock_status").getAsInt());
	}

	@Test
	public void aWrongPasswordLeavesTheLockLocked() throws Exception {
		DoorLockDialogForItem dialog = unlockDialog("Front lock");
		// User 1 opens with 111111 in the first test, so 999999 must be refused.
		type(dialog, "1", "999999");
		dialog.findViewById(R.id.btnUnLock).performClick();
		assertEquals(dialog.getString(R.string.dev_mng_doorlock_password_error), toast(5000));
		// The status is still the 1 that unlockDialog set, so a failed password leaves the lock
		// closed.
		assertEquals(1, lock("00137A0000001009").get("lock_status").getAsInt());
	}

	@Test
	public void theCheckKeyOfTheUnlockDialogAsksForTheSuperKey() throws Exception {
		DoorLockDialogForItem dialog = unlockDialog("Front lock");
		dialog.findViewById(R.id.ivCheck).performClick();
		// ShadowDialog only tracks the most recent dialog, so this checks that the super-key
		// dialog is the one the check key opened.
		assertTrue(ShadowDialog.getLatestDialog() instanceof com.calvato.zigbulter.mobile.epcontrol.AlertSuperKeyDialog);
	}

	@Test
	public void openAZb07LockRemotely() throws Exception {
		// Starting from 1 makes the expected 2 a visible change for the Back lock.
		lock("00137A000000100A").addProperty("lock_status", 1);
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		// Tab 0 of the lock page is its basic tab, which holds the unlock button.
		Activity basic = tabContent(lockPage(main, "Back lock"), 0);
		basic.findViewById(R.id.ivUnlock).performClick();
		// On this lock the unlock button opens a tabbed settings activity instead of the password
		// dialog used for the Front lock.
		Activity settings = AppHost.waitFor(DoorLockZB07SettingTabActivity.class, 5000);
		assertNotNull(settings);
		Activity open = tabContent(settings, 0);
		((TextView) open.findViewById(R.id.etUserPwd)).setText("123456");
		open.findViewById(R.id.ivUnLock).performClick();
		assertEquals(open.getString(R.string.doorlock_open_success), toast(5000));
		assertEquals(2, lock("00137A000000100A").get("lock_status").getAsInt());
	}

	@Test
	public void unlockingAZb08LockWithARememberedPasswordOpensItsUnlockDialog() throws Exception {
		// This edits the endpoint JSON in place, so the model id must be restored in finally.
		// Otherwise every later test would load a ZB08A back lock.
		JsonObject back = AppHost.gateway().house.endpoint("00137A000000100A", "01");
		back.addProperty("model_id", "ZB08A");
		DeviceMngActivity mng = null;
		try {
			ZigBulterForMobileV2Activity main = AppHost.loggedIn();
			pushService();
			tab(main, 3);
			views(main.getWindow().getDecorView(), ListView.class).get(0).performItemClick(null, 0, 0);
			mng = AppHost.waitFor(DeviceMngActivity.class, 10000);
			// The lock page is built from the model the app holds in AllEPTable, so the reload
			// must show ZB08A before the page is opened.
			assertTrue(backLockReloadedAs(mng, "ZB08A"));
			Activity basic = tabContent(lockPage(main, "Back lock"), 0);
			// With remember set and a stored password under these keys, the first tab of the
			// settings screen is expected to be the DoorLockDialogForItem.
			SPUtils.setApplicationBooleanValue(basic, "00137A000000100A_01doorlock_remember", true);
			SPUtils.setApplicationStringValue(basic, "00137A000000100A_01doorlock_pwd", "123456");
			basic.findViewById(R.id.ivUnlock).performClick();
			Activity settings = AppHost.waitFor(DoorLockZB07SettingTabActivity.class, 5000);
			assertNotNull(settings);
			assertEquals(DoorLockDialogForItem.class, tabContent(settings, 0).getClass());
		} finally {
			back.addProperty("model_id", "ZB07A");
			if (mng != null) {
				// The reload is repeated after the reset, so the app's cached list matches the
				// gateway again for later tests.
				backLockReloadedAs(mng, "ZB07A");
			}
		}
	}

	/** Pulls the device list down (the app keeps the list it loaded) and waits until it holds the back lock as the model. */
	static boolean backLockReloadedAs(DeviceMngActivity mng, String model) {
		// onRefresh starts the reload. The poll then gives AllEPTable up to 10 seconds and returns
		// false if the model never appears.
		mng.onRefresh();
		// Endpoints in AllEPTable are keyed by ieee, an underscore and the endpoint number.
		return IrEmJobsTest.until(() -> Application.AllEPTable.containsKey("00137A000000100A_01")
				&& Utils.getModelId(Application.AllEPTable.get("00137A000000100A_01")).equals(model), 10000);
	}

	@Test
	public void addAUserToALockFromItsUserSettings() throws Exception {
		// addUserPage opens the Garage lock, whose users are read back here from 00137A000000100B.
		Activity add = addUserPage();
		typeUser(add, "2", "123456", "654321");
		// On the add-user page, tvLeftView is the control that submits the form.
		add.findViewById(R.id.tvLeftView).performClick();
		assertEquals(add.getString(R.string.doorlock_zb05a_add_success), toast(5000));
		JsonObject user = user("00137A000000100B", 2);
		assertNotNull(user);
		// The typed password is stored as the new user's private_key.
		assertEquals("654321", user.get("private_key").getAsString());
	}

	@Test
	public void addAPasswordUserToAZb05aLock() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		Activity set = tabContent(lockPage(main, "Front lock"), 1);
		set.findViewById(R.id.lLayoutLocalUserManage).performClick();
		Activity users = AppHost.waitFor(DoorLockZB05AUserSettingActivity.class, 5000);
		assertNotNull(users);
		assertTrue(AppHost.texts(users.getWindow().getDecorView()).contains(users.getString(R.string.zb05a_current_password_count)));
		TextView passwords = (TextView) users.findViewById(R.id.tvCurrentPasswordCount);
		// Polls up to 50 times at 100 ms, about 5 seconds, for the count to load before asserting
		// it.
		for (int n = 0; n < 50 && !"1".contentEquals(passwords.getText()); n++) {
			AppHost.idle(100);
		}
		assertEquals("Alice's password", "1", passwords.getText().toString());
		users.findViewById(R.id.tLayoutAddPasswordUser).performClick();
		Activity kind = AppHost.waitFor(DoorLockZB05ARemoteUserActivity.class, 5000);
		kind.findViewById(R.id.lLayoutAddUser).performClick();
		Activity add = AppHost.waitFor(DoorLockZB05ARemoteUsersSettingActivity.class, 5000);
		assertNotNull(add);
		// ID 12 keeps the new user apart from user 1, who already exists on this lock.
		typeUser(add, "12", "123456", "246810");
		add.findViewById(R.id.tvLeftView).performClick();
		assertEquals(add.getString(R.string.doorlook_add_user_success), toast(5000));
		assertEquals("246810", user("00137A0000001009", 12).get("private_key").getAsString());
	}

	@Test
	public void deleteAUserOfAZb07Lock() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		// The copy lets Bob be put back after the delete, since user() returns the live entry that
		// the delete removes from the array.
		JsonObject bob = user("00137A000000100A", 1).deepCopy();
		pushService();
		Activity basic = tabContent(lockPage(main, "Back lock"), 0);
		basic.findViewById(R.id.ivUnlock).performClick();
		Activity userTab = tabContent(AppHost.waitFor(DoorLockZB07SettingTabActivity.class, 5000), 1);
		userTab.findViewById(R.id.lLayoutCountSetting).performClick();
		Activity local = AppHost.waitFor(DoorLockZB07LocalUserActivity.class, 5000);
		// the lock's counts: Bob's password and card, 99 places of 100 left for each
		assertEquals(AppHost.waitForText(local, "99", 10000), "1", ((TextView) local.findViewById(R.id.tvCardAlready)).getText().toString());
		// A zero height would mean the row was never laid out, and a click on it would prove
		// nothing about what the user sees.
		assertTrue(local.findViewById(R.id.lLPwd).getHeight() > 0);
		local.findViewById(R.id.lLPwd).performClick();
		Activity delete = AppHost.waitFor(DoorLockZB07DeleteUserActivity.class, 5000);
		assertNotNull(delete);
		((TextView) delete.findViewById(R.id.etUserNum)).setText("1");
		((TextView) delete.findViewById(R.id.etSuperPwd)).setText("123456");
		delete.findViewById(R.id.tvDelete).performClick();
		// Deleting asks for confirmation in a dialog; tvSure accepts it.
		assertTrue(AppHost.clickInDialog(R.id.tvSure));
		assertEquals(delete.getString(R.string.delete_success), toast(5000));
		assertEquals(null, user("00137A000000100A", 1));
		// Bob is appended at the end of the users array, which user() still finds by ID.
		lock("00137A000000100A").getAsJsonArray("users").add(bob);
	}

	@Test
	public void addAPasswordToARemoteUserOfAZb07Lock() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		tabContent(lockPage(main, "Back lock"), 0).findViewById(R.id.ivUnlock).performClick();
		tabContent(AppHost.waitFor(DoorLockZB07SettingTabActivity.class, 5000), 1).findViewById(R.id.lLayoutUserSetting).performClick();
		Activity remote = AppHost.waitFor(DoorLockZB07RemoteUserActivity.class, 5000);
		ListView users = (ListView) remote.findViewById(R.id.lvUserView);
		// performItemClick at position 1 needs at least two entries in the adapter, so the list is
		// given time to load.
		IrEmJobsTest.until(() -> users.getAdapter() != null && users.getAdapter().getCount() >= 2, 10000);
		users.performItemClick(null, 1, 1);
		AppHost.waitFor(DoorLockZB07UserBindSettingActivity.class, 5000).findViewById(R.id.tvLeftView).performClick();
		// Tapping tvLeftView opens a popup window, and its add-bind row leads to
		// DoorLockZB07AddBindActivity.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvAddBind).performClick();
		Activity add = AppHost.waitFor(DoorLockZB07AddBindActivity.class, 5000);
		add.findViewById(R.id.llPwd).performClick();
		((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etPwd)).setText("97531");
		((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etRePwd)).setText("97531");
		assertTrue(AppHost.clickInDialog(R.id.tvSure));
		assertEquals(add.getString(R.string.bind_success), toast(5000));
		// the first row is Alice of the Front lock: the password is hers, not Bob's (the Back lock's user 1)
		assertEquals(2, user("00137A0000001009", 1).get("PwdCount").getAsInt());
		assertEquals(1, user("00137A000000100A", 1).get("PwdCount").getAsInt());
		// Removing the added keys and resetting the count returns Alice to her starting state.
		user("00137A0000001009", 1).remove("keys");
		user("00137A0000001009", 1).addProperty("PwdCount", 1);
	}

	@Test
	public void addingAUserNeedsTheSuperKey() throws Exception {
		Activity add = addUserPage();
		typeUser(add, "3", "", "654321");
		add.findViewById(R.id.tvLeftView).performClick();
		// The check is made at once, without toast(), because the missing super key is reported
		// before any request is sent.
		assertEquals(add.getString(R.string.doorlock_superkey_not_null), ShadowToast.getTextOfLatestToast());
		assertEquals(null, user("00137A000000100B", 3));
	}

	/** The ZB02A lock's page, its settings tab, user settings (listing the lock's users), then its add button. */
	static Activity addUserPage() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		// Tab 1 of the lock page is its settings tab.
		Activity set = tabContent(lockPage(main, "Garage lock"), 1);
		View row = set.findViewById(R.id.lLayoutUserSetting);
		assertTrue(AppHost.texts(row).contains(set.getString(R.string.ctl_user_setting)));
		// The row receives a real DOWN and UP pair through dispatchTouchEvent, so it is opened
		// through its touch handling rather than performClick.
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		DoorLockUserSettingActivity users = AppHost.waitFor(DoorLockUserSettingActivity.class, 5000);
		assertNotNull(users);
		// Polls about 5 seconds for user "1" to show in the user grid before going on.
		for (int n = 0; n < 50 && !AppHost.texts(users.findViewById(R.id.cgvTest)).contains("1"); n++) {
			AppHost.idle(100);
		}
		assertTrue("the lock's users", AppHost.texts(users.findViewById(R.id.cgvTest)).contains("1"));
		users.findViewById(R.id.imgAddIcon).performClick();
		Activity add = AppHost.waitFor(DoorLockSettingAddUserActivity.class, 5000);
		assertNotNull(add);
		return add;
	}

	/**
	 * The same value goes into the password and confirm fields, so the page's match check passes.
	 */
	static void typeUser(Activity add, String id, String superKey, String password) {
		((TextView) add.findViewById(R.id.etUserName)).setText(id);
		((TextView) add.findViewById(R.id.etSuperKey)).setText(superKey);
		((TextView) add.findViewById(R.id.etLockUnlockPassword)).setText(password);
		((TextView) add.findViewById(R.id.etSurePassword)).setText(password);
	}

	/** Device management, the lock's page, its basic tab, then the unlock button: the password dialog. */
	static DoorLockDialogForItem unlockDialog(String lockName) throws Exception {
		// This always resets the Front lock's status, whichever lock name is passed.
		lock("00137A0000001009").addProperty("lock_status", 1);
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		pushService();
		Activity basic = tabContent(lockPage(main, lockName), 0);
		// The idles let queued main-looper work finish before the click, and before the caller
		// types into the dialog.
		AppHost.idle(500);
		basic.findViewById(R.id.ivUnlock).performClick();
		// DoorLockDialogForItem is waited for as an activity, which is why type() accepts it as
		// one.
		DoorLockDialogForItem dialog = AppHost.waitFor(DoorLockDialogForItem.class, 5000);
		assertNotNull(dialog);
		AppHost.idle(1000);
		return dialog;
	}

	/** Runs the push service the main screen started, as Android would, until its socket is up. */
	static void pushService() throws Exception {
		AppHost.runStartedServices(MessageService.class);
		// MessageReceiver.connected is a static flag. It is checked straight after the service
		// runs, so a failed socket fails here and not in a later wait.
		assertTrue("push socket", MessageReceiver.connected);
	}

	static void type(Activity dialog, String userId, String password) {
		((TextView) dialog.findViewById(R.id.etUserId)).setText(userId);
		((TextView) dialog.findViewById(R.id.etPassword)).setText(password);
	}

	static JsonObject lock(String ieee) throws Exception {
		// Returns the live devparam object, so changes made through it change what the gateway
		// reports.
		return AppHost.gateway().house.endpoint(ieee, "01").getAsJsonObject("devparam");
	}

	static JsonObject user(String lockIeee, int id) throws Exception {
		// A linear scan that returns the first entry with the matching ID, or null when none
		// matches.
		for (com.google.gson.JsonElement u : lock(lockIeee).getAsJsonArray("users")) {
			if (u.getAsJsonObject().get("ID").getAsInt() == id) {
				return u.getAsJsonObject();
			}
		}
		return null;
	}

	/** The toast shown next, or the last one when the time runs out. */
	static String toast(long millis) {
		// Clearing first keeps a toast from an earlier step from being returned.
		ShadowToast.reset();
		long end = System.currentTimeMillis() + millis;
		// Polls in 100 ms steps. After the deadline the result is whatever the latest toast is, or
		// null if none came.
		while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
			AppHost.idle(100);
		}
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * The content activity of a tab. Android's TabHost runs it through the LocalActivityManager; under
	 * Robolectric the tab host only records the tab's Intent, so the host starts that Intent here.
	 */
	static Activity tabContent(Activity tabs, int index) {
		android.widget.TabHost host = ((android.app.TabActivity) tabs).getTabHost();
		// The tab is selected first, so the shadow's current tab spec is the one whose Intent gets
		// started.
		host.setCurrentTab(index);
		Intent intent = shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
		// setup() takes the activity through create, start and resume, so its views are laid out
		// and usable.
		return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
	}

	static Class<? extends Activity> activityClass(Intent intent) {
		try {
			// An IllegalStateException wraps a class name in the Intent that cannot be loaded.
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** SET tab, row 0 (device management), then the row of the lock: the lock's own page. */
	static Activity lockPage(ZigBulterForMobileV2Activity main, String name) {
		// Tab 3 is the settings tab. Row 0 of its first list opens device management.
		tab(main, 3);
		ListView settings = views(main.getWindow().getDecorView(), ListView.class).get(0);
		settings.performItemClick(null, 0, 0);
		Activity mng = AppHost.waitFor(com.calvato.zigbulter.mobile.advance.DeviceMngActivity.class, 10000);
		assertNotNull(mng);
		// The device list may still be loading, so all list views are scanned again every 200 ms
		// for up to 15 seconds.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			for (ListView list : views(mng.getWindow().getDecorView(), ListView.class)) {
				for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
					// Each row is built anew through the adapter and clicked directly, so it need
					// not be on screen or scrolled into view.
					View row = list.getAdapter().getView(i, null, list);
					if (AppHost.texts(row).contains(name)) {
						row.performClick();
						// Returns whichever activity starts next, here the lock's tabbed page.
						return AppHost.waitFor(Activity.class, 5000);
					}
				}
			}
			AppHost.idle(200);
		}
		// The failure message lists every text on the device screen to show which rows were there.
		throw new AssertionError("no row " + name + " in " + AppHost.texts(mng.getWindow().getDecorView()));
	}

	/**
	 * A depth-first walk that includes the root itself, returning matches in layout order.
	 */
	static <T extends View> List<T> views(View root, Class<T> cls) {
		List<T> out = new ArrayList<T>();
		if (cls.isInstance(root)) {
			out.add(cls.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				out.addAll(views(((ViewGroup) root).getChildAt(i), cls));
			}
		}
		return out;
	}

	static void tab(Activity main, int position) {
		// Uses the first HomeBottomView found; the tab's button is the first child of the item at
		// that position.
		HomeBottomView bar = views(main.getWindow().getDecorView(), HomeBottomView.class).get(0);
		((ViewGroup) bar.getChildAt(position)).getChildAt(0).performClick();
		AppHost.idle(500);
	}
}
