/*
 * Lets the user pick a light theme from a list and marks the option whose key equals the value of
 * the first saved setting. Tapping a row shows a loading dialog and sends the key to the device
 * over the socket. Only if that reply succeeds does it ask the app server to store the key,
 * through UserSettingsCallback. The same loading dialog is passed through every step and closes on
 * any failure or on the server's result.
 */
package com.sysato.taurus.ui.course.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.socket.bean.BaseRes
import com.sysato.taurus.R
import com.sysato.taurus.entity.UserOption
import com.sysato.taurus.entity.UserSettings
import com.sysato.taurus.socket.bean.LightEffect
import com.sysato.taurus_base.base.BaseBottomPopupDialog
import com.sysato.taurus_base.utils.ToastUtils
import org.json.JSONObject
import unnamed.ChoiceLightEffectBinding
import unnamed.DataSender
import unnamed.LoadingDialog
import unnamed.SafeClickListener
import com.zhy.adapter.recyclerview.base.ViewHolder
import unnamed.SocketResponseListener
import unnamed.TaurusRepository
import com.zhy.adapter.recyclerview.CommonAdapter

@SuppressLint("ViewConstructor")
class ChoiceLightEffectDialog(
  mContext: Context,
  private val mLightEffect: LightEffect,
  private val userOptions: List<UserOption>?,
  mLightTheme: UserSettings?,
) : BaseBottomPopupDialog<ChoiceLightEffectBinding>(mContext) {
  var mContext: Context = mContext
  @JvmField var adapter: CommonAdapter<UserOption>? = null
  @JvmField var settings: UserSettings? = mLightTheme
  override fun initView() {
    val linearLayoutManager = LinearLayoutManager(mContext)
    linearLayoutManager.orientation = RecyclerView.VERTICAL
    binding.recyclerView.layoutManager = linearLayoutManager
    // Read once. UserSettingsCallback changes value on this same object, so after
    // notifyDataSetChanged the check mark moves to the newly saved key. With no settings, selected
    // is null.
    val selected = settings?.settings?.getOrNull(0)
    adapter = object : CommonAdapter<UserOption>(mContext!!, R.layout.item_user_option, userOptions) {
      override fun convert(holder: ViewHolder, item: UserOption, position: Int) {
        holder.setText(R.id.tv_name, item.value)
        // The last row hides its divider.
        if (position == userOptions!!.size - 1) {
          holder.setVisible(R.id.item_line, false)
        } else {
          holder.setVisible(R.id.item_line, true)
        }
        if (item.key == selected?.value) {
          holder.setVisible(R.id.selector, true)
        } else {
          holder.setVisible(R.id.selector, false)
        }
        // Each bind installs a new listener tied to that row's option.
        holder.setOnClickListener(R.id.item_layout, SafeClickListener {
          sendLightThemeToVirgo(item)
        })
      }
    }
    binding.recyclerView.adapter = adapter
  }

  /**
   * Request Virgo to confirm light effect
   * @param b UserOption
   */
  private fun sendLightThemeToVirgo(b: UserOption) {
    val loadingDialog = LoadingDialog(mContext!!)
    loadingDialog.show()
    val json = JSONObject()
    json.put("ambientTheme", b.key)
    DataSender.startSendData(
      "light_effect_course_theme/set", json.toString(),
      object : SocketResponseListener {
        override fun onSucc(res: BaseRes?) {
          // A null or unsuccessful reply ends the chain here, so the server is never asked to save
          // a theme the device rejected.
          if (res == null || !res.isSucc) {
            ToastUtils.showToast(res?.errorMsg)
            loadingDialog.dismiss()
            return
          }
          // The loading dialog stays open here and closes when the server callback ends.
          sendToServer(b, loadingDialog)
        }

        override fun onError(id: String?, msg: String?) {
          ToastUtils.showToast(msg)
          loadingDialog.dismiss()
        }
      })
  }

  /**
   * Request app server to update user settings
   * @param option UserOption
   * @param loadingDialog LoadingDialog
   */
  private fun sendToServer(option: UserOption, loadingDialog: LoadingDialog) {
    val list = ArrayList<HashMap<String, Any>>()
    val model = HashMap<String, Any>()
    model["field"] = "ambientTheme"
    // Requires a non-null key; the request carries a single field/value pair.
    model["value"] = option.key!!
    list.add(model)
    // Passing this dialog lets the callback update settings and redraw the list.
    TaurusRepository.getInstance().requestUserSettings(list,
      UserSettingsCallback(loadingDialog, this, option))
  }

  override fun initData() {
    super.initData()
    binding.titleBar.mTitleView.text = mContext!!.getString(R.string.lightTheme)
    binding.titleBar.mCloseBtn.setImageResource(R.drawable.ic_close_dark)
  }

  override fun initViewObservable() {
    binding.titleBar.mCloseBtn.setOnClickListener(SafeClickListener { dismiss() })
  }

  override fun getImplLayoutId(): Int {
    return R.layout.dialog_choice_light_effect
  }

}
