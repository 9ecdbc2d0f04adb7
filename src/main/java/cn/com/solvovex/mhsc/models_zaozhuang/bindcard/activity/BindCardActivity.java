/*
 * Screen where the user enters a social security card number and binds it to the account. The bind
 * button runs onBindClick, which rejects blank input and then calls CommonApi.bindCard. On success
 * it sets the bind flag in UserLoginStore and shows a dialog that cannot be cancelled, and its
 * confirm button closes the screen. onCreate loads the layout, binds views through ButterKnife and
 * sets the toolbar title.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.bindcard.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class BindCardActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.et_card)
    EditText cardEt;

    @OnClick(R.id.btn_bind)
    public void onBindClick() {
        //不允许为空
        String card = cardEt.getText().toString().trim();
        if (card.isEmpty()) {
            dialogAlert("请输入您的社保卡号");
            return;
        }
        // The server's error text is shown unchanged in an alert, and the screen stays open so the
        // user can correct the number.
        CommonApi.bindCard(this, true, card, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }

            @Override
            public void onSuccess(String s) {
                // The flag is set before the dialog appears, so BindCardNavigator already refuses
                // a second binding even if the screen is left some other way.
                UserLoginStore.getInstance().setBindCard(true);
                // The dialog cannot be cancelled, so its confirm button is the only way to dismiss
                // it, and that button ends the activity.
                DialogUtil.showDialogNotCancelAble(BindCardActivity.this, "提示", "您的社保卡绑定成功！", "确定", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_zz);
        // Must run after setContentView, because the binding looks up R.id.et_card,
        // R.id.label_toolbar_center and R.id.btn_bind in the inflated layout.
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        // When the intent carries no "title" extra or an empty one, the default title 社保卡绑定 is
        // used.
        if(TextUtils.isEmpty(title)){
            title="社保卡绑定";
        }
        titleTv.setText(title);
    }
}
