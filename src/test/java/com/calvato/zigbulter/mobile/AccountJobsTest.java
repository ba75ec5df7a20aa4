/*
 * Robolectric tests that drive the app's account screens the way a user would, by clicking views
 * and typing text, and then check the result on the screens, in shared preferences, in toasts, and
 * in the house data and request log that AppHost.gateway holds. Most tests seed the stored login
 * with AppHost.settings and start LancherActivity, or begin from AppHost.loggedIn, then follow
 * each screen change with AppHost.waitFor. keepUsers and restoreHouse bracket every test, so
 * password changes and registrations made on the gateway do not carry into the next test. The
 * private helpers act out what a device would do between screens: scanner results, drop-down
 * windows, animation frames and looper time.
 */
package com.calvato.zigbulter.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.advance.AdavanceSettingActivity;
import com.calvato.zigbulter.mobile.advance.CaptureActivity;
import com.calvato.zigbulter.mobile.advance.PassWordSettingActivity;
import com.calvato.zigbulter.mobile.component.ToggleView;
import com.calvato.zigbulter.mobile.notification.MessageService;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first-run guide, logging in, the account and leaving. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	/**
	 * Snapshot of the gateway's users list, taken before each test and put back after it, because
	 * several tests change passwords or add users on the gateway.
	 */
	private JsonArray users;

	/**
	 * Runs before each test. The provider gives default MediaInfo for every data source, so
	 * ShadowMediaPlayer has information for whatever sound the app prepares.
	 */
	@Before
	public void keepUsers() throws Exception {
		// the host plays the app's raw sounds, as a device does
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// deepCopy makes the snapshot independent of the live list, so edits such as the 88X888
		// password, 777777 or the registered guest don't reach it.
		users = AppHost.gateway().house.list("users").deepCopy();
	}

	/**
	 * Runs after each test, including failed ones, so the next test starts from the same house
	 * data.
	 */
	@After
	public void restoreHouse() {
		// Stops the services a test started, so none of them keeps running into the next test.
		AppHost.stopServices();
		// JsonObject.add under an existing key replaces that member, so the saved copy takes the
		// place of whatever list the test left behind.
		AppHost.gateway.house.data.add("users", users);
		// Only the new-gateway test raises stepUp (to 1000); zeroing it here keeps later tests on
		// the default.
		AppHost.gateway.house.stepUp = 0;
	}

	// ---- first-run guide ----

	@Test
	public void guideEndsAtItsStartButtonAndTheLauncherCarriesOn() throws Exception {
		// With these stored settings the launcher opens a dialog rather than a login screen, and
		// the guide only follows after the dialog's tvSure is clicked.
		AppHost.settings("admin", "888888", true, false);
		Robolectric.buildActivity(LancherActivity.class).setup();
		AppHost.clickInDialog(R.id.tvSure);
		// waitFor can return null when time runs out. Each result is therefore asserted, with
		// AppHost.screens in the message to show which screens opened instead.
		FunctionGuideActivity guide = AppHost.waitFor(FunctionGuideActivity.class, 10000);
		assertNotNull("guide after " + AppHost.screens, guide);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		// The guide pager holds four pages. Index 3 is the last page, and the start button is
		// clicked only after the pager has moved there.
		assertEquals(4, pager.getAdapter().getCount());
		// A height above zero shows that the view was measured and laid out, not only inflated.
		assertTrue(guide.findViewById(R.id.ll).getHeight() > 0);
		pager.setCurrentItem(3);
		// Idles the host for 100 ms so the page change can run before the click.
		AppHost.idle(100);
		guide.findViewById(R.id.start_button).performClick();
		assertTrue(guide.isFinishing());
		// The app context gives both the installed versionCode and the app_setting preferences
		// that the guide writes on finishing.
		Context c = RuntimeEnvironment.getApplication();
		assertEquals(c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode,
				c.getSharedPreferences("app_setting", Context.MODE_PRIVATE).getInt("VersionCode", 0));
		// home waits up to 30 s for the main screen and then checks that a known device name is
		// drawn on it.
		home(AppHost.waitFor(ZigBulterForMobileV2Activity.class, 30000));
	}

	// ---- logging in with the stored account ----

	@Test
	public void typedPasswordLogsIn() throws Exception {
		// loginScreen empties the password field, so the digits typed next are not appended to
		// anything already there.
		LoginActivity login = loginScreen();
		assertTrue("the typed digits show", login.findViewById(R.id.tvPwd).getHeight() > 0);
		type(login, "888888");
		login.findViewById(R.id.ivLogin).performClick();
		// The login click starts animations on the two line views. The test runs them to their end
		// before it waits for the main screen.
		drawnToTheEnd(login, R.id.ivLineUP, R.id.ivLineDown);
		home(AppHost.waitFor(ZigBulterForMobileV2Activity.class, 30000));
		// lastRequest returns the newest LoginUserInfo.cgi line in the gateway log, so the check
		// is made against the login that just happened.
		assertTrue(lastRequest("LoginUserInfo.cgi").contains("name=admin"));
	}

	/**
	 * A wrong keypad password must bring up the user_psw_error toast within 20 s. The main screen
	 * must then not open, checked with a short 1 s wait.
	 */
	@Test
	public void wrongTypedPasswordIsRefused() throws Exception {
		LoginActivity login = loginScreen();
		type(login, "123456");
		login.findViewById(R.id.ivLogin).performClick();
		drawnToTheEnd(login, R.id.ivLineUP, R.id.ivLineDown);
		waitForToast(R.string.user_psw_error, 20000);
		assertNull(AppHost.waitFor(ZigBulterForMobileV2Activity.class, 1000));
	}

	private static LoginActivity loginScreen() throws Exception {
		// An empty stored password with this pair of flags sends the launcher to LoginActivity
		// rather than straight to the main screen.
		AppHost.settings("admin", "", false, true);
		Robolectric.buildActivity(LancherActivity.class).setup();
		LoginActivity login = AppHost.waitFor(LoginActivity.class, 10000);
		assertNotNull("login after " + AppHost.screens, login);
		((EditText) login.findViewById(R.id.tvPwd)).setText("");
		return login;
	}

	/** The screen draws the views' animations through to their end, as a device's display does over time. */
	private static void drawnToTheEnd(Activity a, int... ids) {
		// The animations are run one after another in the order the ids are given.
		for (int id : ids) {
			android.view.animation.Animation anim = a.findViewById(id).getAnimation();
			android.view.animation.Transformation t = new android.view.animation.Transformation();
			// The first call at time 0 fixes the animation's start time, because an animation that
			// has not started takes its start from its first frame.
			anim.getTransformation(0, t);
			// Asks for a frame 1 ms past the offset plus the duration hint. For an animation with
			// no offset and a 300 ms duration that is time 301, which is past the end, so hasEnded
			// becomes true.
			anim.getTransformation(anim.getStartOffset() + anim.computeDurationHint() + 1, t);
			assertTrue(anim.hasEnded());
		}
	}

	private static void type(LoginActivity login, String digits) {
		// The keypad views are indexed by digit value, so keys[5] is ivNumber5.
		int[] keys = { R.id.ivNumber0, R.id.ivNumber1, R.id.ivNumber2, R.id.ivNumber3, R.id.ivNumber4,
				R.id.ivNumber5, R.id.ivNumber6, R.id.ivNumber7, R.id.ivNumber8, R.id.ivNumber9 };
		for (char d : digits.toCharArray()) {
			// d - '0' turns the character into its index, so '8' clicks keys[8]. The input must
			// hold only the characters 0 to 9 to stay inside the array.
			login.findViewById(keys[d - '0']).performClick();
		}
	}

	// ---- choosing a user or house (with the logout) ----

	@Test
	public void userLogsInRemembersThePasswordAndPicksTheSavedUserAfterLogout() throws Exception {
		// Starts from LoginSettingActivity with no stored user name or password.
		LoginSettingActivity set = loginSettingWithoutUser();
		((EditText) set.findViewById(R.id.etUserName)).setText("admin");
		((EditText) set.findViewById(R.id.etPassword)).setText("888888");
		ToggleView remember = (ToggleView) set.findViewById(R.id.toggleRemPsw);
		// The toggle's starting state isn't set by the test, so it is clicked only when it is off.
		// Either way remember-password ends up on.
		if (!remember.isYes()) {
			remember.performClick();
		}
		set.findViewById(R.id.tvLogin).performClick();
		ZigBulterForMobileV2Activity main = home(AppHost.waitFor(ZigBulterForMobileV2Activity.class, 30000));
		// houseSettings reads the preferences file named after the house IEEE, which is where the
		// login is kept.
		SharedPreferences house = houseSettings();
		assertEquals("admin", house.getString("userName", ""));
		assertEquals("888888", house.getString("login_password", ""));
		// The remember flag's key begins with the user name, which makes it adminrem_login_pwd for
		// admin.
		assertTrue(house.getBoolean("adminrem_login_pwd", false));

		// settingsRow opens the settings tab and clicks row 3, which opens a dialog holding the
		// change-user and exit entries.
		settingsRow(main, 3);
		assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().findViewById(R.id.lLayoutChange)).contains(main.getString(R.string.changeUser)));
		// clickInDialog reports whether it found and clicked the view. The result is asserted, so
		// a missing entry fails the test at this point.
		assertTrue(AppHost.clickInDialog(R.id.lLayoutChange));
		set = AppHost.waitFor(LoginSettingActivity.class, 5000);
		assertNotNull(set);
		((EditText) set.findViewById(R.id.etUserName)).setText("");
		((EditText) set.findViewById(R.id.etPassword)).setText("");
		// The drop-down arrow has to be laid out before the click is a meaningful check.
		assertTrue(set.findViewById(R.id.ivDisUserList).getHeight() > 0);
		set.findViewById(R.id.ivDisUserList).performClick();
		// popupList returns the list of the newest drop-down window. Exactly one user is expected:
		// admin, saved by the login above.
		ListView users = popupList(set);
		assertEquals(1, users.getAdapter().getCount());
		// A null view is enough for performItemClick, because only the position, 0, picks the
		// entry.
		users.performItemClick(null, 0, 0);
		assertEquals("admin", ((EditText) set.findViewById(R.id.etUserName)).getText().toString());
		assertEquals("888888", ((EditText) set.findViewById(R.id.etPassword)).getText().toString());
		set.findViewById(R.id.tvLogin).performClick();
		home(AppHost.waitFor(ZigBulterForMobileV2Activity.class, 30000));
	}

	@Test
	public void savedUserWhosePasswordHasAnXIsPickedWithThatPassword() throws Exception {
		// The gateway's admin password is changed so that it contains a letter. restoreHouse puts
		// the original users list back after the test.
		AppHost.gateway.house.user("admin").addProperty("password", "88X888");
		LoginSettingActivity set = loginSettingWithoutUser();
		((EditText) set.findViewById(R.id.etUserName)).setText("admin");
		((EditText) set.findViewById(R.id.etPassword)).setText("88X888");
		// The same click-only-when-off step as above, so the password is remembered for the user
		// list.
		ToggleView remember = (ToggleView) set.findViewById(R.id.toggleRemPsw);
		if (!remember.isYes()) {
			remember.performClick();
		}
		set.findViewById(R.id.tvLogin).performClick();
		home(AppHost.waitFor(ZigBulterForMobileV2Activity.class, 30000));
		// Builds a second LoginSettingActivity directly instead of going through the launcher, and
		// it must load the saved user from preferences.
		set = Robolectric.buildActivity(LoginSettingActivity.class).setup().get();
		((EditText) set.findViewById(R.id.etPassword)).setText("");
		set.findViewById(R.id.ivDisUserList).performClick();
		ListView users = popupList(set);
		assertEquals(1, users.getAdapter().getCount());
		users.performItemClick(null, 0, 0);
		assertEquals("88X888", ((EditText) set.findViewById(R.id.etPassword)).getText().toString());
	}

	@Test
	public void userSwitchesBackToASavedHome() throws Exception {
		// AppHost.loggedIn provides a main screen that is already logged in.
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		String ieee = AppHost.gateway.house.ieee();
		settingsRow(main, 3);
		assertTrue(AppHost.clickInDialog(R.id.lLayoutChange));
		// Saves a different house code first, so the real gateway's code can only come back
		// through the drop-down.
		LoginSettingActivity set = connectionSettingsSaved("00137A00000FFFFF");
		assertEquals("00137A00000FFFFF", app().getString("HouseIEEE", ""));
		set.findViewById(R.id.tvConnSet).performClick();
		LoginConnectSettingActivity conn = AppHost.waitFor(LoginConnectSettingActivity.class, 5000);
		assertNotNull(conn);
		conn.findViewById(R.id.ivDisGatewayCode).performClick();
		ListView houses = popupList(conn);
		// The first entry of the house-code drop-down is expected to be the house that was in use
		// before the switch.
		assertEquals(ieee, houses.getAdapter().getItem(0));
		houses.performItemClick(null, 0, 0);
		assertEquals(ieee, ((EditText) conn.findViewById(R.id.etGatewayCode)).getText().toString());
		// saved stores the picked house code and returns to login setting. HouseIEEE then holds
		// the real gateway again.
		set = saved(conn);
		assertEquals(ieee, app().getString("HouseIEEE", ""));
		((EditText) set.findViewById(R.id.etUserName)).setText("admin");
		((EditText) set.findViewById(R.id.etPassword)).setText("888888");
		set.findViewById(R.id.tvLogin).performClick();
		home(AppHost.waitFor(ZigBulterForMobileV2Activity.class, 30000));
	}

	/**
	 * Opens the connection screen from login setting, types the house code and saves. It returns
	 * the LoginSettingActivity that follows.
	 */
	private static LoginSettingActivity connectionSettingsSaved(String house) {
		LoginSettingActivity set = AppHost.waitFor(LoginSettingActivity.class, 5000);
		assertNotNull(set);
		set.findViewById(R.id.tvConnSet).performClick();
		LoginConnectSettingActivity conn = AppHost.waitFor(LoginConnectSettingActivity.class, 5000);
		assertNotNull(conn);
		((EditText) conn.findViewById(R.id.etGatewayCode)).setText(house);
		return saved(conn);
	}

	private static LoginSettingActivity saved(LoginConnectSettingActivity conn) {
		// tvLeftView is the connection screen's save control. Its label is checked to be
		// R.string.save in connectionSettingsNeedAHouseCode.
		conn.findViewById(R.id.tvLeftView).performClick();
		assertEquals(text(R.string.save_ok), ShadowToast.getTextOfLatestToast());
		// Moves the main looper on by one second, so delayed posts can run, among them the step
		// that reopens LoginSettingActivity which the next wait expects.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		LoginSettingActivity set = AppHost.waitFor(LoginSettingActivity.class, 5000);
		assertNotNull(set);
		return set;
	}

	/**
	 * A known user name with an empty password shows the password hint and must be refused with
	 * the psw_no_null toast.
	 */
	@Test
	public void loginSettingAsksForThePassword() throws Exception {
		LoginSettingActivity set = loginSettingWithoutUser();
		((EditText) set.findViewById(R.id.etUserName)).setText("admin");
		((EditText) set.findViewById(R.id.etPassword)).setText("");
		assertEquals(text(R.string.password), ((EditText) set.findViewById(R.id.etPassword)).getHint().toString());
		set.findViewById(R.id.tvLogin).performClick();
		assertEquals(text(R.string.psw_no_null), ShadowToast.getTextOfLatestToast());
	}

	private static LoginSettingActivity loginSettingWithoutUser() throws Exception {
		// With no stored user or password, the launcher lands on LoginSettingActivity. Several
		// tests begin here.
		AppHost.settings("", "", false, true);
		Robolectric.buildActivity(LancherActivity.class).setup();
		LoginSettingActivity set = AppHost.waitFor(LoginSettingActivity.class, 10000);
		assertNotNull("login setting after " + AppHost.screens, set);
		return set;
	}

	// ---- adding a home gateway ----

	@Test
	public void newGatewayIsScannedConnectedAndItsDefaultPasswordAndWifiReset() throws Exception {
		AppHost.settings("", "", false, true);
		String ieee = AppHost.gateway.house.ieee();
		// With HouseIEEE removed from app_setting, the launcher treats this as a first run and
		// opens FirstLoginActivity.
		app().edit().remove("HouseIEEE").commit();
		// Raises the gateway's stepUp for this test only; restoreHouse puts it back to 0.
		AppHost.gateway.house.stepUp = 1000;
		Robolectric.buildActivity(LancherActivity.class).setup();
		FirstLoginActivity first = AppHost.waitFor(FirstLoginActivity.class, 10000);
		assertNotNull("first login after " + AppHost.screens, first);
		assertTrue(AppHost.texts(first.findViewById(R.id.lLayoutInit)).contains(first.getString(R.string.ctl_set_up_gateway)));
		// ivGetBarcode asks for a scanner result. scanned then hands back the gateway's IEEE as if
		// a code had been read.
		first.findViewById(R.id.ivGetBarcode).performClick();
		scanned(first, ieee);
		assertEquals(ieee, ((EditText) first.findViewById(R.id.etGatewayCode)).getText().toString());
		// lLayoutInit connects to the gateway with the scanned code. The next screen asks for the
		// gateway's Wi-Fi and login passwords.
		first.findViewById(R.id.lLayoutInit).performClick();
		ResetPasswordActivity reset = AppHost.waitFor(ResetPasswordActivity.class, 30000);
		assertNotNull("reset after " + AppHost.screens, reset);
		assertEquals(text(R.string.wifi_password), ((EditText) reset.findViewById(R.id.etWifiPwd1)).getHint().toString());
		((EditText) reset.findViewById(R.id.etWifiPwd1)).setText("wifipass1");
		((EditText) reset.findViewById(R.id.etWifiPwd2)).setText("wifipass1");
		((EditText) reset.findViewById(R.id.etUser)).setText("shcadmin");
		((EditText) reset.findViewById(R.id.etPwd)).setText("654321");
		((EditText) reset.findViewById(R.id.etPwd2)).setText("654321");
		// Confirming sends the new account and Wi-Fi settings. The checks below read them back
		// from the gateway's house data.
		reset.findViewById(R.id.tvSure).performClick();
		home(AppHost.waitFor(ZigBulterForMobileV2Activity.class, 30000));
		assertEquals("654321", AppHost.gateway.house.user("shcadmin").get("password").getAsString());
		// Only the Wi-Fi password is typed. The SSID is read from the gateway's wifi object as it
		// stands after the reset.
		assertEquals("CalvatoSmartHome010203", AppHost.gateway.house.data.getAsJsonObject("wifi").get("ssid").getAsString());
		// The connected house becomes HouseIEEE in app_setting.
		assertEquals(ieee, app().getString("HouseIEEE", ""));
		// remember-password is off: the new password is not kept in the settings
		assertEquals("", houseSettings().getString("login_password", ""));
	}

	@Test
	public void newGatewayNeedsItsCode() throws Exception {
		AppHost.settings("", "", false, true);
		// Removes HouseIEEE so the first-login screen shows, then connects without a code, which
		// must be refused.
		app().edit().remove("HouseIEEE").commit();
		Robolectric.buildActivity(LancherActivity.class).setup();
		FirstLoginActivity first = AppHost.waitFor(FirstLoginActivity.class, 10000);
		assertNotNull(first);
		first.findViewById(R.id.lLayoutInit).performClick();
		assertEquals(text(R.string.wifi_router_ieee_no_null), ShadowToast.getTextOfLatestToast());
	}

	// ---- J5a ----

	@Test
	public void connectionSettingsPointTheAppAtTheGateway() throws Exception {
		// Stores admin with its password, then points RouterPort at a port nobody listens on. The
		// launcher's login therefore fails and stops at LoginSettingActivity, which is why the
		// wait allows 60 s.
		AppHost.settings("admin", "888888", true, true);
		// The gateway's real port is read first, so it can be typed into the connection screen.
		int port = AppHost.gateway.port();
		houseSettings().edit().putInt("RouterPort", freePort()).commit();
		Robolectric.buildActivity(LancherActivity.class).setup();
		LoginSettingActivity set = AppHost.waitFor(LoginSettingActivity.class, 60000);
		assertNotNull("login setting after " + AppHost.screens, set);
		set.findViewById(R.id.tvConnSet).performClick();
		LoginConnectSettingActivity conn = AppHost.waitFor(LoginConnectSettingActivity.class, 5000);
		assertNotNull(conn);
		((EditText) conn.findViewById(R.id.etGatewayPort)).setText(String.valueOf(port));
		// a mistyped cloud address is refused; once it is corrected, the entry is saved
		((EditText) conn.findViewById(R.id.etCloudAddress)).setText("127.0.0.300");
		conn.findViewById(R.id.tvLeftView).performClick();
		assertEquals(text(R.string.ip_error), ShadowToast.getTextOfLatestToast());
		((EditText) conn.findViewById(R.id.etCloudAddress)).setText("127.0.0.1");
		set = saved(conn);
		// The saved RouterPort is now the gateway's real port, replacing the free port set above.
		assertEquals(port, houseSettings().getInt("RouterPort", 0));
		((EditText) set.findViewById(R.id.etPassword)).setText("888888");
		set.findViewById(R.id.tvLogin).performClick();
		home(AppHost.waitFor(ZigBulterForMobileV2Activity.class, 30000));
		// The corrected port reaches the gateway: its log holds a getversion.cgi request made as a
		// GET under /cgi-bin.
		assertTrue(lastRequest("getversion.cgi").contains("GET /cgi-bin"));
	}

	/**
	 * Saving and then going back must finish the connection screen without opening another one.
	 * AppHost.next() returning null checks that nothing new was started.
	 */
	@Test
	public void connectionSettingsLeftRightAfterSavingStayClosed() throws Exception {
		LoginSettingActivity set = loginSettingWithoutUser();
		set.findViewById(R.id.tvConnSet).performClick();
		LoginConnectSettingActivity conn = AppHost.waitFor(LoginConnectSettingActivity.class, 5000);
		assertNotNull(conn);
		((EditText) conn.findViewById(R.id.etGatewayCode)).setText("00137A00000FFFFF");
		conn.findViewById(R.id.tvLeftView).performClick();
		assertEquals(text(R.string.save_ok), ShadowToast.getTextOfLatestToast());
		conn.onBackPressed();
		assertTrue(conn.isFinishing());
		// Lets delayed posts run for a second before checking, so a screen started late would
		// still be caught.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertNull(AppHost.next());
	}

	@Test
	public void firstRunConnectionSettingsPointTheFirstConnectionAtTheGateway() throws Exception {
		AppHost.settings("", "", false, true);
		String ieee = AppHost.gateway.house.ieee();
		int port = AppHost.gateway.port();
		// First-run case: no house code stored, and RouterPort pointing at a free port, so only
		// the port typed in the more-settings screen can reach the gateway.
		app().edit().remove("HouseIEEE").commit();
		houseSettings().edit().putInt("RouterPort", freePort()).commit();
		Robolectric.buildActivity(LancherActivity.class).setup();
		FirstLoginActivity first = AppHost.waitFor(FirstLoginActivity.class, 10000);
		assertNotNull("first login after " + AppHost.screens, first);
		((EditText) first.findViewById(R.id.etGatewayCode)).setText(ieee);
		first.findViewById(R.id.ivMore).performClick();
		// ivMore starts FirstLoginConnSetActivity for a result. The test builds that activity from
		// the recorded intent, because Robolectric doesn't start it by itself.
		ShadowActivity.IntentForResult more = shadowOf(first).getNextStartedActivityForResult();
		FirstLoginConnSetActivity conn = Robolectric.buildActivity(FirstLoginConnSetActivity.class, more.intent).setup().get();
		assertTrue(conn.findViewById(R.id.tvSave).getHeight() > 0);
		assertEquals(conn.getString(R.string.conn_router_port), ((EditText) conn.findViewById(R.id.etGatewayPort)).getHint().toString());
		((EditText) conn.findViewById(R.id.etGatewayPort)).setText(String.valueOf(port));
		conn.findViewById(R.id.tvSave).performClick();
		assertEquals(text(R.string.save_ok), ShadowToast.getTextOfLatestToast());
		assertEquals(port, houseSettings().getInt("RouterPort", 0));
		conn.findViewById(R.id.ivGoHome).performClick();
		assertTrue(conn.isFinishing());
		// Sends RESULT_CANCELED with no data back to the first-login screen, as the host does
		// after the finished screen closes.
		shadowOf(first).receiveResult(more.intent, Activity.RESULT_CANCELED, null);
		// The connection now uses the saved port and the code typed before, and it has to end on
		// the main screen.
		first.findViewById(R.id.lLayoutInit).performClick();
		home(AppHost.waitFor(ZigBulterForMobileV2Activity.class, 30000));
		assertEquals(ieee, app().getString("HouseIEEE", ""));
		// remember-password is off: the gateway's password is not kept in the settings
		assertEquals("", houseSettings().getString("login_password", ""));
	}

	@Test
	public void connectionSettingsAfterLoginSendTheNextLoginToTheNewGatewayPort() throws Exception {
		// After logging in, row 1 of the advanced list opens the connection screen (row 0 opens
		// the password screen; see passwordScreen).
		AdavanceSettingActivity adv = advancedSettings(AppHost.loggedIn());
		((ListView) adv.findViewById(R.id.lvDeviceOp)).performItemClick(null, 1, 1);
		Activity conn = AppHost.waitFor(com.calvato.zigbulter.mobile.advance.ConnSettingActivity.class, 5000);
		assertNotNull(conn);
		assertTrue(conn.findViewById(R.id.etCloudPort).getHeight() > 0);
		// A port that was just free, so the next login finds no gateway listening there.
		int other = freePort();
		((EditText) conn.findViewById(R.id.etGatewayPort)).setText(String.valueOf(other));
		conn.findViewById(R.id.tvLeftView).performClick();
		assertEquals(other, houseSettings().getInt("RouterPort", 0));
		// Saving brings up a dialog. Its lLayoutExit entry leads back to LoginSettingActivity.
		assertTrue(AppHost.clickInDialog(R.id.lLayoutExit));
		LoginSettingActivity set = AppHost.waitFor(LoginSettingActivity.class, 5000);
		assertNotNull(set);
		// Counts getversion.cgi requests before the login, so the later comparison shows whether
		// any of them reached the gateway.
		int asked = count("getversion.cgi");
		((EditText) set.findViewById(R.id.etPassword)).setText("888888");
		set.findViewById(R.id.tvLogin).performClick();
		// The login aimed at the new port has to time out, with the login_timeout toast, within 60
		// s.
		waitForToast(R.string.login_timeout, 60000);
		assertEquals(asked, count("getversion.cgi"));
	}

	/**
	 * 80808080808 is larger than an int can hold (2147483647), so the port is refused with
	 * port_correct and the stored RouterPort stays as it was.
	 */
	@Test
	public void aGatewayPortTooLongForANumberIsRefusedWithTheToast() throws Exception {
		AdavanceSettingActivity adv = advancedSettings(AppHost.loggedIn());
		((ListView) adv.findViewById(R.id.lvDeviceOp)).performItemClick(null, 1, 1);
		Activity conn = AppHost.waitFor(com.calvato.zigbulter.mobile.advance.ConnSettingActivity.class, 5000);
		int before = houseSettings().getInt("RouterPort", 0);
		((EditText) conn.findViewById(R.id.etGatewayPort)).setText("80808080808");
		conn.findViewById(R.id.tvLeftView).performClick();
		assertEquals(text(R.string.port_correct), ShadowToast.getTextOfLatestToast());
		assertEquals(before, houseSettings().getInt("RouterPort", 0));
	}

	/**
	 * An empty house code is refused with the wifi_router_ieee_no_null toast, and the connection
	 * screen stays open.
	 */
	@Test
	public void connectionSettingsNeedAHouseCode() throws Exception {
		LoginSettingActivity set = loginSettingWithoutUser();
		set.findViewById(R.id.tvConnSet).performClick();
		LoginConnectSettingActivity conn = AppHost.waitFor(LoginConnectSettingActivity.class, 5000);
		assertNotNull(conn);
		((EditText) conn.findViewById(R.id.etGatewayCode)).setText("");
		assertEquals(text(R.string.save), ((TextView) conn.findViewById(R.id.tvLeftView)).getText().toString());
		assertTrue(conn.findViewById(R.id.etCloudPort).getHeight() > 0);
		conn.findViewById(R.id.tvLeftView).performClick();
		assertEquals(text(R.string.wifi_router_ieee_no_null), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The scanner comes back with an empty code, which leaves the typed 00137A in place. Going
	 * back without saving keeps the stored HouseIEEE.
	 */
	@Test
	public void connectionSettingsLeftAfterAnEmptyScanKeepTheSavedHouseCode() throws Exception {
		LoginSettingActivity set = loginSettingWithoutUser();
		set.findViewById(R.id.tvConnSet).performClick();
		LoginConnectSettingActivity conn = AppHost.waitFor(LoginConnectSettingActivity.class, 5000);
		assertNotNull(conn);
		String house = app().getString("HouseIEEE", "");
		((EditText) conn.findViewById(R.id.etGatewayCode)).setText("00137A");
		conn.findViewById(R.id.ivGetBarcode).performClick();
		scanned(conn, "");
		assertEquals("00137A", ((EditText) conn.findViewById(R.id.etGatewayCode)).getText().toString());
		conn.onBackPressed();
		assertEquals(house, app().getString("HouseIEEE", ""));
	}

	// ---- registering a user ----

	@Test
	public void newUserRegistersWithTheScannedInviteCodeAndIsLoggedIn() throws Exception {
		// Sets the invite code the gateway accepts for registration.
		AppHost.gateway.house.set("invite_code", "135790");
		LoginRegisterActivity reg = registerScreen();
		((EditText) reg.findViewById(R.id.etUserCode)).setText("guest");
		((EditText) reg.findViewById(R.id.etPassword)).setText("guest123");
		reg.findViewById(R.id.ivGetBarcode).performClick();
		// The scanner result fills etInviteCode, so the code is never typed by hand.
		scanned(reg, "135790");
		assertEquals("135790", ((EditText) reg.findViewById(R.id.etInviteCode)).getText().toString());
		reg.findViewById(R.id.tvUserRegister).performClick();
		home(AppHost.waitFor(ZigBulterForMobileV2Activity.class, 30000));
		// Registration creates the guest user on the gateway with the typed password and then logs
		// straight in.
		assertEquals("guest123", AppHost.gateway.house.user("guest").get("password").getAsString());
		assertEquals("guest", houseSettings().getString("userName", ""));
		assertTrue(lastRequest("LoginUserInfo.cgi").contains("name=guest"));
		// remember-password stays off for a new user: the password is kept neither in the settings nor with the saved users
		assertEquals("", houseSettings().getString("login_password", ""));
		// Saved users live in preferences named after the house IEEE plus _userInfo. The guest's
		// password, in MD5Util.convertMD5 form, must not be among the members there.
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(AppHost.gateway.house.ieee() + "_userInfo", Context.MODE_PRIVATE)
				.getString("members", "").contains(com.calvato.zigbulter.mobile.utils.MD5Util.convertMD5("guest123")));
	}

	@Test
	public void registeringWithAWrongInviteCodeIsRefused() throws Exception {
		// The gateway expects 135790 and the form sends 000000, so registration has to be refused.
		AppHost.gateway.house.set("invite_code", "135790");
		LoginRegisterActivity reg = registerScreen();
		((EditText) reg.findViewById(R.id.etUserCode)).setText("guest");
		((EditText) reg.findViewById(R.id.etPassword)).setText("guest123");
		assertEquals(text(R.string.invite_code), ((EditText) reg.findViewById(R.id.etInviteCode)).getHint().toString());
		((EditText) reg.findViewById(R.id.etInviteCode)).setText("000000");
		reg.findViewById(R.id.tvUserRegister).performClick();
		waitForToast(R.string.invite_code_error, 20000);
		// No guest user may exist on the gateway after the refusal.
		assertNull(AppHost.gateway.house.user("guest"));
		// The adduser.cgi request carries the wrong code that was typed, showing the form sent it
		// unchanged.
		assertTrue(lastRequest("adduser.cgi").contains("invite_code=000000"));
	}

	private static LoginRegisterActivity registerScreen() throws Exception {
		// Registration is reached from login setting with no stored user, through tvRegisterUser.
		LoginSettingActivity set = loginSettingWithoutUser();
		set.findViewById(R.id.tvRegisterUser).performClick();
		LoginRegisterActivity reg = AppHost.waitFor(LoginRegisterActivity.class, 5000);
		assertNotNull(reg);
		// the screen sets up its gateway connection on a thread; registering falls back on it
		java.lang.reflect.Field configured = LoginRegisterActivity.class.getDeclaredField("isConfigSuccess");
		configured.setAccessible(true);
		long end = System.currentTimeMillis() + 10000;
		// Polls every 100 ms for up to 10 s until the flag is true. When time runs out it returns
		// anyway, and the test goes on.
		while (!Boolean.TRUE.equals(configured.get(reg)) && System.currentTimeMillis() < end) {
			AppHost.idle(100);
		}
		return reg;
	}

	// ---- changing the login password ----

	@Test
	public void passwordIsChangedFromTheAdvancedSettings() throws Exception {
		// Changes the admin password from 888888 to 777777 with a matching confirmation.
		// restoreHouse puts the old password back afterwards.
		PassWordSettingActivity pw = passwordScreen();
		((EditText) pw.findViewById(R.id.etOldPwd)).setText("888888");
		((EditText) pw.findViewById(R.id.etNewPwd)).setText("777777");
		((EditText) pw.findViewById(R.id.etSurePwd)).setText("777777");
		pw.findViewById(R.id.tvLeftView).performClick();
		// A successful change leads to LoginSettingActivity. The pwd_modify_success toast shown
		// with it is checked next.
		assertNotNull(AppHost.waitFor(LoginSettingActivity.class, 20000));
		assertEquals(text(R.string.pwd_modify_success), ShadowToast.getTextOfLatestToast());
		assertEquals("777777", AppHost.gateway.house.user("admin").get("password").getAsString());
	}

	@Test
	public void passwordChangeWithAWrongOldPasswordIsRefused() throws Exception {
		PassWordSettingActivity pw = passwordScreen();
		assertEquals(text(R.string.mmaq), ((TextView) pw.findViewById(R.id.tvTitle)).getText().toString());
		((EditText) pw.findViewById(R.id.etOldPwd)).setText("111111");
		((EditText) pw.findViewById(R.id.etNewPwd)).setText("777777");
		((EditText) pw.findViewById(R.id.etSurePwd)).setText("777777");
		pw.findViewById(R.id.tvLeftView).performClick();
		waitForToast(R.string.password_error, 20000);
		assertEquals("888888", AppHost.gateway.house.user("admin").get("password").getAsString());
	}

	@Test
	public void defaultAccountIsAskedToChangeItsPassword() throws Exception {
		// Logs in as shcadmin with 123456. After the main screen shows, the app opens a dialog
		// whose tvSure leads to the password screen.
		AppHost.settings("shcadmin", "123456", true, true);
		Robolectric.buildActivity(LancherActivity.class).setup();
		home(AppHost.waitFor(ZigBulterForMobileV2Activity.class, 30000));
		assertTrue(AppHost.clickInDialog(R.id.tvSure));
		PassWordSettingActivity pw = AppHost.waitFor(PassWordSettingActivity.class, 5000);
		assertNotNull(pw);
		// The password screen names the account that has to change its password.
		assertEquals("shcadmin", AppHost.texts(pw.findViewById(R.id.tvUserName)).get(0));
	}

	private static AdavanceSettingActivity advancedSettings(ZigBulterForMobileV2Activity main) {
		// Opens the settings tab, then the ivMore drop-down, and picks row 1, which leads to
		// AdavanceSettingActivity.
		bottomTab(main, 3);
		main.findViewById(R.id.ivMore).performClick();
		popupList(main).performItemClick(null, 1, 1);
		AdavanceSettingActivity adv = AppHost.waitFor(AdavanceSettingActivity.class, 5000);
		assertNotNull(adv);
		return adv;
	}

	private static PassWordSettingActivity passwordScreen() throws Exception {
		AdavanceSettingActivity adv = advancedSettings(AppHost.loggedIn());
		((ListView) adv.findViewById(R.id.lvDeviceOp)).performItemClick(null, 0, 0);
		PassWordSettingActivity pw = AppHost.waitFor(PassWordSettingActivity.class, 5000);
		assertNotNull(pw);
		return pw;
	}

	// ---- logging out, exit and login conflict ----

	@Test
	public void exitEndsTheApp() throws Exception {
		ZigBulterForMobileV2Activity main = AppHost.loggedIn();
		// Clears Robolectric's record of killed processes, so a kill left over from an earlier
		// test cannot pass the check below.
		ShadowProcess.clearKilledProcesses();
		settingsRow(main, 3);
		// The exit entry of the settings dialog finishes the main screen and kills the app's own
		// process.
		assertTrue(AppHost.clickInDialog(R.id.lLayoutExit));
		AppHost.idle(500);
		assertTrue(main.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		// Uses the default "?" so that a missing key fails the check, while the empty string the
		// exit writes passes it.
		assertEquals("", houseSettings().getString("curr_username", "?"));
	}

	@Test
	public void loginConflictPushSendsTheUserBackToLogin() throws Exception {
		// MessageService has to run, because it is the one that receives the conflict pushed by
		// the gateway.
		AppHost.loggedIn();
		AppHost.runStartedServices(MessageService.class);
		// Account.loginConflict makes the gateway push a login conflict. The app answers by
		// opening ExitSystemActivity.
		Account.loginConflict(AppHost.gateway);
		ExitSystemActivity exit = AppHost.waitFor(ExitSystemActivity.class, 10000);
		assertNotNull("exit screen after " + AppHost.screens, exit);
		// Confirming sends the user to LoginSettingActivity and finishes the exit screen.
		exit.findViewById(R.id.tvSure).performClick();
		assertNotNull(AppHost.waitFor(LoginSettingActivity.class, 5000));
		assertTrue(exit.isFinishing());
	}

	// ---- helpers ----

	private static ZigBulterForMobileV2Activity home(ZigBulterForMobileV2Activity main) {
		// AppHost.screens in the message shows which screens opened when the main screen did not.
		assertNotNull("main after " + AppHost.screens, main);
		// Waits up to 15 s for a device name from the gateway's house data. The text returned
		// becomes the failure message.
		String shown = AppHost.waitForText(main, "Ceiling lamp", 15000);
		assertTrue(shown, shown.contains("Ceiling lamp"));
		return main;
	}

	private static SharedPreferences app() {
		// Preferences that belong to the whole app, such as HouseIEEE and VersionCode.
		return RuntimeEnvironment.getApplication().getSharedPreferences("app_setting", Context.MODE_PRIVATE);
	}

	private static SharedPreferences houseSettings() {
		// Preferences for the gateway's house, named after its IEEE. They hold RouterPort,
		// userName, login_password and curr_username.
		return RuntimeEnvironment.getApplication().getSharedPreferences(AppHost.gateway.house.ieee(), Context.MODE_PRIVATE);
	}

	private static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private static void waitForToast(int id, long millis) {
		// Polls every 100 ms until the latest toast matches or time runs out. The assertion
		// afterwards reports the text actually shown.
		long end = System.currentTimeMillis() + millis;
		while (!text(id).equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
			AppHost.idle(100);
		}
		assertEquals(text(id), ShadowToast.getTextOfLatestToast());
	}

	private static int count(String call) {
		int n = 0;
		// Holds the request list's lock while iterating, so additions made under the same lock
		// can't interleave with the loop.
		synchronized (AppHost.gateway.house.requests) {
			for (String r : AppHost.gateway.house.requests) {
				if (r.contains(call)) {
					n++;
				}
			}
		}
		return n;
	}

	/**
	 * Keeps the last matching line. It returns an empty string when nothing matches, so a contains
	 * check fails instead of throwing.
	 */
	private static String lastRequest(String cgi) {
		String last = "";
		synchronized (AppHost.gateway.house.requests) {
			for (String r : AppHost.gateway.house.requests) {
				if (r.contains(cgi)) {
					last = r;
				}
			}
		}
		return last;
	}

	/** The scanner the app asked for hands back the code read, as CaptureActivity does. */
	private static void scanned(Activity a, String code) {
		// The next activity started for a result must be CaptureActivity. Its intent is then used
		// to send back the result.
		ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
		assertNotNull(scan);
		assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
		// The code comes back in the data extra even though the result code is RESULT_CANCELED. An
		// empty code tests the empty-scan path.
		shadowOf(a).receiveResult(scan.intent, Activity.RESULT_CANCELED, new Intent().putExtra("data", code));
	}

	private static void bottomTab(ZigBulterForMobileV2Activity main, int tab) {
		ViewGroup bottom = (ViewGroup) main.findViewById(R.id.bottomView);
		((ViewGroup) bottom.getChildAt(tab)).getChildAt(0).performClick();
		// Idles for 200 ms so the tab change can run before the next click.
		AppHost.idle(200);
	}

	private static void settingsRow(ZigBulterForMobileV2Activity main, int row) {
		bottomTab(main, 3);
		((ListView) main.findViewById(R.id.advanceList)).performItemClick(null, row, row);
		AppHost.idle(200);
	}

	/** The list of the drop-down the screen shows last. */
	private static ListView popupList(Activity a) {
		// Takes every window the window manager shadow has recorded, which includes popup windows.
		ShadowWindowManagerImpl wm = Shadow.extract(a.getSystemService(Context.WINDOW_SERVICE));
		ListView found = null;
		for (View v : wm.getViews()) {
			View lv = v.findViewById(R.id.lvUserInfo);
			if (lv != null) {
				// Keeps overwriting the match, so the last window with lvUserInfo, the newest
				// drop-down, wins.
				found = (ListView) lv;
			}
		}
		assertNotNull("no drop-down shown", found);
		// Idles for 100 ms so the list can lay out its rows before the caller clicks one.
		AppHost.idle(100);
		return found;
	}

	private static int freePort() throws Exception {
		// Port 0 makes the system pick a free port. The socket closes when the try block ends, so
		// nothing listens on the returned port unless something else takes it.
		try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
			return s.getLocalPort();
		}
	}
}
