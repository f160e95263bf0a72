package com.alvivan.kan;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.alvivan.kan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.1.1";
  public static final String COVER_LINK = "http://cloud.app.example:8080/v1/load_image/cover/";
  public static final int DB_VERSION = 3;
  public static final String DB_NAME = "NdmDB_PRO";
  public static final String HOST = "http://cloud.app.example:8080/v1/";
  public static final String IMG_LINK = "http://cloud.app.example:8080/v1/load_image/photo/";
  public static final String PROFILE_LINK = "http://cloud.app.example:8080/v1/load_image/profile/";
}
