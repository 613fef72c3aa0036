/*
 * Serializable label with a Long id, a code and a name; Member keeps these in its label list, so
 * this class must stay serializable for Member to serialize.
 */
package com.gm.grasp.selfshop.net.entity;

import java.io.Serializable;

public class MemberLabel implements Serializable {

    private Long Id ;
    private String Code;
    private String Name;

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
