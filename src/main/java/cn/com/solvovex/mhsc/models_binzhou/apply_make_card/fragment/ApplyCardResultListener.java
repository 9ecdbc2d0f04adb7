package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

/**
 * Outcomes of the step navigation (abort, next, previous) and of the person-info query, each with an untyped result.
 */
public interface ApplyCardResultListener {
    void onAbortFail(Object result);

    void onAbortSuccess(Object result);

    void onNextFail(Object result);

    void onNextSuccess(Object result);

    void onPreviousFail(Object result);

    void onPreviousSuccess(Object result);

    void onQueryPersonInfoFail(Object result);

    void onQueryPersonInfoSuccess(Object result);
}
