/*
 * Callback receiving a history reading, its stability flag, MAC address and device.
 */
package unnamed;

public interface ScaleHistoryMonitor {

    void monitorHistoryData(PPBodyfatCalculator data, boolean isStableWeightData,
                            String macAddress, com.norveto.ppscale.vo.b device);
}
