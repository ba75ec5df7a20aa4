/*
 * Grid of door-lock user items in which a user can be dragged onto a separate delete area to
 * remove that user from the device. A long press, captured during the down event, starts the drag:
 * it hides the item and adds a floating copy to the window. Move events reposition the copy and
 * recolor the delete area while they overlap. An up event drops the copy, and a drop over the
 * delete area asks for a super key, then deletes the user and rereads the user list on a
 * background thread. setView, setEndpointData and setWaitingDialog must be called first, because
 * the drag and delete paths use the delete area, endpoint and waiting dialog.
 */
package com.calvato.zigbulter.mobile.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.DoorLockUserInfoAdapter;
import com.calvato.zigbulter.mobile.epcontrol.AlertSuperKeyDialog;
import com.calvato.zigbulter.mobile.task.WaitingDialog;

public class CustomGridView extends GridView {
	private View view;
	private int dropPosition;
	private int dragOffsetX;
	private int dragOffsetY;
	private int dragPointX;
	private int dragPointY;
	private int dragPosition;
	
	private int itemX;
	private int itemY;
	private String userid;
	
	private View dragView;
	private View dragImageView;
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;

	private EndPointData endpoint = null;
	private WaitingDialog waitingDialog = null;
	private DoorLockUserInfoAdapter dluiAdapter = null;
	private int[] location = new int[2];
	private Context context;
	
	public CustomGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Each down event re-registers the long-click listener so that it captures this
			// event's coordinates, from which the listener works out the drag offsets.
			return setOnItemLongClickListener(ev);
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	private boolean setOnItemLongClickListener(final MotionEvent ev) {
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				int x = (int) ev.getX();
				int y = (int) ev.getY();
				Log.e("msg", "down xy:" + x + " " + y);
				// dragPoint is the touch offset inside the item and dragOffset the grid's offset
				// in its parent, so itemX/itemY place the floating copy over the item. Example: a
				// touch at x 150 on an item with left 100, in a grid at left 20, gives dragPointX
				// 50 and itemX 150 - 50 + 20 = 120.
				dragPointX = x - arg1.getLeft();
				dragPointY = y - arg1.getTop();
				dragOffsetX = getLeft();
				dragOffsetY = getTop();

				itemX = x - dragPointX + dragOffsetX;
				itemY = y - dragPointY + dragOffsetY;
				String txt = "" + ((TextView)arg1.findViewById(R.id.tvUserName)).getText();

				startDrag(itemX, itemY, txt);

				arg1.setVisibility(INVISIBLE);
				dragView = arg1;
				dropPosition = arg2;
				dragPosition = arg2;
				return false;
			}
		});
		return super.onInterceptTouchEvent(ev);
	}

	@SuppressLint({ "InflateParams", "RtlHardcoded" }) 
	private void startDrag(int x, int y, String txt) {
		windowManager = (WindowManager) getContext().getSystemService("window");
		// Any previous floating copy is removed before a new one is added, so at most one is
		// attached to the window.
		reSetDrag();
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.x = x;
		layoutParams.y = y;
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		dragImageView = LayoutInflater.from(context).inflate(R.layout.doorlock_userinfo_item, null);
		((TextView)dragImageView.findViewById(R.id.tvUserName)).setText(txt);
		((LinearLayout)dragImageView.findViewById(R.id.ivIcon)).setBackgroundResource(R.drawable.doorlock_user_icon_down);
		 windowManager.addView(dragImageView, layoutParams);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Drag handling runs only while a floating copy exists; reSetDrag clears it on UP and
		// CANCEL, which ends the drag.
		if (dragImageView != null && dragPosition != INVALID_POSITION) {

			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				view.setVisibility(VISIBLE);
				Log.e("msg",
						"move xy:" + ((int) ev.getX()) + " "
								+ ((int) ev.getY()));
				itemX = ((int) ev.getX() - dragPointX) + dragOffsetX;
				itemY = ((int) ev.getY() - dragPointY) + dragOffsetY;
				onDrag(itemX + dragImageView.getWidth()/2, itemY + dragImageView.getHeight()/2);
				break;
			case MotionEvent.ACTION_CANCEL:
				dragView.setVisibility(VISIBLE);
				reSetDrag();
				view.setVisibility(GONE);
				break;
			case MotionEvent.ACTION_UP:
				 int upX = (int) ev.getX();
				 int upY = (int) ev.getY();
				dragView.setVisibility(VISIBLE);
				onDrop(upX + dragImageView.getWidth()/2, upY + dragImageView.getHeight()/2);
				// The user name text is saved after onDrop returns; the delete path reads it only
				// later, once the super-key dialog is dismissed, and parses it as the user id.
				userid = "" + ((TextView)dragImageView.findViewById(R.id.tvUserName)).getText();
				reSetDrag();
				view.setVisibility(GONE);
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	private void onDrag(int x, int y) {
		if (dragImageView != null) {
			layoutParams.alpha = 0.7f;
			layoutParams.x = x;
			layoutParams.y = y;

			view.getLocationOnScreen(location);
			// Overlap test between the floating copy and the delete area's screen rectangle,
			// widened upward by one area height. A hit turns the area red and shows the deleting
			// icon; otherwise the area returns to green and the name reappears.
			if (x+dragImageView.getWidth()/2 >= location[0] && x+dragImageView.getWidth()/2 <= (location[0]+view.getWidth()) && y+dragImageView.getHeight()/2 >= (location[1]-view.getHeight()) && y <= (location[1]+view.getHeight())){
				view.setBackgroundResource(R.color.door_lock_delete_user_red);
				((ImageView)view.findViewById(R.id.ivDelete)).setImageResource(R.drawable.door_lock_delete_icon_down);
				((LinearLayout)dragImageView.findViewById(R.id.ivIcon)).setBackgroundResource(R.drawable.user_info_deleting_icon);
				((TextView)dragImageView.findViewById(R.id.tvUserName)).setVisibility(GONE);
			}else{
				view.setBackgroundResource(R.color.door_lock_delete_user_green);
				((ImageView)view.findViewById(R.id.ivDelete)).setImageResource(R.drawable.door_lock_delete_icon_up);
				((LinearLayout)dragImageView.findViewById(R.id.ivIcon)).setBackgroundResource(R.drawable.doorlock_user_icon_down);
				((TextView)dragImageView.findViewById(R.id.tvUserName)).setVisibility(VISIBLE);
			}
			
			windowManager.updateViewLayout(dragImageView, layoutParams);
		}

	}

	private void onDrop(int x, int y) {
		int tempPosition = pointToPosition(x, y);
		if (tempPosition != INVALID_POSITION) {
			dropPosition = tempPosition;
		}

		// Uses the last itemX/itemY from move events and the delete area location saved by onDrag,
		// not the up coordinates.
		if (itemX >= location[0] && itemX <= (location[0]+view.getWidth()) && (itemY+dragImageView.getHeight()) >= (location[1]-view.getHeight()) && itemY <= (location[1]+view.getHeight())){
			final AlertSuperKeyDialog superkeyDialog = new AlertSuperKeyDialog(context);
			Window window = superkeyDialog.getWindow();
	        window.setGravity(Gravity.BOTTOM);//设置对话框位置
	        window.setWindowAnimations(R.style.mystyle);//设置窗口弹出动画
	        superkeyDialog.show();
	        superkeyDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
	        {
				@Override
				public void onDismiss(DialogInterface dialog)
				{
					final String superkey = superkeyDialog.getSuperKey();
					// Only a non-null super key starts the delete.
					if (superkey != null){
						waitingDialog.show();
						Long lud = -1L;
						// If the name text is not a number, the id stays -1 and is still passed to
						// DeleteUserData.
						try {
							lud = Long.parseLong(userid);
						} catch (Exception e) {
							e.printStackTrace();
						}
						final Long llud = lud;
						new Thread(){
							@Override
							public void run()
							{
								API.DeleteUserData(endpoint, superkey, llud);
								try
								{
									// The 500 ms pause separates the delete request from the list
									// reread that follows it.
									Thread.sleep(500);
								} catch (InterruptedException e)
								{e.printStackTrace();}
								API.ReadUserIDList(endpoint);
							}
						}.start();
					}
				}
			});
		}
	}

	private void reSetDrag() {
		if (dragImageView != null) {
			windowManager.removeView(dragImageView);
			dragImageView = null;
		}
	}

	public void setView(View view) {
		this.view = view;
	}

	public void setEndpointData(EndPointData endpoint)
	{
		this.endpoint = endpoint;
	}

	public void setWaitingDialog(WaitingDialog waitingDialog)
	{
		this.waitingDialog = waitingDialog;
	}
}
