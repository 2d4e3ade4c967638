package com.zalrevia.jp.memberapp.ui.healthyhabits

import kotlin.comparisons.compareValues

/**
 * sort の昇順に並び替え
 */
val SetListDataSortedBy6 = Comparator<ProteinScoreData> { a, b -> compareValues(a.sort, b.sort) }
