/*
 * Shows a card's title, icon and a QR code encoded from the card number, all taken from the intent
 * extras that start sets. ZXing's MultiFormatWriter encodes the code into a bit matrix, which is
 * copied into a bitmap pixel by pixel. If encoding fails, an alert appears and no QR image is set.
 */
package cn.com.solvovex.mhsc.models_shaoxing_medical.emedicalcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * 一张电子卡的二维码：标题为卡名，显示卡的图标和由卡号生成的二维码。
 */
public class QrCodeActivity extends BaseActivity {

    public static void start(Context context, String title, String code, int iconRes) {
        Intent intent = new Intent(context, QrCodeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("code", code);
        intent.putExtra("icon", iconRes);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_sx);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(getIntent().getStringExtra("title"));
        ((ImageView) findViewById(R.id.iv_icon)).setImageResource(getIntent().getIntExtra("icon", R.mipmap.ic_launcher));
        String code = getIntent().getStringExtra("code");
        ((TextView) findViewById(R.id.tv_code)).setText(code);
        try {
            // Requests a 400 by 400 matrix; the bitmap is sized from the matrix's own width and
            // height.
            BitMatrix matrix = new MultiFormatWriter().encode(code, BarcodeFormat.QR_CODE, 400, 400);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    // Set modules become black and the rest white; RGB_565 is enough because only
                    // these two colours are drawn.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ((ImageView) findViewById(R.id.iv_qr_code)).setImageBitmap(bitmap);
        } catch (WriterException e) {
            // Only the encoding failure is caught; by this point the card number is already shown
            // as text.
            dialogAlert("二维码生成失败");
        }
    }
}
