package cn.com.solvovex.mhsc.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;

import cn.com.solvovex.mhsc.R;

/**
 * 弹出各种样式的弹窗的工具类
 */

public class DialogUtils {

    /**
     * 信息提示
     * @param context
     * @param message
     * @param listener
     * @return
     */
    public static AlertDialog.Builder createMessageDialog(Context context, String message, DialogInterface.OnClickListener listener){

        // The message is rendered as HTML. The dialog is not cancelable, so only the button closes
        // it.
        AlertDialog.Builder builder = createBuilder(context);
        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton("确定",listener);
        builder.setCancelable(false);

        return builder;
    }


    /**
     * confirm
     * @param context
     * @param message
     * @param listener
     * @return
     */
    public static  AlertDialog.Builder createConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener listener2){

        // Plain-text message. Unlike the message dialog, this one stays cancelable.
        AlertDialog.Builder builder = createBuilder(context);
        builder.setMessage(message);
        builder.setPositiveButton("确定",listener);
        builder.setNegativeButton("取消",listener2);

        return builder;
    }

    /**
     * 绑定确认对话框。
     * @param context
     * @param title
     * @param message
     * @param listener
     * @return
     */
    public static AlertDialog.Builder createBindDialog(Context context, String title, String message, DialogInterface.OnClickListener listener){

        // The message is rendered as HTML. Cancel only dismisses, and back or outside taps cannot
        // close it.
        AlertDialog.Builder builder = createBuilder(context);
        builder.setTitle(title);
        builder.setMessage(Html.fromHtml(message));
        builder.setPositiveButton("绑定",listener);
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //确保点击此按钮，与外层无交互。

            }
        });
        builder.setCancelable(false);

        return builder;
    }

    /**
     * 获取builder工具方法
     * @return
     */
    public static AlertDialog.Builder createBuilder(Context context){
        // From Android 5.0 on, the AppCompat light alert theme is set explicitly; older versions
        // use the context's default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//android 5.0----API
            return new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        }else{
            return new  AlertDialog.Builder(context);
        }
    }

    /**
     * 简单信息提示
     * @param context
     * @param message
     * @return
     */
    public static  AlertDialog.Builder createSimpleDialog(Context context, String message){
        // With a null listener, the button just closes the dialog.
        return createPositiveDialog(context,message,null);
    }

    /**
     * 肯定回调
     * @param context
     * @param message
     * @param listener
     * @return
     */
    public static AlertDialog.Builder createPositiveDialog(Context context, String message, DialogInterface.OnClickListener listener){

        AlertDialog.Builder builder = createBuilder(context);
        builder.setMessage(message);
        builder.setPositiveButton("确定",listener);

        return builder;
    }

    /**
     * create dialog with a list content
     * @param context
     * @param title
     * @param content
     * @param listener
     */
    public static AlertDialog.Builder createListDialog(Context context, String title, String[] content, DialogInterface.OnClickListener listener){

        // An empty title leaves the dialog untitled. The positive button is labelled 取消 and only
        // closes it, since outside taps are disabled.
        AlertDialog.Builder builder = createBuilder(context);
        builder.setItems(content,listener);
        if(!TextUtils.isEmpty(title)){
            builder.setTitle(title);
        }
        builder.setCancelable(false);//设置disable外层触摸
        builder.setPositiveButton("取消",null);

        return builder;
    }

    /**
     * create dialog with a list content -- with default title
     * @param context
     * @param content
     * @param listener
     */
    public static AlertDialog.Builder createDefaultListDialog(Context context, String[] content, DialogInterface.OnClickListener listener){
        return createListDialog(context,"",content,listener);
    }

    /**
     * create dialog with a list of single-selection content
     * @param context
     * @param title
     * @param content
     * @param whichItemToSelect
     * @param listener
     */
    public static AlertDialog.Builder createSingleChoiceDialog(Context context, String title, String[] content,int whichItemToSelect, DialogInterface.OnClickListener listener){
        AlertDialog.Builder builder = createBuilder(context);
        // -1 means no item starts checked. Tapping an item calls the listener but does not close
        // the dialog.
        builder.setSingleChoiceItems(content,whichItemToSelect,listener);

        if(!TextUtils.isEmpty(title)){
            builder.setTitle(title);
        }
        return builder;
    }

    /**
     * 单选list对话框--默认没标题
     * @param context
     * @param content
     * @param whichItemToSelect
     * @param listener
     * @return
     */
    public static AlertDialog.Builder createDefaultSingleChoiceDialog(Context context, String[] content,int whichItemToSelect, DialogInterface.OnClickListener listener){
        return createSingleChoiceDialog(context,"",content,whichItemToSelect,listener);
    }


}
