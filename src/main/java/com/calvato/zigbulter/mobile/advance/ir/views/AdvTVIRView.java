/*
 * Builds the advanced TV remote screen on top of IRView, giving the superclass the
 * adv_ir_tv_adv_all layout and an endpoint. loadImages binds each button field to its view and
 * assigns its images and, for most keys, a label. After super returns, the constructor resizes
 * eight of those buttons. Each button field carries an IRSeq value of IR_SEQ_BASE plus an offset,
 * and loadImages adds four RenameIRButton entries (10061 to 10064) to two custom rows.
 * getDeviceSeq reports the base, transView hands over to a TVIRView on the same context and
 * endpoint, and clicks go straight to the superclass.
 */
package com.calvato.zigbulter.mobile.advance.ir.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.ir.IRSeq;
import com.calvato.zigbulter.mobile.component.ImageTextBtn;
import com.calvato.zigbulter.mobile.component.RenameIRButton;

public class AdvTVIRView extends IRView {

    /**
     * Base of this view's sequence range. Every IRSeq value below is this plus an offset:
     * btnBrowse is 10017 = 10000 + 17, and getDeviceSeq returns the base unchanged.
     */
    public static final int IR_SEQ_BASE = 10000;
    /**
     * None of the button fields has an initializer. If loadImages runs inside the IRView
     * constructor, which the constructor's use of btnPhoto and the others needs, Java runs field
     * initializers after super returns. So adding "= null" to any of these fields would wipe the
     * value loadImages stored.
     */
    @IRSeq(10017)
    private ImageTextBtn btnBrowse;
    @IRSeq(10024)
    private ImageTextBtn btnMenu;
    @IRSeq(10025)
    private ImageTextBtn btnTime;
    @IRSeq(10026)
    private ImageTextBtn btnZoom;
    @IRSeq(10027)
    private ImageTextBtn btnCalendar;
    @IRSeq(10028)
    private ImageTextBtn btnNicam;
    @IRSeq(10029)
    private ImageTextBtn btnVedio;
    @IRSeq(10030)
    private ImageTextBtn btnTV;
    @IRSeq(10031)
    private ImageTextBtn btnRCA;

    /**
     * btnPhoto (10033) is declared before btnUsb (10032). The values are unique across the class,
     * and 10018 to 10023, 10039, 10045, 10047 and 10048 are unused. A new key must avoid every
     * number listed here and in the RenameIRButton calls.
     */
    @IRSeq(10033)
    private ImageTextBtn btnPhoto;
    @IRSeq(10032)
    private ImageTextBtn btnUsb;
    @IRSeq(10034)
    private ImageTextBtn btnVol;
    @IRSeq(10035)
    private ImageTextBtn btnPIP;
    @IRSeq(10036)
    private ImageTextBtn btnMove;
    @IRSeq(10037)
    private ImageTextBtn btnPIPUp;
    @IRSeq(10038)
    private ImageTextBtn btnPIPDown;


    /**
     * These five directional keys are found inside lLayoutDestination by generic ids (btn_top,
     * btn_down, btn_left, btn_right, btn_center). lLayoutFastGo reuses those same ids for
     * different keys.
     */
    @IRSeq(10040)
    private ImageTextBtn btnTop;
    @IRSeq(10041)
    private ImageTextBtn btnBottom;
    @IRSeq(10042)
    private ImageTextBtn btnLeft;
    @IRSeq(10043)
    private ImageTextBtn btnRight;
    @IRSeq(10044)
    private ImageTextBtn btnCenter;
    @IRSeq(10046)
    private ImageTextBtn btnSmart;

    /**
     * The four colour keys are the only ones set up with setImageResourceWithNotLearnedShine,
     * which takes five drawables instead of four.
     */
    @IRSeq(10049)
    private ImageTextBtn btnRed;
    @IRSeq(10050)
    private ImageTextBtn btnYellow;
    @IRSeq(10051)
    private ImageTextBtn btnGreen;
    @IRSeq(10052)
    private ImageTextBtn btnBlue;


    /**
     * Transport keys. loadImages finds GoUp, Back, FastGoUp, FastBack and Pause inside
     * lLayoutFastGo by generic direction ids: GoUp is btn_top, Back is btn_down, Pause is
     * btn_center, FastBack is btn_left and FastGoUp is btn_right.
     */
    @IRSeq(10053)
    private ImageTextBtn btnGoUp;
    @IRSeq(10054)
    private ImageTextBtn btnBack;
    @IRSeq(10055)
    private ImageTextBtn btnFastGoUp;
    @IRSeq(10056)
    private ImageTextBtn btnFastBack;
    @IRSeq(10057)
    private ImageTextBtn btnStop;
    @IRSeq(10058)
    private ImageTextBtn btnPause;
    @IRSeq(10059)
    private ImageTextBtn btnRecord;
    /**
     * Bound to the view whose id is btn_order, not an id matching the field name.
     */
    @IRSeq(10060)
    private ImageTextBtn btnSelectChannel;



    /**
     * Passes the full advanced-TV layout id and the endpoint to IRView. Nothing in this
     * constructor looks the buttons up, so the setDipSize calls below depend on the fields already
     * being set by the time super returns.
     */
    public AdvTVIRView(Context context, EndPointData endPoint) {
        super(context, R.layout.adv_ir_tv_adv_all, endPoint);
        // One value pair gives eight buttons an 80 by 80 size through setDipSize: photo, volume,
        // move, time, menu and the three PIP keys. Every other button keeps whatever size the
        // layout and ImageTextBtn give it.
        int width = 80, height = 80;
        btnPhoto.setDipSize(width, height);
        btnVol.setDipSize(width, height);
        btnMove.setDipSize(width, height);
        btnTime.setDipSize(width, height);
        btnMenu.setDipSize(width, height);
        btnPIP.setDipSize(width, height);
        btnPIPUp.setDipSize(width, height);
        btnPIPDown.setDipSize(width, height);

    }

    /**
     * Each key follows one pattern: look its view up by id, cast it to ImageTextBtn, then pass
     * four drawables in the order their names show (plain, _down, _notlearned, _notlearned_down)
     * and, for most keys, a label string. findViewById returns null for an id missing from the
     * layout, which fails on the next call, and a view of another type at that id fails the cast
     * with ClassCastException.
     */
    @Override
    public void loadImages() {
        btnZoom = (ImageTextBtn) findViewById(R.id.btn_zoom);
        btnZoom.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_zoom, R.drawable.ir_tv_adv_zoom_down,
                R.drawable.ir_tv_adv_zoom_notlearned, R.drawable.ir_tv_adv_zoom_notlearned_down);
        btnZoom.setTextResource(R.string.adv_ir_tv_adv_zoom);

        btnCalendar = (ImageTextBtn) findViewById(R.id.btn_calendar);
        btnCalendar.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_calendar, R.drawable.ir_tv_adv_calendar_down,
                R.drawable.ir_tv_adv_calendar_notlearned, R.drawable.ir_tv_adv_calendar_notlearned_down);
        btnCalendar.setTextResource(R.string.adv_ir_tv_adv_calendar);

        btnNicam = (ImageTextBtn) findViewById(R.id.btn_nicam);
        btnNicam.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_nicam, R.drawable.ir_tv_adv_nicam_down,
                R.drawable.ir_tv_adv_nicam_notlearned, R.drawable.ir_tv_adv_nicam_notlearned_down);
        btnNicam.setTextResource(R.string.adv_ir_tv_adv_nicam);


        btnVedio = (ImageTextBtn) findViewById(R.id.btn_vedio);
        btnVedio.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_vedio, R.drawable.ir_tv_adv_vedio_down,
                R.drawable.ir_tv_adv_vedio_notlearned, R.drawable.ir_tv_adv_vedio_notlearned_down);
        btnVedio.setTextResource(R.string.adv_ir_tv_adv_video);

        btnTV = (ImageTextBtn) findViewById(R.id.btn_tv);
        btnTV.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_tv, R.drawable.ir_tv_adv_tv_down,
                R.drawable.ir_tv_adv_tv_notlearned, R.drawable.ir_tv_adv_tv_notlearned_down);
        btnTV.setTextResource(R.string.adv_ir_tv_adv_tv);

        btnRCA = (ImageTextBtn) findViewById(R.id.btn_rca);
        btnRCA.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_rca, R.drawable.ir_tv_adv_rca_down,
                R.drawable.ir_tv_adv_rca_notlearned, R.drawable.ir_tv_adv_rca_notlearned_down);
        btnRCA.setTextResource(R.string.adv_ir_tv_adv_rca);

        btnSmart = (ImageTextBtn) findViewById(R.id.btn_smart);
        btnSmart.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_smart, R.drawable.ir_tv_adv_smart_down,
                R.drawable.ir_tv_adv_smart_notlearned, R.drawable.ir_tv_adv_smart_notlearned_down);
        btnSmart.setTextResource(R.string.adv_ir_tv_adv_smart);

        btnUsb = (ImageTextBtn) findViewById(R.id.btn_usb);
        btnUsb.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_usb, R.drawable.ir_tv_adv_usb_down,
                R.drawable.ir_tv_adv_usb_notlearned, R.drawable.ir_tv_adv_usb_notlearned_down);
        btnUsb.setText("");

        btnBrowse = (ImageTextBtn) findViewById(R.id.btn_browse);
        btnBrowse.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_browse, R.drawable.ir_tv_adv_browse_down,
                R.drawable.ir_tv_adv_browse_notlearned, R.drawable.ir_tv_adv_browse_notlearned_down);
        btnBrowse.setTextResource(R.string.adv_ir_tv_adv_browse);

        btnPhoto = (ImageTextBtn) findViewById(R.id.btn_photo);
        btnPhoto.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_photo, R.drawable.ir_tv_adv_photo_down,
                R.drawable.ir_tv_adv_photo_notlearned, R.drawable.ir_tv_adv_photo_notlearned_down);
        btnPhoto.setTextResource(R.string.adv_ir_tv_adv_photo);

        btnVol = (ImageTextBtn) findViewById(R.id.btn_vol);
        btnVol.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_vol, R.drawable.ir_tv_adv_vol_down,
                R.drawable.ir_tv_adv_vol_notlearned, R.drawable.ir_tv_adv_vol_notlearned_down);
        btnVol.setTextResource(R.string.adv_ir_tv_adv_vol);

        btnMove = (ImageTextBtn) findViewById(R.id.btn_move);
        btnMove.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_move, R.drawable.ir_tv_adv_move_down,
                R.drawable.ir_tv_adv_move_notlearned, R.drawable.ir_tv_adv_move_notlearned_down);
        btnMove.setTextResource(R.string.adv_ir_tv_adv_move);

        btnTime = (ImageTextBtn) findViewById(R.id.btn_time);
        btnTime.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_time, R.drawable.ir_tv_adv_time_down,
                R.drawable.ir_tv_adv_time_notlearned, R.drawable.ir_tv_adv_time_notlearned_down);
        btnTime.setTextResource(R.string.adv_ir_tv_adv_time);

        btnMenu = (ImageTextBtn) findViewById(R.id.btn_menu);
        btnMenu.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_menu, R.drawable.ir_tv_adv_menu_down,
                R.drawable.ir_tv_adv_menu_notlearned, R.drawable.ir_tv_adv_menu_notlearned_down);
        btnMenu.setTextResource(R.string.adv_ir_tv_adv_menu);

        btnPIP = (ImageTextBtn) findViewById(R.id.btn_pip);
        btnPIP.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_pip, R.drawable.ir_tv_adv_pip_down,
                R.drawable.ir_tv_adv_pip_notlearned, R.drawable.ir_tv_adv_pip_notlearned_down);
        btnPIP.setTextResource(R.string.adv_ir_tv_adv_pip);

        btnPIPUp = (ImageTextBtn) findViewById(R.id.btn_pipup);
        btnPIPUp.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_pipup, R.drawable.ir_tv_adv_pipup_down,
                R.drawable.ir_tv_adv_pipup_notlearned, R.drawable.ir_tv_adv_pipup_notlearned_down);
        btnPIPUp.setTextResource(R.string.adv_ir_tv_adv_pipup);

        btnPIPDown = (ImageTextBtn) findViewById(R.id.btn_pipdown);
        btnPIPDown.setImageResourceWithNotLearned(R.drawable.ir_tv_adv_pipdown, R.drawable.ir_tv_adv_pipdown_down,
                R.drawable.ir_tv_adv_pipdown_notlearned, R.drawable.ir_tv_adv_pipdown_notlearned_down);
        btnPIPDown.setTextResource(R.string.adv_ir_tv_adv_pipdown);
        // From the record key on, through stop, select channel and the keys in the two
        // sub-layouts, buttons get images only and no setTextResource call.
        btnRecord = (ImageTextBtn) findViewById(R.id.btn_record);

        btnRecord.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_record_up, R.drawable.adv_ir_tv_adv_record_down,
                R.drawable.adv_ir_tv_adv_record_notlearned, R.drawable.adv_ir_tv_adv_record_notlearned_down);
        btnStop = (ImageTextBtn) findViewById(R.id.btn_stop);

        btnStop.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_stop_up, R.drawable.adv_ir_tv_adv_stop_down,
                R.drawable.adv_ir_tv_adv_stop_notlearned, R.drawable.adv_ir_tv_adv_stop_notlearned_down);

        btnSelectChannel = (ImageTextBtn) findViewById(R.id.btn_order);
        btnSelectChannel.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_select_channel_up, R.drawable.adv_ir_tv_adv_select_channel_down,
                R.drawable.adv_ir_tv_adv_select_channel_notlearned, R.drawable.adv_ir_tv_adv_select_channel_notlearned_down);


        // Lookups below go through lLayoutFastGo instead of the whole view because the same
        // generic ids recur in lLayoutDestination. A plain findViewById returns the first match in
        // the hierarchy, so both groups of fields would end up bound to the same five views.
        LinearLayout lLayoutFastGo = (LinearLayout) findViewById(R.id.lLayoutFastGo);

        // In this container btn_down is the back key, not a downward arrow: the enclosing layout
        // decides what each generic id means.
        btnBack = (ImageTextBtn) lLayoutFastGo.findViewById(R.id.btn_down);
        btnBack.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_back_up, R.drawable.adv_ir_tv_adv_back_down,
                R.drawable.adv_ir_tv_adv_back_notlearned, R.drawable.adv_ir_tv_adv_back_notlearned_down);


        btnGoUp = (ImageTextBtn) lLayoutFastGo.findViewById(R.id.btn_top);
        btnGoUp.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_goup_up, R.drawable.adv_ir_tv_adv_goup_down,
                R.drawable.adv_ir_tv_adv_goup_notlearned, R.drawable.adv_ir_tv_adv_goup_notlearned_down);

        btnPause = (ImageTextBtn) lLayoutFastGo.findViewById(R.id.btn_center);
        btnPause.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_pause_up, R.drawable.adv_ir_tv_adv_pause_down,
                R.drawable.adv_ir_tv_adv_pause_notlearned, R.drawable.adv_ir_tv_adv_pause_notlearned_down);

        btnFastBack = (ImageTextBtn) lLayoutFastGo.findViewById(R.id.btn_left);
        btnFastBack.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_fast_go_back_up, R.drawable.adv_ir_tv_adv_fast_go_back_down,
                R.drawable.adv_ir_tv_adv_fast_go_back_notlearned, R.drawable.adv_ir_tv_adv_fast_go_back_notlearned_down);


        btnFastGoUp = (ImageTextBtn) lLayoutFastGo.findViewById(R.id.btn_right);
        btnFastGoUp.setImageResourceWithNotLearned(R.drawable.adv_ir_tv_adv_fast_go_up_up, R.drawable.adv_ir_tv_adv_fast_go_up_down,
                R.drawable.adv_ir_tv_adv_fast_go_up_notlearned, R.drawable.adv_ir_tv_adv_fast_go_up_notlearned_down);
        // The second drawable, adv_ir_tv_advance_shine_down, is the same for all four colour keys.
        // The other four arguments are specific to each colour.
        btnRed = (ImageTextBtn) findViewById(R.id.btn_red);
        btnRed.setImageResourceWithNotLearnedShine(R.drawable.adv_ir_tv_advance_red_up,
                R.drawable.adv_ir_tv_advance_shine_down, R.drawable.adv_ir_tv_advance_red_up_notlearned,
                R.drawable.adv_ir_tv_advance_red_up_notlearned_down, R.drawable.adv_ir_tv_advance_red_shine);
        btnGreen = (ImageTextBtn) findViewById(R.id.btn_green);
        btnGreen.setImageResourceWithNotLearnedShine(R.drawable.adv_ir_tv_advance_green_up,
                R.drawable.adv_ir_tv_advance_shine_down, R.drawable.adv_ir_tv_advance_green_up_notlearned,
                R.drawable.adv_ir_tv_advance_green_up_notlearned_down, R.drawable.adv_ir_tv_advance_green_shine);
        btnYellow = (ImageTextBtn) findViewById(R.id.btn_yellow);
        btnYellow.setImageResourceWithNotLearnedShine(R.drawable.adv_ir_tv_advance_yellow_up,
                R.drawable.adv_ir_tv_advance_shine_down, R.drawable.adv_ir_tv_advance_yellow_up_notlearned,
                R.drawable.adv_ir_tv_advance_yellow_up_notlearned_down, R.drawable.adv_ir_tv_advance_yellow_shine);
        btnBlue = (ImageTextBtn) findViewById(R.id.btn_blue);
        btnBlue.setImageResourceWithNotLearnedShine(R.drawable.adv_ir_tv_advance_blue_up,
                R.drawable.adv_ir_tv_advance_shine_down, R.drawable.adv_ir_tv_advance_blue_up_notlearned,
                R.drawable.adv_ir_tv_advance_blue_up_notlearned_down, R.drawable.adv_ir_tv_advance_blue_shine);

        // Second container reusing btn_top, btn_down, btn_left, btn_right and btn_center for the
        // directional pad. Its ir_dvd drawables put _down before _notlearned, the reverse of the
        // names used above.
        LinearLayout lLayoutDestination = (LinearLayout) findViewById(R.id.lLayoutDestination);

        btnTop = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_top);
        btnTop.setImageResourceWithNotLearned(R.drawable.ir_dvdup, R.drawable.ir_dvdup_down,
                R.drawable.ir_dvdup_notlearned, R.drawable.ir_dvdup_down_notlearned);

        btnBottom = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_down);
        btnBottom.setImageResourceWithNotLearned(R.drawable.ir_dvddown, R.drawable.ir_dvddown_down,
                R.drawable.ir_dvddown_notlearned, R.drawable.ir_dvddown_down_notlearned);

        btnLeft = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_left);
        btnLeft.setImageResourceWithNotLearned(R.drawable.ir_dvdleft, R.drawable.ir_dvdleft_down,
                R.drawable.ir_dvdleft_notlearned, R.drawable.ir_dvdleft_down_notlearned);

        btnRight = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_right);
        btnRight.setImageResourceWithNotLearned(R.drawable.ir_dvdright, R.drawable.ir_dvdright_down,
                R.drawable.ir_dvdright_notlearned, R.drawable.ir_dvdright_down_notlearned);

        btnCenter = (ImageTextBtn) lLayoutDestination.findViewById(R.id.btn_center);
        btnCenter.setImageResourceWithNotLearned(R.drawable.ir_dvdok, R.drawable.ir_dvdok_down,
                R.drawable.ir_dvdok_notlearned, R.drawable.ir_dvdok_down_notlearned);


        // Adds four RenameIRButton entries, two per row, continuing the sequence after
        // btnSelectChannel's 10060 with 10061 to 10064; each also receives this view. No field
        // keeps them, and each call of loadImages appends four new children, so a second call
        // would leave eight in these rows.
        LinearLayout lLayoutcustomLayout1 = (LinearLayout) findViewById(R.id.customLayout1);
        lLayoutcustomLayout1.addView(new RenameIRButton(this, 10061, ""));
        lLayoutcustomLayout1.addView(new RenameIRButton(this, 10062, ""));

        LinearLayout lLayoutcustomLayout2 = (LinearLayout) findViewById(R.id.customLayout2);
        lLayoutcustomLayout2.addView(new RenameIRButton(this, 10063, ""));
        lLayoutcustomLayout2.addView(new RenameIRButton(this, 10064, ""));


    }


    /**
     * Click handling is left entirely to IRView.onClick; nothing after it changes state.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        v.getId();
    }

    /**
     * Returns a fixed 0 instead of a measured width; getIconHeight below does the same for height.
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
     * Builds a new TVIRView on every call, reusing the inherited ctx and endPoint so the
     * replacement addresses the same endpoint. Nothing is cached, so two calls return two separate
     * views.
     */
    @Override
    public IRView transView() {
        IRView v = new TVIRView(ctx, endPoint);
        return v;
    }

    /**
     * Returns IR_SEQ_BASE, 10000, the base above which every IRSeq value and RenameIRButton
     * sequence in this class sits.
     */
    @Override
    public int getDeviceSeq() {
        return IR_SEQ_BASE;
    }
}
