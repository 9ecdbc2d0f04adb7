/*
 * Screen for writing a new message with a title, content, contact and optional pictures. `submit`
 * checks the three text fields and then uploads the pictures one at a time. Each upload is chained
 * from the previous success, and the returned URLs are collected into a comma-separated string.
 * After the last picture, or straight away if there are none, `uploadMessage` sends all fields. On
 * success it returns `RESULT_OK` and closes the screen.
 */
package cn.com.solvovex.mhsc.models_gansu.leave_message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_gansu.leave_message.entity.ImgInfo;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.weex_support.utils.FileUtil;
import cn.com.solvovex.weex_support.widget.SimplePictureView;

import java.util.HashMap;

public class AddMessageActivity extends BaseActivity {

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.sv_img)
    SimplePictureView svImg;

    private String title;
    private String content;
    /**
     * Index of the next picture to upload in `svImg.getPictures()`. `submit` resets it to 0.
     */
    private int imageIndex;
    private String phone;

    //已上传图片的地址,逗号分隔
    private StringBuilder imageUrls = new StringBuilder();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_message);
        ButterKnife.bind(this);
        tvTitle.setText("添加留言");
    }

    /**
     * Sends one picture, the one at `imageIndex`, as Base64. Its success callback starts the next
     * one, so uploads run strictly in order. An error shows an alert and stops the chain.
     */
    private void uploadImages() {
        CommonApi.uploadImage(context, FileUtil.file2Base64(svImg.getPictures().get(imageIndex).getFile()), new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                // Advances before the bounds check, so the check asks whether any picture is left.
                imageIndex++;
                ImgInfo imgInfo = JsonBean.fromJson(data, ImgInfo.class);
                imageUrls.append(imgInfo.getImgurl());
                // A comma is added only when another upload follows. For example, three pictures
                // give "u1,u2,u3" with no trailing comma.
                if (imageIndex < svImg.getPictures().size()) {
                    imageUrls.append(",");
                    uploadImages();
                } else {
                    uploadMessage();
                }
            }
        });
    }

    /**
     * Reads `title`, `content` and `phone` as captured by the last `submit`. `imageUrls` is empty
     * when there are no pictures.
     */
    protected void uploadMessage() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("title", title);
        paramsMap.put("wtnr", content);
        paramsMap.put("lxfs", phone);
        paramsMap.put("imgurl", imageUrls.toString());
        CommonApi.addLeaveMessage(context, paramsMap, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }

            @Override
            public void onSuccess(String data) {
                ToastUtils2.showShortToast("提交成功");
                // `RESULT_OK` tells the calling list screen to refresh.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        title = etTitle.getText().toString().trim();
        content = etContent.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        // Fields are checked in order (title, content, contact), and only the first empty one is
        // reported. Values are trimmed, so whitespace-only input counts as empty.
        if (TextUtils.isEmpty(title)) {
            ToastUtils2.showShortToast("请输入留言标题");
        } else if (TextUtils.isEmpty(content)) {
            ToastUtils2.showShortToast("请输入留言内容");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showShortToast("请输入联系方式");
        } else {
            // Resets the state left by an earlier attempt, including URLs from a chain that failed
            // partway.
            imageIndex = 0;
            imageUrls.setLength(0);//长度清零,复用
            if (svImg.getPictures().size() > 0) {
                uploadImages();
            } else {
                uploadMessage();
            }
        }
    }
}
