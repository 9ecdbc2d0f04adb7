package cn.com.solvovex.mhsc.models.bank.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

/**
 * 流程中等待自动处理的空白环节，显示服务器给出的等待提示
 */
public class BlankFragment extends BankBaseFragment {
    /**
     * 自动处理环节的等待提示，取自流程回复的 autwaitsm
     */
    public static String autwaitsm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        ((TextView) view.findViewById(R.id.txt_desc)).setText(autwaitsm);
        return view;
    }
}
