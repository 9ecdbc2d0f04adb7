/*
 * Shows a six-step card-making progress screen. initViews builds per-step arrays of icons,
 * connector lines, labels and four icon sets, resets them to the pending look, and asks the
 * presenter to load progress. showData passes the response to fillViews. fillViews paints the
 * steps from the zkjd step number and the zkzt status, shows the tsxx tip, and may swap a
 * step-specific fragment into R.id.layout_container. Failures go to stateLayout errors whose click
 * calls reload again. All arrays share one index scheme, where index i is step i+1, so each must
 * stay six long and aligned.
 */
package cn.com.solvovex.mhsc.models_yantai.make_card_progress.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.m.cardprogress.presenter.CardProgressPresenter;
import cn.com.solvovex.mhsc.models_yantai.make_card_progress.bean.DrawCardBean;
import cn.com.solvovex.mhsc.models_yantai.make_card_progress.fragment.DrawCardPhoneFragment;
import cn.com.solvovex.mhsc.models_yantai.make_card_progress.fragment.FinishInfoFragment;
import cn.com.solvovex.mhsc.models_yantai.make_card_progress.fragment.UploadPhotoFragment;
import cn.com.solvovex.mhsc.models_yantai.make_card_progress.fragment.WriteOffPhoneFragment;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import com.solvovex.framework.util.DataObject;

public class MakeCardProcessActivity extends BaseActivity implements MakeCardProcessView {
    private final static String TAG = "Debug_" + MakeCardProcessActivity.class.getSimpleName();

    /**
     * Fields are package-private so MakeCardProcessActivity_ViewBinding can assign them, and they
     * stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.img_1)
    ImageView img_1;
    @BindView(R.id.img_2)
    ImageView img_2;
    @BindView(R.id.img_3)
    ImageView img_3;
    @BindView(R.id.img_4)
    ImageView img_4;
    @BindView(R.id.img_5)
    ImageView img_5;
    @BindView(R.id.img_6)
    ImageView img_6;
    /**
     * The four connectors: fillViews switches line_first_3 and line_4 together once progress
     * passes 3, and line_5 and line_6 each on their own step.
     */
    @BindView(R.id.iv_line_first_3)
    ImageView line_first_3;
    @BindView(R.id.iv_line_4)
    ImageView line_4;
    @BindView(R.id.iv_line_5)
    ImageView line_5;
    @BindView(R.id.iv_line_6)
    ImageView line_6;

    @BindView(R.id.txt_1)
    TextView txt_1;
    @BindView(R.id.txt_2)
    TextView txt_2;
    @BindView(R.id.txt_3)
    TextView txt_3;
    @BindView(R.id.txt_4)
    TextView txt_4;
    @BindView(R.id.txt_5)
    TextView txt_5;
    @BindView(R.id.txt_6)
    TextView txt_6;
    @BindView(R.id.layout_state)
    AutoStateLayout stateLayout;
    @BindView(R.id.txt_tip)
    TextView tipTV;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    private CardProgressPresenter presenter;

    /**
     * These arrays are built in initViews and are null before it, so resetViews and fillViews must
     * not run earlier.
     */
    private ImageView[] imageViews;
    private ImageView[] lines;
    /**
     * Icon ids per state, indexed by step minus one. fillViews picks errorIds for zkzt 4, blueIds
     * for 2, successIds for 1 and pendingIds for anything else.
     */
    private int[] pendingIds;
    private int[] successIds;
    private int[] blueIds;
    private int[] errorIds;

    private TextView[] texts;

    private void resetViews() {
        int index = 0;
        // index walks imageViews in step with pendingIds, so both need the same length.
        for (int id : pendingIds) {
            imageViews[index++].setImageResource(id);
        }
        for (int i = lines.length - 1; i >= 0; i--) {
            // The first connector has its own off image, while the other three use icon_line_0.
            if (i == 0) {//第一根线
                lines[i].setImageResource(R.mipmap.icon_line_off);
            } else {
                lines[i].setImageResource(R.mipmap.icon_line_0);
            }
        }
        // Hiding the tip here is the only place it goes away, since fillViews never hides it.
        tipTV.setVisibility(View.GONE);
    }

    /**
     * Any exception ends in the catch block, which shows a server-data error with retry. This
     * includes a missing or non-numeric zkjd or zkzt. Views painted before the throw stay as
     * painted.
     */
    private void fillViews(DataObject responseObject) {
        Logger2.verbose(TAG, "fillingViews");
        try {
            // Appending "" turns a null value into "null", which then fails parsing and reaches
            // the catch.
            int progress = Integer.parseInt(responseObject.get("zkjd") + "");
            String rsn = responseObject.getString("tsxx");
            // A blank or null tsxx leaves tipTV exactly as it was before this call.
            if (null != rsn && !rsn.trim().isEmpty()) {
                String sb = "温馨提示:\n" + "　　" + responseObject.getString("tsxx");
                tipTV.setText(sb);
                tipTV.setVisibility(View.VISIBLE);
            }
            String current = responseObject.getString("dqjdmc");
            int type = Integer.parseInt(responseObject.getString("zkzt") + "");
            // A progress of 0 or below goes to the else branch. Above 6, the indexing runs past
            // the six-entry arrays and throws into the catch.
            if (progress > 0) {
                // Earlier steps are painted done. For example, with progress 3 and zkzt 4, img_1
                // and img_2 get successIds and img_3 gets errorIds[2].
                for (int x = 1; x < progress; x++) {
                    imageViews[x - 1].setImageResource(successIds[x - 1]);
                }
                imageViews[progress - 1].setImageResource(type == 4 ? errorIds[progress - 1] : type == 2 ? blueIds[progress - 1] : type == 1 ? successIds[progress - 1] : pendingIds[progress - 1]);
                if (null != current) {
                    // Only the current step's label changes, and the other labels keep their
                    // existing text.
                    texts[progress - 1].setText(current);
                }
                // Example: progress 5 turns lines[0] on and sets lines[1] and lines[2] to
                // icon_line_1, leaving lines[3] at icon_line_0.
                if (progress > 3) {
                    lines[0].setImageResource(R.mipmap.icon_line_on);
                    lines[1].setImageResource(R.mipmap.icon_line_1);
                } else {
                    lines[0].setImageResource(R.mipmap.icon_line_off);
                    lines[1].setImageResource(R.mipmap.icon_line_0);
                }
                // y - 3 maps step 5 to lines[2] and step 6 to lines[3].
                for (int y = 5; y <= 6; y++) {
                    if (y <= progress) {
                        lines[y - 3].setImageResource(R.mipmap.icon_line_1);

                    } else {
                        lines[y - 3].setImageResource(R.mipmap.icon_line_0);
                    }
                }


                FragmentManager fragmentManager = getSupportFragmentManager();
                AbstractFragment fragment = null;

                // A failed status picks a fragment only at step 1 or step 3, and any other step
                // leaves fragment null.
                if (type == 4) {

                    switch (progress) {

                        case 1:
                            //最上一级失败，代表重新上传照片
                            fragment = new UploadPhotoFragment();
                            break;

                        case 3:
                            //注销失败
                            fragment = new WriteOffPhoneFragment();
                            break;


                    }


                } else {
                    // Outside failure, only step 6 with zkzt 2 or 1 picks a fragment.
                    // FinishInfoFragment receives the whole response parsed as a DrawCardBean.
                    if (progress == 6 && type == 2) {
                        //补领卡
                        fragment = new DrawCardPhoneFragment();
                    } else if (progress == 6 && type == 1) {
                        //领卡完成
                        fragment = new FinishInfoFragment();
                        ((FinishInfoFragment) fragment).setBean(JsonBean.fromJson(responseObject.toJSON(), DrawCardBean.class));
                    }
                }

                // When no fragment is chosen, layout_container keeps whatever it already holds.
                if (fragment != null) {
                    FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.replace(R.id.layout_container, fragment);
                    ft.commit();
                }

            } else {
                // The message includes the rejected value, and the click retries the load.
                stateLayout.showError("错误的进度:" + progress, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reload();
                    }
                });
            }
        } catch (Exception e) {
            Logger2.debug(TAG, "Exception: " + e);
            stateLayout.showError("服务器数据有误", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reload();
                }
            });
        }
    }

    /**
     * Asks the presenter to load the progress again. This is used at start and by every error's
     * click listener.
     */
    private void reload() {
        presenter.loadProgress();
    }

    /**
     * Needs the bound views, so onCreate calls it after ButterKnife.bind. The arrays are filled
     * before resetViews and reload, which read them.
     */
    public void initViews() {
        titleTv.setText("社保卡制卡进度");
        presenter = new CardProgressPresenter(this);
        // Array order is step order, and lines holds the four connectors with line_first_3 first.
        imageViews = new ImageView[]{img_1, img_2, img_3, img_4, img_5, img_6};
        lines = new ImageView[]{line_first_3, line_4, line_5, line_6};

        pendingIds = new int[]{R.mipmap.icon_yantai_make_card_1_3, R.mipmap.icon_yantai_make_card_2_3, R.mipmap.icon_yantai_make_card_3_3, R.mipmap.icon_yantai_make_card_4_3, R.mipmap.icon_yantai_make_card_5_3, R.mipmap.icon_yantai_make_card_6_3};
        successIds = new int[]{R.mipmap.icon_yantai_make_card_1_1, R.mipmap.icon_yantai_make_card_2_1, R.mipmap.icon_yantai_make_card_3_1, R.mipmap.icon_yantai_make_card_4_1, R.mipmap.icon_yantai_make_card_5_1, R.mipmap.icon_yantai_make_card_6_1};
        errorIds = new int[]{R.mipmap.icon_yantai_make_card_1_4, R.mipmap.icon_yantai_make_card_2_4, R.mipmap.icon_yantai_make_card_3_4, R.mipmap.icon_yantai_make_card_4_4, R.mipmap.icon_yantai_make_card_5_4, R.mipmap.icon_yantai_make_card_6_4};
        blueIds = new int[]{R.mipmap.icon_yantai_make_card_1_2, R.mipmap.icon_yantai_make_card_2_2, R.mipmap.icon_yantai_make_card_3_2, R.mipmap.icon_yantai_make_card_4_2, R.mipmap.icon_yantai_make_card_5_2, R.mipmap.icon_yantai_make_card_6_2};
        texts = new TextView[]{txt_1, txt_2, txt_3, txt_4, txt_5, txt_6};
        resetViews();
        reload();
    }

    @Override
    public void showError(Object error) {
        // Step icons, lines and tip go back to the pending look before the error is shown. error +
        // "" prints "null" for a null argument.
        resetViews();
        stateLayout.showError(error + "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    @Override
    public void showData(Object object) {
        // The cast requires a DataObject; any other type throws ClassCastException here. The
        // content shows first, so an error that fillViews shows stays on screen.
        stateLayout.showContent();
        fillViews((DataObject) object);
    }

    /////////////////////////////////////////////////lifecycle//////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_card_progress_yantai);
        // Binding must come before initViews, or the arrays would capture null fields.
        ButterKnife.bind(this);
        initViews();
    }
}
