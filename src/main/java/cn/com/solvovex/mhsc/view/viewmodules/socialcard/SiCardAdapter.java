/*
 * Renders one row per SiCardEntity and chooses the fields and tips to show from the current
 * Flavor, the card-binding state and the hsuModule flag. For binZhou, the card number and amount
 * stay masked until the eye button is tapped. That tap sets the adapter-wide revealed flag and, if
 * sicardInfo is still null, starts one CommonApi.querySicardInfo request, then redraws all rows.
 * SiCardInfoListener later stores the parsed result in sicardInfo and redraws again, so real
 * values appear only after both steps.
 */
package cn.com.solvovex.mhsc.view.viewmodules.socialcard;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_taian.sicard_loss_replace.bean.SicardInfoBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

class SiCardAdapter extends RecyclerView.Adapter<SiCardAdapter.VH> {
    private List<SiCardEntity> entities;
    /**
     * Selects the kh/cwbz branch of onBindViewHolder when true and the sbkh branch when false.
     */
    private boolean hsuModule;
    private BaseActivity activity;
    /**
     * Shared by every row, so one eye tap masks or unmasks all rows at once.
     */
    private boolean revealed = false;
    /**
     * Set by SiCardInfoListener after a successful query and kept afterwards, so later reveal taps
     * reuse it without a new request.
     */
    public SicardInfoBean sicardInfo;

    public SiCardAdapter(List<SiCardEntity> entities, boolean hsuModule, BaseActivity activity) {
        this.entities = entities;
        this.hsuModule = hsuModule;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        SiCardEntity entity = entities.get(i);
        Context ctx = vh.itemView.getContext();

        // For zaoZhuang with no bound card, the content is made INVISIBLE so it keeps its space.
        // The method then returns early, so tipTv and divider keep whatever the recycled row last
        // had.
        if (Flavor.zaoZhuang.match() && !UserLoginStore.getInstance().isBindCard()) {
            vh.cardContentLayout.setVisibility(View.INVISIBLE);
            vh.bindCardTipTv.setVisibility(View.VISIBLE);
            vh.bindCardTipTv.setText(entity.getSbkstr());
            return;
        } else {
            vh.cardContentLayout.setVisibility(View.VISIBLE);
            vh.bindCardTipTv.setVisibility(View.GONE);
        }

        // tip records the text put into tipTv; the check near the end hides tipTv whenever tip is
        // still null or empty.
        String tip = null;
        if (hsuModule) {
            vh.moneyTv.setText(entity.getYe());
            vh.cardNoTv.setText(entity.getKh());
            vh.moneyTitleTv.setText("账户余额：");
            // Any cwbz other than "0", null included, shows cwxx in red. For example, cwbz "1"
            // with cwxx "" leaves tip empty, so tipTv is hidden at the end anyway.
            if (!"0".equals(entity.getCwbz())) {
                tip = entity.getCwxx();
                vh.tipTv.setText(tip);
                vh.tipTv.setTextColor(ContextCompat.getColor(ctx, R.color.red));
                vh.tipTv.setVisibility(View.VISIBLE);
            } else {
                if (Flavor.huaiNan.match()) {
                    vh.tipTv.setVisibility(View.GONE);
                } else {
                    vh.tipTv.setVisibility(View.VISIBLE);
                    tip = entity.getSbksjxx();
                    vh.tipTv.setText(tip);
                    vh.tipTv.setTextColor(ContextCompat.getColor(ctx, R.color.txt_888));
                }
            }
            //德州版本
            if (Flavor.deZhou.match()) {
                vh.layout_make_bank.setVisibility(View.VISIBLE);
                vh.tv_make_bank.setText(entity.getZkyhmc());
            }
        } else {
            if (Flavor.huaiNan.match()) {
                vh.tipTv.setVisibility(View.GONE);
            } else {
                vh.tipTv.setVisibility(View.VISIBLE);
                tip = entity.getSbksjxx();
                vh.tipTv.setText(tip);
                vh.tipTv.setTextColor(ContextCompat.getColor(ctx, R.color.txt_888));
            }
            // 滨州：卡号默认隐藏，点击眼睛图标后显示查询结果
            if (Flavor.binZhou.match()) {
                // The card number is shown only when revealed is true and sicardInfo has arrived;
                // between the tap and the reply it stays "*****".
                if (revealed) {
                    if (sicardInfo != null) {
                        vh.cardNoTv.setText(sicardInfo.getKh());
                    } else {
                        vh.cardNoTv.setText("*****");
                    }

                } else {
                    vh.cardNoTv.setText("*****");
                }
            } else {
                // The byrz put into moneyTv here is replaced by ye in the amount step below, so
                // for these flavors the amount shown is ye.
                vh.cardNoTv.setText(entity.getSbkh());
                vh.moneyTv.setText(entity.getByrz());
            }
        }
        vh.moneyTitleTv.setText("账户余额：");

        // This amount step runs last and decides moneyTv for every row that reaches it. For
        // binZhou, a revealed row with data shows sicardInfo's ye: ye "" gives "0.00" and ye
        // "12.50" gives "12.50". Otherwise it shows "*****". Other flavors show the entity's ye.
        if (Flavor.binZhou.match()) {
            if (revealed) {
                if (sicardInfo != null) {
                    if (sicardInfo.getYe().equals("")) {
                        vh.moneyTv.setText("0.00");
                    } else {
                        vh.moneyTv.setText(sicardInfo.getYe());
                    }

                } else {
                    vh.moneyTv.setText("*****");
                }
            } else {
                vh.moneyTv.setText("*****");
            }
        } else {
            vh.moneyTv.setText(entity.getYe());
        }


        if (TextUtils.isEmpty(tip)) {
            vh.tipTv.setVisibility(View.GONE);
        } else {
            vh.tipTv.setVisibility(View.VISIBLE);
        }
        // INVISIBLE keeps the divider's space, so only the first row hides its line without
        // changing the row height.
        vh.divider.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_si_card_home, parent, false);
        return new VH(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return entities == null ? 0 : entities.size();
    }

    private ItemClickListener<SiCardEntity> itemClickListener;

    public void setOnItemClickListener(ItemClickListener<SiCardEntity> listener) {
        itemClickListener = listener;
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_money_title)
        TextView moneyTitleTv;
        @BindView(R.id.tv_enter_money)
        TextView moneyTv;
        @BindView(R.id.tv_card_number)
        TextView cardNoTv;
        @BindView(R.id.tv_byxx)
        TextView tipTv;

        @BindView(R.id.divider)
        View divider;

        @BindView(R.id.tv_bind_card_tip)
        TextView bindCardTipTv;

        @BindView(R.id.layout_card_content)
        LinearLayout cardContentLayout;

        @BindView(R.id.btn_gone)
        ImageView goneImageView;

        @BindView(R.id.layout_make_bank)
        LinearLayout layout_make_bank;

        @BindView(R.id.tv_bank_title)
        TextView tv_bank_title;

        @BindView(R.id.tv_make_bank)
        TextView tv_make_bank;


        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is its own click target and forwards the tap to itemClickListener in
            // onClick.
            itemView.setOnClickListener(this);
            // Only binZhou shows the eye button and attaches its handler; in other flavors
            // revealed never changes.
            if (Flavor.binZhou.match()) {
                goneImageView.setVisibility(View.VISIBLE);
                goneImageView.setOnClickListener(v -> {
                    // Inside this lambda, this is the VH, and it is handed to SiCardInfoListener
                    // together with the adapter.
                    if (!revealed) {
                        // A request is sent only when no result is stored yet. revealed is set at
                        // once, so rows show "*****" until the reply triggers notifyDataSetChanged
                        // again.
                        if (sicardInfo == null) {
                            String selectCityId = Flavor.current().getCityId();
                            //发起查询
                            CommonApi.querySicardInfo(activity, "1", selectCityId, false, new SiCardInfoListener(this, SiCardAdapter.this));
                        }
                        revealed = true;
                        goneImageView.setImageResource(R.mipmap.icon_eye);
                    } else {

                        goneImageView.setImageResource(R.mipmap.icon_closedeyes);
                        revealed = false;
                    }

                    // Rebinds every row, since revealed affects all of them.
                    notifyDataSetChanged();
                });
            }
        }

        @Override
        public void onClick(View v) {
            // Without a listener, taps do nothing. Otherwise the listener gets the entity at the
            // holder's current adapter position, and that position.
            if (itemClickListener != null) {
                itemClickListener.onItemCLick(entities.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
