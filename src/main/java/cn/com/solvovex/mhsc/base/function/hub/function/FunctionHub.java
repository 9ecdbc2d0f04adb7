/*
 * Matches a user's Function records to the registered AbsFunctions by id and keeps each match in
 * two lists: the filled AbsFunction and the Function record it read. The registry list is copied
 * at construction. Both bind methods append to the filtered lists, so reset is needed before
 * binding a new set. filterFunctions is a separate step that narrows one Function list to the ids
 * found in another.
 */
package cn.com.solvovex.mhsc.base.function.hub.function;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.register.function.FunctionRegister;
import cn.com.solvovex.mhsc.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function类的工具
 * <p>
 * 将用户的Function与已注册的所有AbsFunction对应起来，并可做过滤
 */

public class FunctionHub extends JsonBean {

    /**
     * Matched entries are these same objects, so read() also changes them here.
     */
    private List<AbsFunction> allFunctionList = new ArrayList<>();
    private List<AbsFunction> filteredList = new ArrayList<>();
    private List<Function> filteredOriginalFunctionList = new ArrayList<>(); //过滤后的原始Function列表

    public FunctionHub() {
        allFunctionList.addAll(FunctionRegister.getFunctionRegister().getAllFunctionList());
    }

    /**
     * 保留traffic2中fnid在traffic里出现的Function，
     * 并用traffic中对应项的名称、weex信息和sm覆盖。
     */
    public List<Function> filterFunctions(List<Function> traffic, List<Function> traffic2) {
        // Each traffic2 entry is added at most once, in traffic2 order, and is changed in place.
        List<Function> temp = new ArrayList<>();
        for (Function f : traffic2) {
            for (Function t : traffic) {
                if (f.getFnid().equals(t.getFnid())) {
                    f.setFnname(t.getFnname());
                    f.setIsweex(t.getIsweex());
                    f.setWeexurl(t.getWeexurl());
                    f.setSm(t.getSm());
                    temp.add(f);
                    break;
                }
            }
        }
        return temp;
    }

    public FunctionHub bindFunctionsNoSort(List<Function> list) {
        // Ids with no registered match are skipped. A repeated Function adds the same AbsFunction
        // twice.
        for (Function traffic2 : list) {
            for (AbsFunction f1 : allFunctionList) {
                if (f1.getId().equals(traffic2.getFnid())) {
                    f1.read(traffic2);
                    filteredList.add(f1);
                    filteredOriginalFunctionList.add(traffic2);
                    break;
                }
            }
        }
        return this;
    }

    /**
     * 遍历所有的Function，如果与已注册的AbsFunction的id匹配上，就将Function读入其中并加入filteredList，
     * 最后对结果排序。
     */
    public FunctionHub bindFunctions(List<Function> list) {
        bindFunctionsNoSort(list);
        sort(filteredList);
        return this;
    }

    public List<AbsFunction> getAllFunctionList() {
        return allFunctionList;
    }

    public List<AbsFunction> getFilteredCommonFunctions() {
        // Returns at most six entries. For example, 9 matches give a new list of positions 0 to 5,
        // while 6 or fewer return the live filteredList itself.
        if (filteredList.size() > 6) {
            List<AbsFunction> common = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                common.add(filteredList.get(i));
            }
            return common;
        } else {
            return filteredList;
        }
    }

    public List<AbsFunction> getFilteredFunctions() {
        return filteredList;
    }

    public List<Function> getFilteredOriginalFunctionList() {
        return filteredOriginalFunctionList;
    }

    public void reset() {
        filteredList.clear();
        filteredOriginalFunctionList.clear();
    }

    /**
     * Affects later binds only, and entries already filtered stay.
     */
    public void setAllFunctionList(List<AbsFunction> list) {
        this.allFunctionList = list;
    }

    private void sort(List<AbsFunction> filteredList) {
        // Each list is sorted on its own index.
        ListUtils.sortByIndexAscending(filteredList);
        ListUtils.sortByIndexAscending(filteredOriginalFunctionList);
    }
}
