/*
 * Uploads a face photo for certification and shows the outcome on screen. Shortly after the view
 * is built, uploadPhoto picks the photo and sends it through CertificationManager. For the
 * zaoZhuang flavor the photo is a stored string; otherwise it is the file at
 * CertificationManager.getStoragePath, decoded, PNG-encoded and Base64-encoded. The reply listener
 * either sends "gonext" to BankPresenter or fills the result views with a failure and a retry
 * button. The reply's errorcode and workflag are kept in fields so that onClick can choose between
 * finishing and uploading again, and each click disables the two clickable views until a failing
 * outcome turns them back on.
 */
package cn.com.solvovex.mhsc.models.certification.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.certification.http.AbstractRequest;
import cn.com.solvovex.mhsc.models.certification.manager.CertificationManager;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.ByteArrayOutputStream;

public class CertificationPhotoFragment extends BankBaseFragment implements View.OnClickListener{


    @BindView(R.id.iv_certification_upwait)
    TextView ivCertificationUpwait;
    @BindView(R.id.ll_certification_upwait)
    LinearLayout llCertificationUpwait;

    @BindView(R.id.ll_certification_container)
    LinearLayout llCertificationContainer;
    @BindView(R.id.iv_certification_result)
    ImageView ivCertificationResult;
    @BindView(R.id.tv_certification_result)
    TextView tvCertificationResult;
    @BindView(R.id.tv_certification_desc)
    TextView tvCertificationDesc;
    @BindView(R.id.btn_certification_goback)
    Button btnCertificationGoback;
    @BindView(R.id.activity_certification_result)
    LinearLayout activityCertificationResult;



    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.llayout_city)
    LinearLayout llayoutCity;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivToolbarNews;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Read once in onCreateView from UserLoginStore and put into the text shown when the server
     * refuses the photo.
     */
    private String userName;

    private String logTag = "Debug_" + CertificationPhotoFragment.class.getSimpleName();

    /**
     * Set only in onSuccess and read by onClick: the pair "0" and "1" means the photo passed, so
     * the bottom button finishes the activity instead of uploading again. Both start null, which
     * matches neither, so a click before any reply retries the upload.
     */
    private String workFlag;
    private String errorCode;

    /**
     * Returns the bitmap as lossless PNG bytes, where the quality argument has no effect. Any
     * exception, including a null bitmap from loadBitmap, yields an empty array, which uploadPhoto
     * treats as a missing photo.
     */
    private byte[] bitmapToBytes(Bitmap mBitmap) {
        byte[] mData = null;
        try {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            mData = baos.toByteArray();

            baos.close();
        } catch (Exception e) {
        	Logger2.debug(logTag, "Bit --> bytes "+e.toString());
        	return new byte[0];
        }
        return mData;
    }
    
    /**
     * Moves the flow forward through BankPresenter; called only when the reply has errorcode "0"
     * and workflag "1".
     */
    private void navigateNext(){
		BankPresenter.getInstance(activity).sendAction(piid, tpid, "gonext");
    }

    /**
     * Decodes the saved capture at a quarter of its width and height, so a 4000x3000 file becomes
     * a 1000x750 bitmap, about 1/16 of the pixels. Returns null if decoding or copying throws.
     */
    private Bitmap loadBitmap() {
        Bitmap bp = null;
        try {
            String rpath = CertificationManager.getStoragePath();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 4;

            // decodeFile returns null for a missing or unreadable file; the next call then throws
            // and the catch leaves bp null.
            bp = BitmapFactory.decodeFile(rpath, opts);
            // With an identity matrix, createBitmap keeps the same size and orientation.
            Matrix matrix = new Matrix();
            bp = Bitmap.createBitmap(bp, 0, 0, bp.getWidth(), bp.getHeight(),
                    matrix, true);

            Logger2.verbose(logTag, "readpath::" + rpath + ";;size::" + bp.getByteCount());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bp;
    }

    public static CertificationPhotoFragment newInstance() {
        return new CertificationPhotoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_certification_photo, container, false);
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);
        ivBack.setVisibility(View.VISIBLE);
        userName = new UserLoginStore(activity).getUsername();


        labelToolbarCenter.setText("养老资格认证");
        tvToolbarLeft.setVisibility(View.GONE);
		btnCertificationGoback.setOnClickListener(this);
        tvToolbarRight.setOnClickListener(this);

        // Starts the first upload 200 ms after onCreateView rather than inside it. runOnUiThread
        // makes sure uploadPhoto, which touches views, runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        uploadPhoto();

                    }
                });
            }
        }, 200);




        return view;

    }

    //避免多次点击
    private void setButtonsClickable(boolean b){
        tvToolbarRight.setClickable(b);
        btnCertificationGoback.setClickable(b);
    }

    /**
     * Builds the photo payload and sends it, routing the reply to the result views. Any exception
     * before the request is sent, such as the empty-photo case, reaches the outer catch, which
     * re-enables the buttons and shows a toast.
     */
    private void uploadPhoto() {
        try {
            String pathStr = "";
            // Under the zaoZhuang flavor the photo is the string
            // CertificationRuningZaoZhuangFragment saved in AppPreferences after face capture;
            // otherwise it is read from disk.
            if (Flavor.zaoZhuang.match()) {
                pathStr = AppPreferences.getPhotoString();
            } else {
                byte[] rarr = bitmapToBytes(loadBitmap());
                if (rarr.length == 0) throw new IllegalStateException("empty photo");
                // Base64.DEFAULT wraps the output with line breaks every 76 characters.
                pathStr = Base64.encodeToString(rarr, Base64.DEFAULT);
            }

            CertificationManager.create(activity, CertificationPhotoFragment.this).uploadPhoto(piid, tpid, pathStr, new AbstractRequest.RequestListener() {
                @Override
                public void onFailure(Object result) {
                    setButtonsClickable(true);

                    // onFailure expects a String result; its text is appended to the shown error.
                    String res = (String) result;
                    // unbind in the binding class sets the bound views to null, so this check
                    // skips the screen update when a reply arrives after the bindings are cleared.
                    if (ivCertificationResult != null) {
                        llCertificationUpwait.setVisibility(View.GONE);
                        llCertificationContainer.setVisibility(View.VISIBLE);
                        ivCertificationResult.setImageResource(R.mipmap.icon_failure);
                        tvCertificationResult.setText("认证出错!");

                        tvCertificationDesc.setText("照片上传失败，错误信息如下:\n" + res);
                        btnCertificationGoback.setBackgroundResource(R.mipmap.icon_tryagain);
                        tvToolbarRight.setVisibility(View.GONE);



                    }

                    Logger2.verbose(logTag, "fail");
                }

                @Override
                public void onSuccess(Object result) {
                    DataObject res = (DataObject) result;
                    try {
                        Logger2.verbose(logTag, "res::" + res.toJSON());

                        // Concatenation turns a null value into the text "null", so a missing
                        // errorcode fails the "0" test below and takes the error branch; these
                        // fields are never null after a reply.
                        errorCode = ""+res.get("errorcode");
                        workFlag = "" + res.get("workflag");

                        // Three outcomes: errorcode "0" with workflag "1" moves on; errorcode "0"
                        // with any other workflag is a refusal that shows reporttext and offers
                        // cancel; any other errorcode is an error that shows errortext and hides
                        // cancel.
                        if(errorCode != null && "0".equals(errorCode)){
                            if(workFlag != null && "1".equals(workFlag)){

                                // Unlike the other outcomes, this path leaves the buttons
                                // disabled.
                                navigateNext();
                            }else{
                                String errText = "" + res.get("reporttext");

                                if (ivCertificationResult != null) {
                                    llCertificationUpwait.setVisibility(View.GONE);
                                    ivCertificationResult.setImageResource(R.mipmap.icon_failure);
                                    tvCertificationResult.setText("认证失败!");

                                    tvCertificationDesc.setText("失败原因：" + userName + "您好,\n" + errText);

                                    btnCertificationGoback.setBackgroundResource(R.mipmap.icon_tryagain);

                                    // The right toolbar view now acts as cancel, which onClick
                                    // maps to "goabort".
                                    tvToolbarRight.setVisibility(View.VISIBLE);
                                    tvToolbarRight.setText("取消");
                                    setButtonsClickable(true);




                                }
                            }
                        }else{
                            if (ivCertificationResult != null) {
                                llCertificationUpwait.setVisibility(View.GONE);
                                llCertificationContainer.setVisibility(View.VISIBLE);
                                ivCertificationResult.setImageResource(R.mipmap.icon_failure);
                                tvCertificationResult.setText("认证出错!");
                                String errArr = "" + res.get("errortext");
                                tvCertificationDesc.setText("照片上传失败，错误信息如下:\n" + errArr);
                                setButtonsClickable(true);
                                btnCertificationGoback.setBackgroundResource(R.mipmap.icon_tryagain);
                                tvToolbarRight.setVisibility(View.GONE);


                            }
                        }

                    } catch (Exception e) {
                        // This path, the failed results above, onFailure, onCancel2 and the
                        // outer catch turn the buttons back on.
                        setButtonsClickable(true);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel2(Object result) {
                    // A cancelled request only re-enables the buttons; the screen keeps what it
                    // showed before.
                    setButtonsClickable(true);
                }
            });
        } catch (Exception e) {
            setButtonsClickable(true);
            e.printStackTrace();
            Toast.makeText(activity, "获取图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Runs before the click is handled, so a failure that uploadPhoto reports at once, or a
        // callback, turns the buttons back on after it.
        setButtonsClickable(false);
        switch (v.getId()) {
            case R.id.btn_certification_goback:
                // Values come from the last successful reply; before any reply both are null and
                // the button uploads again.
                if("0".equals(errorCode) && "1".equals(workFlag)){
                    activity.finish();
                }else {
                    uploadPhoto();
                }
                break;
            case R.id.tv_toolbar_right:
                // Reports the abort to BankPresenter first, then closes the activity.
                BankPresenter.getInstance(activity).sendAction(piid, tpid,"goabort");
                activity.finish();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
