/*
 * Lists EventBean entries as rows showing a logo, title, subtitle, marker and visitor name, and
 * hides each text part whose value is empty or null. onBindViewHolder fills a row and stores its
 * bean as the row's tag. The click listener is set once in onCreateViewHolder and reads that tag
 * at click time. A recycled row therefore reports the bean it currently shows to the listener
 * registered through setOnEventItemClickListener.
 */
package cn.com.solvovex.mhsc.nymph.reservation.views.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.bean.EventBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

/**
 * 就诊列表
 *
 */

public class ReservationListAdapter extends RecyclerView.Adapter<ReservationListAdapter.EventHolder>{

    private BaseActivity activity;
    private ArrayList<EventBean> events;
    /**
     * May be null, in which case clicks are ignored. It can be set after rows exist, because the
     * listener is read only when a click happens.
     */
    private OnEventItemClickListener eventItemClickListener;
    private String logTag = "Debug_" + ReservationListAdapter.class.getSimpleName();


    public ReservationListAdapter(ArrayList<EventBean> events, BaseActivity activity){
        this.events = events;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final EventHolder holder, int position) {
        // Every part below sets its visibility in both branches, because a recycled holder may
        // still carry the state of an earlier event.
        EventBean event = events.get(position);

        // title && subtitle
        if(StringUtils2.isEmptyOrNull(event.getTitle())){
            holder.tvTitle.setVisibility(View.GONE);
        }else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(event.getTitle());
        }

        if(StringUtils2.isEmptyOrNull(event.getSubTitle())){
            holder.tvSubtitle.setVisibility(View.GONE);
        }else {
            holder.tvSubtitle.setVisibility(View.VISIBLE);
            holder.tvSubtitle.setText(event.getSubTitle());
        }

        if(event.isHasMarker()){
            holder.ivMarkerVital.setVisibility(View.VISIBLE);
        }else {
            holder.ivMarkerVital.setVisibility(View.GONE);
        }

        // 就诊人
        if(StringUtils2.isEmptyOrNull(event.getCurrentName())){
            holder.llVisit.setVisibility(View.GONE);
        }else {
            holder.llVisit.setVisibility(View.VISIBLE);
            holder.tvVisit.setText(event.getCurrentName());
        }



        // The logo is chosen in this order. A non-empty URL is loaded through Glide, with a
        // placeholder and an error image. Otherwise a non-zero srcId is shown as a resource.
        // Otherwise any Glide load on the view is cleared and the image removed, so a recycled row
        // shows no old logo.
        if(!StringUtils2.isEmptyOrNull(event.getLogoUrl())){

            Drawable placeholder = ContextCompat.getDrawable(activity, R.mipmap.icon_hospital_load);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(placeholder)
                    .fitCenter()
                    .error(R.mipmap.icon_hospital_load);


            Glide.with(activity)
                    .asBitmap()
                    .load(event.getLogoUrl())
                    .apply(requestOptions)
                    .into(holder.ivLogo);

        }else if(event.getSrcId() != 0){
            holder.ivLogo.setImageResource(event.getSrcId());
        }else {
            Glide.with(activity).clear(holder.ivLogo);
            holder.ivLogo.setImageDrawable(null);
        }

        // The click handler reads this tag to find the event shown in the row.
        holder.itemView.setTag(event);

    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_nymph_event, parent, false);
        // Declared final so the anonymous listener can read the holder's tag when clicked.
        final EventHolder holder = new EventHolder(itemView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(eventItemClickListener != null){
                    // The tag holds the bean stored by the most recent onBindViewHolder for this
                    // row.
                    EventBean event = (EventBean) holder.itemView.getTag();
                    eventItemClickListener.onEventItemClick(event);
                }
            }
        });

        return holder;
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return events != null ? events.size() : 0;
    }

    public void setOnEventItemClickListener(OnEventItemClickListener eventItemClickListener) {
        this.eventItemClickListener = eventItemClickListener;
    }

    public interface OnEventItemClickListener{
        void onEventItemClick(EventBean event);
    }

    /**
     * 事件列表
     */
    class EventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_marker_vital)
        ImageView ivMarkerVital;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_visit)
        TextView tvVisit;
        @BindView(R.id.ll_visit)
        LinearLayout llVisit;
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;

        public EventHolder(View itemView) {
            super(itemView);
            // Sizes are scaled before the fields are bound.
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }








}
