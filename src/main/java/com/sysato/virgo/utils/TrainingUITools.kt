/*
 * Static helpers that turn lightly tagged server text into styled SpannableStrings and prepare
 * training data for display. The text formatters share one approach: capture the inner text of
 * specific tags, replace every tag in the source with a space, then find each captured text in the
 * cleaned string with indexOf and set spans over that range. Because of this, a span lands on the
 * first matching occurrence, which may be plain text that happens to read the same. The other
 * helpers zero-fill heart-rate samples into a continuous series, insert a line break in long
 * slogans, choose a Lottie animation by text length and convert a score into stars.
 */
package com.sysato.virgo.utils

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import androidx.core.content.ContextCompat
import com.sysato.virgo.R
import com.sysato.virgo.training.model.stats.TrainingStats
import com.sysato.virgo.widgets.FontDelegateLottieAnimationView
import java.util.regex.Pattern
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.AppContext
import unnamed.CollectionUtils
import unnamed.FontLoader
import unnamed.StringUtils2
import unnamed.UserSession
import unnamed.dp2px

class TrainingUITools {
    companion object {
        /**
         * Styles only the first <coach> block (24sp, heavy italic font) and the first <number>
         * block (40sp, accent colour, gotham font). Returns null for empty content. For example,
         * "Great <coach>Run</coach>!" becomes "Great  Run !", and the coach span starts at index
         * 7.
         */
        fun formatAchievementText(context: Context, content: String): SpannableString? {
            if (!TextUtils.isEmpty(content)) {
                val regForAnyTag = Pattern.compile("</?[^>]+/?>")
                val coachContentPat = Pattern.compile("<coach>[\\s\\S]*?</coach>")
                val coachContentMat = coachContentPat.matcher(content)
                var coachContentText: String? = null
                if (coachContentMat.find()) {
                    coachContentText = coachContentMat.group()
                    coachContentText = regForAnyTag.matcher(coachContentText!!).replaceAll("")
                }
                val coachRecoverPat = Pattern.compile("<number>[\\s\\S]*?</number>")
                val coachRecoverMat = coachRecoverPat.matcher(content)
                var coachRecoverContentText: String? = null
                if (coachRecoverMat.find()) {
                    coachRecoverContentText = coachRecoverMat.group()
                    coachRecoverContentText = regForAnyTag.matcher(coachRecoverContentText!!).replaceAll("")
                }
                val reg = Pattern.compile("</?[^>]+/?>")
                // Each tag becomes a single space rather than being removed, so the cleaned string
                // is what indexOf searches and what is displayed.
                val contentSourceFilterTag = reg.matcher(content).replaceAll(" ")
                val contentSpan: SpannableString = SpannableString(contentSourceFilterTag)
                if (coachContentText != null) {
                    var `in`: Int = contentSourceFilterTag.indexOf(coachContentText)
                    if (`in` != -1) { // 填充可变字体
                        val size: Int = AutoSizeUtils.sp2px(context, 24f)
                        contentSpan.setSpan(
                            AbsoluteSizeSpan(size),
                            `in`,
                            `in` + coachContentText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The TypefaceSpan(Typeface) constructor exists only from API 28, so older
                        // devices get the size and colour spans without the custom font.
                        if (Build.VERSION.SDK_INT >= 28) {
                            contentSpan.setSpan(
                                TypefaceSpan(FontLoader.getFont(context, "siyuanitalic_heavyitalic")),
                                `in`,
                                `in` + coachContentText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                if (coachRecoverContentText != null) {
                    val `in`: Int = contentSourceFilterTag.indexOf(coachRecoverContentText)
                    if (`in` != -1) {
                        val size: Int = AutoSizeUtils.sp2px(context, 40f)
                        contentSpan.setSpan(
                            AbsoluteSizeSpan(size),
                            `in`,
                            `in` + coachRecoverContentText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        contentSpan.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_5693DA)),
                            `in`,
                            `in` + coachRecoverContentText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (Build.VERSION.SDK_INT >= 28) {
                            contentSpan.setSpan(
                                TypefaceSpan(FontLoader.getFont(context, "gotham_medium")),
                                `in`,
                                `in` + coachRecoverContentText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                return contentSpan
            }
            return null
        }

        /**
         * Colours every <n> nickname and turns each <e> name PRAISE, ROCKET or FIRST into a 16dp
         * image. Other emoji names stay as plain text.
         */
        fun formatBarrageText(context: Context, content: String?): SpannableString? {
            if (content.isNullOrEmpty()) {
                return null
            }
            val reg = Pattern.compile("</?[^>]+/?>")
            val nicknamePat = Pattern.compile("<n>[\\s\\S]*?</n>")
            val nickMat = nicknamePat.matcher(content)
            val nicknames = ArrayList<String>()
            while (nickMat.find()) {
                nicknames.add(nickMat.group())
            }
            val emojiPat = Pattern.compile("<e>[\\s\\S]*?</e>")
            val emojiMat = emojiPat.matcher(content)
            val emojis = ArrayList<String>()
            while (emojiMat.find()) {
                emojis.add(emojiMat.group())
            }
            var contentSourceFilterTag = reg.matcher(content).replaceAll(" ")
            // Dropping one leading space matters when the content starts with a tag; otherwise the
            // text would begin with the space that replaced that tag.
            if (contentSourceFilterTag.isNotEmpty() && contentSourceFilterTag.startsWith(" ")) {
                contentSourceFilterTag = contentSourceFilterTag.replaceFirst(" ", "")
            }
            val contentSpan: SpannableString = SpannableString(contentSourceFilterTag)
            var start = 0
            var nickname = ""
            for (item: String in nicknames) {
                val trueNickname = reg.matcher(item).replaceAll("")
                // A nickname that repeats the previous one is searched from the end of the last
                // match, so consecutive duplicates get separate spans. For example, "<n>Amy</n>
                // liked <n>Amy</n>" cleans to "Amy  liked  Amy ", and the two spans start at 0 and
                // 12. A different nickname is searched from the beginning of the string.
                val `in` = if (trueNickname != nickname) {
                    nickname = trueNickname
                    contentSourceFilterTag.indexOf(trueNickname)
                } else {
                    contentSourceFilterTag.indexOf(trueNickname, start)
                }
                start = `in` + trueNickname.length
                if (`in` != -1) {
                    contentSpan.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_6797E4)),
                        `in`,
                        start,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            for (item: String in emojis) {
                if (item.isEmpty()) {
                    continue
                }
                val trueEmoji = reg.matcher(item).replaceAll("")
                val emojiSrc: Int? = when (trueEmoji) {
                    "PRAISE" -> {
                        R.drawable.ic_emoji_like
                    }
                    "ROCKET" -> {
                        R.drawable.ic_emoji_rocket
                    }
                    "FIRST" -> {
                        R.drawable.ic_emoji_number_1
                    }
                    else -> null
                }
                if (emojiSrc != null) {
                    val emoji = context.resources.getDrawable(emojiSrc)
                    emoji.setBounds(0, 0, (16).dp2px(), (16).dp2px())
                    // The emoji keyword is searched from the start of the cleaned string, and the
                    // ImageSpan draws over the characters of that keyword.
                    val `in` = contentSourceFilterTag.indexOf(trueEmoji)
                    if (`in` != -1) {
                        contentSpan.setSpan(
                            ImageSpan(emoji),
                            `in`,
                            `in` + trueEmoji.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            return contentSpan
        }

        /**
         * Replaces the first "$username" with the formatted username and makes it bold italic. If
         * the username is empty, every placeholder is removed instead. Empty input and input
         * without the placeholder are returned unchanged.
         */
        fun formatSummaryContent(summaryContent: String?): CharSequence? {
            if (TextUtils.isEmpty(summaryContent)) {
                return summaryContent
            }
            val idx = summaryContent!!.indexOf("\$username")
            if (idx < 0) {
                return summaryContent
            }
            val username = UserSession.getInstance().userInfo.username
            if (TextUtils.isEmpty(username)) {
                return summaryContent.replace("\$username", "")
            }
            val clippedUserName = Formatter.formatUsername(username)!!
            // The placeholder is 9 characters long, so idx + 9 is the text just after it. For
            // example, "Hi $username!" with the name "Tom" gives "Hi Tom!" with the span covering
            // 3 to 6.
            var newSummary = summaryContent.substring(0, idx) +
                    clippedUserName +
                    summaryContent.substring(idx + 9)
            return formatToBoldItalic(newSummary, idx, idx + clippedUserName.length)
        }

        /**
         * start and end must lie within content, because setSpan rejects ranges outside the text.
         * The size comes from the font_size_29 dimension resolved through the application context.
         */
        fun formatToBoldItalic(content: String, start: Int, end: Int): CharSequence {
            val text = SpannableString(content)
            text.setSpan(
                StyleSpan(Typeface.BOLD_ITALIC),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.setSpan(
                AbsoluteSizeSpan(AppContext.getContext().resources.getDimensionPixelOffset(R.dimen.font_size_29)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return text
        }

        /**
         * Builds one point per integer x from 0 to the last point's x. It expects rawPoints
         * ordered by x because the last element sets the length. Gaps are filled with y = 0, and x
         * values outside that range are skipped. If two points share an x, the later one replaces
         * the earlier, but both add to total.
         */
        fun getHeartRateForDisplay(rawPoints: List<TrainingStats.Point>?): List<TrainingStats.Point>? {
            if (rawPoints == null || CollectionUtils.isEmpty(rawPoints)) {
                return null
            }
            var result: MutableList<TrainingStats.Point> = ArrayList<TrainingStats.Point>()

            // If the last x is negative, the count is zero or less and the list stays empty. No
            // point is then placed, so total is 0 and null is returned before the padding loop
            // needs an element.
            val expectedPointCnt = rawPoints.get(rawPoints.size - 1).x + 1
            for (exPoint in 0 until expectedPointCnt) {
                result.add(TrainingStats.Point(exPoint, 0.0f))
            }
            var total = 0f
            for (rawPoint in rawPoints) {
                if (rawPoint.x >= 0 && rawPoint.x < result.size) {
                    result.set(rawPoint.x, rawPoint)
                    total += rawPoint.y
                }
            }
            // 如果全是0，就不显示了
            if (total < 1f) return null

            // 如果前面心率=0，就去掉前面的空值
            if (rawPoints.get(0).x > 0) {
                // subList returns a view that starts at the first real sample. For example, raw x
                // values 3 to 5 keep three entries, and padding then adds x = 6 upward until there
                // are 60 entries, ending at x = 62.
                result = result.subList(rawPoints.get(0).x, result.size)
            }
            // 实时心率最短显示60s
            val targetSize = 60
            // Pads with zero points up to 60 entries; each new x is the last point's x plus one.
            while (result.size < targetSize) {
                result.add(
                    TrainingStats.Point(
                        (result[result.size - 1].x + 1),
                        0.0f
                    )
                )
            }


            return result
        }

        /**
         * Inserts at most one newline: characters are copied until StringUtils2.strLength of the
         * copied prefix reaches oneLineMaxLen, and then the remainder is appended unchanged after
         * "\n". If that length is never reached, the value is returned as it is.
         */
        fun getNewLineString(oneLineMaxLen: Int, value: String): String {
            val text = StringBuilder()
            for (i in value.indices) {
                text.append(value[i])
                if (StringUtils2.strLength(text.toString()) > oneLineMaxLen - 1) {
                    text.append("\n")
                    text.append(value.substring(i + 1))
                    break
                }
            }
            return text.toString()
        }

        fun setEncourageLottie(lottieView: FontDelegateLottieAnimationView, text: String) {
            val animationRes: Int
            // The length checks split the text into three ranges: up to 4 characters, 5 to 9
            // characters, and 10 or more. Only the longest range is wrapped by getNewLineString
            // with a limit of 18. The first setText argument differs for each chosen animation.
            if (text.length <= 4) {
                animationRes = R.raw.training_encourage_lt_4
                lottieView.setText("5个字以内", text)
            } else if (5 <= text.length && text.length < 10) {
                animationRes = R.raw.training_encourage_gt_5_lt_9
                lottieView.setText("口号第五至第九个字", text)
            } else {
                animationRes = R.raw.training_encourage_gt_9
                lottieView.setText("九个字以上", getNewLineString(18, text))
            }
            lottieView.setAnimation(animationRes)
        }

        /**
         * Splits totalScore into six equal bands and counts the whole bands that score fills. For
         * example, a total of 60 and a score of 35 give bands of 10 and 3 stars. A score equal to
         * the total gives 6 stars, and a total of 0 or less returns 0, which avoids dividing by
         * zero.
         */
        fun calculateStar(totalScore: Float, score: Float): Int {
            if (totalScore <= 0) {
                return 0
            }
            val starScore: Float = totalScore / 6
            val star: Int = (score / starScore).toInt()
            return star
        }

    }
}
