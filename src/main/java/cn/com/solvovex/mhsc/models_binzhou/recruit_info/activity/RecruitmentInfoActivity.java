/*
 * Builds a job search form whose three filters are job type, starting pay and education. On
 * creation it binds the views, makes itself the click listener and fetches all three option lists
 * in one request. Each list is sorted by getXh, and its display strings are copied into a parallel
 * label list. Tapping a filter field opens RecruitConditionListActivity with those labels and the
 * current index, and the returned position is stored and shown. The search button turns the chosen
 * indices into query values and starts AdvertisesListActivity with them and the typed keyword.
 */
package cn.com.solvovex.mhsc.models_binzhou.recruit_info.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.feature.recruit.api.JobCriteriaLoader;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.advertises_search.activity.AdvertisesListActivity;
import cn.com.solvovex.mhsc.models_binzhou.recruit_info.bean.EducationBean;
import cn.com.solvovex.mhsc.models_binzhou.recruit_info.bean.RecruitAllConditionBean;
import cn.com.solvovex.mhsc.models_binzhou.recruit_info.bean.WorkMoneyBean;
import cn.com.solvovex.mhsc.models_binzhou.recruit_info.bean.WorkTypeBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecruitmentInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.iv_back)
    ImageView backIv;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_money_range)
    TextView tvMoneyRange;

    @BindView(R.id.tv_education)
    TextView tvEducation;

    @BindView(R.id.btn_search)
    Button btnSearch;


    /**
     * Bean lists and label lists run in parallel: after loading, typeLabels.get(i) is the content
     * of workTypes.get(i), and likewise for the pay and education lists, so an index picked from
     * the labels also indexes the beans.
     */
    private List<WorkTypeBean> workTypes;//工种类别
    private List<String> typeLabels;
    private List<WorkMoneyBean> workMoneys;//起薪标准
    private List<String> moneyLabels;
    private List<EducationBean> educations;//学历要求
    private List<String> educationLabels;
    /**
     * A value of -1 means nothing is chosen, and the search then keeps the matching query field as
     * its current value, initially an empty string.
     */
    private int typeIndex = -1;
    private int moneyIndex = -1;
    private int educationIndex = -1;
    //查询内容
    private String selectedType = "";
    /**
     * Both pay bounds come from the same chosen entry, so they are set together or both stay
     * empty.
     */
    private String upperMoney = "";
    private String lowerMoney = "";
    private String degreeCode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitment_info);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        // Loading comes after initView because onSuccess appends to the label lists created there.
        loadConditions();
    }

    private void initView() {
        typeLabels = new ArrayList<>();
        moneyLabels = new ArrayList<>();
        educationLabels = new ArrayList<>();

        labelToolbarCenter.setText("求职招聘");

        backIv.setOnClickListener(this);
        tvType.setOnClickListener(this);
        tvMoneyRange.setOnClickListener(this);
        tvEducation.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the previous selection unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;
        // These request codes match those passed to startActivityForResult in onClick: 1110 for
        // type, 1111 for pay and 1112 for education.
        switch (requestCode) {
            case 1110:
                // The current index is the fallback, so a result without a "position" extra keeps
                // the old choice; the text shown comes from the sorted bean list at that index.
                typeIndex = data.getIntExtra("position", typeIndex);
                tvType.setText(workTypes.get(typeIndex).getContent());
                break;
            case 1111:
                moneyIndex = data.getIntExtra("position", moneyIndex);
                tvMoneyRange.setText(workMoneys.get(moneyIndex).getContent());
                break;
            case 1112:
                educationIndex = data.getIntExtra("position", educationIndex);
                tvEducation.setText(educations.get(educationIndex).getContent());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.tv_type: {
                // The picker gets a title, the preselected index (-1 for none) and the labels;
                // onActivityResult reads the chosen index back from the "position" extra.
                intent = new Intent(this, RecruitConditionListActivity.class);
                intent.putExtra("title", "岗位类别");
                intent.putExtra("position", typeIndex);
                // The cast holds because initView creates each label list as an ArrayList.
                intent.putStringArrayListExtra("list", (ArrayList<String>) typeLabels);
                startActivityForResult(intent, 1110);
                break;
            }
            case R.id.tv_money_range: {
                intent = new Intent(this, RecruitConditionListActivity.class);
                intent.putExtra("title", "起薪标准");
                intent.putExtra("position", moneyIndex);
                intent.putStringArrayListExtra("list", (ArrayList<String>) moneyLabels);
                startActivityForResult(intent, 1111);
                break;
            }
            case R.id.tv_education: {
                intent = new Intent(this, RecruitConditionListActivity.class);
                intent.putExtra("title", "学历要求");
                intent.putExtra("position", educationIndex);
                intent.putStringArrayListExtra("list", (ArrayList<String>) educationLabels);
                startActivityForResult(intent, 1112);
                break;
            }
            case R.id.btn_search: {
                // With no network, only a toast is shown and no search starts.
                if (!SystemUtils.isNetworkAvailable(this)) {
                    Toast.makeText(this, getResources().getString(R.string.network_isnot_available), Toast.LENGTH_SHORT).show();
                } else {
                    // Query values are read from the beans at the chosen indices, and fields whose
                    // filter is unset keep their previous value, which starts as an empty string.
                    if (typeIndex != -1) {
                        selectedType = workTypes.get(typeIndex).getContent();
                    }
                    if (moneyIndex != -1) {
                        lowerMoney = workMoneys.get(moneyIndex).getLower();
                        upperMoney = workMoneys.get(moneyIndex).getUpper();
                    }
                    if (educationIndex != -1) {
                        degreeCode = educations.get(educationIndex).getCode();
                    }
                    // The keyword is trimmed, so input of only spaces sends an empty description.
                    String desc = etName.getText().toString().trim();
                    // The results screen reads these extras by key: type, desc, upMoney, lowMoney,
                    // title and degree.
                    intent = new Intent(this, AdvertisesListActivity.class);
                    intent.putExtra("type", selectedType);
                    intent.putExtra("desc", desc);
                    intent.putExtra("upMoney", upperMoney);
                    intent.putExtra("lowMoney", lowerMoney);
                    intent.putExtra("title", "招聘信息查询结果");
                    intent.putExtra("degree", degreeCode);
                    startActivity(intent);
                }
                break;
            }
            default:
                break;
        }
    }

    public void loadConditions() {
        // A loader is created on each call and hands its result back through the callback.
        JobCriteriaLoader loader = JobCriteriaLoader.createInstance(this);
        loader.getLevel(new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                // Appending "" makes a null error text print as "null"; the screen then closes
                // because the filters can't be offered without their lists.
                ToastUtils2.forActivity(RecruitmentInfoActivity.this).showShort(error.getErrorText() + "");
                finish();
            }

            @Override
            public void onSuccess(Response msg, String data) {
                // One response carries all three option lists, read through getDs_gwlb, getDs_qxbz
                // and getDs_xlyq.
                RecruitAllConditionBean bean = JsonBean.fromJson(data, RecruitAllConditionBean.class);
                workTypes = bean.getDs_gwlb();
                workMoneys = bean.getDs_qxbz();
                educations = bean.getDs_xlyq();
                if (workTypes != null && workTypes.size() > 0) {
                    // Sorting by ascending getXh fixes the display order, so values 3, 1, 2 become
                    // 1, 2, 3. Labels are built only after the sort so that label positions match
                    // bean positions.
                    Collections.sort(workTypes, new Comparator<WorkTypeBean>() {
                        @Override
                        public int compare(WorkTypeBean o1, WorkTypeBean o2) {
                            return o1.getXh() - o2.getXh();
                        }
                    });
                    for (int i = 0; i < workTypes.size(); i++) {
                        typeLabels.add(workTypes.get(i).getContent());
                    }
                }
                // Pay options go through the same sort and label steps; a null or empty list
                // leaves moneyLabels empty.
                if (workMoneys != null && workMoneys.size() > 0) {
                    Collections.sort(workMoneys, new Comparator<WorkMoneyBean>() {
                        @Override
                        public int compare(WorkMoneyBean o1, WorkMoneyBean o2) {
                            return o1.getXh() - o2.getXh();
                        }
                    });
                    for (int i = 0; i < workMoneys.size(); i++) {
                        moneyLabels.add(workMoneys.get(i).getContent());
                    }
                }
                // Education options follow the same pattern, and degreeCode is later taken from
                // the bean at the chosen sorted index.
                if (educations != null && educations.size() > 0) {
                    Collections.sort(educations, new Comparator<EducationBean>() {
                        @Override
                        public int compare(EducationBean o1, EducationBean o2) {
                            return o1.getXh() - o2.getXh();
                        }
                    });
                    for (int i = 0; i < educations.size(); i++) {
                        educationLabels.add(educations.get(i).getContent());
                    }
                }
            }

            @Override
            public void onCancel() {
                // Cancelling the request closes the screen as well, as an error does.
                finish();
            }
        });
    }
}
