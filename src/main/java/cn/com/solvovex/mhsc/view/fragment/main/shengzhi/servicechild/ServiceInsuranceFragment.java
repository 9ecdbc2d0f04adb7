/*
 * Tab page that fills its container with every primary segment from the shared FunctionRegistry
 * when its view is initialized.
 */
package cn.com.solvovex.mhsc.view.fragment.main.shengzhi.servicechild;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.global.FunctionRegistry;

import java.util.List;

public class ServiceInsuranceFragment extends ServiceChildFragment {

    @BindView(R.id.layout_container)
    LinearLayout containerLayout;

    private void addSegments() {
        List<AbsSegment> segments = FunctionRegistry.getInstance().getPrimarySegments();
        for (AbsSegment segment : segments) {
            // Segments are attached in the order the registry returns them.
            segment.attachToParent(containerLayout);
        }
    }

    @Override
    protected void initView(View rootView) {
        addSegments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_insurance;
    }

    @Override
    public String getTitle() {
        return "社保";
    }
}
