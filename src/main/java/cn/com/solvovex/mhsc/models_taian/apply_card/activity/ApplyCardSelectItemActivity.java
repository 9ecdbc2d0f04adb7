/*
 * Shows a single-choice list for the card application form and returns the tapped entry to the
 * calling activity. The start helper launches it for a result with a label and a type number.
 * onCreate binds the views, builds the list adapter over the shared items list, and then picks one
 * of three server queries from the type. Each query's success callback appends the parsed entries
 * to items and refreshes the adapter. An error or an empty reply shows a dialog whose confirm
 * button closes the screen, while tapping an entry puts its code and content into the result
 * intent and finishes.
 */
package cn.com.solvovex.mhsc.models_taian.apply_card.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_taian.apply_card.adapter.BaseRvAdapter;
import cn.com.solvovex.mhsc.models_taian.apply_card.adapter.EnumRvAdapter;
import cn.com.solvovex.mhsc.models_taian.apply_card.bean.EnumBean;
import cn.com.solvovex.mhsc.models_taian.apply_card.bean.EnumListBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ApplyCardSelectItemActivity extends BaseActivity {

    /**
     * Label passed as the "target" extra; it is used in the toolbar heading and in the
     * empty-result dialog text.
     */
    private String title;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Chooses the data source in initData: 1001, which is also the default when the extra is
     * missing, uses the general lists, and 1002 to 1004 use the per-code query.
     */
    private int type;
    // Selection type -> dictionary code requested from the server
    private HashMap<Integer, String> codeToName = new HashMap<Integer, String>() {
        {
            put(1002, "XB");
            put(1003, "MZ");
            put(1004, "GJ");
        }
    };

    /**
     * The adapter is created over this list. The loaders append into it and then call
     * notifyDataSetChanged rather than handing the adapter a new list.
     */
    private List<EnumBean> items = new ArrayList<>();
    private BaseRvAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_applaycard_select);
        // Binding must come before initViews, which writes to tvTitle and rvList through the bound
        // fields.
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("target");
        type = getIntent().getIntExtra("type", 1001);
        // initViews creates the adapter before initData starts a query, so a success callback
        // finds adapter already set.
        initViews();
        initData();
    }

    private void initData() {
        // Any type other than 1001 to 1004 starts no query, which leaves the list empty and shows
        // no dialog.
        switch (type) {
            case 1001:
                if (Flavor.weiFang.match()) {
                    loadWeiFangEnumList();
                } else {
                    loadEnumList();
                }
                break;
            case 1002:
            case 1003:
            case 1004:
                loadEnumListByType();
                break;
        }
    }

    private void initViews() {
        String titleTip = "选择" + title;
        tvTitle.setText(titleTip);
        initRecyclerView();
    }

    /**
     * Callers read the pick in onActivityResult under requestCode. target becomes the heading
     * label and type selects which list is loaded.
     */
    public static void start(Activity activity, String target, int type, int requestCode) {
        Intent intent = new Intent(activity, ApplyCardSelectItemActivity.class);
        intent.putExtra("target", target);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initRecyclerView() {
        adapter = new EnumRvAdapter(items);
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener<EnumBean>() {
            @Override
            public void onItemClick(View view, EnumBean data) {
                Intent intent = new Intent();
                // The result carries both the entry's code and its displayed content, and
                // finishing then returns RESULT_OK to the launcher.
                intent.putExtra("code", data.getCode());
                intent.putExtra("content", data.getContent());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    private void loadEnumList() {
        CommonApi.queryEnumList(this, true, new SimpleDealListener() {
            @Override
            public void onError(String error) {
                // Confirming the error dialog closes the screen without setting a result here, so
                // this path hands the caller no selection.
                dialogAlert(error, new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

            @Override
            public void onSuccess(String json) {
                List<EnumBean> list = JsonBean.fromJson(json, EnumListBean.class).getDs();
                // A missing or empty ds list is handled like a failure: the dialog names the title
                // and closes the screen on confirm.
                if (list == null || list.size() <= 0) {
                    dialogAlert("获取" + title + "信息为空", new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });

                } else {
                    // Entries keep the order in which the server sent them.
                    items.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadEnumListByType() {
        // The type is turned into the request code through codeToName; for example, type 1003
        // sends "MZ".
        CommonApi.queryEnumListByCode(this, codeToName.get(type), true, new SimpleDealListener() {
            @Override
            public void onError(String error) {
                dialogAlert(error, new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

            @Override
            public void onSuccess(String json) {
                List<EnumBean> list = JsonBean.fromJson(json, EnumListBean.class).getDs();
                if (list == null || list.size() <= 0) {
                    dialogAlert("获取" + title + "信息为空", new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });

                } else {
                    items.addAll(list);
                    // Only this loader sorts, and it sorts the whole items list after appending,
                    // using EnumBean's natural ordering.
                    Collections.sort(items);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void loadWeiFangEnumList() {
        // Used instead of loadEnumList for type 1001 when the weiFang flavor matches; errors,
        // empty replies and results are handled the same way.
        CommonApi.queryWeiFangEnumList(this, true, new SimpleDealListener() {
            @Override
            public void onError(String error) {
                dialogAlert(error, new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

            @Override
            public void onSuccess(String json) {
                List<EnumBean> list = JsonBean.fromJson(json, EnumListBean.class).getDs();
                if (list == null || list.size() <= 0) {
                    dialogAlert("获取" + title + "信息为空", new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });

                } else {
                    items.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
