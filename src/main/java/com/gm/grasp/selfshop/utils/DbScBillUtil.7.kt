package com.gm.grasp.selfshop.utils

import android.text.TextUtils
import com.gm.grasp.selfshop.db.entity.DbBuyFreeProject
import com.gm.grasp.selfshop.db.entity.DbBuyGiftProject
import com.gm.grasp.selfshop.db.entity.DbCombinationProject
import com.gm.grasp.selfshop.net.entity.Member
import com.gm.grasp.selfshop.utils.getTime as getTimeOfDay
import java.util.Date

//过滤掉大于当前时间和周期的组合项目
private fun filterCombinationProjectList(member: Member?, projectList: MutableList<DbCombinationProject>) {
    // Filters the list in place, so the caller's list loses every project not usable right now.
    // Removal goes through the iterator, which avoids ConcurrentModificationException. An empty
    // list stays empty.
    val iterator = projectList.iterator()
    while (iterator.hasNext()) {
        val combinationProject = iterator.next()
        // now is read again for each project, so projects checked on either side of midnight can
        // be judged against different days.
        val now = Date()
        val today = now.getDayDate()
        // Date 自带 getTime()，此处需用工具类的扩展函数
        val time = now.getTimeOfDay()
        val dayBegin = combinationProject.beginDate.getDayDate()
        val dayEnd = combinationProject.endDate.getDayDate()
        val beginTime = combinationProject.beginTime.getTimeOfDay()
        val endTime = combinationProject.endTime.getTimeOfDay()
        // Date and time of day are checked separately, so the beginTime to endTime window applies
        // on every day from beginDate to endDate. Both ends are inclusive: a project whose endTime
        // equals the current time stays.
        if (dayBegin > today || dayEnd < today || beginTime > time || endTime < time) {
            iterator.remove()
            continue
        }

        if (!TextUtils.isEmpty(combinationProject.exceptDays)) {
            // exceptDays is a comma-separated list of dates. The project is removed if any entry
            // falls on today.
            val datas = combinationProject.exceptDays.split(",")
            if (datas.isNotEmpty()) {
                var isContain = false
                for (data in datas) {
                    if ( today == data.getDayDate()){
                        isContain = true
                        break
                    }
                }
                if (isContain){
                    iterator.remove()
                    continue
                }
            }
        }

        // periodType 1 and any type other than 2 or 3 never remove a project at this step.
        if (combinationProject.periodType != 1) {
            if (combinationProject.periodType == 2) {
                // For types 2 and 3 an empty periodDays removes the project rather than letting it
                // apply on every day.
                if (TextUtils.isEmpty(combinationProject.periodDays)) {
                    iterator.remove()
                    continue
                }
                // Today's number is looked for as text inside periodDays, not parsed from a list.
                if (!combinationProject.periodDays.contains(getTodayOfWeek().toString())) {
                    iterator.remove()
                    continue
                }
            } else if (combinationProject.periodType == 3) {
                if (TextUtils.isEmpty(combinationProject.periodDays)) {
                    iterator.remove()
                    continue
                }
                if (!combinationProject.periodDays.contains(getTodayOfMonth().toString())) {
                    iterator.remove()
                    continue
                }
            }
        }

        // With useRangeType 2 a project is kept only when there is no member. Types 3 and 4 need a
        // member with a matching card type or card type level. Any other type keeps the project
        // for everyone.
        if (combinationProject.useRangeType != 2) {
            if (combinationProject.useRangeType == 3) {
                if (member == null) {
                    iterator.remove()
                    continue
                }
                // The card type id is looked for as text inside memberCardTypeIds.
                if (!combinationProject.memberCardTypeIds.contains(member.memberUser.memberCardTypeId.toString())) {
                    iterator.remove()
                    continue
                }
            } else if (combinationProject.useRangeType == 4) {
                if (member == null) {
                    iterator.remove()
                    continue
                }
                if (!combinationProject.memberCardTypeLevelIds.contains(member.memberUser.memberCardTypeLevelId.toString())) {
                    iterator.remove()
                    continue
                }
            }
        }else{
            if (member != null){
                iterator.remove()
                continue
            }
        }


        // The consume-times limit is checked only for a member. Without a member the project is
        // kept here.
        if (combinationProject.isLimitMemberConsumeTimes && member != null) {
            val memberProjectConsumeTimes = member.memberProjectConsumeTimes
            // A null or empty record list keeps the project.
            if (memberProjectConsumeTimes != null && memberProjectConsumeTimes.isNotEmpty()) {
                val filter = memberProjectConsumeTimes.filter {
                    it.projectId == combinationProject.projectId
                }
                // With no record for this projectId the project is kept. When records exist only
                // the first one decides, and zero or fewer remaining times removes the project.
                if (filter.isNotEmpty()){
                    val projectConsumeTimesEntity = filter.first()
                    if (projectConsumeTimesEntity.leftConsumeTimes <=  0){
                        iterator.remove()
                        continue
                    }
                }


            }
        }

    }

}

//过滤掉大于当前时间和周期的买免项目
private fun filterBuyFreeProjectList(member: Member?, projectList: MutableList<DbBuyFreeProject>) {
    // Same in-place rules as filterCombinationProjectList, in the same order, applied to buy-free
    // projects.
    val iterator = projectList.iterator()
    while (iterator.hasNext()) {
        val buyFreeProject = iterator.next()
        val now = Date()
        val today = now.getDayDate()
        // Date 自带 getTime()，此处需用工具类的扩展函数
        val time = now.getTimeOfDay()
        val dayBegin = buyFreeProject.beginDate.getDayDate()
        val dayEnd = buyFreeProject.endDate.getDayDate()
        val beginTime = buyFreeProject.beginTime.getTimeOfDay()
        val endTime = buyFreeProject.endTime.getTimeOfDay()
        // Both date and time-of-day bounds are inclusive.
        if (dayBegin > today || dayEnd < today || beginTime > time || endTime < time) {
            iterator.remove()
            continue
        }

        if (!TextUtils.isEmpty(buyFreeProject.exceptDays)) {
            val datas = buyFreeProject.exceptDays.split(",")
            if (datas.isNotEmpty()) {
                var isContain = false
                for (data in datas) {
                    if ( today == data.getDayDate()){
                        isContain = true
                        break
                    }
                }
                if (isContain){
                    iterator.remove()
                    continue
                }
            }
        }

        if (buyFreeProject.periodType != 1) {
            if (buyFreeProject.periodType == 2) {
                if (TextUtils.isEmpty(buyFreeProject.periodDays)) {
                    iterator.remove()
                    continue
                }
                if (!buyFreeProject.periodDays.contains(getTodayOfWeek().toString())) {
                    iterator.remove()
                    continue
                }
            } else if (buyFreeProject.periodType == 3) {
                if (TextUtils.isEmpty(buyFreeProject.periodDays)) {
                    iterator.remove()
                    continue
                }
                if (!buyFreeProject.periodDays.contains(getTodayOfMonth().toString())) {
                    iterator.remove()
                    continue
                }
            }
        }

        // useRangeType 2 keeps the project only when member is null.
        if (buyFreeProject.useRangeType != 2) {
            if (buyFreeProject.useRangeType == 3) {
                if (member == null) {
                    iterator.remove()
                    continue
                }
                if (!buyFreeProject.memberCardTypeIds.contains(member.memberUser.memberCardTypeId.toString())) {
                    iterator.remove()
                    continue
                }
            } else if (buyFreeProject.useRangeType == 4) {
                if (member == null) {
                    iterator.remove()
                    continue
                }
                if (!buyFreeProject.memberCardTypeLevelIds.contains(member.memberUser.memberCardTypeLevelId.toString())) {
                    iterator.remove()
                    continue
                }
            }
        }else{
            if (member != null){
                iterator.remove()
                continue
            }
        }


        // The limit is checked only when a member is present. With no matching record the project
        // is kept.
        if (buyFreeProject.isLimitMemberConsumeTimes && member != null) {
            val memberProjectConsumeTimes = member.memberProjectConsumeTimes
            if (memberProjectConsumeTimes != null && memberProjectConsumeTimes.isNotEmpty()) {
                val filter = memberProjectConsumeTimes.filter {
                    it.projectId == buyFreeProject.projectId
                }
                if (filter.isNotEmpty()){
                    val projectConsumeTimesEntity = filter.first()
                    if (projectConsumeTimesEntity.leftConsumeTimes <=  0){
                        iterator.remove()
                        continue
                    }
                }


            }
        }
    }
}

//过滤掉大于当前时间和周期的买赠项目
private fun filterBuyGiftProjectList(member: Member?, projectList: MutableList<DbBuyGiftProject>) {
    // Same in-place rules as filterCombinationProjectList, in the same order, applied to buy-gift
    // projects.
    val iterator = projectList.iterator()
    while (iterator.hasNext()) {
        val buyGiftProject = iterator.next()
        val now = Date()
        val today = now.getDayDate()
        // Date 自带 getTime()，此处需用工具类的扩展函数
        val time = now.getTimeOfDay()
        val dayBegin = buyGiftProject.beginDate.getDayDate()
        val dayEnd = buyGiftProject.endDate.getDayDate()
        val beginTime = buyGiftProject.beginTime.getTimeOfDay()
        val endTime = buyGiftProject.endTime.getTimeOfDay()
        // Both date and time-of-day bounds are inclusive.
        if (dayBegin > today || dayEnd < today || beginTime > time || endTime < time) {
            iterator.remove()
            continue
        }

        if (!TextUtils.isEmpty(buyGiftProject.exceptDays)) {
            val datas = buyGiftProject.exceptDays.split(",")
            if (datas.isNotEmpty()) {
                var isContain = false
                for (data in datas) {
                    if ( today == data.getDayDate()){
                        isContain = true
                        break
                    }
                }
                if (isContain){
                    iterator.remove()
                    continue
                }
            }
        }

        if (buyGiftProject.periodType != 1) {
            if (buyGiftProject.periodType == 2) {
                if (TextUtils.isEmpty(buyGiftProject.periodDays)) {
                    iterator.remove()
                    continue
                }
                if (!buyGiftProject.periodDays.contains(getTodayOfWeek().toString())) {
                    iterator.remove()
                    continue
                }
            } else if (buyGiftProject.periodType == 3) {
                if (TextUtils.isEmpty(buyGiftProject.periodDays)) {
                    iterator.remove()
                    continue
                }
                if (!buyGiftProject.periodDays.contains(getTodayOfMonth().toString())) {
                    iterator.remove()
                    continue
                }
            }
        }

        // useRangeType 2 keeps the project only when member is null.
        if (buyGiftProject.useRangeType != 2) {
            if (buyGiftProject.useRangeType == 3) {
                if (member == null) {
                    iterator.remove()
                    continue
                }
                if (!buyGiftProject.memberCardTypeIds.contains(member.memberUser.memberCardTypeId.toString())) {
                    iterator.remove()
                    continue
                }
            } else if (buyGiftProject.useRangeType == 4) {
                if (member == null) {
                    iterator.remove()
                    continue
                }
                if (!buyGiftProject.memberCardTypeLevelIds.contains(member.memberUser.memberCardTypeLevelId.toString())) {
                    iterator.remove()
                    continue
                }
            }
        }else{
            if (member != null){
                iterator.remove()
                continue
            }
        }


        // The limit is checked only when a member is present. With no matching record the project
        // is kept.
        if (buyGiftProject.isLimitMemberConsumeTimes && member != null) {
            val memberProjectConsumeTimes = member.memberProjectConsumeTimes
            if (memberProjectConsumeTimes != null && memberProjectConsumeTimes.isNotEmpty()) {
                val filter = memberProjectConsumeTimes.filter {
                    it.projectId == buyGiftProject.projectId
                }
                if (filter.isNotEmpty()){
                    val projectConsumeTimesEntity = filter.first()
                    if (projectConsumeTimesEntity.leftConsumeTimes <=  0){
                        iterator.remove()
                        continue
                    }
                }


            }
        }
    }
}
