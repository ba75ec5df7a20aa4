/*
 * Three callbacks without arguments that an implementer supplies for talk handling.
 */
package com.calvato.zigbulter.camera;

public interface TalkListener {
    void recoveryAudio();
    void closeTalk();
    void openTalk();
}
