/*
 * Wraps a list of Reply objects under ds. Each Reply is a plain holder for four text fields that
 * has no Parcelable support, unlike Document.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

public class DocumentReplyList extends JsonBean {
    /**
     * Null until set, and the getter returns the same reference that was stored.
     */
    private List<Reply> ds;

    public List<Reply> getDs() {
        return ds;
    }

    public void setDs(List<Reply> ds) {
        this.ds = ds;
    }

    /**
     * A static nested class, so it can be created without an outer DocumentReplyList.
     */
    public static class Reply extends JsonBean {
        /**
         * All four fields are Strings that start as null.
         */
        private String replycontent;
        private String replysfzhm;
        private String replytime;
        private String replyxm;

        public String getReplycontent() {
            return replycontent;
        }

        public String getReplysfzhm() {
            return replysfzhm;
        }

        public String getReplytime() {
            return replytime;
        }

        public String getReplyxm() {
            return replyxm;
        }

        public void setReplycontent(String replycontent) {
            this.replycontent = replycontent;
        }

        public void setReplysfzhm(String replysfzhm) {
            this.replysfzhm = replysfzhm;
        }

        public void setReplytime(String replytime) {
            this.replytime = replytime;
        }

        public void setReplyxm(String replyxm) {
            // Stores the value unchanged.
            this.replyxm = replyxm;
        }
    }
}
