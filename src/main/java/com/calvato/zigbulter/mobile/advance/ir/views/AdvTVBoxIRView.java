/*
 * Builds the advanced remote-control screen for a TV set-top box endpoint on top of IRView,
 * binding one ImageTextBtn field per key to a view in the adv_ir_tvbox_adv_all layout. Each field
 * carries an @IRSeq number between 20024 and 20057, and loadImages adds four more RenameIRButton
 * keys numbered 20058 to 20061. The constructor only hands the layout and endpoint to the
 * superclass, and the fields stay null until loadImages assigns them, so any code reading them
 * must run after it. transView switches to TVBoxIRView for the same endpoint, and getDeviceSeq
 * reports the shared base 20000.
 */
package com.calvato.zigbulter.mobile.advance.ir.views;

import android.content.Context;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.ImageTextBtn;
import com.calvato.zigbulter.mobile.component.RenameIRButton;

public class AdvTVBoxIRView extends IRView {
	public static final int IR_SEQ_BASE = 20000;

	/** 上页 */
	@IRSeq(20026)
	private ImageTextBtn btnPageUp;

	/** 再按播放 （暂停） */
	@IRSeq(20025)
	private ImageTextBtn btnLR;

	/** 播放 */
	@IRSeq(20024)
	private ImageTextBtn btnPlay;

	/** 下页 */
	@IRSeq(20027)
	private ImageTextBtn btnPageDown;

	/** 信息 */
	@IRSeq(20033)
	private ImageTextBtn btnInfo;

	/** 直播 */
	@IRSeq(20029)
	private ImageTextBtn btnBroadcast;

	/** 时宣资讯 */
	@IRSeq(20028)
	private ImageTextBtn btnNews;

	/** 金融理财 */
	@IRSeq(20037)
	private ImageTextBtn btnStock;

	/** 游戏 */
	@IRSeq(20036)
	private ImageTextBtn btnGame;

	/** 主界面 */
	@IRSeq(20030)
	private ImageTextBtn btnHome;

	/** 个性收藏 */
	@IRSeq(20035)
	private ImageTextBtn btnFavorite;

	/** 帮助 */
	@IRSeq(20038)
	private ImageTextBtn btnHelp;

	/** 录制 */
	@IRSeq(20052)
	private ImageTextBtn btnRecord;

	/** 停止 */
	@IRSeq(20050)
	private ImageTextBtn btnStop;

	/** 订购 */
	@IRSeq(20053)
	private ImageTextBtn btnOrder;

	/** 后退 */
	@IRSeq(20047)
	private ImageTextBtn btnBack;

	/**
	 * Bound in loadImages to the btn_top child of lLayoutFastGo, so it fills the top slot of the
	 * fast-go group. btnTop takes the same id from lLayoutDestination instead.
	 */
	@IRSeq(20046)
	private ImageTextBtn btnGoUp;

	/** 暂停 */
	@IRSeq(20051)
	private ImageTextBtn btnPause;

	/** 快退 */
	@IRSeq(20049)
	private ImageTextBtn btnFastBack;

	/** 快进 */
	@IRSeq(20048)
	private ImageTextBtn btnFastGoUp;

	/** 红 */
	@IRSeq(20054)
	private ImageTextBtn btnRed;

	/** 绿 */
	@IRSeq(20056)
	private ImageTextBtn btnGreen;

	/** 黄 */
	@IRSeq(20055)
	private ImageTextBtn btnYellow;

	/** 蓝 */
	@IRSeq(20057)
	private ImageTextBtn btnBlue;

	/** 上 */
	@IRSeq(20041)
	private ImageTextBtn btnTop;

	/** 下 */
	@IRSeq(20042)
	private ImageTextBtn btnBottom;

	/** 左 */
	@IRSeq(20043)
	private ImageTextBtn btnLeft;

	/** 右 */
	@IRSeq(20044)
	private ImageTextBtn btnRight;

	/** 中 */
	@IRSeq(20045)
	private ImageTextBtn btnCenter;


	/**
	 * Passes the layout id to IRView together with the endpoint. The layout must contain every id
	 * that loadImages looks up, because a missing one makes findViewById return null and the
	 * following setter call throw NullPointerException.
	 */
	public AdvTVBoxIRView(Context ctx, EndPointData ep) {
		super(ctx, R.layout.adv_ir_tvbox_adv_all, ep);
	}

	@Override
	public void loadImages() {
		btnPageUp = (ImageTextBtn) findViewById(R.id.btn_pageup);
		// The four drawables here follow the up, pressed, not-learned and pressed-not-learned
		// pattern of their resource names, and most four-argument calls below pass theirs in the
		// same order.
		btnPageUp.setImageResourceWithNotLearned(R.drawable.ir_tvbox_adv_pageup,
				R.drawable.ir_tvbox_adv_pageup_down,
				R.drawable.ir_tvbox_adv_pageup_notlearned,
				R.drawable.ir_tvbox_adv_pageup_down_notlearned);
		btnPageUp.setTextResource(R.string.adv_ir_tvbox_pageup);

		btnLR = (ImageTextBtn) findViewById(R.id.btn_lr);
		btnLR.setImageResourceWithNotLearned(R.drawable.ir_tvbox_adv_lr,
				R.drawable.ir_tvbox_adv_lr_down,
				R.drawable.ir_tvbox_adv_lr_learned,
				R.drawable.ir_tvbox_adv_lr_down_notlearned);
		btnLR.setTextResource(R.string.adv_ir_tvbox_lr);

		btnPlay = (ImageTextBtn) findViewById(R.id.btn_play);
		btnPlay.setImageResourceWithNotLearned(R.drawable.ir_tvbox_adv_play,
				R.drawable.ir_tvbox_adv_play_down,
				R.drawable.ir_tvbox_adv_play_notlearned,
				R.drawable.ir_tvbox_adv_play_down_notlearned);
		btnPlay.setTextResource(R.string.adv_ir_tvbox_play);

		btnPageDown = (ImageTextBtn) findViewById(R.id.btn_pagedown);
		btnPageDown.setImageResourceWithNotLearned(
				R.drawable.ir_tvbox_adv_pagedown,
				R.drawable.ir_tvbox_adv_pagedown_down,
				R.drawable.ir_tvbox_adv_pagedown_notlearned,
				R.drawable.ir_tvbox_adv_pagedown_down_notlearned);
		btnPageDown.setTextResource(R.string.adv_ir_tvbox_pagedown);

		btnInfo = (ImageTextBtn) findViewById(R.id.btn_info);
		btnInfo.setImageResourceWithNotLearned(R.drawable.ir_tvbox_adv_info,
				R.drawable.ir_tvbox_adv_info_down,
				R.drawable.ir_tvbox_adv_info_notlearned,
				R.drawable.ir_tvbox_adv_info_down_notlearned);
		btnInfo.setTextResource(R.string.adv_ir_tvbox_info);

		btnBroadcast = (ImageTextBtn) findViewById(R.id.btn_broadcast);
		btnBroadcast.setImageResourceWithNotLearned(
				R.drawable.ir_tvbox_adv_broadcast,
				R.drawable.ir_tvbox_adv_broadcast_down,
				R.drawable.ir_tvbox_adv_broadcast_notlearned,
				R.drawable.ir_tvbox_adv_broadcast_down_learned);
		btnBroadcast.setTextResource(R.string.adv_ir_tvbox_broadcast);

		btnNews = (ImageTextBtn) findViewById(R.id.btn_news);
		btnNews.setImageResourceWithNotLearned(
				R.drawable.ir_tvbox_adv_news,
				R.drawable.ir_tvbox_adv_news_down,
				R.drawable.ir_tvbox_adv_news_notlearned,
				R.drawable.ir_tvbox_adv_news_down_notlearned);
		btnNews.setTextResource(R.string.adv_ir_tvbox_news);

		btnStock = (ImageTextBtn) findViewById(R.id.btn_stock);
		btnStock.setImageResourceWithNotLearned(
				R.drawable.ir_tvbox_adv_stock, 
				R.drawable.ir_tvbox_adv_stock_down,
				R.drawable.ir_tvbox_adv_stock_notlearned,
				R.drawable.ir_tvbox_adv_stock_down_notlearned);
		btnStock.setTextResource(R.string.adv_ir_tvbox_stock);

		btnGame = (ImageTextBtn) findViewById(R.id.btn_game);
		btnGame.setImageResourceWithNotLearned(
				R.drawable.ir_tvbox_adv_game, 
				R.drawable.ir_tvbox_adv_game_down,
				R.drawable.ir_tvbox_adv_game_notlearned,
				R.drawable.ir_tvbox_adv_game_down_notlearned);
		btnGame.setTextResource(R.string.adv_ir_tvbox_game);

		btnHome = (ImageTextBtn) findViewById(R.id.btn_home);
		btnHome.setImageResourceWithNotLearned(
				R.drawable.ir_tvbox_adv_home,
				R.drawable.ir_tvbox_adv_home_down,
				R.drawable.ir_tvbox_adv_home_notlearned,
				R.drawable.ir_tvbox_adv_home_down_notlearned);
		btnHome.setTextResource(R.string.adv_ir_tvbox_home);

		btnFavorite = (ImageTextBtn) findViewById(R.id.btn_favorite);
		btnFavorite.setImageResourceWithNotLearned(
				R.drawable.ir_tvbox_adv_favorite,
				R.drawable.ir_tvbox_adv_favorite_down,
				R.drawable.ir_tvbox_adv_favorite_notlearned,
				R.drawable.ir_tvbox_adv_favorite_down_notlearned);
		btnFavorite.setTextResource(R.string.adv_ir_tvbox_favorite);

		btnHelp = (ImageTextBtn) findViewById(R.id.btn_help);
		btnHelp.setImageResourceWithNotLearned(R.drawable.ir_tvbox_adv_help,
				R.drawable.ir_tvbox_adv_help_down,
				R.drawable.ir_tvbox_adv_help_notlearned,
				R.drawable.ir_tvbox_adv_help_down_notlearned);
		btnHelp.setTextResource(R.string.adv_ir_tvbox_help);
		
		// Record and stop take their drawables from the adv_ir_tv_adv set and, like order below,
		// get no setTextResource call, so they show an image only.
		btnRecord = (ImageTextBtn) findViewById(R.id.btn_record);
		btnRecord.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_record_up,
				R.drawable.adv_ir_tv_adv_record_down,
				R.drawable.adv_ir_tv_adv_record_notlearned,
				R.drawable.adv_ir_tv_adv_record_notlearned_down);

		btnStop = (ImageTextBtn) findViewById(R.id.btn_stop);
		btnStop.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_stop_up,
				R.drawable.adv_ir_tv_adv_stop_down,
				R.drawable.adv_ir_tv_adv_stop_notlearned,
				R.drawable.adv_ir_tv_adv_stop_notlearned_down);

		btnOrder = (ImageTextBtn) findViewById(R.id.btn_order);
		btnOrder.setImageResourceWithNotLearned(
				R.drawable.ir_tvbox_adv_order,
				R.drawable.ir_tvbox_adv_order_down,
				R.drawable.ir_tvbox_adv_order_notlearned,
				R.drawable.ir_tvbox_adv_order_down_notlearned);

		// Lookups from here are scoped to lLayoutFastGo because it reuses the generic ids btn_top,
		// btn_down, btn_left, btn_right and btn_center that lLayoutDestination also holds. Calling
		// findViewById on the whole view would return whichever match the hierarchy walk meets
		// first, binding both groups to the same buttons.
		LinearLayout lLayoutFastGo = (LinearLayout) findViewById(R.id.lLayoutFastGo);
		// In this group the generic positions map to transport keys: btn_down to back, btn_top to
		// btnGoUp, btn_center to pause, btn_left to fast rewind and btn_right to fast forward.
		btnBack = (ImageTextBtn) lLayoutFastGo.findViewById(R.id.btn_down);
		btnBack.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_back_up,
				R.drawable.adv_ir_tv_adv_back_down,
				R.drawable.adv_ir_tv_adv_back_notlearned,
				R.drawable.adv_ir_tv_adv_back_notlearned_down);

		btnGoUp = (ImageTextBtn) lLayoutFastGo.findViewById(R.id.btn_top);
		btnGoUp.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_goup_up,
				R.drawable.adv_ir_tv_adv_goup_down,
				R.drawable.adv_ir_tv_adv_goup_notlearned,
				R.drawable.adv_ir_tv_adv_goup_notlearned_down);

		btnPause = (ImageTextBtn) lLayoutFastGo.findViewById(R.id.btn_center);
		btnPause.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_pause_up,
				R.drawable.adv_ir_tv_adv_pause_down,
				R.drawable.adv_ir_tv_adv_pause_notlearned,
				R.drawable.adv_ir_tv_adv_pause_notlearned_down);
		
		btnFastBack = (ImageTextBtn) lLayoutFastGo.findViewById(R.id.btn_left);
		btnFastBack.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_fast_go_back_up,
				R.drawable.adv_ir_tv_adv_fast_go_back_down,
				R.drawable.adv_ir_tv_adv_fast_go_back_notlearned,
				R.drawable.adv_ir_tv_adv_fast_go_back_notlearned_down);

		btnFastGoUp = (ImageTextBtn) lLayoutFastGo.findViewById(R.id.btn_right);
		btnFastGoUp.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_fast_go_up_up,
				R.drawable.adv_ir_tv_adv_fast_go_up_down,
				R.drawable.adv_ir_tv_adv_fast_go_up_notlearned,
				R.drawable.adv_ir_tv_adv_fast_go_up_notlearned_down);
		
		// The colour keys use the Shine variant, which takes a fifth drawable. All four share
		// adv_ir_tv_advance_shine_down as their second argument and differ only in their
		// colour-specific resources.
		btnRed = (ImageTextBtn) findViewById(R.id.btn_red);
		btnRed.setImageResourceWithNotLearnedShine(R.drawable.adv_ir_tv_advance_red_up,
				R.drawable.adv_ir_tv_advance_shine_down,
				R.drawable.adv_ir_tv_advance_red_up_notlearned,
				R.drawable.adv_ir_tv_advance_red_up_notlearned_down,
				R.drawable.adv_ir_tv_advance_red_shine);			
		
		btnGreen = (ImageTextBtn) findViewById(R.id.btn_green);
		btnGreen.setImageResourceWithNotLearnedShine(R.drawable.adv_ir_tv_advance_green_up,
				R.drawable.adv_ir_tv_advance_shine_down,
				R.drawable.adv_ir_tv_advance_green_up_notlearned,
				R.drawable.adv_ir_tv_advance_green_up_notlearned_down,
				R.drawable.adv_ir_tv_advance_green_shine);
				
		btnYellow = (ImageTextBtn) findViewById(R.id.btn_yellow);
		btnYellow.setImageResourceWithNotLearnedShine(R.drawable.adv_ir_tv_advance_yellow_up,
				R.drawable.adv_ir_tv_advance_shine_down,
				R.drawable.adv_ir_tv_advance_yellow_up_notlearned,
				R.drawable.adv_ir_tv_advance_yellow_up_notlearned_down,
				R.drawable.adv_ir_tv_advance_yellow_shine);
	
		btnBlue = (ImageTextBtn) findViewById(R.id.btn_blue);
		btnBlue.setImageResourceWithNotLearnedShine(R.drawable.adv_ir_tv_advance_blue_up,
				R.drawable.adv_ir_tv_advance_shine_down,
				R.drawable.adv_ir_tv_advance_blue_up_notlearned,
				R.drawable.adv_ir_tv_advance_blue_up_notlearned_down,
				R.drawable.adv_ir_tv_advance_blue_shine);
    	

		// Scoped to the direction pad for the same reason as lLayoutFastGo. Here the generic ids
		// map literally: btn_top to up, btn_down to down, btn_left to left, btn_right to right,
		// and btn_center to the middle key.
		LinearLayout lLayoutDestination = (LinearLayout) findViewById(R.id.lLayoutDestination);
		btnTop = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_top);
		btnTop.setImageResourceWithNotLearned(R.drawable.ir_dvdup,
				R.drawable.ir_dvdup_down, R.drawable.ir_dvdup_notlearned,
				R.drawable.ir_dvdup_down_notlearned);
		

		btnBottom = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_down);
		btnBottom.setImageResourceWithNotLearned(R.drawable.ir_dvddown,
				R.drawable.ir_dvddown_down, R.drawable.ir_dvddown_notlearned,
				R.drawable.ir_dvddown_down_notlearned);
		
		btnLeft = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_left);
		btnLeft.setImageResourceWithNotLearned(R.drawable.ir_dvdleft,
				R.drawable.ir_dvdleft_down, R.drawable.ir_dvdleft_notlearned,
				R.drawable.ir_dvdleft_down_notlearned);
		

		btnRight = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_right);
		btnRight.setImageResourceWithNotLearned(R.drawable.ir_dvdright,
				R.drawable.ir_dvdright_down, R.drawable.ir_dvdright_notlearned,
				R.drawable.ir_dvdright_down_notlearned);
		

		btnCenter = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_center);
		btnCenter.setImageResourceWithNotLearned(R.drawable.ir_dvdok,
				R.drawable.ir_dvdok_down, R.drawable.ir_dvdok_notlearned,
				R.drawable.ir_dvdok_down_notlearned);
		
        // Adds two user-nameable keys to each custom row, numbered 20058 to 20061, right after the
        // highest annotated number 20057. These numbers are literals rather than offsets from
        // IR_SEQ_BASE, so changing the base does not move them. No field holds these buttons; they
        // are reachable only through their parent layouts.
        LinearLayout cus1 = (LinearLayout) findViewById(R.id.customLayout1);
        cus1.addView(new RenameIRButton(this, 20058, ""));
        cus1.addView(new RenameIRButton(this, 20059, ""));
        
        LinearLayout cus2 = (LinearLayout) findViewById(R.id.customLayout2);
        cus2.addView(new RenameIRButton(this, 20060, ""));
        cus2.addView(new RenameIRButton(this, 20061, ""));
	}


	/**
	 * Reports a width of 0, and getIconHeight below does the same, so callers get no icon size
	 * from this view.
	 */
	@Override
	public int getIconWidth() {
		return 0;
	}

	@Override
	public int getIconHeight() {
		return 0;
	}

	/**
	 * Returns a new TVBoxIRView on every call, built from the ctx and endPoint fields inherited
	 * from IRView, so the replacement view addresses the same endpoint as this one.
	 */
	@Override
	public IRView transView() {
		return new TVBoxIRView(ctx, endPoint);
	}

	/**
	 * Returns IR_SEQ_BASE, the 20000 base shared by the numbers on this view's keys.
	 */
	@Override
	public int getDeviceSeq() {
		return IR_SEQ_BASE;
	}
}
