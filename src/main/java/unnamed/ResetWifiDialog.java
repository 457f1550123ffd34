/*
 * Bottom sheet dialog showing dialog_reset_wifi, with a height of the screen height minus 260 dp.
 * initData makes the title bar's close button dismiss the dialog and sets the title text from a
 * string resource.
 */
package unnamed;

import android.content.Context;

import com.sysato.taurus.widget.SafeClickListener;

public class ResetWifiDialog extends BaseBottomSheetDialog<BottomDialogBaseBinding> {
    private Context context;

    public ResetWifiDialog(Context context) {
        super(context, 2132082983);
        this.context = context;
    }

    @Override
    public int getHeight() {
        return DensityUtils.getScreenHeight(context) - DensityUtils.dp2px(context, 260);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_reset_wifi;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        // SafeClickListener routes the click to onSafeClick, which dismisses the dialog.
        binding.titleBar.getMCloseBtn().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                dismissCurrentDialog();
            }
        });
        binding.titleBar.getMTitleView().setText(2132017766);
    }
}
