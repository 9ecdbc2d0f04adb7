/*
 * Declares the concrete set of segments. Each is an anonymous AbsSegment built with a segid and a
 * display name, whose overrides set its home and SI flags, attached fragments, banner and icon
 * resources, and click action. BaseSegmentHub matches incoming segments against this list by
 * segid, so only ids listed here can ever be bound. Entries that override nothing take every
 * behaviour from AbsSegment's defaults.
 */
package cn.com.solvovex.mhsc.base.function.register.segment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.article.ArticleIntentBuilder;
import cn.com.solvovex.mhsc.base.ReflectUtils;
import cn.com.solvovex.mhsc.base.function.AbsSegment;
import cn.com.solvovex.mhsc.models_weihai.functionlist.FunctionListActivity;
import cn.com.solvovex.mhsc.view.fragment.main.JobFragment;
import cn.com.solvovex.mhsc.view.fragment.main.LongCareInsuranceFragment;

/**
 * Segment注册表。
 */
public class SegmentRegister extends BaseSegmentRegister<AbsSegment> {

    /**
     * 获取实际使用的Segment注册表。
     *
     * @return SegmentRegistry
     */
    public static BaseSegmentRegister<AbsSegment> getSegmentRegister() {
        // A SegmentRegister is built first and handed, together with the class, to
        // ReflectUtils.createInstanceOrDefault. ReflectUtils decides which register is returned,
        // with the freshly built instance passed as the default.
        return ReflectUtils.createInstanceOrDefault(new SegmentRegister(), SegmentRegister.class);
    }

    private void startActivity(Context context, AbsSegment segment, Class targetClass) {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra("title", segment.getSegname());
        context.startActivity(intent);
    }

    /**
     * 子类需要在此方法中注册Segment
     */
    @Override
    protected void registerSegments() {
        // Registration order sets the order of allSegmentList, which BaseSegmentHub scans,
        // stopping at the first segid match. The next five entries all turn off both the home and
        // SI flags, so bindSegments never puts them in homeList or siList. Each names one fragment
        // class by its class name through specifyCertainFragments().
        registerSegment(new AbsSegment("3710S0006", "就业服务") {

            @Override
            public boolean isHomeSegment() {
                return false;
            }

            @NonNull
            @Override
            protected String[] specifyCertainFragments() {
                return new String[]{JobFragment.class.getName()};
            }

            @Override
            public boolean isSiSegment() {
                return false;
            }
        });

        // This and the next three entries differ only in segid and name; all of them attach
        // LongCareInsuranceFragment.
        registerSegment(new AbsSegment("3710S0013", "缴费") {

            @Override
            public boolean isHomeSegment() {
                return false;
            }

            @NonNull
            @Override
            protected String[] specifyCertainFragments() {
                return new String[]{LongCareInsuranceFragment.class.getName()};
            }

            @Override
            public boolean isSiSegment() {
                return false;
            }
        });

        registerSegment(new AbsSegment("3710S0014", "鉴定") {

            @Override
            public boolean isHomeSegment() {
                return false;
            }

            @NonNull
            @Override
            protected String[] specifyCertainFragments() {
                return new String[]{LongCareInsuranceFragment.class.getName()};
            }

            @Override
            public boolean isSiSegment() {
                return false;
            }
        });

        registerSegment(new AbsSegment("3710S0015", "服务") {

            @Override
            public boolean isHomeSegment() {
                return false;
            }

            @NonNull
            @Override
            protected String[] specifyCertainFragments() {
                return new String[]{LongCareInsuranceFragment.class.getName()};
            }

            @Override
            public boolean isSiSegment() {
                return false;
            }
        });

        registerSegment(new AbsSegment("3710S0016", "投诉与评价") {

            @Override
            public boolean isHomeSegment() {
                return false;
            }

            @NonNull
            @Override
            protected String[] specifyCertainFragments() {
                return new String[]{LongCareInsuranceFragment.class.getName()};
            }

            @Override
            public boolean isSiSegment() {
                return false;
            }
        });

        // These four override nothing, so their flags, icon, banner and click behaviour all come
        // from AbsSegment's defaults.
        registerSegment(new AbsSegment("3710S0007", "个人服务") {
        });
        registerSegment(new AbsSegment("3710S0009", "资格认证") {
        });
        registerSegment(new AbsSegment("3710S0010", "办事进度") {
        });
        registerSegment(new AbsSegment("3710S0011", "单位服务") {
        });
        // The NS entries from here on override only their banner and icon resources; flags and
        // click handling stay at AbsSegment's defaults.
        registerSegment(new AbsSegment("3710NS001", "参保信息") {
            @Override
            public int segmentBanner() {
                return R.mipmap.banner_cbxx;
            }

            @Override
            public int segmentIcon() {
                return R.mipmap.icon_cbxx_wh;
            }
        });

        registerSegment(new AbsSegment("3710NS002", "社保缴费") {
            @Override
            public int segmentBanner() {
                return R.mipmap.banner_sbjf;
            }

            @Override
            public int segmentIcon() {
                return R.mipmap.icon_sbjf_wh;
            }
        });

        registerSegment(new AbsSegment("3710NS003", "社保卡服务") {
            @Override
            public int segmentBanner() {
                return R.mipmap.banner_sbkfw;
            }

            @Override
            public int segmentIcon() {
                return R.mipmap.icon_sbkfw_wh;
            }
        });
        registerSegment(new AbsSegment("3710NS004", "长期护理服务") {
            @Override
            public int segmentBanner() {
                return R.mipmap.banner_cqhlfw;
            }

            @Override
            public int segmentIcon() {
                return R.mipmap.icon_cqhlfw_wh;
            }
        });
        // Unlike the surrounding NS entries, these two override nothing, so banner and icon fall
        // back to AbsSegment's defaults.
        registerSegment(new AbsSegment("3710NS005", "医疗备案") {
        });
        registerSegment(new AbsSegment("3710NS006", "其它服务") {
        });
        registerSegment(new AbsSegment("3710NS017", "工伤保险、劳动能力鉴定") {
            @Override
            public int segmentBanner() {
                return R.mipmap.banner_gsbxldnljd;
            }

            @Override
            public int segmentIcon() {
                return R.mipmap.icon_gsbxldnljd_wh;
            }
        });


        registerSegment(new AbsSegment("3710NS007", "就业业务") {
            @Override
            public int segmentBanner() {
                return R.mipmap.bg_banner_jyyw;
            }

            @Override
            public int segmentIcon() {
                return R.mipmap.ic_jyyw_wh;
            }
        });

        // A home-only segment whose click opens a FunctionListActivity instead of an article list.
        registerSegment(new AbsSegment("S006", "便民服务") {
            @Override
            public boolean isHomeSegment() {
                return true;
            }

            @Override
            public boolean isSiSegment() {
                return false;
            }

            @Override
            public int segmentIcon() {
                return R.mipmap.icon_zaozhuang_bmfw;
            }

            @Override
            public void onClick(View view) {
                // The context comes from the clicked view, so the click handler needs no stored
                // context.
                Context context = view.getContext();
                Intent intent = new Intent(context, FunctionListActivity.class);
                intent.putExtra("title", getSegname());
                // The segment id is sent under the key "sedid". bannerid is segmentBanner(), which
                // this entry leaves at AbsSegment's default.
                intent.putExtra("sedid", getSegid());
                intent.putExtra("bannerid", segmentBanner());
                context.startActivity(intent);
            }
        });
        // A home and SI segment whose click opens the article list for its own fixed string
        // through ArticleIntentBuilder, titled with this segment's name. The next two entries
        // follow the same pattern with different strings and icons.
        registerSegment(new AbsSegment("3710S0003", "社保政策查询") {
            @Override
            public boolean isHomeSegment() {
                return true;
            }

            @Override
            public boolean isSiSegment() {
                return true;
            }

            @Override
            public int segmentIcon() {
                return R.mipmap.icon_zaozhuang_tzgg;
            }

            @Override
            public void onClick(View view) {
                // this.getSegname() refers to the anonymous segment, so the title follows the name
                // given at registration.
                new ArticleIntentBuilder(view.getContext(), "371002").startWithTitle(this.getSegname());
            }
        });
        registerSegment(new AbsSegment("3710S0004", "就业政策查询") {
            @Override
            public boolean isHomeSegment() {
                return true;
            }

            @Override
            public boolean isSiSegment() {
                return true;
            }

            @Override
            public int segmentIcon() {
                return R.mipmap.icon_zaozhuang_gsgg;
            }

            @Override
            public void onClick(View view) {
                new ArticleIntentBuilder(view.getContext(), "371003").startWithTitle(this.getSegname());
            }
        });
        registerSegment(new AbsSegment("3710S0005", "民政政策查询") {
            @Override
            public boolean isHomeSegment() {
                return true;
            }

            @Override
            public boolean isSiSegment() {
                return true;
            }

            @Override
            public int segmentIcon() {
                return R.mipmap.icon_zaozhuang_zcjd;
            }

            @Override
            public void onClick(View view) {
                new ArticleIntentBuilder(view.getContext(), "17").startWithTitle(this.getSegname());
            }
        });
        // Same click pattern as the three entries above, but isSiSegment() returns false, so
        // bindSegments puts this segment in homeList only.
        registerSegment(new AbsSegment("3710S0002", "政策查询") {
            @Override
            public boolean isHomeSegment() {
                return true;
            }

            @Override
            public boolean isSiSegment() {
                return false;
            }

            @Override
            public int segmentIcon() {
                return R.mipmap.icon_zaozhuang_zccx;
            }

            @Override
            public void onClick(View view) {
                new ArticleIntentBuilder(view.getContext(), "371001").startWithTitle(this.getSegname());
            }
        });
    }

}
