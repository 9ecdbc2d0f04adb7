/*
 * Shows a list of card maps as rows with a card number and a remaining balance, and reports a
 * tapped row's map to one listener. onBindViewHolder stores each row's map as the item view's tag.
 * The click handler built in onCreateViewHolder reads the map back from that tag, so a click
 * reports whatever item was last bound to that view. The list is held by reference, so a caller
 * that changes it must call notifyDataSetChanged itself.
 */
package cn.com.solvovex.mhsc.nymph.recharge.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;

import java.util.ArrayList;
import java.util.Map;

public class MedCardAdapter extends RecyclerView.Adapter<MedCardAdapter.CardHolder>{
    private ArrayList<Map<String,String>> cards;
    private OnCardItemClickListener cardClickListener;

    public interface OnCardItemClickListener{
        void onCardClick(Map<String,String> item);
    }

    public MedCardAdapter(ArrayList<Map<String, String>> cards) {
        this.cards = cards;
    }

    public void setOnCardItemClickListener(OnCardItemClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    @Override
    public MedCardAdapter.CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_med_card,parent,false);
        final MedCardAdapter.CardHolder holder = new MedCardAdapter.CardHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cardClickListener != null){
                    // Before the view has been bound its tag is null, so the listener would
                    // receive null.
                    cardClickListener.onCardClick((Map<String,String>)itemView.getTag());
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(MedCardAdapter.CardHolder holder, int position) {
        Map<String,String> item = cards.get(position);
        holder.tvCard.setText(item.get("num"));
        // Rows read the keys num and remain, and the formatted balance gets the yuan suffix.
        holder.tvRemain.setText(MoneyFormatter.formatMoneyOrZero(item.get("remain"))+"元");
        holder.itemView.setTag(item);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of throwing.
        return cards != null ? cards.size() : 0;
    }

    class  CardHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_card)
        TextView tvCard;
        @BindView(R.id.tv_remain)
        TextView tvRemain;

        public CardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
