package org.videolan.libvlc;

/**
 * Stand-in for libVLC's IVideoPlayer callback, which is not served by any registry. The player
 * calls it with the size of the decoded video.
 */
public interface IVideoPlayer {
	void setSurfaceSize(int width, int height, int visible_width, int visible_height, int sar_num, int sar_den);
}
