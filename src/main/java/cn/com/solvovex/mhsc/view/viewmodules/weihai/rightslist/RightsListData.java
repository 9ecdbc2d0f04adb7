package cn.com.solvovex.mhsc.view.viewmodules.weihai.rightslist;

import cn.com.solvovex.mhsc.utils.ListUtils;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.ArrayList;
import java.util.List;

public class RightsListData extends ViewData {

    private List<RightsListEntity> dsqlqd;

    /**
     * Builds fixed local data, each list with its own title and class id. The third argument
     * becomes sxh and sets the display order, which is also the order of the adapter's icons.
     */
    public static RightsListData obtain() {
        List<RightsListEntity> list = new ArrayList<>();
        list.add(new RightsListEntity("行政审批清单", "371001", "0"));
        list.add(new RightsListEntity("行政权力清单", "371003", "1"));
        list.add(new RightsListEntity("部门责任清单", "371002", "2"));
        list.add(new RightsListEntity("公共服务清单", "371004", "3"));
        list.add(new RightsListEntity("中介服务事项清单", "17", "4"));

        RightsListData data = new RightsListData();
        data.dsqlqd = list;
        return data;
    }

    /**
     * The stored list itself is passed to the sort and returned, not a copy.
     */
    public List<RightsListEntity> getQlqdds() {
        ListUtils.sortByIndexAscending(dsqlqd);
        return dsqlqd;
    }

    @Override
    public boolean isDataValid() {
        // Null and empty both count as invalid.
        return dsqlqd != null && !dsqlqd.isEmpty();
    }
}
