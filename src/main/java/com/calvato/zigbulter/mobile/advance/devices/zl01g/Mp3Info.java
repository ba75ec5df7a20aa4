/*
 * Plain holder for one song's fields. It is filled through setters, read through getters, and does
 * no checking or converting.
 */
package com.calvato.zigbulter.mobile.advance.devices.zl01g;

/**
 * One song of the phone's media library, as read by PlayerUtil.
 */
public class Mp3Info {
	/**
	 * Each field keeps its Java default of 0 or null until its setter is called. A getter on an
	 * unfilled object returns that default.
	 */
	private long songId;
	private String songName;
	private String artist;
	private long duration;
	private long size;
	private String url;
	/**
	 * type and typeName are set separately, and nothing here keeps them consistent with each
	 * other.
	 */
	private int type;
	private String typeName;

	public long getSongId() {
		return songId;
	}

	public void setSongId(long songId) {
		this.songId = songId;
	}

	public String getSongName() {
		return songName;
	}

	public void setSongName(String songName) {
		this.songName = songName;
	}

	public String getArtist() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
