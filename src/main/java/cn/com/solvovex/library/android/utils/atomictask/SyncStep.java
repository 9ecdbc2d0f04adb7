/*
 * Base for steps that finish inside execSync; because isAsync is false, exec never calls
 * execAsync.
 */
package cn.com.solvovex.library.android.utils.atomictask;

public abstract class SyncStep extends Step {

    @Override
    protected boolean isAsync() {
        return false;
    }

    @Override
    @Deprecated
    protected void execAsync(AsyncStepCallback callback) {
        // 同步任务不支持异步方法
    }
}
