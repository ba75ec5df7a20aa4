/*
 * Holds a user name, a password and a remember-password value as strings, with constructors taking
 * two or three of them.
 */
package com.calvato.zigbulter.mobile.model;

public class UserInfoModel {
    private String userName;
    private String userPwd;
    private String remPwd;

	public UserInfoModel() {
    	
    }
    
    /**
     * remPwd stays null with this constructor, so callers of getRemPwd must handle null.
     */
    public UserInfoModel(String userName, String userPwd) {
		this.userName = userName;
		this.userPwd = userPwd;
	}
    
    public UserInfoModel(String userName, String userPwd,String remPwd) {
		this.userName = userName;
		this.userPwd = userPwd;
		this.remPwd=remPwd;
	}

    public String getRemPwd() {
        return remPwd;
    }

    public void setRemPwd(String remPwd) {
        this.remPwd = remPwd;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the password exactly as stored; nothing in this class hashes or masks it.
     */
    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }
}
