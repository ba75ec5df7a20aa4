/*
 * Holds process-wide static state for the camera views. This includes the single EvmevexAPI client
 * that MindEyeView shares and replaces when reconnecting, and the NodeInfo of the camera last
 * asked to play.
 */
package com.calvato.zigbulter.camera.mindeye;

import android.content.SharedPreferences;

import com.evmevex.mindeye.mindeye_ModuleCoordination.entity.ResultLogin;
import com.evmevex.mindeye.mindeye_EvmevexAPI.EvmevexAPI;
import com.evmevex.mindeye.protocol.NodeInfo;
import com.evmevex.mindeye.protocol.WifiInfoEvmevex;
import com.evmevex.mindeye.protocol.response_entity.Response11231Entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TempValue {
	public static SharedPreferences userHostSharedPreferences;
	public static ArrayList<TreeElement> nodeList;
	public static ArrayList<Response11231Entity> response11231List;
	public static ResultLogin resultLogin;
	/**
	 * MindEyeView.play replaces this when the control center is not connected; every view calls
	 * through it.
	 */
	public static EvmevexAPI api;
	public static NodeInfo nodeInfo;
	public static Map<String,Object> tempMap = new ConcurrentHashMap<String,Object>();
	public static int position;
	public static List<WifiInfoEvmevex> wifiList;
}
