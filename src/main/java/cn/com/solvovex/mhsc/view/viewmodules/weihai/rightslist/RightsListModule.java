/*
 * Shows the fixed rights lists as a two-column grid and opens the chosen list's articles on tap.
 * bindData takes the sorted entities from RightsListData, wraps them in a RightsListAdapter and
 * registers the module itself as the item click listener. onItemCLick hands the entity's class id
 * and title to ArticleIntentBuilder. VH names layout_rights_list as the layout holding the grid.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.rightslist;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.article.ArticleIntentBuilder;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

public class RightsListModule extends BaseViewModule<RightsListData, RightsListModule.VH>
        implements ItemClickListener<RightsListEntity> {

    public RightsListModule(@NonNull ViewGroup container) {
        super(container);
    }

    @Override
    protected void bindData(VH viewHolder, RightsListData data) {
        // getQlqdds sorts the list in place by sxh, so grid order and icon order both follow sxh.
        RightsListAdapter adapter = new RightsListAdapter(data.getQlqdds());
        // Two columns, so the five entries fill rows of 2, 2 and 1.
        viewHolder.rv.setLayoutManager(new GridLayoutManager(context, 2));
        viewHolder.rv.setAdapter(adapter);
        // Registering after setAdapter is enough, because the adapter reads the listener only when
        // a row is clicked.
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup container) {
        return new VH(container);
    }

    @Override
    public void onItemCLick(RightsListEntity entity, int position) {
        new ArticleIntentBuilder(context, entity.getClassId()).startWithTitle(entity.getTitle());
    }

    class VH extends ModuleViewHolder {

        @BindView(R.id.rv)
        RecyclerView rv;

        public VH(@NonNull ViewGroup container) {
            super(container);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_rights_list;
        }
    }
}
