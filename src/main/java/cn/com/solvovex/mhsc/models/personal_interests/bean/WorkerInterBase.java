/*
 * Holds one worker's record that WorkerInterestBean.getData builds with Gson from the object under
 * the data key of WorkerInterData, mapping each JSON key to the field of the same name. Every
 * field is a String, so numbers and dates arrive as text and nothing in this class parses, checks
 * or formats them. The getters and setters only copy values; a fresh instance is built on each
 * getData call, so edits to one are not kept.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * Unlike PersionInterestBase this class does not itself implement Serializable, so whether
 * instances can be serialized depends only on JsonBean.
 */
public class WorkerInterBase extends JsonBean {
    /**
     * The a_, b_, h_, l_ and m_ fields form five parallel groups, each with the same four suffixes
     * zdqk, jfys, minny and maxny, declared in mixed order; a key added to the JSON for any group
     * maps only once a field with that exact name exists here.
     */
    String h_zdqk;
    String a_maxny;
    String a_jfys;
    String b_zdqk;
    String m_jfys;
    String m_zdqk;
    String tblb;
    String tblbmc;
    String xm;
    /**
     * mediaccsum and agedaccsum are held as text, so a caller that sums or compares them must
     * parse them first, and an absent key leaves them null rather than zero.
     */
    String mediaccsum;
    String l_maxny;
    String b_jfys;
    String h_jfys;
    String a_minny;
    String a_zdqk;
    String agedaccsum;
    String b_minny;
    String l_minny;
    String m_maxny;
    String h_minny;
    String l_jfys;
    String b_maxny;
    String h_maxny;
    String l_zdqk;
    /**
     * The three suffixed jbjgmc names and the plain jbjgmc declared further down are four separate
     * keys.
     */
    String jbjgmcmedi;
    String jbjgmcage;
    String jbjgmczg;
    String m_minny;
    String xbmc;
    String jbjgmc;
    String csrq;
    String dwmc;
    /**
     * Gson matches rg_ and rm_ names with the prefix and underscore included, so rm_rydjid and a
     * plain rydjid key, as in PersionInterestBase, are different fields.
     */
    String rg_cbrq;
    String rg_ljjfns;
    String rg_cbrylbmc;
    String rg_dyffztmc;
    String rg_cbrylb;
    String rm_jfrylbmc;
    String rm_zhjfnd;
    String rm_rydjid;
    String rm_cbrylbmc;
    String sfzhm;

    /**
     * Each getter returns the stored reference unchanged, null included, and Gson never calls it,
     * so logic placed here would affect readers of the bean but not parsing.
     */
    public String getA_jfys() {
        return a_jfys;
    }

    public String getA_maxny() {
        return a_maxny;
    }

    public String getA_minny() {
        return a_minny;
    }

    public String getA_zdqk() {
        return a_zdqk;
    }

    public String getAgedaccsum() {
        return agedaccsum;
    }

    public String getB_jfys() {
        return b_jfys;
    }

    public String getB_maxny() {
        return b_maxny;
    }

    public String getB_minny() {
        return b_minny;
    }

    public String getB_zdqk() {
        return b_zdqk;
    }

    public String getCsrq() {
        return csrq;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getH_jfys() {
        return h_jfys;
    }

    public String getH_maxny() {
        return h_maxny;
    }

    public String getH_minny() {
        return h_minny;
    }

    public String getH_zdqk() {
        return h_zdqk;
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

    public String getL_jfys() {
        return l_jfys;
    }

    public String getL_maxny() {
        return l_maxny;
    }

    public String getL_minny() {
        return l_minny;
    }

    public String getL_zdqk() {
        return l_zdqk;
    }

    public String getM_jfys() {
        return m_jfys;
    }

    public String getM_maxny() {
        return m_maxny;
    }

    public String getM_minny() {
        return m_minny;
    }

    public String getM_zdqk() {
        return m_zdqk;
    }

    public String getMediaccsum() {
        return mediaccsum;
    }

    public String getRg_cbrq() {
        return rg_cbrq;
    }

    public String getRg_cbrylb() {
        return rg_cbrylb;
    }

    public String getRg_cbrylbmc() {
        return rg_cbrylbmc;
    }

    public String getRg_dyffztmc() {
        return rg_dyffztmc;
    }

    public String getRg_grzhze() {
        return rg_grzhze;
    }

    public String getRg_ljjfns() {
        return rg_ljjfns;
    }

    public String getRm_cbrylbmc() {
        return rm_cbrylbmc;
    }

    public String getRm_jfrylbmc() {
        return rm_jfrylbmc;
    }

    public String getRm_rydjid() {
        return rm_rydjid;
    }

    public String getRm_zhjfnd() {
        return rm_zhjfnd;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    /**
     * Setters store the reference as given with no checks, so null or empty text passes straight
     * through to the getters.
     */
    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public String getTblb() {
        return tblb;
    }

    public String getTblbmc() {
        return tblbmc;
    }

    public String getXbmc() {
        return xbmc;
    }

    public String getXm() {
        return xm;
    }

    /**
     * Gson fills fields directly without calling setters, so a check added to a setter runs only
     * for callers that set values by hand, not during parsing.
     */
    public void setA_jfys(String a_jfys) {
        this.a_jfys = a_jfys;
    }

    public void setA_maxny(String a_maxny) {
        this.a_maxny = a_maxny;
    }

    public void setA_minny(String a_minny) {
        this.a_minny = a_minny;
    }

    public void setA_zdqk(String a_zdqk) {
        this.a_zdqk = a_zdqk;
    }

    public void setAgedaccsum(String agedaccsum) {
        this.agedaccsum = agedaccsum;
    }

    public void setB_jfys(String b_jfys) {
        this.b_jfys = b_jfys;
    }

    public void setB_maxny(String b_maxny) {
        this.b_maxny = b_maxny;
    }

    public void setB_minny(String b_minny) {
        this.b_minny = b_minny;
    }

    public void setB_zdqk(String b_zdqk) {
        this.b_zdqk = b_zdqk;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setH_jfys(String h_jfys) {
        this.h_jfys = h_jfys;
    }

    public void setH_maxny(String h_maxny) {
        this.h_maxny = h_maxny;
    }

    public void setH_minny(String h_minny) {
        this.h_minny = h_minny;
    }

    public void setH_zdqk(String h_zdqk) {
        this.h_zdqk = h_zdqk;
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

    public void setL_jfys(String l_jfys) {
        this.l_jfys = l_jfys;
    }

    public void setL_maxny(String l_maxny) {
        this.l_maxny = l_maxny;
    }

    public void setL_minny(String l_minny) {
        this.l_minny = l_minny;
    }

    public void setL_zdqk(String l_zdqk) {
        this.l_zdqk = l_zdqk;
    }

    public void setM_jfys(String m_jfys) {
        this.m_jfys = m_jfys;
    }

    public void setM_maxny(String m_maxny) {
        this.m_maxny = m_maxny;
    }

    public void setM_minny(String m_minny) {
        this.m_minny = m_minny;
    }

    public void setM_zdqk(String m_zdqk) {
        this.m_zdqk = m_zdqk;
    }

    public void setMediaccsum(String mediaccsum) {
        this.mediaccsum = mediaccsum;
    }

    public void setRg_cbrq(String rg_cbrq) {
        this.rg_cbrq = rg_cbrq;
    }

    public void setRg_cbrylb(String rg_cbrylb) {
        this.rg_cbrylb = rg_cbrylb;
    }

    public void setRg_cbrylbmc(String rg_cbrylbmc) {
        this.rg_cbrylbmc = rg_cbrylbmc;
    }

    public void setRg_dyffztmc(String rg_dyffztmc) {
        this.rg_dyffztmc = rg_dyffztmc;
    }

    public void setRg_grzhze(String rg_grzhze) {
        this.rg_grzhze = rg_grzhze;
    }

    public void setRg_ljjfns(String rg_ljjfns) {
        this.rg_ljjfns = rg_ljjfns;
    }

    public void setRm_cbrylbmc(String rm_cbrylbmc) {
        this.rm_cbrylbmc = rm_cbrylbmc;
    }

    public void setRm_jfrylbmc(String rm_jfrylbmc) {
        this.rm_jfrylbmc = rm_jfrylbmc;
    }

    public void setRm_rydjid(String rm_rydjid) {
        this.rm_rydjid = rm_rydjid;
    }

    public void setRm_zhjfnd(String rm_zhjfnd) {
        this.rm_zhjfnd = rm_zhjfnd;
    }

    public void setTblb(String tblb) {
        this.tblb = tblb;
    }

    public void setTblbmc(String tblbmc) {
        this.tblbmc = tblbmc;
    }

    public void setXbmc(String xbmc) {
        this.xbmc = xbmc;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    /**
     * Declared apart from the other rg_ fields, but Gson reflects over all fields of the class
     * wherever they appear, so this key maps the same way as the rest.
     */
    String rg_grzhze;

    /**
     * A response carrying only one of jbjgmc, jbjgmcage, jbjgmcmedi or jbjgmczg leaves the other
     * three null, since each is filled only from its own key.
     */
    public String getJbjgmc() {
        return jbjgmc;
    }

    public void setJbjgmc(String jbjgmc) {
        this.jbjgmc = jbjgmc;
    }


    /**
     * Prints most fields in an order unrelated to their declaration; dwmc, jbjgmc, jbjgmcage,
     * jbjgmcmedi, jbjgmczg and rg_grzhze are not included, so their values never show up in this
     * text even when set.
     */
    @Override
    public String toString() {
        return "WorkerInterBase{" +
                "m_jfys='" + m_jfys + '\'' +
                ", m_zdqk='" + m_zdqk + '\'' +
                ", tblb='" + tblb + '\'' +
                ", tblbmc='" + tblbmc + '\'' +
                ", xm='" + xm + '\'' +
                ", mediaccsum='" + mediaccsum + '\'' +
                ", l_maxny='" + l_maxny + '\'' +
                ", b_jfys='" + b_jfys + '\'' +
                ", h_zdqk='" + h_zdqk + '\'' +
                ", a_jfys='" + a_jfys + '\'' +
                ", m_minny='" + m_minny + '\'' +
                ", a_maxny='" + a_maxny + '\'' +
                ", agedaccsum='" + agedaccsum + '\'' +
                ", b_minny='" + b_minny + '\'' +
                ", l_minny='" + l_minny + '\'' +
                ", m_maxny='" + m_maxny + '\'' +
                ", h_minny='" + h_minny + '\'' +
                ", l_jfys='" + l_jfys + '\'' +
                ", a_minny='" + a_minny + '\'' +
                ", b_zdqk='" + b_zdqk + '\'' +
                ", h_maxny='" + h_maxny + '\'' +
                ", b_maxny='" + b_maxny + '\'' +
                ", a_zdqk='" + a_zdqk + '\'' +
                ", l_zdqk='" + l_zdqk + '\'' +
                ", h_jfys='" + h_jfys + '\'' +
                ", xbmc='" + xbmc + '\'' +
                ", csrq='" + csrq + '\'' +
                ", rg_cbrq='" + rg_cbrq + '\'' +
                ", rg_ljjfns='" + rg_ljjfns + '\'' +
                ", rg_cbrylbmc='" + rg_cbrylbmc + '\'' +
                ", rg_dyffztmc='" + rg_dyffztmc + '\'' +
                ", rg_cbrylb='" + rg_cbrylb + '\'' +
                ", rm_jfrylbmc='" + rm_jfrylbmc + '\'' +
                ", rm_zhjfnd='" + rm_zhjfnd + '\'' +
                ", rm_rydjid='" + rm_rydjid + '\'' +
                ", rm_cbrylbmc='" + rm_cbrylbmc + '\'' +
                ", sfzhm='" + sfzhm + '\'' +
                '}';
    }
}
