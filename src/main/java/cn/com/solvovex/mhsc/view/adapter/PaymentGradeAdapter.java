package cn.com.solvovex.mhsc.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.bo.Grade;

import java.util.List;

/**
 * Lists grades as text rows. A click on a row's label reports the grade stored in that label's
 * tag.
 */
public class PaymentGradeAdapter extends RecyclerView.Adapter<PaymentGradeAdapter.ViewHolder> {

    /**
     * inflater must be assigned before the first holder is created. grades must be non-null before
     * counting or binding.
     */
    LayoutInflater inflater;
    List<Grade> grades;

    private OnGradeClickListener gradeClickListener;
    public interface OnGradeClickListener{
        void onGradeClick(View view, Grade grade);
    }
    public void setOnGradeClickListener(OnGradeClickListener gradeClickListener){
        this.gradeClickListener = gradeClickListener;
    }


    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different
     * items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     * @see #getItemViewType(int)
     * @see #isViewRecyclable(RecyclerView.ViewHolder)
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View gradeView = inflater.inflate(R.layout.activity_login, parent, false);
        ViewHolder holder = new ViewHolder(gradeView);
        // One listener per holder, set once at creation. It reads the grade from the tag at click
        // time, so rebinding the holder to another row needs no new listener.
        holder.labelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(gradeClickListener != null){
                    // The tag is set in onBindViewHolder; a click before any bind passes null.
                    gradeClickListener.onGradeClick(view, (Grade)view.getTag());
                }
            }
        });
        return holder;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Grade grade = grades.get(position);
        holder.labelTv.setText(grade.toString());
        // Storing the grade in the tag is what tells the shared creation-time listener which grade
        // was clicked.
        holder.labelTv.setTag(grade);
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return grades.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView labelTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // A row layout without this id leaves labelTv null, and setting the listener in
            // onCreateViewHolder then throws.
            labelTv = (TextView) itemView.findViewById(R.id.label_toolbar_center);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, so all rows share one holder kind.
        return super.getItemViewType(position);
    }


}
