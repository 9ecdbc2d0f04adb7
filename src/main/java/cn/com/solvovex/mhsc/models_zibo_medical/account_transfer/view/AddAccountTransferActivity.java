/*
 * Lets the user fill in and submit a new account transfer record. Relationship, reason and type
 * are picked from server code lists and the date from a date picker; each code pick puts its
 * display text in the TextView and its code in that view's tag. submit checks that all seven
 * inputs are non-blank, copies them into transferVo and posts it with CommonApi.submitTransfer. On
 * success it finishes with RESULT_OK, which makes AccountTransferActivity reload its list.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.picker.DatePickHelper;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;
import cn.com.solvovex.mhsc.models_taian.consultation.entity.QueryCode;
import cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.entity.AccountTransferVo;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class AddAccountTransferActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Same object as this; set in onCreate and passed as the activity argument to CommonApi and
     * the pickers.
     */
    private BaseActivity activity;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_relationship)
    TextView tv_relationship;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Made once in onCreate and reused by every submit, so a retry after an error overwrites the
     * same fields before sending again.
     */
    private AccountTransferVo transferVo;

    /**
     * Must run after ButterKnife.bind, since it uses the bound views; the four picker views and
     * the submit button all route to onClick.
     */
    private void initView() {
        tvTitle.setText("添加个人账户结转");
        tv_relationship.setOnClickListener(this);
        tv_reason.setOnClickListener(this);
        tv_date.setOnClickListener(this);
        tv_type.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    /**
     * Fetches the code list for queryId on every tap, then shows a single-choice picker; an empty
     * or absent list shows no picker and no message.
     */
    private void showCodePicker(String queryId, final TextView textView) {
        CommonApi.getCodeList(activity, queryId, true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String data) {
                QueryCode result = JsonBean.fromJson(data, QueryCode.class);
                if (result != null) {
                    final List<QueryCode.DsBean> ds = result.getDs();
                    if (ds != null && ds.size() > 0) {
                        // The picked index is used to look up ds, so the picker has to list ds in
                        // the same order it was given.
                        SinglePickerHelper.showQueryCodePicker(activity, ds, new OnItemPickListener<String>() {
                            @Override
                            public void onItemPicked(int index, String item) {
                                textView.setText(item);
                                // For example, picking the second entry shows its text and stores
                                // ds.get(1).getCode() as the tag that submit sends.
                                textView.setTag(ds.get(index).getCode());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Checks run in form order and stop at the first blank input, so only one toast appears; text
     * is trimmed first, so spaces alone count as blank.
     */
    private void submit() {
        if (TextUtils.isEmpty(et_id_card.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入代办人身份证号码");
            return;
        }
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入代办人姓名");
            return;
        }
        if (TextUtils.isEmpty(tv_relationship.getText().toString().trim())) {
            ToastUtils2.showShortToast("请选择代办人关系");
            return;
        }
        if (TextUtils.isEmpty(et_money.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入多划部分扣除金额");
            return;
        }
        if (TextUtils.isEmpty(tv_reason.getText().toString().trim())) {
            ToastUtils2.showShortToast("请选择返还原因");
            return;
        }
        if (TextUtils.isEmpty(tv_date.getText().toString().trim())) {
            ToastUtils2.showShortToast("请选择死亡或调出日期");
            return;
        }
        if (TextUtils.isEmpty(tv_type.getText().toString().trim())) {
            ToastUtils2.showShortToast("请选择医疗账户结清类别");
            return;
        }

        // Typed inputs are stored trimmed, while the picked reason, date and type text is stored
        // as shown.
        transferVo.setDbrsfzhm(et_id_card.getText().toString().trim());
        transferVo.setDbrxm(et_name.getText().toString().trim());
        // Relationship is sent only as its display text; its tag code is not copied, unlike reason
        // and type.
        transferVo.setDbrgx(tv_relationship.getText().toString().trim());
        transferVo.setKhzhje(et_money.getText().toString().trim());
        transferVo.setFhyymc(tv_reason.getText().toString());
        // Reads back the code that showCodePicker stored as the tag of tv_reason.
        transferVo.setFhyy((String) tv_reason.getTag());
        transferVo.setSwhdcrq(tv_date.getText().toString());
        transferVo.setYlzhjqlbmc(tv_type.getText().toString());
        transferVo.setYlzhjqlb((String) tv_type.getTag());
        // On error the message is shown in a dialog and the screen stays open with its inputs, so
        // the user can submit again.
        CommonApi.submitTransfer(activity, true, transferVo.toHashMap(), new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils2.showShortToast("提交成功");
                // RESULT_OK is what makes AccountTransferActivity refresh its list after this
                // screen closes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each picker view asks for its own code list id, RYGX, YLZHJQLB or BGYY; swapping ids
        // would fill a view with another list's options and codes.
        switch (view.getId()) {
            case R.id.tv_relationship:
                showCodePicker("RYGX", tv_relationship);
                break;
            case R.id.tv_type:
                showCodePicker("YLZHJQLB", tv_type);
                break;
            case R.id.tv_reason:
                showCodePicker("BGYY", tv_reason);
                break;
            case R.id.tv_date:
                // tv_date is handed to the date picker, and submit later reads only its text, with
                // no tag.
                DatePickHelper.showDatePicker(activity, tv_date);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account_transfer);
        // Binding has to come before initView and any click, since every handler reads the bound
        // fields.
        ButterKnife.bind(this);
        activity = this;
        // transferVo has to exist before the first submit, which writes into it with no null
        // check.
        transferVo = new AccountTransferVo();
        initView();
    }
}
