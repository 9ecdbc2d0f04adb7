/*
 * Collects the cancellation reason before the upload step. When next is tapped, a blank or
 * whitespace-only reason is rejected with a toast. Otherwise the fragment's arguments are copied
 * into a new Bundle, the reason is added under zxyy, and the bundle goes to the host listener.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

/**
 * 注销备案的输入：填写注销原因后申请注销，进入上传材料界面
 */
public class RelocationRecordDeleteInputFragment extends Fragment {

    /**
     * Set by the host. If it is null, a valid reason passes the check but nothing happens.
     */
    private OnDeleteInputCompletedListener completedListener;

    public interface OnDeleteInputCompletedListener {
        void onDeleteCompleted(Bundle bundle);
    }

    public void setOnDeleteInputCompletedListener(OnDeleteInputCompletedListener listener) {
        this.completedListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_relocation_record_delete_input, container, false);
        ((TextView) view.findViewById(R.id.label_toolbar_center)).setText("注销备案");
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        final EditText etReason = (EditText) view.findViewById(R.id.et_zxyy);
        view.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of spaces counts as empty.
                String reason = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils2.showShortToastInContext(getContext(), "请输入注销原因");
                    return;
                }
                // baid及威海的身份证号、姓名原样交给上传材料界面
                Bundle bundle = new Bundle(getArguments());
                // Copying leaves the fragment's own arguments unchanged. The upload fragment turns
                // every key of its arguments into a request parameter, so if this bundle becomes
                // those arguments, zxyy is sent along with the copied keys.
                bundle.putString("zxyy", reason);
                if (completedListener != null) {
                    completedListener.onDeleteCompleted(bundle);
                }
            }
        });
        return view;
    }
}
