/*
 * Deprecated screen that shows six card detail fields fetched over the network. onCreate inflates
 * the layout, binds the views and sets queryNo, then calls initViews. initViews sets the title and
 * calls PasswordLoginApi.login with queryNo. The callback either fills the six text views from the
 * parsed SiCardInfoBean, or on error shows a toast and closes the screen.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.business.password.api.PasswordLoginApi;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_changxing.si_card.bean.SiCardInfoBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

@Deprecated
public class ChangXingSiCardInfoQueryActivity extends BaseActivity {

    private static final String logTag = "Debug_" + ChangXingSiCardInfoQueryActivity.class.getSimpleName();

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_id_card)
    TextView idCardTv;
    @BindView(R.id.tv_card_type)
    TextView cardTypeTv;
    @BindView(R.id.tv_card_code)
    TextView cardCodeTv;
    @BindView(R.id.tv_card_state)
    TextView cardStateTv;
    @BindView(R.id.tv_card_bank)
    TextView cardBankTv;

    /**
     * Assigned in onCreate before initViews reads it for the request.
     */
    private String queryNo;

    private void initViews(){
        titleTv.setText(R.string.si_changxing_info_query_title);

        // The anonymous callback keeps a reference to this activity, which it uses to update the
        // views and to call finish.
        PasswordLoginApi.newInstance(ChangXingSiCardInfoQueryActivity.this).login(queryNo, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String res) {
                Logger2.verbose(logTag, "ress::" + res);
                // Any null field becomes an empty string before display; nam1 through nam6 go to
                // nameTv, idCardTv, cardTypeTv, cardCodeTv, cardStateTv and cardBankTv in that
                // order.
                SiCardInfoBean bean = JsonBean.fromJson(res, SiCardInfoBean.class);
                nameTv.setText(bean.getNam1() == null ? "" : bean.getNam1());
                idCardTv.setText(bean.getNam2() == null ? "" : bean.getNam2());
                cardTypeTv.setText(bean.getNam3() == null ? "" : bean.getNam3());
                cardCodeTv.setText(bean.getNam4() == null ? "" : bean.getNam4());
                cardStateTv.setText(bean.getNam5() == null ? "" : bean.getNam5());
                cardBankTv.setText(bean.getNam6() == null ? "" : bean.getNam6());
            }

            @Override
            public void onError(Response response) {
                Logger2.verbose(logTag, "Response:" + response.toString());
                Toast.makeText(ChangXingSiCardInfoQueryActivity.this, "获取信息失败", Toast.LENGTH_SHORT).show();
                // finish closes this screen after the toast, so a failed request leaves nothing to
                // display.
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changxing_si_card_info_query);
        // initViews uses the bound views straight away, so bind must come first.
        ButterKnife.bind(this);
        queryNo = "";
        initViews();
    }
}
