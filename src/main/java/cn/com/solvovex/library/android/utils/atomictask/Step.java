/*
 * Defines one link in a chain of reversible steps. exec runs the step synchronously or
 * asynchronously, depending on isAsync. On success it starts the next step or, at the tail,
 * reports to finalResultCallback. On failure it revokes this step and every earlier one before
 * reporting.
 */
package cn.com.solvovex.library.android.utils.atomictask;

public abstract class Step {

    protected Step previous, next;

    protected abstract void revokeInternal();

    protected abstract StepResult execSync();

    protected abstract void execAsync(AsyncStepCallback asyncStepCallback);

    protected abstract boolean isAsync();

    protected ResultCallback finalResultCallback;

    public interface ResultCallback {
        void onExecResult(Step finalStep, StepResult stepResult);
    }

    public interface AsyncStepCallback {
        void onAsyncStepResult(StepResult stepResult);
    }


    /**
     * 执行入口
     */
    public void exec() {
        if (isAsync()) {
            execAsync(new AsyncStepCallback() {
                @Override
                public void onAsyncStepResult(StepResult stepResult) {
                    // A null result counts as a failure, the same as a nonzero error code.
                    if (stepResult != null && stepResult.isSuccess()) {
                        proceedSuccess(stepResult);
                    } else {
                        proceedFail(stepResult);
                    }
                }
            });
        } else {
            StepResult stepResult = execSync();
            if (stepResult != null && stepResult.isSuccess()) {
                proceedSuccess(stepResult);
            } else {
                proceedFail(stepResult);
            }
        }
    }

    /**
     * 执行失败步骤
     *
     * @param stepResult 执行结果
     */
    private void proceedFail(StepResult stepResult) {
        // Revocation runs even when no finalResultCallback is set; only the report is skipped.
        revoke();
        if (finalResultCallback != null) {
            if (stepResult == null) {
                // Substitutes a failure with code 100 so the callback never receives null.
                stepResult = StepResult.fail(100, "执行失败，未知错误");
            }
            finalResultCallback.onExecResult(this, stepResult);
        }
    }

    /**
     * 执行后续步骤
     *
     * @param stepResult 执行成功
     */
    private void proceedSuccess(StepResult stepResult) {
        if (next != null) {
            next.exec();
        } else {
            // 到了最后一个step，回调
            if (finalResultCallback != null) {
                finalResultCallback.onExecResult(this, stepResult);
            }
        }
    }


    /**
     * 回滚操作
     */
    private void revoke() {
        // Undoes this step first, then recurses backwards through previous to the head, so a
        // failure at step c of a, b, c revokes c, then b, then a.
        revokeInternal();
        if (previous != null) previous.revoke();
    }

}
