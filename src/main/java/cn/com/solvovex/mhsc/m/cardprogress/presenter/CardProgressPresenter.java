/*
 * Connects the card progress screen to CardProgressLoader, sending a successful result to showData
 * and any failure to showError.
 */
package cn.com.solvovex.mhsc.m.cardprogress.presenter;

import cn.com.solvovex.mhsc.m.cardprogress.loader.CardProgressLoader;
import cn.com.solvovex.mhsc.m.cardprogress.loader.ProgressCallback;
import cn.com.solvovex.mhsc.models_yantai.make_card_progress.activity.MakeCardProcessActivity;
import cn.com.solvovex.mhsc.models_yantai.make_card_progress.activity.MakeCardProcessView;

public class CardProgressPresenter {

    private MakeCardProcessView view;
    private CardProgressLoader loader;



    public CardProgressPresenter(MakeCardProcessView view) {
        this.view = view;
        // The view must actually be a MakeCardProcessActivity; any other implementation fails this
        // cast with a ClassCastException.
        loader = new CardProgressLoader((MakeCardProcessActivity)view);

    }
    public void loadProgress(){
        loader.obtainProcess(new ProgressCallback() {
            @Override
            public void onResult(boolean success, Object reason) {
                // reason is passed on unchanged: a DataObject on success, and null or a message
                // string on failure.
                if (success) {
                    view.showData(reason);
                } else {
                    view.showError(reason);
                }
            }
        });
    }
}
