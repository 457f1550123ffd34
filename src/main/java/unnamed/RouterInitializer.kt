package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.sysato.router.parser.ActivityRouterCommandParser
import com.sysato.urlcommand.CommandDispatcher
import com.sysato.urlcommand.CommandParserRegistry
import com.sysato.urlcommand.command.UrlCommand

/**
 * Entry of the URL-command router (sysato://page/NAME, sysato://flutter/NAME): holds the native
 * page table and dispatches command URLs.
 */
object RouterInitializer {

    /** Native page names (the NAME of sysato://page/NAME) and the page each opens. */
    val pageTable: MutableMap<String, NamedValue> = HashMap()

    init {
        CommandParserRegistry.INSTANCE.register(ActivityRouterCommandParser.ACTION, ActivityRouterCommandParser.INSTANCE)
    }

    @JvmStatic
    fun initWithParam(extras: Map<String, NamedValue>) {
        pageTable.putAll(extras)
    }

    @JvmStatic
    @JvmOverloads
    fun open(context: Context, url: String?, callback: ((UrlCommand.CommandStatus) -> Unit)? = null) {
        val status = CommandDispatcher.INSTANCE.dispatch(context, url)
        callback?.invoke(status)
    }

    /**
     * Opens the URL with the request code carried as its "_rc" parameter, so the page is started
     * for a result.
     */
    @JvmStatic
    @JvmOverloads
    fun openForResult(activity: Activity, url: String?, requestCode: Int, callback: ((UrlCommand.CommandStatus) -> Unit)? = null) {
        val withCode = url?.let { Uri.parse(it).buildUpon().appendQueryParameter("_rc", requestCode.toString()).build().toString() }
        val status = CommandDispatcher.INSTANCE.dispatch(activity, withCode)
        callback?.invoke(status)
    }
}
