/*
 * Loads card-making progress and hands the outcome to the screen: loadProgress asks
 * CardProgressLoader, then calls onObtainSuccess or onObtainFail on the listener given to the
 * constructor.
 */
package cn.com.solvovex.mhsc.makecard.presenter;

import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.makecard.progress.CardProgressLoader;
import cn.com.solvovex.mhsc.makecard.progress.ProgressCallback;
import cn.com.solvovex.mhsc.models_taian.make_card_process.activity.DataObtainListener;
import cn.com.solvovex.mhsc.models_taian.make_card_process.activity.TaianMakeCardProcessActivity;
import cn.com.solvovex.mhsc.models_zibo.make_card_process.ZiboMakeCardProcessActivity;

public class CardProgressPresenter {
    CardProgressLoader loader;
    DataObtainListener activity;

    public CardProgressPresenter(DataObtainListener activity) {
        this.activity = activity;
        // The listener must be the make-card activity of the current flavor,
        // ZiboMakeCardProcessActivity for Zibo and TaianMakeCardProcessActivity otherwise, or the
        // cast throws.
        if (Flavor.ziBo.match()){
            loader = new CardProgressLoader((ZiboMakeCardProcessActivity) activity);
        }else {
            loader = new CardProgressLoader((TaianMakeCardProcessActivity) activity);
        }
    }

    public void loadProgress() {
        loader.obtainProcess(new ProgressCallback() {
            @Override
            public void onResult(boolean isSuccess, Object result) {
                // On failure the result may be null or an error message string.
                if (isSuccess) {
                    activity.onObtainSuccess(result);
                } else {
                    activity.onObtainFail(result);
                }
            }
        });
    }

}
