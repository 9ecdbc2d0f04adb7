package cn.com.solvovex.mhsc.models.ecard.activity;

import cn.com.solvovex.mhsc.view.activity.BaseActivity;

/**
 * 扫一扫
 */
public class ScanActivity extends BaseActivity {

}
