/*
 * Keeps the base resident screen's tabs and summary figures, but backs every record list with
 * MyResisentFragment3305, handing rydjid over through that fragment's personId field.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.support.v4.app.Fragment;

import cn.com.solvovex.mhsc.models.personal_interests.list.MyResisentFragment3305;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 湖州的居民个人权益：本地的记录列表
 */
public class MyResident1Activity33305 extends MyResident1Activity {

    @Override
    protected Fragment records(String url, int headerLayout, String code, String... names) {
        // Same arguments as the base version; only the fragment class and the field that receives
        // rydjid differ.
        MyResisentFragment3305 fragment = MyResisentFragment3305.newInstance(url, String.valueOf(headerLayout), new ArrayList<>(Arrays.asList(names)), code);
        fragment.personId = rydjid;
        return fragment;
    }
}
