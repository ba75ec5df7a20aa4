package org.videolan.libvlc;

/**
 * Stand-in for libVLC's Media, which is not served by any registry: a media location (URL).
 */
public class Media {
	private final String location;

	public Media(LibVLC libVLC, String location) {
		this.location = location;
	}

	public String getLocation() {
		return location;
	}
}
