package com.zalrevia.jp.memberapp.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by memberNo, so a member number has one row. The table
 * name defaults to the class name, which the DAO writes as curvesmember because SQLite ignores
 * case in table names. penName, enrollmentPeriod and iconNo have no defaults and must always be
 * passed.
 */
@Entity
data class CurvesMember(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "member_no")
    val memberNo: String = "",
    @ColumnInfo(name = "birth_ymd")
    val birthYMD: String = "",
    @ColumnInfo(name = "nyukai_ymd")
    val nyukaiYMD: String? = "",
    @ColumnInfo(name = "owner_company_code")
    val ownerCompanyCode: String = "",
    @ColumnInfo(name = "store_code")
    val storeCode: String = "",
    @ColumnInfo(name = "store_name")
    val storeName: String = "",
    @ColumnInfo(name = "role")
    val role: String = "",
    @ColumnInfo(name = "member_name_kana")
    val memberNameKana: String = "",
    @ColumnInfo(name = "e_mail_address")
    val eMailAddress: String = "",
    @ColumnInfo(name = "protein_ymd")
    val proteinYMD: String = "",
    @ColumnInfo(name = "protein_score")
    val proteinScore: String? = "",
    @ColumnInfo(name = "cvcs_link_date")
    val cvcsLinkDate: String? = "",
    @ColumnInfo(name = "is_first")
    val isFirst: Boolean = true,
    @ColumnInfo(name = "is_cancel")
    val isCancel: Boolean = false,
    @ColumnInfo(name = "is_init")
    val isInit: Boolean = false,
    @ColumnInfo(name = "create_date")
    val createDate: Long = 0L,
    var penName: String,
    @ColumnInfo(name = "enrollment_period")
    var enrollmentPeriod: Int,   // 入会期間
    @ColumnInfo(name = "icon_no")
    var iconNo: Int
)
