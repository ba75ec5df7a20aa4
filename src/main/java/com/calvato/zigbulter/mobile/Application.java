/*
 * Holds the app's global state in static fields and starts the gateway connection and the loading
 * of home data into shared tables. init first calls load to copy saved settings from shared
 * preferences into the address, flag and text fields. Only when isInit is false does it build a
 * Configuration from those fields plus cached server addresses, register the HTTP implementation
 * with API and connect on a background thread. The loadAll and load*Array methods then fetch
 * endpoints, zones, cameras, arm status, scenes and modes through API on worker threads. They
 * store the results in static fields that other screens read, and some send a message to a Handler
 * when a step finishes.
 */
package com.calvato.zigbulter.mobile;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.impl.Configuration;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.RoomArray;
import com.calvato.zigbulter.common.func.model.RoomStruct;
import com.calvato.zigbulter.common.func.model.SceneModel;
import com.calvato.zigbulter.common.func.model.SceneModelArray;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.func.model.cloud.AppLoginInfo;
import com.calvato.zigbulter.common.func.model.type.CIEArmStatus;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.mobile.advance.devices.zl01g.ChangeColorThread;
import com.calvato.zigbulter.mobile.advance.devices.zl01g.Mp3Info;
import com.calvato.zigbulter.mobile.advance.video.photo.DownLoadTask;
import com.calvato.zigbulter.mobile.model.EmDevModel;
import com.calvato.zigbulter.mobile.service.ImageLoader;
import com.calvato.zigbulter.mobile.service.ModeImageLoader;
import com.calvato.zigbulter.mobile.task.CameraDeamon;
import com.calvato.zigbulter.mobile.update.Config;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;

public class Application {

    public static boolean isCameraOpen = false;

    public static RoomArray roomArray = null;

    public static boolean isCanScroll = true;

    public static boolean isInit = false;

    /**
     * Created by init's connect thread, listening on the gateway CGI address at port 5002; it
     * stays null until then, which is why uninit checks it before stopping it.
     */
    public static MessageReceiver MessageReceiver = null;

    /**
     * These three are refreshed by load from shared preferences; with nothing saved, PassWord
     * becomes empty and IsRemPwd false.
     */
    public static boolean NetType_Router = true;
    public static boolean IsRemPwd = false;
    public static String PassWord = "";

    public static String curPwd = "";
    /** 监控窗口的宽高比 */
    public static float video_scale = 0.625f;
    /**
     * Filled by load from string resources, so they are null until load first runs and follow the
     * locale current at that time.
     */
    public static String[] LANGUAGE;
    public static String HOME_NAME;
    public static String OTHER_ROOM;
    public static String WARNING_HAPPEN;
    public static String[] WARNING_TYPE;
    /**
     * Default used until load reads a saved ProxyIP preference; init copies it into the
     * configuration's proxy address.
     */
    public static String ProxyIP = "proxy.example";

    // 表示互联网代理地址、端口
    public static int ProxyPort = 8081;

    /**
     * Router address and port start from these defaults and are overwritten by load from saved
     * preferences; init uses them as the configuration's inner CGI address.
     */
    public static String RouterIP = "192.168.15.1";
    public static int RouterPort = 80;

    public static String ServerIP = "192.168.1.75:8081";

    /**
     * Gateway identifier: load may replace it with a saved value, and init derives the connection
     * password from it together with ManualCode.
     */
    public static String HouseIEEE = "00137A00000010127";

    public static String ManualCode = "VENDOR";

    public static String ModeImgPath = "/icons/calvato/image/mode/";
    public static String RoomImgPath = "/icons/calvato/image/room/";
    public static String DeviceImgPath = "/icons/calvato/image/device/";

    public static ArrayList<String> deviceAlarmList = new ArrayList<String>();
    public static ArrayList<EmDevModel> emDevEasyList = new ArrayList<EmDevModel>();
    /**
     * Endpoints keyed by node IEEE and endpoint id joined with an underscore; doLoadAllEp replaces
     * the whole table instead of editing it.
     */
    public static Hashtable<String, EndPointData> AllEPTable = new Hashtable<String, EndPointData>();
    /** 区域列表 */
    public static Hashtable<String, ZoneRecArrayItem> AllZoneTable = new Hashtable<String, ZoneRecArrayItem>();
    /** 节点名称:key 节点IEEE;====value 节点名称 **/
    public static Hashtable<String, String> AllNodeTable = null;
    /** 端点数据:key 房间ID_设备ID;====value 端点数据 **/
    public static Hashtable<String, EndPointData> AllRoomAndDeviceIdTable = null;
    /**
     * Node objects keyed by IEEE; null until the first successful doLoadAllEp, so readers must
     * check for null.
     */
    public static Hashtable<String, ZBNode> ZBNodeTable = null;
    // 是否使用缓存空间
    public static boolean useCache = false;
    /**
     * Read by load from the app_setting preference group, defaulting to true.
     */
    public static boolean enableIpCameral = true;
    public static ArrayList<ChangeColorThread> threads = new ArrayList<ChangeColorThread>();
    public static ArrayList<Mp3Info> mp3Infos = new ArrayList<Mp3Info>();// save the music/song's information

    /** 红外转发器学习红外命令具体设备 */
    public static boolean IsGetIR = false;
    public static String irIeee = "";
    public static String irEp = "";

    /*** 红外转发器控制纯电视音量+ ***/
    public static int cmdIdSoundUp = 17;
    /*** 红外转发器控制纯电视音量- ***/
    public static int cmdIdSoundDown = 18;
    /**** mp3 play */
    public static int cmdIdPlay = 0x17;
    /**** mp3 pause */
    public static int cmdIdPause = 0x19;
    /**** mp3 on/off */
    public static int cmdIdOnOff = 0x01;
    /**** 高级功能未配置处理 */
    public static Object customDeviceDialog = null;
    /**
     * Resolved once when the class loads, so the app context must already be available before any
     * member of this class is first touched.
     */
    public static String FAIL_TIP = VLCApplication.getAppContext().getResources().getString(R.string.adv_ir_apply_fail);
    /**
     * Shared formatter for login times; SimpleDateFormat is not thread-safe, so
     * pushAppLoginInfo2Cloud locks it while formatting.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Can be called repeatedly: settings are reloaded, the camera daemon restarted and the loaders
     * recreated on every call, but network setup and the connect thread run only while isInit is
     * false.
     */
    public static void init(Handler handler, int scanMode, final boolean inverse) {

        // When a connection is already in progress, the caller's handler gets message 0 at once;
        // setup still carries on below.
        if (HttpImpl.connecting && null != handler) {
            Message msg = handler.obtainMessage();
            msg.what = 0;
            msg.sendToTarget();
        }
        // Stored before connecting so the background connect thread reports to this handler.
        Application.handler = handler;
        load();// 每次都load数据

        // Ends the previous daemon before starting a fresh one, so repeated init calls do not
        // leave the old instance running unended.
        cameraDeamon.end();
        cameraDeamon = new CameraDeamon();
        cameraDeamon.begin();
        if (!isInit) {// 解决application初始化多次，连接网络执行多次
            HttpImpl http = new HttpImpl();

            Configuration config = new Configuration();
            config.HouseIEEE = HouseIEEE;
            config.CGIAddressInner.setIp(RouterIP);
            config.CGIAddressInner.setPort(RouterPort);
            // 表示互联网代理地址、端口
            config.PROXYAddress.setIp(ProxyIP);
            config.PROXYAddress.setPort(ProxyPort);
            // IEEE strings shorter than 6 characters leave the password unset; otherwise the first
            // 6 characters are dropped, e.g. a 12-character IEEE keeps its last 6 characters,
            // followed by ManualCode.
            if (HouseIEEE.length() >= 6) {
                config.EncriptPwd = HouseIEEE.substring(6) + ManualCode;
            }
            Log.e("此时的houseIEEE==>", HouseIEEE+"");
            config.Context = VLCApplication.getAppContext();
            config.useCache = false;

            // Net type 0 is set before connecting; the connect thread checks it afterwards to
            // decide whether to fetch a cloud address.
            HttpImpl.NetType = 0;
            // 从本地缓存读取服务器信息
            loadCacheIpInfo(config);

            // The configuration, including the cached addresses, must be complete before it is
            // handed to HttpImpl and work starts.
            HttpImpl.setConfig(config);

            HttpImpl.connectFailMsg = VLCApplication.getAppContext().getString(R.string.timeout_try_again);
            HttpImpl.EnableLocalDB = true;

            Log.e("httpimpl_config", config.toString());


            // API forwards its calls to this implementation, so it has to be registered before the
            // thread below calls API.connect.
            API.SetAPIImplement(http);
            HttpImpl.Work();
            //这里写一个获取https和http的协议
            HttpImpl.Protocol = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "protocol", "http");

            // Connecting blocks, so it runs off the caller's thread; the caller hears about
            // progress only through Application.handler.
            new Thread() {
                @Override
                public void run() {
                    boolean ret;
                    // inverse selects the alternate connect routine; both return whether the
                    // connection succeeded.
                    if (inverse) {
                        ret = API.connectInverse(0, Application.handler);
                    } else {
                        ret = API.connect(0, Application.handler);
                    }

                    // Only a successful connect rewrites the cache, so a failed attempt leaves the
                    // last saved addresses in place.
                    if (ret) {
                        // 连接成功后保存服务器信息到本地缓存
                        setCacheIpInfo(HttpImpl.config);
                    }

                    // If the net type is still 0 and no cloud address was cached or learned, asks
                    // the agency lookup for one.
                    if (HttpImpl.NetType == 0 && StringUtil.isStringEmpty(HttpImpl.config.CLOUDAddress.getIp())) {
                        HttpImpl.getAddrFromAgency(null);
                    }

                    // The receiver uses whatever CGI address HttpImpl holds after the attempt,
                    // whether or not it succeeded.
                    String ip = HttpImpl.CGIAddress.getIp();
                    MessageReceiver = new MessageReceiver(ip, 5002);
                }
            }.start();
        }
        // Set on every call, so a second init skips network setup until uninit clears it.
        isInit = true;
        // Loaders and the download task are rebuilt on each init, replacing any previous
        // instances.
        imageLoader = new ImageLoader(VLCApplication.getAppContext());
        modeImageLoader = new ModeImageLoader(VLCApplication.getAppContext());
        downTask = new DownLoadTask(VLCApplication.getAppContext());
    }

    /**
     * 设置服务器信息到本地缓存
     *
     * @param config
     */
    public static void setCacheIpInfo(Configuration config) {
        // CLOUDAddress
        SPUtils.setApplicationStringValue(VLCApplication.getAppContext(), "CLOUDAddress_IP", config.CLOUDAddress.getIp());
        // Each address is stored as an IP string and an int port under keys that loadCacheIpInfo
        // reads back and resetCacheIpInfo blanks.
        SPUtils.setApplicationIntValue(VLCApplication.getAppContext(), "CLOUDAddress_PORT", config.CLOUDAddress.getPort() + 0);
        // CHANNELAddress
        SPUtils.setApplicationStringValue(VLCApplication.getAppContext(), "CHANNELAddress_IP", config.CHANNELAddress.getIp());
        SPUtils.setApplicationIntValue(VLCApplication.getAppContext(), "CHANNELAddress_PORT", config.CHANNELAddress.getPort() + 0);
        // CHANNELTokenAddress
        SPUtils.setApplicationStringValue(VLCApplication.getAppContext(), "CHANNELTokenAddress_IP", config.CHANNELTokenAddress.getIp());
        SPUtils.setApplicationIntValue(VLCApplication.getAppContext(), "CHANNELTokenAddress_PORT", config.CHANNELTokenAddress.getPort() + 0);
    }

    /**
     * 从本地读取服务器信息，用于连接
     *
     * @param config
     */
    private static void loadCacheIpInfo(Configuration config) {
        // CLOUDAddress
        String ip = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "CLOUDAddress_IP", "");
        // The defaults of an empty IP and port 0 equal what resetCacheIpInfo writes, so a cleared
        // cache and a never-written one look the same to the connection code.
        int port = SPUtils.getApplicationIntValue(VLCApplication.getAppContext(), "CLOUDAddress_PORT", 0);
        config.CLOUDAddress.setIp(ip);
        config.CLOUDAddress.setPort(port);

        // CHANNELAddress
        ip = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "CHANNELAddress_IP", "");
        port = SPUtils.getApplicationIntValue(VLCApplication.getAppContext(), "CHANNELAddress_PORT", 0);
        config.CHANNELAddress.setIp(ip);
        config.CHANNELAddress.setPort(port);

        // CHANNELTokenAddress
        ip = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "CHANNELTokenAddress_IP", "");
        port = SPUtils.getApplicationIntValue(VLCApplication.getAppContext(), "CHANNELTokenAddress_PORT", 0);
        //取出Protocol协议类型
        String protocol = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "protocol", "http");
        // The protocol preference, default http, is loaded with the cached addresses; init reads
        // the same key again after work starts to set HttpImpl.Protocol.
        config.Protocol = protocol;
        config.CHANNELTokenAddress.setIp(ip);
        config.CHANNELTokenAddress.setPort(port);
    }

    /**
     * 重置本地缓存信息
     */
    public static void resetCacheIpInfo() {
        // CLOUDAddress
        SPUtils.setApplicationStringValue(VLCApplication.getAppContext(), "CLOUDAddress_IP", "");
        // After this reset, the next init starts with blank cloud, channel and token addresses
        // until a successful connect saves new ones.
        SPUtils.setApplicationIntValue(VLCApplication.getAppContext(), "CLOUDAddress_PORT", 0);

        // CHANNELAddress
        SPUtils.setApplicationStringValue(VLCApplication.getAppContext(), "CHANNELAddress_IP", "");
        SPUtils.setApplicationIntValue(VLCApplication.getAppContext(), "CHANNELAddress_PORT", 0);

        // CHANNELTokenAddress
        SPUtils.setApplicationStringValue(VLCApplication.getAppContext(), "CHANNELTokenAddress_IP", "");
        SPUtils.setApplicationIntValue(VLCApplication.getAppContext(), "CHANNELTokenAddress_PORT", 0);
    }

    /**
     * Undoes init's network setup; clearing isInit lets the next init build a new configuration
     * and connect again. The camera daemon and loaders are left as they are.
     */
    public static void uninit() {
        if (MessageReceiver != null) {
            MessageReceiver.stop();
        }

        HttpImpl.Destory();

        isInit = false;
    }

    public static void load() {
        // isNewInit works as a one-shot flag: when true, this call keeps the current HouseIEEE
        // instead of the saved one, and the flag is cleared below so later calls read the saved
        // value again.
        Boolean isNewInit = SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), "app_setting", "isNewInit", false);
        if (!isNewInit) {
            // The current HouseIEEE is the default, so with nothing saved it stays unchanged; a
            // saved empty value is ignored too.
            String houseIeeeTemp = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "app_setting", "HouseIEEE", HouseIEEE);
            Log.e("sharePreference 取出的houseIEEE==>", houseIeeeTemp + "");
            //IEEE为空的情况下，不重新赋值
            if (!StringUtil.isStringEmpty(houseIeeeTemp)) {
                HouseIEEE = houseIeeeTemp;
                Log.e("sharePreference 取出后判断的houseIEEE==>", HouseIEEE + "");
            }
        }
        // Always reset to false, whatever value it had.
        SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "app_setting", "isNewInit", false);

        // Each setting falls back to the field's current value when no preference is saved, so
        // repeated calls keep earlier values.
        RouterIP = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "RouterIP", RouterIP);
        RouterPort = SPUtils.getApplicationIntValue(VLCApplication.getAppContext(), "RouterPort", RouterPort);

        ProxyIP = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "ProxyIP", ProxyIP);

        ProxyPort = SPUtils.getApplicationIntValue(VLCApplication.getAppContext(), "ProxyPort", ProxyPort);

        // These three are read with the app_setting group name, unlike the router and proxy keys
        // above.
        useCache = SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), "app_setting", "useCache", false);
        enableIpCameral = SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), "app_setting", "enableIpCameral", true);

        NetType_Router = SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), "app_setting", "NetType_Router", true);

        PassWord = SPUtils.getApplicationStringValue(VLCApplication.getAppContext(), "login_password", "");

        IsRemPwd = SPUtils.getApplicationBooleanValue(VLCApplication.getAppContext(), "rem_login_pwd", false);

        // Resource text is fetched again on every load, so a locale change shows up on the next
        // call.
        WARNING_TYPE = VLCApplication.getAppContext().getResources().getStringArray(R.array.warning_type);
        LANGUAGE = VLCApplication.getAppContext().getResources().getStringArray(R.array.language);

        HOME_NAME = VLCApplication.getAppContext().getResources().getString(R.string.home_name);
        OTHER_ROOM = VLCApplication.getAppContext().getResources().getString(R.string.other_room);
        WARNING_HAPPEN = VLCApplication.getAppContext().getResources().getString(R.string.warning_happen);
    }

    public static int width;
    public static int height;

    /**
     * Loads everything on one new thread in a fixed order with no completion message; the lock
     * covers only starting the thread, not the loading itself.
     */
    public static synchronized void loadAllData(final boolean cache) {
        new Thread() {
            @Override
            public void run() {
                // Each step runs after the previous one returns; for endpoints, zones, cameras,
                // scenes and modes, a null API result leaves the earlier field value in place.
                doLoadAllEp(cache);
                doLoadZoneList(cache);
                loadIpCamera(cache);
                doLoadArmStatus();
                loadAllScene();
                loadAllMode();
                try {
                    // Sent last, after the data loads; an encoding failure is only printed.
                    pushAppLoginInfo2Cloud();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Same steps as loadAllData, but modes load first and h gets message 105 as soon as endpoints
     * are in, before zones and the rest; h must not be null.
     */
    public static synchronized void loadAllDataV2(final Handler h, final boolean cache) {
        new Thread() {
            @Override
            public void run() {
                loadAllMode();
                doLoadAllEp(cache);
                h.sendEmptyMessage(105);
                doLoadZoneList(cache);
                loadIpCamera(cache);
                doLoadArmStatus();

                loadAllScene();
                try {
                    pushAppLoginInfo2Cloud();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Reloads only endpoints and then sends message 0, which lets a handler shared with
     * loadZoneArray, which sends 1, tell the two apart.
     */
    public static void loadEpArray(final Handler myHandler, final boolean cache) {
        new Thread() {
            @Override
            public void run() {
                doLoadAllEp(cache);
                myHandler.sendEmptyMessage(0);
            }
        }.start();
    }

    public static void loadZoneArray(final Handler myHandler, final boolean cache) {
        new Thread() {
            @Override
            public void run() {
                doLoadZoneList(cache);
                myHandler.sendEmptyMessage(1);
            }
        }.start();
    }

    /**
     * Builds the login record from the OS release, the app version, the house IEEE and user name
     * held by HttpImpl, and the current time as yyyy-MM-dd HH:mm:ss after a LoginTime: prefix.
     */
    public static void pushAppLoginInfo2Cloud() throws UnsupportedEncodingException {
        AppLoginInfo info = new AppLoginInfo();
        info.setAppOs("ANDROID-" + Build.VERSION.RELEASE);
        info.setAppVersion(Config.getVerName(VLCApplication.getAppContext()));
        info.setHouseIeee(HttpImpl.HouseIEEE);
        info.setUsername(HttpImpl.Login_UserName);
        String loginTime;
        // Locked because loadAllData and loadAllDataV2 may run this on separate threads at the
        // same time.
        synchronized (sdf) {
            loginTime = sdf.format(new Date());
        }
        // The conversion names UTF-8 explicitly, which is where the declared
        // UnsupportedEncodingException comes from.
        info.setInformation("LoginTime:" + new String(loginTime.getBytes(), "UTF-8"));
        API.pushAppLoginInfo(info);
    }

    /**
     * Null until the first non-null scene fetch; later failed fetches keep the last list.
     */
    public static ArrayList<SceneModel> sceneArray = null;

    public static void loadAllScene() {
        SceneModelArray sgs = API.GetModeSceneData();
        if (sgs != null) {
            sceneArray = sgs.getSmList();
        }
    }

    public static ArrayList<Mode> modeArray = null;

    /**
     * Any exception is printed and leaves modeArray as it was, so a failure never clears
     * previously loaded modes.
     */
    public static void loadAllMode() {
        try {
            ModeArray ri = API.GetRoomAllModeInfo(-2, true);
            if (ri != null) {
                modeArray = ri.getModeDatas();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Target for connection messages from init's thread; replaced on every init call.
     */
    public static Handler handler = null;

    /**
     * A null result leaves OnlineCameras unchanged, so it stays null until the first success.
     */
    public static void loadIpCamera(boolean cache) {
        IpCameralInfoArray array = API.ZbGetIPCameraInfo(-2, cache);
        if (null != array) {
            OnlineCameras = array.getIpCameralInfoDatas();
        }
    }

    public static void doLoadArmStatus() {
        // Only DisArm counts as disarmed; every other status, including a null result, stores
        // IsArm as true.
        CIEArmStatus armMode = API.GetArmMode();
        if (armMode == CIEArmStatus.DisArm)// 撤防
        {
            SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", false);

        } else {
            SPUtils.setApplicationBooleanValue(VLCApplication.getAppContext(), "IsArm", true);
        }
    }

    public static ZoneRecArray ZoneArray;

    /**
     * Returns the raw result, possibly null. On success AllZoneTable is cleared and refilled in
     * place, keyed by the zone's CIE IEEE and endpoint, e.g. IEEE A1 with endpoint 01 gives A1_01;
     * duplicate keys keep the last item. On null the old table and ZoneArray stay.
     */
    public static ZoneRecArray doLoadZoneList(boolean cache) {
        ZoneRecArray zrc = API.EnumZoneList(cache);
        ArrayList<ZoneRecArrayItem> tvs = null;
        if (null != zrc) {
            AllZoneTable.clear();
            ZoneArray = zrc;
            tvs = zrc.getZonerecList();
            if (null != tvs) {
                for (ZoneRecArrayItem item : tvs) {
                    String ieee = item.getCie().getIEEE();
                    String ep = item.getCie().getEP();
                    String key = "" + ieee + "_" + ep;
                    EndPointData data = AllEPTable.get(key);
                    AllZoneTable.put(key, item);
                }
            }
        }
        return zrc;
    }

    /**
     * First endpoint whose node has network address 0000, set by doLoadAllEp; a reload that finds
     * none keeps the previous value.
     */
    public static EndPointData endpointCIE;

    /** 加载所有节点数据 */
    public static synchronized void doLoadAllEp(boolean cache) {
        // A null array or list returns at once, leaving every table from the previous load
        // untouched.
        EndPointDataArray arr = API.GetEndPoint(cache);
        System.out.println("application--EndPointDataArray:" + arr);
        if (null == arr) {
            return;
        }
        ArrayList<EndPointData> epList = arr.getEndPointDatas();
        if (null == epList) {
            return;
        }
        // New tables are filled locally and swapped in at the end, so readers of the static tables
        // see either the old or the complete new set.
        Hashtable<String, EndPointData> AllEPTable = new Hashtable<String, EndPointData>();
        Hashtable<String, EndPointData> AllRoomAndDeviceIdTable = new Hashtable<String, EndPointData>();
        Hashtable<String, String> AllNodeTable = new Hashtable<String, String>();
        Hashtable<String, ZBNode> ZBNodeTable = new Hashtable<String, ZBNode>();
        boolean findCIE = false;
        // Each endpoint is handled in its own try, so one that throws is skipped and the rest
        // still load.
        for (int i = 0; i < epList.size(); i++) {
            AbstractModel devparam = epList.get(i).getDevparam();
            try {
                EndPointData endPointData = epList.get(i);
                Field field = null;
                int roomId = endPointData.getRid();
                int deviceId = endPointData.getDevice_id();
                // getDeclaredField looks only in the devparam's own class, so that class must
                // declare node and ep itself, otherwise the endpoint is skipped; a node found
                // before ep fails stays in ZBNodeTable.
                field = devparam.getClass().getDeclaredField("node");
                field.setAccessible(true); // 这个参数能加快反射执行效率
                ZBNode node = (ZBNode) field.get(devparam.getClass().cast(devparam));
                String ieee = node.getIEEE();
                ZBNodeTable.put(ieee, node);
                String ep = null;

                field = devparam.getClass().getDeclaredField("ep");
                field.setAccessible(true); // 这个参数能加快反射执行效率
                ep = (String) field.get(devparam.getClass().cast(devparam));
                // Only endpoint 01 records the node name, giving one name entry per node even when
                // a node has several endpoints.
                if ("01".equals(ep)) {

                    devparam.getClass().getMethod("getName");
                    String epName = node.getName();
                    AllNodeTable.put(ieee, epName);
                }
                // Key example: IEEE X with endpoint 02 becomes X_02, and room 3 with device 7
                // gives 3_7 in the second table; a later endpoint with the same key replaces the
                // earlier one.
                AllEPTable.put("" + ieee + "_" + ep, epList.get(i));
                AllRoomAndDeviceIdTable.put(roomId + "_" + deviceId, endPointData);
                // Checking stops after the first match, so later endpoints with address 0000 do
                // not replace it.
                if (!findCIE) {
                    if (Utils.getZBNode(endPointData).getNwkAddr().equals("0000")) {
                        endpointCIE = endPointData;
                        findCIE = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Application.ZBNodeTable = ZBNodeTable;
        Application.AllEPTable = AllEPTable;
        Application.AllNodeTable = AllNodeTable;
        Application.AllRoomAndDeviceIdTable = AllRoomAndDeviceIdTable;
        Log.e("msg", "AllEPTable is Loaded...");
    }

    /**
     * Replaced by init on each call; this first instance is created when the class loads but is
     * not begun here.
     */
    public static CameraDeamon cameraDeamon = new CameraDeamon();

    public static boolean isAdvance = false;

    public static DownLoadTask downTask = null;
    /**
     * Filled by loadIpCamera; null until its first non-null result.
     */
    public static ArrayList<IpCameralInfo> OnlineCameras = null;
    public static LinkedHashMap<Integer, RoomStruct> Rooms = new LinkedHashMap<Integer, RoomStruct>();
    // 图片加载类imageLoad
    public static ImageLoader imageLoader;
    /**
     * Both loaders are null until the first init creates them.
     */
    public static ModeImageLoader modeImageLoader;

}
