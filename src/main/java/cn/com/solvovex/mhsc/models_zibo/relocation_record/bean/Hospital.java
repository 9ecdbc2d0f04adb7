/*
 * Hospital choice holding its name yymc and code yybm, both read-only strings.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

/**
 * 可选的备案医院：名称和医院编码
 */
public class Hospital extends JsonBean {
    private String yymc;
    private String yybm;

    public String getYymc() {
        return yymc;
    }

    public String getYybm() {
        return yybm;
    }
}
