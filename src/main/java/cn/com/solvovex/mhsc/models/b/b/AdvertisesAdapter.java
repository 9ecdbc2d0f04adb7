/*
 * Binds a list of advertisement records to list rows with four text fields: post number, unit
 * name, certificate status and description. Rows are recycled through a view holder stored in the
 * row tag. Each bind first clears all four fields and then sets only the values that are non-null
 * and non-empty, so a blank value shows nothing rather than stale text from a reused row.
 */
package cn.com.solvovex.mhsc.models.b.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.advertises_search.bean.AdvertisesData;

import java.util.List;

public class AdvertisesAdapter extends BaseAdapter {

    private List<AdvertisesData> advertises;
    private Context context;

    public AdvertisesAdapter(Context context, List<AdvertisesData> advertises) {
        this.context = context;
        this.advertises = advertises;
    }

    @Override
    public int getCount() {
        return advertises != null ? advertises.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list the position itself is returned, boxed as an Integer, rather than a
        // record.
        return advertises != null ? advertises.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_advertises, parent, false);
        }

        AdvertisesViewHolder holder = (AdvertisesViewHolder) convertView.getTag();
        if (null == holder) {
            holder = new AdvertisesViewHolder();
            holder.postNo = convertView.findViewById(R.id.txt_gwbh);
            holder.unitName = convertView.findViewById(R.id.txt_dwmc);
            holder.certStatus = convertView.findViewById(R.id.txt_zsqk);
            holder.description = convertView.findViewById(R.id.txt_gzsm);

            convertView.setTag(holder);
        }

        // All four texts are cleared first because the setText calls below are skipped for null or
        // empty values; without this step a recycled row would keep the previous record's text.
        holder.postNo.setText("");
        holder.unitName.setText("");
        holder.certStatus.setText("");
        holder.description.setText("");

        // Reached only when getCount is above zero, which means the list is non-null here.
        AdvertisesData advertise = advertises.get(position);

        String postNo = advertise.getBh();
        String unitName = advertise.getDwmc();
        String description = advertise.getGzsm();
        String crtStatus = advertise.getZsqk();

        if (postNo != null && !postNo.equals(""))
            holder.postNo.setText(postNo);

        if (unitName != null && !unitName.equals(""))
            holder.unitName.setText(unitName);

        if (description != null && !description.equals(""))
            holder.description.setText(description);

        if (crtStatus != null && !crtStatus.equals(""))
            holder.certStatus.setText(crtStatus);
        return convertView;
    }

    class AdvertisesViewHolder {
        TextView postNo;
        TextView unitName;
        TextView certStatus;
        TextView description;
    }
}
