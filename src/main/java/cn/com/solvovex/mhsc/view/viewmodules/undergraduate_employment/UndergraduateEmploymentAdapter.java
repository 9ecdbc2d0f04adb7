/*
 * Fills a RecyclerView grid with one cell per UndergraduateEmploymentBean. Each cell loads the
 * bean's image URL into an icon through Glide and shows its function name. Tapping a cell opens
 * WebViewActivity with the bean's URL and name. The adapter keeps the list it was given, so the
 * click handler and binding both read the same list by position.
 */
package cn.com.solvovex.mhsc.view.viewmodules.undergraduate_employment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class UndergraduateEmploymentAdapter extends RecyclerView.Adapter<UndergraduateEmploymentAdapter.VH> {

    private Context context;
    /**
     * The list is stored as given, and a null list yields an empty grid.
     */
    private ArrayList<UndergraduateEmploymentBean> beans;

    public UndergraduateEmploymentAdapter(Context context, ArrayList<UndergraduateEmploymentBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself. The parent is still
        // passed so the layout params come from it.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_module_undergraduate_employment, parent,
                false);
        return new VH(convertView);

    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        UndergraduateEmploymentBean bean = beans.get(position);
        // The same mipmap shows while loading and when loading fails, so a bad or missing image
        // URL still leaves an icon in place.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_yantai_make_card_1_3)
                .error(R.mipmap.icon_yantai_make_card_1_3);
        Glide.with(context)
                .load(bean.getImageurl())
                .apply(options)
                .into(holder.ivIcon);
        holder.tvTitle.setText(bean.getFunctionname());
    }

    @Override
    public int getItemCount() {
        // Guards the null list case only, since beans.get is never reached when the count is 0.
        return beans == null ? 0 : beans.size();
    }

    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.iv_title)
        TextView tvTitle;

        public VH(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            // The listener is set once per holder when it is created, not on each bind, so it must
            // look up the bean at click time.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the holder's current position, so a recycled holder
                    // opens the item it now shows.
                    UndergraduateEmploymentBean bean = beans.get(getLayoutPosition());
                    Intent intent = new Intent(
                            context, WebViewActivity.class);
                    // Passes the page URL, the title to display and a flag asking for a title, all
                    // under string keys.
                    intent.putExtra("url", bean.getUrl());
                    intent.putExtra("title", bean.getFunctionname());
                    intent.putExtra("needTitle",true);
                    context.startActivity(intent);
                }
            });
        }
    }
}
