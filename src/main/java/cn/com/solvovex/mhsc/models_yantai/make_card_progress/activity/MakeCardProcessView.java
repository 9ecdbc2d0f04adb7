/*
 * Two callbacks through which a view receives loaded data or an error.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.activity;

public interface MakeCardProcessView {
    void showError(Object object);

    void showData(Object object);
}
