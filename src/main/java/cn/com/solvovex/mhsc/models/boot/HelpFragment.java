/*
 * Shows a swipeable set of help images with a circle indicator and a button that closes the host
 * activity. onCreateView maps helpType, which setHelpType must set before the view is built, to
 * one of the icon arrays. It copies that array into pageIcons, passes the list to HelpAdapter and
 * binds the indicator to the pager. onPageSelected shows the button on the third page, and the
 * button returns helpType as the activity's result code.
 */
package cn.com.solvovex.mhsc.models.boot;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.DebugLog;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.LinkedList;
import java.util.List;

public class HelpFragment extends Fragment implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private HelpAdapter adapter;
    private ImageView startButton;
    private FragmentActivity activity;

    private String firstRunKey = "isFirst";

    /**
     * Every icon array here holds the same three resources in the same order. So each recognised
     * type yields the same three pages, and the position check of 2 in onPageSelected matches
     * their last page.
     */
    private int[] defaultIcons = {R.mipmap.bg_boot_search, R.mipmap.bg_boot_deal, R.mipmap.bg_boot_help_persion};
    private int[] personIcons = {R.mipmap.bg_boot_search, R.mipmap.bg_boot_deal, R.mipmap.bg_boot_help_persion};
    private int[] dealIcons = {R.mipmap.bg_boot_search, R.mipmap.bg_boot_deal, R.mipmap.bg_boot_help_persion};
    private int[] zmIcons = {R.mipmap.bg_boot_search, R.mipmap.bg_boot_deal, R.mipmap.bg_boot_help_persion};
    private int[] searchIcons = {R.mipmap.bg_boot_search, R.mipmap.bg_boot_deal, R.mipmap.bg_boot_help_persion};
    private int[] dealSearchIcons = {R.mipmap.bg_boot_search, R.mipmap.bg_boot_deal, R.mipmap.bg_boot_help_persion};


    /**
     * Filled in onCreateView and passed by reference to HelpAdapter, which reads it for every
     * page.
     */
    private List<Integer> pageIcons = new LinkedList<>();

    /**
     * Type codes handled by the switch in onCreateView. MEDICAL and HOMEBASED_SEARCH both select
     * searchIcons.
     */
    public static final int MEDICAL = 1;
    public static final int DEFENCE_SEARCH = 2;
    public static final int MENDIAN = 3;
    public static final int HOMEBASED = 4;
    public static final int HOMEBASED_SEARCH = 23;
    public static final int DEFAULT = 5;

    /**
     * -1 means no type was set and selects defaultIcons. A value that matches no case leaves
     * pageIcons empty, which gives a pager with zero pages.
     */
    public int helpType = -1;

    public void setHelpType(int helpType) {
        this.helpType = helpType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_help, container, false);

        viewPager = (ViewPager) view.findViewById(R.id.vp_lead);

        // Example: setHelpType(3) takes the MENDIAN branch and adds zmIcons' three ids, so the
        // adapter reports 3 pages.
        switch (helpType) {
            case MEDICAL:
                for (int i = 0; i < searchIcons.length; i++) {
                    pageIcons.add(searchIcons[i]);
                }
                break;
            case MENDIAN:
                for (int i = 0; i < zmIcons.length; i++) {
                    pageIcons.add(zmIcons[i]);
                }
                break;
            case HOMEBASED:
                for (int i = 0; i < personIcons.length; i++) {
                    pageIcons.add(personIcons[i]);
                }
                break;
            case DEFENCE_SEARCH:
                for (int i = 0; i < dealSearchIcons.length; i++) {
                    pageIcons.add(dealSearchIcons[i]);
                }
                break;
            case DEFAULT:
                for (int i = 0; i < dealIcons.length; i++) {
                    pageIcons.add(dealIcons[i]);
                }
                break;
            case HOMEBASED_SEARCH:
                for (int i = 0; i < searchIcons.length; i++) {
                    pageIcons.add(searchIcons[i]);
                }
                break;
            case -1:
                for (int i = 0; i < defaultIcons.length; i++) {
                    pageIcons.add(defaultIcons[i]);
                }
                break;
        }
        activity = getActivity();
        adapter = new HelpAdapter(activity, pageIcons);

        pageIndicator = (CirclePageIndicator) view.findViewById(R.id.lpi_lead);

        getActivity().getPreferences(Context.MODE_APPEND);
        getActivity().getSharedPreferences("LauncherFile", Context.MODE_MULTI_PROCESS);

        startButton = (ImageView) view.findViewById(R.id.btn_lead_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result code is helpType itself, for example 4 for HOMEBASED, so a caller
                // using startActivityForResult receives the type. A value of -1 would equal
                // Activity.RESULT_OK.
                activity.setResult(helpType);
                activity.finish();
            }
        });
        // Adapter first, then setViewPager: the indicator needs a pager that already has an
        // adapter.
        viewPager.setAdapter(adapter);

        pageIndicator.setViewPager(viewPager);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        float density = displayMetrics.density;

        pageIndicator.setBackgroundColor(Color.TRANSPARENT);
        // Radius and stroke are dp values scaled by density; for example, 5 dp becomes 15 px at
        // density 3.0.
        pageIndicator.setRadius(5 * density);
        pageIndicator.setOnPageChangeListener(this);
        pageIndicator.setPageColor(0x707b7676);
        pageIndicator.setFillColor(0xc0ffff00);
        pageIndicator.setStrokeColor(0xffffffff);
        pageIndicator.setStrokeWidth(1 * density);
        return view;
    }

    @Override
    public void onPageSelected(int position) {

        // Fixed index 2 is the third page, the last page of every three-image set above. The
        // button hides again on any other page.
        if (position == 2) {
            startButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DebugLog.logDebug("Debug_measure", "text尺寸:" + pageIndicator.getMeasuredHeight() + "/" + pageIndicator.getMeasuredWidth());
    }

}
