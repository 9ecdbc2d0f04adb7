/*
 * Stores six private strings for one card record as a JsonBean subclass, each with a direct getter
 * and setter. Nothing here ties bdkzt to bdkztmc, so the two can disagree if they are set
 * separately. Every value is null until set.
 */
package cn.com.solvovex.mhsc.models_jining.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class CardInfo extends JsonBean {
    private String xm;
    private String bdkzt;
    private String bdkztmc;
    private String bdkkh;
    private String bdklx;
    
    private String sfzhm;
    
    public String getBdkkh() {
        return this.bdkkh;
    }
    
    public String getBdklx() {
        return this.bdklx;
    }
    
    public String getBdkzt() {
        return this.bdkzt;
    }
    
    public String getBdkztmc() {
        return this.bdkztmc;
    }
    
    public String getSfzhm() {
        return sfzhm;
    }
    
    public String getXm() {
        return xm;
    }
    
    
    public void setBdkkh(String bdkkh) {
        this.bdkkh=bdkkh;
    }
    
    public void setBdklx(String bdklx) {
        this.bdklx=bdklx;
    }
    
    public void setBdkzt(String bdkzt) {
        this.bdkzt=bdkzt;
    }
    
    public void setBdkztmc(String bdkztmc) {
        this.bdkztmc=bdkztmc;
    }
    
    public void setSfzhm(String sfzhm) {
        this.sfzhm=sfzhm;
    }
    
    public void setXm(String xm) {
        this.xm=xm;
    }
}
