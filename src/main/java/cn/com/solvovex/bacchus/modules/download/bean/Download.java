/*
 * Carries a download request from the page: the event type plus the address to fetch and the file
 * name to save under.
 */
package cn.com.solvovex.bacchus.modules.download.bean;

import android.support.annotation.NonNull;

import cn.com.solvovex.bacchus.BaseEvent;

/**
 * 下载请求事件：下载地址与保存的文件名
 */
public class Download extends BaseEvent {
    private String url;
    private String fileName;

    public Download(@NonNull String type, String url, String fileName) {
        super(type);
        this.url = url;
        this.fileName = fileName;
    }
}
