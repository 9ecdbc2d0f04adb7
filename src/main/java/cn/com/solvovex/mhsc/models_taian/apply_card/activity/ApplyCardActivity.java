/*
 * Collects and submits a social security card application. The form is built from intent extras
 * and the logged-in user, and choices come from pickers and dialogs. Picker results return through
 * onActivityResult keyed by request code, and each chosen code is stored as the TextView's tag.
 * put reads the tag for selections and trimmed text for EditTexts, and stops with a prompt at the
 * first empty field. onSendClick must succeed before a submit because it supplies codeId;
 * getLayoutId and initViews are protected, so a subclass can change the layout and the setup.
 */
package cn.com.solvovex.mhsc.models_taian.apply_card.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.address.AddressPicker;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.life_identify.bean.LocationBean;
import cn.com.solvovex.mhsc.models_taian.apply_card.bean.EnumBean;
import cn.com.solvovex.mhsc.models_taian.apply_card.bean.EnumListBean;
import cn.com.solvovex.mhsc.utils.BitmapUtils2;
import cn.com.solvovex.mhsc.utils.CodeCountDownTimer;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 社保卡申领（泰安、潍坊）。ApplyCardPrecheck查询申领资格后带着资格信息打开本页：未成年人（wcnbz为1）
 * 需填监护人信息，没有照片（sfyzp不为1）的需上传照片；民族、国籍、性别和制卡银行在
 * ApplyCardSelectItemActivity中选择，选中的代码记在各自TextView的tag上。提交前要用发到手机的验证码确认。
 */
public class ApplyCardActivity extends BaseActivity {

    /**
     * Each request code is also passed as the item-type argument to ApplyCardSelectItemActivity
     * and later chooses the target view in onActivityResult; REQUEST_PHOTO marks the gallery pick.
     */
    private static final int REQUEST_JHRXB = 1002;
    private static final int REQUEST_MZ = 1003;
    private static final int REQUEST_GJ = 1004;
    private static final int REQUEST_ZKYH = 1001;
    private static final int REQUEST_PHOTO = 2001;

    TextView tvTitle;
    TextView tvXm;
    TextView tvSfzhm;
    LinearLayout llJhr;
    EditText etJhrxm;
    EditText etJhrsfzh;
    TextView tvJhrxb;
    EditText etJhrlxdh;
    TextView tvJhrqsrq;
    TextView tvJhrzzrq;
    EditText etJhrdw;
    TextView tvCsrq;
    TextView tvXb;
    LinearLayout ll_mz;
    LinearLayout ll_wf_mz;
    TextView tv_wf_mz;
    TextView tvMz;
    LinearLayout ll_wf_gj;
    TextView tvWfGj;
    LinearLayout ll_gj;
    TextView tvGj;
    EditText etSjhm;
    EditText etYzbm;
    TextView tvCommunicationAddress;
    EditText etTxdz;
    TextView tvQsrq;
    TextView tvZzqr;
    EditText etQfjg;
    TextView tvZkyh;
    LinearLayout llYjdz;
    TextView tvSzdq;
    EditText etLkrxm;
    EditText etLkrsfzh;
    EditText etLkrsjh;
    EditText etXxdz;
    ImageView ivYczp;
    LinearLayout llSczp;
    TextView tvTsxx;
    LinearLayout ll_info;
    TextView tv_hkxz;
    TextView tv_hyzk;
    TextView tv_whcd;
    TextView tv_yj_sjhm;
    EditText etVerifyCode;
    Button btnSend;
    LinearLayout yzm_ll;
    View ll_zkyh;
    LinearLayout layout_main_lkdxx;
    TextView tv_lkdqx;
    TextView tv_lkdjd;
    TextView tv_lkd;

    /**
     * Set from wcnbz in initCommon; decides whether onSubmitClick checks and sends the guardian
     * fields.
     */
    boolean minor;
    /**
     * True unless sfyzp is exactly 1; when true, submit requires photostr and sends it.
     */
    private boolean needPhoto;
    /** 照片的Base64，潍坊由资格查询带来，其他的在本页选取 */
    private String photostr;
    /** sendVerifyCode返回的验证码编号，提交时与验证码一起校验 */
    private String codeId;
    /**
     * Region code from the area picker; sent as an empty string if never picked.
     */
    private String szdqdm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId supplies the layout before binding, so the views exist when the fields are
        // bound.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    protected int getLayoutId() {
        return R.layout.activity_apply_card_taian;
    }

    protected void initViews() {
        initCommon();
        Intent intent = getIntent();
        tvCsrq.setText(intent.getStringExtra("csrq"));
        String xb = intent.getStringExtra("xb");
        // Maps 1 to 男 and 2 to 女; any other value, including null, is shown unchanged.
        tvXb.setText("1".equals(xb) ? "男" : "2".equals(xb) ? "女" : xb);
        tv_yj_sjhm.setText(intent.getStringExtra("sjhm"));

        // 潍坊的民族、国籍、通讯地址、邮编和照片由资格查询带来，只显示不再选择
        boolean weiFang = Flavor.weiFang.match();
        // Weifang shows the read-only rows and hides the selectable ones; other flavors do the
        // reverse.
        ll_wf_mz.setVisibility(weiFang ? View.VISIBLE : View.GONE);
        ll_wf_gj.setVisibility(weiFang ? View.VISIBLE : View.GONE);
        ll_mz.setVisibility(weiFang ? View.GONE : View.VISIBLE);
        ll_gj.setVisibility(weiFang ? View.GONE : View.VISIBLE);
        if (weiFang) {
            tv_wf_mz.setText(intent.getStringExtra("mzmc"));
            // The tag holds the code that put sends, so these rows pass validation without any
            // pick.
            tv_wf_mz.setTag(intent.getStringExtra("mz"));
            tvWfGj.setText(intent.getStringExtra("gjmc"));
            tvWfGj.setTag(intent.getStringExtra("gj"));
            etTxdz.setText(intent.getStringExtra("txdz"));
            etYzbm.setText(intent.getStringExtra("yzbm"));
            photostr = intent.getStringExtra("photostr");
            // Decodes the supplied Base64 photo for a preview; an empty value leaves the image
            // unset.
            if (!TextUtils.isEmpty(photostr)) {
                byte[] photo = Base64.decode(photostr, Base64.DEFAULT);
                ivYczp.setImageBitmap(BitmapFactory.decodeByteArray(photo, 0, photo.length));
            }
        }
        // The pickup-point section is hidden on every path of this setup.
        layout_main_lkdxx.setVisibility(View.GONE);
    }

    /**
     * 两个城市都有的部分：姓名和身份证号、未成年人的监护人信息、照片、提示和手机号
     */
    protected void initCommon() {
        tvTitle.setText("社保卡申领");
        UserLoginStore store = new UserLoginStore(this);
        tvXm.setText(store.getName());
        tvSfzhm.setText(store.getIdcard());
        Intent intent = getIntent();
        // Only the exact string 1 marks a minor; a missing extra counts as an adult.
        minor = "1".equals(intent.getStringExtra("wcnbz"));
        llJhr.setVisibility(minor ? View.VISIBLE : View.GONE);
        needPhoto = !"1".equals(intent.getStringExtra("sfyzp"));
        llSczp.setVisibility(needPhoto ? View.VISIBLE : View.GONE);
        // The hint row is shown only when the text is non-empty.
        String tsxx = intent.getStringExtra("tsxx");
        tvTsxx.setText(tsxx);
        tvTsxx.setVisibility(TextUtils.isEmpty(tsxx) ? View.GONE : View.VISIBLE);
        etSjhm.setText(intent.getStringExtra("sjhm"));
    }

    void back() {
        finish();
    }

    void onJhrxbClick() {
        // The same constant serves as item type and request code, so onActivityResult can route
        // the reply to tvJhrxb.
        ApplyCardSelectItemActivity.start(this, "性别", REQUEST_JHRXB, REQUEST_JHRXB);
    }

    void onMzClick() {
        ApplyCardSelectItemActivity.start(this, "民族", REQUEST_MZ, REQUEST_MZ);
    }

    void onGjClick() {
        ApplyCardSelectItemActivity.start(this, "国籍", REQUEST_GJ, REQUEST_GJ);
    }

    void onZkyhClick() {
        ApplyCardSelectItemActivity.start(this, "制卡银行", REQUEST_ZKYH, REQUEST_ZKYH);
    }

    void onJhrqsrqClick() {
        pickDate(tvJhrqsrq);
    }

    void onjhrzzrqClick() {
        pickDate(tvJhrzzrq);
    }

    void onQsrqClick() {
        pickDate(tvQsrq);
    }

    void onZzrqClick() {
        pickDate(tvZzqr);
    }

    void onSzdqClick() {
        // Keeps the chosen region's division code for the submit.
        AddressPicker.create(this).showAreaPicker(tvSzdq, "", new AddressPicker.AreaSelectedListener() {
            @Override
            public void onAreaSelected(LocationBean location) {
                szdqdm = location.getXzqhdm();
            }
        });
    }

    void onYczpClick() {
        // Opens the system gallery; the result arrives in onActivityResult under REQUEST_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    /**
     * 户口性质、婚姻状况、文化程度按各自的代码查询后选择
     */
    void showSelect(View v) {
        final TextView textView = (TextView) v;
        // Any view other than tv_hkxz or tv_hyzk queries WHCD, so this must only be used for the
        // three enum fields.
        String code = v == tv_hkxz ? "HKXZ" : v == tv_hyzk ? "HYZK" : "WHCD";
        CommonApi.queryEnumListByCode(this, code, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                final List<EnumBean> list = JsonBean.fromJson(json, EnumListBean.class).getDs();
                // An empty or missing list shows an alert and opens no dialog.
                if (list == null || list.isEmpty()) {
                    dialogAlert("获取选项为空");
                    return;
                }
                String[] names = new String[list.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = list.get(i).getContent();
                }
                new android.app.AlertDialog.Builder(ApplyCardActivity.this).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textView.setText(list.get(which).getContent());
                        // The code goes on the tag, which tag() reads at submit; the name is only
                        // for display.
                        textView.setTag(list.get(which).getCode());
                    }
                }).show();
            }

            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }
        });
    }

    void onSendClick() {
        String phone = etSjhm.getText().toString().trim();
        // Checks length only, so any 11-character entry is sent.
        if (phone.length() != 11) {
            ToastUtils2.showShortToastInContext(this, "请输入正确的手机号码");
            return;
        }
        CommonApi.sendVerifyCode(this, phone, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    // The reply's data field is itself a JSON string, so it is parsed twice to
                    // reach id; a parse failure shows the message and skips the countdown.
                    codeId = DataObject.parseJSON(DataObject.parseJSON(json).getString("data")).getString("id");
                } catch (AppException e) {
                    dialogAlert(e.getMessage());
                    return;
                }
                // Starts a 60-second countdown on the send button, ticking every second.
                new CodeCountDownTimer(btnSend, 60000L, 1000L).start();
                ToastUtils2.showShortToastInContext(ApplyCardActivity.this, "验证码已发送");
            }

            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }
        });
    }

    void onSubmitClick() {
        HashMap<String, String> params = new HashMap<>();
        // For minors the four guardian fields are required in this order; the || chain stops at
        // the first empty one, so only one prompt shows.
        if (minor && (!put(params, "jhrxm", etJhrxm, "请输入监护人姓名") || !put(params, "jhrsfzh", etJhrsfzh, "请输入监护人身份证号")
                || !put(params, "jhrxb", tvJhrxb, "请选择监护人性别") || !put(params, "jhrlxdh", etJhrlxdh, "请输入监护人联系电话"))) {
            return;
        }
        // Guardian dates and unit are optional and are sent as they are, possibly empty.
        if (minor) {
            params.put("jhrqsrq", tvJhrqsrq.getText().toString());
            params.put("jhrzzrq", tvJhrzzrq.getText().toString());
            params.put("jhrdw", etJhrdw.getText().toString().trim());
        }
        boolean weiFang = Flavor.weiFang.match();
        // Ethnicity and nationality come from the Weifang rows or the picker rows depending on
        // flavor; date and selection fields are read from their tags, so a field with no tag
        // counts as empty.
        if (!put(params, "mz", weiFang ? tv_wf_mz : tvMz, "请选择民族") || !put(params, "gj", weiFang ? tvWfGj : tvGj, "请选择国籍")
                || !put(params, "sjhm", etSjhm, "请输入手机号码") || !put(params, "yzbm", etYzbm, "请输入邮政编码")
                || !put(params, "txdz", etTxdz, "请输入通讯地址") || !put(params, "zjqsrq", tvQsrq, "请选择证件起始日期")
                || !put(params, "zjzzrq", tvZzqr, "请选择证件终止日期") || !put(params, "qfjg", etQfjg, "请输入签发机关")
                || !put(params, "zkyh", tvZkyh, "请选择制卡银行")) {
            return;
        }
        // Checked after the field checks, so field prompts come before the photo prompt.
        if (needPhoto && TextUtils.isEmpty(photostr)) {
            ToastUtils2.showShortToastInContext(this, "请上传照片");
            return;
        }
        // codeId is set only by a successful send, so a code must be requested on this screen
        // before submitting.
        if (codeId == null) {
            ToastUtils2.showShortToastInContext(this, "请先获取验证码");
            return;
        }
        if (!put(params, "yzm", etVerifyCode, "请输入验证码")) {
            return;
        }
        params.put("id", codeId);
        params.put("sfzhm", tvSfzhm.getText().toString());
        params.put("xm", tvXm.getText().toString());
        // These three are optional; an unpicked field sends an empty string.
        params.put("hkxz", tag(tv_hkxz));
        params.put("hyzk", tag(tv_hyzk));
        params.put("whcd", tag(tv_whcd));
        // The mailing fields are sent only when llYjdz is non-null.
        if (llYjdz != null) {
            params.put("szdq", szdqdm == null ? "" : szdqdm);
            params.put("lkrxm", etLkrxm.getText().toString().trim());
            params.put("lkrsfzh", etLkrsfzh.getText().toString().trim());
            params.put("lkrsjh", etLkrsjh.getText().toString().trim());
            params.put("xxdz", etXxdz.getText().toString().trim());
        }
        // The photo is sent only when the record lacked one; otherwise photostr is not included.
        if (needPhoto) {
            params.put("photostr", photostr);
        }
        CommonApi.submitApplyCard(this, params, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                // On success the screen closes once the alert is confirmed.
                dialogAlert("申领信息已提交，请等待审核", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }
        });
    }

    /**
     * 取一项的值（选择项取tag上的代码）放入参数；为空时提示并返回false
     */
    private boolean put(HashMap<String, String> params, String key, TextView view, String prompt) {
        // EditTexts give their trimmed text and other TextViews give their tag; for example, a
        // nationality picked with code 01 puts gj=01, while a field whose text was set without a
        // tag fails the check.
        String value = view instanceof EditText ? view.getText().toString().trim() : tag(view);
        if (TextUtils.isEmpty(value)) {
            ToastUtils2.showShortToastInContext(this, prompt);
            return false;
        }
        params.put(key, value);
        return true;
    }

    private String tag(TextView view) {
        Object tag = view.getTag();
        // A missing tag gives an empty string, never null.
        return tag == null ? "" : tag.toString();
    }

    /**
     * 选择日期，以yyyyMMdd显示并记在tag上
     */
    private void pickDate(final TextView textView) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, hence the +1; month index 2 with day 7 becomes the
                // digits 0307 after the year.
                String date = String.format("%d%02d%02d", year, monthOfYear + 1, dayOfMonth);
                textView.setText(date);
                textView.setTag(date);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE)).show(getSupportFragmentManager(), "DatePicker");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PHOTO) {
            InputStream in = null;
            try {
                in = getContentResolver().openInputStream(data.getData());
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                ivYczp.setImageBitmap(bitmap);
                // The preview and photostr come from the same decoded bitmap; if an exception
                // occurs before this line, the earlier photostr is kept and a toast is shown.
                photostr = BitmapUtils2.bitmapToBase64(bitmap);
            } catch (Exception e) {
                ToastUtils2.showShortToastInContext(this, "读取照片失败");
            } finally {
                // Closes the stream whether decoding succeeded or not.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return;
        }
        // Maps the request code back to the field that started the pick; any other code is
        // ignored.
        TextView target = requestCode == REQUEST_JHRXB ? tvJhrxb : requestCode == REQUEST_MZ ? tvMz
                : requestCode == REQUEST_GJ ? tvGj : requestCode == REQUEST_ZKYH ? tvZkyh : null;
        if (target != null) {
            target.setText(data.getStringExtra("content"));
            // The text shows the chosen name; the tag holds the code that put submits.
            target.setTag(data.getStringExtra("code"));
        }
    }
}
