/*
 * Push-to-talk dialog: holding the talk button calls openTalk on the registered TalkListener, and
 * releasing it calls closeTalk. The close icon also calls closeTalk and then dismisses. Every
 * dismissal calls recoveryAudio, so the close icon produces closeTalk followed by recoveryAudio.
 * The listener is optional, and each callback is skipped while it is null.
 */
package com.calvato.zigbulter.mobile.dialog;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.calvato.zigbulter.camera.TalkListener;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;

public class TalkDialog extends CustomAlertDialog{
	private TalkListener onTalkListener ;
	private Button btnTalk;
	private ImageView talk_close;

	public TalkDialog(Context context) {
		// Width is 200 dp converted to pixels for the current screen, and height wraps the
		// content.
		super(context, Utils.dip2px(context, 200), ViewGroup.LayoutParams.WRAP_CONTENT);
		// Touching outside the window does not dismiss it, so the user leaves through the close
		// icon.
		this.setCanceledOnTouchOutside(false);
		View view = LayoutInflater.from(context).inflate(R.layout.talk_dialog, null);
		btnTalk = (Button) view.findViewById(R.id.talk);
		talk_close = (ImageView) view.findViewById(R.id.talk_close);
		this.setContentView(view);

		btnTalk.setOnTouchListener(new TalkImageViewTouchListener());
		talk_close.setOnClickListener(this);
	}
	
	public void show(){
 		super.show();
 	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.talk_close){
			if(onTalkListener!= null)
			onTalkListener.closeTalk();
			dismiss();
		}
	}

	
	class TalkImageViewTouchListener implements View.OnTouchListener{
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The else pairs with the inner if, so only DOWN and UP reach the listener, and moves
			// or cancels are ignored. Returning false leaves the event unconsumed, so the button's
			// own touch handling still runs.
			if(onTalkListener != null)
				if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
					System.out.println("TalkImageViewTouchListener==ACTION_DOWN ");
					onTalkListener.openTalk();
				} else  if( event.getAction() ==  android.view.MotionEvent.ACTION_UP){
					System.out.println("TalkImageViewTouchListener==ACTION_UP");
					onTalkListener.closeTalk();
				}
			return false;
		}
	}

	public TalkListener getOnTalkListener() {
		return onTalkListener;
	}

	public void setOnTalkListener(TalkListener onTalkListener) {
		this.onTalkListener = onTalkListener;
	}
	
	public void dismiss() {
		// The window is closed first and recoveryAudio follows. This holds for every dismissal
		// path, the close icon included.
		super.dismiss();
		if(onTalkListener != null)
		onTalkListener.recoveryAudio();
		Log.e("msg", "dissmiss...");
	}

}
