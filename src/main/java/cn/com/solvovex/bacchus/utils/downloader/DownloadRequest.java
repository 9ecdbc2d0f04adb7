/*
 * Describes a download as a URL and a file name, built step by step through a Builder.
 */
package cn.com.solvovex.bacchus.utils.downloader;

/**
 * 下载请求：下载地址与文件名
 */
public class DownloadRequest {
    /**
     * The URL later becomes the record id and the request address; build does no checks, so a null
     * value shows up only when the download manager uses it.
     */
    final String downloadUrl;
    /**
     * Used as the file name inside the download directory.
     */
    final String downloadName;

    private DownloadRequest(Builder builder) {
        downloadUrl = builder.downloadUrl;
        downloadName = builder.downloadName;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String downloadUrl;
        private String downloadName;

        public Builder downloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder downloadName(String downloadName) {
            this.downloadName = downloadName;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
