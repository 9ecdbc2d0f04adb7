/*
 * Holds a list of model entries. Each entry carries a business type, a modelling id, a model type,
 * the result of the modelling request and a message.
 */
package com.syrirex.jiuquan.bean;

import java.util.List;

public class AppCreateModelBean {
    /**
     * Stays null until setModels is called, because the class never creates an empty list.
     */
    private List<ModelsBean> models;

    public List<ModelsBean> getModels() {
        return models;
    }

    public void setModels(List<ModelsBean> models) {
        this.models = models;
    }

    public static class ModelsBean {
        private int bioType;//业务类型
        private int modelId;//建模id
        /**
         * Stored as a plain int code. Nothing in this class interprets its values, so callers
         * decide what each code means.
         */
        private int modelResult;//申请建模结果
        private int modelType;//模型类型
        private String msg;

        public int getBioType() {
            return bioType;
        }

        public int getModelId() {
            return modelId;
        }

        public int getModelResult() {
            return modelResult;
        }

        public int getModelType() {
            return modelType;
        }

        public String getMsg() {
            return msg;
        }

        public void setBioType(int bioType) {
            this.bioType = bioType;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public void setModelResult(int modelResult) {
            this.modelResult = modelResult;
        }

        public void setModelType(int modelType) {
            this.modelType = modelType;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
