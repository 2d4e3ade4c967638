package com.zalrevia.jp.memberapp.ui.healthyhabits

internal class ProteinScoreSortComparator3 : Comparator<ProteinScoreData> {
    /**
     * Ascending by sort; compareValues treats null as smaller than any value.
     * Equal values compare as zero.
     */
    override fun compare(o1: ProteinScoreData, o2: ProteinScoreData): Int =
        compareValues(o1.sort, o2.sort)
}
