/*
 * Shows two function lists. One is a RecyclerView in a four-column grid, fed by
 * JNEditableFunctionAdapter. The other is a NoScrollGridView whose taps open entries from beans
 * through Navigator. setFunctions and setMoreListener must be called before initViews runs,
 * because initViews hands the current list and listener to a new adapter once.
 */
package cn.com.solvovex.mhsc_binzhou.view.fragment.segment.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.models.employment_policy.bean.EditFunctionBean;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.view.bean.HomeSegmentGridBean;
import cn.com.solvovex.mhsc.view.customview.gridview.NoScrollGridView;
import cn.com.solvovex.mhsc_binzhou.R;
import cn.com.solvovex.mhsc_binzhou.view.fragment.BaseFragment;
import cn.com.solvovex.mhsc_binzhou.view.fragment.segment.adapter.JNEditableFunctionAdapter;

import java.util.ArrayList;
import java.util.List;

public class SegmentFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.grid_view_segment)
    NoScrollGridView gridView;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Created only in initViews, so it is null before that.
     */
    JNEditableFunctionAdapter adapter;
    private OnMoreClickListener moreListener;
    List<HomeSegmentGridBean> beans = new ArrayList<>();
    List<EditFunctionBean> functions = new ArrayList<>();

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        adapter = new JNEditableFunctionAdapter(activity, functions);
        adapter.setMoreListener(moreListener);
        rv.setLayoutManager(new GridLayoutManager(activity, 4));
        rv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_segment;
    }

    /**
     * Replaces the reference only: an adapter built earlier keeps the old list, and nothing here
     * notifies it.
     */
    public void setFunctions(List<EditFunctionBean> functions) {
        this.functions = functions;
    }

    /**
     * Like setFunctions, this reaches the adapter only if it is called before initViews.
     */
    public void setMoreListener(OnMoreClickListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views must be bound to the view returned by the base onCreateView before gridView is
        // used on the next line.
        ButterKnife.bind(this, view);
        gridView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position indexes beans directly, so beans must hold at least as many entries as
        // the grid shows.
        HomeSegmentGridBean bean = beans.get(position);
        Navigator.getInstance(activity).open(bean.getObjectId(), bean.isLogin());
    }

    /**
     * Called when the adapter item whose fnid is "more" is tapped.
     */
    public interface OnMoreClickListener {
        void onMoreClick();
    }
}
