/*
 * Builds a launcher for the article screen by putting a class id and an optional segment id into
 * the intent held by the base launcher.
 */
package cn.com.solvovex.mhsc.article;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.view.activity.ArticleActivity;

public class ArticleIntentBuilder extends ActivityLauncher {
    public ArticleIntentBuilder(Context context, String classId) {
        // The segment id is passed as null, so the intent still holds a segmentId extra whose
        // value is null.
        this(context, classId,null);
    }
    public ArticleIntentBuilder(Context context, String classId, String segmentId) {
        super(context);
        intent.putExtra("classId", classId);
        intent.putExtra("segmentId", segmentId);
    }

    @Override
    protected Class getTargetClass() {
        return ArticleActivity.class;

    }
}
