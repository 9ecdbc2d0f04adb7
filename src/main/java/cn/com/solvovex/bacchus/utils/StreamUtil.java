/*
 * Opens a URL's input stream on its own thread so the caller can fetch the result after the thread
 * has finished.
 */
package cn.com.solvovex.bacchus.utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 在子线程中打开url的输入流，完成后由 getIs 取得；打开失败时得到空流
 */
public class StreamUtil extends Thread {
    private final String url;
    /**
     * Volatile so the stream written in run is visible to the thread that calls getIs.
     */
    private volatile InputStream is;

    public StreamUtil(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            is = new URL(url).openStream();
        } catch (IOException e) {
            // An empty stream in place of null lets the reader treat a failed open as zero bytes.
            e.printStackTrace();
            is = new ByteArrayInputStream(new byte[0]);
        }
    }

    /**
     * Returns null until run has finished, so callers should join the thread first.
     */
    public InputStream getIs() {
        return is;
    }
}
