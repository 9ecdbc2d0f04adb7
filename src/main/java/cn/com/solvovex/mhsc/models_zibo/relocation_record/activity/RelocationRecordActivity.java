/*
 * Runs the relocation record flow in one container, swapping fragments in place. The add-record
 * screen comes first, the delete-input screen follows when the add screen asks to delete a record,
 * and the delete-upload screen follows when input completes. The activity is the listener for both
 * the add and delete-input fragments. Only under the weiHai flavor does it pass values read from
 * the launching Intent into their arguments. No step adds a back stack entry.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_zibo.relocation_record.fragment.RelocationRecordAddFragment;
import cn.com.solvovex.mhsc.models_zibo.relocation_record.fragment.RelocationRecordDeleteInputFragment;
import cn.com.solvovex.mhsc.models_zibo.relocation_record.fragment.RelocationRecordDeleteUploadFragment;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class RelocationRecordActivity extends BaseActivity implements RelocationRecordAddFragment.OnDeleteRecordListener, RelocationRecordDeleteInputFragment.OnDeleteInputCompletedListener {

    private FragmentManager fragmentManager;
    //威海版本所需参数
    private String idCard, userId, userName;

    /**
     * 进入Activity显示新增备案信息Fragment
     */
    private void showAddFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        RelocationRecordAddFragment fragment = new RelocationRecordAddFragment();
        //威海版本所需
        if (Flavor.weiHai.match()) {
            Bundle bundle = new Bundle();
            bundle.putString("sfzhm", idCard);
            bundle.putString("userid", userId);
            fragment.setArguments(bundle);
        }
        fragment.setOnDeleteRecordListener(this);
        // replace removes whatever fragment currently sits in llayout_container, so only one
        // screen of the flow exists at a time.
        transaction.replace(R.id.llayout_container, fragment);
        transaction.commit();
    }

    /**
     * @param baid 新增备案中点击注销备案后进入注销备案输入界面
     */
    @Override
    public void onDeleteInputRequested(String baid) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        RelocationRecordDeleteInputFragment fragment = new RelocationRecordDeleteInputFragment();
        Bundle bundle = new Bundle();
        // baid identifies the record to delete and is passed on every flavor; the weiHai extras
        // are added on top of it.
        bundle.putString("baid", baid);

        //威海版本所需
        if (Flavor.weiHai.match()) {
            bundle.putString("sfzhm", idCard);
            bundle.putString("name", userName);
        }
        fragment.setArguments(bundle);
        fragment.setOnDeleteInputCompletedListener(this);
        transaction.replace(R.id.llayout_container, fragment);
        transaction.commit();
    }

    /**
     * 注销备案输入界面内部点击申请注销按钮触发的监听器（显示上传材料界面）
     *
     * @param bundle 传给上传材料界面的参数
     */
    @Override
    public void onDeleteCompleted(Bundle bundle) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = new RelocationRecordDeleteUploadFragment();
        // The bundle built by the delete-input fragment is handed on unchanged. No listener is
        // attached to the upload fragment.
        fragment.setArguments(bundle);
        transaction.replace(R.id.llayout_container, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_29_fee);
        //威海版本所需参数
        if (Flavor.weiHai.match()) {
            idCard = getIntent().getStringExtra("sfzhm");
            userId = getIntent().getStringExtra("userid");
            userName = getIntent().getStringExtra("name");
        }

        fragmentManager = getSupportFragmentManager();
        // The add screen is created only on a fresh start. After recreation the FragmentManager
        // restores the previous fragment, and creating one here would replace it.
        if (savedInstanceState == null) {
            showAddFragment();
        } else {
            // 重建后恢复的界面需要重新设置监听器
            Fragment current = fragmentManager.findFragmentById(R.id.llayout_container);
            // Only the add and delete-input fragments take a listener from this activity. A
            // restored upload fragment or an empty container is left as is.
            if (current instanceof RelocationRecordAddFragment) {
                ((RelocationRecordAddFragment) current).setOnDeleteRecordListener(this);
            } else if (current instanceof RelocationRecordDeleteInputFragment) {
                ((RelocationRecordDeleteInputFragment) current).setOnDeleteInputCompletedListener(this);
            }
        }
    }
}
