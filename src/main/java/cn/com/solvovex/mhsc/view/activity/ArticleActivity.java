/*
 * Shows an article section. onCreate reads classId, title and segmentId from the intent, stores
 * the title in a static field, and calls loadColumns on a fixed endpoint. The response's hasClass
 * and zslb values choose which fragment fills the container. Any failure or cancel hides the
 * container and shows the load-fail layout through showLoadState.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.ArticleRequester;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.model_jinan.fragment.ArticleListFragment;
import cn.com.solvovex.mhsc.model_jinan.fragment.ScrollHorizontalColumnFragment;
import cn.com.solvovex.mhsc.model_jinan.fragment.VerticalColumnFragment;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.solvovex.framework.util.DataObject;

public class ArticleActivity extends BaseActivity {
    /**
     * Static and shared with ArticleDetailActivity as its fallback title; each onCreate here
     * overwrites it, so it holds the title of the most recently opened section.
     */
    public static String articleTitle;
    @BindView(R.id.iv_back)
    ImageView mIv_back;
    @BindView(R.id.label_toolbar_center)
    TextView mTv_title;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    private FragmentManager fragmentManager;
    private String classId;
    private String articleListUrl;
    private String queryType;
    private String queryValue;
    private String segmentId;
    @BindView(R.id.layout_load_fail)
    RelativeLayout layoutLoadFail;
    private ArticleRequester presenter;


    /**
     * The full address is apiRoot followed by the relative path, e.g. apiRoot +
     * "common/articale/getLmInfoList".
     */
    public void loadColumns(String articleListUrl, String classId, String queryType, String queryValue) {
        String url = BaseApplication.apiRoot + articleListUrl;

        presenter.requestPagedList(url, classId, queryType, queryValue, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {

                Logger2.verbose("debug_" + TAG, data);
                try {
                    // The container is made visible before parsing; if parsing throws, the catch
                    // block switches back to the fail layout.
                    showLoadState(false);

                    DataObject object = DataObject.parseJSON(data);
                    String hasClass = object.getString("hasClass");
                    //“list” 列表，“tab” 页签
                    String zslb = object.getString("zslb");

                    FragmentTransaction transaction = fragmentManager.beginTransaction();


                    // hasClass "1" with zslb "list" gives a vertical column list in "article"
                    // mode, and with "tab" gives horizontal scrolling columns in "segment" mode.
                    // "hasGroupArticle" gives a vertical list in "group" mode. "-1" gives an
                    // article list filtered by segmentId. Any other hasClass adds nothing.
                    if ("1".equals(hasClass)) {

                        if ("list".equals(zslb)) {
                            transaction.replace(R.id.fragment_container, VerticalColumnFragment.newInstance(classId, "article"));
                        } else if ("tab".equals(zslb)) {
                            transaction.replace(R.id.fragment_container, ScrollHorizontalColumnFragment.newInstance(classId, "segment"));
                        } else {
                            // With an unknown zslb no fragment is placed, so the container stays
                            // visible but empty next to this toast.
                            ToastUtils2.forActivity(ArticleActivity.this).showShort("服务器回复数据有误！");
                        }


                    } else if ("hasGroupArticle".equals(hasClass)) {

                        transaction.replace(R.id.fragment_container, VerticalColumnFragment.newInstance(classId, "group"));
                    } else if ("-1".equals(hasClass)) {
                        transaction.replace(R.id.fragment_container, ArticleListFragment.newInstanceWithFilter(classId, segmentId));
                    }


                    // Allowing state loss lets the commit go through even if the reply arrives
                    // after the activity saved its state; such a change is not restored later.
                    transaction.commitAllowingStateLoss();
                } catch (Exception e) {
                    // Any exception, such as a malformed body, shows the fail layout rather than
                    // an empty container.
                    showLoadState(true);


                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Response response) {
                showLoadState(true);

            }

            @Override
            public void onCancel() {
                showLoadState(true);

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = ArticleRequester.create(this);
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        String title = intent.getStringExtra("title");
        segmentId = intent.getStringExtra("segmentId");

        //标题存入静态字段，详情页标题会用到
        articleTitle = title;
        mTv_title.setText(title);
        Logger2.verbose(TAG, "classId::" + classId);

        articleListUrl = "common/articale/getLmInfoList";
        fragmentManager = getSupportFragmentManager();


        loadColumns(articleListUrl, classId, queryType, queryValue);

    }

    /**
     * true means failure: the container is hidden and the fail layout shown; false does the
     * reverse, so exactly one of the two is visible.
     */
    public void showLoadState(boolean state) {

        if (state) {
            fragmentContainer.setVisibility(View.GONE);
            layoutLoadFail.setVisibility(View.VISIBLE);
        } else {
            fragmentContainer.setVisibility(View.VISIBLE);
            layoutLoadFail.setVisibility(View.GONE);
        }
    }
}
