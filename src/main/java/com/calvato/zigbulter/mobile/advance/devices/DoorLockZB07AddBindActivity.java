/*
 * Lets the user add a door-lock user by password, card or fingerprint. Each request goes to the
 * server on a background thread, and the screen then reacts to the lock's reply. initUI parses the
 * endpoint JSON and lock id from the launching intent, then registers the activity with
 * MessageReceiver so onCallBack sees device events; onDestroy removes it. onCallBack keeps only
 * DoorLockCB events whose IEEE and EP match this endpoint and whose type is DoorLockOpenResData,
 * and posts them to MyHandler. MyHandler then picks a toast, a dialog or leaving the screen from
 * status, openMode and bindStatus. Dialogs are built lazily and reused, so their listeners and
 * input fields persist between shows.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.DoorLockOpenResData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnDeviceCallBackListener;
import com.calvato.zigbulter.common.message.callback.DeviceCB;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.dialog.CommonOneBtnDialog;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnMsgDialog;
import com.calvato.zigbulter.mobile.dialog.CommonTwoBtnNoTitleDialog;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 门锁增加用户绑定界面
 */

public class DoorLockZB07AddBindActivity extends AdvBaseActivity implements OnDeviceCallBackListener, View.OnClickListener {
    private LinearLayout llPwd;
    private LinearLayout llCard;
    private LinearLayout lLayoutFinger;
    private LinearLayout lLayoutCard;
    private LinearLayout llFinger;

    private CommonTwoBtnNoTitleDialog pwdDialog;
    private CommonTwoBtnNoTitleDialog fingerDialog;
    private CommonTwoBtnMsgDialog cardDialog;
    /**
     * Card-identification prompt. addCardTip replaces it on each call, and the handler dismisses
     * it when a newly-added reply arrives.
     */
    private CommonOneBtnDialog dialog;
    private CommonTwoBtnMsgDialog fingerprintTip;
    private TextView tvPwdTitle;

    /**
     * Shown after a password request is sent and dismissed by the handler once a newly-added reply
     * arrives.
     */
    private WaitingDialog wait;

    /**
     * Stays null if the intent JSON fails to parse, because the exception is only logged and setup
     * continues.
     */
    private EndPointData endpoint;
    private String endpointStr = "";
    /**
     * Last fingerprint user number entered. It is set on the UI thread and read by the request
     * thread started right after.
     */
    private int userid = -1;
    /**
     * Lock id from the "doorlock_id" extra, or -1 when it is absent. It is passed to every add
     * request.
     */
    private int id = -1;
    /**
     * PASSWORD and CARD are the model codes handed to registeredUsers to choose the registration
     * kind.
     */
    private int PASSWORD = 0;
    private int CARD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dev_mng_doorlock_add_bind);
        initUI();
    }

    private void initUI() {
        try {
            // Any failure while reading or parsing is caught here, so the views below are still
            // looked up and the listener is still registered.
            endpointStr = getIntent().getStringExtra("endpoint");
            id = getIntent().getIntExtra("doorlock_id", -1);
            Class<EndPointData> c = EndPointData.class;
            JSONObject obj = new JSONObject(endpointStr);
            endpoint = HttpReq.Convert2EndPoint(c, obj, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        wait = new WaitingDialog(this);
        llPwd = (LinearLayout) findViewById(R.id.llPwd);
        llCard = (LinearLayout) findViewById(R.id.llCard);
        llFinger = (LinearLayout) findViewById(R.id.llFinger);

        lLayoutFinger = (LinearLayout) findViewById(R.id.llayoutFinger);
        lLayoutCard = (LinearLayout) findViewById(R.id.llayoutCard);
        tvPwdTitle = (TextView) findViewById(R.id.tvPwdTitle);

        llPwd.setOnClickListener(this);
        llCard.setOnClickListener(this);
        llFinger.setOnClickListener(this);

        // Needed for onCallBack to receive lock replies. It is paired with the removal in
        // onDestroy.
        MessageReceiver.addDeviceCallBackListeners(this);
    }

    @Override
    public void onClick(View v) {
        // Each option row opens its own dialog flow. Other ids fall through and do nothing.
        switch (v.getId()) {
            case R.id.llFinger:
                addFingerprintUser();
                break;
            case R.id.llPwd:
                addPwdUser();
                break;

            case R.id.llCard:
                addCardUser();
                break;
        }
    }

    private void addCardUser() {
        // The confirmation dialog and its listener are built once. Later taps only show it again.
        if (cardDialog == null) {
            cardDialog = new CommonTwoBtnMsgDialog(this);
            cardDialog.setTitle(R.string.tip);
            cardDialog.setMsg(R.string.doorlock_add_card_user_tip);
            cardDialog.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {

                @Override
                public void sureClick() {
                    // 向服务器发送开始添加用户请求
                    registeredUsers(CARD, "", id);
                    // The prompt appears at once, without waiting for the request thread. The
                    // handler closes it when the reply comes.
                    addCardTip();
                }
            });
        }
        cardDialog.show();
    }

    private void addCardTip() {
        // A new dialog overwrites the field on each call, so the handler dismisses only the latest
        // one.
        dialog = new CommonOneBtnDialog(this);
        dialog.setTitle(R.string.doorlock_card_identification);
        dialog.setTipMessage(R.string.doorlock_identify_card_tip);
        dialog.setSureText(R.string.cancel);
        dialog.show();
    }

    @SuppressLint("InflateParams")
    private void addFingerprintUser() {
        // Built once. The sure button checks the typed user number before a fingerprint enrollment
        // starts on a background thread.
        if (fingerDialog == null) {
            fingerDialog = new CommonTwoBtnNoTitleDialog(this);
            fingerDialog.setTitle(R.string.tip);
            fingerDialog.setTitleShow();
            View children = LayoutInflater.from(this).inflate(R.layout.dev_mng_doorlock_add_fingerprint_user, null);
            final EditText etUserNo = (EditText) children.findViewById(R.id.etUserNo);
            fingerDialog.setView(children);
            fingerDialog.setOnSureClickListener(new CommonTwoBtnNoTitleDialog.onSureClickListener() {
                @Override
                public void sureClick() {
                    String user = etUserNo.getText().toString();
                    if (StringUtil.isStringEmpty(user)) {
                        Utils.showToastContent(DoorLockZB07AddBindActivity.this,
                                R.string.doorlock_userid_no_null);
                    } else {
                        // Stored in the field so the thread below reads this value. parseInt
                        // throws on text that is not a valid int.
                        userid = Integer.parseInt(user);
                        // Only 501 to 999 inclusive go ahead. For example, 500 or 1000 gets the
                        // userid-error toast, while 501 starts enrollment and shows the tip.
                        if (userid >= 501 && userid <= 999) {
                            new Thread() {
                                public void run() {
                                    API.DoorLockAdduserfingerprint(
                                            endpoint, userid, id);
                                }
                            }.start();
                            // 弹出对话框
                            fingerprintTip();
                            // Clearing the field means the reused dialog opens empty next time.
                            etUserNo.setText("");
                        } else {
                            Utils.showToastContent(
                                    DoorLockZB07AddBindActivity.this,
                                    R.string.doorlock_userid_error);
                        }
                    }
                }
            });
        }
        fingerDialog.show();
    }

    private void fingerprintTip() {
        // Built once and not closed by an outside tap. Sure dismisses it and leaves the screen,
        // while the cancel button, labelled try again, reopens the user-number dialog.
        if (fingerprintTip == null) {
            fingerprintTip = new CommonTwoBtnMsgDialog(this);
            fingerprintTip.setCanceledOnTouchOutside(false);
            fingerprintTip.setTitle(R.string.tip);
            fingerprintTip.setMsg(R.string.doorlock_add_fingerprint_user_operation_tip);
            fingerprintTip.setSureMsg(R.string.sure);
            fingerprintTip.setCancleMsg(R.string.doorlock_try_again);
            fingerprintTip.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {

                @Override
                public void sureClick() {
                    fingerprintTip.dismiss();
                    onBackPressed();
                }
            });
            fingerprintTip.setOnCancleClickListener(new CommonTwoBtnMsgDialog.onCancleClickListener() {
                @Override
                public void cancleClick() {
                    addFingerprintUser();
                }
            });
        }
        fingerprintTip.show();
    }

    @SuppressLint("InflateParams")
    private void addPwdUser() {
        // Built once and not closed by an outside tap. The typed values stay until they are
        // cleared below.
        if (pwdDialog == null) {

            pwdDialog = new CommonTwoBtnNoTitleDialog(this);
            pwdDialog.setCanceledOnTouchOutside(false);
            pwdDialog.setTitleShow();
            View view = LayoutInflater.from(this).inflate(R.layout.dev_mng_doorlock_add_pwd_user, null);
            final EditText etPwd = (EditText) view.findViewById(R.id.etPwd);
            final EditText etRePwd = (EditText) view.findViewById(R.id.etRePwd);
            pwdDialog.setView(view);
            pwdDialog.setOnSureClickListener(new CommonTwoBtnNoTitleDialog.onSureClickListener() {

                @Override
                public void sureClick() {
                    String pwd = etPwd.getText().toString();
                    String rePwd = etRePwd.getText().toString();
                    // Checks run in order (empty password, length under 4, empty confirmation,
                    // mismatch), and the first failure shows its toast without sending anything.
                    // For example, "123" stops at the length check, and "1234" with "1243" stops
                    // at the mismatch.
                    if (StringUtil.isStringEmpty(pwd)) {
                        Utils.showToastContent(DoorLockZB07AddBindActivity.this,
                                R.string.psw_no_null);
                    } else if (pwd.length() < 4) {
                        Utils.showToastContent(DoorLockZB07AddBindActivity.this,
                                R.string.doorlock_add_bind_pwd_error);
                    } else if (StringUtil.isStringEmpty(rePwd)) {
                        Utils.showToastContent(DoorLockZB07AddBindActivity.this,
                                R.string.sure_pwd_no_null);
                    } else if (!pwd.equals(rePwd)) {
                        Utils.showToastContent(DoorLockZB07AddBindActivity.this,
                                R.string.psw_different);
                    } else {
                        // 向服务器发送开始添加用户请求
                        registeredUsers(PASSWORD, pwd, id);
                        etPwd.setText("");
                        etRePwd.setText("");
                        // The wait dialog stays up until the handler gets a newly-added reply.
                        wait.show();
                    }
                }
            });
            // Cancel only clears both fields so the reused dialog reopens empty.
            pwdDialog.setOnCancleClickListener(new CommonTwoBtnNoTitleDialog.onCancleClickListener() {
                @Override
                public void cancleClick() {
                    etPwd.setText("");
                    etRePwd.setText("");
                }
            });
        }
        pwdDialog.show();
    }

    /**
     * 添加用户失败
     */
    private void addFailed() {
        // A fresh dialog on each call. Its retry button restarts the card confirmation flow
        // through addCardUser.
        CommonTwoBtnMsgDialog failed = new CommonTwoBtnMsgDialog(this);
        failed.setTitle(R.string.tip);
        failed.setMsg(R.string.doorlock_add_user_failed);
        failed.setSureMsg(R.string.doorlock_try_again);
        failed.setOnSureClickListener(new CommonTwoBtnMsgDialog.onSureClickListener() {

            @Override
            public void sureClick() {
                addCardUser();
            }
        });
        failed.show();
    }

    private void registeredUsers(final int model, final String passWordOrCardNum, final int ID) {
        // A new thread for each call keeps the request from blocking the UI thread.
        // passWordOrCardNum carries the password, or is empty for card mode.
        new Thread() {
            public void run() {
                API.DoorLockRegisteredusers(endpoint, model, ID,
                        passWordOrCardNum);
            }
        }.start();
    }

    @Override
    public void onCallBack(DeviceCB device) {
        // Events from other devices, or from other endpoints of the same device, are dropped here.
        if (device instanceof DoorLockCB
                && ((DoorLockCB) device).getIEEE().equals(
                Utils.getIEEE(endpoint))
                && ((DoorLockCB) device).getEP().equals(Utils.getEP(endpoint))) {
            // Sending through handler moves the UI work onto the main thread, where the handler
            // was created.
            Message msg = handler.obtainMessage();
            msg.obj = device;
            if (((DoorLockCB) device).getCallbackType() == DoorlockCallBackType.DoorLockOpenResData
                    .getType()) {
                msg.what = 0;
                handler.sendMessage(msg);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the receiver from calling back into this activity after it is gone.
        MessageReceiver.removeDeviceCallBackListeners(this);
    }

    /**
     * Static with a weak reference, so queued messages do not keep a destroyed activity alive.
     * Messages that arrive after it is collected are dropped.
     */
    private static final class MyHandler extends Handler {
        private final WeakReference<DoorLockZB07AddBindActivity> mActivity;

        public MyHandler(DoorLockZB07AddBindActivity activity) {
            mActivity = new WeakReference<DoorLockZB07AddBindActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity != null) {
                DoorLockZB07AddBindActivity activity = mActivity.get();
                if (activity != null) {
                    switch (msg.what) {
                        case 0:
                            DoorLockCB doorLockCB = (DoorLockCB) msg.obj;
                            if (doorLockCB != null) {
                                DoorLockOpenResData data = doorLockCB.getDlord();
                                int status = data.getStatus();
                                int bindStatus = data.getBindstate();
                                // 开锁方式
                                int openMode = data.getOpenmode();
                                //处理的是添加用户，不是开锁的
                                if (data.getNewlyadded() == 1) {
                                    // Reached only for newly-added replies; other replies change
                                    // nothing, not even the dialogs. When status is 0, openMode
                                    // and bindStatus decide the outcome. For example, openMode 48
                                    // with bindStatus 1 opens the retry dialog, 48 or 49 with
                                    // bindStatus 0 toasts success and leaves the screen, and 51
                                    // with bindStatus 0 toasts success but stays.
                                    if (status == 0) {
                                        // 表示绑定成功
                                        if (openMode == 48
                                                && bindStatus == 0) {
                                            activity.onBackPressed();
                                            Utils.showToastContent(activity, R.string.bind_success);
                                        } else if (openMode == 48
                                                && bindStatus == 1) {
                                            activity.addFailed();
                                        } else if (openMode == 48) {
                                            Utils.showToastContent(activity, R.string.devicemng_bind_fail);
                                        } else if (openMode == 51
                                                && bindStatus == 0) {
                                            // 表示绑定成功
                                            Utils.showToastContent(activity, R.string.bind_success);
                                        } else if (openMode == 51
                                                && bindStatus == 1) {
                                            Utils.showToastContent(activity, R.string.doorlock_add_new_user);
                                        } else if (openMode == 51) {
                                            Utils.showToastContent(activity, R.string.devicemng_bind_fail);
                                        } else if (openMode == 49
                                                && bindStatus == 0) {
                                            // 表示绑定成功
                                            Utils.showToastContent(activity, R.string.bind_success);
                                            activity.onBackPressed();
                                        } else if (openMode == 49) {
                                            Utils.showToastContent(activity, R.string.devicemng_bind_fail);
                                        }
                                        // Sent after every status-0 reply, including the failure
                                        // branches and openModes not matched above, so
                                        // EventManager listeners for this event are told on each
                                        // outcome.
                                        EventMessage message = new EventMessage();
                                        EventManager.getInstance().callback(Event.EVENT_MSG_REFRESH_DOORLOCK_BIND_USER, message);
                                    } else if (status == -2) {
                                        // -2, -3 and -4 each have their own toast. Any other
                                        // non-zero status gets the generic failure toast.
                                        Utils.showToastContent(activity, R.string.timeout_try_again);
                                    } else if (status == -3) {
                                        Utils.showToastContent(activity, R.string.doorlock_zb07_binding);
                                    } else if (status == -4) {
                                        Utils.showToastContent(activity, R.string.doorlock_zb07_user_exist);
                                    } else {
                                        Utils.showToastContent(activity, R.string.dev_mng_doorlock_operate_fail);
                                    }
                                    // Runs for every newly-added reply whatever its status,
                                    // closing both the card prompt and the wait dialog.
                                    if (activity.dialog != null) {
                                        activity.dialog.dismiss();
                                    }
                                    if (activity.wait != null) {
                                        activity.wait.dismiss();
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Created during construction of the activity on the main thread, so messages are handled
     * there.
     */
    private Handler handler = new MyHandler(this);


}
