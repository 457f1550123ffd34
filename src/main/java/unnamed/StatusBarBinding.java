package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysato.virgo.R;

import java.util.Objects;

/**
 * View binding of the launcher status bar (layout view_status_bar, a merge layout).
 */
public final class StatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llSensorSpeech;

  @NonNull
  public final ImageView sensorIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView wifiIcon;

  private StatusBarBinding(@NonNull View rootView, @NonNull LinearLayout llSensorSpeech,
      @NonNull ImageView sensorIcon, @NonNull TextView timeText, @NonNull ImageView wifiIcon) {
    this.rootView = rootView;
    this.llSensorSpeech = llSensorSpeech;
    this.sensorIcon = sensorIcon;
    this.timeText = timeText;
    this.wifiIcon = wifiIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_status_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_sensor_speech;
      LinearLayout llSensorSpeech = ViewBindings.findChildViewById(rootView, id);
      if (llSensorSpeech == null) {
        break missingId;
      }
      id = R.id.iv_sensor;
      ImageView sensorIcon = ViewBindings.findChildViewById(rootView, id);
      if (sensorIcon == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.iv_wifi;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }
      return new StatusBarBinding(rootView, llSensorSpeech, sensorIcon, timeText, wifiIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
