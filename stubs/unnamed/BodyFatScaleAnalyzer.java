package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPUserGender;
import com.norveto.ppscale.vo.PPUserModel;
import com.norveto.ppscale.vo.ScaleDevice;
import com.sysato.taurus_common.datasource.entity.FittingDeviceInfo;
import com.sysato.taurus_common.datasource.entity.PersonalInfo;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;

/**
 * Stand-in for the body-fat scale SDK's broadcast analyzer (the com.norveto.ppscale scale object
 * that reads a weighing out of a scale's advertisement). The scale is a device that is not here
 * and its own advertisement format is not in the tree, so the stand-in reads a plain format of its
 * own: the reading sits in the advertisement's manufacturer-specific data (AD type 0xFF) with
 * company id 0xFFFF (bytes FF FF), and the bytes after the id are
 * <pre>
 *   0-1  weight in hundredths of a kg, unsigned, little-endian (6550 = 65.50 kg)
 *   2-3  impedance in ohms, unsigned, little-endian (0: no body-fat measurement)
 *   4    flags: bit 0 set once the reading is locked (the scale has settled)
 * </pre>
 * Only scales whose address is among the user's saved scales (BodyFatDeviceFinder) are read; the
 * reading's body composition is computed for the signed-in user's height, age and sex by
 * PPBodyfatCalculator.
 */
public class BodyFatScaleAnalyzer {

    public BodyFatScaleAnalyzer(Context context) {
    }

    /**
     * The reading one advertisement carries, or null when it carries none or comes from a scale
     * that is not saved.
     */
    @Nullable
    public PPBodyfatCalculator analysiBroadcastData(byte[] scanRecord, String deviceMac, String deviceName) {
        if (scanRecord == null || !isSaved(deviceMac)) {
            return null;
        }
        for (int i = 0; i + 1 < scanRecord.length; ) {
            int length = scanRecord[i] & 0xFF;
            if (length == 0 || i + length >= scanRecord.length) {
                break;
            }
            if ((scanRecord[i + 1] & 0xFF) == 0xFF && length >= 8
                    && (scanRecord[i + 2] & 0xFF) == 0xFF && (scanRecord[i + 3] & 0xFF) == 0xFF) {
                double weightKg = ((scanRecord[i + 4] & 0xFF) | (scanRecord[i + 5] & 0xFF) << 8) / 100.0;
                int impedance = (scanRecord[i + 6] & 0xFF) | (scanRecord[i + 7] & 0xFF) << 8;
                PPBodyfatCalculator reading = new PPBodyfatCalculator(weightKg, impedance, user(),
                        new ScaleDevice(deviceMac, deviceName), PPUnitType.Unit_KG);
                reading.setLockData((scanRecord[i + 8] & 1) != 0);
                return reading;
            }
            i += length + 1;
        }
        return null;
    }

    private static boolean isSaved(String deviceMac) {
        for (FittingDeviceInfo scale : BodyFatDeviceFinder.INSTANCE.getAllBodyFatDevice()) {
            if (scale.fittingKey != null && scale.fittingKey.equals(deviceMac)) {
                return true;
            }
        }
        return false;
    }

    /** The signed-in user's height, age and sex, as the scale screens' own calculations take them. */
    private static PPUserModel user() {
        PersonalInfo info = UserManager.getInstance().getPersonalInfo();
        int age = info.birthday == null || info.birthday <= 0 ? 0 : Period.between(Instant.ofEpochMilli(info.birthday)
                .atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now()).getYears();
        return new PPUserModel.Builder().setHeight((int) info.height).setAge(age)
                .setSex("FEMALE".equals(info.gender) ? PPUserGender.PPUserGenderFemale : PPUserGender.PPUserGenderMale)
                .build();
    }
}
