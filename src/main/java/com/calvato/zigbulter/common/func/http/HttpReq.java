/*
 * Sends the app's HTTP requests to a gateway or a cloud server and turns the JSON replies into
 * model objects. invoke and invokePost are the entry points. With a return type set on the
 * HttpParams they fetch a reply and map its response_params into the matching AbstractModel
 * subclass: invoke sends a GET through getJsonResponse and request, and invokePost sends a form
 * POST through getPostJsonResponse. With no return type they only send the request and return
 * null. request hands off to requestCloud or requestWiFi, which add the callback and signature
 * parameters, may pass the URL to the record listener instead of sending it, and end in requestUrl
 * or the CloudChannel message path. The record flag, the listeners, the timeouts and the HttpImpl
 * settings are shared through static fields.
 */
package com.calvato.zigbulter.common.func.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvato.zigbulter.common.Constants;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.http.annotation.ReadTimeout;
import com.calvato.zigbulter.common.func.http.annotation.RecordOperation;
import com.calvato.zigbulter.common.func.http.listener.JsonParseFailedListener;
import com.calvato.zigbulter.common.func.http.listener.RecordReqListener;
import com.calvato.zigbulter.common.func.http.listener.RequestFailedListener;
import com.calvato.zigbulter.common.func.http.listener.RequestListener;
import com.calvato.zigbulter.common.func.http.listener.SumDeviceReqListener;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.AlarmModel;
import com.calvato.zigbulter.common.func.model.AlarmModelList;
import com.calvato.zigbulter.common.func.model.BaseDevParam;
import com.calvato.zigbulter.common.func.model.BindList;
import com.calvato.zigbulter.common.func.model.Brand;
import com.calvato.zigbulter.common.func.model.BrandArrayList;
import com.calvato.zigbulter.common.func.model.BrandStyle;
import com.calvato.zigbulter.common.func.model.BrandStyleArrayList;
import com.calvato.zigbulter.common.func.model.BrandStyleIrtype;
import com.calvato.zigbulter.common.func.model.BrandStyleIrtypeArray;
import com.calvato.zigbulter.common.func.model.City;
import com.calvato.zigbulter.common.func.model.CityArray;
import com.calvato.zigbulter.common.func.model.ClassOperationResData;
import com.calvato.zigbulter.common.func.model.ClientBasicBindData;
import com.calvato.zigbulter.common.func.model.ClientBasicBindDataArray;
import com.calvato.zigbulter.common.func.model.CloudAdvMessage;
import com.calvato.zigbulter.common.func.model.CloudAdvMessageArray;
import com.calvato.zigbulter.common.func.model.DelDeviceCheckMainData;
import com.calvato.zigbulter.common.func.model.DelayActionData;
import com.calvato.zigbulter.common.func.model.DelayActionDataArray;
import com.calvato.zigbulter.common.func.model.DeviceBindData;
import com.calvato.zigbulter.common.func.model.DeviceBindDataArray;
import com.calvato.zigbulter.common.func.model.DeviceCheckData;
import com.calvato.zigbulter.common.func.model.DeviceCheckDataArray;
import com.calvato.zigbulter.common.func.model.DeviceCheckMainData;
import com.calvato.zigbulter.common.func.model.DeviceCheckMainDataArray;
import com.calvato.zigbulter.common.func.model.DeviceCheckSubData;
import com.calvato.zigbulter.common.func.model.DeviceCheckSubDataArray;
import com.calvato.zigbulter.common.func.model.DeviceIconPicname;
import com.calvato.zigbulter.common.func.model.DeviceIconPicnameArrayList;
import com.calvato.zigbulter.common.func.model.DeviceLearnedIRDataInfoArrayList;
import com.calvato.zigbulter.common.func.model.DeviceLearnedIRDataInfoItem;
import com.calvato.zigbulter.common.func.model.DeviceStatusCount;
import com.calvato.zigbulter.common.func.model.DeviceStatusCountArray;
import com.calvato.zigbulter.common.func.model.DoorLockBindArray;
import com.calvato.zigbulter.common.func.model.DoorLockBindModel;
import com.calvato.zigbulter.common.func.model.EmDeviceList;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.EndPointDataArray;
import com.calvato.zigbulter.common.func.model.FamilyPageModeAndEPList;
import com.calvato.zigbulter.common.func.model.GetBindListResData;
import com.calvato.zigbulter.common.func.model.GetCmdDataArray;
import com.calvato.zigbulter.common.func.model.GetDoorLockBindInfoArray;
import com.calvato.zigbulter.common.func.model.GetDoorLockBindInfoModel;
import com.calvato.zigbulter.common.func.model.GetLocationPic;
import com.calvato.zigbulter.common.func.model.GetTemplateArray;
import com.calvato.zigbulter.common.func.model.HVAC;
import com.calvato.zigbulter.common.func.model.HVACArray;
import com.calvato.zigbulter.common.func.model.HadaemonIndex;
import com.calvato.zigbulter.common.func.model.HadaemonIndexArray;
import com.calvato.zigbulter.common.func.model.IASRule;
import com.calvato.zigbulter.common.func.model.IASRuleArray;
import com.calvato.zigbulter.common.func.model.IpCameralInfo;
import com.calvato.zigbulter.common.func.model.IpCameralInfoArray;
import com.calvato.zigbulter.common.func.model.IpcamPic;
import com.calvato.zigbulter.common.func.model.LocationActiveInfo;
import com.calvato.zigbulter.common.func.model.LocationActiveInfoArray;
import com.calvato.zigbulter.common.func.model.Mode;
import com.calvato.zigbulter.common.func.model.ModeArray;
import com.calvato.zigbulter.common.func.model.NodeData;
import com.calvato.zigbulter.common.func.model.NodeDataArray;
import com.calvato.zigbulter.common.func.model.PresetPointArray;
import com.calvato.zigbulter.common.func.model.PresetPointBind;
import com.calvato.zigbulter.common.func.model.PresetPointBindArray;
import com.calvato.zigbulter.common.func.model.PresetPointInfo;
import com.calvato.zigbulter.common.func.model.Room;
import com.calvato.zigbulter.common.func.model.RoomArray;
import com.calvato.zigbulter.common.func.model.SceneModel;
import com.calvato.zigbulter.common.func.model.SceneModelArray;
import com.calvato.zigbulter.common.func.model.ShortCutDevice;
import com.calvato.zigbulter.common.func.model.StyleDataInformationArrayList;
import com.calvato.zigbulter.common.func.model.StyleDataInformationItem;
import com.calvato.zigbulter.common.func.model.SummaryData;
import com.calvato.zigbulter.common.func.model.TemperatureIeeeEp;
import com.calvato.zigbulter.common.func.model.UserDataInfo;
import com.calvato.zigbulter.common.func.model.UserDataInfoArray;
import com.calvato.zigbulter.common.func.model.VirtualEP;
import com.calvato.zigbulter.common.func.model.VirtualEPArray;
import com.calvato.zigbulter.common.func.model.WarningMessageModel;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.ZoneRecArray;
import com.calvato.zigbulter.common.func.model.ZoneRecArrayItem;
import com.calvato.zigbulter.common.func.model.cloud.CityInfoItem;
import com.calvato.zigbulter.common.func.model.cloud.CityInfoItemArray;
import com.calvato.zigbulter.common.func.model.cloud.CloudDevice;
import com.calvato.zigbulter.common.func.model.cloud.CloudDeviceArray;
import com.calvato.zigbulter.common.func.model.cloud.Energy;
import com.calvato.zigbulter.common.func.model.cloud.EnergyCalcItem;
import com.calvato.zigbulter.common.func.model.cloud.EnergyCalcItemArray;
import com.calvato.zigbulter.common.func.model.cloud.EnergyCalcSummary;
import com.calvato.zigbulter.common.func.model.cloud.EnergyItemArray;
import com.calvato.zigbulter.common.func.model.cloud.HistoryWarnDataArray;
import com.calvato.zigbulter.common.func.model.cloud.PhotoInfo;
import com.calvato.zigbulter.common.func.model.cloud.PhotoInfoBack;
import com.calvato.zigbulter.common.func.xmpp.CloudChannel;
import com.calvato.zigbulter.common.message.ZBLowBatteryMessage;
import com.calvato.zigbulter.common.message.ZBWarningMessage;
import com.calvato.zigbulter.common.message.callback.DoorLockCB;
import com.calvato.zigbulter.common.message.callback.callbacktype.DoorlockCallBackType;
import com.calvato.zigbulter.common.utils.Tools;
import com.calvato.zigbulter.common.utils.encryptAndDecryptUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every field and method is static, so the recording flag, timeouts, listeners and Gson instance
 * are shared by every caller and thread in the process.
 */
@SuppressWarnings("deprecation")
public class HttpReq {

    /**
     * Receives the URL that record() intercepts while capture is armed. It may be null; the URL is
     * then neither reported nor sent, because record() still returns true.
     */
    private static RecordReqListener recordListener;
    
    /**
     * getRecordOperations returns this same public list object, not a copy, so anything a caller
     * does to it is seen by every other holder of the list.
     */
    public static ArrayList<String> RecordOperations = new ArrayList<String>();
    
    /**
     * Arms a one-shot capture. While it is set, the next request made with isRecord true is handed
     * to recordListener instead of being sent, and record() clears the flag at that moment.
     */
    public static boolean isStartRecord = false;
    /**
     * When true and a sumListener is set, each URL that gets past the record check in requestWiFi
     * or requestCloud is reported to onSumCount just before it is sent.
     */
    public static boolean isSumCount = true;
    
    private static SumDeviceReqListener sumListener;
    
    public static RecordReqListener getRecordListener() {
		return recordListener;
	}

	public static void setRecordListener(RecordReqListener paramRecordListener) {
		recordListener = paramRecordListener;
	}

	public static void setSumListener(SumDeviceReqListener paramSumDeviceListener){
    	sumListener = paramSumDeviceListener;
    }
	
	/**
	 * Empties the list and arms the capture. Only the first recordable request after this call is
	 * intercepted, because record() disarms the flag on its first hit.
	 */
	public static void startRecord(){
		RecordOperations.clear();
		isStartRecord = true;
	}
	
	/**
	 * Disarms the capture without calling the listener. This covers the case where no recordable
	 * request followed startRecord.
	 */
	public static void stopRecord(){
		RecordOperations.clear();
		isStartRecord = false;
		
	}
	
	public static ArrayList<String> getRecordOperations(){
		return RecordOperations;
	}
	
	/**
	 * Synchronized, so that when several threads send at once only one of them sees the armed flag
	 * and consumes it. Returns true when the URL was handed over; the caller then returns an empty
	 * reply without sending anything. Returns false when capture was not armed.
	 */
	private static synchronized boolean record(String url){
		boolean isRecord = false;
		if(isStartRecord){
			isStartRecord = false;
			if(recordListener!=null){
				recordListener.onRecord(url);
			}
			isRecord = true;
		}
		return isRecord;
	}
	
    
    /**
     * Default timeouts in milliseconds: 5 s to connect and 10 s to read.
     */
    public static int DEFAULT_CONNECT_TIMEOUT = 5000;
    public static int DEFAULT_READ_TIMEOUT = 10000;
    
    /**
     * CONNECT_TIMEOUT is applied by requestUrl and requestPic. READ_TIMEOUT is applied only by
     * requestUrl, when it is passed -1. Both are public and static, so a change affects every
     * later request from any thread.
     */
    public static int CONNECT_TIMEOUT = DEFAULT_CONNECT_TIMEOUT;
    public static int READ_TIMEOUT = DEFAULT_READ_TIMEOUT;

    
    /**
     * A single Gson instance parses every reply. Gson instances are thread-safe, so concurrent
     * invoke calls can share it.
     */
    private static Gson gson = new Gson();
	
	/**
	 * Picks the path by isClound. Cloud requests go to requestCloud with isNeedResponse forced to
	 * true, and their round-trip time is logged here. Other requests go to requestWiFi, which logs
	 * for itself. A readTimeOut of -1 means the default read timeout further down. The result is
	 * "" when nothing was read, when the URL was recorded instead of sent, or when the request
	 * failed.
	 */
	public static String request(String url,boolean isNeedResponse,boolean isClound,boolean isRecord,int readTimeOut){
		String ret = "";
		if(isClound){
			Tools.log.debug("CGI_REQ", "CGI_REQ:"+url);
			long timeCurr = System.currentTimeMillis();
			ret = requestCloud(url,true,isRecord,readTimeOut);
			Tools.log.debug("CLOUD_RES", "CLOUD_RES:[time:"+(System.currentTimeMillis()-timeCurr)+"ms]:"+ret);
		}else{
			ret = requestWiFi(url,isNeedResponse,isRecord,readTimeOut);
		}
		return ret;
	}
	
	/**
	 * Chooses between a direct HTTP call and the CloudChannel path by HttpImpl.NetType; only the
	 * value 2 selects the channel. Both branches finish the URL in the same order: callback
	 * parameter, then encryptUrl, then the record check, then counting. Encryption comes after the
	 * callback so that the sign covers the callback parameter. Recording and counting both see the
	 * final, signed URL.
	 */
	public static String requestWiFi(String url,boolean isNeedResponse,boolean isRecord,int readTimeOut){
		String ret = "";
		if(HttpImpl.NetType != 2){
			// direct CGI request to the gateway
			String callBackName = HttpImpl.CallBackName + getUserName();
			if(HttpImpl.EnableCallBack){
				if(url.contains("?"))
					url = url + "&callback=" + callBackName;
				else
					url = url + "?callback=" + callBackName;
			}
			if(HttpImpl.EnableEncript){
				url = encryptUrl(url,true);
			}
			if(isRecord){
				// When record() takes the URL, nothing is sent and the empty ret is returned to
				// the caller.
				if(record(url)){
					return ret;
				}
			}
			if(isSumCount && sumListener != null){
				sumListener.onSumCount(url);
			}
			long timeCurr = System.currentTimeMillis();
			Tools.log.debug("CGI_REQ", "CGI_REQ:"+url);
			// The elapsed time logged on the next line covers the whole requestUrl call, including
			// the read of the body.
			ret = requestUrl(url,isNeedResponse,readTimeOut);
			Tools.log.debug("CGI_RES", "CGI_RES:[time:"+(System.currentTimeMillis()-timeCurr)+"ms]:"+ret);
		}else{
			// request relayed through the cloud channel, answered asynchronously
			if(!CloudChannel.isConnected()){
				// With the channel down, a reconnect is started and each failed listener is told
				// with isNeedResponse false and a bare Exception. The request itself is not queued
				// or retried here; the caller just gets "".
				CloudChannel.reConnect();
				for (RequestFailedListener lis : HttpImpl.requestFailedListeners) {
					lis.onRequestFailed(url, false, new Exception());
				}
				return ret;
			}
			// A fresh UUID per request gives each call its own key in CloudChannel.RequestThreads
			// and ResponseMessage. Concurrent requests from the same user therefore do not
			// collide, unlike the fixed name used on the direct path.
			String callBackName = UUID.randomUUID().toString()+getUserName();
			if(HttpImpl.EnableCallBack){
				if(url.contains("?"))
					url = url + "&callback=" + callBackName;
				else
					url = url + "?callback=" + callBackName;
			}
			if(HttpImpl.EnableEncript){
				url = encryptUrl(url,true);
			}
			if(isRecord){
				if(record(url)){
					return ret;
				}
			}
			if(isSumCount && sumListener != null){
				sumListener.onSumCount(url);
			}
			// The calling thread is registered under callBackName before the message goes out. The
			// wait below is on this same thread object, so whatever delivers the reply must notify
			// that object to wake the caller early.
			Thread thread = Thread.currentThread();
			long timeCurr = System.currentTimeMillis();
			CloudChannel.RequestThreads.put(callBackName, thread);
			// When sending fails, the registration is dropped at once and ret stays "". No
			// listener is notified on this path.
			if(!CloudChannel.sendMessage(callBackName, url)){
				CloudChannel.RequestThreads.remove(callBackName);
			}else{
				// The containsKey check sits inside the monitor, so a reply stored before the wait
				// starts skips the wait entirely. The wait is bounded: -1 becomes
				// DEFAULT_READ_TIMEOUT rather than READ_TIMEOUT, so 10 s by default. An interrupt
				// is printed and swallowed, and the code carries on as after a timeout.
				synchronized (thread) {
					try {
						if(!CloudChannel.ResponseMessage.containsKey(callBackName))
							thread.wait(readTimeOut == -1 ? DEFAULT_READ_TIMEOUT : readTimeOut);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// The registration is removed whatever happened. The loop then scans the keys for
				// callBackName; on a match it reads the reply and removes the entry, so the map
				// does not keep it. With no stored reply, ret stays "".
				CloudChannel.RequestThreads.remove(callBackName);
				Enumeration<String> keys = CloudChannel.ResponseMessage.keys();
				while(keys.hasMoreElements()){
					String key = keys.nextElement();
					if(key.equals(callBackName)){
						ret = CloudChannel.ResponseMessage.get(callBackName);
						CloudChannel.ResponseMessage.remove(callBackName);
					}
				}
				Tools.log.debug("CHANNEL_RES", "CHANNEL_RES:"+(System.currentTimeMillis()-timeCurr)+"ms]:"+ret);
				
	    		// The text given to listeners shows the path from "/cgi-bin/" onward, so the URL
	    		// must contain "/cgi-bin/". Otherwise indexOf returns -1 and substring throws
	    		// StringIndexOutOfBoundsException.
	    		String url2 = "{data_type:1," + "data:" + url.substring(url.indexOf("/cgi-bin/")) + "}";
	    		// Request listeners hear about channel requests only after the wait ends, and get
	    		// whatever reply was found, possibly "".
	    		for (RequestListener lis : HttpImpl.requestListeners) {
	    			lis.onRequest("send req url:" + url2 + "\ntime:" + (System.currentTimeMillis() - timeCurr) + "ms" + "\nresponse:" + ret,isNeedResponse);
	    		}
	    		
			}
		}
		return ret;
	}
	
	/**
	 * When EnableCallBack is set, appends the callback and HttpImpl.HouseIEEE as houseIeeeSecret.
	 * It signs with encryptUrl(url,false), which keys on HttpImpl.EncriptPwd rather than the login
	 * password. It then runs the same record check and counting as requestWiFi and finishes with a
	 * plain GET through requestUrl.
	 */
	public static String requestCloud(String url,boolean isNeedResponse,boolean isRecord,int readTimeOut){
		String ret = "";
		if(HttpImpl.EnableCallBack){
			String callBackName = HttpImpl.CallBackName + getUserName();
			if(url.contains("?"))
				url = url + "&callback=" + callBackName + "&houseIeeeSecret=" + HttpImpl.HouseIEEE;
			else
				url = url + "?callback=" + callBackName + "&houseIeeeSecret=" + HttpImpl.HouseIEEE;
		}
		if(HttpImpl.EnableEncript){
			url = encryptUrl(url,false);
		}
		if(isRecord){
			if(record(url)){
				return ret;
			}
		}
		if(isSumCount && sumListener!=null){
			sumListener.onSumCount(url);
		}
		ret = requestUrl(url,isNeedResponse,readTimeOut);
		return ret;
	}
	
	/**
	 * Reads to end of stream in 100 KB chunks and returns every byte in order. It closes the input
	 * stream itself; requestUrl closes it again in its finally block, inside a try whose catch
	 * ignores any error.
	 */
	public static byte[] readStream(InputStream input) throws Exception {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024 * 100];  
    	int len = 0;
    	while ((len = input.read(buffer)) != -1) {
    		output.write(buffer, 0, len);
    	}
    	output.close();
    	input.close();
    	return output.toByteArray();
    }
	
	/**
	 * Sends a plain GET and returns the body as UTF-8 text with CR and LF removed. It returns ""
	 * when isNeedResponse is false or the request fails. HttpImpl.netConnect is set true at the
	 * start and false only on a ConnectException, so it reflects the latest call made through this
	 * method or requestPic.
	 */
	public static String requestUrl(String url,boolean isNeedResponse,int readTimeOut)
	{
		String ret = "";
		InputStream is = null;
		HttpURLConnection conn = null;
		HttpImpl.netConnect = true;
		Log.e("msg","real url:"+url);
		Date d1 = new Date();
		try {  
			// Only spaces are escaped, as %20. Every other character is handed to URL unchanged.
			url = url.replace(" ", "%20");
			URL reqURL = new URL(url);
			conn = (HttpURLConnection) reqURL.openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT); 
			conn.setDoInput(true);
			// -1 selects READ_TIMEOUT; any other value, including 0, is passed straight to
			// setReadTimeout.
			if(readTimeOut == -1){
				conn.setReadTimeout(READ_TIMEOUT);
			}else{
				conn.setReadTimeout(readTimeOut);
			}
			conn.setUseCaches(false);
			conn.connect();
			is = conn.getInputStream();
			// Without isNeedResponse the stream is opened but not read. getInputStream still waits
			// for the response headers, so the request is carried out all the same.
			if(isNeedResponse){
				byte[] by = readStream(is);  
				ret = new String(by, "utf-8");
				// Only line breaks are stripped; getJsonResponse removes tabs separately before it
				// looks for the error code.
				ret = ret.replace("\n", "").replace("\r", "");				
			}
		}
		catch (SocketTimeoutException e){
			// A timeout is reported to the failed listeners but leaves netConnect true. The
			// request listeners below are therefore still called, with an empty reply.
			for (RequestFailedListener lis : HttpImpl.requestFailedListeners) {
				lis.onRequestFailed(url, isNeedResponse, e);				
			}							
			Tools.log.error("CGI_REQ_ERROR", "CGI_REQ_ERROR:[SocketTimeoutException]"+"["+url+"]:"+e.getMessage());
		}         
		catch (Exception ex) {  
			// Every other failure is also logged and reported. Only a ConnectException clears
			// netConnect, which then also stops the request listeners below from being called.
			Tools.log.debug("CGI_REQ_ERROR", "CGI_REQ_ERROR:[" + url + "]exception:"+ex.getMessage());
			for (RequestFailedListener lis : HttpImpl.requestFailedListeners) {
				lis.onRequestFailed(url, isNeedResponse, ex);				
			}
			if (ex instanceof ConnectException) {
				HttpImpl.netConnect = false;
			}
		}  
		finally{            
       	 	// The connection is always disconnected and the stream closed, whether or not reading
       	 	// succeeded.
       	 	if(conn != null){
	       	 	conn.disconnect();
	   		}
       	 	if(is != null){
	       	 	try {
		   			is.close();
		   		} catch (Exception e) {
		   		}
	   		}
		}
		
		// Request listeners get the URL, elapsed time and reply, but only when the connection
		// itself did not fail.
		if(HttpImpl.netConnect){
			for (RequestListener lis : HttpImpl.requestListeners) {
	    		lis.onRequest("send req url:"+url+"\ntime:"+(new Date().getTime() - d1.getTime())+"ms"+"\nresponse:"+ret,isNeedResponse);
	    	}
		}
		
		// strip the JSONP callback wrapper
		int start = ret.indexOf("(");
		int end = ret.lastIndexOf(")");
		
		// start must be above 0, so some name must come before "(". For cb({"a":1}), start is 2
		// and end is 10, and ret becomes {"a":1}. A reply with no parentheses, or one that begins
		// with "(", is returned unchanged. Nothing is stripped when EnableCallBack is off.
		if(start > 0 && end > 0 && end > start && HttpImpl.EnableCallBack){
			ret = ret.substring(start+1, end);
		}
		return ret;	  	         		
	}
	
	public static String encryptUrl(String url,boolean isZ203Req){
		
		url = url + "&user_name=" + HttpImpl.Login_UserName;
		String paramStr = "";
		if(url.indexOf(".cgi?")>0){
			int index = url.indexOf(".cgi?");
			paramStr = url.substring(index+5);
		}
		if(url.indexOf(".do?")>0){
			int index = url.indexOf(".do?");
			paramStr = url.substring(index+4);
		}
		String encryPwd = HttpImpl.EncriptPwd;
		// requestWiFi passes true, and those requests are keyed with the login password padded
		// with '0' to 16 characters; for example, "abc123" becomes "abc1230000000000".
		// requestCloud and downLoadPic pass false and use HttpImpl.EncriptPwd unchanged.
		if(isZ203Req){
			encryPwd = HttpImpl.Login_Password;
			// pad the password with '0' up to 16 characters
			int zeroCount = 16-encryPwd.length();
			for(int i=0;i<zeroCount;i++){
				encryPwd = encryPwd + "0";
			}
		}
		try {
			// parseByte2HexStr turns the encrypted bytes into hex text. If encryption throws, the
			// exception is printed and the URL comes back with user_name but without sign or
			// encodemethod.
			url = url + "&sign="+encryptAndDecryptUtil.parseByte2HexStr(encryptAndDecryptUtil.encrypt(paramStr.replace("&", ""),encryPwd)) + "&encodemethod="+HttpImpl.EncriptType;
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		return url;
	}
	
	/**
	 * Returns "" when HttpImpl.NetType is 0 or CallBack_UserName is empty. Otherwise it returns
	 * the name in brackets, for example "[user1]", which is appended to callback names.
	 */
	public static String getUserName(){
		if(HttpImpl.NetType == 0){
			return "";
		}
		if(HttpImpl.CallBack_UserName.equals("")){
			return "";
		}
		return "["+HttpImpl.CallBack_UserName+"]";
	}
	
	/**
	 * Drops one leading U+FEFF byte order mark so the text starts with the JSON itself. Null, and
	 * any other text, is returned unchanged.
	 */
	public static String JSONTokener(String in) {


		if (in != null && in.startsWith("\ufeff")) {

		in = in.substring(1);

		}

		return in;

		}

	/**
	 * The POST counterpart of invoke. With a return type, it posts the parameters as JSON and maps
	 * the reply in one of two ways: an error model when request_id is missing or empty, otherwise
	 * response_params parsed by Gson straight into the return type. None of the per-type parsers
	 * in invoke are used. Without a return type it sends a GET through request, just as invoke
	 * does, and returns null.
	 */
	public static Object invokePost(HttpParams params) {
		if (params == null)
			return null;
		else if (params.getReturnType() != null) {
			
			String resp = getPostJsonResponse(params);
			// A reply wrapped as null(...) is unwrapped: the last ")" is cut out, then every
			// "null(" is removed. For example, null({"request_id":"1"}) becomes
			// {"request_id":"1"}.
			int end = resp.lastIndexOf(")");
			if(resp.indexOf("null(") >= 0 && end >= 0){
				resp = resp.substring(0, end) + resp.substring(end + 1);
			}
			String json = JSONTokener(resp.replace("null(",""));
			Log.e("msg", json);
			// getPostJsonResponse returns "" on any failure or non-200 status, and that yields
			// null here without calling the parse listeners.
			if (json.equals(""))
				return null;
			
			Class<?> clazz = params.getReturnType();
			try {
				
				JSONObject obj = new JSONObject(json);

				
				String id = "";
				
				// getString throws when request_id is absent. The empty catch leaves id as "",
				// which selects the error branch below.
				try {
					id = obj.getString("request_id");
				}catch (Exception ex) {
					
				}
				
				if (id.equals("")) {
					
					// The return type must be an AbstractModel subclass with a public no-argument
					// constructor. error_code must be integer text, or parseInt throws and the
					// parse listeners are called instead of returning a model.
					AbstractModel model = (AbstractModel) params
							.getReturnType().getConstructor().newInstance();
					
					String errorCode = obj.get("error_code").toString();
					
					String msg = obj.get("error_msg").toString();
					
					model.setRequestId("");
					
					model.setErrorCode(Integer.parseInt(errorCode));
					
					model.setErrorMessage(msg);
					return model;
				
				} else {
					
					
					// On success, only the response_params object is given to Gson; the request_id
					// read above is not copied onto the model.
					obj = obj.getJSONObject("response_params");
					
					AbstractModel model = (AbstractModel) gson.fromJson(obj.toString(), clazz);
					return model;
				}
				
			}
			catch (Exception ex)
			{
				// Any failure is logged and passed to each JsonParseFailedListener with the raw
				// JSON and the simple name of the expected type; the method then returns null.
				// Causes include bad JSON, missing keys, a failed cast and a reflection error.
				System.out.println("invokePost---exception:" + ex.getMessage());
				for (JsonParseFailedListener lis : HttpImpl.jsonParseFailedListeners) {
					lis.onJsonParseFailed(json, params.getReturnType().getSimpleName(), ex.getLocalizedMessage());
				}
			}
			
			return null;
		} else {
			// A @CloudReq annotation on the params class switches the base to
			// HttpImpl.CLOUDAddress, followed by the getName() of the annotation's value and a
			// slash. Without it, HttpImpl.CGIAddress is used. @RecordOperation makes the request
			// recordable, and @ReadTimeout replaces the -1 default.
			CloudReq cloudReq = params.getClass().getAnnotation(CloudReq.class);
			String url = null;
			if(cloudReq == null){
				url = HttpImpl.CGIAddress + params.getRequestUrl();
			}else{
				String mid = cloudReq.value().getName();
				url = HttpImpl.CLOUDAddress  + mid + "/" + params.getRequestUrl();
			}
			RecordOperation record = params
					.getClass().getAnnotation(RecordOperation.class);
			ReadTimeout readTimeOut = params.getClass().getAnnotation(ReadTimeout.class);
			int readTO = -1;
			if(readTimeOut!=null) readTO = readTimeOut.value();
			// The reply is thrown away; this branch always returns null.
			request(url,true,cloudReq!=null,record!=null,readTO);
			return null;
		}
	}

	/**
	 * The main GET entry point. With a return type, it fetches the reply and builds an error model
	 * when request_id is missing or empty. Otherwise it picks a parser by comparing the return
	 * type with each known class in turn. List holders read response_params as a JSON array and
	 * parse each element with Gson. A few types read fields by hand. Every other class is filled
	 * from the response_params object by Gson. Without a return type it only sends the request and
	 * returns null.
	 */
	public static Object invoke(HttpParams params) {
		if (params == null)
			return null;
		else if (params.getReturnType() != null) {
			String json;
			// Only this CGI name is fetched through getJsonResponseLocationPic, which defaults to
			// a 20 s read timeout instead of -1.
			if(params.getCGI().equals("getLocationActiveInfo.cgi")){
				json = getJsonResponseLocationPic(params);	
			}else{
				json = getJsonResponse(params);				
			}
			// An empty reply returns null without calling the parse listeners. This covers a
			// network failure, a recorded request, and a channel wait that timed out.
			if (json.equals(""))
				return null;
			Class<?> clazz = params.getReturnType();
			try {
				
				JSONObject obj = new JSONObject(json);
				
				String id = "";
				
				try {
					id = obj.getString("request_id");
				}catch (Exception ex) {
					
				}
				
				// error_code and error_msg must both be present here. If either is missing, get
				// throws and the outer catch reports a parse failure instead of returning the
				// model.
				if (id.equals("")) {
					
					AbstractModel model = (AbstractModel) params
							.getReturnType().getConstructor().newInstance();
					
					String errorCode = obj.get("error_code").toString();
					
					String msg = obj.get("error_msg").toString();
					
					model.setRequestId("");	
					
					model.setErrorCode(Integer.parseInt(errorCode));
					
					model.setErrorMessage(msg);
					
					return model;
				} 
				
				
				// A single endpoint goes through Convert2EndPoint rather than plain Gson, because
				// the class of its devparam depends on device_id.
				if (clazz.equals(EndPointData.class)) {
					
					obj = obj.getJSONObject("response_params");
					
					AbstractModel model = Convert2EndPoint(clazz, obj,id);
					
					return model;
					
				} else if (clazz.equals(EndPointDataArray.class)) {
					
					
					// The error code starts at -1 and becomes 0 once any element converts.
					// Elements that throw are printed and skipped rather than failing the call. An
					// empty or wholly unconvertible array therefore comes back as a holder with
					// error code -1.
					JSONArray arrJson = obj
							.getJSONArray("response_params");
					EndPointDataArray array = new EndPointDataArray();
					array.setErrorCode(-1);
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<EndPointData> eds = new ArrayList<EndPointData>();
					
					for (int z = 0; z < len; z++) {
						
						EndPointData ed = null;
						
						try {
							
							ed = Convert2EndPoint(EndPointData.class,
									(JSONObject) arrJson.get(z), id);		
							eds.add(ed);
				
							
							array.setErrorCode(0);
							
						}
						catch (Exception ex) {
							
							ex.printStackTrace();
							
						}
					}
					
					array.setEndPointDatas(eds);
				
					
					return array;
					
				} else if (clazz.equals(NodeDataArray.class)) {
					
					// From here on, most list holders follow one pattern. response_params must be
					// a JSON array, each element's JSON text is parsed by Gson into the item
					// class, and the list and request id are set on a new holder. One element of
					// the wrong shape throws and sends the whole reply to the parse-failure
					// listeners.
					JSONArray arrJson = obj
							.getJSONArray("response_params");
					NodeDataArray array = new NodeDataArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<NodeData> nodes = new ArrayList<NodeData>();
					
					for (int z = 0; z < len; z++) {
						NodeData n = gson.fromJson(arrJson.getString(z)
								.toString(), NodeData.class);
						nodes.add(n);
					}
					array.setNodeDatas(nodes);
					
					return array;
				} else if (clazz.equals(ModeArray.class)) {
					
					JSONArray arrJson = obj
							.getJSONArray("response_params");
					ModeArray array = new ModeArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<Mode> modes = new ArrayList<Mode>();
					
					for (int z = 0; z < len; z++) {
						
						Mode m = gson.fromJson(arrJson.getString(z).toString(),
								Mode.class);
						modes.add(m);
					}
					array.setModeDatas(modes);
					return array;
				} else if (clazz.equals(RoomArray.class)) {
					
					JSONArray arrJson = obj
							.getJSONArray("response_params");
					RoomArray array = new RoomArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<Room> rooms = new ArrayList<Room>();
					
					for (int z = 0; z < len; z++) {
						
						Room r = gson.fromJson(arrJson.getString(z).toString(),
								Room.class);
						
						rooms.add(r);
					}
					array.setRoomDatas(rooms);
					return array;
				} else if (clazz.equals(ZoneRecArray.class)) {
					
					JSONArray arrJson = obj
							.getJSONArray("response_params");
					ZoneRecArray array = new ZoneRecArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<ZoneRecArrayItem> zrs = new ArrayList<ZoneRecArrayItem>();
					
					for (int z = 0; z < len; z++) {
						ZoneRecArrayItem r = gson.fromJson(arrJson
								.getString(z).toString(),
								ZoneRecArrayItem.class);
						zrs.add(r);
					}
					array.setZonerecList(zrs);
					return array;
				} else if (clazz.equals(CityArray.class)) {
					JSONArray arrJson = obj
							.getJSONArray("response_params");
					CityArray array = new CityArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<City> zrs = new ArrayList<City>();
					
					for (int z = 0; z < len; z++) {
						City r = gson.fromJson(arrJson.getString(z).toString(),
								City.class);
						zrs.add(r);
					}
					array.setCityList(zrs);
					
					return array;
				}
				else if (clazz.equals(VirtualEPArray.class)) {
					JSONArray arrJson = obj
							.getJSONArray("response_params");
					VirtualEPArray array = new VirtualEPArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<VirtualEP> items = new ArrayList<VirtualEP>();
					
					for (int z = 0; z < len; z++) {
						VirtualEP ve = gson.fromJson(arrJson.getString(z).toString(),
								VirtualEP.class);
						items.add(ve);
					}
					array.setItems(items);
					
					
					return array;
				}else if (clazz.equals(UserDataInfoArray.class)) {
					JSONArray arrJson = obj
							.getJSONArray("response_params");
					UserDataInfoArray array = new UserDataInfoArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<UserDataInfo> items = new ArrayList<UserDataInfo>();
					
					for (int z = 0; z < len; z++) {
						UserDataInfo r = gson.fromJson(arrJson.getString(z).toString(),
								UserDataInfo.class);
						items.add(r);
					}
					array.setItems(items);
					
					
					return array;
				} 
				else if (clazz.equals(HVACArray.class)) {
					JSONArray arrJson = obj
							.getJSONArray("response_params");
					HVACArray array = new HVACArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<HVAC> items = new ArrayList<HVAC>();
					
					for (int z = 0; z < len; z++) {
						HVAC h = gson.fromJson(arrJson.getString(z).toString(),
								HVAC.class);
						items.add(h);
					}
					array.setHvacs(items);
					
					
					return array;
				} 
				else if (clazz.equals(IASRuleArray.class)) {
					JSONArray arrJson = obj
							.getJSONArray("response_params");
					IASRuleArray array = new IASRuleArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<IASRule> items = new ArrayList<IASRule>();
					
					for (int z = 0; z < len; z++) {
						IASRule h = gson.fromJson(arrJson.getString(z).toString(),
								IASRule.class);
						items.add(h);
					}
					array.setRules(items);
					return array;
				} 
				
				
			else if (clazz.equals(HistoryWarnDataArray.class)) {
				
					JSONArray arrJson = obj
							.getJSONArray("response_params");
					HistoryWarnDataArray array = new HistoryWarnDataArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<WarningMessageModel> warmMessageList = new ArrayList<WarningMessageModel>();
					
					for (int z = 0; z < len; z++) {
						WarningMessageModel n = gson.fromJson(arrJson.getString(z)
								.toString(), WarningMessageModel.class);
						// Some w_mode codes are rewritten before the item is stored. 14, 15, 16
						// and 47 become -1, with w_description set to the type number of
						// DoorlockAlarm, LatchBoltAlarm, AuressAlarm and PermitOperatorData
						// respectively. 23 becomes 3, 44 becomes -6 and 46 becomes -7. Other codes
						// pass through unchanged. w_mode must be present, because equals is called
						// on it.
						if(n.getW_mode().equals("14")){ 
							n.setW_mode("-1");
							n.setW_description(""+DoorlockCallBackType.DoorlockAlarm.getType());
						}
						else if(n.getW_mode().equals("15")){ 
							n.setW_mode("-1");
							n.setW_description(""+DoorlockCallBackType.LatchBoltAlarm.getType());
						}
						else if(n.getW_mode().equals("16")){ 
							n.setW_mode("-1");
							n.setW_description(""+DoorlockCallBackType.AuressAlarm.getType());
						}else if(n.getW_mode().equals("23")){
							n.setW_mode("3");
						}
						else if(n.getW_mode().equals("44")){ 
							n.setW_mode("-6");
						}
						else if(n.getW_mode().equals("46")){ 
							n.setW_mode("-7");
						}
						else if(n.getW_mode().equals("47")){ 
							n.setW_mode("-1");
							n.setW_description(""+DoorlockCallBackType.PermitOperatorData.getType()); 
						}
			
						warmMessageList.add(n);
					}
					array.setModel(warmMessageList);
					return array;
				}else if (clazz.equals(IpCameralInfoArray.class)) {
					JSONArray arrJson = obj
							.getJSONArray("response_params");
					IpCameralInfoArray array = new IpCameralInfoArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<IpCameralInfo> camerals = new ArrayList<IpCameralInfo>();
					
					for (int z = 0; z < len; z++) {
						IpCameralInfo c = gson.fromJson(arrJson.getString(z)
								.toString(), IpCameralInfo.class);
						 // Only cameras whose ipcamcode is "1003" or "1005" are kept. equals is
						 // called on the literals, so a missing code just means the camera is
						 // skipped.
						 if(("1003".equals(c.getIpcamcode()) )|| "1005".equals(c.getIpcamcode())){
							camerals.add(c);
							 
						 }
					}
					// The error code is set to 0 only when at least one camera was kept; otherwise
					// the holder keeps whatever default it was built with.
					if(camerals.size()>0){
						array.setErrorCode(0);
						
					}
					array.setIpCameralInfoDatas(camerals);
					return array;
				}else if (clazz.equals(CloudDeviceArray.class)) {
					JSONArray arrJson = obj
							.getJSONArray("response_params");
					CloudDeviceArray array = new CloudDeviceArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<CloudDevice> devices = new ArrayList<CloudDevice>();
					
					for (int z = 0; z < len; z++) {
						CloudDevice d = gson.fromJson(arrJson.getString(z)
								.toString(), CloudDevice.class);
						devices.add(d);
					}
					array.setCloudDeviceList(devices);
					return array;
				}else if (clazz.equals(EnergyCalcItemArray.class)) {
					// Here response_params is an object, not an array. It must carry a records
					// array and a summary object, and the summary is parsed separately into
					// EnergyCalcSummary.
					JSONObject jsonObj = obj
							.getJSONObject("response_params");
					JSONArray arrJson = jsonObj.getJSONArray("records");
					JSONObject summaryJson = jsonObj.getJSONObject("summary");
					EnergyCalcItemArray array = new EnergyCalcItemArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<EnergyCalcItem> items = new ArrayList<EnergyCalcItem>();
					
					for (int z = 0; z < len; z++) {
						EnergyCalcItem c = gson.fromJson(arrJson.getString(z)
								.toString(), EnergyCalcItem.class);
						items.add(c);
					}
					array.setItems(items);
					EnergyCalcSummary sum = gson.fromJson(summaryJson.toString(), EnergyCalcSummary.class);
					array.setSummary(sum);
					return array;
				}
				else if (clazz.equals(CityInfoItemArray.class)) {
					JSONArray arrJson = obj.getJSONArray("response_params");
					CityInfoItemArray array = new CityInfoItemArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<CityInfoItem> items = new ArrayList<CityInfoItem>();
					
					for (int z = 0; z < len; z++) {
						CityInfoItem c = gson.fromJson(arrJson.getString(z).toString(), CityInfoItem.class);
						items.add(c);
					}
					array.setItems(items);
					return array;
				}
				else if (clazz.equals(EnergyItemArray.class)) {
					JSONArray arrJson = obj.getJSONArray("response_params");
					EnergyItemArray array = new EnergyItemArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<Energy> items = new ArrayList<Energy>();
					
					for (int z = 0; z < len; z++) {
						Energy c = gson.fromJson(arrJson.getString(z).toString(), Energy.class);
						items.add(c);
					}
					array.setItems(items);
					return array;
				}
				else if(clazz.equals(DeviceCheckDataArray.class)){
					JSONArray arrJson = obj.getJSONArray("response_params");
					DeviceCheckDataArray array = new DeviceCheckDataArray();
					array.setRequestId(id);
					int len = arrJson.length();
					ArrayList<DeviceCheckData> items = new ArrayList<DeviceCheckData>();
					for (int i = 0; i < len; i++) {
						DeviceCheckData d = gson.fromJson(arrJson.getString(i).toString(), DeviceCheckData.class);
						items.add(d);
					}
					array.setItems(items);
					return array;
				}
				else if(clazz.equals(DeviceBindDataArray.class)){
					JSONArray arrJson = obj.getJSONArray("response_params");
					DeviceBindDataArray array = new DeviceBindDataArray();
					array.setRequestId(id);
					int len = arrJson.length();
					ArrayList<DeviceBindData> items = new ArrayList<DeviceBindData>();
					for (int i = 0; i < len; i++) {
						DeviceBindData d = gson.fromJson(arrJson.getString(i).toString(), DeviceBindData.class);
						items.add(d);
					}
					array.setBindList(items);
					return array;
				}
				else if(clazz.equals(ClientBasicBindDataArray.class)){
					JSONArray arrJson = obj.getJSONArray("response_params");
					ClientBasicBindDataArray array = new ClientBasicBindDataArray();
					array.setRequestId(id);
					int len = arrJson.length();
					ArrayList<ClientBasicBindData> items = new ArrayList<ClientBasicBindData>();
					for (int i = 0; i < len; i++) {
						ClientBasicBindData d = gson.fromJson(arrJson.getString(i).toString(), ClientBasicBindData.class);
						items.add(d);
					}
					array.setClientBasicBindDataArray(items);
					return array;
				}
				else if(clazz.equals(DeviceIconPicnameArrayList.class)){
					JSONArray arrJson = obj.getJSONArray("response_params");
					DeviceIconPicnameArrayList list = new DeviceIconPicnameArrayList();
					list.setRequestId(id);
					int len = arrJson.length();
					ArrayList<DeviceIconPicname> items = new ArrayList<DeviceIconPicname>();
					for (int i = 0; i < len; i++) {
						DeviceIconPicname d = gson.fromJson(arrJson.getString(i).toString(), DeviceIconPicname.class);
						items.add(d);
					}
					list.setPl(items);
					return list;
				}
				else if(clazz.equals(BrandStyleArrayList.class)){
					JSONArray arrJson = obj.getJSONArray("response_params");
					BrandStyleArrayList list = new BrandStyleArrayList();
					list.setRequestId(id);
					int len = arrJson.length();
					ArrayList<BrandStyle> items = new ArrayList<BrandStyle>();
					for (int i = 0; i < len; i++) {
						BrandStyle d = gson.fromJson(arrJson.getString(i).toString(), BrandStyle.class);
						items.add(d);
					}
					list.setBsList(items);
					return list;					
				}	
				else if(clazz.equals(BrandArrayList.class)){
					JSONArray arrJson = obj.getJSONArray("response_params");
					BrandArrayList list = new BrandArrayList();
					list.setRequestId(id);
					int len = arrJson.length();
					ArrayList<Brand> items = new ArrayList<Brand>();
					for (int i = 0; i < len; i++) {
						Brand d = gson.fromJson(arrJson.getString(i).toString(), Brand.class);
						items.add(d);
					}
					list.setBrandList(items);
					return list;					
				}							
				else if(clazz.equals(StyleDataInformationArrayList.class)){
					JSONArray arrJson = obj.getJSONArray("response_params");
					StyleDataInformationArrayList list = new StyleDataInformationArrayList();
					list.setRequestId(id);
					int len = arrJson.length();
					ArrayList<StyleDataInformationItem> items = new ArrayList<StyleDataInformationItem>();
					for (int i = 0; i < len; i++) {
						StyleDataInformationItem d = gson.fromJson(arrJson.getString(i).toString(), StyleDataInformationItem.class);
						items.add(d);
					}
					list.setStiiList(items);
					return list;					
				}
				else if(clazz.equals(DeviceLearnedIRDataInfoArrayList.class)){
					JSONArray arrJson = obj.getJSONArray("response_params");
					DeviceLearnedIRDataInfoArrayList list = new DeviceLearnedIRDataInfoArrayList();
					list.setRequestId(id);
					int len = arrJson.length();
					ArrayList<DeviceLearnedIRDataInfoItem> items = new ArrayList<DeviceLearnedIRDataInfoItem>();
					for (int i = 0; i < len; i++) {
						DeviceLearnedIRDataInfoItem d = gson.fromJson(arrJson.getString(i).toString(), DeviceLearnedIRDataInfoItem.class);
						items.add(d);
					}
					list.setDlirdiiList(items);
					return list;							
				}
				else if(clazz.equals(DelDeviceCheckMainData.class)){
					DelDeviceCheckMainData data = new DelDeviceCheckMainData();
					JSONObject objJson = obj.getJSONObject("response_params");
					// Only mid is taken from response_params. request_id is read again, which
					// cannot throw here because a non-empty id was already found above.
					String requestId = obj.getString("request_id");
					int mid = objJson.getInt("mid");
					data.setMid(mid);
					data.setRequestId(requestId);
					
					return data;
				}else if(clazz.equals(DeviceCheckMainDataArray.class)){
					JSONArray arrJson = obj.getJSONArray("response_params");
					DeviceCheckMainDataArray array = new DeviceCheckMainDataArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					
					ArrayList<DeviceCheckMainData> items = new ArrayList<DeviceCheckMainData>();
					
					for (int i = 0; i < len; i++) {
						DeviceCheckMainData d = gson.fromJson(arrJson.getString(i).toString(), DeviceCheckMainData.class);
						items.add(d);
					}
					array.setItems(items);
					return array;
				}
				else if(clazz.equals(DeviceCheckSubDataArray.class)){
					JSONArray arrJson = obj.getJSONArray("response_params");
					DeviceCheckSubDataArray array = new DeviceCheckSubDataArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					ArrayList<DeviceCheckSubData> items = new ArrayList<DeviceCheckSubData>();
					for (int i = 0; i < len; i++) {
						DeviceCheckSubData d = gson.fromJson(arrJson.getString(i).toString(), DeviceCheckSubData.class);
						items.add(d);
					}
					array.setItems(items);
					return array;
				}else if(clazz.equals(HadaemonIndexArray.class)){
					JSONArray arrJson = obj.getJSONArray("response_params");
					HadaemonIndexArray array = new HadaemonIndexArray();
					
					array.setRequestId(id);
					
					int len = arrJson.length();
					ArrayList<HadaemonIndex> items = new ArrayList<HadaemonIndex>();
					for (int i = 0; i < len; i++) {
						HadaemonIndex d = gson.fromJson(arrJson.getString(i).toString(), HadaemonIndex.class);
						items.add(d);
					}
					array.setArr(items);
					return array;
				}
				else if (clazz.equals(AlarmModelList.class)) {
					// Each element holds an alarm object whose msgtype picks the class: 4 parses
					// as DoorLockCB, 3 as ZBWarningMessage and 13 as ZBLowBatteryMessage. Any
					// other msgtype leaves am null and the element is dropped, so the list can be
					// shorter than the array.
					JSONArray arrJson = obj
							.getJSONArray("response_params");
					AlarmModelList list = new AlarmModelList();
					list.setRequestId(id);
					int len = arrJson.length();
					ArrayList<AlarmModel> items = new ArrayList<AlarmModel>();
					for(int i=0;i<len;i++){
						JSONObject j = arrJson.getJSONObject(i);
						JSONObject m= j.getJSONObject("alarm");
						// getInt throws when msgtype is missing, and that sends the whole list to
						// the parse-failure path rather than skipping one element.
						int msgtype = m.getInt("msgtype");
						AlarmModel am = null;
						if(msgtype==4){
							am = new AlarmModel();
							DoorLockCB dlcb = gson.fromJson(m.toString(), DoorLockCB.class);
							am.setAlarm(dlcb);
						}else if(msgtype==3){
							am = new AlarmModel();
							ZBWarningMessage message = gson.fromJson(m.toString(), ZBWarningMessage.class);
							am.setAlarm(message);
						}else if(msgtype==13){
							am = new AlarmModel();
							ZBLowBatteryMessage lowMsg = gson.fromJson(m.toString(), ZBLowBatteryMessage.class);
							am.setAlarm(lowMsg);
						}
						
						if(am!=null)
							items.add(am);
					}
					list.setList(items);
					return list;
				}
				else
					if (clazz.equals(SceneModelArray.class)) {
					SceneModelArray smArr = new SceneModelArray();
					JSONArray arr = obj
							.getJSONArray("response_params");
					
					smArr.setRequestId(id);
					
					ArrayList<SceneModel> smList = new ArrayList<SceneModel>();
					
					int length = arr.length();
					for (int i = 0; i < length; i++) {
						SceneModel sm = gson.fromJson(arr.get(i).toString(),
								SceneModel.class);
						smList.add(sm);
					}
					smArr.setSmList(smList);
					return smArr;
				} else if (clazz.equals(GetBindListResData.class)) {
					// response_params is an object that must carry ieee, ep, count and list. list
					// is read as text and parsed into a BindList array, and count is stored as
					// sent without being compared with the array's length.
					GetBindListResData data = new GetBindListResData();
					JSONObject objJson = obj.getJSONObject("response_params");
					String requestId = obj.getString("request_id");
					String ieee = objJson.getString("ieee");
					String ep = objJson.getString("ep");
					int count = objJson.getInt("count");
					BindList[] list = gson.fromJson(objJson.getString("list"), BindList[].class);
					data.setList(list);
					data.setEP(ep);
					data.setIEEE(ieee);
					data.setCount(count);
					data.setRequestId(requestId);
					
					return data;
				} else if (clazz.equals(ClassOperationResData.class)) {
					// ClassOperationResData, ZBNode, TemperatureIeeeEp, IpcamPic and SummaryData
					// are all parsed by Gson from a single object, like the final else. ZBNode
					// differs only in reading one level deeper.
					obj = obj.getJSONObject("response_params");
					AbstractModel model = (AbstractModel) gson.fromJson(obj.toString(), clazz);
					return model;
				} else if (clazz.equals(ZBNode.class)) {
					// The node object sits under response_params.node, and only that inner object
					// is given to Gson.
					obj = obj.getJSONObject("response_params").getJSONObject("node");
					AbstractModel model = (AbstractModel) gson.fromJson(obj.toString(), clazz);
					return model;
				}else if(clazz.equals(TemperatureIeeeEp.class)){
					obj = obj.getJSONObject("response_params");
					AbstractModel model  = (AbstractModel) gson.fromJson(obj.toString(), clazz);
					return model;
				}
				else if (clazz.equals(DelayActionDataArray.class)) {
					DelayActionDataArray delayArr = new DelayActionDataArray();
					JSONArray arr = obj.getJSONArray("response_params");
					
					delayArr.setRequestId(id);
				
					ArrayList<DelayActionData> delayList = new ArrayList<DelayActionData>();
					
					int length = arr.length();
					for (int i = 0; i < length; i++) {
						DelayActionData dad = gson.fromJson(arr.get(i).toString(), DelayActionData.class);
						delayList.add(dad);
					}
					delayArr.setDelayActionDatas(delayList);
					
					return delayArr;
				}
				 else if(clazz.equals(PresetPointBindArray.class)){
					PresetPointBindArray array = new PresetPointBindArray();
					JSONArray arr = obj.getJSONArray("response_params");
					
					array.setRequestId(id);
				
					ArrayList<PresetPointBind> list = new ArrayList<PresetPointBind>();
					
					int length = arr.length();
					for (int i = 0; i < length; i++) {
						PresetPointBind b = gson.fromJson(arr.get(i).toString(), PresetPointBind.class);
						// Each bind's MAC is written to the Android log as it is parsed.
						Log.e("msg", "========="+"========"+b.getMac());
						
						list.add(b);
					}
					array.setPresetPointBindDatas(list);
					return array;
				}
				else if(clazz.equals(DeviceStatusCountArray.class)){
					DeviceStatusCountArray array = new DeviceStatusCountArray();
					JSONArray arr = obj.getJSONArray("response_params");
					
					array.setRequestId(id);
				
					ArrayList<DeviceStatusCount> list = new ArrayList<DeviceStatusCount>();
					
					int length = arr.length();
					for (int i = 0; i < length; i++) {
						DeviceStatusCount b = gson.fromJson(arr.get(i).toString(), DeviceStatusCount.class);						
						list.add(b);
					}
					array.setDeviceStatusDatas(list);
					return array;
				}
				else if(clazz.equals(PresetPointArray.class)){
					PresetPointArray array = new PresetPointArray();
					JSONArray arr = obj.getJSONArray("response_params");
					
					array.setRequestId(id);
				
					ArrayList<PresetPointInfo> list = new ArrayList<PresetPointInfo>();
					
					int length = arr.length();
					for (int i = 0; i < length; i++) {
						PresetPointInfo b = gson.fromJson(arr.get(i).toString(), PresetPointInfo.class);						
						list.add(b);
					}
					array.setPresetPointInfoDatas(list);
					return array;
				}else if(clazz.equals(IpcamPic.class)){
					obj = obj.getJSONObject("response_params");
					AbstractModel model  = (AbstractModel) gson.fromJson(obj.toString(), clazz);
					return model;
				}else if(clazz.equals(CloudAdvMessageArray.class)){
					CloudAdvMessageArray array = new CloudAdvMessageArray();
					JSONArray arr = obj.getJSONArray("response_params");
					array.setRequestId(id);
					ArrayList<CloudAdvMessage> list = new ArrayList<CloudAdvMessage>();
					int length = arr.length();
					for(int i=0;i<length;i++){
						CloudAdvMessage b = gson.fromJson(arr.get(i).toString(), CloudAdvMessage.class);						
						list.add(b);
					}
					array.setCloudAdvMessageDatas(list);
					return array;
				}else if(clazz.equals(BrandStyleIrtypeArray.class)){
					BrandStyleIrtypeArray array = new BrandStyleIrtypeArray();
					JSONArray arr = obj.getJSONArray("response_params");
					array.setRequestId(id);
					ArrayList<BrandStyleIrtype> list = new ArrayList<BrandStyleIrtype>();
					int length = arr.length();
					for(int i=0;i<length;i++){
						BrandStyleIrtype b = gson.fromJson(arr.get(i).toString(), BrandStyleIrtype.class);						
						list.add(b);
					}
					array.setList(list);
					return array;
				}else if(clazz.equals(SummaryData.class)){
					obj = obj.getJSONObject("response_params");
					AbstractModel model  = (AbstractModel) gson.fromJson(obj.toString(), clazz);
					return model;
				}else if(clazz.equals(FamilyPageModeAndEPList.class)){
					// response_params must carry a modes array of integers and an eps array of
					// ShortCutDevice objects. The two lists are filled independently, and no
					// request id is set on this holder.
					FamilyPageModeAndEPList list = new FamilyPageModeAndEPList();
					ArrayList<Integer> modeList = new ArrayList<Integer>();
					ArrayList<ShortCutDevice> epList = new ArrayList<ShortCutDevice>();
					obj = obj.getJSONObject("response_params");
					JSONArray arrayModes = obj.getJSONArray("modes");
					JSONArray arrayEps = obj.getJSONArray("eps");
					for(int i=0;i<arrayModes.length();i++){
						Integer modeid = gson.fromJson(arrayModes.get(i).toString(), Integer.class);
						modeList.add(modeid);
					}
					for(int i=0;i<arrayEps.length();i++){
						ShortCutDevice orderEp = gson.fromJson(arrayEps.get(i).toString(), ShortCutDevice.class);
						epList.add(orderEp);
					}
					list.setModeList(modeList);
					list.setOrderEpList(epList);
					return list;
				}else if(clazz.equals(DoorLockBindArray.class)){
					DoorLockBindArray array = new DoorLockBindArray();
					JSONArray arr = obj.getJSONArray("response_params");
					
					array.setRequestId(id);
				
					ArrayList<DoorLockBindModel> list = new ArrayList<DoorLockBindModel>();
					
					int length = arr.length();
					for (int i = 0; i < length; i++) {
						DoorLockBindModel b = gson.fromJson(arr.get(i).toString(), DoorLockBindModel.class);
						list.add(b);
					}
					array.setDoorLockBindList(list);
					return array;
				}	
				else if(clazz.equals(GetDoorLockBindInfoArray.class)){
					GetDoorLockBindInfoArray array = new GetDoorLockBindInfoArray();
					JSONArray arr = obj.getJSONArray("response_params");
					
					array.setRequestId(id);
				
					ArrayList<GetDoorLockBindInfoModel> list = new ArrayList<GetDoorLockBindInfoModel>();
					
					int length = arr.length();
					for (int i = 0; i < length; i++) {
						GetDoorLockBindInfoModel b = gson.fromJson(arr.get(i).toString(), GetDoorLockBindInfoModel.class);
						
						list.add(b);
					}
					array.setGetDoorLockBindInfoModelList(list);
					return array;
				}
				else if(clazz.equals(GetTemplateArray.class)){
					GetTemplateArray array = new GetTemplateArray();
					JSONArray arr = obj.getJSONArray("response_params");
					
					array.setRequestId(id);
					ArrayList<EmDeviceList> list = new ArrayList<EmDeviceList>();
					
					int length = arr.length();
					for (int i = 0; i < length; i++) {
						EmDeviceList b = gson.fromJson(arr.get(i).toString(), EmDeviceList.class);
						list.add(b);
					}
					array.setTemplateList(list);
					return array;
				}
				else if(clazz.equals(LocationActiveInfoArray.class)){
					LocationActiveInfoArray array=new LocationActiveInfoArray();
					JSONArray jsonArray=obj.getJSONArray("response_params");
					// The whole array is parsed in one Gson call, using a TypeToken for
					// ArrayList<LocationActiveInfo>. No request id is set on this holder.
					array.setLocationActiveInfos((ArrayList<LocationActiveInfo>)gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<LocationActiveInfo>>(){}.getType()));
					return array;
				}
				else if (clazz.equals(GetLocationPic.class)) {
					// Only pic_data is copied, as a string; no request id is set.
					GetLocationPic data=new GetLocationPic();
					JSONObject datajson=obj.getJSONObject("response_params");
					data.setPic_data(datajson.getString("pic_data"));
					return data;
				}else if(clazz.equals(GetCmdDataArray.class)){
					GetCmdDataArray array = new GetCmdDataArray();
					obj = obj.getJSONObject("response_params");
					array.setRequestId(id);
					// Gson builds the returned holder directly from the response_params object,
					// and the request id is then set on it.
					GetCmdDataArray array1 = gson.fromJson(obj.toString(), GetCmdDataArray.class);
					array1.setRequestId(id);
					return array1;
				}else if(clazz.equals(PhotoInfoBack.class)){
					PhotoInfoBack array = new PhotoInfoBack();
					obj = obj.getJSONObject("response_params");
					array.setRequestId(id);
					// response_params must carry an integer result and a getList array of
					// PhotoInfo objects; a missing key throws and ends in the parse-failure path.
					int result = obj.getInt("result");
					
					array.setResult(result);
					JSONArray jsonArray = obj.getJSONArray("getList");
					
					ArrayList<PhotoInfo> infos = new ArrayList<PhotoInfo>();
					int len = jsonArray.length();
					for(int i=0;i<len;i++){
						PhotoInfo model = gson.fromJson(jsonArray.getString(i), PhotoInfo.class);
						infos.add(model);
					}
					array.setInfo(infos);
					return array;
				}
				else {
					// The fallback for every other return type. response_params must be an object,
					// and the class must extend AbstractModel, or the cast fails and the parse
					// listeners are called.
					obj = obj.getJSONObject("response_params");
					AbstractModel model = (AbstractModel) gson.fromJson(obj.toString(), clazz);
					return model;
				}

			} catch (Exception e) {
				// Any failure in the branches above ends here. Each parse listener gets the raw
				// JSON and the expected type's simple name, and null is returned.
				for (JsonParseFailedListener lis : HttpImpl.jsonParseFailedListeners) {
					lis.onJsonParseFailed(json, params.getReturnType().getSimpleName(), e.getLocalizedMessage());
				}
			}
			return null;
		} else {
			// Builds the same URL, record flag and timeout as the matching branch of invokePost
			// and sends it through request; the reply is discarded.
			CloudReq cloudReq = params.getClass().getAnnotation(CloudReq.class);
			ReadTimeout readTimeOut = params.getClass().getAnnotation(ReadTimeout.class);
			int readTO = -1;
			if(readTimeOut != null) readTO = readTimeOut.value();
			String url = null;
			if(cloudReq == null){
				url = HttpImpl.CGIAddress + params.getRequestUrl();
			}else{
				String mid = cloudReq.value().getName();
				url = HttpImpl.CLOUDAddress  + mid + "/" + params.getRequestUrl();
			}
			RecordOperation record = params
					.getClass().getAnnotation(RecordOperation.class);
			request(url,true,cloudReq!=null,record!=null,readTO);
			return null;
		}
	}

	/**
	 * Builds the URL with Tools.generalUrlFromParamsForPost and sends params.getParam(),
	 * serialized by Gson, as one UTF-8 form field named json. Only a 200 status returns the body;
	 * any other status or exception gives "". A new DefaultHttpClient is created for each call and
	 * its connection manager is shut down in finally. This path skips request altogether: no
	 * callback, signing, recording, counting or listeners, and none of the timeouts above.
	 */
	private static String getPostJsonResponse(HttpParams params) {
		String url = Tools.generalUrlFromParamsForPost(params);
		System.out.println("getPostJsonResponse--url:" + url);
		HttpPost httpRequest = new HttpPost(url);


		List<NameValuePair> param = new ArrayList<NameValuePair>();

		Object o = params.getParam();

		String szPara = gson.toJson(o);

		Log.e("msg", szPara);


		param.add(new BasicNameValuePair("json", szPara));
		try {
			HttpEntity httpentity = new UrlEncodedFormEntity(param, "utf-8");
			httpRequest.setEntity(httpentity);
			HttpClient httpclient = new DefaultHttpClient();
			try {
			HttpResponse httpResponse = httpclient.execute(httpRequest);


			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				String strResult = EntityUtils.toString(httpResponse
						.getEntity());
				System.out.println("getPostJsonResponse--strResult:"
						+ strResult);
				return strResult;

			}
			} finally {
				httpclient.getConnectionManager().shutdown();
			}
		} catch (Exception e) {
			System.out.println("getPostJsonResponse--exception:"
					+ e.getMessage());
		}
		return "";

	}

	/**
	 * Takes its flags and timeout from the params' annotations, as invoke does. Retries follow
	 * each other with no pause, and the 25 s limit is checked only between attempts. An attempt
	 * started at 24 s can still run for its full read timeout, and the last reply is returned even
	 * if it still carries the code.
	 */
	private static String getJsonResponse(HttpParams params) {
		String url = Tools.generalUrlFromParams(params);
		RecordOperation record = params
				.getClass().getAnnotation(RecordOperation.class);
		CloudReq cloudReq = params.getClass().getAnnotation(CloudReq.class);
		ReadTimeout readTimeOut = params.getClass().getAnnotation(ReadTimeout.class);
		int readTO = -1;
		if(readTimeOut!=null) readTO = readTimeOut.value();
		String json = request(url,true,cloudReq!=null,record!=null,readTO);
		// The clock starts after the first reply arrives, so the first attempt's duration does not
		// count toward the limit.
		long start = System.currentTimeMillis();
		// retry while the gateway answers with error code 9, for at most 25 seconds
		while (json.replace("\t", "").indexOf("\"error_code\":9")>0)
		{
			long end = System.currentTimeMillis();
			if (end - start > 25000) break;
			json = request(url,true,cloudReq!=null,record!=null,readTO);
		}
		return json;
	}
	
	private static String getJsonResponseLocationPic(HttpParams params){
		String url = Tools.generalUrlFromParams(params);
		
		RecordOperation record = params
				.getClass().getAnnotation(RecordOperation.class);
		CloudReq cloudReq = params.getClass().getAnnotation(CloudReq.class);
		ReadTimeout readTimeOut = params.getClass().getAnnotation(ReadTimeout.class);
		int readTO = 20000;
		if(readTimeOut!=null) readTO = readTimeOut.value();
		String json = request(url,true,cloudReq!=null,record!=null,readTO);
		long start = System.currentTimeMillis();
		while (json.replace("\t", "").indexOf("\"error_code\":9")>0)
		{
			long end = System.currentTimeMillis();
			if (end - start > 25000) break;
			json = request(url,true,cloudReq!=null,record!=null,readTO);
		}
		return json;
	}
	
	/**
	 * Builds an EndPointData, or the subclass given in clazz, from one endpoint object; clazz
	 * needs a public no-argument constructor. allcount, curcount, device_id and rid are read as
	 * strings and parsed with parseInt. powersource, profileid and devparam are required. devparam
	 * is parsed with the class registered for device_id in Constants.DevParams, or with
	 * BaseDevParam when none is registered.
	 */
	public static EndPointData Convert2EndPoint(Class<?> clazz,JSONObject obj,String id) throws Exception {
		
		EndPointData model = (EndPointData) clazz.getConstructor().newInstance();
		
		model.setRequestId(id);
		
		int allcount = Integer.parseInt(obj.getString("allcount"));
		
		int curcount = Integer.parseInt(obj.getString("curcount"));
		
		int device_id = Integer.parseInt(obj.getString("device_id"));
		
		int rid = Integer.parseInt(obj.getString("rid"));
	
		String powersource = obj.getString("powersource");
		
		String profileid = obj.getString("profileid");
		
		// device_id values 65536 and 65537 skip picname, the current power-source fields and
		// device_level. Only 65536 calls afterPropertyInit; 65537 does not.
		if(device_id==65536){
			JSONObject devparam = (JSONObject) obj.get("devparam");			
			model.setAllcount(allcount);	
			model.setCurcount(curcount);
			model.setDeviceID(device_id);
			model.setRid(rid);
			model.setPowersource(powersource);
			model.setProfileid(profileid);
			Class<?> cls = Constants.DevParams.get(device_id);
			AbstractModel dev = null;
			if (cls != null) {				
				dev = (AbstractModel) gson.fromJson(devparam.toString(), cls);
			}else{
				dev = gson.fromJson(devparam.toString(), BaseDevParam.class);
			}
			model.setDevparam(dev);
			model.afterPropertyInit();
		}
		else if(device_id==65537){
			JSONObject devparam = (JSONObject) obj.get("devparam");			
			model.setAllcount(allcount);	
			model.setCurcount(curcount);
			model.setDeviceID(device_id);
			model.setRid(rid);	
			model.setPowersource(powersource);
			model.setProfileid(profileid);
			Class<?> cls = Constants.DevParams.get(device_id);
			AbstractModel dev = null;
			if (cls != null) {				
				dev = (AbstractModel) gson.fromJson(devparam.toString(), cls);
			}else{
				dev = gson.fromJson(devparam.toString(), BaseDevParam.class);
			}
			model.setDevparam(dev);
		}
		else {
			// For all other device ids, picname, curpowersource and curpowersourcelevel are
			// required, and a missing one throws out of this method.
			String picname = obj.getString("picname");
			int curpowersource = Integer.parseInt(obj.getString("curpowersource"));
			int curpowersourcelevel = Integer.parseInt(obj.getString("curpowersourcelevel"));
			int device_level = 0x00;
			// device_level is optional. If it is missing or not numeric, the exception is
			// swallowed and the level stays 0.
			try{
				device_level = Integer.parseInt(obj.getString("device_level"));
			}catch(Exception ex){
				
			}
			JSONObject devparam = (JSONObject) obj.get("devparam");
			model.setAllcount(allcount);	
			model.setCurcount(curcount);
			model.setDeviceID(device_id);
			model.setRid(rid);
			model.setPicname(picname);
			model.setPowersource(powersource);
			model.setProfileid(profileid);
			model.setCurpowersource(curpowersource);
			model.setCurpowersourcelevel(curpowersourcelevel);
			model.setDevice_level(device_level);
			// The devparam class is looked up by the numeric device_id. An unregistered id still
			// yields a model, with its devparam parsed as a BaseDevParam.
			Class<?> cls = Constants.DevParams.get(device_id);
			AbstractModel dev = null;	
			if (cls != null) {						
				dev = (AbstractModel) gson.fromJson(devparam.toString(), cls);
			}else{
				dev = gson.fromJson(devparam.toString(), BaseDevParam.class);
			}
			model.setDevparam(dev);
			model.afterPropertyInit();				
		}							
		return model;
	}
	
	/**
	 * Returns a signed URL without fetching anything. The callback and houseIeeeSecret are
	 * appended whether or not EnableCallBack is set, and encryptUrl signs with EncriptPwd even
	 * when EnableEncript is off.
	 */
	public static String downLoadPic(HttpParams params) {
		String url = Tools.generalUrlFromParams(params);
		String callBackName = HttpImpl.CallBackName + getUserName();
		if(url.contains("?"))
			url = url + "&callback=" + callBackName + "&houseIeeeSecret=" + HttpImpl.HouseIEEE;
		else
			url = url + "?callback=" + callBackName + "&houseIeeeSecret=" + HttpImpl.HouseIEEE;
		return  encryptUrl(url,false);
		
	}
	
	
	/**
	 * Fetches an image with a GET and decodes it with BitmapFactory. Returns null on any failure
	 * or when the bytes cannot be decoded. Unlike requestUrl, it calls no listeners and uses a
	 * fixed 30 s read timeout instead of READ_TIMEOUT.
	 */
	public static Bitmap requestPic(String url){
		 Bitmap bitmap = null;
	
		HttpImpl.netConnect = true;
		Log.e("msg","real url:"+url);
		InputStream is = null;
		HttpURLConnection conn = null;
		try {  
			url = url.replace(" ", "%20");
			URL reqURL = new URL(url);
			conn = (HttpURLConnection) reqURL.openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT); 
			conn.setDoInput(true);
	        // The identity encoding asks the server not to compress the body, so the stream holds
	        // the raw image bytes for decodeStream.
	        conn.setRequestProperty("Accept-Encoding", "identity");
	        conn.setReadTimeout(30000);
			conn.setUseCaches(false);
			conn.connect();
			conn.getContentLength(); 
			is = conn.getInputStream();
	        bitmap = BitmapFactory.decodeStream(is);
		}catch (Exception ex) {  
			// As in requestUrl, only a ConnectException clears HttpImpl.netConnect; timeouts and
			// decode errors leave it true.
			if (ex instanceof ConnectException ) {
				HttpImpl.netConnect = false;
			}
			bitmap = null;
		}  
		finally{
			if(conn != null){
	       	 	conn.disconnect();
	   		}
	   		if(is != null){
	       	 	try {
		   			is.close();
		   		} catch (Exception e) {
		   		}
	   		}
		}
		return bitmap;
	}

}
