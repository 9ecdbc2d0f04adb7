/*
 * Shows service entries as a vertical list inside a larger view. createViewHolder builds a VH, and
 * its base class inflates layout_service_module. bindData passes the ServiceData's fwds through a
 * SegmentHub and gives the segments the hub returns to a new ServiceAdapter.
 */
package cn.com.solvovex.mhsc.view.viewmodules.service;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.base.function.hub.segment.BaseSegmentHub;
import cn.com.solvovex.mhsc.base.function.hub.segment.SegmentHub;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

public class ServiceModule extends BaseViewModule<ServiceData, ServiceModule.VH> {

    public ServiceModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void bindData(VH holder, ServiceData item) {
        // With no fwds, nothing is set in this call and the RecyclerView keeps what it had.
        // getFwds sorts on each call, so the list is sorted twice here.
        if (!item.getFwds().isEmpty()) {
            BaseSegmentHub<AbsSegment> baseSegmentHub = new SegmentHub();
            baseSegmentHub.bindSegments(item.getFwds());
            holder.rv_service.setLayoutManager(new LinearLayoutManager(holder.getView().getContext()));
            holder.rv_service.setItemAnimator(new DefaultItemAnimator());
            // The adapter receives the hub's getAllHomeSegments result, not the raw fwds list.
            ServiceAdapter mAdapter = new ServiceAdapter(baseSegmentHub.getAllHomeSegments());
            holder.rv_service.setAdapter(mAdapter);
        }

    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        return new VH(parent);
    }

    public class VH extends ModuleViewHolder {
        @BindView(R.id.rv_service)
        RecyclerView rv_service;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            AutoUtils.autoSize(parent);
            // No bind call is made here, so the base constructor must already have bound
            // rv_service. Nested scrolling is turned off for this inner list.
            rv_service.setNestedScrollingEnabled(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_service_module;
        }
    }
}
