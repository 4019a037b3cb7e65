package com.telletra.PhotoFramesCollageMaker;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telletra.PhotoFramesCollageMaker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final boolean DEV_MODE = false;
  /**
   * The "SERVER_ENDPOINT" system property, when set, points the app at another server.
   */
  public static final String SERVER_ENDPOINT = System.getProperty("SERVER_ENDPOINT", "http://203.0.113.10/");
}
