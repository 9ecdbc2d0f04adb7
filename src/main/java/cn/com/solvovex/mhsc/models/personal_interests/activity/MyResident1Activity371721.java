/*
 * Keeps the base tab set for each type. It swaps in JmAgedAccountFragment371721 for the account
 * tab of types 601 and 701, and MyResisentFragmen371721 for every record list, while type 801's
 * first tab stays unchanged.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.support.v4.app.Fragment;

import cn.com.solvovex.mhsc.models.personal_interests.fragment.JmAgedAccountFragment371721;
import cn.com.solvovex.mhsc.models.personal_interests.list.MyResisentFragmen371721;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 曹县、菏泽的居民个人权益：本地的账户信息和记录列表
 */
public class MyResident1Activity371721 extends MyResident1Activity {

    @Override
    protected Fragment agedAccount() {
        return new JmAgedAccountFragment371721();
    }

    @Override
    protected Fragment records(String url, int headerLayout, String code, String... names) {
        // rydjid goes into personId, and the header names are copied just as in the base version.
        MyResisentFragmen371721 fragment = MyResisentFragmen371721.newInstance(url, String.valueOf(headerLayout), new ArrayList<>(Arrays.asList(names)), code);
        fragment.personId = rydjid;
        return fragment;
    }
}
