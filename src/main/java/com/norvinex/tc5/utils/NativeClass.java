/*
 * Loads the native library "bobo" when the class is first used. It exposes static native methods
 * that each take an Object as their first argument, plus index constants for get.
 */
package com.norvinex.tc5.utils;

public class NativeClass {
    /**
     * 加载native层so库
     */
    static {
        System.loadLibrary("bobo");
    }

    /**
     * 按索引获取native层保存的值
     */
    public static native String get(Object view, int index);
    /**
     * 获取签名
     */
    public static native String getSign(Object view);

    /**
     * 验证sign合法
     */
    public static native boolean isLegalAccess(Object view);
    /**
     * 获取签名hashcode
     */
    public static native int getSignHashcode(Object view);
    /**
     * 获取PackageName
     */
    public static native String getPackageName(Object view);
    /**
     * md5加密
     */
    public static native String md5(Object view, String v);
    /**
     * aes加密
     */
    public static native String aesEncrypt(Object view, String v);
    /**
     * aes解密
     */
    public static native String aesDecrypt(Object view, String v);
    /**
     * Index values passed to get. RecognizeTencentUtils reads indices 5, 6 and 7 from here before
     * building its storage client.
     */
    public static final int WEB_BASE=1;
    public static final int WEB_BASE_TEST=3;
    public static final int WEB_BASE_TEST2=4;
    public static final int TOKEN=2;
    public static final int TENCENT_SECRET_APPID=5;
    public static final int TENCENT_SECRET_ID=6;
    public static final int TENCENT_SECRET_KEY=7;
}
