package unnamed

import java.io.DataOutputStream
import kotlin.concurrent.thread

/**
 * Runs one shell command in sh (or su when isRoot) and returns its exit code, and, when asked for,
 * its standard output and error text.
 */
object ShellExecutor {

    data class CommandResult(
        @JvmField val exitCode: Int,
        @JvmField val successMsg: String?,
        @JvmField val errorMsg: String?
    ) {
        /** The command's standard output, as successMsg. */
        @JvmField
        val output: String? = successMsg
    }

    /**
     * A command that cannot be started gives exit code -1 and no text. Output lines are joined with
     * "\n", without a trailing newline.
     */
    @JvmStatic
    @JvmOverloads
    fun execCommand(command: String, isRoot: Boolean, needResultMsg: Boolean = true): CommandResult {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(if (isRoot) "su" else "sh")
            DataOutputStream(process.outputStream).use { stream ->
                stream.write(command.toByteArray(Charsets.UTF_8))
                stream.writeBytes("\nexit\n")
                stream.flush()
            }
            var successMsg: String? = null
            var errorMsg: String? = null
            val errorStream = process.errorStream
            var errorText = ""
            var errorFailure: Exception? = null
            val errorReader = thread {
                try {
                    errorText = errorStream.bufferedReader().readLines().joinToString("\n")
                } catch (e: Exception) {
                    errorFailure = e
                }
            }
            val outputText = process.inputStream.bufferedReader().readLines().joinToString("\n")
            errorReader.join()
            errorFailure?.let { throw it }
            if (needResultMsg) {
                successMsg = outputText
                errorMsg = errorText
            }
            CommandResult(process.waitFor(), successMsg, errorMsg)
        } catch (e: Exception) {
            AppLog.error("ShellExecutor", "execCommand failed: ${e.message}")
            CommandResult(-1, null, null)
        } finally {
            process?.destroy()
        }
    }
}
