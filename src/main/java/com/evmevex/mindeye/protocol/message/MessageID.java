/*
 * Gathers the protocol's message identifiers as short constants. Request800Message and
 * Request801Message pass APPLY_MSG_ID_800 and APPLY_MSG_ID_801 to the RequestJsonMessage
 * constructor, which is how an ID from here becomes part of a request. The constants follow no
 * numeric order and no two share a value, so a new ID must be checked against the whole list.
 * Every value, the largest being 20006, fits under the short maximum of 32767. An ID above that
 * would not compile without a cast, and with one it would wrap to a negative number.
 */
package com.evmevex.mindeye.protocol.message;

public final class MessageID {

	/**
	 * 申请登录CS
	 */
	public static final short VIEW_LOGIN_CS_MSG_ID = 700;

	/**
	 * 查询子节点
	 */
	public static final short QUERY_CHILD_NODE_MSG_ID = 701;

	/**
	 * 报警信息推送
	 */
	public static final short ALARM_INFO_MSG_ID = 505;

	/**
	 * 申请查看摄像头
	 */
	public static final short APPLY_VIEW_CAMERA_MSG_ID = 702;

	/**
	 * 对讲申请
	 */
	public static final short APPLY_INTERCOM_MSG_ID = 703;

	/**
	 * 回放申请
	 */
	public static final short VIDEO_PLAY_BACK_MSG_ID = 803;

	/**
	 * 转发人数变化通知
	 */
	public static final short TRANSFER_NUM_OF_PEOPLE_CHANGE_MSG_ID = 1501;

	/**
	 * 请求接收视频
	 */
	public static final short RS_Viewer_MSG_ID = 1502;

	/**
	 * 请求发送视频
	 */
	public static final short RS_Talker_MSG_ID = 1503;

	/**
	 * 音频数据
	 */
	public static final short AUDIO_DATA_MSG_ID = 1505;

	/**
	 * 视频数据
	 */
	public static final short VIDEO_DATA_MSG_ID = 1504;

	/**
	 * 摇头和变倍
	 */
	public static final short YT_CTL_MSG_ID = 1507;
	
	/**
	 *视频直播
	 */
	public static final short VIDEO_DIRECT_MEG_ID = 1508;
	
	/**
	 *视讯会议
	 */
	public static final short APPLY_CREATE_TEM_VIDEO_MEETING_MEG_ID = 1550;
	/**
	 * Shares the meeting comment above with 1550 and takes the next value.
	 */
	public static final short APPLY_JOIN_VIDEO_MEETING_MEG_ID = 1551;

	// 语音对讲
	public static final short voice_talker_MSG_ID = 1530;
	/**
	 * Takes the value right after voice_talker_MSG_ID, and both sit under the voice-talk comment.
	 */
	public static final short voice_stopTalker_MSG_ID = 1531;

	/**
	 * 重置密码
	 */
	public static final short user_resetpwd_MSG_ID = 5002;
	/**
	 * 邮箱激活
	 */
	public static final short activate_device_MSG_ID = 5004;

	/**
	 * 会员注册
	 */
	public static final short REGISTER_MSG_ID_5006 = 5006;

	/**
	 * 视图应用初始化
	 */
	public static final short VIEW_APPLY_CS_MSG_ID = 60;
	/**
	 * 视图应用域名初始化
	 */
	public static final short VIEW_APPLY_CS_DISPACT_MSG_ID = 20;

	// 保活消息
	public static final short KEEP_ALIVE_MSG_ID = 9999;

	// 查看可视域和视频画面的分辨率列表
	public static final short APPLY_MSG_ID_1512 = 1512;
	
	//获取CS服务器地址和端口
	public static final short REGISTER_MSG_ID_20006 = 20006;
	
	//视频分享
	public static final short APPLY_MSG_ID_510 = 510;
	
	//提交用户反馈信息
	public static final short APPLY_MSG_ID_3000 = 3000;
	
	//校验账号是否存在
	public static final short REGISTER_MSG_ID_20003 = 20003;

	/**
	 * 录像时关闭音频
	 */
	public static final short APPLY_Filter_DATA_MEG_ID = 1552;
	
	
	//WIFI 通信协议
	public final static short APPLY_MSG_ID_800 = (short) 800; //请求连接到服务器
	/**
	 * The explicit short cast changes nothing for values in range, and Request801Message uses 801
	 * just as Request800Message uses 800.
	 */
	public final static short APPLY_MSG_ID_801 = (short) 801;//请求接收摄像机数据
	/**
	 * The WIFI IDs from 11220 upward leave gaps, such as 11221 to 11229 and 11231, which no
	 * constant here uses.
	 */
	public final static short WIFI_MSG_ID_11220 = (short) 11220;//获取系统设备信息
	public final static short WIFI_MSG_ID_11230 = (short) 11230;//获取摄像头设置
	public final static short WIFI_MSG_ID_11232 = (short) 11232;//修改摄像头设置
	public final static short WIFI_MSG_ID_11233 = (short) 11233;//查询网络设置
	public final static short WIFI_MSG_ID_11234 = (short) 11234;//设置网络参数
	public final static short WIFI_MSG_ID_11235 = (short) 11235;//WIFI参数状态设置
	public final static short WIFI_MSG_ID_11236 = (short) 11236;//修改密码
	
}
