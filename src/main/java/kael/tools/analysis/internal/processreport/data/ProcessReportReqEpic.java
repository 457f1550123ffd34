/*
 * Mutable Serializable record with public fields set directly by callers; only the two struct
 * names and isFromException have explicit starting values.
 */
package kael.tools.analysis.internal.processreport.data;

import java.io.Serializable;
import java.util.Map;

public class ProcessReportReqEpic implements Serializable {
    public String interfaceName;
    public int interfaceCode;
    public String reqStructName = "JSON"; //1.请求参数默认json序列化
    public String reqStructSerializeData;
    public String respStructName = "JSON";
    public String respStructSerializeData;
    public int elapsedTime; //2.统计耗时
    public long reqTime;    //3.打桩时间
    public boolean isFromException = false; //4.是否是从异常中获取
    public String sessionId; //5.会话id
    public String sessionDelta; //6.会话间隔影响
    public String workNamespace;
    public String workEnv;
    public String serverName;
    /**
     * Java serialization of this object succeeds only if the map assigned here is itself
     * serializable.
     */
    public Map<String, String> reqContext;
}
