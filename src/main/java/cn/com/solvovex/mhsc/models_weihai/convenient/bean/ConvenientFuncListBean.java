/*
 * A JSON response bean that carries the fnds list of Function entries, read and written through
 * its plain getter and setter.
 */
package cn.com.solvovex.mhsc.models_weihai.convenient.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.Function;

import java.util.List;

public class ConvenientFuncListBean extends JsonBean {
    private List<Function> fnds;

    public List<Function> getFnds() {
        return fnds;
    }

    public void setFnds(List<Function> fnds) {
        this.fnds = fnds;
    }
}
