/*
 * Pension estimate reply; its data string is JSON text needing a second parse.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 养老待遇测算的应答：data 是测算结果的 JSON 文本。
 */
public class RetirementBean extends JsonBean {
    private String data;

    public String getData() {
        return data;
    }
}
