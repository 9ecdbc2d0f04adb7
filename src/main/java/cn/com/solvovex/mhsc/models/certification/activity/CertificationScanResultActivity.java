/*
 * Shows a name and an ID number, passed in the launching intent, in editable fields and saves them
 * as a person on the server. Saving first checks that both trimmed values are non-empty, then
 * calls CommonApi.addPerson. On success it toasts, returns RESULT_OK to the caller and closes. On
 * error it shows the message in an alert. onCreate must set the layout and bind the views before
 * initView reads the intent into them.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 身份证扫描结果展示
 */
public class CertificationScanResultActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_save)
    TextView saveTv;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_id)
    EditText idEt;

    /**
     * Fills the fields from the "name" and "id" extras and makes this activity the save button's
     * click listener, which routes save taps to onClick.
     */
    private void initView() {
        Intent intent = getIntent();
        nameEt.setText(intent.getStringExtra("name"));
        idEt.setText(intent.getStringExtra("id"));
        titleTv.setText("扫描结果");
        saveTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_save){
            final String name = nameEt.getText().toString().trim();
            final String idCard = idEt.getText().toString().trim();
            // The name is checked before the ID, so an empty name is reported first. Input made
            // only of spaces counts as empty because of trim.
            if (name.isEmpty()){
                ToastUtils2.showShortToastInContext(this, "请输入姓名");
            }else if (idCard.isEmpty()){
                ToastUtils2.showShortToastInContext(this, "请输入身份证号码");
            }else{
                CommonApi.addPerson(this, idCard, name, true,
                        new SimpleDealListener() {
                            @Override
                            public void onError(String errMsg) {
                                dialogAlert(errMsg);
                            }

                            @Override
                            public void onSuccess(String msg) {
                                ToastUtils2.showShortToastInContext(CertificationScanResultActivity.this, "添加成功");
                                // RESULT_OK tells the starting screen that a person was added
                                // before this screen closes.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_scan_result);
        // Binding must come before initView; until then the view fields are null.
        ButterKnife.bind(this);
        initView();
    }
}
