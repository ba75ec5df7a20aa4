/*
 * Helpers for devices whose model id starts with Z825 or Z828. A check picks such devices out,
 * several methods return an icon pair for each control type (on-state drawable first, off-state
 * second), and one method builds three sample endpoints. Every method is static and independent of
 * the others. Only z825SdimmableIcon varies its result with its arguments; the other icon methods
 * return the same pair for every input.
 */
package com.calvato.zigbulter.mobile.epcontrol;

import android.text.TextUtils;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.LevelControlSwitch;
import com.calvato.zigbulter.common.func.model.OnOffSwitch;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * @des z825 工具类
 */
public class Z825Utils {

	/**
	 * 判断是否是z825 智能雨露发送的设备
	 * @param epData
	 * @return
	 */
	public static boolean isZ825SIconCheck(EndPointData epData) {
		
		boolean isZ825SIcon = false;
	    String soildModelId= Utils.getSolidModelId(epData);
	    // The solid model id is preferred; when it is null or empty, the plain model id is used
	    // instead.
	    if(TextUtils.isEmpty(soildModelId))  soildModelId = Utils.getModelId(epData);
	    
	    // Z825NE3R is the one prefix match that is excluded: Z828K05BE3R gives true, Z825NE3R
	    // gives false, and an id starting with Z830 gives false.
	    if(!soildModelId.equals("Z825NE3R") && 
	    (soildModelId.startsWith("Z825") || soildModelId.startsWith("Z828")) ) {
	    	isZ825SIcon = true;
		}
		return isZ825SIcon;
	}
	
	/**
	 * 智能雨露通电
	 * @param modelID
	 * @return
	 */
	public static int[] z825SmainsPowerLetIcon(String modelID) {
		int pic_on = R.drawable.d0009_s1_on;
		int pic_off = R.drawable.d0009_s1_off;
		int[] pics_array = new int[2];
		
		try
		{
			modelID.substring(0, 5);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
		// The pair is fixed at the two s1 drawables, whatever modelID holds.
		pics_array[0] = pic_on;
		pics_array[1] = pic_off;
		return pics_array;
		
	}
	
	/** 智能雨露间接控制 */
	public static int[] z825SOnOffOutputIcon(String modelID)
	{
		//状态on的图片，状态off的ico, pics_array都有两个图片
		int pic_on = R.drawable.d0009_s1_on;
		int pic_off = R.drawable.d0009_s1_off;
		int[] pics_array = new int[2];
		try
		{
			modelID.substring(0, 5);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
		pics_array[0] = pic_on;
		pics_array[1] = pic_off;
		return pics_array;
	}


	/**
	 * 场景模式
	 * @param modelID
	 * @return
	 */
	public static int[] z825SceneIcon(String modelID)
	{
		int pic_on = R.drawable.dev_mng_scene_slector;
		int pic_off = R.drawable.dev_mng_scene_slector;
		int[] pics_array = new int[2];
		
		try
		{
			modelID.substring(0, 5);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
		// Both entries are the same scene drawable, so the on and off states look alike.
		pics_array[0] = pic_on;
		pics_array[1] = pic_off;
		return pics_array;
	}

	
	public static int[] z825StoggleIcon(String modelID)
	{
		int pic_on = R.drawable.dev_mng_onoffswitch;
		int pic_off = R.drawable.dev_mng_onoffswitch;
		int[] pics_array = new int[2];
		try
		{
		    modelID.substring(0, 4);
		}
		catch (Exception e)
		{
		    e.printStackTrace();
		}
		
		pics_array[0] = pic_on;
		pics_array[1] = pic_off;
		return pics_array;
	}

	/** 智能雨露调光控制 */
	public static int[] z825SshadeIcon()
	{
		/** 智能雨露 调光控制 的图片ico，都是一个图片ico */
		int pic_on = R.drawable.dev_mng_level_control_switch;
		int pic_off = R.drawable.dev_mng_level_control_switch;
		// Both states share one drawable.
		int[] pics_array = new int[] { pic_on, pic_off };
		return pics_array;
	}
	
	/**
	 * 
	 * @param modelID
	 * @param EP  01/02/03
	 * @return
	 */
	public static int[] z825SdimmableIcon(String modelID , String EP)
	{
		int pic_on = R.drawable.dev_mng_dimmerswitch;
		int pic_off = R.drawable.dev_mng_dimmerswitch;
		
		int[] pics_array = new int[2];
			// Since && binds tighter than ||, the endpoint matters only for the K06FE3R models,
			// which need EP 03, and the K05BE3R models, which need EP 02; every other listed model
			// matches on its id alone. For example, Z825K05BE3R with EP 02 gets the level-control
			// drawable, while the same model with EP 01 keeps the dimmer drawable. EP is evaluated
			// only when one of those four ids matches.
			if (modelID.equals ("Z825K2451E3R") || modelID.equals ("Z828K2451E3R") || modelID.equals ("Z825K1571E3R")
		            || modelID.equals ("Z828K1571E3R") || modelID.equals ("Z825K1552E3R") || modelID.equals ("Z828K1552E3R") 
		            || modelID.equals ("Z825K1451E3R") || modelID.equals ("Z828K1451E3R") || modelID.equals ("Z825K06B1E3R") 
		            || modelID.equals ("Z828K06B1E3R") || modelID.equals ("Z825K06A1E3R") || modelID.equals ("Z828K06A1E3R")
		            || modelID.equals ("Z825K0672E3R") || modelID.equals ("Z828K0672E3R") || modelID.equals ("Z825K0653E3R")
		            || modelID.equals ("Z828K0653E3R") || modelID.equals ("Z825K0571E3R") || modelID.equals ("Z828K0571E3R")
		            || modelID.equals ("Z825K0552E3R") || modelID.equals ("Z828K0552E3R") || modelID.equals ("Z825K0451E3R")
		            || modelID.equals ("Z828K0451E3R") || modelID.equals ("Z825K335E3R") || modelID.equals ("Z828K335E3R") 
		            || modelID.equals ("Z825K235E3R") || modelID.equals ("Z828K235E3R") || modelID.equals ("Z825K135E3R") 
		            || modelID.equals ("Z828K135E3R") || modelID.equals ("Z825K06FE3R") && EP.equals ("03") || modelID.equals ("Z828K06FE3R") && EP.equals ("03") || modelID.equals ("Z825K06DE3R") 
		            || modelID.equals ("Z828K06DE3R") || modelID.equals ("Z825K065E3R") || modelID.equals ("Z828K065E3R") || modelID.equals ("Z825K05BE3R") && EP.equals ("02") || modelID.equals ("Z828K05BE3R") && EP.equals ("02")
		            || modelID.equals ("Z825K05AE3R") || modelID.equals ("Z828K05AE3R") || modelID.equals ("Z825K047E3R") || modelID.equals ("Z828K047E3R") || modelID.equals ("Z825K035E3R") || modelID.equals ("Z828K035E3R"))

		    {   
		         // Matched models show the level-control drawable in both states instead of the
		         // dimmer one.
		         pic_on = R.drawable.dev_mng_level_control_switch;
		         pic_off = R.drawable.dev_mng_level_control_switch;
		    }
		pics_array[0] = pic_on;
		pics_array[1] = pic_off;
		return pics_array;
	}


	
	/**
	 * 场景控制
	 * @return
	 */
	public static ArrayList<EndPointData> addTestData() 
	{
	    // Builds three endpoints with hard-coded power source, level, rid and new-device values.
	    // The first two wrap a LevelControlSwitch on the same model at endpoints 02 and 01, which
	    // z825SdimmableIcon maps to the level-control and dimmer drawables respectively. The third
	    // wraps an OnOffSwitch.
	    ArrayList<EndPointData> epd = new ArrayList<EndPointData>();

	    /**  EndPointData1 ->ZBNode1-> LevelControlSwitch1 */
	    EndPointData edCpy = new EndPointData();
	    edCpy.setCurpowersource(0);
	    edCpy.setCurpowersourcelevel(10);
	    edCpy.setRid(-1);
	    edCpy.setDevice_id(1);
	    edCpy.setNewDevice(true);  // 新设备

	    LevelControlSwitch mp = new LevelControlSwitch();

	    ZBNode zbNode = new ZBNode();
	    zbNode.setIEEE("132456");
	    zbNode.setModelID("Z825K05BE3R");
	    zbNode.setName("");

	    mp.setNode(zbNode);
	    mp.setEp("02");

	    edCpy.setDevparam(mp);

	    epd.add(edCpy);

	     /**  EndPointData2 ->ZBNode2-> LevelControlSwitch2 */
	    EndPointData edCpy1 = new EndPointData();
	    edCpy1.setCurpowersource(0);

	    edCpy1.setCurpowersourcelevel(10);
	    edCpy1.setRid(-1);
	    edCpy1.setDevice_id(1);
	    edCpy1.setNewDevice(true);

	    LevelControlSwitch mp1 = new LevelControlSwitch();
	    ZBNode zbNode1 = new ZBNode();
	    zbNode1.setIEEE("132453");
	    zbNode1.setModelID("Z825K05BE3R");
	    zbNode1.setName("");

	    mp1.setNode(zbNode1);
	    mp1.setEp("01");

	    edCpy1.setDevparam(mp1);
	    epd.add(edCpy1);
	            
	    /**  EndPointData2 ->ZBNode3-> OnOffSwitchCluster3 */
	    EndPointData edCpy2 = new EndPointData();
	    edCpy2.setCurpowersource(0);

	    edCpy2.setCurpowersourcelevel(10);
	    edCpy2.setRid(-1);
	    edCpy2.setDevice_id(0);
	    edCpy2.setNewDevice(true);  // 新设备

	    OnOffSwitch mp2  = new OnOffSwitch();
	    ZBNode zbNode2 = new ZBNode();
	    // Reuses the first node's IEEE with a different model id, so two of the three endpoints
	    // share a device address.
	    zbNode2.setIEEE("132456");
	    zbNode2.setModelID("Z825K06CE3R");
	    zbNode2.setName("");

	    mp2.setNode(zbNode2);
	    mp2.setEP("01") ;

	    edCpy2.setDevparam(mp2);

	    epd.add(edCpy2);
	    return epd;
	}
}
