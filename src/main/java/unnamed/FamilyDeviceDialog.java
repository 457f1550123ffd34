/*
 * Bottom-anchored dialog that lists devices, lets the user mark one as the family device and sends
 * that device's serial to the repository on confirm. onCreate sets up the window and layout, then
 * initData binds the list and the confirm button. The selection lives in each item's family flag.
 * The adapter's convert copies the flagged row's serial into selectedSn as rows are bound.
 * requestSetDevice reads that value and shows a TitledDialog until the call returns.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.widget.SafeClickListener;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_common.datasource.entity.DeviceListInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FamilyDeviceDialog extends BaseReportingDialog {

    private List<DeviceListInfo> devices;
    private TextView titleView;
    private TextView confirmButton;
    private Context context;
    /**
     * Written during binding, not on click: it holds the serial of the last bound row whose flag
     * is set. It is never reset to null.
     */
    private String selectedSn;

    public FamilyDeviceDialog(Context context, List<DeviceListInfo> devices) {
        super(context);
        this.devices = devices;
        this.context = context;
    }

    private void initData() {
        titleView = findViewById(R.id.title);
        RecyclerView deviceList = findViewById(R.id.device_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        deviceList.setLayoutManager(layoutManager);

        // The first device is preselected as the family device
        DeviceListInfo deviceListInfo = devices.get(0);
        // devices must hold at least one entry, since get(0) throws on an empty list. The title
        // names this first device.
        deviceListInfo.family = true;
        titleView.setText(String.format(context.getString(R.string.family_dialog_title), deviceListInfo.deviceName));
        deviceList.setAdapter(new CommonAdapter<DeviceListInfo>(context, R.layout.item_add_family_device, devices) {
            @Override
            protected void convert(ViewHolder recyclerViewHolder, DeviceListInfo listInfo, int i) {
                recyclerViewHolder.setText(R.id.name, listInfo.deviceName);
                // The overlay and the divider are visible only on flagged rows.
                recyclerViewHolder.setVisible(R.id.transparent, listInfo.family);
                recyclerViewHolder.setVisible(R.id.line, listInfo.family);
                recyclerViewHolder.setOnClickListener(R.id.click_area, new SafeClickListener() {
                    @Override
                    @SuppressLint("NotifyDataSetChanged")
                    protected void onSafeClick() {
                        // Every flag is cleared before the clicked one is set, so one row stays
                        // selected. notifyDataSetChanged then rebinds the rows, so the visuals and
                        // selectedSn follow the new flag.
                        for (DeviceListInfo info : devices) {
                            info.family = false;
                        }
                        listInfo.family = true;
                        notifyDataSetChanged();
                    }
                });
                if (listInfo.family)
                    selectedSn = listInfo.deviceSN;
            }
        });
        confirmButton = findViewById(R.id.confirm);
        confirmButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick() {
                requestSetDevice();
            }
        });
    }

    private void requestSetDevice() {
        // Null only while no flagged row has been bound yet.
        if (selectedSn == null) {
            ToastUtils.showToast(R.string.select_family_device);
            return;
        }
        // Shown while the request runs and dismissed in both callbacks.
        TitledDialog titledDialog = new TitledDialog(context, null);
        titledDialog.show();
        TaurusRepository.getInstance().setFamilyDevice(selectedSn, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                titledDialog.dismiss();
                FamilyDeviceDialog.this.dismiss();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                // On error only the indicator closes, so the user can press confirm again.
                titledDialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window, the layout is never set and initData never runs.
        if (window == null)
            return;
        setContentView(R.layout.dialog_add_family_member);
        // Back and outside touches cannot close it; the only dismiss in this class is the one
        // after a successful request.
        setCancelable(false);
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Must come after setContentView, because initData looks up views by id.
        initData();
    }
}
