package cn.com.solvovex.mhsc.utils.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AccountSteps;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.BuildingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ThirdPartyBinderTest {

    private final String[] answer = new String[1];

    private final ThirdPartyBinder.BindCallback callback = new ThirdPartyBinder.BindCallback() {
        @Override
        public void onError(Response response) {
            answer[0] = "error " + response.getErrorText();
        }

        @Override
        public void onSuccess(Response response, String result) {
            answer[0] = result;
        }
    };

    @Test
    public void aBoundQqAccountFindsItsUser() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BuildingActivity.class).putExtra("title", "绑定"));
        ThirdPartyBinder binder = new ThirdPartyBinder((BaseActivity) device.current());

        binder.bindAccount("qq", "QQ-OPENID-1", callback);
        device.settle(1000);
        assertEquals("QQ-OPENID-1", AccountSteps.user("zhangsan").get("qqid"));

        answer[0] = null;
        binder.verifyAccount("qq", "QQ-OPENID-1", callback);
        device.settle(1000);
        assertTrue(answer[0], answer[0].contains("zhangsan"));
    }
}
