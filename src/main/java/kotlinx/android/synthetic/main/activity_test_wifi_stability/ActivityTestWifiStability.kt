// Synthetic view properties for layout activity_test_wifi_stability, as the removed Kotlin Android Extensions
// plugin gave them: each one looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.activity_test_wifi_stability

import android.app.Activity
import com.sysato.virgo.R

val Activity.ll_content: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_content)!!
val Activity.tv_disconnect_count: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_disconnect_count)!!
val Activity.tv_ping_rate: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_ping_rate)!!
val Activity.tv_wifi_info: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tv_wifi_info)!!
