/*
 * Uploads a device picture to the router. While a waiting dialog is shown, the bitmap is
 * compressed to a temporary file under external storage, the cached copy of that device image is
 * removed, and the file is posted with name, ieee and ep fields. run() does the work on the
 * background thread. Any exception sets failed, and onPostExecute uses it to show a "save failed"
 * toast after the dialog is dismissed.
 */
package com.calvato.zigbulter.mobile.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.calvato.zigbulter.common.func.http.HttpImg;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.R;
import com.calvato.zigbulter.mobile.service.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class UpLoadDevicePicTask extends AsyncTask<Integer, Integer, String>
{
    private Activity ac;
    private Bitmap bitmap;
    private String picName;
    private String ieee;
    private String ep;
    
    private WaitingDialog dialog;
    /**
     * Written by run() on the background thread and read in onPostExecute on the UI thread.
     * AsyncTask makes the write visible there.
     */
    private boolean failed;
    
    public UpLoadDevicePicTask(Activity ac, Bitmap bitmap,String picName,String ieee,String ep)
    {
        this.ac = ac;
        this.bitmap = bitmap;
        this.picName = picName;
        this.ieee = ieee;
        this.ep = ep;
        dialog = new WaitingDialog(ac);
    }

    public void run()
    {

        // Any failure skips the upload and is reported in onPostExecute, which also dismisses the dialog.
        try
        {
            // Form fields sent with the file. The picture name, IEEE and endpoint tell the router
            // which device the image belongs to.
            Map<String, String> map = new HashMap<String, String>();
            map.put("name", picName);
            map.put("ieee", ieee);
            map.put("ep", ep);
            map.put("callback", "android");
            map.put("encodemethod", "NONE");
            map.put("sign", "AAA");

            File dir = new File(
                    Environment.getExternalStorageDirectory(),
                    "/calvato/LazyList");
            
            // UpLoadPicTask uses the same fixed path, so each upload overwrites this file.
            File file = new File(dir,"temp_upload");

            if (!file.exists())
            {
                // createNewFile throws an IOException if the LazyList directory does not exist.
                // That sets failed and skips the upload.
                file.createNewFile();
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value 30.
            bitmap.compress(Bitmap.CompressFormat.PNG, 30, baos);

            byte[] array = baos.toByteArray();

            ByteArrayInputStream bais = new ByteArrayInputStream(array);

            OutputStream os = new FileOutputStream(file);

            ImageLoader.copyStream(bais, os);

            baos.flush();
            os.flush();

            baos.close();
            os.close();

            bais.close();
            
            String CGI = "http://" + Application.RouterIP
                    + "/cgi-bin/rest/network/UploadDevicePicture.cgi";
            
            // Removes the image loader's cached copy under the same URL used to show device
            // images, so the new picture is fetched next time.
            Application.imageLoader.removeCache("http://"
                    + Application.RouterIP
                    + Application.DeviceImgPath + picName);
            
            // The server's reply is ignored. Only an exception marks the upload as failed.
            HttpImg.uploadImg(CGI, map, new File[] { file });

        }
        catch (Exception e)
        {
            failed = true;
        }

    }

    @Override
    protected String doInBackground(Integer... params)
    {
        // Runs the whole upload on the AsyncTask worker thread and always returns null.
        run();
        return null;
    }

    @Override
    protected void onCancelled()
    {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(String result)
    {
    	// The dialog is dismissed whether or not the upload worked.
    	dialog.dismiss();
        if (failed)
        {
            Toast.makeText(ac, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPreExecute()
    {
        dialog.show();
        super.onPreExecute();
    }

}
