/*
 * Merges a server calendar delta into the holder's three maps in place and returns that same
 * holder. Day-keyed lists set flags, protein cups and memos in days. Month-keyed lists set visit
 * counts, goal counts and measurement periods in monthes, and the optional measurement list
 * replaces records in keisoku. Each entry's del flag decides whether it sets or clears values, and
 * deleted entries never create new keys.
 */
package com.zalrevia.jp.memberapp.entity

import android.util.Log

fun convertToCalendar(data:PostCalendarRes, cal: CurvesCalendarHolder):CurvesCalendarHolder{
    val calDays = cal.days
    val calMonthes = cal.monthes
    val keisoku = cal.keisoku
    // Reset first so the flag reflects only this delta: it turns true as soon as any list below
    // has entries, even if every entry is deleted.
    cal.updateExist = false
    if (data.exercise.isNotEmpty()) {
        cal.updateExist = true
    }
    // For an existing day the flag becomes !del, so a deleted entry clears it. A missing day is
    // created only when the entry is not deleted: an absent ymd with del=false adds a day with
    // isUndoYotei true, while del=true adds nothing. Entries run in list order, so for a duplicate
    // ymd the last one wins.
    data.exercise.forEach {
        if (calDays.containsKey(it.ymd)) {
            calDays[it.ymd]?.isUndoYotei = !it.del
        } else if(!it.del) {
            calDays[it.ymd] = CurvesCalendarDay(it.ymd)
            calDays[it.ymd]?.isUndoYotei = !it.del
        }
    }
    if (data.shopRaitenYotei.isNotEmpty()) {
        cal.updateExist = true
    }
    // Same set-or-clear rule as the exercise loop; here and in the next three loops only the flag
    // name differs.
    data.shopRaitenYotei.forEach {
        if (calDays.containsKey(it.ymd)) {
            calDays[it.ymd]?.isShopRaitenYotei = !it.del
        } else if(!it.del) {
            calDays[it.ymd] = CurvesCalendarDay(it.ymd)
            calDays[it.ymd]?.isShopRaitenYotei = !it.del
        }
    }
    if (data.ouchiRaitenYotei.isNotEmpty()) {
        cal.updateExist = true
    }
    data.ouchiRaitenYotei.forEach {
        if (calDays.containsKey(it.ymd)) {
            calDays[it.ymd]?.isOuchiRaitenYotei = !it.del
        } else if(!it.del) {
            calDays[it.ymd] = CurvesCalendarDay(it.ymd)
            calDays[it.ymd]?.isOuchiRaitenYotei = !it.del
        }
    }
    if (data.shopRaitenRireki.isNotEmpty()) {
        cal.updateExist = true
    }
    data.shopRaitenRireki.forEach {
        if (calDays.containsKey(it.ymd)) {
            calDays[it.ymd]?.isShopRaiten = !it.del
        }
        else if(!it.del) {
            calDays[it.ymd] = CurvesCalendarDay(it.ymd)
            calDays[it.ymd]?.isShopRaiten = !it.del
        }
    }

    if (data.ouchiRaitenRireki.isNotEmpty()) {
        cal.updateExist = true
    }
    data.ouchiRaitenRireki.forEach {
        if (calDays.containsKey(it.ymd)) {
            calDays[it.ymd]?.isOuchiRaiten = !it.del
        }
        else if(!it.del) {
            calDays[it.ymd] = CurvesCalendarDay(it.ymd)
            calDays[it.ymd]?.isOuchiRaiten = !it.del
        }
    }
    if (data.protein.isNotEmpty()) {
        cal.updateExist = true
    }
    // A live entry sets isProtein true with its cups, creating the day if needed; a deleted one
    // resets an existing day to false and 0 cups.
    data.protein.forEach {
        if (!it.del) {
            if (calDays.containsKey(it.ymd)) {
                calDays[it.ymd]?.isProtein = true
                calDays[it.ymd]?.cups = it.cups
            }
            else {
                calDays[it.ymd] = CurvesCalendarDay(it.ymd)
                calDays[it.ymd]?.isProtein = true
                calDays[it.ymd]?.cups = it.cups
            }
        }else if(calDays.containsKey(it.ymd)) {
            calDays[it.ymd]?.isProtein = false
            calDays[it.ymd]?.cups = 0
        }
    }
    if (data.memo.isNotEmpty()) {
        cal.updateExist = true
    }
    data.memo.forEach {
        // Memos with null text change nothing: an existing memo is kept and no day is created for
        // it. Deletion blanks the memo to an empty string and keeps the day.
        if(!it.del) {
            if (calDays.containsKey(it.ymd)) {
                if(it.text != null)
                    calDays[it.ymd]?.memo = it.text
            } else {
                if(it.text != null)
                    calDays[it.ymd] = CurvesCalendarDay(it.ymd, memo = it.text)
            }
        }else if(calDays.containsKey(it.ymd)) {
            calDays[it.ymd]?.memo = ""
        }
    }
    if (data.shopRaitenKaisu.isNotEmpty()) {
        cal.updateExist = true
    }
    // Monthly counts go into monthes keyed by ym. Setting a count also zeroes tenpoRaitenRuikei,
    // and deletion zeroes both.
    data.shopRaitenKaisu.forEach {
        if (!it.del) {
            if(calMonthes.containsKey(it.ym)){
                calMonthes[it.ym]?.tenpoRaitenKaisu = it.kaisu.toInt()
                calMonthes[it.ym]?.tenpoRaitenRuikei = 0
            }else{
                calMonthes[it.ym] = CurvesCalendarMonth(it.ym, it.kaisu.toInt(), tenpoRaitenRuikei = 0)
                // Any exception thrown while logging is swallowed and the merge continues.
                try{
                    Log.d("PostCalendar", it.ym + " 店舗来店回数:" + it.kaisu.toInt())
                }catch(e: Exception){
                }
            }
        }else if(calMonthes.containsKey(it.ym)) {
            calMonthes[it.ym]?.tenpoRaitenKaisu = 0
            calMonthes[it.ym]?.tenpoRaitenRuikei = 0
        }
    }
    if (data.ouchiRaitenKaisu.isNotEmpty()) {
        cal.updateExist = true
    }
    // Mirror of the store count loop, writing ouchiRaitenKaisu and ouchiRaitenRuikei.
    data.ouchiRaitenKaisu.forEach {
        if (!it.del) {
            if(calMonthes.containsKey(it.ym)){
                calMonthes[it.ym]?.ouchiRaitenKaisu = it.kaisu.toInt()
                calMonthes[it.ym]?.ouchiRaitenRuikei = 0
            }else{
                calMonthes[it.ym] = CurvesCalendarMonth(it.ym, ouchiRaitenKaisu = it.kaisu.toInt(), ouchiRaitenRuikei = 0)
                try{
                    Log.d("PostCalendar", it.ym + " おうち来店回数:" + it.kaisu.toInt())
                }catch(e: Exception){
                }
            }
        }else if(calMonthes.containsKey(it.ym)) {
            calMonthes[it.ym]?.ouchiRaitenKaisu = 0
            calMonthes[it.ym]?.ouchiRaitenRuikei = 0
        }
    }
    if (data.mokuhyoKaisu.isNotEmpty()) {
        cal.updateExist = true
    }
    // Goal counts touch only undoMokuhyoKaisu; no cumulative field is reset here.
    data.mokuhyoKaisu.forEach {
        if (!it.del) {
            if(calMonthes.containsKey(it.ym)){
                calMonthes[it.ym]?.undoMokuhyoKaisu = it.kaisu.toInt()
            }else{
                calMonthes[it.ym] = CurvesCalendarMonth(it.ym, undoMokuhyoKaisu = it.kaisu.toInt())
            }
        }else if(calMonthes.containsKey(it.ym)) {
            calMonthes[it.ym]?.undoMokuhyoKaisu = 0
        }
    }
    // A null keisoku list skips this whole block and leaves updateExist untouched. The trailing
    // Unit values give both branches of the let/elvis expression the same type.
    data.keisoku?.let { keisokuList ->
        if (keisokuList.isNotEmpty()) {
            cal.updateExist = true
        }

        keisokuList.forEach { item ->
            if (!item.del) {
                // A live entry overwrites every measured field of an existing month or creates a
                // full record.
                if (keisoku.containsKey(item.ym)) {
                    keisoku[item.ym]?.nyukai = item.nyukai
                    keisoku[item.ym]?.kmk02Uesuto = item.kmk02Uesuto
                    keisoku[item.ym]?.kmk03Onaka = item.kmk03Onaka
                    keisoku[item.ym]?.kmk04Hippu = item.kmk04Hippu
                    keisoku[item.ym]?.kmk05Kenmawari = item.kmk05Kenmawari
                    keisoku[item.ym]?.kmk07Taiju = item.kmk07Taiju
                    keisoku[item.ym]?.kmk08Taishibou = item.kmk08Taishibou
                    keisoku[item.ym]?.kmk09Kokkakukin = item.kmk09Kokkakukin
                    keisoku[item.ym]?.kmk10KaradaNenrei = item.kmk10KaradaNenrei
                    keisoku[item.ym]?.updateYmd = item.updateYmd
                } else {
                    keisoku[item.ym] = CurvesCalendarKeisoku(item.ym, item.nyukai, item.kmk02Uesuto, item.kmk03Onaka, item.kmk04Hippu, item.kmk05Kenmawari, item.kmk07Taiju, item.kmk08Taishibou, item.kmk09Kokkakukin, item.kmk10KaradaNenrei, item.updateYmd)
                }
            } else if(keisoku.containsKey(item.ym)) {
                // Deletion replaces the record with one built from ym alone, so all other fields
                // take the constructor defaults.
                keisoku[item.ym] = CurvesCalendarKeisoku(item.ym)
            }
        }
        Unit
    } ?: Unit
    if (data.keisokuKikan.isNotEmpty()) {
        cal.updateExist = true
    }
    // Unlike the count loops, the log here runs for every live entry, whether the month is new or
    // existing. Deletion blanks both period strings.
    data.keisokuKikan.forEach {
        if (!it.del) {
            if(calMonthes.containsKey(it.ym)){
                calMonthes[it.ym]?.keisokuStart = it.start
                calMonthes[it.ym]?.keisokuEnd = it.end
            }else{
                calMonthes[it.ym] = CurvesCalendarMonth(it.ym, keisokuStart = it.start, keisokuEnd = it.end)
            }
            try {
                Log.d("PostCalendar", it.ym + " 計測期間:" + it.start + " - " + it.end)
            }catch(e: Exception){
            }
        }else if(calMonthes.containsKey(it.ym)) {
            calMonthes[it.ym]?.keisokuStart = ""
            calMonthes[it.ym]?.keisokuEnd = ""
        }
    }
    return cal
}
