/*
 * Maps logical host names to one URL per environment, picking the prod, qa or dev value by the env
 * fixed at construction. The Builder collects entries and hands its own map to the config, so
 * entries added through the builder after build() still appear in the config. getAllHost merges
 * the default host with every entry's URL, and OkHttpDns uses that list to pre-resolve and probe
 * hosts.
 */
package com.sysato.networklib.config

import java.util.concurrent.ConcurrentHashMap
import unnamed.AppLog

class HostConfig private constructor(
    private val defaultHostEntry: HostEntry,
    private val hostEntryMap: ConcurrentHashMap<String, HostEntry>,
    val env: Env
) {
    private val TAG = "HostConfig"
    /**
     * Rejects a name that is already present, logging it and keeping the old entry, unlike
     * Builder.addHostEntry, which overwrites.
     */
    fun addHostEntry(name: String, hostEntry: HostEntry) {
        if (hostEntryMap.containsKey(name)) {
            AppLog.error(TAG, "host is already exists： $name")
            return
        }
        hostEntryMap[name] = hostEntry
    }

    /**
     * Returns null for an unregistered name; otherwise the URL for the current env, e.g. env QA
     * gives entry.qa.
     */
    fun getHost(name: String): String? {
        return hostEntryMap[name]?.let { entry ->
            when (env) {
                Env.DEV -> {
                    entry.dev
                }

                Env.QA -> {
                    entry.qa
                }

                Env.PROD -> {
                    entry.prod
                }
            }
        }
    }

    /**
     * Collects into an insertion-ordered set, so the default host comes first and duplicates
     * collapse: if the default prod URL is also some entry's prod URL, the PROD list holds it
     * once.
     */
    fun getAllHost(): List<String> {
        val urls = mutableSetOf<String>()
        urls.add(getDefaultHost())
        val hosts: List<String> =
            hostEntryMap.asIterable().asSequence().map { entry ->
                when (env) {
                    Env.DEV -> {
                        entry.value.dev
                    }

                    Env.QA -> {
                        entry.value.qa
                    }

                    Env.PROD -> {
                        entry.value.prod
                    }
                }
            }.toList()
        urls.addAll(hosts)
        return urls.toList()
    }

    fun getDefaultHost(): String {
        val res = when (env) {
            Env.DEV -> {
                defaultHostEntry.dev
            }

            Env.QA -> {
                defaultHostEntry.qa
            }

            Env.PROD -> {
                defaultHostEntry.prod
            }
        }
        return res
    }

    enum class Env {
        PROD, QA, DEV
    }

    data class HostEntry(
        val prod: String,
        val qa: String,
        val dev: String
    )


    class Builder(private val defaultHostEntry: HostEntry, private val env: Env) {
        private val hostEntryMap: ConcurrentHashMap<String, HostEntry> = ConcurrentHashMap()
        /**
         * Overwrites any entry with the same name, so the last call wins.
         */
        fun addHostEntry(name: String, hostEntry: HostEntry): Builder {
            hostEntryMap[name] = hostEntry
            return this
        }

        /**
         * Passes the builder's own map rather than a copy, so the built config and the builder
         * share entries.
         */
        fun build(): HostConfig {
            return HostConfig(defaultHostEntry, hostEntryMap, env)
        }
    }
}
