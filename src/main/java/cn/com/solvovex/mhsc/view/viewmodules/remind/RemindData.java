/*
 * Wraps the reminder list for RemindModule. It is valid only when the list is non-null and
 * non-empty.
 */
package cn.com.solvovex.mhsc.view.viewmodules.remind;

import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.ArrayList;
import java.util.List;

public class RemindData extends ViewData {
    private List<RemindBean> reminds;

    public List<RemindBean> getReminds() {
        // Creating the list on first access means callers always get a list to add to. A list
        // created here still counts as invalid until it is filled.
        if (reminds == null) {
            reminds = new ArrayList<>();
        }
        return reminds;
    }

    @Override
    public boolean isDataValid() {
        return !(reminds == null || reminds.isEmpty());
    }

    public void setReminds(List<RemindBean> reminds) {
        this.reminds = reminds;
    }
}
