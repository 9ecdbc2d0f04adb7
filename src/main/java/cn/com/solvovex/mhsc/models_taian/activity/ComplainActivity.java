/*
 * Collects a complaint (area, object, reason, phone and facts) and posts it to the server.
 * onCreate binds the views, wires click handling and fetches the area and reason option lists into
 * two fields. The pickers show whatever those lists hold when tapped. Submitting first runs
 * validateInput, which stops at the first bad field with a toast. Only then does submit build the
 * parameter map and post it. The visibility of ll_other is shared state: it decides both whether
 * an extra reason is required and which text is sent as tsyy.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_taian.bean.Area;
import cn.com.solvovex.mhsc.models_taian.bean.Complain;
import cn.com.solvovex.mhsc.models_taian.bean.Reason;
import cn.com.solvovex.mhsc.utils.ListPopupChooser;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComplainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    @BindView(R.id.ll_area)
    LinearLayout ll_area;

    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;

    @BindView(R.id.ll_other)
    LinearLayout ll_other;

    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.tv_reason)
    TextView tv_reason;

    @BindView(R.id.et_object)
    EditText et_object;

    @BindView(R.id.et_other)
    EditText et_other;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Filled once by loadComplainOptions when its response arrives. Until then the area picker is
     * handed an empty list.
     */
    private List<Area> areas = new ArrayList<>();

    /**
     * Filled alongside areas from the same response and handed to showReasonPicker on each tap.
     */
    private List<Reason> reasons = new ArrayList<>();

    /**
     * Uses the bound fields, so it must run after ButterKnife.bind. The submit button has no bound
     * field, so it is looked up directly.
     */
    private void initView() {
        tvTitle.setText("投诉");
        ivBack.setOnClickListener(this);
        ll_area.setOnClickListener(this);
        ll_reason.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    /**
     * Checks fields in a fixed order and returns false at the first failure, so only one toast
     * appears. For example, with both the area and the phone empty, only the area message shows.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(tv_area.getText().toString())) {
            ToastUtils2.showShortToastInContext(this, "请选择所属县区");
            return false;
        }

        if (TextUtils.isEmpty(et_object.getText().toString())) {
            ToastUtils2.showShortToastInContext(this, "请输入工作窗口号+工作人员识别特征");
            return false;
        }

        if (TextUtils.isEmpty(tv_reason.getText())) {
            ToastUtils2.showShortToastInContext(this, "请选择投诉原因");
            return false;
        }

        // The extra reason is only required when ll_other was made visible by choosing the "其他"
        // reason.
        if (ll_other.getVisibility() == View.VISIBLE && TextUtils.isEmpty(et_other.getText().toString())) {
            ToastUtils2.showShortToastInContext(this, "请输入其他原因");
            return false;
        }

        // Emptiness is tested on the untrimmed text, while the format check below uses the trimmed
        // text. Input of only spaces passes here and is then judged by isPhoneNumber on an empty
        // string.
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            ToastUtils2.showShortToastInContext(this, "请输入手机号码");
            return false;
        }

        if (!StringUtils2.isPhoneNumber(et_phone.getText().toString().trim())) {
            ToastUtils2.showShortToastInContext(this, "手机号码格式不正确");
            return false;
        }

        if (TextUtils.isEmpty(et_content.getText().toString())) {
            ToastUtils2.showShortToastInContext(this, "请输入投诉事实");
            return false;
        }

        return true;
    }

    /**
     * Sends an empty parameter map. On success it appends to the lists rather than replacing them,
     * which is why it runs only once, from onCreate.
     */
    private void loadComplainOptions() {
        HashMap<String, String> params = new HashMap<>();
        CommonApi.queryComplainOptions(ComplainActivity.this, params, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String response) {
                Complain complain = JsonBean.fromJson(response, Complain.class);
                areas.addAll(complain.getSsqxds());

                reasons.addAll(complain.getTsyyds());
            }

            @Override
            public void onError(String msg) {
                // Failures are shown in a dialog, and both option lists stay as they were.
                dialogAlert(msg);
            }
        });
    }

    /**
     * 展示区域选择框
     *
     * @param areas 区域数据
     */
    private void showAreaPicker(List<Area> areas) {
        // The popup is anchored under the area row. Choosing an item writes its content into
        // tv_area, which validateInput checks and submit sends as ssqx.
        ListPopupChooser<Area> chooser = new ListPopupChooser<>(this);
        chooser.setItems(areas);
        chooser.setAnchorView(ll_area);
        chooser.setItemListener(new ItemClickListener<Area>() {
            @Override
            public void onItemCLick(Area item, int position) {
                tv_area.setText(item.getContent());
            }
        });
        chooser.show();
    }

    /**
     * 展示投诉原因选择框
     *
     * @param reasons 投诉原因数据
     */
    private void showReasonPicker(List<Reason> reasons) {
        ListPopupChooser<Reason> chooser = new ListPopupChooser<>(this);
        chooser.setItems(reasons);
        chooser.setAnchorView(ll_reason);
        chooser.setItemListener(new ItemClickListener<Reason>() {
            @Override
            public void onItemCLick(Reason item, int position) {
                // Choosing "其他" reveals the free-text row, and any other choice hides it again.
                // Validation and submit both branch on that visibility. In both cases tv_reason
                // ends up holding the chosen item's content.
                if ("其他".equals(item.getContent())) {
                    ll_other.setVisibility(View.VISIBLE);
                    tv_reason.setText("");
                } else {
                    ll_other.setVisibility(View.GONE);
                }
                tv_reason.setText(item.getContent());
            }
        });
        chooser.show();
    }

    /**
     * 提交投诉信息
     */
    private void submit() {
        // Phone, facts, reason and object are trimmed, while the area text is sent as shown. Only
        // one of the two reason sources fills tsyy.
        HashMap<String, String> params = new HashMap<>();
        params.put("lxdh", et_phone.getText().toString().trim());
        params.put("ssqx", tv_area.getText().toString());
        params.put("tsss", et_content.getText().toString().trim());
        if (ll_other.getVisibility() == View.VISIBLE) {
            params.put("tsyy", et_other.getText().toString().trim());
        } else {
            params.put("tsyy", tv_reason.getText().toString().trim());
        }
        params.put("tsdx", et_object.getText().toString().trim());
        // On success the screen closes after a toast. On error it stays open with a dialog, so the
        // typed input is kept.
        CommonApi.submitComplain(ComplainActivity.this, params, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String response) {
                ToastUtils2.showShortToastInContext(ComplainActivity.this, "提交成功");
                finish();
            }

            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Submit is only reached through validateInput, so submit itself assumes every field has
        // already passed.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_area:
                showAreaPicker(areas);
                break;
            case R.id.ll_reason:
                showReasonPicker(reasons);
                break;
            case R.id.tv_submit:
                if (validateInput()) {
                    submit();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before binding, binding before initView
        // touches the fields, and the option lists are requested last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        ButterKnife.bind(this);
        initView();
        loadComplainOptions();
    }
}
