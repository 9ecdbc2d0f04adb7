/*
 * Shows the signed-in person's basic information and sends each editable row to its edit screen.
 * onCreate links each getPerNatl field name to a clickable row through the view tag, and to its
 * value TextView in valueViews. loadInfo fills every value from the response, and onClick reads
 * the row's tag to choose the edit activity and pass the current value. Edits are started with
 * REQUEST_MODIFY, and a RESULT_OK return calls loadInfo again, so the rows always show server
 * data.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.DataMasker;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.AddressActivity;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.ContactModifyActivity;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.ContactNameActivity;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.ContactNumberActivity;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.EmsActivity;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.HomeAddressActivity;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.IlandActivity;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.PhoneActivity;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.PostcodeActivity;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.TelePhoneActivity;
import cn.com.solvovex.mhsc.view.activity.keepinformationactivity.WHBaseMessageModify;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.HashMap;

/**
 * 基本信息维护：显示本人的社保基本信息(getPerNatl)，点击一行打开它的修改界面，修改成功返回后重新查询。
 * 户口所在地、通讯地址的省市县与补充信息以及性别、文化程度、户口性质几行只在威海显示。
 */
public class KeepInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One request code is shared by every edit screen, including the contact screen, so any
     * successful edit reloads all rows.
     */
    private static final int REQUEST_MODIFY = 1;

    @BindView(R.id.rlayout_xb) RelativeLayout xbLayout;
    @BindView(R.id.rlayout_hk_province) RelativeLayout hkszdProvinceLayout;
    @BindView(R.id.rlayout_hk_city) RelativeLayout hkszdCityLayout;
    @BindView(R.id.rlayout_hk_town) RelativeLayout hkszdTownLayout;
    @BindView(R.id.rlayout_hk_bcxx) RelativeLayout hkszdBcxxLayout;
    @BindView(R.id.rl_whcd) RelativeLayout whcdLayout;
    @BindView(R.id.rl_hkxz) RelativeLayout hkxzLayout;
    @BindView(R.id.rl_txdz_province) RelativeLayout txdzProvinceLayout;
    @BindView(R.id.rl_txdz_city) RelativeLayout txdzCityLayout;
    @BindView(R.id.rl_txdz_town) RelativeLayout txdzTownLayout;
    @BindView(R.id.rl_txdz_bcxx) RelativeLayout txdzBcxxLayout;
    @BindView(R.id.tv_xb) TextView xbView;
    @BindView(R.id.tv_hk_province) TextView hkViewProvince;
    @BindView(R.id.tv_hk_city) TextView hkViewCity;
    @BindView(R.id.tv_hk_town) TextView hkViewTown;
    @BindView(R.id.tv_hk_bcxx) TextView hkViewBcxx;
    @BindView(R.id.tv_whcd) TextView whcdView;
    @BindView(R.id.tv_hkxz) TextView hkxzView;
    @BindView(R.id.tv_txdz_province) TextView txdzViewProvince;
    @BindView(R.id.tv_txdz_city) TextView txdzViewCity;
    @BindView(R.id.tv_txdz_town) TextView txdzViewTown;
    @BindView(R.id.tv_txdz_bcxx) TextView txdzViewBcxx;

    /**
     * 各行的值所在的控件，键为getPerNatl的字段名
     */
    private final HashMap<String, TextView> valueViews = new HashMap<>();
    /**
     * Starts empty so value() gives "" before the first response; it is replaced only when a
     * response parses successfully.
     */
    private DataObject info = new DataObject();
    /**
     * Taken from the launching intent, possibly null, and passed unchanged to every edit screen.
     */
    private String functionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keep_information);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.label_toolbar_center)).setText(TextUtils.isEmpty(title) ? "基本信息维护" : title);
        functionId = getIntent().getStringExtra("functionId");

        // Each key must match both a getPerNatl field and a case in onClick; rows bound without a
        // case (xm, sfzhm, xbmc, whcdmc, hkxzmc) fall to the default branch and open nothing.
        bindRow("xm", R.id.rl_name, R.id.tv_name);
        bindRow("sfzhm", R.id.rl_idcard, R.id.tv_idcard);
        bindRow("sjhm", R.id.rl_phone, R.id.tv_phone);
        bindRow("txdz", R.id.rl_txdz, R.id.tv_txdz);
        bindRow("yzbm", R.id.rl_yzbm, R.id.tv_yzbm);
        bindRow("emsdz", R.id.rl_ems, R.id.tv_ems);
        bindRow("hkszd", R.id.rl_hkszd, R.id.tv_hkszd);
        bindRow("jtzz", R.id.rl_jtzz, R.id.tv_jtzz);
        bindRow("gddh", R.id.rl_gddh, R.id.tv_gddh);
        bindRow("lxrxm", R.id.rl_lxrxm, R.id.tv_lxrxm);
        bindRow("lxrdh", R.id.rl_lxrdh, R.id.tv_lxrdh);
        // The text of this row is overwritten after the fill loop with lxrgxmc, and tapping it
        // opens ContactModifyActivity with several contact fields.
        bindRow("lxr", R.id.rl_contact, R.id.tv_contact);
        // These rows use ButterKnife fields, so every bindRow call must come after
        // ButterKnife.bind, or the views would be null.
        bindRow("xbmc", xbLayout, xbView);
        bindRow("whcdmc", whcdLayout, whcdView);
        bindRow("hkxzmc", hkxzLayout, hkxzView);
        bindRow("hkszdsj", hkszdProvinceLayout, hkViewProvince);
        bindRow("hkszdshij", hkszdCityLayout, hkViewCity);
        bindRow("hkszdqxj", hkszdTownLayout, hkViewTown);
        bindRow("hkszdbcxx", hkszdBcxxLayout, hkViewBcxx);
        bindRow("txdzsj", txdzProvinceLayout, txdzViewProvince);
        bindRow("txdzshij", txdzCityLayout, txdzViewCity);
        bindRow("txdzqxj", txdzTownLayout, txdzViewTown);
        bindRow("txdzbcxx", txdzBcxxLayout, txdzViewBcxx);

        // 威海的户口、通讯地址按省市县分行维护，其它地区按整条地址维护
        int weiHai = Flavor.weiHai.match() ? View.VISIBLE : View.GONE;
        for (View row : new View[]{xbLayout, whcdLayout, hkxzLayout, hkszdProvinceLayout, hkszdCityLayout, hkszdTownLayout,
                hkszdBcxxLayout, txdzProvinceLayout, txdzCityLayout, txdzTownLayout, txdzBcxxLayout}) {
            row.setVisibility(weiHai);
        }
        // Called after every row is bound, so the fill loop covers all keys.
        loadInfo();
    }

    private void bindRow(String key, int rowId, int valueId) {
        // Each id must exist in activity_keep_information; a missing one gives null and fails at
        // setTag.
        bindRow(key, findViewById(rowId), (TextView) findViewById(valueId));
    }

    private void bindRow(String key, View row, TextView value) {
        // The tag carries the field key that onClick switches on.
        row.setTag(key);
        row.setOnClickListener(this);
        valueViews.put(key, value);
    }

    /**
     * 查询个人基本信息并填入各行；人员id留给修改界面提交时使用
     */
    private void loadInfo() {
        // Posts an empty parameter map; the result arrives through onSuccess or onError.
        HttpRequestManager.getInstance(this).post(BaseApplication.perNatlUrl, new HashMap<String, String>(), new SimpleDealListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The response is parsed twice, first the envelope and then its "data" string;
                    // if either step fails, the alert appears and info and the rows keep their
                    // previous values.
                    info = DataObject.parseJSON(DataObject.parseJSON(result).getString("data"));
                } catch (Exception e) {
                    dialogAlert("数据解析异常");
                    return;
                }
                new UserLoginStore(getApplicationContext()).setRyid(value("ryid"));
                // Fields missing from the response show "" through value().
                for (String key : valueViews.keySet()) {
                    valueViews.get(key).setText(value(key));
                }
                // Replaces the plain number the loop just set with the DataMasker.maskRange form.
                valueViews.get("sfzhm").setText(DataMasker.maskRange(value("sfzhm"), 6, 4));
                // The contact row shows the relationship name instead of its own key's value.
                valueViews.get("lxr").setText(value("lxrgxmc"));
            }

            @Override
            public void onError(String msg) {
                // Shows the message supplied by the request layer.
                dialogAlert(msg);
            }
        });
    }

    /**
     * Both a missing key, through the default, and an AppException from getString become "".
     */
    private String value(String key) {
        try {
            return info.getString(key, "");
        } catch (AppException e) {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        // Every view with this listener was tagged with a String key in bindRow.
        String key = (String) v.getTag();
        Intent intent;
        switch (key) {
            case "sjhm":
                // Each screen receives the current value under its own extra name, for example the
                // postcode under "mail".
                intent = new Intent(this, PhoneActivity.class).putExtra("phone", value(key));
                break;
            case "txdz":
                intent = new Intent(this, AddressActivity.class).putExtra("address", value(key));
                break;
            case "yzbm":
                intent = new Intent(this, PostcodeActivity.class).putExtra("mail", value(key));
                break;
            case "emsdz":
                intent = new Intent(this, EmsActivity.class).putExtra("ems", value(key));
                break;
            case "hkszd":
                intent = new Intent(this, IlandActivity.class).putExtra("hkszd", value(key));
                break;
            case "jtzz":
                intent = new Intent(this, HomeAddressActivity.class).putExtra("jtzz", value(key));
                break;
            case "gddh":
                intent = new Intent(this, TelePhoneActivity.class).putExtra("gddh", value(key));
                break;
            case "lxrxm":
                intent = new Intent(this, ContactNameActivity.class).putExtra("lxrxm", value(key));
                break;
            case "lxrdh":
                intent = new Intent(this, ContactNumberActivity.class).putExtra("lxrdh", value(key));
                break;
            case "lxr":
                // start receives REQUEST_MODIFY and functionId directly, so the return skips the
                // shared extra and launch below.
                ContactModifyActivity.start(this, value("sjhm"), value("lxrdh"), value("lxrxm"), value("lxrsfzhm"),
                        value("lxrgx"), value("lxrgxbz"), REQUEST_MODIFY, functionId);
                return;
            case "hkszdsj":
            case "hkszdshij":
            case "hkszdqxj":
            case "hkszdbcxx":
            case "txdzsj":
            case "txdzshij":
            case "txdzqxj":
            case "txdzbcxx":
                // One screen serves all eight Weihai address parts; mesType names the field, so
                // tapping the 通讯地址 city row sends "txdzshij" with that row's value.
                intent = new Intent(this, WHBaseMessageModify.class).putExtra("mesType", key).putExtra("mesValue", value(key));
                break;
            default:
                // 姓名、身份证号等不能在这里修改
                return;
        }
        // Added once here for every case that breaks out of the switch.
        intent.putExtra("functionId", functionId);
        startActivityForResult(intent, REQUEST_MODIFY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit (any other result) leaves the rows as they were.
        if (requestCode == REQUEST_MODIFY && resultCode == RESULT_OK) {
            loadInfo();
        }
    }
}
