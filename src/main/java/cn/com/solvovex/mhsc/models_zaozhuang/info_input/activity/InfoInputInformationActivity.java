/*
 * Shows the signed-in person's profile as read-only text and lets them open an edit screen. On
 * every start it reads the stored user id from UserLoginStore and asks FspApi.queryPersonInfo for
 * the record. It then parses the JSON into the information field and copies that field's values
 * into the bound TextViews. The modify button passes the same object to InfoInputModifyActivity
 * under the extra info, with request code 101. An OK result for that code loads the record again.
 * ButterKnife binds the views in onCreate, which has to happen before any loaded data can be
 * shown.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.info_input.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zaozhuang.fsp.FspApi;
import cn.com.solvovex.mhsc.models_zaozhuang.info_input.bean.InformationBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class InfoInputInformationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_card_num)
    TextView tv_card_num;
    @BindView(R.id.tv_hometown)
    TextView tv_hometown;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_graduate)
    TextView tv_graduate;
    @BindView(R.id.tv_major)
    TextView tv_major;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_company_property)
    TextView tv_company_property;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_telephone)
    TextView tv_telephone;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_mail)
    TextView tv_mail;
    @BindView(R.id.tv_we_chat)
    TextView tv_we_chat;
    @BindView(R.id.tv_qq_num)
    TextView tv_qq_num;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_query)
    TextView tv_query;
    @BindView(R.id.btn_modify_info)
    TextView btn_modify_info;

    /**
     * Starts as an empty bean, and this empty bean is what the modify button passes if pressed
     * before the first load succeeds. Each successful query replaces it.
     */
    private InformationBean information = new InformationBean();

    private void initView() {
        titleTv.setText("个人信息");
        btn_modify_info.setOnClickListener(this);
    }

    private void loadInformation() {
        UserLoginStore loginStore = new UserLoginStore(this);
        String userId = loginStore.getYhid();
        FspApi api = FspApi.create(this);
        // Errors and cancellation leave both information and the displayed text as they were.
        api.queryPersonInfo(userId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String json) {
                information = JsonBean.fromJson(json, InformationBean.class);
                showInformation();
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showInformation() {
        tv_name.setText(information.getXm());
        tv_sex.setText(information.getXbmc());
        tv_nation.setText(information.getMzmc());
        // 出生年月取前8位，格式化为 yyyy-MM-dd
        String csny = information.getCsny().substring(0, 8);
        StringBuilder sb = new StringBuilder(csny);
        // The later position is inserted first so that index 4 still points into the original
        // text. For example, 19850312 becomes 198503-12 and then 1985-03-12.
        sb.insert(6, "-");
        sb.insert(4, "-");
        tv_birthday.setText(sb.toString());
        tv_card_num.setText(information.getGmsfhm());
        tv_hometown.setText(information.getJgmc());
        tv_address.setText(information.getXjzd());
        tv_education.setText(information.getXlmc());
        tv_graduate.setText(information.getByyx());
        tv_major.setText(information.getSxzy());
        tv_company.setText(information.getGzdw());
        tv_company_property.setText(information.getDwxzmc());
        tv_job.setText(information.getZw());
        tv_telephone.setText(information.getBgdh());
        tv_mobile.setText(information.getYddh());
        tv_mail.setText(information.getDzyx());
        tv_we_chat.setText(information.getWx());
        tv_qq_num.setText(information.getQq());
        tv_remark.setText(information.getBz());
        tv_query.setText(information.getSfkblxcxmc());
    }

    @Override
    protected void onStart() {
        // Runs on every start, including the return from the edit screen, so the screen shows the
        // server's current record each time.
        loadInformation();
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 101 matches the request code that onClick uses to open the edit screen.
                case 101: {
                    loadInformation();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_modify_info:
                Intent intent = new Intent(this, InfoInputModifyActivity.class);
                // The bean currently on screen is handed over under the key info, so editing
                // starts from the displayed values.
                intent.putExtra("info", information);
                startActivityForResult(intent, 101);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_input_information);
        // Binding must come before initView, which uses titleTv and btn_modify_info.
        ButterKnife.bind(this);
        initView();

    }
}
