package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

/**
 * Outcomes of query, save, submit and upload steps, each with an untyped result.
 */
public interface ApplyCardResultListener {
    void onQuerySuccess(Object result);

    void onQueryFailure(Object result);

    void onSaveSuccess(Object result);

    void onSaveFailure(Object result);

    void onSubmitSuccess(Object result);

    void onSubmitFailure(Object result);

    void onUploadSuccess(Object result);
    void onUploadFailure(Object result);
}
