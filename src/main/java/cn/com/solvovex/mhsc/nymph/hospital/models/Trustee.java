/*
 * Holds a single trustee's name as a JsonBean, with nothing else stored.
 */
package cn.com.solvovex.mhsc.nymph.hospital.models;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 一位托管人（代为就医、缴费的家人）
 */
public class Trustee extends JsonBean {
    private String trustName;

    public String getTrustName() {
        return trustName;
    }

    public void setTrustName(String trustName) {
        this.trustName = trustName;
    }
}
