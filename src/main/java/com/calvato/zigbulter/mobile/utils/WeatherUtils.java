/*
 * Fetches a one-day forecast as XML over HTTP for a city and returns the mean of its high and low
 * temperatures, passed through Utils.getFiveAcceptValue with 1. Any exception, or a forecast that
 * lacks either temperature, yields -100 through the same call.
 */
package com.calvato.zigbulter.mobile.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class WeatherUtils {

	/** 
	 * 获取天气(最高气温+最低气温)/2
	 */
	public static float getTemp(String city) {
		// -100 marks "no reading" and is what gets returned when either temperature is absent.
		float averageTemp = -100;
		try {
			String hightemp = "";
			String lowtemp = "";

			DocumentBuilderFactory domfac = DocumentBuilderFactory
					.newInstance();
			// do not expand entity references from the remote document
			domfac.setExpandEntityReferences(false);
			DocumentBuilder dombuilder = domfac.newDocumentBuilder();

			// The city name is URL-encoded as GBK bytes for the query string.
			String citynameEncode = URLEncoder.encode(city, "GBK");

			URL url = new URL(
					"http://php.weather.sina.com.cn/xml.php?city="
							+ citynameEncode
							+ "&password=PLACEHOLDER_PASSWORD&day=0");
			Log.e("天气请求的url", "http://php.weather.sina.com.cn/xml.php?city="
					+ citynameEncode);
			// The body is read line by line into temp and the reader closed; parsing then opens
			// the URL a second time.
			InputStream inputStream = url.openStream();

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(inputStream));
			String temp = "";
			try {
				for (String line = bufferedReader.readLine(); line != null; line = bufferedReader
						.readLine()) {
					temp += line;
				}
			} finally {
				bufferedReader.close();
			}

			Document doc = dombuilder.parse(url.openStream());
			NodeList books = doc.getDocumentElement().getChildNodes();

			// Only the children of the document element's second child node are scanned.
			for (Node childNode = books.item(1).getFirstChild(); childNode != null; childNode = childNode
					.getNextSibling()) {

				if (childNode.getNodeType() == Node.ELEMENT_NODE) {
					if (!childNode.getNodeName().equals("status1")) {
						if (childNode.getNodeName().equals("temperature1")) {
							hightemp = childNode.getTextContent();
						} else if (childNode.getNodeName().equals(
								"temperature2")) {
							lowtemp = childNode.getTextContent();
						} else if (childNode.getNodeName().equals("power1")) {
						}
					}
					// Once both values are set, the average is recomputed after every element;
					// temperature1 30 and temperature2 20 give 25. Non-numeric text throws, and
					// the catch returns the -100 result.
					if(!StringUtil.isStringEmpty(hightemp) && !StringUtil.isStringEmpty(lowtemp)) {
						averageTemp = (Float.parseFloat(hightemp) + Float
								.parseFloat(lowtemp)) / 2;
					}
				}
			}
		} catch (Exception e) {
			return Utils.getFiveAcceptValue(-100, 1);
		}
		return Utils.getFiveAcceptValue(averageTemp, 1);
	}

}
