/*
 * One rights list entry: a display title, a class id that the module hands to
 * ArticleIntentBuilder, and sxh, an order number kept as text. getIndex turns sxh into the int
 * that ListUtils sorts by.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.rightslist;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.IndexedItem;

public class RightsListEntity extends JsonBean implements IndexedItem {

    private String title;
    private String classid;
    private String sxh;

    public RightsListEntity() {
    }

    public RightsListEntity(String title, String classId, String sxh) {
        this.title = title;
        this.classid = classId;
        this.sxh = sxh;
    }

    public String getClassId() {
        return classid;
    }

    @Override
    public int getIndex() {
        // items without a valid order number go last
        int index = Integer.MAX_VALUE;
        try {
            // For example "3" gives 3, while null or "x" throws NumberFormatException and the
            // entry keeps Integer.MAX_VALUE.
            index = Integer.valueOf(sxh);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return index;
    }

    public String getSxh() {
        return sxh;
    }

    public String getTitle() {
        return title;
    }
}
