/*
 * Smooths integer samples with a three-point median, then replaces readings of 220 or more. filter
 * runs the two passes in that order on a copy of the input.
 */
package unnamed

/**
 * des: 信号过滤
 */
object SignalFilter {

    private fun mediumFilter(data: List<Int>): MutableList<Int> {
        val resultData = mutableListOf<Int>()
        resultData.addAll(data)
        val size = resultData.size
        if (data.size < 3) {
            return resultData
        }
        //头部数据处理
        resultData[0] = listOf(data[0], data[1], data[2]).sorted()[1]
        //中间数据处理
        for (i in 1 until size - 1) {
            // The left neighbour is the already smoothed value, so each step uses earlier output:
            // for [5, 100, 5, 5] the result is all 5.
            resultData[i] = listOf(
                resultData[i - 1],
                resultData[i],
                resultData[i + 1]
            ).sorted()[1]
        }
        //尾部数据处理
        resultData[size - 1] =
            listOf(resultData[size - 1], resultData[size - 2], resultData[size - 3]).sorted()[1]
        return resultData
    }


    private fun validFilter(result: MutableList<Int>) {
        val length = result.size
        var zeroCount = 0
        for (i in 0 until length) {
            val item = result[i]
            // 不小于220的值视为无效：连续10个以内沿用前一个值，超过则置0
            if (item >= 220) {
                // zeroCount resets on any value below 220. Replaced values copy the already
                // replaced previous value, so [10, 230, 240] becomes [10, 10, 10].
                if (zeroCount < 10) {
                    result[i] = if (i == 0) 0 else result[i - 1]
                    zeroCount++
                } else
                    result[i] = 0
            } else
                zeroCount = 0
        }
    }

    fun filter(data: List<Int>): List<Int> {
        val result = mediumFilter(data)
        validFilter(result)
        return result
    }
}
