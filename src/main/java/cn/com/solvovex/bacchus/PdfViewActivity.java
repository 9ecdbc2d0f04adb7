/*
 * Displays a PDF whose location comes from the "url" intent extra. A value starting with "http" is
 * fetched by a StreamUtil worker and rendered from its stream once a helper thread has waited for
 * that worker. Any other value is opened as a local file path. The remote branch sets up its own
 * listeners, while the local branch passes the activity itself, whose page-change and load
 * callbacks are empty.
 */
package cn.com.solvovex.bacchus;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import cn.com.solvovex.bacchus.utils.StreamUtil;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.File;

public class PdfViewActivity extends AppCompatActivity implements  OnPageChangeListener, OnLoadCompleteListener {

    private PDFView pdfView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        if(url.indexOf("http") == 0){
            // The worker is started here and waited on below, so getIs() is only read after it has
            // finished.
            final StreamUtil streamUtil = new StreamUtil(url);
            streamUtil.start();

            pdfView = (PDFView) findViewById(R.id.pdfView_Bacchus);
            // wait for the download thread off the UI thread, then load the stream it provides on it
            new Thread() {
                @Override
                public void run() {
                    try {
                        // join blocks only this helper thread, so the UI stays responsive during
                        // the download. If the thread is interrupted, it returns without loading
                        // anything.
                        streamUtil.join();
                    } catch (InterruptedException e) {
                        return;
                    }
                    // PDFView is a view, so loading is switched back onto the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pdfView.fromStream(streamUtil.getIs()).enableSwipe(true) // allows to block changing pages using swipe
                                    .swipeHorizontal(false)
                                    .enableDoubletap(true)
                                    .defaultPage(0)
                                    .onDraw(new OnDrawListener() {
                                        @Override
                                        public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                                        }
                                    })
                                    .onLoad(new OnLoadCompleteListener() { // called after document is loaded and starts to be rendered
                                        @Override
                                        public void loadComplete(int nbPages) {

                                            // Shown only on the remote branch, after the stream
                                            // has been parsed.
                                            Toast.makeText(getApplicationContext(),"loadComplete",Toast.LENGTH_SHORT).show();
                                        }
                                    })
                                    .onPageChange(new OnPageChangeListener() {
                                        @Override
                                        public void onPageChanged(int page, int pageCount) {

                                        }
                                    })
                                    .onPageScroll(new OnPageScrollListener() {
                                        @Override
                                        public void onPageScrolled(int page, float positionOffset) {

                                        }
                                    })
                                    .onError(new OnErrorListener() {
                                        @Override
                                        public void onError(Throwable t) {

                                            // Any failure to open the downloaded stream ends here
                                            // as a short toast, and the view stays empty.
                                            Toast.makeText(getApplicationContext(),"error",Toast.LENGTH_SHORT).show();
                                        }
                                    })
                                    .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                                    .password(null)
                                    .scrollHandle(null)
                                    .load();
                        }
                    });
                }
            }.start();
        }else {


            pdfView = (PDFView) findViewById(R.id.pdfView_Bacchus);

            File file = new File(url);
            Uri uri = Uri.fromFile(file);

            pdfView.fromUri(uri)
                .enableDoubletap(true)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .enableDoubletap(true)
                .load();
        }
    }

    /**
     * Receives page changes only for the local-file branch, through onPageChange(this).
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    /**
     * Receives load completion only for the local-file branch, through onLoad(this).
     */
    @Override
    public void loadComplete(int nbPages) {

    }
}
