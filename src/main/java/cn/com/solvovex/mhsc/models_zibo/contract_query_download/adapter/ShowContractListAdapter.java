/*
 * Lists contract attachment files, showing each file's name in a tappable row container.
 * onBindViewHolder writes the row position into the container's tag. The adapter itself handles
 * the click, checks that the view is that container, and reports the tag to the
 * OnFileClickListener.
 */
package cn.com.solvovex.mhsc.models_zibo.contract_query_download.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_zibo.contract_query_download.bean.ContractFileBean;

import java.util.List;

/**
 * 功能：查看合同文件列表RecyclerView的adapter
 */
public class ShowContractListAdapter extends RecyclerView.Adapter<ShowContractListAdapter.FileViewHolder>
        implements View.OnClickListener {

    /**
     * Must be set through setItemClickListener before any row is tapped, because onClick calls it
     * without a null check.
     */
    private OnFileClickListener itemClickListener;
    private List<ContractFileBean.ContractFileMiddle.ContractFile> files;

    public ShowContractListAdapter(List<ContractFileBean.ContractFileMiddle.ContractFile> files, Context context) {
        this.files = files;
    }

    @Override
    public void onBindViewHolder(FileViewHolder fileViewHolder, int position) {
        // Holders are recycled, so the tag is rewritten on every bind to match the row now shown.
        fileViewHolder.layoutView.setTag(position);
        fileViewHolder.fileName.setText(files.get(position).getFilename());
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_show_contract_list, viewGroup, false);
        return new FileViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onClick(View v) {

        // The adapter is registered only on layout_view, and this id check limits the callback to
        // that view.
        if (v.getId() == R.id.layout_view) {
            itemClickListener.onFileClick(v, (Integer) v.getTag());
        }

    }

    public void setItemClickListener(OnFileClickListener listener) {
        itemClickListener = listener;
    }

    class FileViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutView;
        TextView fileName;

        public FileViewHolder(View itemView) {
            super(itemView);

            layoutView = (RelativeLayout) itemView.findViewById(R.id.layout_view);
            fileName = (TextView) itemView.findViewById(R.id.tv_file_name);

            layoutView.setOnClickListener(ShowContractListAdapter.this);
        }
    }

    public interface OnFileClickListener {
        void onFileClick(View view, int position);
    }
}
