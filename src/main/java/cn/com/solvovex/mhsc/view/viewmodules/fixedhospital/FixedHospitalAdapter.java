/*
 * Shows hospital entries as RecyclerView rows, each with a logo and a name, and reports a tapped
 * row's bean to one optional listener. onCreateViewHolder inflates the row, keeps the parent's
 * Context for image loading and attaches a click handler. That handler reads the bean from the
 * row's tag, and onBindViewHolder fills the row and stores its bean in that tag. So the context
 * and the tag both depend on create running before bind.
 */
package cn.com.solvovex.mhsc.view.viewmodules.fixedhospital;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class FixedHospitalAdapter extends RecyclerView.Adapter<FixedHospitalAdapter.VH> {
    /**
     * Kept by reference. A null list gives zero rows, so onBindViewHolder is never reached with
     * it.
     */
    private List<FixedHospitalBean> hospitals;
    private Context context;
    private OnHospitalClickListener clickListener;

    public FixedHospitalAdapter(List<FixedHospitalBean> hospitals) {
        this.hospitals = hospitals;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // Two yybh values set a bundled icon first. Other values leave the recycled image as it
        // is. In every case the Glide load below then replaces it.
        if(hospitals.get(position).getYybh().equals("yy123")){
            holder.iv_message.setImageResource(R.mipmap.icon_hospital_slyy);

        }else if(hospitals.get(position).getYybh().equals("yy1234")){
            holder.iv_message.setImageResource(R.mipmap.icon_hospital_qlyy);
        }
        // icon_hospital_load is shown while the logo loads, and icon_zibo_ddyy is shown if the
        // load fails.
        Drawable errorDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_hospital_load);
        RequestOptions options = new RequestOptions()
                .placeholder(errorDrawable)
                .fitCenter()
                .error(R.mipmap.icon_zibo_ddyy);
        Glide.with(context).asBitmap()
                .load(hospitals.get(position).getLogourl())
                .apply(options)
                .into(holder.iv_message);
        holder.tv_hospital_name.setText(hospitals.get(position).getYymc());
        // The click handler reads this tag, so a tap reports the bean last bound to that row.
        holder.itemView.setTag(hospitals.get(position));
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hospital_module, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener is set. The field is read at tap time, so the
                // listener may be set after the rows exist.
                if (clickListener != null) {
                    clickListener.onHospitalClick(((FixedHospitalBean) view.getTag()));
                }
            }
        });
        return new VH(view);
    }

    @Override
    public int getItemCount() {
        return hospitals == null ? 0 : hospitals.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hospital)
        ImageView iv_message;
        @BindView(R.id.tv_hospital_name)
        TextView tv_hospital_name;

        public VH(View view) {
            super(view);
            AutoUtils.autoSize(view);
            ButterKnife.bind(VH.this, view);
        }
    }


    public void setOnFixedHospitalClickListener(OnHospitalClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnHospitalClickListener {

        void onHospitalClick(FixedHospitalBean bean);

    }
}
