/*
 * Collects a fixed-length PIN on a numeric keypad, recording a token string from codes for each
 * digit key instead of the digit itself. The delete key removes the last token. Each handled
 * change reports the old and new count to a PinListener. When the count reaches maxLength, the
 * tokens are joined in entry order and passed to onComplete, either as is or through Md5Utils.md5,
 * depending on Flavor.jiNan.match(). pressed keeps its tokens until clearPressed is called, so a
 * caller must clear it before a new entry.
 */
package cn.com.solvovex.mhsc.models.securekeybord;

import android.os.Vibrator;
import android.view.View;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.Md5Utils;
import cn.com.solvovex.mhsc.view.customview.SecurityKeyBoardKey;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import java.util.ArrayList;
import java.util.List;

public class SecureKeyBordFragment extends AbstractFragment implements View.OnClickListener {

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

    /**
     * Defaults to 6; digits are accepted only while pressed holds fewer tokens than this.
     */
    private int maxLength = 6;

    /**
     * Entries 0 to 9 belong to digit keys 0 to 9; entry 10 only marks the delete key, is compared
     * by equals and is never stored.
     */
    private final String[] codes = {"8AD9902AECBA32E2", "965EB72C92A549DD", "1A0A1FDAAD01296D",
            "0DAB19C4430E7D73", "FA529D7273DA0DB6", "ABF4D2CD155C81A9", "C831B04DE153469D",
            "9F8C85D409F2F59F", "77804D2BA1922C33", "57331081823331C4", "DELDELDELDELDELDE"};

    /**
     * Tokens in entry order, from 0 up to maxLength of them.
     */
    private final List<String> pressed = new ArrayList<>();

    private PinListener listener;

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

    /**
     * Does not call the listener, so any count shown by the caller must be reset by the caller.
     */
    public void clearPressed() {
        pressed.clear();
    }

    /**
     * Takes effect on the next tap; a value at or below the current count blocks further digits.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void onClick(View view) {
        Vibrator v = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
        if (v != null) {
            //第一个参数是震动时间。
            v.vibrate(50L);
        }

        String key = null;
        switch (view.getId()) {
            case R.id.key_0:
                key = codes[0];
                break;
            case R.id.key_1:
                key = codes[1];
                break;
            case R.id.key_2:
                key = codes[2];
                break;
            case R.id.key_3:
                key = codes[3];
                break;
            case R.id.key_4:
                key = codes[4];
                break;
            case R.id.key_5:
                key = codes[5];
                break;
            case R.id.key_6:
                key = codes[6];
                break;
            case R.id.key_7:
                key = codes[7];
                break;
            case R.id.key_8:
                key = codes[8];
                break;
            case R.id.key_9:
                key = codes[9];
                break;
            case R.id.key_del:
                key = codes[10];
                break;
        }

        if (key != null) {
            // Taken before the change so the listener gets the old count as well as the new one.
            int size = pressed.size();
            int newSize;
            if (codes[10].equals(key)) {
                //删除
                if (size > 0) {
                    pressed.remove(size - 1);
                }
                if (listener != null) {
                    listener.onCountChanged(size, pressed.size());
                }

            } else {
                // Once full, further digit taps change nothing and send no callback.
                if (size < maxLength) {
                    pressed.add(key);
                    newSize = pressed.size();
                    listener.onCountChanged(size, newSize);

                    // Fires only on the step that fills the list; with maxLength 6, the sixth
                    // digit moves 5 to 6 and completes, and deleting back to 5 and typing again
                    // completes once more.
                    if (newSize == maxLength) {

                        // Each digit token is 16 characters, so six digits join into a
                        // 96-character string whose order follows the entry order.
                        StringBuilder keys = new StringBuilder();
                        for (String value : pressed) {
                            keys.append(value);
                        }
                        // One flavour receives the joined tokens as is; every other flavour
                        // receives the result of Md5Utils.md5.
                        if (Flavor.jiNan.match()) {
                            listener.onComplete(keys.toString());
                        } else {
                            listener.onComplete(Md5Utils.md5(keys.toString()));
                        }
                    }
                }
            }
        }
    }

    /**
     * onCountChanged gives the counts before and after a tap; onComplete gives the joined value
     * chosen in onClick.
     */
    public interface PinListener {

        void onCountChanged(int oldSize, int newSize);

        void onComplete(String value);
    }

    /**
     * Replaces any earlier listener.
     */
    public void setInputListener(PinListener listener) {
        this.listener = listener;
    }
}
