/*
 * Shows a door lock's basic page. It rebuilds the endpoint from the JSON "endpoint" intent extra
 * and stacks three views for that endpoint in one container: name change, lock/unlock password,
 * and door and lock status. A picture result with request code 2 is decoded, uploaded for this
 * endpoint and shown in the name view's image. The header's left button saves through that same
 * name view, so cdnv is shared by creation, the picture result and saving.
 */
package com.calvato.zigbulter.mobile.advance.devices;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.http.HttpReq;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.AdvBaseActivity;
import com.calvato.zigbulter.mobile.advance.devices.basic.DoorAndLockStatusView;
import com.calvato.zigbulter.mobile.advance.devices.basic.LockUnLockPswView;
import com.calvato.zigbulter.mobile.advance.devices.set.ChangeDeviceNameView;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.task.UpLoadDevicePicTask;
import com.calvato.zigbulter.mobile.utils.SPUtils;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class DoorLockBasicActivity extends AdvBaseActivity implements
		HeadView.OnLeftViewClickListener {

	private HeadView hvHead = null;
	private EndPointData endpoint = null;
	private ChangeDeviceNameView cdnv = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dev_mng_doorlock_basic);
		hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setLeftViewClickListener(this);
		// The extra must hold the endpoint as JSON text. If it is missing or fails to parse, the
		// exception is only printed and endpoint stays null for the views built below.
		String endpointStr = this.getIntent().getStringExtra("endpoint");

		try {
			JSONObject obj = new JSONObject(endpointStr);
			endpoint = HttpReq.Convert2EndPoint(
					EndPointData.class, obj, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		LinearLayout lLayoutDoorLockBasicContent = (LinearLayout) findViewById(R.id.lLayoutDoorLockBasicContent);
		// Kept in a field because onActivityResult writes the new picture into its ivDevice and
		// onLeftViewClick calls its runSave.
		cdnv = new ChangeDeviceNameView(this, endpoint);
		cdnv.setAc(this);
		lLayoutDoorLockBasicContent.addView(cdnv);
		LockUnLockPswView lupv = new LockUnLockPswView(this, endpoint);
		lupv.setAc(this);
		lLayoutDoorLockBasicContent.addView(lupv);
		DoorAndLockStatusView dalsv = new DoorAndLockStatusView(this, endpoint);
		dalsv.setBackgroundResource(R.color.white);
		lLayoutDoorLockBasicContent.addView(dalsv);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			System.out.println("requestCode" + requestCode);
			if (requestCode == 2) {
				Uri uri = data.getData();
				System.out.println(uri.getPath());
				// The flag is stored in application preferences before decoding starts, so it is
				// set even if opening the stream fails below.
				SPUtils.setApplicationBooleanValue(this, "isChange", true);
				// 将图片显示到屏幕上
				ContentResolver cr = getContentResolver();
				Bitmap bmp;
				try {
					InputStream is = cr.openInputStream(uri);
					try {
						bmp = BitmapFactory.decodeStream(is);
					} finally {
						if (is != null) {
							try {
								is.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					// The upload is keyed by the endpoint's picture name and the IEEE and EP
					// values from Utils. It runs as a task while the decoded bitmap is shown at
					// once.
					UpLoadDevicePicTask uldpt = new UpLoadDevicePicTask(this,
							bmp, endpoint.getPicname(),
							Utils.getIEEE(endpoint), Utils.getEP(endpoint));
					uldpt.execute();
					cdnv.ivDevice.setImageBitmap(bmp);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}

		}
	}

	@Override
	public void onLeftViewClick() {
		cdnv.runSave();
	}

}
