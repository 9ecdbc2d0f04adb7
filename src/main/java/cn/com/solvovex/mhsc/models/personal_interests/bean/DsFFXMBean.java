/*
 * Holds one pending-payment record parsed as a JsonBean, together with its list of FFMBean items.
 * The total is not read from the stored zje; getZje recomputes it from the item amounts on every
 * call.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;

/**
 * 待发放项目
 */
public class DsFFXMBean extends JsonBean {
    private String TAG = "Debug_" + DsFFXMBean.class.getSimpleName();
    private String oldezje;
    private String ffny;
    private String zje;
    private String vds;
    private String wkts;
    private ArrayList<FFMBean> ffmBeen;

    public ArrayList<FFMBean> getFfmBeen() {
        return ffmBeen;
    }

    public String getFfny() {
        return ffny;
    }

    public String getOldezje() {
        // The formatted amount always gets the "元" suffix; how a null or bad value is shown
        // depends on MoneyFormatter.formatMoneyOrZero.
        return MoneyFormatter.formatMoneyOrZero(oldezje) + "元";
    }

    public String getVds() {
        return vds;
    }

    public String getWkts() {
        return wkts;
    }

    public String getZje() {
        // Sums btje over all items; a null or empty list gives "0.0元". Items of 12.5 and 7.5 give
        // "20.0元", because the double is concatenated without formatting. The result also
        // overwrites zje.
        double total = 0;

        if(null != ffmBeen && ffmBeen.size() > 0)
        {
            for (int i = 0; i < ffmBeen.size(); i++) {
                total = total + ffmBeen.get(i).getBtje();
            }
        }

        this.zje = total + "元";
        return  this.zje;
    }

    public void setFfmBeen(ArrayList<FFMBean> ffms) {
        this.ffmBeen = ffms;
    }

    public void setFfny(String ffny) {
        this.ffny = ffny;
    }

    public void setOldezje(String oldezje) {
        this.oldezje = oldezje;
    }

    public void setVds(String vds) {
        this.vds = vds;
    }

    public void setWkts(String wkts) {
        this.wkts = wkts;
    }


}
