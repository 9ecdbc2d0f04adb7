/*
 * Shows the result of a liveness check and, on success, a button that swaps the result panel for a
 * child ShowPicturesFragment. Success is decided only by extra_result_code being equal to
 * Activity.RESULT_OK. The sfzhm and xm arguments are kept and passed on to the pictures page.
 */
package cn.com.solvovex.mhsc.models.identify.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

/**
 * 活体检测结果页面
 */
public class LivenessResultFragment extends AbstractFragment {
    @BindView (R.id.label_toolbar_center)
    TextView tv_title;
    @BindView (R.id.layout_result)
    LinearLayout layout_result;
    @BindView (R.id.img_result)
    ImageView img_result;
    @BindView (R.id.tv_result)
    TextView tv_result;
    @BindView (R.id.btn_show_picture)
    Button btn_show_picture;
    @BindView (R.id.layout_pictures)
    FrameLayout layout_picture;

    private String idNumber;
    private String userName;

    @Override
    protected void initViews(View view) {
        int resultCode = getArguments().getInt("extra_result_code");
        // Any other code counts as failure. That includes a missing code, since getInt then
        // returns 0, which is not RESULT_OK.
        boolean isSucess = resultCode == Activity.RESULT_OK;
        getArguments().getInt("arg_cloud_internal_code");

        tv_title.setText("检测结果");
        img_result.setImageResource(isSucess ? R.mipmap.icon_order_sucess : R.mipmap.icon_orader_failed);
        tv_result.setText(isSucess ? "活体检测成功" : "活体检测失败");
        btn_show_picture.setVisibility(isSucess ? View.VISIBLE : View.GONE);
        btn_show_picture.setOnClickListener(v -> showPictures());
        idNumber = getArguments().getString("sfzhm");
        userName = getArguments().getString("xm");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liveness_result;
    }

    // 显示图片页面
    private void showPictures() {
        layout_result.setVisibility(View.GONE);
        layout_picture.setVisibility(View.VISIBLE);

        // The tag check keeps repeat taps from adding a second pictures fragment; the two panels
        // are still toggled on every tap.
        if (getChildFragmentManager().findFragmentByTag("Picture") != null) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Fragment fragment = ShowPicturesFragment.newInstance();
        // Copies all of this fragment's arguments first, then sets sfzhm and xm explicitly from
        // the saved fields.
        fragment.getArguments().putAll(this.getArguments());
        fragment.getArguments().putString("sfzhm", idNumber);
        fragment.getArguments().putString("xm", userName);
        ft.replace(R.id.layout_pictures, fragment, "Picture");
        // commitAllowingStateLoss lets the transaction run even after state was saved, at the cost
        // of losing it on restore.
        ft.commitAllowingStateLoss();
    }
}
