// Stands in for com.tencent.qcloud.tim.uikit.component.AudioPlayer (TUIKit): plays voice messages.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Stops the voice message that is playing. The stand-in's chats carry no voice messages, so nothing is ever playing. */
    public void stopPlay() {
    }
}
