/*
 * Holds a flat set of text values filled through its setters. Two getters reformat on read:
 * getRg_cbrq runs the date through AppDateUtils.normalizeDate and getRg_grzhze runs the amount
 * through MoneyFormatter.formatMoneyPlain, and both write the result back into the field, so what
 * the bean holds depends on whether those getters have been called.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

public class WorkerInterListBean extends JsonBean {
    /**
     * type, time, interupt, fee, month, min and max are stored and returned as given, with no
     * parsing or formatting.
     */
    String type;
    String time;
    String interupt;
    String fee;
    String month;
    String min;
    String max;

    String currentMonth;

    /**
     * These names match fields of WorkerInterBase, but nothing in this class copies from it; each
     * must be set on its own.
     */
    String rg_cbrylb;
    String ffzt;
    String rm_rydjid;
    String rg_cbrq;
    String rg_grzhze;
    String jbjgmcage;
    String jbjgmczg;
    String jbjgmcmedi;
    String qssj_801;//起始时间
    String zzsj_801;//终止时间

    public String getCurrentMonth() {
        return currentMonth;
    }

    public String getFee() {
        return fee;
    }

    public String getFfzt() {
        return ffzt;
    }

    public String getInterupt() {
        return interupt;
    }

    public String getJbjgmcage() {
        return jbjgmcage;
    }

    public String getJbjgmcmedi() {
        return jbjgmcmedi;
    }

    public String getJbjgmczg() {
        return jbjgmczg;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public String getMonth() {
        return month;
    }

    public String getQssj_801() {
        return qssj_801;
    }

    public String getRg_cbrq() {
        // Overwrites the stored value with the normalized one before returning it, so after the
        // first call toString shows the normalized date and each later call passes that already
        // normalized text back through normalizeDate; setRg_cbrq puts a raw value back.
        rg_cbrq = AppDateUtils.normalizeDate(rg_cbrq);
        return rg_cbrq;
    }

    public String getRg_cbrylb() {
        return rg_cbrylb;
    }

    public String getRg_grzhze() {
        // Same write-back as getRg_cbrq: the formatted amount replaces the raw one, so a second
        // call formats formatMoneyPlain's own output, and toString prints raw or formatted text
        // depending on call order.
        rg_grzhze = MoneyFormatter.formatMoneyPlain(rg_grzhze);
        return rg_grzhze;
    }

    public String getRm_rydjid() {
        return rm_rydjid;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getZzsj_801() {
        return zzsj_801;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFfzt(String ffzt) {
        this.ffzt = ffzt;
    }

    public void setInterupt(String interupt) {
        this.interupt = interupt;
    }

    public void setJbjgmcage(String jbjgmcage) {
        this.jbjgmcage = jbjgmcage;
    }

    public void setJbjgmcmedi(String jbjgmcmedi) {
        this.jbjgmcmedi = jbjgmcmedi;
    }

    public void setJbjgmczg(String jbjgmczg) {
        this.jbjgmczg = jbjgmczg;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setQssj_801(String qssj_801) {
        this.qssj_801 = qssj_801;
    }

    public void setRg_cbrq(String rg_cbrq) {
        this.rg_cbrq = rg_cbrq;
    }

    public void setRg_cbrylb(String rg_cbrylb) {
        this.rg_cbrylb = rg_cbrylb;
    }

    public void setRg_grzhze(String rg_grzhze) {
        this.rg_grzhze = rg_grzhze;
    }

    public void setRm_rydjid(String rm_rydjid) {
        this.rm_rydjid = rm_rydjid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZzsj_801(String zzsj_801) {
        this.zzsj_801 = zzsj_801;
    }

    /**
     * jbjgmcage, jbjgmczg and jbjgmcmedi are not included in this text.
     */
    @Override
    public String toString() {
        return "WorkerInterListBean{" +
                "type='" + type + '\'' +
                ", time='" + time + '\'' +
                ", interupt='" + interupt + '\'' +
                ", fee='" + fee + '\'' +
                ", month='" + month + '\'' +
                ", min='" + min + '\'' +
                ", max='" + max + '\'' +
                ", currentMonth='" + currentMonth + '\'' +
                ", rg_cbrylb='" + rg_cbrylb + '\'' +
                ", ffzt='" + ffzt + '\'' +
                ", rm_rydjid='" + rm_rydjid + '\'' +
                ", rg_cbrq='" + rg_cbrq + '\'' +
                ", rg_grzhze='" + rg_grzhze + '\'' +
                ", qssj_801='" + qssj_801 + '\'' +
                ", zzsj_801='" + zzsj_801 + '\'' +
                '}';
    }
}
