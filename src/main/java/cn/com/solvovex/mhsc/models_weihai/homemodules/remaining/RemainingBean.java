/*
 * Holds one balance entry parsed from JSON (item code, display value, name and an int sxh), and
 * tells the medical and pension entries apart by exact item code.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.remaining;

import cn.com.solvovex.mhsc.base.JsonBean;

public class RemainingBean extends JsonBean {
    private String item;
    private String value;
    private String name;
    private int sxh;

    public String getItem() {
        return item;
    }

    public boolean isMedical()
    {
        // Calling equals on the literal makes a null item give false, not an exception; isPension
        // works the same way.
        return "jmmedi_dc".equals(item);
    }

    public boolean isPension()
    {
        return "empaged_acc".equals(item);
    }

    public String getName() {
        return name;
    }

    public int getSxh() {
        return sxh;
    }

    public String getValue() {
        return value;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSxh(int sxh) {
        this.sxh = sxh;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
