/*
 * Runs the knowledge search screen with three fragments: a recommendation list shown first in the
 * main container, a live suggestion fragment shown in a separate container while the keyword box
 * has focus, and a result fragment that replaces the recommendations on the first search and is
 * reused afterwards. Typing sends each non-empty text to the suggestion fragment and toggles the
 * clear icon; clearing the text or losing focus empties the suggestions. Focus on the keyword box
 * is turned off by a search or a blank tap and turned back on by tapping the box, which also
 * forces the soft keyboard up.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_weihai.knowledge.fragment.KnowledgeListRecommendFragment;
import cn.com.solvovex.mhsc.models_weihai.knowledge.fragment.KnowledgeListSearchResultFragment;
import cn.com.solvovex.mhsc.models_weihai.knowledge.fragment.KnowledgeListSearchingFragment;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class KnowledgeSearchActivity extends BaseActivity implements TextWatcher,
        View.OnFocusChangeListener {

    /**
     * Each use starts a new transaction from the fragment manager before committing it, so this
     * field only holds the latest one.
     */
    private FragmentTransaction transaction;
    private KnowledgeListRecommendFragment recommendFragment;
    private KnowledgeListSearchingFragment searchingFragment;
    private KnowledgeListSearchResultFragment searchResultFragment;
    /**
     * True until the result fragment is created; after that, searches reuse that fragment through
     * resetSearch.
     */
    private boolean firstSearch = true;
    @BindView(R.id.et_keywords)
    EditText etKeywords;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.ll_searching_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    private InputMethodManager inputMethodManager;

    private void initViews() {
        // INVISIBLE keeps the clear icon's space, so the layout does not shift as text appears and
        // disappears.
        ivClear.setVisibility(View.INVISIBLE);
        llContainer.setVisibility(View.GONE);
        etKeywords.addTextChangedListener(this);
        etKeywords.setOnFocusChangeListener(this);

        // Recommendations fill the main container until the first search replaces them.
        recommendFragment = new KnowledgeListRecommendFragment();
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ll_search_container, recommendFragment);
        transaction.commit();

        //Searching Fragment，搜索关键字的中间部分
        searchingFragment = new KnowledgeListSearchingFragment();
        searchingFragment.setOnBlankClickListener(new KnowledgeListSearchingFragment.
                OnBlankClickListener() {
            @Override
            public void onBlankClick() {
                //点击空白区域，设置EditText焦点不可被获取
                etKeywords.setFocusable(false);
            }
        });

        // Kept for onEtKeywordsClick, which forces the keyboard open.
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_search);

        ButterKnife.bind(this);
        initViews();

    }

    /**
     * 点击edittext后使之可编辑并弹出软键盘
     */
    @OnClick(R.id.et_keywords)
    public void onEtKeywordsClick() {
        // Focus may have been turned off by a search or a blank tap, so both focusable flags are
        // restored before requesting it.
        etKeywords.setFocusable(true);
        etKeywords.setFocusableInTouchMode(true);
        etKeywords.requestFocus();
        etKeywords.findFocus();
        // SHOW_FORCED opens the keyboard even though the focus came from code, not from a tap on
        // an editable field.
        inputMethodManager.showSoftInput(etKeywords, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_keywords:
                // Each focus gain shows the suggestion container and puts the same suggestion
                // fragment instance into it again.
                if (hasFocus) {
                    llContainer.setVisibility(View.VISIBLE);
                    transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.ll_searching_container, searchingFragment);
                    transaction.commit();
                } else {
                    // Losing focus hides the suggestions and empties them, so old suggestions are
                    // not shown on the next focus.
                    llContainer.setVisibility(View.GONE);
                    //界面不可见时清空搜索结果
                    searchingFragment.clearResults();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 清空搜索关键字
     */
    @OnClick(R.id.iv_clear)
    public void onIvClearClick() {
        etKeywords.setText("");
    }

    /**
     * 搜索关键字
     */
    @OnClick(R.id.btn_search)
    public void onSearchClick() {
        String input = etKeywords.getText().toString();
        // Empty input only shows a toast; focus, keyboard and results stay as they were.
        if (StringUtils2.isEmptyOrNull(input)) {
            ToastUtils2.showShortToastInContext(this, "请输入检索内容");
            return;
        } else {
            //输入框焦点不可被获取
            etKeywords.setFocusable(false);
            //隐藏SoftInput界面
            DialogUtils.hideSoftInput(this, this);
        }

        // The first search creates the result fragment with the keyword in its arguments and
        // animates it in over the recommendations.
        if (firstSearch) {
            transaction = getSupportFragmentManager().beginTransaction();
            //定义Fragment动画效果
            transaction.setCustomAnimations(R.anim.popshow_anim, R.anim.pophidden_anim2);
            searchResultFragment = new KnowledgeListSearchResultFragment();
            Bundle bundle = new Bundle();
            // The result fragment reads its first keyword from the "keywords" argument.
            bundle.putString("keywords", input);
            searchResultFragment.setArguments(bundle);
            transaction.replace(R.id.ll_search_container, searchResultFragment);
            transaction.commit();
            firstSearch = false;
        } else {
            // Later searches give the new keyword to the existing result fragment.
            searchResultFragment.resetSearch(input);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The text is read from the box, so it holds the full current input after the change.
        String input = etKeywords.getText().toString();
        // Any text shows the clear icon, but the keyword goes to the suggestion fragment only if
        // StringUtils2 also treats it as non-empty.
        if (input.length() > 0) {
            ivClear.setVisibility(View.VISIBLE);
            if (!StringUtils2.isEmptyOrNull(input)) {
                searchingFragment.searchKeyword(input);
            }
        } else {
            // Empty text, for example after the clear icon is tapped, hides the icon and empties
            // the suggestions.
            ivClear.setVisibility(View.INVISIBLE);
            searchingFragment.clearResults();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
