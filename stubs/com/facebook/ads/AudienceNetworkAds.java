// Stand-in for Facebook Audience Network's AudienceNetworkAds: there is no ad service here, so
// initialising does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
