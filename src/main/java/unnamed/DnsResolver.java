package unnamed;

import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.Record;

import java.io.IOException;

/**
 * Dns解析器
 */
public interface DnsResolver {
    /**
     * dns 解析
     */
    Record[] resolve(DnsDomain domain, NetworkInfo netInfo) throws IOException;
}
