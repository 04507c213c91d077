/*
 * Loads the native library hello-jni and exposes nine ad unit ids, each read once from a native
 * method while the class initializes. Static initializers run in source order, so the library load
 * in the static block above the fields happens before any native call.
 */
package com.briledor.naturephotoframeeditor.AdsApps;

public class adsimp {

    static {
        System.loadLibrary("hello-jni");
    }

    /**
     * Every field below is fixed at class load; if the library or one of these native methods
     * can't be resolved, class initialization fails with an UnsatisfiedLinkError.
     */
    public static final String splashInterstitialId = SplashActvityInterstitial();
    public static final String moreInterstitialId = MoreActivityInterstitial();
    public static final String thanksNativeId = ThanksActivityNAtive();
    public static final String myCreationBannerId = MyCreationActivityAdaptiveBanner();
    public static final String subFrameBannerId = SubFrameActivityAdaptiveBanner();
    public static final String imageBannerId = ImageActivityAdaptiveBanner();
    public static final String imageRectangleBannerId = ImageActivityRectangleBanner();
    public static final String imageNativeId = ImageActivityNAtive();
    public static final String socialBannerId = SocialActivityAdaptiveBanner();

    public static native String MoreActivityInterstitial();
    public static native String SplashActvityInterstitial();
    public static native String ThanksActivityNAtive();
    public static native String MyCreationActivityAdaptiveBanner();
    public static native String SubFrameActivityAdaptiveBanner();
    public static native String ImageActivityAdaptiveBanner();
    public static native String ImageActivityRectangleBanner();
    public static native String ImageActivityNAtive();
    public static native String SocialActivityAdaptiveBanner();
}
