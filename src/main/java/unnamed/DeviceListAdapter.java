/*
 * RecyclerView adapter that shows scanned BLE devices, with each item one third of the screen
 * wide. Devices are kept in an internal list, and the addDevice overloads skip any device already
 * in it. Each change asks for a full refresh only while a context is set. Binding sets the name,
 * icon and a status label, and routes item clicks to an optional listener along with the current
 * adapter position.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.entity.BleScanDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder> {
    private Context context;
    /**
     * getDatas returns this list itself, so changes made through that reference bypass the refresh
     * calls.
     */
    private List<BleScanDevice> devices = new ArrayList<>();
    private OnDeviceClickListener clickListener;

    public DeviceListAdapter(Context context) {
        this.context = context;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addDevice(BleScanDevice mBleScanDevice, boolean isDeviceNew) {
        // contains relies on BleScanDevice.equals to find duplicates, and a duplicate leaves both
        // the list and the view untouched.
        if (!devices.contains(mBleScanDevice)) {
            devices.add(mBleScanDevice);
            // With a null context, set through setContext, the list still changes but no refresh
            // is sent.
            if (context != null) {
                notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addDevice(BleScanDevice mBleScanDevice, int deviceListIndex, boolean isDeviceNew) {
        if (!devices.contains(mBleScanDevice)) {
            // deviceListIndex must lie between 0 and the current size, or List.add throws
            // IndexOutOfBoundsException.
            devices.add(deviceListIndex, mBleScanDevice);
            if (context != null) {
                notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearDevice() {
        devices.clear();
        if (context != null) {
            notifyDataSetChanged();
        }
    }

    public List<BleScanDevice> getDatas() {
        return devices;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }


    /**
     * Holds one item's views, looked up once per inflated layout so that each bind does not search
     * the view tree again.
     */
    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final View root;
        final View deviceIcon;
        final TextView nameText;
        final TextView statusText;
        final View extraView;

        DeviceViewHolder(View view) {
            super(view);
            root = view.findViewById(R.id.device);
            deviceIcon = view.findViewById(R.id.device_icon);
            nameText = view.findViewById(R.id.device_name);
            statusText = view.findViewById(R.id.available);
            extraView = view.findViewById(R.id.v_dot);
        }
    }

    public void setClickListener(OnDeviceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(final DeviceViewHolder holder, int position) {
        final BleScanDevice device = devices.get(position);
        // A name containing the fixed prefix is split onto two lines: every copy of the prefix is
        // removed and a single copy followed by a newline is put in front, so "<prefix>A1" shows
        // as "<prefix>" over "A1".
        if (device.deviceName.contains("魔镜3Plus_")) {
            String deviceName = "魔镜3Plus_\n" + device.deviceName.replaceAll("魔镜3Plus_", "");
            holder.nameText.setText(deviceName);
        } else {
            holder.nameText.setText(device.deviceName);
        }

        // For type 6 this visibility is overridden below, where the label is hidden with GONE.
        holder.statusText.setVisibility(device.isBle() ? View.VISIBLE : View.INVISIBLE);

        AppLog.i("onBindViewHolder device.getDeviceName() " + device.getDeviceName() + ",deviceName=" + device.deviceName);

        final int deviceIconRes = DeviceImageMapper.getDeviceImage(device.deviceType);

        holder.deviceIcon.setBackgroundResource(deviceIconRes);

        // Type 6 shows the dot instead of the status and gets no click listener; any listener
        // from an earlier bind is cleared.
        if (6 == device.deviceType) {
            holder.root.setOnClickListener(null);
            holder.statusText.setVisibility(View.GONE);
            holder.extraView.setVisibility(View.VISIBLE);
        } else {
            holder.extraView.setVisibility(View.GONE);
            // Non-BLE devices keep whatever text and colors the recycled label had, but the label
            // was made INVISIBLE above, so only its space remains.
            if (device.isBle()) {
                if (device.isUninitializedNetwork) {
                    holder.statusText.setText(context.getString(2132019072));
                    holder.statusText.setTextColor(context.getResources().getColor(2131099751));
                    holder.statusText.setBackgroundResource(R.drawable.bg_button_deebfb);
                } else {
                    holder.statusText.setText(context.getString(R.string.wifi_disconnect));
                    holder.statusText.setTextColor(context.getResources().getColor(2131099757));
                    holder.statusText.setBackgroundResource(R.drawable.bg_button_f4f5fa);
                }
            }
            // A new listener is set on each bind. It captures this device but asks the holder for
            // its position at click time, so the reported position stays current after other items
            // move.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onDeviceClick(holder.getBindingAdapterPosition(), device);
                    }
                }
            });
        }

    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_device_gallery, parent, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each item is a third of the screen width in pixels, for example 1080 / 3 = 360, and the
        // integer division drops any remainder.
        int width = DensityUtils.getScreenSize(context).x / 3;
        params.width = width;
        v.setLayoutParams(params);
        return new DeviceViewHolder(v);
    }

    public interface OnDeviceClickListener {
        void onDeviceClick(int pos, BleScanDevice d);
    }

}
