/*
 * Year picker with left and right arrows around a label, starting at the current year. Left steps
 * back with no lower limit. Right steps forward but is held at the current year. The optional
 * listener hears every click with the resulting year.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;

import com.solvovex.framework.util.DateUtil;

public class SelectYearView extends LinearLayout implements View.OnClickListener {

    private TextView yearText;
    private int selectYear;

    private YearChangeListener listener;

    public SelectYearView(Context context) {
        super(context);
        initView(context);
    }

    public SelectYearView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelectYearView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout, so the ids below are found inside
        // this view.
        View v = LayoutInflater.from(context).inflate(R.layout.widget_select_year, this);
        yearText = (TextView) v.findViewById(R.id.tv_year);
        v.findViewById(R.id.iv_left).setOnClickListener(this);
        v.findViewById(R.id.iv_right).setOnClickListener(this);
        //设置默认年份
        selectYear = DateUtil.getCurrentYear();
        yearText.setText(selectYear + "年");
    }

    public int getSelectYear() {
        return selectYear;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                selectYear--;
                yearText.setText(selectYear + "年");
                if (listener != null) {
                    listener.onYearChanged(selectYear);
                }
                break;

            case R.id.iv_right:
                selectYear++;
                int year = DateUtil.getCurrentYear();
                // Past the current year, the value is pulled back and the label, which already
                // shows that year, is left as it is.
                if (selectYear <= year) {
                    yearText.setText(selectYear + "年");
                } else {//不能超过当前年份
                    selectYear = year;
                }
                // The listener is called even when clamping left the year unchanged, so it can
                // receive the same year twice in a row.
                if (listener != null) {
                    listener.onYearChanged(selectYear);
                }
                break;
        }
    }

    public interface YearChangeListener {
        void onYearChanged(int year);
    }

    public void setListener(YearChangeListener listener) {
        this.listener = listener;
    }
}
