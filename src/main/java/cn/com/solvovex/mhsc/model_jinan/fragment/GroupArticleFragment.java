/*
 * Loads the articles of one group through ArticleRequester and shows each one's page in an
 * ArticleWebFragment. A single article goes straight into the content container. Several articles
 * become a horizontal strip of RadioButton tabs, and checking a tab replaces the container with
 * that article's page. Arrow buttons scroll the strip by one tab width, and scroll callbacks
 * decide which arrows are visible. A failed or unparsable request swaps everything for the failure
 * layout. groupId must be set through newInstance before initData starts the request.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.os.Bundle;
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
import cn.com.solvovex.mhsc.model_jinan.model.GroupArticleBean;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.solvovex.framework.util.DataObject;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class GroupArticleFragment extends BaseFragment implements View.OnClickListener,ScrollListener,RadioGroup.OnCheckedChangeListener{
	
	@BindView(R.id.ib_scrollhorizontalsegmemt_left)
	ImageButton ibScrollhorizontalsegmemtLeft;//向左按钮
	
	@BindView(R.id.ib_scrollhorizontalsegmemt_right)
	ImageButton ibScrollhorizontalsegmemtRight;//向右按钮
	
	@BindView(R.id.fl_srollhorizontalsegment_container)
	FrameLayout flSrollhorizontalsegmentContainer;
	
	@BindView(R.id.hsv_srollhorizontalsegment)
	ObserveScrollview hsvSrollhorizontalsegment;//控制tab可以滑动的HorizontalScrollView
	
	@BindView(R.id.rlayout_tabs)
	LinearLayout tabsLayout;//包含tab的整个区域

	@BindView(R.id.ll_srollhorizontalsegment_parent)
	LinearLayout llSrollhorizontalsegmentParent;//滚动条的最外层布局
	
	@BindView(R.id.layout_load_fail)//加载失败的提示布局
	RelativeLayout layoutLoadFail;
	
	@BindView(R.id.rb_srollhorizontalsegment)
	RadioGroup mRb_tab;
	
	private String groupId;//分组id
	private ArrayList<GroupArticleBean> articles;//响应的group下的文章集合
	private ArticleWebFragment webFragment;
	private FragmentTransaction transaction;
	
	private float screenWidth;//屏幕宽度
	private int tabItemWidth;//每个tab的宽度
	/**
	 * Lowered in layoutTabs to the article count when there are fewer articles, and the lowered
	 * value stays in the field.
	 */
	private int maxVisibleTabs=4;//一页最多显示几个条目
	/**
	 * Replaced by the article count in layoutTabs before the arrow rules read it.
	 */
	private int tabCount=6;//所有tab数量
	private String logTag=GroupArticleFragment.class.getSimpleName();

	@Override
	protected void initData() {

		loadArticles();
	}

	/**
	 * Each record in the response's ds store supplies a title and a url, kept in response order,
	 * and that order later also sets the tab order. The content area is shown before parsing, and
	 * any exception during parsing switches to the failure layout. A missing ds store leaves
	 * articles empty and shows nothing.
	 */
	private void loadArticles() {

		ArticleRequester requester = ArticleRequester.create(attachedActivity);
		requester.requestArticleListByGroup(groupId, new ResultCallback() {
			@Override
			public void onError(Object t) {
				showLoadState(true);
			}

			@Override
			public void onSuccess(Object t) {
				showLoadState(false);
				try {
					DataObject result = (DataObject) t;
					LogUtils2.Logger2.verbose("debug_" + logTag, result.toJSON());
					ArrayList datas = result.getDataStore("ds");
					articles = new ArrayList<>();
					if (datas != null) {
						for (int i = 0; i < datas.size(); i++) {
							DataObject object = (DataObject) datas.get(i);
							String title = object.getString("title");
							String url = object.getString("url");

							GroupArticleBean articleBean = new GroupArticleBean(url, title);
							articles.add(articleBean);
						}
						showArticles();
					}
				} catch (Exception e) {
					e.printStackTrace();
					showLoadState(true);
				}
			}

			@Override
			public void onException(Object t) {
				showLoadState(true);
			}
		});
	}

	private void showArticles() {
		if (articles.size() == 1) {
			tabsLayout.setVisibility(View.GONE);
			transaction = getFragmentManager().beginTransaction();

			webFragment = ArticleWebFragment.newInstance();
			String requestUrl = articles.get(0).getUrl();
			webFragment.setUrl(requestUrl);
			transaction.replace(R.id.fl_srollhorizontalsegment_container, webFragment);
			transaction.commit();
		} else {
			tabsLayout.setVisibility(View.VISIBLE);
			layoutTabs();
		}
	}

	//更新左右箭头显隐
	private void updateArrowVisibility() {

		// Only ever hides the arrows. When every tab fits on one page, neither arrow is needed;
		// otherwise the visibility set by layoutTabs or onScrollChanged is kept.
		if (this.tabCount <= this.maxVisibleTabs) {
			this.ibScrollhorizontalsegmemtLeft.setVisibility(View.GONE);
			this.ibScrollhorizontalsegmemtRight.setVisibility(View.GONE);
		}
	}

	//添加tab
	private void addTab(String tabText, final float itemWidth) {
			// Text size follows screenWidth: up to 730 px it is 14sp, up to 1090 px it is 16sp,
			// and above that 17sp. For example, a 1080 px display with 60 px arrows gives 960 and
			// therefore 16sp.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,1);
			RadioButton mRb = new RadioButton(attachedActivity);
			params.weight = 1;
			params.width= (int) itemWidth;
			LogUtils2.Logger2.verbose(logTag, "itemwidth::" + params.width);
			mRb.setLayoutParams(params);
			mRb.setGravity(Gravity.CENTER);
			// The transparent button drawable hides the radio circle, and the selector drawn below
			// the text marks the checked tab instead.
			mRb.setButtonDrawable(android.R.color.transparent);
			mRb.setTextColor(getResources().getColorStateList(R.drawable.text_horizontalsegment));


			if(screenWidth<=730){
				mRb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

			}else if(screenWidth>730&&screenWidth<=1090){
				mRb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

			}else{
				mRb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
			}

			mRb.setText(tabText);
			mRb.setSingleLine();
			mRb.setMaxLines(1);
			mRb.setEllipsize(TextUtils.TruncateAt.END);
			mRb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, this.getResources().getDrawable(R.drawable.selector_horizontalsegment_tab));
			mRb.setCompoundDrawablePadding(10);
			mRb_tab.addView(mRb);
		}

	public static GroupArticleFragment newInstance(String id) {
		GroupArticleFragment fragment=new GroupArticleFragment();
		fragment.groupId=id;
		return fragment;
	}

	 /*设置子tab的宽
     * 添加tab项
     * 默认选中一项
     */
    private void layoutTabs() {
        // getWidth reads 0 before the arrow is laid out, and screenWidth is then the full display
        // width. Example: a 1080 px display, 60 px arrows and 6 articles give screenWidth 960;
        // maxVisibleTabs stays 4, each tab is 240 px, and the right arrow shows because 6 > 4.
        int arrowWidth=ibScrollhorizontalsegmemtLeft.getWidth();

    	tabCount=articles.size();
		screenWidth = (float) attachedActivity.getWindowManager().getDefaultDisplay().getWidth()-2*arrowWidth;
        if(tabCount<maxVisibleTabs)
        	maxVisibleTabs=tabCount;

        tabItemWidth = (int) (screenWidth/maxVisibleTabs);
        int i = 0;
        for (; i < tabCount; i++){
            addTab(articles.get(i).getTitle(), tabItemWidth);
        }
        
        hsvSrollhorizontalsegment.scrollTo(0, 0);
        //总数量超过一页的显示量 箭头向右显示
        if(tabCount > maxVisibleTabs){
        	ibScrollhorizontalsegmemtLeft.setVisibility(View.GONE);
        	ibScrollhorizontalsegmemtRight.setVisibility(View.VISIBLE);
        }
        updateArrowVisibility();
        //默认选择第一个tab
        if(mRb_tab!=null&&mRb_tab.getChildCount()>0){
        	mRb_tab.getChildAt(0).performClick();
        }
    }
    
    /**
     * Example: a strip 1440 px wide with screenWidth 960. At x = 0 both arrows hide, from x = 480
     * the left arrow shows alone, and in between both hide.
     */
    @Override
	public void onScrollChanged(ObserveScrollview observeScrollview, int x, int y, int oldx, int oldy) {
    	//判断左右箭头显隐的规则:
    	//1.最小滑动坐标为0时，两侧都隐藏   2:最大滑动坐标为scollWidth时 左侧显示，右侧隐藏 3。其他情况，都隐藏 
    	
    	//tab区域的总宽度
    	int scrollWidth= mRb_tab.getMeasuredWidth();
    	
    	LogUtils2.Logger2.verbose(logTag, "newX::"+x+";;;oldX::"+oldx+";;screenWidth::"+screenWidth+";;tabItemWidth::"+tabItemWidth+";;maxX::"+scrollWidth);
    	if(scrollWidth>screenWidth){
    		if(x<=0){
    			LogUtils2.Logger2.verbose(logTag, "x<=0::"+x);
    			ibScrollhorizontalsegmemtLeft.setVisibility(View.GONE);
    			ibScrollhorizontalsegmemtRight.setVisibility(View.GONE);
    		}else if(x>=(scrollWidth-screenWidth)){
    			LogUtils2.Logger2.verbose(logTag, "x>=(scrollWidth-maxX)::"+x+";;scrollWidth-maxX:"+(scrollWidth-screenWidth));
    			ibScrollhorizontalsegmemtLeft.setVisibility(View.VISIBLE);
    			ibScrollhorizontalsegmemtRight.setVisibility(View.GONE);
    		}else{
    			LogUtils2.Logger2.verbose(logTag, "other::"+x);
    			ibScrollhorizontalsegmemtLeft.setVisibility(View.GONE);
    			ibScrollhorizontalsegmemtRight.setVisibility(View.GONE);
    		}
    	}else{
    		ibScrollhorizontalsegmemtLeft.setVisibility(View.GONE);
			ibScrollhorizontalsegmemtRight.setVisibility(View.GONE);
    	}
    	
    }
    
    @Override
	protected View createView() {
		View view=View.inflate(attachedActivity, R.layout.fragment_scrollhorizontalsegment, null);
		ButterKnife.bind(this, view);
		AutoUtils.auto(view);
		
		ibScrollhorizontalsegmemtLeft.setOnClickListener(this);
		ibScrollhorizontalsegmemtRight.setOnClickListener(this);
		hsvSrollhorizontalsegment.setListener(this);
		mRb_tab.setOnCheckedChangeListener(this);
		return view;
	}
    
    /**
     * true swaps the tab strip and the container for the failure layout; false restores them.
     */
    public void showLoadState(boolean failed){
    	if(failed){
    		tabsLayout.setVisibility(View.GONE);
    		flSrollhorizontalsegmentContainer.setVisibility(View.GONE);
    		layoutLoadFail.setVisibility(View.VISIBLE);
    	}else{
    		tabsLayout.setVisibility(View.VISIBLE);
    		flSrollhorizontalsegmentContainer.setVisibility(View.VISIBLE);
    		layoutLoadFail.setVisibility(View.GONE);
    	}
    }

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		// The child index is used as an index into articles, which holds because addTab adds the
		// buttons in article order. Each check replaces the container with a new
		// ArticleWebFragment.
		for ( int i = 0; i < group.getChildCount(); i++ ){
            if ( group.getChildAt(i).getId() == checkedId ){
            	transaction=getFragmentManager().beginTransaction();

    			webFragment= ArticleWebFragment.newInstance();
    			String requestUrl = articles.get(i).getUrl();
    			webFragment.setUrl(requestUrl);
    			transaction.replace(R.id.fl_srollhorizontalsegment_container, webFragment);
    			transaction.commit();
                break;
            }
        }

		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			//左箭头按钮	
			case R.id.ib_scrollhorizontalsegmemt_left:
				// One press scrolls by one tab width, for example 240 px.
				hsvSrollhorizontalsegment.scrollBy(-tabItemWidth, 0);
				break;
			//右箭头按钮	
			case R.id.ib_scrollhorizontalsegmemt_right:
				hsvSrollhorizontalsegment.scrollBy(tabItemWidth, 0);
				break;

			default:
				break;
		}
		
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    		Bundle savedInstanceState) {
    	// Binds the fields again against the root returned by the base class.
    	View root=super.onCreateView(inflater, container, savedInstanceState);
		ButterKnife.bind(this,root);
    	return root;
    }
    
    @Override
    public void onDestroyView() {
    	super.onDestroyView();
    }


}
