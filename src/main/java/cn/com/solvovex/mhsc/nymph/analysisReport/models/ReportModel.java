/*
 * Holds one item of an analysis report as six string properties on top of JsonBean, each read and
 * written through a plain getter and setter. No setter validates or converts its input, so nulls
 * and any text are stored as given.
 */
package cn.com.solvovex.mhsc.nymph.analysisReport.models;

import cn.com.solvovex.mhsc.base.JsonBean;

public class ReportModel extends JsonBean {

    private String arrowStatus;
    private String itemEnName;
    private String itemName;
    private String unit;
    /**
     * The accessors keep this exact spelling, getValuRange and setValuRange.
     */
    private String valuRange;
    /**
     * The reading is a String, so comparing it with valuRange requires parsing both first.
     */
    private String value;

    public String getArrowStatus() {
        return arrowStatus;
    }

    public String getItemEnName() {
        return itemEnName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getUnit() {
        return unit;
    }

    public String getValuRange() {
        return valuRange;
    }

    public String getValue() {
        return value;
    }

    public void setArrowStatus(String arrowStatus) {
        this.arrowStatus = arrowStatus;
    }

    public void setItemEnName(String itemEnName) {
        this.itemEnName = itemEnName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValuRange(String valuRange) {
        this.valuRange = valuRange;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
