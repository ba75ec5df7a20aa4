/*
 * Groups scheme data as two independent lists, mains and subs, bound by @NodePath to
 * /DeviceInfo/Scheme/Main and /DeviceInfo/Scheme/Sub. The getters return the live lists, and the
 * setters replace them without copying.
 */
package com.calvato.modelib.model.mode;

import com.calvato.modelib.annotations.NodePath;
import com.calvato.modelib.model.ParseableObject;

import java.util.ArrayList;

/**
 * 场景属性类
 */
public class Scheme extends ParseableObject {
	
	/**
	 * Changing this value breaks reading earlier serialized Scheme objects.
	 */
	private static final long serialVersionUID = -6638588957819004951L;

	@NodePath("/DeviceInfo/Scheme/Main/*")
	private ArrayList<SchemeMain> mains = new ArrayList<SchemeMain>();

	@NodePath("/DeviceInfo/Scheme/Sub/*")
	private ArrayList<SchemeSub> subs = new ArrayList<SchemeSub>();

	public ArrayList<SchemeMain> getMains() {
		return mains;
	}

	public void setMains(ArrayList<SchemeMain> mains) {
		this.mains = mains;
	}

	public ArrayList<SchemeSub> getSubs() {
		return subs;
	}

	public void setSubs(ArrayList<SchemeSub> subs) {
		this.subs = subs;
	}
}
