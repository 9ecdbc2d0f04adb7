/*
 * Opens a local file: a PDF goes to the in-app PDF viewer, and any other type goes through a
 * FileProvider URI to whatever app handles its MIME type.
 */
package cn.com.solvovex.bacchus.utils.openfile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import cn.com.solvovex.bacchus.PdfViewActivity;

import java.io.File;

/**
 * 打开已下载的文件：pdf在应用内查看，其他文件交给能打开该类型的应用
 */
public class OpenFileUtils {
    private final Context context;

    public OpenFileUtils(Context context) {
        this.context = context;
    }

    public void openFile(File file) {
        String name = file.getName();
        // Takes the text after the last dot, lower-cased: "Report.PDF" gives "pdf", and a name
        // with no dot gives the whole name, since lastIndexOf returns -1.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        Intent intent;
        if ("pdf".equals(extension)) {
            intent = new Intent(context, PdfViewActivity.class);
            intent.putExtra("url", file.getAbsolutePath());
        } else {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // The authority is the package name plus ".fileprovider", so a matching provider must
            // be declared in the manifest.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type == null ? "*/*" : type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Needed because the context may not be an activity; if no app matches, startActivity
        // throws ActivityNotFoundException here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
