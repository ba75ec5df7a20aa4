/*
 * Shows a QR code encoding the "uid" string from the launching intent, sized to 80% of the screen
 * width, and saves it as a PNG to external storage and the system gallery. onCreate runs initUI
 * before createQrCode, so uid holds the intent value before encoding. The bitmap field carries the
 * generated image to saveToAlbum, which runs when the save view is tapped. If encoding fails,
 * bitmap stays null and tapping save does nothing.
 */
package com.calvato.zigbulter.mobile.advance.ir;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.utils.Utils;
import com.calvato.zigbulter.qr.encoding.QREncoding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IrEncodeActivity extends BaseActivity implements View.OnClickListener {
	private ImageView ivQrCode;
	private TextView tvSave;
	private Bitmap bitmap = null;
	String brand = "";
	String deviceType = "";
	String uid = "";
	/**
	 * Its pattern puts a timestamp down to the second in saved file names.
	 */
	private SimpleDateFormat dataFormat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ir_encode);

		initUI();
		createQrCode(uid);
	}

	private void initUI() {
		dataFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		Intent intent = getIntent();
		// Without an intent the fields keep their empty-string defaults; a missing extra yields
		// null instead.
		if (intent != null) {
			uid = intent.getStringExtra("uid");
			brand = intent.getStringExtra("brand");
			deviceType = intent.getStringExtra("type");
		}
		ivQrCode = (ImageView) findViewById(R.id.ivQrCode);
		tvSave = (TextView) findViewById(R.id.tvSave);
		tvSave.setOnClickListener(this);
	}

	/**
	 * @param info
	 *            二维码content
	 * @功能 根据content创建二维码，并显示
	 */
	private void createQrCode(String info) {
		try {
			// For example, a display 1080 pixels wide gives an 864 pixel code.
			int width = (int) (1.0 * getWindowManager().getDefaultDisplay()
					.getWidth() * 0.80);
			bitmap = QREncoding.Create2DCode(info, width);
			ivQrCode.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
			Log.e("IrEncodeActivity=>", "二维码生成失败");
		}
	}

	/**
	 * 获得sd卡的位置
	 */
	private String getSDCardPath() {
		// An empty result means storage is not mounted; saveToAlbum checks for it.
		String sdPath = "";
		boolean sdcardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdcardExist) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			sdPath = sdcardDir.toString();
		}
		return sdPath;
	}

	/**
	 * 保存图片到相册
	 */
	private void saveToAlbum(String brand, String type) {
		if (bitmap != null) {
			if ("".equals(getSDCardPath())) {
				Utils.showToastContent(this, "找不到sd卡");
				return;
			}
			String SavePath = getSDCardPath() + File.separator + "calvato"
					+ File.separator + "IrShare";
			FileOutputStream fos = null;
			try {
				File path = new File(SavePath);
				// Names take the form brand_type_timestamp.png, so a null brand or type appears as
				// "null".
				String fileName = brand + "_" + type + "_"
						+ dataFormat.format(new Date()) + ".png";
				String filepath = SavePath + File.separator + fileName;
				File file = new File(filepath);
				if (!path.exists()) {
					path.mkdirs();
				}
				// A file saved in the same second would have the same name, so it is deleted and
				// replaced.
				if (file.exists()) {
					file.delete();
				}
				fos = new FileOutputStream(file);
				if (fos == null) {
					return;
				}
				// PNG is lossless, so the quality value 100 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

				fos.flush();

				// 其次把文件插入到系统图库
				MediaStore.Images.Media.insertImage(this.getContentResolver(),
						file.getAbsolutePath(), fileName, null);
				// 最后通知图库更新
				this.sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
								.fromFile(new File(file.getPath()))));

				String savePathTip = getResources().getText(
						R.string.save_success)
						+ ","
						+ getResources().getText(
								R.string.adv_ir_share_pic_save_at) + SavePath
						+ File.separator + fileName;
				Utils.showToastContent(this, savePathTip);
			} catch (Exception e) {
				e.printStackTrace();
				Utils.showToastContent(this, R.string.save_failed);
			} finally {
				// Closing in finally releases the stream whether or not writing succeeded.
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the save view triggers a save.
		if (v.getId() == R.id.tvSave) {
			saveToAlbum(brand, deviceType);
		}
	}
}
