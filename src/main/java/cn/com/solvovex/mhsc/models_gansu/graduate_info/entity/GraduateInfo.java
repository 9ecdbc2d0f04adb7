/*
 * Holds a flat record of string fields as a JsonBean that can also cross Android component
 * boundaries as a Parcelable. Fields are reached only through plain getters and setters, which
 * neither check nor convert values. writeToParcel flattens every field into a Parcel in a fixed
 * sequence. The protected Parcel constructor, reached through CREATOR, rebuilds an instance by
 * reading the fields back in that same sequence. That shared sequence is the only contract between
 * the two paths, so both must change together whenever a field is added, removed or moved.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.entity;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * Every field is a String, so each one parcels with writeString and readString, and a null value
 * survives the round trip as null rather than becoming an empty string.
 */
public class GraduateInfo extends JsonBean implements Parcelable {
    /**
     * No field has an initializer: an instance made by the no-argument constructor has every field
     * null until a setter runs, and the getters hand that null straight back.
     */
    private String bddz;//报到地址
    private String bdlsh;
    /**
     * Kept as a String like every other field; this class never parses it, so its format is
     * whatever the JSON source or Parcel supplied.
     */
    private String bdsj;//报到时间
    private String bdzh;//报到证号
    private String bdzjsjg;
    private String bgjg;
    private String bgr;
    private String bgrq;
    private String bynd;//毕业年度
    private String byrq;
    private String bysjydyx;
    private String bysjyfwxq;
    private String bysjylx;
    private String bysjyyx;
    private String bysknzk;
    private String bysqxlx;//毕业生去向
    private String byswjylx;
    private String byyx;//毕业学校(校名)
    private String byyxdm;
    private String byyxi;
    private String byzh;
    private String bz;
    private String cjjg;
    private String cjr;
    private String cjrq;
    private String cyxm;
    private String daclzdfs;
    private String dewy;
    private String dewydj;
    private String dxwpfs;
    private String dyrq;
    private String dzyx;//电子邮箱
    private String fjzt;
    private String gljg;
    private String grbh;
    private String hjqk;
    private String hkqrd;
    private String hksfqydxx;
    private String jbjgbh;
    private String jsjsp;//计算机水平
    private String jsjycyfw;
    private String jtdh;//家庭电话
    private String jtzy;
    private String jtzz;
    private String jyfwkhm;
    private String jylx;
    private String jyqx;
    private String jyqxqtsm;//就业去向其它说明
    private String mz;//民族
    private String pkszmcl;
    private String qtlxfs;//联系方式
    private String rxqhkszd;
    private String scbz;
    private String sfcjjyjx;
    private String sfcy;
    /**
     * Held as a String rather than a boolean, so its encoding is set entirely by whatever fills
     * it; no method here compares or converts it.
     */
    private String sfjy;//是否就业
    private String sfpks;//是否是贫困生
    private String sfsqrcwhy;
    private String sfydxc;
    private String sfzhm;
    private String shjgbh;
    private String shrybh;
    private String shsj;
    private String shyj;
    private String shzt;
    private String sj;//手机
    private String sjly;
    private String sxzydm;//所学专业代码
    private String syd;//生源地
    private String sydlx;
    private String sydmc;
    private String tbsj;
    private String wxh;
    private String xb;//性别
    private String xl;//学历
    private String xm;//姓名
    private String xsjycyfczc;
    private String xynx;//学制
    private String ydlx;//异地类型
    private String yxbz;//有效标志
    private String yxyq;
    private String yydfzgz;
    private String yydxjgz;
    private String yysp;
    private String yzbm;//邮政编码
    private String zjydw;
    private String zjysj;
    private String zy;//专业全称
    /**
     * zyjnjdqk closes the alphabetical block and is the last value before the code fields in both
     * Parcel methods.
     */
    private String zyjnjdqk;

    /**
     * These four fields sit outside the alphabetical run above and are also the last four values
     * written and read in the Parcel, after zyjnjdqk. Their getters and setters are interleaved
     * alphabetically with the others, so accessor order is no guide to Parcel order.
     */
    private String bysjyyxcode;
    private String bysjyfwxqcode;
    private String xsjycyfczccode;
    private String jsjycyfwcode;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this
     * explicit no-argument one is needed for plain construction; it leaves every field null.
     */
    public GraduateInfo() {}

    /**
     * Each getter returns the stored reference untouched, with no defaulting or trimming, so
     * callers must handle null for any field that was never set.
     */
    public String getBddz() {
        return bddz;
    }

    public String getBdlsh() {
        return bdlsh;
    }

    public String getBdsj() {
        return bdsj;
    }

    public String getBdzh() {
        return bdzh;
    }

    public String getBdzjsjg() {
        return bdzjsjg;
    }

    public String getBgjg() {
        return bgjg;
    }

    public String getBgr() {
        return bgr;
    }

    public String getBgrq() {
        return bgrq;
    }

    public String getBynd() {
        return bynd;
    }

    public String getByrq() {
        return byrq;
    }

    public String getBysjydyx() {
        return bysjydyx;
    }

    public String getBysjyfwxq() {
        return bysjyfwxq;
    }

    /**
     * Accessor for a field from the trailing group; its value travels third from last in the
     * Parcel.
     */
    public String getBysjyfwxqcode() {
        return bysjyfwxqcode;
    }

    public String getBysjylx() {
        return bysjylx;
    }

    public String getBysjyyx() {
        return bysjyyx;
    }

    /**
     * Backs the first of the four trailing Parcel values, written right after zyjnjdqk.
     */
    public String getBysjyyxcode() {
        return bysjyyxcode;
    }

    public String getBysknzk() {
        return bysknzk;
    }

    public String getBysqxlx() {
        return bysqxlx;
    }

    public String getByswjylx() {
        return byswjylx;
    }

    public String getByyx() {
        return byyx;
    }

    public String getByyxdm() {
        return byyxdm;
    }

    public String getByyxi() {
        return byyxi;
    }

    public String getByzh() {
        return byzh;
    }

    public String getBz() {
        return bz;
    }

    public String getCjjg() {
        return cjjg;
    }

    public String getCjr() {
        return cjr;
    }

    public String getCjrq() {
        return cjrq;
    }

    public String getCyxm() {
        return cyxm;
    }

    public String getDaclzdfs() {
        return daclzdfs;
    }

    public String getDewy() {
        return dewy;
    }

    public String getDewydj() {
        return dewydj;
    }

    public String getDxwpfs() {
        return dxwpfs;
    }

    public String getDyrq() {
        return dyrq;
    }

    public String getDzyx() {
        return dzyx;
    }

    public String getFjzt() {
        return fjzt;
    }

    public String getGljg() {
        return gljg;
    }

    public String getGrbh() {
        return grbh;
    }

    public String getHjqk() {
        return hjqk;
    }

    public String getHkqrd() {
        return hkqrd;
    }

    public String getHksfqydxx() {
        return hksfqydxx;
    }

    public String getJbjgbh() {
        return jbjgbh;
    }

    public String getJsjsp() {
        return jsjsp;
    }

    public String getJsjycyfw() {
        return jsjycyfw;
    }

    /**
     * Backs the very last value in the Parcel; anything appended to the sequence must come after
     * it in both writeToParcel and the Parcel constructor.
     */
    public String getJsjycyfwcode() {
        return jsjycyfwcode;
    }

    public String getJtdh() {
        return jtdh;
    }

    public String getJtzy() {
        return jtzy;
    }

    public String getJtzz() {
        return jtzz;
    }

    public String getJyfwkhm() {
        return jyfwkhm;
    }

    public String getJylx() {
        return jylx;
    }

    public String getJyqx() {
        return jyqx;
    }

    public String getJyqxqtsm() {
        return jyqxqtsm;
    }

    public String getMz() {
        return mz;
    }

    public String getPkszmcl() {
        return pkszmcl;
    }

    public String getQtlxfs() {
        return qtlxfs;
    }

    public String getRxqhkszd() {
        return rxqhkszd;
    }

    public String getScbz() {
        return scbz;
    }

    public String getSfcjjyjx() {
        return sfcjjyjx;
    }

    public String getSfcy() {
        return sfcy;
    }

    public String getSfjy() {
        return sfjy;
    }

    public String getSfpks() {
        return sfpks;
    }

    public String getSfsqrcwhy() {
        return sfsqrcwhy;
    }

    public String getSfydxc() {
        return sfydxc;
    }

    public String getSfzhm() {
        return sfzhm;
    }

    public String getShjgbh() {
        return shjgbh;
    }

    public String getShrybh() {
        return shrybh;
    }

    public String getShsj() {
        return shsj;
    }

    public String getShyj() {
        return shyj;
    }

    public String getShzt() {
        return shzt;
    }

    public String getSj() {
        return sj;
    }

    public String getSjly() {
        return sjly;
    }

    public String getSxzydm() {
        return sxzydm;
    }

    public String getSyd() {
        return syd;
    }

    public String getSydlx() {
        return sydlx;
    }

    public String getSydmc() {
        return sydmc;
    }

    public String getTbsj() {
        return tbsj;
    }

    public String getWxh() {
        return wxh;
    }

    public String getXb() {
        return xb;
    }

    public String getXl() {
        return xl;
    }

    public String getXm() {
        return xm;
    }

    public String getXsjycyfczc() {
        return xsjycyfczc;
    }

    /**
     * Backs the second-to-last Parcel value, between bysjyfwxqcode and jsjycyfwcode.
     */
    public String getXsjycyfczccode() {
        return xsjycyfczccode;
    }

    public String getXynx() {
        return xynx;
    }

    public String getYdlx() {
        return ydlx;
    }

    public String getYxbz() {
        return yxbz;
    }

    public String getYxyq() {
        return yxyq;
    }

    public String getYydfzgz() {
        return yydfzgz;
    }

    public String getYydxjgz() {
        return yydxjgz;
    }

    public String getYysp() {
        return yysp;
    }

    public String getYzbm() {
        return yzbm;
    }

    public String getZjydw() {
        return zjydw;
    }

    public String getZjysj() {
        return zjysj;
    }

    public String getZy() {
        return zy;
    }

    public String getZyjnjdqk() {
        return zyjnjdqk;
    }

    /**
     * Setters assign the argument directly with no validation, trimming or null check, so empty
     * and null strings are stored and later parcelled exactly as given.
     */
    public void setBddz(String bddz) {
        this.bddz = bddz;
    }

    public void setBdlsh(String bdlsh) {
        this.bdlsh = bdlsh;
    }

    public void setBdsj(String bdsj) {
        this.bdsj = bdsj;
    }

    public void setBdzh(String bdzh) {
        this.bdzh = bdzh;
    }

    public void setBdzjsjg(String bdzjsjg) {
        this.bdzjsjg = bdzjsjg;
    }

    public void setBgjg(String bgjg) {
        this.bgjg = bgjg;
    }

    public void setBgr(String bgr) {
        this.bgr = bgr;
    }

    public void setBgrq(String bgrq) {
        this.bgrq = bgrq;
    }

    public void setBynd(String bynd) {
        this.bynd = bynd;
    }

    public void setByrq(String byrq) {
        this.byrq = byrq;
    }

    public void setBysjydyx(String bysjydyx) {
        this.bysjydyx = bysjydyx;
    }

    public void setBysjyfwxq(String bysjyfwxq) {
        this.bysjyfwxq = bysjyfwxq;
    }

    /**
     * Setting this field does not touch bysjyfwxq; the two are stored and parcelled independently,
     * so callers keep them consistent themselves.
     */
    public void setBysjyfwxqcode(String bysjyfwxqcode) {
        this.bysjyfwxqcode = bysjyfwxqcode;
    }

    public void setBysjylx(String bysjylx) {
        this.bysjylx = bysjylx;
    }

    public void setBysjyyx(String bysjyyx) {
        this.bysjyyx = bysjyyx;
    }

    public void setBysjyyxcode(String bysjyyxcode) {
        this.bysjyyxcode = bysjyyxcode;
    }

    public void setBysknzk(String bysknzk) {
        this.bysknzk = bysknzk;
    }

    public void setBysqxlx(String bysqxlx) {
        this.bysqxlx = bysqxlx;
    }

    public void setByswjylx(String byswjylx) {
        this.byswjylx = byswjylx;
    }

    public void setByyx(String byyx) {
        this.byyx = byyx;
    }

    public void setByyxdm(String byyxdm) {
        this.byyxdm = byyxdm;
    }

    public void setByyxi(String byyxi) {
        this.byyxi = byyxi;
    }

    public void setByzh(String byzh) {
        this.byzh = byzh;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public void setCjjg(String cjjg) {
        this.cjjg = cjjg;
    }

    public void setCjr(String cjr) {
        this.cjr = cjr;
    }

    public void setCjrq(String cjrq) {
        this.cjrq = cjrq;
    }

    public void setCyxm(String cyxm) {
        this.cyxm = cyxm;
    }

    public void setDaclzdfs(String daclzdfs) {
        this.daclzdfs = daclzdfs;
    }

    public void setDewy(String dewy) {
        this.dewy = dewy;
    }

    public void setDewydj(String dewydj) {
        this.dewydj = dewydj;
    }

    public void setDxwpfs(String dxwpfs) {
        this.dxwpfs = dxwpfs;
    }

    public void setDyrq(String dyrq) {
        this.dyrq = dyrq;
    }

    public void setDzyx(String dzyx) {
        this.dzyx = dzyx;
    }

    public void setFjzt(String fjzt) {
        this.fjzt = fjzt;
    }

    public void setGljg(String gljg) {
        this.gljg = gljg;
    }

    public void setGrbh(String grbh) {
        this.grbh = grbh;
    }

    public void setHjqk(String hjqk) {
        this.hjqk = hjqk;
    }

    public void setHkqrd(String hkqrd) {
        this.hkqrd = hkqrd;
    }

    public void setHksfqydxx(String hksfqydxx) {
        this.hksfqydxx = hksfqydxx;
    }

    public void setJbjgbh(String jbjgbh) {
        this.jbjgbh = jbjgbh;
    }

    public void setJsjsp(String jsjsp) {
        this.jsjsp = jsjsp;
    }

    public void setJsjycyfw(String jsjycyfw) {
        this.jsjycyfw = jsjycyfw;
    }

    public void setJsjycyfwcode(String jsjycyfwcode) {
        this.jsjycyfwcode = jsjycyfwcode;
    }

    public void setJtdh(String jtdh) {
        this.jtdh = jtdh;
    }

    public void setJtzy(String jtzy) {
        this.jtzy = jtzy;
    }

    public void setJtzz(String jtzz) {
        this.jtzz = jtzz;
    }

    public void setJyfwkhm(String jyfwkhm) {
        this.jyfwkhm = jyfwkhm;
    }

    public void setJylx(String jylx) {
        this.jylx = jylx;
    }

    public void setJyqx(String jyqx) {
        this.jyqx = jyqx;
    }

    public void setJyqxqtsm(String jyqxqtsm) {
        this.jyqxqtsm = jyqxqtsm;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public void setPkszmcl(String pkszmcl) {
        this.pkszmcl = pkszmcl;
    }

    public void setQtlxfs(String qtlxfs) {
        this.qtlxfs = qtlxfs;
    }

    public void setRxqhkszd(String rxqhkszd) {
        this.rxqhkszd = rxqhkszd;
    }

    public void setScbz(String scbz) {
        this.scbz = scbz;
    }

    public void setSfcjjyjx(String sfcjjyjx) {
        this.sfcjjyjx = sfcjjyjx;
    }

    public void setSfcy(String sfcy) {
        this.sfcy = sfcy;
    }

    public void setSfjy(String sfjy) {
        this.sfjy = sfjy;
    }

    public void setSfpks(String sfpks) {
        this.sfpks = sfpks;
    }

    public void setSfsqrcwhy(String sfsqrcwhy) {
        this.sfsqrcwhy = sfsqrcwhy;
    }

    public void setSfydxc(String sfydxc) {
        this.sfydxc = sfydxc;
    }

    public void setSfzhm(String sfzhm) {
        this.sfzhm = sfzhm;
    }

    public void setShjgbh(String shjgbh) {
        this.shjgbh = shjgbh;
    }

    public void setShrybh(String shrybh) {
        this.shrybh = shrybh;
    }

    public void setShsj(String shsj) {
        this.shsj = shsj;
    }

    public void setShyj(String shyj) {
        this.shyj = shyj;
    }

    public void setShzt(String shzt) {
        this.shzt = shzt;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public void setSjly(String sjly) {
        this.sjly = sjly;
    }

    public void setSxzydm(String sxzydm) {
        this.sxzydm = sxzydm;
    }

    public void setSyd(String syd) {
        this.syd = syd;
    }

    public void setSydlx(String sydlx) {
        this.sydlx = sydlx;
    }

    public void setSydmc(String sydmc) {
        this.sydmc = sydmc;
    }

    public void setTbsj(String tbsj) {
        this.tbsj = tbsj;
    }

    public void setWxh(String wxh) {
        this.wxh = wxh;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setXsjycyfczc(String xsjycyfczc) {
        this.xsjycyfczc = xsjycyfczc;
    }

    public void setXsjycyfczccode(String xsjycyfczccode) {
        this.xsjycyfczccode = xsjycyfczccode;
    }

    public void setXynx(String xynx) {
        this.xynx = xynx;
    }

    public void setYdlx(String ydlx) {
        this.ydlx = ydlx;
    }

    public void setYxbz(String yxbz) {
        this.yxbz = yxbz;
    }

    public void setYxyq(String yxyq) {
        this.yxyq = yxyq;
    }

    public void setYydfzgz(String yydfzgz) {
        this.yydfzgz = yydfzgz;
    }

    public void setYydxjgz(String yydxjgz) {
        this.yydxjgz = yydxjgz;
    }

    public void setYysp(String yysp) {
        this.yysp = yysp;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

    public void setZjydw(String zjydw) {
        this.zjydw = zjydw;
    }

    public void setZjysj(String zjysj) {
        this.zjysj = zjysj;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public void setZyjnjdqk(String zyjnjdqk) {
        this.zyjnjdqk = zyjnjdqk;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit
     * never applies to this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens the object by writing each field with writeString in a fixed sequence: the
     * alphabetical block first, then the four trailing code fields. flags is not consulted, since
     * nothing here behaves differently for a return value. A Parcel stores values by position, not
     * by name. Reordering, adding or removing one line here without the matching change in the
     * Parcel constructor therefore raises no error; it silently shifts later values into the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and records it as a null marker, so unset fields need no guard
        // here and come back as null on read.
        dest.writeString(this.bddz);
        dest.writeString(this.bdlsh);
        dest.writeString(this.bdsj);
        dest.writeString(this.bdzh);
        dest.writeString(this.bdzjsjg);
        dest.writeString(this.bgjg);
        dest.writeString(this.bgr);
        dest.writeString(this.bgrq);
        dest.writeString(this.bynd);
        dest.writeString(this.byrq);
        dest.writeString(this.bysjydyx);
        dest.writeString(this.bysjyfwxq);
        dest.writeString(this.bysjylx);
        dest.writeString(this.bysjyyx);
        dest.writeString(this.bysknzk);
        dest.writeString(this.bysqxlx);
        dest.writeString(this.byswjylx);
        dest.writeString(this.byyx);
        dest.writeString(this.byyxdm);
        dest.writeString(this.byyxi);
        dest.writeString(this.byzh);
        dest.writeString(this.bz);
        dest.writeString(this.cjjg);
        dest.writeString(this.cjr);
        dest.writeString(this.cjrq);
        dest.writeString(this.cyxm);
        dest.writeString(this.daclzdfs);
        dest.writeString(this.dewy);
        dest.writeString(this.dewydj);
        dest.writeString(this.dxwpfs);

        // The blank line above writes nothing: dyrq goes into the Parcel immediately after dxwpfs,
        // matching the read side.
        dest.writeString(this.dyrq);
        dest.writeString(this.dzyx);
        dest.writeString(this.fjzt);
        dest.writeString(this.gljg);
        dest.writeString(this.grbh);
        dest.writeString(this.hjqk);
        dest.writeString(this.hkqrd);
        dest.writeString(this.hksfqydxx);
        dest.writeString(this.jbjgbh);
        dest.writeString(this.jsjsp);
        dest.writeString(this.jsjycyfw);
        dest.writeString(this.jtdh);
        dest.writeString(this.jtzy);
        dest.writeString(this.jtzz);
        dest.writeString(this.jyfwkhm);
        dest.writeString(this.jylx);
        dest.writeString(this.jyqx);
        dest.writeString(this.jyqxqtsm);
        dest.writeString(this.mz);
        dest.writeString(this.pkszmcl);
        dest.writeString(this.qtlxfs);
        dest.writeString(this.rxqhkszd);
        dest.writeString(this.scbz);
        dest.writeString(this.sfcjjyjx);
        dest.writeString(this.sfcy);
        dest.writeString(this.sfjy);
        dest.writeString(this.sfpks);
        dest.writeString(this.sfsqrcwhy);
        dest.writeString(this.sfydxc);
        dest.writeString(this.sfzhm);
        dest.writeString(this.shjgbh);
        dest.writeString(this.shrybh);
        dest.writeString(this.shsj);
        dest.writeString(this.shyj);
        dest.writeString(this.shzt);
        dest.writeString(this.sj);
        dest.writeString(this.sjly);
        dest.writeString(this.sxzydm);
        dest.writeString(this.syd);
        dest.writeString(this.sydlx);
        dest.writeString(this.sydmc);
        dest.writeString(this.tbsj);
        dest.writeString(this.wxh);
        dest.writeString(this.xb);
        dest.writeString(this.xl);
        dest.writeString(this.xm);
        dest.writeString(this.xsjycyfczc);
        dest.writeString(this.xynx);
        dest.writeString(this.ydlx);
        dest.writeString(this.yxbz);
        dest.writeString(this.yxyq);
        dest.writeString(this.yydfzgz);
        dest.writeString(this.yydxjgz);
        dest.writeString(this.yysp);
        dest.writeString(this.yzbm);
        dest.writeString(this.zjydw);
        dest.writeString(this.zjysj);
        dest.writeString(this.zy);
        dest.writeString(this.zyjnjdqk);
        // The four code fields are written last, in this order, and the constructor reads them
        // last in the same order.
        dest.writeString(this.bysjyyxcode);
        dest.writeString(this.bysjyfwxqcode);
        dest.writeString(this.xsjycyfczccode);
        // Ends this object's data in the Parcel; a caller writing more values after it relies on
        // the constructor consuming exactly as many strings as were written here.
        dest.writeString(this.jsjycyfwcode);
    }

    /**
     * Rebuilds an instance by reading strings back in exactly the sequence writeToParcel wrote
     * them; each readString takes the next value, so the nth read receives the nth write. Example:
     * if a value were written between bdzh and bdzjsjg but not read here, bdzjsjg would receive it
     * and every later field would be off by one. jsjycyfwcode would then hold the xsjycyfczccode
     * value, and the real last value would be left unread. Code outside the package that is not a
     * subclass goes through CREATOR instead.
     */
    protected GraduateInfo(Parcel in) {
        // Reads begin with bddz because writes begin with bddz; the first read here must mirror
        // the first write.
        this.bddz = in.readString();
        this.bdlsh = in.readString();
        this.bdsj = in.readString();
        this.bdzh = in.readString();
        this.bdzjsjg = in.readString();
        this.bgjg = in.readString();
        this.bgr = in.readString();
        this.bgrq = in.readString();
        this.bynd = in.readString();
        this.byrq = in.readString();
        this.bysjydyx = in.readString();
        this.bysjyfwxq = in.readString();
        this.bysjylx = in.readString();
        this.bysjyyx = in.readString();
        this.bysknzk = in.readString();
        this.bysqxlx = in.readString();
        this.byswjylx = in.readString();
        this.byyx = in.readString();
        this.byyxdm = in.readString();
        this.byyxi = in.readString();
        this.byzh = in.readString();
        this.bz = in.readString();
        this.cjjg = in.readString();
        this.cjr = in.readString();
        this.cjrq = in.readString();
        this.cyxm = in.readString();
        this.daclzdfs = in.readString();
        this.dewy = in.readString();
        this.dewydj = in.readString();
        this.dxwpfs = in.readString();

        // Continues directly from dxwpfs; the blank line is layout only, and dyrq must stay the
        // 31st read just as it is the 31st write.
        this.dyrq = in.readString();
        this.dzyx = in.readString();
        this.fjzt = in.readString();
        this.gljg = in.readString();
        this.grbh = in.readString();
        this.hjqk = in.readString();
        this.hkqrd = in.readString();
        this.hksfqydxx = in.readString();
        this.jbjgbh = in.readString();
        this.jsjsp = in.readString();
        this.jsjycyfw = in.readString();
        this.jtdh = in.readString();
        this.jtzy = in.readString();
        this.jtzz = in.readString();
        this.jyfwkhm = in.readString();
        this.jylx = in.readString();
        this.jyqx = in.readString();
        this.jyqxqtsm = in.readString();
        this.mz = in.readString();
        this.pkszmcl = in.readString();
        this.qtlxfs = in.readString();
        this.rxqhkszd = in.readString();
        this.scbz = in.readString();
        this.sfcjjyjx = in.readString();
        this.sfcy = in.readString();
        this.sfjy = in.readString();
        this.sfpks = in.readString();
        this.sfsqrcwhy = in.readString();
        this.sfydxc = in.readString();
        this.sfzhm = in.readString();
        this.shjgbh = in.readString();
        this.shrybh = in.readString();
        this.shsj = in.readString();
        this.shyj = in.readString();
        this.shzt = in.readString();
        this.sj = in.readString();
        this.sjly = in.readString();
        this.sxzydm = in.readString();
        this.syd = in.readString();
        this.sydlx = in.readString();
        this.sydmc = in.readString();
        this.tbsj = in.readString();
        this.wxh = in.readString();
        this.xb = in.readString();
        this.xl = in.readString();
        this.xm = in.readString();
        this.xsjycyfczc = in.readString();
        this.xynx = in.readString();
        this.ydlx = in.readString();
        this.yxbz = in.readString();
        this.yxyq = in.readString();
        this.yydfzgz = in.readString();
        this.yydxjgz = in.readString();
        this.yysp = in.readString();
        this.yzbm = in.readString();
        this.zjydw = in.readString();
        this.zjysj = in.readString();
        this.zy = in.readString();
        this.zyjnjdqk = in.readString();
        // Trailing code fields are read last, in the same order writeToParcel wrote them; a field
        // appended to the write list belongs after jsjycyfwcode here too.
        this.bysjyyxcode = in.readString();
        this.bysjyfwxqcode = in.readString();
        this.xsjycyfczccode = in.readString();
        // Final read for this object; the Parcel position is left just past its data, so any
        // further reads by the caller start at whatever was written after it.
        this.jsjycyfwcode = in.readString();
    }

    /**
     * Android locates this public static CREATOR field by name when it unparcels a GraduateInfo,
     * for example from an Intent extra or Bundle; without it, unmarshalling this type fails.
     */
    public static final Parcelable.Creator<GraduateInfo> CREATOR = new Parcelable.Creator<GraduateInfo>() {
        // Delegates to the Parcel constructor, so the read sequence is defined in one place and
        // this stays correct as long as that constructor mirrors writeToParcel.
        @Override
        public GraduateInfo createFromParcel(Parcel source) {
            return new GraduateInfo(source);
        }

        // Returns a new array of the requested size with every slot null; the framework uses it
        // when unparcelling arrays of this type and fills the slots itself.
        @Override
        public GraduateInfo[] newArray(int size) {
            // size is used as given; a negative value would make the array creation throw
            // NegativeArraySizeException.
            return new GraduateInfo[size];
        }
    };
}
