/*
 * Gathers static helpers that build strings, a single-entry Bundle and DisplayMetrics. Each wraps
 * StringBuilder, string concatenation or a platform call, and none keeps state between calls.
 */
package app.util;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import org.xmlpull.v1.XmlPullParser;

/**
 * Static helpers for building strings and bundles. None of them checks for null:
 * string concatenation writes a null argument as the text "null".
 */
public class AppUtils {
    public static int lengthOffset(String str, int offset) {
        // String.valueOf turns null into "null", so lengthOffset(null, 2) returns 6 instead of
        // throwing.
        return String.valueOf(str).length() + offset;
    }

    public static Bundle bundleOf(String a, String b) {
        Bundle bundle = new Bundle();
        bundle.putString(a, b);
        return bundle;
    }

    public static String concatWithInt(String a, int b) {
        return a + b;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The builder is changed in place, so a reused sb keeps what earlier calls appended.
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String text) {
        // getPositionDescription gives the parser's current position as text, and it comes before
        // the given text.
        sb.append(parser.getPositionDescription());
        sb.append(text);
        return sb.toString();
    }

    public static StringBuilder newStringBuilder(int cap, String a, String b, String c, String d) {
        // cap only sets the starting capacity; with cap 4 and "ab", "cd", "ef", "gh" the builder
        // grows and holds "abcdefgh".
        return new StringBuilder(cap).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newStringBuilderOf(String text) {
        return new StringBuilder().append(text);
    }

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Display.getMetrics fills the passed object rather than returning a new one.
        display.getMetrics(metrics);
        return metrics;
    }

    public static String buildStringInt(int cap, String text, int num) {
        return new StringBuilder(cap).append(text).append(num).toString();
    }

    public static String buildStringMixed(int cap, String a, int b, String c, int d) {
        return new StringBuilder(cap).append(a).append(b).append(c).append(d).toString();
    }

    public static String buildStringTwo(int cap, String a, String b) {
        return new StringBuilder(cap).append(a).append(b).toString();
    }

    public static String buildStringThree(int cap, String a, String b, String c) {
        return new StringBuilder(cap).append(a).append(b).append(c).toString();
    }

}
