/*
 * Gives PhoneListFragment a fixed table of rows, turning each outer entry of addressData into one
 * PhoneBean each time the rows are requested.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.fragment;

import android.support.annotation.NonNull;

import cn.com.solvovex.mhsc.models_yantai.make_card_progress.bean.PhoneBean;

import java.util.ArrayList;
import java.util.List;

public class DrawCardPhoneFragment extends PhoneListFragment {
    private static final String TAG2 = "Debug_" + DrawCardPhoneFragment.class.getSimpleName();
    private List<PhoneBean> phoneBeans2 = new ArrayList<>();
    /**
     * Eight rows, each with two pairs of the form address then phone. The last row's second pair
     * is two empty strings, which are non-null, so the adapter still writes it and shows blank
     * text.
     */
    private String[][][] addressData = {
            {{"芝罘区","6203155"}, {"福山区","6302231"}},
            {{"莱山区","6717948"}, {"牟平区","4337908"}},
            {{"开发区","6379830"}, {"高新区","6717948"}},
            {{"海阳市","3225241"}, {"莱阳市","3363867"}},
            {{"栖霞市","5238521"}, {"蓬莱区","5617320"}},
            {{"长岛县","3210326"}, {"龙口市","8524119"}},
            {{"招远市","8112827"}, {"莱州市","2279279"}},
            {{"市直属","6202923"}, {"",""}}
            };

    @Override
    @NonNull
    protected List<PhoneBean> getPhoneBeans() {
        // The list is cleared first, so repeated calls give the same eight beans in the same list
        // instance instead of appending duplicates. For a row {{A,a},{B,b}} the bean gets
        // address0=A, address1=B, phone0=a and phone1=b.
        phoneBeans2.clear();
        for (String[][] ss : addressData) {
            phoneBeans2.add(new PhoneBean(ss[0][0],ss[1][0],ss[0][1],ss[1][1]));
        }
        return phoneBeans2;
    }
}
