/*
 * Shows the contacts of one department in a list. start puts the department name into the
 * launching Intent, and onCreate reads it back for both the toolbar title and the request.
 * loadContracts fills the shared contracts list, which the adapter and the row click handler both
 * read. Tapping a row opens ContractDetailActivity with that contact, and an empty result shows a
 * placeholder view with a fixed notice.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_government.adapter.ContractListAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.ContractList;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 依部门显示联系人
 */

public class DepartmentContractActivity extends BaseActivity {

    /**
     * Opens this screen; the "department" extra key must match the one onCreate reads, or the
     * title and the request both get null.
     */
    public static void start(Context context, String department){
        Intent intent = new Intent(context,DepartmentContractActivity.class);
        intent.putExtra("department",department);
        context.startActivity(intent);
    }

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.tv_notice)
    TextView tv_notice;

    private ContractListAdapter adapter;
    private String department;
    /**
     * This list instance is handed to the adapter in onCreate, so loads change it in place with
     * clear and addAll; assigning a new list here would leave the adapter showing the old one.
     */
    List<ContractList.Contract> contracts = new ArrayList<>();

    private void loadContracts(){
        // Sends the department taken from the Intent; a failure is shown as a dialog and leaves
        // the list and empty view as they were.
        CommonApi.getDepartmentContracts(context, true, department, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String json) {
                ContractList contractList = JsonBean.fromJson(json, ContractList.class);
                // Clearing first makes a repeated load replace rather than append, e.g. a reload
                // returning 3 contacts leaves exactly 3 rows.
                contracts.clear();
                contracts.addAll(contractList.getVds());
                adapter.notifyDataSetChanged();
                // Runs after every successful load: 0 contacts shows the placeholder, any other
                // count hides it.
                if (contracts.size() == 0)empty_view.setVisibility(View.VISIBLE);
                else empty_view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_zq);
        ButterKnife.bind(this);
        // Must be read before loadContracts runs, since the request uses this field.
        department = getIntent().getStringExtra("department");
        labelToolbarCenter.setText(department);
        // Created before loadContracts because onSuccess calls notifyDataSetChanged on it.
        adapter = new ContractListAdapter(context,contracts,true);
        listView.setAdapter(adapter);

        //没有数据时的提示
        tv_notice.setText("暂无数据");

        loadContracts();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes the same list the adapter displays, so the tapped row maps
                // straight to its contact.
                ContractList.Contract contract = contracts.get(position);
                ContractDetailActivity.launch(context, contract);
            }
        });
    }


}
