/*
 * Shows one picture full screen, using a URL from the intent extra "pic" and an optional toolbar
 * title from the extra "title". onCreate binds the views, sets the title, and then either starts
 * an asynchronous Glide bitmap load or shows the failure state at once. When the load succeeds,
 * the bitmap goes into the ScaleImageView and per-axis screen-to-image ratios are passed to it.
 * When the load fails, a placeholder icon and a short toast replace the image.
 */
package cn.com.solvovex.mhsc.models.social_security.activity;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScaleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 *  浏览图片页面
 */
public class SISpaceActivity extends BaseActivity {

    private static final String logTag = "Debug_" + SISpaceActivity.class.getSimpleName();


    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.img_si_space)
    ScaleImageView img_si_space;

    @BindView(R.id.label_toolbar_center)
    TextView txt_toolbar_center;

    /**
     * Computes how much each axis of the bitmap must scale to match the screen. For example, a
     * 1080x1920 screen and a 540x960 bitmap give fX = 2.0 and fY = 2.0. The float cast keeps
     * fractions, because 1080/720 would be 1 in integer division instead of 1.5.
     */
    private void fitImageToScreen(Bitmap bitmap) {
        if (bitmap == null)
            return;
        Point screenSize = new Point();
        this.getWindowManager().getDefaultDisplay().getSize(screenSize);

        float fX = (float) screenSize.x / bitmap.getWidth();
        float fY = (float) screenSize.y / bitmap.getHeight();

        img_si_space.setFitScale(fX, fY);

    }

    /**
     * Puts the error icon in the image view and uses CENTER_INSIDE so the icon keeps its aspect
     * ratio and is never enlarged beyond its own size. The same path serves a missing URL, a
     * failed load and a null bitmap.
     */
    private void showLoadFailure() {
        img_si_space.setImageResource(R.mipmap.icon_tpjzsb);
        img_si_space.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_si_space);
        ButterKnife.bind(this);
        // Either extra can be null when the launching intent did not supply it.
        String pic = this.getIntent().getStringExtra("pic");
        String title = this.getIntent().getStringExtra("title");
        Logger2.verbose(logTag,"pic : " +pic + "\n"  + "title: " + title);

        if (title != null) {
            txt_toolbar_center.setText(title);
        }

        // A null or empty URL skips the network request entirely and goes straight to the failure
        // state.
        if (pic!=null && pic.isEmpty()==false) {
            //加载图片
            loadPicture(pic);
        } else {
            showLoadFailure();
        }


    }


    /**
     * 加载图片并显示
     *
     * @param url 图片地址
     */
    private void loadPicture(String url) {
        // The request is tied to this activity's lifecycle, and asBitmap delivers a Bitmap so that
        // its pixel width and height are available for fitImageToScreen.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Exceptions thrown while updating the views inside the callback are
                        // logged, so a failure here does not crash the activity.
                        try {
                            showLoadFailure();
                        } catch (Exception ex) {
                            Logger2.debug("onError Exception", ex.toString());
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            // The bitmap is set before the fit scale is applied, so the scale
                            // applies to the image that is displayed.
                            if (resource != null) {
                                img_si_space.setImageBitmap(resource);
                                fitImageToScreen(resource);
                            } else {
                                showLoadFailure();
                            }
                        } catch (Exception ex) {
                            Logger2.debug("onError Exception", ex.toString());
                            ex.printStackTrace();
                        }
                    }
                });

    }
}
