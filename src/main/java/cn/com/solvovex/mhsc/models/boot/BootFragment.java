/*
 * Shows the first-launch boot pages: a ViewPager of full-screen images chosen by the running app's
 * package name, a circle indicator under it, and a start button that appears on the last page.
 * onCreateView picks the image set and page count, binds the indicator to the pager, and registers
 * this fragment for page events. onPageSelected then uses those events to show or hide the button.
 * Tapping the button opens the next screen, stores a flag in the "LauncherFile" preferences and
 * finishes the host activity. setNotice has to be called before the tap for a notice to reach
 * MainActivity.
 */
package cn.com.solvovex.mhsc.models.boot;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.notice.bean.NoticeBean;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.MainActivity;

import com.viewpagerindicator.CirclePageIndicator;

public class BootFragment extends Fragment implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private LeadAdapter adapter;
    private ImageView startButton;


    /**
     * Sent to MainActivity under the "notice" extra, and only by the default branch of the start
     * button. It stays null unless setNotice was called.
     */
    private NoticeBean notice;

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    /**
     * The "LauncherFile" store opened in onCreateView; the start button handler writes
     * showBooter=true into it.
     */
    SharedPreferences preferences;

    private String firstRunKey = "isFirst";

    /**
     * Image resource sets for the pager, one per package branch below. The chosen array's length
     * becomes pageCount, so adding an image to a set also moves the page on which the start button
     * appears.
     */
    private int[] defaultIcons = {R.mipmap.bg_boot_search, R.mipmap.bg_boot_deal, R.mipmap.bg_boot_help_persion};
    private int[] zqDealIcons = {R.mipmap.bg_boot_zq, R.mipmap.bg_boot_deal};
    private int[] zqIcons = {R.mipmap.bg_boot_zq};
    private int[] searchDealIcons = {R.mipmap.bg_boot_search, R.mipmap.bg_boot_deal};
    private int[] dealSearchIcons = {R.mipmap.bg_boot_search, R.mipmap.bg_boot_deal};
    private int[] jinanIcons = {R.mipmap.bg_root_jinan2, R.mipmap.bg_boot_deal};
    private int[] zmIcons = {R.mipmap.bg_boot_zm, R.mipmap.bg_boot_deal, R.mipmap.bg_boot_help_persion};

    /**
     * Number of pages in the chosen set; onPageSelected treats index pageCount - 1 as the last
     * page. Example: three images give pageCount 3, so the button shows on position 2.
     */
    int pageCount = 0;

    private static final String TAG = "Debug_" + BootFragment.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_lead, container, false);

        String packageName = SystemUtils.getPackageName(getActivity());

        viewPager = (ViewPager) view.findViewById(R.id.vp_lead);

        startButton = (ImageView) view.findViewById(R.id.btn_lead_start);

        // A null or empty package name falls back to the default three-image set, the same set an
        // unmatched name gets in the switch.
        if (!StringUtils2.isEmptyOrNull(packageName)) {

            switch (packageName) {
                case "cn.com.solvovex.mhsc_weinan":
                    adapter = new LeadAdapter(getActivity(), searchDealIcons);
                    pageCount = searchDealIcons.length;
                    break;
                case "cn.com.solvovex.mhsc_yantai":
                    adapter = new LeadAdapter(getActivity(), dealSearchIcons);
                    pageCount = dealSearchIcons.length;
                    break;
                case "cn.com.solvovex.mhsc_jinan":
                    adapter = new LeadAdapter(getActivity(), jinanIcons);
                    pageCount = jinanIcons.length;
                    break;
                case "cn.com.solvovex.mhsc_zhangqiu_government":
                    adapter = new LeadAdapter(getActivity(), zqIcons);
                    pageCount = zqIcons.length;
                    // This set has a single page. With no other page to swipe to, onPageSelected
                    // never gets the chance to show the button, so it is made visible here.
                    startButton.setVisibility(View.VISIBLE);
                    break;
                case "cn.com.solvovex.mhsc_zhangqiu_medical":
                    adapter = new LeadAdapter(getActivity(), zqDealIcons);
                    pageCount = zqDealIcons.length;
                    break;
                case "cn.com.solvovex.mhsc_zaozhuang_medical":
                    adapter = new LeadAdapter(getActivity(), zmIcons);
                    pageCount = zmIcons.length;
                    break;
                default:
                    adapter = new LeadAdapter(getActivity(), defaultIcons);
                    pageCount = defaultIcons.length;
                    break;
            }
        } else {
            adapter = new LeadAdapter(getActivity(), defaultIcons);
            pageCount = defaultIcons.length;
        }


        pageIndicator = (CirclePageIndicator) view.findViewById(R.id.lpi_lead);

        getActivity().getPreferences(Context.MODE_APPEND);
        preferences = getActivity().getSharedPreferences("LauncherFile", Context.MODE_MULTI_PROCESS);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package name is read again at click time. Two packages launch their own
                // login screens, which are looked up by class name at runtime; every other package
                // goes to MainActivity.
                if ("cn.com.solvovex.mhsc_rizhao".equals(SystemUtils.getPackageName(getActivity()))) {
                    try {
                        Class<?> homeActivityClass = Class.forName("cn.com.solvovex.mhsc_rizhao.main.login.activity.LoginActivity");
                        startActivity(new Intent(getActivity(), homeActivityClass));
                    } catch (ClassNotFoundException e) {
                        Logger2.error(TAG, "开启日照Main失败", e);
                        ToastUtils2.forContext(getActivity()).showShort("没有找到程序入口！");
                        return;
                    }
                } else
                if ("cn.com.solvovex.mhsc_rizhao_manager".equals(SystemUtils.getPackageName(getActivity()))) {
                    try {
                        Class<?> homeActivityClass = Class.forName("cn.com.solvovex.mhsc_rizhao_manager.main.login.activity.LoginActivity");
                        startActivity(new Intent(getActivity(), homeActivityClass));
                    } catch (ClassNotFoundException e) {
                        Logger2.error(TAG, "开启日照Main失败", e);
                        ToastUtils2.forContext(getActivity()).showShort("没有找到程序入口！");
                        return;
                    }
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("notice", notice);
                    startActivity(intent);
                }
                // This line is reached only after an activity was started. commit() writes
                // synchronously, so the flag is saved before the host activity finishes.
                preferences.edit().putBoolean("showBooter", true).commit();
                getActivity().finish();
            }
        });
        // The adapter must be set before setViewPager, because the indicator library throws an
        // exception for a pager that has no adapter.
        viewPager.setAdapter(adapter);

        pageIndicator.setViewPager(viewPager);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        float density = displayMetrics.density;

        pageIndicator.setBackgroundColor(Color.TRANSPARENT);
        // Sizes are given in dp and scaled to pixels by density. For example, at density 2.0 the
        // dot radius is 10 px and the stroke is 2 px.
        pageIndicator.setRadius(5 * density);
        // Page changes reach this fragment through the indicator, which takes over the pager's own
        // change listener when bound by setViewPager.
        pageIndicator.setOnPageChangeListener(this);
        pageIndicator.setPageColor(0x707b7676);
        pageIndicator.setFillColor(0xc0ffff00);
        pageIndicator.setStrokeColor(0xffffffff);
        pageIndicator.setStrokeWidth(1 * density);
        return view;
    }

    @Override
    public void onPageSelected(int position) {

        // Shows the start button only on the last page and hides it on every other page, so
        // swiping back from the end hides it again.
        if (position == (pageCount - 1)) {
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
        // Logs the indicator's measured size for debugging only; it has no effect on layout.
        DebugLog.logDebug("Debug_measure", "text尺寸:" + pageIndicator.getMeasuredHeight() + "/" + pageIndicator.getMeasuredWidth());
    }
}
