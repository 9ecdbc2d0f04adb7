/*
 * Shows the details of one company payment order, including a list of entries and, in one package,
 * QR codes. onCreate reads piid, title, pdid (kept as billType), isFailed and cityName from the
 * Intent, prepares infoList and its InfoAdapter, and calls loadCompanyBillDetail. That method
 * posts piid to an endpoint chosen by billType. On a success code it refills infoList from the
 * response's jfhz_ds list and passes the BankBase to showCompanyBillDetail, which fills the text
 * views and may draw QR codes through showQrCode.
 */
package cn.com.solvovex.mhsc.models.bank.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.adpter.InfoAdapter;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.bank.bean.InfoBase;
import cn.com.solvovex.mhsc.utils.AppDateUtils;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.MoneyFormatter;
import cn.com.solvovex.mhsc.utils.barcode.QrCodeUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;

/*
 * UI=社保业务--单位缴费--实时缴费/批量缴费结果详细信息
 */

public class BillDetailCompanyActivity extends BaseActivity implements View.OnClickListener{

	public static final String companyDebugTag = "Debug_"
			+ BillDetailTruteeActivity.class.getSimpleName();
	/**
	 * The view fields below are filled by ButterKnife.bind in onCreate and are null before it
	 * runs.
	 */
	@BindView(R.id.iv_back)
     ImageView ivBack;
	@BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
	@BindView(R.id.txt_ddh)
     TextView txtDdh;
	@BindView(R.id.txt_zje)
     TextView txtZje;
	@BindView(R.id.txt_name)
     TextView txtName;
	@BindView(R.id.txt_jfnd)
     TextView txtJfnd;
	@BindView(R.id.txt_jysj)
     TextView txtJysj;
	@BindView(R.id.txt_ddzt)
     TextView txtDdzt;
	@BindView(R.id.txt_jfrylb)
     TextView txtJfrylb;
	@BindView(R.id.llayout_gz)
     LinearLayout gzLlayout;
	@BindView(R.id.llayout_container)
    LinearLayout containerLlayout;
	@BindView(R.id.txt_dwmc)
     TextView txtDwmc;
	@BindView(R.id.txt_dwbh)
     TextView txtDwbh;
	@BindView(R.id.txt_jfjs)
    TextView txtJfjs;
	@BindView(R.id.lv_datg)
     ListView lvDatg;
	@BindView(R.id.txt_order_type)
     TextView txtOrderType;
	@BindView(R.id.txt_id_num)
     TextView txtIdNum;
	@BindView(R.id.tv_city_name)
    TextView tvCityName;
	@BindView(R.id.ll_jysj)
	 LinearLayout llJysj;
	@BindView(R.id.ll_zje)
	 LinearLayout llZje;
	@BindView(R.id.tv_tsxx)
	TextView tvTsxx;
	@BindView(R.id.llayout_tsxx)
	LinearLayout llTsxx;
	@BindView(R.id.txt_order_create_time)
	TextView tvCreateTime;
 	/**
 	 * Holds this activity itself; onClick finishes it.
 	 */
 	private Activity activity;

	private String piid = null;
	private String title;
	/**
	 * From the "pdid" extra; it picks the endpoint and is checked again before the views are
	 * filled.
	 */
	private String billType;
	private String cityName;
	/**
	 * True when the "isFailed" extra is set; it hides the trade-time and total rows and also
	 * suppresses the QR codes.
	 */
	private boolean failed;

	private InfoAdapter adapter;
	/**
	 * Created once in onCreate and handed to the adapter; afterwards it is only cleared and
	 * refilled, never reassigned.
	 */
	private LinkedList<InfoBase> infoList;
	/*
     * 网络请求单位缴费订单详细信息
	 */

	private void loadCompanyBillDetail() {

		// With no type there is no request, and the screen keeps what onCreate set.
		if (null == billType) {
			return;
		}
		// "dwjf" and "jndwjf" keep this default, and only "dwjfcs" switches to
		// getDwjfcsBillsDetail; any other type also posts to the default.
		String url = BaseApplication.apiRoot
				+ "secure/businessHandle/getDwjfBillsDetail";
		if (billType.equals("dwjf")) {
			url = BaseApplication.apiRoot
					+ "secure/businessHandle/getDwjfBillsDetail";
		} else if (billType.equals("dwjfcs")) {
			url = BaseApplication.apiRoot
					+ "secure/businessHandle/getDwjfcsBillsDetail";
		} else if (billType.equals("jndwjf")) {  //济南特殊处理
			url = BaseApplication.apiRoot
					+ "secure/businessHandle/getDwjfBillsDetail";
		}

		HashMap<String, String> map = new HashMap<>();
		// piid is never null here, because onCreate returns before calling this method when it is.
		if (piid != null) {
			map.put("piid", piid);
		}
		HttpRequestManager.getInstanceForActivity(BillDetailCompanyActivity.this)
				.postWithTag(this, false, url, map, new HttpRequestManager.HttpCallback() {
					@Override
					public void onResponse2(String response) {
						Gson g = new Gson();
						try {
							Logger2.debug(companyDebugTag, "response"+response);
							// The body is parsed twice: into the generic Response only to check
							// for errorCode "0", then into BankBean for the data.
							cn.com.solvovex.mhsc.model.Response r = g.fromJson(response, cn.com.solvovex.mhsc.model.Response.class);
							if (r != null && r.getErrorCode() != null && "0".equals(r.getErrorCode())) {

								// 给封装的bean赋值 //json 解析
								BankBean result = g.fromJson(response, BankBean.class);
								BankBase b = result.getData();
                            // 更新缴费明细列表
                            List<InfoBase> infoBeans = b != null ? b.getJfhz_ds() : null;
                            // A null data object or a null jfhz_ds leaves infoList as it was.
                            // Otherwise the list is replaced in place and the adapter notified,
                            // before the detail rows are filled.
                            if (infoBeans != null) {
								infoList.clear();
								infoList.addAll(infoBeans);
								adapter.notifyDataSetChanged();
                            }
								BaseApplication.getInstance().getPackageName();
								DebugLog.logDebug(companyDebugTag, "base:" + b);
								DebugLog.logDebug(companyDebugTag, "list:" + String.valueOf(infoList));
								// A null data object only logs, and the rows keep their onCreate
								// state.
								if (b != null) {
									showCompanyBillDetail(b);

								} else {
									Logger2.debug(companyDebugTag, "获取数据错误");
								}

							} else {
								// A null Response, which Gson returns for an empty body, shows the
								// fixed text instead of getErrorText.
								Toast.makeText(BillDetailCompanyActivity.this,
										r != null ? r.getErrorText() : "获取数据错误", Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {
							// Parsing or view errors are only logged, and no toast is shown.
							e.printStackTrace();
							DebugLog.logDebug(companyDebugTag, "onResponse:Exception:"
									+ e);
						}
					}

					@Override
					public void onFailure(Call call, Exception e, int id) {
						Toast.makeText(BillDetailCompanyActivity.this, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onCancel() {
						// adapter is null only when onCreate returned early, and then no request
						// was sent.
						if(null!=adapter){
							adapter.notifyDataSetChanged();
						}
					}

					@Override
					public void onComplete() {

					}
				});

	}

	private void showCompanyBillDetail(BankBase b) {
		if (null == billType) {
			return;
		}
		// Whatever gzbz holds, gzLlayout is set to GONE.
		String gzbz = b.getGzbz();
		if (gzbz != null && "1".equals(gzbz)) {
			gzLlayout.setVisibility(View.GONE);
		} else {
			gzLlayout.setVisibility(View.GONE);
		}

		String ddh = b.getPiid();
		// Here the total comes from getZje, while jfjs goes through formatMoneyOrZero rather than
		// formatMoneyWithYuan.
		String zje = b.getZje();
		String jfje = MoneyFormatter.formatMoneyWithYuan(zje);
		String xm = b.getXm();
		String jfnd = b.getJfnd();
 		String sj = b.getJysj();
		String time = AppDateUtils.normalizeDate(sj);
		DebugLog.logDebug(companyDebugTag, "time:"+time);

		String jfrylb = b.getJfrylbmc();
		String ddzt = b.getDdzt();
		String pdname = b.getPdname();
		String sfzhm = b.getSfzhm();
		String jfjs = MoneyFormatter.formatMoneyOrZero(b.getJfjs());
		String dwbh = b.getDwbh();
		String dwmc = b.getDwmc();
		String cityname = b.getCityname();
		String tsxx = b.getTsxx();
		String createTime = AppDateUtils.normalizeDate(b.getDdkssj());
		// The server's cityname replaces the value shown from the intent, and a null cityname
		// blanks the row.
		tvCityName.setText(cityname != null ? cityname : "");
		txtOrderType.setText(pdname);
		txtIdNum.setText(sfzhm);
		txtDdh.setText(ddh);
		txtZje.setText(jfje);
		txtName.setText(xm);
		txtJfnd.setText(jfnd);
		txtJfjs.setText(jfjs);
		txtJfrylb.setText(jfrylb);
		txtDdzt.setText(ddzt);
		txtJysj.setText(time);
		txtDwbh.setText(dwbh);
		txtDwmc.setText(dwmc);
		tvCreateTime.setText(createTime);
		// The tsxx row appears only for non-null, non-empty text.
		if(tsxx !=null && !"".equals(tsxx)){
			llTsxx.setVisibility(View.VISIBLE);
			tvTsxx.setText(tsxx);
		}else{
			llTsxx.setVisibility(View.GONE);
		}
			//二维码展示
			if(!failed && "cn.com.solvovex.mhsc_jinan".equals(BaseApplication.getInstance().getPackageName())){
				//inflate  布局文件
				View inflate = View.inflate(this, R.layout.view_qr_jinan_dwjf, containerLlayout);
				//设置二维码图片
				ImageView ivCompanyQr = (ImageView) inflate.findViewById(R.id.iv_Zxing_1);
				// With containerLlayout as the root, View.inflate attaches the QR layout to it and
				// returns the container, so these lookups search the whole container.
				ImageView ivPersonQr = (ImageView) inflate.findViewById(R.id.iv_Zxing_2);
				//控制隐藏
				LinearLayout personQrLayout = (LinearLayout) inflate.findViewById(R.id.person_qr_layout);
				LinearLayout companyQrLayout = (LinearLayout) inflate.findViewById(R.id.company_qr_layout);

				// This runs only for non-failed bills in the cn.com.solvovex.mhsc_jinan package.
				// Each QR layout is made visible only when its serial number is non-empty, and
				// otherwise keeps its inflated visibility.
				if(!StringUtils2.isEmptyOrNull(b.getZdlsh_dw())){
					companyQrLayout.setVisibility(View.VISIBLE);
					showQrCode(b.getZdlsh_dw(),ivCompanyQr);
				}
				if(!StringUtils2.isEmptyOrNull(b.getZdlsh_gr())){
					personQrLayout.setVisibility(View.VISIBLE);
					showQrCode(b.getZdlsh_gr(),ivPersonQr);
				}

			}
	}
	/**
	 * 显示二维码图片
	 *
	 * @param content   二维码　内容
	 * @param shareQrImage 显示二维码的图片控件
	 */
	private void showQrCode(String content, ImageView shareQrImage) {
		// Empty or null content returns before the logo bitmap is decoded.
		if(StringUtils2.isEmptyOrNull(content)){
			return;
		}
			// The logo is decoded again on every call and passed with the content to
			// showQrCodeWithLogo.
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_city); // logo
			if (shareQrImage != null) {
				// Any exception from drawing the code is printed and swallowed, leaving the image
				// view as it was.
				try {
					QrCodeUtils instance = new QrCodeUtils(this);
					instance.showQrCodeWithLogo(content, shareQrImage,bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	}

@Override
public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.iv_back:
			activity.finish();
		break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_detail_company);
		ButterKnife.bind(this);
		getApplicationContext();
		activity = this;
		ivBack.setVisibility(View.VISIBLE);
		ivBack.setOnClickListener(this);
		Intent get = getIntent();
		piid = get.getStringExtra("piid");
		title = get.getStringExtra("title");
		billType = get.getStringExtra("pdid");
		failed = get.getBooleanExtra("isFailed", false);
		// A missing isFailed extra defaults to false, so both rows show.
		if(failed){
			llJysj.setVisibility(View.GONE);
			llZje.setVisibility(View.GONE);
		}else{
			llJysj.setVisibility(View.VISIBLE);
			llZje.setVisibility(View.VISIBLE);
		}
		cityName = get.getStringExtra("cityName");
		// The city name from the intent is shown at once, blank if the extra is missing, and the
		// server's cityname replaces it later.
		tvCityName.setText(cityName != null ? cityName : "");
		// Without a piid no adapter is created, no request is sent, and the toolbar title is not
		// set.
		if (piid == null) {
			Toast.makeText(this, R.string.string_tip_bill_no_null, Toast.LENGTH_SHORT).show();
			return;
		}
		if(title!=null){
			labelToolbarCenter.setText(title);
		}else{
			labelToolbarCenter.setText("");
		}
		// The list and adapter must be in place before loadCompanyBillDetail, because its callback
		// clears and refills infoList and notifies the adapter.
		infoList = new LinkedList<>();
		adapter = new InfoAdapter(this, infoList);
		lvDatg.setAdapter(adapter);
		loadCompanyBillDetail();

	}
}
