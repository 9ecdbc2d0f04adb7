/*
 * Wraps an OkHttp response body so that reading it reports download progress, as a whole percent,
 * to the listener registered for its URL. source wraps the inner source once and caches the
 * buffered result, so every read passes through ProgressForwardingSource, which counts bytes and
 * notifies the listener whenever the percent changes.
 */
package cn.com.solvovex.mhsc.imageloader;

import android.os.RecoverySystem;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private String url;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, String url) {
        this.responseBody = responseBody;
        this.url = url;
        // The listener is captured here, so a listener registered after construction is not seen
        // for this download.
        progressListener = ProgressInterceptor.progressListeners.get(url);
    }

    private RecoverySystem.ProgressListener progressListener;

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressForwardingSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private class ProgressForwardingSource extends ForwardingSource {
        long totalBytesRead = 0L;
        int lastPercent;

        ProgressForwardingSource(Source source) {
            super(source);
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            long contentLength = responseBody.contentLength();
            // An unknown length, -1, gives no base for a percent, so no progress is reported.
            if (contentLength < 0) {
                return bytesRead;
            }
            if (bytesRead == -1) {
                totalBytesRead = contentLength;
            } else {
                totalBytesRead += bytesRead;
            }
            // Example: 512 of 2048 bytes gives 25. The listener fires only when this value differs
            // from lastPercent, so many small reads within one percent cause a single call.
            int percent = (int) (100f * totalBytesRead / contentLength);
            if(progressListener!=null && percent!=lastPercent){
                progressListener.onProgress(percent);
            }

            if(progressListener!=null && totalBytesRead==contentLength){
                // Once the full length has been read, the listener is dropped, so 100 is reported
                // only once even if read is called again.
                progressListener = null;
            }

            lastPercent = percent;

            return bytesRead;
        }
    }
}
