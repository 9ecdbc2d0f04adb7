/*
 * Chains steps into a doubly linked list and runs them in order as one unit; the task can itself
 * be a step inside another task. parseSteps links the steps and points each one's final result at
 * proxyCallback. start or execInternal runs the head, and each success runs the next step. The
 * last success or any failure reaches proxyCallback, which notifies the user callback and then any
 * enclosing task.
 */
package cn.com.solvovex.library.android.utils.atomictask;

public class AtomicTask extends AsyncStep {

    private Step head, tail;
    private ResultCallback callback;
    /**
     * Steps point at this proxy, not at callback, so callback() can be set or replaced after the
     * steps are added. As a step of another task, the result also moves that task's chain on.
     */
    private ResultCallback proxyCallback = new ResultCallback() {
        @Override
        public void onExecResult(Step step, StepResult stepResult) {
            if (callback != null) callback.onExecResult(step, stepResult);
            AtomicTask.this.onExecResult(stepResult);
        }
    };

    public AtomicTask() {
    }

    public AtomicTask(Step... steps) {
        parseSteps(steps);
    }

    public AtomicTask steps(Step... steps) {
        parseSteps(steps);
        return this;
    }

    /**
     * 绑定监听器，获取最终执行结果，包括最后一个step执行完毕和执行失败
     *
     * @param resultCallback resultCallback
     * @return this
     */
    public AtomicTask callback(ResultCallback resultCallback) {
        this.callback = resultCallback;
        return this;
    }

    /**
     * 开始执行第一个步骤
     *
     * @return this
     */
    public AtomicTask start() {
        if (head != null) {
            head.exec();
        } else {
            // Run on its own, an empty task throws; nested as a step, execInternal reports a
            // failure result instead.
            throw new RuntimeException("none steps.");
        }
        return this;
    }

    @Override
    protected void execInternal() {
        if (head != null) {
            head.exec();
        } else {
            // Code 100 is nonzero, so this counts as a failure and the enclosing task revokes its
            // earlier steps.
            proxyCallback.onExecResult(this, new StepResult(100, "任务为空"));
        }
    }

    @Override
    protected void revokeInternal() {
        // 原子任务的撤销，是撤销最后一步
        if (tail != null) tail.revokeInternal();
    }

    @Override
    @Deprecated
    protected StepResult execSync() {
        return null;
    }

    @Override
    protected boolean isAsync() {
        return true;
    }

    private void parseSteps(Step[] steps) {
        // Resetting first means a later steps() call replaces the chain instead of appending to
        // it. For steps(a, b, c) the result is head a, tail c, a.next b, b.previous a, b.next c
        // and c.previous b.
        head = tail = null;
        if (steps != null) {
            Step current, previous = null;
            for (int i = 0; i < steps.length; i++) {
                current = steps[i];
                if (current == null) throw new IllegalArgumentException("Null Step is not accepted.");
                current.finalResultCallback = proxyCallback;
                if (head == null) head = current;
                current.previous = previous;
                if (previous != null) previous.next = current;
                previous = current;
            }
            tail = previous;
        }
    }

}
