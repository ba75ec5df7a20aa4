/*
 * A header image button that shares a screenshot or a watermarked photo to a social platform. A
 * click goes to onClick, which may first force portrait and then, through handler, reaches
 * share(); share() shows a ShareDialog, and the chosen icon either shares straight away through
 * share2Platform or opens ShareEditActivity with a fresh screenshot. The view also listens on the
 * EventManager singleton, and EVENT_MSG_SHARE messages are shared through shareUtil. Results sent
 * to this view's ShareResultListener methods are posted to shareHandler, which shows a toast for
 * each outcome. Call destory() when the view is finished with, to leave the EventManager.
 */
package com.calvato.zigbulter.mobile.home.views.header;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.VLCApplication;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.advance.ShareEditActivity;
import com.calvato.zigbulter.mobile.advance.video.photo.PhotoDetailActivity;
import com.calvato.zigbulter.mobile.dialog.ShareDialog;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventHandler;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.utils.ScreenShot;
import com.calvato.zigbulter.mobile.utils.ShareUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareView extends ImageView implements EventHandler, View.OnClickListener, ShareUtil.ShareResultListener {

	/**
	 * The constructor's context; onClick, share() and the dismiss listener cast it to Activity, so
	 * the view must live inside an Activity or those casts throw ClassCastException.
	 */
	private Context context;
	/**
	 * Reports its results to this view; it is used for event shares and for the
	 * PhotoDetailActivity branch of share2Platform.
	 */
	private ShareUtil shareUtil;


	public ShareView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public ShareView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ShareView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {

		this.context = context;
		
		setBackgroundResource(R.drawable.head_share_up);

		// The singleton keeps this view as a handler until destory() removes it.
		EventManager.getInstance().addHandler(this);

		setOnClickListener(this);

		shareUtil = new ShareUtil(context);
		shareUtil.setShareResultListener(this);

	}

	public void destory() {
		EventManager.getInstance().removeHandler(this);
	}


	/**
	 * Any message posted here opens the share dialog; onClick is the only sender.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			share();
		}
	};

	/**
	 * 分享
	 */
	private void share() {

		ShareDialog sd = new ShareDialog(getContext());
		sd.setShareListener(new ShareDialog.OnShareClickListener() {

			public void onShare(View v) {

				int vid = v.getId();

				// WechatMoments is shared with empty text, while QZone and Line get the
				// app_notification_title string.
				if (vid == R.id.iv_wechat) {
					share2Platform("", "WechatMoments");
				}else	if (vid == R.id.iv_qq) 
				{
					share2Platform(VLCApplication.getAppResources().getString(R.string.app_notification_title), "QZone");
				} else if (vid == R.id.iv_sina) {

					// Sina, Facebook and Twitter take a screenshot of the current activity and
					// pass its path and platform name to ShareEditActivity; it is started for
					// result with REQUEST_SHARE, so the activity receives the outcome.
					ScreenShot ss = new ScreenShot();
					ss.GetAndSaveCurrentImage((Activity) context,
							new StringBuffer());

					String path = ss.getFilepath();
					Intent intent = new Intent();
					intent.putExtra("path", path);
					intent.putExtra("which", "SinaWeibo");
					intent.setClass(getContext(), ShareEditActivity.class);
					((Activity) context).startActivityForResult(intent,
							ZigBulterForMobileV2Activity.REQUEST_SHARE);

				} else if (vid == R.id.iv_facebook) {

					ScreenShot ss = new ScreenShot();
					ss.GetAndSaveCurrentImage((Activity) context,
							new StringBuffer());

					String path = ss.getFilepath();
					Intent intent = new Intent();
					intent.putExtra("path", path);
					intent.putExtra("which", "Facebook");
					intent.setClass(context, ShareEditActivity.class);
					((Activity) context).startActivityForResult(intent,
							ZigBulterForMobileV2Activity.REQUEST_SHARE);
				} else if (vid == R.id.iv_twitter) {
					ScreenShot ss = new ScreenShot();
					ss.GetAndSaveCurrentImage((Activity) context,
							new StringBuffer());

					String path = ss.getFilepath();
					Intent intent = new Intent();
					intent.putExtra("path", path);
					intent.putExtra("which", "Twitter");
					intent.setClass(context, ShareEditActivity.class);
					((Activity) context).startActivityForResult(intent,
							ZigBulterForMobileV2Activity.REQUEST_SHARE);
				} else if (vid == R.id.iv_Line) {
					
					share2Platform(VLCApplication.getAppResources().getString(R.string.app_notification_title), "Line");
					
				}

			}
		});
		// Undoes any portrait lock set in onClick by returning the activity to sensor-driven
		// rotation whenever the dialog closes.
		sd.setOnDismissListener(new DialogInterface.OnDismissListener() {

			public void onDismiss(DialogInterface dialog) {
				((Activity) context)
						.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

			}
		});
		sd.show();
	}

	/**
	 * Only ZigBulterForMobileV2Activity and PhotoDetailActivity contexts are handled; any other
	 * context shares nothing.
	 */
	private void share2Platform(String str,String platFormCode)
	{
		
		if(context instanceof ZigBulterForMobileV2Activity)
		{
			
			ScreenShot ss = new ScreenShot();
			ss.GetAndSaveCurrentImage((Activity)context,
					new StringBuffer());
			String path = ss.getFilepath();
			
			
			// This ShareUtil reports to the activity, not to this view, so its results never reach
			// shareHandler's toasts.
			ShareUtil su = new ShareUtil((ZigBulterForMobileV2Activity)getContext());
			su.setShareResultListener((ZigBulterForMobileV2Activity)getContext());
			su.share2(path,str, platFormCode);
			
		}else if(context instanceof com.calvato.zigbulter.mobile.advance.video.photo.PhotoDetailActivity)
		{
			
			File f = null;
			if(context instanceof com.calvato.zigbulter.mobile.advance.video.photo.PhotoDetailActivity)
			{
				com.calvato.zigbulter.mobile.advance.video.photo.PhotoDetailActivity ac = (com.calvato.zigbulter.mobile.advance.video.photo.PhotoDetailActivity)context;
				f = ac.getFile();
			}
			
			Bitmap waterBmp = null;
			FileOutputStream fos = null;
			try {
				Bitmap watermarkBmp;
				// A country of CN or TW picks share_ad.png; any other country picks
				// share_ad_en.png.
				String country = Utils.getCountry();
				if (country.equals("CN")||country.equals("TW"))
				{
					watermarkBmp = Utils.getImageFromAssetsFile(context,
							"share_ad.png");
				} else {
					watermarkBmp = Utils.getImageFromAssetsFile(context,
							"share_ad_en.png");
				}
				waterBmp = BitmapFactory.decodeFile(f.getAbsolutePath());
				// The asset image is the base and the decoded photo is the overlay, so the result
				// has the asset's size with the photo's top-left region drawn at (50, 500).
				Bitmap newb = watermarkBitmap(watermarkBmp, waterBmp, null); // 加水印
				// 存成png文件
				File fpath = new File(Utils.getSDPath(),
						"/calvato/funiot/myphoto/share");
				if (!fpath.exists())
					fpath.mkdirs();
				// The copy keeps the photo's file name, so sharing the same photo twice overwrites
				// the earlier copy.
				File file = new File(fpath.getAbsoluteFile(), f.getName());


				fos = new FileOutputStream(file);
				// PNG is lossless, so the quality value of 100 has no effect on the output.
				newb.compress(Bitmap.CompressFormat.PNG, 100,
						fos); // 加水印
				// Goes through this view's shareUtil, so the outcome comes back to
				// onShareComplete, onShareError or onShareCancel.
				shareUtil.share2(file.getAbsolutePath(),str, platFormCode);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				shareHandler.sendEmptyMessage(1);
			} catch (OutOfMemoryError e) {
				// The decoded photo is freed at once after an OutOfMemoryError, and a failure
				// toast (code 1) follows.
				if (waterBmp != null && !waterBmp.isRecycled())
					waterBmp.recycle();
				shareHandler.sendEmptyMessage(1);
			} finally {
				// The stream is flushed and closed on every path where it was opened, including
				// failures.
				if (fos != null) {
					try {
						fos.flush();
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		}
		
	}
	
	

	/**
	 * 到分享编辑页面
	 */
	private void share2EditAc(String platForm) {

		// Unlike the dialog branches, this starts ShareEditActivity with startActivity, so no
		// result is returned to the caller.
		ScreenShot ss = new ScreenShot();
		ss.GetAndSaveCurrentImage((Activity) context, new StringBuffer());

		String path = ss.getFilepath();

		Intent intent = new Intent();
		intent.putExtra("path", path);
		intent.putExtra("which", platForm);
		intent.setClass(context, ShareEditActivity.class);
		context.startActivity(intent);

		return;
	}

	@Override
	public void handleMessage(EventMessage message) {

		// EVENT_MSG_SHARE carries path, word and playfrom. Sharing through this view's shareUtil sends
		// the result to the toasts below.
		if (Event.EVENT_MSG_SHARE == message.what) {
			String path = message.getString("path");
			String word = message.getString("word");
			String playfrom = message.getString("playfrom");
			shareUtil.share2(path, word, playfrom);
		}
	}

	@Override
	public void onClick(View v) {
		// In landscape the activity is first asked for portrait, and the dialog is posted 500 ms
		// later; otherwise it opens at once.
		if (ScreenOrient((Activity) context) == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			((Activity) context)
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			handler.sendEmptyMessageDelayed(0, 500);
		} else {
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * 返回当前屏幕是横向还是竖向
	 * 
	 * @return SCREEN_ORIENTATION_PORTRAIT 竖向<br>
	 *         SCREEN_ORIENTATION_LANDSCAPE 横向
	 */
	@SuppressWarnings("deprecation")
	private int ScreenOrient(Activity act) {
		// An explicit PORTRAIT or LANDSCAPE request is returned as is; any other request value
		// falls back to comparing display sizes.
		int orient = act.getRequestedOrientation();
		if (orient != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				&& orient != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			// 未指定方向时按屏幕宽高判断
			WindowManager windowManager = act.getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			int screenWidth = display.getWidth();
			int screenHeight = display.getHeight();
			// For example, 1080x1920 gives portrait and 1920x1080 gives landscape; a square
			// display also counts as landscape.
			orient = screenWidth < screenHeight ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
					: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		}
		return orient;
	}

	/**
	 * Maps result codes to toasts: 0 success, 1 failure, 2 cancel, 4 WeChat missing, 6 Line
	 * missing; other codes show nothing.
	 */
	private Handler shareHandler = new Handler() {

		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				Utils.showToastContent(VLCApplication.getAppContext(),
						R.string.share_success);
			} else if (msg.what == 1) {
				Utils.showToastContent(VLCApplication.getAppContext(),
						Application.FAIL_TIP);
			} else if (msg.what == 2) {
				Utils.showToastContent(VLCApplication.getAppContext(),
						R.string.share_cancel);
			} else if (msg.what == 4) {// 提示安装微信
				Utils.showToastContent(VLCApplication.getAppContext(),
						VLCApplication.getAppResources().getString(
								R.string.share_error)
								+ VLCApplication.getAppResources().getString(
										R.string.installwechat));
			} else if(msg.what == 6)//提示LINE未安装
			{
				Utils.showToastContent(VLCApplication.getAppContext(),
						R.string.line_not_install);
			}
		};
	};

	public void onShareComplete() {// 分享完成
		shareHandler.sendEmptyMessage(0);
		
	}

	public void onShareError(Throwable t) {// 分享错误
		// WeChat matches only when toString() equals the class name exactly, so a throwable with a
		// message text falls through to the generic failure; Line uses startsWith, so a trailing
		// message still matches.
		if ("cn.sharesdk.wechat.utils.WechatClientNotExistException"
				.equals(t.toString())) {// 提示安装微信
			shareHandler.sendEmptyMessage(4);
		}else if(t.toString().startsWith("cn.sharesdk.line.LineClientNotExistException"))//提示未安装line
		{
			shareHandler.sendEmptyMessage(6);
		}
		else {
			shareHandler.sendEmptyMessage(1);
		}
	}

	public void onShareCancel() {// 取消分享

		shareHandler.sendEmptyMessage(2);
	}
	
	/*图片水印*/
	private Bitmap watermarkBitmap(Bitmap src, Bitmap watermark, String title) {
		if (src == null) {
			return null;
		}
		int w = src.getWidth();
		int h = src.getHeight(); // 获得底图宽高

		Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); // 创建一个新的和SRC长度宽度一样的位图
		Canvas cv = new Canvas(newb);

		cv.drawBitmap(src, 0, 0, null); // 在 0，0坐标开始画入src
		Paint paint = new Paint();
		// 加入图片
		if (watermark != null) {
			// Only the top-left 622x350 region of the second bitmap is used, drawn at (50, 500).
			// A smaller bitmap is drawn whole.
			Bitmap fWater = Bitmap.createBitmap(watermark, 0, 0, Math.min(622, watermark.getWidth()), Math.min(350, watermark.getHeight()));
			int fWidth = fWater.getWidth();
			int fHeight = fWater.getHeight();
			// Anything past the canvas edge is clipped, so with a 600-pixel-high src only the top
			// 100 rows of the overlay show.
			cv.drawBitmap(fWater, 50, 500, paint); // 画入水印
		}
		cv.save(Canvas.ALL_SAVE_FLAG);
		cv.restore();
		return newb;
	}
	
}
