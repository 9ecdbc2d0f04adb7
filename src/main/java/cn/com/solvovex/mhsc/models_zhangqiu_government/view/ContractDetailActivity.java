/*
 * Shows one contact handed over from another screen and lets the user call its number. launch
 * stores a ContractList.Contract in the Intent under the key "contract", and onCreate reads it
 * back with getParcelableExtra and fills four text views from its getters. The call button first
 * asks for the CALL_PHONE permission and dials only once it is granted.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.ContractList;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.List;

public class ContractDetailActivity extends BaseActivity {
    public static void launch(Context mContext, ContractList.Contract contract) {
        Intent intent = new Intent(mContext, ContractDetailActivity.class);
        intent.putExtra("contract", contract);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_detail);
        // Must run after setContentView, because binding looks the views up in the layout just set
        // and throws if they are not there.
        ButterKnife.bind(this);
        labelToolbarCenter.setText("详情");
        // Expects the "contract" extra that launch puts in; the same object is kept in the field
        // for the call button to use.
        contract = getIntent().getParcelableExtra("contract");
        etName.setText(contract.getName());
        etSjhm.setText(contract.getSjhm());
        tvDepartment.setText(contract.getDepartment());
        tvPosition.setText(contract.getPosition());
    }

    private ContractList.Contract contract;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_sjhm)
    TextView etSjhm;

    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_position)
    TextView tvPosition;


    @OnClick(R.id.btn_call)
    public void onViewClicked() {
        // On grant, places the call directly with ACTION_CALL to "tel:" plus the contact's sjhm,
        // so sjhm 12345 gives tel:12345. On denial, shows a toast and closes this screen.
        TedPermission.with(context)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        @SuppressLint("MissingPermission") Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + contract.getSjhm()));
                        startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        ToastUtils2.showShortToast("请在设置中开启电话权限");
                        finish();
                    }
                })
                .setDeniedMessage("请在设置中开启相应权限,否则app无法正常运行")
                .setPermissions(Manifest.permission.CALL_PHONE)
                .check();

    }
}
