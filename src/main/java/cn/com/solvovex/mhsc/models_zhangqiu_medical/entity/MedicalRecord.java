/*
 * Holds a list of RecordItem entries under ds, each entry being four string fields with plain
 * accessors and no conversion.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class MedicalRecord extends JsonBean {
    /**
     * Null until setDs is called; getDs returns this same list reference, so edits by a caller
     * change the stored record list.
     */
    private List<RecordItem> ds;

    public List<RecordItem> getDs() {
        return ds;
    }

    public void setDs(List<RecordItem> ds) {
        this.ds = ds;
    }

    /**
     * Static nested entry type; je is kept as a String like the others, so any arithmetic on it
     * means parsing in the caller.
     */
    public static class RecordItem extends JsonBean {

        private String jbsj;
        private String je;
        private String yltclbmc;
        private String yymc;

        public String getJbsj() {
            return jbsj;
        }

        public String getJe() {
            return je;
        }

        public String getYltclbmc() {
            return yltclbmc;
        }

        public String getYymc() {
            return yymc;
        }

        public void setJbsj(String jbsj) {
            this.jbsj = jbsj;
        }

        public void setJe(String je) {
            this.je = je;
        }

        public void setYltclbmc(String yltclbmc) {
            this.yltclbmc = yltclbmc;
        }

        public void setYymc(String yymc) {
            this.yymc = yymc;
        }
    }

}
