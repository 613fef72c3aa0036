package com.gm.grasp.selfshop.utils

import android.text.TextUtils
import com.gm.grasp.selfshop.db.entity.DbBuyFullGiftCouponProject
import com.gm.grasp.selfshop.db.entity.DbBuyFullProject
import com.gm.grasp.selfshop.db.entity.DbFullReduceProject
import com.gm.grasp.selfshop.net.entity.Member
import java.util.Date

// Checks that decide whether a full-reduce or buy-full project can apply to a bill for a given
// member, and filters that remove unusable projects from a list.

private fun judgeFullReduceProjectAvailable(
    member: Member?,
    project: DbFullReduceProject
): Boolean {


    val date = Date()
    val today = getDayDate(date)
    val time = getTime(date)
    val beginDate = getDayDate(project.beginDate)
    val endDate = getDayDate(project.endDate)
    val beginTime = getTime(project.beginTime)
    val endTime = getTime(project.endTime)

    // Date and clock time are checked separately. The project applies only on days from beginDate
    // to endDate inclusive, and on each such day only between beginTime and endTime.
    if (beginDate <= today && endDate >= today && beginTime <= time && endTime >= time) {
        //在时间内

        if (TextUtils.isEmpty(project.exceptDays).not()) {
            val except = project.exceptDays.split(",")
            if (except.isNotEmpty()) {
                for (itemExcept in except) {
                    //除外日
                    if (today == getDayDate(itemExcept)) {
                        //不在有效日
                        return false
                    }
                }
            }
        }

        // Only types 2 (weekday list) and 3 (day-of-month list) restrict the day. Type 1 and any
        // other value let every day in the date range through.
        if (project.periodType != 1) {
            if (project.periodType == 2) {
                // A periodic type with no day list configured is never usable.
                if (TextUtils.isEmpty(project.periodDays)) {
                    return false
                }
                if (project.periodDays.contains(getTodayOfWeek().toString()).not()) {
                    //不是这周的干天
                    return false
                }
            } else if (project.periodType == 3) {
                if (TextUtils.isEmpty(project.periodDays)) {
                    return false
                }
                if (project.periodDays.contains(getTodayOfMonth().toString()).not()) {
                    //不是这月的干天
                    return false
                }
            }
        }

        // Only range types 2, 3 and 4 restrict who can use the project. Any other value allows
        // both members and non-members.
        when (project.useRangeType) {
            2 -> {//无会员
                if (member != null) return false
            }
            3 -> {//会员卡类型
                if (member == null) return false
                if (project.memberCardTypeIds.contains(member.memberUser.memberCardTypeId.toString())
                        .not()
                ) {
                    return false
                }
            }
            4 -> {//会员卡类型等级
                if (member == null) return false
                if (project.memberCardTypeLevelIds.contains(member.memberUser.memberCardTypeLevelId.toString())
                        .not()
                ) {
                    return false
                }
            }
        }

        // The consume-times limit applies only to member bills, so non-member bills skip it. A
        // member with no record for this project is allowed, and only the first matching record is
        // checked.
        if (project.isLimitMemberConsumeTimes && member != null) {
            if (member.memberProjectConsumeTimes.isNullOrEmpty().not()) {
                val result =
                    member.memberProjectConsumeTimes.filter { it.projectId == project.projectId }
                        .toList()
                if (result.isNotEmpty()) {
                    val consume = result.first()
                    if (consume.leftConsumeTimes <= 0) {
                        return false
                        //没有剩余次数
                    }

                }
            }
        }


        return true
    } else {
        return false
    }
}

/**
 * Filters projectList in place, keeping only projects usable now for this member. The checks run
 * in the same order as judgeFullReduceProjectAvailable.
 */
private fun filterBuyFullProjectList(
    member: Member?,
    projectList: MutableList<DbBuyFullProject>
) {
    // Removal goes through the iterator so the list can shrink while it is being walked. Removing
    // from projectList directly inside this loop could throw ConcurrentModificationException.
    val iterator = projectList.iterator()
    projects@ while (iterator.hasNext()) {
        val project = iterator.next()
        // The current time is read again for each project, so projects are checked against
        // slightly different instants.
        val date = Date()
        val today = getDayDate(date)
        val time = getTime(date)
        val beginDate = getDayDate(project.beginDate)
        val endDate = getDayDate(project.endDate)
        val beginTime = getTime(project.beginTime)
        val endTime = getTime(project.endTime)

        if (beginDate > today || endDate < today || beginTime > time || endTime < time) {
            iterator.remove()//不在有效时间
            continue
        }

        if (TextUtils.isEmpty(project.exceptDays).not()) {
            val except = project.exceptDays.split(",")
            if (except.isNotEmpty()) {
                for (itemExcept in except) {
                    //除外日
                    if (today == getDayDate(itemExcept)) {
                        iterator.remove()//不在有效日
                        // The labelled continue is required because this sits inside the for loop.
                        // A plain continue would test the next except day, and a second match
                        // would call remove() again on the same element, which Iterator forbids.
                        continue@projects
                    }
                }
            }
        }

        when (project.periodType) {
            1 -> {
            }
            2 -> {//周期执行
                if (TextUtils.isEmpty(project.periodDays)) {
                    iterator.remove()//没有配置
                    continue@projects
                }
                if (project.periodDays.contains(getTodayOfWeek().toString()).not()) {
                    //不是这周的干天
                    iterator.remove()//不在有效日内
                    continue@projects
                }
            }
            3 -> {//月份执行
                if (TextUtils.isEmpty(project.periodDays)) {
                    iterator.remove()//没有配置
                    continue@projects
                }
                if (project.periodDays.contains(getTodayOfMonth().toString()).not()) {
                    //不是这月的干天
                    iterator.remove()//不在有效日内
                    continue@projects
                }
            }
        }

        when (project.useRangeType) {
            2 -> {//无会员
                if (member != null) {
                    iterator.remove()//有用户，不可用
                    continue@projects
                }
            }
            3 -> {//会员卡类型
                if (member == null) {
                    iterator.remove()//无用户，不可用
                    continue@projects
                }
                if (project.memberCardTypeIds.contains(member.memberUser.memberCardTypeId.toString())
                        .not()
                ) {
                    iterator.remove()//不可用
                    continue@projects
                }
            }
            4 -> {//会员卡类型等级
                if (member == null) {
                    iterator.remove()//无用户，不可用
                    continue@projects
                }
                if (project.memberCardTypeLevelIds.contains(member.memberUser.memberCardTypeLevelId.toString())
                        .not()
                ) {
                    iterator.remove()//不可用
                    continue@projects
                }
            }
        }

        if (project.isLimitMemberConsumeTimes && member != null) {
            if (member.memberProjectConsumeTimes.isNullOrEmpty().not()) {
                val result =
                    member.memberProjectConsumeTimes.filter { it.projectId == project.projectId }.toList()
                if (result.isNotEmpty()) {
                    val consume = result.first()
                    if (consume.leftConsumeTimes <= 0) {
                        // This is the last check, so no continue follows the removal. Any check
                        // added after it must skip to the next project once removed, or a second
                        // remove() will throw.
                        iterator.remove()//没有剩余次数
                    }
                }
            }
        }
    }


}

/**
 * Filters projectList in place with the same rules as filterBuyFullProjectList.
 */
private fun filterBuyFullGiftCouponProjectList(
    member: Member?,
    projectList: MutableList<DbBuyFullGiftCouponProject>
) {
    // Removal goes through the iterator so the list can shrink while it is being walked.
    val iterator = projectList.iterator()
    projects@ while (iterator.hasNext()) {
        val project = iterator.next()
        val date = Date()
        val today = getDayDate(date)
        val time = getTime(date)
        val beginDate = getDayDate(project.beginDate)
        val endDate = getDayDate(project.endDate)
        val beginTime = getTime(project.beginTime)
        val endTime = getTime(project.endTime)

        if (beginDate > today || endDate < today || beginTime > time || endTime < time) {
            iterator.remove()//不在有效时间
            continue
        }

        if (TextUtils.isEmpty(project.exceptDays).not()) {
            val except = project.exceptDays.split(",")
            if (except.isNotEmpty()) {
                for (itemExcept in except) {
                    //除外日
                    if (today == getDayDate(itemExcept)) {
                        iterator.remove()//不在有效日
                        // The labelled continue leaves the except-day loop, so remove() is never
                        // called twice for one project.
                        continue@projects
                    }
                }
            }
        }

        when (project.periodType) {
            1 -> {
            }
            2 -> {//周期执行
                if (TextUtils.isEmpty(project.periodDays)) {
                    iterator.remove()//没有配置
                    continue@projects
                }
                if (project.periodDays.contains(getTodayOfWeek().toString()).not()) {
                    //不是这周的干天
                    iterator.remove()//不在有效日内
                    continue@projects
                }
            }
            3 -> {//月份执行
                if (TextUtils.isEmpty(project.periodDays)) {
                    iterator.remove()//没有配置
                    continue@projects
                }
                if (project.periodDays.contains(getTodayOfMonth().toString()).not()) {
                    //不是这月的干天
                    iterator.remove()//不在有效日内
                    continue@projects
                }
            }
        }

        when (project.useRangeType) {
            2 -> {//无会员
                if (member != null) {
                    iterator.remove()//有用户，不可用
                    continue@projects
                }
            }
            3 -> {//会员卡类型
                if (member == null) {
                    iterator.remove()//无用户，不可用
                    continue@projects
                }
                if (project.memberCardTypeIds.contains(member.memberUser.memberCardTypeId.toString())
                        .not()
                ) {
                    iterator.remove()//不可用
                    continue@projects
                }
            }
            4 -> {//会员卡类型等级
                if (member == null) {
                    iterator.remove()//无用户，不可用
                    continue@projects
                }
                if (project.memberCardTypeLevelIds.contains(member.memberUser.memberCardTypeLevelId.toString())
                        .not()
                ) {
                    iterator.remove()//不可用
                    continue@projects
                }
            }
        }

        if (project.isLimitMemberConsumeTimes && member != null) {
            if (member.memberProjectConsumeTimes.isNullOrEmpty().not()) {
                val result =
                    member.memberProjectConsumeTimes.filter { it.projectId == project.projectId }.toList()
                if (result.isNotEmpty()) {
                    val consume = result.first()
                    if (consume.leftConsumeTimes <= 0) {
                        // This is the last check, so no continue follows. Checks added after it
                        // must skip an already removed project.
                        iterator.remove()//没有剩余次数
                    }
                }
            }
        }
    }


}
