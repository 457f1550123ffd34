/*
 * Builds a CopyingOpenHelper for each configuration. It wraps the helper that the delegate factory
 * creates and passes along the asset path, file or stream callable to copy from, plus the
 * callback's schema version.
 */
package unnamed

import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable

class CopyingOpenHelperFactory constructor(private val mCopyFromAssetPath:String?, private val mCopyFromFile:File?, private val mCopyFromInputStream:Callable<InputStream>?, private val mDelegate:SupportSQLiteOpenHelper.Factory):SupportSQLiteOpenHelper.Factory
{
    override fun create(configuration:SupportSQLiteOpenHelper.Configuration):SupportSQLiteOpenHelper
    {
        return CopyingOpenHelper(configuration.context, mCopyFromAssetPath, mCopyFromFile, mCopyFromInputStream, configuration.callback.version, mDelegate.create(configuration))
    }
}
