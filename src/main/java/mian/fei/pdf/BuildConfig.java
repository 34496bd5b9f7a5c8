package mian.fei.pdf;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "mian.fei.pdf";
  public static final String BUILD_TYPE = "release";
  // Field from product flavor: huawei
  public static final String FLAVOR = "huawei";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "1.2";
}
