/*
 * Stand-in for the native library "hello-jni" that AdsApps/adsimp.java loads. The real library
 * hides the ad unit ids; this one holds none, so every id it returns is an empty string.
 */
#include <jni.h>

#define AD_ID(name) \
    JNIEXPORT jstring JNICALL Java_com_briledor_naturephotoframeeditor_AdsApps_adsimp_##name( \
            JNIEnv *env, jclass clazz) { \
        return (*env)->NewStringUTF(env, ""); \
    }

AD_ID(MoreActivityInterstitial)
AD_ID(SplashActvityInterstitial)
AD_ID(ThanksActivityNAtive)
AD_ID(MyCreationActivityAdaptiveBanner)
AD_ID(SubFrameActivityAdaptiveBanner)
AD_ID(ImageActivityAdaptiveBanner)
AD_ID(ImageActivityRectangleBanner)
AD_ID(ImageActivityNAtive)
AD_ID(SocialActivityAdaptiveBanner)
