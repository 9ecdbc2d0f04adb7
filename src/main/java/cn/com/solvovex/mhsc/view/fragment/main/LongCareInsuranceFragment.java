/*
 * Shows a tab whose body is built from registry segments that agree to appear in it. After the
 * container, toolbar and message icon are bound, onCreateView registers the message icon with the
 * callback. It then asks each registered segment whether it belongs in this fragment and attaches
 * those that do to the container. On resume and on destroy, the fragment notifies the callback
 * when one is present.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.main.tabs.MainTabController;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import java.util.List;

public class LongCareInsuranceFragment extends BaseFragment {
    
    @BindView(R.id.layout_container)
    LinearLayout containerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_msg)
    ImageView msgIv;
    
    /**
     * Segments are attached in registry list order, and any segment whose shouldShowIn returns
     * false is skipped. An empty list leaves the container as inflated.
     */
    private void attachSegments() {
        List<AbsSegment> segments = FunctionRegistry.getInstance().getSegmentList();
        for(AbsSegment segment : segments) {
            if(segment.shouldShowIn(this)) {
                segment.attachToParent(containerLayout);
            }
        }
    }
    
    @Override
    protected void initData() {
        // The message icon is visible only when the home tab is shown.
        if(MainTabController.showsHomeTab()) {
            msgIv.setVisibility(View.VISIBLE);
        } else {
            msgIv.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected View createView() {
        return View.inflate(attachedActivity, R.layout.fragment_long_care, null);
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        toolbar.setVisibility(View.VISIBLE);
    
        if(callback != null) {
            callback.bindFragment(this, msgIv);
        }
        
        // This needs containerLayout, so it runs after ButterKnife.bind.
        attachSegments();
        
        return view;
    }
    
    @Override
    public void onDestroy() {
        if(callback != null) {
            callback.detachFragment(this);
        }
        super.onDestroy();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
    @Override
    public void onResume() {
        if(callback != null) {
            callback.updateBadge(this);
        }
        super.onResume();
    }
}
