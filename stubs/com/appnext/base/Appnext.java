// Stand-in for Appnext's SDK entry: there is no ad service here, so initialising and its
// parameters do nothing.
package com.appnext.base;

import android.content.Context;

public class Appnext {
    public static void init(Context context) {
    }

    public static void setParam(String key, String value) {
    }
}
