/*
 * Static helpers that post a job seeker's resume data to endpoints under BaseApplication.apiRoot,
 * plus show and hide animations for a FloatingActionButton. Each request method appends a fixed
 * path to apiRoot, fills a HashMap form, and passes it with the caller's listener to the
 * HttpRequestManager bound to the given activity. Results reach the caller only through that
 * ResponseDealer listener; nothing is returned. Integer codes choose between paired endpoints
 * (work or training, create or update), so callers must pass the exact sentinel values the methods
 * compare against.
 */
package cn.com.solvovex.mhsc.api;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.bean.IntentionBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

public class ResumeApi {

    private static final String TAG = "Debug_" + ResumeApi.class.getSimpleName();

    /**
     * Only non-null bean fields are added, so unset fields are left out of the form rather than
     * sent empty; for example, a bean with only zwbh and qzdq set posts exactly two parameters.
     */
    public static void saveIntention(BaseActivity activity, IntentionBean beans,
                                     ResponseDealer.DealResponseListener listener) {
        final String fullUrl = BaseApplication.apiRoot + "secure/recruitment/savePerJobIdea";
        HashMap<String, String> params = new HashMap<>();
        if (beans.getZwbh() != null) {
            params.put("zwbh", beans.getZwbh());
        }
        if (beans.getGzdy() != null) {
            params.put("gzdy", beans.getGzdy());
        }
        if (beans.getCyns() != null) {
            params.put("cyns", beans.getCyns());
        }
        if (beans.getZwsm() != null) {
            params.put("zwsm", beans.getZwsm());
        }
        if (beans.getYgxs() != null) {
            params.put("ygxs", beans.getYgxs());
        }
        if (beans.getQzdq() != null) {
            params.put("qzdq", beans.getQzdq());
        }

        HttpRequestManager.getInstanceForActivity(activity).post(fullUrl, params, listener);
    }


    /**
     * Sends the code under dmbh with appbh fixed to "lm3"; RecruitmentApi.queryCode posts to the
     * same endpoint but lets the caller choose appbh.
     */
    public static void fetchCode(final BaseActivity activity, String code,
                                 final ResponseDealer.DealResponseListener listener) {
        final String fullUrl = BaseApplication.apiRoot + "common/businessQuery/getCodeByHso";

        HashMap<String, String> params = new HashMap<>();
        params.put("dmbh", code);
        params.put("appbh", "lm3");

        HttpRequestManager.getInstanceForActivity(activity).post(fullUrl, params, listener);
    }

    /**
     * Posts an empty form; the dialog flag is set on the manager before post so that it applies to
     * this request.
     */
    public static void fetchNatlInfo(final BaseActivity activity, boolean showProgressDialog,
                                     final ResponseDealer.DealResponseListener listener) {
        final String fullUrl = BaseApplication.apiRoot + "secure/recruitment/getPerNatlInfo";

        HashMap<String, String> params = new HashMap<>();
        HttpRequestManager httpManager = HttpRequestManager.getInstanceForActivity(activity);
        httpManager.setShowDialog(showProgressDialog);
        httpManager.post(fullUrl, params, listener);
    }

    // type 100：工作经历，其他：培训经历
    public static void fetchExperience(final BaseActivity activity, int type, final ResponseDealer.DealResponseListener listener) {
        // The path is chosen by an exact match on 100: type 100 gives ".../getPerWork", while 0,
        // 200 or any other value gives ".../getPerTraining".
        final String fullUrl = BaseApplication.apiRoot + "secure/recruitment/"
                + (type == 100 ? "getPerWork" : "getPerTraining");

        HashMap<String, String> params = new HashMap<>();
        HttpRequestManager httpManager = HttpRequestManager.getInstanceForActivity(activity);
        // This list load runs without a progress dialog, unlike the save and delete calls, which
        // leave the manager's flag as it is.
        httpManager.setShowDialog(false);
        httpManager.post(fullUrl, params, listener);
    }

    public static void fetchJobIdea(final BaseActivity activity, final ResponseDealer.DealResponseListener listener) {
        final String fullUrl = BaseApplication.apiRoot + "secure/recruitment/getPerJobIdea";

        HashMap<String, String> params = new HashMap<>();
        HttpRequestManager httpManager = HttpRequestManager.getInstanceForActivity(activity);
        httpManager.setShowDialog(false);
        httpManager.post(fullUrl, params, listener);
    }


    //保存、编辑 个人基本信息：savePerbaseInfo
    public static void savePersonalInfo(BaseActivity activity, HashMap<String, String> params,
                                        ResponseDealer.DealResponseListener listener) {
        // The caller's map is sent as given, so the caller must build every field the endpoint
        // expects.
        final String fullUrl = BaseApplication.apiRoot + "secure/recruitment/savePerbaseInfo";

        HttpRequestManager.getInstanceForActivity(activity).post(fullUrl, params, listener);
    }

    // type 100：工作经历，其他：培训经历；operate 1000：更新，其他：新增
    public static void saveOrUpdateExperience(BaseActivity activity, int type,
                                              int operate, @NonNull HashMap<String, String> params,
                                              ResponseDealer.DealResponseListener listener) {
        // Two exact matches pick one of four paths, for example type 100 and operate 1000 give
        // updatePerWork, type 100 and operate 0 give savePerWork, and type 7 and operate 1000 give
        // updatePerTraining.
        final String fullUrl = BaseApplication.apiRoot + "secure/recruitment/"
                + (type == 100 ? (operate == 1000 ? "updatePerWork" : "savePerWork") : (operate == 1000 ? "updatePerTraining" : "savePerTraining"));

        HttpRequestManager.getInstanceForActivity(activity).post(fullUrl, params, listener);
    }

    public static void deleteExperience(BaseActivity activity, int type, String id,
                                        ResponseDealer.DealResponseListener listener) {
        final String fullUrl = BaseApplication.apiRoot + "secure/recruitment/"
                + (type == 100 ? "delPerWork" : "delPerTraining");

        HashMap<String, String> params = new HashMap<>();
        if (id != null) {
            // The id key follows the same type test as the path (gzjlbh for work, jyxxbh for
            // training); a null id posts an empty form.
            params.put(type == 100 ? "gzjlbh" : "jyxxbh", id);
        }

        HttpRequestManager.getInstanceForActivity(activity).post(fullUrl, params, listener);
    }

    public static void deleteJobIdea(BaseActivity activity, String id,
                                     ResponseDealer.DealResponseListener listener) {
        final String fullUrl = BaseApplication.apiRoot + "secure/recruitment/delPerJobIdea";

        HashMap<String, String> params = new HashMap<>();
        if (id != null) {
            // A null id posts an empty form rather than sending a null value.
            params.put("yxbh", id);
        }

        HttpRequestManager.getInstanceForActivity(activity).post(fullUrl, params, listener);
    }


    /**
     * Same as animateShowButton with no listener attached.
     */
    public static void showButton(FloatingActionButton fab, boolean immediately) {
        animateShowButton(fab, immediately, null);
    }

    /**
     * Scales the button to full size and raises its translationZ to 20 together. A duration of 0
     * makes it jump to the end values, and the decelerating curve slows it as it arrives. The
     * listener, when given, gets the set's start and end callbacks, for example to run code once
     * the button is fully shown.
     */
    public static void animateShowButton(FloatingActionButton fab, boolean immediately, Animator.AnimatorListener listener) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fab, "ScaleX", 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(fab, "ScaleY", 1);
        ObjectAnimator translationZ = ObjectAnimator.ofFloat(fab, "TranslationZ", 20);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, translationZ);
        set.setDuration(immediately ? 0 : 300);
        set.setInterpolator(new DecelerateInterpolator());
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }

    public static void hideButton(FloatingActionButton fab, boolean immediately) {
        animateHideButton(fab, immediately, null);
    }

    /**
     * Reverses the show animation: scale and translationZ go to 0 with an accelerating curve. Only
     * scale changes, so the button keeps its layout space and visibility while shrunk to nothing.
     */
    public static void animateHideButton(FloatingActionButton fab, boolean immediately, Animator.AnimatorListener listener) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fab, "ScaleX", 0);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(fab, "ScaleY", 0);
        ObjectAnimator translationZ = ObjectAnimator.ofFloat(fab, "TranslationZ", 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, translationZ);
        set.setDuration(immediately ? 0 : 300);
        set.setInterpolator(new AccelerateInterpolator());
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
