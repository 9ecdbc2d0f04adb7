/*
 * Data holder for one order: an id, display strings, an int xh and a mutable selection flag. Each
 * field is a plain getter/setter pair except cost. The cost getter normalises the stored text
 * before returning it and writes the normalised value back into the field, so reading cost also
 * changes it.
 */
package cn.com.solvovex.mhsc.nymph.payment.models;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

public class OrderModel extends JsonBean {
    private String TAG = "Debug_" + OrderModel.class.getSimpleName();

    private String orderId;
    private String title;
    private String subTitle;
    private String department;
    private String time;
    private String cost;
    private int xh;
    private boolean isSelected;

    public String getCost() {
        // When StringUtils2.isEmptyOrNull reports cost empty, the field becomes "0.00". Otherwise
        // it is replaced by MoneyFormatter.formatMoneyOrZero of itself. Each later read formats
        // the already stored result again, and setCost can put a raw value back in.
        if(StringUtils2.isEmptyOrNull(cost)){
            cost = "0.00";
        }else{
            cost = MoneyFormatter.formatMoneyOrZero(cost);
        }
        return cost;
    }

    public String getDepartment() {
        return department;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getXh() {
        return xh;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }
}
