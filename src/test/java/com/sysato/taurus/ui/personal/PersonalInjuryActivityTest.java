package com.sysato.taurus.ui.personal;

import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.await;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.idleASecond;
import static com.sysato.taurus.ui.personal.AuthOldPhoneNumActivityTest.start;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sysato.taurus.R;
import com.sysato.taurus.StartProgram;
import com.sysato.taurus.entity.InjuryTypeEnum;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.PrivacyAgreementManager;
import unnamed.UserInfoManager;

/**
 * The injury row of the training settings opens the injury list from the stand-in (its "no injuries" row left out),
 * with the stored injury chosen; a tapped injury is added and the choice saved on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.weibo.ssosdk")
public class PersonalInjuryActivityTest {

    @Test
    public void theInjuryListComesFromTheStandInAndTheChoiceIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartProgram.seedRoutes(app);
        JsonObject user = StartProgram.signIn();
        PrivacyAgreementManager.getInstance().setAgree();
        PersonalInfo info = new PersonalInfo();
        info.injuryInfo = new ArrayList<>(Arrays.asList(InjuryTypeEnum.KNEE_LIMITED));
        UserInfoManager.getInstance().setPersonalInfo(info);

        TrainSettingActivity settings = Robolectric.buildActivity(TrainSettingActivity.class).setup().get();
        idleASecond();
        settings.findViewById(R.id.injury_row).performClick();
        PersonalInjuryActivity page = start(app, PersonalInjuryActivity.class);
        RecyclerView list = page.findViewById(R.id.injury_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.addAll(StartProgram.visibleTexts(list.getChildAt(i)));
        }
        assertEquals(Arrays.asList("Neck", "Lower back", "Shoulder", "Wrist", "Knee", "Ankle"), names);

        list.getChildAt(0).performClick();
        idleASecond();
        page.findViewById(R.id.header_btn_sumbit).performClick();
        await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, ((ShadowActivity) org.robolectric.Shadows.shadowOf(page)).getResultCode());
        assertEquals("[\"KNEE_LIMITED\",\"CERVICAL_VERTEBRA_LIMITED\"]", user.get("injuryInfo").toString());
    }
}
