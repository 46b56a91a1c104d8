package com.tencent.stat;

/**
 * Settings of the statistics service, read when events are sent.
 */
public class StatConfig {
    static String appKey = "";
    static String installChannel = "";
    static boolean debugEnable = false;
    static boolean autoExceptionCaught = false;

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setInstallChannel(String channel) {
        installChannel = channel;
    }

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static void setAutoExceptionCaught(boolean enable) {
        autoExceptionCaught = enable;
    }
}
