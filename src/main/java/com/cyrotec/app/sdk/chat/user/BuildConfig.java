package com.cyrotec.app.sdk.chat.user;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cyrotec.app.sdk.chat.user";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final Long BUILD_TIME = 1614584268868L;
  @Deprecated
  public static final String APPLICATION_ID_LEGACY = "com.cyrotec.app.sdk.chat.user";
}
