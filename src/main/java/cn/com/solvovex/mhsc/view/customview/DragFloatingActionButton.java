/*
 * An image button the user drags anywhere inside its parent. On release it slides to the nearer
 * left or right edge, and 10 seconds later it fades to 30% opacity. ACTION_DOWN records the raw
 * touch point and the parent's size. ACTION_MOVE shifts the view by the raw-coordinate delta
 * within the parent's bounds, and ACTION_UP calls animateToEdge or scheduleFade. isAtEdge decides
 * whether an event also reaches the normal ImageView handling.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

public class DragFloatingActionButton extends AppCompatImageView {


    private ViewGroup parentView;
    private boolean isDragging;
    private int lastTouchX;
    private int lastTouchY;
    private int parentHeight;
    private int parentWidth;
    Handler handler = new Handler();

    /**
     * Dims the button once it has rested; a touch restores 0.9 opacity on down or move.
     */
    Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            setAlpha(0.3f);
        }
    };


    public DragFloatingActionButton(Context context) {
        super(context);

    }

    public DragFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * True only when no drag is in progress and the left side sits exactly at 0 or at parentWidth
     * minus the view width; neither holds while the snap animation runs.
     */
    private boolean  isAtEdge(){
        if(!isDragging&&(getX()==0||getX()==parentWidth-getWidth())){
            return true;
        }else{
            return false;
        }
    }

    private void animateToEdge(int xpoint){
        // rawX is a screen coordinate compared with half the parent's width, so the split falls at
        // the parent's middle only when the parent starts at the screen's left. The right branch
        // moves by the remaining distance: with parent 1080, view 120 and x 700, it moves 260 to
        // 960.
        if(xpoint>=parentWidth/2){
            this.animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(parentWidth - getWidth() - getX()).start();
            scheduleFade();
        }else{
            ObjectAnimator animator = ObjectAnimator.ofFloat(DragFloatingActionButton.this, "x", getX(), 0);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
            scheduleFade();
        }
    }

    /**
     * Removing any pending fade first means only the latest call starts the 10-second countdown.
     */
    private void scheduleFade(){
        handler.removeCallbacks(fadeRunnable);
        handler.postDelayed(fadeRunnable,10000);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = getX();
        float y = getY() ;


        int rawX = (int)event.getRawX();
        int rawY = (int)event.getRawY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(0.9f);
                setPressed(true);
                isDragging = false;
                // Stops the parent from taking over the gesture, for example to scroll, once the
                // finger starts moving.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = rawX;
                lastTouchY = rawY;
                if(getParent()!=null){
                    parentView = (ViewGroup) getParent();
                    parentHeight = parentView.getHeight();
                    parentWidth = parentView.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Parent size is 0 when the parent has not been laid out or was not found on
                // ACTION_DOWN, so the move is ignored rather than clamped against a zero-size box.
                if(parentHeight<=0.2||parentWidth<=0.2){
                    isDragging = false;
                    break;
                }
                isDragging = true;
                setAlpha(0.9f);
                int dx = rawX - lastTouchX;
                int dy = rawY - lastTouchY;

                // Only zero counts: any movement, even one pixel, moves the view, while a move
                // event with no change leaves isDragging false.
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if(distance==0) {
                    isDragging = false;
                    break;
                }else{
                    x += dx;
                    y += dy;
                    // Keeps the view inside the parent: with parent width 1080 and view width 120,
                    // x stays between 0 and 960, and y likewise between 0 and parent height minus
                    // view height.
                    if(x<0){
                        x=0;
                    }else if(x>parentWidth-getWidth()){
                        x = parentWidth-getWidth();
                    }
                    if(y<0){
                        y = 0;
                    }else
                    if(y+getHeight()>parentHeight){
                        y=parentHeight-getHeight();
                    }
                    setX(x);
                    setY(y);
                    lastTouchX = rawX;
                    lastTouchY = rawY;
                }
                break;
            case MotionEvent.ACTION_UP:
                // After a drag, isDragging is still true, so isAtEdge is false and the button
                // snaps even if released right at an edge. A tap on a docked button only restarts
                // the fade timer, then falls through to the break below.
                if(!isAtEdge()){
                    setPressed(false);
                    animateToEdge(rawX);
                }else{
                    scheduleFade();
                }
            case MotionEvent.ACTION_CANCEL:
            default:
                break;

        }
        // Events reach ImageView's own handling, and with it click listeners and the pressed
        // state, only while the button rests at an edge; otherwise they are consumed here.
        return  isAtEdge()?super.onTouchEvent(event):true;

    }

}
