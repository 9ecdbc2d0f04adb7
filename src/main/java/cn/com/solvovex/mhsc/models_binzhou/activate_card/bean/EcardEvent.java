/*
 * Pair of Strings, dzsbkbz and dzsbktsxx, set only through the constructor and readable
 * afterwards, since this class declares no setters; null is stored as given.
 */
package cn.com.solvovex.mhsc.models_binzhou.activate_card.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class EcardEvent extends JsonBean {
    private String dzsbkbz;
    private String dzsbktsxx;

    public EcardEvent(String dzsbkbz, String dzsbktsxx) {
        this.dzsbkbz = dzsbkbz;
        this.dzsbktsxx = dzsbktsxx;
    }

    public String getDzsbkbz() {
        return dzsbkbz;
    }

    public String getDzsbktsxx() {
        return dzsbktsxx;
    }
}
