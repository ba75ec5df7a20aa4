/*
 * Abstract base for request descriptors. A subclass's CGI, ParamType and ReturnType annotations
 * supply its path, its parameter class and its result class. setParam stores a parameter object,
 * and getRequestUrl turns its instance fields into a query string by reflection, descending into
 * nested objects.
 */
package com.calvato.zigbulter.common.func.http;

import com.calvato.zigbulter.common.Constants;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.IgnoreFieldParam;
import com.calvato.zigbulter.common.func.http.annotation.IgnoreParam;
import com.calvato.zigbulter.common.func.http.annotation.ParamName;
import com.calvato.zigbulter.common.func.http.annotation.ParamType;
import com.calvato.zigbulter.common.func.http.annotation.ReturnType;
import com.calvato.zigbulter.common.log.Log;
import com.calvato.zigbulter.common.log.LogFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class HttpParams {

	/**
	 * Shared logger from LogFactory.
	 */
	private Log log = LogFactory.getLog();

	private boolean isProxyAddr = false;
	/**
	 * 参数
	 */
	private Object param;

	public HttpParams() {

	}

	public HttpParams(Object object) {
		setParam(object);
	}

	public boolean isProxyAddr() {
		return isProxyAddr;
	}

	public void setProxyAddr(boolean isProxyAddr) {
		this.isProxyAddr = isProxyAddr;
	}

	public Object getParam() {
		return param;
	}

	/**
	 * A null param throws NullPointerException at getClass. getParamType also throws if the
	 * subclass lacks ParamType.
	 */
	public void setParam(Object param) {
		this.param = param;
		Class<?> clazz = param.getClass();
		Class<?> paramType = getParamType();
		// 判断参数是否匹配（结果未被使用）
		clazz.equals(paramType);
	}

	/**
	 * 获得请求的URL地址
	 *
	 * @Title: getRequestUrl
	 * @Description: 获得请求的URL地址
	 * @param
	 * @return String
	 * @throws
	 */
	public String getRequestUrl() {
		// For fields a=1 and b=null the builder gives "a=1&b=0&", and the URL becomes the CGI
		// value plus "?a=1&b=0". If there are no parameters, no "?" is added.
		final StringBuffer sb = new StringBuffer();
		CGI cgi = getClass().getAnnotation(CGI.class);

		sb.append(cgi.value());

		String reqParams = getParamsFromObject(param);
		if (reqParams.length() > 0) {
			sb.append("?");
			sb.append(reqParams.substring(0, reqParams.length() - 1));
		}

		return sb.toString();
	}

	/**
	 * 从Object对象中获得所有字段的参数
	 *
	 * @param obj 参数对象
	 * @return
	 */
	protected String getParamsFromObjectForPost(Object obj) {
		return null;
	}
	
	/**
	 * 从Object对象中获得所有字段的参数
	 *
	 * @param obj 参数对象
	 * @return
	 */
	protected String getParamsFromObject(Object obj) {
		// Each pair ends with "&", which getRequestUrl trims once at the end.
		String results = "";
		if (obj == null) {
			return results;
		}

		Field[] fields = obj.getClass().getDeclaredFields();
		for (int i = 0; i < fields.length; i++) {
			Field field = null;
			Object fieldObj = null;
			
			try {
				field = fields[i];
				// Static fields, constants included, are not request parameters.
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				
				String simpleName = field.getType().getSimpleName();
				String fieldName = field.getName();
				
				ParamName paramName = field.getAnnotation(ParamName.class);
				// A non-empty ParamName value replaces the Java field name as the key.
				if (paramName != null && !paramName.value().equals("")) {
					fieldName = paramName.value();
				}
				
				// Fields whose type name is in Constants.SimpleTypes, or whose type is Object,
				// become one pair each. A null value is written as 0.
				if (Constants.SimpleTypes.contains(simpleName) || simpleName.equals("Object")) {
					IgnoreFieldParam ignoreParams = field.getAnnotation(IgnoreFieldParam.class);
					if (ignoreParams == null) {
						fieldObj = field.get(obj);
						if (fieldObj != null) {
							results += fieldName + "=" + fieldObj + "&";
						}else {
							results += fieldName + "=" + 0 + "&";
						}
					}
				} else if (Constants.DefineTypes.contains(simpleName)) {
					fieldObj = field.get(obj);
					
					IgnoreParam ignoreParams = field.getAnnotation(IgnoreParam.class);

					if (fieldObj != null) {
						boolean isIgnore = false;
						if (ignoreParams != null) {
							// The field is skipped when its IgnoreParam lists the concrete
							// subclass, or when the list is empty.
							for (int j = 0; j < ignoreParams.value().length; j++) {
								if (ignoreParams.value()[j].equals(getClass())) {
									isIgnore = true;
									break;
								}
							}

							if (ignoreParams.value().length == 0) {// 忽略所有
								isIgnore = true;
							}
						}

						if (!isIgnore) {
							results += getParamsFromObject(fieldObj);
						}
					}

				}
			} catch (Exception e) {
				// A failing field is printed and skipped, and the other fields are still
				// processed.
				e.printStackTrace();
			}
		}

		return results;
	}

	/**
	 * 获得返回对象
	 *
	 * @Title: getReturnType
	 * @Description: 获得返回对象
	 * @param
	 * @return Class<?>
	 * @throws
	 */
	public Class<?> getReturnType() {
		ReturnType returnType = getClass().getAnnotation(ReturnType.class);
		return returnType == null ? null : returnType.value();
	}

	/**
	 * 获得参数对象
	 *
	 * @Title: getParamType
	 * @Description: 获得参数对象
	 * @param
	 * @return Class<?>
	 * @throws
	 */
	public Class<?> getParamType() {
		// There is no null check, so a subclass without ParamType throws here.
		ParamType echo = getClass().getAnnotation(ParamType.class);
		return echo.value();
	}

	/**
	 * @Title: getCGI
	 * @Description: 获得CGI的地址
	 * @param
	 * @return String
	 * @throws
	 */
	public String getCGI() {
		CGI cgi = getClass().getAnnotation(CGI.class);
		return cgi.value();
	}

}
