/*
 * Shows a text field that is editable outside edit mode and read-only in edit mode; validate
 * rejects a blank required field, and collectValue stores the raw text under the item's xxbh.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

public class BusinessInputModule extends BaseViewModule<BusinessInputData, BusinessInputModule.VH> {

    public BusinessInputModule(@NonNull ViewGroup container, BusinessInputData data, int mode) {
        super(container, data, mode);
    }

    @Override
    public boolean validate() {
        String input = holder.etInput.getText().toString();
        // In edit mode the field holds at least "未填写", so this check passes there.
        if (isRequired() && StringUtils2.isEmptyOrNull(input)) {
            ToastUtils2.showShortToastInContext(context, "请输入" + data.getXxmc());
            return false;
        }
        return true;
    }

    @Override
    public void collectValue() {
        String value = holder.etInput.getText().toString();
        // Stored as typed, without trimming; in edit mode "未填写" is collected for an empty item.
        putValue(data.getXxbh(), value);
    }

    @Override
    protected void bindHolder(VH holder, BusinessInputData data) {
        // getHint gives an empty hint when the item has no name.
        holder.etInput.setHint(data.getHint());

    }

    @Override
    protected void bindEditor(VH holder, BusinessInputData data) {
        String displayText = data.getText();
        displayText = displayText == null || StringUtils2.isEmptyOrNull(displayText) ? "未填写" : displayText;
        holder.etInput.setText(displayText);
        // A null key listener stops keyboard input, leaving the field read-only while it still
        // shows its text.
        holder.etInput.setKeyListener(null);
    }

    @Override
    public VH createHolder() {
        return new VH(container);
    }

    public boolean isRequired() {
        return data.isRequired();
    }

    static class VH extends ViewHolder {
        @BindView(R.id.et_input)
        EditText etInput;

        public VH(@NonNull ViewGroup rootView) {
            super(rootView);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_business_input;
        }
    }
}
