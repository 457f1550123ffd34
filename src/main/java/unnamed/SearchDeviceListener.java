/*
 * Declares one callback, onSearchDevice, which receives a device object from a search.
 */
package unnamed;

/**
 * 搜索设备监听
 */
public interface SearchDeviceListener  {
    void onSearchDevice(com.norveto.ppscale.vo.b scaleDevice);

}
