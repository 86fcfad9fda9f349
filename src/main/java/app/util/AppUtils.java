package app.util;

import a.k.a.e_2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.recyclerview.widget.RecyclerView;

import c.c.b.a.c.q.d_2;
import c.c.b.a.f.a.c01;
import c.c.b.a.f.a.oh1;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * Static helpers for building strings, bundles and map entries. None of them checks for null:
 * string concatenation writes a null argument as the text "null".
 */
public class AppUtils {
    /**
     * String.valueOf turns a null str into "null", so lengthOffset(null, 2) returns 4 + 2 = 6.
     */
    public static int lengthOffset(String str, int offset) {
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

    public static String concatWithObject(String a, e_2 value, String c) {
        return a + value + c;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends onto the caller's builder, so the result also holds whatever sb contained before the
     * call.
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String text) {
        sb.append(parser.getPositionDescription());
        sb.append(text);
        return sb.toString();
    }

    /**
     * cap only sets the starting capacity. The builder still grows if the four strings are longer.
     */
    public static StringBuilder newStringBuilder(int cap, String a, String b, String c, String d) {
        return new StringBuilder(cap).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newStringBuilderOf(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Only k2 and v2 go into the map. k1 and v1 are first passed to d_2.z0 with m1 and m2. A
     * repeated k2 replaces the value but keeps its original insertion position.
     */
    public static void putEntries(c01 k1, String m1, oh1 v1, String m2, LinkedHashMap map, c01 k2, oh1 v2) {
        d_2.z0(k1, m1);
        d_2.z0(v1, m2);
        map.put(k2, v2);
    }

    public static void putEntry(String k1, String m1, oh1 v1, String m2, LinkedHashMap map, String k2, oh1 v2) {
        d_2.z0(k1, m1);
        d_2.z0(v1, m2);
        map.put(k2, v2);
    }

    /**
     * The returned exception has no message or cause. Those are given only to d_2.K1.
     */
    public static RemoteException remoteError(String message, Throwable cause) {
        d_2.K1(message, cause);
        return new RemoteException();
    }

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }

    public static c.c.b.a.d.a_2 readInterface(Parcel parcel) {
        c.c.b.a.d.a_2 result = c.c.b.a.d.a_2.a_3.C1(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not read from it after this call.
        parcel.recycle();
        return result;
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

    public static String appendViewText(RecyclerView view, StringBuilder sb) {
        sb.append(view.z());
        return sb.toString();
    }
}
