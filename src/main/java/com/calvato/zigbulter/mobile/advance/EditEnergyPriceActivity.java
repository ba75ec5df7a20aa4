/*
 * Edits the unit price of one named entry of an electricity price plan. The name is shown
 * read-only, and the price is checked by saveEditPriceData. On back, the price is returned to the
 * caller in the launch intent, with a result code chosen by the "flag" extra. If no save
 * succeeded, the price that came in is sent back unchanged.
 */
package com.calvato.zigbulter.mobile.advance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.component.HeadView;
import com.calvato.zigbulter.mobile.utils.CustomToast;
import com.calvato.zigbulter.mobile.utils.StringUtil;

/**
 * 编辑等级/阶梯电价
 */

public class EditEnergyPriceActivity extends AdvBaseActivity implements View.OnClickListener,HeadView.OnLeftViewClickListener {
		
	private HeadView hvHead;
	private TextView tvName,tvValue;
	private EditText etName,etValue;

	private String flag="";
	private Intent intent=null;
	private Bundle bundle=null;
	
	private String priceType="";
	private String name="";
	private String price="";
	/**
	 * The price received at launch, kept so that onBackPressed can return it when the edit was not
	 * saved.
	 */
	private String oldprice="";
	
	/**
	 * Result codes for the grade, time and combined grade-and-time plan kinds, chosen from the
	 * flag in onBackPressed.
	 */
	private final static int EDITGRADEPRICERESULT=5;
	private final static int EDITTIMEPRICERESULT=6;
	private final static int EDITGRADETIMEPRICERESULT=7;
	
	boolean isSuccess=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_energy_price);
		init();
		setListener();
	}

	private void init(){
		hvHead=(HeadView)findViewById(R.id.hvHead);
		hvHead.setLeftViewClickListener(this);
		
		tvName=(TextView)findViewById(R.id.tvName);
		etName=(EditText)findViewById(R.id.etName);
		tvValue=(TextView)findViewById(R.id.tvValue);
		etValue=(EditText)findViewById(R.id.etValue);
		
		initData();
	}
	
	/**
	 * 初始化信息
	 */
	private void initData(){
		intent=getIntent();
		bundle=intent.getExtras();
		flag=bundle.getString("flag");
		
		name=bundle.getString("name");
		price=bundle.getString("price");
		oldprice=price;
		priceType=bundle.getString("priceType");
		
		tvName.setText(R.string.name);
		tvValue.setText(R.string.price);
		
		etName.setEnabled(false);//名称不能编辑
		etName.setText(name);
		etValue.setText(price);
		
		if(("editGradePrice").equals(flag)){//编辑分级电价
			hvHead.setTitle(R.string.grade_electric_charge);
		}else if(("editTimePrice").equals(flag)){//编辑分时电价
			hvHead.setTitle(R.string.time_eelectric_charge);
		}else if(("editGradeTimePrice").equals(flag)){//编辑分档分时电价
			hvHead.setTitle(R.string.grade_time_eelectric_charge);
		}
	}

	private void setListener() {
		
	}

	@Override
	public void onClick(View v) {
		int v_id = v.getId();
		switch (v_id) {
			case R.id.ivBack:
				onBackPressed();
				break;
			case R.id.btnSave:
				isSuccess=saveEditPriceData();
				if(isSuccess)
				{
					CustomToast.showToast(EditEnergyPriceActivity.this,  R.string.save_success, Toast.LENGTH_LONG);
				}
				break;
		}		
	}	
	/**
	 * Accepts a price only if it is non-empty, neither starts nor ends with ".", has no leading
	 * zero before another digit, and parses to a value above zero. Examples: "0.5" passes, "05"
	 * and "1." fail, "0" parses to 0 and is rejected.
	 */
	private boolean saveEditPriceData() {
		boolean result=false;
		name=etName.getText().toString();
		price=etValue.getText().toString();
		if(StringUtil.isStringEmpty(price)){//单价判空
			CustomToast.showToast(EditEnergyPriceActivity.this,  R.string.edit_price_no_null, Toast.LENGTH_LONG);
		}else if(price.equals(".") ||String.valueOf(price.charAt(price.length()-1)).equals(".") || String.valueOf(price.charAt(0)).equals(".")){//单价不能以小数点开头或结尾
			CustomToast.showToast(EditEnergyPriceActivity.this,  R.string.edit_price_no_dot, Toast.LENGTH_LONG);
		}else if('0'==price.charAt(0)&&(price.length()>1)&&'.'!=price.charAt(1))//判断单价是否以0开头
		{
			CustomToast.showToast(EditEnergyPriceActivity.this,  R.string.edit_price_no_begine_with_zero, Toast.LENGTH_LONG);
		}else{
			try{
				double ePrice = Double.parseDouble(price);
				if(ePrice <= 0){//不能等于0
					CustomToast.showToast(EditEnergyPriceActivity.this,  R.string.edit_price_no_zero, Toast.LENGTH_LONG);
				}else{
					result=true;
				}
			}catch(Exception e){
				CustomToast.showToast(EditEnergyPriceActivity.this,  Application.FAIL_TIP, Toast.LENGTH_LONG);
			}
		}
		return result;
	}

	/**
	 * The result is set before finishing; with an unknown flag no result code is set, but the
	 * activity still closes.
	 */
	public void onBackPressed(){
		
		if(!isSuccess)
		{
			price=oldprice;
		}
		bundle.putString("name", name);
		bundle.putString("price", price);
		bundle.putString("priceType", priceType);
		intent.putExtras(bundle);
		if(("editGradePrice").equals(flag)){//编辑分级电价
			setResult(EDITGRADEPRICERESULT, intent);
		}else if(("editTimePrice").equals(flag)){//编辑分时电价
			setResult(EDITTIMEPRICERESULT, intent);
		}else if(("editGradeTimePrice").equals(flag)){//编辑分时分级电价
			setResult(EDITGRADETIMEPRICERESULT, intent);
		}
		InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE);  
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
		finish();
	}

	@Override
	public void onLeftViewClick() {
		isSuccess=saveEditPriceData();
		if(isSuccess)
		{
			CustomToast.showToast(EditEnergyPriceActivity.this,  R.string.save_success, Toast.LENGTH_LONG);
		}
	}
}
