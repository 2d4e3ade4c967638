/*
 * Turns a post-list response into non-null display data. parse maps each everyone entry through
 * PostResultItem.parseEveryone and each self entry through parseSelf. It copies the counts, page
 * numbers and coach comment, replacing missing values with 0 or an empty string.
 */
package com.zalrevia.jp.memberapp.ui.postresults.model

import com.zalrevia.jp.memberapp.entity.PostUserGetPostDataRes

/**
 * 投稿一覧
 */
data class PostResult(
        /**
         * みんなの投稿一覧
         */
        val everyoneList : List<PostResultItem>,
        /**
         * みんなの投稿一覧件数
         */
        val everyoneCount : Int,
        /**
         * みんなの投稿一覧ページ数
         */
        val everyonePage : Int,
        /**
         * 自分の投稿一覧
         */
        val selfList : List<PostResultItem>,
        /**
         * 自分の投稿一覧件数
         */
        val selfCount : Int,
        /**
         * 自分の投稿一覧ページ数
         */
        val selfPage : Int,
        /**
         * コーチコメント
         */
        val coachComment : String
) {
    companion object {
        /**
         * [PostUserGetPostDataRes]クラスから変換
         */
        fun parse(data : PostUserGetPostDataRes) : PostResult {
            val everyoneList : MutableList<PostResultItem> = mutableListOf()
            // A null everyone array yields an empty list rather than null; entries keep their
            // response order.
            data.everyone?.forEach{ resItem ->
                everyoneList.add(PostResultItem.parseEveryone(resItem))
            }
            val selfList : MutableList<PostResultItem> = mutableListOf()
            // Self entries go through parseSelf, not parseEveryone, though both build the same
            // item type.
            data.self?.forEach{ resItem ->
                selfList.add(PostResultItem.parseSelf(resItem))
            }
            // Counts and pages are taken as sent, not recomputed from list sizes, so everyoneCount
            // may differ from everyoneList.size.
            return PostResult(
                    everyoneList = everyoneList,
                    everyoneCount = data.everyoneCnt ?: 0,
                    everyonePage = data.everyonePage ?: 0,
                    selfList = selfList,
                    selfCount = data.selfCnt ?: 0,
                    selfPage = data.selfPage ?: 0,
                    coachComment = data.coachComment ?: ""
            )
        }
    }
}
