/*
 * Holds one static, mutable map from string keys to integers, shared process-wide.
 */
package cn.com.solvovex.mhsc.constents;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.HashMap;
import java.util.Map;

public class ArticleResource extends JsonBean {

    public static Map<String, Integer> zcfg_3701 = new HashMap<String, Integer>();

}
