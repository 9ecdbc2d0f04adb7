/*
 * Plain row of four string fields, dwmc, zsqk, bh and gzsm, filled as an element of
 * AdvertisesList.data when AdvertisesBean.getData parses its text; Gson matches JSON keys to these
 * field names, so renaming a field breaks that mapping.
 */
package cn.com.solvovex.mhsc.models.advertises_search.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class AdvertisesData extends JsonBean{
    String dwmc;
    String zsqk;
    String bh;
    String gzsm;

    public String getBh() {
        return bh;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getGzsm() {
        return gzsm;
    }

    public String getZsqk() {
        return zsqk;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setGzsm(String gzsm) {
        this.gzsm = gzsm;
    }

    public void setZsqk(String zsqk) {
        this.zsqk = zsqk;
    }

    @Override
    public String toString() {
        // Prints every field in quotes, so a missing one shows as 'null'.
        return "AdvertisesData{" +
                "dwmc='" + dwmc + '\'' +
                ", zsqk='" + zsqk + '\'' +
                ", bh='" + bh + '\'' +
                ", gzsm='" + gzsm + '\'' +
                '}';
    }
}
