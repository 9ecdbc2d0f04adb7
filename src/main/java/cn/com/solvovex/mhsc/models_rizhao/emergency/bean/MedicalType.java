/*
 * Maps the result of the medical coordination category query: ds holds the categories, each a code
 * with its display name, and Data is Serializable so an entry can be put into an Intent or Bundle.
 */
package cn.com.solvovex.mhsc.models_rizhao.emergency.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * 医疗统筹类别的查询结果
 */
public class MedicalType extends JsonBean {
    private List<Data> ds;

    public List<Data> getDs() {
        return ds;
    }

    /**
     * 一个医疗统筹类别：代码和名称
     */
    public static class Data extends JsonBean implements Serializable {
        private String code;
        private String content;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }
    }
}
