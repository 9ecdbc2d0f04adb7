/*
 * A dialog that downloads a help PDF into the app's cache directory, shows it in a PDFView, and
 * offers a confirm button that reports to an optional listener. onCreateView inflates the layout
 * and binds the views. onActivityCreated then starts the download, tagged with this fragment, and
 * onDestroyView cancels whatever is still pending under that tag. onStart sizes the window to 80%
 * of the screen and makes the dialog non-cancelable, so back presses and outside touches do not
 * close it. onViewClicked only notifies the listener and never dismisses the dialog itself.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class InstructionFragment extends DialogFragment implements OnPageChangeListener, OnLoadCompleteListener {


    /**
     * Set by ButterKnife.bind in onCreateView and loaded only from the download callback.
     */
    @BindView(R.id.pdfView_instruction)
    PDFView pdfView;
    /**
     * Optional; while it is null, confirm clicks are ignored.
     */
    private ConfirmListener listener;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static InstructionFragment newInstance() {

        Bundle bundle = new Bundle();
        InstructionFragment fragment = new InstructionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();

        OkHttpUtils.initClient(mOkHttpClient);

        // A GET request whose result is saved under the fixed name "jndycs.pdf" in the cache
        // directory; the tag lets onDestroyView cancel it.
        OkHttpUtils
                .get()
                .url(cn.com.solvovex.mhsc.global.ServerUrl.local("https://help-files.example/AppHelp/3701/jndycs.pdf"))
                .tag(this)
                .build()
                .execute(new FileCallBack(getActivity().getCacheDir().getAbsolutePath(), "jndycs.pdf") {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // If the view is already destroyed, pdfView is not touched.
                        if (getView() == null) {
                            return;
                        }
                        File file = response;
                        // Opens at the first page with vertical swiping and double-tap zoom, no
                        // password and no scroll handle; the listeners passed below do nothing.
                        pdfView.fromFile(file).enableSwipe(true) // allows to block changing pages using swipe
                                .swipeHorizontal(false)
                                .enableDoubletap(true)
                                .defaultPage(0)
                                // allows to draw something on the current page, usually visible in the middle of the
                                // screen
                                .onDraw(new OnDrawListener() {
                                    @Override
                                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                                    }
                                })
                                .onLoad(new OnLoadCompleteListener() {
                                    @Override
                                    public void loadComplete(int nbPages) {

                                    }
                                }) // called after document is loaded and starts to be rendered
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

                                    }
                                })
                                .enableAnnotationRendering(false) // render annotations (such as comments,
                                // colors or forms)
                                .password(null)
                                .scrollHandle(null)
                                .load();
                    }
                });


        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_instruction_pdf_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        // Cancels any download still running for this fragment, so its callback does not arrive
        // after the view is gone.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void loadComplete(int nbPages) {

    }


    @Override
    public void onStart() {
        super.onStart();
        // The window is sized in onStart, when the dialog's window exists. On a 1080×1920 screen
        // it becomes 864×1536 px, with fractions truncated by the int cast.
        Window window = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.8);
        int screenWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);

        lp.gravity = Gravity.CENTER;

        lp.width = screenWidth;
        lp.height = screenHeight;
        window.setAttributes(lp);
        // A fully transparent background removes the default dialog frame, so only the layout's
        // own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Bound to tv_confirm by InstructionFragment_ViewBinding through a debouncing click listener.
     */
    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        if (listener != null) {
            listener.onConfirmClick();
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for the confirm button; it is set through setListener.
     */
    public interface ConfirmListener {
        void onConfirmClick();
    }
}
