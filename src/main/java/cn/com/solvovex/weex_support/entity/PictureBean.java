package cn.com.solvovex.weex_support.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;

/**
 * 图片选择控件中的一项；file为null的一项是末尾的“添加”格
 */
public class PictureBean implements MultiItemEntity {
    private final File file;

    public PictureBean(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    @Override
    public int getItemType() {
        return file == null ? 0 : 1;
    }
}
