/*
 * Shows a list of string maps in a RecyclerView, one row per map, with two values from the map and
 * a 1-based row number. The caller owns the list. Each DiseaseHolder gets its views through
 * ButterKnife binding, and onBindViewHolder reorders and fills those views each time a row is
 * shown.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.disease_search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.Map;

public class DiseaseAdapter extends RecyclerView.Adapter<DiseaseAdapter.DiseaseHolder> {

    private Context context;
    private List<Map<String,String>> items;

    public DiseaseAdapter(List<Map<String, String>> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(DiseaseHolder holder, int position) {
        // Moves rlContainer to the end of rlFather's children so it draws above its siblings, then
        // reapplies rlContainer's own layout params so the reused row is laid out again.
        holder.rlFather.bringChildToFront(holder.rlContainer);
        holder.rlFather.updateViewLayout(holder.rlContainer,holder.rlContainer.getLayoutParams());
        // A map without the key yields null, which the TextView shows as empty text.
        holder.tvJbbm.setText(items.get(position).get("jbbm"));
        holder.tvJbmc.setText(items.get(position).get("jbmc"));
        // Row numbers start at 1, so position 0 shows "1" and position 4 shows "5".
        holder.tvXh.setText(String.valueOf(position + 1));
    }

    @Override
    public DiseaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_disease_search,parent,false);
        return new DiseaseHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        return items != null ? items.size() : 0;
    }

    class DiseaseHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_jbbm)
        TextView tvJbbm;
        @BindView(R.id.tv_jbmc)
        TextView tvJbmc;
        @BindView(R.id.tv_xh)
        TextView tvXh;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;
        @BindView(R.id.rl_father)
        RelativeLayout rlFather;

        public DiseaseHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row before the holder is used.
            ButterKnife.bind(this,view);
            AutoUtils.auto(view);
        }
    }
}
