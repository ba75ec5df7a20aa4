/*
 * Produces lowercase hex digests (MD5, SHA-256) and HMAC-SHA256 signatures over name/value
 * parameter lists, and checks those signatures. To sign, the parameters are sorted by name, each
 * value is URL-encoded as UTF-8, the pairs are joined as name=value& and the whole string is keyed
 * with the given secret. SignatureUtil collects the pairs fluently and passes its list to the
 * static signature and verify methods. Failures inside these methods are printed and come back as
 * a null result rather than being thrown.
 */
package com.calvato.zigbulter.common.sso.cq5;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.AbstractMap.SimpleEntry;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Encrypt {
	/**
	 * Starts a fluent SignatureUtil bound to this key, to be followed by append calls and then
	 * signature or verify.
	 */
	public static SignatureUtil sigutls(String key){
		return new SignatureUtil(key);
	}
	
	/**
	 * Orders entries with plain String.compareTo on the key, so names sort by UTF-16 code unit and
	 * uppercase names come before lowercase ones.
	 */
	protected static class EntryComparator implements Comparator<Map.Entry<String, Object>>{
		@Override
		public int compare(Entry<String, Object> o1, Entry<String, Object> o2) {
			return o1.getKey().compareTo(o2.getKey());
		}
	}
	
	/**
	 * Writes each byte as two lowercase hex digits, so a byte of -1 becomes ff and the output is
	 * twice the input length; an empty array gives an empty string.
	 */
	public static String formatBytes(byte[] bytes){
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i != bytes.length; ++i){
			sb.append(String.format("%02x", bytes[i]));
		}
		return sb.toString();
	}
	
	/**
	 * Returns the 16-byte digest, or null if the digest cannot be created.
	 */
	public static byte[] md5(byte[] bytes){
		byte[] ret = null;
		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.update(bytes);
			ret = md5.digest();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * create md5 on string
	 * @param str content in utf-8 string
	 * @return lower string
	 */
	public static String md5(String str){
		String ret = null;
		try {
			// The string is encoded as UTF-8 before hashing, and its 16-byte digest becomes 32 hex
			// characters.
			byte[] md5sum = Encrypt.md5(str.getBytes("utf-8"));
			ret = formatBytes(md5sum);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Returns the 32-byte SHA-256 digest, or null if the algorithm cannot be obtained.
	 */
	public static byte[] sha256(byte[] bytes){
		byte[] ret = null;
		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("SHA-256");
			md5.update(bytes);
			ret = md5.digest();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * create sha256 on string
	 * @param str content in utf-8 string
	 * @return lower string
	 */
	public static String sha256(String str){
		String ret = null;
		try {
			// The UTF-8 bytes are hashed, and the 32-byte digest becomes 64 hex characters.
			byte[] md5sum = Encrypt.sha256(str.getBytes("utf-8"));
			ret = formatBytes(md5sum);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * create signature in given key
	 * @param list encode name and value
	 * @param key signature key
	 * @return lower signature
	 */
	public static String signature(List<Entry<String, Object>> list, String key){
		String ret = null;
		// Sorts the caller's list in place, so the caller sees the new order afterwards.
		Collections.sort(list, new EntryComparator());
		StringBuilder sb = new StringBuilder();
		for (Entry<String, Object> entry : list){
			try {
				// Every pair keeps a trailing ampersand, including the last one: entries b=2 and
				// a="x y" give a=x+y&b=2&. Values pass through String.valueOf before encoding,
				// while keys are appended unencoded.
				sb.append(entry.getKey()).append("=").append(URLEncoder.encode(String.valueOf(entry.getValue()), "utf-8")).append("&");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			// The key's UTF-8 bytes form the HMAC secret, and the MAC becomes 64 hex characters;
			// if setup or hashing fails the result is null.
			SecretKeySpec theKey = new SecretKeySpec(key.getBytes("utf-8"), "HmacSHA256");
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(theKey);
			byte[] bytes = mac.doFinal(sb.toString().getBytes("utf-8"));
			ret = formatBytes(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * check signature
	 * @param list encode name and value
	 * @param key signature key
	 * @return true if the signature matches
	 */
	public static boolean verify(List<Entry<String, Object>> list, String key, String sig){
		String real_sig = signature(list, key);
		// A null sig yields false. Otherwise the freshly computed hex string and sig are compared
		// as UTF-8 bytes with MessageDigest.isEqual, so letter case must match.
		return sig != null && MessageDigest.isEqual(real_sig.getBytes(Charset.forName("utf-8")), sig.getBytes(Charset.forName("utf-8")));
	}
	
	public static class SignatureUtil{
		/**
		 * Holds the pairs in insertion order until signature sorts them in place.
		 */
		public List<Entry<String, Object>> tuples = new LinkedList<Map.Entry<String,Object>>();
		public String theKey;
		public SignatureUtil(String key){
			this.theKey = key;
		}
		public SignatureUtil append(String name, Object value){
			// Null values are dropped, so a parameter passed as null signs the same as one never
			// appended.
			if (value != null)
				tuples.add(new SimpleEntry<String, Object>(name, value));
			return this;
		}
		public String signature(){
			return Encrypt.signature(tuples, theKey);
		}
		public boolean verify(String sig){
			return Encrypt.verify(tuples, theKey, sig);
		}
	}
}
