/*
 * An upgrade prompt driven by an UpgradeViewModel passed to show(). show() registers one callback
 * on the view model's countdown and exit observables, sets up the hands-up gesture, shows the
 * initial 10 s and starts both countdowns. Hand gestures write a mode into the view model, and a
 * completed raise starts the course in a coroutine. An exit signal sends the user to the welcome
 * page and unregisters the callbacks.
 */
package com.sysato.virgo.widgets.upgrade

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import com.sysato.virgo.R
import com.sysato.virgo.training2.TrainingActivity
import com.sysato.virgo.widgets.complete.HandsUpLottieView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.AutoSizeUtils
import unnamed.BackPressHandler
import unnamed.Navigator

/**
 *
 * 升级视图
 *
 */
class UpgradeView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), BackPressHandler {

	companion object {
		/**
		 * Shown as "10s" right away by show(), before the view model's first countdown change.
		 */
		private const val UPGRADE_COUNTDOWN = 10000L
	}

	/**
	 * One callback serves both observables, and it tells them apart by comparing the sender.
	 */
	private val propertyCallback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
		override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
			if (sender == viewModel.countdown) {
				onCountdownChanged(viewModel.countdown.get())
			} else if (sender == viewModel.exitObservable) {
				removeSelf()
			}
		}
	}

	private var courseJob: Job? = null

	/**
	 * Set only in show(); exit(), release() and onDetachedFromWindow all read it, so show() must
	 * run first.
	 */
	private lateinit var viewModel: UpgradeViewModel

	init {
		inflate(context, R.layout.view_upgrade, this)
	}

	/**
	 * 开始倒计时
	 */
	private fun countDown() {
		viewModel.countdown()
	}

	/**
	 * 开始退出页面倒计时
	 */
	private fun countDownByExit() {
		viewModel.startExitPageCountdown()
	}

	/**
	 * Any state other than 30 or 40 swaps the hands-up views for a camera-error tip; for example,
	 * 21 gives the low-light text, and an unlisted value such as 50 gives the unknown-status text.
	 */
	private fun handleStateChanged(state: Int) {
		// 30、40 以外的状态均显示摄像头异常提示
		if (state != 30 && state != 40) {

			val tip = when (state) {
				20
				-> resources.getString(R.string.schedule_camera_covered)
				21
				-> resources.getString(R.string.schedule_camera_light_is_to_low)
				10
				-> resources.getString(R.string.schedule_camera_error)
				else -> {
					resources.getString(R.string.setup_unknown_status)
				}
			}

			findViewById<HandsUpLottieView>(R.id.lottie_hands_up).visibility = View.GONE
			findViewById<TextView>(R.id.tv_hands_up).visibility = View.GONE
			findViewById<TextView>(R.id.tv_reject_upgrade).visibility = View.GONE

			findViewById<TextView>(R.id.tv_camera_error).text = tip

			findViewById<TextView>(R.id.tv_camera_error).visibility = View.VISIBLE
			findViewById<TextView>(R.id.tv_camera_reject_upgrade).visibility = View.VISIBLE
		} else {
			findViewById<HandsUpLottieView>(R.id.lottie_hands_up).visibility = View.VISIBLE
			findViewById<TextView>(R.id.tv_hands_up).visibility = View.VISIBLE
			findViewById<TextView>(R.id.tv_reject_upgrade).visibility = View.VISIBLE

			findViewById<TextView>(R.id.tv_camera_error).visibility = View.GONE
			findViewById<TextView>(R.id.tv_camera_reject_upgrade).visibility = View.GONE
		}
	}

	private fun initHandsUp() {
		// When the view model turns off hands-up, none of these views are shown and no gesture
		// callbacks are set.
		if (viewModel.isShowHandsUp) {
			findViewById<TextView>(R.id.tv_you_want).visibility = View.VISIBLE

			findViewById<HandsUpLottieView>(R.id.lottie_hands_up).visibility = View.VISIBLE
			findViewById<TextView>(R.id.tv_hands_up).visibility = View.VISIBLE
			findViewById<TextView>(R.id.tv_reject_upgrade).visibility = View.VISIBLE

			findViewById<HandsUpLottieView>(R.id.lottie_hands_up).show(
				TrainingActivity.aiController, "升级",
				object : HandsUpLottieView.HandsUpCallback() {
					override fun onHandsDown() {
						super.onHandsDown()

						// The mode follows the gesture: 4 on hands down, 3 on hands up, 2 on
						// completion.
						viewModel.mode.set(4)

						//手部放下
						findViewById<TextView>(R.id.tv_hands_up).text = resources.getString(R.string.upgrade_hands_up)
					}

					override fun onHandsUp() {
						super.onHandsUp()

						viewModel.mode.set(3)

						//手部高举
						findViewById<TextView>(R.id.tv_hands_up).text = resources.getString(R.string.upgrade_hands_up)
					}

					override fun onHandsUpComplete() {
						super.onHandsUpComplete()


						// 退出举手
						findViewById<HandsUpLottieView>(R.id.lottie_hands_up).exit()

						viewModel.mode.set(2)

						//开始课程
						startCourse()
					}

					override fun onHandsUpDone() { //举手进度条完成
						findViewById<HandsUpLottieView>(R.id.lottie_hands_up).playSuccessAnim()
						findViewById<TextView>(R.id.tv_hands_up).text = resources.getString(R.string.upgrade_hands_up_complete)
					}

					override fun onStateChanged(state: Int) : Boolean {
						// Updates the tip views first, then returns the base class's result
						// unchanged.
						handleStateChanged(state)
						return super.onStateChanged(state)
					}
				}
			)
		}
	}

	private fun onCountdownChanged(countdown: Long) {
		// -1 marks the end of the countdown, so the view shows 0s and asks the view model to
		// update.
		if (countdown == -1L) {
			transferTime(0L)

			viewModel.update()
		} else {
			transferTime(countdown)
		}
	}

	/**
	 * 页面销毁判定
	 */
	private fun removeSelf() {
		// 返回欢迎页
		Navigator.enterWelcome("UpgradeViewModel", false)

		// 退出升级动画与状态
		exit()
	}

	/**
	 * 倒计时格式化
	 */
	private fun transferTime(countdown: Long) {
		val text = findViewById<TextView>(R.id.tv_tip_countdown)

		// Rounds up to whole seconds: 9,200 ms gives "10s" and 0 gives "0s".
		val timeText = SpannableString(Math.ceil(countdown / 1000.0).toInt().toString() + "s")

		// Only digits come before the suffix, so the first "s" is the last character, and only
		// that character is set to 14 dp.
		timeText.indexOf("s").run {
			timeText.setSpan(
				AbsoluteSizeSpan(AutoSizeUtils.dp2px(context, 14f)), this, this + 1,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE
			)
		}

		text.text = timeText
	}

	/**
	 * 退出
	 */
	override fun exit() {
		// Releases the view model before this view removes its own callbacks.
		viewModel.release()

		release()
	}

	override fun onBackPressed(): Boolean {
		return super.onBackPressed()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()

		// Removes the callbacks on detach so the observables stop calling into this view once it
		// is gone.
		release()
	}

	fun release() {
		findViewById<HandsUpLottieView>(R.id.lottie_hands_up).exit()

		viewModel.countdown.removeOnPropertyChangedCallback(propertyCallback)
		viewModel.exitObservable.removeOnPropertyChangedCallback(propertyCallback)
	}

	fun show(viewModel: UpgradeViewModel) {
		this.viewModel = viewModel

		// The callbacks are added before the countdowns start, so no change is missed.
		viewModel.countdown.addOnPropertyChangedCallback(propertyCallback)
		viewModel.exitObservable.addOnPropertyChangedCallback(propertyCallback)

		// 开始举手
		initHandsUp()

		onCountdownChanged(UPGRADE_COUNTDOWN)

		countDown()
		countDownByExit()
	}

	/**
	 * 开始课程
	 */
	fun startCourse() {
		// Cancels any earlier start so repeated completions do not run startCourse concurrently.
		courseJob?.cancel()

		// Each call makes a new main-thread scope; the job is kept only so that a later start can
		// cancel it.
		courseJob = CoroutineScope(Dispatchers.Main).launch {
			viewModel.startCourse()
		}
	}
}
