/*
 * Moshi model of the login response: each @Json name binds a snake_case server key to a property.
 * Member, store, contact, role and date fields are plain strings, and the nullable ones (protein
 * score, nyukaiYMD, riskZiskTksu, pen name, icon number) accept JSON null.
 */
package com.zalrevia.jp.memberapp.entity

import com.squareup.moshi.Json

/**
 * Dates such as birthYMD and proteinYMD stay unparsed strings, so callers must handle any
 * formatting themselves.
 */
data class LoginUserRes(
        @Json(name = "mb_no")
        val memberNo: String,

        @Json(name = "birth_ymd")
        val birthYMD: String,

        @Json(name = "mb_nm_kn")
        val memberNameKana: String,

        @Json(name = "own_kgy_cd")
        val ownerCompanyCode: String,

        @Json(name = "sp_cd")
        val storeCode: String,

        @Json(name = "sp_nm")
        val storeName: String,

        @Json(name = "e_mail_adr")
        val eMailAddress: String,

        @Json(name = "role")
        val role: String,

        @Json(name = "protein_score")
        val proteinScore: String?,

        @Json(name = "jki_otdk_ymd")
        val proteinYMD: String,


        @Json(name = "nk_ymd")
        val nyukaiYMD: String?,

        @Json(name = "risk_zisk_tksu")
        val riskZiskTksu: Int?,

        @Json(name = "penname")
        val penName: String?,

        @Json(name = "icon_no")
        val iconNo: Int?

)
