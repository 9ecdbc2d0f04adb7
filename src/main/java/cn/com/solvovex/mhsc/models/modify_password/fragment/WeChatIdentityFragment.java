/*
 * Handles one identity step of a flow that uses the tpid and piid values from the base fragment.
 * The button calls updateResetBizPath, and on success the returned ID number and name start an
 * external login activity. A RESULT_OK reply carrying a phone number saves it with saveResetPhone
 * and then advances flowManager. A cancelled reply that carries data switches the screen to its
 * failure state. The toolbar buttons move the flow back or abort it.
 */
package cn.com.solvovex.mhsc.models.modify_password.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.login_reg.login.bean.WeChatUserBean;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.api2.PhoneBindingApi;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class WeChatIdentityFragment extends BankBaseFragment
{
	@BindView(R.id.iv_home)
	TextView ivHome;

	@BindView(R.id.label_toolbar_center)
	TextView labelToolbarCenter;
	@BindView(R.id.iv_cancle)
	TextView ivCancle;

	@BindView(R.id.btn_next)
	Button btnNext;

	@BindView(R.id.txt_desc)
	TextView txtDesc;

	@BindView(R.id.tv_title)
	TextView tv_title;

	@BindView(R.id.imageView)
	ImageView imageView;

	private FlowManager flowManager;
	private PhoneBindingApi wechatManager;

	// 认证失败展示状态
	private void showFailedState()
	{
		tv_title.setText("认证失败");
		SpannableStringBuilder builder = new SpannableStringBuilder("点击重新认证按钮将再次认证");
		// Characters 2 to 5 (end index 6 is exclusive) are coloured, which is exactly the retry
		// button label set just below.
		builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color
				.colorPrimary)), 2, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		txtDesc.setText(builder);
		btnNext.setText("重新认证");

		ivHome.setVisibility(View.VISIBLE);
		ivCancle.setVisibility(View.VISIBLE);
		imageView.setImageResource(R.mipmap.icon_wx_fail);
	}

	private void onPhoneResult(String phone)
	{
		submitPhone(phone);
	}

	private void openSocialSecurityLogin()
	{
		// The login screen opens only after this server call succeeds; onError and onCancel leave
		// the screen as it is.
		wechatManager.updateResetBizPath(tpid, new ResponseHandler.ResponseCallback()
		{
			@Override
			public void onSuccess(Response response, String message)
			{
				try
				{
					WeChatUserBean bean = JsonBean.fromJson(message, WeChatUserBean.class);
					String sfzhm = bean.getSfzhm();
					String xm = bean.getXm();

					// The activity is resolved by name at runtime. If the class is not present,
					// the catch below prints the stack trace and no screen opens.
					Class cls = Class.forName("com.uniauto.authsdk" + ".socialsecurity.Login");
					Intent intent = new Intent(getContext(), cls);
					// Each value is sent under two keys, sfz/idcard for the ID number and xm/name
					// for the name, along with the integer yanglao set to 1.
					intent.putExtra("sfz", sfzhm);
					intent.putExtra("xm", xm);
					intent.putExtra("idcard", sfzhm);
					intent.putExtra("name", xm);
					intent.putExtra("yanglao", 1);
					// 0x1002 is 4098. onActivityResult switches on resultCode only and never
					// checks this request code.
					startActivityForResult(intent, 0x1002);
				}
				catch (ClassNotFoundException e)
				{
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Response response)
			{

			}

			@Override
			public void onCancel()
			{

			}
		});
	}

	private void submitPhone(String phone)
	{
		// The flow advances with nextTask only after the phone number is saved successfully.
		wechatManager.saveResetPhone(tpid, phone, new ResponseHandler.ResponseCallback()
		{
			@Override
			public void onSuccess(Response response, String message)
			{
				flowManager.nextTask(tpid, piid);
			}

			@Override
			public void onError(Response response)
			{

			}

			@Override
			public void onCancel()
			{

			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK and RESULT_CANCELED are handled; any other result code is ignored.
		switch (resultCode)
		{
			case Activity.RESULT_OK:
				{
					// RESULT_OK without an Intent does nothing. With one, the "phone" extra is
					// passed on to be saved.
					if (data != null)
					{
						Bundle arg = data.getExtras();
						String phone = arg.getString("phone");
						onPhoneResult(phone);
					}
					break;
				}
			case Activity.RESULT_CANCELED:
				{
					// Only a cancelled result that carries an Intent shows the failure state; a
					// cancel with no data leaves the screen unchanged.
					if (data != null)
					{
						Bundle arg = data.getExtras();
						String phone = arg.getString("phone");
						showFailedState();
						break;
					}
					else
					{
						break;
					}
				}
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View root = inflater.inflate(R.layout.fragment_we_chat_identify, container, false);
		ButterKnife.bind(this, root);
		// Both managers are created here, before any click listener that uses them can fire.
		wechatManager = new PhoneBindingApi(activity);
		labelToolbarCenter.setText("微信认证");

		SpannableStringBuilder builder = new SpannableStringBuilder("点击立即前往按钮将进行微信认证");
		// Characters 2 to 5 are coloured, matching the four-character label of the go button.
		builder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color
				.colorPrimary)), 2, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		txtDesc.setText(builder);

		flowManager = FlowManager.create(activity);

		ivHome.setText("上一步");
		ivHome.setVisibility(View.VISIBLE);
		ivHome.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Moves the flow back one task using the same tpid and piid.
				flowManager.previousTask(tpid, piid);
			}
		});
		ivCancle.setVisibility(View.VISIBLE);
		ivCancle.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Aborts the flow's current task.
				flowManager.abortTask(tpid, piid);
			}
		});

		// 这里获取微信的个人信息
		btnNext.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Each tap runs the whole sequence again: the server call, then the external
				// login.
				openSocialSecurityLogin();
			}
		});

		return root;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}
}
