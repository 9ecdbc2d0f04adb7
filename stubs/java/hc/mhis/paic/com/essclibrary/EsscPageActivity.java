// Stand-in for the ESSC e-card SDK's page (hc.mhis.paic essclibrary), which EsscSDK.startSdk opens:
// a plain screen naming the service and the page it would load. The service cannot be reached from
// here, so the page gives no result: back closes it, not opened. A test answers for it through
// EsscSDK.onPageResult; the app closes it (EsscSDK.closeSDK).
package hc.mhis.paic.com.essclibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EsscPageActivity extends Activity {
    static EsscPageActivity showing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("电子社保卡");
        title.setTextSize(18);
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 24, 24, 24);
        title.setBackgroundColor(getIntent().getStringExtra("titleColor") == null ? Color.DKGRAY : Color.parseColor(getIntent().getStringExtra("titleColor")));
        TextView text = new TextView(this);
        text.setText("全国电子社保卡服务\n" + getIntent().getStringExtra("url"));
        text.setPadding(24, 24, 24, 24);
        page.addView(title);
        page.addView(text);
        setContentView(page);
        showing = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (showing == this) {
            showing = null;
        }
    }

    static void close() {
        if (showing != null) {
            showing.finish();
        }
    }
}
