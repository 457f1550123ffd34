/*
 * Wraps a string map of connection results and exposes typed readings from it. Numeric and flag
 * readings fall back to a worst-case value (MAX_VALUE, lost, failed) when the key is missing or
 * does not parse, while host, address and time throw instead.
 */
package unnamed

data class ConnectionInfo(
  val connectionInfo: Map<String, String>
) {
  val host get() = connectionInfo["host"]!!
  val address get() = connectionInfo["addr"]!!
  val maxRTT get() =try { connectionInfo["max_rtt"]?.toFloat() ?: Float.MAX_VALUE } catch (e:Exception) { Float.MAX_VALUE }
  val avgRTT get() = try { connectionInfo["avg_rtt"]?.toFloat() ?: Float.MAX_VALUE } catch (e:Exception) { Float.MAX_VALUE }
  /**
   * Only the exact string "0%" counts as no loss, so "0.0%" reads as lost.
   */
  val isLost get() =try { connectionInfo["loss"]?.let {
    it != "0%"
  } ?: true } catch (e:Exception) { true }
  val cost get() =try { connectionInfo["cost"]?.toInt() ?: Int.MAX_VALUE } catch (e:Exception) { Int.MAX_VALUE }
  val isFail get() =try { connectionInfo["res"]?.let {
    it == "fail"
  } ?: true } catch (e:Exception) { true }
  val time get() = connectionInfo["time"]!!.toLong()
}
