/*
 * Mutable holder for one product category: id, sort order, a PId long, deleted and active flags,
 * and Code, Name and PyCode strings, each reached through a plain getter and setter.
 */
package com.gm.grasp.selfshop.net.entity;

/**
 * Description :
 * ProductCategoryDto
 */

public class ProductCategory {
    private long Id;
    private long Sort;
    /**
     * Primitive long, so an unset PId reads as 0 rather than null.
     */
    private long PId;
    private boolean IsDeleted;
    private boolean IsActive;
    private String Code;
    private String Name;
    private String PyCode;

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public long getSort() {
        return Sort;
    }

    public void setSort(long sort) {
        Sort = sort;
    }

    public long getPId() {
        return PId;
    }

    /**
     * The parameter has exactly the field's name, so this.PId is required; a bare PId = PId would
     * assign the parameter to itself and leave the field unchanged.
     */
    public void setPId(long PId) {
        this.PId = PId;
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

    public String getPyCode() {
        return PyCode;
    }

    public void setPyCode(String pyCode) {
        PyCode = pyCode;
    }
}
