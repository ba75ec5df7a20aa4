/*
 * Static helpers that slice date, time and range strings and check domain names, IPv4 text and
 * HH:mm times. Date-time strings are read as a date token and a time token separated by
 * whitespace, and ranges as parts joined by '-'. Dates are built from the system clock in the
 * default time zone. Several helpers return "" or null for null or empty input, while others throw
 * on malformed input.
 */
package com.calvato.zigbulter.mobile.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class StringUtil {
     /**
      * Takes the second whitespace token and cuts it at its last colon, so "<date> 08:30:15" gives
      * "08:30".
      */
     public static String getHourMinuteString(String DateStr){
		     String result = "";
		     // A missing time token, or one with no colon (lastIndexOf gives -1), throws inside
		     // the try, so result stays "".
		     try {
		         if(!isStringEmpty(DateStr)){
		    	     String str = DateStr.split("\\s{1,}")[1];
		    	     int index =str.lastIndexOf(":");
		    	     result = str.substring(0, index);
		         }else{
		        	 result = "";
		         }
			} catch (Exception e) {
			}    	            
     	    return 	result;	    	    	    	     	    	            
     }
     
     public static String getYearMonthDay(String DateStr){
    	 // Returns the first whitespace token, the date part, or "" for null or empty input.
    	 return (!isStringEmpty(DateStr))?DateStr.split("\\s{1,}")[0]:"";

     }
     
     public static String getCurYear(){
    	    Calendar calendar = Calendar.getInstance();
 		    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
 		    String strDate = dateFormat.format(calendar.getTime());
 		    return strDate;
     }
     
     public static String[] getYearMonthDayString(String DateStr){
    	     // Returns the date part split on '-', so "Y-M-D hh:mm" gives ["Y","M","D"]; null for
    	     // empty input.
    	     return (!isStringEmpty(DateStr))?DateStr.split("\\s{1,}")[0].split("-"):null;

     }
     public static String[] getDst(String text){
       // There is no empty check, so null text throws.
       return text.split("-");
     }
     
    public static String[] getDateString(String range){
    	    String[] dateStr = new String[2];
    	    // The range must have at most two parts, or writing index 2 throws; with one part the
    	    // second slot stays null. "08:00-09:30" gives ["<today> 08:00", "<today> 09:30"].
    	    String[] str = range.split("-");
    	    String curDate = getCurDate();
    	    for(int i = 0;i< str.length;i++){
    	    	dateStr[i] =curDate+" "+str[i];
    	    }
    	    return dateStr;
     }
    
    public static String[] getYearAndMonthAndDay(String range){
	    String[] dateStr = new String[2];
	    String[] str = range.split("-");
        String curDate=getCurDate();
        for(int i = 0;i< str.length;i++){
	    	// "%20" is a URL-encoded space and ":00" adds seconds, so "08:00" becomes
	    	// "<today>%2008:00:00".
	    	dateStr[i] =curDate+"%20"+str[i]+":00";
	    }
	    return dateStr;
    }
     
     public static String getCurDate(){
    	    Calendar calendar = Calendar.getInstance();
 		    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
 		    String strDate = dateFormat.format(calendar.getTime());
 		    return strDate;
     }
    
    public static double[] getDegree(String text){
  	   // '-' is the separator, so a value can't carry a minus sign: "-5-10" yields an empty first
  	   // part and parsing throws. "18.5-26" gives {18.5, 26.0}, and a missing second part leaves
  	   // 0.0.
  	   String[] str = text.split("-");
  	   double[] degree =new double[2]; 
  	   for(int i = 0;i<str.length;i++){
  		   degree[i] =Double.valueOf(str[i]);
  		   System.out.println("degree:"+degree[i]);
  	   }
  	   return degree;
   }
 
    
    public static boolean isStringEmpty(String text){
    	   // Whitespace-only text is not treated as empty.
    	   if(text==null||text.length()<=0)
    		   return true;
    	   return false;
    }
    
    
    public static String[] getScopeValue(String text){    	   
    	 return (!isStringEmpty(text))?text.split("-"):null;
    }
    
    
    
    public static String[] getTimeValue(String text){
    	 // Splits the part after the first dash on colons: "08:00-09:30" gives ["09","30"]. Text
    	 // with no dash throws.
    	 return (!isStringEmpty(text))?text.split("-")[1].split(":"):null;
    }
    
    public static ArrayList<String> getEveryTimeValue(String text){
    	  ArrayList<String> list = new ArrayList<String>();
    	  try {
    		   if(!isStringEmpty(text)){
    			   // Flattens every part into one list: "08:00-09:30" gives [08, 00, 09, 30].
    			   String[] strArray= text.split("-");
    			   for(int i=0;i<strArray.length;i++){
    				   String[] strB = strArray[i].split(":");
    				   for(int j=0;j<strB.length;j++){
    					   list.add(strB[j]);
    				   }
    			   }
    		   }else{
    			   list = null;
    		   }
		} catch (Exception e) {
			list = null;
		}

    	  
    	  return list;
    }
    
    

  
    public static boolean isLeapYear() {
    	String yearStr =getCurYear();
    	int year = Integer.parseInt(yearStr);    	
        // Gregorian rule on the current year: divisible by 4, and a year divisible by 100 counts
        // only if also divisible by 400.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
        
    }
    
   
	public static String[] getHourMinuteScond(String text) {
		if(text.contains(" ")){
	         // Splits on single spaces, so a double space makes the second token "" and the result
	         // [""].
	         String[] strArray =text.split(" ");
	         if(strArray.length>1){
	        	 return strArray[1].split(":");
	         }
		}
		
		return null;
	}
   
   public static String getDecimalsString(String num){
	   // DecimalFormat rounds half-even and uses the default locale's decimal sign: "2.25" gives
	   // "2.2".
	   DecimalFormat myFormat=new DecimalFormat("0.0");
	   String doubleStr=myFormat.format(Double.parseDouble(num)); 
	   return doubleStr;
   }
   
   public static String geteDecimalsStringZero(String num){
	   // No fraction digits, rounded half-even: "2.5" gives "2" and "3.5" gives "4".
	   DecimalFormat myFormat=new DecimalFormat("0");
	   String doubleStr=myFormat.format(Double.parseDouble(num)); 
	   return doubleStr;
   }
   
   public static int timeStringToTimeInt(String time){
	   int ms = -1;
	   System.out.println("timeStringToTimeInt:"+time);
   
	   if(time.contains("")){
		   // Colons are removed and the rest is parsed, so "12:30" gives 1230; any other non-digit
		   // throws NumberFormatException.
		   time = time.replace(":", "");
		   ms = Integer.parseInt(time);
	   }
	   return ms;
   }
   
   public static String[] getMonthAndDay(String date,String month,String day){
	 String[] array = new String[4];
	 try{
		 // month is used as a regex by split and day as literal text by replace. For "3 M 5 D-4 M
		 // 10 D" with "M" and "D" the result is ["3","5","4","10"]. Any failure gives null.
		 String[] strArray = date.split("-");
	     String[] minArray = strArray[0].split(month);
	     minArray[1] = minArray[1].replace(day, "").replaceAll("\\s{1,}", "");
	     String[] maxArray = strArray[1].split(month);
	     maxArray[1] = maxArray[1].replace(day, "").replaceAll("\\s{1,}", "");
	     
	     array[0] =minArray[0].replaceAll("\\s{1,}", "");
	     array[1] = minArray[1];
	     array[2] = maxArray[0].replaceAll("\\s{1,}", "");
	     array[3]=maxArray[1];  
	 }catch(Exception e){
		 System.out.println("getMonthAndDay:"+e.getMessage());
		 array = null;
	 }
	 
	return array;	   
   }
   
   public static String[] getMonthAndDay(String date){
		 String[] array = new String[4];
		 try{
			 String[] strArray = date.split("-");
		     // Whitespace is removed before splitting on a literal dot, so "3.5 - 4.10" gives
		     // ["3","5","4","10"].
		     String[] minArray = strArray[0].replaceAll("\\s{1,}", "").split("\\.");		     
		     String[] maxArray = strArray[1].replaceAll("\\s{1,}", "").split("\\.");		   		     
		     array[0] =minArray[0];
		     array[1] = minArray[1];
		     array[2] = maxArray[0];
		     array[3]=maxArray[1];  
		 }catch(Exception e){
			 System.out.println("getMonthAndDay:"+e.getMessage());
			 array = null;
		 }			
		return array;	   
   } 
   
   public static boolean isDomain(String domain) {  
       // Labels of letters, digits and hyphens, 1 to 63 characters, not starting with a hyphen.
       // There must be at least two labels and may be a trailing dot: "a.b" matches, "a" does not.
       String regexW = "([a-zA-Z0-9][-a-zA-Z0-9]{0,62}(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+\\.?)";   
       return domain != null && domain.matches(regexW);  
   }  
   
   public static boolean isContainLetter(String domain) {
	   boolean isRight = true;
       String regularStr = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";   
       if(domain != null){
    	   // Returns true at the first ASCII letter found; null gives false.
    	   for(int i=0;i<regularStr.length();i++){
    		   String data = String.valueOf(regularStr.charAt(i));
    		   if(domain.contains(data)){
    			   return isRight;
    		   }
    	   }
    	   if(domain.matches(regularStr)){
    		   return isRight;
    	   }
       }
       return false;  
   } 
   
   public static boolean isContainLowLetter(String domain) {
	   boolean isRight = true;
       String regularStr = "abcdefghijklmnopqrstuvwxyz";   
       if(domain != null){
    	   // Same scan, but only for lowercase ASCII letters.
    	   for(int i=0;i<regularStr.length();i++){
    		   String data = String.valueOf(regularStr.charAt(i));
    		   if(domain.contains(data)){
    			   return isRight;
    		   }
    	   }
    	   if(domain.matches(regularStr)){
    		   return isRight;
    	   }
       }
       return false;  
   } 
   
   public static boolean ipCheck(String text) {  
	     // Four dot-separated octets, each 0 to 255 with no leading zero, so octets such as "256"
	     // or "01" are rejected.
	     String regex1="((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))$"; 
	    if (text != null && !"".equals(text)) {  
	         return text.matches(regex1);  		      
	     }
	    return false;
   }  
   
   
   public static boolean isRightTime(String time){
	   // 24-hour time with a two-digit hour: "09:05" passes, "9:05" and "24:00" fail. Null throws.
	   String  regex="(2[0-3]|(0|1)\\d):[0-5]\\d";
	   
	   return time.matches(regex);
   }

   public static int[] getFourTime(String time){
	   int[] array = new int[4];
	   // Empty input returns {0,0,0,0}. "08:15-17:45" gives {8,15,17,45}, and a missing dash or
	   // colon throws.
	   if(!isStringEmpty(time)){
		   String[]  str =time.split("-");
		   String[] minArray =str[0].split(":");
		   String[] maxArray =str[1].split(":");
		   array[0] = Integer.parseInt(minArray[0]);
		   array[1] = Integer.parseInt(minArray[1]);
		   array[2] = Integer.parseInt(maxArray[0]);
		   array[3] = Integer.parseInt(maxArray[1]);
	   }

	   return array;
   }
   
}
