/*
 * Keeps remembered logins in a per-house preferences file under "members", as comma-joined
 * name/password/flag records. saveUserInfo reloads the list through getUserInfos and lets
 * checkUser swap in the new record. It then rewrites the whole string. getUserInfos rebuilds the
 * cached list on each call.
 */
package com.calvato.zigbulter.mobile.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.model.UserInfoModel;

import java.util.ArrayList;

public class UserInfoUtils {
	/**
	 * Each getInstance call builds a new instance and overwrites this reference.
	 */
	private  static  UserInfoUtils infoUtils = null;
	private SharedPreferences sharedPreferences;
	private ArrayList<UserInfoModel> userInfoModels;
	private Context context;
	
   private 	UserInfoUtils(Context context){
		  this.context = context;
		  // The file name joins Application.HouseIEEE with "_userInfo", read when the instance is
		  // built, so each house value has its own store.
		  sharedPreferences = context
		  .getSharedPreferences(Application.HouseIEEE + "_" +"userInfo", Context.MODE_PRIVATE);
	}
	
	public static UserInfoUtils getInstance(Context context){
		   infoUtils = new UserInfoUtils(context);
		   return infoUtils;
	}
	
	public void saveUserInfo(String memberName,String memberPwd,String remPwd){
		    // getUserInfos sets userInfoModels to a new list before it may return null, so
		    // checkUser still gets a list on the first save.
		    getUserInfos();
		    checkUser(memberName, memberPwd, remPwd);
		    String userinfos ="";
		    // Null entries are skipped; two records come out as "a/x/1,b/y/0".
		    for(UserInfoModel usermodel:userInfoModels){
		    		if(usermodel!=null){
		    			String uname = usermodel.getUserName();
		    			String upwd = usermodel.getUserPwd();
		    			String urem = usermodel.getRemPwd();
		    			String userinfo = uname+"/"+upwd+"/"+urem;
		    		
		    			if(userinfos==""){
		    				userinfos = userinfo;
		    			}else{		    				
		    				userinfos = userinfos + "," +userinfo;
		    			}
		    		}		    		
		    }  
		    SharedPreferences.Editor editor = sharedPreferences.edit();
		    editor.putString("members", userinfos);
		    editor.commit();
	}
	
	public ArrayList<UserInfoModel> getUserInfos(){	
		   userInfoModels = new ArrayList<UserInfoModel>();	    
		   String  userinfos =sharedPreferences.getString("members", "");		   
		  
		  if(userinfos!=""){
			   if(userinfos.contains(",")){
				   // The lookbehind splits only on commas right after "/0" or "/1", so
				   // "a/p,q/1,b/y/0" gives "a/p,q/1" and "b/y/0".
				   String[] users =userinfos.split("(?<=/[01]),");
				   for(String str:users){
					    String[] user = split(str);
					    // Records with fewer than two slashes are dropped.
					    if(user.length<3)
					    	continue;
						UserInfoModel userInfoModel = new UserInfoModel(user[0], user[1], user[2]);
						userInfoModels.add(userInfoModel);	    						    	
				   }
			   }else{
				   String[] user = split(userinfos);
				    if(user.length<3)
				    	return userInfoModels;
 				   UserInfoModel userInfoModel = new UserInfoModel(user[0], user[1], user[2]);
				   userInfoModels.add(userInfoModel);  
			   }
			   
			   return userInfoModels;
			   
		  }else{
			   // Null means nothing is stored, while a single unparsable record gives an empty
			   // list.
			   return null;
		  }
		 
	}
	
	
	private void checkUser(String memberName,String memberPwd,String remPwd){
		   int position = -1;
		   // The name match is exact and case-sensitive, and only the first match is removed. The
		   // new record is appended, so the latest saved user ends last.
		   for(int i=0;i<userInfoModels.size();i++){
			    if(userInfoModels.get(i).getUserName().equals(memberName)){
			    	  position = i;
			    	  break;
			    }
		   }
		   if(position>=0){
			    userInfoModels.remove(position);
		   }
		   
		   UserInfoModel muserInfoModel = new UserInfoModel(memberName, memberPwd, remPwd);	   
		   userInfoModels.add(muserInfoModel);
	}
	
	// A record is name/password/flag with the flag 0 or 1; the masked password may hold '/' or ','.
	private static String[] split(String s){
		    // Fewer than two slashes makes i equal j, both -1 or the same index. Otherwise
		    // "a/p/q/1" gives "a", "p/q" and "1".
		    int i = s.indexOf("/"), j = s.lastIndexOf("/");
		    return i == j ? new String[0] : new String[]{s.substring(0, i), s.substring(i + 1, j), s.substring(j + 1)};
	}
	
	public String setPassword(String password){
		    String convertMD5 = MD5Util.convertMD5(password);
		    return convertMD5;
	}
	
	public String getPassword(String password){

		    String convertMD5 = MD5Util.convertMD5(password);
		    return convertMD5;
	}
	
	
	
}
