/*
 * Shows a debug screen that lists mock HTTP entries from a bundled asset, and closes at once on
 * builds where ChannelConfig.forDev() is false. initData reads the asset text. If the text is
 * empty, it shows only the no-data view. Otherwise it parses an object whose "data" array holds
 * items with host, path, req and res, joins them into one block of text, and shows that text with
 * the tips view.
 */
package com.sysato.taurus.ui.login.ui

import android.os.Bundle
import com.sysato.taurus.BR
import com.sysato.taurus.R
import com.sysato.taurus_base.base.BaseActivity
import com.sysato.taurus_base.base.BaseViewModel
import org.json.JSONObject
import unnamed.AppLog
import unnamed.AssetsUtils
import unnamed.ChannelConfig
import unnamed.StringUtils3
import unnamed.DevMockTestBinding
import unnamed.gone
import unnamed.visible

class DevMockTestActivity : BaseActivity<DevMockTestBinding, BaseViewModel>() {

    val FILE_NAME = "http_mock_test_data"

    override fun initData() {
        //非开发包直接返回
        if (!ChannelConfig.forDev()) {
            // finish() does not end this method, so the return is what stops the asset from being
            // read on non-dev builds.
            finish()
            return
        }

        //获取数据
        val data = AssetsUtils.getFromAssets(this, FILE_NAME)
        AppLog.info("DevMockTestActivity AssetsUtils  $data")

        if (StringUtils3.isEmpty(data)) {
            //空数据
            binding.noDataView.visible()
            binding.mockTipsView.gone()
            binding.mockDataView.gone()
        } else {
            // Parsing needs valid JSON with a "data" array, or JSONObject and getJSONArray throw
            // JSONException; getString also throws when an item lacks host, path, req or res.
            val jsonObject = JSONObject(data)
            val jsonArray = jsonObject.getJSONArray("data")
            val sb = StringBuffer()
            for (index in 0 until jsonArray.length()) {
                // The cast expects each array element to be an object, and each entry becomes four
                // labelled lines followed by a separator.
                val item = jsonArray[index] as JSONObject
                AppLog.info("DevMockTestActivity item is :  $item")
                sb.append("host: ${item.getString("host")}\n")
                sb.append("path: ${item.getString("path")}\n")
                sb.append("req: ${item.getString("req")}\n")
                sb.append("res: ${item.getString("res")}\n")
                sb.append("----\n\n\n")
            }

            binding.mockDataView.text = sb.toString()

            binding.noDataView.gone()
            binding.mockDataView.visible()
            binding.mockTipsView.visible()
        }

    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dev_mock_test
    }
}
