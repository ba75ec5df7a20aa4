/*
 * Holds the library's runtime settings as public mutable fields with defaults: cache off, debug
 * on, pool size 3, AES encryption and callbacks enabled, and the plain http protocol. ConnectTry
 * seeds its LAN probe address from CGIAddressInner, reaching it through HttpImpl.config.
 */
package com.calvato.zigbulter.common.func.impl;

import android.content.Context;

import com.calvato.zigbulter.common.func.http.address.CGIAddress;
import com.calvato.zigbulter.common.func.http.address.ChannelTokenAddress;
import com.calvato.zigbulter.common.func.http.address.CloudAddress;
import com.calvato.zigbulter.common.func.http.address.IpAddress;
import com.calvato.zigbulter.common.func.http.address.ProxyAddress;

public class Configuration 
{
	public boolean useCache = false;
	public boolean DEBUG = true;
	/**
	 * Android context; it stays null until the caller assigns one.
	 */
	public Context Context = null;
	public int PoolSize = 3;
	public CGIAddress CGIAddressInner = new CGIAddress();
	/**
	 * This is a separate instance from CGIAddressInner, so changing one address never alters the
	 * other.
	 */
	public CGIAddress CGIAddressOuter = new CGIAddress();
	public CloudAddress CLOUDAddress = new CloudAddress();
	public ChannelTokenAddress CHANNELTokenAddress = new ChannelTokenAddress();
	public IpAddress CHANNELAddress = new IpAddress();
	public String EncriptType = "AES";
	public String CallBackName = "_android_";
	public String EncriptPwd = "ENCRYPT_PWD_HERE";
	public String Protocol = "http";
	public boolean EnableEncript = true;
	public boolean EnableCallBack = true;
	public ProxyAddress PROXYAddress = new ProxyAddress();
	public String HouseIEEE = "00137A000000DBB5";
	
	@Override
	public String toString() {
		// Emits one name=value entry per line, joined by a comma and newline. Address fields
		// render through their own toString, and the inner CGI address appears under the label
		// CGIAddress.
		return "useCache=" + useCache + ",\n" +
               " DEBUG=" + DEBUG + ",\n" +
               " Context=" + Context + ",\n" +
               " PoolSize=" + PoolSize + ",\n" +
               " CGIAddress=" + CGIAddressInner + ",\n" +
               " CLOUDAddress=" + CLOUDAddress + ",\n" +
               " CHANNELTokenAddress=" + CHANNELTokenAddress + ",\n" +
               " CHANNELAddress=" + CHANNELAddress + ",\n" +
               " EncriptType=" + EncriptType + ",\n" +
               " CallBackName=" + CallBackName + ",\n" +
               " EncriptPwd=" + EncriptPwd + ",\n" +
               " Protocol=" + Protocol + ",\n" +
               " EnableEncript=" + EnableEncript + ",\n" +
               " EnableCallBack=" + EnableCallBack+",\n" +
               " PROXYAddress=" + PROXYAddress + ",\n" +
               " HouseIEEE=" + HouseIEEE ;
	}
}
