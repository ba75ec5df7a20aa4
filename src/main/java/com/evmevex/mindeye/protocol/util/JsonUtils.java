package com.evmevex.mindeye.protocol.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Converts message bodies between JSON text and beans. Bean field names are the JSON keys.
 */
public class JsonUtils {

	private Gson gson = new Gson();

	public String javaBean2json(Object bean) {
		return gson.toJson(bean);
	}

	/**
	 * Returns null for null or empty text and for text that is not JSON of that shape.
	 */
	public <T> T json2JavaBean(String json, Class<T> beanClass) {
		if (json == null || "".equals(json)) {
			return null;
		}
		try {
			return gson.fromJson(json, beanClass);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			return null;
		}
	}
}
