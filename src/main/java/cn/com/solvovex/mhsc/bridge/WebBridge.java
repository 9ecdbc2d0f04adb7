/*
 * Serves a web container's requests for user data, a login token, new web pages and file sharing.
 * Files reach the system share sheet by three routes: shareFile takes base64 directly, and
 * shareDownLoadFile downloads a URL with OkHttp. The third, shareFileByRequestInterface, looks up
 * a back-end address, then downloadFile asks it for the file, which ShareResponseListener and
 * PermissionSaveAcceptor pass back here. Each route that has file bytes ends in shareBase64File,
 * which writes them under the PDF directory and sends an ACTION_SEND intent. The class keeps no
 * state between calls.
 */
package cn.com.solvovex.mhsc.bridge;

import Decoder.BASE64Decoder;
import Decoder.CharacterDecoder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.ActivityHolder;
import cn.com.solvovex.mhsc.utils.ShareHelper;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.FileUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.pandora.component.TokenCompent;
import cn.com.solvovex.pandora.view.PandoraWebActivity;
import cn.com.solvovex.weex_support.utils.FileUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WebBridge implements TokenCompent {
    /**
     * Matching is exact and case-sensitive, so "PDF" falls to the default, as do "xml" and every
     * unlisted extension, giving text/plain. A null extension throws NullPointerException, because
     * a Java switch on a String rejects null.
     */
    private String getMimeType(String wenjianType) {
        String type;

        switch (wenjianType) {
            case "pdf":
                type = "application/pdf";
                break;
            case "htm":
            case "html":
                type = "text/html";
                break;
            case "xls":
                type = "application/vnd.ms-excel";
                break;
            case "doc":
                type = "application/msword";
                break;
            case "docx":
                type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                break;
            case "xlsx":
                type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                break;
            case "ppt":
                type = "application/vnd.ms-powerpoint";
                break;
            case "pptx":
                type = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                break;
            case "png":
                type = "image/png";
                break;
            case "jpg":
            case "jpeg":
                type = "image/jpeg";
                break;
            case "gif":
                type = "image/gif";
                break;
            case "bmp":
                type = "image/bmp";
                break;
            case "apk":
                type = "application/vnd.android.package-archive";
                break;
            //纯文本
            case "xml":
            default:
                type = "text/plain";
                break;
        }

        return type;
    }

    /**
     * Both paths are made canonical, which resolves ".." and symbolic links, and the separator is
     * appended so a sibling sharing the prefix does not match. With dir /sdcard/files, the path
     * /sdcard/files2/a.pdf fails, and /sdcard/files/../a.pdf becomes /sdcard/a.pdf and fails too.
     * An IOException counts as outside.
     */
    private static boolean isInDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Asks the given back-end system for the file; ShareResponseListener takes the base64 field
     * named by target from the reply and shares it under filename and wenjianType.
     */
    public void downloadFile(final Context context, String system, String url, String para, String target, String filename, String wenjianType) {
        CommonApi.requestSystem(context, system, url, para, false, new ShareResponseListener(this, target, context, filename, wenjianType));
    }

    public void shareBase64File(Context context, String base64File, String filename, String fileType) {
        byte[] res = new byte[0];
        CharacterDecoder decoder = new BASE64Decoder();
        try {
            // A decode failure is printed and the method returns without writing or sharing.
            res = decoder.decodeBuffer(base64File);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (base64File != null) {
            // A timestamp goes before the extension so repeated shares do not collide; "report",
            // type "pdf" and time 123 give <pdfDir>/report123.pdf.
            String path = FileUtils.getPdfDir() + "/" + filename + System.currentTimeMillis() + "." + fileType;
            // A filename with segments such as "../" that resolves outside the PDF directory is
            // dropped silently before any bytes are written.
            if (!isInDirectory(new File(FileUtils.getPdfDir() + "/"), new File(path))) {
                return;
            }

            FileUtils.writeBytesToFile(res, path);
            Intent intent = new Intent();
            //遍历所有支持该类型文件的app
            intent.setAction(Intent.ACTION_SEND);
            intent.setType(getMimeType(fileType));
            // Installs a VM policy built with no detections, which replaces the policy for the
            // whole process.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N on, the file goes out as a content URI from the FileProvider with
                // this authority, which must match a provider declared in the manifest. The flags
                // grant the receiving app read and write access.
                Uri fileUri = FileProvider.getUriForFile(context, "cn.com.solvovex.mhsc_binzhou.fileprovider", new File(path));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            } else {
                Uri uri = Uri.fromFile(new File(path));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            context.startActivity(intent);
        }
    }

    /**
     * The ID number and name are filled only when logged in and are empty strings otherwise, and
     * serverAddress comes from BaseApplication.baseUrl. The listener is still called if a
     * JSONException interrupts filling, with whatever fields were set.
     */
    @Override
    public void getAppConfig(AppConfigListener listener) {
        JSONObject user = new JSONObject();
        try {
            UserLoginStore ul = new UserLoginStore(BaseApplication.getInstance());
            String sfzhm = "";
            String name = "";
            if (ul.isLogin()) {
                sfzhm = ul.getIdcard();
                name = ul.getName();
            }
            user.put("sfzhm", sfzhm);
            user.put("name", name);
            user.put("serverAddress", BaseApplication.baseUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onSuccess(user);
    }

    @Override
    public void getParaForView(getParaForViewListener listener) {
        // The current activity is cast to BaseActivity and must be one. The request uses the
        // flavor's city ID plus the stored ID number and name, and only a failure surfaces, as a
        // toast.
        Activity activity = ActivityHolder.getInstance().getActivity();
        UserLoginStore uls = new UserLoginStore(activity);
        CommonApi.requestViewParams((BaseActivity) activity, Flavor.current().getCityId(), uls.getIdcard(), uls.getName(), false, new SimpleDealListener() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.showShortToast(errorMessage);
            }
        });
    }

    @Override
    public void getToken(TokenListener listener) {
        Activity activity = ActivityHolder.getInstance().getActivity();
        // After the login check succeeds, the short token is read from a fresh UserLoginStore and
        // passed on. Only that success path reaches the listener; errors, exceptions and
        // cancellation call nothing.
        CommonApi.checkLogin(activity, true, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String s) {
                UserLoginStore uls = new UserLoginStore(BaseApplication.getInstance());
                String token = uls.getShortToken();
                listener.onSuccess(token);
            }

            @Override
            public void onError(String errorType, String errorMessage) {

            }

            @Override
            public void onException(@Nullable Exception e, String exType, @Nullable String errorMessage) {

            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void getUserInfo(UserInfoListener listener) {
        // Same login check as getToken; on success the ID number and name go out as JSON, each
        // empty if the store reports no login.
        CommonApi.checkLogin(ActivityHolder.getInstance().getActivity(), true, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String s) {
                UserLoginStore uls = new UserLoginStore(BaseApplication.getInstance());
                JSONObject user = new JSONObject();
                try {
                    String sfzhm = "";
                    String name = "";
                    if (uls.isLogin()) {
                        sfzhm = uls.getIdcard();
                        name = uls.getName();
                    }

                    user.put("sfzhm", sfzhm);
                    user.put("name", name);
                    getClass().getSimpleName();
                    user.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                listener.onSuccess(user);
            }

            @Override
            public void onError(String errorType, String errorMessage) {

            }

            @Override
            public void onException(@Nullable Exception e, String exType, @Nullable String errorMessage) {

            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void openNewView(HashMap<String, String> info) {
        Activity activity = ActivityHolder.getInstance().getActivity();
        // A missing "url" entry is passed on as a null address.
        String url = info.get("url");
        Intent intent = new Intent(activity, PandoraWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public void shareDownLoadFile(HashMap<String, String> info) {
        final Activity activity = ActivityHolder.getInstance().getActivity();
        final String title = info.get("title");
        String url = info.get("url");
        final String wenjianType = info.get("filetype");
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            private int progress;

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils2.showShortToast(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is closed and dropped with no message.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                InputStream is = response.body().byteStream();
                long total = response.body().contentLength();

                String destFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/files/" + title + "." + wenjianType;
                File destFile = new File(destFileDir);
                // A title that resolves outside the /files directory stops here before anything is
                // written.
                if (!isInDirectory(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/files/"), destFile)) {
                    is.close();
                    return;
                }
                // Parent folders are created on demand, and an existing file with the same name is
                // overwritten by the stream below.
                if (!destFile.exists()) {
                    destFile.getParentFile().mkdirs();
                    destFile.createNewFile();
                }
                FileOutputStream fos = new FileOutputStream(destFile);
                try {
                    byte[] buf = new byte[1024];
                    int len = 0;
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // 512 of 2048 bytes gives 51200 / 2048 = 25. When the server sends no
                        // length, contentLength is -1 and the value turns negative.
                        progress = (int) (sum * 100 / total);
                    }
                } finally {
                    // The nested finally closes the output stream even if closing the input
                    // throws.
                    try {
                        is.close();
                    } finally {
                        fos.close();
                    }
                }
                h.h.a.g.b.f(() -> ToastUtils2.showShortToast("下载成功"));
                // The saved file is read back as base64 and shareBase64File writes a second,
                // timestamped copy into the PDF directory and shares that copy.
                String base64File = FileUtil.file2Base64(destFile);
                shareBase64File(activity, base64File, title, wenjianType);
            }
        });
    }

    /**
     * Requires a FragmentActivity as the current activity, because storage permission is requested
     * on it before anything is shared.
     */
    @Override
    public void shareFile(HashMap<String, String> info) {
        final String title = info.get("title");
        // info must contain "content", otherwise replace throws before anything is shared.
        final String content = info.get("content").replace("\n", " ");
        final String url = info.get("url");
        final String base64File = info.get("base64");
        final String wenjianType = info.get("filetype");
        final String filename = info.get("filename");
        final Activity currentActivity = ActivityHolder.getInstance().getActivity();

        //读取存储卡权限申请
        RxPermissions rxPermisson = new RxPermissions((FragmentActivity) currentActivity);
        rxPermisson.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    // Non-empty base64 is shared as a file; otherwise the url is shared as a link
                    // through ShareHelper.
                    if (base64File != null && !"".equals(base64File)) {
                        shareBase64File(currentActivity, base64File, filename, wenjianType);
                    } else {
                        ShareHelper share = new ShareHelper(currentActivity);
                        share.showShare(title, "分享", url, url);
                    }
                } else {
                    ToastUtils2.showShortToast("请在设置中开启权限");
                }
            }
        });
    }

    @Override
    public void shareFileByRequestInterface(HashMap<String, String> info) {
        final String path = info.get("url");
        final String para = info.get("para");
        final String dealTarget = info.get("responseTarget");
        final String system = info.get("system");
        final String filename = info.get("filename");
        final String wenjianType = info.get("filetype");
        final Activity currentActivity = ActivityHolder.getInstance().getActivity();
        if (system == null || "".equals(system)) {
            ToastUtils2.showShortToast("系统参数传输错误，请检查!");
        } else {
            CommonApi.getSystemAddress(currentActivity, Flavor.current().getCityId(), system, false, new SimpleDealListener() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject result = new JSONObject(response);
                        String errorcode = result.getString("errorcode");
                        // Only errorcode "0" counts as success; the address sits in "data", which
                        // is parsed a second time as JSON.
                        if ("0".equals(errorcode)) {
                            String dataStr = result.getString("data");
                            JSONObject data = new JSONObject(dataStr);
                            String baseUrl = data.getString("address");
                            String url = "";
                            // With address B and url /x/y, "pmsis" gives B/pmsis/x/y and every
                            // other system gives B/mhss/x/y.
                            if ("pmsis".equals(system)) {
                                url = baseUrl + "/pmsis" + path;
                            } else {
                                url = baseUrl + "/" + "mhss" + path;
                            }
                            downloadFile(currentActivity, system, url, para, dealTarget, filename, wenjianType);
                        } else {
                            ToastUtils2.showShortToast("获取请求地址出错，请重试!");
                        }
                    } catch (Exception e) {
                        // A malformed reply is only printed, and the user sees no message.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    ToastUtils2.showShortToast(errorMessage);
                }
            });
        }

    }
}
