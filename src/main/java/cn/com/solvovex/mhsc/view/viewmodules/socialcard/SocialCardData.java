/*
 * Holds the sbkds list. getList may return null, and isDataValid is true only when the list has at
 * least one entry.
 */
package cn.com.solvovex.mhsc.view.viewmodules.socialcard;

import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.List;

public class SocialCardData extends ViewData {
    private List<SiCardEntity> sbkds;

    public List<SiCardEntity> getList() {
        return sbkds;
    }

    @Override
    public boolean isDataValid() {
        return sbkds != null && sbkds.size() > 0;
    }
}
