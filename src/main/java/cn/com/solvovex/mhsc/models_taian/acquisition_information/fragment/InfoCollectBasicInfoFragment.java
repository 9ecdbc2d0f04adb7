/*
 * Drives the basic-information step of the collection flow. onViewCreated asks the flow presenter
 * for step 0. Data arriving in onRetry as a DataObject then fills the display-only labels, the
 * editable fields, the two dates and the nation and bank choice lists, and marks the form as
 * loaded. Nation, bank and mailing choices made in a popup picker, and dates from a date dialog,
 * go straight into the answers array. The next button copies the text fields into the remaining
 * slots and hands the whole array to InfoSavePresenter; a successful save advances the flow.
 */
package cn.com.solvovex.mhsc.models_taian.acquisition_information.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.acquisition.flow.InfoSavePresenter;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.view.customview.CustomPicker;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DataStore;
import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class InfoCollectBasicInfoFragment extends InfoCollectBaseFragment implements View.OnClickListener,SaveCallback{
    //Debug
    public static String TAG = "Debug_" + InfoCollectBasicInfoFragment.class.getSimpleName();
    //后退按钮
    @BindView(R.id.txt_back)
    TextView txt_back;
    //取消按钮
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;
    //姓名
    @BindView(R.id.txt_apply_basic_name)
    TextView txt_name;
    //性别
    @BindView(R.id.txt_apply_basic_sex)
    TextView txt_sex;
    //出生日期
    @BindView(R.id.txt_apply_basic_birthday)
    TextView txt_birthday;
    //联系电话
    @BindView(R.id.txt_apply_basic_phone)
    EditText txt_phone;
    //邮政编码
    @BindView(R.id.txt_apply_basic_zip_code)
    EditText txt_zip_code;
    //现居住地址
    @BindView(R.id.txt_apply_basic_address)
    EditText txt_address;
    //选择民族
    @BindView(R.id.txt_apply_basic_select_nation)
    TextView txt_nation;
    //新增控件
    @BindView(R.id.tv_bank)
    TextView bankTv;
    @BindView(R.id.et_org)
    EditText orgEt;
    @BindView(R.id.tv_start)
    TextView startTv;
    @BindView(R.id.tv_end)
    TextView endTv;
    @BindView(R.id.tv_mail)
    TextView mailTv;
    @BindView(R.id.ll_mail)
    LinearLayout mailLl;
    @BindView(R.id.et_address)
    EditText addressEt;
    @BindView(R.id.et_contact)
    EditText contactEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    //下一步
    @BindView(R.id.btn_next)
    Button btn_next;
    /**
     * These arrays are filled by onRetry from the rows of one data store each, so index i in a
     * names array and in its codes array describe the same entry; they stay null until then.
     */
    String[] nationNames;
    String[] nationCodes;
    String[] bankCodes;
    String[] bankNames;
    /**
     * Order matches the picker index: 0 nation, 1 bank, 2 mailing. The same index picks the
     * answers slot and the popup title.
     */
    private TextView[] optionViews;
    private InfoSavePresenter infoPresenter;
    /**
     * Fourteen slots are passed to InfoSavePresenter.save by position: 0 nation code, 1 bank code,
     * 2 mailing flag, 3 address, 4 personId, 5 phone, 6 org, 7 start date, 8 end date, 9 zip code,
     * 10 addressEt, 11 contactEt, 12 phoneEt, 13 codeEt.
     */
    String[] answers = new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
    private DataStore dataStore;
    private String personId;
    /**
     * Gates the next button; it is set to true only in onRetry and reset to false in onStart.
     */
    private boolean dataLoaded = false;
    private void initViews() {
        txt_back.setVisibility(View.GONE);
        txt_cancel.setOnClickListener(this);
        txt_nation.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        bankTv.setOnClickListener(this);
        startTv.setOnClickListener(this);
        endTv.setOnClickListener(this);
        mailTv.setOnClickListener(this);
        optionViews = new TextView[]{txt_nation,bankTv,mailTv};
        // Mailing defaults to "false", so slot 2 holds a value even if the mailing picker is never
        // opened.
        answers[2] = "false";
    }
    /**
     * Text fields are read only here, at submit time, while picker and date slots were filled as
     * the user chose them; trim turns a blank field into an empty string.
     */
    private void submitForm(){
        answers[5] = txt_phone.getText().toString().trim();
        answers[9] = txt_zip_code.getText().toString().trim();
        answers[3] = txt_address.getText().toString().trim();
        answers[12] = phoneEt.getText().toString().trim();
        answers[10] = addressEt.getText().toString().trim();
        answers[11] = contactEt.getText().toString().trim();
        answers[13] = codeEt.getText().toString().trim();
        answers[6] = orgEt.getText().toString().trim();
        // personId stays null if onRetry found no "ryid", and in that case the null is sent as is.
        answers[4] = personId;
        infoPresenter.save(answers);
    }
    private void showDatePicker(final boolean isStart){
        // The dialog opens on today's date; Calendar.DATE is the day of the month.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // The dialog reports a zero-based month, as Calendar.MONTH does. Month index 2 and
                // day 5 become "03" and "05", so the text reads yyyy0305.
                monthOfYear += 1;
                String month , day;
                month = (monthOfYear<10) ? "0"+monthOfYear:""+monthOfYear;
                day = (dayOfMonth<10) ? "0" + dayOfMonth:""+dayOfMonth;
                // Start and end go to slots 7 and 8, the same slots onRetry fills from loaded
                // data, so a picked date replaces the loaded one.
                if(isStart){
                    startTv.setText(""+year+month+day);
                    answers[7] = ""+year+month+day;
                }else{
                    endTv.setText(""+year+month+day);
                    answers[8] = ""+year+month+day;
                }
            }
        }, Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH),Calendar.getInstance().get(Calendar.DATE));
        datePickerDialog.show(getActivity().getSupportFragmentManager(),"DatePicker");
    }
    private void showOptionPicker(String[] params,final int index,String[] names, String[] datas){
        // The nation and bank arrays are null until onRetry builds them, so tapping these options
        // before data arrives does nothing.
        if(names == null || datas == null){
            return;
        }
        // At every call site params is the answers array itself, so writes through answerArray
        // land in answers.
        final String[] answerArray = params;
        final String[] displayNames = names;
        final String[] values = datas;
        View popupView  = LayoutInflater.from(activity).inflate(R.layout.popup_apply_card_select_info,null);
        final CustomPicker picker = (CustomPicker)popupView.findViewById(R.id.info_picker);
        TextView cancelBtn = (TextView)popupView.findViewById(R.id.btn_cancel);
        TextView confirmBtn = (TextView)popupView.findViewById(R.id.btn_confirm);
        TextView titleTv = (TextView)popupView.findViewById(R.id.txt_title);
        String title = "";
        // index also chooses the popup title; any other index leaves the title empty.
        switch(index){
            case 0:
                title = "民族";
                break;
            case 1:
                title = "银行";
                break;
            case 2:
                title = "是否邮寄";
                break;
            default:
        }
        titleTv.setText("请选择"+title);
        // The final true makes the popup focusable, so it takes input focus away from the fragment
        // while it is open.
        final PopupWindow popup = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popup.setTouchable(true);
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets each touch go on to the popup's own views.
                return false;
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // Cancel clears the choice and its label. For mailing it falls back to "false"
                // and hides mailLl.
                answerArray[index] = (index == 2) ? "false" : "";
                optionViews[index].setText("");
                if(index == 2){
                    mailLl.setVisibility(View.GONE);
                }
                popup.dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                // picker.getValue() is the selected row and indexes both values and displayNames,
                // so the two arrays must share length and order, as the yes/no pairs and the
                // arrays built in onRetry do.
                answerArray[index] = values[picker.getValue()];
                optionViews[index].setText(displayNames[picker.getValue()]);
                answers[index] = values[picker.getValue()];
                popup.dismiss();
                //是否邮寄：选“是”时显示邮寄信息
                if(index == 2){
                    if(values[picker.getValue()].equals("true")){
                        mailLl.setVisibility(View.VISIBLE);
                    }else{
                        mailLl.setVisibility(View.GONE);
                    }
                }
            }
        });
        picker.setTextAndDividerColor(0xFFFF5B3F, 0xFFFF5B3F);
        picker.setDataSource(displayNames);
        // The popup always anchors under the nation label, whichever option is being picked.
        popup.showAsDropDown(txt_nation);
        // Dims the activity window while the popup is open; the dismiss listener below restores
        // full opacity after cancel, confirm or an outside tap alike.
        setWindowAlpha(0.4f);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss(){
                setWindowAlpha(1f);
            }
        });
    }
    /**
     * Labels and saved values for the mailing picker, paired by index.
     */
    String[] yesNoNames = {"是","否"};
    String[] yesNoValues = {"true","false"};
    @Override
    public void onSaveFailed(Object data) {
        // A null failure payload is ignored, so the user sees no message.
        if(data != null){
            LogUtils2.debug(TAG,data+"");
            ToastUtils2.forActivity(activity).showShort(":"+data);
        }
    }
    @Override
    public void onSaveSucceeded(Object data) {
        // The flow advances only after a save succeeds, through presenter.next.
        goNext();
    }
    @Override
    public void onStart(Object data) {
        // Clearing dataLoaded blocks the next button until onRetry runs again; a non-null payload
        // is shown as a toast.
        dataLoaded = false;
        if(data != null){
            LogUtils2.debug(TAG,data+"");
            ToastUtils2.forActivity(activity).showShort(""+data);
        }
    }
     protected void goToFirstStep()
    {
        // Asks the flow presenter for step 0. It is called from onViewCreated after the base class
        // has created that presenter.
        super.goToStep(0);
    }
    @Override
    public void onRetry(Object data) {
        // The flag is set before any field is read, so it is true even when some or all of the
        // lookups below fail.
        dataLoaded = true;
        // data must be a DataObject or null; a null makes each getString below throw and be
        // logged, leaving the fields as they were.
        DataObject dataObject = (DataObject) data;
        try
        {
            String name = dataObject.getString("xm");
            LogUtils2.verbose(TAG, "name is " + name);
            txt_name.setText(name);
        }
        catch (Exception e)
        {
            LogUtils2.debug(TAG, "get name error : " + e.getMessage());
        }

        try
        {
            String phone = dataObject.getString("lxdh");
            LogUtils2.verbose(TAG, "phone is " + phone);
            txt_phone.setText(phone);
        }
        catch (Exception e)
        {
            LogUtils2.debug(TAG, "get phone error : " + e.getMessage());
        }

        try
        {
            String zipCode = dataObject.getString("yzbm");
            LogUtils2.verbose(TAG, "zipCode is " + zipCode);
            txt_zip_code.setText(zipCode);
        }
        catch (Exception e)
        {
            LogUtils2.debug(TAG, "get zipCode error : " + e.getMessage());
        }

        try
        {
            String address = dataObject.getString("jtdz");
            LogUtils2.verbose(TAG, "address is " + address);
            txt_address.setText(address);
        }
        catch (Exception e)
        {
            LogUtils2.debug(TAG, "get address error : " + e.getMessage());
        }

        try
        {
            String sex = dataObject.getString("xb");
            LogUtils2.verbose(TAG, "sex is " + sex);
            txt_sex.setText(sex);
        }
        catch (Exception e)
        {
            LogUtils2.debug(TAG, "get sex error : " + e.getMessage());
        }

        try
        {
            String birthday = dataObject.getString("csrq");
            LogUtils2.verbose(TAG, "birthday is " + birthday);
            txt_birthday.setText(birthday);
        }
        catch (Exception e)
        {
            LogUtils2.debug(TAG, "get birthday error : " + e.getMessage());
        }
        try
        {
            String org = dataObject.getString("fzjg");
            orgEt.setText(org);
        }
        catch (Exception e)
        {
            LogUtils2.debug(TAG, "get birthday error : " + e.getMessage());
        }
        try
        {
            String start = dataObject.getString("zjqsrq");
            // Loaded dates go into slots 7 and 8 as well as the labels, so they are saved unless
            // the user picks new ones.
            answers[7] = (start);
            startTv.setText(start);
        }
        catch (Exception e)
        {
            LogUtils2.debug(TAG, "get birthday error : " + e.getMessage());
        }
        try
        {
            String end = dataObject.getString("zjdqrq");
            answers[8] = (end);
            endTv.setText(end);
        }
        catch (Exception e)
        {
            LogUtils2.debug(TAG, "get birthday error : " + e.getMessage());
        }
        try
        {
            // personId is never displayed; submitForm sends it in slot 4.
            personId = dataObject.getString("ryid");
        }
        catch (Exception e)
        {
            LogUtils2.debug(TAG, "get birthday error : " + e.getMessage());
        }
        try
        {
            // The shared dataStore field is reused for the nation rows and then the bank rows, so
            // it ends up holding the bank store.
            dataStore = dataObject.getDataStore("mzds");
            // Both arrays are sized from the same store and filled row by row: row i's "content"
            // becomes the picker label and its "code" the saved value.
            nationCodes = new String[dataStore.size()];
            nationNames = new String[dataStore.size()];
            for(int i = 0; i < dataStore.size(); i++){
                DataObject temp = dataStore.getRow(i);
                nationNames[i] = temp.getString("content");
                nationCodes[i] = temp.getString("code");
            }
            String nationCode = dataObject.getString("mz");
            String nationName = dataObject.getString("mzmc");
            // Preselects the nation: the "mz" code goes into slot 0 and the "mzmc" name into the
            // label, so a save works without reopening the picker.
            answers[0] = nationCode;
            txt_nation.setText(nationName);

        }
        catch (Exception e)
        {
            LogUtils2.debug(TAG, "get nationNameSource error : " + e.getMessage());
        }
        try
        {
            dataStore = dataObject.getDataStore("yhds");
            bankCodes = new String[dataStore.size()];
            bankNames = new String[dataStore.size()];
            for(int i = 0; i < dataStore.size(); i++){
                DataObject temp = dataStore.getRow(i);
                bankNames[i] = temp.getString("content");
                // Bank values come from "value" rather than "code". No bank is preselected, so
                // slot 1 stays empty until the user picks one.
                bankCodes[i] = temp.getString("value");
            }
        }
        catch (Exception e)
        {
            LogUtils2.debug(TAG, "get nationNameSource error : " + e.getMessage());
        }
    }
    public void setWindowAlpha(float alpha){
        // Changes the alpha of the whole activity window, not just this fragment; 0.4 dims it
        // behind a popup and 1 restores it.
        WindowManager.LayoutParams params= activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
    @Override
    public void onClick(View v) {
        // Dispatches on view id; initViews registered this fragment as the click listener for each
        // id handled here.
        switch (v.getId()){
            case R.id.txt_apply_basic_select_nation:
                showOptionPicker(answers,0,nationNames,nationCodes);
                break;
            case R.id.txt_cancel:
                cancel();
                break;
            case R.id.tv_bank:
                showOptionPicker(answers,1,bankNames,bankCodes);
                break;
            case R.id.tv_mail:
                showOptionPicker(answers,2,yesNoNames,yesNoValues);
                break;
            case R.id.tv_start:
                showDatePicker(true);
                break;
            case R.id.tv_end:
                showDatePicker(false);
                break;
            case R.id.btn_next:
                // Submitting is allowed only after onRetry has run; otherwise a toast says loading
                // failed.
                if(dataLoaded) {
                    submitForm();
                }else{
                    ToastUtils2.forActivity(activity).showShort("数据加载失败，请返回上一步或者取消后重试！");
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_info_collection_basic,container,false);
        // Binding fills the @BindView fields that initViews uses, so it must run first.
        ButterKnife.bind(this,view);
        initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super runs first because the base class creates activity and the flow presenter there:
        // InfoSavePresenter needs activity, and goToFirstStep needs the flow presenter.
        super.onViewCreated(view, savedInstanceState);
        // This fragment implements SaveCallback and is passed in here, alongside the activity.
        infoPresenter = new InfoSavePresenter(this,activity);
        goToFirstStep();
    }
}
