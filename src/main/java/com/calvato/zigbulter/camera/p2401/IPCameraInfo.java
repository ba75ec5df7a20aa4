package com.calvato.zigbulter.camera.p2401;

/**
 * Connection settings passed field by field to FSApi.usrLogIn; the reserve fields are not read
 * here.
 */
public class IPCameraInfo
{
	public int id;// 设备编号

	public String devName;// 设备名

	public String ip;// 设备ip地址
	
	public String uid;//  设备uid

	public String userName;// 用户名

	public String password;// 用户密码

	public int webport;// 端口号

	public int devType;// 设备类型

	public int mediaport;

	public int streamType;// 码流类型

	public int reserve1;

	public int reserve2;

	public int reserve3;

	public int reserve4;// 保留值

}
