/*
 * Declares the app's custom permission names as string constants, each prefixed with the app
 * package name.
 */
package com.jalvevex.pilot_education;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.jalvevex.pilot_education.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.jalvevex.pilot_education.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.jalvevex.pilot_education.permission.MIPUSH_RECEIVE";
  }
}
