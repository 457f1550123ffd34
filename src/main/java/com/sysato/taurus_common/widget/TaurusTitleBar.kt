/*
 * A title bar that inflates the title header layout into itself, binds its child views and sets
 * them up once from the TitleHeaderStyle XML attributes. After construction, screens pass a
 * vertical scroll offset to one of three scroll callbacks. These fade the background view across
 * mScrollHeight pixels and, in two of them, the title text as well. setIconStat then swaps the
 * icon set, reading the whiteIcon flag that setWhiteIcon stores. The left icon and the left text
 * both finish the activity that AppManager reports as current.
 */
package com.sysato.taurus_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sysato.taurus_common.R
import unnamed.AppManager
import unnamed.DensityUtils
import unnamed.ObjectUtils
import unnamed.ResourceHelper
import unnamed.SafeClickListener
import unnamed.StatusBarUtils

class TaurusTitleBar : RelativeLayout {
    lateinit var mTitleTxt: TextView
    lateinit var mRightBtnTxt: TextView
    lateinit var mLeftBtnTxt: TextView
    lateinit var mLeftBtn: ImageView
    lateinit var mDownloadImg: CourseDownloadView
    lateinit var mHeartImg: HeartView
    lateinit var mShareImg: ImageView
    lateinit var mMoreImg: ImageView
    lateinit var mViewPlaceHolder: View
    lateinit var mViewBg: View
    /**
     * Read by setIconStat(true), so at scroll offset zero the white icons come back only if
     * setWhiteIcon(true) was called earlier.
     */
    private var whiteIcon = false

    /**
     * The setter writes straight to mViewBg, so it works only after initView has bound mViewBg;
     * assigning it before that throws UninitializedPropertyAccessException.
     */
    var mTitleBg = 0
        set(value) {
            field = value
            mViewBg.setBackgroundColor(value)
        }

    /**
     * Offset in pixels at which the scroll callbacks reach full opacity; initView sets it from
     * 88dp, and callers may change it afterwards.
     */
    var mScrollHeight = 0

    private val mTransColor: Int by lazy { ContextCompat.getColor(context, R.color.transparent) }
    private val mStatusBarHeight: Int by lazy { StatusBarUtils.getStatusBarHeight(context) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * initView must run first because initBackListener touches the lateinit mLeftBtn and
     * mLeftBtnTxt.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
        initBackListener()
    }

    private fun initBackListener() {
        // The icon and the text get the same handler, and nothing is finished when the null check
        // on the current activity fails.
        mLeftBtn.setOnClickListener(SafeClickListener {
            val currentActivity = AppManager.getAppManager().currentActivity()
            if (ObjectUtils.isNotNull(currentActivity)) {
                currentActivity.finish()
            }
        })
        mLeftBtnTxt.setOnClickListener(SafeClickListener {
            val currentActivity = AppManager.getAppManager().currentActivity()
            if (ObjectUtils.isNotNull(currentActivity)) {
                currentActivity.finish()
            }
        })
    }

    private fun initView(attrs: AttributeSet?) {
        // Passing this as the root attaches the inflated children to the bar, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_title_header, this)
        mTitleTxt = findViewById(R.id.title)
        mRightBtnTxt = findViewById(R.id.right_txt)
        mLeftBtnTxt = findViewById(R.id.left_txt)
        mLeftBtn = findViewById(R.id.left_back_icon)
        mDownloadImg = findViewById(R.id.icon_download)
        mHeartImg = findViewById(R.id.icon_content_heart)
        mShareImg = findViewById(R.id.icon_share)
        mMoreImg = findViewById(R.id.icon_more)
        mViewPlaceHolder = findViewById(R.id.view_placeholder)
        mViewBg = findViewById(R.id.view_bg)

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleHeaderStyle, 0, 0)

        val leftBtnType = a.getInt(R.styleable.TitleHeaderStyle_btnLeftType, 0)
        val title = a.getString(R.styleable.TitleHeaderStyle_titleHeader)
        val titleVisible = a.getBoolean(R.styleable.TitleHeaderStyle_tvTitleVisible, true)
        val btnLeftVisible = a.getBoolean(R.styleable.TitleHeaderStyle_btnLeftVisible, true)
        val titleColor = a.getColor(R.styleable.TitleHeaderStyle_titleHeaderColor, ContextCompat.getColor(context, R.color.color_000000))
        mTitleBg = a.getColor(R.styleable.TitleHeaderStyle_titleBg, ContextCompat.getColor(context, R.color.c_text_on_primary))
        val rightBtn = a.getString(R.styleable.TitleHeaderStyle_btnRight)
        val leftBtn = a.getString(R.styleable.TitleHeaderStyle_btnLeft)
        val titleBtnColor = a.getColor(R.styleable.TitleHeaderStyle_btnRightColor, ContextCompat.getColor(context, R.color.c_text_on_secondary))
        // Zero means not set here, so a fully transparent color given for either button background
        // is skipped at the != 0 checks below.
        val bottBg = a.getColor(R.styleable.TitleHeaderStyle_btnRightBg, 0)
        val leftBg = a.getColor(R.styleable.TitleHeaderStyle_btnLeftBg, 0)
        val statusBarImmersive = a.getBoolean(R.styleable.TitleHeaderStyle_statusBarImmersive, false)
        val titleImmersive = a.getBoolean(R.styleable.TitleHeaderStyle_titleImmersive, false)
        // The TypedArray must not be read after recycle, so every attribute is copied into a local
        // first.
        a.recycle()

        mScrollHeight = DensityUtils.dp2px(context, 88)

        // Any other leftBtnType value leaves the image that the layout gives.
        when (leftBtnType) {
            0 -> mLeftBtn.setImageResource(R.mipmap.icon_nav_back)
            1 -> mLeftBtn.setImageResource(R.mipmap.icon_nav_close)
            2 -> mLeftBtn.setImageResource(R.mipmap.icon_nav_back_white)
        }

        if (btnLeftVisible) {
            mLeftBtn.visibility = View.VISIBLE
        } else {
            mLeftBtn.visibility = View.GONE
        }

        // The text color is applied only when a non-empty title exists; the visibility chosen here
        // is overwritten further down.
        if (!titleVisible) {
            mTitleTxt.visibility = View.GONE
        } else {
            if (title == null || title.isEmpty()) {
                mTitleTxt.visibility = View.GONE
            } else {
                mTitleTxt.text = title
                mTitleTxt.setTextColor(titleColor)
            }
        }

        // The right and left texts both use the btnRightColor value, and each is shown only when
        // its attribute is non-empty.
        if (rightBtn == null || rightBtn.isEmpty()) {
            // do nothing
        } else {
            mRightBtnTxt.visibility = View.VISIBLE
            mRightBtnTxt.text = rightBtn
            mRightBtnTxt.setTextColor(titleBtnColor)
            if (bottBg != 0) {
                mRightBtnTxt.setBackgroundColor(bottBg)
            }
        }
        if (leftBtn == null || leftBtn.isEmpty()) {
            // do nothing
        } else {
            mLeftBtnTxt.visibility = View.VISIBLE
            mLeftBtnTxt.text = leftBtn
            mLeftBtnTxt.setTextColor(titleBtnColor)
            if (leftBg != 0) {
                mLeftBtnTxt.setBackgroundColor(leftBg)
            }
        }
        var placeHolderVis = View.GONE
        // Sizes the placeholder to the status bar height, so the bar reserves that space above its
        // contents.
        if (statusBarImmersive) {
            placeHolderVis = View.VISIBLE
            val placeHolderParams = ConstraintLayout.LayoutParams(mViewPlaceHolder.layoutParams)
            placeHolderParams.height = mStatusBarHeight
            mViewPlaceHolder.layoutParams = placeHolderParams
        }
        mViewPlaceHolder.visibility = placeHolderVis

        // This runs after the title branch above. Without titleImmersive it shows the title, even
        // an empty one whose text screens set in code, unless tvTitleVisible is false.
        var titleTxtVis = if (titleVisible) View.VISIBLE else View.GONE
        // mTitleBg keeps its color here, so the scroll callbacks can still bring the background in
        // after it starts out transparent.
        if (titleImmersive) {
            titleTxtVis = View.GONE
            mViewBg.setBackgroundColor(mTransColor)
        }
        mTitleTxt.visibility = titleTxtVis

    }

    /**
     * true: icons follow the white-icon setting; false: always the dark icons
     */
    private fun setIconStat(stat: Boolean) {
        if (stat) {
            mLeftBtn.setImageResource(if (whiteIcon) R.mipmap.icon_nav_back_white else R.mipmap.icon_nav_back)
            mShareImg.setImageResource(if (whiteIcon) R.mipmap.icon_nav_share_white else R.mipmap.icon_nav_share)
            mMoreImg.setImageResource(if (whiteIcon) R.mipmap.icon_nav_more_white else R.mipmap.icon_nav_more)
            // The heart and download views receive the flag through their own setWhiteIcon and
            // pick their icons themselves.
            mHeartImg.setWhiteIcon(whiteIcon)
            mDownloadImg.setWhiteIcon(whiteIcon)
        } else {
            mLeftBtn.setImageResource(R.mipmap.icon_nav_back)
            mShareImg.setImageResource(R.mipmap.icon_nav_share)
            mMoreImg.setImageResource(R.mipmap.icon_nav_more)
            mHeartImg.setWhiteIcon(false)
            mDownloadImg.setWhiteIcon(false)
        }
    }

    /**
     * Only t is used. At t <= 0 the background is transparent, the title is hidden and the icons
     * follow whiteIcon. For 0 < t < mScrollHeight, the background and title alpha are t /
     * mScrollHeight. For example, t = 66 with a height of 264 gives 0.25. From mScrollHeight on,
     * both are fully opaque and the icons are dark.
     */
    fun onObservableScrollViewListener(l: Int, t: Int, oldl: Int, oldt: Int) {
        val height = mScrollHeight

        if (t <= 0) {
            mViewBg.setBackgroundColor(mTransColor)
            mTitleTxt.visibility = View.GONE
            mTitleTxt.alpha = 0f
            setIconStat(true)
        } else if (t < height) {
            mViewBg.setBackgroundColor(mTitleBg)
            // No division by zero is possible: if mScrollHeight is 0, any t > 0 falls into the
            // else branch.
            val scale = t.toFloat() / height
            mTitleTxt.visibility = View.VISIBLE
            mViewBg.alpha = scale
            mTitleTxt.alpha = scale
            setIconStat(false)
        } else {
            mViewBg.setBackgroundColor(mTitleBg)
            mTitleTxt.visibility = View.VISIBLE
            mViewBg.alpha = 1f
            mTitleTxt.alpha = 1f
            setIconStat(false)
        }
    }

    /**
     * Like onObservableScrollViewListener, but the title stays visible throughout. At the top it
     * is fully opaque in c_text_on_primary, and once scrolled it switches to c_text_primary with
     * alpha t / mScrollHeight.
     */
    fun onWhiteToBlackScrollViewListener(l: Int, t: Int, oldl: Int, oldt: Int) {
        val height = mScrollHeight

        if (t <= 0) {
            mViewBg.setBackgroundColor(mTransColor)
            mTitleTxt.setTextColor(ResourceHelper.getColor(R.color.c_text_on_primary))
            mTitleTxt.alpha = 1f
            setIconStat(true)
        } else if (t < height) {
            mViewBg.setBackgroundColor(mTitleBg)
            mTitleTxt.setTextColor(ResourceHelper.getColor(R.color.c_text_primary))
            val scale = t.toFloat() / height
            mViewBg.alpha = scale
            mTitleTxt.alpha = scale
            setIconStat(false)
        } else {
            mViewBg.setBackgroundColor(mTitleBg)
            mTitleTxt.setTextColor(ResourceHelper.getColor(R.color.c_text_primary))
            mViewBg.alpha = 1f
            mTitleTxt.alpha = 1f
            setIconStat(false)
        }
    }

    /**
     * Fades only the background, using the same bands; the title and the icons are left unchanged.
     */
    fun onchangeBackAlpha(l: Int, t: Int, oldl: Int, oldt: Int) {
        val height = mScrollHeight

        if (t <= 0) {
            mViewBg.setBackgroundColor(mTransColor)
        } else if (t < height) {
            mViewBg.setBackgroundColor(mTitleBg)
            val scale = t.toFloat() / height
            mViewBg.alpha = scale
        } else {
            mViewBg.setBackgroundColor(mTitleBg)
            mViewBg.alpha = 1f
        }
    }

    /**
     * Repeats the statusBarImmersive step from initView, for screens that decide after
     * construction.
     */
    fun setViewPlaceHolderVisibility(boolean: Boolean) {
        if (boolean) {
            mViewPlaceHolder.layoutParams = ConstraintLayout.LayoutParams(mViewPlaceHolder.layoutParams).apply {
                height = mStatusBarHeight
            }
            mViewPlaceHolder.visibility = View.VISIBLE
        } else {
            mViewPlaceHolder.visibility = View.GONE
        }
    }

    /**
     * Passing false makes the icons dark now, and also keeps them dark when a scroll callback
     * later reaches t <= 0.
     */
    fun setWhiteIcon(whiteIcon: Boolean = true) {
        this.whiteIcon = whiteIcon
        setIconStat(whiteIcon)
    }

    companion object
}
