/*
 * Shows the notice for one filing flow and, once the user ticks the acknowledgement box, asks the
 * server whether that filing may go ahead before opening hospital selection. The flow is keyed by
 * the "ywbh" intent extra, kept in businessNo. Both loadNotice and submitProcess switch on it to
 * pick the notice tag and the check call. onCreate binds the views, then initView reads the extras
 * and starts the notice request. The Next button runs goNext, and only a successful check starts
 * the next screen, which is one of two hospital-selection activities chosen by build flavor and
 * given businessNo as "ywbh".
 */
package cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

public class ProcessNoticeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_describe)
    TextView describeTv;
    @BindView(R.id.tv_data)
    TextView dataTv;
    @BindView(R.id.cb_select)
    CheckBox selectCb;
    @BindView(R.id.bt_next)
    Button nextBt;
    /**
     * Business number from the "ywbh" extra. It is set in initView before loadNotice runs and is
     * read again at every Next press, so both switches depend on it being assigned first.
     */
    private String businessNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_notice);
        // Binding must come before initView, which writes titleTv and registers a listener on
        // nextBt; those fields are null until bind runs.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The title text is taken as is from the caller's "title" extra.
        titleTv.setText(getIntent().getStringExtra("title"));
        businessNo = getIntent().getStringExtra("ywbh");
        nextBt.setOnClickListener(this);
        loadNotice();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_next) {
            goNext();
        }
    }

    private void goNext() {
        // An unticked box stops here with an alert and makes no server call.
        if (selectCb.isChecked()) {
            submitProcess(new SimpleDealListener() {
                @Override
                public void onError(String errMsg) {
                    dialogAlert(errMsg);
                }

                @Override
                public void onSuccess(String data) {
                    // The shengli flavor gets its own hospital-selection screen, and both branches
                    // forward the same "ywbh" value.
                    if (Flavor.shengli.match()) {
                        Intent intent = new Intent(ProcessNoticeActivity.this, ShengLiProcessSelectHospitalActivity.class);
                        intent.putExtra("ywbh", businessNo);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(ProcessNoticeActivity.this, ProcessSelectHospitalActivity.class);
                        intent.putExtra("ywbh", businessNo);
                        startActivity(intent);
                    }
                }
            });
        } else {
            dialogAlert("请先勾选业务须知");
        }
    }

    /**
     * The new-filing numbers check a new filing, the change number a change. Any other number shows
     * a toast and never calls the listener, so the flow stops here.
     */
    private void submitProcess(SimpleDealListener listener) {
        switch (businessNo) {
            case "mztcdzyljgxzba":
            case "slytmztcdzyljgxzba":
                CommonApi.checkAddFiling(this, true, listener);
                break;
            case "mztcdzyljgbgba":
                CommonApi.checkChangeFiling(this, true, listener);
                break;
            default:
                ToastUtils2.forActivity(this).showShort("未知流程");
                break;
        }
    }

    private void loadNotice() {
        // Both new-filing numbers map to the same notice tag and the change number to another. An
        // unknown number shows a toast and returns before any request.
        String tag;
        switch (businessNo) {
            case "mztcdzyljgxzba":
                tag = "ywbl_mzsm";
                break;
            case "mztcdzyljgbgba":
                tag = "ywbl_bgsm";
                break;
            case "slytmztcdzyljgxzba":
                tag = "ywbl_mzsm";
                break;
            default:
                ToastUtils2.forActivity(this).showShort("未知流程");
                return;
        }
        CommonApi.queryTipInfo(this, tag, false, new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                ToastUtils2.showShortToastInContext(ProcessNoticeActivity.this, errMsg);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The reply is parsed as a JSON object and only its "tsxx" field is shown. An
                    // empty value leaves describeTv as it was, and a parse failure arrives as the
                    // AppException caught below.
                    DataObject dataObject = DataObject.parseJSON(data);
                    String tsxx = dataObject.getString("tsxx");
                    if (!TextUtils.isEmpty(tsxx)) {
                        // Server text uses markup placeholders for indentation and line breaks
                        tsxx = tsxx.replace("<holder/>", "　");
                        // Example: "a<br/>b" becomes the two lines "a" and "b".
                        tsxx = tsxx.replace("<br/>", "\n");
                        describeTv.setText(tsxx);
                    }
                } catch (AppException e) {
                    ToastUtils2.showShortToastInContext(ProcessNoticeActivity.this, "获取提示信息失败");
                }
            }
        });
    }
}
