/*
 * Hands out one cached EvmevexAPI: it rejects a null appId or context, builds the instance through
 * EvmevexAPI.getInstance on first use, and returns the cached object afterwards.
 */
package com.evmevex.mindeye.mindeye_EvmevexAPI;

import android.content.Context;

public class EvmevexApiFactory {
	private static EvmevexAPI api = null;

	/**
	 * 生成的唯一实例
	 * @param appId
	 * 		分配给App的AppId
	 * @param context
	 * @return
	 * 		功能接口类
	 */
	public static EvmevexAPI createApi(String appId ,Context context){
		if(appId == null || context == null)
			throw new NullPointerException("Any one parameter of The method createApi(String, Context) in the type EvmevexApiFactory is not applicable for null");
		if(appId != null && api == null){
			api = EvmevexAPI.getInstance(appId,context);
		}
		return api;
	}

}
