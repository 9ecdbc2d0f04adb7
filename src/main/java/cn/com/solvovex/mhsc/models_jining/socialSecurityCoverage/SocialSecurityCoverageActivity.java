/*
 * Lets the user pick a start year-month and, for some proof types, an end year-month. It then
 * queries one of three proof endpoints, chosen by the "type" intent extra, and opens
 * JnEndownmentInsuranceActivity with the parsed response. onCreate binds the views and then calls
 * initViews, which sets the title, whether an end month is required, and the picker's upper bound.
 * The picker callbacks fill startMonth and endMonth, and onClick checks them, builds the request
 * map and handles the response.
 */
package cn.com.solvovex.mhsc.models_jining.socialSecurityCoverage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.date.DateUtils;
import cn.com.solvovex.library.android.utils.datepicker.YearMonthPicker;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_jining.bean.RetirementPension;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialSecurityCoverageActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.tv_qsny)
    TextView tvQsny;
    @BindView(R.id.ll_qsny)
    LinearLayout llQsny;
    @BindView(R.id.tv_zzny)
    TextView tvZzny;
    @BindView(R.id.ll_zzny)
    LinearLayout llZzny;
    @BindView(R.id.ll_zznyContent)
    LinearLayout llZznyContent;
    @BindView(R.id.btn_query)
    Button btQuery;

    /**
     * These are set once in initViews and parsed back to int on every picker open, where they
     * serve as both the upper bound and the initial selection.
     */
    private String currentYear;
    private String currentMonth;

    /**
     * Both stay null until the matching picker is used; they hold the joined year-month strings
     * sent as request values.
     */
    private String startMonth;
    private String endMonth;

    private String pageType;
    /**
     * This flag drives both the end-month validation in onClick and whether the "zzny" key is
     * added to the request.
     */
    private boolean endMonthRequired;

    /**
     * Needs the bound views, so it must run after ButterKnife.bind. A "type" other than "1", "2"
     * or "3" leaves the title unchanged, and onClick then sends no request because no branch
     * matches.
     */
    private void initViews() {

        pageType = getIntent().getStringExtra("type");
        // Set before the branch, so types "1" and "2", and any unmatched type, require an end
        // month.
        endMonthRequired=true;
        if(pageType.equals("1")){//养老退休工资证明
            labelToolbarCenter.setText("养老退休工资证明");
        }else if(pageType.equals("2")){//社保参保证明
            labelToolbarCenter.setText("社保参保证明");
        }else if(pageType.equals("3")){//待遇领取证明
            endMonthRequired=false;
            labelToolbarCenter.setText("待遇领取证明");
            // Hides the end-month row for type "3", so no end month can be picked there. Even if
            // one were set, it would not be sent because endMonthRequired is false.
            llZznyContent.setVisibility(View.GONE);
        }

        ivBack.setOnClickListener(this);
        btQuery.setOnClickListener(this);

        currentYear = String.valueOf(DateUtils.getCurrentYear());
        // Zero-pads single-digit months: month 3 becomes "03", while month 11 stays "11".
        currentMonth = DateUtils.getCurrentMonth()<10?"0"+DateUtils.getCurrentMonth():String.valueOf(DateUtils.getCurrentMonth());
    }

    /**
     * 拼接API需要的月份格式
     * @param year 年
     * @param month   月
     * @return    API月份格式
     */
    private String joinYearMonth(String year, String month) {

        // Joins without a separator, unlike the "year-month" form shown in the text views.
        return year + month;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_query:
                // The start month is checked first, so with both months missing only the start
                // alert appears; each return means no request is sent.
                if(TextUtils.isEmpty(startMonth)){
                    dialogAlert("请选择起始年月");
                    return;
                }else if(endMonthRequired&&TextUtils.isEmpty(endMonth)){
                    dialogAlert("请选择终止年月");
                    return;
                }else{
                    HashMap<String,String> map=new HashMap<>();
                    map.put("qsny",startMonth);
                    // For type "3" the map holds only "qsny"; the "zzny" key is left out, not sent
                    // empty.
                    if(endMonthRequired)
                        map.put("zzny",endMonth);
                    // The three branches differ only in the endpoint called and the title passed
                    // on; the parse, check, post and start steps are the same.
                    if(pageType.equals("1")){
                        CommonApi.queryRetirementPayProof(context, map, true, new SimpleDealListener() {
                            @Override
                            public void onError(String s) {
                                dialogAlert(s);
                            }

                            @Override
                            public void onSuccess(String result) {

                                try {
                                    // Both parses run before anything is posted or started. A
                                    // missing filebase64 therefore shows an alert, and no screen
                                    // opens.
                                    RetirementPension mlist=new Gson().fromJson(result,RetirementPension.class);
                                    JSONObject json=new JSONObject(result);
                                    // throws when the response carries no file
                                    json.getString("filebase64");
                                    // A sticky post keeps the bean available to the started
                                    // activity even if it subscribes only after this call.
                                    EventBus.getDefault().postSticky(mlist);
                                    Intent intent = new Intent(context, JnEndownmentInsuranceActivity.class);
                                    intent.putExtra("title", "养老退休工资证明");
                                    // The "title" and "isBase64" extras go with the sticky bean to
                                    // the next screen.
                                    intent.putExtra("isBase64", true);
                                    startActivity(intent);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dialogAlert("查询失败，未获取到证明文件");
                                }
                            }
                        });
                    } else if(pageType.equals("2")){
                        CommonApi.queryInsuredProof(context, map, true, new SimpleDealListener() {
                            @Override
                            public void onError(String s) {
                                dialogAlert(s);
                            }

                            @Override
                            public void onSuccess(String result) {

                                try {
                                    // Same order as the type "1" branch: parse, then check for the
                                    // file, then post and start the activity.
                                    RetirementPension mlist=new Gson().fromJson(result,RetirementPension.class);
                                    JSONObject json=new JSONObject(result);
                                    // throws when the response carries no file
                                    json.getString("filebase64");
                                    EventBus.getDefault().postSticky(mlist);
                                    Intent intent = new Intent(context, JnEndownmentInsuranceActivity.class);
                                    intent.putExtra("title", "社保参保证明");
                                    intent.putExtra("isBase64", true);
                                    startActivity(intent);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dialogAlert("查询失败，未获取到证明文件");
                                }
                            }
                        });
                    } else if(pageType.equals("3")){
                        CommonApi.queryBenefitProof(context, map, true, new SimpleDealListener() {
                            @Override
                            public void onError(String s) {
                                dialogAlert(s);
                            }

                            @Override
                            public void onSuccess(String result) {

                                try {
                                    // Type "3" is parsed and checked the same way, so its request
                                    // simply carries no "zzny" value.
                                    RetirementPension mlist=new Gson().fromJson(result,RetirementPension.class);
                                    JSONObject json=new JSONObject(result);
                                    // throws when the response carries no file
                                    json.getString("filebase64");
                                    EventBus.getDefault().postSticky(mlist);
                                    Intent intent = new Intent(context, JnEndownmentInsuranceActivity.class);
                                    intent.putExtra("title", "待遇领取证明");
                                    intent.putExtra("isBase64", true);
                                    startActivity(intent);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dialogAlert("查询失败，未获取到证明文件");
                                }
                            }
                        });
                    }

                }
                break;
        }
    }

    /**
     * 查询起始年月点击事件
     */
    @OnClick(R.id.ll_qsny)
    public void onQsnyMonthClick() {

        // The picker cannot go beyond the current year-month and opens on it. The chosen values
        // are shown in tvQsny and stored in startMonth.
        new YearMonthPicker<TextView>(this)
                .setTitle("请选择年月")
                .setTarget(tvQsny)
                .setRangeEnd(Integer.parseInt(currentYear), Integer.parseInt(currentMonth))
                .setSelected(Integer.parseInt(currentYear), Integer.parseInt(currentMonth))
                .show(new YearMonthPicker.YearMonthPickListener<TextView>() {
                    @Override
                    public void onYearMonthPick(TextView target, String year, String month) {

                        // The text view shows "year-month" with a dash, while startMonth stores
                        // the joined form that the request uses.
                        target.setText(year+"-"+month);
                        startMonth=joinYearMonth(year,month);
                    }
                });
    }

    /**
     * 查询终止年月点击事件
     */
    @OnClick(R.id.ll_zzny)
    public void onZznyMonthClick() {

        // Same bounds and initial selection as the start picker, but it writes to tvZzny and
        // endMonth.
        new YearMonthPicker<TextView>(this)
                .setTitle("请选择年月")
                .setTarget(tvZzny)
                .setRangeEnd(Integer.parseInt(currentYear), Integer.parseInt(currentMonth))
                .setSelected(Integer.parseInt(currentYear), Integer.parseInt(currentMonth))
                .show(new YearMonthPicker.YearMonthPickListener<TextView>() {
                    @Override
                    public void onYearMonthPick(TextView target, String year, String month) {

                        target.setText(year+"-"+month);
                        endMonth=joinYearMonth(year,month);
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_security_coverage);
        // Binding must come before initViews, which dereferences labelToolbarCenter,
        // llZznyContent, ivBack and btQuery.
        ButterKnife.bind(this);
        initViews();
    }


}
