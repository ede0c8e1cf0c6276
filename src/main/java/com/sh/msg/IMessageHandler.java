/*
 * Implemented by MainVersionActivity, which supplies its Egret player and dispatches each incoming
 * name and data.
 */
package com.sh.msg;

import org.egret.egretnativeandroid.EgretNativeAndroid;

/**
 * The game's side of MessageManager: the player that carries the messages and the handler of the
 * names that reach it.
 */
public interface IMessageHandler {

    EgretNativeAndroid getNativeAndroid();

    void handleMsg(String name, String data);
}
