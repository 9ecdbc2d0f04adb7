/*
 * Segment on the edit screen with two lists. child holds the raw functions, set from outside.
 * functions holds the EditFunction list that translate builds from child. translate passes child
 * through FunctionHub's filter and wraps each result as an EditFunction. It marks each one added
 * when its id appears in the user's list and stamps it with this module's index, so setChild and
 * setIndex must come before it.
 */
package cn.com.solvovex.mhsc.models.edithomefunctions.bean;

import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.hub.function.FunctionHub;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title:  可供编辑的模块项
 * <p/>
 *
 */
public class EditModule extends AbsSegment{

    private int index;

    private List<EditFunction> functions;

    protected ArrayList<Function> child;

    public EditModule(String segId, String segName) {
        super(segId, segName);
    }

    @Override
    public ArrayList<Function> getChild() {
        return child;
    }

    public List<EditFunction> getFunctions() {
        return functions;
    }

    @Override
    public int getIndex() {
        return index;
    }

    public void setChild(ArrayList<Function> child) {
        this.child = child;
    }

    public void setFunctions(List<EditFunction> functions) {
        this.functions = functions;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void translate(List<EditFunction> list){
        // Each call replaces any earlier list; if the filter returns null, functions ends up
        // empty, not null.
        functions = new ArrayList<>();
        List<AbsFunction> filteredFunctions = new FunctionHub().bindFunctions(child).getFilteredFunctions();
        if(filteredFunctions != null){
            for (int i = 0; i < filteredFunctions.size(); i++) {
                AbsFunction function = filteredFunctions.get(i);
                EditFunction editFunction = new EditFunction(function);
                // A linear scan over the user's list, which must not be null. The first id match
                // marks the entry added and stops the scan.
                for (EditFunction userFunction : list) {
                    if(userFunction.getFunId().equals(editFunction.getFunId())){
                        editFunction.setAdded(true);
                        break;
                    }
                }
                // The index is copied now; a later setIndex does not update entries already built.
                editFunction.setModuleIndx(index);
                functions.add(editFunction);
            }
        }
    }

}
