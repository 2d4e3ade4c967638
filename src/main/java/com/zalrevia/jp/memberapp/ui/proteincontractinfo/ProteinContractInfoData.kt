package com.zalrevia.jp.memberapp.ui.proteincontractinfo

/**
 * サプリ契約情報で使用するデーターモデル
 *
 */
data class ProteinContractInfoData(
    // 表示項目
    var item: String = "",
    // 表示項目
    var latestDeliveryDate: String = "",
    // 表示項目
    var nextDeliveryDate: String = "",
    // 表示項目
    var deliveryInterval: String = "",
    // 表示項目
    var desiredDeliveryTime: String = "",
    // メッセージ
    var message1: String = "",
    // メッセージ
    var message2: String = "",
    // メッセージ
    var message3: String = "",
    // メッセージ(電話番号をリンク表示)
    var message4: String = "",
)
