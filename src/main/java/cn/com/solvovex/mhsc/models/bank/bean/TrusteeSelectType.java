/*
 * Holds one selectable entry made of private strings, an int xh and two flags, all exposed by
 * getters and setters. The flags isSelect and isShowName are read through isSelect() and
 * isShowName() and written through setSelect and setShowName.
 */
package cn.com.solvovex.mhsc.models.bank.bean;

import cn.com.solvovex.mhsc.base.JsonBean;

public class TrusteeSelectType extends JsonBean {
    /**
     * Instance field, not static, with the value Debug_TrusteeSelectType; it has no accessor.
     */
    private String TAG = "Debug_" + TrusteeSelectType.class.getSimpleName();
    private String id;
    /**
     * Starts at 0 until setXh is called, since an int cannot be null.
     */
    private int    xh;
    private String label;
    private String typeName;// 展示的档次名称
    /**
     * Both boolean flags start false until their setters are called.
     */
    private boolean isShowName;//是否显示档次名称
    private String qsny;
    private String zzny;
    private boolean isSelect;//是否被选中

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getQsny() {
        return qsny;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getXh() {
        return xh;
    }

    public String getZzny() {
        return zzny;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShowName() {
        return isShowName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShowName(boolean showName) {
        isShowName = showName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }
}
