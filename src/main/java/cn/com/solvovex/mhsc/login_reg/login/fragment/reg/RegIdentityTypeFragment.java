/*
 * Lets the user pick an authentication method from a server code table and submits the choice into
 * the current process. At view creation, loadAuthTypes queries the table and fills up to two rows,
 * tagging each with its rzfsbh code. Clicking a row submits that tag through
 * submitCertificationType. A reply with errorcode "0" leads to completeTask with action "gonext",
 * whose reply must carry data.tpid. doProcess then hands that tpid to processTaskWithCallback.
 * Errors after the table query produce no message to the user.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class RegIdentityTypeFragment extends LoginBaseFragment implements View.OnClickListener{
    public static final String TAG = "Debug_" + RegIdentityTypeFragment.class.getSimpleName();

    /**
     * Set from the attaching context in onAttach and used only for the code-table query; every
     * other call uses the activity field from the base class.
     */
    BaseActivity activity3;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.rl_type1)
    RelativeLayout rl1;
    @BindView(R.id.rl_type2)
    RelativeLayout rl2;
    @BindView(R.id.tv_type1)
    TextView type1;
    @BindView(R.id.tv_type2)
    TextView type2;
    @BindView(R.id.iv_type1)
    ImageView ivType1;
    @BindView(R.id.iv_type2)
    ImageView ivType2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fertility, container, false);
        ButterKnife.bind(this, view);

        labelToolbarCenter.setText("请选择认证方式");
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);

        // The rows receive their text, tags and icons only when the query reply arrives.
        loadAuthTypes();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the first attach assigns activity3; the cast requires the host to be a BaseActivity
        // and throws ClassCastException otherwise.
        if (activity3 == null) {
            activity3 = (BaseActivity) context;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_type1:
                // The tag holds the rzfsbh code written by loadAuthTypes, so both rows share one
                // submit path and differ only in their tag.
                submitAuthType(v.getTag().toString());
                break;
            case R.id.rl_type2:
                submitAuthType(v.getTag().toString());
                break;
        }
    }

    private void submitAuthType(String type) {
        ApiClient.getInstance(activity).submitCertificationType(processId, type, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String decryptedResult) {
                // Only errorcode "0" moves on; any other code leaves the page as it is.
                if (response.getErrorcode().equals("0")) {
                    completeTask("gonext");
                }
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void completeTask(String action) {
        FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, action, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String decryptedResult) {
                Logger2.verbose(TAG, "completeTask:onSuccess:" + response);
                try {
                    // Evaluated only for its exception: if the body cannot be parsed or has no
                    // data object, the catch skips doProcess.
                    new Gson().fromJson(decryptedResult, BankBean.class).getData().getTpid();
                    doProcess(decryptedResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void doProcess(String decryptedResult) {
        try {
            // Parses the body again to get the tpid returned by the completed task, then passes it
            // to processTaskWithCallback with processId and an empty string.
            String tpid = new Gson().fromJson(decryptedResult, BankBean.class).getData().getTpid();

            FlowManager.create(activity).processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response response, String decryptedResult) {
                    Logger2.verbose(TAG, "doProcess:onSuccess:" + response);
                }

                @Override
                public void onError(Response response) {
                }

                @Override
                public void onCancel() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAuthTypes() {
        CommonApi.queryCodeTable(activity3, "DYZCYZFS", true, new SimpleDealListener() {
            @Override
            public void onError(String error) {
                ToastUtils2.forActivity(activity).showShort(error);
            }

            @Override
            public void onSuccess(String decryptedData) {
                // The reply must hold a "ds" entry whose text is a JSON array of rows; in each
                // row, rzfsmc becomes the displayed label and rzfsbh becomes the tag used on
                // submit.
                HashMap dataMap = JSON.parseObject(decryptedData, HashMap.class);
                ArrayList<HashMap> ds = (ArrayList<HashMap>) JSON.parseArray(dataMap.get("ds").toString(), HashMap.class);
                ArrayList<HashMap> typeList = (ArrayList<HashMap>) JSON.parseArray(dataMap.get("ds").toString(), HashMap.class);

                // Only the first two rows are used and any further rows are ignored; with fewer
                // than two entries, the unused row is never made visible here.
                if (typeList.size() > 0 && typeList.get(0) != null) {
                    rl1.setVisibility(View.VISIBLE);
                    type1.setText(typeList.get(0).get("rzfsmc").toString());
                    type1.setTag(typeList.get(0).get("rzfsbh").toString());
                    rl1.setTag(typeList.get(0).get("rzfsbh").toString());
                    // Only the codes yzrl and yzsjh get an icon; any other code leaves ivType1 as
                    // it was inflated.
                    if (typeList.get(0).get("rzfsbh").toString().equals("yzrl")) {
                        ivType1.setImageResource(R.mipmap.dy_zhifubao);
                        ivType1.setVisibility(View.VISIBLE);
                    } else if (typeList.get(0).get("rzfsbh").toString().equals("yzsjh")) {
                        ivType1.setVisibility(View.VISIBLE);
                        ivType1.setImageResource(R.mipmap.dy_phone);
                    }
                }
                // Same mapping as the first row, applied to ivType2; here the icon is set before
                // the row is shown.
                if (typeList.size() > 1 && typeList.get(1) != null) {
                    if (typeList.get(1).get("rzfsbh").toString().equals("yzrl")) {
                        ivType2.setVisibility(View.VISIBLE);
                        ivType2.setImageResource(R.mipmap.dy_zhifubao);
                    } else if (typeList.get(1).get("rzfsbh").toString().equals("yzsjh")) {
                        ivType2.setVisibility(View.VISIBLE);
                        ivType2.setImageResource(R.mipmap.dy_phone);
                    }
                    rl2.setVisibility(View.VISIBLE);
                    type2.setText(typeList.get(1).get("rzfsmc").toString());
                    type2.setTag(typeList.get(1).get("rzfsbh").toString());
                    rl2.setTag(typeList.get(1).get("rzfsbh").toString());
                }

            }
        });
    }

}
