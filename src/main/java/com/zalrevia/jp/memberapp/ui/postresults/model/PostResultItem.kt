/*
 * Holds one row of either post list. Every field is var, so a held item can be changed in place,
 * for example its nice flag and niceCnt. parseEveryone and parseSelf copy the same thirteen fields
 * one-to-one from PostDataEveryone and PostDataSelf, so both lists share this single type. Unlike
 * PostResult.parse, neither mapper substitutes defaults; each value passes through unchanged.
 */
package com.zalrevia.jp.memberapp.ui.postresults.model

import com.zalrevia.jp.memberapp.entity.PostDataEveryone
import com.zalrevia.jp.memberapp.entity.PostDataSelf

/**
 * 投稿一覧の一アイテムに対応するデータクラス
 */
data class PostResultItem(
    /**
     * 投稿ID
     */
    var id : String,
    /**
     * 投稿日
     */
    var postDate : String,
    /**
     * 投稿時間
     */
    var postTime : String,
    /**
     * ペンネーム
     */
    var penName : String,
    /**
     * アイコン
     */
    var iconNo : Int,
    /**
     * 年代
     */
    var age : Int,
    /**
     * カーブス履歴
     */
    var history : Int,
    /**
     * コメント
     */
    var comment : String,
    /**
     * ナイスボタン状態
     */
    var nice : Boolean,
    /**
     * ナイスボタン数
     */
    var niceCnt : Int,
    /**
     * 投稿した結果を見る（編集・削除）ボタン表示判定
     */
    var visible : Boolean,
    /**
     * 自分の投稿結果の公開設定
     */
    var public : Boolean,
    /**
     * 投稿に同意した＝(編集・削除)ボタン非表示になった
     */
    var agreement : Boolean
) {
    /**
     * Both converters are called only from PostResult.parse in the shown code, one per source
     * list.
     */
    companion object {
        /**
         * [PostDataEveryone]クラスから変換
         */
        fun parseEveryone(item : PostDataEveryone) : PostResultItem {
            // This compiles only because each source field's type fits the matching parameter; if
            // a source field became nullable, a default would have to be supplied here.
            return PostResultItem(
                    id = item.id,
                    postDate = item.postDate,
                    postTime = item.postTime,
                    penName = item.penName,
                    iconNo = item.iconNo,
                    age = item.age,
                    history = item.history,
                    comment = item.comment,
                    nice = item.nice,
                    niceCnt = item.niceCnt,
                    visible = item.visible,
                    public = item.public,
                    agreement = item.agreement
            )
        }

        /**
         * [PostDataSelf]クラスから変換
         */
        fun parseSelf(item : PostDataSelf) : PostResultItem {
            // Mirrors parseEveryone field for field, so a field added to this class must be mapped
            // in both converters.
            return PostResultItem(
                    id = item.id,
                    postDate = item.postDate,
                    postTime = item.postTime,
                    penName = item.penName,
                    iconNo = item.iconNo,
                    age = item.age,
                    history = item.history,
                    comment = item.comment,
                    nice = item.nice,
                    niceCnt = item.niceCnt,
                    visible = item.visible,
                    public = item.public,
                    agreement = item.agreement
            )
        }
    }
}
