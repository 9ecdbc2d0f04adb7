package cn.com.solvovex.mhsc.models_binzhou.ecard_notice;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.view.activity.BuildingActivity;

import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class EcardNoticeDialogTest {

    @Test
    public void theNoticeLeadsToTheECard() throws Exception {
        P06Login.as("lisi", "Ls123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BuildingActivity.class));
        new XPopup.Builder(device.current()).asCustom(new EcardNoticeDialog(device.current())).show();
        device.settle(500);
        assertTrue(device.texts().toString().contains("跳过"));
        device.tap("立即申领");
        assertTrue(device.texts().contains("您尚未开通电子社保卡"));
    }
}
