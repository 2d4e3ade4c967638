/*
 * Saves one day's protein scores and that day's totals for each time of day through curvesManager,
 * and posts the message flags to the view model. Each ProteinScoreData row is saved with its three
 * parsed points and their sum. The morning, noon and night entries in the response are then found
 * by kbn to get each time's total and flag. The total record is keyed by the first row's ymd.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import com.zalrevia.jp.memberapp.CurvesError
import com.zalrevia.jp.memberapp.entity.CurvesProteinScore
import com.zalrevia.jp.memberapp.entity.CurvesProteinScoreTotal
import com.zalrevia.jp.memberapp.entity.PostGetProteinScoreRes
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager

internal fun ProteinScoreFragment.updateDb(
    scoreData: MutableList<ProteinScoreData>,
    onError: (CurvesError) -> Unit,
    response: PostGetProteinScoreRes,
) {
    // An empty list has no ymd to key the total record, so it is reported as a system error and
    // nothing is saved.
    if (scoreData.isEmpty()) {
        onError(CurvesError.SYSTEM_ERROR)
        return
    }

    // kbn "0", "1" and "2" are the morning, noon and night entries
    var positionMorning: Int? = null
    var positionNoon: Int? = null
    var positionNight: Int? = null
    // If a kbn appears twice, the last index wins; any other kbn value is ignored.
    response.proteinScore.forEachIndexed { index, proteinScore ->
        when (proteinScore.kbn) {
            "0" -> positionMorning = index
            "1" -> positionNoon = index
            "2" -> positionNight = index
        }
    }

    // The user name is read once and reused for every saved record.
    val userName = SharedPreferenceManager.loadUserName(requireActivity().applicationContext)

    for (data in scoreData) {
        val pointMorning = data.pointMorning.toFloatOrNull() ?: 0f
        val pointNoon = data.pointNoon.toFloatOrNull() ?: 0f
        val pointNight = data.pointNight.toFloatOrNull() ?: 0f
        // Text that does not parse counts as 0. For example, "3", "x" and "2.5" save 3, 0 and 2.5
        // with a sum of 5.5.
        val pointTotal = pointMorning + pointNoon + pointNight

        curvesManager.updateProteinScoreForDb(
            CurvesProteinScore(
                userName,
                data.ymd,
                data.name,
                data.classification,
                data.imageResourceId,
                data.imageResource,
                data.backgroundResourceId,
                data.backgroundResource,
                data.message1,
                data.message2,
                data.message3,
                data.point.toFloatOrNull() ?: 0f,
                pointMorning,
                pointNoon,
                pointNight,
                pointTotal,
                data.sort,
            ),
        )
    }

    // -1 marks a time of day without a score
    val pointMorningFlag = positionMorning?.let { response.proteinScore[it].tnpkstMssFlg } ?: "0"
    // A time with no entry gets flag "0".
    val pointNoonFlag = positionNoon?.let { response.proteinScore[it].tnpkstMssFlg } ?: "0"
    val pointNightFlag = positionNight?.let { response.proteinScore[it].tnpkstMssFlg } ?: "0"
    // A missing time and a gokei that does not parse both give -1, so the two cases cannot be told
    // apart later.
    val pointMorningTotal = positionMorning?.let { response.proteinScore[it].gokei.toFloatOrNull() } ?: -1f
    val pointNoonTotal = positionNoon?.let { response.proteinScore[it].gokei.toFloatOrNull() } ?: -1f
    val pointNightTotal = positionNight?.let { response.proteinScore[it].gokei.toFloatOrNull() } ?: -1f
    // For example, morning 4, noon -1 and night 0 give 4. Only when all three are -1 is the total
    // -1.
    val pointTTLTotal = if (pointMorningTotal == -1f && pointNoonTotal == -1f && pointNightTotal == -1f) {
        -1f
    } else {
        var total = 0f
        // Only positive values are added, so a -1 never lowers the sum.
        if (pointMorningTotal > 0f) total += pointMorningTotal
        if (pointNoonTotal > 0f) total += pointNoonTotal
        if (pointNightTotal > 0f) total += pointNightTotal
        total
    }

    // These flags are posted before the total record is saved.
    viewModel.tnpMssFlagMorning.postValue(pointMorningFlag)
    viewModel.tnpMssFlagNoon.postValue(pointNoonFlag)
    viewModel.tnpMssFlagNight.postValue(pointNightFlag)

    curvesManager.updateProteinScoreTotalForDb(
        CurvesProteinScoreTotal(
            userName,
            scoreData[0].ymd,
            pointMorningTotal,
            pointNoonTotal,
            pointNightTotal,
            pointTTLTotal,
            pointMorningFlag,
            pointNoonFlag,
            pointNightFlag,
        ),
    )
}
