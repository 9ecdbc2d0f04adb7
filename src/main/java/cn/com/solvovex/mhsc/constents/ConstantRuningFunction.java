/*
 * Process-wide mutable state: city header, name and code arrays, each starting as a single "0000"
 * element, plus lists of named map positions, common functions and function segments. Everything
 * is public and static, so any code may replace or modify it.
 */
package cn.com.solvovex.mhsc.constents;

import android.support.v4.util.Pair;

import cn.com.solvovex.mhsc.base.JsonBean;

import com.baidu.mapapi.model.LatLng;

import java.util.LinkedList;
import java.util.List;

public class ConstantRuningFunction extends JsonBean {
    public static String[]                  cityHeaders       = new String[]{"0000"};
    public static String[]                  cityName          = new String[]{"0000"};
    public static String[]                  cityCode          = new String[]{"0000"};
    public static List<Pair<String, LatLng>> listPostion       = new LinkedList<>();
    public static List<Commonfunction>      commonfunctionList = new LinkedList<>();
    public static List<AllFunction>         allfunctionList    = new LinkedList<>();
}
