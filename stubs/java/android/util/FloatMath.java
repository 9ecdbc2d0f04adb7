// Stand-in for android.util.FloatMath, which Android removed in API 23 (android-all 15 lacks it):
// the served apklib sources of viewpagerindicator (LinePageIndicator) and pulltorefresh
// (PullToRefreshWebView) still call it.
package android.util;

public final class FloatMath {
    private FloatMath() {
    }

    public static float floor(float value) {
        return (float) Math.floor(value);
    }

    public static float ceil(float value) {
        return (float) Math.ceil(value);
    }
}
