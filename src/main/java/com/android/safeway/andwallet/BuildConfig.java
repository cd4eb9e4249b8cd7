/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.android.safeway.andwallet;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.android.safeway.andwallet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vons";
}
