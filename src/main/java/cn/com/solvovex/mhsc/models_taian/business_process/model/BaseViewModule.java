/*
 * Builds one block of a business form from an item's data and a view holder, and keeps static
 * state shared by all blocks: the registered module list, the value map and the save listener. A
 * subclass supplies createHolder, bindHolder, bindEditor, validate and collectValue, and the
 * constructor binds the view at once. A block takes part in validateAll and saveAll only after
 * register; saveAll fills the value map through each collectValue and then notifies the listener
 * through saveHandler.
 */
package cn.com.solvovex.mhsc.models_taian.business_process.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 业务办理分块
 *
 * @param <E> 事项信息model
 * @param <T> 该分块对应的ViewHolder
 */
public abstract class BaseViewModule<E extends ViewData, T extends ViewHolder> {
    private static final int MSG_SAVE_SUCCESS = 666;
    /**
     * Filled only by register; the constructor does not add the new module, so unregistered blocks
     * are skipped by validateAll and saveAll.
     */
    private static List<BaseViewModule> modules = new ArrayList<>();
    static protected String piidKey = "piid";// 任务id的键
    private static OnSaveCompletedListener saveListener;
    private static String dataKey = "data";// 该键的值记录已写入的各项键名
    private static HashMap<String, String> valueMap;

    static {
        // dataKey的初始值为piid，之后写入的键以分隔符追加在其后
        valueMap = new HashMap<String, String>() {{
            // Runs after piidKey and dataKey are declared because static initialisers run in text
            // order; placed above them it would store null keys.
            put(dataKey, piidKey);
            put(piidKey, "");
        }};
    }

    static protected HashMap<String, BaseViewModule> moduleMap = new HashMap<>();
    /**
     * Created with Handler's no-argument constructor when the class is initialised, so it is bound
     * to the looper of the thread that first uses the class, and that thread must have one.
     */
    private static SaveHandler saveHandler = new SaveHandler();
    protected Context context;
    protected ViewGroup container;
    protected T holder;
    protected E data;
    private int mode;
    private String separator = "$";

    public BaseViewModule(@NonNull ViewGroup container, E data, int mode) {
        this.mode = mode;
        this.container = container;
        // createHolder is called from this constructor, before the subclass's own field
        // initialisers run, so it may use container, set just above, but not subclass fields.
        this.holder = createHolder();
        this.context = container.getContext();
        this.data = data;
        // initView reads holder and data, so it must stay after both are set.
        initView();
    }

    public static void register(BaseViewModule module) {
        modules.add(module);
    }

    private void initView() {
        holder.tvLabel.setText(data.getXxmc());
        if (!data.isRequired()) {
            holder.tvRequired.setVisibility(View.INVISIBLE);
        }
        bindHolder(holder, data);
        if (isEditMode()) {
            // bindEditor runs after bindHolder, so it may rely on what bindHolder set, as
            // BusinessDateModule does with its hint text.
            bindEditor(holder, data);
        }


    }

    public static void initDefaults() {
        // Only the key list is reset to piid; values written earlier stay in the map until
        // overwritten.
        valueMap.put(dataKey, piidKey);
    }

    public static void clearModules() {
        modules.clear();
    }

    public static HashMap<String, String> getValueMap() {
        return valueMap;
    }

    public static BaseViewModule getModuleByPiid(String piid) {
        return moduleMap.get(piid);
    }

    public static List<BaseViewModule> getModules() {
        return modules;
    }

    public static boolean validateAll() {
        // Stops at the first failing module, so only that module's message shows; an empty list
        // passes.
        for (BaseViewModule module : modules) {
            if (!module.validate()) {
                return false;
            }
        }
        return true;
    }

    public static void setOnSaveCompletedListener(OnSaveCompletedListener onSaveCompletedListener) {
        saveListener = onSaveCompletedListener;
    }

    public static void saveAll() {

        // Every collectValue runs on this new thread; the listener is reached only through
        // saveHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (BaseViewModule module : modules) {
                    module.collectValue();

                }
                Message message = new Message();
                message.what = MSG_SAVE_SUCCESS;
                saveHandler.sendMessage(message);
            }
        }).start();

    }

    /**
     * 所有模块写入各自的值之后回调
     */
    public interface OnSaveCompletedListener {
        void onSaveCompleted();
    }

    public void release() {
        holder.attachToParent();
    }

    protected boolean isEditMode() {
        // Only mode 2 counts as edit mode; any other value binds the block without bindEditor.
        return mode == 2;
    }

    /**
     * 子类实现，将数据绑定到ViewHolder上的方法
     */
    protected abstract void bindHolder(T holder, E data);

    /**
     * 子类实现，仅在isEditMode()为true时调用
     */
    protected abstract void bindEditor(T holder, E data);

    /**
     * 检查当前输入值
     *
     * @return 是否正确
     */
    public abstract boolean validate();

    /**
     * 收集这一块的值，写到Map里
     */
    public abstract void collectValue();

    protected abstract T createHolder();

    static class SaveHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SAVE_SUCCESS && saveListener != null)
                saveListener.onSaveCompleted();

        }
    }

    /**
     * 将键值写入valueMap，非piid的键同时追加到dataKey的值中
     *
     * @param key   写入的键
     * @param value 写入的值
     */
    public void putValue(String key, String value) {
        if (!piidKey.equals(key)) {
            // Starting from "piid", putValue("A1", x) then putValue("B2", y) makes the list
            // "piid$A1$B2"; writing A1 again appends it a second time.
            valueMap.put(dataKey, valueMap.get(dataKey) + separator + key);

        }
        valueMap.put(key, value);
    }

}
