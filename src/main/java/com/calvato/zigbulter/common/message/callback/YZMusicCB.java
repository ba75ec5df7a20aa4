/*
 * Holds one music-player status record: ints alumid, musicid, duration, time and playing, strings
 * artist, name and path, and six ex_ prefixed int settings, all filled through setters after the
 * implicit constructor.
 */
package com.calvato.zigbulter.common.message.callback;

public class YZMusicCB {
    private int alumid;
    private int duration;
    private int musicid;
    private int playing;
    /**
     * time is an int here, unlike the string time fields of the other callback records, and
     * nothing ties it to duration.
     */
    private int time;
    /**
     * The strings start null and the ints 0, so a record with no setters called reports playing as
     * 0.
     */
    private String artist;
    private String name;
    private String path;
    /**
     * The ex_ fields accept any int; no setter checks, for example, that ex_VolumeCur stays at or
     * below ex_VolumeMax.
     */
    private int ex_FlagLocal;
    private int ex_EQMode;
    private int ex_PlayMode;
    private int ex_VolumeMax;
    private int ex_VolumeCur;
    private int ex_Mute;
    
	public int getAlumid() {
		return alumid;
	}
	public void setAlumid(int alumid) {
		this.alumid = alumid;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public int getMusicid() {
		return musicid;
	}
	public void setMusicid(int musicid) {
		this.musicid = musicid;
	}
	public int getPlaying() {
		return playing;
	}
	public void setPlaying(int playing) {
		this.playing = playing;
	}
	public int getTime() {
		return time;
	}
	public void setTime(int time) {
		this.time = time;
	}
	public String getArtist() {
		return artist;
	}
	public void setArtist(String artist) {
		this.artist = artist;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public int getEx_FlagLocal() {
		return ex_FlagLocal;
	}
	public void setEx_FlagLocal(int ex_FlagLocal) {
		this.ex_FlagLocal = ex_FlagLocal;
	}
	public int getEx_EQMode() {
		return ex_EQMode;
	}
	public void setEx_EQMode(int ex_EQMode) {
		this.ex_EQMode = ex_EQMode;
	}
	public int getEx_PlayMode() {
		return ex_PlayMode;
	}
	public void setEx_PlayMode(int ex_PlayMode) {
		this.ex_PlayMode = ex_PlayMode;
	}
	public int getEx_VolumeMax() {
		return ex_VolumeMax;
	}
	public void setEx_VolumeMax(int ex_VolumeMax) {
		this.ex_VolumeMax = ex_VolumeMax;
	}
	public int getEx_VolumeCur() {
		return ex_VolumeCur;
	}
	public void setEx_VolumeCur(int ex_VolumeCur) {
		this.ex_VolumeCur = ex_VolumeCur;
	}
	public int getEx_Mute() {
		return ex_Mute;
	}
	public void setEx_Mute(int ex_Mute) {
		this.ex_Mute = ex_Mute;
	}
    
    
}
