/*
 * Mutable holder of one house's login record. Each field has a plain getter and setter with no
 * checks, so any value is stored as given, including null or an out-of-range port.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * A house the app has logged in to (row of the HouseInfo table).
 */
public class HouseInfo extends AbstractModel {
	private String house_name;
	private String house_ieee;
	private String login_name;
	private String login_pwd;
	/**
	 * Two endpoints sit side by side, router_ip/router_port and proxy_ip/proxy_port, and neither
	 * is checked against the other.
	 */
	private String router_ip;
	private int router_port;
	private String proxy_ip;
	private int proxy_port;
	/**
	 * Defaults to false; its getter is named isIsRemPwd, so bean-style tools see the property as
	 * isRemPwd.
	 */
	private boolean isRemPwd;

	public String getHouse_name() {
		return house_name;
	}

	public String getHouse_ieee() {
		return house_ieee;
	}

	public String getLogin_name() {
		return login_name;
	}

	/**
	 * Returns login_pwd exactly as stored; this class does not encode it.
	 */
	public String getLogin_pwd() {
		return login_pwd;
	}

	public String getRouter_ip() {
		return router_ip;
	}

	public int getRouter_port() {
		return router_port;
	}

	public String getProxy_ip() {
		return proxy_ip;
	}

	public int getProxy_port() {
		return proxy_port;
	}

	public boolean isIsRemPwd() {
		return isRemPwd;
	}

	public void setHouse_name(String house_name) {
		this.house_name = house_name;
	}

	public void setHouse_ieee(String house_ieee) {
		this.house_ieee = house_ieee;
	}

	public void setLogin_name(String login_name) {
		this.login_name = login_name;
	}

	public void setLogin_pwd(String login_pwd) {
		this.login_pwd = login_pwd;
	}

	public void setRouter_ip(String router_ip) {
		this.router_ip = router_ip;
	}

	public void setRouter_port(int router_port) {
		this.router_port = router_port;
	}

	public void setProxy_ip(String proxy_ip) {
		this.proxy_ip = proxy_ip;
	}

	public void setProxy_port(int proxy_port) {
		this.proxy_port = proxy_port;
	}

	public void setIsRemPwd(boolean isRemPwd) {
		this.isRemPwd = isRemPwd;
	}
}
