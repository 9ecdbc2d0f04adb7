/*
 * Shows a column's sub-classes as a row of equal-width radio-button tabs and puts the matching
 * content fragment into a child container when a tab is checked. The flow runs from startBusiness
 * to loadSegments, which requests the class list for the column id given to newInstance, sorts it
 * and fills segments. setupTabLayout then waits for layout to learn the group's width and adds one
 * tab per segment. onCheckedChanged maps the checked child's index back into segments, so tabs and
 * array must stay in the same order. loadColumnContent then asks the server about that class and
 * chooses which child fragment to show.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.data.ArticleRequester;
import cn.com.solvovex.mhsc.model_jinan.model.SegmentBean;
import cn.com.solvovex.mhsc.models.common.article.main_page_news.view.ArticleBaseFragment;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.DensityUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;

/**
 * 栏目内容界面
 */
public class HorizontalColumnFragment extends ArticleBaseFragment implements RadioGroup
        .OnCheckedChangeListener {
    /**
     * Tag used for the verbose width logs in addTab and setupTabLayout.
     */
    private static String TAG = HorizontalColumnFragment.class.getSimpleName();


    /**
     * Filled by HorizontalColumnFragment_ViewBinding; its children are the tabs that addTab
     * creates.
     */
    @BindView(R.id.rb_horizontalsegment)
    RadioGroup mRb_tab;

    /**
     * Set only in newInstance and sent as the parent id in the class-list request.
     */
    private String columnId;

    /**
     * Pixel width of the radio group, measured after layout; each tab gets this width divided by
     * the number of segments.
     */
    private float tabWidth;

    /**
     * Index i matches the i-th child of mRb_tab, because addTab appends the tabs in array order;
     * null until a reply has been parsed.
     */
    private SegmentBean[] segments;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_horizontalsegment;
    }

    @Override
    protected void initViews() {
        // The listener is registered before any tab exists, so every tab added later reports its
        // checks to onCheckedChanged.
        mRb_tab.setOnCheckedChangeListener(this);
    }

    @Override
    protected void startBusiness() {
        loadSegments();
    }


    /**
     * 请求数据
     */
    private void loadSegments() {
        // The reply is read as a DataObject holding a "ds_class" store; any exception while
        // reading it skips setupTabLayout and shows a short toast.
        ArticleRequester.create(activity).requestClassList(columnId, 1, 20, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    DataObject data = (DataObject) result;
                    DataStore ds_class = data.getDataStore("ds_class");
                    // Sorting by the "xh" column sets the left-to-right tab order.
                    ds_class.sort("xh");

                    // The array is sized to the row count, so zero rows give an empty array and
                    // setupTabLayout then adds no tabs.
                    segments = new SegmentBean[ds_class.rowCount()];
                    for (int i = 0; i < ds_class.rowCount(); i++) {
                        DataObject dataObject = ds_class.getRow(i);
                        segments[i] = new SegmentBean();
                        segments[i].setClassId(dataObject.getString("classid"));
                        segments[i].setClassName(dataObject.getString("classname"));
                    }
                    setupTabLayout();
                } catch (Exception e) {
                    ToastUtils2.forActivity(activity).showShort("服务器回复数据有误！");
                }

            }

            // A failed request does nothing here, so the tab bar stays empty and no message is
            // shown.
            @Override
            public void onError(Object error) {

            }

            @Override
            public void onException(Object exception) {

            }
        });
    }

    /**
     * 请求数据
     */
    private void loadColumnContent(final String classId) {

        // The reply's "hasClass" value picks the child fragment: "1" shows VerticalColumnFragment
        // with type "article", and any other value, including null (the literal is compared
        // first), shows ArticleListFragment.
        ArticleRequester.create(activity).requestLmInfoList(classId, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
                DataObject dataObject = (DataObject) result;

                try {
                    if ("1".equals(dataObject.getString("hasClass"))) {
                        beginTransaction.replace(R.id.fl_horizontalsegment_container,
                                VerticalColumnFragment.newInstance(classId, "article"));
                    } else {
                        beginTransaction.replace(R.id.fl_horizontalsegment_container,
                                ArticleListFragment.newInstance(classId));
                    }
                    // commitAllowingStateLoss lets the swap go through when the reply arrives
                    // after the fragment's state was saved, where commit would throw.
                    beginTransaction.commitAllowingStateLoss();
                } catch (Exception e) {
                    ToastUtils2.forActivity(activity).showShort("服务器回复有误！");
                }
            }

            @Override
            public void onError(Object error) {

            }

            @Override
            public void onException(Object exception) {

            }
        });


    }

    /**
     * The class id is stored straight into the field rather than into the fragment's arguments.
     */
    public static HorizontalColumnFragment newInstance(String classId) {
        HorizontalColumnFragment fragment = new HorizontalColumnFragment();
        fragment.columnId = classId;
        return fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                loadColumnContent(segments[i].getClassId());
                break;
            }
        }
    }


    /**
     * 添加一个栏目标签按钮
     */
    private void addTab(String segmentName, float itemWidth) {
        // Weight 1 together with an explicit width makes every tab the size that was passed in.
        final LinearLayout.LayoutParams radioButtonLayoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                        .WRAP_CONTENT, 1);

        RadioButton segemntRadioButton = new RadioButton(activity);

        radioButtonLayoutParams.weight = 1;
        // The cast drops the fraction: a 1080 px group with 4 segments gives 270 px per tab, and
        // with 7 segments 154.28 becomes 154.
        radioButtonLayoutParams.width = (int) itemWidth;

        Logger2.verbose(TAG, "itemwidth::" + radioButtonLayoutParams.width);
        segemntRadioButton.setLayoutParams(radioButtonLayoutParams);
        segemntRadioButton.setGravity(Gravity.CENTER);
        // A transparent button drawable hides the radio circle, so only the text and the bottom
        // indicator show.
        segemntRadioButton.setButtonDrawable(android.R.color.transparent);
        segemntRadioButton.setTextColor(getResources().getColorStateList(R.drawable
                .text_horizontalsegment));
        segemntRadioButton.setTextSize(DensityUtils.spToPx(activity, 6.0F));
        segemntRadioButton.setSingleLine();
        segemntRadioButton.setMaxLines(1);
        // Long class names stay on one line and end in an ellipsis.
        segemntRadioButton.setEllipsize(TextUtils.TruncateAt.END);
        segemntRadioButton.setText(segmentName);
        // The selector drawable is placed below the text as the checked-tab indicator, 10 px under
        // it.
        segemntRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                getResources().getDrawable(R.drawable.selector_horizontalsegment_tab));
        segemntRadioButton.setCompoundDrawablePadding(10);

        // Tabs are appended, which keeps each child index equal to its position in segments.
        mRb_tab.addView(segemntRadioButton);
    }

    /**
     * 布局完成后根据栏目数组添加标签
     */
    private void setupTabLayout() {
        // Tabs are added from a global-layout callback because the group's width is only known
        // after layout. The callback removes itself, so the tabs are added once. The group is
        // usually laid out already when the reply arrives, so a new layout is requested for it.
        mRb_tab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mRb_tab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                tabWidth = mRb_tab.getWidth();
                Logger2.verbose(TAG, "tabwidth::" + tabWidth);
                for (SegmentBean segmentBean : segments) {
                    addTab(segmentBean.getClassName(), tabWidth / segments.length);
                }

            }
        });
        mRb_tab.requestLayout();
    }

}
