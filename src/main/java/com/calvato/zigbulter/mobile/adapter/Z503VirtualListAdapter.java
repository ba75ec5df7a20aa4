/*
 * Shows the three virtual endpoints of a Z503 device and opens SceneViewActivity for the one the
 * user taps. The constructor builds entries for endpoints 0E, 10 and 11. Each has device ID 6, a
 * name, and its own ZBNode that copies the IEEE address and model ID of the given endpoint. Rows
 * show the icon, the "IEEE-ep" label and the name. A tap passes the endpoint as JSON, with its
 * name, to SceneViewActivity.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.RemoteControl;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.set.SceneViewActivity;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * z503绑定虚拟设备列表
 * 
 */
public class Z503VirtualListAdapter extends BaseAdapter {

	private ArrayList<EndPointData> endPoints = new ArrayList<EndPointData>();
	private Context context;

	
	/**
	 * Only the IEEE address and model ID are taken from the given endpoint. Utils.getZBNode must
	 * not return null here.
	 */
	public Z503VirtualListAdapter(Context context, EndPointData endpoint) {
		this.context = context;
		String ieee = Utils.getIEEE(endpoint);
		String modelId = Utils.getZBNode(endpoint).getModelID();
		EndPointData ed ;
		RemoteControl rc;
		ZBNode node;
		// 0E正常灯1
		ed = new EndPointData();
		rc = new RemoteControl();
		rc.setEp("0E");
		rc.setName("Light1");

		node = new ZBNode();
		node.setIEEE(ieee);
		node.setModelID(modelId);
		rc.setNode(node);
		ed.setDevparam(rc);
		ed.setDeviceID(6);
		endPoints.add(ed);
		// 10正常灯2
		ed = new EndPointData();
		rc = new RemoteControl();
		rc.setEp("10");
		rc.setName("Light2");

		node = new ZBNode();
		node.setIEEE(ieee);
		node.setModelID(modelId);
		rc.setNode(node);
		ed.setDevparam(rc);
		ed.setDeviceID(6);
		endPoints.add(ed);
		// 11正常灯3
		ed = new EndPointData();
		rc = new RemoteControl();
		rc.setEp("11");
		rc.setName("Light3");

		node = new ZBNode();
		node.setIEEE(ieee);
		node.setModelID(modelId);
		rc.setNode(node);
		ed.setDevparam(rc);
		ed.setDeviceID(6);
		endPoints.add(ed);
	}

	@Override
	public int getCount() {
		return endPoints.size();
	}

	@Override
	public Object getItem(int position) {
		return endPoints.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder2 holder2;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.device_list_item, null);
			holder2 = new ViewHolder2();
			holder2.lLayoutEp = (LinearLayout) convertView
					.findViewById(R.id.lLayoutEp);

			holder2.tvName = (TextView) convertView.findViewById(R.id.tvName);
			holder2.tvIEEE = (TextView) convertView.findViewById(R.id.tvIEEE);
			convertView.setTag(holder2);
		} else {
			holder2 = (ViewHolder2) convertView.getTag();
		}
		final EndPointData ed = (EndPointData) getItem(position);
		String ieee = Utils.getIEEE(ed);
		String ep = Utils.getEP(ed);
		ImageView iv = DeviceUtils.getDeviceIcon(context, ed);
		// Clears the icon left from the row's last bind before adding the current one, so a
		// recycled row shows exactly one icon.
		holder2.lLayoutEp.removeAllViews();

		// Falls back to the generic device_icon when DeviceUtils finds no specific icon for this
		// endpoint.
		if (iv == null) {
			iv = new ImageView(context);
			iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			iv.setImageResource(R.drawable.device_icon);
		}
		holder2.lLayoutEp.addView(iv);

		holder2.tvIEEE.setText(ieee + "-" + ep);//$NON-NLS-1$
		String name = Utils.getName(ed);
		holder2.tvName.setText(name);
		holder2.ed = ed;
		// 点击监听
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Gson gson = new Gson();
				String endpointStr = gson.toJson(ed);

				Intent i = new Intent(context, SceneViewActivity.class);
				// If SceneViewActivity is already in the task, the activities above it are cleared
				// and it receives the new extras.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("endpoint", endpointStr);//$NON-NLS-1$
				i.putExtra("deviceName", Utils.getName(ed));//$NON-NLS-1$
				context.startActivity(i);
			}
		});
		return convertView;
	}

	class ViewHolder1 {
		public TextView tv1;
	}

	public class ViewHolder2 {
		public LinearLayout lLayoutEp;
		// 设备名称 IEEE地址
		public TextView tvName, tvIEEE;
		public EndPointData ed;
	}

	// 获取数据
	public ArrayList<EndPointData> getDatas() {
		return endPoints;
	}

}
