/*
 * Carries a response's errorCode, response text, a list of Ds rows and a data payload kept as raw
 * text. getData turns that text into a MypastureData on demand by wrapping it under a data key and
 * parsing it with Gson. It returns null when the text is null, empty or fails to parse. Ds rows
 * hold plain string fields whose getters return values unchanged.
 */
package cn.com.solvovex.mhsc.models.personal_interests.bean;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.DebugLog;

import com.google.gson.Gson;

import java.util.List;

public class MypastureBean extends JsonBean {
    /**
     * Stored as text and parsed again on every getData call, so each call yields a separate
     * object.
     */
    String data;

    /**
     * Kept as already bound Ds objects, unlike data, and returned as the same list reference.
     */
    List<Ds> ds;

    String errorCode;

    String response;

    /**
     * The raw string is logged before any check, so null and empty payloads are logged too.
     */
    public MypastureData getData() {
        DebugLog.logDebug("Debug_MyResisentFragmen", "MypastureData:getData:init:" + this.data);
        // Null and "" both short-circuit to null without invoking Gson.
        if (this.data == null || this.data.equals(""))
            return null;
        // For example, data "[]" becomes "{data:[]}". The key is unquoted, which the parse accepts
        // because Gson reads string input leniently by default.
        String str = "{data:" + this.data + "}";
        // A fresh Gson is built on each call; nothing is cached between calls.
        Gson gson = new Gson();
        MypastureData mypastureData = null;
        try {
            mypastureData = gson.fromJson(str, MypastureData.class);
        } catch (Exception exception) {
            exception.printStackTrace();
            DebugLog.logDebug("Debug_Mypasture:", str + "\r\n" + "json_parase_error:" + exception);
        }
        return mypastureData;
    }

    public List<Ds> getDs() {
        return this.ds;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getResponse() {
        return this.response;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDs(List<Ds> ds) {
        this.ds = ds;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // Prints data as the raw string, not the parsed object.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MypastureBean{errorCode='");
        stringBuilder.append(this.errorCode);
        stringBuilder.append('\'');
        stringBuilder.append(", response='");
        stringBuilder.append(this.response);
        stringBuilder.append('\'');
        stringBuilder.append(", data='");
        stringBuilder.append(this.data);
        stringBuilder.append('\'');
        stringBuilder.append(", ds=");
        stringBuilder.append(this.ds);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    /**
     * Its field names also appear in MypastureBase, but its getters apply no formatting. For
     * example, getJfrq here returns the stored value without normalizeDate.
     */
    public static class Ds extends JsonBean {
        String bxje;

        String dyxsny;

        String ffje;

        String ffny;

        String fyze;

        String grjn;

        String jfdcmc;

        String jfrq;

        String jssj;

        String syjt;

        String syylf;

        String tclb;

        String xh;

        String yymc;

        String zfje;

        public String getBxje() {
            return this.bxje;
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

        public String getFyze() {
            return this.fyze;
        }

        public String getGrjn() {
            return this.grjn;
        }

        public String getJfdcmc() {
            return this.jfdcmc;
        }

        public String getJfrq() {
            return this.jfrq;
        }

        public String getJssj() {
            return this.jssj;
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

        public String getXh() {
            return this.xh;
        }

        public String getYymc() {
            return this.yymc;
        }

        public String getZfje() {
            return this.zfje;
        }

        public void setBxje(String bxje) {
            this.bxje = bxje;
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

        public void setFyze(String fyze) {
            this.fyze = fyze;
        }

        public void setGrjn(String grjn) {
            this.grjn = grjn;
        }

        public void setJfdcmc(String jfdcmc) {
            this.jfdcmc = jfdcmc;
        }

        public void setJfrq(String jfrq) {
            this.jfrq = jfrq;
        }

        public void setJssj(String jssj) {
            this.jssj = jssj;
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

        public void setXh(String xh) {
            this.xh = xh;
        }

        public void setYymc(String yymc) {
            this.yymc = yymc;
        }

        public void setZfje(String zfje) {
            this.zfje = zfje;
        }

        @Override
        public String toString() {
            // Includes all fifteen fields, in an order different from their declaration.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Ds{ffny='");
            stringBuilder.append(this.ffny);
            stringBuilder.append('\'');
            stringBuilder.append(", ffje='");
            stringBuilder.append(this.ffje);
            stringBuilder.append('\'');
            stringBuilder.append(", syjt='");
            stringBuilder.append(this.syjt);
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
            stringBuilder.append(", xh='");
            stringBuilder.append(this.xh);
            stringBuilder.append('\'');
            stringBuilder.append(", grjn='");
            stringBuilder.append(this.grjn);
            stringBuilder.append('\'');
            stringBuilder.append(", dyxsny='");
            stringBuilder.append(this.dyxsny);
            stringBuilder.append('\'');
            stringBuilder.append(", jfrq='");
            stringBuilder.append(this.jfrq);
            stringBuilder.append('\'');
            stringBuilder.append(", jfdcmc='");
            stringBuilder.append(this.jfdcmc);
            stringBuilder.append('\'');
            stringBuilder.append(", yymc='");
            stringBuilder.append(this.yymc);
            stringBuilder.append('\'');
            stringBuilder.append(", syylf='");
            stringBuilder.append(this.syylf);
            stringBuilder.append('\'');
            stringBuilder.append('}');
            return stringBuilder.toString();
        }
    }
}
