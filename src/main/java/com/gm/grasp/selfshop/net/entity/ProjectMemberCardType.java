/*
 * Holds one link row: a primitive id and a primitive project id, plus two boxed Long ids, each
 * with plain accessors and no checks.
 */
package com.gm.grasp.selfshop.net.entity;

public class ProjectMemberCardType {

    /**
     * Id : 0
     * ProjectId : 0
     * MemberCardTypeId : 0
     * MemberCardTypeLevelId : 0
     */

    private long Id;
    private long ProjectId;
    /**
     * These two ids are boxed, so they read null when unset, unlike Id and ProjectId, which read
     * 0. Assigning a null getter result to a long throws NullPointerException.
     */
    private Long MemberCardTypeId;
    private Long MemberCardTypeLevelId;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getProjectId() {
        return ProjectId;
    }

    public void setProjectId(long projectId) {
        ProjectId = projectId;
    }

    public Long getMemberCardTypeId() {
        return MemberCardTypeId;
    }

    public void setMemberCardTypeId(Long memberCardTypeId) {
        MemberCardTypeId = memberCardTypeId;
    }

    public Long getMemberCardTypeLevelId() {
        return MemberCardTypeLevelId;
    }

    public void setMemberCardTypeLevelId(Long memberCardTypeLevelId) {
        MemberCardTypeLevelId = memberCardTypeLevelId;
    }
}
