/*
 * Builds the display rows for the protein score screen by combining a server response with the
 * fragment's CSV definition list. The response items are first located by their kbn value ("0",
 * "1" and "2"), each mapped to one of three columns. Each column is then flattened into 16 detail
 * strings. Every CSV row at position i takes the i-th value of each column plus their sum.
 * Formatting, resource lookup and the target date come from the fragment, so it must be attached
 * to an activity when this runs.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

import com.zalrevia.jp.memberapp.entity.PostGetProteinScoreRes

internal fun convertToListData(
    data: PostGetProteinScoreRes,
    f: ProteinScoreFragment
): List<ProteinScoreData> {
    lateinit var edit1: List<String>
    lateinit var edit2: List<String>
    lateinit var edit3: List<String>

    var index1: Int? = null
    var index2: Int? = null
    var index3: Int? = null

    // If several items share a kbn, the last one wins, and items with any other kbn are ignored.
    for ((index, item) in data.proteinScore.withIndex()) {
        when (item.kbn) {
            "0" -> index1 = index
            "1" -> index2 = index
            "2" -> index3 = index
        }
    }

    // Returns the 16 detail fields in a fixed order (11, 12, 13, 21 through 23, 31 through 33, 41,
    // 51 through 54, 91, 92). A null index yields sixteen "0" strings, so a missing column reads
    // as zero.
    fun getDetailList(index: Int?): List<String> {
        return listOf(
            index?.let { data.proteinScore[it].detail11 } ?: "0",
            index?.let { data.proteinScore[it].detail12 } ?: "0",
            index?.let { data.proteinScore[it].detail13 } ?: "0",
            index?.let { data.proteinScore[it].detail21 } ?: "0",
            index?.let { data.proteinScore[it].detail22 } ?: "0",
            index?.let { data.proteinScore[it].detail23 } ?: "0",
            index?.let { data.proteinScore[it].detail31 } ?: "0",
            index?.let { data.proteinScore[it].detail32 } ?: "0",
            index?.let { data.proteinScore[it].detail33 } ?: "0",
            index?.let { data.proteinScore[it].detail41 } ?: "0",
            index?.let { data.proteinScore[it].detail51 } ?: "0",
            index?.let { data.proteinScore[it].detail52 } ?: "0",
            index?.let { data.proteinScore[it].detail53 } ?: "0",
            index?.let { data.proteinScore[it].detail54 } ?: "0",
            index?.let { data.proteinScore[it].detail91 } ?: "0",
            index?.let { data.proteinScore[it].detail92 } ?: "0"
        )
    }

    edit1 = getDetailList(index1)
    edit2 = getDetailList(index2)
    edit3 = getDetailList(index3)
    // Row i reads index i of each 16-element list, so the CSV list must have at most 16 rows or
    // get(i) throws. Values that don't parse count as 0 in the total, so "1.5", "2" and "x" give
    // 3.5.
    return f.proteinScoreCsvList.withIndex().map { (i, e) ->
        ProteinScoreData(
            f.curveUtil.formatYmd(f.targetDate),
            e.name,
            e.classification,
            f.resources.getIdentifier(
                e.backgroundResource,
                "drawable",
                f.requireActivity().packageName
            ),
            e.backgroundResource,
            f.resources.getIdentifier(
                e.imageResource,
                "drawable",
                f.requireActivity().packageName
            ),
            e.imageResource,
            e.message1.replace("\\n", "\n"),
            e.message2,
            e.message3,
            f.curveUtil.removeDecimalPoint(e.point.toString()),
            f.curveUtil.removeDecimalPoint(edit1.get(i)),
            f.curveUtil.removeDecimalPoint(edit2.get(i)),
            f.curveUtil.removeDecimalPoint(edit3.get(i)),
            f.curveUtil.removeDecimalPoint(
                ((edit1[i].toFloatOrNull() ?: 0f)
                        + (edit2[i].toFloatOrNull() ?: 0f)
                        + (edit3[i].toFloatOrNull() ?: 0f))
                    .toString()
            ),
            true,
            e.sort,
        )
    }
}
