/*
 * Shows energy-consuming devices in an expandable list, with one group per cloud device type and
 * one child per device endpoint, and lets the user add or delete them. Each reading is looked up
 * in Application.AllEPTable under the key ieee + "_" + endpoint, scaled, and summed per group. Add
 * and delete calls to API run on background threads and report back through changeHandler, which
 * shows toasts and asks EnergyDeviceInfoActivity to reload the group's endpoints. Live "energy"
 * updates arrive through onChange once the constructor registers with MessageReceiver; destory
 * undoes that registration.
 */
package com.calvato.zigbulter.mobile.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.cloud.CloudDevice;
import com.calvato.zigbulter.common.func.model.cloud.CloudDeviceType;
import com.calvato.zigbulter.common.func.model.type.DeviceType;
import com.calvato.zigbulter.common.message.MessageReceiver;
import com.calvato.zigbulter.common.message.OnZBAttributeChangeListener;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.EnergyDeviceInfoActivity;
import com.calvato.zigbulter.mobile.epcontrol.AllEnergyDeviceDialog;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class EnergyDeviceInfoAdapter extends BaseExpandableListAdapter implements OnZBAttributeChangeListener
{
	private Context context = null;
	/**
	 * Each key is one group, in insertion order; its list holds that group's children, and
	 * getGroup and getGroupCount read positions from this order.
	 */
	private LinkedHashMap<CloudDeviceType, ArrayList<CloudDevice>> data = null;
	/**
	 * Set when at least one add in the current batch returns 1; guarded by this adapter's monitor,
	 * like AddDeviceCount and currentCount.
	 */
	boolean addsuccess = false;
	private ArrayList<EndPointData> epList = null;
	
	/**
	 * Number of add threads in the current batch; the thread that brings currentCount up to this
	 * value decides whether to send message 2.
	 */
	private int AddDeviceCount = 0;
	private int currentCount = 0;
	
	private AlertDialog deleteDialog;
	
	/**
	 * Message codes: 1 means a delete succeeded (toast, then reload the device's type), 2 means a
	 * batch added at least one device (reload, then message 6), 3 refreshes the list, 4 and 5 are
	 * delete and add failure toasts, 6 is the add success toast.
	 */
	private Handler changeHandler = new Handler()
	{
		@Override
		public void handleMessage(android.os.Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
			case 1:
				Utils.showToastContent(context, R.string.cloud_device_mng_delete_device_success);
				CloudDevice device = (CloudDevice)msg.obj;
				
				((EnergyDeviceInfoActivity)context).getDeviceTypesEps(Integer.parseInt(device.getDeviceType()));
				break;
				
			case 2:
				CloudDeviceType deviceType = (CloudDeviceType)msg.obj;
				((EnergyDeviceInfoActivity)context).getDeviceTypesEps(Integer.parseInt(deviceType.getDeviceType()));
				changeHandler.sendEmptyMessage(6);
				break;
			case 3:
				
				notifyDataSetChanged();
				break;
				
			case 4:
				Utils.showToastContent(context, R.string.cloud_device_mng_delete_device_fail);
				break;
				
			case 5:
				Utils.showToastContent(context, R.string.cloud_device_mng_add_device_fail);
				break;
			case 6:
				Utils.showToastContent(context, R.string.cloud_device_mng_add_device_success);
				break;

			default:
				break;
			}
		}
		
	};
	
	/**
	 * context must be an EnergyDeviceInfoActivity, because the handler and onGroupExpanded cast it
	 * to one.
	 */
	public EnergyDeviceInfoAdapter(Context context,
			LinkedHashMap<CloudDeviceType, ArrayList<CloudDevice>> data,
			ArrayList<EndPointData> epList)
	{
		this.context = context;
		this.data = data;
		this.epList = epList;
		//注册消息处理接口
		MessageReceiver.addAttributeChangeListeners(this);
	}

	/**
	 * Any lookup failure, such as a bad position, is caught and an empty CloudDevice is returned
	 * in place of null.
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		CloudDevice child = new CloudDevice();
		try
		{
			child = data.get(getGroup(groupPosition)).get(childPosition);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return child;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	/**
	 * Rows are recycled through ChildHolder; on reuse the holder's views and device are set again,
	 * so the row always shows the device at this position.
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent)
	{
		final int fp = groupPosition;
		ChildHolder childholder = null;
		View view = null;
		final CloudDevice d = (CloudDevice) getChild(groupPosition, childPosition);
		if (convertView == null)
		{
			childholder = new ChildHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.ernergy_device_info_child_item, null);
			childholder.tvChildName = (TextView) view
					.findViewById(R.id.tvChildName);
			childholder.tvChildEnergy = (TextView) view
					.findViewById(R.id.tvChildEnergy);
			childholder.ivDeleteDevice = (ImageView) view
					.findViewById(R.id.ivDeleteDevice);
			childholder.cludDevice = d;
			view.setTag(childholder);
		} else
		{
			view = convertView;
			childholder = (ChildHolder) view.getTag();
			childholder.tvChildName = (TextView) view
					.findViewById(R.id.tvChildName);
			childholder.tvChildEnergy = (TextView) view
					.findViewById(R.id.tvChildEnergy);
			childholder.ivDeleteDevice = (ImageView) view
					.findViewById(R.id.ivDeleteDevice);
			childholder.cludDevice = d;
		}
		CloudDevice device = childholder.cludDevice;
		// Looks up the endpoint by ieee + "_" + ep; the same key is used for the energy text
		// below.
		String name = Utils.getName(Application.AllEPTable.get(device.getIeee()+"_"+device.getEp()));
		childholder.tvChildName.setText(name);
		// The device is stored on the delete icon so the click handler reads the row's current
		// device, not one captured when the listener was made.
		childholder.ivDeleteDevice.setTag(device);
		childholder.ivDeleteDevice.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CloudDevice device = (CloudDevice) v.getTag();
				String delete = Utils.getTextFromResId(R.string.delete);
				String name = "";
				if (Application.AllEPTable != null) name = Utils.getName(Application.AllEPTable.get(device.getIeee()+"_"+device.getEp()));
				
				//先弹出对话框提示
				createDeleteDialog(fp, device, delete, name);
			}
			
		});
		childholder.tvChildEnergy.setText(getEnergy(Application.AllEPTable.get(device.getIeee() + "_"
				+ device.getEp())) + "");
		return view;
	}

	/**
	 * fp is the group position, passed through to message 1 as arg1; the dialog is kept in
	 * deleteDialog so both buttons can dismiss it.
	 */
	private void createDeleteDialog(final int fp,
			final CloudDevice device,
			String delete,
			String name)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		deleteDialog = builder.create();
		deleteDialog.setCancelable(true);
		
		View inflate = LayoutInflater.from(context).inflate(R.layout.delete_energy_device_dialog, null);
		
		deleteDialog.show();
		// Runs after show() so the custom layout replaces the content the dialog installs when it
		// is first shown.
		deleteDialog.getWindow().setContentView(inflate);
		
		TextView tvSure = (TextView)inflate.findViewById(R.id.tvSure);
		tvSure.setText(context.getResources().getString(R.string.sure));
		
		TextView tvMsg = (TextView)inflate.findViewById(R.id.tvMsg);
		// Width is 60 percent of Application.width, passed through Utils.dip2px.
		tvMsg.setWidth(Utils.dip2px(context, (float) (Application.width * 0.6)));
		
		tvMsg.setText(delete + name+"?");
		
		inflate.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				deleteDialog.dismiss();
			}
			
		});
		
		tvSure.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The network delete runs off the UI thread, and the dialog closes at once without
				// waiting; only a result of 1 counts as success.
				new Thread()
				{
					@Override
					public void run()
					{
						int result = API.delete(
								Application.HouseIEEE,
								device.getDeviceType(),
								device.getIeee(),
								device.getEp()); // 删除child
						if (result == 1)
						{
							Message msg = changeHandler.obtainMessage();
							msg.obj = device;
							msg.arg1 = fp;
							msg.what = 1;
							changeHandler.sendMessage(msg);
						} else changeHandler.sendEmptyMessage(4);
					};
				}.start();
				deleteDialog.dismiss();
			}
		});
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		// Throws if the group's list is null, since size() is called on it directly.
		return data.get(getGroup(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		// Builds a fresh array of keys on each call; LinkedHashMap keeps insertion order, so a
		// given position maps to the same key while the map is unchanged.
		Object[] keys = data.keySet().toArray();
		CloudDeviceType deviceType = (CloudDeviceType) keys[groupPosition];
		return deviceType;
	}

	@Override
	public int getGroupCount()
	{
		return data.keySet().toArray().length;
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent)
	{
		// gp is captured for the add threads, which send it as arg1 of message 2.
		final int gp = groupPosition;
		GroupHolder groupholder = null;
		View view = null;
		final CloudDeviceType cloudDeviceType = (CloudDeviceType) getGroup(groupPosition);
		if (convertView == null)
		{
			groupholder = new GroupHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.ernergy_device_info_group_item, null);
			groupholder.ivGroupImg = (ImageView) view
					.findViewById(R.id.ivGroupImg);
			groupholder.tvGroupName = (TextView) view
					.findViewById(R.id.tvGroupName);
			groupholder.tvGroupsChildSize = (TextView) view
					.findViewById(R.id.tvGroupsChildSize);
			groupholder.tvGroupEnergy = (TextView) view
					.findViewById(R.id.tvGroupEnergy);
			groupholder.ivAddDeviceToDeviceType = (ImageView) view
					.findViewById(R.id.ivAddDeviceToDeviceType);

			groupholder.ivFunimg = (ImageView) view
					.findViewById(R.id.ivFunimg);
			groupholder.cloudDeviceType = cloudDeviceType;
			view.setTag(groupholder);

		} else
		{
			view = convertView;
			groupholder = (GroupHolder) view.getTag();
			groupholder.ivGroupImg = (ImageView) view
					.findViewById(R.id.ivGroupImg);
			groupholder.tvGroupName = (TextView) view
					.findViewById(R.id.tvGroupName);
			groupholder.tvGroupsChildSize = (TextView) view
					.findViewById(R.id.tvGroupsChildSize);
			groupholder.tvGroupEnergy = (TextView) view
					.findViewById(R.id.tvGroupEnergy);
			groupholder.ivAddDeviceToDeviceType = (ImageView) view
			.findViewById(R.id.ivAddDeviceToDeviceType);

			groupholder.ivFunimg = (ImageView) view
					.findViewById(R.id.ivFunimg);
			groupholder.cloudDeviceType = cloudDeviceType;

		}
		CloudDeviceType cdt = groupholder.cloudDeviceType;
		groupholder.ivGroupImg.setImageResource(getGroupImag(cdt
				.getDeviceType()));
		groupholder.tvGroupName.setText(cdt.getDeviceTypeName());
		// The count and total are worked out again on every bind, so notifyDataSetChanged (message
		// 3) refreshes both.
		groupholder.tvGroupsChildSize.setText(getChildrenCount(groupPosition)
				+ "");
		groupholder.tvGroupEnergy.setText(getGroupEnergy(groupPosition) + "");
		groupholder.ivAddDeviceToDeviceType.setTag(cdt);
		
		//每个类型后面加号弹出添加设备页面
		groupholder.ivAddDeviceToDeviceType.setOnClickListener(new View.OnClickListener()
		{

			private AllEnergyDeviceDialog edialog;

			@Override
			public void onClick(View v)
			{
				StringBuffer buffer = new StringBuffer("");
				final CloudDeviceType cdt = (CloudDeviceType)v.getTag();

				edialog = new AllEnergyDeviceDialog(context, epList,data,cdt);
				
				// The add requests start only after the selection dialog is dismissed; an empty or
				// null selection does nothing.
				edialog.setOnDismissListener(new DialogInterface.OnDismissListener()
				{
					@Override
					public void onDismiss(DialogInterface dialog)
					{
						ArrayList<EndPointData> endpoints = edialog.getSelectEps();
						if (endpoints == null || endpoints.size() == 0) return;
						// Resets the batch counters under the adapter's monitor before any thread
						// starts, so every thread in the batch sees the new totals.
						synchronized (EnergyDeviceInfoAdapter.this)
						{
							AddDeviceCount = endpoints.size();
							currentCount = 0;
							addsuccess = false;
						}
						
						try
						{
							for (final EndPointData ep : endpoints)
							{
								new Thread()
								{

									@Override
									public void run()
									{
										// Each selected endpoint gets its own thread. For example,
										// with three endpoints returning 1, 0 and 1, exactly one
										// thread sees currentCount reach 3 with addsuccess true
										// and sends message 2 once, while the failed add sends one
										// message 5.
										int result = API.addOrUpdate(Application.HouseIEEE,
												cdt.getDeviceType(),
												Utils.getIEEE(ep),
												Utils.getEP(ep));
										boolean done;
										boolean anySuccess;
										synchronized (EnergyDeviceInfoAdapter.this)
										{
											currentCount++;
											if (result == 1) addsuccess = true; // 成功
											done = currentCount == AddDeviceCount;
											anySuccess = addsuccess;
										}
										// The last thread of the batch to finish sends the
										// refresh if any add succeeded. Each failure sends its
										// own message 5.
										if (done && anySuccess)
										{
											Message msg = changeHandler.obtainMessage();
											msg.obj = cdt;
											msg.arg1 = gp;
											msg.what = 2;
											changeHandler.sendMessage(msg);
										}
										if (result != 1) {
											changeHandler.sendEmptyMessage(5);
										}
									}
								}.start();
								
							}
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				});
			}
		});
		
		// Swaps the arrow image to match the group's expanded state.
		if (isExpanded)
			groupholder.ivFunimg.setImageResource(R.drawable.uparraw);
		else groupholder.ivFunimg.setImageResource(R.drawable.downarraw);

		return view;
	}

	/**
	 * Holds a group row's views and the device type bound to that row; a recycled row overwrites
	 * it.
	 */
	static class GroupHolder
	{
		ImageView ivGroupImg;
		TextView tvGroupName;
		TextView tvGroupsChildSize;
		TextView tvGroupEnergy;
		ImageView ivAddDeviceToDeviceType;
		ImageView ivFunimg;
		private CloudDeviceType cloudDeviceType;
	}

	static class ChildHolder
	{
		TextView tvChildName;
		TextView tvChildEnergy;
		ImageView ivDeleteDevice;
		CloudDevice cludDevice;
	}

	// 根据group displaying type return group imag
	public int getGroupImag(String type)
	{
		int imgId = R.drawable.info;

		if (type.equals("0"))
		{
			imgId = R.drawable.home_use;
		} else if (type.equals("1"))
		{
			imgId = R.drawable.kongtiao_use;
		} else if (type.equals("2"))
		{
			imgId = R.drawable.light_use;
		} else if (type.equals("3"))
		{
			imgId = R.drawable.home_elec;
		} else if (type.equals("4"))
		{
			imgId = R.drawable.other_devices;
		}
		return imgId;
	}

	@Override
	public boolean hasStableIds()
	{

		return false;
	}
	
	/**
	 * Returns the group's device list, or null if the map has no entry for that key.
	 */
	public Object getChildArrayByGroupId(int groupId)
	{
		return data.get(getGroup(groupId));
	}
	
	/**
	 * Adds up getEnergy for each child that has an entry in AllEPTable and skips those without
	 * one; a failure on one child is logged and that child is left out. For example, 1.2 + 2.3
	 * gives 3.5, and formatting to one decimal removes float noise from the sum.
	 */
	public float getGroupEnergy(int groupId)
	{
		float groupEnergy = 0;
		ArrayList<CloudDevice> arr = (ArrayList<CloudDevice>) getChildArrayByGroupId(groupId);
		if (arr != null)
		{
			for (int i = 0; i < arr.size(); i++)
			{
				try
				{
					CloudDevice device = arr.get(i);
					EndPointData ed = Application.AllEPTable.get(device.getIeee()+"_"+device.getEp());
					if (ed != null)
					{
						float energy = getEnergy(ed);
						groupEnergy += energy;
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
				
			}
			//格式化浮点数后输出
			groupEnergy = Float.parseFloat(String.format(Locale.US, "%.1f", groupEnergy));
			return groupEnergy;
		} else
		{
			return 0;
		}
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return false;
	}

	/**
	 * Expanding a group triggers a reload of that type's endpoints through the activity, started
	 * on a new thread.
	 */
	@Override
	public void onGroupExpanded(int groupPosition)
	{
		super.onGroupExpanded(groupPosition);
		final int gp = groupPosition;
		new Thread()
		{

			@Override
			public void run() 
			{
				CloudDeviceType cdt = (CloudDeviceType) getGroup(gp);
				
				((EnergyDeviceInfoActivity)context).getDeviceTypesEps(Integer.parseInt(cdt.getDeviceType()));
			};
		}.start();
		
	}
	
	/**
	 * Reads the model's declared "energy" field by reflection; a missing model or field leaves the
	 * result at 0. For the listed device types the stored value is 10000 times the shown value, so
	 * 15000 becomes 1.5. The result is rounded to one decimal and negatives are clamped to 0.
	 */
	public float getEnergy(EndPointData ed)
	{
		float energy = 0;
		if (ed != null)
		{
			int deviceID = ed.getDeviceID();
			try
			{
				AbstractModel model = ed.getDevparam();
				Field attr = model.getClass().getDeclaredField("energy");
				attr.setAccessible(true);
				// The field value is turned into text and parsed, so this works whether the field
				// is numeric or a string holding a number.
				energy = Float.parseFloat(attr.get(model.getClass().cast(model)) + "");
				// 这些设备上报的能耗放大了10000倍
				if (deviceID == DeviceType.Shade.getValue()
						|| deviceID == DeviceType.MainsPowerOutlet.getValue()
						|| deviceID == DeviceType.DimmableLight.getValue()
						|| deviceID == DeviceType.OnOffLight.getValue()
						|| deviceID == DeviceType.OnOffOutput.getValue()
						|| deviceID == DeviceType.ConsumptionAwarenessDevice.getValue())
				{
					energy = energy/10000;
				}
				energy = Float.parseFloat(String.format(Locale.US, "%.1f", energy));
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		if (energy < 0) energy = 0;
		return energy;
	}

	/**
	 * Handles only attributes named "energy" for endpoints that are already in AllEPTable; all
	 * others are ignored.
	 */
	@Override
	public void onChange(ZBAttribute attribute)
	{
		if (attribute.getAttributename().equals("energy"))
		{
			try
			{
				if (Application.AllEPTable != null)
				{
					EndPointData ed = Application.AllEPTable.get(attribute.getDeviceIeee()+"_"+attribute.getDeviceEp());
					if (ed == null)
						return;

					int deviceID = ed.getDeviceID();

					AbstractModel model = ed.getDevparam();
					Field attr = model.getClass().getDeclaredField("energy");
					attr.setAccessible(true);
					float energy = Float.parseFloat(attribute.getValue());

					if (deviceID == DeviceType.Shade.getValue()
							|| deviceID == DeviceType.MainsPowerOutlet.getValue()
							|| deviceID == DeviceType.DimmableLight.getValue()
							|| deviceID == DeviceType.OnOffLight.getValue()
							|| deviceID == DeviceType.OnOffOutput.getValue()
							|| deviceID == DeviceType.ConsumptionAwarenessDevice.getValue())
					{
						// Scales the reported value up so it matches the stored form getEnergy
						// divides back down; for example "1.5" is stored as 15000.
						energy = energy * 10000;
					}
					// The value is cut to an int before it is written, so any part after the
					// decimal point is lost, and the field must accept an Integer.
					attr.set(model, (int) energy); // 设置数值
					//通知更新
					changeHandler.sendEmptyMessage(3);
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 移除属性变化监听
	 */
	public void destory()
	{
		// Pairs with the registration in the constructor; without this call MessageReceiver keeps
		// calling onChange on this adapter.
		MessageReceiver.removeAttributeChangeListeners(this);
	}

}
