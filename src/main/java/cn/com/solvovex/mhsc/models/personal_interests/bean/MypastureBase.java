/*
 * Holds one record of string fields filled through setters or public fields, and serves them
 * through getters, several of which rewrite their own field before returning it. Money fields go
 * through MoneyFormatter (formatMoneyPlain or formatMoneyOrZero) and date fields go through
 * AppDateUtils.normalizeDate, with the result stored back. The first such get therefore changes
 * what later gets, toString and the nested views see. Three inner classes act as views: getGrylhz,
 * getGrylmx and getGrylzdhz each copy a subset of the current field values into the single
 * instance they hold and return it. What those views contain depends on which getters ran before.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.io.Serializable;

/**
 * Each field keeps whatever a setter or direct assignment put in it until a formatting getter
 * replaces it. Serializing an instance writes the fields as they stand at that moment, formatted
 * or not.
 */
public class MypastureBase extends JsonBean implements Serializable {
    String brjsrq;

    String bxje;

    /**
     * bzdgrjn, bzdjtbz, bzdqczbt, bzdqdjbt, jtbz, qczbt, qdbbt and sczbt are the eight fields
     * passed through formatMoneyPlain by their getters.
     */
    String bzdgrjn;

    String bzdjtbz;

    String bzdqczbt;

    String bzdqdjbt;

    String dwbh;

    /**
     * dwjfe, grjfe, grjfjs, jfjs and jye are the five fields passed through formatMoneyOrZero.
     * dwjfe and grjfe are also copied into Grylhz and Grylmx.
     */
    String dwjfe;

    String dyxsny;

    String ffje;

    String ffny;

    String five;

    String four;

    String frist;

    String fsrq;

    String fyze;

    String grfdje;

    String grjfe;

    String grjfjs;

    String grjn;

    String jbrq;

    String jbsj;

    String je;

    String jfdcmc;

    String jfe;

    String jfjs;

    String jflsid;

    String jfnf;

    /**
     * Public, so code that reads the field directly gets the unnormalized value unless getJfny ran
     * first.
     */
    public String jfny;

    String jfrq;

    String jfrylbmc;

    String jfxmbh;

    String jfxmmc;

    String jfys;

    String jssj;

    String jtbz;

    String jydd;

    String jye;

    String jysj;

    String maxny;

    String minny;

    String nf;

    String ny;

    String qczbt;

    String qdbbt;

    String qsnf;

    String qsny;

    String qsrq;

    String rysf;

    String s;

    String sblb;

    String sblbmc;

    String sczbt;

    String second;

    String six;

    String sjfsfyze;

    String syjt;

    String syylf;

    String tclb;

    String thrid;

    /**
     * Public and returned by getType unchanged.
     */
    public String type;

    String xh;

    String yltclbmc;

    String yymc;

    String zdsc;

    String zfje;

    String zhid;

    String zje;

    String zjfje;

    String zznf;

    String zzny;

    String zzrq;

    /**
     * Each view is created once with the outer instance and reused. The copy getters overwrite its
     * fields on every call rather than building a new object.
     */
    public Grylhz grylhz=new Grylhz();
    public Grylmx grylmx=new Grylmx();
    public Grylzdhz grylzdhz=new Grylzdhz();

    public String getBrjsrq() {
        return this.brjsrq;
    }

    public String getBxje() {
        return this.bxje;
    }

    public String getBzdgrjn() {
        // The formatted value replaces the stored one. A second call passes the already formatted
        // string back through formatMoneyPlain, and toString shows the formatted form after the
        // first call.
        this.bzdgrjn = MoneyFormatter.formatMoneyPlain(this.bzdgrjn);
        return this.bzdgrjn;
    }

    public String getBzdjtbz() {
        this.bzdjtbz = MoneyFormatter.formatMoneyPlain(this.bzdjtbz);
        return this.bzdjtbz;
    }

    public String getBzdqczbt() {
        this.bzdqczbt = MoneyFormatter.formatMoneyPlain(this.bzdqczbt);
        return this.bzdqczbt;
    }

    public String getBzdqdjbt() {
        this.bzdqdjbt = MoneyFormatter.formatMoneyPlain(this.bzdqdjbt);
        return this.bzdqdjbt;
    }

    public String getDwbh() {
        return this.dwbh;
    }

    public String getDwjfe() {
        // Uses formatMoneyOrZero rather than the plain variant, and stores the result back like
        // the other formatting getters.
        this.dwjfe = MoneyFormatter.formatMoneyOrZero(this.dwjfe);
        return this.dwjfe;
    }

    public String getDyxsny() {
        return this.dyxsny;
    }

    public String getFfje() {
        return this.ffje;
    }

    public String getFfny() {
        return this.ffny;
    }

    public String getFive() {
        return this.five;
    }

    public String getFour() {
        return this.four;
    }

    public String getFrist() {
        return this.frist;
    }

    public String getFsrq() {
        // fsrq, jbrq, jfny, jfrq, maxny, minny, ny, qsrq and zzrq are the nine fields whose
        // getters store the result of normalizeDate back into the field.
        this.fsrq = AppDateUtils.normalizeDate(this.fsrq);
        return this.fsrq;
    }

    public String getFyze() {
        return this.fyze;
    }

    public String getGrfdje() {
        return this.grfdje;
    }

    public String getGrjfe() {
        this.grjfe = MoneyFormatter.formatMoneyOrZero(this.grjfe);
        return this.grjfe;
    }

    public String getGrjfjs() {
        this.grjfjs = MoneyFormatter.formatMoneyOrZero(this.grjfjs);
        return this.grjfjs;
    }

    public String getGrjn() {
        return this.grjn;
    }

    /**
     * Copies dwjfe, grjfe, jfxmbh, jfys, maxny and minny from the fields, not through their
     * getters. For example, after setDwjfe("12"), calling getGrylhz before getDwjfe copies "12".
     * Calling it after copies whatever formatMoneyOrZero returned for "12". The same object is
     * returned each time, so a reference kept by a caller changes on the next call. If setGrylhz
     * stored null, the first setter call here throws NullPointerException.
     */
    public Grylhz getGrylhz() {
        this.grylhz.setDwjfe2(this.dwjfe);
        this.grylhz.setGrjfe2(this.grjfe);
        this.grylhz.setJfxmbh2(this.jfxmbh);
        this.grylhz.setJfys2(this.jfys);
        this.grylhz.setMaxny2(this.maxny);
        this.grylhz.setMinny2(this.minny);
        return this.grylhz;
    }

    /**
     * Fills the shared Grylmx from grjfe, dwjfe, dwbh, grjfjs, jbrq and ny as currently stored.
     * Money and date values are formatted only if their own getters were called earlier.
     */
    public Grylmx getGrylmx() {
        this.grylmx.setGrjfe3(this.grjfe);
        this.grylmx.setDwjfe3(this.dwjfe);
        this.grylmx.setDwbh2(this.dwbh);
        this.grylmx.setGrjfjs2(this.grjfjs);
        this.grylmx.setJbrq2(this.jbrq);
        this.grylmx.setNy2(this.ny);
        return this.grylmx;
    }

    /**
     * Copies qsrq, zdsc and zzrq as stored. qsrq and zzrq are normalized here only if getQsrq or
     * getZzrq ran first.
     */
    public Grylzdhz getGrylzdhz() {
        this.grylzdhz.setQsrq2(this.qsrq);
        this.grylzdhz.setZdsc2(this.zdsc);
        this.grylzdhz.setZzrq2(this.zzrq);
        return this.grylzdhz;
    }

    public String getJbrq() {
        // jbrq is also copied raw into Grylmx by getGrylmx, so the order of these two calls
        // decides which form the view holds.
        this.jbrq = AppDateUtils.normalizeDate(this.jbrq);
        return this.jbrq;
    }

    public String getJbsj() {
        return this.jbsj;
    }

    public String getJe() {
        return this.je;
    }

    public String getJfdcmc() {
        return this.jfdcmc;
    }

    public String getJfe() {
        return this.jfe;
    }

    public String getJfjs() {
        this.jfjs = MoneyFormatter.formatMoneyOrZero(this.jfjs);
        return this.jfjs;
    }

    public String getJflsid() {
        return this.jflsid;
    }

    public String getJfnf() {
        return this.jfnf;
    }

    public String getJfny() {
        this.jfny = AppDateUtils.normalizeDate(this.jfny);
        return this.jfny;
    }

    public String getJfrq() {
        this.jfrq = AppDateUtils.normalizeDate(this.jfrq);
        return this.jfrq;
    }

    public String getJfrylbmc() {
        return this.jfrylbmc;
    }

    public String getJfxmbh() {
        return this.jfxmbh;
    }

    public String getJfxmmc() {
        return this.jfxmmc;
    }

    public String getJfys() {
        return this.jfys;
    }

    public String getJssj() {
        return this.jssj;
    }

    public String getJtbz() {
        this.jtbz = MoneyFormatter.formatMoneyPlain(this.jtbz);
        return this.jtbz;
    }

    public String getJydd() {
        return this.jydd;
    }

    public String getJye() {
        this.jye = MoneyFormatter.formatMoneyOrZero(this.jye);
        return this.jye;
    }

    public String getJysj() {
        return this.jysj;
    }

    public String getMaxny() {
        // maxny and minny both feed getGrylhz, which reads the fields directly.
        this.maxny = AppDateUtils.normalizeDate(this.maxny);
        return this.maxny;
    }

    public String getMinny() {
        this.minny = AppDateUtils.normalizeDate(this.minny);
        return this.minny;
    }

    public String getNf() {
        return this.nf;
    }

    public String getNy() {
        // ny is also copied into Grylmx, where it keeps whatever form it has when getGrylmx runs.
        this.ny = AppDateUtils.normalizeDate(this.ny);
        return this.ny;
    }

    public String getQczbt() {
        this.qczbt = MoneyFormatter.formatMoneyPlain(this.qczbt);
        return this.qczbt;
    }

    public String getQdbbt() {
        this.qdbbt = MoneyFormatter.formatMoneyPlain(this.qdbbt);
        return this.qdbbt;
    }

    public String getQsnf() {
        return this.qsnf;
    }

    public String getQsny() {
        return this.qsny;
    }

    public String getQsrq() {
        // The normalized qsrq is what getGrylzdhz copies if this getter ran before it.
        this.qsrq = AppDateUtils.normalizeDate(this.qsrq);
        return this.qsrq;
    }

    public String getRysf() {
        return this.rysf;
    }

    public String getS() {
        return this.s;
    }

    public String getSblb() {
        return this.sblb;
    }

    public String getSblbmc() {
        return this.sblbmc;
    }

    public String getSczbt() {
        this.sczbt = MoneyFormatter.formatMoneyPlain(this.sczbt);
        return this.sczbt;
    }

    public String getSecond() {
        return this.second;
    }

    public String getSix() {
        return this.six;
    }

    public String getSjfsfyze() {
        return this.sjfsfyze;
    }

    public String getSyjt() {
        return this.syjt;
    }

    public String getSyylf() {
        return this.syylf;
    }

    public String getTclb() {
        return this.tclb;
    }

    public String getThrid() {
        return this.thrid;
    }

    public String getType() {
        return this.type;
    }

    public String getXh() {
        return this.xh;
    }

    public String getYltclbmc() {
        return this.yltclbmc;
    }

    public String getYymc() {
        return this.yymc;
    }

    public String getZdsc() {
        return this.zdsc;
    }

    public String getZfje() {
        return this.zfje;
    }

    public String getZhid() {
        return this.zhid;
    }

    public String getZje() {
        return this.zje;
    }

    public String getZjfje() {
        return this.zjfje;
    }

    public String getZznf() {
        return this.zznf;
    }

    public String getZzny() {
        return this.zzny;
    }

    public String getZzrq() {
        // The normalized zzrq is what getGrylzdhz copies if this getter ran before it.
        this.zzrq = AppDateUtils.normalizeDate(this.zzrq);
        return this.zzrq;
    }

    /**
     * The setters store their argument unchanged. Formatting happens lazily on the matching
     * getter, so a set followed by a get returns a reformatted value.
     */
    public void setBrjsrq(String brjsrq) {
        this.brjsrq = brjsrq;
    }

    public void setBxje(String bxje) {
        this.bxje = bxje;
    }

    public void setBzdgrjn(String bzdgrjn) {
        this.bzdgrjn = bzdgrjn;
    }

    public void setBzdjtbz(String bzdjtbz) {
        this.bzdjtbz = bzdjtbz;
    }

    public void setBzdqczbt(String bzdqczbt) {
        this.bzdqczbt = bzdqczbt;
    }

    public void setBzdqdjbt(String bzdqdjbt) {
        this.bzdqdjbt = bzdqdjbt;
    }

    public void setDwbh(String dwbh) {
        this.dwbh = dwbh;
    }

    public void setDwjfe(String dwjfe) {
        this.dwjfe = dwjfe;
    }

    public void setDyxsny(String dyxsny) {
        this.dyxsny = dyxsny;
    }

    public void setFfje(String ffje) {
        this.ffje = ffje;
    }

    public void setFfny(String ffny) {
        this.ffny = ffny;
    }

    public void setFive(String five) {
        this.five = five;
    }

    public void setFour(String four) {
        this.four = four;
    }

    public void setFrist(String frist) {
        this.frist = frist;
    }

    public void setFsrq(String fsrq) {
        this.fsrq = fsrq;
    }

    public void setFyze(String fyze) {
        this.fyze = fyze;
    }

    public void setGrfdje(String grfdje) {
        this.grfdje = grfdje;
    }

    public void setGrjfe(String grjfe) {
        this.grjfe = grjfe;
    }

    public void setGrjfjs(String grjfjs) {
        this.grjfjs = grjfjs;
    }

    public void setGrjn(String grjn) {
        this.grjn = grjn;
    }

    /**
     * Replaces the view instance that getGrylhz fills and returns. A caller holding the old
     * instance no longer sees updates.
     */
    public void setGrylhz(Grylhz grylhz) {
        this.grylhz = grylhz;
    }

    public void setGrylmx(Grylmx grylmx) {
        this.grylmx = grylmx;
    }

    public void setGrylzdhz(Grylzdhz grylzdhz) {
        this.grylzdhz = grylzdhz;
    }

    public void setJbrq(String jbrq) {
        this.jbrq = jbrq;
    }

    public void setJbsj(String jbsj) {
        this.jbsj = jbsj;
    }

    public void setJe(String je) {
        this.je = je;
    }

    public void setJfdcmc(String jfdcmc) {
        this.jfdcmc = jfdcmc;
    }

    public void setJfe(String jfe) {
        this.jfe = jfe;
    }

    public void setJfjs(String jfjs) {
        this.jfjs = jfjs;
    }

    public void setJflsid(String jflsid) {
        this.jflsid = jflsid;
    }

    public void setJfnf(String jfnf) {
        this.jfnf = jfnf;
    }

    public void setJfny(String jfny) {
        this.jfny = jfny;
    }

    public void setJfrq(String jfrq) {
        this.jfrq = jfrq;
    }

    public void setJfrylbmc(String jfrylbmc) {
        this.jfrylbmc = jfrylbmc;
    }

    public void setJfxmbh(String jfxmbh) {
        this.jfxmbh = jfxmbh;
    }

    public void setJfxmmc(String jfxmmc) {
        this.jfxmmc = jfxmmc;
    }

    public void setJfys(String jfys) {
        this.jfys = jfys;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public void setJtbz(String jtbz) {
        this.jtbz = jtbz;
    }

    public void setJydd(String jydd) {
        this.jydd = jydd;
    }

    public void setJye(String jye) {
        this.jye = jye;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
    }

    public void setMaxny(String maxny) {
        this.maxny = maxny;
    }

    public void setMinny(String minny) {
        this.minny = minny;
    }

    public void setNf(String nf) {
        this.nf = nf;
    }

    public void setNy(String ny) {
        this.ny = ny;
    }

    public void setQczbt(String qczbt) {
        this.qczbt = qczbt;
    }

    public void setQdbbt(String qdbbt) {
        this.qdbbt = qdbbt;
    }

    public void setQsnf(String qsnf) {
        this.qsnf = qsnf;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public void setQsrq(String qsrq) {
        this.qsrq = qsrq;
    }

    public void setRysf(String rysf) {
        this.rysf = rysf;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setSblb(String sblb) {
        this.sblb = sblb;
    }

    public void setSblbmc(String sblbmc) {
        this.sblbmc = sblbmc;
    }

    public void setSczbt(String sczbt) {
        this.sczbt = sczbt;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setSix(String six) {
        this.six = six;
    }

    public void setSjfsfyze(String sjfsfyze) {
        this.sjfsfyze = sjfsfyze;
    }

    public void setSyjt(String syjt) {
        this.syjt = syjt;
    }

    public void setSyylf(String syylf) {
        this.syylf = syylf;
    }

    public void setTclb(String tclb) {
        this.tclb = tclb;
    }

    public void setThrid(String thrid) {
        this.thrid = thrid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public void setYltclbmc(String yltclbmc) {
        this.yltclbmc = yltclbmc;
    }

    public void setYymc(String yymc) {
        this.yymc = yymc;
    }

    public void setZdsc(String zdsc) {
        this.zdsc = zdsc;
    }

    public void setZfje(String zfje) {
        this.zfje = zfje;
    }

    public void setZhid(String zhid) {
        this.zhid = zhid;
    }

    public void setZje(String zje) {
        this.zje = zje;
    }

    public void setZjfje(String zjfje) {
        this.zjfje = zjfje;
    }

    public void setZznf(String zznf) {
        this.zznf = zznf;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }

    public void setZzrq(String zzrq) {
        this.zzrq = zzrq;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so money and date values appear formatted only if their
        // getters already ran. dyxsny, grjn, jbsj, jfdcmc, sblb, xh and zjfje are not included.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MypastureBase{type='");
        stringBuilder.append(this.type);
        stringBuilder.append('\'');
        stringBuilder.append(", jfny='");
        stringBuilder.append(this.jfny);
        stringBuilder.append('\'');
        stringBuilder.append(", ffje='");
        stringBuilder.append(this.ffje);
        stringBuilder.append('\'');
        stringBuilder.append(", jssj='");
        stringBuilder.append(this.jssj);
        stringBuilder.append('\'');
        stringBuilder.append(", tclb='");
        stringBuilder.append(this.tclb);
        stringBuilder.append('\'');
        stringBuilder.append(", zfje='");
        stringBuilder.append(this.zfje);
        stringBuilder.append('\'');
        stringBuilder.append(", bxje='");
        stringBuilder.append(this.bxje);
        stringBuilder.append('\'');
        stringBuilder.append(", fyze='");
        stringBuilder.append(this.fyze);
        stringBuilder.append('\'');
        stringBuilder.append(", jtbz='");
        stringBuilder.append(this.jtbz);
        stringBuilder.append('\'');
        stringBuilder.append(", qczbt='");
        stringBuilder.append(this.qczbt);
        stringBuilder.append('\'');
        stringBuilder.append(", qdbbt='");
        stringBuilder.append(this.qdbbt);
        stringBuilder.append('\'');
        stringBuilder.append(", sczbt='");
        stringBuilder.append(this.sczbt);
        stringBuilder.append('\'');
        stringBuilder.append(", bzdgrjn='");
        stringBuilder.append(this.bzdgrjn);
        stringBuilder.append('\'');
        stringBuilder.append(", bzdjtbz='");
        stringBuilder.append(this.bzdjtbz);
        stringBuilder.append('\'');
        stringBuilder.append(", bzdqczbt='");
        stringBuilder.append(this.bzdqczbt);
        stringBuilder.append('\'');
        stringBuilder.append(", bzdqdjbt='");
        stringBuilder.append(this.bzdqdjbt);
        stringBuilder.append('\'');
        stringBuilder.append(", qsny='");
        stringBuilder.append(this.qsny);
        stringBuilder.append('\'');
        stringBuilder.append(", jfjs='");
        stringBuilder.append(this.jfjs);
        stringBuilder.append('\'');
        stringBuilder.append(", jysj='");
        stringBuilder.append(this.jysj);
        stringBuilder.append('\'');
        stringBuilder.append(", jye='");
        stringBuilder.append(this.jye);
        stringBuilder.append('\'');
        stringBuilder.append(", jydd='");
        stringBuilder.append(this.jydd);
        stringBuilder.append('\'');
        stringBuilder.append(", fsrq='");
        stringBuilder.append(this.fsrq);
        stringBuilder.append('\'');
        stringBuilder.append(", qsnf='");
        stringBuilder.append(this.qsnf);
        stringBuilder.append('\'');
        stringBuilder.append(", zznf='");
        stringBuilder.append(this.zznf);
        stringBuilder.append('\'');
        stringBuilder.append(", zje='");
        stringBuilder.append(this.zje);
        stringBuilder.append('\'');
        stringBuilder.append(", sblbmc='");
        stringBuilder.append(this.sblbmc);
        stringBuilder.append('\'');
        stringBuilder.append(", jfrq='");
        stringBuilder.append(this.jfrq);
        stringBuilder.append('\'');
        stringBuilder.append(", ffny='");
        stringBuilder.append(this.ffny);
        stringBuilder.append('\'');
        stringBuilder.append(", je='");
        stringBuilder.append(this.je);
        stringBuilder.append('\'');
        stringBuilder.append(", jfxmmc='");
        stringBuilder.append(this.jfxmmc);
        stringBuilder.append('\'');
        stringBuilder.append(", zzny='");
        stringBuilder.append(this.zzny);
        stringBuilder.append('\'');
        stringBuilder.append(", jfe='");
        stringBuilder.append(this.jfe);
        stringBuilder.append('\'');
        stringBuilder.append(", jfrylbmc='");
        stringBuilder.append(this.jfrylbmc);
        stringBuilder.append('\'');
        stringBuilder.append(", brjsrq='");
        stringBuilder.append(this.brjsrq);
        stringBuilder.append('\'');
        stringBuilder.append(", yltclbmc='");
        stringBuilder.append(this.yltclbmc);
        stringBuilder.append('\'');
        stringBuilder.append(", sjfsfyze='");
        stringBuilder.append(this.sjfsfyze);
        stringBuilder.append('\'');
        stringBuilder.append(", s='");
        stringBuilder.append(this.s);
        stringBuilder.append('\'');
        stringBuilder.append(", grfdje='");
        stringBuilder.append(this.grfdje);
        stringBuilder.append('\'');
        stringBuilder.append(", yymc='");
        stringBuilder.append(this.yymc);
        stringBuilder.append('\'');
        stringBuilder.append(", frist='");
        stringBuilder.append(this.frist);
        stringBuilder.append('\'');
        stringBuilder.append(", second='");
        stringBuilder.append(this.second);
        stringBuilder.append('\'');
        stringBuilder.append(", thrid='");
        stringBuilder.append(this.thrid);
        stringBuilder.append('\'');
        stringBuilder.append(", four='");
        stringBuilder.append(this.four);
        stringBuilder.append('\'');
        stringBuilder.append(", five='");
        stringBuilder.append(this.five);
        stringBuilder.append('\'');
        stringBuilder.append(", six='");
        stringBuilder.append(this.six);
        stringBuilder.append('\'');
        stringBuilder.append(", nf='");
        stringBuilder.append(this.nf);
        stringBuilder.append('\'');
        stringBuilder.append(", zhid='");
        stringBuilder.append(this.zhid);
        stringBuilder.append('\'');
        stringBuilder.append(", jflsid='");
        stringBuilder.append(this.jflsid);
        stringBuilder.append('\'');
        stringBuilder.append(", syjt='");
        stringBuilder.append(this.syjt);
        stringBuilder.append('\'');
        stringBuilder.append(", syylf='");
        stringBuilder.append(this.syylf);
        stringBuilder.append('\'');
        stringBuilder.append(", rysf='");
        stringBuilder.append(this.rysf);
        stringBuilder.append('\'');
        stringBuilder.append(", jfnf='");
        stringBuilder.append(this.jfnf);
        stringBuilder.append('\'');
        stringBuilder.append(", minny='");
        stringBuilder.append(this.minny);
        stringBuilder.append('\'');
        stringBuilder.append(", maxny='");
        stringBuilder.append(this.maxny);
        stringBuilder.append('\'');
        stringBuilder.append(", jfxmbh='");
        stringBuilder.append(this.jfxmbh);
        stringBuilder.append('\'');
        stringBuilder.append(", jfys='");
        stringBuilder.append(this.jfys);
        stringBuilder.append('\'');
        stringBuilder.append(", ny='");
        stringBuilder.append(this.ny);
        stringBuilder.append('\'');
        stringBuilder.append(", dwbh='");
        stringBuilder.append(this.dwbh);
        stringBuilder.append('\'');
        stringBuilder.append(", dwjfe='");
        stringBuilder.append(this.dwjfe);
        stringBuilder.append('\'');
        stringBuilder.append(", grjfe='");
        stringBuilder.append(this.grjfe);
        stringBuilder.append('\'');
        stringBuilder.append(", grjfjs='");
        stringBuilder.append(this.grjfjs);
        stringBuilder.append('\'');
        stringBuilder.append(", jbrq='");
        stringBuilder.append(this.jbrq);
        stringBuilder.append('\'');
        stringBuilder.append(", qsrq='");
        stringBuilder.append(this.qsrq);
        stringBuilder.append('\'');
        stringBuilder.append(", zzrq='");
        stringBuilder.append(this.zzrq);
        stringBuilder.append('\'');
        stringBuilder.append(", zdsc='");
        stringBuilder.append(this.zdsc);
        stringBuilder.append('\'');
        // Grylhz and Grylmx define no toString, so Object's default class-name-and-hash form is
        // appended for them. Grylzdhz uses its own toString.
        stringBuilder.append(", grylhz=");
        stringBuilder.append(this.grylhz);
        stringBuilder.append(", grylmx=");
        stringBuilder.append(this.grylmx);
        stringBuilder.append(", grylzdhz=");
        stringBuilder.append(this.grylzdhz);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    /**
     * Non-static inner class, so each instance is tied to a MypastureBase. Its fields are only
     * written through the suffixed setters that getGrylhz calls.
     */
    public class Grylhz implements Serializable {
        String minny;

        String maxny;

        String jfxmbh;

        String jfys;

        String dwjfe;

        String grjfe;

        public void setDwjfe2(String dwjfe) {
            this.dwjfe = dwjfe;
        }

        public void setGrjfe2(String grjfe) {
            this.grjfe = grjfe;
        }

        public void setJfxmbh2(String jfxmbh) {
            this.jfxmbh = jfxmbh;
        }

        public void setJfys2(String jfys) {
            this.jfys = jfys;
        }

        public void setMaxny2(String maxny) {
            this.maxny = maxny;
        }

        public void setMinny2(String minny) {
            this.minny = minny;
        }
    }

    /**
     * Non-static inner class whose six fields are written only by getGrylmx, through setters with
     * the 2 or 3 suffix.
     */
    public class Grylmx implements Serializable {
        String ny;

        String dwbh;

        String dwjfe;

        String grjfe;

        String grjfjs;

        String jbrq;

        public void setDwbh2(String dwbh) {
            this.dwbh = dwbh;
        }

        public void setDwjfe3(String dwjfe) {
            this.dwjfe = dwjfe;
        }

        public void setGrjfe3(String grjfe) {
            this.grjfe = grjfe;
        }

        public void setGrjfjs2(String grjfjs) {
            this.grjfjs = grjfjs;
        }

        public void setJbrq2(String jbrq) {
            this.jbrq = jbrq;
        }

        public void setNy2(String ny) {
            this.ny = ny;
        }
    }

    /**
     * Non-static inner class holding qsrq, zdsc and zzrq as copied by getGrylzdhz.
     */
    public class Grylzdhz implements Serializable {
        String qsrq;

        String zzrq;

        String zdsc;

        public void setQsrq2(String qsrq) {
            this.qsrq = qsrq;
        }

        public void setZdsc2(String zdsc) {
            this.zdsc = zdsc;
        }

        public void setZzrq2(String zzrq) {
            this.zzrq = zzrq;
        }

        @Override
        public String toString() {
            // Prints the three fields as they were at the last getGrylzdhz call.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Grylzdhz{qsrq='");
            stringBuilder.append(this.qsrq);
            stringBuilder.append('\'');
            stringBuilder.append(", zzrq='");
            stringBuilder.append(this.zzrq);
            stringBuilder.append('\'');
            stringBuilder.append(", zdsc='");
            stringBuilder.append(this.zdsc);
            stringBuilder.append('\'');
            stringBuilder.append('}');
            return stringBuilder.toString();
        }
    }
}
