/*
 * Lets the user pick a section and then a department, and opens ChoseDoctorActivity for that
 * department. onCreate parses the stored department JSON, keeps its sections for the root list and
 * all departments for filtering, then builds both adapters. Choosing a section refills the sub
 * list with matching departments; tapping one starts the doctor screen with the hospital id from
 * the launching intent and the department's dept_id.
 */
package cn.com.solvovex.mhsc.nymph.department.view.activity;

import android.content.Intent;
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
import cn.com.solvovex.mhsc.nymph.doctor.views.activity.ChoseDoctorActivity;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ChoseDepartmentActivity extends BaseActivity implements RootDepartAdapter.OnItemSelectListener, SubDepartAdapter.OnSubItemClickListener {
    private static final String TAG = "Debug_" + ChoseDepartmentActivity.class.getSimpleName();
    @BindView(R.id.root_department_list_view)
    ListView rootListView;
    @BindView(R.id.sub_department_list_view)
    ListView subListView;

    private List<DepartmentChildModel> rootDepartments = new ArrayList<>(); // 所有科室二级列表
    /**
     * The same instance is handed to subAdapter and later cleared and refilled, never reassigned.
     */
    private List<DepartmentChildModel> subDepartments = new LinkedList<>();
    private List<DepartmentChildModel> allDepartments = new LinkedList<>(); // 所有科室三级列表

    private RootDepartAdapter rootAdapter;
    private SubDepartAdapter subAdapter;
    private DepartmentModel departmentModel;    //科室列表Jsonbean

    private String hospitalId;

    /**
     * Must run after onCreate has replaced rootDepartments and allDepartments, or the root adapter
     * would get the empty starting list.
     */
    private void initView() {
        rootAdapter = new RootDepartAdapter(this, rootDepartments);
        rootListView.setAdapter(rootAdapter);
        rootAdapter.setOnItemSelectListener(this);

        subAdapter = new SubDepartAdapter(this, subDepartments);
        subAdapter.setOnSubItemClickListener(this);
        subListView.setAdapter(subAdapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_department);
        ButterKnife.bind(this);
        String tmp = AppPreferences.getTemp();
        departmentModel = JsonBean.fromJson(tmp, DepartmentModel.class);
        rootDepartments = departmentModel.getDs_sect();
        allDepartments = departmentModel.getDs_dept();
        Intent intent = getIntent();
        // Only passed on to ChoseDoctorActivity; getStringExtra yields null if the intent lacks
        // the extra.
        hospitalId = intent.getStringExtra("hospitalId");
        initView();
    }

    @Override
    public void onSubItemClick(DepartmentChildModel model) {
        Intent intent = new Intent(this, ChoseDoctorActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("departmentId", model.getDept_id());
        startActivity(intent);
    }


    @Override
    public void onItemSelected(int position, DepartmentChildModel model) {
        // Rebuilds the sub list in place, copying each department whose sect_id equals the chosen
        // section's, in ds_dept order. Example: sections A and B with departments [A1, B1, A2];
        // choosing A yields [A1, A2].
        subDepartments.clear();
        String sectId = model.getSect_id();
        for (DepartmentChildModel childModel : allDepartments) {
            if (childModel.getSect_id().equals(sectId)) {
                subDepartments.add(childModel);
            }
        }
        subAdapter.notifyDataSetChanged();
    }
}
