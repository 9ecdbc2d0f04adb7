/*
 * Loads the person's rights record once in onCreate and flattens it into one list for
 * AffairAdapter. The list holds a header row, then for each non-empty group a title row and its
 * rows, each tagged with a type. The pay and account groups come from JSON-array strings inside
 * the reply. An error shows the reply's error text in the empty-state view, and cancelling closes
 * the screen.
 */
package cn.com.solvovex.mhsc.models_binzhou.person_interest.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.common.http.NetworkClient;
import cn.com.solvovex.mhsc.models_binzhou.person_interest.adapter.AffairAdapter;
import cn.com.solvovex.mhsc.models_binzhou.person_interest.bean.AffairBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 滨州个人权益记录：参保人信息、各险种的缴费情况和个人账户情况（最近一个缴费年度）
 */
public class PersonInterestActivity extends BaseActivity {
    private final ArrayList<AffairBean> items = new ArrayList<>();
    private AffairAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_interest);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(title != null ? title : "个人权益");
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AffairAdapter(items, this);
        rv.setAdapter(adapter);
        new NetworkClient(this).request(BaseApplication.apiRoot + "secure/businessQuery/queryPersonInterest", null, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String text) {
                try {
                    // Parse failures are only printed, leaving the list empty with no message
                    // shown.
                    showRecord(new JSONObject(text));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response) {
                TextView noData = (TextView) findViewById(R.id.tv_nodata);
                noData.setText(response.getErrorText());
                noData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    /**
     * 表头（姓名、社会保障号码、记录时间），再分“缴费情况”“个人账户情况”两组
     */
    private void showRecord(JSONObject record) {
        // Cleared first so a second call rebuilds the list rather than appending to it.
        items.clear();
        AffairBean header = new AffairBean();
        header.setType(AffairBean.HEADER);
        header.setXm(record.optString("xm"));
        header.setShbzh(record.optString("shbzh"));
        header.setSjfw(record.optString("sjfw"));
        items.add(header);
        // A missing field defaults to an empty array, so that group is skipped.
        addGroup("缴费情况", R.mipmap.icon_person_interest_pay, AffairBean.PAY, record.optString("jfxx", "[]"));
        addGroup("个人账户情况", R.mipmap.icon_person_interest_account, AffairBean.ACCOUNT, record.optString("zhxx", "[]"));
        adapter.notifyDataSetChanged();
    }

    private void addGroup(String label, int iconId, int type, String rows) {
        // Each group is read from JSON text into AffairBean rows, which are then retagged with the
        // group's type.
        List<AffairBean> group = new Gson().fromJson(rows, new TypeToken<List<AffairBean>>() { }.getType());
        // An empty group gets no title row, so no heading appears without rows under it.
        if (group == null || group.isEmpty()) {
            return;
        }
        AffairBean title = new AffairBean();
        title.setType(AffairBean.TITLE);
        title.setTitle(label);
        title.setIconId(iconId);
        items.add(title);
        for (AffairBean row : group) {
            row.setType(type);
            items.add(row);
        }
    }
}
