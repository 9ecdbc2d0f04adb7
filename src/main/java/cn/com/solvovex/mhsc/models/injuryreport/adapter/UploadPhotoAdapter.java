/*
 * Shows a list of PhotoStringBean photos in a RecyclerView. Each row inflates item_upload_photo
 * and gets its ImageView through ButterKnife. When a row is bound, its bitmap is compressed to
 * JPEG bytes, which Glide loads into that view. A tap on a row passes the item and its position to
 * the listener set through setItemClickListener.
 */
package cn.com.solvovex.mhsc.models.injuryreport.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models.injuryreport.bean.PhotoStringBean;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class UploadPhotoAdapter extends RecyclerView.Adapter<UploadPhotoAdapter.VH> {

    private List<PhotoStringBean> photos;
    private ItemClickListener<PhotoStringBean> itemClickListener;


    /**
     * Keeps the given list reference; a null list makes the adapter report zero items.
     */
    public UploadPhotoAdapter(List<PhotoStringBean> photos) {
        this.photos = photos;
    }

    /**
     * 将bitmap转化为jpeg的字节数组
     */
    public byte[] toJpegBytes(Bitmap bitmap) {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, so the bytes stay as close to the bitmap as
        // JPEG allows.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return bos.toByteArray();
    }


    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // The bitmap is encoded again on every bind, including when a row scrolls back into view.
        byte[] datas = toJpegBytes(photos.get(position).getPhoto());
        Glide.with(holder.photoIv.getContext()).load(datas).into(holder.photoIv);
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_photo, parent, false);
        return new VH(view);
    }

    public void setItemClickListener(ItemClickListener<PhotoStringBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return photos != null ? photos.size() : 0;
    }

    public class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        ImageView photoIv;

        public VH(View itemView) {
            super(itemView);
            // ButterKnife.bind runs UploadPhotoAdapter$VH_ViewBinding, which fills photoIv from
            // this item view.
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Needs setItemClickListener to have been called before any tap;
                    // getLayoutPosition gives the row's current position, which also picks the
                    // item from photos.
                    itemClickListener.onItemCLick(photos.get(getLayoutPosition()), getLayoutPosition());
                }
            });
        }
    }
}
