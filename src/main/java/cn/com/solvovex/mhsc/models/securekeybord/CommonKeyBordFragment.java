/*
 * Shows a numeric keypad of ten digit keys and a delete key and turns taps into text edits. Each
 * tap vibrates, maps the tapped view's id to a digit or to "del", reports it to an optional
 * InputListener and edits an optional target TextView directly. bindKeys needs the key fields
 * already bound so that each key sends its clicks to onClick. The listener and the input view are
 * set separately; with neither set, a tap only vibrates.
 */
package cn.com.solvovex.mhsc.models.securekeybord;

import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.customview.SecurityKeyBoardKey;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import java.util.ArrayList;
import java.util.List;

public class CommonKeyBordFragment extends AbstractFragment implements View.OnClickListener {

    @BindView(R.id.key_0)
    SecurityKeyBoardKey key0;
    @BindView(R.id.key_1)
    SecurityKeyBoardKey key1;
    @BindView(R.id.key_2)
    SecurityKeyBoardKey key2;
    @BindView(R.id.key_3)
    SecurityKeyBoardKey key3;
    @BindView(R.id.key_4)
    SecurityKeyBoardKey key4;
    @BindView(R.id.key_5)
    SecurityKeyBoardKey key5;
    @BindView(R.id.key_6)
    SecurityKeyBoardKey key6;
    @BindView(R.id.key_7)
    SecurityKeyBoardKey key7;
    @BindView(R.id.key_8)
    SecurityKeyBoardKey key8;
    @BindView(R.id.key_9)
    SecurityKeyBoardKey key9;
    @BindView(R.id.key_del)
    SecurityKeyBoardKey keyDel;

    private final List<String> pressed = new ArrayList<>();

    /**
     * Optional; when null, taps are applied to the input view but not reported.
     */
    private InputListener listener;

    /**
     * Optional target field; when null, onClick leaves all text untouched.
     */
    private TextView inputView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_secure_keybord;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindKeys(View view) {
        key0.setOnClickListener(this);
        key1.setOnClickListener(this);
        key2.setOnClickListener(this);
        key3.setOnClickListener(this);
        key4.setOnClickListener(this);
        key5.setOnClickListener(this);
        key6.setOnClickListener(this);
        key7.setOnClickListener(this);
        key8.setOnClickListener(this);
        key9.setOnClickListener(this);
        keyDel.setOnClickListener(this);
    }

    //设置放在哪个输入框里面
    public void setInputView(TextView v) {
        inputView = v;
    }

    @Override
    public void onClick(View view) {

        // context comes from AbstractFragment; the null check covers devices where no vibrator
        // service is returned.
        Vibrator v = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
        if (v != null) {
            //第一个参数是震动时间。
            v.vibrate(50L);
        }

        // Stays null for any id outside the switch, so such a click does nothing beyond the
        // vibration.
        String key = null;
        switch (view.getId()) {
            case R.id.key_0:
                key = "0";
                break;
            case R.id.key_1:
                key = "1";
                break;
            case R.id.key_2:
                key = "2";
                break;
            case R.id.key_3:
                key = "3";
                break;
            case R.id.key_4:
                key = "4";
                break;
            case R.id.key_5:
                key = "5";
                break;
            case R.id.key_6:
                key = "6";
                break;
            case R.id.key_7:
                key = "7";
                break;
            case R.id.key_8:
                key = "8";
                break;
            case R.id.key_9:
                key = "9";
                break;
            case R.id.key_del:
                key = "del";
                break;
        }

        if (key != null) {
            if ("del".equals(key)) {
                // The listener hears about a delete even when the text is already empty or no
                // input view is set.
                if (listener != null) {
                    listener.onDelete();
                }
                //删除最后一个字符
                if (inputView != null) {
                    // The empty check keeps substring(0, -1) from throwing; for example "12"
                    // becomes "1", while "" stays "".
                    if (!inputView.getText().toString().isEmpty()) {
                        String currentString = inputView.getText().toString();
                        currentString = currentString.substring(0, currentString.length() - 1);
                        inputView.setText(currentString);
                    }
                }
            } else {
                if (listener != null) {
                    listener.onInput(key);
                }
                if (inputView != null) {
                    // No length limit applies here; for example "12" plus key "3" becomes "123".
                    String currentString = inputView.getText().toString();
                    currentString += key;
                    inputView.setText(currentString);
                }
            }
        }
    }

    /**
     * onInput receives a single digit string from "0" to "9"; onDelete takes no argument because
     * the removed character is not tracked.
     */
    public interface InputListener {

        void onInput(String key);

        void onDelete();
    }

    /**
     * Replaces any earlier listener; passing null stops reporting.
     */
    public void setInputListener(InputListener listener) {
        this.listener = listener;
    }
}
