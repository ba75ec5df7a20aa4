package com.jalroria.order.mode;

/**
 * 解析结果url的关键字
 */
public class UrlKeyMode {
	//支付请求结果
	public static String pay_result = "pay_result";
	//退款结果
	public static String refund_result = "refund_result";
	//密码认证结果
	public static String verify_password = "verify_password";
	//绑定回调结果
	public static String bind_result = "bind_result";
	
}
