/*
 * Draws one device as a tappable AndEngine tiled sprite with a name label placed below it. A touch
 * down arms dragging. When canDrap is set, each move centers the sprite under the finger unless
 * another top-layer sprite of the same type is closer than 30 units, and the label follows. A
 * touch up switches between tiles 0 and 1, hiding or showing the label. setScene, setmFont and
 * setdeviceName go before creatDeviceName, which must run before any drag.
 */
package com.calvato.zigbulter.mobile.advance.location;

import android.content.Context;
import android.util.Log;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.util.HorizontalAlign;

public class MyTitleSprite extends TiledSprite   {

	private String devicestate;
	private Scene scene;
	private boolean alive = false;
	private int type;
	private boolean isMove = false;
	boolean drag = false;
	private boolean canDrap = false;
	/**
	 * Nine child slots; the string "null" marks a free slot, and any other value is the id holding
	 * it.
	 */
	private String[] around = {"null","null","null","null","null","null","null","null","null"};
	private String deviceName = null;
	private Text deviceTextName = null;
	/**
	 * Sprite size in pixels; setAround uses lpic/3, which is 42 by integer division, as its circle
	 * radius.
	 */
	private int lpic=128;
	/**
	 * When false, a touch up leaves the tile and label as they are.
	 */
	private boolean changeFace = true;
	private boolean ShowNamestate = false;
	private Font mFont;
    String activeid;
    private String FatherID="";
    private int FatherPosition=0;
    private Context context;
    private MyScene myscene = new MyScene();
	
	private int Location_x;
	private int Location_y;
	
	public MyTitleSprite(float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.getAction()) {
	    case TouchEvent.ACTION_DOWN:
	    	drag=true;
	    	break;
		case TouchEvent.ACTION_MOVE:
			if(canDrap){
				if(drag==true){
						// The finger point, not the sprite's corner, is tested against the other
						// sprites.
						if(checkCollision(pSceneTouchEvent.getX(),pSceneTouchEvent.getY())){
							setPosition(pSceneTouchEvent.getX()-getWidth()/2,pSceneTouchEvent.getY()-getHeight()/2);
							changerNamePosition();
						}
					setMove(true);
				}
			}
			break;
		case TouchEvent.ACTION_UP:
			if(changeFace){
				// Going from tile 0 to 1 hides the label only when the scene's device-name switch
				// is off; going from tile 1 to 0 shows it through showDeviceName.
				if(getCurrentTileIndex()==0){
				if(!myscene.getisShowDeviceName()){hideDeviceName();}
				setCurrentTileIndex(1);
				Log.e("本精灵坐标为",getX()+"   "+getY());
				}else{
				setCurrentTileIndex(0);
				showDeviceName();
				Log.e("本精灵坐标为",getX()+"   "+getY());
				}	
			}
			if(canDrap){
				if(drag==true){
					drag=false;
				}
			}
			break;
		default:
			break;
		}
		return false;
	}
	
	public boolean isChangeFace() {
		return changeFace;
	}

	public void setChangeFace(boolean changeFace) {
		this.changeFace = changeFace;
	}
	
	public void creatDeviceName() {
		// The label starts hidden at the origin on scene layer 1.
		deviceTextName = new Text(0, 0, mFont, deviceName,HorizontalAlign.CENTER);
		scene.getLayer(1).addEntity(deviceTextName);
		deviceTextName.setVisible(false);
	}
	private float nameXY(MyTitleSprite ad, int size,float bili,Text te,String x) {
		float location=0;
		// For x the label is centered on a sprite of width size: with size 128 and bili 0.5 it is
		// x + 64 - textWidth / 2. For y it sits at y + 96, three quarters of the way down.
		if(x.equals("x")){
			location=ad.getX()+size*bili-te.getBaseWidth()*bili;
		}else if(x.equals("y")){
		    location=ad.getY()+size*3/4;
		}
		return location;
	}
	public void removeDeviceName() {
		deviceTextName.setVisible(false);
	}

	public void hideDeviceName() {
		if(deviceTextName!=null){
			deviceTextName.setVisible(false);
		}
	}
	
	public void changerNamePosition() {
		deviceTextName.setPosition(nameXY(this, 128,0.5f,deviceTextName,"x"), nameXY(this, 128,0.5f,deviceTextName,"y"));
	}
	
	public void showDeviceName() {
			if(isVisible()&&isAlive()){
				changerNamePosition();
				if(deviceTextName!=null){
					deviceTextName.setVisible(true);
				}
			}
	}
	
	/**
	 * Call with "x" and then "y" for the same id: the x call only reads the first free slot, and
	 * the y call also claims it. Slot i lies at 80 * (i + 1) degrees, with pi taken as 3.14. For
	 * slot 0 and Location_x 100, x is about 100 + 42 * cos(80°) = 107.3. With no free slot, or any
	 * other st, the result is 0.
	 */
	public float setAround(String id,String st){
		float rt=0;
		for(int i=0;i<around.length;++i){
		if(around[i].equals("null")){
			if(i==0){
				if(st.equals("x")){
					rt=(float) (Location_x+lpic/3*Math.cos(80*3.14/180));
					break;
				}else if(st.equals("y")){
					rt=(float) (Location_y+lpic/3*Math.sin(80*3.14/180));
					around[i] = id;
					break;
				}
			}else{
				if(st.equals("x")){
					rt=(float) (Location_x+lpic/3*Math.cos((80*i+80)*3.14/180));
					break;
				}else if(st.equals("y")){
					rt=(float) (Location_y+lpic/3*Math.sin((80*i+80)*3.14/180));
					around[i] = id;
					break;
				}
			}
		    
		}
		}
		return rt;
	}
	
	public boolean checkCollision(float tx,float ty){
		// Measures from the finger to each other same-type sprite's position plus 64, the center
		// of a 128-pixel sprite, and returns false when any is under 30 units away; offsets of 20
		// and 20 give about 28.3, so false. Every top-layer entity is cast to MyTitleSprite.
		double result=200;
		for(int i=0;i<scene.getTopLayer().getEntityCount();i++){
			if(((MyTitleSprite) scene.getTopLayer().getEntity(i)).getType()==this.type){
				if(((MyTitleSprite) scene.getTopLayer().getEntity(i))!=this){
					float fx =tx-((MyTitleSprite) scene.getTopLayer().getEntity(i)).getX()-64f;
					float fy =ty-((MyTitleSprite) scene.getTopLayer().getEntity(i)).getY()-64f;
					result=Math.sqrt((double)fx*fx+(double)fy*fy);
					if(result<30.0){
						Log.e("触碰检测false","  "+result);
						return false;
					}
					}
				Log.e("触碰检测true","  "+result);
				}
		}
		
		return true;
	}
	
	public void setNull(String id){
		// Frees every slot holding id, so a later setAround can reuse it.
		for(int i=0;i<around.length;++i){
		if(around[i].equals(id)){
		    around[i] = "null";
		}
		}
	}
	
	public void setDrag(boolean drag) {
		this.drag = drag;
	}
	
	public void setdevicestate(String device) {
		devicestate = device;
	}
	
	public void setcanDrap(boolean bl) {
		canDrap = bl;
	}
	
	public void setdeviceName(String name) {
		deviceName = name;
	}
	
	public void setScene(Scene scene) {
		this.scene = scene;
	}
	
	public void setmFont(Font font) {
		mFont = font;
	}
	
	public String getdeviceState() {
		return devicestate;
	}
	
	public boolean getDrag() {
		return drag;
	}
	
	public String getdeviceName() {
		 return deviceName;
	 }
	
	public String getName() {
		 return deviceName;
	 }

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getActiveid() {
		return activeid;
	}

	public void setActiveid(String activeid) {
		this.activeid = activeid;
	}

	public String getFatherID() {
		return FatherID;
	}

	public void setFatherID(String fatherID) {
		FatherID = fatherID;
	}

	public boolean isAlive() {
		return alive;
	}

	public void setAlive(boolean alive) {
		this.alive = alive;
	}

	public int getLocation_x() {
		return Location_x;
	}

	public void setLocation_x(int location_x) {
		Location_x = location_x;
	}

	public int getLocation_y() {
		return Location_y;
	}

	public void setLocation_y(int location_y) {
		Location_y = location_y;
	}

	public boolean isMove() {
		return isMove;
	}

	public void setMove(boolean isMove) {
		this.isMove = isMove;
	}

	public int getFatherPosition() {
		return FatherPosition;
	}

	public void setFatherPosition(int fatherPosition) {
		FatherPosition = fatherPosition;
	}
	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public MyScene getMyscene() {
		return myscene;
	}

	public void setMyscene(MyScene myscene) {
		this.myscene = myscene;
	}
	
}
