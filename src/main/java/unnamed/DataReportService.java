/*
 * Declares a report call that turns a request into a result and may block, plus a JSON validity
 * check.
 */
package unnamed;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

public interface DataReportService {
    DataReportResult report(DataReportRequest request) throws InterruptedException;

    boolean isValidJson(String json) throws JSONException;
}
