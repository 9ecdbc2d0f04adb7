/*
 * Feeds a picture grid through BaseMultiItemQuickAdapter, with one layout for picture cells and
 * one for the add cell. In edit mode the last data item is drawn as the add cell, so the list is
 * expected to end with an entry reserved for it. In justShow mode every item is a picture with its
 * delete icon hidden. convert loads each picture with Glide and registers child clicks on the
 * delete icon, so the owner handles removal.
 */
package cn.com.solvovex.weex_support.adapter;

import android.view.View;

import cn.com.solvovex.weex_support.R;
import cn.com.solvovex.weex_support.entity.PictureBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class SimplePictureAdapter extends BaseMultiItemQuickAdapter<PictureBean, BaseViewHolder> {
    /**
     * When true, no add cell appears and delete icons are hidden.
     */
    private boolean justShow = false;

    private static final int TYPE_ADD =0;
    private static final int TYPE_NORMAL =1;
    public SimplePictureAdapter(List<PictureBean> data,boolean justShow) {
        super(data);
        this.justShow = justShow;
        addItemType(TYPE_NORMAL, R.layout.item_picture_selected);
        addItemType(TYPE_ADD, R.layout.item_picture_add);
    }

    /**
     * For example, with three items in edit mode, positions 0 and 1 are pictures and position 2 is
     * the add cell. Empty data also returns the add type.
     */
    @Override
    protected int getDefItemViewType(int position) {
        if (justShow){
            return TYPE_NORMAL;
        }
        if (mData == null || mData.size() == 0) {
            return TYPE_ADD;
        }else{
            if (position == mData.size()-1){
                return TYPE_ADD;
            }else{
                return TYPE_NORMAL;
            }
        }
    }

    /**
     * Only stores the flag. Cells already bound keep their type and delete icon until the adapter
     * is notified and rebinds them.
     */
    public void setJustShow(boolean justShow) {
        this.justShow = justShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureBean item) {
        // Only picture cells are bound; the add cell keeps its layout as inflated.
        switch (helper.getItemViewType()) {
            case TYPE_NORMAL:
                QMUIRadiusImageView iv_picure = (QMUIRadiusImageView) helper.getView(R.id.iv_picure);
                RequestOptions options = new RequestOptions().centerCrop();
                Glide.with(mContext)
                        .load(item.getFile())
                        .apply(options)
                        .into(iv_picure);
                // INVISIBLE hides the icon but keeps its space, so the cell layout does not shift
                // between modes.
                if (justShow){
                    helper.getView(R.id.iv_delete).setVisibility(View.INVISIBLE);
                }else{
                    helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
                }
                // The listener is registered in both modes, even when the icon is hidden.
                helper.addOnClickListener(R.id.iv_delete);
        }

    }
}
