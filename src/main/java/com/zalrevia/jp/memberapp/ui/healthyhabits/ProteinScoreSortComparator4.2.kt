package com.zalrevia.jp.memberapp.ui.healthyhabits

class ProteinScoreSortComparator4<T>: java.util.Comparator<ProteinScoreData> {
    /**
     * Orders ascending by sort; equal values compare as zero.
     */
    override fun compare(p0: ProteinScoreData, p1: ProteinScoreData): Int {
        return compareValues(p0.sort,p1.sort)
    }
}
