/*
 * Displays one HelpBean passed as the "help" parcelable extra. Its name goes in the toolbar, and
 * its URL is loaded by Glide into the image view, sized the same way as the help images in
 * HelpShowActivity. The back button only finishes the activity.
 */
package cn.com.solvovex.mhsc.models.boot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.bumptech.glide.request.RequestOptions;

public class PicShowActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.pic)
    ImageView pic;
    private HelpBean help;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_show);
        ButterKnife.bind(this);
        // Precondition: the starting intent must carry "help", because its name and URL are read
        // right away.
        help = getIntent().getParcelableExtra("help");
        labelToolbarCenter.setText(help.getName());
        // Shows a loading image until the bitmap arrives and an error image if loading fails.
        // override bounds the width to the screen and uses Integer.MAX_VALUE as the height bound.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_webview_loading)
                .override(DialogUtils.getScreenWidth(this), Integer.MAX_VALUE)
                .error(R.mipmap.icon_eror_dialog);
        com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(help.getUrl())
                .apply(options)
                .into(pic);

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
