/*
 * Fills a Lottie avatar animation with test room users and then plays it. loadImg seeds
 * RoomUsersCache through testData and reads the users back. On an IO coroutine it loads each
 * avatar as a sized bitmap through loadLottieImg. Each result is handed to the main thread, which
 * sets that slot's text and bitmap. Once the last user is placed, the unused slots are cleared and
 * playAnimation runs.
 */
package com.sysato.virgo.test

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

import com.bumptech.glide.Glide
import com.sysato.virgo.entity.OperationType
import com.sysato.virgo.entity.PlayerStatus
import com.sysato.virgo.entity.RoomUserEntity
import com.sysato.virgo.training.continuous.cache.RoomUsersCache
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.AppLog
import unnamed.CircleBorderTransform
import unnamed.EmptyCoroutineScope
import unnamed.GlideLoadListener
import unnamed.LogUtil

class TestImgLottie {
    /**
     * Labels for slots image_0 to image_3, indexed by otherUserIndex; the clearing loop in loadImg
     * reads up to index 3, so this list needs four entries.
     */
    private val cities = mutableListOf("北京", "上海", "深圳", "西安")
    /**
     * Bitmap edge lengths for the same four slots, parallel to cities: the first other user gets
     * 220, the second 288, and the third and fourth 292.
     */
    private val avatarSizes = mutableListOf(220, 288, 292, 292)
    /**
     * Blocks until Glide delivers a square imgSize-by-imgSize bitmap with CircleBorderTransform
     * applied, so it must not run on the main thread; a failed load surfaces as an exception from
     * get(), which loadImg catches.
     */
    private fun loadLottieImg(context: Context, imgUrl: String?, imgSize: Int): Bitmap {
        return Glide.with(context).asBitmap().load(imgUrl).listener(
            GlideLoadListener("ContinuousTotalResultView#img")
        ).override(imgSize, imgSize).transform(
            CircleBorderTransform(1.0f, Color.BLACK)
        ).submit().get()
    }

    /**
     * Enters two readied users with account ids "0" and "1", enter orders 0 and 1, and region 成都.
     */
    private fun testData() {
        repeat(2) {
            RoomUsersCache.onRoomUserEnter(
                listOf(
                    RoomUserEntity(
                        accountId = it.toString(),
                        enterOrder = it,
                        avatarUrl = "https://c-ssl.duitang.com/uploads/item/201508/22/20150822124549_LuQzP.jpeg",
                        region = "成都",
                        operationType = OperationType.READY,
                        playerStatus = PlayerStatus.READIED
                    )
                )
            )
        }
    }


    fun loadImg(context: Context, lottie_water_ripples_avatar: FontDelegateLottieAnimationView) {
        testData()
        val users = RoomUsersCache.switchUsersWithMe(5).filterNotNull()
        // Read on the IO thread and advanced on the main thread; the two stay in step because
        // withContext suspends the loop until each main-thread block has finished.
        var otherUserIndex = 0
        var hasCurrentUser = false
        EmptyCoroutineScope.launch(Dispatchers.IO) {
            try {
                for ((index, entity) in users.orEmpty().withIndex()) {
                    // A missing avatar URL or a failed load gives null, which still reaches
                    // updateBitmap below; other users past the fourth also get null and are then
                    // skipped on the main thread.
                    val result = try { if (entity.avatarUrl != null) {
                        if (entity.isCurrentUser) {
                            loadLottieImg(context, entity.avatarUrl, 188)
                        } else if (otherUserIndex < avatarSizes.size) {
                            loadLottieImg(context, entity.avatarUrl, avatarSizes[otherUserIndex])
                        } else {
                            null
                        }
                    } else {
                        null
                    } } catch (e: Exception) {
                        LogUtil.e("ContinuousTotalResultView", "loadLottieImg " + e.message)
                        null
                    }

                    withContext(Dispatchers.Main) {
                        // Slot 4 is reserved for the current user, slots 0..3 for the others
                        if (entity.isCurrentUser) {
                            hasCurrentUser = true
                            lottie_water_ripples_avatar.setText("四川", entity.region)
                            lottie_water_ripples_avatar.updateBitmap("image_${4}", result)
                        } else if (otherUserIndex < cities.size) {
                            lottie_water_ripples_avatar.setText(cities[otherUserIndex], users[index].region)
                            AppLog.i("TestImg " + "image_${otherUserIndex}" + " $otherUserIndex")
                            lottie_water_ripples_avatar.updateBitmap("image_${otherUserIndex}", result)
                            otherUserIndex++
                        }
                        // Only the last user finishes the layout, so with an empty list nothing is
                        // filled and playAnimation is not called. Example: two other users and no
                        // current user leave otherUserIndex at 2, so slots 2, 3 and 4 are cleared
                        // before playing.
                        if (index == users.size - 1) {
                            if (!hasCurrentUser) {
                                lottie_water_ripples_avatar.setText("四川", "")
                                lottie_water_ripples_avatar.updateBitmap("image_${4}", null)
                            }
                            if (4 - otherUserIndex > 0) {
                                for (i in otherUserIndex until 4) {
                                    lottie_water_ripples_avatar.setText(cities[i], "")
                                    lottie_water_ripples_avatar.updateBitmap("image_${i}", null)
                                }
                            }
                            AppLog.i("TestImg playAnimation $index")
                            lottie_water_ripples_avatar.playAnimation()
                        }
                    }
                }
            } catch (e: Exception) {
                // Any other failure stops the remaining users and skips
                // playAnimation.
                LogUtil.e("ContinuousTotalResultView", "asyncAnimation " + e.message)
            }
        }
    }
}
