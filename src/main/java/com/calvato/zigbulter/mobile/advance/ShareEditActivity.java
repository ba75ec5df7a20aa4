package com.calvato.zigbulter.mobile.advance;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.ZigBulterForMobileV2Activity;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.home.event.Event;
import com.calvato.zigbulter.mobile.home.event.EventManager;
import com.calvato.zigbulter.mobile.home.event.EventMessage;
import com.calvato.zigbulter.mobile.utils.BitMapUtil;

/**
 * Share text entry for a screenshot or photo. The caller passes the picture in "path" and the
 * ShareSDK platform name in "which". Send hands path, the typed text as "word" and the platform as
 * "playfrom" back, both as result code 1 and as event EVENT_MSG_SHARE for a ShareView that has no
 * activity result to read. Back returns result code 0.
 */
public class ShareEditActivity extends AdvBaseActivity implements HeadView.OnLeftViewClickListener,
		HeadView.OnBackListener {

	private HeadView hvHead;
	private EditText etContent;
	private ImageView ivImage;
	private Bitmap bmp;

	private String path;
	private String which;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_edit);

		path = getIntent().getStringExtra("path");
		which = getIntent().getStringExtra("which");

		hvHead = (HeadView) findViewById(R.id.hvHead);
		hvHead.setTitle(which);
		hvHead.setLeftViewText(R.string.send);
		hvHead.setLeftViewClickListener(this);
		hvHead.setOnBackListener(this);

		etContent = (EditText) findViewById(R.id.etContent);
		ivImage = (ImageView) findViewById(R.id.ivImage);
		// A picture that cannot be read leaves the preview empty; the share still names the path.
		bmp = BitMapUtil.getBitmap(path, 200, 200);
		ivImage.setImageBitmap(bmp);
	}

	@Override
	public void onLeftViewClick() {
		String word = etContent.getText().toString();

		Intent data = new Intent();
		data.putExtra("path", path);
		data.putExtra("word", word);
		data.putExtra("playfrom", which);
		setResult(ZigBulterForMobileV2Activity.RESULT_SHARE, data);

		EventMessage message = new EventMessage();
		message.putString("path", path);
		message.putString("word", word);
		message.putString("playfrom", which);
		EventManager.getInstance().callback(Event.EVENT_MSG_SHARE, message);

		finish();
	}

	@Override
	public void onBack() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bmp != null && !bmp.isRecycled()) {
			bmp.recycle();
		}
	}
}
