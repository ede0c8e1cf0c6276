/*
 * Singleton bridge between the Egret native player and the app. init stores the handler and
 * registers listeners for a fixed list of message ids, incoming messages are filtered in
 * handleMsg, and sendMsg pushes messages to the game script. init must run before addCallBack,
 * which dereferences the handler, while sendMsg does nothing until then.
 */
package com.sh.msg;

import com.sh.log.LogUtil;

import org.egret.runtime.launcherInterface.INativePlayer;

public class MessageManager {

    private final static MessageManager instance = new MessageManager();
    private IMessageHandler iMessageHandler;

    public static MessageManager getInstance(){
        return instance;
    }

    /**
     * Each listener keeps its own msgId, so handleMsg learns which id fired.
     */
    public void addCallBack(final String msgId){
        iMessageHandler.getNativeAndroid().setExternalInterface(msgId, new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                handleMsg(msgId,message);
            }
        });
    }

    public void sendMsg(String msgId){
        sendMsg(msgId,null);
    }

    public void sendMsg(String msgId,String data){
        data = null == data ? "" : data;
        // Before init the message is dropped and nothing is logged.
        if(iMessageHandler != null) {
            iMessageHandler.getNativeAndroid().callExternalInterface(msgId,data);
            LogUtil.i("message:"+msgId+":"+data);
        }
    }

    public void init(IMessageHandler iMessageHandler){
        this.iMessageHandler = iMessageHandler;
        // Only ids registered here ever reach handleMsg, so a new game message needs its own
        // addCallBack line.
        this.addCallBack("sendToNative");
        this.addCallBack("@onState");
        this.addCallBack("@onError");
        this.addCallBack("@onJSError");
        this.addCallBack("ReqGetUserData");
        this.addCallBack("ReqGetUserName2");
        this.addCallBack("ReqGetVersion");
        this.addCallBack("ReqExitGame");
        this.addCallBack("ReqFixGame");
        this.addCallBack("10003");
        this.addCallBack("Req_apiCancelAccount");
        this.addCallBack("Req_apiChangeAccount");
        this.addCallBack("1007");
        this.addCallBack("1004");
        this.addCallBack("1006");
        this.addCallBack("1001");
        this.addCallBack("1005");
        this.addCallBack("10004");
    }

    private void handleMsg(String name, String data){
        switch (name) {
            //egret internal
            case "sendToNative":
            case "@onState":
            {
                LogUtil.d("message:"+name+":"+data);
                return;
            }
            case "@onError":
            case "@onJSError":
            {
                LogUtil.e("message:"+name+":"+data);
                return;
            }
        }
        // Every other id goes to the handler and is then logged at debug level; the four engine
        // ids above stop after logging.
        this.iMessageHandler.handleMsg(name,data);
        LogUtil.d("message:"+name+":"+data);
    }
}
