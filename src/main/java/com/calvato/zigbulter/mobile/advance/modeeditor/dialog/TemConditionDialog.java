/*
 * Edits a temperature condition: the user picks a device, one of three comparison types, and
 * either one value or a range on a slider spanning -10 to 50 ℃. Slider callbacks write level for
 * the single modes and start and end for the range. onClick switches the type and slider mode, and
 * setOk passes device, level, start, end and type to the listener. initData or setSelectData
 * position the slider and buttons from an existing HVACCondition, and initData also shows the
 * dialog.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.HVACCondition;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;
import com.calvato.zigbulter.mobile.component.MaterialRangeSlider;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.HashMap;

public class TemConditionDialog extends BaseDialog implements View.OnClickListener, MaterialRangeSlider.OnSingleSeekBarValue, MaterialRangeSlider.RangeSliderListener {
    private TextView tvMore;
    private TextView tvLess;
    private TextView tvBetween;
    private MaterialRangeSlider seekBar;
    
    public OnTemOrHumidityBackListener temListener;
    /**
     * These type codes match the ActType strings "0", "1" and "2" that initData and setSelectData
     * read back.
     */
    public static int LESS_THAN = 0;
    public static int BETWEEN = 1;
    public static int MORE_THAN = 2;
    
    /**
     * Value used by both single modes; 27 is sent if the slider never reports a change. level,
     * start and end change only in the slider callbacks at the end of the class, never in the load
     * methods.
     */
    private int level = 27;
    private int type = MORE_THAN;
    private int start = -10;
    private int end = 50;//default
    
    public TemConditionDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.illumination_operation, null);
        this.tvMore=(TextView) view.findViewById(R.id.tvMore);
        this.tvLess=(TextView) view.findViewById(R.id.tvLess);
        this.tvBetween=(TextView) view.findViewById(R.id.tvBetween);
        this.seekBar=(MaterialRangeSlider) view.findViewById(R.id.seekBarBetWeen);
        tvMore.setOnClickListener(this);
        tvBetween.setOnClickListener(this);
        tvLess.setOnClickListener(this);
        setOperationView(view);
        seekBar.setMax(50);
        seekBar.setMin(-10);
        // Seven tick labels, one every 10 degrees from the slider minimum to its maximum.
        String[] strs = {"-10","0","10","20","30","40","50"};
        seekBar.setShowTextDetail(strs, "℃");
        seekBar.setOnSingleSeekBarValue(this);
        seekBar.setRangeSliderListener(this);
    }
    
    public void initData(HVACCondition model){
        if(model != null){
            OnDeviceRefresh(model.getMain().getDevice());
            // An empty type string keeps the current type, which is MORE_THAN on a fresh dialog.
            String strType = getActType(model);
            if(!TextUtils.isEmpty(strType)){
                type = Integer.parseInt(strType);
            }
            setBtnBg(type);
            HashMap<String, String> attr = ModeEditUtils.getAttr(model.getMain().getAttr());
            String minValue = attr.get("MinValue");
            String maxValue = attr.get("MaxValue");
            // Fallbacks when an attribute is absent: 16 for the lower bound and 35 for the upper.
            int min = 16;
            int max = 35;
            if(minValue != null){
                // Only the text before any dot is parsed, so "-3.7" gives -3.
                min = Integer.parseInt(minValue.split("\\.")[0]);
            }
            if(maxValue != null){
                max = Integer.parseInt(maxValue.split("\\.")[0]);
            }
            if (type == BETWEEN) {
                seekBar.setSeekBarType(MaterialRangeSlider.DOUBLE);
                seekBar.setStartAndEndPosition(min, max);
            } else{
                seekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
                // A more-than condition puts its thumb on MaxValue, and a less-than condition puts
                // it on MinValue.
                seekBar.setCurrentPosition(type == MORE_THAN ? max : min);
            }
            show();
        }
    }
    
    public void setCurrentPos(int pos) {
        seekBar.setCurrentPosition(pos);
    }
    
    public interface OnTemOrHumidityBackListener {
        public void onTemOrHumdityBack(Device device, float level, int startLevel, int endLevel, int type);
    }

    @Override
    public void setOk() {
        // Without a listener nothing happens and the dialog stays open. With one, a missing device
        // shows a tip and keeps the dialog open. level widens to float for the callback.
        if (temListener != null) {
            if(getSelectDevice() == null) {
                Utils.showToastContent(context, R.string.home_register_choose_device_first);
                return;
            }
            temListener.onTemOrHumdityBack(getSelectDevice(), level, start, end, type);
            dismiss();
            super.setOk();
        }
    }

    public void setOnTemOrHumidityBackListener(TemConditionDialog.OnTemOrHumidityBackListener listener) {
        this.temListener = listener;
    }
    
    /**
     * Unlike initData, this requires cd to be non-null, its ActType to be set and the attribute
     * for that type to be present, and it does not show the dialog. Any other ActType leaves the
     * type and slider as they were but still refreshes the buttons.
     */
    public void setSelectData(HVACCondition cd){
        if(deviceAdapter != null) {
            deviceAdapter.setSelect(cd.getMain().getDevice());
        }
        String strType = cd.getSub().getActType();
        String attr = cd.getMain().getAttr();
        HashMap<String, String> map = ModeEditUtils.getAttr(attr);
        String minValue = map.get("MinValue");
        String maxValue = map.get("MaxValue");
        // Less than reads MinValue, and more than reads MaxValue, as initData does; only the part
        // before the dot is used, so the stored "25.0" gives 25.
        if (strType.equals("0")) {// 小于
            type = LESS_THAN;
            seekBar.setCurrentPosition(Integer.parseInt(minValue.split("\\.")[0]));
            seekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
        } else if (strType.equals("1")) {
            type = BETWEEN;
            seekBar.setStartAndEndPosition(Integer.parseInt(minValue.split("\\.")[0]), Integer.parseInt(maxValue.split("\\.")[0]));
            seekBar.setSeekBarType(MaterialRangeSlider.DOUBLE);
        } else if (strType.equals("2")) {
            type = MORE_THAN;
            seekBar.setCurrentPosition(Integer.parseInt(maxValue.split("\\.")[0]));
            seekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
        }
        setBtnBg(type);
    }
   
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tvMore:
            type = MORE_THAN;
            // Both single modes reuse the last single value, so switching between more and less
            // keeps the same number, while between restores the last range.
            seekBar.setCurrentPosition(level);
            seekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
            break;
        case R.id.tvLess:
            type = LESS_THAN;
            seekBar.setCurrentPosition(level);
            seekBar.setSeekBarType(MaterialRangeSlider.SINGLE);
            break;
        case R.id.tvBetween:
            type = BETWEEN;
            seekBar.setStartAndEndPosition(start, end);
            seekBar.setSeekBarType(MaterialRangeSlider.DOUBLE);
            break;
        default:
            break;
        }
        setBtnBg(type);
     
    }
    
    /**
     * Resets all three buttons to the raised image, then presses the one matching select; an
     * unknown value leaves all three raised.
     */
    private void setBtnBg(int select) {
        tvMore.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
        tvBetween.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
        tvLess.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_up);
        if(MORE_THAN == select) {
            tvMore.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
        } else if(LESS_THAN == select) {
            tvLess.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
        } else if(BETWEEN == select) {
            tvBetween.setBackgroundResource(R.drawable.modeeditor_dialog_dev_item_down);
        }
    }

    @Override
    public void onMaxChanged(int value) {
        end = value;
    }

    @Override
    public void onMinChanged(int value) {
        start = value;
    }

    @Override
    public void onValueChange(int value) {
        level = value;
    }
  
}
