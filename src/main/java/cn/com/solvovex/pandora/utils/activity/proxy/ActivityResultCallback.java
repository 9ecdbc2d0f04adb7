package cn.com.solvovex.pandora.utils.activity.proxy;

import android.content.Intent;

import org.json.JSONException;

/**
 * ActivityResultProxy 启动的界面返回时的回调
 */
public interface ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data) throws JSONException;
}
