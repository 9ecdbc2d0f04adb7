/*
 * Renders download records as rows with a progress bar, a progress text, an action label and a
 * check icon, and turns row clicks into download actions or selection changes. A plain click
 * pauses, re-queues or opens the file depending on the record's download state. A long click
 * switches the whole list into selection mode, where clicks toggle each record's check state (2
 * selected, 3 not) and report it through OnClearListener. The selection flag is shared by every
 * row, so changing it rebinds all rows.
 */
package cn.com.solvovex.bacchus.modules.download.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.solvovex.bacchus.R;
import cn.com.solvovex.bacchus.utils.ViewFinder;
import cn.com.solvovex.bacchus.utils.downloader.DownloadRecord;
import cn.com.solvovex.bacchus.utils.downloader.DownloadUtil;
import cn.com.solvovex.bacchus.utils.openfile.OpenFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskViewHolder> {
  private Context context;
  private List<DownloadRecord> records;
  private LayoutInflater mLayoutInflater;
  private OnClearListener onClearListener;
  /**
   * When true, every row shows the check icon and clicks change the selection instead of acting on
   * the download.
   */
  private boolean isClearModel = false;

  public TaskListAdapter(Context context) {
    this.context = context;
    mLayoutInflater = LayoutInflater.from(context);
    records = new ArrayList<>();
  }

  @Override
  public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new TaskViewHolder(
        mLayoutInflater.inflate(R.layout.item_download_task, parent, false));
  }

  @Override
  public void onBindViewHolder(final TaskViewHolder holder, final int position) {
    // The listeners set below capture this record and this position, so they act on the row as it
    // was bound; a later rebind replaces them.
    final DownloadRecord record = records.get(position);

    // Reset to visible first because holders are recycled and state 3 hides the bar; without this
    // a reused row would keep the bar hidden after showing a finished task.
    holder.progressBar.setVisibility(View.VISIBLE);
    // 0 未开始, 1 下载中, 2 已暂停, 3 已完成, 5 下载失败, 6 等待中
    switch (record.getDownloadState()) {
      case 1:
        holder.tvState.setText("暂停");
        holder.tvProgress.setText(record.getProgress() + "%");
        break;
      case 2:
        holder.tvState.setText("继续");
        holder.tvProgress.setText("已暂停");
        break;
      case 3:
        holder.tvState.setText("打开");
        holder.tvProgress.setText("已完成");
        holder.progressBar.setVisibility(View.GONE);
        break;
      case 0:
        holder.tvState.setText("等待开始");
        holder.tvProgress.setText("未开始");
        break;
      case 6:
        holder.tvState.setText("等待开始");
        holder.tvProgress.setText("已暂停");
        break;
      case 5:
        holder.tvState.setText("重试");
        holder.tvProgress.setText("下载失败");
        break;
    }

    if (isClearModel) {
      holder.ivCheck.setVisibility(View.VISIBLE);
      // Only check state 2 draws the ticked icon; 3 or any other value draws the empty box.
      if (record.getCheckState() == 2) {
        holder.ivCheck.setImageResource(R.mipmap.icon_check_ok);
      } else {
        holder.ivCheck.setImageResource(R.mipmap.icon_check);
      }
    } else {
      holder.ivCheck.setVisibility(View.GONE);
    }

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 删除模式
        if (isClearModel) {
          //  如果当前是选中状态，那么就反选取消选中
          if (record.getCheckState() == 2) {
            records.get(position).setCheckState(3);//取消选中
            if (onClearListener != null) {
              // The second argument is -1 when the row is deselected and 1 when it is selected.
              onClearListener.onRemove(records.get(position).getId(), -1);
            }
          } else {
            records.get(position).setCheckState(2);//设置选中
            if (onClearListener != null) {
              onClearListener.onRemove(records.get(position).getId(), 1);
            }
          }
          // Redraws only this row so its check icon matches the new state.
          notifyItemChanged(position);
        } else {
          // Only states 1, 2, 3 and 5 act on a plain click. States 0 and 6 do nothing here even
          // though they show a label.
          switch (record.getDownloadState()) {
            //暂停
            case 1:
              DownloadUtil.get().pause(record.getId());
              break;
            //继续
            case 2:
              DownloadUtil.get().reEnqueue(record.getId());
              break;
            //重试
            case 5:
              DownloadUtil.get().reEnqueue(record.getId());
              break;
            //打开
            case 3:
              OpenFileUtils openFileUtils = new OpenFileUtils(context);
              // Any exception from opening the file is printed and swallowed, so the click then
              // has no further effect.
              try {
                openFileUtils.openFile(new File(record.getFilePath()));
              } catch (Exception e) {
                e.printStackTrace();
              }
              break;
          }
        }
      }
    });

    holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // 长按进入选择模式
        isClearModel = true;
        // Entering selection mode marks the long-pressed row as selected and reports it through
        // onCheck rather than onRemove.
        records.get(position).setCheckState(2);//默认就是选中了
        notifyDataSetChanged();//调用notifyDataSetChanged 保证被选中的会有框框
        if (onClearListener != null) {
          onClearListener.onCheck(records.get(position).getId());
        }
        // Returning true consumes the long press, so the plain click listener does not also fire.
        return true;
      }
    });

    holder.tvTaskName.setText(record.getDownloadName());
    holder.progressBar.setProgress(record.getProgress());
  }

  public void setOnClearListener(OnClearListener clearListener) {
    onClearListener = clearListener;
  }

  @Override
  public void onBindViewHolder(TaskViewHolder holder, int position, List<Object> payloads) {
    DownloadRecord record = records.get(position);
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads);
    } else {
      holder.progressBar.setProgress(record.getProgress());
      holder.tvProgress.setText(record.getProgress() + "%");
    }
  }

  @Override
  public int getItemCount() {
    return records.size();
  }

  /**
   * Replaces the contents with the collection in reverse iteration order, for example a, b, c
   * becomes c, b, a, and sets every check state to 3 so no row starts selected. It calls no notify
   * method, so the screen changes only at the next notify.
   */
  public void setData(Collection data) {
    records.clear();
    records.addAll(data);
    Collections.reverse(records);
    for (int i = 0; i < records.size(); i++) {
      records.get(i).setCheckState(3);
    }
  }

  /**
   * Removes only the first record whose id equals the argument; with no match the list is
   * unchanged. It also calls no notify method.
   */
  public void remove(String id) {
    for (DownloadRecord record : records) {
      if (record.getId().equals(id)) {
        records.remove(record);
        break;
      }
    }
  }

  public void clear() {
    records.clear();
    notifyDataSetChanged();
  }

  /**
   * Returns null only when the list is empty; otherwise the position must be in range.
   */
  public DownloadRecord getItem(int position) {
    return records.size() == 0 ? null : records.get(position);
  }

  static class TaskViewHolder extends RecyclerView.ViewHolder {

    ProgressBar progressBar;
    TextView tvProgress;
    TextView tvState;
    TextView tvTaskName;
    ImageView ivCheck;

    public TaskViewHolder(View itemView) {
      super(itemView);
      findViews(itemView);
    }

    /**
     * Looks up each child view once, when the holder is created, so every later bind reuses these
     * references.
     */
    private void findViews(View view) {
      this.progressBar = (ProgressBar) ViewFinder.findView(view, R.id.progressBar);
      this.tvProgress = (TextView) ViewFinder.findView(view, R.id.tvProgress);
      this.tvState = (TextView) ViewFinder.findView(view, R.id.tv_State);
      this.tvTaskName = (TextView) ViewFinder.findView(view, R.id.tvTaskName);
      this.ivCheck = (ImageView) ViewFinder.findView(view, R.id.iv_check);
    }
  }

  /**
   * onCheck fires when a long press enters selection mode with a record; onRemove fires with 1 or
   * -1 each time a click selects or deselects a record.
   */
  public interface OnClearListener {
    void onCheck(String resId);

    void onRemove(String resId, int checkState);
  }

  public void setClearModel(boolean clearModel) {
    // Rebinding all rows makes every check icon appear or disappear together.
    isClearModel = clearModel;
    notifyDataSetChanged();
  }

  public boolean isClearModel() {
    return isClearModel;
  }
}
