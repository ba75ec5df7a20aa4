/*
 * Shows a household summary screen with device, alarm-zone, room, camera, energy and temperature
 * figures, plus comfort and safety verdicts drawn as text, icon and color. On creation it first
 * fills the views from a slash-joined string cached in preferences. It then runs a background task
 * that queries the API for energy data, the camera list, summary data and the zone list, and
 * fetches snapshots of up to three online cameras; onPostExecute writes the fresh values into the
 * views. When the gateway reports a zero outdoor temperature, a worker thread looks up the city
 * weather and posts it to the shared Handler, which also turns share-result callbacks into toasts.
 * The cache is rebuilt from the views' text, so its field order must match what initData reads
 * back.
 */
package com.calvato.zigbulter.mobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.IpcamPic;
import com.calvato.zigbulter.common.func.model.SummaryData;
import com.calvato.zigbulter.common.func.model.ZoneRec;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.func.model.cloud.EnergyData;
import com.calvato.zigbulter.common.func.model.cloud.EnergyDataArray;
import com.calvato.zigbulter.common.utils.Tools;
import com.calvato.zigbulter.mobile.advance.ShareEditActivity;
import com.calvato.zigbulter.mobile.task.WaitingDialog;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.ScreenShot;
import com.calvato.zigbulter.mobile.utils.ShareUtil;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.mobile.utils.WeatherUtils;

import java.util.ArrayList;
import java.util.Locale;

public class HouseInfoActivity
        extends BaseActivity
        implements ShareUtil.ShareResultListener, View.OnClickListener {

    boolean exit = false;
    boolean wechatexit = false;
    /**
     * Raw indoor reading from the summary data, kept in thousandths of a degree; the code divides
     * it by 1000 before display and before the comfort check, so 23500 means 23.5.
     */
    private float indoorTemp = 0;
    private TextView tvTotalDevices, tvOnline, tvOffLine, tvTotalIAS,
            tvIasNormal, tvIasTrouble, tvTotalRoom, tvSafe,
            tvPower, tvElectric, tvIpCam, tvComf,
            tvInnerTemp, tvOuterTemp;
    private ImageView ivGoHome, ivMore, ivComf, ivSafe, camara_thumbnail1,
            camara_thumbnail2, camara_thumbnail3;
    private IpCameralInfoArray zbGetIPCameraInfo;
    private WaitingDialog waitingDialog = null;
    private static final int WRONG_OUT_TEMP = 0;
    /**
     * Written by the background task and read on the main thread in onPostExecute.
     */
    private ZoneRecArray zoneList;
    /**
     * Tallied by setLostUnLost; a nonzero value in either counter marks the house unsafe.
     */
    private int lostCount = 0;
    private int alarmCount = 0;
    /**
     * Snapshots appended in doInBackground; entry k is drawn into ivList slot k by setCameraPic.
     */
    private ArrayList<IpcamPic> IpCamPicList = new ArrayList<IpcamPic>();
    /**
     * Holds the three thumbnail views in the order init adds them; that order decides which
     * snapshot lands in which thumbnail.
     */
    private ArrayList<ImageView> ivList = new ArrayList<ImageView>();
    private EnergyDataArray energyDataArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The country code picks the Chinese or the English layout; both must supply the same view
        // ids, because init looks every view up by id.
        Locale l = getResources().getConfiguration().locale;
        if ("CN".equals(l.getCountry())) {
            setContentView(R.layout.family_abst);
        } else {
            setContentView(R.layout.family_abst_en);
        }
        // init must run before setListener, because setListener uses the ivGoHome and ivMore
        // references that init finds.
        init();

        setListener();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    private void init() {
        if (waitingDialog == null)
            waitingDialog = new WaitingDialog(this);

        ivGoHome = (ImageView) findViewById(R.id.ivGoHome);
        ivMore = (ImageView) findViewById(R.id.ivMore);
        tvTotalDevices = (TextView) findViewById(R.id.device_count);
        tvTotalIAS = (TextView) findViewById(R.id.alarm_count);
        tvTotalRoom = (TextView) findViewById(R.id.room_count);
        tvPower = (TextView) findViewById(R.id.power_rate);
        tvElectric = (TextView) findViewById(R.id.elec_cost);

        tvIpCam = (TextView) findViewById(R.id.camaral_count);

        tvIasNormal = (TextView) findViewById(R.id.alarm_normal_count);
        tvIasTrouble = (TextView) findViewById(R.id.alram_unnormal_count);

        tvInnerTemp = (TextView) findViewById(R.id.in_temperature);
        tvOuterTemp = (TextView) findViewById(R.id.out_temperature);

        ivComf = (ImageView) findViewById(R.id.ivComf);
        ivSafe = (ImageView) findViewById(R.id.ivSafe);
        tvSafe = (TextView) findViewById(R.id.tvSafe);
        tvComf = (TextView) findViewById(R.id.tvComf);

        camara_thumbnail1 = (ImageView) findViewById(R.id.camara_thumbnail1);
        camara_thumbnail2 = (ImageView) findViewById(R.id.camara_thumbnail2);
        camara_thumbnail3 = (ImageView) findViewById(R.id.camara_thumbnail3);
        // The order of these adds maps snapshot index 0, 1 and 2 to thumbnails 1, 2 and 3.
        ivList.add(camara_thumbnail1);
        ivList.add(camara_thumbnail2);
        ivList.add(camara_thumbnail3);

        tvOnline = (TextView) findViewById(R.id.tvOnline);
        tvOffLine = (TextView) findViewById(R.id.tvOffLine);

        // The cached values are shown at once, so the screen is already filled while the
        // background fetch runs.
        initData();

        LoadDataTask loadDataTask = new LoadDataTask();
        // The string argument is never read by doInBackground; all results travel through fields.
        loadDataTask.execute("");

    }

    private void initData() {
        // The cache holds fourteen fields joined by "/". The empty default means nothing has been
        // saved yet, and the views then keep their layout defaults.
        String houseInfo = SPUtils.getApplicationStringValue(this, "houseInfo", "");
        if (!"".equals(houseInfo)) {
            // The indexes follow the join order in saveHouseInfoDataCache: 0 and 1 are the
            // temperatures, 2 to 7 the device and zone counts, 8 and 9 the cost and energy, 10 and
            // 11 the room and camera counts, and 12 and 13 the verdict texts.
            String[] split = houseInfo.split("/");
            tvInnerTemp.setText(split[0]);
            tvOuterTemp.setText(split[1]);

            tvTotalDevices.setText(split[2]);
            tvOnline.setText(split[3]);
            tvOffLine.setText(split[4]);
            tvTotalIAS.setText(split[5]);
            tvIasNormal.setText(split[6]);
            tvIasTrouble.setText(split[7]);

            tvElectric.setText(split[8]);
            tvPower.setText(split[9]);
            tvTotalRoom.setText(split[10]);
            tvIpCam.setText(split[11]);
            tvComf.setText(split[12]);
            tvSafe.setText(split[13]);

            // The verdict is cached as localized text and compared with the current string
            // resource to restore icon and color. A verdict saved under another language never
            // matches, so it falls to the comfortable branch.
            if (getResources().getString(R.string.uncomfortable).equals(split[12])) {
                ivComf.setImageResource(R.drawable.family_abst_uncomf);
                tvComf.setTextColor(getResources().getColor(R.color.family_abst_unenergy_text));
            } else {
                tvComf.setTextColor(getResources().getColor(R.color.family_abst_comfor_text));
                ivComf.setImageResource(R.drawable.family_abst_comfor);
            }

            // The same text comparison restores the safety icon; any text other than the current
            // unsafe string is drawn as safe.
            if (getResources().getString(R.string.unsafe).equals(split[13])) {
                tvSafe.setTextColor(getResources().getColor(R.color.family_abst_unenergy_text));
                ivSafe.setImageResource(R.drawable.family_abst_unsafe);
            } else {
                tvSafe.setTextColor(getResources().getColor(R.color.family_abst_safe_text));
                ivSafe.setImageResource(R.drawable.family_abst_safe);
            }
        }

    }

    private class LoadDataTask
            extends AsyncTask<String, Integer, String> {

        /**
         * Set in doInBackground and read in onPostExecute; a null value means the summary request
         * returned nothing.
         */
        private SummaryData familyAbstractInfo;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog opens before any network call and is closed at the end of onPostExecute.
            waitingDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // 获取能源数据
            energyDataArray = API.getEnergyData(Application.HouseIEEE);

            // 获取IpCamera状态
            zbGetIPCameraInfo = API.ZbGetIPCameraInfo(-2, true);
            // Filters the camera list down to entries whose status is "online"; the result is an
            // empty list when no camera data came back.
            ArrayList<IpCameralInfo> onLineCamera = getOnLineCamera(zbGetIPCameraInfo);

            familyAbstractInfo = API.getFamilyAbstractInfo();
            zoneList = API.EnumZoneList(true);
            String macValue = null;
            String uuid = null;
            // Both branches request at most three snapshots, which matches the three thumbnail
            // views. With more than three online cameras only the first three are used; otherwise
            // every online camera is used.
            if (onLineCamera != null && onLineCamera.size() > 3) {
                for (int i = 0; i < 3; i++) {

                    // 截取uuid中最后一个"-"之后的MAC部分
                    uuid = onLineCamera.get(i).getUuid();
                    // The MAC is the text after the last hyphen, so "a-b-0011" gives "0011". A
                    // uuid with no hyphen yields the whole string, since lastIndexOf returns -1
                    // and -1 + 1 = 0.
                    macValue = uuid.substring(uuid.lastIndexOf("-") + 1);
                    // 获取IPCamera图片
                    IpcamPic zbGetIpCamSnapShot = API.zbGetIpCamSnapShot(macValue);
                    // A null snapshot is skipped, so later snapshots move up one slot and the
                    // thumbnail order can differ from the camera order.
                    if (zbGetIpCamSnapShot != null)
                        IpCamPicList.add(zbGetIpCamSnapShot);
                }
            } else {
                for (int i = 0; i < onLineCamera.size(); i++) {
                    // 截取uuid中最后一个"-"之后的MAC部分
                    uuid = onLineCamera.get(i).getUuid();
                    macValue = uuid.substring(uuid.lastIndexOf("-") + 1);
                    // 获取IPCamera图片
                    IpcamPic zbGetIpCamSnapShot = API.zbGetIpCamSnapShot(macValue);
                    if (zbGetIpCamSnapShot != null)
                        IpCamPicList.add(zbGetIpCamSnapShot);
                }
            }

            // The return value is unused; onPostExecute reads the fields filled above.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // If the energy request fails, only a toast appears, and the power and cost views keep
            // their cached text.
            if (energyDataArray == null) {
                Utils.showToastContent(HouseInfoActivity.this, Application.FAIL_TIP);
            } else {
                ArrayList<EnergyData> total = energyDataArray.getTotal();
                if (total != null && total.size() > 0) {
                    // Only the first total entry is shown: its monthly energy and monthly cost,
                    // each formatted by StringUtil.getDecimalsString.
                    EnergyData energyData = total.get(0);

                    tvPower.setText(StringUtil.getDecimalsString(energyData.getEnergyMonth()));
                    tvElectric.setText(StringUtil.getDecimalsString(energyData.getCashMonth()));
                } else {
                    Utils.showToastContent(HouseInfoActivity.this, Application.FAIL_TIP);
                }
            }
            // 设置IpCam的个数
            if (zbGetIPCameraInfo != null
                    && zbGetIPCameraInfo.getIpCameralInfoDatas() != null
                    && zbGetIPCameraInfo.getIpCameralInfoDatas().size() != 0) {

                // The count covers all cameras, online or not. An empty or missing list leaves the
                // cached count in place.
                tvIpCam.setText(zbGetIPCameraInfo.getIpCameralInfoDatas().size() + "");
            }

            if (familyAbstractInfo != null) {
                int roomCount = familyAbstractInfo.getTotalRoomsCount();
                int totalDeviceCount = familyAbstractInfo.getTotalDeviceCount();
                int totalZonesCount = familyAbstractInfo.getTotalZonesCount();
                int troubleZonesCount = familyAbstractInfo.getTroubleZonesCount();
                indoorTemp = familyAbstractInfo.getIndoorTemp();
                float outdoorTemp = familyAbstractInfo.getOutdoorTemp();
                int onlineDeviceCount = familyAbstractInfo.getOnlineDeviceCount();
                int offlineDeviceCount = familyAbstractInfo.getOfflineDeviceCount();
                int okZonesCount = familyAbstractInfo.getOkZonesCount();

                tvTotalRoom.setText("" + roomCount);
                tvTotalDevices.setText("" + totalDeviceCount);
                tvTotalIAS.setText("" + totalZonesCount);
                tvOnline.setText("" + onlineDeviceCount);
                tvOffLine.setText("" + offlineDeviceCount);
                tvIasNormal.setText("" + okZonesCount);
                tvIasTrouble.setText("" + troubleZonesCount);

                // The raw readings are divided by 1000 and then passed to Utils.getFiveAcceptValue
                // with 1; for example, 23450 becomes 23.45 before that call.
                float inTemp = Utils.getFiveAcceptValue((indoorTemp / 1000), 1);
                float outTemp = Utils
                        .getFiveAcceptValue((outdoorTemp / 1000), 1);
                tvInnerTemp.setText(inTemp + "");

                // no outdoor temperature from the gateway: fetch the city's weather instead
                if (outdoorTemp / 1000 == 0.0f) {
                    // The outer temperature view is set later, when handler message 5 arrives.
                    getCityWeather();
                } else {
                    tvOuterTemp.setText(outTemp + "");
                    // The cache is saved here only when the gateway supplied the outdoor value. On
                    // the weather path the handler saves it after the temperature arrives, so the
                    // cache always holds a final outdoor figure.
                    saveHouseInfoDataCache();
                    if (!isFinishing())
                        waitingDialog.dismiss();
                }

                // The raw value is passed, because setComfortable does its own division by 1000.
                setComfortable(indoorTemp);
                setLostUnLost(zoneList);
            } else {
                Utils.showToastContent(HouseInfoActivity.this, Application.FAIL_TIP);
            }
            // Camera thumbnails are drawn even when the summary request failed.
            setCameraPic();
            // The isFinishing guard avoids dismissing the dialog of an activity that is closing.
            // This dismissal runs on every path, even before the weather thread answers.
            if (!isFinishing())
                waitingDialog.dismiss();

        }

    }

    /**
     * Walks the zone records. A record whose CIE entry has a heartbeat count above zero adds to
     * lostCount, and one with alarm1 or alarm2 set adds to alarmCount. Either counter above zero
     * shows unsafe; otherwise the view shows safe. A null list, an empty list, a null item or a
     * null CIE record ends the method without changing the safety views.
     */
    private void setLostUnLost(ZoneRecArray zoneList2) {
        if (zoneList2 == null || zoneList2.getZonerecList() == null
                || zoneList2.getZonerecList().size() <= 0)
            return;
        ArrayList<ZoneRecArrayItem> zonerecList = null;
        if (zoneList2 != null && zoneList2.getZonerecList() != null) {
            zonerecList = zoneList2.getZonerecList();
        }
        if (zonerecList == null)
            return;

        for (int i = 0; i < zonerecList.size(); i++) {
            ZoneRecArrayItem zoneRecArrayItem = zonerecList.get(i);
            if (zoneRecArrayItem == null)
                return;
            ZoneRec cie = zoneRecArrayItem.getCie();
            if (cie == null)
                return;
            if (cie != null && cie.getElseRec().getHeartBeatCount() > 0)
                lostCount++;
            if (cie.getZoneStatus().isbALarm1() || cie.getZoneStatus().isbALarm2())
                alarmCount++;
        }

        // Because the counters are fields, this check uses their running totals rather than only
        // the records scanned in this call.
        if (lostCount > 0 || alarmCount > 0) {
            tvSafe.setText(getResources().getString(R.string.unsafe));
            ivSafe.setImageResource(R.drawable.family_abst_unsafe);
            tvSafe.setTextColor(getResources().getColor(R.color.family_abst_unenergy_text));
        } else {
            tvSafe.setText(getResources().getString(R.string.safe));
            ivSafe.setImageResource(R.drawable.family_abst_safe);
            tvSafe.setTextColor(getResources().getColor(R.color.family_abst_safe_text));
        }
    }

    private void setListener() {

        // Only the home and more buttons get listeners; the share buttons are wired inside the
        // dialog that onClick builds.
        ivGoHome.setOnClickListener(this);
        ivMore.setOnClickListener(this);

    }

    /**
     * Share to various platforms
     **/
    private void share2Platform(String content, String platFormCode) {
        // Takes a screenshot, saves it to a file and hands that path, the text and the platform
        // code to ShareUtil. The outcome comes back through the ShareResultListener callbacks
        // below, which forward it to the handler.
        ScreenShot ss = new ScreenShot();
        StringBuffer sb = new StringBuffer();
        // The screenshot has to be saved before share2 is called, because share2 is given the
        // saved file's path.
        ss.GetAndSaveCurrentImage(HouseInfoActivity.this, sb);// take the screenshot first
        String path = ss.getFilepath();
        ShareUtil su = new ShareUtil(HouseInfoActivity.this);
        su.setShareResultListener(this);
        su.share2(path, content, platFormCode);
    }

    // ShareResultListener callbacks
    @Override
    public void onShareComplete() {
        // Each callback only posts a code to the handler, and the handler shows the toast: 0 means
        // success, 1 failure, 2 cancel, 4 WeChat missing and 6 Line missing. Code 5 is reserved
        // for the weather result.
        handler.sendEmptyMessage(0);

    }

    @Override
    public void onShareError(Throwable error) {
        // The error is matched by comparing Throwable.toString() with a fully qualified class
        // name. That string equals the bare class name only when the error carries no message; any
        // other error becomes code 1.
        if ("cn.sharesdk.wechat.utils.WechatClientNotExistException".equals(error.toString())) {
            handler.sendEmptyMessage(4);
        } else if ("cn.sharesdk.line.LineClientNotExistException".equals(error.toString())) {
            handler.sendEmptyMessage(6);
        } else {
            handler.sendEmptyMessage(1);
        }

    }

    @Override
    public void onShareCancel() {
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onClick(View v) {
        // The home button simply closes the screen.
        if (v.getId() == R.id.ivGoHome) {
            finish();
        } else if (v.getId() == R.id.ivMore) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final Dialog dialog = builder.create();
            dialog.setCancelable(true);
            View inflate = LayoutInflater.from(this).inflate(R.layout.share_houseinformation, null);
            // The inflated share layout is installed on the dialog window after show(), so the
            // view set here becomes the dialog's content.
            dialog.show();
            dialog.getWindow().setContentView(inflate);
            inflate.findViewById(R.id.iv_wechat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // WeChat Moments shares straight away with empty text; there is no edit step.
                    share2Platform("", "WechatMoments");
                    dialog.dismiss();
                }
            });
            inflate.findViewById(R.id.iv_sina).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sina Weibo, Facebook and Twitter each send the screenshot path and a
                    // platform name to ShareEditActivity. The actual share happens in
                    // onActivityResult once that screen returns.
                    ScreenShot ss = new ScreenShot();
                    ss.GetAndSaveCurrentImage(HouseInfoActivity.this, new StringBuffer());// take the screen shot first
                    String path = ss.getFilepath();
                    Intent intent = new Intent();
                    intent.putExtra("path", path);
                    intent.putExtra("which", "SinaWeibo");
                    intent.setClass(HouseInfoActivity.this, ShareEditActivity.class);
                    startActivityForResult(intent, 1);
                    dialog.dismiss();
                }
            });
            inflate.findViewById(R.id.iv_qq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // QZone shares directly, using the app's notification title as the text.
                    share2Platform(VLCApplication.getAppResources().getString(
                            R.string.app_notification_title), "QZone");
                    dialog.dismiss();
                }
            });
            inflate.findViewById(R.id.iv_facebook).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScreenShot ss = new ScreenShot();
                    ss.GetAndSaveCurrentImage(HouseInfoActivity.this, new StringBuffer());// take the screen shot first
                    String path = ss.getFilepath();
                    Intent intent = new Intent();
                    intent.putExtra("path", path);
                    intent.putExtra("which", "Facebook");
                    intent.setClass(HouseInfoActivity.this, ShareEditActivity.class);
                    startActivityForResult(intent, 1);
                    dialog.dismiss();
                }
            });
            inflate.findViewById(R.id.iv_twitter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScreenShot ss = new ScreenShot();
                    ss.GetAndSaveCurrentImage(HouseInfoActivity.this, new StringBuffer());// take the screen shot first
                    String path = ss.getFilepath();
                    Intent intent = new Intent();
                    intent.putExtra("path", path);
                    intent.putExtra("which", "Twitter");
                    intent.setClass(HouseInfoActivity.this, ShareEditActivity.class);
                    startActivityForResult(intent, 1);
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * The weather lookup runs on a separate thread and reports back through handler message 5 with
     * a Float. When no city is stored, a fixed default city name is used.
     */
    public void getCityWeather() {
        new Thread() {
            public void run() {
                String string = SPUtils.getApplicationStringValue(HouseInfoActivity.this, "city", "厦门");
                String city = string.replace("市", "");// strip the city suffix
                float temp = WeatherUtils.getTemp(city);
                Message msg = handler.obtainMessage(5);
                // The float is autoboxed to Float here and unboxed by the cast in handleMessage.
                msg.obj = temp;
                handler.sendMessage(msg);
            };
        }.start();

    }

    /**
     * The Handler is created with the no-argument constructor during field setup, so it binds to
     * the main thread's Looper and handleMessage can update views safely.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (msg.what == 0) {
                Toast.makeText(HouseInfoActivity.this,
                        VLCApplication.getAppResources().getString(R.string.share_success),
                        Toast.LENGTH_SHORT).show();
            } else if (msg.what == 1) {
                Utils.showToastContent(HouseInfoActivity.this, Application.FAIL_TIP);
            } else if (msg.what == 2) {
                Toast.makeText(HouseInfoActivity.this,
                        VLCApplication.getAppResources().getString(R.string.share_cancel),
                        Toast.LENGTH_SHORT).show();
            } else if (msg.what == 4) {
                Toast.makeText(HouseInfoActivity.this,
                        VLCApplication.getAppResources().getString(R.string.share_error)
                                + VLCApplication.getAppResources().getString(R.string.installwechat)
                        , Toast.LENGTH_SHORT).show();
            } else if (msg.what == 5) {
                float outTemp = (Float) msg.obj;
                // A value at or below -100 counts as no reading. It shows "--" and skips the cache
                // save, so the previous cached outdoor value is kept.
                if (outTemp <= -100) {
                    tvOuterTemp.setText("--");
                } else {
                    tvOuterTemp.setText(outTemp + "");
                    saveHouseInfoDataCache();//更新缓存数据
                }
                if (!isFinishing())
                    waitingDialog.dismiss();
            } else if (msg.what == 6) {
                Utils.showToastContent(HouseInfoActivity.this, R.string.line_not_install);
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; the request code is not. The extras "path", "word" and
        // "playfrom" from the edit screen are passed to ShareUtil, and results come back through
        // the same listener callbacks.
        if (resultCode == ZigBulterForMobileV2Activity.RESULT_SHARE) {
            Bundle bundle = data.getExtras();
            ShareUtil su = new ShareUtil(HouseInfoActivity.this);
            su.setShareResultListener(this);
            su.share2(bundle.getString("path"), bundle.getString("word"),
                    bundle.getString("playfrom"));
        }
    }

    /**
     * Returns a new list of the entries whose status equals "online"; it is empty, never null,
     * when there is no camera data. Null entries are skipped.
     */
    private ArrayList<IpCameralInfo> getOnLineCamera(
            IpCameralInfoArray zbGetIPCameraInfo2) {
        ArrayList<IpCameralInfo> onLineCamera = new ArrayList<IpCameralInfo>();
        if (zbGetIPCameraInfo2 != null && zbGetIPCameraInfo2.getIpCameralInfoDatas() != null
                && zbGetIPCameraInfo2.getIpCameralInfoDatas().size() > 0) {
            onLineCamera.clear();
            for (IpCameralInfo cameraInfo : zbGetIPCameraInfo2.getIpCameralInfoDatas())
                if (cameraInfo != null && cameraInfo.getStatus().equals("online"))
                    onLineCamera.add(cameraInfo);
        }
        return onLineCamera;
    }

    /**
     * Each snapshot's picture text is converted with Tools.hexToBytes and Utils.Bytes2Bitmap.
     * Snapshot k is drawn into thumbnail k; if no bitmap is produced, that thumbnail keeps its
     * current image.
     */
    private void setCameraPic() {
        if (IpCamPicList != null && IpCamPicList.size() > 0) {
            for (int k = 0; k < IpCamPicList.size(); k++) {
                String picUrl = IpCamPicList.get(k).getPicture().toString();
                byte[] hexToBytes = Tools.hexToBytes(picUrl);
                Bitmap bitmap = Utils.Bytes2Bitmap(hexToBytes);
                if (bitmap != null)
                    ivList.get(k).setImageBitmap(bitmap);
            }
        }
    }

    /**
     * The range check uses strict bounds on the reading divided by 1000. For example, 31000 gives
     * 31, which is uncomfortable; 15000 and 30000 give 15 and 30, which are both comfortable.
     */
    private void setComfortable(float indoorTemp2) {
        if ((indoorTemp2 / 1000 > 30) || (indoorTemp2 / 1000 < 15)) {
            tvComf.setText(getResources().getString(R.string.uncomfortable));
            ivComf.setImageResource(R.drawable.family_abst_uncomf);
            tvComf.setTextColor(getResources().getColor(R.color.family_abst_unenergy_text));
        } else {
            tvComf.setText(getResources().getString(R.string.comfortable));
            ivComf.setImageResource(R.drawable.family_abst_comfor);
            tvComf.setTextColor(getResources().getColor(R.color.family_abst_comfor_text));
        }
    }

    /**
     * The cache is rebuilt from the text on screen, so it stores whatever is displayed, including
     * cached values left in place when a fetch failed.
     */
    private void saveHouseInfoDataCache() {
        String inTemp = tvInnerTemp.getText().toString();
        String outTemp = tvOuterTemp.getText().toString();
        String totalDevices = tvTotalDevices.getText().toString();
        String online = tvOnline.getText().toString();
        String offLine = tvOffLine.getText().toString();
        String totalIas = tvTotalIAS.getText().toString();
        String iasNormal = tvIasNormal.getText().toString();
        String iasTrouble = tvIasTrouble.getText().toString();
        String electric = tvElectric.getText().toString();
        String power = tvPower.getText().toString();
        String rooms = tvTotalRoom.getText().toString();
        String ipCams = tvIpCam.getText().toString();
        String comf = tvComf.getText().toString();
        String safe = tvSafe.getText().toString();

        // The join order must stay in step with the split indexes in initData. A value that
        // contained "/" would shift every later field when it is read back.
        String houseInfo = inTemp + "/" + outTemp + "/" + totalDevices + "/" + online + "/"
                + offLine + "/" + totalIas + "/" + iasNormal + "/" + iasTrouble + "/"
                + electric + "/" + power + "/" + rooms + "/" + ipCams + "/" + comf + "/" + safe;

        SPUtils.setApplicationStringValue(this, "houseInfo", houseInfo);
    }

}
