/*
 * Shows progress through five steps as a row of images, each drawn in one of four states, plus a
 * tip line. onCreate binds the views and calls initViews, which builds the image and resource
 * arrays, blanks every step and asks a presenter to start. The presenter answers through
 * showStatus, which hands the data to fillViews, or through showError, which shows a toast and
 * blanks the steps again.
 */
package cn.com.solvovex.mhsc.models_binzhou.make_card_process.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.makecard.process.MakeCardProcessPresenter;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

public class MakeCardProcessActivity extends BaseActivity implements CardProcessView {

    private static final String logTag = "Debug_" + MakeCardProcessActivity.class.getSimpleName();

    @BindView(R.id.layout_main)LinearLayout mainLayout;
    MakeCardProcessPresenter presenter;
    @BindView(R.id.img_apply_card)ImageView applyCardImg;
    @BindView(R.id.img_open_account)ImageView openAccountImg;
    @BindView(R.id.img_open_bank_account)ImageView openBankAccountImg;
    @BindView(R.id.img_making)ImageView makingImg;
    @BindView(R.id.img_dispatch)ImageView dispatchImg;
    @BindView(R.id.txt_tip)TextView tipTV;

    /**
     * Index i of each id array is the image for stepImages[i] in that state; every array must keep
     * five entries, the count that the loops hardcode.
     */
    ImageView[] stepImages;
    int[] noneImageIds;
    int[] okImageIds;
    int[] errImageIds;
    int[] ingImageIds;

    private void resetImages(){
        for (int i = 0; i <5; i++){
            stepImages[i].setImageResource(noneImageIds[i]);
        }
    }

    private void fillViews(DataObject info) {
        int now,nowFlag;
        LogUtils2.Logger2.verbose(logTag,"fillingViews");
        String tips = "";
        try{
            // dqjd is the 1-based current step; a missing value becomes the text "null", which
            // fails to parse, so it and any non-numeric value give 0, and 0 blanks every step.
            now = Integer.parseInt(info.get("dqjd") + "");
        }catch (Exception e) {
            LogUtils2.Logger2.debug(logTag,"Exception: get now Error:" + e);
            now = 0;
        }
        try{
            // ztbz picks the state of the current step: 0 done, 1 error, 2 in progress; the
            // fallback 3 matches none of these, so that step keeps its previous image.
            nowFlag = Integer.parseInt(info.get("ztbz") + "");
        }catch (Exception e) {
            LogUtils2.Logger2.debug(logTag,"Exception: get nowFlag Error:" + e);
            nowFlag = 3;
        }
        try{
            // If ztxx is absent, the tip reads 提示：null, because string concatenation does not
            // throw; the catch handles a failing get.
            tips = "提示：" + info.get("ztxx");
        }catch (Exception e) {
            LogUtils2.Logger2.debug(logTag,"Exception: get tips Error:" + e);
            tips = "";
        }

        //进度超出步骤数时按全部完成处理
        if(now > 5){
            now = 5;
            nowFlag = 0;
        }

        if(now > 0){
            // Earlier steps are marked done and later ones blank; e.g. now 3 with flag 2 gives
            // images 0–1 ok, image 2 in progress and images 3–4 none.
            for(int i=0;i<now-1;i++){
                stepImages[i].setImageResource(okImageIds[i]);
            }
            for(int i=now;i<5;i++){
                stepImages[i].setImageResource(noneImageIds[i]);
            }
            if(nowFlag == 0){
                stepImages[now-1].setImageResource(okImageIds[now-1]);
            }else if(nowFlag == 2){
                stepImages[now-1].setImageResource(ingImageIds[now-1]);
            }else if(nowFlag == 1){
                stepImages[now-1].setImageResource(errImageIds[now-1]);
            }
        }else{
            // Zero or negative progress blanks all five steps.
            for(int i=0;i<5;i++){
                stepImages[i].setImageResource(noneImageIds[i]);
            }
        }

        tipTV.setText(tips);
    }


    private void requestData() {
        presenter.startProcess();
    }

    public void initViews() {
        // The presenter is created before requestData calls it, and the arrays are built before
        // resetImages indexes them.
        presenter = new MakeCardProcessPresenter(this);
        stepImages = new ImageView[]{applyCardImg,openAccountImg,openBankAccountImg,makingImg,dispatchImg};
        noneImageIds = new int[]{R.mipmap.icon_make_card_apply_none,R.mipmap.icon_make_card_open_account_none,R.mipmap.icon_make_card_open_bank_none,R.mipmap.icon_make_card_making_none,R.mipmap.icon_make_card_dispatch_none};
        okImageIds = new int[]{R.mipmap.icon_make_card_apply_ok,R.mipmap.icon_make_card_open_account_ok,R.mipmap.icon_make_card_open_bank_ok,R.mipmap.icon_make_card_making_ok,R.mipmap.icon_make_card_dispatch_ok};
        errImageIds = new int[]{R.mipmap.icon_make_card_apply_err,R.mipmap.icon_make_card_open_account_err,R.mipmap.icon_make_card_open_bank_err,R.mipmap.icon_make_card_making_err,R.mipmap.icon_make_card_dispatch_err};
        ingImageIds = new int[]{R.mipmap.icon_make_card_apply_ing,R.mipmap.icon_make_card_open_account_ing,R.mipmap.icon_make_card_open_bank_ing,R.mipmap.icon_make_card_making_ing,R.mipmap.icon_make_card_dispatch_ing};
        resetImages();
        requestData();
    }


    @Override
    public void showError(Object info) {
        // A null message skips the toast but still blanks the steps.
        if(info!=null)
        ToastUtils2.forActivity(this).showShort(info+"");
        resetImages();
    }

    @Override
    public void showStatus(Object value) {
        // The cast is unchecked, so the presenter must pass a DataObject; any other type throws
        // ClassCastException.
        fillViews((DataObject)value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and the views bound before initViews, which reads the bound
        // ImageViews.
        setContentView(R.layout.activity_make_card_process_bz);
        ButterKnife.bind(this);
        initViews();
    }
}
