/*
 * Holds one list row as two address and phone pairs stored in four separate strings, filled either
 * by the four-argument constructor or by the setters. PhoneListAdapter treats a null address1 as a
 * row without a second pair.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class PhoneBean extends JsonBean{
    private static final String TAG = "Debug_" + PhoneBean.class.getSimpleName();
    private String address0;
    private String address1;
    private String phone0;
    private String phone1;

    public String getAddress0() {
        return address0;
    }

    public String getAddress1() {
        return address1;
    }

    public String getPhone0() {
        return phone0;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setAddress0(String address0) {
        this.address0 = address0;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setPhone0(String phone0) {
        this.phone0 = phone0;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public PhoneBean() {
    }

    /**
     * The argument order is address0, address1, phone0, phone1 rather than pair by pair. Callers
     * that build rows from address and phone pairs must interleave them, as both phone fragments
     * do.
     */
    public PhoneBean(String address0, String address1, String phone0, String phone1) {
        this.address0 = address0;
        this.address1 = address1;
        this.phone0 = phone0;
        this.phone1 = phone1;
    }
}
