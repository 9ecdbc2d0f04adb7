/*
 * Lists FileListActivity.File items in a RecyclerView, one row per item showing its content text.
 * A click on a row hands the item and its position to the listener set through
 * setItemClickListener, so that listener must be set before any row is clicked. The list is kept
 * by reference, so the row count and row contents follow whatever the caller puts in it.
 */
package cn.com.solvovex.mhsc.models_taian_medical.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.models_taian_medical.activity.FileListActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileHolder> {

    private BaseActivity context;
    private List<FileListActivity.File> files;
    private ItemClickListener<FileListActivity.File> itemClickListener;

    public FileListAdapter(List<FileListActivity.File> files, BaseActivity context) {
        this.files = files;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        // The click handler is replaced on every bind, so a recycled holder reports the item it
        // now shows; the position passed on is the one captured at bind time.
        holder.layoutroot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemCLick(files.get(position),position);
            }
        });
        holder.tvName.setText(files.get(position).getContent());
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params without attaching, since RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_file,parent,false);
        return new FileHolder(view);
    }

    public void setItemClickListener(ItemClickListener<FileListActivity.File> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }
    class FileHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView tvName;
        @BindView(R.id.layout_root)
        LinearLayout layoutroot;
        public FileHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
