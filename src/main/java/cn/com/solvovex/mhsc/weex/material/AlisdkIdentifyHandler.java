/*
 * Connects a Weex identity-check request to AlisdkIdentifyActivity. startIdentify launches that
 * screen with the logged-in user's name and id card number. The screen then reports back through
 * onFailed or onSuccess2, which call the JS callbacks stored by setJSCallback. setJSCallback must
 * therefore be called before a result arrives.
 */
package cn.com.solvovex.mhsc.weex.material;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.identify.activity.AlisdkIdentifyActivity;
import cn.com.solvovex.weex_support.interfaces.IAlisdkIdentifyHandler;

import com.taobao.weex.bridge.JSCallback;

public class AlisdkIdentifyHandler implements IAlisdkIdentifyHandler, AlisdkIdentifyActivity.IdentifyResultCallback {

    private JSCallback startCallback;

    private JSCallback finishCallback;

    @Override
    public void startIdentify(Context context) {
        Intent intent = new Intent(context, AlisdkIdentifyActivity.class);
        intent.putExtra("name", UserLoginStore.getInstance().getName());
        intent.putExtra("idcard", UserLoginStore.getInstance().getIdcard());
        intent.putExtra("into_flag", "AliIdentifyHandler");
        context.startActivity(intent);
    }

    @Override
    public void setJSCallback(JSCallback start, JSCallback finish) {
        startCallback = start;
        finishCallback = finish;
    }

    @Override
    public void onFailed() {
        // Failure invokes the finish callback with no data.
        finishCallback.invoke(null);
    }

    @Override
    public void onSuccess2(Context context, String json) {
        // Success invokes the start callback with no data, and the json argument is not passed on.
        startCallback.invoke(null);
    }
}
