/*
 * Shows and edits a graduate's school, major, language, computer and report details, read from the
 * GraduateInfo passed in its arguments. onCreateView inflates the layout, binds the views and
 * calls bindData. bindData fills the fields, locks or unlocks the content area from the record's
 * shzt value, and attaches this fragment as the click listener. Clicks open date pickers, a
 * searchable code dialog for school and major, a server-loaded single-choice picker for other
 * coded fields, or the upload screen. collectInput copies the on-screen text back into the
 * GraduateInfo held by the hosting GraduateInfoActivity.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.picker.DatePickHelper;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.CodeList;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.GraduateInfo;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.Option;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.view.GraduateInfoActivity;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.view.UploadImageActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GraduateInfoFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.et_school_code)
    TextView et_school_code;
    @BindView(R.id.et_school)
    TextView et_school;
    @BindView(R.id.tv_school_address)
    TextView tv_school_address;
    @BindView(R.id.et_graduate_date)
    TextView et_graduate_date;
    @BindView(R.id.et_study_code)
    TextView et_study_code;
    @BindView(R.id.et_study_name)
    TextView et_study_name;
    @BindView(R.id.tv_computer_level)
    TextView tv_computer_level;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.et_study)
    EditText et_study;
    @BindView(R.id.tv_english_level)
    TextView tv_english_level;
    @BindView(R.id.et_graduate_no)
    EditText et_graduate_no;
    @BindView(R.id.et_report_no)
    EditText et_report_no;
    @BindView(R.id.et_report_time)
    TextView et_report_time;
    @BindView(R.id.et_study_time)
    EditText et_study_time;
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_second_language)
    TextView tv_second_language;
    @BindView(R.id.et_second_language_level)
    EditText et_second_language_level;

    /**
     * Record taken from the arguments, read by bindData and by the upload click. collectInput
     * writes to the activity's record, not to this field.
     */
    private GraduateInfo graduateInfo;
    /**
     * Binding created in onCreateView, then released and nulled in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * 递归获取指定View下的所有子View
     */
    private List<View> collectChildViews(View v) {
        // Walks the tree depth-first and adds each child before its own descendants. For a
        // container holding A and a group B with child C, the result is [A, B, C]. A view that is
        // not a group yields an empty list, and the root itself is never included.
        List<View> result = new ArrayList<>();
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                result.add(child);
                result.addAll(collectChildViews(child));
            }
        }
        return result;
    }

    /**
     * Loads the option list for code type dmbh from the server. On success it shows a
     * single-choice picker that writes the chosen text into target. The host activity must be a
     * BaseActivity, both for the request and for the error dialog.
     */
    private void showCodePicker(String dmbh, final TextView target) {
        CommonApi.fetchCodeList((BaseActivity) getActivity(), dmbh, true,
                new SimpleDealListener() {
                    @Override
                    public void onError(String message) {
                        ((BaseActivity) getActivity()).dialogAlert(message);
                    }

                    @Override
                    public void onSuccess(String data) {
                        List codeList =
                                JsonBean.fromJson(data, CodeList.class).getCodelist();
                        // With a null or empty list no picker opens and no message is shown.
                        if (codeList != null && codeList.size() > 0) {
                            SinglePickerHelper.showOptionPicker(getActivity(), codeList,
                                    new OnItemPickListener<String>() {
                                        @Override
                                        public void onItemPicked(int index, String item) {
                                            target.setText(item);
                                        }
                                    });
                        }
                    }
                });
    }

    private void bindData() {
        // Requires arguments set by newInstance. If the fragment was created any other way,
        // getArguments() returns null and this line throws.
        graduateInfo = getArguments().getParcelable("info");
        if (graduateInfo != null) {
            et_school_code.setText(graduateInfo.getByyxdm());
            et_school.setText(graduateInfo.getByyx());
            tv_school_address.setText(graduateInfo.getSydlx());
            et_graduate_date.setText(graduateInfo.getByrq());
            et_study_code.setText(graduateInfo.getSxzydm());
            tv_computer_level.setText(graduateInfo.getJsjsp());
            tv_education.setText(graduateInfo.getXl());
            et_study.setText(graduateInfo.getJtzy());
            tv_english_level.setText(graduateInfo.getYysp());
            et_graduate_no.setText(graduateInfo.getByzh());
            et_report_no.setText(graduateInfo.getBdzh());
            et_report_time.setText(graduateInfo.getBdsj());
            et_study_time.setText(graduateInfo.getXynx());
            tv_second_language.setText(graduateInfo.getDewy());
            et_second_language_level.setText(graduateInfo.getDewydj());
            et_study_name.setText(graduateInfo.getZy());

            // Fields stay editable only when shzt is null or exactly "2". Any other value disables
            // every view inside ll_content.
            if (graduateInfo.getShzt() == null || "2".equals(graduateInfo.getShzt())) {
                setFieldsEnabled(true);
            } else {
                setFieldsEnabled(false);
            }
        }

        // Listeners are attached even when no record was passed in the arguments.
        tv_school_address.setOnClickListener(this);
        tv_computer_level.setOnClickListener(this);
        tv_education.setOnClickListener(this);
        tv_english_level.setOnClickListener(this);
        tv_upload.setOnClickListener(this);
        et_graduate_date.setOnClickListener(this);
        et_report_time.setOnClickListener(this);
        tv_second_language.setOnClickListener(this);
        et_school.setOnClickListener(this);
        et_study_name.setOnClickListener(this);
    }

    /**
     * Stores info under "info", the key bindData reads. Use this factory rather than the
     * constructor so that the arguments exist.
     */
    public static GraduateInfoFragment newInstance(GraduateInfo info) {
        Bundle args = new Bundle();
        args.putParcelable("info", info);
        GraduateInfoFragment fragment = new GraduateInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置内容区域内所有子View的可用及可点击属性
     */
    public void setFieldsEnabled(boolean enable) {
        // Applies to every descendant of ll_content but not to ll_content itself. Disabling a
        // parent in Android does not disable its children.
        List<View> views = collectChildViews(ll_content);
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setEnabled(enable);
            views.get(i).setClickable(enable);
        }
    }

    /**
     * 将界面录入的信息写回Activity持有的信息对象
     */
    public void collectInput() {
        // Writes into the activity's record, not into this fragment's graduateInfo field. The host
        // must be a GraduateInfoActivity, or the cast throws ClassCastException.
        GraduateInfo graduateInfo = ((GraduateInfoActivity) getActivity()).getGraduateInfo();
        graduateInfo.setByyxdm(et_school_code.getText().toString().trim());
        graduateInfo.setByyx(et_school.getText().toString().trim());
        graduateInfo.setSydlx(tv_school_address.getText().toString().trim());
        graduateInfo.setByrq(et_graduate_date.getText().toString().trim());
        graduateInfo.setSxzydm(et_study_code.getText().toString().trim());
        graduateInfo.setJsjsp(tv_computer_level.getText().toString().trim());
        graduateInfo.setXl(tv_education.getText().toString().trim());
        graduateInfo.setJtzy(et_study.getText().toString().trim());
        graduateInfo.setYysp(tv_english_level.getText().toString().trim());
        graduateInfo.setByzh(et_graduate_no.getText().toString().trim());
        graduateInfo.setBdzh(et_report_no.getText().toString().trim());
        graduateInfo.setBdsj(et_report_time.getText().toString().trim());
        graduateInfo.setXynx(et_study_time.getText().toString().trim());
        graduateInfo.setDewy(tv_second_language.getText().toString());
        graduateInfo.setDewydj(et_second_language_level.getText().toString().trim());
        graduateInfo.setZy(et_study_name.getText().toString());
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Any id not listed, such as those of the plain input fields, is
        // ignored.
        switch (v.getId()) {
            case R.id.et_graduate_date:
                DatePickHelper.showDatePicker(getActivity(), et_graduate_date);
                break;
            case R.id.et_report_time:
                DatePickHelper.showDatePicker(getActivity(), et_report_time);
                break;
            // School and major use the keyword search dialog instead of a fixed list. A chosen
            // option fills both the name field and its paired code field.
            case R.id.et_school:
                // byyx - 毕业院校
                QueryCodeFragment queryCodeFragment1 =
                        QueryCodeFragment.newInstance("毕业院校", "byyx");
                queryCodeFragment1.show(getActivity().getSupportFragmentManager(), "query");
                // The listener is set right after show. The dialog calls it only on an item click,
                // which happens after this method has returned.
                queryCodeFragment1.setListener(new QueryCodeFragment.OptionListener() {
                    @Override
                    public void onOptionSelected(Option option) {
                        et_school.setText(option.getContent());
                        et_school_code.setText(option.getCode());
                    }
                });
                break;
            case R.id.et_study_name:
                QueryCodeFragment queryCodeFragment2 =
                        QueryCodeFragment.newInstance("所学专业", "zy");
                queryCodeFragment2.show(getActivity().getSupportFragmentManager(), "query");
                queryCodeFragment2.setListener(new QueryCodeFragment.OptionListener() {
                    @Override
                    public void onOptionSelected(Option option) {
                        et_study_name.setText(option.getContent());
                        et_study_code.setText(option.getCode());
                    }
                });
                break;
            // Each of these cases passes its own code type to showCodePicker, which fills only the
            // tapped view.
            case R.id.tv_school_address:
                showCodePicker("sydlx", tv_school_address);
                break;
            case R.id.tv_computer_level:
                showCodePicker("jsjsp", tv_computer_level);
                break;
            case R.id.tv_education:
                showCodePicker("xl", tv_education);
                break;
            case R.id.tv_english_level:
                showCodePicker("yysp", tv_english_level);
                break;
            case R.id.tv_second_language:
                showCodePicker("dewy", tv_second_language);
                break;
            case R.id.tv_upload:
                // Uses the record from the arguments, not the activity's copy, to supply the two
                // values passed to the upload screen.
                UploadImageActivity.start(getActivity(), graduateInfo.getBdlsh(),
                        graduateInfo.getJbjgbh());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_graduate_info, container, false);
        // Binding must come before bindData, which reads the bound fields.
        unbinder = ButterKnife.bind(this, view);
        bindData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a destroy with no prior bind. Nulling the field prevents a second
        // unbind, which would throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
