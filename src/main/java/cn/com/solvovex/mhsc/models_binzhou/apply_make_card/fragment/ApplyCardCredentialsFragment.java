/*
 * Shows the applicant's credential details, lets the user change some of them and passes the
 * collected values to a CredentialsPresenter. Values travel in selectedValues by slot: 0 is the
 * nationality code, 1 the start date, 2 the end date and 3 the issuing organization.
 * onQueryPersonInfoSuccess fills the nationality lists, the text fields and slots 0 and 1, and
 * sets dataLoaded. The nationality popup and the date picker also write slots 0 and 1. submitForm
 * copies the typed fields into slots 2 and 3 and hands the array to the presenter, whose result
 * returns through onSubmitSuccess or onSubmitFail.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.apply.card.presenter.CredentialsPresenter;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.ValidationUtils;
import cn.com.solvovex.mhsc.view.customview.CustomPicker;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class ApplyCardCredentialsFragment extends ApplyCardBaseFragment implements View.OnClickListener, ApplyCardStepListener {

    /**
     * Prefix for every log line this class writes.
     */
    public static String debugTag = "Debug_" + ApplyCardCredentialsFragment.class.getSimpleName();

    @BindView(R.id.txt_back) TextView txt_back;
    @BindView(R.id.txt_cancel) TextView txt_cancel;
    @BindView(R.id.txt_apply_cer_select_nationality) TextView txt_nationality;
    @BindView(R.id.txt_apply_cer_type) TextView txt_cer_type;
    @BindView(R.id.txt_apply_cer_no) TextView txt_cer_no;
    @BindView(R.id.txt_apply_cer_org) EditText txt_cer_org;
    @BindView(R.id.txt_apply_cer_select_start_date) TextView txt_start_date;
    @BindView(R.id.txt_apply_cer_select_end_date) EditText txt_end_date;
    @BindView(R.id.btn_next) Button btn_next;
    @BindView(R.id.tv_fzjg) TextView tv_fzjg;
    @BindView(R.id.tv_qsrq) TextView tv_qsrq;
    @BindView(R.id.tv_cer_end_date) TextView tv_cer_end_date;
    private CredentialsPresenter presenter;
    /**
     * True only after onQueryPersonInfoSuccess, and false again after onQueryPersonInfoFail;
     * onClick checks it before submitting.
     */
    private boolean dataLoaded = false;

    /**
     * Parallel arrays: the name at index i is shown for the code at index i. Both stay null until
     * person info has loaded.
     */
    String[] nationalityCodes;
    String[] nationalityNames;
    /**
     * Positions 0, 1 and 2 match the slots of selectedValues, so a picker can write the value and
     * its view with the same index.
     */
    TextView[] selectableViews;

    /**
     * Starts as empty strings, so a slot that nobody fills is submitted as "" rather than null.
     */
    String[] selectedValues = new String[]{"", "", "", ""};

    private void initViews() {
        txt_back.setVisibility(View.VISIBLE);
        // Only the binZhou flavor relabels these three captions; other flavors keep the layout's
        // text.
        if (Flavor.binZhou.match()) {
            tv_fzjg.setText("身份证签发机关");
            tv_qsrq.setText("身份证有效起始日期");
            tv_cer_end_date.setText("身份证有效终止日期");
        }
        txt_back.setOnClickListener(this);
        txt_cancel.setOnClickListener(this);
        txt_nationality.setOnClickListener(this);
        txt_cer_type.setOnClickListener(this);
        txt_start_date.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        // showPicker with index 0 and showDatePicker with index 1 rely on this order.
        selectableViews = new TextView[]{
                txt_nationality,
                txt_start_date,
                txt_end_date
        };
    }

    private void submitForm() {
        // The typed fields are read only at submit. Slots 0 and 1 are filled earlier by the
        // pickers, and also by onQueryPersonInfoSuccess.
        selectedValues[3] = txt_cer_org.getText().toString().trim();
        selectedValues[2] = txt_end_date.getText().toString().trim();
        // The presenter is given this same array, and the outcome arrives through onSubmitSuccess
        // or onSubmitFail.
        presenter.submit(selectedValues);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_card_credentials, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here, after onCreateView has bound the views, and it receives
        // hostActivity. goToFirstStep then asks the base class for step 1.
        presenter = new CredentialsPresenter(this, hostActivity);
        goToFirstStep();
    }

    /**
     * The dialog opens on today's date. On set, the date is stored as the year, a two-digit month
     * and a two-digit day with no separators. The month arrives zero-based, so monthOfYear 2 with
     * dayOfMonth 5 appends "0305" to the year. The same text goes into values[index] and into
     * selectableViews[index].
     */
    private void showDatePicker(final int index, final String[] values) {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        values[index] = year + "" + ((monthOfYear + 1) < 10 ? ("0" + (monthOfYear + 1)) : (monthOfYear + 1)) + "" + ((dayOfMonth) < 10 ? ("0" + (dayOfMonth)) : (dayOfMonth));
                        selectableViews[index].setText(values[index]);
                    }
                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setCloseOnSingleTapDay(false);
        datePickerDialog.setVibrate(true);
        datePickerDialog.show(hostActivity.getSupportFragmentManager(), "DatePicker");
    }

    /**
     * Builds a popup with a picker over names. Confirm stores codes at the picker's position and
     * shows names at the same position, which relies on the two arrays being parallel; cancel
     * clears both the slot and its view. The popup is always anchored under txt_nationality, and
     * the title adds the nationality word only for index 0.
     */
    private void showPicker(final String[] values, final int index, final String[] names, final String[] codes) {
        LayoutInflater layoutInflater = LayoutInflater.from(hostActivity);
        View rootView = layoutInflater.inflate(R.layout.popup_apply_card_select_info, null);
        final CustomPicker picker = (CustomPicker) rootView.findViewById(R.id.info_picker);
        final TextView cancelBtn = (TextView) rootView.findViewById(R.id.btn_cancel);
        final TextView confirmBtn = (TextView) rootView.findViewById(R.id.btn_confirm);
        TextView title = (TextView) rootView.findViewById(R.id.txt_title);
        title.setText(
                "请选择" + (index == 0 ? ("国籍") : (""))
        );
        final PopupWindow popup = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        // Returning false lets every touch reach the popup's own views unchanged.
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                values[index] = "";
                selectableViews[index].setText("");
                popup.dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                values[index] = codes[picker.getValue()];
                selectableViews[index].setText(names[picker.getValue()]);
                popup.dismiss();
            }
        });
        picker.setTextAndDividerColor(0xFFFF5B3F, 0xFFFF5B3F);
        picker.setDataSource(names);
        popup.showAsDropDown(txt_nationality);
        // The host window is dimmed while the popup is open. The dismiss listener below restores
        // full opacity however the popup closes, including by an outside touch.
        setWindowAlpha(0.4f);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }


    //--------------------------------------------------------------------------------------------
    // Event handle from presenter
    //--------------------------------------------------------------------------------------------


    @Override
    public void onSubmitFail(Object params) {
        // A null result is dropped without any message; otherwise its text is logged and shown as
        // a toast.
        if (params != null) {
            LogUtils2.debug(debugTag, "" + params);
            ToastUtils2.forActivity(hostActivity).showShort("" + params);
        }
    }

    protected void goToFirstStep() {
        super.goToStep(1);
    }

    @Override
    public void onSubmitSuccess(Object params) {
        goNext();
    }

    @Override
    public void onQueryPersonInfoFail(Object obj) {
        // Clearing the flag makes the next button show the load-failed toast instead of
        // submitting.
        dataLoaded = false;
        if (obj != null) {
            LogUtils2.debug(debugTag, "" + obj);
            ToastUtils2.forActivity(hostActivity).showShort(":" + obj);
        }
    }

    /**
     * Changes the alpha of the whole host window; setAttributes applies the change to the window.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = hostActivity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        hostActivity.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onQueryPersonInfoSuccess(Object params) {
        // The flag is set before parsing, and each field sits in its own try block, so a missing
        // or bad field skips only that field.
        dataLoaded = true;
        DataObject dataObject = (DataObject) params;
        //set nationality list
        try {
            DataStore nationalityNameSource = dataObject.getDataStore("gjds");
            // Sorted by xh before the arrays are filled, so the picker lists nationalities in that
            // order.
            nationalityNameSource.sort("xh");
            nationalityNames = new String[nationalityNameSource.size()];
            nationalityCodes = new String[nationalityNameSource.size()];
            for (int i = 0; i < nationalityNameSource.size(); i++) {
                DataObject dataObject1 = nationalityNameSource.getRow(i);
                nationalityNames[i] = dataObject1.getString("content");
                nationalityCodes[i] = dataObject1.getString("code");
            }
            String value = dataObject.getString("gj");
            // A stored code selects its name and fills slot 0, while a code with no match leaves
            // the text and slot 0 as they were. A null or empty code defaults to the code CHN.
            if (!ValidationUtils.isEmptyOrNull(value)) {
                for (int i = 0; i < nationalityNameSource.size(); i++) {
                    if (value != null && value.equals(nationalityCodes[i])) {
                        txt_nationality.setText(nationalityNames[i]);
                        selectedValues[0] = value;
                        break;
                    }
                }
            } else {
                txt_nationality.setText("中国");
                selectedValues[0] = "CHN";
            }
        } catch (Exception e) {
            LogUtils2.debug(debugTag, "get nationalityNameSource error : " + e.getMessage());
        }
        //set certificate type
        try {
            // The type and number fields are only displayed and never enter selectedValues.
            String typeCode = dataObject.getString("zjlx");
            LogUtils2.verbose(debugTag, "cer_type is " + typeCode);
            txt_cer_type.setText(typeCode);
        } catch (Exception e) {
            LogUtils2.debug(debugTag, "get cer_type error : " + e.getMessage());
        }
        //set certificate No.
        try {
            String cerNo = dataObject.getString("sfzhm");
            LogUtils2.verbose(debugTag, "cer_no is " + cerNo);
            txt_cer_no.setText(cerNo);
        } catch (Exception e) {
            LogUtils2.debug(debugTag, "get cer_no error : " + e.getMessage());
        }
        //set issuer organization
        try {
            String org = dataObject.getString("fzjg");
            LogUtils2.verbose(debugTag, "org is " + org);
            // The organization goes into an editable field, and submitForm reads it back into slot
            // 3, including any edits.
            txt_cer_org.setText(org);
        } catch (Exception e) {
            LogUtils2.debug(debugTag, "get org error : " + e.getMessage());
        }
        //set start date
        try {
            String startDate = dataObject.getString("qsrq");
            LogUtils2.verbose(debugTag, "startDate is " + startDate);
            txt_start_date.setText(startDate);
            // An empty start date leaves slot 1 as it was, so a value picked earlier in the date
            // picker survives.
            if (!ValidationUtils.isEmptyOrNull(startDate)) {
                selectedValues[1] = startDate;
            }
        } catch (Exception e) {
            LogUtils2.debug(debugTag, "get startDate error : " + e.getMessage());
        }
        //set end date
        try {
            String endDate = dataObject.getString("zzrq");
            LogUtils2.verbose(debugTag, "org is " + endDate);
            // Only displayed here; submitForm copies this field into slot 2.
            txt_end_date.setText(endDate);
        } catch (Exception e) {
            LogUtils2.debug(debugTag, "get endDate error : " + e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Ids with no case, such as the certificate type view, do nothing here.
        switch (v.getId()) {
            case R.id.txt_back:
                goPrevious();
                break;
            case R.id.txt_cancel:
                cancelApply();
                break;
            case R.id.txt_apply_cer_select_nationality:
                showPicker(selectedValues, 0, nationalityNames, nationalityCodes);
                break;
            case R.id.txt_apply_cer_select_start_date:
                showDatePicker(1, selectedValues);
                break;
            case R.id.btn_next:
                // Submitting needs a successful load, because the nationality arrays and the
                // loaded fields come from it.
                if (dataLoaded) {
                    submitForm();
                } else {
                    ToastUtils2.forActivity(hostActivity).showShort("数据加载失败，请取消后重试！");
                }
                break;
        }
    }


}
