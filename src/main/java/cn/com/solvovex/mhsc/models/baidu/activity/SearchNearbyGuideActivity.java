/*
 * Shows a menu of up to five place categories and opens SearchNearbyActivity for the one tapped.
 * onCreate binds the views, reads a function id and title from the launching intent, then fills
 * three parallel arrays (labels, types, icons) according to the current build flavor. A tap on row
 * n passes entry n-1 of each array, together with the stored id and title, to the search screen.
 * The rows map to fixed indexes, so all three arrays must stay aligned entry by entry.
 */
package cn.com.solvovex.mhsc.models.baidu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class SearchNearbyGuideActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    @BindView(R.id.layout_one)
    RelativeLayout layout_one;
    @BindView(R.id.layout_two)
    RelativeLayout layout_two;
    @BindView(R.id.layout_three)
    RelativeLayout layout_three;
    @BindView(R.id.layout_four)
    RelativeLayout layout_four;
    @BindView(R.id.layout_five)
    RelativeLayout layout_five;

    @BindView(R.id.image_one)
    ImageView image_one;
    @BindView(R.id.image_two)
    ImageView image_two;
    @BindView(R.id.image_three)
    ImageView image_three;
    @BindView(R.id.image_four)
    ImageView image_four;
    @BindView(R.id.image_five)
    ImageView image_five;

    /**
     * Taken from the "fnid" extra and forwarded unchanged to every search opened from this screen.
     */
    String fnId;


    /**
     * Set only by initView's two branches; until initView runs it is null.
     */
    String[] labels;
    int[] icons=new int[0];
    String[] types=new String[0];

    String title="";

    /**
     * Chooses the category set by flavor. binZhou gets five entries and also shows the fifth row
     * and swaps two row images. dongYing gets four entries and leaves the layout's images as they
     * are.
     */
    private void initView(){
        Flavor flavor = Flavor.current();

        switch (flavor){
            case binZhou:
                // Index 2 here is paired with the tysh code and the door-to-door label, and the
                // row image is changed to match below.
                labels=new String[]{"密码重置网点","制卡网点","上门服务网点","工伤认定网点","各县(市、区)社保经办机构"};
                types=new String[]{"jbjg","jszkyhwd","tysh","gsrd","sbjbjg"};
                icons=new int[]{R.mipmap.icon_mmczwd,R.mipmap.icon_zkwd,R.mipmap.icon_tysh,R.mipmap.icon_gsrd,R.mipmap.icon_sbjbjg_3716};

                image_three.setImageResource(R.mipmap.image_sbksmfwwd);
                // The fifth row is made visible only here, in the only branch whose arrays have a
                // fifth entry.
                layout_five.setVisibility(View.VISIBLE);
                image_five.setImageResource(R.mipmap.image_sbkjbjg);
                break;
            case dongYing:
                labels=new String[]{"密码重置网点","制卡网点","特约商户","工伤认定网点"};
                types=new String[]{"jbjg","jszkyhwd","tysh","gsrd"};
                icons=new int[]{R.mipmap.icon_mmczwd,R.mipmap.icon_zkwd,R.mipmap.icon_tysh,R.mipmap.icon_gsrd};
                break;
        }
    }

    /**
     * The extra keys "fnid" and "fnname" must match the keys onCreate reads back.
     */
    public static void startGuide(Context context,String fnId,String title){
        Intent intent=new Intent(context,SearchNearbyGuideActivity.class);
        intent.putExtra("fnid",fnId);
        intent.putExtra("fnname",title);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_nearby_guide);
        // Binding must come before the listeners and text below, which use the bound fields.
        ButterKnife.bind(this);

        layout_one.setOnClickListener(this);
        layout_two.setOnClickListener(this);
        layout_three.setOnClickListener(this);
        layout_four.setOnClickListener(this);
        layout_five.setOnClickListener(this);

        fnId=getIntent().getStringExtra("fnid");
        title=getIntent().getStringExtra("fnname");
        tv_title.setText(title);

        // Runs after binding because the binZhou branch changes image_three, layout_five and
        // image_five.
        initView();
    }

    /**
     * The keys label, type, icon, fnId and title are the ones SearchNearbyActivity is given;
     * renaming any of them here changes what that screen receives.
     */
    private void openSearch(String label,String type,int icon){
        Intent intent=new Intent(this,SearchNearbyActivity.class);
        intent.putExtra("label",label);
        intent.putExtra("type",type);
        intent.putExtra("icon",icon);
        intent.putExtra("fnId",fnId);
        intent.putExtra("title",title);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        // Each row id maps to one fixed array index, for example layout_three to index 2, which
        // under dongYing sends the third label, the tysh code and the icon_tysh resource.
        switch (v.getId()){
            case R.id.layout_one:
                openSearch(labels[0],types[0],icons[0]);
                break;
            case R.id.layout_two:
                openSearch(labels[1],types[1],icons[1]);
                break;
            case R.id.layout_three:
                openSearch(labels[2],types[2],icons[2]);
                break;
            case R.id.layout_four:
                openSearch(labels[3],types[3],icons[3]);
                break;
            case R.id.layout_five:
                openSearch(labels[4],types[4],icons[4]);
                break;
        }
    }
}
