/*
 * Wraps the app's HTTP endpoints for courses, live classes, classrooms, plans and notifications
 * behind one singleton, so callers pass plain values instead of building requests. Nearly every
 * method follows the same path: it resolves a full URL from a host key and a path, packs its
 * arguments into a map that becomes the JSON request body, calls the matching apiService method,
 * and hands the resulting Observable and the caller's ApiCallback to RxHelper.toSubscribe. Three
 * methods break that pattern: two return the Observable without subscribing, and one is a suspend
 * function that returns the HttpResponse itself. The methods keep no state of their own between
 * calls; apiService is the only thing they share.
 */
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
import unnamed.RxHelper.toSubscribe
import java.util.Collections

/**
 * Being a Kotlin object, CourseApi has exactly one instance, and its methods are called as
 * CourseApi.name(...). Only courseIndexObservable, deviceListInfoObservable and liveListFlow
 * return anything. Callers of the other methods get their data only through the ApiCallback they
 * pass in, except badgeCallback, which takes no callback at all.
 */
object CourseApi {
    /**
     * Every call below builds on this one service instance, created once when the object is first
     * used; each method only picks a host key and path through NetworkConfig.getUrl and wraps a
     * map with JsonBody.create.
     */
    private val apiService = NetworkConfig.createApiService(ApiService::class.java)

    /**
     * 直播课程列表
     */
    fun liveList(
        fromStartTime: Long,
        toStartTime: Long,
        apiDisposableObserver: ApiCallback<List<HomeContent?>?>,
        pageNumber: Int = 1
    ) {
        // The time bounds go into the body as raw Long values, unlike contentSchedule, which
        // formats them as text. pageNumber defaults to 1, so callers that omit it get the first
        // page. The Observable from apiService.liveList is handed to toSubscribe with the
        // callback, so the result reaches apiDisposableObserver instead of being returned.
        toSubscribe(
            apiService.liveList(
                NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/live/list"),
                JsonBody.create(
                    mutableMapOf(
                        "fromStartTime" to fromStartTime,
                        "toStartTime" to toStartTime,
                        "pageNumber" to pageNumber
                    )
                )
            ),
            apiDisposableObserver
        )
    }

    /**
     * 直播课程列表（挂起函数）
     */
    suspend fun liveListFlow(
        fromStartTime: Long,
        toStartTime: Long,
        pageNumber: Int = 1
    ): HttpResponse<List<HomeContent?>?> {
        // Builds the same URL and body as liveList, but suspends and returns the HttpResponse
        // directly. It must therefore be called from a coroutine or another suspend function.
        // Because no ApiCallback is involved, handling the response and any failure is left to the
        // caller.
        return apiService.liveListFlow(
            NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/live/list"),
            JsonBody.create(
                mutableMapOf(
                    "fromStartTime" to fromStartTime,
                    "toStartTime" to toStartTime,
                    "pageNumber" to pageNumber
                )
            )
        )
    }

    /**
     * 课程主页课程时间表
     */
    fun contentSchedule(
        categoryId: String?,
        typeList: MutableList<String>?,
        fromStartTime: Long,
        toStartTime: Long,
        apiDisposableObserver: ApiCallback<List<TrainingTeamIndex>?>
    ) {
        // Unlike liveList, the time bounds are converted with DateFormatter into text of the
        // pattern yyyy-MM-dd HH:mm:ss: a four-digit year, two-digit month and day, then 24-hour
        // time to the second. typeList and categoryId are nullable and are added to the map even
        // when null, so the body always carries all four keys.
        toSubscribe(
            apiService.contentSchedule(
                NetworkConfig.getUrl(
                    "COURSE_DETAIL",
                    "taurus/content-schedule/index/latest-day-list"
                ),
                JsonBody.create(
                    mutableMapOf(
                        "fromStartTime" to DateFormatter.format(fromStartTime, "yyyy-MM-dd HH:mm:ss"),
                        "toStartTime" to DateFormatter.format(toStartTime, "yyyy-MM-dd HH:mm:ss"),
                        "typeList" to typeList,
                        "categoryId" to categoryId
                    )
                )
            ),
            apiDisposableObserver
        )
    }

    /**
     * 首页接口
     */
    fun courseIndexObservable(): Observable<HttpResponse<HomeIndex>> {
        // Nothing is subscribed here. The Observable is returned as is, so whoever subscribes owns
        // the request and the handling of its result, and can combine it with other streams such
        // as deviceListInfoObservable. The body comes from Collections.EMPTY_MAP, a raw-typed
        // empty map, because the call sends no parameters.
        return apiService.getCourseIndex(
            NetworkConfig.getUrl("BFS", "/taurus/index"),
            JsonBody.create((Collections.EMPTY_MAP))
        )
    }

    /**
     * 获取设备信息
     */
    fun deviceListInfoObservable(): Observable<HttpResponse<List<DeviceListInfo>>> {
        // Same shape as courseIndexObservable, but on the IOT host key and typed as a list of
        // DeviceListInfo. Again the caller is responsible for subscribing.
        return apiService.getSavedDeviceListInfo(
            NetworkConfig.getUrl("IOT", "/user/device/mine"),
            JsonBody.create((Collections.EMPTY_MAP))
        )
    }

    /**
     * 获取计划详情
     */
    fun getPlanDetail(
        planId: Long? = null,
        userPlanId: Long? = null,
        apiDisposableObserver: ApiCallback<UserPlanDetail>
    ) {
        // Either id may be null; both keys are still put in the map, and whatever
        // JsonBody.create does with null values applies.
        toSubscribe(
            apiService.requestPlanDetail(
                NetworkConfig.getUrl("BFS", "/user-plan/v2/detail"),
                JsonBody.create(
                    mutableMapOf(
                        "planId" to planId,
                        "userPlanId" to userPlanId
                    )
                )
            ),
            apiDisposableObserver
        )
    }

    /**
     * 获取计划详情V2
     */
    fun getPlanDetailV2(
        planId: Long? = null,
        userPlanId: Long? = null,
        apiDisposableObserver: ApiCallback<UserPlanDetail>
    ) {
        // Sends the same two-key body as getPlanDetail, null ids included, but to the
        // /user-plan/v2/detail/v2 path through a separate service method; both deliver a
        // UserPlanDetail. Because planId and userPlanId have defaults and come before the
        // callback, a caller can skip them only by naming apiDisposableObserver.
        toSubscribe(
            apiService.getPlanDetailV2(
                NetworkConfig.getUrl("BFS", "/user-plan/v2/detail/v2"),
                JsonBody.create(
                    mutableMapOf(
                        "planId" to planId,
                        "userPlanId" to userPlanId
                    )
                )
            ),
            apiDisposableObserver
        )
    }

    /**
     * Reuses apiService.requestPlanDetail from getPlanDetail. That service method takes the URL as
     * an argument, so this call reaches the /plan/v2/detail path with a body holding only planId
     * (null when omitted), yet still expects a UserPlanDetail. The default on planId is usable
     * only when apiDisposableObserver is passed by name.
     */
    fun getPlanPreview(planId: Long? = null, apiDisposableObserver: ApiCallback<UserPlanDetail>) {
        toSubscribe(
            apiService.requestPlanDetail(
                NetworkConfig.getUrl("BFS", "/plan/v2/detail"),
                JsonBody.create(
                    mutableMapOf(
                        "planId" to planId
                    )
                )
            ),
            apiDisposableObserver
        )
    }


    /**
     * 获取直播状态
     *
     * @param cntId
     * @param url
     * @param apiDisposableObserver
     */
    fun getLiveStatus(
        cntId: Long?, url: String?,
        apiDisposableObserver: ApiCallback<LiveStatus?>
    ) {
        // The Kotlin parameter names differ from the JSON keys: cntId is sent as contentId and url
        // as playStreamUrl. Both are nullable and are put in the map either way, and the callback
        // accepts a null LiveStatus.
        toSubscribe(
            apiService.getLiveStatus(
                NetworkConfig.getUrl("COURSE_DETAIL", "taurus/content/live/info"),
                JsonBody.create(
                    mutableMapOf(
                        "contentId" to cntId,
                        "playStreamUrl" to url
                    )
                )
            ),
            apiDisposableObserver
        )
    }

    /**
     * 给用户消息页提供当前角标
     * 已经读过的回调上传
     */
    fun badgeCallback(code: String) {
        // The single code is wrapped in a one-element list under appElementCodes. Each call
        // creates a new BadgeCallbackObserver instead of taking a callback from the caller, so the
        // caller receives nothing about the outcome.
        toSubscribe(
            apiService.badgeCallback(
                NetworkConfig.getUrl("ALDEBARAN", "/notification/badge/callback"),
                JsonBody.create(
                    mutableMapOf(
                        "appElementCodes" to mutableListOf(code)
                    )
                )
            ), BadgeCallbackObserver()
        )
    }

    /**
     * pageSize is fixed at 30 and cannot be set by callers; only pageNumber varies from call to
     * call.
     */
    fun reserveList(pageNumber: Int, apiDisposableObserver: ApiCallback<List<HomeContent?>?>) {
        toSubscribe(
            apiService.reserveList(
                NetworkConfig.getUrl("COURSE_DETAIL", "/taurus/course/live/list-reserved"),
                JsonBody.create(
                    mutableMapOf(
                        "pageSize" to 30,
                        "pageNumber" to pageNumber
                    )
                )
            ),
            apiDisposableObserver
        )
    }

    /**
     * Books a live course by its numeric id. The callback is typed Void?, so it carries no data
     * and only its success or failure path is meaningful.
     */
    fun bookLiveCourse(id: Long, apiDisposableObserver: ApiCallback<Void?>) {
        toSubscribe(
            apiService.bookLiveCourse(
                NetworkConfig.getUrl("COURSE_DETAIL", "taurus/course/reserve"),
                JsonBody.create(
                    mutableMapOf(
                        "id" to id
                    )
                )
            ),
            apiDisposableObserver
        )
    }

    /**
     * Goes through apiService.bookLiveCourse like the method above, but with the
     * taurus/reserve/add path. The body holds reserveBizId and reserveBizType, which may both be
     * null and are sent anyway.
     */
    fun reserveAdd(reserveBizId: String?, reserveBizType: String?, apiDisposableObserver: ApiCallback<Void?>) {
        toSubscribe(
            apiService.bookLiveCourse(
                NetworkConfig.getUrl("COURSE_DETAIL", "taurus/reserve/add"),
                JsonBody.create(
                    mutableMapOf(
                        "reserveBizId" to reserveBizId,
                        "reserveBizType" to reserveBizType
                    )
                )
            ),
            apiDisposableObserver
        )
    }

    /**
     * 添加收藏
     *
     * @param contentId             课程内容ID
     * @param apiDisposableObserver
     */
    fun addFavorite(contentId: Long, apiDisposableObserver: ApiCallback<Long?>) {
        // Unlike cancelFavorite, the callback is typed Long?, so this call hands a numeric value,
        // or null, back to the caller.
        toSubscribe(
            apiService.addFavorite(
                NetworkConfig.getUrl("COURSE_DETAIL", "taurus/user/favorite/favor"),
                JsonBody.create(
                    mutableMapOf(
                        "contentId" to contentId
                    )
                )
            ),
            apiDisposableObserver
        )
    }

    /**
     * 取消收藏
     *
     * @param contentId             课程内容ID
     * @param apiDisposableObserver
     */
    fun cancelFavorite(contentId: Long, apiDisposableObserver: ApiCallback<Void?>) {
        // Same host and body shape as addFavorite; it differs only in the path and in having a
        // Void? callback.
        toSubscribe(
            apiService.cancelFavorite(
                NetworkConfig.getUrl("COURSE_DETAIL", "taurus/user/favorite/cancel"),
                JsonBody.create(
                    mutableMapOf(
                        "contentId" to contentId
                    )
                )
            ),
            apiDisposableObserver
        )
    }

    /**
     * 课程课程房间信息
     */
    fun getClassroomMoments(apiDisposableObserver: ApiCallback<HomeBarrageEntity?>) {
        // Takes no request arguments and sends an empty map to the CLASS_ROOM host. The callback
        // type allows a null HomeBarrageEntity.
        toSubscribe(
            apiService.getClassroomMoments(
                NetworkConfig.getUrl("CLASS_ROOM", "/taurus/classroom/moments/get"),
                JsonBody.create((Collections.EMPTY_MAP))
            ),
            apiDisposableObserver
        )
    }

    /**
     * The caller's list is sent under the key scenes. An empty list is passed through as is, not
     * skipped.
     */
    fun agreeProtocols(datas: MutableList<String>, apiDisposableObserver: ApiCallback<Void?>) {
        toSubscribe(
            apiService.agreeProtocols(
                NetworkConfig.getUrl("BFS", "/user/service-protocols/agree"),
                JsonBody.create(
                    mutableMapOf(
                        "scenes" to datas
                    )
                )
            ),
            apiDisposableObserver
        )
    }

    /**
     * 创建多人课堂房间
     */
    fun createClassroom(
        contentId: String?,
        classroomType: String?,
        inviteeAccountIds: MutableList<Long?>?,
        apiDisposableObserver: ApiCallback<Classroom?>
    ) {
        // LinkedHashMap keeps keys in insertion order, so contentId and classroomType come first
        // in the map handed to JsonBody.create. Both are stored even when null.
        val params = LinkedHashMap<String, Any?>()
        params["contentId"] = contentId
        params["classroomType"] = classroomType
        // inviteeAccountIds is added only when it holds at least one element; a null or empty list
        // leaves the key out entirely. For example, contentId "a", classroomType "b" and an empty
        // invitee list yield a two-key map.
        if (!inviteeAccountIds.isNullOrEmpty()) {
            params["inviteeAccountIds"] = inviteeAccountIds
        }
        toSubscribe(
            apiService.createClassroom(
                NetworkConfig.getUrl(
                    "CLASS_ROOM",
                    "/taurus/classroom/multi/create-room"
                ),
                JsonBody.create(params)
            ),
            apiDisposableObserver
        )
    }

    /**
     * 当前日期练习中列表
     *
     * @param planId
     * @param apiDisposableObserver
     */
    fun getProcessingList(planId: Long, apiDisposableObserver: ApiCallback<List<PlanPracticingListEntity>?>) {
        // Built with read-only mapOf rather than mutableMapOf. The body holds just the non-null
        // planId.
        toSubscribe(
            apiService.getProcessingList(
                NetworkConfig.getUrl("BFS", "/plan/v2/user-plan/processing/list"),
                JsonBody.create(mapOf("planId" to planId))
            ), apiDisposableObserver
        )
    }

    /**
     * 计划已完成列表
     *
     * @param planId
     * @param apiDisposableObserver
     */
    fun getFinishedList(planId: Long, apiDisposableObserver: ApiCallback<List<PlanPracticedListEntity>?>) {
        // Mirror of getProcessingList on the finished/list path, returning PlanPracticedListEntity
        // items instead of PlanPracticingListEntity.
        toSubscribe(
            apiService.getFinishedList(
                NetworkConfig.getUrl("BFS", "/plan/v2/user-plan/finished/list"),
                JsonBody.create(mapOf("planId" to planId))
            ), apiDisposableObserver
        )
    }

    /**
     * 同意服务协议列表
     */
    fun getNeedAgree(apiDisposableObserver: ApiCallback<AgreeGuideBean?>) {
        // deviceType is fixed to APP_TAURUS, so a caller cannot ask about another device type
        // through this method.
        toSubscribe(
            apiService.getNeedAgree(
                NetworkConfig.getUrl(
                    "BFS", "/user/service-protocols/need-agree/list"
                ),
                JsonBody.create(mutableMapOf("deviceType" to "APP_TAURUS"))
            ), apiDisposableObserver
        )
    }

    /**
     * 高质量计划数据
     *
     * @param apiDisposableObserver
     */
    fun getHighQualityPlan(
        pageNumber: Int, pageSize: Int,
        tags: ArrayList<String>?, apiDisposableObserver: ApiCallback<PlanPGCList?>
    ) {
        // Two bodies are possible. Tags that are null or empty are left out, so tags = [] gives a
        // three-key map of pageNumber, pageSize and needAiPlan, while a non-empty list adds tags
        // as a fourth key. needAiPlan is true in both.
        val body = if (tags != null && tags.isNotEmpty()) {
            JsonBody.create(
                mutableMapOf(
                    "pageNumber" to pageNumber,
                    "pageSize" to pageSize,
                    "tags" to tags,
                    "needAiPlan" to true
                )
            )
        } else {
            JsonBody.create(
                mutableMapOf(
                    "pageNumber" to pageNumber,
                    "pageSize" to pageSize,
                    "needAiPlan" to true
                )
            )
        }
        // Whichever body was chosen above is sent to the same /plan/v2/pgc/page path.
        toSubscribe(
            apiService.requestHighQualityPlan(
                NetworkConfig.getUrl("BFS", "/plan/v2/pgc/page"),
                body
            ), apiDisposableObserver
        )
    }

    /**
     * 获取我的收藏计划
     *
     * @param pageNumber
     * @param pageSize
     */
    fun getMineCollectPlan(
        pageNumber: Int,
        pageSize: Int, apiDisposableObserver: ApiCallback<List<PlanHighQualityEntity>?>
    ) {
        // Plain paging request with both values supplied by the caller. The result is a possibly
        // null list of PlanHighQualityEntity.
        toSubscribe(
            apiService.getMineCollectPlan(
                NetworkConfig.getUrl("BFS", "/plan/v2/favorite/my"),
                JsonBody.create(
                    mutableMapOf(
                        "pageNumber" to pageNumber,
                        "pageSize" to pageSize
                    )
                )
            ), apiDisposableObserver
        )
    }

    /**
     * 我的AI计划数据
     *
     * @param pageNumber
     * @param pageSize
     * @param apiDisposableObserver
     */
    fun getMinePlan(
        pageNumber: Int, pageSize: Int, previousEndTime: Long?,
        apiDisposableObserver: ApiCallback<PlanMineV2Entity?>
    ) {
        // previousEndTime is put in the map even when null, and needAiPlan is always true, so this
        // body always has four keys.
        toSubscribe(
            apiService.requestMinePlan(
                NetworkConfig.getUrl("BFS", "/user-plan/v2/page"),
                JsonBody.create(
                    mutableMapOf(
                        "pageNumber" to pageNumber,
                        "pageSize" to pageSize,
                        "needAiPlan" to true,
                        "previousEndTime" to previousEndTime
                    )
                )
            ), apiDisposableObserver
        )
    }

    /**
     * 相互波比
     *
     * @param isLike
     * @param accountId
     * @param planId
     */
    fun planPracticedLike(
        isLike: Boolean, accountId: String,
        planId: Long?, hasCompletedPlan: Boolean,
        apiDisposableObserver: ApiCallback<Any?>
    ) {
        // isLike picks the path: true goes to /plan/v2/joiner/like, false to
        // /plan/v2/joiner/like/cancel. The two bodies are identical, with accountId sent as
        // likedUserId, and both branches call apiService.planLike.
        val commonObservable = if (isLike) {//点波比
            apiService.planLike(
                NetworkConfig.getUrl("BFS", "/plan/v2/joiner/like"),
                JsonBody.create(
                    mapOf(
                        "likedUserId" to accountId,
                        "hasCompletedPlan" to hasCompletedPlan,
                        "planId" to planId
                    )
                )
            )
        } else {//取消波比
            apiService.planLike(
                NetworkConfig.getUrl("BFS", "/plan/v2/joiner/like/cancel"),
                JsonBody.create(
                    mapOf(
                        "likedUserId" to accountId,
                        "hasCompletedPlan" to hasCompletedPlan,
                        "planId" to planId
                    )
                )
            )
        }
        // One toSubscribe call serves both branches, using whichever Observable the if expression
        // produced.
        toSubscribe(commonObservable, apiDisposableObserver)
    }

    /**
     * 脉波
     */
    fun planLike(
        isLike: Boolean, accountId: String, userPlanId: Long,
        planId: Long?, apiDisposableObserver: ApiCallback<Any>
    ) {
        // Same toggle as planPracticedLike, but the URL is chosen inline, the paths are under
        // /user-plan/v2, and the body carries userPlanId in place of hasCompletedPlan. Both
        // methods share apiService.planLike and differ only in URL and body.
        toSubscribe(
            apiService.planLike(
                if (isLike) NetworkConfig.getUrl("BFS", "/user-plan/v2/like") else NetworkConfig.getUrl(
                    "BFS", "/user-plan/v2/like/cancel"
                ),
                JsonBody.create(
                    mapOf(
                        "likedUserId" to accountId,
                        "userPlanId" to userPlanId,
                        "planId" to planId
                    )
                )
            ),
            apiDisposableObserver
        )
    }

    /**
     * 拍一拍
     */
    fun planPoke(
        planId: Long?,
        accountId: String, apiDisposableObserver: ApiCallback<Any>
    ) {
        // accountId is sent under pokedUserId. planId may be null and is sent anyway.
        toSubscribe(
            apiService.planPoke(
                NetworkConfig.getUrl("BFS", "/user-plan/v2/poke"),
                JsonBody.create(
                    mapOf(
                        "pokedUserId" to accountId,
                        "planId" to planId
                    )
                )
            ), apiDisposableObserver
        )
    }

    /**
     * The plan id is sent under the generic key id, not planId, and may be null.
     */
    fun planFavoriteAdd(planId: Long?, apiDisposableObserver: ApiCallback<Void?>) {
        toSubscribe(
            apiService.planFavoriteAdd(
                NetworkConfig.getUrl("BFS", "/plan/v2/favorite/add"),
                JsonBody.create(
                    mutableMapOf(
                        "id" to planId
                    )
                )
            ),
            apiDisposableObserver
        )
    }

    /**
     * Counterpart of planFavoriteAdd, sending the same id-only body to the remove path.
     */
    fun planFavoriteRemove(planId: Long?, apiDisposableObserver: ApiCallback<Void?>) {
        toSubscribe(
            apiService.planFavoriteRemove(
                NetworkConfig.getUrl("BFS", "/plan/v2/favorite/remove"),
                JsonBody.create(
                    mutableMapOf(
                        "id" to planId
                    )
                )
            ),
            apiDisposableObserver
        )
    }

    fun fetchPlanSentiment(
        planId: Long?, pageNumber: Int,
        pageSize: Int, apiDisposableObserver: ApiCallback<DynamicListInfo?>
    ) {
        // The explicit <String, Any?> type fixes the map's value type for the mix of Long?, String
        // and Int values. bizType is always PLAN and planId becomes bizId, so the ALDEBARAN topic
        // endpoint pages dynamics for that plan.
        toSubscribe(
            apiService.planSentiment(
                NetworkConfig.getUrl("ALDEBARAN", "/topic/dynamic/biz-page"),
                JsonBody.create(
                    mutableMapOf<String, Any?>(
                        "bizId" to planId, "bizType" to "PLAN",
                        "pageNumber" to pageNumber, "pageSize" to pageSize
                    )
                )
            ), apiDisposableObserver
        )
    }


    /**
     * 放弃全部计划
     *
     * @param apiDisposableObserver
     */
    fun giveUpPlan(apiDisposableObserver: ApiCallback<Void?>) {
        // The body is empty, so the request names no plan. The call goes to the ALDEBARAN host
        // rather than BFS, which most other plan calls here use.
        toSubscribe(
            apiService.giveUpPlan(
                NetworkConfig.getUrl(
                    "ALDEBARAN",
                    "/geki/user-plan/cancel-recommend-plan"
                ),
                JsonBody.create((Collections.EMPTY_MAP))
            ), apiDisposableObserver
        )
    }

    /**
     * 跳过 自建 ai
     */
    fun skipPlan(userPlanId: Long, apiDisposableObserver: ApiCallback<Any>) {
        // userPlanId is a non-null Long here, while scheduleAdvance accepts a nullable String for
        // the same key.
        toSubscribe(
            apiService.skipPlan(
                NetworkConfig.getUrl("BFS", "/user-plan/v2/schedule-date/skip"),
                JsonBody.create(mutableMapOf("userPlanId" to userPlanId))
            ), apiDisposableObserver
        )
    }

    /**
     * 推演进度
     */
    fun scheduleAdvance(userPlanId: String?, apiDisposableObserver: ApiCallback<Void?>) {
        // userPlanId is a String? and is placed in the map as given, null included. Its JSON form
        // therefore depends on how JsonBody.create writes a String.
        toSubscribe(
            apiService.scheduleAdvance(
                NetworkConfig.getUrl(
                    "BFS",
                    "/user-plan/v2/schedule-date/advance"
                ),
                JsonBody.create(mutableMapOf("userPlanId" to userPlanId))
            ), apiDisposableObserver
        )
    }


    /**
     * 获取计划筛选标签配置
     */
    fun requestPlanConfig(apiDisposableObserver: ApiCallback<PlanConfig>) {
        // The key list always holds the single entry plan_pgc_app_filter_tags, and appName is
        // fixed to geki. The reply is delivered as a single PlanConfig.
        val keyList = ArrayList<String>()
        keyList.add("plan_pgc_app_filter_tags")
        toSubscribe(
            apiService.requestPlanConfig(
                NetworkConfig.getUrl("BFS", "/frontend/config/list"),
                JsonBody.create(mutableMapOf("keys" to keyList, "appName" to "geki"))
            ),
            apiDisposableObserver
        )
    }

    /**
     * 请求自建
     */
    fun requestSelfBuildPlan(pageNumber: Int, pageSize: Int, apiDisposableObserver: ApiCallback<PlanSelfBuildEntity?>) {
        // Paged request for the user's self-built plans on /plan/v2/ugc/mine/page, with both
        // paging values supplied by the caller.
        toSubscribe(
            apiService.requestSelfBuildPlan(
                NetworkConfig.getUrl("BFS", "/plan/v2/ugc/mine/page"),
                JsonBody.create(mutableMapOf("pageNumber" to pageNumber, "pageSize" to pageSize))
            ), apiDisposableObserver
        )
    }

    /**
     * 获取该柚队
     */
    fun requestAdviserInfo(apiDisposableObserver: ApiCallback<PlanAdviserEntity?>) {
        // Empty-body request on the ALDEBARAN host. It shares the PlanAdviserEntity result type
        // with requestAdviserInfoFromHome but hits the /consultant-member/get path.
        toSubscribe(
            apiService.requestAdviserInfo(
                NetworkConfig.getUrl("ALDEBARAN", "/consultant-member/get"),
                JsonBody.create(Collections.EMPTY_MAP)
            ),
            apiDisposableObserver
        )
    }

    /**
     * 首页获取该柚队
     */
    fun requestAdviserInfoFromHome(apiDisposableObserver: ApiCallback<PlanAdviserEntity?>) {
        // Differs from requestAdviserInfo only in the /consultant-member/index path and the
        // service method it calls.
        toSubscribe(
            apiService.requestAdviserInfoFromHome(
                NetworkConfig.getUrl("ALDEBARAN", "/consultant-member/index"),
                JsonBody.create(Collections.EMPTY_MAP)
            ),
            apiDisposableObserver
        )
    }

    /**
     * 上线自建计划
     */
    fun ugcOnlinePlan(id: Long? = null, apiDisposableObserver: ApiCallback<Void>) {
        // id defaults to null and comes before the callback, so omitting it requires naming
        // apiDisposableObserver. The body then carries a null id.
        toSubscribe(
            apiService.ugcOnlinePlan(
                NetworkConfig.getUrl("BFS", "/plan/v2/ugc/online"),
                JsonBody.create(mutableMapOf("id" to id))
            ), apiDisposableObserver
        )
    }

    /**
     * 删除自建
     */
    fun deletePlan(id: Long = 0L, apiDisposableObserver: ApiCallback<Void>) {
        // id defaults to 0L, so a call that omits it (naming the callback) sends id 0 rather than
        // leaving the key out.
        toSubscribe(
            apiService.deletePlan(
                NetworkConfig.getUrl("BFS", "/plan/v2/ugc/remove"),
                JsonBody.create(mutableMapOf("id" to id))
            ), apiDisposableObserver
        )
    }

    /**
     * 结束计划
     */
    fun finishPlan(userPlanId: Long = 0L, apiDisposableObserver: ApiCallback<Void>) {
        // Posts to /user-plan/v2/cancel. userPlanId defaults to 0L, so omitting it sends 0 under
        // that key.
        toSubscribe(
            apiService.finishPlan(
                NetworkConfig.getUrl("BFS", "/user-plan/v2/cancel"),
                JsonBody.create(mutableMapOf("userPlanId" to userPlanId))
            ), apiDisposableObserver
        )
    }

    /**
     * 请求小组信息
     */
    fun roomTeamList(userPlanId: String?, planDay: Int, apiDisposableObserver: ApiCallback<List<RoomTeam>>) {
        // userPlanId is a nullable String and planDay an Int; both go into the body unchanged.
        toSubscribe(
            apiService.roomTeamList(
                NetworkConfig.getUrl("BFS", "/user-plan/classroom/team/list"),
                JsonBody.create(mutableMapOf("userPlanId" to userPlanId, "planDay" to planDay))
            ), apiDisposableObserver
        )
    }

    /**
     * 用户训练信息
     */
    fun userTrainingInfo(apiDisposableObserver: ApiCallback<UserTrainingInfo>) {
        // Empty-body request on the COURSE_DETAIL host. Unlike most callbacks here, its type is a
        // non-null UserTrainingInfo.
        toSubscribe(
            apiService.userTrainingInfo(
                NetworkConfig.getUrl("COURSE_DETAIL", "taurus/content-schedule/user-training-info"),
                JsonBody.create(Collections.EMPTY_MAP)
            ),
            apiDisposableObserver
        )
    }

    /**
     * No members are overridden, so this observer reacts only as ApiCallback's own implementation
     * does. The internal constructor limits creation to the same module, and badgeCallback creates
     * one per request.
     */
    class BadgeCallbackObserver internal constructor() : ApiCallback<Void?>()
}
