/*
 * Holds the result of a code-table lookup as a list of DsBean items, each pairing a code with its
 * display name, read back as deserialized.
 */
package cn.com.solvovex.mhsc.models_taian.consultation.entity;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.util.List;

/**
 * 代码表查询的结果：ds 中每项是一个代码和它的名称（content）。
 */
public class QueryCode extends JsonBean {
    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    /**
     * 代码表的一项。列表和下拉框以名称显示它。
     */
    public static class DsBean extends JsonBean {
        private int id;
        private String code;
        private String content;

        public DsBean() {
        }

        public DsBean(int id, String code, String content) {
            this.id = id;
            this.code = code;
            this.content = content;
        }

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        /**
         * Returns the name rather than the code, so any adapter or spinner that renders items
         * through toString shows content; a null content gives null here.
         */
        @Override
        public String toString() {
            return content;
        }
    }
}
