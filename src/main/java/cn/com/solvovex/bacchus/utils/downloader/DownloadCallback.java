/*
 * Callback for one download listener; each method gets the record whose state just changed.
 */
package cn.com.solvovex.bacchus.utils.downloader;

/**
 * 下载任务状态变化的回调，在主线程调用
 */
public interface DownloadCallback {
    void onStart(DownloadRecord record);

    /**
     * Sent when enqueue accepts a task, including a task that was already in the list.
     */
    void onNewTaskAdd(DownloadRecord record);

    void onReEnqueue(DownloadRecord record);

    void onProgress(DownloadRecord record);

    void onPaused(DownloadRecord record);

    /**
     * message is the IOException's message, which may be null.
     */
    void onFailed(DownloadRecord record, String message);

    void onResume(DownloadRecord record);

    void onFinish(DownloadRecord record);
}
