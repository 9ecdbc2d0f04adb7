/*
 * Holds the identify check result: a batch id plus a list of per-model statuses. Each status is
 * keyed by business type and model type.
 */
package com.syrirex.jiuquan.bean;

import java.util.List;

/**
 * 是否可以识别判断类
 */
public class IfCanIdentifyBean {
    private int batchId;
    /**
     * Stays null until setModelStatus is called, so callers must check it before iterating.
     */
    private List<ModelStatusBean> modelStatus;

    public int getBatchId() {
        return batchId;
    }

    public List<ModelStatusBean> getModelStatus() {
        return modelStatus;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setModelStatus(List<ModelStatusBean> modelStatus) {
        this.modelStatus = modelStatus;
    }

    public static class ModelStatusBean {
        private int bioType;
        private int modelType;
        /**
         * Kept as a String, unlike the int type codes beside it, so callers compare it as text.
         */
        private String status;// 模型状态

        public int getBioType() {
            return bioType;
        }

        public int getModelType() {
            return modelType;
        }

        public String getStatus() {
            return status;
        }

        public void setBioType(int bioType) {
            this.bioType = bioType;
        }

        public void setModelType(int modelType) {
            this.modelType = modelType;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
