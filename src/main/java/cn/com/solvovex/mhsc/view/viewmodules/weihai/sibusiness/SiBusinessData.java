/*
 * Supplies the fixed entries for the Si section: two business entries and three article entries,
 * each tagged with an item key. Each getter sorts its stored list in place by index, takes at most
 * the first two businesses or three articles, and sets each one's icon from iconMap before
 * returning them in a new list. The entities in that list are the stored objects, so the icon
 * change is shared. iconMap is filled on the first getter call.
 */
package cn.com.solvovex.mhsc.view.viewmodules.weihai.sibusiness;

import android.support.annotation.NonNull;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ListUtils;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SiBusinessData extends ViewData {

    private List<SiBusinessEntity> businesses;
    private List<SiArticleEntity> articles;
    /**
     * Maps an entity's item key to its mipmap icon id.
     */
    private HashMap<String, Integer> iconMap = new HashMap<>();

    private void initIconMap() {
        // The guard fills the map once, however many times the getters run.
        if (iconMap.isEmpty()) {
            iconMap.put("jycy", R.mipmap.icon_jiuye);
            iconMap.put("shbx", R.mipmap.icon_shbx);
            iconMap.put("rsrc", R.mipmap.icon_rsrc);
            iconMap.put("ldgx", R.mipmap.icon_ldgx);
            iconMap.put("gzfl", R.mipmap.icon_gzfl);
        }
    }

    public static SiBusinessData obtain() {
        SiBusinessData data = new SiBusinessData();

        List<SiBusinessEntity> businesses = new ArrayList<>();
        List<SiArticleEntity> articles = new ArrayList<>();

        // SiBusinessEntity takes name before item, the reverse of SiArticleEntity below.
        businesses.add(new SiBusinessEntity("就业创业", "jycy", "10", 0));
        businesses.add(new SiBusinessEntity("社会保险", "shbx", "9", 1));

        articles.add(new SiArticleEntity("rsrc", "人事人才", "201", 0));
        articles.add(new SiArticleEntity("ldgx", "劳动关系", "202", 1));
        articles.add(new SiArticleEntity("gzfl", "工资福利", "203", 2));

        data.businesses = businesses;
        data.articles = articles;

        return data;
    }

    @NonNull
    public List<SiArticleEntity> getArticles() {
        List<SiArticleEntity> articleEntities = new ArrayList<>();
        if (articles != null) {
            initIconMap();
            // Sorting the stored list in place means later calls see the same order.
            ListUtils.sortByIndexAscending(articles);
            //只显示前三条
            int length = articles.size() > 3 ? 3 : articles.size();
            for (int i = 0; i < length; i++) {
                SiArticleEntity n = articles.get(i);
                // A key absent from iconMap yields null, and unboxing it for setIcon throws
                // NullPointerException, so every item key must be in the map.
                n.setIcon(iconMap.get(n.getItem()));
                articleEntities.add(n);
            }
        }
        return articleEntities;
    }

    @NonNull
    public List<SiBusinessEntity> getBusinesses() {
        List<SiBusinessEntity> businessList = new ArrayList<>();
        if (businesses != null) {
            initIconMap();
            ListUtils.sortByIndexAscending(businesses);
            //只显示前两条
            int length = businesses.size() > 2 ? 2 : businesses.size();
            for (int i = 0; i < length; i++) {
                SiBusinessEntity n = businesses.get(i);
                n.setIcon(iconMap.get(n.getItem()));
                businessList.add(n);
            }
        }
        return businessList;
    }

    @Override
    public boolean isDataValid() {
        // Always reports valid, even when a list is null, in which case its getter returns an
        // empty list.
        return true;
    }
}
