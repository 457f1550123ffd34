// Stand-in for JPush/JCore (cn.jpush.android, cn.jiguang), which Maven Central does not serve: a plain stand-in for a push host: which device data the push SDK may collect.
package cn.jpush.android.data;

public class JPushCollectControl {

    JPushCollectControl(Builder builder) {
    }

    public static class Builder {
        private boolean imei = true;
        private boolean mac = true;
        private boolean imsi = true;
        private boolean bssid = true;
        private boolean wifi = true;
        private boolean cell = true;
        private boolean ssid = true;

        public Builder imei(boolean enable) {
            imei = enable;
            return this;
        }

        public Builder mac(boolean enable) {
            mac = enable;
            return this;
        }

        public Builder imsi(boolean enable) {
            imsi = enable;
            return this;
        }

        public Builder bssid(boolean enable) {
            bssid = enable;
            return this;
        }

        public Builder wifi(boolean enable) {
            wifi = enable;
            return this;
        }

        public Builder cell(boolean enable) {
            cell = enable;
            return this;
        }

        public Builder ssid(boolean enable) {
            ssid = enable;
            return this;
        }

        public JPushCollectControl build() {
            return new JPushCollectControl(this);
        }
    }
}
