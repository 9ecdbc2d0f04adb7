/*
 * Lets the user add and remove pictures in a RecyclerView with one row per bitmap, followed by an
 * add tile. A picked bitmap is shown at once, then written to a file and compressed with Luban.
 * When compression succeeds, its base64 text goes into encodedImages and into encodedByBitmap,
 * keyed by the bitmap. Deleting a row removes the bitmap and, through that map, its encoded
 * string. So getEncodedImages only holds text for pictures still shown whose compression has
 * finished. While unlimited is false, maxCount caps how many pictures can be added.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.weexpayment.picture.PicturePicker;
import cn.com.solvovex.mhsc.utils.BitmapUtils2;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * 图片上传适配器
 */
public class UploadImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private int maxCount;

	private boolean unlimited = false;

	private ArrayList<Bitmap> bitmaps;
	private List<String> encodedImages = new ArrayList<>();
	/**
	 * Links each bitmap to its encoded string so a delete can find which encodedImages entry to
	 * drop. encodedImages itself follows the order in which compressions succeeded.
	 */
	private Map<Bitmap, String> encodedByBitmap = new HashMap<>();
	private Context context;

	public UploadImgAdapter(Context context, ArrayList<Bitmap> bitmaps) {
		this(context, bitmaps, 1);
	}

	private void pickPicture(final int position) {
		PicturePicker.startAddPicActivity(context);
		PicturePicker.setOnPictureSelectedListener(new PicturePicker.PictureSelectedListener() {
			@Override
			public void onPictureSelected(final Bitmap bitmap) {
				// position is the add tile's index, which equals the old size, so it is also where
				// the appended bitmap lands. For example, with two pictures the tile is at 2; the
				// new picture becomes index 2 and the tile moves to 3.
				bitmaps.add(bitmap);
				notifyItemInserted(position);
				Luban.compress(context, BitmapUtils2.saveBitmapToFile(bitmap))
					.setMaxSize(250)
					.putGear(3)
					.launch(new OnCompressListener() {
						@Override
						public void onStart() {

						}

						@Override
						public void onSuccess(File file) {
							String encoded = BitmapUtils2.fileToBase64(file);
							// If the user deleted this picture before compression finished, the
							// result is not stored, so no encoded string is left without a row.
							if (bitmaps.contains(bitmap)) {
								encodedByBitmap.put(bitmap, encoded);
								encodedImages.add(encoded);
							}
						}

						@Override
						public void onError(Throwable e) {
							ToastUtils2.showShortToast(e.getMessage());
						}
					});
			}
		});
	}

	public UploadImgAdapter(Context context, ArrayList<Bitmap> bitmaps, int count) {
		this.context = context;
		this.bitmaps = bitmaps;
		this.maxCount = count;
	}

	public List<String> getEncodedImages() {
		return encodedImages;
	}

	@Override
	public int getItemCount() {
		if (bitmaps != null)
			return bitmaps.size() + 1;
		else return 1;
	}

	/**
	 * @param position {注意，这个position是该viewtype出现的位置}
	 */
	@Override
	public int getItemViewType(int position) {
		//这是最后一个，就显示add的viewtype
		return position == bitmaps.size() ? 1 : 0;
	}

	public ArrayList<Bitmap> getBitmaps() {
		return bitmaps;
	}

	/**
	 * 如果获取到是一个添加type，就让他有添加bitmap的功能
	 * 如果不是，则显示图片和删除按钮
	 */
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		if (getItemViewType(position) == 0) {
			final CommonVH vh = (CommonVH) holder;
			vh.ivPic.setImageBitmap(bitmaps.get(position));
			vh.ivDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// the bound position goes stale once earlier items are removed
					int current = vh.getAdapterPosition();
					// NO_POSITION means the holder is already removed or an update is still
					// pending, so the click is ignored rather than removing the wrong index.
					if (current == RecyclerView.NO_POSITION) {
						return;
					}
				    Bitmap removed = bitmaps.remove(current);
					notifyItemRemoved(current);
					// The encoded string is found by the removed bitmap, not by index, because
					// encodedImages is in compression order. A null here means compression never
					// succeeded, so there is nothing to remove.
					String encoded = encodedByBitmap.remove(removed);
					if (encoded != null) {
						encodedImages.remove(encoded);
					}
				}
			});
		} else {
			AddViewHolder addViewHolder = (AddViewHolder) holder;
			addViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!unlimited) {
						if (bitmaps.size() == maxCount) {
							ToastUtils2.showShortToastInContext(context, "最大上传数量为" + maxCount);
							return;
						}
					}
					int current = holder.getAdapterPosition();
					// The holder's current position is preferred because the captured position can
					// be out of date after deletions. The bound position is used only when the
					// holder has none.
					pickPicture(current == RecyclerView.NO_POSITION ? position : current);
				}
			});
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 1) {
			View addView = LayoutInflater.from(context).inflate(R.layout.item_pics_upload_gs_add, parent, false);
			AddViewHolder addViewHolder = new AddViewHolder(addView);
			return addViewHolder;
		} else {
			View view = LayoutInflater.from(context).inflate(R.layout.item_pics_upload_hz, parent, false);
			CommonVH viewHolder = new CommonVH(view);
			return viewHolder;
		}
	}

	public void setOnItemClickListener(ImageItemClickListener listener) {
	}

	/**
	 * {添加图片的VH}
	 */
	class AddViewHolder extends RecyclerView.ViewHolder {
		public AddViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * {普通图片的VH}
	 */
	class CommonVH extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_pic) ImageView ivPic;

		@BindView(R.id.iv_delete) ImageView ivDelete;
		public CommonVH(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public interface ImageItemClickListener {
	}
}
