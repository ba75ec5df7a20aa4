/*
 * Describes one IP camera as a mutable, Serializable bean: a login name and password, several
 * address and port pairs, three channel strings, mirror and flip settings, a room id, status, uuid
 * and a ZBNode reference. Most fields carry @IgnoreFieldParam. Only ipcamname, status, uuid,
 * localport, httpport and node carry no annotation, and roomid carries @ParamName("rid") instead.
 * Six strings start as "" and status starts as "online", so these are non-null on a fresh
 * instance, while the other references start null and the ints start at 0.
 */
package com.calvato.zigbulter.common.func.model;

import com.calvato.zigbulter.common.func.http.annotation.IgnoreFieldParam;
import com.calvato.zigbulter.common.func.http.annotation.ParamName;

import java.io.Serializable;

public class IpCameralInfo extends AbstractModel implements Serializable {
    /**
     * Changing this number makes streams written with the old value fail to deserialize with
     * InvalidClassException.
     */
    @IgnoreFieldParam
    private static final long serialVersionUID = 1L;
    /**
     * Only the implicit no-argument constructor exists, so _id stays 0 and every other field keeps
     * its initializer or default until a setter runs.
     */
    @IgnoreFieldParam
    private int _id;
    /**
     * Empty rather than null by default, together with login_pwd, ipcamcode, mirror, flip and
     * execute_flag; a setter given null replaces that default with null.
     */
    @IgnoreFieldParam
    private String user_name = "";

    @IgnoreFieldParam
    private String login_pwd = "";

    @IgnoreFieldParam
    private String ipcamcode = "";

    /**
     * The three channel strings have no initializer, unlike ipcamcode above, so they start null.
     */
    @IgnoreFieldParam
    private String channel1;

    @IgnoreFieldParam
    private String channel2;

    @IgnoreFieldParam
    private String channel3;

    /**
     * manualip/manualport, tmpip/tmpport, localip/localport and ipcamip/ipcamport are separate
     * pairs; nothing in this class copies or derives one pair from another.
     */
    @IgnoreFieldParam
    private String manualip;

    @IgnoreFieldParam
    private int manualport;

    @IgnoreFieldParam
    private String tmpip;

    @IgnoreFieldParam
    private int tmpport;

    @IgnoreFieldParam
    private String name;

    @IgnoreFieldParam
    private String mirror = "";

    @IgnoreFieldParam
    private String flip = "";

    @IgnoreFieldParam
    private String ipcamtype;

    @IgnoreFieldParam
    private String execute_flag = "";

    /**
     * The only field with a name attached by annotation: rid. Its accessors getRoomid and
     * setRoomid still follow the field name.
     */
    @ParamName("rid")
    private int roomid;

    /**
     * Unannotated, unlike name above; the two are independent fields with separate accessors.
     */
    private String ipcamname;
    @IgnoreFieldParam
    private String localip;

    /**
     * Starts as "online", so a new instance reports online until setStatus stores another value.
     */
    private String status = "online";

    private String uuid;

    private int localport;

    @IgnoreFieldParam
    private String ipcamip;

    @IgnoreFieldParam
    private int ipcamport;

    /**
     * Unannotated like localport; it stays 0 until setHttpport is called.
     */
    private int httpport;

    @IgnoreFieldParam
    private String cache;

    @IgnoreFieldParam
    private String st;

    @IgnoreFieldParam
    private String server;

    @IgnoreFieldParam
    private String location;

    @IgnoreFieldParam
    private String uid;


    /**
     * Both valid and serial_number are ints defaulting to 0, so an unset value cannot be told
     * apart from an explicit 0.
     */
    @IgnoreFieldParam
    private int valid;

    @IgnoreFieldParam
    private int serial_number;

    /**
     * Not transient, so default Java serialization also writes the referenced ZBNode; serializing
     * an instance whose node is non-null needs ZBNode to be serializable, or
     * NotSerializableException is thrown.
     */
    private ZBNode node;

    public ZBNode getNode() {
        return node;
    }

    public void setNode(ZBNode node) {
        this.node = node;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExecute_flag() {
        return execute_flag;
    }

    public void setExecute_flag(String execute_flag) {
        this.execute_flag = execute_flag;
    }

    public int getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(int serial_number) {
        this.serial_number = serial_number;
    }

    public String getMirror() {
        return mirror;
    }

    public void setMirror(String mirror) {
        this.mirror = mirror;
    }

    /**
     * getFilp and setFilp are the accessors for the field flip; under JavaBeans naming the
     * property they form is filp, not flip.
     */
    public String getFilp() {
        return flip;
    }

    public void setFilp(String filp) {
        this.flip = filp;
    }

    public String getIpcamcode() {
        return ipcamcode;
    }

    public void setIpcamcode(String ipcamcode) {
        this.ipcamcode = ipcamcode;
    }

    public String getChannel1() {
        return channel1;
    }

    public void setChannel1(String channel1) {
        this.channel1 = channel1;
    }

    public String getChannel2() {
        return channel2;
    }

    public void setChannel2(String channel2) {
        this.channel2 = channel2;
    }

    public String getChannel3() {
        return channel3;
    }

    public void setChannel3(String channel3) {
        this.channel3 = channel3;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * The matching setManualip is declared further down, after the ipcamtype accessors.
     */
    public String getManualip() {
        return manualip;
    }

    public String getIpcamtype() {
        return ipcamtype;
    }

    public void setIpcamtype(String ipcamtype) {
        this.ipcamtype = ipcamtype;
    }

    public void setManualip(String manualip) {
        this.manualip = manualip;
    }

    public int getManualport() {
        return manualport;
    }

    public void setManualport(int manualport) {
        this.manualport = manualport;
    }

    public String getTmpip() {
        return tmpip;
    }

    public void setTmpip(String tmpip) {
        this.tmpip = tmpip;
    }

    public int getTmpport() {
        return tmpport;
    }

    public void setTmpport(int tmpport) {
        this.tmpport = tmpport;
    }

    public int getRoomid() {
        return roomid;
    }

    public String getIpcamname() {
        return ipcamname;
    }

    public void setIpcamname(String ipcamname) {
        this.ipcamname = ipcamname;
    }

    /**
     * This setter sits below the ipcamname accessors, apart from getRoomid.
     */
    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public String getLocalip() {
        return localip;
    }

    public void setLocalip(String localip) {
        this.localip = localip;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getLocalport() {
        return localport;
    }

    public void setLocalport(int localport) {
        this.localport = localport;
    }

    public String getIpcamip() {
        return ipcamip;
    }

    public void setIpcamip(String ipcamip) {
        this.ipcamip = ipcamip;
    }

    public int getIpcamport() {
        return ipcamport;
    }

    public void setIpcamport(int ipcamport) {
        this.ipcamport = ipcamport;
    }

    public String getCache() {
        return cache;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getHttpport() {
        return httpport;
    }

    public void setHttpport(int httpport) {
        this.httpport = httpport;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getLogin_pwd() {
        return login_pwd;
    }

    /**
     * Like every setter here, it stores the given value as-is, with no check for null or empty
     * input.
     */
    public void setLogin_pwd(String login_pwd) {
        this.login_pwd = login_pwd;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

}
