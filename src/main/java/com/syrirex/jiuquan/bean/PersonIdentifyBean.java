/*
 * Result holder for a personal identification call. It stores an overall result, liveness and
 * comparison results, batch, business and model types, and a score strategy string. A nested
 * SimilarityBean keeps the minimum, average and maximum scores as doubles. Nothing here computes
 * or checks these values.
 */
package com.syrirex.jiuquan.bean;

/**
 * 个人识别接口PersonIdentify返回
 */
public class PersonIdentifyBean {

    private int aliveResult;//活体检测结果
    private int compareResult;//比对结果
    /**
     * The overall result is stored apart from aliveResult and compareResult, and this class does
     * not combine them.
     */
    private int result;
    /**
     * Stays null until it is set, so callers must check it before reading the scores.
     */
    private SimilarityBean similarity;//相似度
    private int batchId;
    private int bioType;
    private int modelType;
    /**
     * Held as free text rather than an int code like the fields above it.
     */
    private String scoreStrategy;//分值策略

    public int getAliveResult() {
        return aliveResult;
    }

    public int getBatchId() {
        return batchId;
    }

    public int getBioType() {
        return bioType;
    }

    public int getCompareResult() {
        return compareResult;
    }

    public int getModelType() {
        return modelType;
    }

    public int getResult() {
        return result;
    }

    public String getScoreStrategy() {
        return scoreStrategy;
    }

    public SimilarityBean getSimilarity() {
        return similarity;
    }

    public void setAliveResult(int aliveResult) {
        this.aliveResult = aliveResult;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setBioType(int bioType) {
        this.bioType = bioType;
    }

    public void setCompareResult(int compareResult) {
        this.compareResult = compareResult;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setScoreStrategy(String scoreStrategy) {
        this.scoreStrategy = scoreStrategy;
    }

    public void setSimilarity(SimilarityBean similarity) {
        this.similarity = similarity;
    }

    public static class SimilarityBean {
        /**
         * The ordering minScore <= avgScore <= maxScore is not enforced. Each score is set on its
         * own and defaults to 0.0 until set.
         */
        private double avgScore;//平均分数
        private double maxScore;//最大分数
        private double minScore;//最小分数

        public double getAvgScore() {
            return avgScore;
        }

        public double getMaxScore() {
            return maxScore;
        }

        public double getMinScore() {
            return minScore;
        }

        public void setAvgScore(double avgScore) {
            this.avgScore = avgScore;
        }

        public void setMaxScore(double maxScore) {
            this.maxScore = maxScore;
        }

        public void setMinScore(double minScore) {
            this.minScore = minScore;
        }
    }
}
