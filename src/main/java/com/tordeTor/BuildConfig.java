package com.tordeTor;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.micableplus";
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_NAME = "2.3";
  public static final int VERSION_CODE = 13;
}
