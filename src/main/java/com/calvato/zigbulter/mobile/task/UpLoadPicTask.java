/*
 * Uploads a room picture. The bitmap is compressed to a temporary file, the cached room image is
 * removed, and the file is posted with type, name and id fields to the CGI address over https or
 * http. The server reply is passed to the UploadPicEnd callback. A waiting dialog is shown in
 * onPreExecute and dismissed in onPostExecute, and run() does the network work on the worker
 * thread.
 */
package com.calvato.zigbulter.mobile.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import com.calvato.zigbulter.common.func.http.HttpImg;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.mobile.Application;
import com.calvato.zigbulter.mobile.advance.RoomAreaDetailsActivity;
import com.calvato.zigbulter.mobile.service.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class UpLoadPicTask extends AsyncTask<Integer, Integer, String>
{
    private Context context;
    private Bitmap bitmap;
    private String picName;
    private String type;
    private String id;
    /**
     * Owned by this task. It is shown before the upload and dismissed after it.
     */
    private WaitingDialog dialog;
    
    /**
     * Must be called before execute(). run() calls upe.onUploadEnd with no null check, so a
     * missing callback throws after the upload and only the catch's print shows it.
     */
    public void setUpe(RoomAreaDetailsActivity.UploadPicEnd upe)
    {
        this.upe = upe;
    }

    public RoomAreaDetailsActivity.UploadPicEnd upe;
    
    public UpLoadPicTask(Context context, Bitmap bitmap,String picName,String id,String type)
    {
        // The cast means the context must be a RoomAreaDetailsActivity, or the constructor throws
        // ClassCastException.
        this.context = (RoomAreaDetailsActivity) context;
        this.bitmap = bitmap;
        this.picName = picName;
        this.id = id;
        this.type = type;
        dialog = new WaitingDialog(context);
    }

    public void run()
    {

        try
        {
            Map<String, String> map = new HashMap<String, String>();
            map.put("type", this.type);
            // The uploaded name gets ".png" appended, while the cache key removed below uses
            // picName as given.
            map.put("name", this.picName + ".png");
            map.put("id", this.id);
            map.put("callback", "android");
            map.put("encodemethod", "NONE");
            map.put("sign", "AAA");
            
            System.out.println("type:" + this.type + " name:" + this.picName + " id:" + this.id);
            
            File dir = new File(
                    Environment.getExternalStorageDirectory(),
                    "/calvato/LazyList");
            
            // Shares this fixed temporary file with UpLoadDevicePicTask.
            File file = new File(dir,"temp_upload");

            if (!file.exists())
            {
                file.createNewFile();
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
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
            
            String HOST = HttpImpl.CGIAddress.getIp() + ":" + HttpImpl.CGIAddress.getPort();
            
            String head = "";
            // NetType 1 selects https. Any other value uses plain http on the same host and port.
            if(HttpImpl.NetType == 1)
            {
            	head = "https://" + HOST;
            }
            else
            {
            	head = "http://" + HOST;
            }
            
            String CGI = head
                    + "/cgi-bin/rest/network/UploadPicture.cgi";
            
            // Clears the cached room image under the same scheme and host as the upload, so the
            // new picture is loaded next time.
            Application.imageLoader.removeCache(head
                    + Application.RoomImgPath + picName);
            
            String result1 = HttpImg
                    .uploadImg(CGI, map, new File[] { file });
            // The callback runs on the background worker thread, not the UI thread.
            upe.onUploadEnd(result1);
            System.out.println("uploadImg--ret:" + result1);

        }
        catch (Exception ex)
        {
            // Failures are only printed. No flag is kept, and onPostExecute still dismisses the
            // dialog.
            System.out.println("UpLoadPicTask--" + ex.getMessage());
        }

    }

    @Override
    protected String doInBackground(Integer... params)
    {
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
        this.distoryBitmap();
        dialog.dismiss();
    }

    @Override
    protected void onPreExecute()
    {
        dialog.show();
        super.onPreExecute();
    }

    public void distoryBitmap()
    {
    }
}
