/*
 * A dialog fragment where the user picks a start and an end year-month and confirms them as a pair
 * of dash-free strings through OnRangeConfirmListener. onCreateView binds the views, then calls
 * initDateViews. That method fills the two labels with the month two years back and the current
 * month. It also makes each label open a year-month picker that writes its result back into that
 * label. onStart sizes the window and makes the dialog non-cancelable, and the confirm click reads
 * both labels.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.date.DateUtils;
import cn.com.solvovex.library.android.utils.datepicker.YearMonthPicker;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 日期选择
 */

public class DatePickDialogFragment extends DialogFragment{

    private BaseActivity activity;
    private OnRangeConfirmListener listener;

    @BindView(R.id.tv_date_qs)
    TextView tv_qs;

    @BindView(R.id.tv_date_zz)
    TextView tv_zz;
    
    private String currentYear;

    private String currentMonth;
    
    private String selectedYear;
    
    private String selectedMonth;
    
    private Map<String,Object> selectInfo=new HashMap<>();
    
    
    /**
     * currentMonth is zero-padded to two digits (3 becomes "03", 11 stays "11"). The start label
     * reuses that padded month with the year minus 2, so both labels have the same year-month
     * shape.
     */
    private void initDateViews() {
        currentYear = String.valueOf(DateUtils.getCurrentYear());

        if (DateUtils.getCurrentMonth() < 10) {
            currentMonth = "0" + DateUtils.getCurrentMonth();
        } else {
            currentMonth = String.valueOf(DateUtils.getCurrentMonth());
        }

        selectedYear = currentYear;
        selectedMonth = currentMonth;

        // These locals shadow the fields; the label text takes its year from the int and its month
        // from the padded field through this.
        int currentYear = DateUtils.getCurrentYear();
        int currentMonth = DateUtils.getCurrentMonth();
        tv_qs.setText((currentYear-2)+"-"+this.currentMonth);
        tv_zz.setText(currentYear+"-"+this.currentMonth);

        tv_qs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYearMonthPicker(tv_qs);
            }
        });
        tv_zz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYearMonthPicker(tv_zz);
            }
        });
    }
    /**
     * The picker gets the current year and month both as its range end and as its selection,
     * whatever the tapped label shows now. The picked year and month are written back into that
     * label, joined by a dash.
     */
    private void showYearMonthPicker(final TextView textView){
        activity = (BaseActivity) getActivity();
        YearMonthPicker<TextView> datePicker = new YearMonthPicker<>(activity);
        datePicker.setTitle("请选择年月");
        datePicker.setTarget(textView);
        datePicker.setRangeEnd(Integer.parseInt(currentYear),Integer.parseInt(currentMonth));
        datePicker.setSelected(Integer.parseInt(currentYear),Integer.parseInt(currentMonth));
        datePicker.show(new YearMonthPicker.YearMonthPickListener<TextView>() {
            @Override
            public void onYearMonthPick(TextView target, String year, String month) {
                target.setText(year+"-"+month);
            }
        });
    }


    public interface OnRangeConfirmListener {
        public abstract void onRangeConfirmed(String dateText1,String dateText2);
    }


    @OnClick(R.id.bt_nagtive)
    public void click() {
        // Removing the dashes turns a label such as year-03 into year03. listener is used with no
        // null check, so setOnClickListener must be called before this button is pressed; the
        // dialog stays open unless the listener dismisses it.
        listener.onRangeConfirmed(tv_qs.getText().toString().replaceAll("-",""),tv_zz.getText().toString().replaceAll("-",""));
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.date_pick_popup, container, false);
        ButterKnife.bind(this, view);
        initDateViews();

        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Back and outside touches do not close the dialog. The window is centred at half the
        // screen height and 70% of its width, with a transparent background so the inflated layout
        // supplies its own.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.5);
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.7);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = width;
        layoutParams.height =height;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnClickListener(OnRangeConfirmListener listener){
        this.listener = listener;
    }
    
}
