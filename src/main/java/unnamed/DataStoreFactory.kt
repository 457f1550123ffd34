package unnamed

import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.SingleProcessDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.File

/**
 * Each create call builds a new store and, by default, a new IO scope; SingleProcessDataStore
 * expects only one active instance per file in a process.
 */
object DataStoreFactory {
    /**
     * 创建 DataStore 实例.
     *
     * @param serializer 用于序列化 [T] 类型数据的实现类
     * @param corruptionReplacer 数据损坏时使用的处理器, 为 null 时使用 [RethrowingCorruptionHandler]
     * @param migrations 初始化时执行的迁移
     * @param scope 读取数据和更新数据的 [CoroutineScope], 默认运行于 IO 调度器
     * @param produceFile 生成数据文件的方法
     *
     * @return [DataHolder] 接口实现类的实例
     */
    @JvmOverloads
    fun <T> create(
        serializer: Serializer<T>,
        corruptionReplacer: CorruptionReplacer<T>? = null,
        migrations: List<DataMigration<T>> = emptyList(),
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile: () -> File
    ): DataHolder<T> {
        // Uses RethrowingCorruptionHandler when no replacer is given.
        val corruptionHandler = if (corruptionReplacer == null) RethrowingCorruptionHandler<T>() else corruptionReplacer
        // All migrations are wrapped into one init task, so an empty list still gives one task
        // that does nothing.
        val initTask = listOf(DataMigrationInitializer.getInitializer(migrations))
        // SupervisorJob in the default scope keeps one failed child from cancelling the others.
        return SingleProcessDataStore(
            produceFile = produceFile,
            serializer = serializer,
            initTasksList = initTask,
            corruptionHandler = corruptionHandler,
            scope = scope
        )
    }
}
