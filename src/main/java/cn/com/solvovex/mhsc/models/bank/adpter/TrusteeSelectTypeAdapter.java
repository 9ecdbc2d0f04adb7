/*
 * Renders TrusteeSelectType options as selectable rows, some headed by a group name, and reports
 * taps to a single OnTypeClickListener. onBindViewHolder shows the header label only when
 * isShowName is true and fills the option text from getLabel. It also mirrors isSelect into the
 * text's selected state and stores the bean as the row tag. The click handler, set once in
 * onCreateViewHolder, reads that tag at tap time, so it reports whichever bean is currently bound
 * to the row. The adapter only displays the selection; changing it is left to the listener.
 */
package cn.com.solvovex.mhsc.models.bank.adpter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.bean.TrusteeSelectType;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class TrusteeSelectTypeAdapter extends RecyclerView.Adapter<TrusteeSelectTypeAdapter.SelectHolder> {
    private String debugTag = "Debug_" + TrusteeSelectTypeAdapter.class.getSimpleName();
    /**
     * Used only as the Context for inflating rows.
     */
    private BaseActivity activity;
    private ArrayList<TrusteeSelectType> types;
    private OnTypeClickListener typeClickListener;

    public TrusteeSelectTypeAdapter(BaseActivity activity, ArrayList<TrusteeSelectType> types) {
        this.activity = activity;
        this.types = types;
    }

    @Override
    public void onBindViewHolder(SelectHolder holder, int position) {
        TrusteeSelectType trusteeSelectType = types.get(position);
        if (trusteeSelectType.isShowName()) {
            holder.tvLabel.setVisibility(View.VISIBLE);
            holder.tvLabel.setText(trusteeSelectType.getTypeName());
        } else {
            // GONE rather than INVISIBLE removes the header's space, so rows without a name sit
            // directly under the row before them.
            holder.tvLabel.setVisibility(View.GONE);
        }
        // When StringUtils2.isEmpty reports the label empty, "" is used instead. Every bind sets
        // the text, so a recycled row never shows an old option.
        String types = StringUtils2.isEmpty(this.types.get(position).getLabel()) ? "" : this.types.get(position).getLabel();
        holder.tvType.setText(types);
        holder.tvType.setSelected(trusteeSelectType.isSelect());
        holder.itemView.setTag(trusteeSelectType);
    }

    @Override
    public SelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_type, parent, false);
        AutoUtils.auto(view);
        final SelectHolder holder = new SelectHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeClickListener != null) {
                    // The cast relies on onBindViewHolder having stored a TrusteeSelectType as
                    // this row's tag.
                    typeClickListener.onTypeSelected((TrusteeSelectType) holder.itemView.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (null != this.types) {
            return types.size();
        }
        return 0;
    }

    class SelectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        public SelectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**注册点击事件监听 */
    public void setOnTypeItemClickListener(OnTypeClickListener listener){
        this.typeClickListener = listener;
    }

    /**
     * 在需要处理信托类型选中事件的地方实现这个接口即可得到选择的是哪一个类型选项
     */
    public interface OnTypeClickListener {
        /**
         * 选中某个类型时的回调
         * @param type 选中的信托类型
         */
        void onTypeSelected(TrusteeSelectType type);
    }
}
