/*
 * Renders EventBean entries as item_nymph_event rows in a RecyclerView, choosing for each row
 * which title, subtitle, badge, marker, visitor label and logo to show. The constructor fixes two
 * settings for the adapter's lifetime: whether more than one trustee is stored, and whether the
 * host is HospitalMainActivity, which enables a list of event ids with a distinct marker.
 * onBindViewHolder applies both settings to each bean and stores the bean as the row tag. The
 * click handler from onCreateViewHolder reads that tag, may lower the app badge count, and passes
 * the bean to the listener.
 */
package cn.com.solvovex.mhsc.view.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.hospital.views.activity.HospitalMainActivity;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.bean.EventBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Map;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventHolder> {

    private String TAG = "Debug_" + EventAdapter.class.getSimpleName();
    private ArrayList<EventBean> events;
    private boolean hasTrustees;
    /**
     * Used to inflate rows, load drawables and scope Glide requests.
     */
    private BaseActivity context;
    private boolean isHospitalMain;
    /**
     * Null unless the host is HospitalMainActivity; the click handler relies on that null to skip
     * badge changes elsewhere.
     */
    private ArrayList<String> markerIds;
    private OnEventItemClickListener listener;

    public EventAdapter(ArrayList<EventBean> events, BaseActivity context) {
        this.events = events;
        this.context = context;
        // As TrusteePopup shows the current name, the visit row needs two or more stored trustees.
        ArrayList<Map<String, String>> trustees = AppPreferences.getTrusteeList();
        // Read only here, so trustees stored after the adapter is built are not reflected until a
        // new adapter is created.
        hasTrustees = trustees != null && trustees.size() > 1;
        if(context instanceof HospitalMainActivity){
            isHospitalMain = true;
            markerIds = new ArrayList<>();
            // When an event with one of these ids has a marker, it gets the vital marker instead
            // of the plain one, and clicking it lowers the badge.
            markerIds.add("reserve");
            markerIds.add("unpaid");
            markerIds.add("mediExamReport");
            markerIds.add("analysisReport");
            markerIds.add("hospitalization");
            markerIds.add("queue");
        }else{
            isHospitalMain = false;
        }
    }

    @Override
    public void onBindViewHolder(final EventHolder holder, int position) {
        EventBean bean = events.get(position);
        // Every visibility is set in both branches because rows are recycled and would otherwise
        // keep the previous bean's state.
        if (StringUtils2.isEmptyOrNull(bean.getTitle())) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(bean.getTitle());
        }

        if (StringUtils2.isEmptyOrNull(bean.getSubTitle())) {
            holder.tvSubtitle.setVisibility(View.GONE);
        } else {
            holder.tvSubtitle.setVisibility(View.VISIBLE);
            holder.tvSubtitle.setText(bean.getSubTitle());
        }

        // On the hospital main screen the number badge is never shown, and a marked event shows
        // exactly one of the two marker images, chosen by its id.
        if(isHospitalMain){
            holder.tvNumberMarker.setVisibility(View.GONE);
            if(bean.isHasMarker()){
                if(markerIds != null && markerIds.contains(bean.getEvtId())){
                    holder.ivMarkerVital.setVisibility(View.VISIBLE);
                    holder.ivMarker.setVisibility(View.GONE);
                }else{
                    holder.ivMarkerVital.setVisibility(View.GONE);
                    holder.ivMarker.setVisibility(View.VISIBLE);
                }
            }else{
                holder.ivMarker.setVisibility(View.GONE);
                holder.ivMarkerVital.setVisibility(View.GONE);
            }
        }else{
            holder.ivMarkerVital.setVisibility(View.GONE);
            // Elsewhere, a number that is not empty, null or "0" takes precedence over the marker.
            // "3" shows the badge and hides the marker, while "0" with hasMarker set shows the
            // plain marker.
            if (!"0".equals(bean.getNumber()) && !StringUtils2.isEmptyOrNull(bean.getNumber())) {
                holder.tvNumberMarker.setText(bean.getNumber());
                holder.tvNumberMarker.setVisibility(View.VISIBLE);
                holder.ivMarker.setVisibility(View.GONE);
            } else {
                holder.tvNumberMarker.setVisibility(View.GONE);
                if (bean.isHasMarker()) {
                    holder.ivMarker.setVisibility(View.VISIBLE);
                } else {
                    holder.ivMarker.setVisibility(View.GONE);
                }
            }
        }

        Logger2.verbose(TAG, "haveTrustees::" + hasTrustees);
        if (hasTrustees) {
            if (!StringUtils2.isEmptyOrNull(bean.getCurrentName())) {
                holder.llVisit.setVisibility(View.VISIBLE);
                holder.tvVisit.setText(bean.getCurrentName());
            } else {
                holder.llVisit.setVisibility(View.GONE);
            }
        } else {
            holder.llVisit.setVisibility(View.GONE);
        }

        if (!StringUtils2.isEmptyOrNull(bean.getLogoUrl())) {
            Drawable phDrawable;
            // Context.getDrawable(int) exists from API 21; older devices go through Resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                phDrawable = context.getDrawable(R.mipmap.icon_hospital_load);
            } else {
                phDrawable = context.getResources().getDrawable(R.mipmap.icon_hospital_load);
            }
            // The same icon serves as the placeholder while loading and as the error image if the
            // URL fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(phDrawable)
                    .fitCenter()
                    .error(R.mipmap.icon_hospital_load);
            Glide.with(context).asBitmap()
                    .load(bean.getLogoUrl())
                    .apply(options)
                    .into(holder.ivLogo);
        } else if (bean.getSrcId() != 0) {
            Glide.with(context).clear(holder.ivLogo);
            holder.ivLogo.setImageResource(bean.getSrcId());
        } else {
            Glide.with(context).clear(holder.ivLogo);
            holder.ivLogo.setImageDrawable(null);
        }

        // The click handler reads this tag, so it must be set on every bind.
        holder.itemView.setTag(bean);
    }

    @Override
    public EventHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_nymph_event, parent, false);
        final EventHolder holder = new EventHolder(view);
        // The listener is attached once per holder and reads the tag at click time, so it sees the
        // bean most recently bound to that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    EventBean bean = (EventBean) holder.itemView.getTag();
                    // The badge drops by one only on the hospital main screen, for a listed event
                    // id that currently has a marker; with no listener, a click changes nothing.
                    if(markerIds != null && markerIds.contains(bean.getEvtId())
                            && bean.isHasMarker()){
                        AppPreferences.decreaseBadge(1);
                    }
                    listener.onEventClick(bean);
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        if (events != null) {
            return events.size();
        } else {
            return 0;
        }
    }

    /**
     * Read at click time, so it may be set after rows already exist.
     */
    public void setOnEventItemClickListener(OnEventItemClickListener listener) {
        this.listener = listener;
    }

    class EventHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.iv_marker)
        ImageView ivMarker;
        @BindView(R.id.tv_number_marker)
        TextView tvNumberMarker;
        @BindView(R.id.iv_reservation)
        ImageView ivReservation;
        @BindView(R.id.rl_pic)
        RelativeLayout rlPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_visit)
        TextView tvVisit;
        @BindView(R.id.ll_visit)
        LinearLayout llVisit;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tv_flag)
        TextView tvFlag;
        @BindView(R.id.iv_marker_vital)
        ImageView ivMarkerVital;

        public EventHolder(View view) {
            super(view);
            AutoUtils.auto(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the bean itself rather than a position.
     */
    public interface OnEventItemClickListener {
        void onEventClick(EventBean bean);
    }
}
