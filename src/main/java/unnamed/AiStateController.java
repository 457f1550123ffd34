/*
 * Tracks whether the camera may be used and whether a person is present, as observable state for
 * data binding. Each on* event sets one flag and calls notifyStateChanged only when that flag
 * really changes, so repeated identical events log and notify once. isCameraOk requires all three
 * camera flags to be favourable.
 */
package unnamed;

import androidx.databinding.BaseObservable;

public class AiStateController extends BaseObservable {

	private boolean covered;
	private boolean unusable;
	private boolean hasPerson;
	private boolean enabled = true;

	/**
	 * Writes the new state under one tag to both loggers, then notifyChange tells every bound
	 * observer to re-read all properties.
	 */
	private void notifyStateChanged(String from) {
		String msg = String.format("[notifyStateChanged] from: %s, cameraUsable: %s, unCovered: %s, hasPerson: %s", from, !unusable, !covered, hasPerson);
		DebugLog.debug3("AiController-State", msg);
		AppReportLogger.log("AiController-State", msg);
		notifyChange();
	}

	public boolean isCameraOk() {
		return !covered && !unusable && this.enabled;
	}

	public boolean isHasPerson() {
		return this.hasPerson;
	}

	public void onCameraCovered() {
		if (!covered) {
			covered = true;
			notifyStateChanged("onCameraCovered");
		}
		covered = true;
	}

	public void onCameraDisable() {
		if (this.enabled) {
			this.enabled = false;
			notifyStateChanged("onCameraDisable");
		}
		this.enabled = false;
	}

	public void onCameraEnable() {
		if (!this.enabled) {
			this.enabled = true;
			notifyStateChanged("onCameraEnable");
		}
		this.enabled = true;
	}

	public void onCameraUnCovered() {
		if (covered) {
			covered = false;
			notifyStateChanged("onCameraUnCovered");
		}
		covered = false;
	}

	public void onCameraUnUsable() {
		if (!unusable) {
			unusable = true;
			notifyStateChanged("onCameraUnUsable");
		}
		unusable = true;
	}

	public void onHasPerson() {
		if (!hasPerson) {
			hasPerson = true;
			notifyStateChanged("onHasPerson");
		}
		hasPerson = true;
	}

	public void onNoPerson() {
		if (hasPerson) {
			hasPerson = false;
			notifyStateChanged("onNoPerson");
		}
		hasPerson = false;
	}

	/**
	 * Notifies only if covered or unusable was set; enabled is untouched, and hasPerson is forced
	 * to true with no notification of its own, so a reset that changes only hasPerson reaches no
	 * observer.
	 */
	public void reset() {
		if (covered || unusable) {
			covered = false;
			unusable = false;
			notifyStateChanged("reset");
		}
		covered = false;
		unusable = false;
		hasPerson = true;
	}
}
