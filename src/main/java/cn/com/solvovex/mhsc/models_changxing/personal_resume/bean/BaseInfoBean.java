/*
 * Holds one person's basic resume record as 43 text fields and one int, rybz, with a plain getter
 * and setter for each. It is Parcelable, so Android can pass it between components. writeToParcel
 * writes the fields, and the protected Parcel constructor reads them back; CREATOR is what calls
 * that constructor. Both walk the same fixed list of fields in the same order, because a Parcel is
 * read back by position and carries no field names. Values are stored exactly as given, and no
 * method checks, trims or derives one field from another.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * Every accessor reads or writes a field directly, so an instance is mutable and any holder of the
 * reference sees later setter calls.
 */
public class BaseInfoBean extends JsonBean implements Parcelable {
    private static final String TAG = "Debug_" + BaseInfoBean.class.getSimpleName();

    /**
     * The Parcel framework uses this factory to rebuild instances. createFromParcel hands the
     * Parcel to the protected constructor, which must consume exactly what writeToParcel produced.
     * newArray only allocates an array whose slots are all null.
     */
    public static final Creator<BaseInfoBean> CREATOR = new Creator<BaseInfoBean>() {
        @Override
        public BaseInfoBean createFromParcel(Parcel source) {
            return new BaseInfoBean(source);
        }

        @Override
        public BaseInfoBean[] newArray(int size) {
            return new BaseInfoBean[size];
        }
    };
    /**
     * This field is reached only through getBase64 and setBase64; no accessor is named after the
     * field itself.
     */
    private String zp;  // 头像照片
    private String xm;  // 姓名
    private String xb;  // 性别
    private String mz;  // 民族
    private String jtzz;    // 家庭住址
    private String dh;  // 电话
    private String yzbh; // 邮政编号
    private String hkxz; // 户口性质
    private String jg;  // 籍贯
    private String csrq; // 出生日期
    private String sg;  // 身高
    private String zzmm; // 政治面貌
    private String whcd; // 文化程度
    private String xl;  // 学历
    private String xw;  // 学位
    private String hyzk; // 婚姻状况
    private String jkzk; // 健康状况
    private String tz;  // 体重
    private String rylb; // 人员类别
    private String szdq; // 所在地区
    private String jyzbh; // 就业证编号
    /**
     * Age is kept as its own string and is never worked out from csrq here, so the two can
     * disagree if only one of them is set.
     */
    private String nl;  // 年龄
    private String dzyx; // 电子邮箱
    private String slzy;
    private String slyy;
    private String byxx; // 毕业学校
    private String byrq; // 毕业日期
    private String sxzy;
    private String dywy; // 第一外语
    private String dywyslcd; // 第一外语熟练程度
    private String jsjsp; // 计算机水平
    private String zyjszw; // 专业技术职务
    private String zyzgdj; // 职业资格等级
    private String qtjn; // 其他技能
    private String lxr; // 联系人
    private String lxdh; // 联系电话
    private String txdz; // 通信地址
    private String yzbm; // 邮政编码
    private String ahtc; // 爱好特长
    private String zwpj; // 自我评价
    /**
     * The three code fields sit beside their text fields mz, hyzk and whcd. No setter copies one
     * into the other, so a caller that changes a text value must also set the matching code, or
     * the pair goes out of step.
     */
    private String mzcode; // 民族代码
    private String hyzkcode; // 婚姻状况代码
    private String whcdcode; // 文化程度代码
    /**
     * This is the only non-string field. A fresh bean holds 0, and the value is parceled with
     * writeInt as the last item, after all 42 strings.
     */
    private int rybz;

    /**
     * Leaves every String null and rybz at 0; values arrive afterwards through the setters.
     */
    public BaseInfoBean() {
    }

    public String getAhtc() {
        return ahtc;
    }

    /**
     * Returns zp. On an instance built by CREATOR this is always null, because the Parcel
     * constructor never assigns zp.
     */
    public String getBase64() {
        return zp;
    }

    public String getByrq() {
        return byrq;
    }

    public String getByxx() {
        return byxx;
    }

    public String getCsrq() {
        return csrq;
    }

    public String getDh() {
        return dh;
    }

    public String getDywy() {
        return dywy;
    }

    public String getDywyslcd() {
        return dywyslcd;
    }

    public String getDzyx() {
        return dzyx;
    }

    public String getHkxz() {
        return hkxz;
    }

    public String getHyzk() {
        return hyzk;
    }

    public String getHyzkcode() {
        return hyzkcode;
    }

    public String getJg() {
        return jg;
    }

    public String getJkzk() {
        return jkzk;
    }

    public String getJsjsp() {
        return jsjsp;
    }

    public String getJtzz() {
        return jtzz;
    }

    public String getJyzbh() {
        return jyzbh;
    }

    public String getLxdh() {
        return lxdh;
    }

    public String getLxr() {
        return lxr;
    }

    public String getMz() {
        return mz;
    }

    public String getMzcode() {
        return mzcode;
    }

    /**
     * Returns the stored age text as given, with no calculation.
     */
    public String getNl() {
        return nl;
    }

    public String getQtjn() {
        return qtjn;
    }

    /**
     * Returns the int flag, which is 0 unless it was set or read back from a parcel.
     */
    public int getRybz() {
        return rybz;
    }

    public String getRylb() {
        return rylb;
    }

    public String getSg() {
        return sg;
    }

    public String getSlyy() {
        return slyy;
    }

    public String getSlzy() {
        return slzy;
    }

    public String getSxzy() {
        return sxzy;
    }

    public String getSzdq() {
        return szdq;
    }

    public String getTxdz() {
        return txdz;
    }

    public String getTz() {
        return tz;
    }

    public String getWhcd() {
        return whcd;
    }

    public String getWhcdcode() {
        return whcdcode;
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

    public String getXw() {
        return xw;
    }

    public String getYzbh() {
        return yzbh;
    }

    public String getYzbm() {
        return yzbm;
    }

    public String getZwpj() {
        return zwpj;
    }

    public String getZyjszw() {
        return zyjszw;
    }

    public String getZyzgdj() {
        return zyzgdj;
    }

    public String getZzmm() {
        return zzmm;
    }

    public void setAhtc(String ahtc) {
        this.ahtc = ahtc;
    }

    /**
     * Stores the string in zp on this instance only; the Parcel constructor does not restore it.
     */
    public void setBase64(String zp) {
        this.zp = zp;
    }

    public void setByrq(String byrq) {
        this.byrq = byrq;
    }

    public void setByxx(String byxx) {
        this.byxx = byxx;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public void setDywy(String dywy) {
        this.dywy = dywy;
    }

    public void setDywyslcd(String dywyslcd) {
        this.dywyslcd = dywyslcd;
    }

    public void setDzyx(String dzyx) {
        this.dzyx = dzyx;
    }

    public void setHkxz(String hkxz) {
        this.hkxz = hkxz;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public void setHyzkcode(String hyzkcode) {
        this.hyzkcode = hyzkcode;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public void setJkzk(String jkzk) {
        this.jkzk = jkzk;
    }

    public void setJsjsp(String jsjsp) {
        this.jsjsp = jsjsp;
    }

    public void setJtzz(String jtzz) {
        this.jtzz = jtzz;
    }

    public void setJyzbh(String jyzbh) {
        this.jyzbh = jyzbh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public void setMz(String mz) {
        this.mz = mz;
    }

    public void setMzcode(String mzcode) {
        this.mzcode = mzcode;
    }

    public void setNl(String nl) {
        this.nl = nl;
    }

    public void setQtjn(String qtjn) {
        this.qtjn = qtjn;
    }

    public void setRybz(int rybz) {
        this.rybz = rybz;
    }

    public void setRylb(String rylb) {
        this.rylb = rylb;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public void setSlyy(String slyy) {
        this.slyy = slyy;
    }

    public void setSlzy(String slzy) {
        this.slzy = slzy;
    }

    public void setSxzy(String sxzy) {
        this.sxzy = sxzy;
    }

    public void setSzdq(String szdq) {
        this.szdq = szdq;
    }

    public void setTxdz(String txdz) {
        this.txdz = txdz;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public void setWhcd(String whcd) {
        this.whcd = whcd;
    }

    public void setWhcdcode(String whcdcode) {
        this.whcdcode = whcdcode;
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

    public void setXw(String xw) {
        this.xw = xw;
    }

    public void setYzbh(String yzbh) {
        this.yzbh = yzbh;
    }

    public void setYzbm(String yzbm) {
        this.yzbm = yzbm;
    }

    public void setZwpj(String zwpj) {
        this.zwpj = zwpj;
    }

    public void setZyjszw(String zyjszw) {
        this.zyjszw = zyjszw;
    }

    public void setZyzgdj(String zyzgdj) {
        this.zyzgdj = zyzgdj;
    }

    public void setZzmm(String zzmm) {
        this.zzmm = zzmm;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    // The photo (zp) is not written to the parcel.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: xm first, then each field down to whcdcode, then
        // rybz. Inserting, removing or reordering a line here without the same change in the
        // Parcel constructor makes every later read land on the wrong field.
        dest.writeString(this.xm);
        dest.writeString(this.xb);
        dest.writeString(this.mz);
        dest.writeString(this.jtzz);
        dest.writeString(this.dh);
        dest.writeString(this.yzbh);
        dest.writeString(this.hkxz);
        dest.writeString(this.jg);
        dest.writeString(this.csrq);
        dest.writeString(this.sg);
        dest.writeString(this.zzmm);
        dest.writeString(this.whcd);
        dest.writeString(this.xl);
        dest.writeString(this.xw);
        dest.writeString(this.hyzk);
        dest.writeString(this.jkzk);
        dest.writeString(this.tz);
        dest.writeString(this.rylb);
        dest.writeString(this.szdq);
        dest.writeString(this.jyzbh);
        dest.writeString(this.nl);
        dest.writeString(this.dzyx);
        dest.writeString(this.slzy);
        dest.writeString(this.slyy);
        dest.writeString(this.byxx);
        dest.writeString(this.byrq);
        dest.writeString(this.sxzy);
        dest.writeString(this.dywy);
        dest.writeString(this.dywyslcd);
        dest.writeString(this.jsjsp);
        dest.writeString(this.zyjszw);
        dest.writeString(this.zyzgdj);
        dest.writeString(this.qtjn);
        dest.writeString(this.lxr);
        dest.writeString(this.lxdh);
        dest.writeString(this.txdz);
        dest.writeString(this.yzbm);
        dest.writeString(this.ahtc);
        dest.writeString(this.zwpj);
        dest.writeString(this.mzcode);
        dest.writeString(this.hyzkcode);
        dest.writeString(this.whcdcode);
        // Uses writeInt rather than writeString, so the reader must call readInt as its final
        // read.
        dest.writeInt(this.rybz);
    }

    /**
     * Protected, so outside code gets instances from a parcel only through CREATOR. Where
     * writeString received null, readString returns null, so unset fields stay null after the
     * round trip.
     */
    protected BaseInfoBean(Parcel in) {
        // Reads start at xm to match the first write. For example, if dh were read before jtzz,
        // the address would land in the phone field and the phone number in the address field.
        this.xm = in.readString();
        this.xb = in.readString();
        this.mz = in.readString();
        this.jtzz = in.readString();
        this.dh = in.readString();
        this.yzbh = in.readString();
        this.hkxz = in.readString();
        this.jg = in.readString();
        this.csrq = in.readString();
        this.sg = in.readString();
        this.zzmm = in.readString();
        this.whcd = in.readString();
        this.xl = in.readString();
        this.xw = in.readString();
        this.hyzk = in.readString();
        this.jkzk = in.readString();
        this.tz = in.readString();
        this.rylb = in.readString();
        this.szdq = in.readString();
        this.jyzbh = in.readString();
        this.nl = in.readString();
        this.dzyx = in.readString();
        this.slzy = in.readString();
        this.slyy = in.readString();
        this.byxx = in.readString();
        this.byrq = in.readString();
        this.sxzy = in.readString();
        this.dywy = in.readString();
        this.dywyslcd = in.readString();
        this.jsjsp = in.readString();
        this.zyjszw = in.readString();
        this.zyzgdj = in.readString();
        this.qtjn = in.readString();
        this.lxr = in.readString();
        this.lxdh = in.readString();
        this.txdz = in.readString();
        this.yzbm = in.readString();
        this.ahtc = in.readString();
        this.zwpj = in.readString();
        this.mzcode = in.readString();
        this.hyzkcode = in.readString();
        this.whcdcode = in.readString();
        // This is the last read. Any field appended after rybz on the write side must also be read
        // after this line.
        this.rybz = in.readInt();
    }
}
