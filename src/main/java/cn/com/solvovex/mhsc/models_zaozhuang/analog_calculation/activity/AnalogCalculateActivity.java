/*
 * Screen for a simulated social-insurance contribution calculation. The user picks one of five
 * types from a popup list. Codes "3", "4" and "5" fetch payment periods and allowed base ranges
 * through PayQuery.queryPayCode and fill in the time and base fields. The calculate button checks
 * the entered base against minBase and maxBase, then starts CalculateResultActivity with the type
 * key, base and time as extras. The type must be chosen first, and for codes "3" and "5" the time
 * picker has entries only after a successful reply.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean.CalculateTimeBean;
import cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean.CalculateTypeBean;
import cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean.TimeContentBean;
import cn.com.solvovex.mhsc.models_zaozhuang.analog_calculation.bean.TimeItemBean;
import cn.com.solvovex.mhsc.models_zaozhuang.data.api.PayQuery;
import cn.com.solvovex.mhsc.utils.ListPopupChooser;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.popdialog.OptionPickerDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AnalogCalculateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null until a type is picked, and again after its period query fails. The calculate
     * button stops here while it is null, so the default selectedType is never sent on its own.
     */
    private String selectedCode;
    /**
     * Sent as the jflb extra and request parameter. The default equals the key of the first entry
     * in typeList.
     */
    private String selectedType = "jmaged";
    /**
     * Rebuilt from the edit field on each calculate for codes "3" to "5" and set to "" for the
     * others, so the value written by a reply is not what gets sent.
     */
    private String baseValue = "";
    private String selectedTime = "";
    /**
     * Inclusive bounds for the base check. Both stay at 0 until a reply or picker choice sets
     * them, so before then only an empty field or "0" passes.
     */
    private float minBase;
    private float maxBase;
    /**
     * Entries offered by the time picker. The list is rebuilt only by replies for codes "3" and
     * "5", and other types leave it as it was.
     */
    private List<TimeContentBean> timeContents = new ArrayList<>();
    /**
     * A separate inflation of the activity layout that is not attached to the window. It is used
     * only as the view handed to OptionPickerDialog.
     */
    private View contentView;

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ev_base)
    EditText ev_base;
    @BindView(R.id.btn_calculate)
    TextView btn_calculate;
    @BindView(R.id.tv_base_remind)
    TextView tv_base_remind;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.rl_type)
    RelativeLayout rl_type;
    @BindView(R.id.iv_calendar)
    ImageView iv_calendar;

    /**
     * The order of entries here sets the order shown in the type popup.
     */
    private List<CalculateTypeBean> typeList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analog_calculate);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_analog_calculate, null);
        titleTv.setText("模拟计算");
        rl_type.setOnClickListener(this);
        rl_time.setOnClickListener(this);
        btn_calculate.setOnClickListener(this);
        // The codes "3", "4" and "5" select the branches that load periods and validate a base.
        // Types "1" and "2" send neither a base nor a time.
        CalculateTypeBean y = new CalculateTypeBean("居民养老", "jmaged", "1");
        CalculateTypeBean yl = new CalculateTypeBean("居民医疗", "jmmedi", "2");
        CalculateTypeBean gs = new CalculateTypeBean("企业职工社会保险", "zg", "3");
        CalculateTypeBean si = new CalculateTypeBean("机关事业职工社会保险", "jgry", "4");
        CalculateTypeBean ji = new CalculateTypeBean("灵活就业人员社会保险", "tgry", "5");
        typeList = new ArrayList<>();
        typeList.add(y);
        typeList.add(yl);
        typeList.add(gs);
        typeList.add(si);
        typeList.add(ji);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_type:
                showTypePicker();
                break;
            case R.id.rl_time:
                showTimePicker();
                break;
            case R.id.btn_calculate:
                if (selectedCode == null) {
                    ToastUtils2.showShortToastInContext(this, "请选择计算类型");
                    return;
                }
                // An empty field counts as "0". Text that is not a number is rejected like an
                // out-of-range base.
                if (selectedCode.equals("3") || selectedCode.equals("4") || selectedCode.equals("5")) {
                    baseValue = ev_base.getText().toString().trim();
                    if (baseValue.equals(""))
                        baseValue = "0";
                    try {
                        // Both bounds are inclusive. With min 1000 and max 5000, "1000" passes,
                        // "999.5" is rejected, and an empty field becomes "0" and is rejected.
                        if (Float.parseFloat(baseValue) < minBase || Float.parseFloat(baseValue) > maxBase) {
                            ToastUtils2.showShortToastInContext(this, "缴费基数不符合当前缴费范围");
                            return;
                        }
                    } catch (NumberFormatException e) {
                        ToastUtils2.showShortToastInContext(this, "缴费基数不符合当前缴费范围");
                        return;
                    }
                } else baseValue = "";
                // The extra keys match the request parameter names used by
                // PayQuery.queryPayAccount.
                Intent intent = new Intent(this, CalculateResultActivity.class);
                intent.putExtra("jflb", selectedType);
                intent.putExtra("jfjs", baseValue);
                intent.putExtra("jfsj", selectedTime);
                startActivity(intent);
                break;


        }
    }

    private void showTimePicker() {
        // The dialog lists whatever timeContents holds at that moment, so an empty list is shown
        // as empty.
        OptionPickerDialog.getInstance(this)
                .show(timeContents, contentView, "选择缴费时间", new OptionPickerDialog.ItemSelectListener() {
                    @Override
                    public void onConfirm(int position) {
                        // The position indexes timeContents, so the list must not change while the
                        // dialog is open.
                        selectedTime = timeContents.get(position).getContent();
                        tv_time.setText(selectedTime);
                        minBase = timeContents.get(position).getMin();
                        maxBase = timeContents.get(position).getMax();
                        ev_base.setHint("缴费基数：" + minBase + "-" + maxBase);
                        // Each pick overwrites the user's entry with the period's lower bound, so
                        // the default always lies in range.
                        ev_base.setText(String.valueOf(timeContents.get(position).getMin()));
                    }
                });

    }


    /**
     * Runs asynchronously, and the fields change only when the reply arrives. An error (already
     * shown by ResponseHandler) clears selectedCode. Cancellation is ignored, which leaves the
     * earlier values in place.
     */
    private void loadCalculateTime() {
        // Snapshot of the type at request time for the checks in the handlers. Picking the same
        // type twice sends two requests, and both replies pass the check.
        final String requestType = selectedType;
        PayQuery.create(this).queryPayCode(selectedType, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                if (!requestType.equals(selectedType)) return;
                CalculateTimeBean data = JsonBean.fromJson(result, CalculateTimeBean.class);
                // A reply for a type that is no longer selected is dropped above.
                if(selectedCode.equals("3")||selectedCode.equals("5")){
                    List<TimeItemBean> data1 = data.getDs_zg();
                    // Sorts ascending by the integer value of sxh. For example, "2", "10", "3"
                    // becomes 2, 3, 10, and entry 10 becomes the default period.
                    Collections.sort(data1, new Comparator<TimeItemBean>() {
                        @Override
                        public int compare(TimeItemBean o1, TimeItemBean o2) {
                            return Integer.parseInt(o1.getSxh()) - Integer.parseInt(o2.getSxh());
                        }
                    });
                    // The last entry after sorting supplies the default time and base range, and
                    // the base field starts at its lower bound.
                    selectedTime = data1.get(data1.size()-1).getJfqzny();
                    tv_time.setText(selectedTime);
                    baseValue= String.valueOf(data1.get(data1.size()-1).getZgbdx());
                    minBase = data1.get(data1.size()-1).getZgbdx();
                    maxBase = data1.get(data1.size()-1).getZgfdx();
                    ev_base.setHint("缴费基数：" + minBase + "-" + maxBase);
                    ev_base.setText(baseValue);
                    // Rebuilt in sorted order, so the picker lists periods by ascending sxh.
                    timeContents.clear();
                    for (int i = 0; i < data1.size(); i++) {
                        TimeContentBean item = new TimeContentBean(data1.get(i).getJfqzny(), data1.get(i).getZgbdx(), data1.get(i).getZgfdx());
                        timeContents.add(item);
                    }
                }else if(selectedCode.equals("4")){
                    // Code "4" has a single period whose bounds arrive as strings. The time row is
                    // disabled for this code, so timeContents is neither used nor changed.
                    selectedTime = data.getJgjfnd();
                    minBase = Float.parseFloat(data.getJgbdx());
                    maxBase = Float.parseFloat(data.getJgfdx());
                    tv_time.setText(selectedTime);
                    ev_base.setHint("缴费基数：" + minBase + "-" + maxBase);
                    ev_base.setText(data.getJgbdx());

                }

            }

            @Override
            public void onError(Response response) {
                if (!requestType.equals(selectedType)) return;
                // With no code selected, the calculate button asks for a type again, so values
                // from an earlier reply are not sent.
                selectedCode = null;
            }

            @Override
            public void onCancel() {

            }
        });

    }


    private void showTypePicker() {
        ListPopupChooser chooser = new ListPopupChooser<>(this);
        chooser.setItems(typeList);
        chooser.setWidthMatchParent();
        chooser.setAnchorView(rl_type);
        chooser.setItemListener(new ItemClickListener<CalculateTypeBean>() {
            @Override
            public void onItemCLick(CalculateTypeBean value, int position) {
                onTypeSelected(value);
            }
        });
        chooser.show();
    }

    /**
     * Stores the chosen type and code and adjusts the form. Codes "3" and "5" enable the time row,
     * code "4" shows a greyed time that cannot be changed, and the other codes hide the time and
     * base fields and show the reminder. The fields from the loads change only when their replies
     * arrive.
     */
    private void onTypeSelected(CalculateTypeBean value) {
        tv_type.setText(value.getContent());
        selectedType = value.getType();
        selectedCode = value.getCode();
        if ("3".equals(selectedCode)) {
            loadCalculateTime();
            iv_calendar.setImageResource(R.mipmap.icon_analog_calendar);
            tv_base_remind.setVisibility(View.GONE);
            tv_time.setTextColor(Color.parseColor("#222222"));
            tv_time.setVisibility(View.VISIBLE);
            ev_base.setVisibility(View.VISIBLE);
            rl_time.setEnabled(true);
        } else if ("4".equals(selectedCode)) {
            loadCalculateTime();
            iv_calendar.setImageResource(R.mipmap.icon_analog_calendar_gray);
            tv_base_remind.setVisibility(View.GONE);
            tv_time.setTextColor(Color.parseColor("#959595"));
            tv_time.setVisibility(View.VISIBLE);
            ev_base.setVisibility(View.VISIBLE);
            rl_time.setEnabled(false);
        } else if ("5".equals(selectedCode)) {
            loadCalculateTime();
            iv_calendar.setImageResource(R.mipmap.icon_analog_calendar);
            tv_base_remind.setVisibility(View.GONE);
            tv_time.setTextColor(Color.parseColor("#222222"));
            tv_time.setVisibility(View.VISIBLE);
            ev_base.setVisibility(View.VISIBLE);
            rl_time.setEnabled(true);
        } else {
            // Clears values left by an earlier type so they cannot be sent. minBase and maxBase
            // stay as they were but are not checked for these codes.
            selectedTime = "";
            baseValue="";
            iv_calendar.setImageResource(R.mipmap.icon_analog_calendar_gray);
            tv_base_remind.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);
            ev_base.setVisibility(View.GONE);
            rl_time.setEnabled(false);
        }
    }

}
