/*
 * Collects a device, a warning sound and a strobe level for a macro action, and hands them to an
 * OnSoundOpticListener when OK is pressed. The device list comes from BaseDialog. The sound is
 * held as a SoundModel chosen in a lazily built SoundListDialog. The strobe is held as a decimal
 * index string into the strobe_list array, chosen in an AlertDialog. setSelectData can prefill all
 * three from an existing action before the dialog is shown.
 */
package com.calvato.zigbulter.mobile.advance.modeeditor.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.modelib.model.mode.Device;
import com.calvato.modelib.model.ui.MacroAction;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.model.SoundModel;
import com.calvato.zigbulter.mobile.advance.modeeditor.utils.ModeEditUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.HashMap;

public class SoundOpticDialog extends BaseDialog implements View.OnClickListener {
    private TextView tvSound;
    private LinearLayout llSoundPull;
    private TextView tvLight;
    private LinearLayout llLightPull;
    
    /**
     * Index into arrays kept as text, for example "2" for the third strobe entry; it is passed to
     * the listener unchanged.
     */
    private String strobe = "0";
    /**
     * Warn mode used to preselect an entry when the sound list opens; setSelectData replaces this
     * default.
     */
    private String mWarnMode = "21";
    
    private SoundOpticDialog.OnSoundOpticListener soundOpticListener;
    private SoundListDialog soundListDialog;
    private String[] arrays;
    private SoundModel model;
    
    public SoundOpticDialog(Context context) {
        super(context);
        initView(context);
        llSoundPull.setOnClickListener(this);
        llLightPull.setOnClickListener(this);
        arrays = context.getResources().getStringArray(R.array.strobe_list);
        // The third entry of the sound list is the default, so setOk has a sound even if the user
        // never opens the list; this needs at least three sounds.
        model = ModeEditUtils.getSounds(context).get(2);
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.modeeditor_soundoptic_operation, null);
        this.tvSound = (TextView) view.findViewById(R.id.tvSound);
        this.llSoundPull = (LinearLayout) view.findViewById(R.id.llSoundPull);
        this.tvLight = (TextView) view.findViewById(R.id.tvLight);
        this.llLightPull = (LinearLayout) view.findViewById(R.id.llLightPull);
        setOperationView(view);
    }
    
    public void setOnSoundOpticListener(SoundOpticDialog.OnSoundOpticListener listener) {
        this.soundOpticListener = listener;
    }
    
    public void setSelectData(MacroAction action){
        // Any exception, such as a non-numeric Strobe value or a null sub, ends loading quietly
        // and keeps whatever fields were set before it.
        try {
        OnDeviceRefresh(action.getSub().getDest());
        String attr = action.getSub().getPara();
        HashMap<String, String> map = ModeEditUtils.getAttr(attr);
        
        String strobeLight = map.get("Strobe");
        if(!TextUtils.isEmpty(strobeLight)){
            this.strobe = strobeLight;
            int i = Integer.parseInt(strobe);
            // Indexes past the end are clamped for display only: with five entries, Strobe "7"
            // shows arrays[4], while strobe itself keeps "7".
            tvLight.setText(arrays[i>=arrays.length?arrays.length-1:i]);
        }
        String warnMode = map.get("WarnMode");
        if(!TextUtils.isEmpty(warnMode)){
            mWarnMode = warnMode;
            // The label, mWarnMode and model follow the loaded sound.
            tvSound.setText(ModeEditUtils.getSound(context, warnMode));
            // If no sound has this warn mode, model keeps its previous value, which is the default
            // third sound on a fresh dialog.
            for (SoundModel sm : ModeEditUtils.getSounds(context)) {
                if (sm.getWarnMode().equals(warnMode)) {
                    model = sm;
                    break;
                }
            }
        }
        } catch (Exception e) {
            
        }
    }

    @Override
    public void setOk() {
        // A missing device keeps the dialog open without a message, and a missing sound keeps it
        // open with a tip. Without a listener the dialog just closes.
        if (soundOpticListener != null) {
            Device d = getSelectDevice();
            if (d == null) return;
            if(model == null) {
                Utils.showToastContent(context, R.string.mode_editor_select_sound_tip);
                return;
            }
            soundOpticListener.onSoundOpticBack(getSelectDevice(), strobe,model);
        }
        dismiss();
        super.setOk();
    }
    
    /**
     * Receives the selected device, the strobe index text and the chosen sound.
     */
    public interface OnSoundOpticListener {
        public void onSoundOpticBack(Device device, String strobe,SoundModel model);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.llSoundPull:
            // Built once and reused. Its item listener updates the label and model, and setIndex
            // marks the current warn mode each time the list opens.
            if(soundListDialog == null) {
                soundListDialog = new SoundListDialog(getContext());
                soundListDialog.setListener(new SoundListDialog.OnItemClickListener() {
                    
                    @Override
                    public void onItemClick(SoundModel soundModel) {
                        tvSound.setText(soundModel.getName());
                        model = soundModel;
                    }
                });
            }
            soundListDialog.setIndex(mWarnMode);
            soundListDialog.show();
            break;
        case R.id.llLightPull:
            // Falls back to the first entry when strobe is empty or not a number.
            int position = 0;
            try {
                if(!TextUtils.isEmpty(strobe)) {
                    position = Integer.parseInt(strobe);
                }
            } catch (Exception e) {
            }
            Dialog alertDialog = new AlertDialog.Builder(context).
                    setTitle(R.string.tem_type_select).
                    setSingleChoiceItems(arrays, position,
                            new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                tvLight.setText(arrays[arg1]);
                                // Tapping an entry stores its position as text, so the third item
                                // gives "2", and the picker closes at once.
                                strobe = "" +arg1;
                                arg0.dismiss();
                            }
                            }).create();
            
            alertDialog.show();
            break;

        default:
            break;
        }
    }
}
