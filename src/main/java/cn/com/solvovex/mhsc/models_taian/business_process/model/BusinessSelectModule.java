/*
 * Shows a form item whose value is chosen elsewhere. Outside edit mode, the text shows a prompt,
 * and a tap passes the item's number and name to the registered listener; the chosen text comes
 * back through setSelection. bindEditor hides the arrow and shows the stored selection. validate
 * and collectValue both work on the text that was last set.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

public class BusinessSelectModule extends BaseViewModule<BusinessSelectData, BusinessSelectModule.VH> {
    private SelectListener clickListener;
    private String selectedText;

    public BusinessSelectModule(@NonNull ViewGroup container, BusinessSelectData data, int mode) {
        super(container, data, mode);
        moduleMap.put(data.getXxbh(), this);
    }

    @Override
    protected VH createHolder() {
        return new VH(container);
    }

    private void updateText() {
        // Uses the holder, so setSelection must be called only after the holder exists.
        holder.tvSelected.setText(selectedText);
    }

    public void setSelection(String text) {
        this.selectedText = text;
        updateText();
    }

    public boolean isRequiredField() {
        return data.isRequired();
    }

    @Override
    public boolean validate() {
        // Only null fails; an empty string passed to setSelection counts as chosen.
        if (isRequiredField() && selectedText == null) {
            ToastUtils2.showShortToastInContext(context, "请选择" + data.getXxmc());
            return false;
        }
        return true;
    }

    public void setOnClickListener(SelectListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void collectValue() {
        // Puts null under the item number when nothing was chosen.
        putValue(data.getXxbh(), selectedText);
    }

    @Override
    protected void bindHolder(VH holder, BusinessSelectData data) {
        // The prompt joins a fixed prefix with the item name.
        String hint = "请选择" + data.getXxmc();
        if (!isEditMode()) {
            holder.tvSelected.setText(hint);
            holder.tvSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener registered, taps do nothing.
                    if (clickListener != null) {
                        clickListener.onSelect(view, data.getXxbh(), data.getXxmc());
                    }
                }
            });
        }
    }

    @Override
    protected void bindEditor(VH holder, BusinessSelectData data) {
        holder.ivArrow.setVisibility(View.GONE);
        String selection = data.getSelection();
        // A null or empty stored selection is shown as "未选择" rather than as blank text.
        if (selection == null || StringUtils2.isEmptyOrNull(selection)) {
            selection = "未选择";
        }
        holder.tvSelected.setText(selection);
    }

    public interface SelectListener {
        void onSelect(View view, String xxbh, String xxmc);
    }

    static class VH extends ViewHolder {
        @BindView(R.id.tv_selected)
        TextView tvSelected;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        public VH(@NonNull ViewGroup container) {
            super(container);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_business_select;
        }
    }
}
