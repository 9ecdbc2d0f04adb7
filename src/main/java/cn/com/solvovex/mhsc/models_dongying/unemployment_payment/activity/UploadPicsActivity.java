/*
 * Collects bitmaps for one material (bmiid) in a three-column grid and uploads them one at a time.
 * Pictures arrive through the PicturePicker listener registered in onCreate, which AddPicActivity
 * notifies. On upload, a background thread Base64-encodes every bitmap into an UploadPictureBean
 * numbered from 1. The main thread then chains uploadPictureAt calls, starting the next upload
 * only after the previous one succeeds. After the last success it returns RESULT_OK, which
 * NewUploadMaterialActivity uses to mark the material uploaded; a failure stops the chain and
 * re-enables the button.
 */
package cn.com.solvovex.mhsc.models_dongying.unemployment_payment.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.weexpayment.picture.PicturePicker;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean.UploadPictureBean;
import cn.com.solvovex.mhsc.models_heze.remote_medical.adapter.UploadPicRvAdapter;
import cn.com.solvovex.mhsc.utils.BitmapUtils2;
import cn.com.solvovex.mhsc.utils.CustomProgressDialog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class UploadPicsActivity extends BaseActivity implements PicturePicker.PictureSelectedListener, UploadPicRvAdapter.OnItemClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivTsxx;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.fab_upload)
    FloatingActionButton fabUpload;

    /**
     * Filled from the "tsxx" extra; when it is empty or null, both the tip icon and the tip alert
     * are suppressed.
     */
    private String tipText;
    private String title;
    private String bmiid;

    private UploadPicRvAdapter picAdapter;
    /**
     * Shared with the grid adapter, so positions in this list are adapter positions.
     */
    private ArrayList<Bitmap> selectedBitmaps = new ArrayList<>();
    private CustomProgressDialog loadingDialog;
    /**
     * Rebuilt from selectedBitmaps on every upload attempt.
     */
    private ArrayList<UploadPictureBean> uploadPictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_pics);
        ButterKnife.bind(this);
        bmiid = getIntent().getStringExtra("bmiid");
        title = getIntent().getStringExtra("title");
        tipText = getIntent().getStringExtra("tsxx");
        // Registers this activity so that pictures delivered through notifyPictureSelected are
        // appended in onPictureSelected.
        PicturePicker.setOnPictureSelectedListener(this);
        initViews();
    }

    private void initViews() {
        tvTitle.setText(title);
        if (StringUtils2.isEmptyOrNull(tipText)) {
            ivTsxx.setVisibility(View.GONE);
        } else {
            ivTsxx.setImageResource(R.mipmap.icon_rule2);
            ivTsxx.setVisibility(View.VISIBLE);
        }
        initAdapter();
        showTipAlert();
        loadingDialog = CustomProgressDialog.create(this);
        // The loading dialog cannot be dismissed by the user while uploads are running.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    public static void launch(BaseActivity context, String bmiid, String materialName, String tipText, int requestCode) {
        Intent intent = new Intent(context, UploadPicsActivity.class);
        intent.putExtra("bmiid", bmiid);
        intent.putExtra("tsxx", tipText);
        // The material name is used both as the screen title and as each uploaded photo's name.
        intent.putExtra("title", materialName);
        context.startActivityForResult(intent, requestCode);
    }

    private void encodeAndUpload() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Clearing makes a retry after a failure re-encode everything and renumber from 1.
                uploadPictures.clear();
                //更新图片信息
                int xh = 1;//编号
                for (Bitmap mBitmap : selectedBitmaps) {
                    UploadPictureBean mUpPic = new UploadPictureBean();
                    // Sequence numbers are 1-based strings; three bitmaps give "1", "2" and "3".
                    mUpPic.setXh(xh + "");
                    mUpPic.setBmiid(bmiid);
                    mUpPic.setPhotoname(title);//资料名字
                    mUpPic.setPhotostr(BitmapUtils2.bitmapToBase64(mBitmap));
                    mUpPic.setPhototype("png");
                    uploadPictures.add(mUpPic);
                    xh++;
                }
                // Uploading begins on the UI thread only after every bitmap is encoded, so
                // uploadPictures is complete before index 0 is sent.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadPictureAt(0);
                    }
                });
            }
        }).start();
    }

    private void initAdapter() {
        picAdapter = new UploadPicRvAdapter(this, selectedBitmaps, true);
        picAdapter.setOnItemClickListener(this);
        rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        rvPics.setAdapter(picAdapter);
    }

    private void showTipAlert() {
        if (StringUtils2.isEmptyOrNull(tipText)) {
            return;
        }
        dialogAlert(tipText);
    }

    @Override
    public void onPictureSelected(Bitmap picture) {
        selectedBitmaps.add(picture);
        // The new bitmap is appended, so the insert is reported at the last index.
        picAdapter.notifyItemInserted(selectedBitmaps.size() - 1);
    }

    // 逐张上传，上一张成功后再上传下一张
    private void uploadPictureAt(final int index) {
        // Reached once the last upload succeeds. For example, with two pictures, success at 0
        // calls 1, success at 1 calls 2, and 2 equals the size, so the activity finishes with
        // RESULT_OK.
        if (index == uploadPictures.size()) {
            ToastUtils2.showShortToastInContext(UploadPicsActivity.this, "上传完成");
            loadingDialog.dismiss();
            setResult(RESULT_OK);
            finish();
        } else {
            UploadPictureBean mUpPic = uploadPictures.get(index);
            CommonApi.uploadPicture(this, mUpPic.getXh(), mUpPic.getBmiid(),
                    mUpPic.getPhotoname(), mUpPic.getPhotostr(),
                    mUpPic.getPhototype(), false, new SimpleDealListener() {
                        @Override
                        public void onError(String smallMsg) {
                            dialogAlert(smallMsg);
                            // The chain stops at the failing index; tapping upload again
                            // re-encodes and restarts from index 0.
                            loadingDialog.hide();
                            fabUpload.setClickable(true);
                        }

                        @Override
                        public void onSuccess(String result) {
                            // The next picture is sent only from the success callback, which keeps
                            // the uploads strictly in order.
                            uploadPictureAt(index + 1);
                        }
                    });
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        // Finishes without setResult, so the caller does not mark the material as uploaded.
        finish();
    }

    @OnClick(R.id.iv_toolbar_news)
    public void onIvTsxxClick() {
        showTipAlert();
    }

    @Override
    public void onItemClick(int position) {
        // A position one past the last picture opens the picker; any other position removes the
        // picture there.
        if (position == selectedBitmaps.size()) {
            PicturePicker.startAddPicActivity(this);
        } else {
            selectedBitmaps.remove(position);
            picAdapter.notifyItemRemoved(position);
        }
    }

    @OnClick(R.id.fab_upload)
    public void onUploadClick() {
        // An empty selection is rejected with a toast and nothing is sent.
        if (selectedBitmaps.size() == 0) {
            ToastUtils2.showShortToastInContext(UploadPicsActivity.this, "请选择图片后上传");
        } else {
            loadingDialog.show();
            // Disabled so that a second upload cannot start while one is running; only the error
            // path turns it back on.
            fabUpload.setClickable(false);
            encodeAndUpload();
        }
    }
}
