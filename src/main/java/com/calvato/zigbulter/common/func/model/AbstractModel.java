/*
 * Base for every data model here: each carries a request id, an error code and an error message.
 * Success is judged only by whether the request id is non-empty. getModelDetails walks the
 * object's fields by reflection and writes them to the debug log under the tag MODEL_DETAILS,
 * descending into nested objects and ArrayList elements. Subclasses add fields and accessors and
 * may override the empty afterPropertyInit hook.
 */
package com.calvato.zigbulter.common.func.model;

import com.calvato.zigbulter.common.Constants;
import com.calvato.zigbulter.common.log.Log;
import com.calvato.zigbulter.common.log.LogFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 *模型类抽象基类。每个模型类都继承该类。
 */
public abstract class AbstractModel {

	/**
	 * 申请该接口(模型)的应答ID
	 */
	private String request_id;
	/**
	 * 错误码
	 */
	private int error_code;
	/**
	 * 错误信息描述
	 */
	private String error_message;
	
	private static Log log = LogFactory.getLog();
	public String getRequestId() {
		return request_id;
	}
	public void setRequestId(String requestId) {
		this.request_id = requestId;
	}
	public int getErrorCode() {
		return error_code;
	}
	public void setErrorCode(int code) {
		this.error_code = code;
	}
	public String getErrorMessage() {
		return error_message;
	}
	public void setErrorMessage(String message) {
		this.error_message = message;
	}
	/**
	 * 判断是否成功
	 * @return
	 */
	public boolean isSuccess(){
		// Success means request_id is non-empty. request_id starts as null, which counts as
		// failure.
		return request_id != null && !request_id.equals("");
	}
	/**
	 * 判断是否失败
	 * @return
	 */
	public boolean isFailed(){
		// Exact negation of isSuccess; the error code is not consulted.
		return request_id == null || request_id.equals("");
	}
	/**
	 * 属性初始化完成后的回调，子类可覆盖
	 */
	public void afterPropertyInit(){
		
	}
	/**
	 * 获取模型类中的所有字段(支持类,类List)，作为日志的输出使用
	 */
	public void getModelDetails(){	
		log.debug("MODEL_DETAILS", "==========================================");
		log.debug("MODEL_DETAILS", this.getClass().getSimpleName());
		getModelDetails(this);
		log.debug("MODEL_DETAILS", "==========================================");
	}
	
	private void getModelDetails(Object obj){		
		//获取类中所有字段
		Field[] fs = obj.getClass().getDeclaredFields();
		// getDeclaredFields returns only fields declared by the object's own class, so the
		// inherited request_id, error_code and error_message are not printed for a subclass.
		for (int i =0; i<fs.length;i++) {
			try {
				Field f = fs[i];
				// Model fields are private; without this, get throws and the field is lost to the
				// catch below.
				f.setAccessible(true);
				//获取类型名称的字符串描述
				String clzzName = fs[i].getType().getSimpleName();
				String value;
				//如果是简单类型
				if (Constants.SimpleTypes.contains(clzzName) || clzzName.equals("Object")){		
					Object oo = fs[i].get(obj);
					value = "null";
					if (oo != null){
						value = oo.toString();
					}
					//如果当前的类对象就是这个类,省略类名				
					if (this.getClass().equals(obj.getClass())){					
						// Fields of an object of the top-level model's own class print bare, as
						// ieee:abc. A nested object's fields carry its class name, so field id
						// holding 3 in a nested Foo prints Foo.id:3.
						if (oo != null){
							log.debug("MODEL_DETAILS",fs[i].getName()+":"+ value);
						}else{
							// A null value goes to standard error rather than the debug log.
							System.err.println(fs[i].getName()+":"+ value);
						}
					}else{
						if (oo != null){
							log.debug("MODEL_DETAILS",obj.getClass().getSimpleName() + "." + fs[i].getName()+":"+ value);
						}else{
							System.err.println(obj.getClass().getSimpleName() + "." + fs[i].getName()+":"+ value);
						}
						
					}
				}else if (Constants.DefineTypes.contains(clzzName)){//如果是自定义类型
					Object oo = fs[i].get(obj);
					if (oo == null)
						continue;
					getModelDetails(oo);
				}else if (ArrayList.class.getSimpleName().equals(clzzName)){
					//如果是列表类型
					Object oo = fs[i].get(obj);
					ArrayList<?> ol = (ArrayList<?>) oo;
					for (Object o2:ol){
						// A separator precedes each element, so an empty list prints nothing.
						log.debug("MODEL_DETAILS", "------------------------");
						getModelDetails(o2);
					}
				}
			} catch (Exception e) {
				// A failure on one field is printed and the loop continues with the next field.
				e.printStackTrace();
			}
		}
	}
}
