/*
 * Holds a parsed server reply with an error code, an error message and a list of Function entries.
 * It has no logic beyond getters and setters, so checking errorcode before reading allfunlist is
 * left to callers.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.map.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.Function;

import java.util.List;

public class MapFunctionResponse extends JsonBean {

    /**
     * errorcode
     */
    private String errorcode;
    /**
     * 错误提示
     */
    private String errortext;

    private List<Function> allfunlist;

    public List<Function> getAllfunlist() {
        return allfunlist;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public String getErrortext() {
        return errortext;
    }

    public void setAllfunlist(List<Function> allfunlist) {
        this.allfunlist = allfunlist;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrortext(String errortext) {
        this.errortext = errortext;
    }
}
