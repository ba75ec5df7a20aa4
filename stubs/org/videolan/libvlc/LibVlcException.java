package org.videolan.libvlc;

/**
 * Stand-in for libVLC's LibVlcException, which is not served by any registry.
 */
public class LibVlcException extends Exception {
	private static final long serialVersionUID = 1L;
}
