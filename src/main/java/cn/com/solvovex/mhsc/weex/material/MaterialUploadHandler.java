/*
 * Handles a material-upload request by first asking at runtime for camera and external-storage
 * write permission. If permission is granted, it opens one of two upload screens and passes piid,
 * dmbh and the material flag through as extras. The prefix of dmbh decides which screen opens. If
 * permission is refused, only a short toast is shown.
 */
package cn.com.solvovex.mhsc.weex.material;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import cn.com.solvovex.mhsc.models.injuryreport.activity.InjuryDataUploadActivity;
import cn.com.solvovex.mhsc.models_dongying.business_process.activity.DYUploadMaterialActivity;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.weex_support.interfaces.IMaterialHandler;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class MaterialUploadHandler implements IMaterialHandler {
    private Context context;

    public MaterialUploadHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uploadMaterial(String piid, String dmbh, boolean material) {
        // The context must really be an AppCompatActivity, otherwise this cast throws
        // ClassCastException before any permission is asked.
        RxPermissions rxPermissions = new RxPermissions((AppCompatActivity) context);
        // RxPermissions' request emits true only when every requested permission is granted, so a
        // single refusal takes the toast branch.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Intent intent = new Intent(context, InjuryDataUploadActivity.class);
                    // For example "MXBCL@7" splits into ["MXBCL", "7"] and opens
                    // DYUploadMaterialActivity, while a bare "MXBCL" gives one element and keeps
                    // the default screen.
                    String[] array = dmbh.split("@");
                    if (array.length > 1 && "MXBCL".equals(array[0])) {
                        intent = new Intent(context, DYUploadMaterialActivity.class);
                    }
                    intent.putExtra("piid", piid);
                    intent.putExtra("dmbh", dmbh);
                    intent.putExtra("material", material);
                    // The new-task flag lets startActivity work even when the context is not an
                    // activity's own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    ToastUtils2.showShortToast("请在设置中开启权限");
                }
            }
        });
    }
}
