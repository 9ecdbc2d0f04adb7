/*
 * Wraps the raw rsfb JSON string and exposes it as a lazily parsed SiPublishBean.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.sipublish;

import cn.com.solvovex.mhsc.utils.ListUtils;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.List;

public class SiPublishData extends ViewData {
    private String rsfb;
    private transient SiPublishBean parsed;

    /**
     * Parses once and caches the result in a transient field. A null parse result isn't kept, so
     * the next call parses again.
     */
    public SiPublishBean getParsed() {
        if (parsed == null) {
            this.parsed = SiPublishBean.fromJson(rsfb, SiPublishBean.class);
        }

        return parsed;
    }

    public SiPublishBean getRsfb() {
        return getParsed();
    }

    @Override
    public boolean isDataValid() {
        // Checks rsfb first so a null string never reaches the parser; data counts as valid only
        // with a non-empty entity list.
        return rsfb != null && getParsed() != null && getParsed().getRsfbds() != null && !getParsed().getRsfbds().isEmpty();
    }


    public List<SiPublishEntity> getRsfbds() {
        // Runs the bean's own list through ListUtils.sortByIndexAscending on every call, then
        // returns that same list.
        ListUtils.sortByIndexAscending(getParsed().getRsfbds());
        return getParsed().getRsfbds();
    }
}
