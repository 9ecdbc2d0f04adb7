/*
 * Takes three trimmed values from the input fields and sends them to the server through
 * CommonApi.saveCertificationInfo, but only once all three are non-empty. On success the activity
 * hands RESULT_OK to whoever started it and closes. On error it shows the server's message in a
 * dialog and stays open. The fields are bound in onCreate, and save relies on that binding being
 * in place.
 */
package cn.com.solvovex.mhsc.models_binzhou.authentication.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class CertificationInfoActivity extends BaseActivity{

    @BindView(R.id.et_id)
    EditText idEt;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_sbkh)
    EditText sbkhEt;
    @BindView(R.id.bt_save)
    Button saveBt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_info);
        // Binding has to come after setContentView, because the views are looked up in the
        // inflated layout. Without it the fields stay null and the first click on save would fail.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_save)
    public void save(){

        String idCard = idEt.getText().toString().trim();
        String name = nameEt.getText().toString().trim();
        String sbkh = sbkhEt.getText().toString().trim();

        // The checks run in field order and return at the first empty value. Each click therefore
        // shows at most one toast, and no request goes out until all three values are filled.
        // Trimming happens first, so input that is only spaces counts as empty here.
        if(TextUtils.isEmpty(idCard)){
            ToastUtils2.showShortToastInContext(this,"");
            return;
        }

        if(TextUtils.isEmpty(name)){
            ToastUtils2.showShortToastInContext(this,"");
            return;
        }

        if(TextUtils.isEmpty(sbkh)){
            ToastUtils2.showShortToastInContext(this,"");
            return;
        }

        CommonApi.saveCertificationInfo(this, idCard, name, sbkh, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String data) {
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }
        });


    }
}
