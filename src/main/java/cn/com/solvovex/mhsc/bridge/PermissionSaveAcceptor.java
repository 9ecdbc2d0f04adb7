/*
 * Receives the storage-permission outcome for a fetched file. When granted, it saves and shares
 * the cleaned base64 using the context, file name and type kept on the originating listener; a
 * refusal only shows a toast.
 */
package cn.com.solvovex.mhsc.bridge;

import cn.com.solvovex.mhsc.utils.ToastUtils2;

import io.reactivex.functions.Consumer;

class PermissionSaveAcceptor implements Consumer<Boolean> {
    final ShareResponseListener listener;
    final String base64;

    PermissionSaveAcceptor(ShareResponseListener listener, String base64) {
        this.listener = listener;
        this.base64 = base64;
    }

    @Override
    public void accept(Boolean aBoolean) {
        if (aBoolean) {
            listener.bridge.shareBase64File(listener.context, base64, listener.fileName, listener.fileType);
        } else {
            ToastUtils2.showShortToast("请在设置中开启权限");
        }
    }
}
