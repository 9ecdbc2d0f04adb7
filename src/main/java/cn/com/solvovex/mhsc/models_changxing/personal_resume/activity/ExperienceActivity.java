/*
 * Lists work or education entries, chosen by the intent's type extra, and routes adds, edits and
 * deletes. onCreate reads type; initViews then hands the shared experiences list to the adapter,
 * and loadExperiences fills it from ResumeApi while the AutoStateLayout switches between loading,
 * empty, content, error and cancel views. The FAB and the adapter's edit callback launch
 * EditOrAddExperienceActivity with a request code that encodes both action and type.
 * onActivityResult reloads the list after an add and replaces one row after an edit. A delete asks
 * for confirmation, calls the server, then removes the matching row locally.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.api.ResumeApi;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.adapter.ExperienceListAdapter;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.EduExperienceBean;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.ExperienceBean;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.WorkExperienceBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：工作和教育经历的主页面
 */
public class ExperienceActivity extends BaseActivity implements View.OnClickListener, ExperienceListAdapter.ExperienceOperationListener {
    private static final String TAG = "Debug_" + ExperienceActivity.class.getSimpleName();

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_state)
    AutoStateLayout stateLayout;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;//标题栏（根据activity类型在中间显示不同类型的名称：教育经历 or 工作经历）
    @BindView(R.id.fab)
    FloatingActionButton fab;

    private ExperienceListAdapter adapter;
    /**
     * Overwritten in onCreate, where a missing extra gives 100. The title and response parsing
     * treat only 200 as education and every other value as work.
     */
    private int type = -1;//根据类型分发请求：100 工作经历，200 教育经历
    /**
     * The adapter holds this same instance, so it is only changed in place here (clear, addAll,
     * remove, add), with a notify call after each change.
     */
    public List<ExperienceBean> experiences = new ArrayList<>();//工作或教育经历数据

    private void initViews() {
        fab.setOnClickListener(this);
        adapter = new ExperienceListAdapter(this, experiences);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOperationListener(this);
        titleTv.setText(type == 200 ? "教育经历" : "工作经历");
        // The FAB stays hidden until the first successful load shows it.
        ResumeApi.hideButton(fab, true);
        loadExperiences();
    }

    private void showErrorDialog(String msg) {
        DialogUtil.showDialog(this, "提示", msg, "确定", new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private void loadExperiences() {
        // The loading view is shown before every request, including retries started from the error
        // and cancel views.
        stateLayout.showLoading();
        ResumeApi.fetchExperience(this, type, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String json) {
                ResumeApi.showButton(fab, false);
                // The response is parsed into the bean matching the screen, and its ds list holds
                // the rows. Clearing first makes a reload replace the rows instead of appending. A
                // null or empty ds shows the empty view with a prompt to add one.
                if (type == 200) {
                    EduExperienceBean data = JsonBean.fromJson(json, EduExperienceBean.class);
                    experiences.clear();
                    if (data.getDs() == null || data.getDs().isEmpty()) {
                        adapter.notifyDataSetChanged();
                        stateLayout.showEmpty("请添加教育经历");
                    } else {
                        experiences.addAll(data.getDs());
                        adapter.notifyDataSetChanged();
                        stateLayout.showContent();
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    WorkExperienceBean data = JsonBean.fromJson(json, WorkExperienceBean.class);
                    experiences.clear();
                    if (data.getDs() == null || data.getDs().isEmpty()) {
                        adapter.notifyDataSetChanged();
                        stateLayout.showEmpty("请添加工作经历");
                    } else {
                        experiences.addAll(data.getDs());
                        adapter.notifyDataSetChanged();
                        stateLayout.showContent();
                    }
                }


            }

            @Override
            public void onError(String message, String reason) {
                // Each failure view gets a retry handler that simply runs loadExperiences again.
                stateLayout.showError(message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadExperiences();
                    }
                });
            }

            @Override
            public void onException(@Nullable Exception e, String exception, @Nullable String msg) {
                stateLayout.showError("网络错误", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadExperiences();
                    }
                });
            }

            @Override
            public void onCancel() {
                stateLayout.showCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadExperiences();
                    }
                });
            }
        });

    }

    @Override
    public void onEdit(final int position, final ExperienceBean data) {
        // Edit mode is 1000, matching the editor's check. The bean is cast to Parcelable for the
        // extra, so every ExperienceBean passed here must implement it or the cast throws.
        final Intent intent = new Intent(ExperienceActivity.this, EditOrAddExperienceActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("mode", 1000);
        intent.putExtra("position", position);
        intent.putExtra("data", (Parcelable) data);
        // 请求码：2000 编辑工作经历，4000 编辑教育经历
        final int reqCode = type == 100 ? 2000 : 4000;
        ResumeApi.animateHideButton(fab, false, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The editor starts only after the FAB hide animation ends.
                startActivityForResult(intent, reqCode);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    @Override
    public void onDelete(final int position, final ExperienceBean data) {

        // The server delete runs only from the positive button; cancelling just closes the dialog.
        DialogUtil.showDialog(this,
                "提示", "请确认删除操作",
                "确定", "取消",
                new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteExperience(position, data.getNo());
                    }
                }, new DialogUtil.OnNegativeClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The FAB was hidden before the editor opened, so it is shown again on every return,
        // including cancelled ones. data is read only when the result is RESULT_OK.
        ResumeApi.showButton(fab, false);
        if (resultCode == RESULT_OK) {
            // Edit results carry the row index the editor received; -1 means it was absent, and
            // then the row is left unchanged.
            int pos = data.getIntExtra("position", -1);
            switch (requestCode) {
                // Both add codes reload the whole list instead of inserting the returned bean,
                // which carries no record number after an add.
                case 1000:
                case 3000:
                    stateLayout.showLoading();
                    loadExperiences();
                    break;
                case 2000:
                    WorkExperienceBean dataEditWork = data.getParcelableExtra("data");
                    if (pos != -1) {
                        // Removing and then inserting at the same index keeps the list size and
                        // order. With pos 2 in a five-row list, only element 2 changes and only
                        // that row is redrawn.
                        experiences.remove(pos);
                        experiences.add(pos, dataEditWork);
                        adapter.notifyItemChanged(pos);
                    }
                    break;
                case 4000:
                    EduExperienceBean dataEditEdu = data.getParcelableExtra("data");
                    if (pos != -1) {
                        experiences.remove(pos);
                        experiences.add(pos, dataEditEdu);
                        adapter.notifyItemChanged(pos);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                // Add mode is 2000; no position or data extras are sent.
                final Intent intent = new Intent(ExperienceActivity.this, EditOrAddExperienceActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("mode", 2000);
                // 请求码：1000 添加工作经历，3000 添加教育经历
                final int reqCode = type == 100 ? 1000 : 3000;
                ResumeApi.animateHideButton(fab, false, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        startActivityForResult(intent, reqCode);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // type is read before initViews, because the title, the adapter setup and the first load
        // all depend on it.
        type = getIntent().getIntExtra("type", 100);
        setContentView(R.layout.activity_work_edu_experience);
        ButterKnife.bind(this);
        initViews();
    }

    public void deleteExperience(final int pos, final String No) {
        // The record number identifies the entry to the server; type selects work or education.
        ResumeApi.deleteExperience(this, type, No, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String json) {
                // Removes the row that carries the deleted record number, wherever it now sits.
                int index = -1;
                for (int i = 0; i < experiences.size(); i++) {
                    if (TextUtils.equals(experiences.get(i).getNo(), No)) {
                        index = i;
                        break;
                    }
                }
                // If no row carries that number, for instance after a reload, the list is left
                // untouched.
                if (index != -1) {
                    experiences.remove(index);
                    adapter.notifyItemRemoved(index);
                }
                // Once the last row is gone, the empty view replaces the list, with a prompt
                // chosen by type.
                if (experiences.size() == 0) {
                    stateLayout.showEmpty(type == 100 ? "请添加工作经历" : "请添加教育经历");
                }
            }

            @Override
            public void onError(String message, String reason) {
                // Failures only show a dialog; the list and its rows are unchanged.
                showErrorDialog(message);
            }

            @Override
            public void onException(@Nullable Exception e, String exception, @Nullable String msg) {
                showErrorDialog("网络错误");
            }

            @Override
            public void onCancel() {

            }
        });

    }
}
