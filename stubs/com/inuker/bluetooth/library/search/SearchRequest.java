// Stand-in for BluetoothKit (com.inuker.bluetooth.library), which Maven Central does not serve: how long to scan for BLE devices,
// as one or more scan periods.
package com.inuker.bluetooth.library.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchRequest {
    private final List<Integer> bleScanPeriods;

    SearchRequest(List<Integer> bleScanPeriods) {
        this.bleScanPeriods = Collections.unmodifiableList(bleScanPeriods);
    }

    /** The BLE scan periods in milliseconds, in order. */
    public List<Integer> getBleScanPeriods() {
        return bleScanPeriods;
    }

    public static class Builder {
        private final List<Integer> periods = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration) {
            periods.add(duration);
            return this;
        }

        public Builder searchBluetoothLeDevice(int duration, int times) {
            for (int i = 0; i < times; i++) {
                periods.add(duration);
            }
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(new ArrayList<>(periods));
        }
    }
}
