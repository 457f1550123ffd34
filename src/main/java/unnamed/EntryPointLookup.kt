package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

object EntryPointLookup {
    /**
     * Looks up an entry point from the given [activity].
     */
    @JvmStatic
    fun <T : Any> fromActivity(activity: Activity, entryPoint: Class<T>): T {
        // Each lookup delegates to ComponentGetter with the given scope; the scope chosen decides
        // which component graph supplies the entry point.
        return ComponentGetter.get(activity, entryPoint)
    }

    /**
     * Looks up an entry point from the application of the given [context].
     */
    @JvmStatic
    fun <T : Any> fromApplication(context: Context, entryPoint: Class<T>): T {
        // The application context is used so activity or service contexts resolve to the same
        // app-level component.
        return ComponentGetter.get(ContextUtils.getApplication(context.applicationContext), entryPoint)
    }

    /**
     * Looks up an entry point from the given [fragment].
     */
    @JvmStatic
    fun <T : Any> fromFragment(fragment: Fragment, entryPoint: Class<T>): T {
        return ComponentGetter.get(fragment, entryPoint)
    }

    /**
     * Looks up an entry point from the given [view].
     */
    @JvmStatic
    fun <T : Any> fromView(view: View, entryPoint: Class<T>): T {
        return ComponentGetter.get(view, entryPoint)
    }

    /**
     * Looks up an entry point from the given [Activity].
     */
    inline fun <reified T : Any> fromActivity(activity: Activity): T {
        return EntryPointLookup.fromActivity(activity, T::class.java)
    }

    /**
     * Looks up an entry point from the application of the given [Context].
     */
    inline fun <reified T : Any> fromApplication(context: Context): T {
        return EntryPointLookup.fromApplication(context, T::class.java)
    }

    /**
     * Looks up an entry point from the given [Fragment].
     */
    inline fun <reified T : Any> fromFragment(fragment: Fragment): T {
        return EntryPointLookup.fromFragment(fragment, T::class.java)
    }

    /**
     * Looks up an entry point from the given [View].
     */
    inline fun <reified T : Any> fromView(view: View): T {
        return EntryPointLookup.fromView(view, T::class.java)
    }
}
