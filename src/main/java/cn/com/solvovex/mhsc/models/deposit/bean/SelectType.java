/*
 * Flat row model for the list in SelectPayRadixFragment: each row is one jfjs value with its xzbz
 * key, type name and shared period, plus flags for being chosen and for showing its name.
 */
package cn.com.solvovex.mhsc.models.deposit.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class SelectType extends JsonBean {
    private String TAG = "Debug_" + SelectType.class.getSimpleName();
    /**
     * Filled from xzbz; rows sharing this value form one group in which only one row can be
     * selected, and only the first of a run shows its name.
     */
    private String id;
    private String label;
    private String typeName;
    private String qsny; //起始年月
    private String zzny; //终止年月
    private boolean isSelect;
    private boolean isShowName;//是否显示名称
    /**
     * Row position set when rows are built; the click handler compares it with list indexes to
     * decide which row of a group to select.
     */
    private int xh;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isShowName() {
        return isShowName;
    }

    public void setShowName(boolean showName) {
        isShowName = showName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getXh() {
        return xh;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    public String getQsny() {
        return qsny;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public String getZzny() {
        return zzny;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }
}
