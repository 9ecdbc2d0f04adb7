/*
 * Shows the detail of one business item, identified by the piid intent extra, either as HTML in a
 * WebView or as a picture decoded from base64. onCreate reads piid and the isHtml flag, shows only
 * the matching view and calls loadDetail, whose success callback picks showHtml or showImage by
 * that same flag. Each display path hides the no-data layout on success and shows it on any
 * exception, and a failed request shows it too. The decoded bitmap is kept in a field so onDestroy
 * can recycle it.
 */
package cn.com.solvovex.mhsc.models.business_progress.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.api.BusinessProgressApi;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScaleImageView;

import com.google.gson.Gson;

import org.json.JSONObject;

public class BusinessDetailActivity extends BaseActivity {

    public static final String logTag = "Debug_" + BusinessDetailActivity.class.getSimpleName();

    @BindView(R.id.image) ScaleImageView image;
    @BindView(R.id.txt_nodata) RelativeLayout noDataLayout;
    @BindView(R.id.webview) WebView webview;

    /**
     * Set once in onCreate before loadDetail and read again in the success callback, so the
     * visible view and the render path follow the same flag.
     */
    private boolean isHtml;
    /**
     * Holds the decoded bitmap from showImage so onDestroy can recycle it; it stays null on the
     * HTML path.
     */
    Bitmap bitmap;


    /**
     * onCreate overwrites this with the extra, which is null when the intent carries no piid.
     */
    String piid = "";

    /**
     * 解码base64
     *
     * @param in base64
     * @return Bitmap
     */
    private Bitmap decodeBitmap(String in) {
        // Base64.decode throws IllegalArgumentException on a malformed string, and decodeByteArray
        // returns null for bytes that are not an image; both end in showImage's catch.
        byte[] buff = Base64.decode(in, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(buff, 0, buff.length);
        return bitmap;
    }

    private void loadDetail() {
        BusinessProgressApi businessProgressApi = new BusinessProgressApi(BusinessDetailActivity.this);
        businessProgressApi.queryDetail(piid, new BusinessProgressApi.ResponseCallback() {

            @Override
            public void onFailure(Response response) {

                noDataLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response response) {
                if (isHtml) {
                    showHtml(response);
                } else {
                    showImage(response);
                }

            }
        });
    }

    /**
     * 显示html
     *
     * @param response
     */
    private void showHtml(Response response) {
        new Gson();
        try {
            String data = response.getDpmnhtml();

            webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

            noDataLayout.setVisibility(View.GONE);

        } catch (Exception e) {
            Logger2.debug(logTag, "异常:" + e.toString());
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示图片
     *
     * @param response
     */
    private void showImage(Response response) {
        new Gson();

        try {
            String data = response.getData();
            // 1.将String转成JsonObject
            JSONObject dataJsonObj = null;
            // data must be a JSON object string with an imagestream key; a null or malformed
            // string or a missing key throws, and the catch shows the no-data layout.
            dataJsonObj = new JSONObject(data);

            String imageStream = dataJsonObj.getString("imagestream");

            bitmap = decodeBitmap(imageStream);

            Matrix matrix = new Matrix();
            // Landscape images are turned upright: a 400x300 bitmap has width above height, so it
            // is rotated 90 degrees about (200, 150) and becomes 300x400; a square or portrait
            // bitmap keeps the identity matrix.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                //旋转90度
                matrix.postRotate(90f, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            }
            Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            image.setImageBitmap(newBm);
            image.fitToView(newBm);
            Logger2.verbose(logTag, "imageStream:" + imageStream);
            noDataLayout.setVisibility(View.GONE);

        } catch (Exception e) {
            Logger2.debug(logTag, "异常:" + e.toString());
            noDataLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        piid = intent.getStringExtra("piid");
        isHtml = intent.getBooleanExtra("isHtml", false);

        if (isHtml) {
            image.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);

        }

        loadDetail();
    }

    @Override
    protected void onDestroy() {
        // The bitmap is null here if the HTML path ran or decoding produced nothing.
        if (bitmap != null) {
            bitmap.recycle();
        }
        super.onDestroy();
    }
}
