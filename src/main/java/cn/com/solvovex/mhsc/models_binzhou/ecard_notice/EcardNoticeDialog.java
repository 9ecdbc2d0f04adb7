/*
 * Full-screen notice popup with two buttons and a five-second auto-close countdown. onCreate wires
 * the skip button to close the popup, the confirm button to start an EcardRequest and then close,
 * and starts a countdown whose ticks relabel the skip button. Both button handlers, and detaching
 * from the window, dispose the countdown so no tick runs against a dismissed popup.
 */
package cn.com.solvovex.mhsc.models_binzhou.ecard_notice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.ecard.EcardRequest;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.lxj.xpopup.impl.FullScreenPopupView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class EcardNoticeDialog extends FullScreenPopupView {

    /**
     * Set in onCreate and null before it, which is why each dispose call checks for null first.
     */
    private Disposable countdownDisposable;
    private TextView tvSkip;

    public EcardNoticeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvSkip = findViewById(R.id.btn_cancel);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countdownDisposable != null) countdownDisposable.dispose();
                dismiss();
            }
        });

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the popup's context to BaseActivity, so the popup must be created with
                // such an activity as its context or this click throws ClassCastException.
                new EcardRequest((BaseActivity) getContext()).start();
                if (countdownDisposable != null) countdownDisposable.dispose();
                dismiss();
            }
        });

        //倒计时5秒，结束后自动关闭
        countdownDisposable = Observable.intervalRange(0L, 6L, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // intervalRange emits 0 through 5, one per second starting at once, so the
                        // label counts 5, 4, 3, 2, 1, 0; after the value 5 the stream completes
                        // and the completion action dismisses the popup.
                        tvSkip.setText("跳过 " + String.valueOf(5 - aLong));
                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        dismiss();
                    }
                })
                .subscribe();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Covers removal from the window by any route other than the two buttons, so the interval
        // stops ticking.
        if (countdownDisposable != null) countdownDisposable.dispose();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_ecard_notice;
    }
}
