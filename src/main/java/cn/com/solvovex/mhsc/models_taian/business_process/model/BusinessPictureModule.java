/*
 * Shows a form item that holds up to five bitmaps in a three-column grid and turns them into
 * upload records. bindHolder builds the adapter over data.pictures. addPicture appends to that
 * same list after an outside listener, reached through the add tile, has produced a bitmap.
 * validate checks that the list is not empty when the item is required. collectValue
 * Base64-encodes each picture into a class-wide upload list that every instance shares; callers
 * read it with getUploadPics and empty it with clearUploadPics.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_taian.business_process.adapter.PictureRvAdapter;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.BusinessPictureBean;
import cn.com.solvovex.mhsc.models_taian.business_process.bean.UploadPicBean;
import cn.com.solvovex.mhsc.utils.BitmapUtils2;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class BusinessPictureModule extends BaseViewModule<BusinessPictureData, BusinessPictureModule.VH> {
    /**
     * Static, so records from every picture module collect in one list until clearUploadPics runs;
     * calling collectValue twice without clearing adds each picture again.
     */
    private static List<UploadPicBean> uploadPics = new ArrayList<>();
    private PictureRvAdapter adapter;
    private AddPictureListener addListener;

    public BusinessPictureModule(@NonNull ViewGroup container, BusinessPictureData data, int
            mode) {
        super(container, data, mode);
        context = container.getContext();
        moduleMap.put(data.getXxbh(), this);
    }

    private String encodeBitmap(Bitmap bitmap) {
        return BitmapUtils2.bitmapToBase64(bitmap);
    }

    public static List<UploadPicBean> getUploadPics() {
        return uploadPics;
    }

    public static void clearUploadPics() {
        uploadPics.clear();
    }

    @Override
    protected VH createHolder() {
        return new VH(container);
    }

    public boolean isRequiredField() {
        return data.isRequired();
    }

    @Override
    public boolean validate() {
        // Only an empty list fails, and only for required items; the toast names the item.
        if (isRequiredField() && data.pictures.size() == 0) {
            ToastUtils2.showShortToastInContext(context, "请添加" + data.getXxmc());
            return false;
        }
        return true;
    }

    public void setOnAddClickListener(AddPictureListener listener) {
        this.addListener = listener;
    }

    @Override
    public void collectValue() {
        // Besides the picture records, the module reports its piid under piidKey and its bmiid
        // under its own info number.
        putValue(piidKey, data.getPiid());
        putValue(data.getXxbh(), data.getBmiid());
        // Sequence numbers start at 1 for each module and follow list order, so three pictures
        // become records numbered 1, 2 and 3, each carrying this module's piid, bmiid and name.
        int xh = 1;
        for (BusinessPictureBean bean : data.pictures) {
            UploadPicBean uploadPic = new UploadPicBean();
            uploadPic.setPiid(data.getPiid());
            uploadPic.setBmiid(data.getBmiid());
            uploadPic.setPhotostr(encodeBitmap(bean.getPicture()));
            uploadPic.setPhotoname(data.getXxmc());
            uploadPic.setXh(xh);
            uploadPics.add(uploadPic);
            xh++;
        }
    }

    public void addPicture(Bitmap bitmap) {
        BusinessPictureBean bean = new BusinessPictureBean(bitmap);
        data.pictures.add(bean);
        // adapter is only created in bindHolder, so pictures can only be added after the content
        // is bound.
        adapter.notifyItemInserted(data.pictures.size());
    }

    @Override
    protected void bindHolder(VH holder, BusinessPictureData data) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        adapter = new PictureRvAdapter(data.getPictures());

        // The add-tile callback is wired only outside edit mode; bindEditor hides the add item
        // instead.
        if (!isEditMode()) {
            adapter.setOnAddClickListener(new PictureRvAdapter.PictureAddClickListener() {
                @Override
                public void onAddClick() {
                    // The cap is checked before a picture is requested: with five already present,
                    // the toast shows and the listener is not called.
                    if (data.pictures.size() >= 5) {
                        ToastUtils2.showShortToastInContext(context, "该信息最大上传数量为5");
                        return;
                    }
                    if (addListener != null) {
                        addListener.onAddClick(data.getXxbh());
                    }
                }
            });
        }
        holder.rvBusiPic.setLayoutManager(gridLayoutManager);
        holder.rvBusiPic.setAdapter(adapter);
    }

    @Override
    protected void bindEditor(VH holder, BusinessPictureData data) {
        // Uses the adapter made in bindHolder. data.pictures is only read when data is not null.
        adapter.hideAddItem();
        if (data == null || data.pictures.size() == 0) {
            holder.tvNoPic.setVisibility(View.VISIBLE);
        }
    }

    public interface AddPictureListener {
        void onAddClick(String xxbh);
    }

    static class VH extends ViewHolder {
        @BindView(R.id.rv_busi_pic)
        RecyclerView rvBusiPic;
        @BindView(R.id.tv_no_pic)
        TextView tvNoPic;   //当没添加图片时显示

        public VH(@NonNull ViewGroup container) {
            super(container);
            // This runs after the base constructor has bound rvBusiPic, so the field is non-null
            // here.
            rvBusiPic.setNestedScrollingEnabled(false);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_business_picture_module;
        }
    }
}
