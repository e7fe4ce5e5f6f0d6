/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.talviren.ssczlib;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
