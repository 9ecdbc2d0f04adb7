/*
 * Shows function items in the same grid and divider layout as SiFunctionAdapter, and also puts a
 * number badge on the icon of one item when a logged-in user has notices. For that item, each bind
 * starts two chained CommonApi requests: a digital insurance lookup by ID number, then, if a card
 * exists, a notice count by user id. Each bind stamps the holder with a fresh token, so a late
 * reply for a holder that was rebound is dropped. The adapter joins EventBus when built and leaves
 * when detached, and a refresh event rebinds every cell, which fetches the count again.
 */
package cn.com.solvovex.mhsc.base.function.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.FunctionItem;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_gansu.login.bean.StickyEvent;
import cn.com.solvovex.mhsc.models_zibo.data_number.bean.DigitalInsurance;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 淄博社保功能列表的适配器，数字保险卡图标上显示通知数量角标
 */
public class ZBSiFunctionAdapter extends RecyclerView.Adapter<ZBSiFunctionAdapter.ViewHolder> {
    private List<? extends FunctionItem> items;
    private int lastRowCount = 0;
    private int spanCount = 3;
    /**
     * Cast to BaseActivity for each request, so it must be one.
     */
    private Context context;

    public ZBSiFunctionAdapter(List<? extends FunctionItem> items, int spanCount, Context context) {
        this.items = items;
        this.spanCount = spanCount;
        this.lastRowCount = items.size() % spanCount;
        this.lastRowCount = (lastRowCount == 0 ? this.spanCount : lastRowCount);
        this.context = context;
        // Paired with the unregister in onDetachedFromRecyclerView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FunctionItem item = this.items.get(position);
        holder.iconIv.setImageResource(item.getSiIcon());
        // A new token for each bind. The count callback changes the badge only while the holder
        // still carries this same object.
        final Object request = new Object();
        holder.badgeRequest = request;
        // Resets the count left by whatever item this recycled holder showed before.
        if (holder.badge != null) {
            holder.badge.setBadgeNumber(0);
        }
        if (item.getId().equals("3703F10001")) { //若是数字保险卡,更新通知数量
            if (UserLoginStore.getInstance().isLogin()) {
                JSONObject obj = new JSONObject();
                // The lookup sends the stored ID card number as JSON in a single "para" field.
                obj.put("idnumber", UserLoginStore.getInstance().getIdcard());
                final HashMap<String, String> para = new HashMap<>();
                para.put("para", obj.toJSONString());
                CommonApi.queryDigitalInsurance((BaseActivity) context, para, false, new SimpleDealListener() {
                    @Override
                    public void onSuccess(String responseText) {
                        final DigitalInsurance digitalInsurance = JsonBean.fromJson(responseText, DigitalInsurance.class);
                        if (!digitalInsurance.isIsnullflag()) { //已有数字保险卡
                            HashMap<String, String> para1 = new HashMap<>();
                            para1.put("userid", digitalInsurance.getUserid());
                            CommonApi.queryNoticeCount((BaseActivity) context, para1, false, new SimpleDealListener() {
                                @Override
                                public void onSuccess(String responseText) {
                                    JSONObject jsonObject = JSON.parseObject(responseText);
                                    String num = jsonObject.getString("num");
                                    // The count arrives as a string. For example, "3" with an
                                    // unchanged token shows 3, while "0" leaves the 0 set during
                                    // bind. A non-numeric value makes Integer.valueOf throw.
                                    if (holder.badgeRequest == request && Integer.valueOf(num) > 0) { //有数字保险卡的通知
                                        // The badge is created once per holder, on its first
                                        // positive count, and reused after that.
                                        if (holder.badge == null) {
                                            holder.badge = new QBadgeView(context).bindTarget(holder.iconIv);
                                        }
                                        holder.badge
                                                .setBadgeNumber(Integer.valueOf(num))
                                                .setBadgeTextSize(12, false)
                                                .setBadgeGravity(Gravity.END | Gravity.TOP)
                                                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                                                    @Override
                                                    public void onDragStateChanged(int dragState, final Badge badge, View targetView) {
                                                    }
                                                });
                                    }
                                }

                                // On a failed count request the badge keeps the reset value.
                                @Override
                                public void onError(String error) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            }
        }

        // Gives the name a fixed height of four lines.
        holder.nameTv.setLines(4);
        holder.nameTv.setText(item.getName());
        holder.itemView.setOnClickListener(item);

        // Same rule as in SiFunctionAdapter. For example, 8 items in 3 columns give lastRowCount
        // 2, so positions 6 and 7 hide the bottom divider.
        if (this.items.size() - position - 1 < lastRowCount) { //最后一行不显示底部分割线
            holder.vDividerBottom.setVisibility(View.INVISIBLE);
        } else {
            holder.vDividerBottom.setVisibility(View.VISIBLE);
        }

        if ((position + 1) % spanCount == 0) { //每行最后一列不显示右侧分割线
            holder.rightDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.rightDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Always uses the standard layout, with no flavor check.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_function, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iconIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.v_divider_bottom)
        View vDividerBottom;
        @BindView(R.id.v_divider_right)
        View rightDivider;
        Badge badge;
        /**
         * Token of the latest bind, compared by identity in the count callback.
         */
        Object badgeRequest;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread. Other StickyEvent messages are ignored, and a match rebinds all
     * cells, so the badge counts are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StickyEvent event) {
        if (event.msg.equals("通知数量刷新")) {
            notifyDataSetChanged();
        }
    }
}
