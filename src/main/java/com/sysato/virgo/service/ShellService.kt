package com.sysato.virgo.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.SystemClock
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit
import kotlin.math.min
import unnamed.AsyncTaskUtils
import unnamed.SysatoLog
import unnamed.ShellService as IShellService
import unnamed.IoUtils
import unnamed.ShellCallback
import unnamed.ShellExecutor

class ShellService : Service() {


    inner class ShellBinder : IShellService.Stub() {

        override fun execute(i: Intent?, t: ShellCallback?) {
            if (i == null || t == null) return
            AsyncTaskUtils.executeRunnableAsync {
                val command = i.getStringExtra("command")!!
                val root = i.getBooleanExtra("root", false)
                val needResult = i.getBooleanExtra("needResult", false)
                val timeout = i.getLongExtra("timeout", 1000)
                val result = execCommandBlock(
                    command = command,
                    isRoot = root,
                    isNeedResultMsg = needResult,
                    timeoutMs = timeout)
                t.callback(result.toString())
            }
        }
    }

    override fun onBind(intent: Intent): IBinder {
        return ShellBinder()
    }

    override fun onDestroy() {
        super.onDestroy()
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    fun execCommandBlock(command: String, isRoot: Boolean, isNeedResultMsg: Boolean, timeoutMs: Long): ShellExecutor.CommandResult {
        var result = -1
        var process: Process? = null
        var stream: DataOutputStream? = null
        var successMsg: StringBuilder? = null
        var errorMsg: StringBuilder? = null
        try {
            process = Runtime.getRuntime().exec(if (isRoot) "su" else "sh")

            stream = DataOutputStream(process.outputStream)
            stream.apply {
                write(command.toByteArray(Charsets.UTF_8))
                writeBytes("\n")
                flush()
                writeBytes("exit\n")
                flush()
            }

            val start = SystemClock.elapsedRealtime()

            if (isNeedResultMsg) {
                successMsg = StringBuilder()
                errorMsg = StringBuilder()
                val t1 = StreamReader(process.inputStream, timeoutMs, successMsg)
                val t2 = StreamReader(process.errorStream, timeoutMs, errorMsg)
                AsyncTaskUtils.executeRunnableAsync(t1)
                AsyncTaskUtils.executeRunnableAsync(t2)
            }
            SysatoLog.v("ShellService", "waitFor.....")
            if (process.waitFor(timeoutMs, TimeUnit.MILLISECONDS)) {
                result = 0
            }
            SysatoLog.v("ShellService", "waitFor end.....")
            // busy-wait so the reader threads can collect the output
            while (SystemClock.elapsedRealtime() - start < min(5000L, timeoutMs)) {
            }
            SysatoLog.v("ShellService", "end-all,msg-len:" + successMsg!!.length)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            process?.destroy()
        }
        return ShellExecutor.CommandResult(result, successMsg?.toString(), errorMsg?.toString())
    }

    class StreamReader(inputStream: InputStream, timeOut: Long, stringBuilder: StringBuilder) : Thread("shell-stream-read") {

        private val mStream: InputStream
        private val mOutput: StringBuilder
        private val deadline: Long

        init {
            mStream = inputStream
            mOutput = stringBuilder
            deadline = SystemClock.elapsedRealtime() + timeOut
        }

        override fun run() {
            var inputStreamReader: InputStreamReader? = null
            var bufferedReader: BufferedReader? = null
            try {
                inputStreamReader = InputStreamReader(mStream)
                bufferedReader = BufferedReader(inputStreamReader)
                var flag = SystemClock.elapsedRealtime()
                while (deadline - SystemClock.elapsedRealtime() > 0) {
                    if (SystemClock.elapsedRealtime() - flag > 100) {
                        flag = SystemClock.elapsedRealtime()
                        try {
                            val temp = bufferedReader.readLine()
                            if (temp != null) {
                                mOutput.append(temp).append("\n")
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                            SysatoLog.v("ShellService", "StreamReadThread-read-exception:" + e.message)
                        }

                    }
                }
            } finally {
                IoUtils.closeQuietly(bufferedReader)
                IoUtils.closeQuietly(inputStreamReader)
            }
        }
    }
}
