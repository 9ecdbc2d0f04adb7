/*
 * Shows a grid of functions for one segment, chosen by the launching Intent. onCreate inflates the
 * layout and binds the views with ButterKnife. initViews then reads the "title", "sedid" and
 * "bannerid" extras, looks the functions up in FunctionRegistry and hands them to a three-column
 * SiFunctionAdapter. The back button only finishes the activity.
 */
package cn.com.solvovex.mhsc.models_weihai.functionlist;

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
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.adapter.SiFunctionAdapter;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

//通用的功能列表页
public class FunctionListActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.rv_funcs)
    RecyclerView rvFuncs;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    private void initViews(){
        tvTitle.setText(getIntent().getStringExtra("title"));
        String sedId = getIntent().getStringExtra("sedid");
        // When no "bannerid" extra is passed, the default mipmap banner is shown instead.
        int bannerid = getIntent().getIntExtra("bannerid",R.mipmap.pic_convenient_wh);
        ivBanner.setImageResource(bannerid);
        // Nested scrolling is turned off so the grid does not take part in nested scrolling with
        // its parent.
        rvFuncs.setNestedScrollingEnabled(false);
        List<AbsFunction> funcs = FunctionRegistry.getInstance().findFunctions(sedId);
        // The span value 3 given to the adapter matches the GridLayoutManager span on the next
        // line, so change both together.
        SiFunctionAdapter adapter = new SiFunctionAdapter(funcs,3);
        rvFuncs.setLayoutManager(new GridLayoutManager(this,3));
        rvFuncs.setAdapter(adapter);

    }
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_convenient_wh);
        // Binding must come before initViews, which reads the bound fields and would otherwise
        // find them null.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
