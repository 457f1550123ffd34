/*
 * Stores one LightEffect record as JSON through a DataStore and offers it as a flow, as a blocking
 * single read, or through a partial update. Unreadable JSON replaces the file with defaults. After
 * every update, the stored system switch is copied into a persistent system property.
 */
package com.sysato.virgo.data.source

import android.app.Application
import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import com.sysato.virgo.data.LightEffect
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.AppLog
import unnamed.SystemPropertyUtils

class LightEffectLocalDataSource constructor(private val application: Application) {
    companion object {
        /**
         * Kept in the companion so that one DataStore exists per file, since DataStore fails when
         * two instances open the same file.
         */
        private val Context.lightEffectDataStore: DataStore<LightEffect> by dataStore(
            fileName = "LightEffect.json",
            serializer = object : Serializer<LightEffect> {
                private val gson = Gson()

                override val defaultValue: LightEffect = LightEffect()

                override suspend fun readFrom(input: InputStream): LightEffect {
                    return try {
                        gson.fromJson(input.readBytes().decodeToString(), LightEffect::class.java)
                    } catch (exception: JsonSyntaxException) {
                        throw CorruptionException("cannot read ${LightEffect::class.java}", exception)
                    }
                }

                override suspend fun writeTo(t: LightEffect, output: OutputStream) {
                    val json = gson.toJson(t)
                    output.write(json.encodeToByteArray())
                }
            },
            corruptionHandler = ReplaceFileCorruptionHandler(
                produceNewData = {
                    AppLog.warn("LightEffectLocalDataSource", it.message)
                    LightEffect()
                }
            )
        )
    }

    /**
     * After a read error the catch emits one default LightEffect and the flow then completes, so
     * collectors get no later updates.
     */
    fun getLightEffect() = application.lightEffectDataStore.data.catch {
        AppLog.warn("LightEffectLocalDataSource", it.message)
        emit(LightEffect())
    }

    /**
     * Blocks the calling thread until the first stored or default value is emitted.
     */
    fun getLightEffectBlocking() = runBlocking {
        getLightEffect().first()
    }

    /**
     * A null argument leaves its field unchanged. For example, updateLightEffectField(courseEnable
     * = false) keeps the stored systemEnable and speakerEnable. All changes apply in one
     * updateData transaction.
     */
    suspend fun updateLightEffectField(systemEnable: Boolean? = null, courseEnable: Boolean? = null, speakerEnable: Boolean? = null) {
        // updated holds the record as written, so the property reflects the stored systemEnable
        // even when this call did not change it.
        val updated = application.lightEffectDataStore.updateData {
            var lightEffect = it

            systemEnable?.let { enable ->
                lightEffect = lightEffect.copy(systemEnable = enable)
            }
            courseEnable?.let { enable ->
                lightEffect = lightEffect.copy(courseEnable = enable)
            }
            speakerEnable?.let { enable ->
                lightEffect = lightEffect.copy(speakerEnable = enable)
            }
            lightEffect
        }
        // Mirror the stored system switch into a persistent property.
        SystemPropertyUtils.setSystemProperty("persist.sys.light_effect",  "${updated.systemEnable}")
    }
}
