/*
 * Fixed names shared across the app: a root folder with image and video subfolders, SQLite table
 * names, and two default server host and port pairs stored as strings.
 */
package com.evmevex.mindeye.mindeye_ModuleCoordination.constant;

/**
 * 定义一些常量----------例如：文件夹名称
 */
public class Constant {
    //根文件夹
    public static final String ROOT_FOLDER = "ExampleAPI-mindeye";
    //图片文件夹
    public static final String IMG_FOLDER = "UserImg";
    public static final String IMG_VIDEO_LIST_FOLDER = "UserImgForVideoList";

    //视频文件夹
    public static final String VIDEO_FOLDER = "UserVideo";


    //数据库表名称
    public static final String SQLITE_IMGS_TABLE = "Imgs";
    public static final String SQLITE_VIDEOS_TABLE = "Videos";

    /**
     * 连接信息
     */
    public static final String DEF_HOST1 = "server1.example";
    /**
     * UserConfiguration holds the same default values in its own fields, so changing them here
     * does not change what it returns.
     */
    public static final String DEF_PORT1 = "36000";
    public static final String DEF_HOST2 = "server2.example";
    public static final String DEF_PORT2 = "36000";
}
