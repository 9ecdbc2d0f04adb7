/*
 * Shows sections in one list and, once a section is chosen, its departments in the other. Data
 * comes from the string in AppPreferences.getTemp(), parsed as a DepartmentModel before the
 * adapters are built. Unlike ChoseDepartmentActivity it sets no listener on the department
 * adapter, so tapping a department does nothing.
 */
package cn.com.solvovex.mhsc.nymph.department.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.nymph.department.adapter.RootDepartAdapter;
import cn.com.solvovex.mhsc.nymph.department.adapter.SubDepartAdapter;
import cn.com.solvovex.mhsc.nymph.department.models.DepartmentChildModel;
import cn.com.solvovex.mhsc.nymph.department.models.DepartmentModel;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DepartmentActivity extends BaseActivity implements RootDepartAdapter.OnItemSelectListener {
    private static final String TAG = "Debug_" + DepartmentActivity.class.getSimpleName();
    @BindView(R.id.root_department_list_view)
    ListView rootListView;
    @BindView(R.id.sub_department_list_view)
    ListView subListView;

    private List<DepartmentChildModel> rootDepartments = new ArrayList<>(); // 所有科室二级列表
    /**
     * Given to subAdapter once and then refilled in place by onItemSelected.
     */
    private List<DepartmentChildModel> subDepartments = new LinkedList<>();
    private List<DepartmentChildModel> allDepartments = new LinkedList<>(); // 所有科室三级列表

    private RootDepartAdapter rootAdapter;
    private SubDepartAdapter subAdapter;
    private DepartmentModel departmentModel;    //科室列表Jsonbean

    private void initView() {
        rootAdapter = new RootDepartAdapter(this, rootDepartments);
        rootListView.setAdapter(rootAdapter);
        rootAdapter.setOnItemSelectListener(this);

        subAdapter = new SubDepartAdapter(this, subDepartments);
        subListView.setAdapter(subAdapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department);
        ButterKnife.bind(this);
        String tmp = AppPreferences.getTemp();
        departmentModel = JsonBean.fromJson(tmp, DepartmentModel.class);
        // Must precede initView so the adapters get the parsed lists rather than the empty initial
        // ones.
        rootDepartments = departmentModel.getDs_sect();
        allDepartments = departmentModel.getDs_dept();
        initView();
    }

    @Override
    public void onItemSelected(int position, DepartmentChildModel model) {
        // Keeps the departments whose sect_id matches the chosen section, in ds_dept order; a
        // section with none leaves the list empty.
        subDepartments.clear();
        String sectId = model.getSect_id();
        for (DepartmentChildModel childModel : allDepartments) {
            if (childModel.getSect_id().equals(sectId)) {
                subDepartments.add(childModel);
            }
        }
        // Only the sub list is redrawn here; RootDepartAdapter already redrew the root list before
        // calling back.
        subAdapter.notifyDataSetChanged();
    }
}
