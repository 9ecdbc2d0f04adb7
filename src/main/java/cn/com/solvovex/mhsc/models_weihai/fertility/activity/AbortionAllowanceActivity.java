/*
 * Lists the user's allowance applications and starts new ones. On create and on every resume it
 * queries the list with the id card value from UserLoginStore and queryType. It parses the reply
 * into AbortionAllowanceResponse and hands the baxxds list to the adapter. Tapping the add label
 * asks the server to start an application and passes the returned piid, pdid and spbh to
 * AbortionAllowanceAddActivity, which carries all three into its submission map.
 */
package cn.com.solvovex.mhsc.models_weihai.fertility.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_weihai.fertility.adapter.AbortionAllowanceAdapter;
import cn.com.solvovex.mhsc.models_weihai.fertility.entity.AbortionAllowance;
import cn.com.solvovex.mhsc.models_weihai.fertility.entity.AbortionAllowanceResponse;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.List;

public class AbortionAllowanceActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tv_add;


    /**
     * Kept so the anonymous listener in addRecord can pass this activity to CommonApi.
     */
    BaseActivity currentActivity;

    String userId;
    private AbortionAllowanceAdapter adapter;

    /**
     * Sent with every list query; it is set to "2" and not changed anywhere in this class.
     */
    String queryType = "2";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_list);
        ButterKnife.bind(this);
        // Read only once, on create, so a later change in UserLoginStore does not reach userId
        // until the activity is created again.
        userId = UserLoginStore.getInstance().getIdcard();
        currentActivity = this;
        initView();
        loadList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, so applications made through
        // the add flow appear on return.
        loadList();
    }

    private void initView() {
        tvTitle.setText("生育待遇申请");
        tv_add.setText("添加申请");
        adapter = new AbortionAllowanceAdapter(R.layout.item_abortion_allowance_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter shows this view in place of rows whenever the list it holds is empty.
        adapter.setEmptyView(View.inflate(this, R.layout.empty_apply_layout, null));
    }

    private void loadList() {
        CommonApi.queryAbortionAllowanceList(this, false, userId,queryType, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String data) {
                AbortionAllowanceResponse response = JsonBean.fromJson(data, AbortionAllowanceResponse.class);
                // If the reply cannot be parsed, the shown list is left as it was; otherwise
                // baxxds replaces the adapter's data.
                if (response != null) {
                    List<AbortionAllowance> applies = response.getBaxxds();
                    adapter.setNewData(applies);
                }
            }
        });
    }


    @OnClick(R.id.tv_add)
    public void addRecord(){
        CommonApi.startAbortionAllowanceApply(currentActivity,true,"",new SimpleDealListener(){

            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String data) {
                // The reply is read as a flat map of strings, so any missing key becomes a null
                // extra on the intent.
                HashMap<String,String> map = JsonBean.newGsonExcludeTransient().fromJson(data,HashMap.class);

                Intent intent = new Intent(AbortionAllowanceActivity.this,AbortionAllowanceAddActivity.class);
                intent.putExtra("piid",map.get("piid"));
                intent.putExtra("pdid",map.get("pdid"));
                intent.putExtra("spbh",map.get("spbh"));
                startActivity(intent);
            }
        });
    }

}
