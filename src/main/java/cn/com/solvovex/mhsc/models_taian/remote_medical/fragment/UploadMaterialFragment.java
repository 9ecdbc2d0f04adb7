/*
 * Shows the list of materials a user must photograph and upload, and moves the task flow on once
 * every item is done. initViews, run from onCreateView after binding, sets up the toolbar and
 * adapter and loads the list, which is sorted by its numeric xh value. Clicking an item that is
 * not yet uploaded requests a material id and then opens the photo activity with request code 100.
 * A RESULT_OK result marks the item at selectedPosition as uploaded and raises uploadedCount. The
 * next button commits only when that count equals the list size, and the toolbar's right-hand text
 * aborts the task; both use the inherited tpid and piid.
 */
package cn.com.solvovex.mhsc.models_taian.remote_medical.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.models.injuryreport.activity.InjuryTakePhotoActivity;
import cn.com.solvovex.mhsc.models.injuryreport.adapter.InjuryDataAdapter;
import cn.com.solvovex.mhsc.models.injuryreport.bean.DataIdBean;
import cn.com.solvovex.mhsc.models.injuryreport.bean.InjuryListBean;
import cn.com.solvovex.mhsc.models.injuryreport.bean.InjuryListItemBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UploadMaterialFragment extends BankBaseFragment implements ItemClickListener<InjuryListItemBean>,
    View.OnClickListener {
  /**
   * Created in onCreate, which runs before onCreateView, and used by both commitUpload and the
   * cancel action in onClick.
   */
  private FlowManager flowManager;

  @BindView(R.id.label_toolbar_center)
  TextView titleTv;

  @BindView(R.id.iv_back)
  ImageView backIv;

  @BindView(R.id.rv_data)
  RecyclerView dataRv;

  @BindView(R.id.layout_state)
  MultiStateLayout stateLayout;

  @BindView(R.id.tv_toolbar_right)
  TextView rightTv;

  @BindView(R.id.btn_next)
  Button btnNext;

  private InjuryDataAdapter dataAdapter;

  /**
   * Passed to the adapter in initViews; every change made here is followed by
   * notifyDataSetChanged.
   */
  private List<InjuryListItemBean> items = new ArrayList<>();

  /**
   * Index of the last clicked item; onActivityResult uses it to decide which item a photo result
   * belongs to, so only one capture at a time is tracked.
   */
  private int selectedPosition = 0;
  /**
   * Number of RESULT_OK photo results so far; onNextClick compares it with items.size().
   */
  private int uploadedCount = 0;


  /**
   * 开始拍摄
   */
  private void startTakePhoto(final String code, final String name) {
    // The photo activity opens only after a material id arrives; its bmiid travels in the intent,
    // and request code 100 is what onActivityResult checks for.
    CommonApi.requestMaterialId(activity, tpid, code, name, true, new SimpleDealListener() {
      @Override
      public void onError(String msg) {
        activity.dialogAlert(msg);
      }

      @Override
      public void onSuccess(String data) {
        DataIdBean dataIdBean = JsonBean.fromJson(data, DataIdBean.class);
        Intent intent = new Intent(activity, InjuryTakePhotoActivity.class);
        intent.putExtra("bmiid", dataIdBean.getBmiid());
        intent.putExtra("name", name);
        intent.putExtra("code", code);
        startActivityForResult(intent, 100);
      }
    });
  }

  /**
   * Called only from the success branch of confirmUpload, once the server has accepted the
   * materials.
   */
  private void commitUpload() {
    flowManager.nextTask(tpid, piid);
  }

  private void loadInjuryList() {
    CommonApi.queryMaterialList(activity, tpid, true, new SimpleDealListener() {
      @Override
      public void onError(String msg) {
        // The retry handler calls loadInjuryList again; because the error branch added nothing to
        // items, the retry does not duplicate entries.
        stateLayout.showError(msg, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            loadInjuryList();
          }
        });
      }

      @Override
      public void onSuccess(String data) {
        InjuryListBean bean = JsonBean.fromJson(data, InjuryListBean.class);
        List<InjuryListItemBean> list = bean.getDs();
        if (list != null) {
          items.addAll(list);
          //按序号排序
          Collections.sort(items, new Comparator<InjuryListItemBean>() {
            @Override
            public int compare(InjuryListItemBean o1, InjuryListItemBean o2) {
              // Compares xh as integers, so "2" sorts before "10", which a string comparison would
              // reverse; a non-numeric xh makes parseInt throw NumberFormatException.
              return Integer.parseInt(o1.getXh()) - Integer.parseInt(o2.getXh());
            }
          });
          // A list that is present but empty still shows the empty state rather than an empty
          // content view.
          if (items.isEmpty()) {
            stateLayout.showEmpty();
          } else {
            stateLayout.showContent();
          }
          dataAdapter.notifyDataSetChanged();
        } else {
          stateLayout.showEmpty();
        }
      }
    });
  }

  private void initViews() {
    titleTv.setText("材料上传");
    dataAdapter = new InjuryDataAdapter(items, false);
    dataRv.setLayoutManager(new LinearLayoutManager(activity));
    dataRv.setAdapter(dataAdapter);
    dataAdapter.setOnItemClickListener(this);
    // The back arrow is hidden, and the right-hand text, shown as "取消", acts as the cancel action
    // handled in onClick.
    backIv.setVisibility(View.GONE);
    rightTv.setVisibility(View.VISIBLE);
    rightTv.setOnClickListener(this);
    rightTv.setText("取消");
    loadInjuryList();
  }

  private void confirmUpload() {
    CommonApi.commitMaterials(activity, tpid, "", "", true, new SimpleDealListener() {
      @Override
      public void onError(String msg) {
        // On failure the dialog is only dismissed; uploadedCount stays unchanged, so pressing next
        // again retries the commit.
        DialogUtil.showDialog(activity, "提示", msg, "确定", new DialogUtil.OnPositiveClickedListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });
      }

      @Override
      public void onSuccess(String data) {
        commitUpload();
      }
    });
  }

  @OnClick(R.id.btn_next)
  public void onNextClick() {
    // With 3 items, three RESULT_OK photo results make the count 3 and the commit starts; an empty
    // list gives 0 == 0, so next commits at once.
    if (uploadedCount == items.size()) {
      confirmUpload();
    } else {
      ToastUtils2.showShortToastInContext(activity, "请先上传全部材料");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    flowManager = FlowManager.create(activity);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_ydjyba_upload, container, false);
    ButterKnife.bind(this, view);
    initViews();
    return view;
  }

  @Override
  public void onItemCLick(InjuryListItemBean item, int position) {
    this.selectedPosition = position;
    // isSelect is set to true by onActivityResult, so an item that is already uploaded cannot
    // start a second capture.
    if (items.get(position).isSelect()) {
      activity.dialogAlert("该材料已上传，请上传其他材料");
    } else {
      startTakePhoto(item.getCode(), item.getContent());
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled or failed capture returns another result code and leaves the item unmarked and
    // the count unchanged.
    if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      items.get(selectedPosition).setSelect(true);
      uploadedCount++;
      dataAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tv_toolbar_right) {
      flowManager.abortTask(tpid, piid);
    }
  }
}
