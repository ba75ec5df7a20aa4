/*
 * Offers a multi-select list of every known endpoint not yet in the current room or area. Each row
 * has a toggle image and a label made of the name, part of the IEEE address and the endpoint.
 * Candidates come from Application.AllEPTable minus the endpoints in the RoomAreaDetailsActivity's
 * deviceArray, so the context must be that activity. A Boolean list parallel to the devices holds
 * each row's checked state. Clicks flip these flags, and getSelectDevices reads them back.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.RoomAreaDetailsActivity;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class AdvDeviceSelectAdapter extends BaseAdapter{
	
	private ArrayList<EndPointData> devices = new ArrayList<EndPointData>();
	private LayoutInflater inflater;
	private List<Boolean> checkBoxesStatus;//每一个复选按钮的选中状态	
	
	public AdvDeviceSelectAdapter(Context context) {
		// If the global table is null, devices stays the empty list and no rows are shown.
		Hashtable<String, EndPointData> ept = Application.AllEPTable;
		if (ept != null) {
			ArrayList<EndPointData> des=new ArrayList<EndPointData>();
			// The rows follow the order in which the Hashtable's values() returns them, not any
			// sort.
			des.addAll(ept.values());

			ArrayList<EndPointData> existsdevs=((RoomAreaDetailsActivity)context).deviceArray;
			if(existsdevs!=null)
			{
				//删除已经添加了的设备
				for(EndPointData ep:existsdevs)
				{
					// Existing devices are matched by the table's key form, IEEE and endpoint
					// joined by an underscore. The table's own entry for that key is what gets
					// removed from the candidates.
					String key=Utils.getIEEE(ep)+"_"+Utils.getEP(ep);
					if(ept.containsKey(key))
					{
						des.remove(ept.get(key));
					}
				}
			}
			devices = des;
		}
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		//初始化checkBoxes的状态
		checkBoxesStatus=new ArrayList<Boolean>(devices.size());
		for(int i=0;i<devices.size();i++)
		{
			checkBoxesStatus.add(false);
		}
	}

	public int getCount() {
		return devices.size();
	}

	public Object getItem(int position) {
		return devices.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		EndPointData data = devices.get(position);
		if (convertView == null)
			convertView = inflater.inflate(R.layout.mutilselect_item, null);
		//复选框
		ImageView ivCheckBox=(ImageView)convertView.findViewById(R.id.ivCheck);
		// The position is kept on the image so the click handler can find its flag. The listener
		// is attached again on each bind.
		ivCheckBox.setTag(position);
		Boolean check=checkBoxesStatus.get(position);
		if(check)
		{
			ivCheckBox.setBackgroundResource(R.drawable.ias_cie_setting_check);
		}else
		{
			ivCheckBox.setBackgroundResource(R.drawable.ias_cie_setting_not_check);
		}		
		
		ivCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImageView imageview=(ImageView) v;
				int pos=Integer.parseInt(v.getTag().toString());
				Boolean isCheck=checkBoxesStatus.get(pos);
				if(isCheck){
					checkBoxesStatus.set(pos, false);
					imageview.setBackgroundResource(R.drawable.ias_cie_setting_not_check);
				}
				else{
					checkBoxesStatus.set(pos, true);
					imageview.setBackgroundResource(R.drawable.ias_cie_setting_check);
				}
				notifyDataSetChanged();
			}
		});
		//文字
		TextView tv = (TextView) convertView.findViewById(R.id.text);
		// An IEEE string longer than 12 characters is shown from index 12 on, so a 16-character
		// address shows its last 4 characters. A shorter one is shown whole.
		String ieee=(Utils.getIEEE(data).length()>12?Utils.getIEEE(data).substring(12):Utils.getIEEE(data));
		String strContent=Utils.getName(data)+"("+ieee+"-"+Utils.getEP(data)+")";
		tv.setText(strContent);
		return convertView;
	}

	public List<Boolean> getCheckBoxesStatus() {
		return checkBoxesStatus;
	}
	
	/**
	 * Walks the flags by index and collects the device at each true position, keeping list order.
	 * With nothing checked it returns an empty list.
	 */
	public ArrayList<EndPointData> getSelectDevices()
	{
		ArrayList<EndPointData> datas=new ArrayList<EndPointData>();
		for(int i=0;i<checkBoxesStatus.size();i++)
		{
			if(checkBoxesStatus.get(i))
			{
				datas.add(devices.get(i));
			}
		}
		return datas;
	}
}
