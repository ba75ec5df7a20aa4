/*
 * Binds a list of SoundModel entries to rows of the ias_warn_sound_item layout. Each row shows the
 * sound's name, and the llSound view appears on rows whose warn mode matches the selected sound.
 * Callers pass the sound list once at construction and later call setSelectSound to move the
 * marker. Rows are recycled through a SoundHolder kept in each view's tag.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.modeeditor.model.SoundModel;

import java.util.ArrayList;

public class IASWarningSoundAdapter extends BaseAdapter
{
    private ArrayList<SoundModel> datas = new ArrayList<SoundModel>();
    private Context context;
    /**
     * The selection is compared by warn mode, not by identity, so every row whose warn mode equals
     * it is marked. A null selection marks no row.
     */
    private SoundModel select;

    public IASWarningSoundAdapter(Context context, ArrayList<SoundModel> sounds)
    {
        this.context = context;
        this.datas = sounds;
        
    }
    /**
     * Redraws the visible rows so the marker moves at once.
     */
    public void setSelectSound(SoundModel select){
        this.select=select;
        notifyDataSetChanged();
    }
    @Override
    public int getCount()
    {
        return datas.size();
    }

    @Override
    public Object getItem(int position)
    {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SoundHolder holder;
    
        if (convertView == null)
        {
            holder = new SoundHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.ias_warn_sound_item, null);
            holder.tvName = (TextView)convertView.findViewById(R.id.tvName);
          
            holder.llSound = (LinearLayout)convertView.findViewById(R.id.llSound);
           
            convertView.setTag(holder);
        }
        else
        {
            holder = (SoundHolder)convertView.getTag();
           
        }
        SoundModel model = datas.get(position);
        holder.tvName.setText(model.getName());
        // When the selection's warn mode equals this row's, llSound is shown. Otherwise it is set
        // to GONE, which also clears a mark left on a recycled row.
        if (select!=null&&select.getWarnMode().equals(model.getWarnMode())){
            holder.llSound.setVisibility(View.VISIBLE);
        }else{
            holder.llSound.setVisibility(View.GONE);
        }
        return convertView;
    }

    class SoundHolder
    {
        TextView tvName;
       
        LinearLayout llSound;
    }
}
