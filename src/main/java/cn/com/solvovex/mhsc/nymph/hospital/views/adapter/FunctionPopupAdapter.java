/*
 * Feeds a ListView with function entries, each shown as an icon and a title, and hands a tapped
 * entry to a FunctionDispatcher built from the activity. getView inflates a new row on every call
 * and loads the icon from its URL when one is set. It then gives the row a click listener that
 * captures that row's model.
 */
package cn.com.solvovex.mhsc.nymph.hospital.views.adapter;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.functiondispatch.FunctionDispatcher;
import cn.com.solvovex.mhsc.nymph.function.models.FunctionModel;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class FunctionPopupAdapter extends BaseAdapter {

    private String logTag = "Debug_" + FunctionPopupAdapter.class.getSimpleName();

    private ArrayList<FunctionModel> functions;

    private BaseActivity activity;

    private FunctionDispatcher dispatcher;

    public FunctionPopupAdapter(BaseActivity activity, ArrayList<FunctionModel> functions){
        this.functions = functions;
        this.activity = activity;
        // One dispatcher is created per adapter and shared by the click listeners of all rows.
        dispatcher = FunctionDispatcher.create(activity);
    }

    @Override
    public int getCount() {
        // A null list yields an empty list rather than an exception. getItem and getView still
        // assume a non-null list, but the ListView only asks for positions below this count.
        return functions != null ? functions.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return functions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = activity.getLayoutInflater().inflate(R.layout.item_popu_more, parent, false);

        ImageView imageView = (ImageView)view.findViewById(R.id.iv_logo);
        TextView textView = (TextView)view.findViewById(R.id.tv_title);

        final FunctionModel function = functions.get(position);

        // Only entries with a non-empty icon URL get an image loaded. Since each row is freshly
        // inflated, other rows show whatever the layout itself sets.
        if(!StringUtils2.isEmptyOrNull(function.getFunctionIconUrl())){

            Drawable drawable;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawable = activity.getDrawable(R.mipmap.icon_hospital_load);
            } else {
                drawable = activity.getResources().getDrawable(R.mipmap.icon_hospital_load);
            }

            // No scaling transform is set here. The loading icon is both the placeholder and the
            // image shown on failure.
            RequestOptions requestOptions = new RequestOptions().placeholder(drawable).error(R.mipmap.icon_hospital_load);

            Glide.with(activity)
                    .asBitmap()
                    .load(function.getFunctionIconUrl())
                    .apply(requestOptions)
                    .into(imageView);
        }

        textView.setText(function.getFunctionName());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // function is final and captured per row, so each row dispatches its own entry
                // whatever its later position.
                dispatcher.dispatchFunction(function);
            }
        });

        return view;
    }
}
