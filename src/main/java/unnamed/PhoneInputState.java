package unnamed;

import androidx.databinding.ObservableField;

/**
 * The phone number and its country code as typed on the login screen; the login request reads
 * both.
 */
public class PhoneInputState extends androidx.databinding.BaseObservable {
    private final ObservableField<String> phone = new ObservableField<>();
    private final ObservableField<String> countryCode = new ObservableField<>();

    public ObservableField<String> getPhone() {
        return phone;
    }

    public ObservableField<String> getCountryCode() {
        return countryCode;
    }
}
