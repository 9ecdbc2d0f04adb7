/*
 * Collects attachment images in six categories and uploads them one at a time for the record named
 * by the bdlsh and jbjgid extras. initView gives each category a three-column grid with its own
 * UploadImgAdapter and prepares a progress dialog the user cannot dismiss; loadTips fills the hint
 * text. On submit the idCard, report and graduate adapters must each hold a bitmap; every encoded
 * image from all six adapters becomes an ImageInfo tagged with its category's fjxl code, and
 * uploadNext sends them in order, starting each request from the previous one's success. The first
 * failure stops the chain with an alert; the last success closes the screen.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.adapter.UploadImgAdapter;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.ImageInfo;
import cn.com.solvovex.mhsc.utils.CustomProgressDialog;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.List;

public class UploadImageActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;
    @BindView(R.id.rv_idcard)
    RecyclerView rv_idcard;
    @BindView(R.id.rv_report)
    RecyclerView rv_report;
    @BindView(R.id.rv_graduate)
    RecyclerView rv_graduate;
    @BindView(R.id.rv_certificate)
    RecyclerView rv_certificate;
    @BindView(R.id.rv_degree)
    RecyclerView rv_degree;
    @BindView(R.id.rv_other)
    RecyclerView rv_other;

    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * One adapter per category; upload reads both its bitmap list, for the required checks, and
     * its encoded strings, for the queue.
     */
    UploadImgAdapter idCardAdapter;
    UploadImgAdapter reportAdapter;
    UploadImgAdapter graduateAdapter;
    UploadImgAdapter certificateAdapter;
    UploadImgAdapter degreeAdapter;
    UploadImgAdapter otherAdapter;
    private CustomProgressDialog loadingDialog;
    /**
     * Read from the intent in onCreate and stamped on every ImageInfo; null if the caller left the
     * extra out.
     */
    private String bdlsh;
    private String jbjgid;
    /**
     * The upload queue, rebuilt on each submit and walked by uploadIndex.
     */
    private List<ImageInfo> images = new ArrayList<>();
    /**
     * Position of the next image to send; reset to 0 at each submit and on any failure.
     */
    private int uploadIndex = 0;

    private void initView() {
        label_toolbar_center.setText("上传附件");

        idCardAdapter = new UploadImgAdapter(this, new ArrayList<Bitmap>());
        reportAdapter = new UploadImgAdapter(this, new ArrayList<Bitmap>());
        graduateAdapter = new UploadImgAdapter(this, new ArrayList<Bitmap>());
        certificateAdapter = new UploadImgAdapter(this, new ArrayList<Bitmap>());
        degreeAdapter = new UploadImgAdapter(this, new ArrayList<Bitmap>());
        otherAdapter = new UploadImgAdapter(this, new ArrayList<Bitmap>());

        rv_idcard.setLayoutManager(new GridLayoutManager(this, 3));
        rv_idcard.setAdapter(idCardAdapter);

        rv_report.setLayoutManager(new GridLayoutManager(this, 3));
        rv_report.setAdapter(reportAdapter);

        rv_graduate.setLayoutManager(new GridLayoutManager(this, 3));
        rv_graduate.setAdapter(graduateAdapter);

        rv_certificate.setLayoutManager(new GridLayoutManager(this, 3));
        rv_certificate.setAdapter(certificateAdapter);

        rv_degree.setLayoutManager(new GridLayoutManager(this, 3));
        rv_degree.setAdapter(degreeAdapter);

        rv_other.setLayoutManager(new GridLayoutManager(this, 3));
        rv_other.setAdapter(otherAdapter);

        loadingDialog = CustomProgressDialog.create(this);
        // With both off, the dialog stays up until uploadNext ends the chain by success or
        // failure.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    private void loadTips() {
        CommonApi.fetchTips(this, "GSGXBYS", true, new SimpleDealListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    DataObject dataObject = DataObject.parseJSON(s);
                    // Same markup handling as the help screen: <holder/> to a full-width space,
                    // <br/> to a newline.
                    String tsxx = dataObject.getString("tsxx")
                            .replace("<holder/>", "　")
                            .replace("<br/>", "\n");
                    if (!TextUtils.isEmpty(tsxx)) {
                        tv_tips.setText(tsxx);
                    }
                } catch (AppException e) {
                    e.printStackTrace();
                }
            }

            // A failed tips request is ignored and tv_tips keeps its current text.
            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Both ids travel as extras and are read back in onCreate before initView.
     */
    public static void start(Context context, String bdlsh, String jbjgid) {
        Intent intent = new Intent(context, UploadImageActivity.class);
        intent.putExtra("bdlsh", bdlsh);
        intent.putExtra("jbjgid", jbjgid);
        context.startActivity(intent);
    }

    @OnClick(R.id.btn_submit)
    public void upload() {
        // Required categories are checked by bitmap count and stop at the first empty one with a
        // toast; the other three may be empty.
        if (idCardAdapter.getBitmaps().size() == 0) {
            ToastUtils2.showShortToast("请上传身份证");
            return;
        }
        if (reportAdapter.getBitmaps().size() == 0) {
            ToastUtils2.showShortToast("请上传报到证");
            return;
        }
        if (graduateAdapter.getBitmaps().size() == 0) {
            ToastUtils2.showShortToast("请上传毕业证");
            return;
        }

        // Shown before the queue is built and kept up until the chain ends.
        loadingDialog.show();
        // Drop entries left over from a failed attempt
        images.clear();
        //身份证
        for (int i = 0; i < idCardAdapter.getEncodedImages().size(); i++) {
            // Each encoded image becomes one ImageInfo; for example two id-card images plus one
            // report and one graduate image give a queue of four, sent as 3601, 3601, 3602, 3603.
            images.add(new ImageInfo("3601", bdlsh, idCardAdapter.getEncodedImages().get(i), jbjgid));
        }
        //报到证
        for (int i = 0; i < reportAdapter.getEncodedImages().size(); i++) {
            images.add(new ImageInfo("3602", bdlsh, reportAdapter.getEncodedImages().get(i), jbjgid));
        }
        //毕业证
        for (int i = 0; i < graduateAdapter.getEncodedImages().size(); i++) {
            images.add(new ImageInfo("3603", bdlsh, graduateAdapter.getEncodedImages().get(i), jbjgid));
        }
        //证书
        if (certificateAdapter.getBitmaps().size() > 0) {
            for (int i = 0; i < certificateAdapter.getEncodedImages().size(); i++) {
                images.add(new ImageInfo("3604", bdlsh, certificateAdapter.getEncodedImages().get(i), jbjgid));
            }
        }
        //学位证
        if (degreeAdapter.getEncodedImages().size() > 0) {
            for (int i = 0; i < degreeAdapter.getEncodedImages().size(); i++) {
                images.add(new ImageInfo("3605", bdlsh, degreeAdapter.getEncodedImages().get(i), jbjgid));
            }
        }
        //其他
        if (otherAdapter.getEncodedImages().size() > 0) {
            for (int i = 0; i < otherAdapter.getEncodedImages().size(); i++) {
                images.add(new ImageInfo("3606", bdlsh, otherAdapter.getEncodedImages().get(i), jbjgid));
            }
        }

        // Every submit sends the whole rebuilt queue from its first item.
        uploadIndex = 0;
        uploadNext();
    }

    private void uploadNext() {
        // Only one request is in flight at a time, because the next starts from the previous
        // onSuccess, so images reach the server in queue order.
        CommonApi.uploadImage(this, images.get(uploadIndex).toHashMap(), new SimpleDealListener() {
            @Override
            public void onError(String s) {
                // The remaining images are not sent; resetting the index and hiding the dialog
                // lets the user submit again.
                uploadIndex = 0;
                loadingDialog.hide();
                dialogAlert(s);
            }

            @Override
            public void onSuccess(String s) {
                // With a queue of four, successes move the index to 1, 2 and 3, each sending
                // another image, and reaching 4 ends the chain.
                uploadIndex++;
                if (uploadIndex < images.size()) {
                    uploadNext();
                } else {
                    loadingDialog.dismiss();
                    ToastUtils2.showShortToast("上传成功");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image);
        ButterKnife.bind(this);
        // Read before initView and any submit, so every ImageInfo carries them.
        bdlsh = getIntent().getStringExtra("bdlsh");
        jbjgid = getIntent().getStringExtra("jbjgid");
        initView();
        loadTips();
    }
}
