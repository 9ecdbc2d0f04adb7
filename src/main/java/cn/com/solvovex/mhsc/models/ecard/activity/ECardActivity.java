/*
 * Shows the user's card in three stages. An optional sign check comes first, then a card query
 * through CommonApi that may first require the regional auth flow. Last, showCard fills the card
 * face and draws a QR code and a CODE_128 bar code from the card number. The signing flag links
 * checkSign with onRestart: while it is set, coming back to this activity closes it.
 */
package cn.com.solvovex.mhsc.models.ecard.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.atomictask.Step;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.ecard.sign.ECardSignManager;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.ecard.bean.ECardWrapper;
import cn.com.solvovex.mhsc.models.ecardentry.flow.base.AuthFlowCallback;
import cn.com.solvovex.mhsc.models.ecardentry.flow.base.AuthFlowFactory;
import cn.com.solvovex.mhsc.utils.DataMasker;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.solvovex.framework.util.DataObject;

/**
 * 电子社保卡：显示本人电子社保卡的卡面(姓名、社会保障号码、卡号、发卡机构、有效期限、银行账户)和用于
 * 支付、就医的二维码与条形码。卡尚未开通应用时先完成本地区的认证流程(AuthFlowFactory)；刷新重新生成码。
 * 由电子社保卡入口(EcardRequest)打开时先查询并开通全国电子社保卡。
 */
public class ECardActivity extends BaseActivity {

    TextView titleTv;
    TextView nameTv;
    TextView giveDateTv;
    TextView bankCardNoTv;
    ImageView barCodeIv;
    ImageView qrCodeIv;
    TextView refreshTv;
    TextView tipTv;
    TextView toolbarRightTv;
    View frontView;
    View backView;
    View loadingView;
    View barCodeView;
    ImageView refreshIv;
    TextView extraTv;
    TextView siNoTv;
    TextView siCardNoTv;
    TextView validateDurationTv;
    ImageView avatarIv;
    View refreshLayout;
    TextView orgTv;
    ImageView bankIconIv;
    ImageView plusIv;
    /** 开通检查进行中：用户从电子社保卡平台的页面返回而没有结果时，本页如取消开通一样关闭 */
    private boolean signing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard);
        ButterKnife.bind(this);
        titleTv.setText("电子社保卡");
        toolbarRightTv.setText("");
        plusIv.setVisibility(View.VISIBLE);
        // Only the presence of the signLevel extra decides the path, not its value.
        if (getIntent().hasExtra("signLevel")) {
            checkSign();
        } else {
            loadCard();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity returns after being stopped, such as coming back from a
        // sign page. If neither a skip nor an upload result has arrived by then, the page closes.
        if (signing) {
            finish();
        }
    }

    /**
     * 从电子社保卡入口(EcardRequest)打开：先查询全国电子社保卡的签发状态，已签发或开通后显示本人的卡；
     * 未开通时提示开通，取消开通、从开通页面返回或签发失败则关闭本页
     */
    private void checkSign() {
        signing = true;
        Intent intent = getIntent();
        ECardSignManager.getInstance().checkEcardThenSign(this, intent.getStringExtra("idCard"), intent.getStringExtra("name"),
                intent.getStringExtra("signLevel"), "", new ECardSignManager.SignCallback() {
                    @Override
                    public void onSignSkipped() {
                        signing = false;
                        loadCard();
                    }

                    // Success alone does not load the card. signing stays set until
                    // onUploadSuccess, so leaving and returning before that closes the page.
                    @Override
                    public void onSignSuccess() {
                    }

                    @Override
                    public void onSignFailed() {
                        finish();
                    }

                    @Override
                    public void onUploadSuccess() {
                        signing = false;
                        loadCard();
                    }
                });
    }

    /**
     * 查询电子社保卡；需要认证(errorcode 2)时先走认证流程再查询
     */
    private void loadCard() {
        // The loading view replaces the card face until the reply arrives; every callback hides it
        // again.
        loadingView.setVisibility(View.VISIBLE);
        frontView.setVisibility(View.GONE);
        CommonApi.requestCardInfo(this, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                loadingView.setVisibility(View.GONE);
                try {
                    // The data field is itself parsed into ECardBody. showCard runs inside the
                    // try, so a failure while filling the views shows the same data-error text.
                    showCard(new Gson().fromJson(DataObject.parseJSON(json).getString("data"), ECardWrapper.ECardBody.class));
                } catch (Exception e) {
                    tipTv.setText("电子社保卡数据有误");
                }
            }

            @Override
            public void onError(String errorText, String json) {
                loadingView.setVisibility(View.GONE);
                // Plain substring test on the raw JSON. It matches only the exact text
                // "errorcode":"2" with no spaces; any other error falls through to the
                // one-argument onError.
                if (json != null && json.contains("\"errorcode\":\"2\"")) {
                    authenticate();
                } else {
                    onError(errorText);
                }
            }

            @Override
            public void onError(String msg) {
                loadingView.setVisibility(View.GONE);
                tipTv.setText(msg);
            }
        });
    }

    private void authenticate() {
        AuthFlowFactory.create(this, false).start2(new AuthFlowCallback() {
            @Override
            public void onSuccess() {
                // After a successful auth flow the card is queried again from the start, including
                // the loading view.
                loadCard();
            }

            @Override
            public void onStepFailed(@Nullable Step step, int errorCode, String errorText) {
                tipTv.setText(errorText);
            }
        });
    }

    private void showCard(ECardWrapper.ECardBody card) {
        frontView.setVisibility(View.VISIBLE);
        backView.setVisibility(View.GONE);
        nameTv.setText(card.getXm());
        // Falls back to the logged-in user's id number when the card carries none, then masks it
        // with DataMasker.maskRange(…, 6, 4).
        siNoTv.setText(DataMasker.maskRange(card.getIdcard() == null ? UserLoginStore.getInstance().getIdcard() : card.getIdcard(), 6, 4));
        siCardNoTv.setText(card.getSicardno());
        orgTv.setText(card.getGiveOrg());
        giveDateTv.setText(card.getSj());
        validateDurationTv.setText(card.getValidateDuration());
        // With a null bank only the account number is shown; otherwise bank and account are joined
        // by one space.
        bankCardNoTv.setText(card.getBank() == null ? card.getBankcardNo() : card.getBank() + " " + card.getBankcardNo());
        extraTv.setText(card.getEcardnum());
        tipTv.setText("向收款方出示二维码或条形码完成支付；码每次刷新后更新");
        // Both codes carry the same ecardnum. If encoding fails, encode returns null and the image
        // view is left empty.
        qrCodeIv.setImageBitmap(encode(card.getEcardnum(), BarcodeFormat.QR_CODE, 480, 480));
        barCodeIv.setImageBitmap(encode(card.getEcardnum(), BarcodeFormat.CODE_128, 720, 180));
        barCodeView.setVisibility(View.VISIBLE);
    }

    private static Bitmap encode(String text, BarcodeFormat format, int width, int height) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
            // The bitmap is sized from the matrix, not from the requested width and height, and
            // each matrix cell becomes one black or white pixel.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (Exception e) {
            // Any encoding failure, such as empty text, returns null instead of propagating.
            return null;
        }
    }

    /**
     * Re-runs the whole query, so both codes are drawn again from the fresh reply.
     */
    public void onRefreshClick() {
        loadCard();
    }

    public void onPlusClick() {
        startActivity(new Intent(this, ECardHelpActivity.class));
    }
}
