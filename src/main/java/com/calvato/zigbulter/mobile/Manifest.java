/*
 * Holds the custom MUSICMODULE permission name as a string constant.
 */
package com.calvato.zigbulter.mobile;

public final class Manifest {

    public static final class permission {
        public static final String MUSICMODULE = "com.calvato.zigbulter.mobile.permission.MUSICMODULE";
    }
}
