package cn.com.solvovex.mhsc.base;

/**
 * Only the index is passed, so the receiver looks up the item itself.
 */
public interface OnItemClickListener {

    /**
     * 具体点击处理
     *
     * @param position 子项位置
     */
    public void onItemClick(int position);
}
