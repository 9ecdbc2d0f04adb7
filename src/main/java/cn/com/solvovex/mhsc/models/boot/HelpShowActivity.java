/*
 * Shows a full-width instruction image and a title for one payment or registration type, then
 * sends the user on to the payment flow. Callers go through showHelpOrRegister, which checks a
 * per-typeName flag in the LauncherFile preferences. It either jumps straight to PaymentBillHelper
 * or starts this activity with "type" and "typeName" extras. onCreate reads those extras, and
 * bindHelpType maps the type to an image and a title. Pressing the continue button stores the flag
 * when the agreement box is ticked, so later calls for the same typeName skip this screen, and
 * then opens the payment flow.
 */
package cn.com.solvovex.mhsc.models.boot;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.imageresource.ImageResource;
import cn.com.solvovex.mhsc.base.imageresource.ImageResourceLoader;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class HelpShowActivity extends BaseActivity implements View.OnClickListener{
    private static final String logTag = "Debug_" + HelpShowActivity.class.getSimpleName();
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.pic)
    ImageView pic;
    Bitmap bitmap = null;
    @BindView(R.id.btn_ljjf)
    Button btn_ljjf;
    @BindView(R.id.cb_register_agreement)
    CheckBox cb_register_agreement;
    SharedPreferences preferences;
    private String title;
    private String typeName;
    /**
     * Stays -1 until onCreate reads the "type" extra; -1 matches no case in bindHelpType.
     */
    private int helpType = -1;

    /**
     * Delegates to PaymentBillHelper.openChosePerson with the given type; no help page is shown
     * here despite the name.
     */
    public static void launchHelpPage(BaseActivity activity, int type) {
        PaymentBillHelper.openChosePerson(activity, type);
    }

    /**
     * Writes to the bound views, so it must run after ButterKnife.bind. Every matched case sets
     * the title, so the "title" extra read in onCreate is always replaced whenever this method
     * returns normally.
     */
    private void bindHelpType(int helpType) {
        ImageResource helpRes = null;
        switch (helpType) {
            case 15: //滨州补缴缴费
                helpRes = ImageResource.HELP_BINZHOU_BJJF;
                this.title = "居民补缴缴指南";
                break;
            case 3:
                this.title = "单位缴费指南";
                helpRes = ImageResource.HELP_DWJF;
                break;
            case 24:
                this.title = "单位缴费";
                helpRes = ImageResource.HELP_DWJF;
                break;
            case 32:
                this.title = "医保单位缴费";
                helpRes = ImageResource.HELP_DWJF;
                break;
            case 6:
            case 28:
                helpRes = ImageResource.HELP_TGJF;
                title = "档案托管人员操作指南";
                break;
            // Type 5 keeps the same image for every flavor, and only the title varies, checked in
            // the order zaoZhuang, taiAn, then the default.
            case 5:
                helpRes = ImageResource.HELP_TGJF;
                if (Flavor.zaoZhuang.match()) {
                    title = getString(R.string.zaozhuang_tgjf_title);
                }else if (Flavor.taiAn.match()){
                    title = "灵活就业人员缴费";
                } else {
                    title = "档案托管人员操作指南";
                }
                break;
            case 7://个体人员缴费操作指南
            case 25:
                title = "个体人员缴费操作指南";
                helpRes = ImageResource.HELP_TGJF;
                break;
            case 27:
                title = "职工医疗预缴费";
                helpRes = ImageResource.HELP_ZGYLYJF;
                break;
            case 29:
                helpRes = ImageResource.HELP_TGJF;
                title = "档案托管人员操作指南";
                if (Flavor.zaoZhuang.match()) {
                    title = getString(R.string.zaozhuang_txtgjf_title);
                }else if (Flavor.taiAn.match()) {
                    title = "灵活就业人员缴费";
                }
                break;
            // Type 26 is the only case whose image, and not just its title, depends on the flavor.
            case 26:
                title = "个体人员缴费操作指南";
                if (Flavor.ziBoMedical.match()) {
                    helpRes = ImageResource.ZIBO_GTRYJF;
                } else {
                    helpRes = ImageResource.HELP_TGJF;
                }
                break;
            case 22:
                title = "居民医疗缴费";
                helpRes = ImageResource.HELP_JMYILIAO;
                break;
            case 2:
            case 12:
            case 13:
                title = "居民医疗保险缴费指南";
                helpRes = ImageResource.HELP_JMYILIAO;
                break;
            case 1:
            case 11:
            case 23:
                title = "居民养老保险缴费指南";
                helpRes = ImageResource.HELP_JMYL;
                break;
            // Registration is the one type that also relabels the continue button.
            case 1115:
                title = "注册";
                helpRes = ImageResource.HELP_REGISTER;
                btn_ljjf.setText("立即注册");
                break;
            case 4:
                helpRes = ImageResource.HELP_29;
                title = "29号文补缴指南";
                break;
        }

        // Any unlisted type ends here, including -1 from a missing extra; the message shows
        // typeName, not the numeric type.
        if (helpRes == null) {
            throw new IllegalStateException("can't find proper help resource for type : " + typeName);
        }

        // Passes the screen width and Integer.MAX_VALUE as the size arguments, the same pair
        // PicShowActivity gives Glide's override.
        ImageResourceLoader.load(helpRes, this.pic, DialogUtils.getScreenWidth(this), Integer.MAX_VALUE);

        if (this.title != null) {
            this.labelToolbarCenter.setText(this.title);
        }
    }

    /**
     * Example: with no stored flag for typeName and paytype 3, this opens HelpShowActivity unless
     * the build is the daZhou or dezhouMedical flavor. Paytype 31, or any value from 16 through 22
     * inclusive, always bypasses the screen.
     */
    public static void showHelpOrRegister(BaseActivity frag, String typeName, int paytype){
        String logString = typeName+"";

        // Uses the same file and the same typeName keys that onClick writes to, so the two must
        // stay in step.
        SharedPreferences launcherPreference = frag.getSharedPreferences(
                "LauncherFile", Context.MODE_MULTI_PROCESS);
        DebugLog.logDebug(logTag, "sharedPreferences:" + launcherPreference);
        // When true the help page is skipped and the payment flow starts directly
        boolean showHelpPage = launcherPreference.getBoolean(typeName, false);
        showHelpPage = showHelpPage
                || 31 == paytype
                || (paytype >= 16 && paytype <= 22);
        showHelpPage |= Flavor.daZhou.match();
        showHelpPage |= Flavor.dezhouMedical.match();
        if (showHelpPage) {
            launchHelpPage(frag, paytype);
        } else {
            startHelpActivity(frag, typeName, paytype);
        }
    }

    public static void startHelpActivity(BaseActivity frag, String typeName, int paytype) {
        Intent intent = new Intent(frag, HelpShowActivity.class);
        intent.putExtra("type", paytype);
        intent.putExtra("typeName", typeName);
        frag.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_ljjf:
                // The flag is written only when the box is ticked and typeName is present. commit
                // is synchronous, so the next showHelpOrRegister call sees the new value.
                if (cb_register_agreement.isChecked()) {
                    if(typeName != null){
                        preferences.edit().putBoolean(typeName, true).commit();
                    }
                }
                String logString = helpType+"";
                // The activity is not finished here, and the type is also handed back as the
                // result code.
                launchHelpPage(this, helpType);
                setResult(helpType);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_show);
        // Order matters: the layout must be set before binding, and binding must happen before
        // bindHelpType, which writes to the toolbar label, the image and the button.
        ButterKnife.bind(this);
        preferences = getSharedPreferences("LauncherFile", Context.MODE_MULTI_PROCESS);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        typeName = intent.getStringExtra("typeName");
        helpType = intent.getIntExtra("type", -1);
        bindHelpType(helpType);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        btn_ljjf.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        if (bitmap != null) {
            try {
                bitmap.recycle();
            } catch (Exception e) {
                Logger2.debug("Recycle", e.toString());
            }
        }
        super.onDestroy();
    }
}
