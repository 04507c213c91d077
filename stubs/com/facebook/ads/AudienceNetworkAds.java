package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network ad SDK: there is no ad service here, so initialising does
 * nothing.
 */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
