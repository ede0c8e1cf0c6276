// Stand-in for the Egret native runtime's player interface: the engine is not rebuilt here.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    /**
     * Called with the message when the game's script calls the name it is kept under.
     */
    interface INativeInterface {
        void callback(String message);
    }
}
