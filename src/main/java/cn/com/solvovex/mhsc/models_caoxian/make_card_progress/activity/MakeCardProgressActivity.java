/*
 * Shows a six-step card progress tracker and fills it from one server reply. onCreate binds the
 * views. initViews then collects the six step icons, six arrows and five connecting lines into
 * arrays and resets them to grey with the arrows hidden. requestProgress starts a ProgressLoader
 * with this activity as its ResultCallback. A reply goes to onSuccess and then handleResponse,
 * which colours the steps up to the reported index; onError shows a toast and onException closes
 * the screen. initViews runs before requestProgress because handleResponse reads the arrays.
 */
package cn.com.solvovex.mhsc.models_caoxian.make_card_progress.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ResultCallback;
import cn.com.solvovex.mhsc.g.a.a.ProgressLoader;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DrawableUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.util.DataObject;

public class MakeCardProgressActivity extends BaseActivity implements ResultCallback {
    /**
     * Log tag built from the class name, used when a reply cannot be read.
     */
    private static final String debugTag = "Debug_" + MakeCardProgressActivity.class.getSimpleName();

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @BindView(R.id.img_0)
    ImageView img_0;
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

    @BindView(R.id.img_arrow_0)
    ImageView img_arrow_0;
    @BindView(R.id.img_arrow_1)
    ImageView img_arrow_1;
    @BindView(R.id.img_arrow_2)
    ImageView img_arrow_2;
    @BindView(R.id.img_arrow_3)
    ImageView img_arrow_3;
    @BindView(R.id.img_arrow_4)
    ImageView img_arrow_4;
    @BindView(R.id.img_arrow_5)
    ImageView img_arrow_5;

    @BindView(R.id.line_0)
    ImageView img_line_0;
    @BindView(R.id.line_1)
    ImageView img_line_1;
    @BindView(R.id.line_2)
    ImageView img_line_2;
    @BindView(R.id.line_3)
    ImageView img_line_3;
    @BindView(R.id.line_4)
    ImageView img_line_4;

    @BindView(R.id.txt_step_5)
    TextView txt_step_5;

    /**
     * Index i of stepViews and arrowViews is step i, and lineViews[i] joins step i to step i+1,
     * which is why there is one fewer line than steps.
     */
    private ImageView[] stepViews;
    private ImageView[] arrowViews;
    private ImageView[] lineViews;

    /**
     * Taken from the "yhmc" key of the reply, with an empty string as the default.
     */
    private String userName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_card_progress_caoxian);
        ButterKnife.bind(this);
        initViews();
        requestProgress();
    }


    private void initViews() {
        titleTv.setText("制卡进度查询");

        stepViews = new ImageView[6];
        stepViews[0] = img_0;
        stepViews[1] = img_1;
        stepViews[2] = img_2;
        stepViews[3] = img_3;
        stepViews[4] = img_4;
        stepViews[5] = img_5;

        arrowViews = new ImageView[6];
        arrowViews[0] = img_arrow_0;
        arrowViews[1] = img_arrow_1;
        arrowViews[2] = img_arrow_2;
        arrowViews[3] = img_arrow_3;
        arrowViews[4] = img_arrow_4;
        arrowViews[5] = img_arrow_5;

        lineViews = new ImageView[5];
        lineViews[0] = img_line_0;
        lineViews[1] = img_line_1;
        lineViews[2] = img_line_2;
        lineViews[3] = img_line_3;
        lineViews[4] = img_line_4;

        for (ImageView view : stepViews) {
            view.setImageResource(R.mipmap.icon_not_selected_jinan);
        }

        for (ImageView view : lineViews) {
            view.setImageResource(R.mipmap.icon_line_gray);
        }

        // INVISIBLE rather than GONE keeps each arrow's space, so the row does not shift when one
        // arrow is shown later.
        for (ImageView view : arrowViews) {
            view.setVisibility(View.INVISIBLE);
        }
    }


    private void requestProgress() {
        new ProgressLoader(this).loadProgress(this);
    }


    private void handleResponse(DataObject dataObject) {
        try {
            // Concatenating with an empty string lets a number or a text value be parsed alike; a
            // missing key becomes "null", which fails parsing and falls to the catch below.
            int dqjd = Integer.parseInt("" + dataObject.get("dqjd"));
            userName = dataObject.getString("yhmc", "");
            // Only 0 to 5 are valid. Any other value toasts that value and leaves the tracker in
            // its reset state, although userName has already been read.
            if (dqjd < 0 || dqjd >= stepViews.length) {
                ToastUtils2.forActivity(this).showShort("错误的进度 : " + dqjd);
                return;
            }

            if(!userName.isEmpty()){
                txt_step_5.setText("已经激活（"+userName+"）");
            }

            for (int i = 0; i <= dqjd; i++) {
                stepViews[i].setImageDrawable(DrawableUtils.getDrawable(this, R.mipmap.icon_selected_jinan));
                if(i>0) {
                    lineViews[i - 1].setImageDrawable(DrawableUtils.getDrawable(this, R.mipmap.icon_line_orange));
                }
            }

            // Only the current step gets a visible arrow; the others stay hidden from initViews.
            arrowViews[dqjd].setImageDrawable(DrawableUtils.getDrawable(this, R.mipmap.icon_arrow));
            arrowViews[dqjd].setVisibility(View.VISIBLE);

        } catch (Exception e) {
            Logger2.debug(debugTag, "服务器回复的数据有误！");
        }
    }


    @Override
    public void onSuccess(Object o) {
        DataObject dataObject = (DataObject) o;
        handleResponse(dataObject);
    }


    @Override
    public void onError(Object o) {
        // A null error shows nothing; otherwise its text is toasted.
        if (o != null) {
            ToastUtils2.forActivity(this).showShort("" + o);
        }
    }


    @Override
    public void onException(Object o) {
        // When the loader reports an exception, the screen is closed instead of showing an empty
        // tracker.
        finish();
    }
}
