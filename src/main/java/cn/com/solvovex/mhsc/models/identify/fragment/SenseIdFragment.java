/*
 * Starts a liveness capture activity once storage and camera permissions are granted. startVerify
 * calls checkPermissionsAndStart, which launches at once below API 23. On newer versions it sets
 * each permission's state to 0 (missing) or 1 (granted), then either launches or requests the
 * missing permissions under request code 6052. onRequestPermissionsResult updates the two states
 * from the grant results and combines them into one number that picks a toast or the launch.
 */
package cn.com.solvovex.mhsc.models.identify.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import com.sensetime.liveness.silent.SilentLivenessActivity;

import java.util.ArrayList;
import java.util.List;

public class SenseIdFragment extends IdentifyBaseFragment {
    /**
     * 0 means not granted and 1 means granted. The callback derives it as grant result + 1,
     * because PERMISSION_DENIED is -1 and PERMISSION_GRANTED is 0.
     */
    private int cameraPermissionState = 0;
    private int storagePermissionState = 0;

    private void checkPermissionsAndStart() {

        if (Build.VERSION.SDK_INT < 23) {
            //低于 Android 6.0 时无需动态申请权限
            startLivenessActivity();
        } else {
            // Stays null while nothing needs requesting; the null check below uses that to launch
            // at once.
            List<String> permissionList = null;
            //检查是否需要申请读写sd卡权限使用权限，
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //没有写sd卡权限，需要申请
                storagePermissionState = 0;
                permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                storagePermissionState = 1;
            }
            //检查是否需要申请相机使用权限，
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                cameraPermissionState = 0;
                //没有相机使用权限，需要申请
                if (null == permissionList) {
                    permissionList = new ArrayList<>();
                }
                permissionList.add(Manifest.permission.CAMERA);
            } else {
                cameraPermissionState = 1;
            }

            if (null == permissionList) {
                cameraPermissionState = storagePermissionState = 1;
                //所有需要申请的权限都已经授权过了
                startLivenessActivity();
            } else {
                // requestPermissions takes a String[], so the list is copied into an array of the
                // same size.
                String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                //需要动态申请权限
                requestPermissions(permissions, 6052);
            }
        }
    }

    private void startLivenessActivity() {
        // Started through the host activity with request code 0, so the result goes to the
        // activity's onActivityResult.
        getActivity().startActivityForResult(new Intent(getActivity(), SilentLivenessActivity.class), 0);
    }

    @Override
    protected void startVerify() {
        checkPermissionsAndStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 6052) {

            // When only one permission was requested, only its state changes; the other keeps the
            // value set in checkPermissionsAndStart.
            if (1 == permissions.length) {
                switch (permissions[0]) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        storagePermissionState = grantResults[0] + 1;
                        break;
                    case Manifest.permission.CAMERA:
                        cameraPermissionState = grantResults[0] + 1;
                        break;
                    default:
                        break;
                }
            } else if (2 == grantResults.length) {
                // Two results come back in request order: storage first, then camera.
                storagePermissionState = grantResults[0] + 1;
                cameraPermissionState = grantResults[1] + 1;
            }

            // Storage is the high bit and camera the low bit. Storage granted and camera denied
            // gives (1<<1)+0 = 2, the camera message. Both granted gives 3 and launches; both
            // denied gives 0.
            switch ((storagePermissionState << 1) + cameraPermissionState) {
                case 0:
                    ToastUtils2.showShortToast("请开启应用权限后使用");
                    break;
                case 1:
                    ToastUtils2.showShortToast("SD卡读写权限检测失败，请检查应用权限设置");
                    break;
                case 2:
                    ToastUtils2.showShortToast("相机权限检测失败，请检查应用权限设置");
                    break;
                case 3:
                    startLivenessActivity();
                    break;

            }
        }
    }

    @Override
    protected void showIcon() {
        imageView.setImageResource(R.mipmap.icon_senseid_logo);

    }
}
