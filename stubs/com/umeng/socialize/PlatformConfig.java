// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize), written for this project from its
// callers. Plain stand-in: part of a sign-in/share service that is not rebuilt.
package com.umeng.socialize;

/**
 * Platform keys. Nothing signs in with them here, so they are not kept.
 */
public class PlatformConfig {

    public static void setWeixin(String id, String secret) {
    }
}
