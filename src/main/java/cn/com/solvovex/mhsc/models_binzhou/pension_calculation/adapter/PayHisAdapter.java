/*
 * Shows an editable list of PayHisBean rows in a RecyclerView and writes every edit straight back
 * into the list the caller passed in, so that list is the state shared with the caller. Text typed
 * into each row's two EditTexts reaches the bean through text watchers. The year row opens a popup
 * of years 1900 to 2099, the date row opens a year-month-day picker, and the delete icon removes
 * the row. Binding copies the bean's four values into the row views, and each picker updates both
 * the visible TextView and the bean.
 */
package cn.com.solvovex.mhsc.models_binzhou.pension_calculation.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.datepicker.YearMonthDayPicker;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.widget.text.watcher.SimpleTextWatcher;
import cn.com.solvovex.mhsc.models_binzhou.pension_calculation.bean.PayHisBean;
import cn.com.solvovex.mhsc.publicentities.Year;
import cn.com.solvovex.mhsc.utils.ListPopupChooser;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PayHisAdapter extends RecyclerView.Adapter<PayHisAdapter.ViewHolder> {
    /**
     * Used only to default the year popup to the current year when a row has no year stored.
     */
    private Calendar calendar=Calendar.getInstance();

    private BaseActivity activity;
    /**
     * The constructor stores the caller's list itself, so the removals and edits made here change
     * that same list.
     */
    private ArrayList<PayHisBean> beans;

    public PayHisAdapter(BaseActivity activity,ArrayList<PayHisBean> beans){
        this.activity=activity;
        this.beans=beans;
    }

    /**
     * The picker's strings are joined with hyphens and no padding is added here, so y=2020, m=05,
     * d=03 gives 2020-05-03.
     */
    private String formatDate(String year,String month,String day){
        return year+"-"+month+"-"+day;
    }

    /**
     * The row leaves the backing list before the notify call, so getItemCount already reflects the
     * removal when RecyclerView queries it.
     */
    private void removeItem(int position){
        beans.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * position is captured when the row is tapped, and the callback writes the chosen date to both
     * the TextView and the bean at that index.
     */
    private void showDatePicker(TextView target, final int position){
        YearMonthDayPicker picker=new YearMonthDayPicker(activity);
        picker.setTitle("请选择日期").setTarget(target).show(new YearMonthDayPicker.YearMonthPickListener<TextView>() {
            @Override
            public void onYearMonthPick(TextView target, String y, String m, String d) {
                target.setText(formatDate(y,m,d));
                beans.get(position).setJfrq(formatDate(y,m,d));
            }
        });
    }

    private void showYearPicker(final TextView target, final int position){
        String defaultYear=beans.get(position).getYjnf();
        // A null stored year falls back to the current calendar year.
        int selected=defaultYear!=null?Integer.parseInt(defaultYear):calendar.get(Calendar.YEAR);
        // years are listed from 1900, so the index is the offset from it
        int index=selected-1900;
        List<Year> years=new ArrayList<>();
        // Builds 200 entries, 1900 through 2099, so a stored 2020 selects index 120.
        for(int i=1900;i<2100;i++){
            years.add(new Year(i));
        }
        ListPopupChooser<Year> chooser=new ListPopupChooser<>(activity);
        chooser.setItems(years);
        chooser.setAnchorView(target);
        chooser.setSelectedIndex(index);
        chooser.setItemListener(new ItemClickListener<Year>() {
            @Override
            public void onItemCLick(Year item, int itemIndex) {
                // The chosen year is stored as text in both the view and the bean, so a later bind
                // shows the same string.
                String id=item.getValue().toString();
                target.setText(id);
                beans.get(position).setYjnf(id);
            }
        });
        chooser.show();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Setting text on the EditTexts fires their watchers, which write the same value back into
        // this bean, so binding leaves the data unchanged.
        PayHisBean bean=beans.get(holder.getAdapterPosition());
        holder.tvShouldYear.setText(bean.getYjnf());
        holder.etPersonalPay.setText(bean.getGrjn());
        holder.etAllowance.setText(bean.getCzbt());
        holder.tvPayDate.setText(bean.getJfrq());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return beans==null?0:beans.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(activity).inflate(R.layout.item_resident_retirement_calculation_pay_his,parent,false);
        return new ViewHolder(view);
    }

    /**
     * Inner rather than static, so its listeners can reach the adapter's beans and picker methods.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.ll_should_year)
        LinearLayout llShouldYear;
        @BindView(R.id.et_personal_pay)
        EditText etPersonalPay;
        @BindView(R.id.et_allowance)
        EditText etAllowance;
        @BindView(R.id.layout_pay_date)
        LinearLayout llPayDate;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_should_year)
        TextView tvShouldYear;
        @BindView(R.id.tv_pay_date)
        TextView tvPayDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views must be bound before the listeners below are attached, because the fields are
            // null until then.
            ButterKnife.bind(this,itemView);
            llShouldYear.setOnClickListener(this);
            llPayDate.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
            // Each change stores the whole current text into the bean at the row's current adapter
            // position.
            etPersonalPay.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    beans.get(getAdapterPosition()).setGrjn(s.toString());
                }
            });

            etAllowance.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void afterTextChanged(Editable s) {
                    beans.get(getAdapterPosition()).setCzbt(s.toString());
                }
            });
        }

        @Override
        public void onClick(View v) {
            // One listener serves all three clickable views, and the view id chooses the action.
            switch (v.getId()){
                case R.id.ll_should_year:
                    showYearPicker(tvShouldYear,getAdapterPosition());
                    break;
                case R.id.layout_pay_date:
                    showDatePicker(tvPayDate,getAdapterPosition());
                    break;
                case R.id.iv_delete:
                    // The NO_POSITION guard skips taps on a row that is being removed or not yet
                    // laid out.
                    if(getAdapterPosition()!=RecyclerView.NO_POSITION) removeItem(getAdapterPosition());
                    break;
            }
        }
    }
}
