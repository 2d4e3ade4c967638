/*
 * Holds one protein score row: name, classification, background and image resources, three
 * messages, point strings for morning, noon, night and total, an isUpdate edit flag and a sort
 * value.
 */
package com.zalrevia.jp.memberapp.ui.healthyhabits

data class ProteinScoreData (
    var ymd: String = "",
    val name:String ="",
    val classification: String ="",
    val backgroundResourceId: Int = 0,
    val backgroundResource: String = "",
    val imageResourceId:Int = 0,
    val imageResource:String = "",
    val message1: String = "",
    val message2: String = "",
    val message3: String = "",
    val point: String = "0",
    var pointMorning: String = "0",
    var pointNoon: String = "0",
    var pointNight: String = "0",
    var pointTotal: String = "0",
    var isUpdate: Boolean = false,
    val sort: Int = 0

)
