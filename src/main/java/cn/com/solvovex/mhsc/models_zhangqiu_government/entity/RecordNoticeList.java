/*
 * Wraps a list of Record entries in the single field ds, and Record is a flat bean of fifteen
 * String fields with plain getters and setters. Both extend JsonBean, whose static fromJson the
 * screens use to turn response text into beans. Nothing here parses, validates or converts values,
 * so every field may be null or hold any text.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class RecordNoticeList extends JsonBean {

    /**
     * Has no initializer, so getDs returns null until setDs runs or the field is otherwise
     * assigned, and callers that iterate it must allow for that.
     */
    private List<Record> ds;

    public List<Record> getDs() {
        return ds;
    }

    public void setDs(List<Record> ds) {
        this.ds = ds;
    }


    /**
     * Because this class is static nested, Record objects can be created without an enclosing
     * RecordNoticeList. Unlike PushMan and Suggest, it is not Parcelable, so it has no CREATOR and
     * no Parcel constructor.
     */
    public static class Record extends JsonBean {
        private String bjcrgzdw;
        private String bjcrlxdh;
        private String bjcrsfzh;
        private String bjcrxb;
        private String bjcrxm;
        private String bjcrzz;
        /**
         * id is kept as a String like every other field, so any comparison on it is a text
         * comparison, not a numeric one.
         */
        private String id;
        private String jcdd;
        private String jcdx;
        private String jcqk;
        private String jlr;
        private String qsjcsj;
        private String zfdw;
        private String zfry;
        private String zzjcsj;

        public String getBjcrgzdw() {
            return bjcrgzdw;
        }

        public String getBjcrlxdh() {
            return bjcrlxdh;
        }

        public String getBjcrsfzh() {
            return bjcrsfzh;
        }

        public String getBjcrxb() {
            return bjcrxb;
        }

        public String getBjcrxm() {
            return bjcrxm;
        }

        public String getBjcrzz() {
            return bjcrzz;
        }

        public String getId() {
            return id;
        }

        public String getJcdd() {
            return jcdd;
        }

        public String getJcdx() {
            return jcdx;
        }

        public String getJcqk() {
            return jcqk;
        }

        public String getJlr() {
            return jlr;
        }

        public String getQsjcsj() {
            return qsjcsj;
        }

        public String getZfdw() {
            return zfdw;
        }

        public String getZfry() {
            return zfry;
        }

        public String getZzjcsj() {
            return zzjcsj;
        }

        /**
         * Setters store the argument as given, including null or an empty string. No field depends
         * on another, so they may be called in any order.
         */
        public void setBjcrgzdw(String bjcrgzdw) {
            this.bjcrgzdw = bjcrgzdw;
        }

        public void setBjcrlxdh(String bjcrlxdh) {
            this.bjcrlxdh = bjcrlxdh;
        }

        public void setBjcrsfzh(String bjcrsfzh) {
            this.bjcrsfzh = bjcrsfzh;
        }

        public void setBjcrxb(String bjcrxb) {
            this.bjcrxb = bjcrxb;
        }

        public void setBjcrxm(String bjcrxm) {
            this.bjcrxm = bjcrxm;
        }

        public void setBjcrzz(String bjcrzz) {
            this.bjcrzz = bjcrzz;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJcdd(String jcdd) {
            this.jcdd = jcdd;
        }

        public void setJcdx(String jcdx) {
            this.jcdx = jcdx;
        }

        public void setJcqk(String jcqk) {
            this.jcqk = jcqk;
        }

        public void setJlr(String jlr) {
            this.jlr = jlr;
        }

        public void setQsjcsj(String qsjcsj) {
            this.qsjcsj = qsjcsj;
        }

        public void setZfdw(String zfdw) {
            this.zfdw = zfdw;
        }

        public void setZfry(String zfry) {
            this.zfry = zfry;
        }

        public void setZzjcsj(String zzjcsj) {
            this.zzjcsj = zzjcsj;
        }
    }
}
