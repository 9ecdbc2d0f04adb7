/*
 * Lets the user look up the progress of a social security card by ID number. initView sets the
 * title, wires the search button and asks CommonApi for a reminder text, which is shown in
 * remindTv after its placeholder tags are swapped. search checks the number and fetches card info.
 * It then sorts the returned steps by getSxh. If the current-step value from getDqjd is a valid
 * index into that list, it opens ZaoZhuangMakeCardProcessActivity with the list and the index;
 * otherwise it shows a dialog.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.make_card_process.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zaozhuang.make_card_process.bean.MakeCardVdsBean;
import cn.com.solvovex.mhsc.models_zaozhuang.make_card_process.bean.MakeCardZaoBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 枣庄制卡进度的启动页
 */
public class ZaoZhuangMakeCardProcessSearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.et_number)
    EditText numberEt;
    @BindView(R.id.bt_search)
    Button searchBt;
    @BindView(R.id.tv_remind)
    TextView remindTv;

    private void initView() {
        titleTv.setText("社保卡制卡进度");
        searchBt.setOnClickListener(this);
        loadRemind();
    }

    private void loadRemind() {
        CommonApi.fetchRemind(this, false, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                // On failure the message appears in a dialog whose button handler is empty, and
                // remindTv keeps its layout text.
                DialogUtil.showDialog(ZaoZhuangMakeCardProcessSearchActivity.this, "提示", message, "确定", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }

            @Override
            public void onSuccess(String response) {
                try {
                    DataObject data = DataObject.parseJSON(response);
                    String remind = data.getString("mbnr");
                    // An empty or missing "mbnr" value leaves remindTv unchanged.
                    if (!TextUtils.isEmpty(remind)) {
                        // <holder/> becomes a full-width ideographic space and <br/> a line break;
                        // for example "a<br/><holder/>b" shows as two lines, with the second
                        // indented by one full-width space.
                        remindTv.setText(remind.replace("<holder/>", "\u3000").replace("<br/>", "\n"));
                    }
                } catch (AppException e) {
                    // A parse failure is only printed, and the reminder is left as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    private void search() {
        // trim() strips surrounding spaces, so input made only of spaces counts as empty.
        String number = numberEt.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtils2.showShortToastInContext(this, "请输入身份证号码");
            return;
        } else {
            // Only numbers matching BaseApplication.idCardRegex are sent. Either failed check shows
            // a toast and sends nothing.
            if (!number.matches(BaseApplication.idCardRegex)) {
                ToastUtils2.showShortToastInContext(this, "请输入正确的身份证号码");
                return;
            }

        }

        CommonApi.fetchMakeCardInfo(this, true, number, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                DialogUtil.showDialog(ZaoZhuangMakeCardProcessSearchActivity.this, "提示", message, "确定", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }

            @Override
            public void onSuccess(String response) {
                MakeCardZaoBean bean = JsonBean.fromJson(response, MakeCardZaoBean.class);
                List<MakeCardVdsBean> vds = bean.getVds();
                // Steps are put in ascending getSxh order so that list positions match the
                // progress index sent to the detail screen.
                Collections.sort(vds, new Comparator<MakeCardVdsBean>() {
                    @Override
                    public int compare(MakeCardVdsBean o1, MakeCardVdsBean o2) {
                        return o1.getSxh() - o2.getSxh();
                    }
                });
                // getDqjd must hold a decimal integer; any other text makes parseInt throw
                // NumberFormatException inside onSuccess.
                int instanceProcess = Integer.parseInt(bean.getDqjd());
                // Only a zero-based index inside the sorted list is accepted: with 5 steps, 0 to 4
                // open the detail screen, while 5 or -1 show the error dialog.
                if (instanceProcess >= 0 && instanceProcess < vds.size()) {
                    Intent intent = new Intent(ZaoZhuangMakeCardProcessSearchActivity.this, ZaoZhuangMakeCardProcessActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast works only if getVds returns an ArrayList. The keys "list" and
                    // "process" must match what ZaoZhuangMakeCardProcessActivity reads.
                    bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) vds);
                    intent.putExtra("process", instanceProcess);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    String msg = "错误的进度" + instanceProcess;
                    DialogUtil.showDialog(ZaoZhuangMakeCardProcessSearchActivity.this, "提示", msg, "确定", new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }

            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only bt_search is handled; any other id falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.bt_search:
                search();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaozhuang_make_card_process_search);
        // Binding must come before initView, which uses titleTv, searchBt and remindTv.
        ButterKnife.bind(this);
        initView();
    }
}
