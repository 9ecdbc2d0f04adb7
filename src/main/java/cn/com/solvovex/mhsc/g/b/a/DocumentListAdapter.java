/*
 * Fills list rows with document records. getLayoutId names the row layout, createViewHolder wraps
 * a row view in an ItemHolder, and bindHolder copies one QueryDocumentDetailBean's name, sex,
 * school, major and time fields into that holder's text views.
 */
package cn.com.solvovex.mhsc.g.b.a;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.BaseListAdapter;
import cn.com.solvovex.mhsc.base.BaseViewHolder2;
import cn.com.solvovex.mhsc.models_caoxian.query_document.bean.QueryDocumentDetailBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class DocumentListAdapter extends BaseListAdapter<QueryDocumentDetailBean, DocumentListAdapter.ItemHolder> {

    public DocumentListAdapter(BaseActivity context, List<QueryDocumentDetailBean> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_query_docunment_list;
    }

    @Override
    protected ItemHolder createViewHolder(View itemView) {
        return new ItemHolder(itemView);
    }

    @Override
    protected void bindHolder(ItemHolder holder, QueryDocumentDetailBean bean, int position) {
        // Each field becomes an empty string when null, and setText runs for all five, so a reused
        // row never keeps text from an earlier bean.
        String xm = bean.getXm();
        String xb = bean.getXb();
        String byyx = bean.getByyx();
        String zymc = bean.getZymc();
        String bysj = bean.getBysj();

        holder.nameText.setText(xm == null ? "" : xm);
        holder.sexText.setText(xb == null ? "" : xb);
        holder.schoolText.setText(byyx == null ? "" : byyx);
        holder.majorText.setText(zymc == null ? "" : zymc);
        holder.timeText.setText(bysj == null ? "" : bysj);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // This override and notifyDataSetChanged below only call the superclass.
        return super.getView(position, convertView, parent);
    }

    class ItemHolder extends BaseViewHolder2 {

        private TextView nameText;
        private TextView sexText;
        private TextView schoolText;
        private TextView majorText;
        private TextView timeText;

        ItemHolder(View view) {
            super(view);
            // Each id must exist in the row layout; a missing one leaves its field null, and
            // bindHolder would then throw NullPointerException.
            nameText = (TextView) view.findViewById(R.id.tv_name);
            sexText = (TextView) view.findViewById(R.id.tv_sex);
            schoolText = (TextView) view.findViewById(R.id.tv_school);
            majorText = (TextView) view.findViewById(R.id.tv_major);
            timeText = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
