/*
 * Shows the identity fields captured on the previous screen, collects a postcode and a
 * household-nature code, and posts them all to the server. start packs an IdCardInfo into the
 * Intent under the key "mInfo", and initView reads that extra back to fill the read-only text
 * views. The btn_next click checks the two user inputs and asks for confirmation before calling
 * submitData. submitData reshapes the card fields into a CheckCardInfo and, when the reply has a
 * non-empty yhinfo_id, opens UploadPhotoActivity with it. selectNature sets the tvNature text and
 * natureCode together from a code list fetched from the server.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.base_info_add;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_taian.consultation.entity.QueryCode;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info_add.entity.CheckCardInfo;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info_add.entity.IdCardInfo;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class IdCardInfoActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView    tvTitle;
    @BindView(R.id.tv_name)
    TextView    tvName;
    @BindView(R.id.tv_sex)
    TextView    tvSex;
    @BindView(R.id.tv_ethnicity)
    TextView    tvEthnicity;
    @BindView(R.id.tv_birth)
    TextView    tvBirth;
    @BindView(R.id.tv_address)
    TextView    tvAddress;
    @BindView(R.id.tv_card_no)
    TextView    tvCardNo;
    @BindView(R.id.tv_period)
    TextView    tvPeriod;
    @BindView(R.id.tv_authority)
    TextView    tvAuthority;
    @BindView(R.id.et_postcode)
    EditText    etPostcode;
    @BindView(R.id.tv_nature)
    TextView    tvNature;

    /**
     * Card data received through the Intent. initView must fill it before submitData runs, and
     * submitData reads it rather than the text views.
     */
    private IdCardInfo cardInfo;
    /**
     * Code of the household-nature entry picked in selectNature. It stays null until a pick, while
     * tvNature holds only the entry's display text.
     */
    private String     natureCode;

    /**
     * Reads the "mInfo" extra written by start and copies each captured field into its text view.
     * The postcode and the household nature are left for the user to enter.
     */
    private void initView() {
        cardInfo = getIntent().getParcelableExtra("mInfo");
        tvTitle.setText("人员基本信息");
        tvName.setText(cardInfo.getYmName());
        tvSex.setText(cardInfo.getYmSex());
        tvEthnicity.setText(cardInfo.getYmEthnicity());
        tvBirth.setText(cardInfo.getYmBirth());
        tvAddress.setText(cardInfo.getYmAddress());
        tvCardNo.setText(cardInfo.getYmCardNo());
        tvPeriod.setText(cardInfo.getYmPeriod());
        tvAuthority.setText(cardInfo.getYmAuthority());
    }


    /**
     * Parses d with fromFmt and re-formats it with toFmt, so a date written as yyyy年MM月dd日 comes
     * back as the eight digits yyyyMMdd. When d doesn't match fromFmt, the stack trace is printed
     * and null is returned, which is the caller's only signal.
     */
    private String formatDate(String d, String fromFmt, String toFmt) {
        Date             date = null;
        SimpleDateFormat sdf;
        try {
            sdf = new SimpleDateFormat(fromFmt);
            date = sdf.parse(d);

            sdf = new SimpleDateFormat(toFmt);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Entry point used by IdCardRecognizeActivity's finish button. The key "mInfo" must match the
     * one initView reads.
     */
    public static void start(Context context,IdCardInfo cardInfo){
        Intent intent = new Intent(context,IdCardInfoActivity.class);
        intent.putExtra("mInfo",cardInfo);
        context.startActivity(intent);
    }

    /**
     * Builds the request from cardInfo plus the two user inputs, which onViewClicked has already
     * checked are non-empty.
     */
    private void submitData() {
        CheckCardInfo info = new CheckCardInfo();
        info.setXm(cardInfo.getYmName());
        info.setXb(cardInfo.getYmSex());
        info.setMz(cardInfo.getYmEthnicity());
        // The recognized birth date goes from yyyy年MM月dd日 to yyyyMMdd. If it doesn't parse,
        // formatDate yields null and that null is what gets set.
        info.setCsrq(formatDate(cardInfo.getYmBirth(), "yyyy年MM月dd日", "yyyyMMdd"));
        info.setZz(cardInfo.getYmAddress());
        info.setZjhm(cardInfo.getYmCardNo());
        // Every dot is removed from the validity period, so each yyyy.MM.dd piece becomes eight
        // digits while any other separator stays.
        info.setZjyxq(cardInfo.getYmPeriod().replace(".", ""));
        info.setQfjg(cardInfo.getYmAuthority());
        info.setYzbm(etPostcode.getText().toString().trim());
        // natureCode is the code behind the picked text. onViewClicked checks only tvNature's
        // text, so the two must be set together, as selectNature does.
        info.setHkxz(natureCode);

        CommonApi.checkIdCardInfo(context, info.toHashMap(), new SimpleDealListener() {
            @Override
            public void onError(String s) {
                // The error text is shown in a dialog and the user stays on this screen.
                dialogAlert(s);
            }

            @Override
            public void onSuccess(String s) {
                // The flow moves on only when the reply has a non-empty yhinfo_id. Any other
                // successful reply leaves the screen unchanged and shows no message.
                JSONObject jsonObject = JSON.parseObject(s);
                if(jsonObject.containsKey("yhinfo_id")){
                    String yhinfo_id = jsonObject.getString("yhinfo_id");
                    if(!TextUtils.isEmpty(yhinfo_id)){
                        UploadPhotoActivity.start(context,yhinfo_id);
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_info);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // writes to them.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // The postcode must be non-blank after trimming; its format is not checked here.
        if (TextUtils.isEmpty(etPostcode.getText().toString().trim())) {
            ToastUtils2.showShortToast("请输入邮政编码");
            return;
        }
        // The household nature is judged by the label's text, which selectNature sets when an item
        // is picked.
        if (TextUtils.isEmpty(tvNature.getText().toString())) {
            ToastUtils2.showShortToast("请选择户口性质");
            return;
        }
        // submitData runs only from the confirm listener of this dialog.
        DialogUtils.showConfirmDialog(context, "提示", "请核对身份证信息准确无误后再提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                submitData();
            }
        }, null);
    }

    @OnClick(R.id.tv_nature)
    public void selectNature() {
        // Fetches the code list for type "HKXZBH" again on every tap of the label.
        CommonApi.queryCodeList(context, "HKXZBH", true, new SimpleDealListener() {
            @Override
            public void onError(String s) {
                dialogAlert(s);
            }

            @Override
            public void onSuccess(String s) {
                QueryCode entity = JsonBean.fromJson(s, QueryCode.class);
                final List<QueryCode.DsBean> codeList = entity.getDs();

                // A missing or empty list shows no picker and no message.
                if (codeList != null && codeList.size() > 0) {
                    SinglePickerHelper.showValuePicker(context, codeList, new OnItemPickListener<String>() {
                        @Override
                        public void onItemPicked(int i, String s) {
                            tvNature.setText(s);
                            // i indexes codeList directly, which relies on the picker showing
                            // codeList's entries in the same order.
                            QueryCode.DsBean bean = codeList.get(i);
                            natureCode = bean.getCode();
                        }
                    });
                }
            }
        });
    }


}
