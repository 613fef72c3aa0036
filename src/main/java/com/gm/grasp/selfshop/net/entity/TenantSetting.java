/*
 * Holds one named int setting with a description. It matches StoreSetting field for field but is a
 * separate type, so a list of one cannot be passed where the other is expected.
 */
package com.gm.grasp.selfshop.net.entity;

public class TenantSetting {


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
