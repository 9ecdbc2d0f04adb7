/*
 * A single published item with a title, a link and an order key sxh, exposed as an int through
 * IndexedItem.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.sipublish;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.IndexedItem;

public class SiPublishEntity extends JsonBean implements IndexedItem {
    private String title;
    private String sxh;
    private String url;

    @Override
    public int getIndex() {
        // Falls back to Integer.MAX_VALUE when sxh isn't a decimal integer, null included: "3"
        // gives 3, while "a3" gives MAX_VALUE.
        int i = Integer.MAX_VALUE;
        try {
            i = Integer.valueOf(sxh);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return i;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public SiPublishEntity() {
    }

    public SiPublishEntity(String title, String sortIndex, String url) {
        this.title = title;
        this.sxh = sortIndex;
        this.url = url;
    }
}
