/*
 * Sets up a person message screen with the activity_person_message layout. The back icon finishes
 * it. The "title" extra fills the toolbar and is saved to a static field. A
 * PersonMessageListFragment, built for MessageDetailDialog's current message type, fills the
 * container.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.ui.widget.message.dialog.MessageDetailDialog;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.viewmodules.weihai.messagefragment.PersonMessageListFragment;

public class PersonMessageActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView mIv_back;

    @BindView(R.id.label_toolbar_center)
    TextView mTv_title;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.layout_load_fail)
    RelativeLayout layoutLoadFail;
    String title;
    /**
     * Shared by all instances of this class, so it holds the title of the last one created. It is
     * separate from MessageDetalActivity.currentTitle.
     */
    public   static String currentTitle;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_message);
        // Views exist only after setContentView, so binding has to follow it.
        ButterKnife.bind(this);
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
         // A missing "title" extra gives null, which leaves the toolbar text empty and sets
         // currentTitle to null.
         title=this.getIntent().getStringExtra("title");
         currentTitle=title;
        mTv_title.setText(title);

        Logger2.verbose(TAG, "");

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The message type is read from MessageDetailDialog at creation time, not taken from this
        // activity's intent.
        transaction .replace(R.id.fragment_container, PersonMessageListFragment.newInstance(MessageDetailDialog.getMessageType()));

        transaction.commit();
    }
}
