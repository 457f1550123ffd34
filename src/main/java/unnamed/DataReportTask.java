/*
 * Runnable that sends one data report request through the reporter's RPC service and stores the
 * outcome in the shared static DataReporter.lastResult. A thrown error is caught and turned into a
 * failed result whose code carries the formatted error, so a failed call still leaves a result to
 * read.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

class DataReportTask implements Runnable {
    final DataReporter reporter;
    final DataReportRequest request;

    DataReportTask(DataReporter reporter, DataReportRequest request) {
        this.reporter = reporter;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            DataReporter.lastResult = reporter.rpcService.reportData(request);
        } catch (Throwable e) {
            DataReporter.lastResult = new DataReportResult();
            DataReporter.lastResult.success = false;
            DataReporter.lastResult.resultCode = "static data rpc upload error, " + ThrowableFormatter.format(e);
            ThrowableFormatter.format(e);
        }
    }
}
