/*
 * Shows a list of AffairBean rows in a RecyclerView, using four row layouts picked by each bean's
 * getType value. getItemViewType passes that value to onCreateViewHolder, which inflates the
 * matching layout and builds one of the inner holders. ButterKnife fills the holder's views
 * through the matching _ViewBinding class. onBindViewHolder later reads the same type again, casts
 * the holder to that class and copies the bean's strings into its views. The list and the activity
 * are supplied once in the constructor and are shared with the caller.
 */
package cn.com.solvovex.mhsc.models_binzhou.person_interest.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_binzhou.person_interest.bean.AffairBean;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class AffairAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the Context both for inflating rows and for loading title icons.
     */
    private BaseActivity activity;

    /**
     * The caller's list is stored as is, not copied, so the caller must call the RecyclerView
     * notify methods after changing it.
     */
    private ArrayList<AffairBean> items;

    private LayoutInflater inflater;

    public AffairAdapter(ArrayList<AffairBean> items, BaseActivity activity) {
        this.items = items;
        this.activity = activity;
        // Created once from the activity, so every row is inflated with the activity's context and
        // theme.
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list, so none of the methods that index into items are
        // reached.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            // The bean's own type is the view type, so the values used by onCreateViewHolder and
            // onBindViewHolder must match what beans return.
            return items.get(position).getType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Reads the type from the bean again rather than from the holder; the cast below holds
        // only while the bean at this position still has the type its holder was created for.
        int type = items.get(position).getType();

        // view types: 1 header, 2 label, 3 payment details, 4 account details
        switch (type) {
            case 1:
                HeaderHolder headerHolder = (HeaderHolder) holder;
                // Header fields are set as given, with no placeholder, so an empty value leaves
                // the TextView blank.
                headerHolder.tvShbzh.setText(items.get(position).getShbzh());
                headerHolder.tvSjfw.setText(items.get(position).getSjfw());
                headerHolder.tvXm.setText(items.get(position).getXm());


                break;
            case 2:
                TitleHolder titleHolder = (TitleHolder) holder;
                titleHolder.tvLabel.setText(items.get(position).getTitle());
                // The icon id from the bean is turned into a Drawable through the activity, so
                // title rows depend on a valid drawable resource id.
                titleHolder.ivIcon.setImageDrawable(DrawableUtils.getDrawable(activity, items.get(position).getIconId()));
                break;
            case 3:
                PayHolder payHolder = (PayHolder) holder;
                // In payment and account rows, any field that isStatus empty or null shows a fixed
                // placeholder string in place of the value, title included.
                payHolder.tvBndljjfys.setText(StringUtils2.isEmptyOrNull(items.get(position).getBndljjfys()) ? "暂无数据" : items.get(position).getBndljjfys());
                payHolder.tvDwjfbl.setText(StringUtils2.isEmptyOrNull(items.get(position).getDwjfbl()) ? "暂无数据" : items.get(position).getDwjfbl());
                payHolder.tvGrjfbl.setText(StringUtils2.isEmptyOrNull(items.get(position).getGrjfbl()) ? "暂无数据" : items.get(position).getGrjfbl());
                payHolder.tvJfjs.setText(StringUtils2.isEmptyOrNull(items.get(position).getJfjs()) ? "暂无数据" : items.get(position).getJfjs());
                payHolder.tvJlgrzh.setText(StringUtils2.isEmptyOrNull(items.get(position).getJlgrzh()) ? "暂无数据" : items.get(position).getJlgrzh());
                payHolder.tvQsny.setText(StringUtils2.isEmptyOrNull(items.get(position).getQsny()) ? "暂无数据" : items.get(position).getQsny());
                payHolder.tvTitle.setText(StringUtils2.isEmptyOrNull(items.get(position).getTitle()) ? "暂无数据" : items.get(position).getTitle());
                payHolder.tvZzny.setText(StringUtils2.isEmptyOrNull(items.get(position).getZzny()) ? "暂无数据" : items.get(position).getZzny());
                break;

            case 4:
                AccountHolder accountHolder = (AccountHolder) holder;
                // Same placeholder rule as the payment rows, applied to each of the six account
                // fields.
                accountHolder.tvDngrzhzc.setText(StringUtils2.isEmptyOrNull(items.get(position).getDngrzhzc()) ? "暂无数据" : items.get(position).getDngrzhzc());
                accountHolder.tvDnjzje.setText(StringUtils2.isEmptyOrNull(items.get(position).getDnjzje()) ? "暂无数据" : items.get(position).getDnjzje());
                accountHolder.tvDnjzlx.setText(StringUtils2.isEmptyOrNull(items.get(position).getDnjzlx())?"暂无数据":items.get(position).getDnjzlx());
                accountHolder.tvJzsnmgrzhljcce.setText(StringUtils2.isEmptyOrNull(items.get(position).getJzsnmgrzhljcce())?"暂无数据":items.get(position).getJzsnmgrzhljcce());
                accountHolder.tvTitle.setText(StringUtils2.isEmptyOrNull(items.get(position).getTitle())?"暂无数据":items.get(position).getTitle());
                accountHolder.tvZbnmzhljcce.setText(StringUtils2.isEmptyOrNull(items.get(position).getZbnmzhljcce())?"暂无数据":items.get(position).getZbnmzhljcce());


                break;
        }

        // The bean is stored on the row view so code that handles the view, such as a click
        // listener, can read its data without a position.
        holder.itemView.setTag(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        View view;
        // viewType comes from getItemViewType, so each value from 1 to 4 needs a case here that
        // builds the holder class cast to in onBindViewHolder.
        switch (viewType) {
            case 1:
                // attachToRoot is false because RecyclerView attaches the row itself; the parent
                // is passed only so the layout's params are resolved against it.
                view = inflater.inflate(R.layout.item_header, parent, false);
                holder = new HeaderHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.item_detail_pay, parent, false);
                holder = new PayHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_lable, parent, false);
                holder = new TitleHolder(view);
                break;
            case 4:
                view = inflater.inflate(R.layout.item_detail_account, parent, false);
                holder = new AccountHolder(view);
                break;
        }

        return holder;
    }

    /**
     * Row for type 1; its fields are filled by AffairAdapter$HeaderHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_xm)
        TextView tvXm;
        @BindView(R.id.tv_shbzh)
        TextView tvShbzh;
        @BindView(R.id.tv_sjfw)
        TextView tvSjfw;

        public HeaderHolder(View itemView) {
            super(itemView);
            // Rescales the row's views for the screen before the fields are bound; holders of all
            // four types do the same in their constructors.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for type 2, showing one icon beside one label.
     */
    class TitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_label)
        TextView tvLabel;

        public TitleHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for type 3, with eight text fields that show the placeholder when empty.
     */
    class PayHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_dwjfbl)
        TextView tvDwjfbl;
        @BindView(R.id.tv_grjfbl)
        TextView tvGrjfbl;
        @BindView(R.id.tv_qsny)
        TextView tvQsny;
        @BindView(R.id.tv_zzny)
        TextView tvZzny;
        @BindView(R.id.tv_jfjs)
        TextView tvJfjs;
        @BindView(R.id.tv_jlgrzh)
        TextView tvJlgrzh;
        @BindView(R.id.tv_bndljjfys)
        TextView tvBndljjfys;

        public PayHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for type 4; its tv_title id matches PayHolder's but resolves within the account layout
     * only.
     */
    class AccountHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_jzsnmgrzhljcce)
        TextView tvJzsnmgrzhljcce;
        @BindView(R.id.tv_dnjzje)
        TextView tvDnjzje;
        @BindView(R.id.tv_dngrzhzc)
        TextView tvDngrzhzc;
        @BindView(R.id.tv_dnjzlx)
        TextView tvDnjzlx;
        @BindView(R.id.tv_zbnmzhljcce)
        TextView tvZbnmzhljcce;


        public AccountHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
