// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: the app calls none of its members.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
}
