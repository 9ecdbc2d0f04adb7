/*
 * Runs the face liveness check for a pension qualification certification screen. A face detection
 * view reports status flags through registerCallback, which turns each flag into a message for
 * uiHandler; the handler updates prompts, plays voice clips and shows the result. An orientation
 * sensor listener gates the flow by marking the phone as upright, and a ten-second countdown
 * limits each requested action. registerCallback draws three distinct actions in random order,
 * issues them one by one as flag 0 arrives, and reports success after the third. Camera start,
 * restart and switching are posted to a dedicated HandlerThread, and the view, sensor, timer and
 * player are released when the screen stops, is cancelled or is destroyed.
 */
package cn.com.solvovex.mhsc.models.certification.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.gardanex.utils.HWFaceDialogFactory;
import com.gardanex.utils.HWLogUtils;
import com.gardanex.views.HWFaceDetectShowView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class CertificationRuningFragment extends BankBaseFragment implements View.OnClickListener, HWFaceDetectShowView.IRegisterCallback {

    /**
     * Preview size handed to onInitSDK on creation; it is static, so every instance shares it.
     */
    private static int previewWidth = 640;
    private static int previewHeight = 480;
    private LinearLayout progressBarLayout;
    private RelativeLayout showViewLayout;
    private LinearLayout livingAnimLayout;
    private RelativeLayout firstPageLayout;
    /**
     * Action codes picked by an index of 0 to 3 from pendingActions; each code selects the prompt,
     * sound and animation in uiHandler case 0 (1 head turn, 4 head up or down, 5 mouth open, 8
     * blink).
     */
    int[] livingActions = {1, 4, 5, 8};
    /**
     * Result of onInitSDK; it stays -1 until initialisation runs, and any value other than 0 keeps
     * detection from starting.
     */
    int initCode = -1;
    private SensorManager sensorManager = null;
    private Sensor orientationSensor = null;
    /**
     * Indices into livingActions for the current round; the LinkedHashSet keeps them distinct and
     * in the order drawn, which toArray relies on when picking by livingStep.
     */
    private Set<Integer> pendingActions = new LinkedHashSet();
    /**
     * Number of actions already issued in this round, from 0 to 3; resetLivingState sets it back
     * to 0.
     */
    private int livingStep = 0;
    /**
     * Decides whether a start calls onStartPreview or RestartCamera; it is cleared after the first
     * start that passes the initCode check.
     */
    private boolean firstStart = true;
    private AnimationDrawable frameAnimation;
    private MediaPlayer mediaPlayer = null;
    private LivingCountDownTimer livingTimer;
    private int livingAction;
    private int cameraId;
    private String logTag = "CertificationRuning";
    /**
     * Time, length and resource of the last clip played, used by playSound to suppress repeats;
     * the initial -1 values mean the first call always plays.
     */
    private long lastSoundTime = -1L;
    private long lastSoundDuration = -1L;
    /**
     * Cleared by showResult so no further prompts sound on the result screen; set again when
     * detection restarts.
     */
    private boolean soundEnabled = true;
    private int lastSoundRes = -1;
    /**
     * Orientation listener: values[1] is the pitch in degrees, and a pitch between -70 and -110
     * counts as holding the phone upright. A pitch of zero or above changes nothing. Outside that
     * range, and only before the action sequence starts, the view is marked not upright and the
     * current prompt, timer and animation are replaced by the hold-upright prompt.
     */
    private SensorEventListener sensorListener = new SensorEventListener() {
        public void onSensorChanged(SensorEvent event) {
            CertificationRuningFragment.this.getString(R.string.light_environment_tip);
            float[] values = event.values;
            if (values[1] < 0.0F) {
                float angle;
                angle = Math.abs(values[1]);

                // Example: a pitch of -85 gives an angle of 85, which marks the phone upright; a
                // pitch of -40 gives 40 and triggers the prompt.
                if (Math.abs(angle) >= 70 && Math.abs(angle) <= 110) {
                    faceDetectView.isVertivcalOk = true;
                } else {
                    // Once the liveness actions have begun, tilting the phone no longer interrupts
                    // them.
                    if (!faceDetectView.isStartLiving) {
                        faceDetectView.isVertivcalOk = false;
                        if (frameAnimation != null) {
                            frameAnimation.stop();
                        }
                        playSound(R.raw.stright_phone);
                        progressTipText.setText("请竖直握紧手机");
                        detectAnimImage.setImageResource(R.drawable.vertical_tip);
                        if (livingTimer != null) {
                            livingTimer.cancel();
                        }
                        if (frameAnimation != null) {
                            frameAnimation.stop();
                        }
                        motionTipText.setVisibility(View.GONE);
                        livingAnimLayout.startAnimation(leftInAnimation);
                        livingAnimLayout.clearAnimation();
                    }
                }
            }

        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    private TextView progressTipText;
    private TextView motionTipText;
    private TextView resultMsgText;
    private TextView netErrorTipText;
    private ImageView detectAnimImage;
    private ImageView resultIconImage;
    private Button detectResultButton;
    private RelativeLayout resultLayout;
    protected Animation leftInAnimation;
    private Button detectStartButton;
    private HWFaceDetectShowView faceDetectView;
    private SurfaceView coverSurfaceView;
    private Button restartLinknetButton;
    private HandlerThread detectThread;
    private Handler detectHandler;
    /**
     * Runs on the looper of the thread that created the fragment, so every view change triggered
     * by registerCallback happens here. Codes below 0, plus 3, 4, 6 and 1000, update the tip text
     * (mostly with the message's strLog) and play a matching clip. Code 0 starts the next action,
     * 7, 8 and 9 show a result, and 10 shows a toast.
     */
    Handler uiHandler = new Handler() {
        private final String tag = getClass().getSimpleName();

        public void handleMessage(Message msg) {
            String strLog = msg.getData().getString("strLog");
            HWLogUtils.e(this.tag, "msg.what = " + msg.what);
            HWLogUtils.e(this.tag, "msg = " + strLog);
            switch (msg.what) {
                case -4:
                    playSound(R.raw.face_in);
                    progressTipText.setText(strLog);
                    break;
                case -3:
                    progressTipText.setText(strLog);
                    playSound(R.raw.stay_close);
                    break;
                case -2:
                    progressTipText.setText(strLog);
                    playSound(R.raw.stay_far);
                    break;
                case -1:
                    // Code -1 arrives as an empty message without strLog, so fixed text is shown
                    // instead.
                    progressTipText.setText("请让我看清楚您的正脸");
                    playSound(R.raw.face_front);
                    break;
                // Starts the action chosen in registerCallback: it resets motioned, shows the
                // action's animation and prompt, starts a fresh countdown, and tells the view
                // which action to expect through livingOrder.
                case 0:
                    if (detectAnimImage != null) {
                        detectAnimImage.setVisibility(View.VISIBLE);
                    }
                    faceDetectView.motioned = false;
                    motionTipText.setVisibility(View.VISIBLE);
                    livingAnimLayout.startAnimation(leftInAnimation);
                    switch (livingAction) {
                        case 1:
                            playSound(R.raw.live_head_left_right);
                            motionTipText.setText("请向左或者向右转头");
                            detectAnimImage.setImageResource(R.drawable.anim_head_left_right);
                            // The drawable set from these resources is cast to AnimationDrawable,
                            // so each one must be a frame animation.
                            frameAnimation = (AnimationDrawable) detectAnimImage.getDrawable();
                            frameAnimation.start();
                            break;
                        case 4:
                            playSound(R.raw.live_up_down);
                            motionTipText.setText("请抬头或者低头");
                            detectAnimImage.setImageResource(R.drawable.anim_head_up_down);
                            frameAnimation = (AnimationDrawable) detectAnimImage.getDrawable();
                            frameAnimation.start();
                            break;
                        case 5:
                            playSound(R.raw.live_mouth_open);
                            motionTipText.setText("请张嘴");
                            detectAnimImage.setImageResource(R.drawable.anim_mouth_open);
                            frameAnimation = (AnimationDrawable) detectAnimImage.getDrawable();
                            frameAnimation.start();
                            break;
                        case 8:
                            playSound(R.raw.live_eye_blink);
                            motionTipText.setText("请眨眼");
                            detectAnimImage.setImageResource(R.drawable.anim_eye_close_on);
                            frameAnimation = (AnimationDrawable) detectAnimImage.getDrawable();
                            frameAnimation.start();
                    }

                    // Ten seconds in total with a tick every second; onFinish shows the timeout
                    // failure.
                    livingTimer = new LivingCountDownTimer(10000L, 1000L);
                    livingTimer.start();
                    faceDetectView.livingOrder = livingAction;
                    break;
                default:
                    break;
                case 3:
                    progressTipText.setText(strLog);
                    playSound(R.raw.live_avoid_stright_light);
                    break;
                case 4:
                    playSound(R.raw.light);
                    progressTipText.setText(strLog);
                    break;
                case 6:
                    progressTipText.setText(strLog);
                    playSound(R.raw.more_light);
                    break;
                // Sent by registerCallback once all three actions have completed.
                case 7:
                    showResult(R.drawable.result_success, "检测成功");
                    break;
                case 8:
                    showResult(R.drawable.result_failded, strLog);
                    break;
                // Fatal failure: the action animation and the countdown are stopped before the
                // failure result is shown.
                case 9:
                    if (frameAnimation != null) {
                        frameAnimation.stop();
                    }
                    detectAnimImage.setVisibility(View.GONE);
                    if (livingTimer != null) {
                        livingTimer.cancel();
                    }
                    showResult(R.drawable.result_failded, strLog);
                    break;
                case 10:
                    Toast.makeText(context, strLog, Toast.LENGTH_SHORT).show();
                    break;
                case 1000:
                    progressTipText.setText(strLog);
            }

        }
    };
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;

    /**
     * Clears the view's upright, started, previewing and light flags so the sequence begins again
     * from the upright check. It re-registers the orientation listener at the normal rate (3) and
     * empties pendingActions, so the next flag 0 draws a new set of actions.
     */
    private void resetLivingState() {
        livingStep = 0;
        this.faceDetectView.isVertivcalOk = false;
        this.faceDetectView.isStartLiving = false;
        this.faceDetectView.bPreviewing = false;
        this.faceDetectView.isLightOk = false;
        detectAnimImage.setImageResource(R.drawable.vertical_tip);
        if (this.orientationSensor != null) {
            sensorManager.registerListener(sensorListener, orientationSensor, 3);
        }
        if (pendingActions != null && pendingActions.size() > 0) {
            pendingActions.clear();
        }
    }

    /**
     * The live view is shown and the state reset only when initCode is 0. The camera work is
     * posted to detectHandler so it runs on the detect thread: onStartPreview the first time and
     * RestartCamera afterwards. soundEnabled is switched back on even when initialisation failed.
     */
    public void restartDetection() {
        soundEnabled = true;
        detectAnimImage.setVisibility(View.VISIBLE);
        detectAnimImage.setImageResource(R.drawable.vertical_tip);
        progressTipText.setVisibility(View.VISIBLE);
        if (initCode != 0) {
            Toast.makeText(context, "核心初始化失败,请稍后重试", Toast.LENGTH_SHORT).show();
        } else {
            showViewLayout.setVisibility(View.VISIBLE);
            firstPageLayout.setVisibility(View.GONE);
            resetLivingState();
            if (firstStart) {
                detectHandler.post(new Runnable() {
                    public void run() {
                        faceDetectView.onStartPreview(cameraId);
                    }
                });
            } else {
                detectHandler.post(new Runnable() {
                    public void run() {
                        faceDetectView.RestartCamera();
                    }
                });
            }
            firstStart = false;
        }


    }

    /**
     * Cancels the countdown and releases the media player, then hides whichever of the live view
     * or the result layout is visible and unregisters the orientation listener. If neither layout
     * is shown, the listener stays registered.
     */
    private void stopDetection() {
        if (livingTimer != null) {
            livingTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (showViewLayout.isShown()) {
            showViewLayout.setVisibility(View.GONE);
            motionTipText.setVisibility(View.GONE);
            if (sensorListener != null) {
                sensorManager.unregisterListener(sensorListener);
            }
            if (frameAnimation != null && frameAnimation.isRunning()) {
                frameAnimation.stop();
            }
        } else if (resultLayout.isShown()) {
            resultLayout.setVisibility(View.GONE);
            if (sensorListener != null) {
                sensorManager.unregisterListener(sensorListener);
            }
        }
    }

    /**
     * Looks up the views and wires their clicks to onClick. The face view gets the cover surface
     * and this fragment as its result callback, which is how registerCallback receives events.
     */
    private void initViews(View view) {
        progressBarLayout = (LinearLayout) view.findViewById(R.id.ll_progress_bar);
        detectStartButton = (Button) view.findViewById(R.id.btn_detect_start);
        detectStartButton.setOnClickListener(this);
        showViewLayout = (RelativeLayout) view.findViewById(R.id.ll_show_view);
        livingAnimLayout = (LinearLayout) view.findViewById(R.id.ll_living_anim);
        firstPageLayout = (RelativeLayout) view.findViewById(R.id.rl_first_page);
        resultLayout = (RelativeLayout) view.findViewById(R.id.rl_result_msg);
        progressTipText = (TextView) view.findViewById(R.id.tv_show_progress_tip);
        motionTipText = (TextView) view.findViewById(R.id.tv_motion_tip);
        resultMsgText = (TextView) view.findViewById(R.id.tv_result_msg);
        netErrorTipText = (TextView) view.findViewById(R.id.tv_net_error_tip);
        detectAnimImage = (ImageView) view.findViewById(R.id.img_detect_anim);
        resultIconImage = (ImageView) view.findViewById(R.id.img_result_icon);
        detectResultButton = (Button) view.findViewById(R.id.btn_detect_result);
        coverSurfaceView = (SurfaceView) view.findViewById(R.id.surface_cover);
        detectResultButton.setOnClickListener(this);
        restartLinknetButton = (Button) view.findViewById(R.id.btn_restart_linknet);
        restartLinknetButton.setOnClickListener(this);
        leftInAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_left_in);
        leftInAnimation.setDuration(500L);
        faceDetectView = (HWFaceDetectShowView) view.findViewById(R.id.surface_view);
        faceDetectView.setSurfaceView(coverSurfaceView);
        faceDetectView.onRegisterResultCallback(this);
    }

    /**
     * Called only when onInitSDK returns 0; otherwise the progress bar stays visible.
     */
    private void hideLoadingViews() {
        progressBarLayout.setVisibility(View.GONE);
        netErrorTipText.setVisibility(View.GONE);
        restartLinknetButton.setVisibility(View.GONE);
    }

    // The same sound is not replayed until its duration plus one second has passed
    private void playSound(int soundRes) {
        if (soundEnabled) {
            long now = System.currentTimeMillis();
            // Example: a stay_close clip lasting 1500 ms and played at t=0 is skipped when
            // requested again at t=2000, since 2000 < 2500, but plays at t=2600. A different
            // resource plays at once and cuts off the current one.
            if (soundRes != lastSoundRes || now - lastSoundTime >= lastSoundDuration + 1000L) {
                // A new MediaPlayer is created for each clip; the previous one is stopped and
                // released first, so only one player is held at a time.
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(context, soundRes);
                    mediaPlayer.start();
                } else {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                    mediaPlayer = MediaPlayer.create(context, soundRes);

                    try {
                        mediaPlayer.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }

                // The length of the new clip sets how long that same clip stays suppressed.
                lastSoundDuration = (long) mediaPlayer.getDuration();
                lastSoundTime = System.currentTimeMillis();
                lastSoundRes = soundRes;
            }
        }
    }

    /**
     * Ends the live phase: it sets mIsHaveFace, stops the countdown and animation, releases the
     * camera, and swaps the live view for the result layout with a one-second bounce on the icon.
     * A message containing the success word (成功) hides the retry button, stops the orientation
     * listener and calls goNext; any other message plays the failure clip. Sound is disabled only
     * after that clip has started.
     */
    private void showResult(int resId, String resultMsg) {
        faceDetectView.mIsHaveFace = true;
        if (livingTimer != null) {
            livingTimer.cancel();
        }
        if (frameAnimation != null) {
            frameAnimation.stop();
        }
        if (faceDetectView != null) {
            faceDetectView.releaseCamera();
        }
        showViewLayout.setVisibility(View.GONE);
        showViewLayout.setVisibility(View.GONE);
        motionTipText.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        resultMsgText.setText(resultMsg);
        progressTipText.setText("");
        progressTipText.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_bounce_interpolator);
        android.view.animation.Interpolator interpolator = AnimationUtils.loadInterpolator(context, android.R.anim.bounce_interpolator);
        animation.setInterpolator(interpolator);
        animation.setDuration(1000L);
        resultIconImage.startAnimation(animation);
        resultIconImage.setImageResource(resId);
        if (resultMsg.contains("成功")) {
            detectResultButton.setVisibility(View.GONE);
            if (sensorListener != null) {
                sensorManager.unregisterListener(sensorListener);
            }

            goNext();
        } else {
            playSound(R.raw.live_failed);
        }
        soundEnabled = false;
    }

    private void reportGoNext() {
        // Records the "gonext" event with this fragment's piid and tpid.
        BankPresenter.getInstance(context).reportEvent(piid, tpid, "gonext");
    }

    /**
     * Called on success from showResult; it only reports the event.
     */
    public void goNext() {
        reportGoNext();
    }

    /**
     * The result button retries: it hides the result, stops any clip, unregisters the listener
     * (restartDetection registers it again through resetLivingState) and re-enables sound. The
     * reconnect button only shows the progress bar again.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_detect_result:
                resultLayout.setVisibility(View.GONE);
                progressTipText.setVisibility(View.VISIBLE);
                detectAnimImage.setImageResource(R.drawable.vertical_tip);
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                if (sensorListener != null) {
                    sensorManager.unregisterListener(sensorListener);
                }

                soundEnabled = true;
                restartDetection();
                break;
            case R.id.btn_restart_linknet:

                progressBarLayout.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Binds the toolbar with ButterKnife, picks the camera, sets up the orientation sensor and
     * wires the toolbar buttons. It then creates the detect thread and initialises the detection
     * SDK, retrying once.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_certification_runing, container, false);
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);
        // Camera 0 when the device has a single camera, otherwise camera 1.
        this.cameraId = Camera.getNumberOfCameras() == 1 ? 0 : 1;
        this.sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        // Type 3 is the orientation sensor, whose values[1] pitch the listener reads.
        this.orientationSensor = this.sensorManager.getDefaultSensor(3);
        ivBack.setVisibility(View.VISIBLE);
        labelToolbarCenter.setText("养老资格认证");
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText("取消");
        tvToolbarLeft.setVisibility(View.GONE);
        // The back icon is reused as a camera switch button.
        ivBack.setImageResource(R.mipmap.icon_switch_camera);
        tvToolbarLeft.setText("");
        // Switching the camera tears down detection, rebuilds the detect thread, and posts
        // switchCamera followed by the start or restart task. Both tasks go to the same
        // single-thread handler, so the switch finishes before the preview restarts.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    stopDetection();

                    faceDetectView.setSurfaceView(coverSurfaceView);
                    faceDetectView.onRegisterResultCallback(CertificationRuningFragment.this);
                    if (detectThread != null) {
                        detectThread.quit();
                        detectThread = null;
                    }

                    detectThread = new HandlerThread("detect");
                    detectThread.start();
                    detectHandler = new Handler(detectThread.getLooper());
                    detectHandler.post(new Runnable() {
                        public void run() {
                            faceDetectView.switchCamera();
                        }
                    });
                    detectAnimImage.setVisibility(View.VISIBLE);
                    progressTipText.setVisibility(View.VISIBLE);
                    detectAnimImage.setImageResource(R.drawable.vertical_tip);
                    // Same start logic as restartDetection, except that sound is not re-enabled
                    // here.
                    if (initCode != 0) {
                        Toast.makeText(getContext(), "核心初始化失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    } else {
                        showViewLayout.setVisibility(View.VISIBLE);
                        firstPageLayout.setVisibility(View.GONE);
                        resetLivingState();
                        if (firstStart) {
                            detectHandler.post(new Runnable() {
                                public void run() {
                                    faceDetectView.onStartPreview(cameraId);
                                }
                            });
                        } else {
                            detectHandler.post(new Runnable() {
                                public void run() {
                                    faceDetectView.RestartCamera();
                                }
                            });
                        }

                        firstStart = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        // Cancel reports goabort before releasing anything, then stops the animation, camera,
        // listener, detect thread and SDK; any exception is only printed.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankPresenter.getInstance(context).reportEvent(piid, tpid, "goabort");
                try {
                    if (frameAnimation != null && frameAnimation.isRunning()) {
                        frameAnimation.stop();
                    }

                    faceDetectView.releaseCamera();
                    if (sensorListener != null) {
                        sensorManager.unregisterListener(sensorListener);
                    }

                    if (detectThread != null) {
                        detectThread.quit();
                        detectThread = null;
                    }

                    if (faceDetectView != null) {
                        faceDetectView.onReleaseSDK();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        initViews(view);


        // The detect thread must exist before restartDetection posts to detectHandler, which first
        // happens in onResume.
        this.detectThread = new HandlerThread("detect");
        this.detectThread.start();
        this.detectHandler = new Handler(this.detectThread.getLooper());
        this.leftInAnimation = AnimationUtils.loadAnimation(this.context, R.anim.anim_left_in);
        this.leftInAnimation.setDuration(500L);
        // Initialisation is attempted at most twice; only a result of 0 hides the loading views
        // and allows detection to start.
        this.initCode = this.faceDetectView.onInitSDK(previewWidth, previewHeight, this.cameraId);
        if (this.initCode != 0) {
            this.initCode = this.faceDetectView.onInitSDK(previewWidth, previewHeight, this.cameraId);
        }
        if (this.initCode == 0) {
            this.hideLoadingViews();
        }

        return view;
    }


    /**
     * Runs the same teardown as cancel, then calls the superclass; any exception is only printed.
     */
    @Override
    public void onDestroy() {
        try {
            if (this.frameAnimation != null && this.frameAnimation.isRunning()) {
                this.frameAnimation.stop();
            }

            this.faceDetectView.releaseCamera();
            if (this.sensorListener != null) {
                this.sensorManager.unregisterListener(this.sensorListener);
            }

            if (this.detectThread != null) {
                this.detectThread.quit();
                this.detectThread = null;
            }

            if (this.faceDetectView != null) {
                this.faceDetectView.onReleaseSDK();
            }
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs the same teardown when the view goes away, since the camera, the sensor listener and
     * the detect thread are all tied to this view.
     */
    @Override
    public void onDestroyView() {
        try {
            if (this.frameAnimation != null && this.frameAnimation.isRunning()) {
                this.frameAnimation.stop();
            }

            this.faceDetectView.releaseCamera();
            if (this.sensorListener != null) {
                this.sensorManager.unregisterListener(this.sensorListener);
            }

            if (this.detectThread != null) {
                this.detectThread.quit();
                this.detectThread = null;
            }

            if (this.faceDetectView != null) {
                this.faceDetectView.onReleaseSDK();
            }
            super.onDestroyView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the preview on the calling thread; restartDetection then posts the first start or a
     * restart to the detect thread, and the start prompt is played.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.faceDetectView.onStartPreview(this.cameraId);
        this.restartDetection();
        this.playSound(R.raw.start_identification);
    }

    /**
     * Stops the timer, sound and listener whenever the fragment leaves the screen; onResume starts
     * detection again on return.
     */
    @Override
    public void onStop() {
        super.onStop();

        try {
            this.stopDetection();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Receives the detection view's status flags and maps them to uiHandler codes: 1 to 8, 2 to 9,
     * 7 to 10 and 8 to 1000, while -4, -3, -2, -1, 3, 4 and 6 keep their value. Flag -6 shows a
     * dialog directly, unlisted flags are ignored, and 0 advances the action sequence.
     */
    @Override
    public void registerCallback(int nFlags, int extra, String strLog) {
        Message msg = new Message();
        Bundle b = new Bundle();
        // strLog is attached for every flag except -1, which is sent as an empty message.
        if (nFlags != -1) {
            b.putString("strLog", strLog);
            msg.setData(b);
        }

        switch (nFlags) {
            case -6:
                HWFaceDialogFactory.getSimpleMsgDialog(context, strLog).show();
                break;
            case -4:
                msg.what = -4;
                uiHandler.sendMessage(msg);
                break;
            case -3:
                msg.what = -3;
                uiHandler.sendMessage(msg);
                break;
            case -2:
                msg.what = -2;
                uiHandler.sendMessage(msg);
                break;
            case -1:
                uiHandler.sendEmptyMessage(-1);
                break;
            case 0:
                // Marks the actions as started, so the orientation listener stops interrupting.
                faceDetectView.isStartLiving = true;

                // Pick three distinct random liveness actions
                while (pendingActions.size() < 3) {
                    // The draw gives 0 to 3, an index into livingActions. The set ignores
                    // duplicates, so the loop runs until three distinct indices exist; for
                    // example, draws of 2, 2, 0, 3 give the order 2, 0, 3. The set is filled only
                    // on the first flag 0 after a reset.
                    int r = (int) (Math.random() * 4.0D + 1.0D) - 1;
                    pendingActions.add(r);
                }

                // A flag 0 that arrives after three issued actions means the last one passed, so
                // success is reported.
                if (livingStep >= 3) {
                    uiHandler.sendEmptyMessage(7);
                    return;
                }

                if (livingTimer != null) {
                    livingTimer.cancel();
                }

                // For each action after the first, the good clip plays and the thread that
                // delivered the callback sleeps one second before the next prompt.
                if (livingStep != 0) {
                    playSound(R.raw.good);

                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                if (livingStep < 0) {
                    livingStep = 0;
                }

                if (livingStep > 3) {
                    livingStep = 3;
                }

                // Continuing the example, livingStep 0 picks index 2, so livingAction becomes 5
                // (mouth open) and livingStep becomes 1.
                int pos = (Integer) pendingActions.toArray()[livingStep];
                ++livingStep;
                livingAction = livingActions[pos];
                // Clears the view's frame count and front-face flag so the new action is judged
                // from scratch.
                faceDetectView.numframe = 0;
                faceDetectView.isFrontFaceOK = false;
                uiHandler.sendEmptyMessage(0);
                break;
            case 1:
                msg.what = 8;
                uiHandler.sendMessage(msg);
                break;
            // Flag 2 clears the view's upright, light, started and face flags before the failure
            // is shown.
            case 2:
                faceDetectView.isLightOk = false;
                faceDetectView.isVertivcalOk = false;
                faceDetectView.isStartLiving = false;
                faceDetectView.mIsHaveFace = false;
                msg.what = 9;
                uiHandler.sendMessage(msg);
                break;
            default:
                break;
            case 3:
                msg.what = 3;
                uiHandler.sendMessage(msg);
                break;
            case 4:
                msg.what = 4;
                uiHandler.sendMessage(msg);
                break;
            case 6:
                msg.what = 6;
                uiHandler.sendMessage(msg);
                break;
            case 7:
                msg.what = 10;
                uiHandler.sendMessage(msg);
                break;
            case 8:
                msg.what = 1000;
                uiHandler.sendMessage(msg);
        }

    }

    /**
     * Per-action countdown that shows the remaining seconds and fails the check when time runs
     * out.
     */
    class LivingCountDownTimer extends CountDownTimer {
        public LivingCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * A timeout takes the same failure path as a detection failure, with the timeout message.
         */
        public void onFinish() {
            showResult(R.drawable.result_failded, "检测超时");
            progressTipText.setText("");
            faceDetectView.releaseCamera();
        }

        public void onTick(long millisUntilFinished) {
            progressTipText.setVisibility(View.VISIBLE);
            // Example: 8999 ms left gives 8 seconds and the text 倒计时: 8秒. b is the index after the
            // colon and e the index of 秒, so the spans cover " 8". Flag 33 makes each span
            // exclusive at both ends.
            String strTime = "倒计时: " + millisUntilFinished / 1000L + "秒";
            SpannableString spStrTime = new SpannableString(strTime);
            int b = strTime.indexOf(":") + 1;
            int e = strTime.indexOf("秒");
            spStrTime.setSpan(new StyleSpan(Typeface.BOLD), b, e, 33);
            spStrTime.setSpan(new RelativeSizeSpan(1.6F), b, e, 33);
            spStrTime.setSpan(new ForegroundColorSpan(Color.CYAN), b, e, 33);
            progressTipText.setText(spStrTime);
            // The only digits in the text are the seconds, so motioned is set when 8 or 7 seconds
            // remain, roughly two seconds into each action.
            if (strTime.contains("8") || strTime.contains("7")) {
                faceDetectView.motioned = true;
            }

        }
    }
}
