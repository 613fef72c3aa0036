/*
 * Holds a user name and password pair as two mutable strings with plain accessors and no
 * validation. Both fields start as null.
 */
package com.gm.grasp.selfshop.net.entity;

public class AccountInfo {
    private String UserName;
    private String PassWord;
    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

}
