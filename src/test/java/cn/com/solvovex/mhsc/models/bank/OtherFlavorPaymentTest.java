package cn.com.solvovex.mhsc.models.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.activity.CompanyPayActivity;
import cn.com.solvovex.mhsc.models.bank.activity.Pay29Activity;
import cn.com.solvovex.mhsc.models.bank.activity.TrusteeBankActivity;
import cn.com.solvovex.mhsc.models.bank.activity.WeiHaiOtherActivity;
import cn.com.solvovex.mhsc.models.bank.activity.WeiNanPersonMedActivity;
import cn.com.solvovex.mhsc.models.bank.fragment.company.ChoseCompanyFragment;
import cn.com.solvovex.mhsc.models.bank.fragment.custodian.TrusteeSelectPayZiboFragment;
import cn.com.solvovex.mhsc.models.bank.fragment.medical.ResidentMedicalSelectLevelFragment;
import cn.com.solvovex.mhsc.models.bank.fragment.other.CheckFailedFragment;
import cn.com.solvovex.mhsc.models.bank.fragment.pay29.Pay29Fragment;
import cn.com.solvovex.mhsc.models.deposit.activity.DepositActivity;
import cn.com.solvovex.mhsc.models.deposit.fragment.SelectPayRadixFragment;
import cn.com.solvovex.mhsc.models.jn_jmjf.PaymentListActivity;
import cn.com.solvovex.mhsc.models.payment.PaymentSession;
import cn.com.solvovex.mhsc.models_weihai.resident.ChoosePayChannelActivity;

/**
 * The other cities' payment screens, started as their payment checks start them: each opens its
 * process's first step.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherFlavorPaymentTest {

    @Before
    public void login() throws Exception {
        PaymentSession.login();
    }

    private static Class<?> firstStep(Class<? extends Activity> screen, Intent extras) throws Exception {
        Device device = new Device().start(new Intent(extras).setClass(RuntimeEnvironment.getApplication(), screen));
        Activity activity = device.current();
        assertEquals(screen, activity.getClass());
        assertFalse(activity.isFinishing());
        Fragment step = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.llayout_container);
        return step == null ? null : step.getClass();
    }

    @Test
    public void eachCitysPaymentOpensItsFirstStep() throws Exception {
        Intent person = new Intent().putExtra("idNumber", PaymentSession.ZHANG_SAN);
        assertEquals(Pay29Fragment.class, firstStep(Pay29Activity.class, person));
        assertEquals(CheckFailedFragment.class, firstStep(WeiHaiOtherActivity.class, new Intent(person).putExtra("ResidentMedical", 16)));
        assertEquals(ResidentMedicalSelectLevelFragment.class, firstStep(WeiNanPersonMedActivity.class,
                new Intent(person).putExtra("ResidentMedical", 22).putExtra("jfnd", "2025")));
        assertEquals(SelectPayRadixFragment.class, firstStep(DepositActivity.class, person));
        assertEquals(TrusteeSelectPayZiboFragment.class, firstStep(TrusteeBankActivity.class, new Intent(person).putExtra("type", 26)));
        assertEquals(ChoseCompanyFragment.class, firstStep(CompanyPayActivity.class,
                new Intent().putExtra("data", "{dsdw:[{dwdjid:'D1',dwbh:'370001',dwmc:'滨州市某某机械有限公司'}]}")));
        firstStep(PaymentListActivity.class, new Intent().putExtra("title", "居民缴费").putExtra("segid", "3701S013"));
        firstStep(ChoosePayChannelActivity.class, person);
    }
}
