/*
 * Shows the functions configured under one function id as a clickable list, falling back to a
 * message panel when loading fails. onCreate binds the views, reads functionId from the launching
 * intent, attaches an adapter over the functions list and starts one request through SystemApi.
 * The success callback parses the response, stores a filtered set of functions as pending in
 * FunctionRegistry, and fills functions with those hub functions whose id appears in the response.
 * A tap then calls the chosen function's onClick with the list view.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.map.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.hub.function.FunctionHub;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zaozhuang.map.adapter.MapFunctionAdapter;
import cn.com.solvovex.mhsc.models_zaozhuang.map.bean.MapFunctionResponse;
import cn.com.solvovex.mhsc.models_zaozhuang.system.SystemApi;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MapFunctionListActivity extends BaseActivity implements MapFunctionAdapter.OnMapFunctionItemClickListener {

    private SystemApi presenter;

    private MapFunctionAdapter adapter;

    private List<AbsFunction> functions;

    private String functionId;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.rv_functions)
    RecyclerView rvFunctions;

    @BindView(R.id.txt_nodata)
    RelativeLayout rlNodata;

    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_functions);
        ButterKnife.bind(this);
        presenter = new SystemApi(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapFunctionListActivity.this.finish();
            }
        });
        // Only this flavor renames the title; other flavors keep the existing one.
        if(Flavor.taiAnMedical.match()){
            tvName.setText("医保地图");
        }
        // Passed unchanged to getFunctionList, even when the intent lacks the extra and it is
        // null.
        functionId = getIntent().getStringExtra("functionId");
        functions = new ArrayList<>();
        adapter = new MapFunctionAdapter(functions);
        adapter.setOnMapFunctionItemClickListener(this);
        rvFunctions.setLayoutManager(new LinearLayoutManager(this));
        rvFunctions.setAdapter(adapter);
        // Start with the list visible and the panel hidden; every failure path below swaps the
        // two.
        rlNodata.setVisibility(View.GONE);
        rvFunctions.setVisibility(View.VISIBLE);
        loadFunctions();
    }

    /**
     * 请求功能列表
     */
    private void loadFunctions() {

        presenter.getFunctionList(functionId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {

                // Error, parse failure and cancel each put a different message into the same panel
                // and hide the list.
                tvNodata.setText("系统异常");
                rlNodata.setVisibility(View.VISIBLE);
                rvFunctions.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Response response, String jsonStr) {

                try {
                    MapFunctionResponse mapFunctionResponse = JsonBean.fromJson(jsonStr, MapFunctionResponse.class);
                    // 设置服务器配置
                    FunctionRegistry functionRegistry = FunctionRegistry.getInstance();
                    // A fresh hub is built for each response and fed the server's function list;
                    // its filtered common functions become the registry's pending set.
                    FunctionHub functionHub = new FunctionHub();
                    functionHub.bindFunctions(mapFunctionResponse.getAllfunlist());
                    List<AbsFunction> pendingFunctions = functionHub.getFilteredCommonFunctions();
                    functionRegistry.setPendingFunctions(pendingFunctions);
                    // 把所有自定义功能和有效的服务器配置信息匹配
                    for (AbsFunction item : functionHub.getAllFunctionList()) {
                        // A hub function is kept only if its fun id equals the fnid of some
                        // response entry; break stops at the first match, so repeated fnids still
                        // add it once. Order follows getAllFunctionList, not the response.
                        for (Function function : mapFunctionResponse.getAllfunlist()) {
                            if (item.getFunId().equals(function.getFnid())) {
                                functions.add(item);
                                break;
                            }
                        }
                    }
                    // Items were added to the same list object given to the adapter's constructor,
                    // so only a redraw is needed here.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // Any exception while parsing or matching switches to the no-data panel
                    // instead of the list.
                    e.printStackTrace();
                    tvNodata.setText("暂无数据");
                    rlNodata.setVisibility(View.VISIBLE);
                    rvFunctions.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancel() {

                tvNodata.setText("请退出重试");
                rlNodata.setVisibility(View.VISIBLE);
                rvFunctions.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(int position) {

        // position indexes functions, the list the adapter was built with; the list view is passed
        // as the clicked view.
        functions.get(position).onClick(rvFunctions);
    }
}
