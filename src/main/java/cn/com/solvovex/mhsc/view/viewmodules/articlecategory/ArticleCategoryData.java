/*
 * Carries the segment list for the article category module and counts as valid only when that list
 * is non-empty.
 */
package cn.com.solvovex.mhsc.view.viewmodules.articlecategory;

import cn.com.solvovex.mhsc.base.function.Segment;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.ArrayList;
import java.util.List;

public class ArticleCategoryData extends ViewData {
    private List<Segment> segments;

    public List<Segment> getList() {
        if (segments == null) {
            segments = new ArrayList<>();
        }
        // getList never returns null: it creates an empty list on first access and sorts the list
        // in place through the inherited sort on every call.
        sort(segments);
        return segments;
    }

    @Override
    public boolean isDataValid() {
        return segments != null && !segments.isEmpty();
    }

    public void setList(List<Segment> segments) {
        this.segments = segments;
    }
}
