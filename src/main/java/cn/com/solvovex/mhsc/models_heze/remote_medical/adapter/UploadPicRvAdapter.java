/*
 * Shows a list of bitmaps as picture tiles, followed by one trailing add tile, in a RecyclerView.
 * The caller owns the pictures list: the adapter reads it on every bind and never changes it, so
 * after adding or removing a bitmap the caller must notify the adapter. Taps on a tile's delete
 * icon and on the add tile both reach one OnItemClickListener as a layout position. The position
 * equal to the list size is the add tile. In capped mode adding stops at maxCount and a count is
 * shown; in unlimited mode the count is hidden.
 */
package cn.com.solvovex.mhsc.models_heze.remote_medical.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import java.util.ArrayList;

public class UploadPicRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Bitmap> pictures;
    private OnItemClickListener listener;
    private int maxCount;

    /**
     * Picks capped or uncapped mode; while it is true, bind ignores maxCount.
     */
    private boolean unlimited = false;

    public UploadPicRvAdapter(Context context, ArrayList<Bitmap> pictures) {
        // Uses a default cap of two pictures.
        this(context, pictures, 2);
    }

    @Override
    public int getItemCount() {
        // One extra row is always kept for the add tile, so a null or empty list still shows it;
        // three bitmaps give four rows.
        return pictures != null ? pictures.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the add tile and type 0 a picture. With two bitmaps, positions 0 and 1 are
        // pictures and position 2 is the add tile.
        return position == pictures.size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            final CommonVH commonVH = (CommonVH) holder;
            commonVH.ivPic.setImageBitmap(pictures.get(position));
            commonVH.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it matches the current
                    // layout even if earlier rows have moved since binding.
                    if (listener!=null)
                        listener.onItemClick(commonVH.getLayoutPosition());
                }
            });
        } else {
            final AddVH addVH = (AddVH) holder;
            // With one picture and the default cap this shows "(1/2)".
            if (!unlimited)
                addVH.tvCount.setText("(" + pictures.size() + "/" + maxCount + ")");
            else addVH.tvCount.setVisibility(View.GONE);
            addVH.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the list holds exactly maxCount pictures, a short toast naming the
                    // limit is shown and the listener is not called.
                    if (!unlimited && pictures.size()==maxCount){
                        ToastUtils2.showShortToastInContext(context,"最大上传数量为"+maxCount);
                        return;
                    }
                    if (listener!=null)
                        listener.onItemClick(addVH.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType comes from getItemViewType: 1 inflates the add-tile layout and anything else
        // inflates a picture tile.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_pics_upload_hz_add, parent, false);
            AddVH vh = new AddVH(view);
            return vh;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_pics_upload_hz, parent, false);
            CommonVH vh = new CommonVH(view);
            return vh;
        }
    }


    class CommonVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public CommonVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class AddVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_count)
        TextView tvCount;

        public AddVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Capped mode with a caller-chosen limit; unlimited keeps its default of false.
     */
    public UploadPicRvAdapter(Context context, ArrayList<Bitmap> pictures,int maxCount) {
        this.context = context;
        this.pictures = pictures;
        this.maxCount = maxCount;
    }
    public UploadPicRvAdapter(Context context, ArrayList<Bitmap> pictures,boolean unlimited) {
        this.context = context;
        this.pictures = pictures;
        this.unlimited = unlimited;
    }
}
