/*
 * Gives PhoneListFragment a second fixed table of rows, built the same way as in
 * DrawCardPhoneFragment: each outer entry of addressData becomes one PhoneBean.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.fragment;

import android.support.annotation.NonNull;

import cn.com.solvovex.mhsc.models_yantai.make_card_progress.bean.PhoneBean;

import java.util.ArrayList;
import java.util.List;

public class WriteOffPhoneFragment extends PhoneListFragment {
    private static final String TAG3 = "Debug_" + WriteOffPhoneFragment.class.getSimpleName();
    private List<PhoneBean> phoneBeans3 = new ArrayList<>();
    /**
     * Eight rows of two pairs of the form address then phone, with no null or empty entries, so
     * every row fills both halves in the adapter; the phone strings are shown exactly as written,
     * hyphens included.
     */
    private String[][][] addressData = {
            {{"济南市", "0531-68967220"}, {"青岛市", "0532-12345"}},
            {{"淄博市", "0533-28627228"}, {"枣庄市", "0632-33138038"}},
            {{"东营市", "0546-8083068"}, {"潍坊市", "0536-8102878"}},
            {{"济宁市", "0537-293722"}, {"泰安市", "0538-6710699"}},
            {{"威海市", "0631-5198107"}, {"日照市", "0633-8366102"}},
            {{"莱芜市", "0634-6214339"}, {"临沂市", "0539-8058286"}},
            {{"德州市", "0534-2636559"}, {"聊城市", "0635-2189212"}},
            {{"滨州市", "0543-3182131"}, {"菏泽市", "0530-5962690"}}
    };

    @Override
    @NonNull
    protected List<PhoneBean> getPhoneBeans() {
        // Clearing before the loop keeps the list at eight beans however often initView asks for
        // it. ss[0] and ss[1] are interleaved because the PhoneBean constructor takes both
        // addresses before both phones.
        phoneBeans3.clear();
        for (String[][] ss : addressData) {
            phoneBeans3.add(new PhoneBean(ss[0][0], ss[1][0], ss[0][1], ss[1][1]));
        }
        return phoneBeans3;
    }
}
