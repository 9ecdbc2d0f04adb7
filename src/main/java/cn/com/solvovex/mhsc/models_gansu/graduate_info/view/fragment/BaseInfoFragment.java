/*
 * Shows and edits a graduate's basic information. newInstance stores a GraduateInfo in the
 * arguments. onCreateView binds name and id number as plain text and seven editable fields, then
 * enables or disables the content layout by review status. collectInput writes the trimmed
 * editable values into the GraduateInfo held by GraduateInfoActivity. It therefore needs the
 * fragment attached to that activity and its view created. Name and id number are never written
 * back.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.GraduateInfo;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.view.GraduateInfoActivity;

/**
 * 高校毕业生信息的基本信息页：姓名、身份证号只读，其余可改；审核状态（shzt）为空或"2"时可编辑。
 */
public class BaseInfoFragment extends Fragment {

    private TextView tvName;
    private TextView tvSfzhm;
    private EditText etXb;
    private EditText etMz;
    private EditText etSyd;
    private EditText etSj;
    private EditText etDzyx;
    private EditText etJtzz;
    private EditText etYzbm;
    private LinearLayout llContent;

    /**
     * The info travels in the arguments Bundle, which Android restores when it re-creates the
     * fragment.
     */
    public static BaseInfoFragment newInstance(GraduateInfo info) {
        Bundle args = new Bundle();
        args.putParcelable("info", info);
        BaseInfoFragment fragment = new BaseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_info_gs, container, false);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvSfzhm = (TextView) view.findViewById(R.id.tv_sfzhm);
        etXb = (EditText) view.findViewById(R.id.et_xb);
        etMz = (EditText) view.findViewById(R.id.et_mz);
        etSyd = (EditText) view.findViewById(R.id.et_syd);
        etSj = (EditText) view.findViewById(R.id.et_sj);
        etDzyx = (EditText) view.findViewById(R.id.et_dzyx);
        etJtzz = (EditText) view.findViewById(R.id.et_jtzz);
        etYzbm = (EditText) view.findViewById(R.id.et_yzbm);
        llContent = (LinearLayout) view.findViewById(R.id.ll_content);
        // Arguments are assumed present, so the fragment must be created through newInstance.
        GraduateInfo info = getArguments().getParcelable("info");
        if (info != null) {
            tvName.setText(info.getXm());
            tvSfzhm.setText(info.getSfzhm());
            etXb.setText(info.getXb());
            etMz.setText(info.getMz());
            etSyd.setText(info.getSyd());
            etSj.setText(info.getSj());
            etDzyx.setText(info.getDzyx());
            etJtzz.setText(info.getJtzz());
            etYzbm.setText(info.getYzbm());
            // Editing is allowed only when shzt is null or exactly "2". For example, "1" and the
            // empty string both lock the fields.
            setFieldsEnabled(info.getShzt() == null || "2".equals(info.getShzt()));
        }
        return view;
    }

    /**
     * Only direct children of llContent are toggled, because setEnabled does not pass down to
     * deeper views. It needs onCreateView to have run, since llContent is null before that.
     */
    public void setFieldsEnabled(boolean enable) {
        for (int i = 0; i < llContent.getChildCount(); i++) {
            llContent.getChildAt(i).setEnabled(enable);
        }
    }

    /**
     * 将界面录入的信息写回Activity持有的信息对象
     */
    public void collectInput() {
        // The cast requires the host to be GraduateInfoActivity; values are written onto the
        // object it holds, not onto the fragment's argument copy.
        GraduateInfo graduateInfo = ((GraduateInfoActivity) getActivity()).getGraduateInfo();
        // Each value is trimmed, so an input of only spaces is stored as an empty string.
        graduateInfo.setXb(etXb.getText().toString().trim());
        graduateInfo.setMz(etMz.getText().toString().trim());
        graduateInfo.setSyd(etSyd.getText().toString().trim());
        graduateInfo.setSj(etSj.getText().toString().trim());
        graduateInfo.setDzyx(etDzyx.getText().toString().trim());
        graduateInfo.setJtzz(etJtzz.getText().toString().trim());
        graduateInfo.setYzbm(etYzbm.getText().toString().trim());
    }
}
