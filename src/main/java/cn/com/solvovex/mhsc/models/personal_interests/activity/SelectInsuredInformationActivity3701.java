/*
 * Reuses the tab sets of SelectInsuredInformationActivity and changes only the record-list
 * fragment, MyResisentFragmen3701, which receives rydjid through residentId.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.models.personal_interests.list.MyResisentFragmen3701;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 济南的参保记录：记录列表用济南的卡片样式
 */
public class SelectInsuredInformationActivity3701 extends SelectInsuredInformationActivity {
    LinearLayout layout_group;
    RelativeLayout noData;
    LinearLayout ll_groupP;
    ImageView mIv_nodata;
    TextView mTv_nodata;

    @Override
    protected Fragment records(String url, int headerLayout, String code, String... names) {
        // Both addTabs versions build every list tab through records(), so this override reaches
        // the base resident lists as well.
        MyResisentFragmen3701 fragment = MyResisentFragmen3701.newInstance(url, String.valueOf(headerLayout), new ArrayList<>(Arrays.asList(names)), code);
        fragment.residentId = rydjid;
        return fragment;
    }
}
