package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Help on the Wi-Fi the mirror can join, opened from the Wi-Fi field of the Wi-Fi list; the
 * button closes it.
 */
public class WifiHelpDialog extends Dialog {

    public WifiHelpDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wifi_help);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
    }
}
