package cn.com.solvovex.mhsc.flow;

/**
 * This is the callback of process operation.
 * <p>
 * You need to implement two basic methods, one is {@link #onSuccess(Object)} and one is {@link #onFailure(Object)}
 * for result process.
 * </p>
 */
public interface FlowCallback {

    void onSuccess(Object param);

    void onFailure(Object param);

}
