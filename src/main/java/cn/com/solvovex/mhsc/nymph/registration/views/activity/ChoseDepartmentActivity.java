/*
 * Lets the user pick a department at one hospital before choosing a doctor. onCreate reads
 * hospitalId and hospitalName from the intent, asks TrusteePopup to fetch the trustee list and
 * queries the department list; the reply's ds_sect entries fill the left list and its ds_dept
 * entries are kept in allDepartments. Selecting a section refills subDepartments with the
 * departments sharing its sect_id, and tapping one opens ChoseDoctorActivity with the hospital and
 * department ids and names.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.nymph.department.adapter.RootDepartAdapter;
import cn.com.solvovex.mhsc.nymph.department.adapter.SubDepartAdapter;
import cn.com.solvovex.mhsc.nymph.department.models.DepartmentChildModel;
import cn.com.solvovex.mhsc.nymph.department.models.DepartmentModel;
import cn.com.solvovex.mhsc.registration.request.RegistrationApi;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 挂号第一步：取就诊人列表和该医院可挂号的科室（大科室、其下科室），点科室进入当日挂号的医生选择
 */
public class ChoseDepartmentActivity extends BaseActivity implements RootDepartAdapter.OnItemSelectListener, SubDepartAdapter.OnSubItemClickListener {
    private String hospitalId;
    private String hospitalName;
    /**
     * Every department of the hospital, replaced wholesale by the reply's ds_dept; it stays empty
     * when that is null, so every section then shows no departments.
     */
    private List<DepartmentChildModel> allDepartments = new ArrayList<>();
    /**
     * The sub-department adapter holds this same list, so it must be cleared and refilled, never
     * reassigned.
     */
    private List<DepartmentChildModel> subDepartments = new ArrayList<>();
    private SubDepartAdapter subAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_department);
        hospitalId = getIntent().getStringExtra("hospitalId");
        hospitalName = getIntent().getStringExtra("hospitalName");
        // 挂号各步的就诊人选择读取已存的就诊人列表
        TrusteePopup.fetchTrustList(this);
        new RegistrationApi(this).queryDeptList(hospitalId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                DepartmentModel model = JsonBean.fromJson(responseString, DepartmentModel.class);
                // An empty section list ends here with an alert, which also keeps sections.get(0)
                // in showDepartments from failing.
                if (model == null || model.getDs_sect() == null || model.getDs_sect().isEmpty()) {
                    dialogAlert("该医院暂无可挂号的科室");
                    return;
                }
                if (model.getDs_dept() != null) {
                    allDepartments = model.getDs_dept();
                }
                showDepartments(model.getDs_sect());
            }

            // Errors and cancels leave both lists unfilled.
            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showDepartments(List<DepartmentChildModel> sections) {
        RootDepartAdapter rootAdapter = new RootDepartAdapter(this, sections);
        rootAdapter.setOnItemSelectListener(this);
        ((ListView) findViewById(R.id.root_department_list_view)).setAdapter(rootAdapter);
        subAdapter = new SubDepartAdapter(this, subDepartments);
        subAdapter.setOnSubItemClickListener(this);
        ((ListView) findViewById(R.id.sub_department_list_view)).setAdapter(subAdapter);
        // Preselects the first section so the right-hand list is filled without a tap.
        onItemSelected(0, sections.get(0));
    }

    @Override
    public void onItemSelected(int position, DepartmentChildModel model) {
        subDepartments.clear();
        for (DepartmentChildModel childModel : allDepartments) {
            // A section with a null sect_id matches nothing. Example: a section with sect_id 2 and
            // departments with sect_id 1, 2, 2 shows the last two.
            if (model.getSect_id() != null && model.getSect_id().equals(childModel.getSect_id())) {
                subDepartments.add(childModel);
            }
        }
        subAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSubItemClick(DepartmentChildModel model) {
        Intent intent = new Intent(this, ChoseDoctorActivity.class);
        // The hospital is passed on under the keys bee_hosp_id and bee_hosp_name, not the
        // hospitalId and hospitalName keys this screen was started with.
        intent.putExtra("bee_hosp_id", hospitalId);
        intent.putExtra("bee_hosp_name", hospitalName);
        intent.putExtra("dept_id", model.getDept_id());
        intent.putExtra("dept_name", model.getDept_name());
        startActivity(intent);
    }
}
