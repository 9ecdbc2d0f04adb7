/*
 * Shows a resume summary screen. On create it binds the views, makes itself the click listener of
 * the four section rows, and fetches base info through ResumeApi.fetchNatlInfo to fill in the
 * avatar and name. The fetched getRybz() value is kept in resumeType and gates three of the four
 * sections: while it is 0, tapping intention, education or work shows a tips dialog instead of
 * opening that screen. Base info opens for a result, and a returned result code of 200 reloads the
 * summary, which also refreshes resumeType.
 */
package cn.com.solvovex.mhsc.models_changxing.personal_resume.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.bitmap.BitmapUtils;
import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.api.ResumeApi;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.BaseInfoBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class PersonalResumeActivity extends BaseActivity implements View.OnClickListener {
    private static final String DEBUG_TAG = "Debug_" + PersonalResumeActivity.class.getSimpleName();

    /**
     * Copied from getRybz() on each successful load. It holds its default 0 until the first load
     * succeeds, so section taps before then show the tips dialog.
     */
    private int resumeType;

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.iv_avatar)
    ImageView avatarIv;
    @BindView(R.id.layout_basic_info)
    LinearLayout basicInfoLayout;
    @BindView(R.id.layout_intention)
    LinearLayout intentionLayout;
    @BindView(R.id.layout_edu)
    LinearLayout eduLayout;
    @BindView(R.id.layout_work)
    LinearLayout workLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_resume);

        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and initViews uses the bound fields right away.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        basicInfoLayout.setOnClickListener(this);
        intentionLayout.setOnClickListener(this);
        eduLayout.setOnClickListener(this);
        workLayout.setOnClickListener(this);

        // The rows are wired before the fetch starts, so they can be tapped while it runs.
        // startIfAllowed reads whatever resumeType holds at the moment of the tap.
        loadResume();
    }

    private void loadResume() {
        ResumeApi.fetchNatlInfo(this, true, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String response) {
                BaseInfoBean baseInfo = JsonBean.fromJson(response, BaseInfoBean.class);
                resumeType = baseInfo.getRybz();
                String avatarBase64 = baseInfo.getBase64();
                // A null or empty base64 string skips the avatar update, so the image view keeps
                // what it showed before. The name is still set.
                if (avatarBase64 != null && !avatarBase64.isEmpty()) {
                    // With Base64.DEFAULT, malformed input makes decode throw
                    // IllegalArgumentException, and BitmapFactory.decodeByteArray returns null for
                    // bytes that are not a decodable image.
                    byte[] bytes = Base64.decode(avatarBase64, Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    RoundedBitmapDrawable roundedBitmap = BitmapUtils.toRound(PersonalResumeActivity.this, bitmap);
                    avatarIv.setImageDrawable(roundedBitmap);
                }
                nameTv.setText(baseInfo.getXm());
            }

            @Override
            public void onError(String errorCode, String message) {
                // The toast shows errorCode, and the avatar, name and resumeType keep their
                // previous values.
                ToastUtils2.forActivity(PersonalResumeActivity.this).showShort(errorCode);
            }

            @Override
            public void onException(@Nullable Exception e, String callScope, @Nullable String errorCode) {
                ToastUtils2.forActivity(PersonalResumeActivity.this).showShort("网络错误！");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked, not the request code. Base info is the only screen here
        // started for a result, so a 200 coming back from it triggers a reload.
        if (resultCode == 200) {
            loadResume();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_basic_info:
                // Base info is reachable whatever resumeType holds. It is opened for a result so
                // that its return can refresh this screen.
                startActivityForResult(new Intent(this, BaseInfoActivity.class), 200);
                break;
            case R.id.layout_intention:
                startIfAllowed(new Intent(this, WorkIntentionActivity.class));
                break;
            case R.id.layout_edu: {
                Intent intent = new Intent(this, ExperienceActivity.class);
                // The education and work rows open the same ExperienceActivity and differ only in
                // the "type" extra: 200 here, 100 for work.
                intent.putExtra("type", 200);
                startIfAllowed(intent);
                break;
            }
            case R.id.layout_work: {
                Intent intent = new Intent(this, ExperienceActivity.class);
                intent.putExtra("type", 100);
                startIfAllowed(intent);
                break;
            }
        }
    }

    private void startIfAllowed(Intent intent) {
        // When resumeType is 0 the intent is dropped, and a simple dialog with R.string.label_tips
        // appears whose positive button only dismisses it. Any other value, for example 1, starts
        // the intent directly.
        if (resumeType == 0) {
            DialogUtils.showSimpleDialog(this, "", getString(R.string.label_tips), new DialogUtils.PositiveClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
        } else {
            startActivity(intent);
        }
    }
}
