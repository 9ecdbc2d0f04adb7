/*
 * Lists either the sub-classes of a column or its group articles in a pull-to-refresh list, and
 * opens the tapped entry. displayType, set by newInstance, picks the path: "article" loads classes
 * through requestClassList, and any other value loads groups through requestGroupArticleList. Both
 * paths fill the shared segments list that SegmentListAdapter shows. initViews must run before
 * startBusiness because it creates segments, the adapter and the paging strings.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.data.ArticleRequester;
import cn.com.solvovex.mhsc.model_jinan.adapter.SegmentListAdapter;
import cn.com.solvovex.mhsc.model_jinan.model.SegmentBean;
import cn.com.solvovex.mhsc.models.common.article.main_page_news.view.ArticleBaseFragment;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.ArticleActivity;
import cn.com.solvovex.mhsc.view.activity.ArticleDetailActivity;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class VerticalColumnFragment extends ArticleBaseFragment implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {
    @BindView(R.id.list_verticalsegment)
    PullToRefreshListView list_container;
    @BindView(R.id.layout_load_fail)
    RelativeLayout layoutLoadFail;
    private SegmentListAdapter adapter;
    /**
     * The adapter holds this same list, so changes in place appear after notifyDataSetChanged.
     */
    private ArrayList<SegmentBean> segments;
    private String classListUrl;
    /**
     * Page size sent to the group request as a string, "10" after initViews.
     */
    private String pageSize;
    /**
     * 1-based page number kept as a string; pull up raises it and pull down resets it to "1".
     */
    private String pageNumber;
    private String columnId;
    private String displayType;

    private String logTag = VerticalColumnFragment.class.getSimpleName();

    /**
     * Appends one entry per "ds_class" row without clearing, so successive pages add up; only
     * onPullDownToRefresh empties the list first. Each row's title becomes the name,
     * grouparticleid the id, and xjzslb the ztlb value.
     */
    private void loadArticleGroups(final String columnId, final String pageNumber, final String pageSize) {
        ArticleRequester.create(activity).requestGroupArticleList(columnId, pageNumber, pageSize, new ResultCallback() {
            @Override
            public void onError(Object o) {
                setLoadFailVisible(true);
            }

            @Override
            public void onException(Object o) {
                setLoadFailVisible(true);
            }

            @Override
            public void onSuccess(Object o) {
                try {
                    // Also ends any running refresh indicator, through setLoadFailVisible.
                    setLoadFailVisible(false);
                    DataObject dataObject = (DataObject) o;
                    Logger2.verbose("debug_" + logTag, dataObject.toJSON());
                    ArrayList<DataObject> articleList = dataObject.getDataStore("ds_class");
                    for (int i = 0; i < articleList.size(); i++) {
                        DataObject classObject = articleList.get(i);
                        String className = classObject.getString("title");
                        String classid = classObject.getString("grouparticleid");
                        String xjzslb = classObject.getString("xjzslb");

                        SegmentBean segment = new SegmentBean();
                        segment.setClassName(className);
                        segment.setClassId(classid);
                        segment.setZtlb(xjzslb);
                        segments.add(segment);
                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    setLoadFailVisible(true);
                    ToastUtils2.forActivity(activity).showShort("服务器回复有误！");
                }
            }
        });
    }

    /**
     * Always asks for page 1 with up to 100 rows, whatever pageNumber holds, and puts the result
     * in place of segments, so a pull up reloads the classes rather than repeating them.
     */
    private void loadArticleClasses() {
        ArticleRequester.create(activity).requestClassList(columnId, 1, 100, new ResultCallback() {
            @Override
            public void onError(Object o) {
                setLoadFailVisible(true);
            }

            @Override
            public void onException(Object o) {
                setLoadFailVisible(true);
            }

            @Override
            public void onSuccess(Object o) {
                try {
                    setLoadFailVisible(false);
                    DataObject dataObject = (DataObject) o;
                    DataStore ds_class = dataObject.getDataStore("ds_class");
                    // A missing or empty store shows the failure layout and leaves segments
                    // unchanged.
                    if (ds_class != null && ds_class.size() > 0) {
                        ds_class.sort("xh");
                        segments.clear();
                        for (int i = 0; i < ds_class.size(); i++) {
                            DataObject rsDbStoreOne = ds_class.get(i);
                            String classid = rsDbStoreOne.getString("classid");

                            String classname = rsDbStoreOne.getString("classname");
                            // xh is read as an int and stored as its decimal text, with the same
                            // icon for every entry.
                            SegmentBean segment = new SegmentBean(classid, classname, "" + rsDbStoreOne.getInt("xh"), R.mipmap.icon_1001);
                            segments.add(segment);
                            Logger2.verbose("Debug_vertical", "size::" + segments.size());
                        }
                        if (adapter != null)
                            adapter.notifyDataSetChanged();
                    } else {
                        setLoadFailVisible(true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setLoadFailVisible(true);
                }
            }
        });
    }

    /**
     * Both values are kept in fields only; displayType "article" selects the class list, and
     * anything else selects groups.
     */
    public static VerticalColumnFragment newInstance(String classId, String displayType) {
        VerticalColumnFragment fragment = new VerticalColumnFragment();
        fragment.columnId = classId;
        fragment.displayType = displayType;
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_verticalsegment;
    }

    @Override
    protected void initViews() {
        list_container.setOnItemClickListener(this);
        list_container.setOnRefreshListener(this);

        segments = new ArrayList<>();
        adapter = new SegmentListAdapter(segments, activity);
        list_container.setAdapter(adapter);
        // With PULL_FROM_END only the pull-up gesture is enabled, so the user reaches
        // onPullUpToRefresh.
        list_container.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        classListUrl = "common/articale/getClassList";
        pageNumber = "1";
        pageSize = "10";
    }

    /**
     * Chooses the load path from displayType; the refresh handlers call it again after changing
     * the paging state.
     */
    @Override
    protected void startBusiness() {
        if ("article".equals(displayType)) {
            loadArticleClasses();
        } else {
            loadArticleGroups(columnId, pageNumber, pageSize);
        }
    }

    /**
     * Calls onRefreshComplete first, so the refresh indicator stops on success and on failure.
     */
    public void setLoadFailVisible(boolean loadFailVisible) {

        list_container.onRefreshComplete();
        if (loadFailVisible) {
            list_container.setVisibility(View.GONE);
            layoutLoadFail.setVisibility(View.VISIBLE);

        } else {

            list_container.setVisibility(View.VISIBLE);
            layoutLoadFail.setVisibility(View.GONE);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Position 0 is the list's header row, so entry i sits at position i + 1; tapping the third
     * entry gives position 3 and segments.get(2). Classes open ArticleActivity with type
     * "article", and groups open ArticleDetailActivity with type "group".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0)
            if ("article".equals(displayType)) {
                SegmentBean segment = segments.get(position - 1);
                String classId = segment.getClassId();
                String className = segment.getClassName();
                Intent intent = new Intent(activity, ArticleActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("title", className);
                intent.putExtra("type", "article");
                startActivity(intent);
            } else {
                SegmentBean segment = segments.get(position - 1);
                String className = segment.getClassName();
                String classId = segment.getClassId();
                Intent openTask = new Intent(activity, ArticleDetailActivity.class);
                openTask.putExtra("title", className);
                openTask.putExtra("type", "group");
                openTask.putExtra("classId", classId);
                startActivity(openTask);
            }
    }

    /**
     * Resets to page 1 and empties the list, so the load that follows starts from nothing.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNumber = "1";
        if (segments != null) {
            segments.clear();
        }
        startBusiness();
    }

    /**
     * Advances the page, for example "1" to "2", and loads again.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        try {
            int number = Integer.parseInt(pageNumber);
            pageNumber = "" + (number + 1);
            startBusiness();
        } catch (Exception e) {
            e.printStackTrace();
            startBusiness();
        }
    }
}
