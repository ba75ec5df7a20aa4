/*
 * Lists energy endpoints that are not yet assigned and lets the user pick several. Each passed
 * endpoint is keyed by IEEE address and endpoint read reflectively from its model, then keys found
 * among cloud devices are removed: those of the given type when its device type is "0", otherwise
 * those of every type but the first in the map. The remaining endpoints feed
 * SelectEnergyDeviceAdapter; the dialog shows itself only when some remain, otherwise it toasts.
 * OK copies the adapter's selection into selectEps and dismisses.
 */
package com.calvato.zigbulter.mobile.epcontrol;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.func.model.cloud.CloudDevice;
import com.calvato.zigbulter.common.func.model.cloud.CloudDeviceType;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.adapter.SelectEnergyDeviceAdapter;
import com.calvato.zigbulter.mobile.epcontrol.dialog.CustomDiaglog2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;

public class AllEnergyDeviceDialog extends CustomDiaglog2 {
	
	private Context context = null;
	
	private ListView lvAllEnergyDevice = null;
	private SelectEnergyDeviceAdapter adapter = null;
	private ArrayList<EndPointData> epList = null;
	private CloudDeviceType cdt = null;
	private ArrayList<EndPointData> selectEps = null;
	private TextView tvOk = null;
	private Hashtable<String, EndPointData> epTable = null;

	public AllEnergyDeviceDialog(Context context, ArrayList<EndPointData> pepList, LinkedHashMap<CloudDeviceType, ArrayList<CloudDevice>> pdata, CloudDeviceType cdt) {
		// Width is 85% of the screen width and height 95% of that, e.g. 918 by 872 on a 1080-wide
		// screen.
		super(context, R.style.Theme_dialog, (int)(Application.width*0.85), (int)(Application.width*0.85*0.95), R.layout.select_all_energy_device_dialog);
		
		tvInfo.setVisibility(View.GONE);
		
		// Filtering works on this copy, so the caller's list is not cleared or refilled.
		epList = new ArrayList<EndPointData>();
		epList.addAll(pepList);
		this.context = context;
		this.cdt = cdt;
		tvOk = (TextView) findViewById(R.id.tvOk);
		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// selectEps stays null, or whatever setSelectEps stored, unless OK is tapped.
				selectEps = adapter.getSelectEps();
				AllEnergyDeviceDialog.this.dismiss();
			}
		});
		// A separate map, so removing the first key below leaves pdata's keys intact.
		LinkedHashMap<CloudDeviceType, ArrayList<CloudDevice>> data = new LinkedHashMap<CloudDeviceType, ArrayList<CloudDevice>>();
		data.putAll(pdata);
		
		setTitle(R.string.add_device);
				
		lvAllEnergyDevice = (ListView) findViewById(R.id.lvAllEnergyDevice);

		epTable = new Hashtable<String, EndPointData>();
		if (epList!=null) {
			for (int i = 0; i < epList.size(); i++) {
				AbstractModel devparam = epList.get(i).getDevparam();
				try {
					// getDeclaredField searches only the exact runtime class; if a field is
					// missing the error is printed and this endpoint gets no key, so it drops out
					// when the list is rebuilt from epTable.
					Field nodeField = devparam.getClass().getDeclaredField("node");
					nodeField.setAccessible(true);
					ZBNode node = (ZBNode)nodeField.get(devparam.getClass().cast(devparam));
					String ieee = node.getIEEE();
					Field epField = devparam.getClass().getDeclaredField("ep");
					epField.setAccessible(true);
					String ep = (String)epField.get(devparam.getClass().cast(devparam));
					// Keys look like ieee_ep; two endpoints with the same key collapse to the
					// later one.
					epTable.put(ieee+"_"+ep, epList.get(i));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	
		try {
			// Example for type "0": endpoints A_1, B_1 and C_2, with cdt's devices holding A_1,
			// leave B_1 and C_2.
			if(cdt.getDeviceType().equals("0")){
				ArrayList<CloudDevice> devices = data.get(cdt);
				if (devices==null) {
					// With no devices for cdt, no endpoint is excluded.
					devices = new ArrayList<CloudDevice>();
				}
				for (int i = 0; i < devices.size(); i++) {
					CloudDevice d = devices.get(i);
					if (epTable.get(d.getIeee()+"_"+d.getEp())!=null) {
						epTable.remove(d.getIeee()+"_"+d.getEp());
					}
				}
				// Hashtable values come in no guaranteed order, so the list order can differ from
				// pepList.
				epList.clear();
				epList.addAll(epTable.values());
			}else{				
				//跳过第一个类型，排除其余类型中已有的设备
				CloudDeviceType type = (CloudDeviceType)data.keySet().toArray()[0];
				// On an empty map this index throws; the catch below then leaves epList as the
				// unfiltered copy.
				data.remove(type);
				ArrayList<ArrayList<CloudDevice>> cds = new ArrayList<ArrayList<CloudDevice>>();
				cds.addAll(data.values());
				for (int i = 0; i < cds.size(); i++) {
					ArrayList<CloudDevice> scds = cds.get(i);
					for (int j = 0; j < scds.size(); j++) {
						CloudDevice d = scds.get(j);
						if (epTable.get(d.getIeee()+"_"+d.getEp())!=null) {
							epTable.remove(d.getIeee()+"_"+d.getEp());
						}
					}
				}
				epList.clear();
				epList.addAll(epTable.values());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// An empty result toasts; the adapter is still set, but show is skipped below.
		if(epList.size() == 0){
			String alert = ((context.getResources().getText(R.string.alert_no_device))+"");
			Toast.makeText(context, alert, Toast.LENGTH_SHORT).show();
		}
		
		adapter = new SelectEnergyDeviceAdapter(context, epList);
		lvAllEnergyDevice.setAdapter(adapter);

		if(epList!=null && epList.size()>0){
			show();
		}
	}

	@Override
	protected void onAtrributeChange(ZBAttribute attribute) {}
	
	public ArrayList<EndPointData> getSelectEps() {
		return selectEps;
	}

	public void setSelectEps(ArrayList<EndPointData> selectEps) {
		this.selectEps = selectEps;
	}

}
