/*
 * Shows a single description text: constructing the module builds a VH that inflates
 * layout_common_describe and binds tvTitle, and each setData writes the description into tvTitle.
 */
package cn.com.solvovex.mhsc.view.viewmodules.common_describe;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ModuleViewHolder;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * 视图模块样例-描述
 */
public class CommonDescribeModule extends BaseViewModule<CommonDescribeData, CommonDescribeModule.VH> {
    public CommonDescribeModule(@NonNull ViewGroup parent) {
        super(parent);
    }

    @Override
    protected void bindData(VH vh, CommonDescribeData data) {
        // A null data throws here; an empty or null description just leaves tvTitle blank.
        vh.tvTitle.setText(data.getDescribe());
    }

    @Override
    protected VH createViewHolder(@NonNull ViewGroup parent) {
        // VH is an inner class, so it is created on this module instance; this call happens while
        // the base constructor is still running.
        return new VH(parent);
    }

    public class VH extends ModuleViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public VH(@NonNull ViewGroup parent) {
            super(parent);
            AutoUtils.autoSize(parent);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_common_describe;
        }
    }
}
