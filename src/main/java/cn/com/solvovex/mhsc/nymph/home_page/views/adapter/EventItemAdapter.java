/*
 * Feeds a RecyclerView with one row per event, showing the event's title, its subtitle and a row
 * of payment action buttons built at bind time. onCreateViewHolder inflates the row and lets
 * ButterKnife fill the holder's fields. onBindViewHolder reads the event at the given position,
 * hides the divider on the final row and rebuilds the buttons from the event's pay click list.
 * Each button hands its own pay click entry to a PaymentDispatcher created for the activity.
 */
package cn.com.solvovex.mhsc.nymph.home_page.views.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.home_page.models.EventModel;
import cn.com.solvovex.mhsc.nymph.payment.models.PayClickModel;
import cn.com.solvovex.mhsc.payment.bridge.PaymentDispatcher;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class EventItemAdapter extends RecyclerView.Adapter<EventItemAdapter.EventHolder> {
    private String tag = "Debug_" + EventItemAdapter.class.getSimpleName();
    /**
     * Serves as the context for inflating rows and creating buttons, and is handed to the payment
     * dispatcher.
     */
    private BaseActivity activity;
    /**
     * The list is held by reference as passed in, and a null list yields zero rows.
     */
    private ArrayList<EventModel> events;

    public EventItemAdapter(BaseActivity activity, ArrayList<EventModel> events) {
        this.events = events;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(EventHolder holder, int position) {
        final EventModel model = events.get(position);

        holder.itemView.setTag(model);

        holder.tvItemSubtitle.setText(model.getSubtitle());
        holder.tvItemTitle.setText(model.getTitle());

        // Only the last row loses its divider. With three events, position 2 meets 2 >= 2 and
        // hides it, while positions 0 and 1 show it.
        if (position >= events.size() - 1) {
            holder.viewDivider.setVisibility(View.GONE);
        } else {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }

        ArrayList<PayClickModel> payClickModels = model.getPayClickModels();

        // Recycled holders may still carry buttons from an earlier bind
        holder.llActionContainer.removeAllViews();

        // A null or empty list sets the container to GONE, so a row without actions takes no space
        // for them.
        if (payClickModels != null && payClickModels.size() > 0) {
            holder.llActionContainer.setVisibility(View.VISIBLE);

            for (int i=0;i<payClickModels.size();i++){
                final PayClickModel payClick = payClickModels.get(i);

                // Sizes are raw pixels, so each button is 294 by 76 px and centred in the
                // container.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(294, 76);
                params.gravity = Gravity.CENTER;

                // Only buttons after the first get a 120 px left margin, which puts the gap
                // between buttons rather than before the first one.
                if (i > 0) {
                    params.setMargins(120, 0, 0, 0);
                }

                Button button = new Button(activity);
                button.setLayoutParams(params);
                button.setPadding(0, 0, 0, 0);
                button.setBackground(activity.getResources().getDrawable(R.drawable.bg_payment_show_info));
                button.setTextColor(activity.getResources().getColor(R.color.txt_31b8f9));

                button.setText(payClick.getActionName());
                // COMPLEX_UNIT_PX makes 44 a pixel size, not a scaled size.
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, 44);

                // Because payClick is a new final variable on each iteration, each listener
                // dispatches its own entry. A new dispatcher is created on every click.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PaymentDispatcher.create(activity).handlePayClick(payClick);
                    }
                });

                holder.llActionContainer.addView(button);
            }
        }else{
            holder.llActionContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it now, and the RecyclerView attaches it later.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_event, parent, false);

        EventHolder holder = new EventHolder(itemView);

        return holder;
    }

    @Override
    public int getItemCount() {
        if (events != null) {
            return events.size();
        }

        return 0;
    }

    class EventHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_icon)
        ImageView ivItemIcon;
        @BindView(R.id.tv_item_title)
        TextView tvItemTitle;
        @BindView(R.id.tv_item_subtitle)
        TextView tvItemSubtitle;
        @BindView(R.id.view_divider)
        View viewDivider;
        @BindView(R.id.llayout_item_actions)
        LinearLayout llActionContainer;

        public EventHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
