package com.calvato.modelib.model;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface XmlParser {
	/*
	 * parse xml to fields
	 * param xml
	 * return parse result. true=success
	 */
	public boolean parse(String xml);
	
	/*
	 * create xml string from fields
	 * return string of xml
	 */
	public String toXml();
	
	/**
	 * ele must belong to doc, because nodes created from doc are appended under it.
	 */
	public boolean createChild(Element ele,Document doc);
}
