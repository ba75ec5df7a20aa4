/*
 * Holds a sound choice for the mode editor as three strings: warning mode, name and duration. It
 * has no logic; values come from the constructor or setters and are returned unchanged.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.model;

public class SoundModel {
	private String warnMode;
	private String name;
	private String duration;//播放时间
	public SoundModel() {
	}
	public SoundModel(String warnMode,String name,String duration) {
		this.warnMode = warnMode;
		this.name = name;
		this.duration = duration;
	}
	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getWarnMode() {
		return warnMode;
	}
	public void setWarnMode(String warnMode) {
		this.warnMode = warnMode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
