package unnamed;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * 扫描回调使用的抽象类。当扫描结果可用时，将调用这些回调。
 * */
public abstract class ScanCallback2 {

    /**
    * 扫描失败时回调。
    * @param errorCode 表示扫描失败原因。
    */
    public void onScanFailed(int errorCode) {}

    /**
     * 收到单个扫描结果时回调。
     */
    public void onScanResult(int callbackType, ScanResult result) {}

    /**
     * 收到批量扫描结果时回调。
     */
    public void onBatchScanResults(List<ScanResult> results) {}
}
