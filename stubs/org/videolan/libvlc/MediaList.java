package org.videolan.libvlc;

import java.util.ArrayList;

/**
 * Stand-in for libVLC's MediaList, which is not served by any registry: the play list of a LibVLC
 * instance.
 */
public class MediaList {
	private final ArrayList<Media> items = new ArrayList<Media>();

	public synchronized void add(Media media) {
		items.add(media);
	}

	public synchronized void clear() {
		items.clear();
	}

	public synchronized Media getMedia(int index) {
		return index >= 0 && index < items.size() ? items.get(index) : null;
	}
}
