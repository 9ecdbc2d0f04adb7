/*
 * Re-exposes the channel's city codes, city positions and function tables under several alias
 * names, each pointing at the array or list inherited from the parent Constant. The aliases hold
 * references, not copies, so writing an element through one alias is visible through every other
 * alias and through the parent field. Reassigning an alias field changes only that field. Every
 * per-city URL array here is empty.
 */
package cn.com.solvovex.mhsc.constents;

import android.support.v4.util.Pair;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 城市与功能的常量。本渠道(滨州)的数据在mhsc_binzhou.constents.Constant中，
 * 这里以公共代码使用的名字给出同一份数组。
 */
public class Constant extends cn.com.solvovex.mhsc_binzhou.constents.Constant {

    /**
     * 可选的城市，每项对应Flavor中的一个城市
     */
    public static String[] CITIES = cityCode;
    public static String[] cities = cityCode;

    /**
     * 城市编号与其中心位置
     */
    public static List<Pair<String, LatLng>> cityLocations = listPostion;

    /**
     * 功能id，与下面的图标、是否需要登录按下标对应
     */
    public static String[] FUNCTION_IDS = functionId;
    /**
     * The id, icon and login-flag arrays are read by the same index, so index i of each describes
     * one function. A lookup stays in bounds only while functionId, functionResource and
     * loginJudge have equal lengths.
     */
    public static String[] functionIds = functionId;
    public static String[] POLICY_FUNCTION_IDS = functionId;

    public static int[] FUNCTION_ICONS = functionResource;
    public static int[] FUNCTION_RESOURCES = functionResource;
    public static int[] functionIcons = functionResource;
    public static int[] POLICY_FUNCTION_ICONS = functionResource;

    public static boolean[] FUNCTION_NEED_LOGIN = loginJudge;
    public static boolean[] FUNCTION_LOGIN = loginJudge;
    public static boolean[] FUNCTION_LOGINS = loginJudge;
    public static boolean[] functionLogins = loginJudge;
    public static boolean[] POLICY_FUNCTION_NEED_LOGIN = loginJudge;

    /**
     * 各城市另外的服务地址，本渠道没有
     */
    public static String[] CITY_3710_URLS = {};
    /**
     * Each of these is a zero-length array, so a loop over a city's URLs runs no times and reading
     * element 0 throws ArrayIndexOutOfBoundsException.
     */
    public static String[] CITY_3716_URLS = {};
    public static String[] CITY_3709_URLS = {};
    public static String[] CITY_3705_URLS = {};
    public static String[] CITY_6105_URLS = {};
    public static String[] CITY_3701_URLS = {};
    public static String[] CITY_3706_URLS = {};
    public static String[] CITY_371721_URLS = {};
    public static String[] CITY_3717_URLS = {};
    public static String[] CITY_1403_URLS = {};
    public static String[] CITY_3305_URLS = {};
    /**
     * The ALT arrays are empty in the same way.
     */
    public static String[] CITY_3710_ALT_URLS = {};
    public static String[] CITY_3716_ALT_URLS = {};
    public static String[] CITY_3709_ALT_URLS = {};
    public static String[] CITY_3705_ALT_URLS = {};
    public static String[] CITY_6105_ALT_URLS = {};
    public static String[] CITY_3701_ALT_URLS = {};
    public static String[] CITY_3706_ALT_URLS = {};
    public static String[] CITY_371721_ALT_URLS = {};
    public static String[] CITY_3717_ALT_URLS = {};
    public static String[] CITY_1403_ALT_URLS = {};
    public static String[] CITY_3305_ALT_URLS = {};
}
