/*
 * Lists the help guides for the current build flavor and opens a picture screen for the tapped
 * one. createHelpBeans builds a fixed array of HelpBean entries per Flavor, each entry a title
 * plus an ImageResource url. onCreateView keeps that array and passes the same array to the list
 * adapter. onItemClick checks connectivity, then starts PicShowActivity with the chosen bean under
 * the "help" extra.
 */
package cn.com.solvovex.mhsc.models.boot;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.imageresource.ImageResource;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.SystemUtils;

public class GuideFragment extends Fragment implements AdapterView.OnItemClickListener {

    private FragmentActivity activity;
    private ListView listView;
    private HelpAdapter2 adapter;
    private String helpType;
    /**
     * Kept from onCreateView so that onItemClick can map a clicked position to a bean. It is the
     * same array the adapter receives.
     */
    private HelpBean[] helpBeans;

    /**
     * Flavors not listed get the four-entry default list. taiAnMedical gets an empty array, so its
     * list shows nothing and no item can be clicked.
     */
    private HelpBean[] createHelpBeans() {

        HelpBean[] HelpBeans;

        switch (Flavor.current()) {
            case binZhou:
                HelpBeans = new HelpBean[4];
                HelpBeans[0] = new HelpBean("档案托管人员操作指南", ImageResource.HELP_TGJF.url());
                HelpBeans[1] = new HelpBean("单位缴费指南", ImageResource.HELP_DWJF.url());
                HelpBeans[2] = new HelpBean("注册指南", ImageResource.HELP_REGISTER.url());
                HelpBeans[3] = new HelpBean("资格认证", ImageResource.HELP_CERTIFICATE.url());
                break;
            case zaoZhuang:
                HelpBeans = new HelpBean[1];
                HelpBeans[0] = new HelpBean("养老资格认证操作指南", ImageResource.HELP_CERTIFICATE.url());
                break;
            case daZhou:
                HelpBeans = new HelpBean[2];
                HelpBeans[0] = new HelpBean("居民医疗缴费指南", ImageResource.HELP_JMYILIAO.url());
                HelpBeans[1] = new HelpBean("托管人员缴费指南", ImageResource.HELP_TGJF.url());
                break;
            case ziBo:
                HelpBeans = new HelpBean[1];
                HelpBeans[0] = new HelpBean("居民医疗缴费", ImageResource.HELP_JMYILIAO.url());
                break;
            case taiAnMedical:
                HelpBeans = new HelpBean[0];
                break;
            case taiAn:
                HelpBeans = new HelpBean[1];
                HelpBeans[0] = new HelpBean("居民医疗缴费", ImageResource.HELP_JMYILIAO.url());
                break;
            case jiNan:
                HelpBeans = new HelpBean[2];
                HelpBeans[0] = new HelpBean("居民医疗保险缴费指南", ImageResource.HELP_JMYILIAO.url());
                HelpBeans[1] = new HelpBean("居民养老保险缴费指南", ImageResource.HELP_JMYL.url());
                break;
            case dongYing:
                HelpBeans = new HelpBean[3];
                HelpBeans[0] = new HelpBean("个体人员缴费", ImageResource.HELP_TGJF.url());
                HelpBeans[1] = new HelpBean("居民医疗保险缴费指南", ImageResource.HELP_JMYILIAO.url());
                HelpBeans[2] = new HelpBean("居民养老保险缴费指南", ImageResource.HELP_JMYL.url());
                break;
            default:
                HelpBeans = new HelpBean[4];
                HelpBeans[0] = new HelpBean("居民养老保险缴费指南", ImageResource.HELP_JMYL.url());
                HelpBeans[1] = new HelpBean("居民医疗保险缴费指南", ImageResource.HELP_JMYILIAO.url());
                HelpBeans[2] = new HelpBean("托管人员操作指南", ImageResource.HELP_TGJF.url());
                HelpBeans[3] = new HelpBean("单位缴费指南", ImageResource.HELP_DWJF.url());
        }
        return HelpBeans;
    }

    public void setHelpType(String helpType) {
        this.helpType = helpType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        activity = getActivity();
        // Built before the adapter, because both the adapter and onItemClick read this array.
        helpBeans = createHelpBeans();
        listView = (ListView) view.findViewById(R.id.lv_guide);
        adapter = new HelpAdapter2(activity, helpBeans);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return view;
    }

    private String TAG = "Debug_" + GuideFragment.class.getSimpleName();

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        DebugLog.logDebug(TAG, "postion:" + i);
        // Without a network connection the tap only shows the net_err toast and returns, so
        // nothing opens.
        boolean networkAvailable = SystemUtils.isNetworkAvailable(activity);
        if (!networkAvailable) {
            Toast.makeText(activity, R.string.net_err, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getActivity(), PicShowActivity.class);
        // Position i is used directly as the array index. For example, under binZhou, position 2
        // sends the entry built from HELP_REGISTER.
        intent.putExtra("help", helpBeans[i]);
        startActivity(intent);
    }
}
