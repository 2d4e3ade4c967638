/*
 * Loads two CSV files from the app assets, decoded as MS932, into lists of data objects: holiday
 * entries and protein score rows. Each reader returns the rows gathered so far. An IOException in
 * readHolidayCal, or any exception in readProteinScore, is logged and yields a partial or empty
 * list instead of propagating.
 */
package com.zalrevia.jp.memberapp.util

import android.app.Activity
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset

class CsvUtil {

    private val tagName = this::class.java.simpleName
    /**
     * 祝日カレンダー読込み
     *
     */
    fun readHolidayCal(activity: Activity): ArrayList<HolidayCalData> {
        val holidayList = ArrayList<HolidayCalData>()
        try {
            //assetsから祝日CSV読込み
            val inputStream = activity.assets.open("syukujitsu.csv")
            BufferedReader(InputStreamReader(inputStream, Charset.forName("MS932"))).forEachLine {
                val strings = it.split(",")
                // Only lines whose first field contains a slash are kept. A kept line must also
                // contain a comma, because strings[1] is read.
                if (strings[0].indexOf("/") != -1) {
                    val holidayData = HolidayCalData(strings[0], strings[1])
                    holidayList.add(holidayData)
                }
            }
        } catch (ex: IOException) {
            Log.e(tagName, "祝日カレンダー読込エラー", ex)
        }
        return holidayList
    }

    fun readProteinScore(activity: Activity): ArrayList<ProteinScoreCsvData> {
        val proteinScoreList = ArrayList<ProteinScoreCsvData>()
        try {
            //assetsからたんぱく点数CSV読込み
            val inputStream = activity.assets.open("proteinScore.csv")
            BufferedReader(InputStreamReader(inputStream, Charset.forName("MS932"))).forEachLine {
                val strings = it.split(",")
                // Only lines with exactly nine fields are used, and any whose first field contains
                // 分類 is skipped.
                if (strings.size == 9) {
                    if (strings[0].indexOf("分類") == -1) {
                        var scoreUser1 = 0.0f
                        var scoreUser2 = 0
                        // A parse failure still adds the row, with defaults. For example, if
                        // strings[7] parses but strings[8] does not, scoreUser1 keeps the parsed
                        // value and scoreUser2 stays 0.
                        try {
                            scoreUser1 = strings[7].toFloat()
                            scoreUser2 = strings[8].toInt()
                        } catch (e: Exception) {
                            Log.e(tagName, "たんぱく点数読込エラー", e)
                        }
                        val proteinScoreCsv = ProteinScoreCsvData(
                            strings[0],
                            strings[1],
                            strings[2],
                            strings[3],
                            strings[4],
                            strings[5],
                            strings[6],
                            scoreUser1,
                            scoreUser2
                        )
                        proteinScoreList.add(proteinScoreCsv)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(tagName, "たんぱく点数読込エラー", e)
        }
        return proteinScoreList
    }
}
