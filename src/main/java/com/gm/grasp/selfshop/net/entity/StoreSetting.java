/*
 * Holds one named setting with an int Value and a description, and Value reads 0 when unset.
 * TenantSetting has the same fields, but the two types are not interchangeable.
 */
package com.gm.grasp.selfshop.net.entity;

public class StoreSetting {

    private String Name;
    private int Value;
    private String Description;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
