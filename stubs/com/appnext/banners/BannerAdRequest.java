// Stand-in for Appnext's BannerAdRequest: there is no ad server here to send it to.
package com.appnext.banners;

public class BannerAdRequest {
}
