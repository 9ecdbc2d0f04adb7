/*
 * Shows a process flow chart image for the process id passed in the arguments under "piid". When
 * initData runs, loadFlowChart asks BusinessProgressApi for the chart, reads a Base64 string from
 * the "imagestream" field of the response JSON, decodes it to a bitmap, turns landscape images
 * upright and hands the result to the scalable image view. The no-data layout is shown on an API
 * error or on any failure while decoding, and hidden once an image is set. The decoded bitmap is
 * kept in a field so onDestroy can recycle it.
 */
package cn.com.solvovex.mhsc.models.business_progress.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.api.BusinessProgressApi;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.customview.ScaleImageView;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.google.gson.Gson;
import com.zhy.autolayout.utils.AutoUtils;

import org.json.JSONObject;

/*
 * 用来显示流程图界面
 */
public class BusinessProgressFlowChartFragment extends BaseFragment {

    private String tag = "Debug_" + BusinessProgressFlowChartFragment.class.getSimpleName();
    Bitmap bitmap;
    @BindView(R.id.image)
    ScaleImageView image;
    @BindView(R.id.txt_nodata)
    RelativeLayout noDataLayout;
    String piid="";

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Bundle.getString gives null when "piid" is absent; loadFlowChart sends whatever is
        // stored here, so the arguments must be set before initData runs.
        piid = args.getString("piid");


    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed text, and BitmapFactory returns
     * null for bytes it cannot read; both end in the catch block of onSuccess, the null case
     * through the NullPointerException at getWidth.
     */
    private Bitmap decodeBitmap(String base64String) {
        Bitmap bitmap = null;

        byte[] bitmapArray;
        bitmapArray = Base64.decode(base64String, Base64.DEFAULT);
        bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);


        return bitmap;

    }


    private void loadFlowChart() {
        new BusinessProgressApi(attachedActivity).getFlowChart(piid, new BusinessProgressApi.ResponseCallback() {
            @Override
            public void onError(Response response) {
                noDataLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response response) {
                Gson gson = new Gson();
                try {
                    String jsonStr = response.getData();
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // getString throws JSONException when the key is absent, which lands in the
                    // catch below and shows the no-data layout.
                    String imageStream = jsonObject.getString("imagestream");

                  bitmap  =  decodeBitmap(imageStream);

                    Matrix mat = new Matrix();

                    // 横向图片旋转 90 度显示
                    if (bitmap.getWidth()>bitmap.getHeight()){
                        // Rotating about the centre is enough because createBitmap fits its output
                        // to the transformed bounds, so an 800x400 image comes out 400x800; square
                        // or portrait images keep the identity matrix and are copied as they are.
                        mat.postRotate(90,bitmap.getWidth()/2,bitmap.getHeight()/2);
                    }
                    Bitmap bMapRotate = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),mat,true);

                    image.setImageBitmap(bMapRotate);
                    // fitToView gets the rotated bitmap so scaling uses its rotated width and
                    // height.
                    image.fitToView(bMapRotate);
                    Logger2.verbose(tag, "imageStream:" + imageStream);
                    noDataLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    Logger2.debug(tag, "异常:" + e.toString());
                    noDataLayout.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    @Override
    protected void initData() {
        loadFlowChart();
    }

    @Override
    protected View createView() {
        View view = LayoutInflater.from(attachedActivity).inflate(R.layout.fragment_business_progress_flow_chart, null);
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bitmap stays null when no chart was decoded, for example after an error response, hence
        // the check.
        if(bitmap!=null){
            bitmap.recycle();
        }
    }
}
