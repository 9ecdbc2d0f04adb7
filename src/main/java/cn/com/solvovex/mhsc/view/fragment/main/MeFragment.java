/*
 * Builds the personal-centre tab: createView binds its rows with ButterKnife and attaches click
 * handlers, and initData fills the name and cache-size labels. Login state is never stored here;
 * each check reads UserLoginStore afresh, and the name is re-read on each resume and after
 * returning from LoginActivity. The name row and bills row send logged-out users to LoginActivity
 * with REQUEST_LOGIN, while basic info and progress go through Navigator. Cache size is the
 * recursive byte total of the internal and external cache directories, and it is recomputed after
 * clearing.
 */
package cn.com.solvovex.mhsc.view.fragment.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.api2.Navigator;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.bank.activity.ResidentPersonHisActivity;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import java.io.File;
import java.util.Locale;

/**
 * “我的”：登录用户的姓名(未登录时点此登录)、我的账单、基本信息、办事进度、清除缓存。
 */
public class MeFragment extends BaseFragment {

    /**
     * 从这里去登录的请求码，登录后刷新姓名
     */
    public static final int REQUEST_LOGIN = 1110;

    @BindView(R.id.txt_true_name)
    TextView loginName;
    @BindView(R.id.rlayout_order)
    RelativeLayout rlayout_order;
    @BindView(R.id.rlayout_base_info_dy)
    RelativeLayout rlBaseInfoDy;
    @BindView(R.id.rlayout_business_progress_dy)
    RelativeLayout rlBusiProDy;
    @BindView(R.id.rlayout_clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.tv_cache_total)
    TextView tvCacheTotal;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    protected View createView() {
        // A null root means the layout's root layout attributes are not resolved against any
        // parent here.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_me, null, false);
        // This must run before the listeners below, since every @BindView field stays null until
        // it is bound.
        ButterKnife.bind(this, view);
        loginName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click acts only when logged out; tapping the name while logged in does
                // nothing.
                if (!UserLoginStore.getInstance().isLogin()) {
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_LOGIN);
                }
            }
        });
        rlayout_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserLoginStore.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), ResidentPersonHisActivity.class));
                } else {
                    // After login, the result only refreshes the name (see onActivityResult), so
                    // the user must tap the bills row again to open it.
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), REQUEST_LOGIN);
                }
            }
        });
        rlBaseInfoDy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MeFragment.this is needed because a plain this here would be the anonymous
                // listener.
                Navigator.with(attachedActivity).setSourceFragment(MeFragment.this).open("F01002", true);
            }
        });
        rlBusiProDy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.with(attachedActivity).setSourceFragment(MeFragment.this).open("F01007", true);
            }
        });
        rlClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener is given for the cancel choice, so cancelling just closes the
                // dialog.
                DialogUtils.showConfirmDialog(getActivity(), "清除缓存", "确定清除缓存吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getExternalCacheDir can return null when external storage is
                        // unavailable; delete and sizeOf both return early on null.
                        delete(getActivity().getCacheDir());
                        delete(getActivity().getExternalCacheDir());
                        // The size is recomputed rather than set to zero, so any file that could
                        // not be deleted still counts in the total.
                        showCacheSize();
                    }
                }, null);
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        refreshInfo();
        showCacheSize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before createView has bound loginName, and refreshInfo would then
        // throw, so the refresh is skipped in that case.
        if (loginName != null) {
            refreshInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name is refreshed on any result code, including a cancelled login, because
        // refreshInfo just re-reads the store.
        if (requestCode == REQUEST_LOGIN) {
            refreshInfo();
        }
    }

    /**
     * 按登录状态显示姓名或登录提示
     */
    public void refreshInfo() {
        UserLoginStore store = UserLoginStore.getInstance();
        loginName.setText(store.isLogin() ? store.getName() : "点击登录");
    }

    private void showCacheSize() {
        long size = sizeOf(getActivity().getCacheDir()) + sizeOf(getActivity().getExternalCacheDir());
        // Below 1 MiB the size is shown in KB, otherwise in MB, with one decimal; Locale.CHINA
        // fixes '.' as the separator. For example, 1536 bytes gives 1.5KB, 3145728 gives 3.0MB, 0
        // gives 0.0KB, and 1048575 rounds to 1024.0KB.
        tvCacheTotal.setText(size < 1024 * 1024
                ? String.format(Locale.CHINA, "%.1fKB", size / 1024f)
                : String.format(Locale.CHINA, "%.1fMB", size / 1024f / 1024f));
    }

    /**
     * Counts bytes recursively: a null or missing path counts 0, a file counts its length, and a
     * directory counts the sum of its children. A directory whose listFiles returns null adds
     * nothing.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Empties dir depth-first but keeps dir itself. Subdirectories are emptied before their own
     * delete because File.delete fails on a non-empty directory. Delete results are ignored, so
     * files that cannot be removed stay without any notice.
     */
    private static void delete(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    delete(child);
                }
                child.delete();
            }
        }
    }
}
