/*
 * Builds a DaClient by reflection, loading the class named by IMPL and calling its public Context
 * constructor. Any Exception along the way, such as a missing class or a failed cast, is logged as
 * a warning and yields null.
 */
package unnamed;

import android.content.Context;

import com.hpplay.sdk.source.log.SourceLog;

import java.lang.reflect.Constructor;

public class DaClientLoader
{
    private static final String IMPL = "com.hpplay.sdk.source.da.DaClientImpl";

    public static DaClient createDaClient(Context context)
    {
        try {
            Class c = Class.forName(IMPL);
            Constructor con = c.getConstructor(Context.class);
            DaClient instance = (DaClient) con.newInstance(context);
            SourceLog.i("DaClientLoader", "com.hpplay.sdk.source.da.DaClientImpl initializ success");
            return instance;
        } catch (Exception e) {
            SourceLog.w("DaClientLoader", e);
            return null;
        }
    }
}
