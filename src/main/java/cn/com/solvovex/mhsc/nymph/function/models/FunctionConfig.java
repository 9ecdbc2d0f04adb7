/*
 * Holds two static arrays read side by side: the id at index i of functionId, the strings "1" to
 * "6", goes with the mipmap icon resource at the same index of functionRes, so both arrays must
 * keep the same length and order.
 */
package cn.com.solvovex.mhsc.nymph.function.models;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;

public class FunctionConfig extends JsonBean{
    private String TAG = "Debug_"+FunctionConfig.class.getSimpleName();

    public static String[] functionId = new String[]{
            "1",
            "2",
            "3",
            "4",
            "5",
            "6"
    };

    // icons in the same order as functionId
    public static int[] functionRes = new int[]{
            R.mipmap.icon_yy,
            R.mipmap.icon_gh,
            R.mipmap.icon_jykcz,
            R.mipmap.icon_ksxx,
            R.mipmap.icon_sfxmgs,
            R.mipmap.icon_yndh,
    };


}
