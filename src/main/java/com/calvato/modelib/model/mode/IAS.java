/*
 * Reflective mapping of the IAS section into two lists, one item per child of IAS/Main and
 * IAS/Sub; ParseableObject appends parsed items to these lists, so they must stay non-null.
 */
package com.calvato.modelib.model.mode;

import com.calvato.modelib.annotations.NodePath;
import com.calvato.modelib.model.ParseableObject;

import java.util.ArrayList;

public class IAS extends ParseableObject{

	private static final long serialVersionUID = -2407152267921744319L;

	@NodePath("/DeviceInfo/IAS/Main/*")
    private ArrayList<IASMain> mains=new ArrayList<IASMain>();
    @NodePath("/DeviceInfo/IAS/Sub/*")
    private ArrayList<IASSub> subs=new ArrayList<IASSub>();
	public ArrayList<IASMain> getMains() {
		return mains;
	}
	public void setMains(ArrayList<IASMain> mains) {
		this.mains = mains;
	}
	public ArrayList<IASSub> getSubs() {
		return subs;
	}
	public void setSubs(ArrayList<IASSub> subs) {
		this.subs = subs;
	}
	
}
