package cn.com.solvovex.mhsc.models_binzhou.handle_organization.activity;

import cn.com.solvovex.mhsc.models.baidu.activity.ShowCertainPointActivity;

/**
 * Shows an SI agency (or another institution of the lists that open it) on the map, with routes.
 */
public class HandleOrganizationMapActivity extends ShowCertainPointActivity {
}
