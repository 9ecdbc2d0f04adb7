/*
 * Shows one social security card's details fetched from a card service and, for the two
 * loss-related business types, offers a button that leads on to RevokeLossActivity. onCreate reads
 * a title, a business type and a "type" extra from the launching Intent, sets up the views, then
 * starts one of two loaders. Each loader shows a loading state, fills the fields through
 * fillCardInfo on success, and offers a retry on cancel or failure. The businessType field drives
 * both the initial button setup and which card-state check fillCardInfo applies, so it is assigned
 * before initViews and the loaders run.
 */
package cn.com.solvovex.mhsc.models.si_card.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.beans.CommonResponse;
import cn.com.solvovex.library.android.beans.JavaBean;
import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.b0.a.CardReportService;
import cn.com.solvovex.mhsc.models.si_card.bean.SiCardInfoBean;
import cn.com.solvovex.mhsc.utils.DataMasker;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class SiCardInfoActivity extends BaseActivity {

    private static final String TAG = "Debug_" + SiCardInfoActivity.class.getSimpleName();

    /**
     * Filled from getPackageName in onCreate before initViews, which compares it against one
     * package name to choose which detail rows to show.
     */
    private String packageName;
    // 100 = inquiry, 200 = revoke loss, 300 = report loss
    private int businessType = 100;

    /**
     * Switches between loading, cancel, error and content states; both loaders drive it, and the
     * filled fields only become visible once showContent is called.
     */
    @BindView(R.id.layout_state)
    MultiStateLayout stateLayout;

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @BindView(R.id.txt_card_remaining)
    TextView remainingTv;

    @BindView(R.id.txt_card_owner)
    TextView nameTv;

    @BindView(R.id.txt_id_card_number)
    TextView idNoTv;

    @BindView(R.id.card_type)
    TextView cardTypeTv;

    @BindView(R.id.txt_si_card_number)
    TextView cardNoTv;

    @BindView(R.id.txt_card_status)
    TextView cardStatusTv;

    @BindView(R.id.txt_card_bank)
    TextView bankTv;

    @BindView(R.id.layout_remaining)
    LinearLayout remainingLayout;

    @BindView(R.id.layout_card_type)
    LinearLayout cardTypeLayout;

    @BindView(R.id.layout_bank)
    LinearLayout bankLayout;

    /**
     * Shown only for business types other than 100 and kept disabled until fillCardInfo finds a
     * card state that allows the chosen action.
     */
    @BindView(R.id.btn_revoke_loss)
    Button revokeLossBtn;

    /**
     * Holds the getTsxx text from the response; its row llTips stays hidden when that text is
     * empty or null.
     */
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.ll_tips)
    LinearLayout llTips;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks the annotated
        // views up in the inflated layout and every field below is used right after.
        setContentView(R.layout.activity_si_card_info);
        ButterKnife.bind(this);

        // A non-empty title extra wins over the defaults chosen by businessType.
        String title = getIntent().getStringExtra("title");

        // Falls back to 100 when the extra is absent.
        businessType = getIntent().getIntExtra("BUSINESS_TYPE", 100);

        // A missing or empty title is picked from businessType. For example, 300 gives the
        // temporary-loss title, while an unrecognised value such as 400 takes the default branch
        // and gets the inquiry title, like 100.
        if (TextUtils.isEmpty(title)) {
            switch (businessType) {
                case 200:
                    title = "社保卡解挂";
                    break;
                case 300:
                    title = "临时挂失";
                    break;
                case 100:
                default:
                    title = "社保卡信息查询";
                    break;
            }
        }
        titleTv.setText(title);

        // Must be set before initViews, which reads it.
        packageName = getPackageName();

        initViews();

        // Only the exact string "whjg" selects the alternate loader. Calling equals on the literal
        // means a missing extra (null) simply falls through to loadCardInfo.
        if ("whjg".equals(getIntent().getStringExtra("type"))) {
            loadWhjgCardInfo();
        } else {
            loadCardInfo();
        }
    }

    private void initViews() {
        // Tips stay hidden until a response shows whether there is any tip text.
        llTips.setVisibility(View.GONE);

        // For a value like 400, the button is visible because it is not 100 and reads "挂失". It
        // then stays disabled, because fillCardInfo's switch has no case for 400.
        revokeLossBtn.setVisibility(businessType != 100 ? View.VISIBLE : View.GONE);
        revokeLossBtn.setEnabled(false);
        revokeLossBtn.setText(businessType == 200 ? "解除挂失" : "挂失");

        // For this package, the remaining and card-type rows are hidden and the bank row is shown;
        // every other package hides the bank row.
        if ("cn.com.solvovex.mhsc_changxing".equals(packageName)) {
            remainingLayout.setVisibility(View.GONE);
            cardTypeLayout.setVisibility(View.GONE);
            bankLayout.setVisibility(View.VISIBLE);
        } else {
            bankLayout.setVisibility(View.GONE);
        }

        // Runs after the package check and only hides rows, so for inquiries under the ziBo flavor
        // both rows end up hidden whatever the package branch did.
        if (businessType == 100 && Flavor.ziBo.match()) {
            remainingLayout.setVisibility(View.GONE);
            cardTypeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every cancel or failure path installs a click listener that calls loadCardInfo again, so
     * each retry repeats the whole loading, callback and state cycle.
     */
    private void loadCardInfo() {
        stateLayout.showLoading();
        CardReportService.getCard(this, false, new ResponseDealer.DealResponseListener() {
            @Override
            public void onCancel() {
                stateLayout.showCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadCardInfo();
                    }
                });
            }

            @Override
            public void onError(String errToast, String detail) {
                stateLayout.showError(errToast, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadCardInfo();
                    }
                });
            }

            @Override
            public void onException(@Nullable Exception e, String errToast, @Nullable String detail) {
                stateLayout.showError(errToast, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadCardInfo();
                    }
                });
            }

            @Override
            public void onSuccess(String data) {
                // The raw string is parsed in two steps: first into the CommonResponse envelope,
                // then its getData payload into the card bean.
                CommonResponse commonResponse = CommonResponse.fromJson(data);

                SiCardInfoBean bean = JavaBean.fromJson(commonResponse.getData(), SiCardInfoBean.class);

                if (StringUtils2.isEmptyOrNull(bean.getTsxx())) {
                    llTips.setVisibility(View.GONE);
                } else {
                    tvTips.setText(bean.getTsxx());
                    llTips.setVisibility(View.VISIBLE);
                }

                // Fields and button state are set before showContent, so the content view never
                // appears half-filled.
                fillCardInfo(bean);

                stateLayout.showContent();
            }
        });
    }

    /**
     * Mirrors loadCardInfo but calls getCardWhJg, and its retry listeners call loadWhjgCardInfo,
     * so a retry stays on the same source.
     */
    private void loadWhjgCardInfo() {
        stateLayout.showLoading();
        CardReportService.getCardWhJg(this, false, new ResponseDealer.DealResponseListener() {
            @Override
            public void onCancel() {
                stateLayout.showCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadWhjgCardInfo();
                    }
                });
            }

            @Override
            public void onError(String errToast, String detail) {
                stateLayout.showError(errToast, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadWhjgCardInfo();
                    }
                });
            }

            @Override
            public void onException(@Nullable Exception e, String errToast, @Nullable String detail) {
                stateLayout.showError(errToast, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadWhjgCardInfo();
                    }
                });
            }

            @Override
            public void onSuccess(String data) {
                CommonResponse commonResponse = CommonResponse.fromJson(data);
                SiCardInfoBean bean = JavaBean.fromJson(commonResponse.getData(), SiCardInfoBean.class);

                if (StringUtils2.isEmptyOrNull(bean.getTsxx())) {
                    llTips.setVisibility(View.GONE);
                } else {
                    tvTips.setText(bean.getTsxx());
                    llTips.setVisibility(View.VISIBLE);
                }

                fillCardInfo(bean);
                stateLayout.showContent();
            }
        });
    }

    /**
     * Each null field becomes an empty string rather than being passed to setText. Only the ID
     * number goes through DataMasker.maskRange, with 6 and 4, before display. The switch then
     * enables the button only for the card states the current business type accepts.
     */
    private void fillCardInfo(final SiCardInfoBean info) {
        nameTv.setText(info.getXm() == null ? "" : info.getXm());
        idNoTv.setText(info.getSfzhm() == null ? "" : DataMasker.maskRange(info.getSfzhm(), 6, 4));
        cardTypeTv.setText(info.getKplxmc() == null ? "" : info.getKplxmc());
        cardStatusTv.setText(info.getKztmc() == null ? "" : info.getKztmc());
        cardNoTv.setText(info.getKh() == null ? "" : info.getKh());
        remainingTv.setText(info.getYe() == null ? "" : info.getYe());
        bankTv.setText(info.getFfdmc() == null ? "" : info.getFfdmc());

        switch (businessType) {
            case 200:
                // For business type 200, only a getKzt value of "2" or "B" enables the button. On
                // confirming the dialog, RevokeLossActivity is started and finish() removes this
                // screen from the back stack.
                if ("2".equals(info.getKzt()) || "B".equals(info.getKzt())) {
                    revokeLossBtn.setEnabled(true);
                    revokeLossBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.showDialog(SiCardInfoActivity.this, "提示", "您确定要解除挂失吗？", "是", "否",
                                new DialogUtil.OnPositiveClickedListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent it = new Intent(SiCardInfoActivity.this, RevokeLossActivity.class);
                                        // Type 200 hands over the card state, while type 300 hands
                                        // over the card number instead.
                                        it.putExtra("KZT", info.getKzt());
                                        it.putExtra("TYPE", 200);
                                        it.putExtra("TITLE", "社保卡解挂失");
                                        startActivity(it);
                                        finish();
                                    }
                                }, new DialogUtil.OnNegativeClickedListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        }
                    });
                } else {
                    // The button stays disabled, and its label is replaced by an explanation of
                    // why the action is not available.
                    revokeLossBtn.setText("您的卡不是挂失状态，无法解挂！");
                }
                break;
            case 300:
                // For business type 300, only a getKzt value of "1" enables the button; any other
                // value, including null, takes the else branch.
                if ("1".equals(info.getKzt())) {
                    revokeLossBtn.setEnabled(true);
                    revokeLossBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogUtil.showDialog(SiCardInfoActivity.this, "提示", "您确定要挂失吗？", "是", "否",
                                new DialogUtil.OnPositiveClickedListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent it = new Intent(SiCardInfoActivity.this, RevokeLossActivity.class);
                                        it.putExtra("KH", info.getKh());
                                        it.putExtra("TYPE", 300);
                                        it.putExtra("TITLE", "社保卡挂失");
                                        startActivity(it);
                                        finish();
                                    }
                                }, new DialogUtil.OnNegativeClickedListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        }
                    });
                } else {
                    // As in case 200, the disabled button's label becomes the explanation.
                    revokeLossBtn.setText("您的卡不是正常状态，无法挂失！");
                }
                break;
            // The inquiry type (100) and any unrecognised type leave the button exactly as
            // initViews set it.
            default:
                break;
        }
    }
}
