package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class ReportManager implements ResponseParser {
    private static ResponseParser instance;
    private static DataReportService backend;

    /**
     * A null context returns null without creating anything; the first non-null call builds the
     * backend from its path, and later calls return that same instance, ignoring their own context
     * and path.
     */
    public static ResponseParser getInstance(Context context, String path){
        if(context == null){
            return null;
        }
        if (instance == null){
            backend = DataReportServiceProvider.getService(context,path);
            instance = new ReportManager();
        }
        return instance;
    }

    @Override
    public Response2 execute(Request2 requests) throws InterruptedException {
        // Request2 is mapped to the service's request type, reported, and the reply is mapped back
        // to Response2.
        DataReportRequest request = ReportModelMapper.toRequest(requests);
        return ReportModelMapper.toResponse(backend.report(request));
    }

    @Override
    public boolean validate(String path) throws JSONException {
        return backend.isValidJson(path);
    }
}
