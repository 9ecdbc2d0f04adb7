/*
 * Exposes its two private strings only through toString: "A" and "300" give "A - 300元", and an
 * unset field prints as null.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class TrusteeBaseValueInfo extends JsonBean {

    private String xzbzmc;
    private String dwjfjs;

    @Override
    public String toString() {
        return xzbzmc + " - " + dwjfjs + "元";
    }
}
