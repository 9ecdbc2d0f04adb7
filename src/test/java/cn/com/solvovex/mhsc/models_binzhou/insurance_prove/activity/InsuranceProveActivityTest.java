package cn.com.solvovex.mhsc.models_binzhou.insurance_prove.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_binzhou.insurance_prove.bean.InsuranceProveBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Scanner;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InsuranceProveActivityTest {

    @Test
    public void certificateLoadsForThePersonAndIsShared() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        // the certificate's address and texts, as the function asks them before opening the screen
        final String[] answer = new String[1];
        HttpRequestManager.getInstance(RuntimeEnvironment.getApplication()).post(BaseApplication.apiRoot + "secure/businessQuery/queryInsuranceProve",
                new HashMap<String, String>(), new SimpleDealListener() {
                    @Override
                    public void onSuccess(String json) {
                        answer[0] = json;
                    }

                    @Override
                    public void onError(String msg) {
                        answer[0] = msg;
                    }
                });
        P06Login.waitFor(() -> answer[0] != null);
        InsuranceProveBean prove = JsonBean.fromJson(answer[0], InsuranceProveBean.class);
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), InsuranceProveActivity.class)
                .putExtra("title", prove.getTitle()).putExtra("content", prove.getContent()).putExtra("sfzhm", prove.getSfzhm())
                .putExtra("id", prove.getUserid()).putExtra("url", prove.getUrl()));

        String url = shadowOf((WebView) device.current().findViewById(R.id.wv_insurance)).getLastLoadedUrl();
        assertTrue(url, url.contains("?sfzhm=371602198001010013&userid=10001&cityid="));
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        assertTrue(page.contains("张三"));
        assertTrue(page.contains("企业职工基本养老保险"));
        assertTrue(page.contains("累计缴费</td><td>2期"));

        device.tap("分享");
        assertTrue(device.screenText(), device.shows("养老保险参保凭证"));
    }
}
