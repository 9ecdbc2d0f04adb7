/*
 * Gives a RecyclerView's ItemTouchHelper drag-only reordering rules: grid layouts allow dragging
 * in all four directions, other layouts only up and down, and swiping is off. Each accepted move
 * is passed as a pair of adapter positions to the listener given at construction. Long-press
 * dragging stays off until setLongPressDragEnabled(true) is called.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.helper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Called on every accepted move; onMove calls it without a null check.
     */
    OnItemMoveListener moveListener;

    private boolean longPressDragEnabled = false;

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    public ItemTouchHelperCallback(OnItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // In a grid, neighbours can sit beside an item, so horizontal drags are needed too.
        // makeFlag with ACTION_STATE_DRAG yields drag flags only, so no swipe directions are
        // granted.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlag);
        } else {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        moveListener.onItemMove(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper the move was accepted, so it calls onMoved and
        // treats the dragged holder as now being at the target position.
        return true;
    }

    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }
}
