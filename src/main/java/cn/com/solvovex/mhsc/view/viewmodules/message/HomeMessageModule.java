/*
 * Shows home messages as a module with a nested list. Each bindData builds a fresh layout manager,
 * animator and HomeMessageAdapter over the sorted data, and registers the module as the item
 * listener. For the ziBoMedical flavor it also puts an unread-count badge on tv_name. A row tap
 * opens NewEditionMessageListActivity with msgType and title extras chosen by xxlb. Dragging the
 * badge away posts an empty HomeMessageData on the default EventBus.
 */
package cn.com.solvovex.mhsc.view.viewmodules.message;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.new_edition_message.activity.NewEditionMessageListActivity;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HomeMessageModule extends BaseViewModule<HomeMessageData, HomeMessageModule.VH> implements ItemClickListener<HomeMessageBean> {


    public HomeMessageModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void bindData(HomeMessageModule.VH holder, HomeMessageData data) {
        // A new layout manager and adapter replace the previous ones on every bind, so rebinding
        // never reuses old list state.
        holder.rv_message.setLayoutManager(new LinearLayoutManager(holder.getView().getContext()));
        holder.rv_message.setItemAnimator(new DefaultItemAnimator());
        // getXxds returns a non-null list sorted by index, so the adapter never sees null here.
        HomeMessageAdapter adapter = new HomeMessageAdapter(data.getXxds());
        holder.rv_message.setAdapter(adapter);
        // Setting the listener after setAdapter still covers every row, because rows read the
        // field only when tapped.
        adapter.setOnItemClickListener(this);
        if (Flavor.ziBoMedical.match())//设置小红点
            setBadge();
    }

    private void setBadge() {
        // The stored count is a string: null or empty keeps 0, while "5" gives a badge of 5.
        String unreadNumber = AppPreferences.getUnreadMessageNumber();
        int unreadNum = 0;
        if (!TextUtils.isEmpty(unreadNumber))
            unreadNum = Integer.valueOf(unreadNumber);
        // A new QBadgeView is bound to tv_name each time setBadge runs.
        new QBadgeView(context).bindTarget(holder.tv_name)
                .setBadgeNumber(unreadNum)
                .setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        // Only a completed drag posts; the posted HomeMessageData has no list set.
                        if (dragState == Badge.OnDragStateChangedListener.STATE_SUCCEED)//拖拽成功后发送事件
                            EventBus.getDefault().post(new HomeMessageData());
                    }
                });


    }

    @Override
    protected HomeMessageModule.VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }

    @Override
    public void onItemCLick(HomeMessageBean bean, int position) {
        // An exact "per" sends msgType "person" with the personal title, and any other xxlb, null
        // included, sends "public".
        Intent intent = new Intent(holder.rv_message.getContext(), NewEditionMessageListActivity.class);
        if ("per".equals(bean.getXxlb())) {
            intent.putExtra("msgType", "person");
            intent.putExtra("title", "个人消息");
        } else {
            intent.putExtra("msgType", "public");
            intent.putExtra("title", "公共消息");
        }
        holder.getView().getContext().startActivity(intent);
    }

    static class VH extends ModuleViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rv_message)
        RecyclerView rv_message;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            // rv_message is used here, so the base constructor must already have inflated the
            // layout and bound the views.
            AutoUtils.autoSize(parent);
            // Turning off the inner list's nested scrolling leaves scrolling to an enclosing
            // scroll container.
            rv_message.setNestedScrollingEnabled(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_message_module;
        }
    }
}
