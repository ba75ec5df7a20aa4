/*
 * Holds process-wide mutable UDP settings: the port the client broadcasts to, the port the
 * receivers bind to, and the multicast group UDPServer joins. They are read when a socket or
 * packet is created, so a setter affects only sockets and packets created afterwards.
 */
package com.evmevex.mindeye.LANApplyWatch.UDP;

public class UDPInfo {

	/**
	  * UDP controls port when it sends packet data. 
	  */
	private static int BROADCAST_PORT = 58893;
	
	/**
	 * UDP listening port.
	 */
	private static int BROADCAST_SERVER_PORT = 10011;	
	
	/**
	 * the multicast IP address
	 */
	private static String BROADCAST_IP = "224.0.0.1";
	
	
	public  static int getBROADCAST_PORT() {
		return BROADCAST_PORT;
	}

	public  static void setBROADCAST_PORT(int bROADCAST_PORT) {
		BROADCAST_PORT = bROADCAST_PORT;
	}

	public  static int getBROADCAST_SERVER_PORT() {
		return BROADCAST_SERVER_PORT;
	}

	public  static void setBROADCAST_SERVER_PORT(int bROADCAST_SERVER_PORT) {
		BROADCAST_SERVER_PORT = bROADCAST_SERVER_PORT;
	}

	public static String getBROADCAST_IP() {
		return BROADCAST_IP;
	}

	public static void setBROADCAST_IP(String bROADCAST_IP) {
		BROADCAST_IP = bROADCAST_IP;
	}

	
}
