/*
 * Screen that shows card-making progress as four step icons and a tip line. onCreate inflates the
 * layout, binds the views and calls initViews. initViews builds the view and icon arrays, resets
 * every icon and asks CardProgressPresenter for the progress. That presenter receives this
 * activity, which is the DataObtainListener, so a result comes back through onObtainSuccess, which
 * stores the DataObject and redraws. A failure instead shows a toast and resets the icons.
 */
package cn.com.solvovex.mhsc.models_taian.make_card_process.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.makecard.presenter.CardProgressPresenter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

public class TaianMakeCardProcessActivity extends BaseActivity implements DataObtainListener {

    private static final String TAG = "Debug_" + TaianMakeCardProcessActivity.class.getSimpleName();
    CardProgressPresenter presenter;
    private DataObject dataObject;
    @BindView(R.id.layout_main)
    LinearLayout mainLayout;
    @BindView(R.id.img_apply_card)
    ImageView applyCardImg;
    @BindView(R.id.img_open_account)
    ImageView openAccountImg;
    @BindView(R.id.img_open_bank_account)
    ImageView openBankAccountImg;
    @BindView(R.id.img_dispatch)
    ImageView dispatchImg;
    @BindView(R.id.txt_tip)
    TextView tipTV;
    @BindView(R.id.txt_dispatch)
    TextView txtDispatch;
    /**
     * These four arrays are matched by position: index i is the same step in cardStepImgs,
     * noneIcons, okIcons and errIcons.
     */
    ImageView[] cardStepImgs;
    int[] noneIcons;
    int[] okIcons;
    int[] errIcons;
    /**
     * Loops a fixed four times, so each array must hold at least four entries.
     */
    private void refreshIcons() {
        for (int i = 0; i < 4; i++)
            cardStepImgs[i].setImageResource(noneIcons[i]);
    }
    private void showProgress() {
        // jd keeps 0 and zt keeps 3 when their keys are missing or are not numbers, because "" +
        // null gives "null" and the parse then fails into the empty catch.
        int index, jd = 0, zt = 3;
        String msg = "";
        try {
            jd = Integer.parseInt("" + dataObject.get("zkjd"));
        } catch (Exception ex) {
            // nop
        }
        try {
            zt = Integer.parseInt("" + dataObject.get("zkzt"));
        } catch (Exception ex) {
            // nop.
        }
        // jd is a 1-based step number. A value of 0 or less means no progress was read, so the
        // icons are left unchanged and a toast is shown instead.
        if (jd > 0) {
            // Only the current step shows the status: 1 gives the ok icon, 2 gives the none icon,
            // and every other value, including the default 3, gives the error icon.
            if (zt == 1)
                cardStepImgs[jd-1].setImageResource(okIcons[jd-1]);
            else if (zt == 2)
                cardStepImgs[jd-1].setImageResource(noneIcons[jd-1]);
            else
                cardStepImgs[jd-1].setImageResource(errIcons[jd-1]);
            // Example: with jd = 3 and zt = 1, index 2 is ok, this loop marks indices 1 and 0 ok,
            // and the next loop resets index 3 to none.
            for (index = jd-2; index > -1; index--)
                cardStepImgs[index].setImageResource(okIcons[index]);
            for (index = jd; index < 4; index++)
                cardStepImgs[index].setImageResource(noneIcons[index]);
        } else
            Toast.makeText(this, "制卡进度获取信息有误", Toast.LENGTH_SHORT).show();
        try {
            Object tip = dataObject.get("tsxx");
            if (tip != null) msg = "提示：" + tip;
        } catch (Exception ex) {
            // nop.
        }
        // When tsxx is absent, msg stays "", so an earlier tip is cleared rather than left on
        // screen.
        tipTV.setText(msg);
    }
    private void loadData() {
        presenter.loadProgress();
    }
    public void initViews() {
        // Must run before loadData, because loadData calls this presenter.
        presenter = new CardProgressPresenter(this);
        // 德州版本显示为制卡完成。
        if (Flavor.deZhou.match()) txtDispatch.setText("制卡完成");
        // 以下一大坨为展示图片位置初始化。
        cardStepImgs = new ImageView[]{applyCardImg, openAccountImg, openBankAccountImg, dispatchImg};
        noneIcons = new int[]{R.mipmap.icon_make_card_apply_none, R.mipmap.icon_make_card_open_account_none,
            R.mipmap.icon_make_card_open_bank_none, R.mipmap.icon_make_card_dispatch_none};
        okIcons = new int[]{R.mipmap.icon_make_card_apply_ok, R.mipmap.icon_make_card_open_account_ok,
            R.mipmap.icon_make_card_open_bank_ok, R.mipmap.icon_make_card_dispatch_ok};
        errIcons = new int[]{R.mipmap.icon_make_card_apply_err, R.mipmap.icon_make_card_open_account_err,
            R.mipmap.icon_make_card_open_bank_err, R.mipmap.icon_make_card_dispatch_err};
        // Starts with every step blank, so stale icons are not shown before the first result
        // arrives.
        refreshIcons();
        loadData();
    }
    @Override
    public void onObtainFail(Object object) {
        String msg = "onObtainFail: ---" + object;
        // A null reason still resets the icons, but no toast is shown.
        if (object != null) ToastUtils2.forActivity(this).showShort("" + object);
        refreshIcons();
    }
    @Override
    public void onObtainSuccess(Object object) {
        String msg = "onObtainedSuccess: ---" + object;
        // The result must be a DataObject, or this cast throws before showProgress runs.
        dataObject = (DataObject) object;
        showProgress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taian_make_card_process);
        // Binding must follow setContentView so the views exist, and must come before initViews,
        // which reads the bound fields.
        ButterKnife.bind(this);
        initViews();

    }
}
