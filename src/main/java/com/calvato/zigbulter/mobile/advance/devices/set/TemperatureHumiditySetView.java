/*
 * A form of four number fields holding a minimum and a maximum value for temperature and for
 * humidity on one sensor endpoint. The constructor starts a getTH "search" task that fills the
 * fields from the device. runSave accepts the form only when each maximum is above its minimum. It
 * then starts a "save" task that writes both pairs, calls SaveCurrentNetwork, waits 2 s, reads the
 * values back and shows success only if they equal the fields. afterTextChanged keeps every field
 * non-empty and at most 180. Results pass from the background task to onPostExecute through the
 * z716thtemp and z716thhum fields.
 */
package com.calvato.zigbulter.mobile.advance.devices.set;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calvato.zigbulter.common.func.API;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.type.TemperatureSensorRequestType;
import com.calvato.zigbulter.common.message.ZBAttribute;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.advance.devices.basic.BaseBasicView;
import com.calvato.zigbulter.mobile.utils.Utils;

import java.util.ArrayList;

public class TemperatureHumiditySetView extends BaseBasicView implements TextWatcher{
	private EndPointData endpoint = null;
	private Context context = null;
	private EditText tempmax = null;
	private EditText tempmin = null;
	private EditText hummax = null;
	private EditText hummin = null;
	/**
	 * Written in doInBackground and read in onPostExecute; index 0 fills the max field and index 1
	 * the min field.
	 */
	private ArrayList<Integer> z716thtemp = new ArrayList<Integer>();
	private ArrayList<Integer> z716thhum = new ArrayList<Integer>();

	public TemperatureHumiditySetView(Context context, EndPointData ep) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.dev_mng_z716atemp, this, true);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.endpoint = ep;

		// Kept for the toasts shown from runSave and onPostExecute.
		this.context = context;
		tempmax = (EditText) findViewById(R.id.tempmax);
		tempmin = (EditText) findViewById(R.id.tempmin);
		hummax = (EditText) findViewById(R.id.hummax);
		hummin = (EditText) findViewById(R.id.hummin);
		// All four fields share this one watcher, so editing any field re-checks all of them.
		tempmax.addTextChangedListener(this);
		tempmin.addTextChangedListener(this);
		hummax.addTextChangedListener(this);
		hummin.addTextChangedListener(this);
		new getTH().execute("search");
	}

	
	@Override
	protected void onAtrributeChange(ZBAttribute att) {
		
	}
	
	@Override
	public void runSave() {
		// Parsing relies on afterTextChanged having replaced empty text with "0".
		int chummax = Integer.valueOf(hummax.getText().toString());
		int chummin = Integer.valueOf(hummin.getText().toString());
		int ctempmax = Integer.valueOf(tempmax.getText().toString());
		int ctempmin = Integer.valueOf(tempmin.getText().toString());

		// Strict comparison: min 30 and max 30 is rejected with z716aerror and nothing is sent.
		if (chummax > chummin && ctempmax > ctempmin) {
			new getTH().execute("save");
		} else {
			Utils.showToastContent(context, R.string.z716aerror);
		}
	}

	@Override
	public void removeListeners() {
		
	}

	// "search" reads the report times, "save" writes them and reads them back to verify
	private class getTH extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			if (params[0].equals("search")) {
				z716thtemp = API.Z716TH(Utils.getIEEE(endpoint), Utils.getEP(endpoint),
						TemperatureSensorRequestType.GetTemperatureRptTime.getValue(), 0, 0);
				z716thhum = API.Z716TH(Utils.getIEEE(endpoint), Utils.getEP(endpoint),
						TemperatureSensorRequestType.GetHumidityRptTime.getValue(), 0, 0);
			} else if (params[0].equals("save")) {
				z716thhum.clear();
				z716thtemp.clear();
				// Arguments go min then max, e.g. tempmin 10 and tempmax 60 are sent as 10, 60.
				API.Z716TH(Utils.getIEEE(endpoint), Utils.getEP(endpoint),
						TemperatureSensorRequestType.ChangeTemperatureRptTime.getValue(),
						Integer.valueOf(tempmin.getText().toString()), Integer.valueOf(tempmax.getText().toString()));
				API.Z716TH(Utils.getIEEE(endpoint), Utils.getEP(endpoint),
						TemperatureSensorRequestType.ChangeHumidityRptTime.getValue(),
						Integer.valueOf(hummin.getText().toString()), Integer.valueOf(hummax.getText().toString()));
				API.SaveCurrentNetwork();
				try {
					// The read-back below happens 2 seconds after SaveCurrentNetwork; an interrupt
					// only skips the rest of the wait.
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				z716thtemp = API.Z716TH(Utils.getIEEE(endpoint), Utils.getEP(endpoint),
						TemperatureSensorRequestType.GetTemperatureRptTime.getValue(), 0, 0);
				z716thhum = API.Z716TH(Utils.getIEEE(endpoint), Utils.getEP(endpoint),
						TemperatureSensorRequestType.GetHumidityRptTime.getValue(), 0, 0);
			}
			// Returns the mode so onPostExecute knows whether to fill the fields or verify the
			// save.
			return params[0];
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result.equals("search")) {
				// If either read returns an empty list, the fields keep their current text.
				if (z716thhum.size() != 0 && z716thtemp.size() != 0) {
					tempmin.setText(z716thtemp.get(1).toString());
					tempmax.setText(z716thtemp.get(0).toString());
					hummax.setText(z716thhum.get(0).toString());
					hummin.setText(z716thhum.get(1).toString());
				}
			} else if (result.equals("save")) {
				// No toast at all is shown when either read-back list is empty.
				if (z716thhum.size() != 0 && z716thtemp.size() != 0) {
					int chummax = Integer.valueOf(hummax.getText().toString());
					int chummin = Integer.valueOf(hummin.getText().toString());
					int ctempmax = Integer.valueOf(tempmax.getText().toString());
					int ctempmin = Integer.valueOf(tempmin.getText().toString());
					// Compares the read-back against the current field text, so edits made during
					// the 2-second wait count as a mismatch.
					if ((z716thhum.get(0).intValue() == chummax) && (z716thhum.get(1).intValue() == chummin)
							&& (z716thtemp.get(0).intValue() == ctempmax)
							&& (z716thtemp.get(1).intValue() == ctempmin)) {
						Utils.showToastContent(context, R.string.z716asavesuccess);
					} else {
						Utils.showToastContent(context, R.string.z7164aerror);
					}
				}
			}

		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Each setText here fires afterTextChanged again; the nested call finds the field
		// non-empty and makes no further change.
		if (hummin.getText().toString().equals("")) {
			hummin.setText("0");
		}
		if (hummax.getText().toString().equals("")) {
			hummax.setText("0");
		}
		if (tempmax.getText().toString().equals("")) {
			tempmax.setText("0");
		}
		if (tempmin.getText().toString().equals("")) {
			tempmin.setText("0");
		}

		// A value above 180 is replaced by 180, e.g. typing 200 gives 180, while 180 and below are
		// left alone.
		if (Integer.valueOf(hummin.getText().toString()) - 180 > 0) {
			hummin.setText("180");
		}
		if (Integer.valueOf(tempmin.getText().toString()) - 180 > 0) {
			tempmin.setText("180");
		}
		if (Integer.valueOf(hummax.getText().toString()) - 180 > 0) {
			hummax.setText("180");
		}
		if (Integer.valueOf(tempmax.getText().toString()) - 180 > 0) {
			tempmax.setText("180");
		}

	}

}
