/*
 * Connects JobCompanyActivity's 23 view fields to the views in its layout and releases them. The
 * constructor finds each view by id in source, checks its type and stores it in the matching field
 * of target. unbind clears target, then nulls the same 23 fields. A second call throws
 * IllegalStateException because target is already null. Any @BindView field added to or removed
 * from the activity needs a matching line in both the constructor and unbind. Otherwise the field
 * stays null or keeps its view after unbinding.
 */
package cn.com.solvovex.mhsc.models_zibo.job_search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.mhsc.R;

public class JobCompanyActivity_ViewBinding  implements Unbinder{
    /**
     * Held only between construction and unbind. unbind uses it both as its "already cleared" flag
     * and to reach the fields it nulls.
     */
    private JobCompanyActivity target ;
    @UiThread
    public JobCompanyActivity_ViewBinding(JobCompanyActivity target, View source) {
        this.target = target ;

        // Ids and field names don't always match, for example iv_back goes to backIv. Look up the
        // mapping here rather than guessing it from the names.
        target.labelToolbarCenter = Utils.findRequiredViewAsType(source, R.id.label_toolbar_center, "field 'labelToolbarCenter'", TextView.class);
        target.backIv =  Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backIv'", ImageView.class);
        target.companyNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'companyNameTxt'", TextView.class);
        target.hylxTxt =  Utils.findRequiredViewAsType(source, R.id.txt_hylx, "field 'hylxTxt'", TextView.class);
        // R.id.txt_jjlx and R.id.tv_jjlx are different views bound to jjlxTxt and tvJjlx. The same
        // holds for txt_hylx and tv_hylx, so mixing up the prefixes binds the wrong view.
        target.jjlxTxt =  Utils.findRequiredViewAsType(source, R.id.txt_jjlx, "field 'jjlxTxt'", TextView.class);
        target.gwmcTxt =  Utils.findRequiredViewAsType(source, R.id.txt_gwmc, "field 'gwmcTxt'", TextView.class);
        target.gzfwTxt =  Utils.findRequiredViewAsType(source, R.id.txt_gzfw, "field 'gzfwTxt'", TextView.class);
        target.fbsjTxt =  Utils.findRequiredViewAsType(source, R.id.tv_fbsj, "field 'fbsjTxt'", TextView.class);
        target.ssdqTxt =  Utils.findRequiredViewAsType(source, R.id.tv_ssdq, "field 'ssdqTxt'", TextView.class);
        target.nlyqTxt =  Utils.findRequiredViewAsType(source, R.id.txt_nlyq, "field 'nlyqTxt'", TextView.class);
        target.xlyqTxt = Utils.findRequiredViewAsType(source, R.id.txt_xlyq, "field 'xlyqTxt'", TextView.class);
        target.zprsTxt =  Utils.findRequiredViewAsType(source, R.id.tv_zprs, "field 'zprsTxt'", TextView.class);
        target.jnyqTxt = Utils.findRequiredViewAsType(source, R.id.tv_jnyq, "field 'jnyqTxt'", TextView.class);
        target.tvNxrs = Utils.findRequiredViewAsType(source, R.id.tv_nxrs, "field 'tvNxrs'", TextView.class);

        target.tvNvxrs =  Utils.findRequiredViewAsType(source, R.id.tv_nvxrs, "field 'tvNvxrs'", TextView.class);

        target.tvDwmc = Utils.findRequiredViewAsType(source, R.id.tv_dwmc, "field 'tvDwmc'", TextView.class);
        target.tvJjlx =  Utils.findRequiredViewAsType(source, R.id.tv_jjlx, "field 'tvJjlx'", TextView.class);
        target.tvHylx = Utils.findRequiredViewAsType(source, R.id.tv_hylx, "field 'tvHylx'", TextView.class);
        target.tvDwdz =  Utils.findRequiredViewAsType(source, R.id.tv_dwdz, "field 'tvDwdz'", TextView.class);
        target.tvLxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tvLxr'", TextView.class);

        target.tvLxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tvLxdh'", TextView.class);
        target.tvLxfsTxt = Utils.findRequiredViewAsType(source, R.id.tv_lxfs_txt, "field 'tvLxfsTxt'", TextView.class);
        // The only non-TextView binding. It is declared as LinearLayout.class, so the layout
        // element with this id must be a LinearLayout or a subclass.
        target.llZiboLxfs= Utils.findRequiredViewAsType(source, R.id.ll_zibo_yq_third, "field 'llZiboLxfs'", LinearLayout.class);




    }

    @Override
    @CallSuper
    public void unbind() {
        JobCompanyActivity target = this.target;
        // Checked before anything is cleared, so a repeated unbind fails at once and touches no
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Nulls every field bound in the constructor, in the same order, so the activity holds no
        // view references after unbinding.
        target.labelToolbarCenter =null ;

        target.backIv =null ;
        target.companyNameTxt=null ;
        target.hylxTxt =null ;
        target.jjlxTxt =null ;
        target.gwmcTxt =null ;
        target.gzfwTxt =null ;
        target.fbsjTxt =null ;
        target.ssdqTxt =null ;
        target.nlyqTxt =null ;
        target.xlyqTxt =null ;
        target.zprsTxt =null ;
        target.jnyqTxt =null ;
        target.tvNxrs =null ;
        target.tvNvxrs =null ;
        target.tvDwmc=null ;
        target.tvJjlx =null ;
        target.tvHylx =null ;
        target.tvDwdz =null ;
        target.tvLxr=null ;
        target.tvLxdh =null ;
        target.tvLxfsTxt =null ;
        target.llZiboLxfs =null ;


    }
}
