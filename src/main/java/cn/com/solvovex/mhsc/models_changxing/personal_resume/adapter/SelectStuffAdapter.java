/*
 * Shows a list of CommonCode entries as text rows, each followed by a divider except the last. It
 * plugs into BaseListAdapter by supplying the row layout, a holder factory, and a bind step that
 * writes getContent into the text view.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.CommonCode;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class SelectStuffAdapter extends BaseListAdapter<CommonCode, SelectStuffAdapter.VH> {
    public SelectStuffAdapter(BaseActivity activity, List<CommonCode> list) {
        super(activity, list);
    }

    @Override
    protected SelectStuffAdapter.VH createViewHolder(View view) {
        return new SelectStuffAdapter.VH(view);
    }

    @Override
    protected void bindViewHolder(SelectStuffAdapter.VH viewHolder, CommonCode bean, int position) {
        viewHolder.workTypeTv.setText(bean.getContent());
        // Every row but the last shows its divider. The last row uses INVISIBLE rather than GONE,
        // so it keeps the divider's space. With three items, positions 0 and 1 show the divider
        // and position 2 hides it.
        if (position != items.size() - 1) {
            viewHolder.divider.setVisibility(View.VISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_select_work_type;
    }

    class VH extends BaseViewHolder2 {
        @BindView(R.id.tv_work_type)
        TextView workTypeTv;
        @BindView(R.id.divider)
        View divider;

        protected VH(View view) {
            super(view);
        }
    }


}
