/*
 * Wraps a list of Outpatient entries under ds. Each Outpatient is a plain holder for six text
 * fields.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 医疗数据
 */

public class OutpatientList extends JsonBean {

    /**
     * No setter exists and nothing in this class assigns ds, so getDs returns null until the field
     * is filled from outside the class's methods.
     */
    private List<Outpatient> ds;

    public List<Outpatient> getDs() {
        return ds;
    }

    /**
     * A static nested class, so it can be created on its own, and all of its fields are Strings.
     */
    public static class Outpatient extends JsonBean {

        /**
         * id : 检查通知书编号
         * jcsj : 检查时间
         * jcry : 检查人员
         * jcwt : 存在的问题
         * mzmc : 名称
         * mzfzr : 联系人
         */

        private String id;
        /**
         * Each field is null until its setter runs.
         */
        private String jcsj;
        private String jcry;
        private String jcwt;
        private String mzmc;
        private String mzfzr;


        public String getId() {
            return id;
        }

        public String getJcry() {
            return jcry;
        }

        public String getJcsj() {
            return jcsj;
        }

        public String getJcwt() {
            return jcwt;
        }

        public String getMzfzr() {
            return mzfzr;
        }

        public String getMzmc() {
            return mzmc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setJcry(String jcry) {
            this.jcry = jcry;
        }

        public void setJcsj(String jcsj) {
            this.jcsj = jcsj;
        }

        public void setJcwt(String jcwt) {
            this.jcwt = jcwt;
        }

        public void setMzfzr(String mzfzr) {
            this.mzfzr = mzfzr;
        }

        public void setMzmc(String mzmc) {
            // Stores the value unchanged, including null.
            this.mzmc = mzmc;
        }
    }
}
