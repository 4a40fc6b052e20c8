package com.zalvaren.healthreport;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalvaren.healthreport";
  public static final String BUILD_TYPE = "release";
  public static final String GIT_SHA = "dabf2e3";
  public static final int VERSION_CODE = 152;
  public static final String VERSION_NAME = "1.5.2";
}
