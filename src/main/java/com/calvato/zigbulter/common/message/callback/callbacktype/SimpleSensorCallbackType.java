/*
 * Assigns fourteen sensor callback constants Set/Get integer codes, with each Get one above its
 * Set. Soil type uses 1 and 2, and the other six pairs use 12 to 23.
 */
package com.calvato.zigbulter.common.message.callback.callbacktype;

public enum SimpleSensorCallbackType
{
	SetSoilType(1),
	GetSoilType(2),
	SetADXL345Mode(12),
	GetADXL345Mode(13),
	SetClearTime(14),
	GetClearTime(15),
	SetLightDetectionRange(16),
	GetLightDetectionRange(17),
	SetWireLenghtStatus(18),
	GetWireLenghtStatus(19),
	SetMeasureSensitivityStatus(20),
	GetMeasureSensitivityStatus(21),
	SetMaxSampleRange(22),
	GetMaxSampleRange(23);
    private int type;

    SimpleSensorCallbackType(int type)
    {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }

}
