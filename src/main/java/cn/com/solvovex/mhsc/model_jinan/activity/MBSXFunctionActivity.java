/*
 * Shows a screen with a fixed title, a banner and a three-column grid of functions taken from one
 * cached segment. onCreate inflates the layout, binds the annotated views with ButterKnife, and
 * then builds the grid in initViews. PolicyCache supplies the segment, which is picked by a
 * segment id that depends on which Flavor check matches. The back button only finishes the
 * activity.
 */
package cn.com.solvovex.mhsc.model_jinan.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.Segment;
import cn.com.solvovex.mhsc.data.PolicyCache;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model_jinan.adapter.FunctionBySegmentAdapter;
import cn.com.solvovex.mhsc.models.insurance.activity.InsuranceSummaryActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class MBSXFunctionActivity extends BaseActivity {

    private String tag = "Debug_"+ InsuranceSummaryActivity.class.getSimpleName();

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.rv_funcs)
    RecyclerView rvFuncs;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    FunctionBySegmentAdapter functionAdapter;
    private List<Function> functionList;

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_convenient_wh);
        // Binding must run after setContentView and before initViews, because the bound fields
        // stay null until then and initViews uses them at once.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        tvTitle.setText("秒办事项");
        ivBanner.setImageResource(R.mipmap.img_banner_mbsx);
        // Nested scrolling is turned off, so the grid does not take part in a parent's nested
        // scroll.
        rvFuncs.setNestedScrollingEnabled(false);

        List<Segment> list = new PolicyCache().getAllListBeans();

        // The loops do not stop at the first match, so if several segments share the id, the last
        // one wins. If no segment matches, or neither flavor check matches, functionList stays
        // null and the adapter reports zero items.
        if(Flavor.jiNan.match()) {
            for(Segment segment : list) {
                if(segment.getSegid().equals("3701S023")) {
                    functionList = segment.getSegment();
                }
            }
        }else if(Flavor.binZhou.match()){
            for(Segment segment : list) {
                if(segment.getSegid().equals("3716NS006")) {
                    functionList = segment.getSegment();
                }
            }
        }
        functionAdapter = new FunctionBySegmentAdapter(this, functionList);
        // With a span count of 3, seven functions fill three rows of 3, 3 and 1 tiles.
        rvFuncs.setLayoutManager(new GridLayoutManager(this, 3));
        rvFuncs.setAdapter(functionAdapter);
    }
}
