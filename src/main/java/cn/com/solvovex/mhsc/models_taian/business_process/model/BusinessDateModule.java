/*
 * Shows a date field: outside edit mode a tappable text that starts as a hint and is filled by
 * whatever the date listener writes into it, in edit mode a read-only text with the stored date.
 * The saved value is that text with hyphens removed, under the item's xxbh.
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

public class BusinessDateModule extends BaseViewModule<BusinessDateData, BusinessDateModule.VH> {
    /**
     * Having no initialiser matters: bindHolder sets it during the super constructor, and an
     * initialiser would run afterwards and overwrite it.
     */
    public String hintText ;
    private OnDateClickListener clickListener;

    public BusinessDateModule(@NonNull ViewGroup container, BusinessDateData data, int mode) {
        super(container, data, mode);
    }

    @Override
    public boolean validate() {
        String selected = holder.tvSelected.getText().toString();
        // An unpicked field still shows the hint, which is how an empty choice is detected; in
        // edit mode the text is never the hint, so this check passes there.
        if (isRequired() && hintText.equals(selected)) {
            ToastUtils2.showShortToastInContext(context, "请选择" + data.getXxmc());
            return false;
        }
        return true;
    }

    public void setOnClickListener(OnDateClickListener dateClickListener) {
        clickListener = dateClickListener;
    }

    @Override
    public void collectValue() {
        String value = holder.tvSelected.getText().toString();
        // A text such as YYYY-MM-DD becomes YYYYMMDD; if nothing was picked, the hint text itself
        // is stored.
        value = value.replace("-", "");
        putValue(data.getXxbh(), value);
    }

    @Override
    protected void bindHolder(VH holder, BusinessDateData data) {
        hintText = "请选择" + data.getXxmc();
        holder.tvLabel.setText(data.getXxmc());

        if (!isEditMode()) {
            holder.tvSelected.setText(hintText);
            holder.tvSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set after construction,
                    // when it is still null.
                    if (clickListener != null) {

                        clickListener.onDateClick(holder.tvSelected, hintText);
                    }
                }
            });
        }
    }

    @Override
    protected void bindEditor(VH holder, BusinessDateData data) {
        holder.ivArrow.setVisibility(View.GONE);
        String displayText = data.getDate();
        // Relies on hintText from bindHolder, which initView always runs first.
        displayText = displayText == null || StringUtils2.isEmptyOrNull(displayText) || hintText.equals(displayText) ? "未选择" : displayText;
        holder.tvSelected.setText(displayText);
    }

    @Override
    protected VH createHolder() {
        return new VH(container);
    }

    public boolean isRequired() {
        return data.isRequired();

    }


    public interface OnDateClickListener {
        void onDateClick(TextView tv, String title);
    }

    static class VH extends ViewHolder {
        @BindView(R.id.tv_selected)
        TextView tvSelected;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        public VH(@NonNull ViewGroup rootView) {
            super(rootView);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_business_select;
        }
    }

}
