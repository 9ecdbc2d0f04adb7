/*
 * Plain JSON holder of six string fields with getters and setters. JsonBean.fromJson fills it from
 * a response, and the query screen shows each field in its own text view.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class SiCardInfoBean extends JsonBean {
    /**
     * All six fields stay null until deserialization or a setter fills them, so callers check for
     * null before display.
     */
    private String nam1;
    private String nam2;
    private String nam3;
    private String nam4;
    private String nam5;
    private String nam6;

    public String getNam1() {
        return nam1;
    }

    public String getNam2() {
        return nam2;
    }

    public String getNam3() {
        return nam3;
    }

    public String getNam4() {
        return nam4;
    }

    public String getNam5() {
        return nam5;
    }

    public String getNam6() {
        return nam6;
    }

    public void setNam1(String nam1) {
        this.nam1 = nam1;
    }

    public void setNam2(String nam2) {
        this.nam2 = nam2;
    }

    public void setNam3(String nam3) {
        this.nam3 = nam3;
    }

    public void setNam4(String nam4) {
        this.nam4 = nam4;
    }

    public void setNam5(String nam5) {
        this.nam5 = nam5;
    }

    public void setNam6(String nam6) {
        this.nam6 = nam6;
    }
}
