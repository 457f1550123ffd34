package unnamed

import com.sysato.networklib.entity.HttpResponse
import com.sysato.taurus.ui.main.datasource.entity.AgreeGuideBean
import com.sysato.taurus.ui.main.datasource.entity.Classroom
import com.sysato.taurus.ui.main.datasource.entity.DynamicListInfo
import com.sysato.taurus.ui.main.datasource.entity.HomeBarrageEntity
import com.sysato.taurus.ui.main.datasource.entity.HomeContent
import com.sysato.taurus.ui.main.datasource.entity.HomeIndex
import com.sysato.taurus.ui.main.datasource.entity.LiveStatus
import com.sysato.taurus.ui.main.datasource.entity.PlanAdviserEntity
import com.sysato.taurus.ui.main.datasource.entity.PlanConfig
import com.sysato.taurus.ui.main.datasource.entity.PlanHighQualityEntity
import com.sysato.taurus.ui.main.datasource.entity.PlanMineV2Entity
import com.sysato.taurus.ui.main.datasource.entity.PlanPGCList
import com.sysato.taurus.ui.main.datasource.entity.PlanPracticedListEntity
import com.sysato.taurus.ui.main.datasource.entity.PlanPracticingListEntity
import com.sysato.taurus.ui.main.datasource.entity.PlanSelfBuildEntity
import com.sysato.taurus.ui.main.datasource.entity.RoomTeam
import com.sysato.taurus.ui.main.datasource.entity.TrainingTeamIndex
import com.sysato.taurus.ui.main.datasource.entity.UserPlanDetail
import com.sysato.taurus.ui.main.datasource.entity.UserTrainingInfo
import com.sysato.taurus_common.datasource.entity.DeviceListInfo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit service behind CourseApi: every call posts a JSON body to the full URL that
 * NetworkConfig.getUrl gives, and answers with the usual HttpResponse envelope.
 */
interface ApiService {
    @POST
    fun liveList(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<List<HomeContent?>?>>

    @POST
    suspend fun liveListFlow(@Url url: String, @Body body: JsonBody): HttpResponse<List<HomeContent?>?>

    @POST
    fun contentSchedule(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<List<TrainingTeamIndex>?>>

    @POST
    fun getCourseIndex(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<HomeIndex>>

    @POST
    fun getSavedDeviceListInfo(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<List<DeviceListInfo>>>

    @POST
    fun requestPlanDetail(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<UserPlanDetail>>

    @POST
    fun getPlanDetailV2(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<UserPlanDetail>>

    @POST
    fun getLiveStatus(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<LiveStatus?>>

    @POST
    fun badgeCallback(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void?>>

    @POST
    fun reserveList(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<List<HomeContent?>?>>

    @POST
    fun bookLiveCourse(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void?>>

    @POST
    fun addFavorite(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Long?>>

    @POST
    fun cancelFavorite(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void?>>

    @POST
    fun getClassroomMoments(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<HomeBarrageEntity?>>

    @POST
    fun agreeProtocols(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void?>>

    @POST
    fun createClassroom(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Classroom?>>

    @POST
    fun getProcessingList(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<List<PlanPracticingListEntity>?>>

    @POST
    fun getFinishedList(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<List<PlanPracticedListEntity>?>>

    @POST
    fun getNeedAgree(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<AgreeGuideBean?>>

    @POST
    fun requestHighQualityPlan(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<PlanPGCList?>>

    @POST
    fun getMineCollectPlan(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<List<PlanHighQualityEntity>?>>

    @POST
    fun requestMinePlan(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<PlanMineV2Entity?>>

    @POST
    fun planLike(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Any?>>

    @POST
    fun planPoke(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Any>>

    @POST
    fun planFavoriteAdd(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void?>>

    @POST
    fun planFavoriteRemove(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void?>>

    @POST
    fun planSentiment(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<DynamicListInfo?>>

    @POST
    fun giveUpPlan(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void?>>

    @POST
    fun skipPlan(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Any>>

    @POST
    fun scheduleAdvance(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void?>>

    @POST
    fun requestPlanConfig(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<PlanConfig>>

    @POST
    fun requestSelfBuildPlan(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<PlanSelfBuildEntity?>>

    @POST
    fun requestAdviserInfo(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<PlanAdviserEntity?>>

    @POST
    fun requestAdviserInfoFromHome(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<PlanAdviserEntity?>>

    @POST
    fun ugcOnlinePlan(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void>>

    @POST
    fun deletePlan(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void>>

    @POST
    fun finishPlan(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<Void>>

    @POST
    fun roomTeamList(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<List<RoomTeam>>>

    @POST
    fun userTrainingInfo(@Url url: String, @Body body: JsonBody): Observable<HttpResponse<UserTrainingInfo>>
}
