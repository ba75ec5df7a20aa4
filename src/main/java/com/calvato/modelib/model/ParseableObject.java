/*
 * Maps an object's fields to and from a DeviceInfo XML document by reflection, driven by the
 * NodePath annotation on each declared field of the runtime class. parse reads the XML into a DOM
 * and fills fields by XPath. toXml builds a DeviceInfo root, writes each field as ID elements
 * carrying one attribute per value, and serialises the tree to text. createChild does the same
 * under a caller's parent, and toXml and createChild both invoke it on fields whose NodePath value
 * is empty. Unannotated fields are ignored, and failures are printed and reported as false or an
 * empty string.
 */
package com.calvato.modelib.model;

import com.calvato.modelib.annotations.NodePath;
import com.calvato.modelib.model.mode.MDeviceInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParseableObject implements XmlParser,Serializable {

	private static final long serialVersionUID = 4300937751456430687L;

	/**
	 * Any exception, such as a malformed document, a missing attribute on a String field or a
	 * failed reflective call, is printed and turns into false.
	 */
	@Override
	public boolean parse(String xml) {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			/*keep external entities out of the parsed document*/
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException pce) {
				/*parser does not support these features*/
			}
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();		
			// A null xml throws at getBytes, and parse then returns false.
			ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes("UTF-8"));
			Document doc = db.parse(is);		
			XPath xpath = XPathFactory.newInstance().newXPath();
			/*get fields of this class*/
			Field [] fields = this.getClass().getDeclaredFields(); 
			for(Field f:fields){
				f.setAccessible(true);		
				/*get annotation of this filed*/
				NodePath nodePath = f.getAnnotation(NodePath.class);
				if(nodePath == null)continue;
				/*get path of this filed*/
				String path = nodePath.value();
				/*get NodePath if the path is empty,the NodePath must be defined in the class of this field*/
				if(path.equals("")){
					// An empty path marks a field whose type parses itself: its own parse runs on
					// the whole document, so its NodePath values stay absolute. A generic field
					// type or a null field value throws here, and parse returns false.
					Class<?> clazz = (Class<?>) f.getGenericType();
					Method method = clazz.getMethod("parse", String.class);
					if(!(Boolean) method.invoke(f.get(this),xml)) return false;
				}else{
					boolean isList = nodePath.isList();
					/*get NodePath if the attribute is list*/
					if(isList){
						NodeList nodelist = (NodeList) xpath.evaluate(path, doc, XPathConstants.NODESET);
						ParameterizedType pt = (ParameterizedType) f.getGenericType();
						// The item class is taken from the list's type argument and needs an
						// accessible no-argument constructor for newInstance.
						Class<?> clazz = (Class<?>) pt.getActualTypeArguments()[0];
						Field [] fds = clazz.getDeclaredFields();
						for(int i=0;i<nodelist.getLength();i++){
							Node node = nodelist.item(i);
							Object item = clazz.newInstance();
							for(Field ff : fds){
								ff.setAccessible(true);
								// Attributes are matched to fields by exact name; a missing
								// attribute leaves the field's initializer value, e.g. HVACSub's
								// DelaySec stays "0".
								Node ni = node.getAttributes().getNamedItem(ff.getName());
								if(ni != null)
									try {									
										String value = ni.getNodeValue();
										// Values are always set as String, so a non-String field
										// throws here; the exception is printed and only that
										// field is skipped.
										ff.set(item, value);
									} catch (Exception e) {
										e.printStackTrace();
									}
							}
							// Items are appended to the list the field already holds, so the field
							// must be initialised, and a second parse of the same object adds the
							// items again.
							ArrayList<Object> list = (ArrayList<Object>) f.get(this);
							list.add(item);
						}
					}else{
						// If nothing matches, node is null and parse returns false. Fields handled
						// earlier stay set.
						Node node = (Node) xpath.evaluate(path, doc, XPathConstants.NODE);
						// A String field reads the attribute named like the field from the matched
						// node; any other type gets a new instance filled from the node's
						// attributes, one per declared field.
						Class<?> clazz = (Class<?>)  f.getGenericType();
						if(clazz==String.class){
							String value = node.getAttributes().getNamedItem(f.getName()).getNodeValue();
							f.set(this, value);
						}else{
							if(node == null) return false;
							Object item = clazz.newInstance();
							Field [] fds = clazz.getDeclaredFields();
							for(Field ff : fds){
								try {
									ff.setAccessible(true);
									// Unlike the list branch, a missing attribute throws
									// NullPointerException here; it is printed and that field
									// keeps its default.
									String value = node.getAttributes().getNamedItem(ff.getName()).getNodeValue();								
									ff.set(item, value);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							f.set(this, item);
						}
					}
				}			
			}		
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Returns an empty string when a nested createChild reports false or any step throws.
	 */
	@Override
	public String toXml() {
		String xml = "";
		try {
			DocumentBuilderFactory icFactory=DocumentBuilderFactory.newInstance();
			DocumentBuilder icBuilder=icFactory.newDocumentBuilder();
			Document doc = icBuilder.newDocument();
			// The root is named DeviceInfo whatever the runtime class is.
			Element root = doc.createElement("DeviceInfo");		
			if(this instanceof MDeviceInfo){
				root.setAttribute("Editor", "APP_Android");
				root.setAttribute("Version", "1.0.0.1");
			}
			
			/*get fields of this class*/
			Field [] fields = this.getClass().getDeclaredFields(); 
			for(Field f:fields){
				f.setAccessible(true);		
				/*get annotation of this filed*/
				NodePath nodePath = f.getAnnotation(NodePath.class);
				if(nodePath==null)continue;
				/*get path of this filed*/
				String path = nodePath.value();
				/*get NodePath if the path is empty,the NodePath must be defined in the class of this field*/
				if(!path.equals("")){
					String [] paths = path.split("/");
					Element current = root; 
					for(int i = 2;i<paths.length-1;i++){
						Element ele = doc.createElement(paths[i]);
						current.appendChild(ele);
						current = ele;
					}
					/*get NodePath if the attribute is list*/
					if(nodePath.isList()){
						ArrayList<?> list = (ArrayList<?>) f.get(this);
						for(Object item : list){							
							Field [] fds = item.getClass().getDeclaredFields();
							// Each item becomes one ID element whose attributes are its declared
							// fields' toString values; null values are left out.
							Element ID = doc.createElement("ID");
							for (Field ff :fds){
								ff.setAccessible(true);
								if(ff.get(item)!=null){
									String v = ff.get(item).toString();									
									ID.setAttribute(ff.getName(), v);
								}
							}							
							current.appendChild(ID);
						}
					}else{
						
						Class<?> clazz = (Class<?>)  f.getGenericType();
						if(clazz==String.class){
							Element ID = doc.createElement("ID");
							ID.setAttribute(f.getName(), f.get(this).toString());
							current.appendChild(ID);
						}else{
							// A null object or null field value makes toString throw here, and
							// toXml returns an empty string.
							Field [] fds = clazz.getDeclaredFields();
							Element ID = doc.createElement("ID");
							for (Field ff :fds){
								ff.setAccessible(true);
								String v = ff.get(f.get(this)).toString();
								ID.setAttribute(ff.getName(), v);
							}
							current.appendChild(ID);
						}
					}
				}else{
					Class<?> clazz = (Class<?>) f.getGenericType();
					// Fields with an empty path add their own elements straight under the root
					// through createChild.
					Method method = clazz.getMethod("createChild", Element.class ,Document.class);
					if(!(Boolean) method.invoke(f.get(this), root,doc)) return xml;
				}		
			}		
			doc.appendChild(root);		
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.setOutputProperty(OutputKeys.CDATA_SECTION_ELEMENTS, "yes");
			// This xalan key sets two-space indentation with the JDK's default transformer.
			t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
	        t.setOutputProperty(OutputKeys.METHOD, "xml");
	        ByteArrayOutputStream bao = new ByteArrayOutputStream();
			t.transform(new DOMSource(doc), new StreamResult(bao)); 
			// Decodes the bytes with the platform default charset.
			xml = new String(bao.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xml;
	}

	@Override
	public boolean createChild(Element parent,Document doc) {
		try {			
			Field [] fields = this.getClass().getDeclaredFields(); 
			// commonEle is one wrapper for the whole object. It is created from paths[2] of the
			// first annotated field with a path and reused by each later one, so HVAC's three
			// lists land under a single HVAC element even if a later path names a different third
			// step.
			Element commonEle=null;
			for(Field f:fields){
				f.setAccessible(true);		
				/*get annotation of this filed*/
				NodePath nodePath = f.getAnnotation(NodePath.class);
				if(nodePath==null)continue;
				/*get path of this filed*/
				String path = nodePath.value();
				/*get NodePath if the path is empty,the NodePath must be defined in the class of this field*/
				if(!path.equals("")){
					String [] paths = path.split("/");
					Element current = parent; 
					if(commonEle==null){
						Element ele = doc.createElement(paths[2]);
						current.appendChild(ele);
						commonEle = ele;
					}
					current = commonEle;

					for(int i = 3;i<paths.length-1;i++){
						Element ele = doc.createElement(paths[i]);
						current.appendChild(ele);
						current = ele;
					}
					boolean isList = nodePath.isList();

					/*get NodePath if the attribute is list*/
					if(isList){
						ArrayList<?> list = (ArrayList<?>) f.get(this);
						for(Object obj : list){
							Class<?> clazz =  obj.getClass();
							Field [] fds = clazz.getDeclaredFields();
							Element ID = doc.createElement("ID");
							for (Field ff :fds){
								ff.setAccessible(true);
								// Null values are not skipped here: toString on null throws and
								// createChild returns false.
								String v = ff.get(obj).toString();
								ID.setAttribute(ff.getName(), v);
							}
							current.appendChild(ID);
						}
					}else{
						Class<?> clazz = (Class<?>)  f.getGenericType();
						if(clazz==String.class){
							f.setAccessible(true);
							Element ID = doc.createElement("ID");
							ID.setAttribute(f.getName(), f.get(this).toString());
							current.appendChild(ID);
						}else{
							Field [] fds = clazz.getDeclaredFields();
							Element ID = doc.createElement("ID");
							for (Field ff :fds){
								ff.setAccessible(true);
								String v = ff.get(f.get(this)).toString();
								ID.setAttribute(ff.getName(), v);
							}
							current.appendChild(ID);
						}						
					}
				}else{
					Class<?> clazz = (Class<?>) f.getGenericType();
					Method method = clazz.getMethod("createChild", Element.class ,Document.class);
					// Nested objects with empty paths are appended to the caller's parent, not to
					// commonEle.
					if(!(Boolean) method.invoke(f.get(this), parent,doc)) return false;
				}	
			}		
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		// False when an exception stopped the build part way.
		return true;
	}


}
