/*
 * Holds one named integer value with a description as plain fields. The getters and setters store
 * and return them unchanged, and nothing checks the name or the range of the value.
 */
package com.gm.grasp.selfshop.db.entity;

public class DbSetting {
    private Long id;

    private String Name;

    /**
     * Value is a primitive int, so an object from the no-argument constructor reports 0 rather
     * than null.
     */
    private int Value;

    private String Description;

    public DbSetting(Long id, String Name, int Value, String Description) {
        this.id = id;
        this.Name = Name;
        this.Value = Value;
        this.Description = Description;
    }

    public DbSetting() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getValue() {
        return this.Value;
    }

    public void setValue(int Value) {
        this.Value = Value;
    }

    public String getDescription() {
        return this.Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }
}
