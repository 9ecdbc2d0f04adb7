/*
 * Parsed shape of the function list response: the full list grouped into segments, plus a separate
 * common list.
 */
package cn.com.solvovex.mhsc.base.function.requester;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.Segment;

import java.util.ArrayList;
import java.util.List;

public class GetFunctionResponse extends JsonBean {

    private List<Segment> allfunlist;
    private List<Function> commonfunlist;

    /**
     * Flattens the functions of every segment, in order, into a new list on each call and skips
     * segments whose function list is null. A null allfunlist yields an empty list.
     */
    public List<Function> getAllFunctions() {
        List<Function> functions = new ArrayList<>();
        if (allfunlist != null) {
            for (int i = 0; i < allfunlist.size(); i ++) {
                Segment segment = allfunlist.get(i);
                if(segment.getSegment() != null) {
                    functions.addAll(allfunlist.get(i).getSegment());
                }
            }
        }
        return functions;
    }
    /**
     * Returns the field as parsed, which may be null.
     */
    public List<Segment> getAllfunlist() {
        return allfunlist;
    }


    public List<Function> getCommonfunlist() {
        return commonfunlist;
    }

}
