/*
 * Shows a paged, searchable list of outpatient disease entries from
 * CommonApi.queryOutpatientDiseases. loadData sends the current pageIndex, the search text and
 * pageSize. On success it appends the returned rows to outpatients, the list the adapter draws
 * from, then picks the refresh mode, switches between the list and the no-data panel, and advances
 * pageIndex. Each way of starting over (editing the text, pressing search, pulling to refresh,
 * picking from the chooser) resets pageIndex to 1 and clears outpatients before calling loadData.
 * onLoadMore just asks for the next page.
 */
package cn.com.solvovex.mhsc.models_taian_medical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_taian_medical.adapter.OutpatientQueryAdapter;
import cn.com.solvovex.mhsc.models_zaozhuang.ZZSearchBaseActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.map.bean.SpinnerBean;
import cn.com.solvovex.mhsc.utils.ListPopupChooser;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

import java.util.ArrayList;
import java.util.List;

public class OutpatientQueryActivity extends ZZSearchBaseActivity implements View.OnClickListener, ElasticLayout.RefreshListener, TextView.OnEditorActionListener, TextWatcher, ItemClickListener {
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.llayout_city)
    LinearLayout llayoutCity;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivToolbarNews;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.toolbar)
    FakeToolbar toolbar;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.el_refresh)
    ElasticLayout elRefresh;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    /**
     * Number of the next page to request, starting at 1; only a successful reply with a non-null
     * list moves it forward.
     */
    private int pageIndex;
    /**
     * Set to 10 in initView; it is sent as the page size and compared with each reply's row count
     * to decide whether more pages may follow.
     */
    private int pageSize;
    /**
     * The adapter is built on this list, so it is cleared and appended in place and never
     * replaced; changes reach the screen when notifyDataSetChanged is called.
     */
    private List<Outpatient> outpatients = new ArrayList<>();
    /**
     * onSelectClick opens the chooser only when this list has entries.
     */
    private List<SpinnerBean> spinnerItems = new ArrayList<>();
    private OutpatientQueryAdapter adapter;

    @BindView(R.id.layout_select)
    LinearLayout selectLayout;
    @BindView(R.id.tv_select)
    TextView selectTv;
    @BindView(R.id.layout_tsxx)
    LinearLayout layoutTSXX;
    @BindView(R.id.tv_tsxx)
    TextView tvTSXX;
    /**
     * Code of the entry last picked in the chooser.
     */
    private String selectedCode;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including each single typed or deleted character, so each
        // keystroke restarts from page 1 and sends a new request.
        pageIndex = 1;
        outpatients.clear();
        loadData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        outpatients.clear();
        // Notifies the adapter right away so the old rows disappear while the first page reloads.
        adapter.notifyDataSetChanged();
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Keeps the rows already loaded; pageIndex already names the page after the last
        // successful load.
        loadData();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires for the keyboard's search action or a hardware Enter press; event can be null for
        // editor actions, so it is checked before use, and the key-down test keeps one Enter press
        // from loading twice.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            pageIndex = 1;
            outpatients.clear();
            loadData();
        }
        // Returning false leaves the action unconsumed, so the default handling of the key or
        // action still runs.
        return false;
    }

    private void initView() {
        pageIndex = 1;
        pageSize = 10;
        etSearch.setOnEditorActionListener(this);
        etSearch.addTextChangedListener(this);
        // The help text and the selector row start hidden on this screen.
        tvHelp.setVisibility(View.GONE);
        selectLayout.setVisibility(View.GONE);
        elRefresh.setRefreshMode(0);
        elRefresh.setRefreshListener(this);
        // Takes the title extra when given, otherwise the default title.
        labelToolbarCenter.setText(getIntent().getStringExtra("title") != null ? getIntent().getStringExtra("title") : "门诊大病病种查询");
        ivBack.setOnClickListener(this);
        // The adapter is built on outpatients, which is why that list is only changed in place.
        adapter = new OutpatientQueryAdapter(this, outpatients);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // First request, for page 1 with whatever the search box holds.
        loadData();

    }

    private void loadData() {
        // The search text is read when the request is made, so each call uses what the box holds
        // at that moment.
        final String key = etSearch.getText().toString();
        // Page number and size go out as strings; for example, pageIndex 2 and pageSize 10 become
        // "2" and "10".
        CommonApi.queryOutpatientDiseases(this, pageIndex + "", key, pageSize + "", true, new SimpleDealListener() {
            @Override
            public void onError(String errorInfo) {
                // Both callbacks stop the refresh indicator first, so it stops whichever way the
                // request ends.
                elRefresh.stopRefreshing();
                // A failure hides the list even when earlier pages are loaded, and pageIndex is
                // left alone so a retry asks for the same page.
                tvNodata.setText("服务器异常");
                txtNodata.setVisibility(View.VISIBLE);
                elRefresh.setVisibility(View.GONE);
                rvList.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String result) {
                elRefresh.stopRefreshing();
                OutpatientResponse o = JsonBean.fromJson(result, OutpatientResponse.class);
                // A reply without ds adds nothing and does not advance pageIndex; only the
                // visibility is updated below.
                if (o.getDs() != null) {
                    // a page shorter than pageSize means there is nothing more to load
                    if (o.getDs().size() < pageSize) {
                        // For example, 7 rows with pageSize 10 picks mode 1, while exactly 10 rows
                        // picks mode 3, so one more page may be asked for and come back short or
                        // empty.
                        elRefresh.setRefreshMode(1);
                    } else {
                        elRefresh.setRefreshMode(3);
                    }

                    // Rows go after those of earlier pages, so the list grows by one page per
                    // successful load.
                    outpatients.addAll(o.getDs());
                    adapter.notifyDataSetChanged();
                    // The check uses all rows loaded so far, so an empty later page leaves earlier
                    // rows on screen.
                    if (outpatients.isEmpty()) {
                        tvNodata.setText("暂无数据");
                        txtNodata.setVisibility(View.VISIBLE);
                        elRefresh.setVisibility(View.GONE);
                        rvList.setVisibility(View.GONE);
                    } else {
                        txtNodata.setVisibility(View.GONE);
                        elRefresh.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.VISIBLE);
                    }
                    // After page 1 loads, pageIndex becomes 2, which is what the next onLoadMore
                    // requests.
                    pageIndex++;
                } else {
                    // Same visibility rule as above, based on the rows already held.
                    if (outpatients.isEmpty()) {
                        tvNodata.setText("暂无数据");
                        txtNodata.setVisibility(View.VISIBLE);
                        elRefresh.setVisibility(View.GONE);
                        rvList.setVisibility(View.GONE);
                    } else {
                        txtNodata.setVisibility(View.GONE);
                        elRefresh.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_list);
        // initView needs the bound views, so it must follow ButterKnife.bind.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public void onItemCLick(Object model, int position) {
        Intent intent = new Intent(this, PdfPreviewActivity.class);
        startActivity(intent);
    }

    /**
     * Reply shape: rows under ds, plus errorcode and errortext; loadData reads only ds.
     */
    public class OutpatientResponse extends JsonBean {
        private List<Outpatient> ds;
        private String errorcode;
        private String errortext;

        public List<Outpatient> getDs() {
            return ds;
        }

        public String getErrorcode() {
            return errorcode;
        }

        public String getErrortext() {
            return errortext;
        }

        public void setDs(List<Outpatient> ds) {
            this.ds = ds;
        }

        public void setErrorcode(String errorcode) {
            this.errorcode = errorcode;
        }

        public void setErrortext(String errortext) {
            this.errortext = errortext;
        }
    }

    /**
     * One row of the reply; all fields are strings and stay null until parsing or a setter fills
     * them.
     */
    public class Outpatient extends JsonBean {
        private String jbbm;
        private String jblb;
        private String jblbmc;
        private String jbmc;
        private String jtbcbz;
        private String mzdbib;
        private String sickkind;
        private String zxbz;

        public String getJbbm() {
            return jbbm;
        }

        public String getJblb() {
            return jblb;
        }

        public String getJblbmc() {
            return jblbmc;
        }

        public String getJbmc() {
            return jbmc;
        }

        public String getJtbcbz() {
            return jtbcbz;
        }

        public String getMzdbib() {
            return mzdbib;
        }

        public String getSickkind() {
            return sickkind;
        }

        public String getZxbz() {
            return zxbz;
        }

        public void setJbbm(String jbbm) {
            this.jbbm = jbbm;
        }

        public void setJblb(String jblb) {
            this.jblb = jblb;
        }

        public void setJblbmc(String jblbmc) {
            this.jblbmc = jblbmc;
        }

        public void setJbmc(String jbmc) {
            this.jbmc = jbmc;
        }

        public void setJtbcbz(String jtbcbz) {
            this.jtbcbz = jtbcbz;
        }

        public void setMzdbib(String mzdbib) {
            this.mzdbib = mzdbib;
        }

        public void setSickkind(String sickkind) {
            this.sickkind = sickkind;
        }

        public void setZxbz(String zxbz) {
            this.zxbz = zxbz;
        }
    }

    /**
     * Wraps a ds list of SpinnerBean items, the same item type the chooser shows.
     */
    public class DataList extends JsonBean {
        List<SpinnerBean> ds;

        public List<SpinnerBean> getDs() {
            return ds;
        }

        public void setDs(List<SpinnerBean> ds) {
            this.ds = ds;
        }
    }

    public class DateOb extends JsonBean {
        String xh;
        String code;
        String content;

        public String getXh() {
            return xh;
        }

        public void setXh(String xh) {
            this.xh = xh;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    @OnClick(R.id.layout_select)
    public void onSelectClick() {
        // With nothing to choose, a toast says so except in the ziBo and weiHai flavors, and in
        // every case the method returns without showing a popup.
        if (spinnerItems.isEmpty()) {
            if (!Flavor.ziBo.match() && !Flavor.weiHai.match()) {
                ToastUtils2.showShortToastInContext(this, "没有可以选择的数据");
            }
            return;
        }
        final ListPopupChooser chooser = new ListPopupChooser<SpinnerBean>(this);
        chooser.setItems(spinnerItems);
        chooser.setAnchorView(selectLayout);
        chooser.setDropDownGravity(Gravity.BOTTOM);
        chooser.setItemListener(new ItemClickListener<SpinnerBean>() {
            @Override
            public void onItemCLick(SpinnerBean model, int position) {
                // A pick shows the item's content in the selector, remembers its code and reloads
                // from page 1 with the list cleared.
                selectTv.setText(model.getContent());
                selectedCode = model.getCode();
                pageIndex = 1;
                outpatients.clear();
                loadData();
            }
        });
        chooser.show();
    }

}
