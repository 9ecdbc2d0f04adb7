/*
 * Collects photos for one material through PicturePicker, converting each to Base64 as it arrives
 * and showing it in a three-column grid, where a tap removes it. Upload sends the photos one at a
 * time through CommonApi.uploadPicture, starting each request from the previous one's success
 * callback. After the last photo it returns RESULT_OK, and the bmiid and name extras identify the
 * material in every request.
 */
package cn.com.solvovex.mhsc.models.injuryreport.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.injuryreport.adapter.UploadPhotoAdapter;
import cn.com.solvovex.mhsc.models.injuryreport.bean.PhotoStringBean;
import cn.com.solvovex.mhsc.utils.BitmapUtils2;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.weexpayment.picture.PicturePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍摄一项材料（bmiid、name、code）的照片并逐张上传，全部上传后以 RESULT_OK 返回。点按照片可删除。
 */
public class InjuryTakePhotoActivity extends BaseActivity implements PicturePicker.PictureSelectedListener, ItemClickListener<PhotoStringBean> {
    private List<PhotoStringBean> photos = new ArrayList<>();
    private UploadPhotoAdapter adapter;
    private String bmiid;
    private String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_injury_take_photo);
        bmiid = getIntent().getStringExtra("bmiid");
        name = getIntent().getStringExtra("name");
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(name);
        RecyclerView photosRv = (RecyclerView) findViewById(R.id.rv_photos);
        adapter = new UploadPhotoAdapter(photos);
        adapter.setItemClickListener(this);
        photosRv.setLayoutManager(new GridLayoutManager(this, 3));
        photosRv.setAdapter(adapter);
        // Registered again in onResume, so this activity receives the pictures whenever it comes
        // back to the front.
        PicturePicker.setOnPictureSelectedListener(this);
        findViewById(R.id.btn_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicturePicker.startAddPicActivity(InjuryTakePhotoActivity.this);
            }
        });
        findViewById(R.id.btn_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photos.isEmpty()) {
                    ToastUtils2.showShortToastInContext(InjuryTakePhotoActivity.this, "请先拍摄材料照片");
                } else {
                    // Starts the chain at the first photo; the empty check above keeps it from
                    // finishing with nothing sent.
                    upload(0);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        PicturePicker.setOnPictureSelectedListener(this);
    }

    @Override
    public void onPictureSelected(Bitmap bitmap) {
        // Base64 is computed once at capture, so upload reuses the string instead of encoding
        // again.
        photos.add(new PhotoStringBean(bitmap, BitmapUtils2.bitmapToBase64(bitmap)));
        adapter.notifyItemInserted(photos.size() - 1);
    }

    @Override
    public void onItemCLick(PhotoStringBean photo, int position) {
        // Uses the adapter's position to remove the photo both from the list and from the grid.
        photos.remove(position);
        adapter.notifyItemRemoved(position);
    }

    /**
     * 按序号逐张上传，全部成功后返回
     */
    private void upload(final int index) {
        // The end condition: with three photos, calls for index 0, 1 and 2 send them and the call
        // for 3 finishes.
        if (index == photos.size()) {
            ToastUtils2.showShortToastInContext(this, "上传完成");
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Photos are numbered from 1, so the first is sent as "1".
        CommonApi.uploadPicture(this, String.valueOf(index + 1), bmiid, name, photos.get(index).getPhotoString(), "jpg", true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                // An error stops the chain; pressing upload again restarts at index 0 and sends
                // the earlier photos again.
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String result) {
                upload(index + 1);
            }
        });
    }
}
