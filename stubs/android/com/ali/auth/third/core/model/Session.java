/*
 * Stand-in for the Ali auth session: the signed-in Taobao user's nickname.
 */
package com.ali.auth.third.core.model;

public class Session {

    public String nick;

    @Override
    public String toString() {
        return "Session{nick=" + nick + "}";
    }
}
