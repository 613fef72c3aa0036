/*
 * Result value whose failure text defaults to empty and new member to null.
 */
package com.gm.grasp.selfshop.message

import com.gm.grasp.selfshop.net.entity.Member

data class MemberFunctionResultMessage(
    val isSuccess: Boolean,
    val failedMessage: String = "",
    val newMember: Member? = null
)
