/*
 * Shows a horizontally scrolling row of class tabs above a content area, and loads the selected
 * class's content into that area. initData requests the class list for columnId. On success the
 * rows are sorted by "xh" and copied into segments, and setupTabs builds one RadioButton per
 * segment and clicks the first. The RadioGroup's check listener maps the checked button's position
 * back to segments and, unless type is "group", calls loadSegmentContent to choose the child
 * fragment for the container. Arrow clicks and scroll events use tabItemWidth and screenWidth,
 * which stay at their defaults until setupTabs sets them.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.data.ArticleRequester;
import cn.com.solvovex.mhsc.scroll.ScrollListener;
import cn.com.solvovex.mhsc.model_jinan.customview.ObserveScrollview;
import cn.com.solvovex.mhsc.model_jinan.model.SegmentBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.zhy.autolayout.utils.AutoUtils;

public class ScrollHorizontalColumnFragment extends BaseFragment implements View.OnClickListener, ScrollListener
        , RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_srollhorizontalsegment)
    RadioGroup mRb_tab;
    @BindView(R.id.hsv_srollhorizontalsegment)
    ObserveScrollview hsvSrollhorizontalsegment;
    @BindView(R.id.ib_scrollhorizontalsegmemt_right)
    ImageButton ibScrollhorizontalsegmemtRight;
    @BindView(R.id.ib_scrollhorizontalsegmemt_left)
    ImageButton ibScrollhorizontalsegmemtLeft;
    @BindView(R.id.rlayout_tabs)
    LinearLayout tabsLayout;
    @BindView(R.id.fl_srollhorizontalsegment_container)
    FrameLayout flSrollhorizontalsegmentContainer;
    @BindView(R.id.layout_load_fail)
    RelativeLayout layoutLoadFail;
    @BindView(R.id.ll_srollhorizontalsegment_parent)
    LinearLayout llSrollhorizontalsegmentParent;

    /**
     * Class id sent to requestClassList; it is set only by newInstance.
     */
    private String columnId;
    /**
     * "group" hides the tab row when there is a single segment and stops tab changes from loading
     * content; any other value always shows the tabs and loads content.
     */
    private String type;
    /**
     * Upper limit on how many tabs share the visible width; setupTabs lowers it to tabCount when
     * there are fewer segments.
     */
    private int visibleTabCount = 4;
    /**
     * setupTabs replaces this with segments.length, so the default 6 only applies to
     * updateArrowVisibility before any load.
     */
    private int tabCount = 6;
    /**
     * Pixel width given to each tab, and also the step each arrow click scrolls by; it is 0 until
     * setupTabs runs.
     */
    private int tabItemWidth;
    /**
     * Display width minus both arrow buttons; it is used as the visible window in onScrollChanged
     * and as the threshold for choosing text size.
     */
    private float screenWidth;
    /**
     * Entry i belongs to the i-th RadioButton in mRb_tab, which is how onCheckedChanged finds the
     * class id.
     */
    private SegmentBean[] segments;
    private String logTag = ScrollHorizontalColumnFragment.class.getSimpleName();


    /**
     * Requests page 1 with up to 20 classes; an error or exception replaces the tabs and content
     * with the failure layout.
     */
    private void loadClassList() {
        ArticleRequester.create(attachedActivity).requestClassList(columnId, 1, 20, new ResultCallback() {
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
                    // Shows tabs and container first, so the group branch below can still hide the
                    // tab row again.
                    setLoadFailVisible(false);
                    DataObject dataObject = (DataObject) o;
                    DataStore ds_class = dataObject.getDataStore("ds_class");
                    // Sorting before the array is filled fixes the tab order, and tab index i then
                    // maps to segments[i].
                    ds_class.sort("xh");
                    segments = new SegmentBean[ds_class.rowCount()];
                    for (int i = 0; i < ds_class.rowCount(); i++) {
                        DataObject dataObject1 = ds_class.getRow(i);
                        SegmentBean segment = new SegmentBean();
                        segment.setClassId(dataObject1.getString("classid"));
                        segment.setClassName(dataObject1.getString("classname"));
                        segments[i] = segment;
                    }
                    // For "group" with one segment, setupTabs is skipped, so no tab is built or
                    // clicked.
                    if ("group".equals(type)) {
                        if (segments.length == 1) {
                            tabsLayout.setVisibility(View.GONE);
                        } else {
                            tabsLayout.setVisibility(View.VISIBLE);
                            setupTabs();
                        }
                    } else {
                        tabsLayout.setVisibility(View.VISIBLE);
                        setupTabs();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setLoadFailVisible(true);
                    ToastUtils2.forActivity(attachedActivity).showShort("服务器回复数据有误！");
                }
            }
        });
    }

    /**
     * Only hides both arrows when all tabs fit; it never shows them, which is left to setupTabs
     * and onScrollChanged.
     */
    private void updateArrowVisibility() {
        if (tabCount <= visibleTabCount) {
            ibScrollhorizontalsegmemtLeft.setVisibility(View.GONE);
            ibScrollhorizontalsegmemtRight.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one tab as a RadioButton with no check mark and adds it at the end of mRb_tab, so
     * tabs keep the order of the calls.
     */
    private void addTabItem(String className, float itemWidth) {
        RadioButton rb = new RadioButton(attachedActivity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        lp.weight = 1.0f;
        // The fixed width replaces WRAP_CONTENT from the constructor, and weight 1 lets the row
        // share any leftover space.
        lp.width = (int) itemWidth;
        Logger2.verbose(logTag, "itemwidth::" + lp.width);
        rb.setLayoutParams(lp);
        rb.setGravity(Gravity.CENTER);
        rb.setButtonDrawable(android.R.color.transparent);
        rb.setTextColor(getResources().getColorStateList(R.drawable.text_horizontalsegment));
        // Picks the text size from screenWidth: for example 700 gives 14sp, 960 gives 16sp and
        // 1200 gives 17sp.
        if (screenWidth <= 730) {
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (screenWidth > 730 && screenWidth <= 1090) {
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
        rb.setSingleLine();//设置单行
        rb.setMaxLines(1);//设置最大行数
        rb.setEllipsize(TextUtils.TruncateAt.END);//设置超出部分显示省略号
        rb.setText(className);
        // The selector drawn under the text marks the checked tab.
        rb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getResources().getDrawable(R.drawable.selector_horizontalsegment_tab));
        rb.setCompoundDrawablePadding(10);
        // RadioGroup assigns an id to a child added without one, and onCheckedChanged compares
        // against that id.
        mRb_tab.addView(rb);
    }

    /**
     * Asks the server how classId should be shown, then puts the matching fragment in the
     * container through the child fragment manager, so the nested fragment belongs to this one.
     */
    private void loadSegmentContent(String classId) {
        ArticleRequester.create(attachedActivity).requestLmInfoList(classId, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                DataObject dataObject = (DataObject) o;
                try {
                    String hasClass = dataObject.getString("hasClass");
                    String zslb = dataObject.getString("zslb");
                    // hasClass "1" with zslb "list" gives a VerticalColumnFragment in "article"
                    // mode, and with "tab" gives another level of this fragment; any other zslb
                    // only shows a toast.
                    if ("1".equals(hasClass)) {//有栏目
                        if ("list".equals(zslb)) {//平铺列表展示
                            fragmentTransaction.replace(R.id.fl_srollhorizontalsegment_container,
                                    VerticalColumnFragment.newInstance(classId, "article"));
                        } else if ("tab".equals(zslb)) {//tab展示
                            fragmentTransaction.replace(R.id.fl_srollhorizontalsegment_container,
                                    ScrollHorizontalColumnFragment.newInstance(classId, "segment"));
                        } else {
                            ToastUtils2.forActivity(attachedActivity).showShort("服务器回复数据有误！");
                        }
                    } else if ("hasGroupArticle".equals(hasClass)) {
                        fragmentTransaction.replace(R.id.fl_srollhorizontalsegment_container,
                                VerticalColumnFragment.newInstance(classId, "group"));
                    } else if ("-1".equals(hasClass)) {//没有栏目,直接展示文章列表
                        fragmentTransaction.replace(R.id.fl_srollhorizontalsegment_container,
                                ArticleListFragment.newInstance(classId));
                    }
                    // The reply can arrive after the host has saved its state, where a plain
                    // commit would throw IllegalStateException.
                    fragmentTransaction.commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.forActivity(attachedActivity).showShort("服务器回复有误！");

                }

            }

            // Errors and exceptions are ignored here, so the previous content stays visible.
            @Override
            public void onError(Object o) {
            }

            @Override
            public void onException(Object o) {
            }
        });

    }

    /**
     * Stores both values in fields only, not in an arguments Bundle.
     */
    public static ScrollHorizontalColumnFragment newInstance(String classId, String type) {
        ScrollHorizontalColumnFragment fragment = new ScrollHorizontalColumnFragment();
        fragment.columnId = classId;
        fragment.type = type;
        return fragment;
    }

    /**
     * Works out widths and builds the tabs. For example, a 1080-pixel display with 60-pixel arrows
     * gives screenWidth 960; six tabs with four visible give tabItemWidth 240 and a 1440-pixel row
     * that scrolls. Three tabs lower visibleTabCount to 3, giving 320 each.
     */
    private void setupTabs() {
        tabCount = segments.length;
        // This is 0 if the arrow has not been laid out yet, and then the full display width is
        // used.
        int buttonWidth = ibScrollhorizontalsegmemtLeft.getWidth();
        screenWidth = attachedActivity.getWindowManager().getDefaultDisplay().getWidth() - buttonWidth * 2;
        visibleTabCount = tabCount < visibleTabCount ? tabCount : visibleTabCount;
        // With no segments both counts are 0, the float division gives Infinity, and the cast
        // yields Integer.MAX_VALUE; no tabs are added.
        tabItemWidth = (int) (screenWidth / visibleTabCount);
        for (int i = 0; i < tabCount; i++) {
            addTabItem(segments[i].getClassName(), tabItemWidth);
        }
        // Starts at the left edge, so only the right arrow applies when the tabs overflow.
        hsvSrollhorizontalsegment.scrollTo(0, 0);
        if (tabCount > visibleTabCount) {
            ibScrollhorizontalsegmemtLeft.setVisibility(View.GONE);
            ibScrollhorizontalsegmemtRight.setVisibility(View.VISIBLE);
        }
        updateArrowVisibility();
        // Clicking the first tab checks it, which fires onCheckedChanged and loads that tab's
        // content.
        if (mRb_tab != null && mRb_tab.getChildCount() > 0)
            mRb_tab.getChildAt(0).performClick();
    }

    /**
     * Updates the arrows from the scroll position when the tab row is wider than the window. For a
     * 1440 row in a 960 window the end is 480: at 0 only the right arrow shows, at 480 or more
     * only the left, and anywhere between both show.
     */
    @Override
    public void onScrollChanged(ObserveScrollview scrollview, int newX, int newY, int oldX, int oldY) {
        int scrollX = mRb_tab.getMeasuredWidth();
        Logger2.verbose(logTag, "newX::" + newX + ";;;oldX::" + oldX + ";;screenWidth::" + screenWidth +
                ";;tabItemWidth::" + tabItemWidth + ";;maxX::" + scrollX);
        if (scrollX > screenWidth) {
            if (newX <= 0) {
                Logger2.verbose(logTag, "x<=0::" + newX);
                ibScrollhorizontalsegmemtLeft.setVisibility(View.GONE);
                ibScrollhorizontalsegmemtRight.setVisibility(View.VISIBLE);
            } else if (newX >= (scrollX - screenWidth)) {
                Logger2.verbose(logTag, "x>=(scrollWidth-maxX)::" + newX + ";;scrollWidth-maxX:" + (scrollX - screenWidth));
                ibScrollhorizontalsegmemtLeft.setVisibility(View.VISIBLE);
                ibScrollhorizontalsegmemtRight.setVisibility(View.GONE);
            } else {
                Logger2.verbose(logTag, "other::" + newX);
                ibScrollhorizontalsegmemtLeft.setVisibility(View.VISIBLE);
                ibScrollhorizontalsegmemtRight.setVisibility(View.VISIBLE);
            }
        } else {
            ibScrollhorizontalsegmemtLeft.setVisibility(View.GONE);
            ibScrollhorizontalsegmemtRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        loadClassList();
    }

    @Override
    protected View createView() {
        View mRootView = View.inflate(attachedActivity, R.layout.fragment_scrollhorizontalsegment, null);
        ButterKnife.bind(this, mRootView);
        AutoUtils.auto(mRootView);
        ibScrollhorizontalsegmemtLeft.setOnClickListener(this);
        ibScrollhorizontalsegmemtRight.setOnClickListener(this);
        hsvSrollhorizontalsegment.setListener(this);
        mRb_tab.setOnCheckedChangeListener(this);
        return mRootView;
    }

    /**
     * Searches the children for the checked id and uses its position as the index into segments; a
     * cleared check (-1) matches no child, so nothing loads.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v.getId() == checkedId) {
                String classId = segments[i].getClassId();
                if (!"group".equals(type)) {
                    loadSegmentContent(classId);
                }
                break;
            }
        }
    }

    /**
     * Moves the tab row by one tab width in the arrow's direction.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_scrollhorizontalsegmemt_left:
                hsvSrollhorizontalsegment.scrollBy(-tabItemWidth, 0);
                break;
            case R.id.ib_scrollhorizontalsegmemt_right:
                hsvSrollhorizontalsegment.scrollBy(tabItemWidth, 0);
                break;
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
     * Swaps between the tabs plus content and the failure layout; hiding the failure layout always
     * makes the tab row visible again.
     */
    public void setLoadFailVisible(boolean loadFailVisible) {

        if (loadFailVisible) {
            tabsLayout.setVisibility(View.GONE);
            flSrollhorizontalsegmentContainer.setVisibility(View.GONE);
            layoutLoadFail.setVisibility(View.VISIBLE);
        } else {
            tabsLayout.setVisibility(View.VISIBLE);
            flSrollhorizontalsegmentContainer.setVisibility(View.VISIBLE);
            layoutLoadFail.setVisibility(View.GONE);
        }
    }
}
