/*
 * Holds one user's invite state as an immutable value: code, counts, stage and role, plus nested
 * bound-user info.
 */
package com.belvetra.sfb.api.bean

/**
 * Each reward group (anchor, invite, ordinary) pairs its list with its own task id and finish
 * status.
 */
data class InviteInfo(
    val anchor_finish_status: Int,
    val anchor_rewards: List<AnchorReward>,
    val anchor_task_id: Int,
    val bind_user_info: BindUserInfo,
    val invite_code: String,
    val invite_finish_status: Int,
    val invite_num: Int,
    val invite_rewards: List<InviteReward>,
    val invite_stage: Int,
    val invite_task_id: Int,
    val ordinary_finish_status: Int,
    val ordinary_rewards: List<OrdinaryReward>,
    val ordinary_task_id: Int,
    val remaining_rewards_invite_num: Int,
    val role: Int,
    val user_id: Int
)
