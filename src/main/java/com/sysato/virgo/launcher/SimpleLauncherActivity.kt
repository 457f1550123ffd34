/*
 * Shows a scrollable list of the installed activities that answer the launcher intent, and starts
 * the one tapped. onCreate first checks two DeviceSystemInfo conditions. If either fails, it
 * reports a tracking event and closes. Otherwise loadApps asks the package manager for the
 * matching activities and hands the list to LauncherAdapter. The adapter inflates one row per
 * entry, and ViewHolder.bindData fills each row's label and icon and sets its click handler.
 */
package com.sysato.virgo.launcher

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysato.virgo.R
import unnamed.DeviceSystemInfo
import unnamed.MetricReporter

class SimpleLauncherActivity : AppCompatActivity() {

    /**
     * Matches activities with the MAIN action and the LAUNCHER category; flags are 0, so no extra
     * match filters are applied.
     */
    private fun loadApps() : List<ResolveInfo>{
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        return packageManager.queryIntentActivities(intent, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page opens only when both checks return true. The return stops setContentView from
        // running on an activity that is already finishing.
        if (!DeviceSystemInfo.isDeviceDebuggable() || !DeviceSystemInfo.isSecurity()) {
            MetricReporter.newTrackEvent("launch_launcher_page").report();
            finish()
            return
        }
        setContentView(R.layout.activity_simple_launcher)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this);
        val resolves = loadApps()
        recyclerView.adapter = LauncherAdapter(resolves)
    }

    private class LauncherAdapter(val apps: List<ResolveInfo>): RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            return apps.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bindData(apps[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_launcher, parent, false)
            return ViewHolder(view)
        }
    }

    private class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)

        /**
         * Label and icon load synchronously at every bind. The listener is replaced on each bind,
         * so a recycled row launches the entry at its current position.
         */
        fun bindData(info: ResolveInfo) {
            titleView.text = info.loadLabel(itemView.context.packageManager)
            iconView.setImageDrawable(info.loadIcon(itemView.context.packageManager))
            itemView.setOnClickListener {
                val intent = Intent()
                // The explicit intent targets the resolved activity by package and class name. Any
                // exception from startActivity is caught and shown as a short toast instead of
                // crashing.
                intent.component = ComponentName(info.activityInfo.packageName, info.activityInfo.name)
                try {
                    itemView.context.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(itemView.context, "该应用已被卸载，请重试", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
