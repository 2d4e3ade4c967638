/*
 * Pairs each dialog with a fixed title string resource id and a fixed message string resource id,
 * which a dialog reads from the entry it is given and turns into text. Every entry uses
 * dialog_notice as its title except MSG_011, which uses confirmation, so adding a dialog means
 * adding one entry with its two resource ids.
 */
package com.zalrevia.jp.memberapp

import androidx.annotation.StringRes

/**
 * The messages that CustomDialog shows: the title and the message of each, as string resources.
 * An enum is Serializable, so CustomDialog hands an entry on through its arguments.
 */
enum class MessageConst(@StringRes val title: Int, @StringRes val message: Int) {
    /**
     * Java serialization stores an enum constant by its name, not its position, so an entry passed
     * through arguments comes back by name: reordering entries is harmless, while renaming one
     * changes what a saved value resolves to.
     */
    ERROR(R.string.dialog_notice, R.string.dialog_message_error),
    SYSTEM_ERROR(R.string.dialog_notice, R.string.dialog_message_system_error),
    INPUT_ERROR(R.string.dialog_notice, R.string.dialog_message_input_error),
    UPDATE_REQUIRED(R.string.dialog_notice, R.string.dialog_message_update),
    INVALID_ACCESS_TOKEN(R.string.dialog_notice, R.string.dialog_message_invalid_access_token),
    MEMBERSHIP_RE_ENROLLING(R.string.dialog_notice, R.string.dialog_message_membership_re_enrolling),
    PASSWORD_UNMATCH(R.string.dialog_notice, R.string.dialog_message_password_unmatch),
    PASSWORD_NEW_UNMATCH(R.string.dialog_notice, R.string.dialog_message_password_new_unmatch),
    PASSWORD_POLICY_ERROR(R.string.dialog_notice, R.string.dialog_message_passwprd_policy_error),
    AUTO_LOGIN(R.string.dialog_notice, R.string.dialog_message_auto_login),
    MSG_001(R.string.dialog_notice, R.string.dialog_message1),
    MSG_002(R.string.dialog_notice, R.string.dialog_message2),
    MSG_003(R.string.dialog_notice, R.string.dialog_message3),
    MSG_006(R.string.dialog_notice, R.string.dialog_message6),
    MSG_007(R.string.dialog_notice, R.string.dialog_message7),
    MSG_008(R.string.dialog_notice, R.string.dialog_message8),
    /**
     * The only entry whose title is confirmation rather than dialog_notice.
     */
    MSG_011(R.string.confirmation, R.string.dialog_message11),
    MSG_012(R.string.dialog_notice, R.string.dialog_message12),
    MSG_013(R.string.dialog_notice, R.string.dialog_message13),
    MSG_015(R.string.dialog_notice, R.string.dialog_message15),
    MSG_017(R.string.dialog_notice, R.string.dialog_message17),
    POST_RESULTS_TODAY_POSTED(R.string.dialog_notice, R.string.dialog_message_post_result_posted),
    POST_RESULTS_VALIDATE_EOS_LF(R.string.dialog_notice, R.string.dialog_message_post_result_validate_eos_lf),
    POST_RESULTS_VALIDATE_IS_BLANK(R.string.dialog_notice, R.string.dialog_message_post_result_validate_is_blank),
    POST_RESULTS_VALIDATE_NOT_MIN_NUM_OF_CHARACTERS(
        R.string.dialog_notice,
        R.string.dialog_message_post_result_validate_not_min_num_of_characters
    ),
}
