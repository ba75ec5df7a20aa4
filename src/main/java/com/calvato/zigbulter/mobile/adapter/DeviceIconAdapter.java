/*
 * Shows a grid of device icon choices. Each picture is loaded through the shared image loader from
 * the device image path, plus the picture name, plus a suffix. The suffix is chosen once in the
 * constructor from a static table keyed by device ID, so every icon in the grid uses the same
 * state image for that device type. Device types absent from the table get only ".png". The
 * device_icon drawable is passed to the loader with each request.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvato.zigbulter.common.func.model.DeviceIconPicname;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;

import java.util.ArrayList;
import java.util.Hashtable;

public class DeviceIconAdapter extends BaseAdapter{
	private ArrayList<DeviceIconPicname> picNameList = null;
	private Context context;

	/**
	 * Built once for the class in the static block below. Maps a device type value to the file
	 * name suffix of that type's state image, for example the on/off output types to "_off".
	 */
	private static Hashtable<Integer, String> picNameTable;
	/**
	 * Set in the constructor and read by getView for every row. Because it is public, outside code
	 * can change it before the grid draws.
	 */
	public String SuffixStr = "";

	static {	    
		picNameTable = new Hashtable<Integer, String>();	    
		picNameTable.put(DeviceType.DimmableLight.getValue(), "_level0");
	    picNameTable.put(DeviceType.IASCIE.getValue(), "_disarm");
	    picNameTable.put(DeviceType.IASZone.getValue(), "_emergencyarm");
	    picNameTable.put(DeviceType.Shade.getValue(), "_level0");
	    picNameTable.put(DeviceType.Pump.getValue(), "_off");//泵
	    picNameTable.put(DeviceType.OnOffLight.getValue(), "_off");
	    picNameTable.put(DeviceType.OnOffOutput.getValue(), "_off");
	    picNameTable.put(DeviceType.MainsPowerOutlet.getValue(), "_off");
	    picNameTable.put(DeviceType.OccupancySensor.getValue(), "_idle");
	    picNameTable.put(DeviceType.DoorLock.getValue(), "_dopen_lopen");
	}
	
	public DeviceIconAdapter(Context context,
			ArrayList<DeviceIconPicname> picNameList, int deviceID) {
		this.context = context;
		this.picNameList = picNameList;
		// A door lock ID gives "_dopen_lopen.png". An ID absent from the table leaves the empty
		// default and gives ".png".
		String suffix = picNameTable.get(deviceID);
		if(suffix != null)
			SuffixStr = suffix;
		
		SuffixStr += ".png";
	}

	@Override
	public int getCount() {
		return picNameList.size();
	}

	@Override
	public Object getItem(int position) {
		return picNameList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeviceIconPicname item = (DeviceIconPicname) getItem(position);
		Holder holder = null;

		// The first inflate creates the holder and stores it as the tag. A recycled view reuses
		// that holder, looks up the image view again and rebinds the current item.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.dev_mng_device_icon_item,
					null);

			holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
			
			holder.item = item;

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();

			holder.ivIcon = (ImageView) convertView.findViewById(R.id.ivIcon);
			
			holder.item = item;
		}

		// For a pump with picture name "icon1", this requests DeviceImgPath + "icon1_off.png".
		Application.imageLoader.displayImage(Application.DeviceImgPath
				+ holder.item.getPicname() + SuffixStr, holder.ivIcon, R.drawable.device_icon);
		
		return convertView;
	}

	class Holder {
		ImageView ivIcon;
		DeviceIconPicname item;
	}
}
