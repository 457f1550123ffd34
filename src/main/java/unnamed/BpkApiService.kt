package unnamed

import com.sysato.taurus.ui.bpk.api.BpkResponseVo
import com.sysato.taurus.ui.bpk.api.vo.BpkBeginnerVo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Requests to the partner (BPK) host for the coach tab.
 */
interface BpkApiService {

    /**
     * Whether the coach tab shows its beginner entry for the account.
     */
    @GET
    fun getBeginnerInfo(
        @Url url: String,
        @Query("accountId") accountId: String
    ): Observable<BpkResponseVo<BpkBeginnerVo>>?
}
