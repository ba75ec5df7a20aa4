/*
 * Bundles what is needed to add an IP camera: its uid, address, port, type and login credentials.
 * There is no constructor with arguments, so every value is set through setters.
 */
package com.calvato.zigbulter.common.func.model;

/**
 * 添加摄像头参数
 *
 */
public class AddIpcameraInfo extends AbstractModel{
	/**
	 * 摄像头uid
	 */
	private String uid;
	/**
	 * 摄像头ip地址
	 */
	private String ipcamip;
	/**
	 * 摄像头端口号
	 */
	private int ipcamport;
	/**
	 * 摄像头类型
	 */
	private String ipcamtype;
	/**
	 * 摄像头登录用户名
	 */
	private String ipcam_user;
	/**
	 * 摄像头登录用户密码
	 */
	private String ipcam_pwd;
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public String getIpcamip() {
		return ipcamip;
	}
	public void setIpcamip(String ipcamip) {
		this.ipcamip = ipcamip;
	}
	/**
	 * Stays 0 until setIpcamport is called; no range check is made on the port.
	 */
	public int getIpcamport() {
		return ipcamport;
	}
	public void setIpcamport(int ipcamport) {
		this.ipcamport = ipcamport;
	}
	public String getIpcamtype() {
		return ipcamtype;
	}
	public void setIpcamtype(String ipcamtype) {
		this.ipcamtype = ipcamtype;
	}
	public String getIpcam_user() {
		return ipcam_user;
	}
	/**
	 * The camel-case parameter fills the underscore-named field, which is the name the detail dump
	 * prints.
	 */
	public void setIpcam_user(String ipcamUser) {
		ipcam_user = ipcamUser;
	}
	public String getIpcam_pwd() {
		return ipcam_pwd;
	}
	public void setIpcam_pwd(String ipcamPwd) {
		ipcam_pwd = ipcamPwd;
	}
}
