/*
 * Lists the fixed information sections from MENUS in a RecyclerView under a "资讯" toolbar with the
 * back icon hidden. Tapping a row starts NewArticleListActivity with that section's number and
 * name. Nothing is fetched here, so loadData stays empty.
 */
package cn.com.solvovex.mhsc.models_binzhou.new_articles.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_binzhou.new_articles.activity.NewArticleListActivity;
import cn.com.solvovex.mhsc_binzhou.view.fragment.BaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

/**
 * “资讯”：各资讯栏目，点开栏目进入该栏目的文章列表。
 */
public class InformationFragment extends BaseFragment {

    /**
     * 栏目编号与名称
     */
    private static final List<String[]> MENUS = Arrays.asList(
            new String[]{"1003", "通知公告"},
            new String[]{"1048", "新闻热点"},
            new String[]{"1049", "部门动态"},
            new String[]{"1050", "县区快讯"},
            new String[]{"1051", "最新文件"});

    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_information_binzhou;
    }

    @Override
    protected void initViews() {
        // getView() is null until onCreateView returns, so this works only if initViews is called
        // after that.
        View root = getView();
        ((TextView) root.findViewById(R.id.label_toolbar_center)).setText("资讯");
        root.findViewById(R.id.iv_back).setVisibility(View.GONE);
        RecyclerView menuRv = (RecyclerView) root.findViewById(R.id.rv);
        BaseQuickAdapter<String[], BaseViewHolder> adapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_information_menu, MENUS) {
            @Override
            protected void convert(BaseViewHolder helper, String[] item) {
                // Column 1 is the display name; column 0 is the number passed on click.
                helper.setText(R.id.tv_name, item[1]);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes MENUS directly, because the adapter was built on this same
                // list.
                String[] menu = MENUS.get(position);
                NewArticleListActivity.start(getActivity(), menu[0], menu[1]);
            }
        });
        menuRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        menuRv.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
    }
}
