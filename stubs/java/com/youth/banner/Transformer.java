// Stand-in for Banner 1.4 (com.youth.banner), which no registry serves at the support-library API
// the app uses: the page animations; Default slides pages as the ViewPager does.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
