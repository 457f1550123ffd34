/*
 * Client stub for a remote servant, offering getTicket and reportLog either asynchronously with a
 * callback or synchronously with a blocking wait. Each call validates its arguments, builds a
 * method object from the servant name, the operation name and an option, sets the request and
 * starts it. Async methods turn onError or onFinished into a result object passed to the caller's
 * callback. Sync methods release a semaphore from handleError or handleFinished, and the calling
 * thread then rethrows the recorded error or copies out the response. The base methods put the
 * request under key "req" and read the return code from key "" and the response from "rsp".
 */
package TRom.log;

import com.qq.jce.wup.UniPacket;

import java.util.concurrent.Semaphore;

import qrom.component.wup.apiv2.AsyncWupMethod;
import qrom.component.wup.apiv2.AsyncWupOption;
import qrom.component.wup.apiv2.OutWrapper;
import qrom.component.wup.apiv2.WupBaseResult;
import qrom.component.wup.apiv2.WupException;
import qrom.component.wup.apiv2.WupHandle;
import qrom.component.wup.apiv2.WupOption;

public  class LogReportStubAndroid {
    /**
     * The servant name is passed as the object name to every method object this stub creates; it
     * is the stub's only state, so one instance can issue many calls.
     */
    public LogReportStubAndroid(String servantName) {
        this.mServantName = servantName;
    }

    private String mServantName;

    public String getServantName() {
        return mServantName;
    }

    /**
     * 异步请求
     */
    public WupHandle asyncGetTicket(final GetTicketReq inReq, final IGetTicketCallback getTicketCallback) throws WupException {
        // Defaults to a normal request and leaves all checks to the three-argument overload.
        final AsyncWupOption option = new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST);
        return asyncGetTicket(inReq, getTicketCallback, option);
    }

    /**
     * 异步请求
     *
     * @param option            通信选项
     */
    public WupHandle asyncGetTicket(final GetTicketReq inReq, final IGetTicketCallback getTicketCallback, AsyncWupOption option) throws WupException {
        // Arguments are checked before anything is built or sent, and a null throws
        // IllegalArgumentException rather than WupException.
        if (null == getTicketCallback) {
            throw new IllegalArgumentException("getTicketCallback should not be null");
        }
        if (null == option) {
            throw new IllegalArgumentException("option should not be null");
        }
        if (inReq == null) {
            throw new IllegalArgumentException("inReq should not be null");
        }
        final AsyncGetTicketMethod method = new AsyncGetTicketMethod(this.getServantName(), option, getTicketCallback);
        // The request must be set before start, because fillReqUniPacket puts inReq into the
        // outgoing packet.
        method.setReq(inReq);
        method.start();
        // The handle wraps the running method; the outcome arrives only through the callback.
        return new WupHandle(method);
    }

    /**
     * 异步请求
     */
    public WupHandle asyncReportLog(final ReportLogReq inReq, final IReportLogCallback reportLogCallback) throws WupException {
        // Same default as asyncGetTicket: a normal request, with checks left to the overload.
        final AsyncWupOption option = new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST);
        return asyncReportLog(inReq, reportLogCallback, option);
    }

    /**
     * 异步请求
     *
     * @param option            通信选项
     */
    public WupHandle asyncReportLog(final ReportLogReq inReq, final IReportLogCallback reportLogCallback, AsyncWupOption option) throws WupException {
        if (null == reportLogCallback) {
            throw new IllegalArgumentException("reportLogCallback should not be null");
        }
        if (null == option) {
            throw new IllegalArgumentException("option should not be null");
        }
        if (inReq == null) {
            throw new IllegalArgumentException("inReq should not be null");
        }
        final AsyncReportLogMethod method = new AsyncReportLogMethod(this.getServantName(), option, reportLogCallback);
        method.setReq(inReq);
        // As in asyncGetTicket, the request is set before start so fillReqUniPacket can send it.
        method.start();
        return new WupHandle(method);
    }

    /**
     * 同步请求
     *
     * @return 返回值直接表明是业务返回的错误
     */
    public int getTicket(final GetTicketReq inReq, OutWrapper<GetTicketRsp> outRsp) throws WupException {
        // Defaults to a normal request; the overload validates and blocks.
        final WupOption option = new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST);
        return getTicket(inReq, outRsp, option);
    }

    /**
     * 同步请求
     *
     * @param option 通信选项
     * @return 返回值直接表明是业务返回的错误
     */
    public int getTicket(final GetTicketReq inReq, OutWrapper<GetTicketRsp> outRsp, WupOption option) throws WupException {
        if (null == option) {
            throw new IllegalArgumentException("option should not be null");
        }
        if (inReq == null) {
            throw new IllegalArgumentException("inReq should not be null");
        }
        if (null == outRsp) {
            throw new IllegalArgumentException("outRsp should not be null");
        }
        // The caller's WupOption is wrapped into an AsyncWupOption with a null second argument, so
        // the synchronous call runs on the same async method machinery and the calling thread just
        // waits for it.
        SyncGetTicketMethod method = new SyncGetTicketMethod(this.getServantName(), new AsyncWupOption(option, null));
        method.setReq(inReq);
        method.start();
        try {
            // Blocks until handleError or handleFinished releases the method's semaphore permit;
            // an interrupt is turned into a WupException with code -17.
            method.waitResponse();
        } catch (InterruptedException e) {
            throw new WupException(-17, e.getMessage());
        }
        // On the error path the exception recorded by handleError is rethrown and outRsp is left
        // unchanged.
        if (null != method.getWupException()) {
            throw method.getWupException();
        }
        // On success the decoded response goes into outRsp, and the server's int return code is
        // returned as the business result, separate from the transport errors thrown above.
        outRsp.setOut(method.getRsp());
        return method.getRet();
    }

    /**
     * 同步请求
     *
     * @return 返回值直接表明是业务返回的错误
     */
    public int reportLog(final ReportLogReq inReq, OutWrapper<ReportLogRsp> outRsp) throws WupException {
        final WupOption option = new WupOption(WupOption.WupType.WUP_NORMAL_REQUEST);
        return reportLog(inReq, outRsp, option);
    }

    /**
     * 同步请求
     *
     * @param option 通信选项
     * @return 返回值直接表明是业务返回的错误
     */
    public int reportLog(final ReportLogReq inReq, OutWrapper<ReportLogRsp> outRsp, WupOption option) throws WupException {
        if (null == option) {
            throw new IllegalArgumentException("option should not be null");
        }
        if (inReq == null) {
            throw new IllegalArgumentException("inReq should not be null");
        }
        if (null == outRsp) {
            throw new IllegalArgumentException("outRsp should not be null");
        }
        // Same flow as getTicket: wrap the option, set the request, start, then wait on the
        // semaphore.
        SyncReportLogMethod method = new SyncReportLogMethod(this.getServantName(), new AsyncWupOption(option, null));
        method.setReq(inReq);
        method.start();
        try {
            method.waitResponse();
        } catch (InterruptedException e) {
            throw new WupException(-17, e.getMessage());
        }
        // A recorded transport error is thrown before outRsp is touched; otherwise the response
        // and return code come back as in getTicket.
        if (null != method.getWupException()) {
            throw method.getWupException();
        }
        outRsp.setOut(method.getRsp());
        return method.getRet();
    }

    /**
     * 异步回调接口
     */

    public interface IGetTicketCallback {
        /**
         * 异步回调
         */
        void onGetTicketCallback(GetTicketResult result);
    }

    /**
     * Bridges completion of a getTicket call to the caller's IGetTicketCallback, which is invoked
     * from onError or onFinished.
     */
    public static class AsyncGetTicketMethod extends GetTicketBaseMethod {
        private IGetTicketCallback mGetTicketCallback;

        public AsyncGetTicketMethod(String objName, AsyncWupOption option, IGetTicketCallback cb) {
            super(objName, option);
            this.mGetTicketCallback = cb;
        }

        @Override
        public void onError(int retCode, String exceptionDesc) {
            // An error result carries the code, description and request id, but no request,
            // response or return code.
            GetTicketResult result = new GetTicketResult(retCode, exceptionDesc);
            result.setRequestId(this.getRequestId());
            this.mGetTicketCallback.onGetTicketCallback(result);
        }

        @Override
        public void onFinished() {
            // A successful result copies the request id, the request sent, the decoded response
            // and the server return code.
            GetTicketResult result = new GetTicketResult();
            result.setRequestId(this.getRequestId());
            result.setReq(this.getReq());
            result.setRsp(this.getRsp());
            result.setRet(this.getRet());
            this.mGetTicketCallback.onGetTicketCallback(result);
        }
    }

    /**
     * 异步Result
     */

    public static class GetTicketResult extends WupBaseResult {
        public GetTicketResult() {
        }

        public GetTicketResult(int retCode, String exceptionDesc) {
            super(retCode, exceptionDesc);
        }

        /**
         * Public fields mirror the base method's request, response and return code; the setters
         * return this so they can be chained.
         */
        public GetTicketReq inReq;
        public GetTicketRsp outRsp;
        public int ret;

        public GetTicketReq getReq() {
            return inReq;
        }

        public int getRet() {
            return ret;
        }

        public GetTicketRsp getRsp() {
            return outRsp;
        }

        public GetTicketResult setReq(GetTicketReq req) {
            this.inReq = req;
            return this;
        }

        public GetTicketResult setRet(int ret) {
            this.ret = ret;
            return this;
        }

        public GetTicketResult setRsp(GetTicketRsp rsp) {
            this.outRsp = rsp;
            return this;
        }
    }

    /**
     * 同步请求method
     */

    public static class SyncGetTicketMethod extends GetTicketBaseMethod {
        public SyncGetTicketMethod(String objName, AsyncWupOption option) {
            super(objName, option);
        }

        private WupException mWupException;
        /**
         * Starts with zero permits, so waitResponse blocks until a handler releases; each handler
         * releases exactly one permit.
         */
        private Semaphore mSemaphore = new Semaphore(0);

        public WupException getWupException() {
            return mWupException;
        }

        public void waitResponse() throws InterruptedException {
            mSemaphore.acquire();
        }

        @Override
        public void handleError(int retCode, String exceptionDesc) {
            // The exception is stored before the release, so the thread returning from
            // waitResponse sees it through getWupException.
            this.mWupException = new WupException(retCode, exceptionDesc);
            mSemaphore.release();
        }

        @Override
        public void handleFinished() {
            // Success leaves mWupException null, which the sync caller reads as success.
            mSemaphore.release();
        }
    }

    /**
     * 基础method
     */

    public static abstract class GetTicketBaseMethod extends AsyncWupMethod {
        public GetTicketReq inReq;
        public GetTicketRsp outRsp;
        public int ret;

        public GetTicketBaseMethod(String objName, AsyncWupOption option) {
            // "getTicket" is the operation name invoked on the servant.
            super(objName, "getTicket", option);
        }

        @Override
        public void fillReqUniPacket(UniPacket uniPacket) {
            uniPacket.put("req", this.inReq);
        }

        public GetTicketReq getReq() {
            return inReq;
        }

        @Override
        public void fillFieldsByUniPacket(UniPacket uniPacket) {
            // With UniPacket V3 the values are read by type, using Integer 0 and a fresh
            // GetTicketRsp as templates; otherwise the untyped get results are cast.
            if (this.mWupOption.isUseUniPacketV3()) {
                this.ret = uniPacket.getByClass("", Integer.valueOf(0));
                this.outRsp = uniPacket.getByClass("rsp", new GetTicketRsp());
            } else {
                this.ret = (Integer) uniPacket.get("");
                this.outRsp = (GetTicketRsp) uniPacket.get("rsp");
            }
        }

        public int getRet() {
            return ret;
        }

        public GetTicketRsp getRsp() {
            return outRsp;
        }

        /**
         * Stores the request read by fillReqUniPacket; the stub calls this before start.
         */
        public void setReq(GetTicketReq req) {
            this.inReq = req;
        }
    }

    /**
     * 异步回调接口
     */

    public interface IReportLogCallback {
        /**
         * 异步回调
         */
        void onReportLogCallback(ReportLogResult result);
    }

    /**
     * Bridges completion of a reportLog call to the caller's IReportLogCallback, building results
     * the same way as AsyncGetTicketMethod.
     */
    public static class AsyncReportLogMethod extends ReportLogBaseMethod {
        private IReportLogCallback mReportLogCallback;

        public AsyncReportLogMethod(String objName, AsyncWupOption option, IReportLogCallback cb) {
            super(objName, option);
            this.mReportLogCallback = cb;
        }

        @Override
        public void onError(int retCode, String exceptionDesc) {
            // As in the getTicket error path, the request id is set on this result.
            ReportLogResult result = new ReportLogResult(retCode, exceptionDesc);
            result.setRequestId(this.getRequestId());
            this.mReportLogCallback.onReportLogCallback(result);
        }

        @Override
        public void onFinished() {
            // Success result: request id, request, response and return code, as in the getTicket
            // path.
            ReportLogResult result = new ReportLogResult();
            result.setRequestId(this.getRequestId());
            result.setReq(this.getReq());
            result.setRsp(this.getRsp());
            result.setRet(this.getRet());
            this.mReportLogCallback.onReportLogCallback(result);
        }
    }

    /**
     * 异步Result
     */

    public static class ReportLogResult extends WupBaseResult {
        public ReportLogResult() {
        }

        public ReportLogResult(int retCode, String exceptionDesc) {
            super(retCode, exceptionDesc);
        }

        /**
         * Same shape as GetTicketResult, typed for the reportLog request and response.
         */
        public ReportLogReq inReq;
        public ReportLogRsp outRsp;
        public int ret;

        public ReportLogReq getReq() {
            return inReq;
        }

        public int getRet() {
            return ret;
        }

        public ReportLogRsp getRsp() {
            return outRsp;
        }

        public ReportLogResult setReq(ReportLogReq req) {
            this.inReq = req;
            return this;
        }

        public ReportLogResult setRet(int ret) {
            this.ret = ret;
            return this;
        }

        public ReportLogResult setRsp(ReportLogRsp rsp) {
            this.outRsp = rsp;
            return this;
        }
    }

    /**
     * 同步请求method
     */

    public static class SyncReportLogMethod extends ReportLogBaseMethod {
        public SyncReportLogMethod(String objName, AsyncWupOption option) {
            super(objName, option);
        }

        private WupException mWupException;
        /**
         * Zero initial permits: waitResponse in reportLog blocks until handleError or
         * handleFinished releases one.
         */
        private Semaphore mSemaphore = new Semaphore(0);

        public WupException getWupException() {
            return mWupException;
        }

        public void waitResponse() throws InterruptedException {
            mSemaphore.acquire();
        }

        @Override
        public void handleError(int retCode, String exceptionDesc) {
            // Stored before the release so the waiting reportLog caller can rethrow it.
            this.mWupException = new WupException(retCode, exceptionDesc);
            mSemaphore.release();
        }

        @Override
        public void handleFinished() {
            mSemaphore.release();
        }
    }

    /**
     * 基础method
     */

    public static abstract class ReportLogBaseMethod extends AsyncWupMethod {
        public ReportLogReq inReq;
        public ReportLogRsp outRsp;
        public int ret;

        public ReportLogBaseMethod(String objName, AsyncWupOption option) {
            // "reportLog" is the operation name invoked on the servant.
            super(objName, "reportLog", option);
        }

        @Override
        public void fillReqUniPacket(UniPacket uniPacket) {
            uniPacket.put("req", this.inReq);
        }

        public ReportLogReq getReq() {
            return inReq;
        }

        @Override
        public void fillFieldsByUniPacket(UniPacket uniPacket) {
            // Reads the return code from key "" and the response from "rsp", typed by template
            // under V3 and cast otherwise, as in GetTicketBaseMethod.
            if (this.mWupOption.isUseUniPacketV3()) {
                this.ret = uniPacket.getByClass("", Integer.valueOf(0));
                this.outRsp = uniPacket.getByClass("rsp", new ReportLogRsp());
            } else {
                this.ret = (Integer) uniPacket.get("");
                this.outRsp = (ReportLogRsp) uniPacket.get("rsp");
            }
        }

        public int getRet() {
            return ret;
        }

        public ReportLogRsp getRsp() {
            return outRsp;
        }

        public void setReq(ReportLogReq req) {
            // Must be called before start so fillReqUniPacket has the request to send.
            this.inReq = req;
        }
    }
}
