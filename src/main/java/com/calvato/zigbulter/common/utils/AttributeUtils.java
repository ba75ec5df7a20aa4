/*
 * Classifies a ZBAttribute by comparing its cluster ID and attribute ID strings against fixed
 * four-character hex codes, with each static predicate testing one exact pair. The cluster test
 * runs first and && short-circuits, so the attribute ID is read only when the cluster matches.
 * Matching uses case-sensitive String.equals, so "000c", or an ID without leading zeros, fails. A
 * null attr, or a null cluster ID, throws NullPointerException. No two methods test the same pair,
 * so at most one predicate is true for any attribute.
 */
package com.calvato.zigbulter.common.utils;

import com.calvato.zigbulter.common.message.ZBAttribute;

public class AttributeUtils
{
    /**
     * Z, Y and X acceleration sit in cluster FE60 at the consecutive attribute IDs 000C, 000B and
     * 000A, and only those exact uppercase strings match.
     */
    public static boolean isZAxisAccelerationType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("FE60")
                && attr.getAttributeId().equals("000C") ? true : false;
    }

    public static boolean isYAxisAccelerationType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("FE60")
                && attr.getAttributeId().equals("000B") ? true : false;
    }

    public static boolean isXAxisAccelerationType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("FE60")
                && attr.getAttributeId().equals("000A") ? true : false;
    }

    public static boolean isIRDetectionTimeType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("FE60")
                && attr.getAttributeId().equals("F000") ? true : false;
    }

    /**
     * This is the only predicate on cluster 0202. An attribute with ID 0000 in cluster 0201 fails
     * the cluster test here and matches isThermostatLocalTemperatureType instead.
     */
    public static boolean isThermostatFanModeType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0202")
                && attr.getAttributeId().equals("0000") ? true : false;
    }

    /**
     * Cluster 0201 is shared by system mode (001C), occupied heating setpoint (0012), occupied
     * cooling setpoint (0011) and local temperature (0000), so the attribute ID alone decides
     * among these four.
     */
    public static boolean isThermostatSystemModeType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0201")
                && attr.getAttributeId().equals("001C") ? true : false;
    }

    public static boolean isThermostatOccupiedHeatingSetpointType(
            ZBAttribute attr)
    {
        return attr.getClusterId().equals("0201")
                && attr.getAttributeId().equals("0012") ? true : false;
    }

    public static boolean isThermostatOccupiedCoolingSetpointType(
            ZBAttribute attr)
    {
        return attr.getClusterId().equals("0201")
                && attr.getAttributeId().equals("0011") ? true : false;
    }

    /**
     * Relative humidity uses cluster 0203, while isHumidityType uses 0405. Both use attribute
     * 0000, so the cluster decides which of the two is true.
     */
    public static boolean isThermostatRelativeHumidityType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0203")
                && attr.getAttributeId().equals("0000") ? true : false;
    }

    public static boolean isThermostatLocalTemperatureType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0201")
                && attr.getAttributeId().equals("0000") ? true : false;
    }

    /**
     * Cluster 0101 carries lock type at E000, and lock status at 0003 in isLockStatusType.
     */
    public static boolean isLockTypeType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0101")
                && attr.getAttributeId().equals("E000") ? true : false;
    }

    public static boolean isGsmrssiType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("FE20")
                && attr.getAttributeId().equals("E007") ? true : false;
    }

    public static boolean isHumidityType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0405")
                && attr.getAttributeId().equals("0000") ? true : false;
    }

    public static boolean isTemperatureType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0402")
                && attr.getAttributeId().equals("0000") ? true : false;

    }

    /**
     * Cluster 0406 holds occupancy at 0000 and, in isPIROccupiedToUnoccupiedDelayType, the delay
     * at 0010.
     */
    public static boolean isOccupiedType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0406")
                && attr.getAttributeId().equals("0000") ? true : false;

    }

    public static boolean isBrightnessType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0400")
                && attr.getAttributeId().equals("0000") ? true : false;
    }

    public static boolean isLockStatusType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0101")
                && attr.getAttributeId().equals("0003") ? true : false;

    }
    
    public static boolean isLevelType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0008")
                && attr.getAttributeId().equals("0000") ? true : false;
    }
    
    public static boolean isHeartBeatType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("FE40")
                && attr.getAttributeId().equals("0003") ? true : false;
    }
    
    /**
     * FFFF is compared literally as a four-character string, like every ID here, and is never
     * parsed as a number.
     */
    public static boolean isIrdisabletimeType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("FE60")
                && attr.getAttributeId().equals("FFFF") ? true : false;
    }
    
    public static boolean isPIROccupiedToUnoccupiedDelayType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0406")
                && attr.getAttributeId().equals("0010") ? true : false;
    }
    
    /**
     * Cluster 0702 readings are split by attribute across four predicates: E003 energy, E002
     * power, E001 voltage and E000 current.
     */
    public static boolean isEnergyType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0702")
                && attr.getAttributeId().equals("E003") ? true : false;
    }
    
    public static boolean isPowerType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0702")
                && attr.getAttributeId().equals("E002") ? true : false;
    }
    
    
    public static boolean isVoltageType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0702")
                && attr.getAttributeId().equals("E001") ? true : false;
    }
    
    public static boolean isCurrentType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0702")
                && attr.getAttributeId().equals("E000") ? true : false;
    }
    
    public static boolean isOnOffStatusType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("0006")
                && attr.getAttributeId().equals("0000") ? true : false;
    }
  
	/**
	 * Attribute 0000 also appears in clusters 0405, 0402, 0406, 0400, 0008, 0006, 0201, 0202 and
	 * 0203, each selecting a different predicate. Testing the attribute ID without its cluster
	 * would therefore misclassify.
	 */
	public static boolean isUltravioletType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("FE60")
                && attr.getAttributeId().equals("0000") ? true : false;

    }
	
	public static boolean isPHType(ZBAttribute attr)
	{
		return attr.getClusterId().equals("FE60")
                && attr.getAttributeId().equals("0005") ? true : false;

	}
	
	public static boolean isElecConductType(ZBAttribute attr)
	{
		return attr.getClusterId().equals("FE60")
                && attr.getAttributeId().equals("0006") ? true : false;

	}
	
	public static boolean isOutdoorLuxType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("FE60")
                && attr.getAttributeId().equals("000F") ? true : false;

    }
	
	public static boolean isLeakLocalType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("FE60")
                && attr.getAttributeId().equals("0008") ? true : false;

    }
	
	/**
	 * Water temperature uses FE60/0010, so a FE60/0010 attribute is false for isTemperatureType,
	 * which needs cluster 0402.
	 */
	public static boolean isWaterTemperatureType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("FE60")
                && attr.getAttributeId().equals("0010") ? true : false;

    }
	
	public static boolean isSoilTempType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("FE60")
                && attr.getAttributeId().equals("000D") ? true : false;

    }
	
	public static boolean isSoilHumType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("FE60")
                && attr.getAttributeId().equals("000E") ? true : false;

    }
	
	/**
	 * Example: cluster "FE60" with ID "0007" returns true here and false from every other
	 * predicate in this class.
	 */
	public static boolean isLiquidLevelDetectType(ZBAttribute attr)
    {
        return attr.getClusterId().equals("FE60")
                && attr.getAttributeId().equals("0007") ? true : false;

    }
	
	
}
