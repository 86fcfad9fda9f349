// Stand-in for Appnext's BannerSize.
package com.appnext.banners;

public enum BannerSize {
    BANNER
}
