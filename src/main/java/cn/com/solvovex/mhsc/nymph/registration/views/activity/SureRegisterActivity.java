/*
 * Shows one doctor's details and a morning and an afternoon registration row for one schedule
 * date, all taken from Intent extras. Each row's visibility follows the isUpRegister or
 * isDownRegister flag, and each shows its fee in red. onCreate binds the views and wires the back
 * button and a TrusteePopup, whose selection is saved to AppPreferences. It also registers a
 * ReservationReceiver for the "register_finish" broadcast and copies the extras into fields. It
 * then asks RegistrationApi for the hospital's notice and shows the registration notes only when
 * they are non-empty, and onDestroy unregisters the receiver that onCreate registered.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.activity;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.registration.request.RegistrationApi;
import cn.com.solvovex.mhsc.trustee.ui.TrusteePopup;
import cn.com.solvovex.mhsc.nymph.reservation.handles.ReservationReceiver;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.image.CircleCropTransform;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.ValidationUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.bumptech.glide.request.RequestOptions;
import com.solvovex.framework.util.DataObject;

import java.util.Map;

@Deprecated
public class SureRegisterActivity extends BaseActivity {
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.tv_goodat)
    TextView tvGoodat;
    @BindView(R.id.tv_time_up)
    TextView tvTimeUp;
    @BindView(R.id.btn_register_up)
    TextView btnRegisterUp;
    @BindView(R.id.ll_up)
    LinearLayout llUp;
    @BindView(R.id.tv_time_down)
    TextView tvTimeDown;
    @BindView(R.id.btn_register_down)
    TextView btnRegisterDown;
    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.tv_tip_label)
    TextView tvTipLabel;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_frame)
    LinearLayout llFrame;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.txt_nodata)
    LinearLayout txtNodata;
    @BindView(R.id.ns_doctor_info)
    NestedScrollView nsDoctorInfo;
    @BindView(R.id.iv_doctor_bg)
    ImageView ivDoctorBg;
    @BindView(R.id.iv_doctor_photo)
    ImageView ivDoctorPhoto;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_post)
    TextView tvDoctorPost;
    @BindView(R.id.rl_doctor_photo)
    RelativeLayout rlDoctorPhoto;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_label_title)
    TextView tvLabelTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.toolbar_bank)
    Toolbar toolbarBank;

    private String deptName;
    private String docName;
    private String hospName;
    private String upCost;
    private String downCost;
    private String photoUrl;
    private String debugTag = "Debug_" + SureRegisterActivity.class.getSimpleName();
    /**
     * Created and registered in onCreate and unregistered in onDestroy; the two calls must stay
     * paired.
     */
    private ReservationReceiver reservationReceiver;
    private String docId;
    private String dayType;
    private String schDate;
    /**
     * Copied from the extras; together with isUpRegister it decides which of the two rows is
     * shown.
     */
    private boolean isDownRegister;
    private boolean isUpRegister;
    /**
     * Created in onCreate before loadRegistrationTip, which uses it to send the notice query.
     */
    private RegistrationApi presenter;
    private String hospId;
    private String deptId;
    private String schId;
    private String rsrcTypeId;
    private String reserveId;
    private String upEndTime;
    private String upStartTime;
    private String downEndTime;
    private String downStartTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because every @BindView lookup searches the
        // content view and throws if a view is missing.
        setContentView(R.layout.activity_sure_register);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvLabelTitle.setText("挂号");
        // The left toolbar slot shows the hospital short name stored in AppPreferences, not the
        // hosp_name extra read further down.
        String currentHosp = AppPreferences.getHospShort();
        tvLeft.setText(currentHosp);
        tvLeft.setVisibility(View.VISIBLE);

        /**
         * 初始化就诊人下拉列表数据
         */
        final TrusteePopup trusteePopup = new TrusteePopup(this, tvMenu);
        // The popup is declared final so the click listener can capture it; tapping the menu text
        // opens it anchored on that same view.
        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trusteePopup.showPopup(tvMenu);
            }
        });
        /**
         * 选择就诊人回调
         */
        trusteePopup.setOnTrusteeItemClickListener(new TrusteePopup.TrusteeSelectListener() {
            @Override
            public void onTrusteeSelected(Map<String, String> trusteeMap) {
                // A selection updates the displayed name and stores name and id under the keys
                // "name" and "id"; a map without one of those keys passes null on.
                tvMenu.setText(trusteeMap.get("name"));
                AppPreferences.setCurrentName(trusteeMap.get("name"));
                AppPreferences.setCurrentId(trusteeMap.get("id"));
            }
        });

        reservationReceiver = new ReservationReceiver(this);

        // Only broadcasts with the action "register_finish" reach the receiver, which is given
        // this activity.
        IntentFilter intentFilter = new IntentFilter("register_finish");
        registerReceiver(reservationReceiver, intentFilter);

        presenter = new RegistrationApi(this);

        String mHospId = getIntent().getStringExtra("hosp_id");
        String mSchId = getIntent().getStringExtra("sch_id");
        String mRsrcId = getIntent().getStringExtra("rsrctypeid");
        String mSchDate = getIntent().getStringExtra("schDate");
        String mDayType = getIntent().getStringExtra("dayType");
        String reserveId = getIntent().getStringExtra("reserveId");
        boolean isDownRegister = getIntent().getBooleanExtra("isDownRegister", false);
        boolean isUpRegister = getIntent().getBooleanExtra("isUpRegister", false);

        String upEndTime = getIntent().getStringExtra("upEndTime");
        String upStartTime = getIntent().getStringExtra("upStartTime");
        String downEndTime = getIntent().getStringExtra("downEndTime");
        String downStartTime = getIntent().getStringExtra("downStartTime");

        // Missing string extras arrive as null and missing flags as false; the keys are
        // case-sensitive and mix styles such as sch_id, schDate and rsrctypeid.
        this.isDownRegister = isDownRegister;
        this.isUpRegister = isUpRegister;
        this.reserveId = reserveId;
        this.schDate = mSchDate;
        this.dayType = mDayType;
        this.schId = mSchId;
        this.rsrcTypeId = mRsrcId;
        this.hospId = mHospId;

        this.upEndTime = upEndTime;
        this.upStartTime = upStartTime;
        this.downEndTime = downEndTime;
        this.downStartTime = downStartTime;

        // Must run after hospId is assigned above, because the notice query sends it; calling it
        // earlier would query with null.
        loadRegistrationTip();

        // The doctor's details are read after the tip request has started; they only fill views
        // and fields, so this order does not affect the query.
        String doc_id = getIntent().getStringExtra("doc_id");
        String photo = getIntent().getStringExtra("photo");
        String goodat = getIntent().getStringExtra("goodat");
        String hospName = getIntent().getStringExtra("hosp_name");
        String doctorName = getIntent().getStringExtra("doc_name");
        String deptName = getIntent().getStringExtra("dept_name");
        String title = getIntent().getStringExtra("rec_type");
        String upCost = getIntent().getStringExtra("upCost");
        String downCost = getIntent().getStringExtra("downCost");
        String deptId = getIntent().getStringExtra("dept_id");

        this.docId = doc_id;
        this.photoUrl = photo;
        this.hospName = hospName;
        this.docName = doctorName;
        this.deptName = deptName;
        this.downCost = downCost;
        this.upCost = upCost;
        this.deptId = deptId;

        tvDoctorPost.setText(title);
        tvDoctorName.setText(doctorName);
        tvGoodat.setText(goodat);

        // The schedule date is reformatted once and shared by both rows, and each row adds its own
        // morning or afternoon suffix.
        String formatDate = AppDateUtils.convertDate(mSchDate, "yyyy年MM月dd日");

        // The two rows are independent: both, either or neither can be visible, depending only on
        // the two flags.
        if(isUpRegister) {
            // For example, if formatMoneyOrZero returned 12.00, the button text would be "挂号
            // (￥12.00)".
            String cost = "(￥" + MoneyFormatter.formatMoneyOrZero(upCost) + ")";
            StringBuilder builder = new StringBuilder();
            builder.append("挂号 ").append(cost);
            // leftIndex is always 3 because the prefix is fixed. rightIndex is one past the first
            // closing bracket, so with the example text the span covers indexes 3 to 10: both
            // brackets, the currency sign and the amount.
            int leftIndex = builder.indexOf("(");
            int rightIndex = builder.indexOf(")") + 1;
            try {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder.toString());
                // SPAN_INCLUSIVE_INCLUSIVE means that text later inserted at either edge of the
                // span also turns red.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), leftIndex, rightIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                btnRegisterUp.setText(spannableStringBuilder);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvTimeUp.setText(formatDate + " 上午");
            llUp.setVisibility(View.VISIBLE);
        } else {
            llUp.setVisibility(View.GONE);
        }


        // Built the same way as the morning row, but from downCost and the afternoon button.
        if(isDownRegister) {
            String cost = "(￥" + MoneyFormatter.formatMoneyOrZero(downCost) + ")";
            StringBuilder builder = new StringBuilder();
            builder.append("挂号 ").append(cost);
            int leftIndex = builder.indexOf("(");
            int rightIndex = builder.indexOf(")") + 1;
            try {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(builder.toString());
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), leftIndex, rightIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                btnRegisterDown.setText(spannableStringBuilder);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvTimeDown.setText(formatDate + " 下午");
            llDown.setVisibility(View.VISIBLE);
        } else {
            llDown.setVisibility(View.GONE);
        }


        // Shows icon_photo while the image loads and again if loading fails, and passes the image
        // through CircleCropTransform.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_photo)
                .transform(new CircleCropTransform())
                .error(R.mipmap.icon_photo);

        // asBitmap decodes the photo extra as a bitmap. Glide.with(this) ties the request to this
        // activity's lifecycle, so Glide drops it when the activity is destroyed.
        com.bumptech.glide.Glide.with(this).asBitmap().load(photo).apply(options).into(ivDoctorPhoto);
    }

    /**
     * 退出后记得反注册
     */
    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered, so this depends on onCreate
        // having reached its registerReceiver call.
        super.onDestroy();
        unregisterReceiver(reservationReceiver);
    }


    /**
     * Hides the tip label and text while the hospital notice is requested, then shows both only
     * for non-empty registration notes; errors, cancellation and parse failures all leave them
     * hidden.
     */
    private void loadRegistrationTip() {
        tvTipLabel.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);

        // The request is asynchronous, and its result arrives only through the three callbacks
        // below.
        presenter.queryBeeHospNotice(hospId, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response errResponse) {
                tvTipLabel.setVisibility(View.GONE);
                tvTip.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(Response response, String extra) {
                try {
                    // extra is parsed as JSON and its registration_notes string is read; any
                    // exception from parsing or reading falls into the catch, which hides the tip.
                    String content = DataObject.parseJSON(extra).getString("registration_notes");
                    // A null or empty note counts as no tip, so both views stay hidden.
                    if(!ValidationUtils.isEmptyOrNull(content)) {
                        tvTipLabel.setVisibility(View.VISIBLE);
                        tvTip.setVisibility(View.VISIBLE);
                        tvTip.setText(content);
                    } else {
                        tvTipLabel.setVisibility(View.GONE);
                        tvTip.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tvTipLabel.setVisibility(View.GONE);
                    tvTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancel() {
                // A cancelled request is handled like an error.
                tvTipLabel.setVisibility(View.GONE);
                tvTip.setVisibility(View.GONE);
            }
        });
    }
}
