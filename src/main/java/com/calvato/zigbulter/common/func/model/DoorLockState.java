/*
 * Keeps four int settings (LanguageSelect, VoiceMode, VolumeLevel, NormallyOpenMode) in a mutable
 * AbstractModel. It is built by the all-fields constructor, or empty with every value at 0 and
 * then filled through the setters.
 */
package com.calvato.zigbulter.common.func.model;


public class DoorLockState extends AbstractModel {
    /**
     * The class enforces no value range; whatever int the caller passes is kept and returned
     * unchanged.
     */
    private int LanguageSelect;
    private int VoiceMode;
    private int VolumeLevel;
    private int NormallyOpenMode;
    /**
     * All four parameters are ints in field order, so a swap compiles; their names shadow the
     * fields, so this is needed here, while the setters use lower-case parameter names and assign
     * without it.
     */
    public DoorLockState(int LanguageSelect,
                         int VoiceMode,
                         int VolumeLevel,
                         int NormallyOpenMode)
    {
        this.LanguageSelect = LanguageSelect;
        this.VoiceMode = VoiceMode;
        this.VolumeLevel = VolumeLevel;
        this.NormallyOpenMode = NormallyOpenMode;
    }
    public DoorLockState()
    {

    }
    public int getLanguageSelect() {
        return LanguageSelect;
    }

    public void setLanguageSelect(int languageSelect) {
        LanguageSelect = languageSelect;
    }

    public int getVoiceMode() {
        return VoiceMode;
    }

    public void setVoiceMode(int voiceMode) {
        VoiceMode = voiceMode;
    }

    public int getVolumeLevel() {
        return VolumeLevel;
    }

    public void setVolumeLevel(int volumeLevel) {
        VolumeLevel = volumeLevel;
    }

    public int getNormallyOpenMode() {
        return NormallyOpenMode;
    }

    public void setNormallyOpenMode(int normallyOpenMode) {
        NormallyOpenMode = normallyOpenMode;
    }


}
