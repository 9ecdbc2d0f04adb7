/*
 * Shows a menu of up to three benefit-query entries. Each entry is visible only when the launching
 * intent's matching flag extra is 1, and a description panel shows instead when all three flags
 * are 0. Tapping either of the first two entries posts to one of two server endpoints and parses
 * the JSON reply with Gson. On an error code of "0" it opens MyResident1Activity with a title, a
 * type code and the returned data; other codes show the server's error text. The third entry opens
 * WorkerInterestsActivity directly, and onClick reuses the flags that onCreate reads once.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.personal_interests.bean.PersionInterestBase;
import cn.com.solvovex.mhsc.models.personal_interests.bean.PersonInterestBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import okhttp3.Call;

/**
 * 个人权益查询
 */
@Deprecated
public class PersonalInterestsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Log tag passed to DebugLog for every message in this class.
     */
    public static String TAG = "Debug_" + PersonalInterestsActivity.class.getSimpleName();

    @BindView(R.id.rlayout_workers_endowment)
    RelativeLayout workersEndowmentRayout;

    @BindView(R.id.llayout_desc)
    LinearLayout descLlayout;

    @BindView(R.id.rlayout_workers_medical)
    RelativeLayout workersMedicalRayout;

    @BindView(R.id.rlayout_resident_endowment)
    RelativeLayout residentEndowmentrRayout;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    /**
     * Filled in onCreate from the extras isjmaged, isjmmedi and iszg, each defaulting to 0. Only
     * the value 1 makes the matching entry visible.
     */
    int workerFlag,medicalFlag, agedFlag;

    /**
     * 返回
     */
    @Override
    public void back(View view) {
        finish();
    }

    /**
     * interestType 1 posts to the aged-benefit path and 2 to the medical path. Any other value
     * leaves url null, so nothing is sent. The network check comes first, so no request starts
     * without connectivity.
     */
    public void loadInterestData(final int interestType) {
        if(!SystemUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getResources().getString(R.string.network_isnot_available), Toast.LENGTH_SHORT).show();
            return;
        }
        String url = null;
        if(interestType==1) {
            url = BaseApplication.apiRoot+"secure/businessQuery/getJmPerNatlAged";
        }else if(interestType==2) {
            url = BaseApplication.apiRoot+"secure/businessQuery/jmMediNatl";
        }
        if(null!=url) {
            HttpRequestManager.getInstanceForActivity(this).postWithTag(this, true, url, null, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    Toast.makeText(PersonalInterestsActivity.this, "网络异常", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse2(String response) {
                    DebugLog.logDebug(TAG, "getJmylYl:" + response);
                    Gson gson = new Gson();
                    // The body is parsed before the error code is checked, so even an error reply
                    // must be a JSON object shaped like PersonInterestBean.
                    PersonInterestBean base = gson.fromJson(response, PersonInterestBean.class);
                    PersionInterestBase data = base.getData();
                    DebugLog.logDebug(TAG, "getJmylYl:" + data);
                    // Any errorCode other than the string "0" goes to the else branch, which
                    // toasts the server's error text.
                    if (base.getErrorCode().equals("0")) {
                        if(interestType==1) {
                            // For type 1 nothing opens unless cbrylb is set. C0C maps to type
                            // "701", and C0A or C0E to "601". Any other code still opens the
                            // screen, but without a type extra.
                            if(null!=data.getCbrylb()) {
                                Intent intent = new Intent(PersonalInterestsActivity.this, MyResident1Activity.class);
                                intent.putExtra("title", "居民养老查询");
                                if (data.getCbrylb().equals("C0C")) {
                                    intent.putExtra("type", "701");
                                } else if (data.getCbrylb().equals("C0A") || data.getCbrylb().equals("C0E")) {
                                    intent.putExtra("type", "601");
                                }
                                // Passing data as an extra requires PersionInterestBase to be
                                // Serializable or Parcelable.
                                intent.putExtra("value", data);
                                startActivity(intent);
                            }
                        }else if(interestType==2) {
                            // Type 2 always opens the screen with type "801", without looking at
                            // the data's fields.
                            Intent intent = new Intent(PersonalInterestsActivity.this, MyResident1Activity.class);
                            intent.putExtra("title", "居民医疗查询");
                            intent.putExtra("type", "801");
                            intent.putExtra("value", data);
                            startActivity(intent);
                        }
                    } else {
                        String errorText = base.getErrorText();
                        Toast.makeText(PersonalInterestsActivity.this, errorText, Toast.LENGTH_LONG).show();
                    }
                    // Logs the raw response at warning level on both the success and the error
                    // path.
                    DebugLog.logWarning(TAG, response);
                }

                // Completion and cancellation need no handling here. Failures are reported only
                // through the toast in onFailure.
                @Override
                public void onComplete() {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlayout_workers_endowment:
                loadInterestData(1);
                break;

            case R.id.rlayout_workers_medical://居民医疗
                loadInterestData(2);
                break;

            // Opens the worker screen only when workerFlag is 1. With any other value the tap does
            // nothing.
            case R.id.rlayout_resident_endowment:
                if(workerFlag==1) {
                    Intent intent = new Intent(this, WorkerInterestsActivity.class);
                    intent.putExtra("title", "个人权益查询");
                    intent.putExtra("type", "职工");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the annotated views exist. Binding
        // must precede any use of those fields below.
        setContentView(R.layout.activity_personal_interests);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        agedFlag = intent.getIntExtra("isjmaged", 0);
        medicalFlag = intent.getIntExtra("isjmmedi", 0);
        workerFlag = intent.getIntExtra("iszg", 0);
        String titleStr = intent.getStringExtra("title");
        if(titleStr!=null) {
            labelToolbarCenter.setText(titleStr);
        }
        DebugLog.logDebug(TAG, "intent:" + agedFlag + "|" + medicalFlag + "|" + workerFlag);
        if(agedFlag!=1) {
            workersEndowmentRayout.setVisibility(View.GONE);
        }
        if(medicalFlag!=1) {
            workersMedicalRayout.setVisibility(View.GONE);
        }
        if(workerFlag!=1) {
            residentEndowmentrRayout.setVisibility(View.GONE);
        }
        // Example: flags 0,0,0 sum to 0, so all entries are gone and the description shows. Flags
        // 1,0,0 hide the description and leave only the first entry.
        if(agedFlag+medicalFlag+workerFlag==0) {
            descLlayout.setVisibility(View.VISIBLE);
        }else {
            descLlayout.setVisibility(View.GONE);
        }

        // Listeners are set even on hidden entries. A gone view cannot be tapped, so the flags
        // still decide what the user can reach.
        workersEndowmentRayout.setOnClickListener(this);
        workersMedicalRayout.setOnClickListener(this);
        residentEndowmentrRayout.setOnClickListener(this);
    }
}
