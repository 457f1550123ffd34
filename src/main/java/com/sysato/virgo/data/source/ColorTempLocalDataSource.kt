/*
 * Persists a single ColorTemp value as a JSON file through Jetpack DataStore, using Gson to turn
 * it into bytes and back. getColorTemp streams the stored value. triggeredColorTemp and
 * updateColorTempField change it atomically through updateData, and each change sets the trigger
 * field to record what caused it.
 */
package com.sysato.virgo.data.source

import android.app.Application
import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import com.sysato.virgo.data.ColorTemp
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import unnamed.AppLog

class ColorTempLocalDataSource(private val application: Application) {

    companion object {

        /**
         * The delegate lives in the companion so every instance of this class shares one DataStore
         * for the file.
         */
        private val Context.colorTempDataStore: DataStore<ColorTemp> by dataStore(
            fileName = "ColorTemp.json",
            serializer = object : Serializer<ColorTemp> {

                private val gson = Gson()

                override val defaultValue: ColorTemp = ColorTemp()

                override suspend fun readFrom(input: InputStream): ColorTemp {
                    try {
                        // The whole stream is read as text before parsing; malformed JSON is
                        // rethrown as CorruptionException so the corruption handler below runs.
                        return gson.fromJson(input.readBytes().decodeToString(), ColorTemp::class.java)
                    } catch (exception: JsonSyntaxException) {
                        throw CorruptionException("cannot read ${ColorTemp::class.java}", exception)
                    }
                }

                override suspend fun writeTo(t: ColorTemp, output: OutputStream) {
                    val json = gson.toJson(t)
                    output.write(json.encodeToByteArray())
                }
            },
            corruptionHandler = ReplaceFileCorruptionHandler {
                AppLog.d("ColorTempLocalDataSource", it.message)
                ColorTemp()
            }
        )
    }

    fun getColorTemp(): Flow<ColorTemp> {
        return application.colorTempDataStore.data
            .catch {
                AppLog.w("ColorTempLocalDataSource", it.message)
                emit(ColorTemp())
            }
    }

    suspend fun triggeredColorTemp(enable: Boolean) {
        application.colorTempDataStore.updateData {
            // Clears trigger, unlike updateColorTempField, which always sets Manual or Auto.
            it.copy(
                trigger = null,
                enable = enable
            )
        }
    }

    suspend fun updateColorTempField(
        enable: Boolean? = null,
        autoEnable: Boolean? = null,
        start: String? = null, // 开始调整时间
        end: String? = null, // 调整满的时间
    ) {
        application.colorTempDataStore.updateData {
            // Each non-null argument applies its own copy in order, so the last one wins the
            // trigger: enable=true with start set stores enable=true, start, and trigger Auto.
            // With all arguments null, the data is left unchanged.
            it.run {
                if (enable != null) copy(
                    trigger = ColorTemp.Trigger.Manual,
                    enable = enable
                ) else this
            }.run {
                if (autoEnable != null) copy(
                    trigger = ColorTemp.Trigger.Auto,
                    autoEnable = autoEnable,
                ) else this
            }.run {
                if (start != null) copy(
                    trigger = ColorTemp.Trigger.Auto,
                    start = start
                ) else this
            }.run {
                if (end != null) copy(
                    trigger = ColorTemp.Trigger.Auto,
                    end = end
                ) else this
            }
        }
    }

}
