/*
 * Shows the card replacement notice and, once the user ticks the agreement box, moves on to
 * SocialSecurityCardBankActivity. onCreate binds the views and calls loadContent. loadContent puts
 * layoutState into loading, fetches the notice, and then switches to the content or to an error
 * state whose retry calls loadContent again. Tapping layout_next checks cbAgree before it starts
 * the bank screen.
 */
package cn.com.solvovex.mhsc.models_zibo.social_security_card_replacement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class SocialSecurityCardReplacementBusinessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.layout_state)
    AutoStateLayout layoutState;
    @BindView(R.id.layout_next)
    LinearLayout llNext;


    private void initViews() {
        titleTv.setText("社保卡补卡说明");
        llNext.setOnClickListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_security_card);
        ButterKnife.bind(this);
        initViews();
        loadContent();
    }

    private void loadContent() {
        // Every call, including a retry, returns the layout to its loading state before the
        // request is sent.
        layoutState.showLoading();
        CommonApi.queryCardReplacementNotice(this, false, new ResponseDealer.DealResponseListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String code, String desc) {
                // The returned code itself becomes the error text, and the retry repeats the whole
                // load.
                layoutState.showError(code, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadContent();
                    }
                });
            }

            @Override
            public void onException(@Nullable Exception e, String exceptionTip, @Nullable String exceptionStackTrack) {
                // Any exception is shown as a network error with the same retry.
                layoutState.showError("网络错误", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadContent();
                    }
                });
            }

            @Override
            public void onSuccess(String json) {
               // A successful response still needs errorcode "0" in the body; any other code is
               // shown as a server data error with a retry.
               SocialBean socialBean= JsonBean.fromJson(json,SocialBean.class);
               String errocode=socialBean.getErrorcode();
               if(errocode.equals("0")){
                   String tsxx=socialBean.getTsxx();
                   // A null or empty tsxx leaves tvContent with whatever text it already had, but
                   // the content state is still shown.
                   if(tsxx!=null&&!tsxx.isEmpty()){
                       tvContent.setText(tsxx);
                   }
                   layoutState.showContent();
               } else{
                   layoutState.showError("服务器数据错误", new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           loadContent();
                       }
                   });
               }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_next:
                // The agreement box gates the next step; while it is unchecked, tapping only shows
                // a toast.
                if(!cbAgree.isChecked()){
                    ToastUtils2.showShortToast("请选择同意上述业务通知");
                }else{
                    Intent intent=new Intent();
                    intent.setClass(this,SocialSecurityCardBankActivity.class);
                    startActivity(intent);
                    // finish removes this notice screen, so pressing back on the bank screen does
                    // not return here.
                    finish();
                }
                break;
        }

    }
}
