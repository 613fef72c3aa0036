/*
 * Holds one product-category record as plain mutable fields, with a full-argument constructor, a
 * no-argument constructor and one getter and setter per field; nothing is validated or derived.
 */
package com.gm.grasp.selfshop.db.entity;

public class DbProductCategory {
        /**
         * Id, Sort and PId are boxed Long, so each stays null after the no-argument constructor,
         * while the two boolean flags start as false.
         */
        private Long Id;
        private Long Sort;
        private Long PId;
        private String Code;
        private String Name;
        private String PyCode;
        private boolean IsDeleted;
        private boolean IsActive;

    /**
     * Arguments are assigned in the order id, sort, PId, code, name, pyCode, isDeleted, isActive;
     * the three Long and three String parameters sit next to each other, so a swapped pair still
     * compiles and is stored silently.
     */
    public DbProductCategory(Long id, Long sort, Long PId, String code, String name, String pyCode, boolean isDeleted, boolean isActive) {
        this.Id = id;
        this.Sort = sort;
        this.PId = PId;
        this.Code = code;
        this.Name = name;
        this.PyCode = pyCode;
        this.IsDeleted = isDeleted;
        this.IsActive = isActive;
    }

    public DbProductCategory() {
    }

    public Long getId() {
        return this.Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Long getSort() {
        return this.Sort;
    }

    public void setSort(Long Sort) {
        this.Sort = Sort;
    }

    public Long getPId() {
        return this.PId;
    }

    public void setPId(Long PId) {
        this.PId = PId;
    }

    public String getCode() {
        return this.Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPyCode() {
        return this.PyCode;
    }

    public void setPyCode(String PyCode) {
        this.PyCode = PyCode;
    }

    public boolean getIsDeleted() {
        return this.IsDeleted;
    }

    public void setIsDeleted(boolean IsDeleted) {
        this.IsDeleted = IsDeleted;
    }

    public boolean getIsActive() {
        return this.IsActive;
    }

    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
}
}
