/*
 * Pairs a member payment id with the member record; both are object references and stay null until
 * their setters run.
 */
package com.gm.grasp.selfshop.net.entity;

public class MemberPayResult {

    private Long MemberPayId;
    private Member MemberPerson;

    public Member getMemberPerson() {
        return MemberPerson;
    }

    public void setMemberPerson(Member memberPerson) {
        MemberPerson = memberPerson;
    }

    public Long getMemberPayId() {
        return MemberPayId;
    }

    public void setMemberPayId(Long memberPayId) {
        MemberPayId = memberPayId;
    }
}
