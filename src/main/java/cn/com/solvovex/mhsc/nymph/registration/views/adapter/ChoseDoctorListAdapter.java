/*
 * Feeds a list of DoctorModel rows to an AdapterView through BaseAdapter. getView reuses
 * convertView when one is given and keeps a DoctorHolder in the view's tag, so view lookups happen
 * once per row view. For each row it sets which register sections are shown and whether their
 * buttons are enabled, and fills the cost, info, name and type. It then loads the photo with Glide
 * using a circle-crop transform. The list is the caller's own reference, so changes made to it
 * appear only after the widget asks the adapter again.
 */
package cn.com.solvovex.mhsc.nymph.registration.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.nymph.reservation.models.DoctorModel;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.image.CircleCropTransform;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class ChoseDoctorListAdapter extends BaseAdapter
{
    /**
     * The list may be null, and getCount then reports 0 so that getView is never asked for a row.
     */
    private ArrayList<DoctorModel> doctors;
    private BaseActivity activity;
    private String TAG="Debug_"+ChoseDoctorListAdapter.class.getSimpleName();

    /**
     * The list passed in is stored as is, not copied.
     */
    public ChoseDoctorListAdapter(BaseActivity activity, ArrayList<DoctorModel> docList)
    {
        this.activity = activity;
        this.doctors = docList;
    }

    @Override
    public int getCount()
    {
        if (doctors != null)
        {
            return doctors.size();
        }
        LogUtils2.verbose(TAG,"size::"+0);
        return 0;
    }

    @Override
    public Object getItem(int position)
    {
        if (doctors != null)
        {
            return doctors.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are simply positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        DoctorHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and AutoUtils
        // scales it.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_chose_doctor_register, parent, false);
            AutoUtils.auto(convertView);
        }
        // A recycled row carries its holder in the tag. A row without one gets a new holder that
        // is stored back on it.
        holder = (DoctorHolder) convertView.getTag();
        if (holder == null)
        {
            holder = new DoctorHolder(convertView);
            convertView.setTag(holder);
        }
        DoctorModel item = doctors.get(position);
        // All four combinations set both sections explicitly, because a recycled row keeps the
        // state of its last item. For example, isUp true and isDown false shows only llItemUp.
        if (item.isUp() && item.isDown())
        {
            holder.llItemDown.setVisibility(View.VISIBLE);
            holder.llItemUp.setVisibility(View.VISIBLE);
        } else if (item.isDown() && !item.isUp())
        {
            holder.llItemDown.setVisibility(View.VISIBLE);
            holder.llItemUp.setVisibility(View.GONE);
        } else if (item.isUp() && !item.isDown())
        {
            holder.llItemDown.setVisibility(View.GONE);
            holder.llItemUp.setVisibility(View.VISIBLE);
        } else
            {
                holder.llItemDown.setVisibility(View.GONE);
                holder.llItemUp.setVisibility(View.GONE);
            }
        // Visibility and enabled state are separate: a shown section's button can still be
        // disabled when its register flag is false.
        if (item.isDownRegister())
        {
            holder.btnItemRegisterDown.setEnabled(true);
        } else
        {
            holder.btnItemRegisterDown.setEnabled(false);
        }

        if (item.isUpRegister())
        {
            holder.btnItemRegisterUp.setEnabled(true);
        } else
        {
            holder.btnItemRegisterUp.setEnabled(false);
        }

        // The cost is shown only after passing through MoneyFormatter.formatMoneyOrZero, not as
        // the raw value.
        holder.tvItemCost.setText(MoneyFormatter.formatMoneyOrZero(item.getCost()));
        // The info row is hidden when the text is empty or null, and its text is set only when it
        // is shown.
        if (StringUtils2.isEmptyOrNull(item.getInfo()))
        {
            holder.llGoodat.setVisibility(View.GONE);
        } else
        {
            holder.llGoodat.setVisibility(View.VISIBLE);
            holder.tvItemInfo.setText(item.getInfo());
        }

        holder.tvItemName.setText(item.getDoctorName());
        holder.tvItemPost.setText(item.getRsrctype());

        // The placeholder and the error image are the same drawable, so a failed load looks the
        // same as one still loading.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_doctor_loading)
                .transform(new CircleCropTransform())
                .error(R.mipmap.icon_doctor_loading);

        // Glide.with(activity) ties the request to the activity's lifecycle. Loading into a reused
        // ImageView replaces the earlier request for that view, so a recycled row never ends up
        // with the previous doctor's photo.
        Glide.with(activity)
                .asBitmap()
                .load(item.getPhotoUrl())
                .apply(requestOptions)
                .into(holder.ivItemDocpic);
        return convertView;
    }

    /**
     * The holder is cached in the row's tag. It is the target of
     * ChoseDoctorListAdapter$DoctorHolder_ViewBinding.
     */
    class DoctorHolder
    {
        @BindView(R.id.iv_item_docpic)
        ImageView ivItemDocpic;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_post)
        TextView tvItemPost;
        @BindView(R.id.tv_item_cost)
        TextView tvItemCost;
        @BindView(R.id.btn_item_register_up)
        Button btnItemRegisterUp;
        @BindView(R.id.ll_item_up)
        LinearLayout llItemUp;
        @BindView(R.id.btn_item_register_down)
        Button btnItemRegisterDown;
        @BindView(R.id.ll_item_down)
        LinearLayout llItemDown;
        @BindView(R.id.ll_doctor_container)
        LinearLayout llDoctorContainer;
        @BindView(R.id.tv_item_info)
        TextView tvItemInfo;
        @BindView(R.id.ll_goodat)
        LinearLayout llGoodat;

        /**
         * Binding fills every field from the row view and throws if any id is missing.
         */
        public DoctorHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
