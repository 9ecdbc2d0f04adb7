/*
 * A titled group of functions that builds its own grid view. read copies a Segment record's name,
 * description, order and child Function list. attachToParent turns those children into AbsFunction
 * items through FunctionHub, drops two fixed ids, and inflates a RecyclerView grid whose adapter
 * depends on the build flavor. The view is added to the parent only when filtering leaves at least
 * one function. The adapters receive the context set through setContext, not the parent's context.
 * shouldShowIn answers from the names that a subclass returns from specifyCertainFragments.
 */
package cn.com.solvovex.mhsc.base.function;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.adapter.SiFunctionAdapter;
import cn.com.solvovex.mhsc.base.function.adapter.ZBSiFunctionAdapter;
import cn.com.solvovex.mhsc.base.function.hub.function.FunctionHub;
import cn.com.solvovex.mhsc.callback.IndexedItem;
import cn.com.solvovex.mhsc.global.Flavor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public abstract class AbsSegment extends JsonBean implements IndexedItem, View.OnClickListener {
    protected static final int COMMON_CHILD_COLUMN_NUMBER = 3;

    protected String segid;
    protected String segname;
    protected int sxh;
    protected ArrayList<Function> child = new ArrayList<>();
    protected String sm;
    private Context context;
    private View view;
    private List<AbsFunction> absChild;
    /**
     * Holds the screen names where this segment may appear; shouldShowIn checks membership here.
     */
    private HashSet<String> fragmentSet = new HashSet<>();

    public AbsSegment(String segId, String segName) {
        this.segid = segId;
        this.segname = segName;
        // An override of specifyCertainFragments runs before the subclass's own field
        // initializers, so it can only return values that do not depend on those fields.
        specifyFragments(specifyCertainFragments());
    }

    private void specifyFragments(@NonNull String... viewSet) {
        Collections.addAll(fragmentSet, viewSet);
    }

    protected @NonNull
    String[] specifyCertainFragments() {
        // With this default the set stays empty, and shouldShowIn returns false for every name.
        return new String[0];
    }

    /**
     * Each call inflates a new view and appends it after the parent's existing children. When
     * getSegmentView returns null, the parent is left unchanged.
     */
    public void attachToParent(LinearLayout parent) {
        getSegmentView(parent);
        if (this.view != null) {
            parent.addView(view, parent.getChildCount());
        }
    }

    public List<AbsFunction> getAbsChild() {
        return absChild;
    }

    public ArrayList<Function> getChild() {
        return child;
    }

    public Context getContext() {
        return context;
    }

    public int getIndex() {
        return sxh;
    }

    public String getSegid() {
        return segid;
    }


    //if return null, do not add to parent
    @Nullable
    protected View getSegmentView(LinearLayout ll) {
        //check all children first

        List<AbsFunction> functionItems = new FunctionHub()
                .bindFunctions(child)
                .getFilteredFunctions();
        // view is cleared so getView also reports null for an empty segment.
        if (functionItems.isEmpty()) {
            // only when it has child should show it
            view = null;
            return null;
        }

        //then get the view
        view = LayoutInflater.from(ll.getContext())
                .inflate(R.layout.layout_segment, ll, false);
        TextView tvSegName = (TextView) view.findViewById(R.id.tv_segment);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        // Lets an enclosing scrolling parent drive the scrolling instead of the grid itself.
        rv.setNestedScrollingEnabled(false);

        tvSegName.setText(getSegname());
        // these functions are not shown in segments
        List<AbsFunction> removeFunctionList = new ArrayList<>();
        for (AbsFunction absFunction : functionItems) {
            String funId = absFunction.getFunId();
            // The removal happens after the emptiness check. A segment whose only children are
            // these two ids is therefore still added, with an empty grid.
            if ("3707F06001".equals(funId) || "3707F07001".equals(funId)) {
                removeFunctionList.add(absFunction);
            }
        }
        functionItems.removeAll(removeFunctionList);
        // Both branches use childColumn both as the adapter's column count and as the grid span, 3
        // unless a subclass overrides it.
        if (Flavor.ziBo.match()) {
            ZBSiFunctionAdapter adapter = new ZBSiFunctionAdapter(functionItems,
                    childColumn(), context);
            GridLayoutManager layoutManager =
                    new GridLayoutManager(ll.getContext(),
                            childColumn(), GridLayoutManager.VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
        } else {
            SiFunctionAdapter adapter = new SiFunctionAdapter(functionItems, childColumn(), context);
            GridLayoutManager layoutManager =
                    new GridLayoutManager(ll.getContext(),
                            childColumn(), GridLayoutManager.VERTICAL, false);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
        }

        return view;
    }


    public String getSegname() {
        return segname;
    }

    public String getSm() {
        return sm;
    }


    public View getView() {
        return view;
    }

    /**
     * segid is not taken from the record and keeps its constructor value. The old children are
     * cleared first, so a null child list leaves the segment empty rather than stale.
     */
    public void read(Segment segment) {
        segname = segment.getSegname();
        sm = segment.getSm();
        sxh = segment.getSxh();
        child.clear();
        // in case of null;
        if (segment.getSegment() != null) {
            child.addAll(segment.getSegment());
        }
    }

    public void setAbsChild(List<AbsFunction> absChild) {
        this.absChild = absChild;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean shouldShowIn(String viewableAtPosition) {
        return fragmentSet.contains(viewableAtPosition);
    }

    public boolean shouldShowIn(Object Clazz) {
        // Passes the fully qualified class name of the given object, not of a Class argument, so
        // callers pass an instance such as a fragment.
        return shouldShowIn(Clazz.getClass().getName());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Grid span for this segment's functions; subclasses override it to change the layout width in
     * items.
     */
    public int childColumn() {
        return COMMON_CHILD_COLUMN_NUMBER;
    }

    public boolean isHomeSegment() {
        return false;
    }

    public boolean isSegmentFunction() {
        return false;
    }

    public boolean isSiSegment() {
        return true;
    }

    /**
     * @return drawable resource id
     */
    public @DrawableRes
    int segmentIcon() {
        return R.mipmap.aaq;
    }

    /**
     * @return drawable resource id
     */
    public @DrawableRes
    int segmentBanner() {
        return R.mipmap.pic_convenient_wh;
    }


}
