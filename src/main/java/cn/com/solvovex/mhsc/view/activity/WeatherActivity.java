/*
 * Shows today's weather for the current city. The title comes from the intent, with a default used
 * when it is empty, and the city label comes from the build flavor. A single POST with the stored
 * city id fills three text views. A request error shows the returned message, and a parse
 * exception shows a fixed alert, leaving the views unchanged.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;

import com.solvovex.framework.util.DataObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 天气预报：所在城市今天的天气、气温和天气说明
 */
public class WeatherActivity extends BaseActivity {
    private TextView weatherTxt;
    private TextView temperatureTxt;
    private TextView descriptionTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(TextUtils.isEmpty(title) ? "天气预报" : title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.txt_city)).setText(Flavor.current().getCityName());
        // The views are looked up before loadWeather so the response callback can fill them.
        weatherTxt = (TextView) findViewById(R.id.tv_weather);
        temperatureTxt = (TextView) findViewById(R.id.tv_temperature);
        descriptionTxt = (TextView) findViewById(R.id.tv_content);
        loadWeather();
    }

    private void loadWeather() {
        Map<String, String> params = new HashMap<>();
        // The city id is read from UserStatusPrefs, while the label above uses the flavor's city
        // name.
        params.put("cityid", UserStatusPrefs.getInstance(this).getCityId2());
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.queryWeatherUrl, params, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    // The payload under data is itself a JSON string, so it is parsed twice; an
                    // exception from either parse or any field read goes to the catch.
                    DataObject data = DataObject.parseJSON(DataObject.parseJSON(json).getString("data"));
                    weatherTxt.setText(data.getString("dqtq"));
                    temperatureTxt.setText(data.getString("wd"));
                    descriptionTxt.setText(data.getString("tqjs"));
                } catch (Exception e) {
                    dialogAlert("天气数据解析失败");
                }
            }
        });
    }
}
