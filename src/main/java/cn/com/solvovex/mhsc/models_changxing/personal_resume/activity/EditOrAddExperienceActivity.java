/*
 * Screen for adding or editing a single work or education entry. onCreate reads type, mode, data
 * and position from the launching intent. initViews then relabels the two text fields for the type
 * and, in edit mode, fills them in from the passed bean. The two date icons open pickers that
 * write dotted dates into the date labels. The FAB runs saveExperience, which checks the fields
 * and builds a request map; on server success it returns a bean built from the entered text, plus
 * the unchanged list position, through setResult and finishes.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.date.SimpleDate;
import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.api.ResumeApi;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.EduExperienceBean;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.ExperienceBean;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.WorkExperienceBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.HashMap;

/**
 * Description：编辑或者添加工作或者教育经历
 */
public class EditOrAddExperienceActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "Debug_" + EditOrAddExperienceActivity.class.getSimpleName();
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    //开始日期
    @BindView(R.id.tv_start_date)
    TextView startDateTv;
    //结束日期
    @BindView(R.id.tv_end_date)
    TextView endDateTv;
    @BindView(R.id.tv_key_0)
    TextView key0Tv;
    @BindView(R.id.tv_key_1)
    TextView key1Tv;
    @BindView(R.id.et_value_0)
    TextView value0Tv;
    @BindView(R.id.et_value_1)
    TextView value1Tv;
    //开始日期选择
    @BindView(R.id.iv_pick_start_date)
    ImageView pickStartDateIv;
    //结束日期选择
    @BindView(R.id.iv_pick_end_date)
    ImageView pickEndDateIv;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * All three are set once in onCreate from intent extras and read by every later method. A
     * missing mode extra leaves mode at -1.
     */
    private int type,mode;//类型：100 工作经历，其他 教育经历；操作：2000 添加，1000 编辑
    private ExperienceBean data;//要编辑的数据
    /**
     * Returned unchanged in the result intent under "position". It stays -1 when the caller sent
     * none, for example when adding.
     */
    private int position;//我们点击的哪一条，修改的话可以直接定位修改

    private void initViews() {
        // Any mode other than 2000 reads as an edit, so mode 1000 with type 200 gives the title
        // 修改教育经历.
        String maTemple = mode == 2000 ? "添加" : "修改";
        String reTemple = type == 100 ? "工作经历" : "教育经历";
        titleTv.setText(maTemple + reTemple);

        if (type == 100) {
            key0Tv.setText("公司名称");
            key1Tv.setText("工作职位");
            value0Tv.setHint("请输入公司名称");
            value1Tv.setHint("请输入职位名称");
        } else {
            key0Tv.setText("毕业院校");
            key1Tv.setText("所学专业");
            value0Tv.setHint("请输入毕业院校");
            value1Tv.setHint("请输入所学专业");
        }

        // Fields are prefilled only when editing with a bean present. Each null getter maps to an
        // empty string.
        if (mode == 1000 && data != null) {
            startDateTv.setText(data.getStartDate() != null ? data.getStartDate() : "");
            endDateTv.setText(data.getEndDate() != null ? data.getEndDate() : "");
            value0Tv.setText(data.getFirstValue() != null ? data.getFirstValue() : "");
            value1Tv.setText(data.getSecondValue() != null ? data.getSecondValue() : "");
        }

        fab.setOnClickListener(this);
        pickStartDateIv.setOnClickListener(this);
        pickEndDateIv.setOnClickListener(this);
        // The FAB is hidden with an animation and shown again from onAnimationEnd, so it reappears
        // only after the hide finishes.
        ResumeApi.animateHideButton(fab, true, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ResumeApi.showButton(fab, false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    private void showMessageDialog(String message) {
        DialogUtil.showDialog(this, "提示", message, "确定", new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                saveExperience();
                break;
            case R.id.iv_pick_start_date:
                // In add mode the picker opens on today. In edit mode it starts from the stored
                // start date and falls back to today when that cannot be parsed.
                SimpleDate now = SimpleDate.now();
                if(mode == 1000){
                    now = SimpleDate.tryParseElseNow(data.getStartDate());
                }
                DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
                        // Produces year.MM.dd, adding one to month and zero-padding month and day
                        // to two digits: month 8, day 3 gives a text ending in .09.03.
                        // saveExperience relies on the dots being the only separators.
                        startDateTv.setText(year + "." + (month + 1 < 10 ? ("0" + (month + 1)) : (month + 1 + "")) + "." + (day < 10 ? "0" + day : day + ""));
                    }
                }, now.getYear(), now.getMonth(), now.getDay()).show(getSupportFragmentManager(), "start");
                break;
            case R.id.iv_pick_end_date:
                SimpleDate now2 = SimpleDate.now();
                if(mode == 1000){
                    // Same as the start picker, but seeded from the stored end date and shown
                    // under the "end" tag.
                    now2 = SimpleDate.tryParseElseNow(data.getEndDate());
                }
                DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
                        endDateTv.setText(year + "." + (month + 1 < 10 ? ("0" + (month + 1)) : (month + 1 + "")) + "." + (day < 10 ? "0" + day : day + ""));
                    }
                }, now2.getYear(), now2.getMonth(), now2.getDay()).show(getSupportFragmentManager(), "end");
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_or_add_experience);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 100);
        data = (ExperienceBean) getIntent().getParcelableExtra("data");
        mode = getIntent().getIntExtra("mode", -1);
        position = getIntent().getIntExtra("position", -1);

        // Without a mode, only the dialog appears and initViews is skipped. No click listeners are
        // attached, so the FAB and the date icons stay inert.
        if (mode == -1) {
            showMessageDialog("参数错误！");
            return;
        }
        initViews();
    }

    public void saveExperience(){
        // Dots are removed before sending, so YYYY.09.03 reaches the server and the result bean as
        // YYYY0903.
        final String start = startDateTv.getText().toString().replace(".", "");
        final String end = endDateTv.getText().toString().replace(".", "");
        final String value00 = value0Tv.getText().toString();//公司名称或毕业院校
        final String value11 = value1Tv.getText().toString();//工作职位或所学专业
        // Checks run in order: both dates first, then the first field. The second field is
        // required only for work entries, so an education entry may leave the major empty.
        if(start.isEmpty() || end.isEmpty()){
            showMessageDialog("请选择起始和结束日期");
            return;
        }
        if (value00.isEmpty()) {
            showMessageDialog(type == 100 ? "请填写公司名称" : "请填写毕业院校");
            return;
        }

        if (value11.isEmpty() && type == 100) {
            showMessageDialog("请填写工作职位");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("kssj", start);
        map.put("jssj", end);
        // The record number is added only when editing and only if the bean has one. Its key
        // depends on type.
        if (mode == 1000 && data.getNo() != null) {
            map.put(type == 100 ? "gzjlbh" : "jyxxbh", data.getNo());
        }
        if (type == 100) {
            map.put("gsmc", value00);
            map.put("gzzw", value11);
        } else {
            map.put("xxmc", value00);
            map.put("zymc", value11);
        }

        ResumeApi.saveOrUpdateExperience(this, type, mode, map, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String json) {
                ToastUtils2.forActivity(EditOrAddExperienceActivity.this).showShort("保存成功");
                Intent intent = new Intent();
                if (type == 100) {
                    // This local shadows the field data, which is why the record number below is
                    // read through EditOrAddExperienceActivity.this.data.
                    WorkExperienceBean data = new WorkExperienceBean();
                    data.setKssj(start);
                    data.setJssj(end);
                    data.setGsmc(value00);
                    data.setGzzw(value11);
                    // In add mode no record number is set on the returned bean.
                    if (mode == 1000) {
                        data.setGzjlbh(EditOrAddExperienceActivity.this.data.getNo());
                    }
                    // The result bean is built from the submitted strings, not parsed from json.
                    // The caller's row therefore shows exactly what was sent, with dates in their
                    // undotted form.
                    intent.putExtra("data", data);
                } else {
                    EduExperienceBean data = new EduExperienceBean();
                    data.setKssj(start);
                    data.setJssj(end);
                    data.setXxmc(value00);
                    data.setZymc(value11);
                    if (mode == 1000) {
                        data.setJyxxbh(EditOrAddExperienceActivity.this.data.getNo());
                    }
                    intent.putExtra("data", data);
                }

                intent.putExtra("position", position);

                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(String message, String reason) {
                // Server and network errors only show a dialog; the screen stays open with its
                // input, so the user can press save again.
                showMessageDialog(message);
            }

            @Override
            public void onException(@Nullable Exception e, String exception, @Nullable String msg) {
                showMessageDialog("网络错误");
            }

            @Override
            public void onCancel() {

            }
        });



    }

}
