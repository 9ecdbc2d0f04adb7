/*
 * Shows the current user's social security card details. onCreate binds the views, sets the title
 * and calls loadCardInfo. That method fetches the card through CommonApi.getCardInfo, parses the
 * reply with Gson into CardInfo and copies its fields into the bound text views. Request errors go
 * to an alert dialog, and the views stay unchanged.
 */
package cn.com.solvovex.mhsc.models_jining.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_jining.bean.CardInfo;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

public class CardInfoActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.tv_ckr)
    TextView tv_ckr;
    @BindView(R.id.tv_sfzhm)
    TextView tv_sfzhm;
    @BindView(R.id.tv_kpxx)
    TextView tv_kpxx;
    @BindView(R.id.tv_sbkh)
    TextView tv_sbkh;
    @BindView(R.id.tv_kplx)
    TextView tv_kplx;
    @BindView(R.id.tv_kzt)
    TextView tv_kzt;

    public void loadCardInfo() {
        CommonApi.getCardInfo(this, new SimpleDealListener() {
            @Override
            public void onSuccess(String res) {
                Gson gson = new Gson();
                // Gson leaves any field that is missing from the reply null in the parsed object,
                // and that value is then passed straight to setText.
                CardInfo cardInfo = gson.fromJson(res,CardInfo.class);
                tv_ckr.setText(cardInfo.getXm());
                tv_sfzhm.setText(cardInfo.getSfzhm());
                tv_sbkh.setText(cardInfo.getBdkkh());
                tv_kplx.setText(cardInfo.getBdklx());
                tv_kzt.setText(cardInfo.getBdkztmc());
            }

            // Errors are shown in an alert.
            @Override
            public void onError(String error) {
                // dialogAlert comes from BaseActivity.
                dialogAlert(error);
            }
        });
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_info);
        ButterKnife.bind(this);
        tvTitle.setText("社保卡查询");
        // This runs only after ButterKnife.bind because the success callback writes into the bound
        // views.
        loadCardInfo();
    }
}
