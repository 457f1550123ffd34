/*
 * Test screen that loads a URL typed into a text field into a VirgoWebView and forwards each pose
 * result to the page as JSON joints. initWebView sets up the web view, a client that keeps
 * navigation in place, and a TrainJsBridge exposed as "launcher". onCreate loads the page and then
 * adds an AiController delegate. Each raw result is decoded by parseBodyJoints, turned into one
 * JSON object per joint with wrist names renamed, and sent to the page through callHandler.
 * refreshWeb reloads from the field, and onDestroy removes the delegate.
 */
package com.sysato.virgo.test

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText

import com.sysato.virgo.R
import com.sysato.virgo.widgets.VirgoWebView
import com.dortenia.gpadc.ssddemo.AiController
import com.dortenia.gpadc.ssddemo.AiView
import com.dortenia.gpadc.ssddemo.PoseWrapper

import java.util.ArrayList
import java.util.Arrays

import org.json.JSONObject

import unnamed.AiBodyProto
import unnamed.AiDelegate
import unnamed.AlgorithmState
import unnamed.AppLog
import unnamed.AvatarInfo
import unnamed.BodyJoint
import unnamed.JointProtoParser
import unnamed.TrainJsBridge

class TestAiWebActivity : BaseTestActivity() {

    private var aiController: AiController? = null
    private var aiDelegate: AiDelegate? = null

    private fun initWebView() {
        findViewById<VirgoWebView>(R.id.web_view)?.setBackgroundColor(0xff00ff00.toInt())

        val settings = findViewById<VirgoWebView>(R.id.web_view)?.settings
        settings?.loadWithOverviewMode = true
        settings?.builtInZoomControls = true
        settings?.useWideViewPort = true
        settings?.setSupportZoom(true)
        settings?.javaScriptCanOpenWindowsAutomatically = true
        // Later assignments to the same setting win, so this cache mode is replaced by
        // LOAD_NO_CACHE further down.
        settings?.cacheMode = WebSettings.LOAD_DEFAULT
        settings?.setGeolocationEnabled(true)
        settings?.domStorageEnabled = true
        settings?.databaseEnabled = true

        settings?.useWideViewPort = true//设置此属性，可任意比例缩放。大视图模式
        settings?.allowFileAccess = true //设置可以访问文件
        settings?.setSupportZoom(true) //支持缩放，默认为true。
        settings?.loadWithOverviewMode = true //自适应屏幕
        settings?.pluginState = WebSettings.PluginState.ON
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<VirgoWebView>(R.id.web_view)?.webViewClient = UrlOverrideClient()
        // The bridge is exposed to the page under "launcher", the same prefix as the handler
        // called in onRawAiResult.
        findViewById<VirgoWebView>(R.id.web_view)?.addJavascriptObject(TrainJsBridge(), "launcher")
    }

    private fun onRawAiResult(type: Int, result: AlgorithmState) {
        val points = parseBodyJoints(type, result)
        if (points == null) {
            AppLog.d(TAG, "无法解析骨骼点信息")
            return
        }

        // Each entry is the JSON text of one joint, for example {"name":"lhand","x":0.4,"y":0.2}
        // for a left wrist.
        val pointsArray = ArrayList<String>()
        for (point in points) {
            val pointObj = JSONObject()
            pointObj.put("name", fixPointName(point.text))
            pointObj.put("x", point.x)
            pointObj.put("y", point.y)
            pointsArray.add(pointObj.toString())
        }

        AppLog.d(TAG, "[onRawAiResult] points: %s", pointsArray)
        // Arrays.toString wraps the entries in brackets and joins them with ", ", so the page
        // receives a single argument that reads as a JSON array of joint objects.
        findViewById<VirgoWebView>(R.id.web_view)?.callHandler("launcher.onReceiveSkeleton", arrayOf(Arrays.toString(pointsArray.toTypedArray())))
    }

    // the page expects wrist joints under the hand names
    private fun fixPointName(name: String): String {
        return when (name) {
            "lwrist" -> "lhand"
            "rwrist" -> "rhand"
            else -> name
        }
    }

    private fun parseBodyJoints(
        apiVersion: Int,
        aiWrapperResultWrapper: AlgorithmState
    ): List<BodyJoint>? {
        // Only result version 1 is understood; any other version is treated like an unparseable
        // frame.
        if (apiVersion != 1) {
            return null
        }
        val points = ArrayList<BodyJoint>()
        val bodyProtoList = ArrayList<AiBodyProto>()
        try {
            // The body data arrives as Base64 text in countSource, which decodes to a serialized
            // AvatarInfo.
            val avatarInfoStr = aiWrapperResultWrapper.countSource
                    .text
            val avatarInfo: AvatarInfo = AvatarInfo.parseFrom(
                    Base64.decode(
                            avatarInfoStr,
                            Base64.DEFAULT
                    )
            )
            val count = avatarInfo.aiBodyProtoCount
            // With no bodies, the proto list stays empty and is still passed to the parser below.
            if (count > 0) {
                for (i in 0 until count) {
                    val p: AiBodyProto = avatarInfo.getAiBodyProtoList(i)
                    bodyProtoList.add(p)
                }
            }
        } catch (e: Exception) {
            // Any failure in decoding or parsing yields null, which the caller logs before
            // skipping the frame.
            return null
        }
        // The parser fills points in place, and that list becomes the result.
        JointProtoParser.parseJointProto(bodyProtoList, points)
        return points
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_ai_web)

        initWebView()
        // Loads whatever URL text the field holds when the screen is created.
        findViewById<VirgoWebView>(R.id.web_view).loadUrl(
                findViewById<EditText>(R.id.et_url)?.text.toString()
        )

        // ai controller setup
        aiController = AiController.apply {
            setDebugView(findViewById<AiView>(R.id.ai_view))
        }
        aiDelegate = object : AiDelegate {
            override fun getFitnessType(): PoseWrapper.FitnessType {
                return PoseWrapper.FitnessType.POSE_SHOW
            }

            override fun getName(): String {
                return "TestAiWebActivity"
            }

            override fun onRawAiResult(type: Int, aiResult: AlgorithmState) {
                super.onRawAiResult(type, aiResult)
                this@TestAiWebActivity.onRawAiResult(type, aiResult)
            }
        }

        // AiController here is the same singleton held in aiController, which onDestroy uses to
        // remove the delegate.
        AiController.addAiDelegate(aiDelegate)
    }

    override fun onDestroy() {
        super.onDestroy()
        aiController?.removeAiDelegate(aiDelegate)
    }

    fun refreshWeb(view: View) {
        // Reloads from the field's current text, so an edited URL takes effect; the view argument
        // is not used.
        findViewById<VirgoWebView>(R.id.web_view).loadUrl(findViewById<EditText>(R.id.et_url)?.text.toString())
    }

    // keeps every navigation inside this web view
    private class UrlOverrideClient : WebViewClient() {
        /**
         * Returning true after loading the URL in the same view keeps every link inside this
         * screen, and a null URL or view just cancels the navigation.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null || view == null) {
                return true
            }
            view.loadUrl(url)
            return true
        }
    }

    companion object {
        private const val TAG = "TestAiWebActivity"
    }

}
