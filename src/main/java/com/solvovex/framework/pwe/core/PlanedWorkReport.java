/*
 * Carries a task run's result back from execute: how many items were processed and whether there
 * were items to handle, filled by PWO.setReport.
 */
package com.solvovex.framework.pwe.core;

/**
 * 定时任务报告
 */
public class PlanedWorkReport {
    /**
     * Both stay 0 and false unless their setters are called.
     */
    private int objectDoneNumber;
    private boolean existsObjectToDual;
    public boolean getExistsObjectToDual() {
        return existsObjectToDual;
    }
    public int getObjectDoneNumber() {
        return objectDoneNumber;
    }
                         /**
    * 设置待处理事务是否已经全部处理完毕
    * 返回值true表示已经存在并处理了待处理事务，false表示已经处理完所有事务，即后续没有可以处理的事务。
    * @param existsObjectToDual 布尔型。
    */
    public void setExistsObjectToDual(boolean existsObjectToDual) {
        this.existsObjectToDual = existsObjectToDual;
    }
                 /**
    * 设置处理事务的件数
    * @param objectDoneNumber 大于或等于0的整型值
    */
    public void setObjectDoneNumber(int objectDoneNumber) {
        this.objectDoneNumber = objectDoneNumber;
    }
}
