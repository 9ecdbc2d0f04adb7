/*
 * Lets the user pick a photo for the front and for the back of an ID card, then compresses it,
 * shows it and keeps it as a Base64 string. When the finish button is pressed, both strings are
 * sent together with piid. The side travels as 1001 for the front and 1002 for the back, from
 * onClick through onImageClicked and pickImage into compressAndDisplay, which writes frontBase64
 * or backBase64 and the matching ImageView. submit only reads those two fields, so it sends
 * whatever the last successful pick left there. Views must be bound in onCreateView before
 * initViews registers the click listeners.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.idcard_capture.widget.IdCardCaptureView;
import cn.com.solvovex.weex_support.ui.PictureSelectActivity;
import cn.com.solvovex.weex_support.utils.FileUtil;
import cn.com.solvovex.weex_support.utils.proxy.ActivityResultCallback;
import cn.com.solvovex.weex_support.utils.proxy.ActivityResultProxy;

import com.bumptech.glide.Glide;
import com.zhihu.matisse.Matisse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;

public class ApplyCardCollectIDCardFragment extends ApplyCardBaseFragment implements View.OnClickListener {

    private String tag = ApplyCardCollectIDCardFragment.class.getSimpleName();

    /**
     * Filled by ButterKnife.bind in onCreateView; these fields must stay non-private so the
     * binding class can assign them.
     */
    @BindView(R.id.layout_front_preview) LinearLayout frontPreviewLayout;
    @BindView(R.id.layout_front_preview_core) LinearLayout coreForntPreviewLayout;
    @BindView(R.id.layout_back_preview) LinearLayout backPreviewLayout;
    @BindView(R.id.layout_back_preview_core) LinearLayout coreBackPreviewLayout;

    @BindView(R.id.layout_root) RelativeLayout rootLayout;

    @BindView(R.id.img_front) ImageView frontImg;
    @BindView(R.id.img_back) ImageView backImg;
    @BindView(R.id.iv_back) TextView backTv;
    @BindView(R.id.tv_cancel) TextView cancelTv;
    @BindView(R.id.camera_view) IdCardCaptureView cameraView;
    @BindView(R.id.btn_finish) Button finishBtn;

    /**
     * Null until a photo of that side has been compressed; a later pick of the same side replaces
     * the value.
     */
    private String frontBase64;
    private String backBase64;

    /**
     * Compression runs on the io scheduler and the results are applied on the main thread, so
     * Glide and the fields are only touched there. The Disposable returned by subscribe is not
     * kept. A side other than 1001 or 1002 still compresses the file but stores nothing.
     */
    @SuppressLint("CheckResult")
    private void compressAndDisplay(final List<String> paths, final int side) {

        io.reactivex.Observable.just(paths)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        // Luban compresses each path synchronously into the cache directory, and
                        // any thrown error goes to the error consumer below. The list argument is
                        // the same list as paths, since just emits it unchanged.
                        return Luban.with(getContext())
                                .setTargetDir(getContext().getCacheDir().getPath())
                                .load(paths)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) {
                        // Get the first compressed file
                        File file = files.get(0);
                        if (file != null) {
                            if (side==1001) {
                                frontBase64 = FileUtil.file2Base64(file);
                                Glide.with(getContext()).load(file).into(frontImg);
                            } else if (side==1002){
                                backBase64 = FileUtil.file2Base64(file);
                                Glide.with(getContext()).load(file).into(backImg);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed compression leaves the earlier image and Base64 of that side in
                        // place.
                        android.util.Log.e(tag, "compress failed", throwable);
                    }
                });
    }

    /**
     * Opens the picture picker for a single image with request code 999, and the callback keeps
     * side so the result reaches the right slot. getContext() must be a FragmentActivity, or the
     * cast throws.
     */
    private void pickImage(final int side) {
        ActivityResultProxy
                .create((FragmentActivity) getContext())
                .param("maxCount", 1)
                .target(PictureSelectActivity.class)
                .startForResult(999, new ActivityResultCallback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        // A cancelled pick leaves the current image and Base64 of that side
                        // unchanged.
                        if (resultCode == Activity.RESULT_OK) {
                            List<String> pathList = Matisse.obtainPathResult(data);
                            compressAndDisplay(pathList, side);
                        }
                    }
                });
    }

    /**
     * The fragment is the listener for all five clickable views, and onClick routes each click by
     * view id. The finish button is enabled at once, whether or not any photo has been chosen.
     */
    private void initViews() {
        frontImg.setVisibility(View.VISIBLE);
        backImg.setVisibility(View.VISIBLE);

        cancelTv.setOnClickListener(this);
        frontImg.setOnClickListener(this);
        backImg.setOnClickListener(this);
        finishBtn.setOnClickListener(this);
        backTv.setOnClickListener(this);

        finishBtn.setEnabled(true);
    }

    /**
     * Only 1001 and 1002 start a pick; any other value is ignored.
     */
    private void onImageClicked(int side) {
        if(side==1001) {
            pickImage(1001);
        }else if(side==1002){
            pickImage(1002);
        }
    }

    /**
     * Sends the keys frontphoto, rearphoto and piid, and a side that was never picked is put in as
     * null. On error the host shows the returned text in a dialog; on success the flow moves to
     * the next step.
     */
    private void submit() {
        HashMap<String,String> map=new HashMap<>();
        map.put("frontphoto",frontBase64);
        map.put("rearphoto",backBase64);
        map.put("piid",piid);
        CommonApi.submitIdCard(getHostActivity(), map, false, new SimpleDealListener() {
            @Override
            public void onError(String resultString) {
                getHostActivity().dialogAlert(resultString);
            }

            @Override
            public void onSuccess(String resultString) {
                goNext();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                cancelApply();
                break;
            case R.id.img_front:
                onImageClicked(1001);
                break;

            case R.id.img_back:
                onImageClicked(1002);
                break;

            case R.id.btn_finish:
                submit();
                break;

            case R.id.iv_back:
                goPrevious();
                break;

            default:
                break;
        }
    }

    /**
     * bind must come before initViews, because initViews dereferences the bound views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_capture_id_card, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }
}
