/*
 * Carries the list of news items shown by the news home module.
 */
package cn.com.solvovex.mhsc.models_rizhao.homemodules.news;

import cn.com.solvovex.mhsc.model.Newsbean;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.List;

public class NewsClassData extends ViewData {
    private List<Newsbean> lavds;

    public List<Newsbean> getLavds() {
        return lavds;
    }

    public void setLavds(List<Newsbean> lavds) {
        this.lavds = lavds;
    }

    /**
     * Always reports valid, even when lavds is null or empty, because the module's binding code
     * handles those cases itself.
     */
    @Override
    public boolean isDataValid() {
        return true;
    }
}
