/*
 * A search form that requires a name and an ID card number, then opens TrainListActivity with them
 * as "xm" and "sfzhm", the keys that activity reads. The title comes from the launching intent's
 * "title" extra, with a default used when that extra is absent or empty.
 */
package cn.com.solvovex.mhsc.models.trainenrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class TrainSearchActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.bt_search)
    Button searchBt;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_id_card)
    EditText idEt;

    private void initView() {
        String title = getIntent().getStringExtra("title");
        // isEmpty covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(title)) {
            title = "培训查询";
        }
        titleTv.setText(title);
    }


    @OnClick(R.id.bt_search)
    public void addTrain(View v) {
        String name = nameEt.getText().toString().trim();
        String cardNumber = idEt.getText().toString().trim();
        // The checks run after trim, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtils2.showShortToastInContext(this, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(cardNumber)) {
            ToastUtils2.showShortToastInContext(this, "请输入身份证号码");
            return;
        }
        Intent intent = new Intent(this, TrainListActivity.class);
        intent.putExtra("xm", name);
        intent.putExtra("sfzhm", cardNumber);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_search);
        ButterKnife.bind(this);
        initView();
    }
}
