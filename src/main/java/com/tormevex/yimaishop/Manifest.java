/*
 * Holds the app's custom permission name strings, each prefixed with the application id.
 */
package com.tormevex.yimaishop;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.tormevex.yimaishop.permission.C2D_MESSAGE";

    public static final String JPUSH_MESSAGE="com.tormevex.yimaishop.permission.JPUSH_MESSAGE";
  }
}
