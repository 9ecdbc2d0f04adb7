/*
 * Serves as an Html.TagHandler during HTML parsing. On an opening justTag it remembers the current
 * output length. On the closing tag it styles the text appended since then as bold in the primary
 * color. Tags with any other name pass through untouched.
 */
package cn.com.solvovex.mhsc.models_weihai.utils.html;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.TextAppearanceSpan;

import cn.com.solvovex.mhsc.R;

import org.xml.sax.XMLReader;

/**
 * 把 &lt;justTag&gt; 包住的关键词标成主题色粗体，其余文字保持原来的颜色
 */
public class HighlightTagHandler implements Html.TagHandler {
    private static final String TAG_NAME = "justTag";

    private ColorStateList highlightColors;
    private ColorStateList textColors;
    /**
     * A single offset, so justTag pairs must not nest: an inner opening overwrites the outer one's
     * start.
     */
    private int start;

    public HighlightTagHandler(Context context, ColorStateList textColors) {
        this.highlightColors = ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary));
        this.textColors = textColors;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!TAG_NAME.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
        } else if (start < output.length()) {
            // Size -1 keeps the text's own size and textColors goes in as the link color; the
            // exclusive span does not grow over text appended after it.
            output.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, -1, highlightColors, textColors),
                    start, output.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
