/*
 * Form widget that shows picture thumbnails in a three-column grid and, unless it is in show-only
 * mode, lets the user add and delete pictures. Outside show-only mode the list is kept ending with
 * a placeholder PictureBean(null) that serves as the add tile, so the real count is size minus
 * one. Tapping that tile requests camera and storage permission and opens PictureSelectActivity
 * through ActivityResultProxy with the remaining quota. The chosen paths are then compressed with
 * Luban off the main thread and inserted before the placeholder. Adding and deleting report the
 * new real count to the optional listener.
 */
package cn.com.solvovex.weex_support.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.weex_support.R;
import cn.com.solvovex.weex_support.adapter.SimplePictureAdapter;
import cn.com.solvovex.weex_support.entity.PictureBean;
import cn.com.solvovex.weex_support.ui.PictureSelectActivity;
import cn.com.solvovex.weex_support.utils.FileUtil;
import cn.com.solvovex.weex_support.utils.proxy.ActivityResultCallback;
import cn.com.solvovex.weex_support.utils.proxy.ActivityResultProxy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class SimplePictureView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    protected final static int DEF_TEXT_SIZE = 16;
    private final Context context;
    private String label;
    private String key;
    /**
     * Stays 0 unless the pictureViewMaxCount attribute or setMaxCount sets it. With 0, tapping the
     * add tile only shows the limit toast.
     */
    private int maxCount;
    /**
     * This is the same list the adapter was built with, so every change here must be followed by
     * an adapter notify call.
     */
    ArrayList<PictureBean> pictures = new ArrayList<>();
    private List<String> base64List = new ArrayList<>();
    private boolean justShow = false;
    private SimplePictureAdapter adapter;
    private countChangeListener countChangeListener;
    private boolean needBottomLine = true;

    public SimplePictureView(Context context) {
        this(context, null);
    }

    @SuppressLint("CheckResult")
    private void compressImg(List<String> paths) {
        // map runs on the io scheduler after the first observeOn, and the results are applied on
        // the main thread because they change the list and the adapter.
        Observable.just(paths)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> strings) throws Exception {
                        // The compressed files are written to the app cache directory. The
                        // function reads the captured paths rather than its strings argument,
                        // which holds the same list.
                        return Luban.with(context)
                                .setTargetDir(getContext().getCacheDir().getPath())
                                .load(paths)
                                .get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> files) throws Exception {
                        // start is the placeholder's index, where the first new item goes. For
                        // example, with two pictures plus the placeholder (size 3), start is 2 and
                        // three files land at 2, 3 and 4, pushing the placeholder to 5.
                        int start = pictures.size() - 1;
                        for (int i = 0; i < files.size(); ++i) {
                            pictures.add(pictures.size() - 1, new PictureBean(files.get(i)));
                            String before = "压缩前: " + FileUtil.convertFileSize(new File(paths.get(i)).length());
                            String after = "压缩后: " + FileUtil.convertFileSize(files.get(i).length());
                        }
                        adapter.notifyItemRangeInserted(start, files.size());
                        if (countChangeListener != null) {
                            // Reports the real count, which excludes the placeholder.
                            countChangeListener.fireCount(pictures.size() - 1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On any compression failure only this toast appears, and the list is left
                        // unchanged.
                        Toast.makeText(context, "图片压缩失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public String getKey() {
        return key;
    }

    /**
     * In show-only mode this returns the live list itself. Otherwise it returns a new list without
     * the trailing placeholder.
     */
    public ArrayList<PictureBean> getPictures() {
        if (justShow) {
            return pictures;
        }
        ArrayList<PictureBean> temp = new ArrayList<>();
        for (int i = 0; i < pictures.size() - 1; ++i) {
            temp.add(pictures.get(i));
        }
        return temp;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Deletion removes the tapped item and reports the new real count.
        if (view.getId() == R.id.iv_delete) {
            pictures.remove(position);
            adapter.notifyItemRemoved(position);
            if (countChangeListener != null) {
                countChangeListener.fireCount(pictures.size() - 1);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Show-only mode has no add tile, so taps do nothing.
        if (justShow) {
            return;
        }
        // last
        if (position == pictures.size() - 1) {
            // Compares the real count with maxCount. For example, with maxCount 5 and five
            // pictures plus the placeholder, 5 >= 5 blocks the picker.
            if (pictures.size() - 1 >= maxCount) {
                Toast.makeText(context, "已达到最大上传数量", Toast.LENGTH_SHORT).show();
                return;
            }
            // The host context is cast to AppCompatActivity here and to FragmentActivity below, so
            // using this view in any other context throws ClassCastException.
            RxPermissions rxPermissions = new RxPermissions((AppCompatActivity) getContext());
            // RxPermissions emits true only if every requested permission is granted.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        // Passes the remaining quota. For example, maxCount 5 with two pictures
                        // gives 3. Request code 999 is the code the proxy fragment matches results
                        // against.
                        ActivityResultProxy.create((FragmentActivity) context)
                                .param("maxCount", maxCount - (pictures.size() - 1))
                                .target(PictureSelectActivity.class)
                                .startForResult(999, new ActivityResultCallback() {
                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                        // Any other result code, such as a cancel, leaves the list
                                        // unchanged.
                                        if (resultCode == ActivityResultCallback.RESULT_OK) {
                                            List<String> paths = Matisse.obtainPathResult(data);
                                            compressImg(paths);
                                        }
                                    }
                                });
                    } else {
                        Toast.makeText(getContext(), "请在设置中开启权限", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    public void setCountChangeListener(SimplePictureView.countChangeListener countChangeListener) {
        this.countChangeListener = countChangeListener;
    }

    public void setJustShow(boolean justShow) {
        // Entering show-only mode drops the trailing placeholder, and leaving it adds a new one at
        // the end. The adapter gets the new flag and a full refresh.
        if (this.justShow == justShow) {
            return;
        } else {
            this.justShow = justShow;
            if (justShow) {
                pictures.remove(pictures.size() - 1);
            } else {
                pictures.add(new PictureBean(null));
            }
            adapter.setJustShow(justShow);
            adapter.notifyDataSetChanged();
        }
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Makes the same background choice as the constructor: the border drawable or plain white.
     */
    public void setNeedBottomLine(boolean needBottomLine) {
        this.needBottomLine = needBottomLine;
        if (needBottomLine) {
            setBackground(getResources().getDrawable(R.drawable.border_simple_text_view));
        } else {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void setPictures(ArrayList<PictureBean> pictures) {
        // Appends to the existing list rather than replacing it, keeping the placeholder last.
        if (justShow) {
            this.pictures.addAll(pictures);
        } else {
            // Inserting at size - 1 places the new items before the placeholder. For example, one
            // picture plus the placeholder with two added gives the new items indices 1 and 2,
            // with the placeholder at 3. No count event fires here.
            this.pictures.addAll(this.pictures.size() - 1, pictures);
        }
        adapter.notifyDataSetChanged();
    }

    public SimplePictureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePictureView(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Only attributes actually present are visited. Missing ones leave the field initializers
        // in place: no label, maxCount 0 and justShow false.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimplePictureView);
        // Local value only. The needBottomLine field is set only by setNeedBottomLine.
        boolean needBottomLine = true;
        for (int i = 0, n = ta.getIndexCount(); i < n; ++i) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.SimplePictureView_pictureViewLabel) {
                this.label = ta.getString(attr);
            } else if (attr == R.styleable.SimplePictureView_pictureViewMaxCount) {
                this.maxCount = ta.getInt(attr, 5);
            } else if (attr == R.styleable.SimplePictureView_pictureViewJustShow) {
                this.justShow = ta.getBoolean(attr, false);
            } else if (attr == R.styleable.SimplePictureView_pictureViewNeedBottomLine) {
                needBottomLine = ta.getBoolean(attr, true);
            }
        }
        ta.recycle();
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(
                getResources().getDimensionPixelSize(R.dimen.simple_text_view_horizontal_padding),
                getResources().getDimensionPixelSize(R.dimen.simple_text_view_vertical_padding),
                getResources().getDimensionPixelSize(R.dimen.simple_text_view_horizontal_padding),
                getResources().getDimensionPixelSize(R.dimen.simple_text_view_vertical_padding)
        );
        // The label row is added only when the label is non-null and non-empty.
        if (label != null && !label.equals("")) {
            TextView tv = new TextView(context);
            tv.setText(label);
            tv.getPaint().setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEF_TEXT_SIZE, getResources().getDisplayMetrics()));
            tv.setTextColor(getResources().getColor(R.color.black));
            addView(tv, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.layout_simple_picture_view_recycler_view, null);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Must follow the attribute loop so that justShow is known. The placeholder is added
        // before the adapter is built, so the grid starts with the add tile.
        if (!justShow) {
            pictures.add(new PictureBean(null));
        }
        adapter = new SimplePictureAdapter(pictures, justShow);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the grid scrolls with an enclosing scrolling parent instead
        // of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (needBottomLine) {
            setBackground(getResources().getDrawable(R.drawable.border_simple_text_view));
        } else {
            setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Receives the real picture count, which excludes the placeholder, after each compression
     * batch or deletion.
     */
    public interface countChangeListener {
        void fireCount(int count);
    }
}
