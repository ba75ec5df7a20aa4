package com.calvato.zigbulter.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
