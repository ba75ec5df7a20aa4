/*
 * Shows the fixed endpoints of one Z503 device that can be bound, and opens BindActivity for the
 * endpoint the user taps. The constructor builds twelve EndPointData entries with endpoints 01 to
 * 09, 0B, 0C and 0D. Each entry has device ID 6, its own name, and its own ZBNode that copies the
 * IEEE address and model ID of the given endpoint. getView draws the icon, the "IEEE-ep" label and
 * the name. A tap serializes the endpoint to JSON and passes it to BindActivity with the device
 * name.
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
import com.calvato.zigbulter.mobile.advance.BindActivity;
import com.calvato.zigbulter.mobile.utils.DeviceUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

/**
 * z503绑定列表
 * 
 */
public class Z503BindListAdapter extends BaseAdapter {

	/**
	 * This list is filled once in the constructor and never changes afterwards; getDatas returns
	 * the same instance.
	 */
	private ArrayList<EndPointData> endPoints = new ArrayList<EndPointData>();
	private Context context;

	/**
	 * The source endpoint supplies only the IEEE address and model ID. Utils.getZBNode must return
	 * a node, or the constructor throws.
	 */
	public Z503BindListAdapter(Context context, EndPointData endpoint) {
		this.context = context;
		String ieee = Utils.getIEEE(endpoint);
		String modelId = Utils.getZBNode(endpoint).getModelID();
		EndPointData ed ;
		RemoteControl rc;
		ZBNode node;
		// 01正常灯1
		ed = new EndPointData();
		rc = new RemoteControl();
		rc.setEp("01");
		rc.setName("Light1");

		node = new ZBNode();
		// Every entry gets a new ZBNode, so changing one entry's node does not change any other
		// entry.
		node.setIEEE(ieee);
		node.setModelID(modelId);
		rc.setNode(node);
		ed.setDevparam(rc);
		// All twelve entries use device ID 6. Only the endpoint string and the name tell them
		// apart.
		ed.setDeviceID(6);
		endPoints.add(ed);
		// 02正常灯2
		ed = new EndPointData();
		rc = new RemoteControl();
		rc.setEp("02");
		rc.setName("Light2");

		node = new ZBNode();
		node.setIEEE(ieee);
		node.setModelID(modelId);
		rc.setNode(node);
		ed.setDevparam(rc);
		ed.setDeviceID(6);
		endPoints.add(ed);
		// 03正常灯3
		ed = new EndPointData();
		rc = new RemoteControl();
		rc.setEp("03");
		rc.setName("Light3");

		node = new ZBNode();
		node.setIEEE(ieee);
		node.setModelID(modelId);
		rc.setNode(node);
		ed.setDevparam(rc);
		ed.setDeviceID(6);
		endPoints.add(ed);
		// 04调光灯1
		ed = new EndPointData();
		rc = new RemoteControl();
		rc.setEp("04");
		rc.setName("Dimmerlight1");

		node = new ZBNode();
		node.setIEEE(ieee);
		node.setModelID(modelId);
		ed.setDeviceID(6);
		rc.setNode(node);
		ed.setDevparam(rc);
		endPoints.add(ed);
		// 05调光灯2
		ed = new EndPointData();
		rc = new RemoteControl();
		rc.setEp("05");
		rc.setName("Dimmerlight2");

		node = new ZBNode();
		node.setIEEE(ieee);
		node.setModelID(modelId);
		ed.setDeviceID(6);
		rc.setNode(node);
		ed.setDevparam(rc);
		endPoints.add(ed);
		// 06插座1
		ed = new EndPointData();
		rc = new RemoteControl();
		rc.setEp("06");
		rc.setName("Outlet1");

		node = new ZBNode();
		node.setIEEE(ieee);
		node.setModelID(modelId);
		rc.setNode(node);
		ed.setDevparam(rc);
		ed.setDeviceID(6);
		endPoints.add(ed);
		// 07插座2
		ed = new EndPointData();
		rc = new RemoteControl();
		rc.setEp("07");
		rc.setName("Outlet2");

		node = new ZBNode();
		node.setIEEE(ieee);
		node.setModelID(modelId);
		rc.setNode(node);
		ed.setDevparam(rc);
		ed.setDeviceID(6);
		endPoints.add(ed);
		// 08插座3
		ed = new EndPointData();
		rc = new RemoteControl();
		rc.setEp("08");
		rc.setName("Outlet3");

		node = new ZBNode();
		node.setIEEE(ieee);
		node.setModelID(modelId);
		ed.setDeviceID(6);
		rc.setNode(node);
		ed.setDevparam(rc);
		endPoints.add(ed);
		// 09窗帘1
		ed = new EndPointData();
		rc = new RemoteControl();
		rc.setEp("09");
		rc.setName("Curtain1");

		node = new ZBNode();
		node.setIEEE(ieee);
		node.setModelID(modelId);
		ed.setDeviceID(6);
		rc.setNode(node);
		ed.setDevparam(rc);
		endPoints.add(ed);
		// 0B窗帘2
		new EndPointData();
		ed = new EndPointData();
		rc = new RemoteControl();
		ed.setDeviceID(6);
		rc.setEp("0B");
		rc.setName("Curtain2");

		node = new ZBNode();
		node.setIEEE(ieee);
		node.setModelID(modelId);
		rc.setNode(node);
		ed.setDevparam(rc);
		endPoints.add(ed);
		// 0C窗帘3
		new EndPointData();
		ed = new EndPointData();
		rc = new RemoteControl();
		ed.setDeviceID(6);
		rc.setEp("0C");
		rc.setName("Curtain3");

		node = new ZBNode();
		node.setIEEE(ieee);
		node.setModelID(modelId);
		rc.setNode(node);
		ed.setDevparam(rc);
		endPoints.add(ed);
		// 0D窗帘4
		ed = new EndPointData();
		rc = new RemoteControl();
		ed.setDeviceID(6);
		rc.setEp("0D");
		rc.setName("Curtain4");

		node = new ZBNode();
		node.setIEEE(ieee);
		node.setModelID(modelId);
		rc.setNode(node);
		ed.setDevparam(rc);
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
		// A recycled row still holds the icon from its last bind, so it is cleared before one icon
		// is added. Without this, icons would pile up in the row.
		holder2.lLayoutEp.removeAllViews();

		// DeviceUtils may return no icon; the generic device_icon fills the container instead.
		if (iv == null) {
			iv = new ImageView(context);
			iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			iv.setImageResource(R.drawable.device_icon);
		}
		holder2.lLayoutEp.addView(iv);

		// Shows the IEEE address and the endpoint joined by a dash, for example "ABC" and "04"
		// give "ABC-04".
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

				Intent i = new Intent(context, BindActivity.class);
				// If BindActivity is already in the task, the activities above it are cleared and
				// it receives this intent.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// BindActivity reads the "endpoint" extra as the JSON form of the full
				// EndPointData, including its devparam and node.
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
