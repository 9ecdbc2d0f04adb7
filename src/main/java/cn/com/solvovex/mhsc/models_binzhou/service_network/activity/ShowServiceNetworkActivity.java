package cn.com.solvovex.mhsc.models_binzhou.service_network.activity;

import cn.com.solvovex.mhsc.models.baidu.activity.ShowCertainPointActivity;

/**
 * Shows an SI card service site on the map, with routes.
 */
public class ShowServiceNetworkActivity extends ShowCertainPointActivity {
}
