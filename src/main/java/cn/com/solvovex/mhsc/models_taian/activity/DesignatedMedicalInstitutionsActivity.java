/*
 * Searches designated medical institutions by keyword, chosen agency code and chosen type, and
 * shows the results in a paged pull-to-refresh list. onCreate builds the type grid and the list,
 * then loads the types from MedicineQuery.getCode and defaults the type to the first entry. The
 * agency code arrives from PopTypeSelectActivity through onActivityResult. searchInstitutions
 * shares institutions, pageIndex and refreshDirection with the refresh callbacks. Each response
 * appends rows and then posts a code to handler, which refreshes the adapter and ends the refresh
 * indicator.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.adapters.MedicalInstitutionAdapter;
import cn.com.solvovex.mhsc.adapters.SearchLabelAdapter;
import cn.com.solvovex.mhsc.medicine.MedicineQuery;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_taian.bean.DesignatedMedicalInstitutionsBean;
import cn.com.solvovex.mhsc.models_taian.bean.TypeInfo;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DesignatedMedicalInstitutionsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Tag prefix for the verbose and debug log calls in this class.
     */
    public static String TAG = "Debug_" + DesignatedMedicalInstitutionsActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.llayout_ssjbjg)
    LinearLayout llayout_ssjbjg;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.txt_jmjg)
    TextView txt_jmjg;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.list_view)
    PullToRefreshListView pullToRefreshListView;
    @BindView(R.id.gridv_contioner)
    GridView gridv_contioner;

    /**
     * Set only from onActivityResult. searchInstitutions refuses to run while it is empty or null.
     */
    private String selectedCode;
    private String selectedContent;
    /**
     * Set from the first loaded type or from a grid tap, and sent as the type filter.
     */
    private String selectedValue;

    ListView listView;
    SearchLabelAdapter typeAdapter;
    List<TypeInfo> typeList = new LinkedList<TypeInfo>();
    /**
     * The same list object is handed to institutionAdapter, so adding to it and calling
     * notifyDataSetChanged updates the screen.
     */
    List<DesignatedMedicalInstitutionsBean> institutions;
    MedicalInstitutionAdapter institutionAdapter;
    /**
     * The value 1 means "append the next page". Any other value makes searchInstitutions clear the
     * rows and restart at page 1.
     */
    int refreshDirection = -1;       //刷新方向 -1 下  1 上
    /**
     * The next page to request. It rises after every successful response, even an empty one.
     * Example: after page 1 loads it is 2, so the next pull-up asks for page 2.
     */
    private int pageIndex = 1;

    /**
     * 加载机构类型信息
     */
    private void loadTypeList() {
        // The parsed types replace typeList only when the jglxds array is present and non-empty.
        // Otherwise the previous entries stay.
        MedicineQuery.getInstance(this).getCode(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String result) {
                Logger2.verbose(TAG, "res:" + result);
                try {
                    DataObject obj = DataObject.parseJSON(result);
                    ArrayList<DataObject> jglxds = obj.getDataStore("jglxds");
                    if (jglxds != null && jglxds.size() > 0) {
                        typeList.clear();
                        for (int i = 0; i < jglxds.size(); i++) {
                            DataObject dataObject = jglxds.get(i);
                            String content = dataObject.getString("content");
                            String value = dataObject.getString("value");
                            TypeInfo typeInfo = new TypeInfo();
                            typeInfo.setValue(value);
                            typeInfo.setContent(content);
                            typeList.add(typeInfo);
                        }
                    }
                    //设置默认值
                    selectedValue = typeList.get(0).getValue();
                    // typeAdapter wraps typeList itself, so notifying is enough to show the new
                    // entries.
                    typeAdapter.notifyDataSetChanged();
                    Logger2.verbose(TAG, "typeList:" + typeList);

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

    // 消息码: -1 请求失败, 0 请求取消, 1 加载成功, -2 解析失败
    public Handler handler = new Handler() {

        // All four codes take the same path, so failure, cancellation and parse errors still end
        // the refresh indicator. The null checks cover messages that arrive before initListView or
        // after the views are unbound.
        @Override
        public void handleMessage(Message msg) {
            Logger2.verbose(TAG, "Message:" + msg.what);
            switch (msg.what) {
                case -2:
                case -1:
                case 0:
                case 1:
                    if (institutionAdapter != null && pullToRefreshListView != null) {
                        institutionAdapter.notifyDataSetChanged();
                        pullToRefreshListView.onRefreshComplete();
                    }
                    break;
            }
        }
    };

    /**
     * Resetting the direction to -1 and the page to 1 makes searchInstitutions clear the list and
     * reload from the top. The label shows the current date and time in abbreviated form.
     */
    private void pullDownRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(DesignatedMedicalInstitutionsActivity.this, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        DebugLog.logDebug(TAG, "label:" + label);

        refreshDirection = -1;
        pageIndex = 1;
        DebugLog.logDebug(TAG, "onPullDownToRefresh:" + refreshDirection);
        searchInstitutions();
    }

    /**
     * Direction 1 tells searchInstitutions to keep the existing rows and request pageIndex, which
     * the last successful response already advanced.
     */
    private void pullUpLoadMore(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(DesignatedMedicalInstitutionsActivity.this, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        // Update the LastUpdatedLabel
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        refreshDirection = 1;
        DebugLog.logDebug(TAG, "onPullUpToRefresh:" + refreshDirection);
        searchInstitutions();

    }

    private void initListView() {
        // Only pulling from the end of the list is enabled, which drives loading the next page.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView = pullToRefreshListView.getRefreshableView();
        institutions = new LinkedList<>();
        // The adapter reads institutions directly, so searchInstitutions must mutate this same
        // list instead of reassigning it.
        institutionAdapter = new MedicalInstitutionAdapter(this, institutions);
        pullToRefreshListView.setAdapter(institutionAdapter);
        listView.setOnItemClickListener(this);

        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullDownRefresh(refreshView);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pullUpLoadMore(refreshView);
            }
        });
    }

    /**
     * Routes every outcome through handler, so the adapter refresh and onRefreshComplete happen in
     * handleMessage.
     */
    private void postMessage(int what) {
        Message msg = Message.obtain();
        msg.what = what;
        handler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the reply to the request started in onClick with code 1110, carrying result code
        // 1111, is used. The code is stored even when null, but the label changes only for
        // non-null content.
        if (requestCode == 1110 && resultCode == 1111) {
            selectedCode = data.getStringExtra("code");
            selectedContent = data.getStringExtra("content");
            if (selectedContent != null) {
                txt_jmjg.setText(selectedContent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_search:
                //查询数据
                refreshDirection = -1;
                searchInstitutions();
                break;
            case R.id.llayout_ssjbjg:
                // The agency code returns through onActivityResult, not through this call.
                Intent intent = new Intent(this, PopTypeSelectActivity.class);
                startActivityForResult(intent, 1110);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designated_medical_institutions);
        ButterKnife.bind(this);

        labelToolbarCenter.setText("定点医疗机构");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        btnSearch.setOnClickListener(this);

        llayout_ssjbjg.setOnClickListener(this);

        // Wraps typeList while it is still empty. loadTypeList fills it later.
        typeAdapter = new SearchLabelAdapter(this, typeList);

        gridv_contioner.setAdapter(typeAdapter);

        gridv_contioner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Child views are only the visible cells, so child i holds position i plus the
                // first visible position. Example: with position 4 first visible, child 0 is
                // position 4. Every other visible label gets the plain background and the tapped
                // one gets the theme background.
                selectedValue = typeList.get(position).getValue();
                parent.requestFocus();
                typeAdapter.disableHighlight();
                TextView labelTV = (TextView) view.findViewById(R.id.txt_label);
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (i + parent.getFirstVisiblePosition() != position) {
                        TextView tv = (TextView) parent.getChildAt(i).findViewById(R.id.txt_label);
                        tv.setBackgroundResource(R.mipmap.circle_btn);
                    }
                }
                Drawable drawable = DrawableUtils.createBackgroundDrawable(parent.getContext(), R.mipmap.btn_circle_theme);
                labelTV.setBackground(drawable);
            }
        });

        // The list and its adapter must exist before any search. typeAdapter, used by
        // loadTypeList's callback, is already created above.
        initListView();
        loadTypeList();
    }

    /**
     * Needs both an agency code and a type value. Unless loading the next page, each call empties
     * the list and starts over from page 1, with 20 rows per page.
     */
    public void searchInstitutions() {
        //查询的关键字
        String key = etSearch.getText().toString();
        Logger2.verbose(TAG, "code:" + selectedCode + "value:" + selectedValue + "|et:" + key);
        if (StringUtils2.isEmptyOrNull(selectedCode)) {
            ToastUtils2.forActivity(this).showShort("请选择经办机构");
            return;
        }
        if (StringUtils2.isEmptyOrNull(selectedValue)) {
            ToastUtils2.forActivity(this).showShort("请选择类型");
            return;
        }
        // Any direction other than 1 empties the rows and resets to page 1 before the request is
        // sent.
        if (refreshDirection != 1) {
            institutions.clear();
            institutionAdapter.notifyDataSetChanged();
            pageIndex = 1;
        }
        // Pages are requested 20 rows at a time, with the page number sent as a string.
        MedicineQuery.getInstance(DesignatedMedicalInstitutionsActivity.this).queryMedicineOrgs(key, selectedCode, selectedValue, pageIndex + "", "20", new ResponseHandler.ResponseCallback() {

            @Override
            public void onSuccess(Response response, String result) {
                // The page advances before parsing, so a response that fails to parse still moves
                // on to the next page.
                pageIndex++;
                try {
                    DataObject dataObject = DataObject.parseJSON(result);
                    ArrayList<DataObject> dataObjs = dataObject.getDataStore("ds");
                    if (dataObjs != null) {
                        // The "all loaded" toast appears only when an empty page follows existing
                        // rows. An empty first page shows no toast.
                        if (dataObjs.size() == 0 && (institutions != null && institutions.size() > 0)) {
                            ToastUtils2.forActivity(DesignatedMedicalInstitutionsActivity.this).showShort("已加载全部数据");
                        }
                        for (int i = 0; i < dataObjs.size(); i++) {
                            DataObject dataObject1 = dataObjs.get(i);
                            String yljgmc = dataObject1.getString("yljgmc");
                            String yljglx = dataObject1.getString("yljglx");
                            String yljgdz = dataObject1.getString("yljgdz");
                            DesignatedMedicalInstitutionsBean institution = new DesignatedMedicalInstitutionsBean();
                            institution.setYljgdz(yljgdz);
                            institution.setYljglx(yljglx);
                            institution.setYljgmc(yljgmc);
                            institutions.add(institution);
                        }
                    }
                    // Signals success after all rows are appended, so the adapter refresh sees the
                    // complete page.
                    postMessage(1);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse failures are reported as -2, which also ends the refresh.
                    postMessage(-2);
                }
            }

            @Override
            public void onError(Response response) {
                // Errors add no rows and leave pageIndex unchanged, so the next pull-up asks for
                // the same page again.
                postMessage(-1);
            }

            @Override
            public void onCancel() {
                // A cancel likewise only ends the refresh indicator through handler.
                postMessage(0);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
