/*
 * Holds the segment list for the convenience module; it is valid only when the list is present and
 * non-empty.
 */
package cn.com.solvovex.mhsc.view.viewmodules.convenience;

import cn.com.solvovex.mhsc.base.function.Segment;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>便民服务模块视图模块数据，最好对应于Rest层的视图模块，作初步的数据校验和查询（如果业务侵入视图，可一并实现在数据类中）
 * <p>Implement the ViewData of ConvenienceService Section
 */
public class ConvenienceServiceData extends ViewData {
    private List<Segment> fwds;

    public ConvenienceServiceData() {
    }

    /**
     * Never returns null: a missing list becomes an empty one, and the stored list is sorted in
     * place on every call.
     */
    public List<Segment> getBmds() {
        if (fwds == null) {
            fwds = new ArrayList<>();
        }

        sort(fwds);
        return fwds;
    }

    public void setBmds(List<Segment> bmds) {
        this.fwds = bmds;
    }

    @Override
    public boolean isDataValid() {
        return fwds != null && !fwds.isEmpty();
    }
}
