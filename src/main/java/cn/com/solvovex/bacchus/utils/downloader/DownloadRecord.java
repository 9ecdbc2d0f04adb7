/*
 * Holds one download task's address, name, target path, state, percent progress and selection
 * flag.
 */
package cn.com.solvovex.bacchus.utils.downloader;

/**
 * 一个下载任务，id为下载地址。
 * 状态：0 未开始, 1 下载中, 2 已暂停, 3 已完成, 5 下载失败, 6 等待中；选中状态：2 选中, 3 未选中
 */
public class DownloadRecord {
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_FAILED = 5;
    public static final int STATE_WAITING = 6;

    private final String id;
    private final String downloadName;
    private final String filePath;
    /**
     * Package-private so the download manager can write the state and progress directly while the
     * UI only reads them.
     */
    int downloadState;
    /**
     * Percent from 0 to 100; the manager resets it to 0 when a transfer starts and sets it to 100
     * on completion.
     */
    int progress;
    /**
     * Starts at 3, the unselected value.
     */
    private int checkState = 3;

    /**
     * Package-private, so records are created only by the download manager.
     */
    DownloadRecord(String id, String downloadName, String filePath) {
        this.id = id;
        this.downloadName = downloadName;
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public String getDownloadName() {
        return downloadName;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public int getProgress() {
        return progress;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }
}
