/*
 * Shows the people a user may certify, lets the user pick one, and launches the certification path
 * that fits the app flavor. onCreate reads "isResident", initView reads "rzlx", and loadPersonList
 * fills persons from the server and selects the first entry after a short delay. Selecting a row
 * sets selectedIdCard and the name in currentPersonTv, which every launch method reads. The next
 * button sends zaoZhuang builds to elder or resident certification by isResident, and sends other
 * flavors through goNext's check. Returning from the manage screen with RESULT_OK reloads the
 * list.
 */
package cn.com.solvovex.mhsc.models.certification.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.certification.adapter.ChosePersonListAdapter;
import cn.com.solvovex.mhsc.models.certification.bean.ChosePersonBean;
import cn.com.solvovex.mhsc.models.certification.bean.ChosePersonItemBean;
import cn.com.solvovex.mhsc.models.identify.activity.IdentifyActivity;
import cn.com.solvovex.mhsc.models_yingkou.certification.activity.YingKouCertificationActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.social_card.dialog.SocialCardGuard;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedListView;

import java.util.ArrayList;
import java.util.List;

public class CertificationChosePersonActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.layout_manage)
    LinearLayout manageLayout;
    @BindView(R.id.list_view)
    ScrollNestedListView listView;
    @BindView(R.id.btn_next)
    Button nextBtn;
    @BindView(R.id.tv_current_person)
    TextView currentPersonTv;
    @BindView(R.id.tv_remind)
    TextView remindTv;

    /**
     * Certification type from the "rzlx" extra, forwarded unchanged to certifyElder and
     * IdentifyActivity; it is null when the extra is absent.
     */
    private String certType;
    private ChosePersonListAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps pointing at the current data.
     */
    private List<ChosePersonItemBean> persons = new ArrayList<>();
    /**
     * Set only by onItemClick and reset to null when the loaded list is empty; the launch methods
     * send whatever value it holds.
     */
    private String selectedIdCard;
    private boolean isResident;

    /**
     * Only the manage row and the next button register this listener, in initView.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_manage:
                openManagePage();
                break;
            case R.id.btn_next:
                // On zaoZhuang, isResident chooses between the resident request and the elder
                // request; other flavors go through goNext.
                if (Flavor.zaoZhuang.match()) {
                    if (isResident) {
                        submitResidentCertification();
                    } else {
                        submitCertification();
                    }
                } else {
                    goNext();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Elder request with code "cbrzgrz" and the certType from the intent, issued inside
     * SocialCardGuard's runnable. Success continues to identification by ID card and type.
     */
    private void submitCertification() {
        SocialCardGuard.requireSocialCard(this, new Runnable() {
            @Override
            public void run() {
                CommonApi.certifyElder(CertificationChosePersonActivity.this, "cbrzgrz", selectedIdCard, certType,
                        true, new SimpleDealListener() {
                            @Override
                            public void onSuccess(String jsonResult) {
                                startIdentifyWithType();
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtils2.showShortToastInContext(CertificationChosePersonActivity.this, error);
                            }
                        });
            }
        });
    }

    /**
     * Resident request with its own code and no certType; success opens IdentifyActivity in
     * residence mode.
     */
    private void submitResidentCertification() {
        // 居民养老认证
        SocialCardGuard.requireSocialCard(this, new Runnable() {
            @Override
            public void run() {
                CommonApi.certifyResident(CertificationChosePersonActivity.this, "zzjmcbrzgrzzprz", selectedIdCard,
                        true, new SimpleDealListener() {
                            @Override
                            public void onSuccess(String jsonResult) {
                                startJmrzIdentify();
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtils2.showShortToastInContext(CertificationChosePersonActivity.this, error);
                            }
                        });
            }
        });
    }

    private void startIdentifyWithType() {
        // The name is read back from currentPersonTv, which onItemClick sets together with
        // selectedIdCard.
        IdentifyActivity.launchByIdCard(this, selectedIdCard, certType, currentPersonTv.getText().toString());
    }

    private void startJmrzIdentify() {
        IdentifyActivity.launchWithResidence(this, selectedIdCard, currentPersonTv.getText().toString(),
                "JMRZFS", true);
    }

    private void startYingKouCertification() {
        Intent intent = new Intent(this, YingKouCertificationActivity.class);
        intent.putExtra("sfzhm", selectedIdCard);
        startActivity(intent);
    }

    private void startZaozhuangIdentify() {
        IdentifyActivity.launchByName(this, selectedIdCard, currentPersonTv.getText().toString());
    }

    /**
     * Runs the certification check first and picks a destination only on success: yingKou, then
     * zaoZhuang, then the general CertificationActivity as the fallback.
     */
    private void goNext() {
        SocialCardGuard.requireSocialCard(this, new Runnable() {
            @Override
            public void run() {
                CommonApi.checkCertification(CertificationChosePersonActivity.this, "cbrzgrz", selectedIdCard, true,
                        new SimpleDealListener() {
                            @Override
                            public void onSuccess(String jsonResult) {
                                if (Flavor.yingKou.match()) {
                                    startYingKouCertification();
                                } else if (Flavor.zaoZhuang.match()) {
                                    startZaozhuangIdentify();
                                } else {
                                    openCertificationPage();
                                }
                            }

                            @Override
                            public void onError(String error) {
                                ToastUtils2.showShortToastInContext(CertificationChosePersonActivity.this, error);
                            }
                        });
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_chose_person);
        ButterKnife.bind(this);
        // Defaults to false when the caller passes no flag.
        isResident = getIntent().getBooleanExtra("isResident", false);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        certType = intent.getStringExtra("rzlx");
        titleTv.setText("选择认证人员");
        manageLayout.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        adapter = new ChosePersonListAdapter(this, persons);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        loadPersonList();
    }

    private void loadPersonList() {
        CommonApi.queryCertificationPersons(this, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String jsonResult) {
                // The bean's tsxx fills the reminder text and ds supplies the persons.
                ChosePersonBean chosePersonBean = JsonBean.fromJson(jsonResult, ChosePersonBean.class);
                remindTv.setText(chosePersonBean.getTsxx());
                persons.clear();
                persons.addAll(chosePersonBean.getDs());
                adapter.notifyDataSetChanged();
                if (persons != null && persons.size() > 0) {
                    // The auto-select waits 100 ms on the main looper and then checks the size
                    // again, since a reload in between may have emptied the list.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (persons.size() == 0) {
                                return;
                            }
                            // Selects the first person as if it were tapped, using the first child
                            // row as the view to highlight.
                            onItemClick(listView, listView.getChildAt(0), 0, 0);
                        }
                    }, 100);
                } else {
                    // With no persons, the previous selection is dropped so an old ID is not sent.
                    selectedIdCard = null;
                    currentPersonTv.setText("");
                }
            }

            @Override
            public void onError(String error) {
                dialogAlert(error);
            }
        });
    }

    private void openManagePage() {
        Intent intent = new Intent(this, CertificationManagePersonActivity.class);
        // Request code 100 is matched in onActivityResult to reload the list after persons are
        // managed.
        startActivityForResult(intent, 100);
    }

    private void openCertificationPage() {
        Intent intent = new Intent(this, CertificationActivity.class);
        intent.putExtra("id", selectedIdCard);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, keeps the current list and selection.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadPersonList();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Resets each row's background to white before highlighting the tapped one, so only one
        // row looks selected. The loop walks child indexes 0 to persons.size()-1.
        for (int j = 0; j < persons.size(); j++) {
            adapterView.getChildAt(j).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        view.setBackgroundColor(Color.parseColor("#CDE7F4"));
        // Position i indexes persons, the list the adapter renders, which gives the ID card and
        // name of the tapped row.
        selectedIdCard = persons.get(i).getDjrsfzhm();
        currentPersonTv.setText(persons.get(i).getDjrxm());
    }
}
