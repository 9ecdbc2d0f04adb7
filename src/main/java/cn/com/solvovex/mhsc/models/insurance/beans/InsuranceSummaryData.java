/*
 * Holds one summary record as a flat set of String fields plus a list of XZBean entries, with
 * accessors that store and return values unchanged. An instance is either built empty through the
 * public constructor and filled by the setters, or rebuilt from an Android Parcel through CREATOR,
 * which calls the protected Parcel constructor. writeToParcel writes 44 of the string fields in
 * one fixed order, and the Parcel constructor reads them back in exactly that order. Those two
 * methods therefore share a positional contract that must be kept in step. toString prints a
 * selection of the fields as text.
 */
package cn.com.solvovex.mhsc.models.insurance.beans;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * Use Parcelable for parceling data items
 */
public class InsuranceSummaryData extends JsonBean implements Parcelable{

    /**
     * Every field here and in the second block below is a String except xzds, and each is stored
     * exactly as received, with no parsing, trimming or format check; a field that is never
     * assigned stays null.
     */
    private String n_jfys;
    private String agedaccsum;
    private String n_maxny;
    private String a_zdqk;
    private String rg_grzhze;
    private String n_minny;
    private String a_maxny;
    private String xm;
    private String a_minny;
    private String a_jfys;
    private String rm_zhjfnd;
    private String mediaccsum;
    private String rm_rydjid;
    private String rg_dyffztmc;
    private String txrybz;
    private String rg_cbrylb;
    private String rm_cbrylbmc;
    private String dwmc;
    private String sfzhmtm;
    private String ffbz;
    private String sfzhm;
    private String rg_cbrq;
    private String zt;
    private String rg_ljjfns;
    private String rg_cbrylbmc;
    private String jbjgmc;
    private String dyxsksny;
    private String dyffzt;
    private String rm_jfrylbmc;
    private String rm_cbztmc;
    /**
     * Holds the list reference as given: setXzds stores it without copying and getXzds hands back
     * the same object, so changes made through either side are seen by the other.
     */
    private List<XZBean> xzds;

    /**
     * Each getter returns its field as stored, so it yields null for any field that was never set;
     * no getter falls back to a default or converts the text.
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

    public String getCbrq() {
        return cbrq;
    }

    public String getCsrq() {
        return csrq;
    }

    public String getDwmc() {
        return dwmc;
    }

    public String getDyffzt() {
        return dyffzt;
    }

    public String getDyxsksny() {
        return dyxsksny;
    }

    public String getFfbz() {
        return ffbz;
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

    public String getJbjgmc() {
        return jbjgmc;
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

    public String getMedi303_jfys() {
        return medi303_jfys;
    }

    public String getMedi303_maxny() {
        return medi303_maxny;
    }

    public String getMedi303_minny() {
        return medi303_minny;
    }

    public String getMedi303_zdqk() {
        return medi303_zdqk;
    }

    public String getMediaccsum() {
        return mediaccsum;
    }

    public String getN_jfys() {
        return n_jfys;
    }

    public String getN_maxny() {
        return n_maxny;
    }

    public String getN_minny() {
        return n_minny;
    }

    public String getNj_cbrq() {
        return nj_cbrq;
    }

    public String getNj_cbztmc() {
        return nj_cbztmc;
    }

    public String getNj_jfrylbmc() {
        return nj_jfrylbmc;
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

    public String getRm_cbztmc() {
        return rm_cbztmc;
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

    public String getSfzhmtm() {
        return sfzhmtm;
    }

    public String getTblb() {
        return tblb;
    }

    public String getTblbmc() {
        return tblbmc;
    }

    public String getTxrybz() {
        return txrybz;
    }

    public String getXbmc() {
        return xbmc;
    }

    public String getXm() {
        return xm;
    }

    public String getXzbz() {
        return xzbz;
    }

    public String getXzbzmc() {
        return xzbzmc;
    }

    /**
     * Returns the stored list itself, not a copy, or null if none has been assigned.
     */
    public List<XZBean> getXzds() {
        return xzds;
    }

    public String getZt() {
        return zt;
    }

    /**
     * Each setter overwrites its field with the argument as given, including null or an empty
     * string, with no validation, so the previous value is simply replaced.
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

    public void setCbrq(String cbrq) {
        this.cbrq = cbrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public void setDyffzt(String dyffzt) {
        this.dyffzt = dyffzt;
    }

    public void setDyxsksny(String dyxsksny) {
        this.dyxsksny = dyxsksny;
    }

    public void setFfbz(String ffbz) {
        this.ffbz = ffbz;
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

    public void setJbjgmc(String jbjgmc) {
        this.jbjgmc = jbjgmc;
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

    public void setN_jfys(String n_jfys) {
        this.n_jfys = n_jfys;
    }

    public void setN_maxny(String n_maxny) {
        this.n_maxny = n_maxny;
    }

    public void setN_minny(String n_minny) {
        this.n_minny = n_minny;
    }

    public void setNj_cbrq(String nj_cbrq) {
        this.nj_cbrq = nj_cbrq;
    }

    public void setNj_cbztmc(String nj_cbztmc) {
        this.nj_cbztmc = nj_cbztmc;
    }

    public void setNj_jfrylbmc(String nj_jfrylbmc) {
        this.nj_jfrylbmc = nj_jfrylbmc;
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

    public void setRm_cbztmc(String rm_cbztmc) {
        this.rm_cbztmc = rm_cbztmc;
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

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setSfzhmtm(String sfzhmtm) {
        this.sfzhmtm = sfzhmtm;
    }

    public void setTblb(String tblb) {
        this.tblb = tblb;
    }

    public void setTblbmc(String tblbmc) {
        this.tblbmc = tblbmc;
    }

    public void setTxrybz(String txrybz) {
        this.txrybz = txrybz;
    }

    public void setXbmc(String xbmc) {
        this.xbmc = xbmc;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXzbz(String xzbz) {
        this.xzbz = xzbz;
    }

    public void setXzbzmc(String xzbzmc) {
        this.xzbzmc = xzbzmc;
    }

    /**
     * Keeps the caller's list object, so later additions or removals on that list show up through
     * getXzds.
     */
    public void setXzds(List<XZBean> xzds) {
        this.xzds = xzds;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    /**
     * Builds the text by string concatenation, so a null field prints as the four letters null. It
     * lists a selection of fields in its own order, which differs from the Parcel order; for
     * example, xzbzmc comes before xzbz here, so this output is not a format that can be read
     * back.
     */
    @Override
    public String toString() {
        return "InsuranceSummaryData{" +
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
                ", rg_grzhze='" + rg_grzhze + '\'' +
                ", cbrq='" + cbrq + '\'' +
                ", xzbzmc='" + xzbzmc + '\'' +
                ", xzbz='" + xzbz + '\'' +
                '}';
    }

    /**
     * Second block of fields. Its position after the methods has no effect, since Java fields
     * without initializers all start as null before any constructor body runs.
     */
    private String m_jfys;
    private String m_zdqk;
    private String tblb;
    private String tblbmc;
    private String l_maxny;
    private String b_jfys;
    private String h_zdqk;
    private String m_minny;
    private String b_minny;
    private String l_minny;
    private String m_maxny;
    private String h_minny;
    private String l_jfys;
    private String b_zdqk;
    private String h_maxny;
    private String b_maxny;
    private String l_zdqk;
    private String h_jfys;
    private String medi303_jfys;
    private String medi303_zdqk;
    private String xbmc;
    private String csrq;
    private String cbrq;
    private String xzbzmc;
    private String xzbz;
    private String nj_cbrq;
    private String nj_cbztmc;
    private String nj_jfrylbmc;
    private String medi303_minny;
    private String medi303_maxny;

    /**
     * Declared because adding the Parcel constructor removes Java's implicit no-argument
     * constructor; this one leaves every field null, so the object can then be filled through the
     * setters.
     */
    public InsuranceSummaryData(){

    }

    /**
     * Reads values strictly by position, since each readString takes the next string from the
     * Parcel, so the order here must match writeToParcel call for call. For example, if
     * writeToParcel wrote xzbzmc before xzbz while this kept xzbz first, each of the two fields
     * would receive the other's value and no error would be raised.
     */
    protected InsuranceSummaryData(Parcel in) {
        m_jfys = in.readString();
        m_zdqk = in.readString();
        tblb = in.readString();
        tblbmc = in.readString();
        xm = in.readString();
        mediaccsum = in.readString();
        l_maxny = in.readString();
        b_jfys = in.readString();
        h_zdqk = in.readString();
        a_jfys = in.readString();
        m_minny = in.readString();
        a_maxny = in.readString();
        agedaccsum = in.readString();
        b_minny = in.readString();
        l_minny = in.readString();
        m_maxny = in.readString();
        h_minny = in.readString();
        l_jfys = in.readString();
        a_minny = in.readString();
        b_zdqk = in.readString();
        h_maxny = in.readString();
        b_maxny = in.readString();
        a_zdqk = in.readString();
        l_zdqk = in.readString();
        h_jfys = in.readString();
        // xbmc is position 26 of 44 in both this list and writeToParcel; counting from the top of
        // each list is a quick way to confirm that the two still line up.
        xbmc = in.readString();
        csrq = in.readString();
        rg_cbrq = in.readString();
        rg_ljjfns = in.readString();
        rg_cbrylbmc = in.readString();
        rg_dyffztmc = in.readString();
        rg_cbrylb = in.readString();
        rm_jfrylbmc = in.readString();
        rm_zhjfnd = in.readString();
        rm_rydjid = in.readString();
        rm_cbrylbmc = in.readString();
        sfzhm = in.readString();
        rg_grzhze = in.readString();
        cbrq = in.readString();
        // xzbz is read before xzbzmc because writeToParcel writes them in that order, even though
        // toString prints them the other way round.
        xzbz = in.readString();
        xzbzmc = in.readString();
        nj_cbrq = in.readString();
        nj_cbztmc = in.readString();
        // Last of the 44 reads. A new parcelled field needs a matching write at the same position
        // in writeToParcel, and appending it to the end of both lists keeps every earlier position
        // aligned.
        nj_jfrylbmc = in.readString();
    }

    /**
     * Writes the 44 strings that the Parcel constructor reads, in the same order, and does not
     * consult flags. Parcel.writeString accepts null, and the matching readString returns it as
     * null, so unset fields survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(m_jfys);
        dest.writeString(m_zdqk);
        dest.writeString(tblb);
        dest.writeString(tblbmc);
        dest.writeString(xm);
        dest.writeString(mediaccsum);
        dest.writeString(l_maxny);
        dest.writeString(b_jfys);
        dest.writeString(h_zdqk);
        dest.writeString(a_jfys);
        dest.writeString(m_minny);
        dest.writeString(a_maxny);
        dest.writeString(agedaccsum);
        dest.writeString(b_minny);
        dest.writeString(l_minny);
        dest.writeString(m_maxny);
        dest.writeString(h_minny);
        dest.writeString(l_jfys);
        dest.writeString(a_minny);
        dest.writeString(b_zdqk);
        dest.writeString(h_maxny);
        dest.writeString(b_maxny);
        dest.writeString(a_zdqk);
        dest.writeString(l_zdqk);
        dest.writeString(h_jfys);
        dest.writeString(xbmc);
        dest.writeString(csrq);
        dest.writeString(rg_cbrq);
        dest.writeString(rg_ljjfns);
        dest.writeString(rg_cbrylbmc);
        dest.writeString(rg_dyffztmc);
        dest.writeString(rg_cbrylb);
        dest.writeString(rm_jfrylbmc);
        dest.writeString(rm_zhjfnd);
        dest.writeString(rm_rydjid);
        dest.writeString(rm_cbrylbmc);
        dest.writeString(sfzhm);
        dest.writeString(rg_grzhze);
        dest.writeString(cbrq);
        dest.writeString(xzbz);
        dest.writeString(xzbzmc);
        dest.writeString(nj_cbrq);
        dest.writeString(nj_cbztmc);
        // This final write pairs with the final read of nj_jfrylbmc; nothing follows, so the
        // reader stops after exactly 44 strings.
        dest.writeString(nj_jfrylbmc);
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that would require
     * the CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances when
     * unparceling, so its name and modifiers must stay as they are.
     */
    public static final Creator<InsuranceSummaryData> CREATOR = new Creator<InsuranceSummaryData>() {
        @Override
        public InsuranceSummaryData createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the 44 strings in the order they
            // were written.
            return new InsuranceSummaryData(in);
        }

        @Override
        public InsuranceSummaryData[] newArray(int size) {
            // Allocates an array of the requested size whose slots are all null; for size 0 it
            // returns an empty array.
            return new InsuranceSummaryData[size];
        }
    };
}
