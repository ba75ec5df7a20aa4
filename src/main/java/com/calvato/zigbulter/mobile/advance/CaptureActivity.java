package com.calvato.zigbulter.mobile.advance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.calvato.zigbulter.mobile.BaseActivity;
import com.calvato.zigbulter.mobile.R;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code (or another barcode zxing knows) from a picture and hands its text back. The
 * picture is the Intent's data Uri when the starter gives one; otherwise the user picks an image.
 * The result always goes back with result code 0 (RESULT_CANCELED) and the text in the "data"
 * extra, which is empty when nothing was read; every caller reads it that way.
 */
public class CaptureActivity extends BaseActivity {
	private static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri image = getIntent().getData();
		if (image != null) {
			decodeAndFinish(image);
		} else {
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
			pick.setType("image/*");
			startActivityForResult(pick, PICK_IMAGE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_IMAGE) {
			if (resultCode == RESULT_OK && data != null && data.getData() != null) {
				decodeAndFinish(data.getData());
			} else {
				returnText("");
			}
		}
	}

	@Override
	public void onBackPressed() {
		returnText("");
	}

	private void decodeAndFinish(Uri image) {
		String text = null;
		try {
			InputStream in = getContentResolver().openInputStream(image);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			text = decode(bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (text == null) {
			Toast.makeText(this, R.string.adv_scan_failed, Toast.LENGTH_SHORT).show();
			text = "";
		}
		returnText(text);
	}

	/** The text of the code in bitmap, or null when none is found. */
	public static String decode(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		try {
			Result result = new MultiFormatReader().decode(
					new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
			return result.getText();
		} catch (NotFoundException e) {
			return null;
		}
	}

	private void returnText(String text) {
		Intent intent = new Intent();
		intent.putExtra("data", text);
		setResult(RESULT_CANCELED, intent);
		finish();
	}
}
