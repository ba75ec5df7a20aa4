/*
 * Default dispatch server hosts and ports, kept as strings; RegisterManager tries DEF_HOST2 before
 * DEF_HOST1 and parses the ports with Integer.valueOf.
 */
package com.evmevex.mindeye.register.constant;

/**
 * 类作用：定义客户端的固定参数其他常量
 */
public class Constant {
	//默认服务器
	public static final String DEF_HOST1 = "dispatch-a.example";
	public static final String DEF_PORT1 = "36000";

	public static final String DEF_HOST2 = "dispatch-b.example";
	public static final String DEF_PORT2 = "36000";

	public static final String DEF_HOST3 = "test-dispatch.example";
	public static final String DEF_PORT3 = "36000";
	public static final String WEIDING_ACCOUNT_PREFIX = "DUFEI_WEIDING_"; 

}
