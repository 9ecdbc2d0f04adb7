/*
 * Shows a list of ExamResultItemBean rows in a RecyclerView. Each row inflates item_exam_result,
 * and onBindViewHolder puts kskm in tv_name and kscj, with 分 appended, in tv_content. The list is
 * kept by reference, so the row count and contents follow whatever the caller's list holds when
 * the view rebinds.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.exam_query.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zaozhuang.exam_query.bean.ExamResultItemBean;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.VH> {
    private List<ExamResultItemBean> items;
    private Context context;

    public ExamAdapter(Context context, List<ExamResultItemBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.tv_name.setText(items.get(position).getKskm());
        // String concatenation turns kscj "85" into "85分", and a null kscj into "null分".
        holder.tv_content.setText(items.get(position).getKscj()+"分");
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_exam_result, parent, false);
        return new VH(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public VH(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // Fills tv_name and tv_content through ExamAdapter$VH_ViewBinding, and
            // onBindViewHolder relies on both being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
