package org.anddev.andengine.opengl.vertex;

/**
 * Stand-in for AndEngine's (GLES1, org.anddev) RectangleVertexBuffer, which is not served by any
 * registry. Sprites are drawn on a Canvas here, so a vertex buffer given to a Sprite is not used.
 */
public class RectangleVertexBuffer {
}
