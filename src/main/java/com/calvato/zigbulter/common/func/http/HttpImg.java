/*
 * Moves image files over HTTP in both directions: downloadImg streams a URL's body into a local
 * file, and uploadImg posts local files plus text fields as one multipart request. Each call opens
 * and releases its own connection, and no state is shared between the two methods or across calls.
 */
package com.calvato.zigbulter.common.func.http;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 上传图片
 * @ClassName: HttpImg
 */
public class HttpImg {

	/**
	 * Returns the saved file's path, or null if the URL has no file extension after its last slash
	 * or if any step fails.
	 */
	public static String downloadImg(String httpUrl, String savePath) {
		
		if (httpUrl.lastIndexOf(".") < httpUrl.lastIndexOf("/")+1) {
			return null;
		}
		// For ".../a/pic.jpg" the name is "pic", because the extension is dropped. savePath is
		// joined to it as plain text, so it needs its own trailing separator.
		String name = httpUrl.substring(httpUrl.lastIndexOf("/")+1,
				httpUrl.lastIndexOf("."));
		     URL url = null;
		     HttpURLConnection connection = null;
		     BufferedInputStream in = null;
		     BufferedOutputStream outfile = null;
		     try {
					     url = new URL(httpUrl);
					     connection = (HttpURLConnection) url.openConnection();
					     in = new BufferedInputStream(connection.getInputStream());
					     outfile = new BufferedOutputStream(new FileOutputStream(savePath+name));
				    
					    int data;
					    byte[] buf = new byte[4096];
					    // The loop stops when read returns -1 at end of stream.
					    while((data = in.read(buf)) >0){
					     outfile.write(buf, 0, data);
					    }
					    outfile.flush();
					    
					    // The finally block still runs after this return, closing the streams and
					    // the connection.
					    return savePath+name;
				    
			}
		     catch(Exception e){
		    	 
		    	 // Removes a partly written file so a failed download leaves nothing behind.
		    	 // Control then falls through to the final return null.
		    	 File descFile = new File( savePath+name);
		    	 if (descFile.exists()) {
		    		 descFile.delete(); 
		    	 }
		     }
	     finally {
	    	 // Errors while closing are ignored so that they cannot replace the method's result.
	    	 try {
	    		 	if(outfile != null){
	    		 		outfile.close();
	    		 	}
	    		 	
	    		 	if(in != null){
	    		 		in.close();
	    		 	}
	    		 	
	    		 	if(connection != null){
	    		 		connection.disconnect();
	    		 	}
			} catch (IOException ex) {
			}
	     }
	     return null;
	    }

	/**
	 * 上传图片
	 * 
	 * @Title: uploadImg
	 * @Description: 上传图片
	 * @param @param uploadUrl 上传地址
	 * @param @param param 参数
	 * @param @param files 上传文件
	 * @param @return 服务器返回的数据
	 * @param @throws Exception
	 */
	public static String uploadImg(String uploadUrl,
			Map<String, String> param, File[] files) throws Exception {

		// Returns the reply body on HTTP 200 and an empty string for any other status.
		System.out.println("uploadUrl:" + uploadUrl);

		HttpPost httppost = new HttpPost(uploadUrl);
		MultipartEntity mpEntity = new MultipartEntity(); // 文件传输
		HttpClient httpclient = new DefaultHttpClient();
		try {

		// Each text field is sent as its own UTF-8 part under its map key.
		if (param != null && !param.isEmpty()) {
			for (Map.Entry<String, String> entry : param.entrySet()) {
				mpEntity.addPart(entry.getKey(), new StringBody(
						entry.getValue(), Charset.forName("UTF-8"))); // 字符参数
			}
		}

		if (files != null) {
			for (File file : files) {
				if (file != null && file.exists()) {
					// A single-element array sends its file under the part name "file". Otherwise
					// each file is sent under its own file name. The length counts null entries
					// too, and null or missing files are skipped.
					if (files.length == 1) {
						mpEntity.addPart("file", new FileBody(file)); // 文件参数
					} else {
						mpEntity.addPart(file.getName(), new FileBody(file));
					}
				}
			}
		}

		httppost.setEntity(mpEntity);
		HttpResponse response = httpclient.execute(httppost);
		int stateCode = response.getStatusLine().getStatusCode();

		StringBuffer sb = new StringBuffer("");
		if (stateCode == 200) {
			System.out.println("upload success");
			HttpEntity resEntity = response.getEntity();
			if (resEntity != null) {
				InputStream is = resEntity.getContent();
				// The reply is decoded as UTF-8. Lines are joined
				// without separators.
				BufferedReader br = new BufferedReader(
						new InputStreamReader(is, Charset.forName("UTF-8")));
				String tempLine;
				while ((tempLine = br.readLine()) != null) {
					sb.append(tempLine);
				}
			}
		}

		return sb.toString();
		} finally {
			// Called on every path, including non-200 replies and errors.
			httppost.abort();
			httpclient.getConnectionManager().shutdown();
		}
	}

}
