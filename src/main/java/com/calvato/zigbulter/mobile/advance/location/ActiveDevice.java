/*
 * A draggable AndEngine sprite for a device on a map, with an optional text label kept just below
 * it. A touch-down arms dragging, each move recenters the sprite on the finger and moves the label
 * along with it, and lifting the finger disarms dragging. The label is built by creatDeviceName
 * from the font, name and scene set beforehand, and later calls to move, show or hide it assume it
 * already exists. The remaining fields hold state, location and texture values that other code
 * sets and reads.
 */
package com.calvato.zigbulter.mobile.advance.location;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.vertex.RectangleVertexBuffer;
import org.anddev.andengine.util.HorizontalAlign;

public class ActiveDevice extends Sprite{

	private String devicestate;
	private float xlocation;
	private float ylocation;
	private String name = null;
	private boolean ShowNamestate = false;
	private Text deviceName = null;
	private Font mFont;
	private Scene scene;
	private boolean isDrap = true;
	private TextureRegion mFaceTextureRegion;
	private Texture mTexture;
	
	public ActiveDevice(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pRectangleVertexBuffer);
	}

	public ActiveDevice(float pX, float pY, TextureRegion pTextureRegion,
			RectangleVertexBuffer pRectangleVertexBuffer) {
		super(pX, pY, pTextureRegion, pRectangleVertexBuffer);
	}

	public ActiveDevice(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}

	public ActiveDevice(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	/**
	 * Set on every touch-down, even when isDrap is false, but only acted on during moves when
	 * isDrap is also true.
	 */
	boolean drag = false;
	
	public boolean isDrag() {
		return drag;
	}

	public void setDrag(boolean drag) {
		this.drag = drag;
	}

	/**
	 * The action codes follow the Android MotionEvent values (0 down, 1 up, 2 move); returning
	 * true on every branch consumes each touch on this sprite.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch(pSceneTouchEvent.getAction()){
		case 0:
			drag = true;
			break;
		case 1:
			if(isDrap){
				if(drag){
					drag = false;
				}
			}
			break;
		// The finger position is treated as the sprite's centre: with width 64 and a touch at x
		// 200, the sprite's x becomes 168.
		case 2:
			if (isDrap) {
				if (drag) {
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2,
							pSceneTouchEvent.getY() - this.getHeight() / 2);
					
					// This call needs deviceName to be non-null, so creatDeviceName must run
					// before the first drag move.
					changerNamePosition();
				}
			}
			break;
		}
		return true;
	}
	
	/**
	 * Needs mFont, name and scene to be set first; each call adds another Text to the scene's top
	 * layer rather than replacing the earlier one.
	 */
	public void creatDeviceName(){
		deviceName = new Text(0, 0, mFont, name,
				HorizontalAlign.CENTER);
		deviceName.setPosition(nameXY(this, 128, 0.5f, deviceName, "x"),
				nameXY(this, 128, 0.5f, deviceName, "y"));
		scene.getTopLayer().addEntity(deviceName);
	}

	public void changerNamePosition() {
		deviceName.setPosition(nameXY(this, 128, 0.5f, deviceName, "x"),
				nameXY(this, 128, 0.5f, deviceName, "y"));
	}
	
	public void changerface(){
		
	}

	/**
	 * Clears the flag and hides the label with no check, so it needs the label to exist.
	 */
	public void hideDeviceName(){
		ShowNamestate = false;
		deviceName.setVisible(false);
	}
	
	/**
	 * Shows the label only if the sprite itself is visible and the flag is still false; after
	 * setisShowName(true) this call does nothing, even if the label is hidden.
	 */
	public void showDeviceName(){
		if(isVisible()){
			if (!ShowNamestate) {
				ShowNamestate = true;
				deviceName.setVisible(true);
			}
		}
	}
	
	/**
	 * Any axis string other than "x" or "y" yields 0.
	 */
	private float nameXY(ActiveDevice ad, int size, float bili, Text te, String x) {
		float location = 0;
		if (x.equals("x")) {
			// Centres the text over a span of size × bili: sprite x 100, size 128, text width 40
			// gives 100 + 64 − 20 = 144.
			location = ad.getX() + size * bili - te.getBaseWidth() * bili;
		} else if (x.equals("y")) {
			// Integer arithmetic: 128 × 3 / 4 = 96, so the label sits 96 units below the sprite's
			// top edge.
			location = ad.getY() + size * 3/4;
		}
		return location;
	}
	
		public void setdevicestate(String device){
			this.devicestate = device;
		}
		public void setxlocation(float x){
			this.xlocation = x;
		}
		public void setylocation(float y){
			this.ylocation = y;
		}
		public void setName(String name){
			this.name = name;
		}
		/**
		 * Only changes the flag; the label's actual visibility stays as it was.
		 */
		public void setisShowName(boolean bl){
			this.ShowNamestate = bl;
		}
		public void setmFont(Font font){
			this.mFont = font;
		}
		public void setScene(Scene scene){
			this.scene = scene;
		}
		public void setisDrap(boolean bl){
			this.isDrap = bl;
		}
		public void setmFaceTextureRegion(TextureRegion tr){
			this.mFaceTextureRegion = tr;
		}
		public void setmTexture(Texture tr){
			this.mTexture = tr;
		}
		public String getdeviceState(){
			return this.devicestate;
		}
		public float getxlocation(){
			return this.xlocation;
		}
		public float getylocation(){
			return this.ylocation;
		}
		public String getName(){
			return this.name;
		}
		public boolean getisShowName(){
			return this.ShowNamestate;
		}
		public Font getmFont(){
			return this.mFont;
		}
		public boolean getisDrap(){
			return this.isDrap;
		}
}
