package com.zalrevia.jp.memberapp.ui.healthyhabits

import kotlin.comparisons.compareValues

/** sort の昇順に並び替え */
val SetListDataSortedBy5 = Comparator<ProteinScoreData> { a, b -> compareValues(a.sort, b.sort) }
