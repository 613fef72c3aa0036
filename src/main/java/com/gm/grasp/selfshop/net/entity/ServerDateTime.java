/*
 * Carries one server timestamp as an unparsed String; nothing here parses it or checks its format.
 */
package com.gm.grasp.selfshop.net.entity;

public class ServerDateTime {

    private String ServerDateTime;

    public String getServerDateTime() {
        return ServerDateTime;
    }

    public void setServerDateTime(String ServerDateTime) {
        this.ServerDateTime = ServerDateTime;
    }
}
