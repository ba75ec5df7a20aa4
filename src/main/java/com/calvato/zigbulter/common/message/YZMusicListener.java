/*
 * Callback interface whose single method receives a YZMusicCB object.
 */
package com.calvato.zigbulter.common.message;

import com.calvato.zigbulter.common.message.callback.YZMusicCB;

public interface YZMusicListener {
    void onYZMusicBack(YZMusicCB yzMusicCB);
}
