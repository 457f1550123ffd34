package com.sysato.taurus.ui.personal;

import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus_common.datasource.CommonRepository;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;
import com.sysato.taurus_common.widget.TaurusTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiCallback;
import unnamed.PrivacyAgreementManager;
import unnamed.UserManager;

/** The signature page refuses a signature over 30 characters and saves a shorter one on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalProfileActivityTest {

    @Test
    public void aSignatureOverThirtyCharactersIsRefusedAndAShorterOneSaved() throws Exception {
        StartProgram.seedRoutes(RuntimeEnvironment.getApplication());
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        // The profile as Mine loads it from the stand-in.
        CommonRepository.INSTANCE.getMyUserPageInfo(new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo info) {
                UserManager.getInstance().setPersonalInfo(info);
            }
        });
        await(() -> !UserManager.getInstance().noUserInfo());

        PersonalProfileActivity page = Robolectric.buildActivity(PersonalProfileActivity.class).setup().get();
        EditText signature = page.findViewById(R.id.signature_edit);
        TextView save = ((TaurusTitleBar) page.findViewById(R.id.titleBar)).mRightBtnTxt;
        signature.setText("Up at six every day for a long run");
        assertFalse(save.isEnabled());
        save.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(page.isFinishing());
        assertFalse(user.has("description"));

        signature.setText("Morning runner");
        assertTrue(save.isEnabled());
        save.performClick();
        await(page::isFinishing);
        assertEquals("Morning runner", user.get("description").getAsString());
    }
}
