/*
 * Describes one payment-history row and hides which pair of date fields backs it: under the jiNan,
 * dongYing, liaoCheng and taiAn flavors the start and end dates live in qsny and zzny, otherwise
 * in minny and maxny.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.global.Flavor;

public class PayHisItem extends JsonBean {

    /**
     * minny : 199106
     * maxny : 201309
     * jfjs : 2042.83
     * jfys : 270
     */

    private String minny;
    private String maxny;
    private String jfjs;
    private String jfys;

    private String qsny;
    private String zzny;

    public PayHisItem() {
    }

    public String getBaseValue() {
        return jfjs;
    }

    public String getEndDate() {
        // The flavor check runs on every call, so the getter and setter pick the same pair as long
        // as the flavor match does not change; e.g. on a jiNan build setEndDate("201309") fills
        // zzny and maxny stays null.
        if (Flavor.jiNan.match() || Flavor.dongYing.match() || Flavor.liaoCheng.match() || Flavor.taiAn.match()) {
            return zzny;
        }
        return maxny;
    }

    public String getJfys() {
        return jfys;
    }

    public String getStartDate() {
        if (Flavor.jiNan.match() || Flavor.dongYing.match() || Flavor.liaoCheng.match() || Flavor.taiAn.match()) {
            return qsny;
        }
        return minny;
    }

    public void setBaseValue(String jfjs) {
        this.jfjs = jfjs;
    }

    public void setEndDate(String maxny) {
        if (Flavor.jiNan.match() || Flavor.dongYing.match() || Flavor.liaoCheng.match() || Flavor.taiAn.match()) {
            zzny = maxny;
        } else {
            this.maxny = maxny;
        }
    }

    public void setJfys(String jfys) {
        this.jfys = jfys;
    }

    public void setStartDate(String minny) {
        if (Flavor.jiNan.match() || Flavor.dongYing.match() || Flavor.liaoCheng.match() || Flavor.taiAn.match()) {
            qsny = minny;
        } else {
            this.minny = minny;
        }
    }

    /**
     * Prints only the minny and maxny pair, so on the four listed flavors the dates show as null.
     */
    @Override
    public String toString() {
        return "PayHisItem{" +
                "minny='" + minny + '\'' +
                ", maxny='" + maxny + '\'' +
                ", jfjs='" + jfjs + '\'' +
                ", jfys='" + jfys + '\'' +
                '}';
    }
}
