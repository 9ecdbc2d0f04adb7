/*
 * One article entry of the Si section: an item key that picks its icon, a display name, a class id
 * and an sxh order returned by getIndex. icon stays -1 until SiBusinessData.getArticles sets it
 * from the item key.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.sibusiness;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.IndexedItem;

public class SiArticleEntity extends JsonBean implements IndexedItem {
    private String item;
    private String name;
    private String classId;

    private int icon = -1;
    private int sxh = 0;

    public SiArticleEntity(String item, String name, String classId, int sxh) {
        this.item = item;
        this.name = name;
        this.classId = classId;
        this.sxh = sxh;
    }

    public String getClassId() {
        return classId;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public int getIndex() {
        return sxh;
    }

    public String getItem() {
        return item;
    }

    public String getName() {
        return name;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
