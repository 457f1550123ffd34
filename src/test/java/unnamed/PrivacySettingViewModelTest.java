package unnamed;

import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.ui.personal.PrivacyRightsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The privacy settings page: a heart-rate analysis switch that the server fails to save goes back to off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class PrivacySettingViewModelTest {

    @Test
    public void heartRateSwitchWhoseSaveFailsGoesBackOff() throws Exception {
        StartProgram.seedRoutes(RuntimeEnvironment.getApplication());
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        PrivacyRightsActivity privacy = Robolectric.buildActivity(PrivacyRightsActivity.class).setup().get();
        ActivityPrivacyRightsBinding binding =
                DataBindingUtil.getBinding(((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0));
        CompoundButton heartRate = binding.fifthSwitch.getBinding().switchButton;
        assertFalse(heartRate.isChecked());

        // The stand-in cannot keep this user's settings, so it answers the save with a server error.
        user.addProperty("settings", "unavailable");
        heartRate.performClick();
        assertTrue(heartRate.isChecked());
        await(() -> !heartRate.isChecked());
    }
}
