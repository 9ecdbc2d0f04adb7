/*
 * Shows the six-step progress of a card application. On creation it binds the layout, builds
 * parallel arrays of step views and icons, and asks CardProgressPresenter to load progress with
 * this activity as its listener. A successful load arrives through onObtainSuccess as a
 * DataObject, which updateCardStatus reads to mark the steps, show the tip, and fill in the
 * address and phone text; a failed load only shows a toast. The step views and icon arrays must
 * exist before the load starts, since the success path indexes them.
 */
package cn.com.solvovex.mhsc.models_zibo.make_card_process;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.makecard.presenter.CardProgressPresenter;
import cn.com.solvovex.mhsc.models_taian.make_card_process.activity.DataObtainListener;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

public class ZiboMakeCardProcessActivity extends BaseActivity implements DataObtainListener {
    private static final String TAG =  "Debug_"+ ZiboMakeCardProcessActivity.class.getSimpleName() ;

    @BindView(R.id.layout_main)
    LinearLayout mainLayout;
    @BindView(R.id.img_apply_card)
    ImageView applyCardImg;
    @BindView(R.id.img_had_applied_for)
    ImageView openAccountImg;
    @BindView(R.id.img_open_account)
    ImageView openAccount;
    @BindView(R.id.img_open_bank_account)
    ImageView openBankAccountImg;
    @BindView(R.id.img_bank_card)
    ImageView bankCard;
    @BindView(R.id.img_dispatch)
    ImageView dispatchImg;
    @BindView(R.id.txt_tip)
    TextView tipTV;

    @BindView(R.id.tv_bank_address)
    TextView tvBankAddress;

    @BindView(R.id.tv_bank_lxdh)
    TextView tvBankLxdh;

    CardProgressPresenter presenter;

    /**
     * Most recent successful result; null until onObtainSuccess runs.
     */
    private DataObject data;

    /**
     * stepImages, doneIcons and errorIcons are parallel, so index i in each refers to the same
     * step; reordering or resizing one array alone would put the wrong icon on a step.
     */
    ImageView[] stepImages;
    // 完成的图标
    int[] doneIcons;
    // 错误的图标
    int[] errorIcons;

    /**
     * Reads zkjd as the 1-based current step and zkzt as its state. A missing or non-numeric value
     * leaves the default (0 or 3), because concatenating null gives text that parseInt rejects and
     * the exception is swallowed. Example: zkjd 3 with zkzt 2 sets index 2 to its error icon and
     * indices 1 and 0 to done icons; with zkzt 3, index 2 is left as it was. zkjd is expected in
     * 1..6 to match the six-element arrays.
     */
    private void updateCardStatus() {
        int mkcardprogress = 0;
        int mkcardstatus = 3;
        try {
            Object progressValue = data.get("zkjd");
            String progressText = "" + progressValue;
            mkcardprogress = Integer.parseInt(progressText);
        } catch (Exception e) {
        }
        try {
            Object statusValue = data.get("zkzt");
            String statusText = "" + statusValue;
            mkcardstatus = Integer.parseInt(statusText);

        } catch (Exception e) {
        }

        // Zero, negative or unparsed progress skips every icon update and only shows the toast.
        if (mkcardprogress > 0) {
            if (mkcardstatus == 1) {
                //数据没问题
                stepImages[mkcardprogress - 1].setImageResource(doneIcons[mkcardprogress - 1]);
            } else if (mkcardstatus == 2) {
                // 信息有问题
                stepImages[mkcardprogress - 1].setImageResource(errorIcons[mkcardprogress - 1]);

            }
            // 将之前的步骤设置为全部完成的状态
            for (int i = (mkcardprogress -1)-1; i > -1; i--) {
                stepImages[i].setImageResource(doneIcons[i]);
            }

        } else {
            Toast.makeText(this,"制卡进度获取信息有误",Toast.LENGTH_SHORT).show();
        }
        String tipStr = "" ;
        try {
            tipStr =  "提示："+data.get("tsxx");
        }catch (Exception ignore){

        }

        tipTV.setText(tipStr);
        try {
            // Each of wddz and bgdh is shown as text when present and as a dash when null.
            if(data.get("wddz") != null){
                tvBankAddress.setText("" + data.get("wddz"));
            }else {
                tvBankAddress.setText("-");
            }

            if(data.get("bgdh") != null){
                tvBankLxdh.setText("" + data.get("bgdh"));
            }else {
                tvBankLxdh.setText("-");
            }
        } catch (AppException e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
        presenter.loadProgress();
    }

    /**
     * Order matters: setContentView must come before ButterKnife.bind so the views exist, and
     * binding must come before initViews because stepImages is built from the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zibo_make_card_process);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {

        // The activity is passed in as the presenter's listener, so results come back through the
        // two callbacks below.
        presenter = new CardProgressPresenter(this);
        stepImages = new ImageView[]{applyCardImg, openAccountImg, openAccount, openBankAccountImg, bankCard, dispatchImg};
        // 完成的图标
        doneIcons = new int[]{
                R.mipmap.icon_zb_swsq,
                R.mipmap.icon_zb_yjsq,
                R.mipmap.icon_zb_yhkh,
                R.mipmap.icon_zb_kszk,
                R.mipmap.icon_zb_yhfk,
                R.mipmap.icon_zb_yjlk};
        // 错误的图标
        errorIcons = new int[]{
                R.mipmap.icon_zb_swsq_error,
                R.mipmap.icon_zb_yjsq_error,
                R.mipmap.icon_zb_yhkh_error,
                R.mipmap.icon_zb_kszk_error,
                R.mipmap.icon_zb_yhfk_error,
                R.mipmap.icon_zb_yjlk_error
        };
        // Started only after the arrays are built, so a fast reply cannot find them null.
        loadData();

    }

    @Override
    public void onObtainFail(Object errorObj) {
        String str = "onObtainFail: ---"+errorObj;
        // A null error shows nothing; any other value is shown as its string form.
        if (errorObj != null) {
            ToastUtils2.forActivity(this).showShort("" + errorObj);
        }

    }

    @Override
    public void onObtainSuccess(Object successObj) {
        String str = "onObtainedSuccess: ---"+successObj;

        // Throws ClassCastException if the presenter hands over anything other than a DataObject.
        data = (DataObject) successObj;
        updateCardStatus();

    }
}
