/*
 * One business entry of the Si section: an item key, a display name, a class id and an sxh order
 * returned by getIndex. icon stays -1 until SiBusinessData.getBusinesses sets it from the item
 * key. onClick uses the key to pick a main screen: "jycy" opens JobFragment and "shbx" opens
 * SiFragment. Any other key does nothing.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.sibusiness;

import android.content.Context;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.IndexedItem;
import cn.com.solvovex.mhsc.view.activity.MainActivity;
import cn.com.solvovex.mhsc.view.fragment.main.JobFragment;
import cn.com.solvovex.mhsc.view.fragment.main.SiFragment;

public class SiBusinessEntity extends JsonBean implements IndexedItem {

    private String item;
    private String name;
    private String classId;

    private int icon = -1;
    private int sxh = 0;

    /**
     * The argument order is name then item, unlike SiArticleEntity.
     */
    public SiBusinessEntity(String name, String item, String classId, int sxh) {
        this.name = name;
        this.item = item;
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

    public void onClick(Context context) {
        // The fragment is switched only when the context is a MainActivity; any other context
        // makes the tap a no-op. The fragment is named by its class name string.
        if ("jycy".equals(item) && context instanceof MainActivity) {
            ((MainActivity) context).switchToFragment(JobFragment.class.getName());
        } else if ("shbx".equals(item) && context instanceof MainActivity) {
            ((MainActivity) context).switchToFragment(SiFragment.class.getName());
        }
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
