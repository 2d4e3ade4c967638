/*
 * Pushes the morning, noon and night points, each time's message flag, and the day total into the
 * fragment's view model. A point of -1 turns that time's setup flag off and shows "0". Any other
 * point is turned into text and passed through removeDecimalPoint. The flags are posted whether or
 * not the time is set up.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

// A point of -1 means that the time of day has not been set up.
internal fun ProteinScoreFragment.applyPointTotals(
    pointMorning: Float,
    morningFlag: String,
    pointNoon: Float,
    noonFlag: String,
    pointNight: Float,
    nightFlag: String,
    pointTotal: Float,
) {
    // -1 is an exact float, so the == test is reliable.
    if (pointMorning == -1f) {
        viewModel.setPointMorningSetup(false)
        viewModel.setPointMorning("0")
    } else {
        viewModel.setPointMorningSetup(true)
        viewModel.setPointMorning(curveUtil.removeDecimalPoint(pointMorning.toString()))
    }
    viewModel.tnpMssFlagMorning.postValue(morningFlag)

    if (pointNoon == -1f) {
        viewModel.setPointNoonSetup(false)
        viewModel.setPointNoon(curveUtil.removeDecimalPoint("0"))
    } else {
        viewModel.setPointNoonSetup(true)
        viewModel.setPointNoon(curveUtil.removeDecimalPoint(pointNoon.toString()))
    }
    viewModel.tnpMssFlagNoon.postValue(noonFlag)

    if (pointNight == -1f) {
        viewModel.setPointNightSetup(false)
        viewModel.setPointNight("0")
    } else {
        viewModel.setPointNightSetup(true)
        viewModel.setPointNight(curveUtil.removeDecimalPoint(pointNight.toString()))
    }
    viewModel.tnpMssFlagNight.postValue(nightFlag)

    // The total gets no -1 check, so a total of -1f reaches removeDecimalPoint as "-1.0".
    viewModel.setTotalPoint(curveUtil.removeDecimalPoint(pointTotal.toString()))
}
