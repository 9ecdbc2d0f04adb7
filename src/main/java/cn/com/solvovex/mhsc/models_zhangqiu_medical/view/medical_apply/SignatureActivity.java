/*
 * Lets the user draw a signature and returns it to the calling screen as a compressed image file.
 * The pad's listener keeps the save and clear buttons enabled only while the pad holds strokes.
 * Saving first asks for camera and storage permission and turns the pad's bitmap into a file. It
 * then compresses that file with Luban and, on success, puts the result under the "sign" extra
 * with RESULT_OK and finishes. The calling screen reads that extra back as a File.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.medical_apply;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.weex_support.utils.FileUtil;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SignatureActivity extends BaseActivity {

    /**
     * Only this view is bound through ButterKnife; the pad and the two buttons are looked up by id
     * in onCreate.
     */
    @BindView(R.id.label_toolbar_center)
    TextView label_toolbar_center;

    private SignaturePad signaturePad;
    private Button saveButton, clearButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);

        // Must come after setContentView, because the toolbar label has to exist in the layout
        // before it can be bound.
        ButterKnife.bind(this);

        clearButton = (Button) findViewById(R.id.clear_button);
        saveButton = (Button) findViewById(R.id.save_button);

        //Disable the save button and the clear button at the beginning
        saveButton.setEnabled(false);
        clearButton.setEnabled(false);

        label_toolbar_center.setText("电子签名");

        signaturePad = (SignaturePad) findViewById(R.id.signature_pad);
        // This listener alone decides when the buttons are enabled, so save can only be tapped
        // once something has been drawn.
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                //Event triggered when the pad is touched
            }

            @Override
            public void onSigned() {
                //Enable save button and clear button when the pad stops being empty
                saveButton.setEnabled(true);
                clearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                //Disable save button and clear button when the pad become empty
                saveButton.setEnabled(false);
                clearButton.setEnabled(false);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the pad, which fires onClear and disables both buttons again.
                signaturePad.clear();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The context field comes from BaseActivity. The permission request is made on
                // every tap, and the callback gets true only when all requested permissions are
                // granted.
                RxPermissions rxPermissions = new RxPermissions(context);
                rxPermissions
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    //返回到表单界面
                                    Bitmap signatureBitmap = signaturePad.getSignatureBitmap();
                                    // Compression runs asynchronously, and the activity stays open
                                    // until onSuccess finishes it.
                                    Luban.with(SignatureActivity.this)
                                            .load(FileUtil.bitmap2File(getApplicationContext(), signatureBitmap))                   //传入要压缩的图片
                                            .setCompressListener(new OnCompressListener() {
                                                @Override
                                                public void onStart() {
                                                    // 压缩开始前调用

                                                }

                                                @Override
                                                public void onSuccess(File file) {
                                                    // 压缩成功后调用，返回压缩后的图片文件
                                                    Intent intent = new Intent();
                                                    // The key "sign" must match the one the caller reads
                                                    // with getSerializableExtra; File is Serializable,
                                                    // so it can travel in the Intent directly.
                                                    intent.putExtra("sign",file);
                                                    setResult(RESULT_OK,intent);
                                                    finish();
                                                }

                                                // On failure the screen stays open with the drawing
                                                // intact, so the user can press save again.
                                                @Override
                                                public void onError(Throwable e) {
                                                    // 当压缩过程出现问题时调用
                                                    ToastUtils2.showShortToast("签名保存失败，请重试");
                                                }
                                            }).launch();
                                } else {
                                    // With permission denied nothing is saved, and the activity
                                    // stays open.
                                    ToastUtils2.showShortToast("请在设置中开启权限");
                                }
                            }
                        });
            }
        });
    }
}
