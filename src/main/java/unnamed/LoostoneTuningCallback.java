package unnamed;

/**
 * Receives the microphone and dongle events of the karaoke tuning device. Each method does
 * nothing unless overridden.
 */
public abstract class LoostoneTuningCallback {
    public void onMicVolChange(int volume) {
    }

    public void onMicPowerOff() {
    }

    public void onMicVoice(boolean voiceDown) {
    }

    public void onMicNext() {
    }

    public void onMicKaraoke() {
    }

    public void onMicPowerLevel(int micNum, int powerLevel) {
    }

    public void onMicPowerOn(int micNum, boolean powerOn) {
    }

    public void onMicPowerOn() {
    }

    public void onMicEffectMode() {
    }

    public void onDongleAttach() {
    }

    public void onDongleDetach() {
    }

    public void onMicVolReduce() {
    }

    public void onMicVolIncrease() {
    }
}
