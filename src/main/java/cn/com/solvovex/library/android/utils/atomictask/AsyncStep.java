/*
 * Base for steps whose work finishes later: exec stores the callback and runs execInternal, and
 * the subclass then reports completion through onExecResult, which passes the result to Step's
 * success or failure handling.
 */
package cn.com.solvovex.library.android.utils.atomictask;

public abstract class AsyncStep extends Step {

    private AsyncStepCallback callback;

    @Override
    @Deprecated
    protected StepResult execSync() {
        // 异步任务不支持同步方法
        return null;
    }

    @Override
    protected boolean isAsync() {
        return true;
    }

    @Override
    protected void execAsync(AsyncStepCallback callback) {
        this.callback = callback;
        execInternal();
    }

    /**
     * 异步执行
     */
    abstract protected void execInternal();

    /**
     * 子类在异步回调中调用
     *
     * @param stepResult StepResult
     */
    protected void onExecResult(StepResult stepResult) {
        // A result reported before execAsync has stored a callback is dropped.
        if (callback != null) callback.onAsyncStepResult(stepResult);
    }
}
