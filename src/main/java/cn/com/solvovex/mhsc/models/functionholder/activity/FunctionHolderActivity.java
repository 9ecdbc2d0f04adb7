/*
 * Shows a titled set of sub-functions, passed in through the launching Intent, as a three-column
 * grid with an optional banner above it. onCreate inflates the layout and binds the views with
 * ButterKnife before initViews reads the "title", "subFunction" and "bannerRes" extras. The
 * functions are filtered through FunctionHub before FunctionHolderAdapter displays them.
 */
package cn.com.solvovex.mhsc.models.functionholder.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.hub.function.FunctionHub;
import cn.com.solvovex.mhsc.models.functionholder.adapter.FunctionHolderAdapter;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FunctionHolderActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)TextView titleTv;
    @BindView(R.id.iv_banner)ImageView bannerIv;
    @BindView(R.id.rv)RecyclerView rv;

    private FunctionHolderAdapter adapter;

    /**
     * Replaced by the Intent extra in initViews, so it is null when "subFunction" was not
     * supplied.
     */
    private List<Function> functions = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_function_holder);
        // Binding must come before initViews, which writes to titleTv, bannerIv and rv.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews(){
        String title = getIntent().getStringExtra("title");
        functions = getIntent().getParcelableArrayListExtra("subFunction");
        // -1 marks an absent banner; the image view then keeps whatever its layout sets.
        int banner = getIntent().getIntExtra("bannerRes", -1);

        if(banner != -1){
            bannerIv.setImageResource(banner);
        }

        titleTv.setText(title);

        // With no functions, neither a layout manager nor an adapter is set, so the grid stays
        // empty.
        if(functions!=null && !functions.isEmpty()){
            List<AbsFunction> filteredFunctions = new FunctionHub()
                    .bindFunctions(functions)
                    .getFilteredFunctions();
            // The span count given to the adapter must match the GridLayoutManager's, because the
            // adapter uses it to decide which dividers to hide.
            adapter = new FunctionHolderAdapter(filteredFunctions, 3);
            rv.setLayoutManager(new GridLayoutManager(this, 3));

            rv.setAdapter(adapter);
        }
    }
}
