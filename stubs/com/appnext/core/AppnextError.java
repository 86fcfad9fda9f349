// Stand-in for Appnext's AppnextError.
package com.appnext.core;

public class AppnextError {
}
