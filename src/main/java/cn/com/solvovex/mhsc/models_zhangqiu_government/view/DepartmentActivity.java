/*
 * Lists departments fetched through CommonApi.queryCode with the code type "department" and opens
 * the contacts of the one the user taps. onCreate binds the views, attaches an ArrayAdapter backed
 * by the departments list, then starts the load. The success callback replaces the list contents
 * and refreshes the adapter.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_taian.consultation.entity.QueryCode;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DepartmentActivity extends BaseActivity {
    public static void launch(Context mContext) {
        mContext.startActivity(new Intent(mContext, DepartmentActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_zq);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("部门");
        tv_notice.setText("暂无数据");
        // Given only a layout id, ArrayAdapter needs item_contract_zq to be a TextView and shows
        // each DsBean's toString() as the row text.
        adapter = new ArrayAdapter<QueryCode.DsBean>(context, R.layout.item_contract_zq, departments);
        listView.setAdapter(adapter);
        // Called only after the adapter exists, because the success callback calls
        // notifyDataSetChanged on it.
        loadDepartments();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QueryCode.DsBean department = departments.get(position);
                // Passes the tapped department's content to DepartmentContractActivity. This
                // screen stays open, so back returns to the department list.
                DepartmentContractActivity.start(context, department.getContent());
            }
        });
    }

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    ArrayAdapter adapter;
    List<QueryCode.DsBean> departments = new ArrayList<>();

    private void loadDepartments() {
        CommonApi.queryCode(context, "department", true, new SimpleDealListener() {
            @Override
            public void onSuccess(String result) {
                QueryCode queryCode = JsonBean.fromJson(result, QueryCode.class);
                List<QueryCode.DsBean> list = queryCode.getDs();
                // Clearing first makes a reload replace the rows instead of appending duplicates.
                departments.clear();
                departments.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }
        });
    }
}
