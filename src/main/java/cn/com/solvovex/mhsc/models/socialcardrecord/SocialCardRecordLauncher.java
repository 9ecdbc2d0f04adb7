/*
 * Points the shared ActivityLauncher base at NewSocialCardRecordActivity, passing the given
 * context unchanged to the base class.
 */
package cn.com.solvovex.mhsc.models.socialcardrecord;

import android.content.Context;

import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.models.new_social_card_record.activity.NewSocialCardRecordActivity;

public class SocialCardRecordLauncher extends ActivityLauncher {
    public SocialCardRecordLauncher(Context context) {
        super(context);
    }

    /**
     * Returns the activity class the base launcher targets for social card records.
     */
    @Override
    protected Class getTargetClass() {
        return NewSocialCardRecordActivity.class;
    }
}
