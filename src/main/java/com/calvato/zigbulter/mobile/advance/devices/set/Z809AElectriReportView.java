/*
 * Edits the fastest and slowest report intervals of an energy-reporting endpoint. The constructor
 * starts getElectriReport, which reads the current intervals on a background thread and posts them
 * to handler. handler fills both fields and keeps the values as the old ones. runSave checks the
 * fields and, if they changed, sends four report configurations for cluster 1794 and then saves
 * the network, all on a new thread.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.ConfigureData;
import com.calvato.zigbulter.common.func.model.ConfigureReportData;
import com.calvato.zigbulter.common.func.model.ConfigureResponseData;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ReadConfigureRepData;
import com.calvato.zigbulter.common.func.model.type.ReportMinAndMaxInterval;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.StringUtil;
import com.calvato.zigbulter.mobile.utils.Utils;

public class Z809AElectriReportView extends BaseSetView {
	
	private EditText etFast;

	private EditText etSlowest;
	
	private EndPointData endpoint = null;
	
	private Context context = null;
		
	/**
	 * -1 means no interval has been read yet; after the first read these hold the last values
	 * reported by the device.
	 */
	private int oldMinValue = -1;
	
	private int oldMaxValue = -1;
	
	private String ep = null;
	
	private int READ_CLUSTERID = 1794;
	
	
	public Z809AElectriReportView(Context context, EndPointData endpoint) {
		super(context);
		
		LayoutInflater.from(context).inflate(R.layout.z809a_electri_report, this, true);
		
		this.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		
		etFast = (EditText)findViewById(R.id.etFast);
		
		etSlowest = (EditText)findViewById(R.id.etSlowest);
			
		this.endpoint = endpoint;
		this.context = context;
		
		getElectriReport();
	}

	
	@Override
	public void runSave() {
		// 最快时间和最慢时间
		String sFast = etFast.getText().toString();
		String sSlow = etSlowest.getText().toString();
		if (!StringUtil.isStringEmpty(sFast) && !StringUtil.isStringEmpty(sSlow)) {
			// Both fields must be filled in. fast may not exceed slowest, and neither may exceed
			// 0xFFFF (65535), so 10 and 70000 pass the first check and fail the second.
			final int fast = Integer.parseInt(etFast.getText().toString());
			final int slowest = Integer.parseInt(etSlowest.getText().toString());
			if (fast > slowest) {
				Toast.makeText(context, R.string.man_must_bigger_than_min, Toast.LENGTH_SHORT).show();
				
			} else if(fast > 0xFFFF || slowest > 0xFFFF) {
				Toast.makeText(context, R.string.electri_report_largest, Toast.LENGTH_SHORT).show();
				
			} else {
			// 保存的时间不和之前设置的时间一致，就请求写入属性
				if(fast != oldMinValue || slowest != oldMaxValue) {
					new Thread(new Runnable() {
						public void run() {
							// The four attributes 0xE000 to 0xE003 share the same intervals but
							// each has its own data type and report-change value. A 500 ms pause
							// follows each of the first three calls, so at least 1.5 s passes
							// before the network is saved.
							API.ConfigureReport(setData(0xE000, 0x21, 60, fast, slowest));
							// An interrupt only prints the stack trace, and the sequence carries
							// on.
							try {
								Thread.sleep(500);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
							API.ConfigureReport(setData(0xE001, 0x21, 5, fast, slowest));
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							API.ConfigureReport(setData(0xE002, 0x21, 2, fast, slowest));
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							API.ConfigureReport(setData(0xE003, 0x23, 100, fast, slowest));
							// 保存配置
							API.SaveCurrentNetwork();
						}
					}).start();
				} else {
					Toast.makeText(context, R.string.the_value_is_exist, Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Utils.showToastContent(context, R.string.electri_report_slow_not_null);
		}

	}
	
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				ReportMinAndMaxInterval minAndMaxInterval = (ReportMinAndMaxInterval) msg.obj;
				// A null result leaves the fields and the old values untouched.
				if (minAndMaxInterval != null) {
					etFast.setText(""
							+ String.valueOf(minAndMaxInterval
									.getMininterval()));
					etSlowest.setText(""	
							+ String.valueOf(minAndMaxInterval
									.getMaxinterval()));					
					
					// The toast is skipped on the first read. On later reads, intervals equal to
					// the old ones count as a failed save and different ones as a success.
					if(oldMinValue != -1 && oldMaxValue != -1){
						if(minAndMaxInterval.getMininterval() == oldMinValue && minAndMaxInterval.getMaxinterval() == oldMaxValue){
							Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
						}else{
							Toast.makeText(context, R.string.doorlock_zb05a_modify_success, Toast.LENGTH_SHORT).show();
						}
					}					
					oldMinValue = minAndMaxInterval.getMininterval();
					oldMaxValue = minAndMaxInterval.getMaxinterval();
				}
				break;
			case 1 :
				getElectriReport();
				break;
			default:
				break;
			}
		}
	};
		
	/**
	 * 取得电表系统间隔的相关数据
	 */
	public void getElectriReport() {
		new Thread(new Runnable() {
			public void run() {
				// Besides fetching the intervals, it issues a read of the report configuration for
				// attribute 0xE002 on READ_CLUSTERID with direction 0, then posts
				// minAndMaxInterval as what 0.
				ReportMinAndMaxInterval minAndMaxInterval = API.GetEnergyRptTime(endpoint);
			
				ReadConfigureRepData readConfigData = new ReadConfigureRepData();
				ConfigureResponseData configData = new ConfigureResponseData();
				readConfigData.setEP(Utils.getEP(endpoint));
				readConfigData.setIEEE(Utils.getIEEE(endpoint));
				readConfigData.setCluster(READ_CLUSTERID);
				configData.setAttributeid(0xE002);
				configData.setDirection((short) 0);
				readConfigData.setPdata(configData);
				API.ReadConfigureReport(readConfigData);
				
				// Posting through handler moves the field updates onto the thread handler was
				// created on.
				Message msg = handler.obtainMessage(0);
				msg.obj = minAndMaxInterval;
				msg.sendToTarget();
			}
		}).start();
	}

	
	@Override
	public void removeListeners() {
	}
	
	/**
	 * 组合所需参数，返回ConfigureReportData数据对象
	 * @param attributeId 属性ID
	 * @param attributeType 属性类型
	 * @param reportchange 改变的值
	 * @param fast 最快时间
	 * @param slowest 最慢时间
	 * @return ConfigureReportData
	 */
	public ConfigureReportData setData(int attributeId,int attributeType,int reportchange,int fast,int slowest){
		// Builds one request for cluster 1794 on this endpoint with direction 0. fast becomes the
		// minimum and slowest the maximum report interval, and attributeType is narrowed to short.
		ConfigureReportData ConfigRepData = new ConfigureReportData();
		ConfigureData configData = new ConfigureData();
		configData.setDirection((short)0);
		ConfigRepData.setCluster(1794);
		ConfigRepData.setEP(Utils.getEP(endpoint));
		ConfigRepData.setIEEE(Utils.getIEEE(endpoint));
		configData.setAttributeid(attributeId);
		configData.setAttributetype((short)attributeType);
		configData.setReportchange(reportchange);
		configData.setMinreportinterval(fast);
		configData.setMaxreportinterval(slowest);
		ConfigRepData.setPdata(configData);
		return ConfigRepData;
	}

}
