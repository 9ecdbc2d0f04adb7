/*
 * Lists MechanismBean records in a RecyclerView, one item_mechanism row each, with optional rows
 * for level, distance, contact, e-card, tgfw and ssyh and a tap-to-call phone number.
 * onCreateViewHolder keeps the parent's Context, which onBindViewHolder and the call handler use
 * later. It then builds a MechanismHolder whose constructor sets the flavor-dependent rows once
 * per holder. onBindViewHolder refills every record-dependent row on each bind, and the holder's
 * own click handler passes the record and its position to the ItemClickListener. showLevel comes
 * from the constructor; showDistance, showLxr and sourceType come from setters.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.map.adapter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models_zaozhuang.map.bean.MechanismBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.autolayout.utils.AutoUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MechanismAdapter extends RecyclerView.Adapter<MechanismAdapter.MechanismHolder> {

    private List<MechanismBean> mechanisms;
    /**
     * Called only from the holder's onClick; while it is null, row taps do nothing.
     */
    private ItemClickListener<MechanismBean> itemClickListener;
    /**
     * Set in onCreateViewHolder. The phone tap casts it to BaseActivity and to FragmentActivity,
     * so the list must sit in an activity of that kind for calls to work.
     */
    private Context context;
    private boolean showLevel = false;
    /**
     * Under taiAnMedical, every new holder forces this to false, overriding any earlier
     * setShowDistance call.
     */
    private boolean showDistance = true;
    private boolean showLxr = false;
    /**
     * Compared with "searchSbkwd" only in the holder constructor, so setSourceType must be called
     * before holders are created to have any effect.
     */
    private String sourceType = "url";
    public MechanismAdapter(List<MechanismBean> mechanisms, boolean showLevel) {
        this.mechanisms = mechanisms;
        this.showLevel = showLevel;
    }

    @Override
    public void onBindViewHolder(MechanismHolder holder, int position) {
        final MechanismBean mechanism = mechanisms.get(position);
        // A record counts as unavailable when isavailable is anything but "0", including null.
        // Under dongYing, "1" or null turns the row grey and "0" keeps it white. The else branch
        // must set white again because a recycled holder keeps the grey from an earlier record.
        if(!"0".equals(mechanism.getIsavailable())&& Flavor.dongYing.match()){
            holder.layoutroot.setFocusable(false);
            holder.tvTell.setFocusable(false);
            holder.layoutroot.setBackgroundColor(context.getResources().getColor(R.color.bg_grey));
        }else {
            holder.layoutroot.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        holder.tvAddress.setText(mechanism.getAddress());
        holder.tvName.setText(mechanism.getName());
        holder.tvTell.setText(mechanism.getTel());
        holder.itemView.setTag(mechanism);
        holder.tvWorktime.setText(mechanism.getWorktime());
        holder.tvBank.setText(mechanism.getYhmc());
        // Each optional row is set in both branches, since a recycled holder otherwise keeps the
        // visibility left by the previous record.
        if (!showLevel) {
            holder.levelLayout.setVisibility(View.GONE);
        } else {
            holder.levelLayout.setVisibility(View.VISIBLE);
            holder.levelTv.setText(mechanism.getYyjb());
        }

        if (showDistance) {
            holder.distanceLayout.setVisibility(View.VISIBLE);
            holder.tvDistance.setText(mechanism.getDistance());
        }else {
            holder.distanceLayout.setVisibility(View.GONE);
        }

        if(showLxr){
            holder.lxrLayout.setVisibility(View.VISIBLE);
            holder.lxrTv.setText(mechanism.getLxr());
        }else {
            holder.lxrLayout.setVisibility(View.GONE);
        }

        // The e-card row depends only on supportECard and has no text to fill.
        holder.llEcard.setVisibility(mechanism.supportECard() ? View.VISIBLE : View.GONE);

        // The tgfw and ssyh rows appear only when their text is non-empty; an empty or null value
        // hides the row.
        if(StringUtils2.isEmptyOrNull(mechanism.getTgfw())){
            holder.llTgfw.setVisibility(View.GONE);
        }else {
            holder.llTgfw.setVisibility(View.VISIBLE);
            holder.tvTgfw.setText(mechanism.getTgfw());
        }

        if(StringUtils2.isEmptyOrNull(mechanism.getSsyh())){
            holder.llSsyh.setVisibility(View.GONE);
        }else {
            holder.llSsyh.setVisibility(View.VISIBLE);
            holder.tvSsyh.setText(mechanism.getSsyh());
        }

        /**
         * 机构联系电话点击事件
         */
        holder.tvTell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the bound record at tap time. An empty or null number
                // makes the tap do nothing.
                final String tel = mechanism.getTel();
                if(!StringUtils2.isEmptyOrNull(tel)){
                    try {
                        // Uses the same availability test as the background: under dongYing, a
                        // record whose isavailable is not "0" ignores the tap.
                        if (!"0".equals(mechanism.getIsavailable())&& Flavor.dongYing.match()) {
                            return;
                        }
                        // The explanatory dialog comes first, and only its positive button starts
                        // the CALL_PHONE request. When permission is granted, ACTION_CALL dials
                        // directly. When it is refused, a toast points the user to the settings.
                        DialogUtil.showDialog((BaseActivity) context, "温馨提示", "为保证您可以正常使用电话功能，需要向您申请电话权限", "确定", new DialogUtil.OnPositiveClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                new RxPermissions((FragmentActivity) context).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            Intent intent = new Intent(
                                                    Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                                            context.startActivity(intent);
                                        } else {
                                            ToastUtils2.showShortToast("请在设置中开启电话权限,否则无法使用此功能");
                                        }
                                    }

                                });
                            }
                        });

                    }catch (Exception e){
                        // Only exceptions raised while the dialog is being shown are caught here,
                        // such as a failed BaseActivity cast. The dialog and permission callbacks
                        // run later, outside this block.
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return mechanisms != null ? mechanisms.size() : 0;
    }

    @Override
    public MechanismHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Storing the Context here is enough for onBindViewHolder, because RecyclerView always
        // creates a holder before binding it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mechanism, parent, false);
        return new MechanismHolder(view);
    }

    public void setOnItemClickListener(ItemClickListener<MechanismBean> listener) {
        this.itemClickListener = listener;
    }

    public void setShowDistance(boolean showDistance) {
        this.showDistance = showDistance;
    }

    public void setShowLxr(boolean showLxr) {
        this.showLxr = showLxr;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }


    /**
     * Holds one row's views and handles taps on the whole row itself. Taps on the phone number are
     * wired separately in onBindViewHolder.
     */
    class MechanismHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_tell)
        TextView tvTell;
        @BindView(R.id.tv_level)
        TextView levelTv;
        @BindView(R.id.layout_hop_level)
        LinearLayout levelLayout;
        @BindView(R.id.layout_lxr)
        LinearLayout lxrLayout;
        @BindView(R.id.layout_distance)
        LinearLayout distanceLayout;
        @BindView(R.id.tv_lxr)
        TextView lxrTv;
        @BindView(R.id.layout_root)
        LinearLayout layoutroot;
        @BindView(R.id.ll_work_time)
        LinearLayout llWorktime;
        @BindView(R.id.tv_work_time)
        TextView tvWorktime;
        @BindView(R.id.ll_bank)
        LinearLayout llBank;
        @BindView(R.id.tv_bank)
        TextView tvBank;
        @BindView(R.id.ll_ecard)
        LinearLayout llEcard;
        @BindView(R.id.ll_tgfw)
        LinearLayout llTgfw;
        @BindView(R.id.tv_tgfw)
        TextView tvTgfw;
        @BindView(R.id.ll_ssyh)
        LinearLayout llSsyh;
        @BindView(R.id.tv_ssyh)
        TextView tvSsyh;
        @BindView(R.id.ll_phone)
        LinearLayout llPhone;
        @BindView(R.id.tv_dj)
        TextView tvDj;

        public MechanismHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
            itemView.setOnClickListener(this);

            // These rows depend only on the flavor, not on the record, so they are set once per
            // holder instead of on every bind. Work time shows only under ziBo, and the bank row
            // only under weiHai or taiAn.
            if(Flavor.ziBo.match()){
                llWorktime.setVisibility(View.VISIBLE);
            }else {
                llWorktime.setVisibility(View.GONE);
            }

            if(Flavor.weiHai.match() || Flavor.taiAn.match()){
                llBank.setVisibility(View.VISIBLE);
            }else {
                llBank.setVisibility(View.GONE);
            }

            // Under taiAnMedical, the phone row is hidden for every item and distance is switched
            // off for the whole adapter. When levels are shown, the level caption is also
            // replaced.
            if(Flavor.taiAnMedical.match()){
                llPhone.setVisibility(View.GONE);
                showDistance = false;
                if(MechanismAdapter.this.showLevel) {
                    tvDj.setText("结算等级");
                }
            }

            // This block runs after the ziBo default above and overrides it, hiding the phone and
            // work-time rows for the searchSbkwd source. Swapping the two blocks would undo that
            // override.
            if(Flavor.ziBo.match() && "searchSbkwd".equals(MechanismAdapter.this.sourceType)){
                llPhone.setVisibility(View.GONE);
                llWorktime.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Row taps are ignored under ziBo, taiAn, taiAnMedical and deZhou, even when a
                // listener is set.
                if(Flavor.ziBo.match() || Flavor.taiAn.match() || Flavor.taiAnMedical.match() || Flavor.deZhou.match()){
                    return;
                }
                // NO_POSITION means the holder is being removed or the data changed before layout.
                // Without this check, mechanisms.get would be called with -1.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if(!"0".equals(mechanisms.get(getAdapterPosition()).getIsavailable())&& Flavor.dongYing.match()){
                    return;
                }
                // The record is looked up by the current adapter position, so it matches the row
                // on screen even after items have moved.
                itemClickListener.onItemCLick(mechanisms.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
