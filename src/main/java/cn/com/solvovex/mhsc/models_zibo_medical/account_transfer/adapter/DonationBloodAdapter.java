/*
 * Shows one row per DataObject: xxsj and xxxs as text, and xxl as a label with "ml" appended. xxl
 * divided by four sets the progress bar. updateProgressMargin then moves the label so that it
 * tracks the end of the bar. context is not passed in; it comes from the first parent given to
 * onCreateViewHolder.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.List;

public class DonationBloodAdapter extends RecyclerView.Adapter<DonationBloodAdapter.VH>{
    private List<DataObject> items ;
    private BaseActivity activity ;
    private Context context ;
    public DonationBloodAdapter(List<DataObject> items, BaseActivity activity){
        this.items = items ;
        this.activity = activity ;
    }
    @Override
    public void onBindViewHolder(VH holder, int position) {
        DataObject dataObject = items.get(position);
        // z stays 0, leaving the bar empty, if reading a field throws AppException.
        int  z=0;
        try {
            // A decimal xxl is cut at the dot before parsing: "400.0" gives 400, so z is 100;
            // "250" gives 62, because the division is integer.
            if(dataObject.getString("xxl").contains(".")) {
                String xxl = dataObject.getString("xxl").split("\\.")[0];
                 z = Integer.parseInt(xxl)/4;
            }else{
                 z = Integer.parseInt(dataObject.getString("xxl"))/4;
            }
            holder.xxrq.setText(dataObject.getString("xxsj"));
            holder.xxfs.setText(dataObject.getString("xxxs"));
        } catch (AppException e) {
            e.printStackTrace();
        }
        holder.progesss.setProgress(z);
        try {
            holder.progesssValue.setText(new StringBuffer().append(dataObject.getString("xxl"))
                    .append("ml"));
        } catch (AppException e) {
            e.printStackTrace();
        }
        // This runs after the progress is set, because the margin is worked out from getProgress.
        updateProgressMargin(holder.progesss,holder.progesssValue);

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if(context==null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_donation_blood,parent,false) ;
        return new VH(view);
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }
    //更新progress尾部的位置

    public  void updateProgressMargin(ProgressBar progesss, TextView value){
        // The arithmetic below treats 230 as the length of the bar.
        int ji = 230;
        int width= activity.getWindowManager().getDefaultDisplay().getWidth();
        int  progress_w= progesss.getWidth();

        String s = ji + "";
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) value.getLayoutParams();
        //让它永远居中于progress尾部
        int progresss = progesss.getProgress();
        // The label's width is 0 until it has been laid out; then the last branch sets the margin
        // to with itself, unless with passes 230.
        int with1 = value.getWidth();
        // with is the pixel point where the bar ends: progress 20 gives 20*230/100 = 46.
        int with=progresss*ji/100;
        double v = ((double) with1 * 0.3);
        // With a 60 px label: progress 100 gives with 230, and 230+18 > 230 puts the margin at
        // 230-66 = 164. Progress 10 gives 23 < 42, so the margin is 0. Progress 20 gives 46-42 =
        // 4.
        if (with + v > ji) {
                lp.leftMargin = (int) (ji - ((double) with1 * 1.1));
        } else  if (with < with1 * 0.7){
            lp.leftMargin = 0;
        }else {
                lp.leftMargin = (int) (with - ((double) with1 * 0.7));
        }
        // The changed margin is applied only when the params are set back on the label.
        value.setLayoutParams(lp);

    }
    class VH extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_xxrq)
        TextView xxrq ;
        @BindView(R.id.tv_xxfs)
        TextView xxfs ;
        @BindView(R.id.progesss_value1)
        TextView progesssValue ;
        /** 进度条 */
        @BindView(R.id.progesss1)
        ProgressBar progesss;
        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
