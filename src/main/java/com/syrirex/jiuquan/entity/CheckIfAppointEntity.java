/*
 * Gson-serialized body of the appCheckIfAppoint request; checkIfAppoint sets the account number
 * and always sends bioType 11 and modelType 111, the same pair the other model requests use.
 */
package com.syrirex.jiuquan.entity;

public class CheckIfAppointEntity {
    /**
     * 生物识别类型
     */
    private int bioType;
    /**
     * 生物模型类型
     */
    private int modelType;
    /**
     * 账号
     */
    private long sysNo;

    public int getBioType() {
        return bioType;
    }

    public int getModelType() {
        return modelType;
    }

    public long getSysNo() {
        return sysNo;
    }

    public void setBioType(int bioType) {
        this.bioType = bioType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setSysNo(long sysNo) {
        this.sysNo = sysNo;
    }
}
