package com.norvinex.tc5;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gardetec.exam.bay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baoan";
  public static final int VERSION_CODE = 370;
  public static final String VERSION_NAME = "3.7.0";
  public static final String GlobalAppType = "206";
  public static final String UPDATA = "BaDaYuan/Version1/AndroidUpdate_ErJiJianZaoShi.htm";
  public static final String WX_KEY = "YOUR_WX_APP_ID";
  public static final String WX_SECRET = "YOUR_WX_APP_SECRET";
}
