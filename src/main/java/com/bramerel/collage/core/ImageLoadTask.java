/*
 * Downloads an image from a URL on a background thread and hands the decoded drawable to
 * onDrawableLoaded on the main thread. Subclasses supply only onDrawableLoaded. doInBackground
 * calls loadDrawable, and onPostExecute calls deliverDrawable.
 */
package com.bramerel.collage.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class ImageLoadTask extends AsyncTask<Void, Void, Drawable> {
	
	private String url;
	
	public ImageLoadTask(String url) {
		this.url=url;
	}

	// downloads the image at url and decodes it into a drawable
	protected Drawable loadDrawable(Void...params) {
    	Drawable drawable = null;
    	InputStream is=null;
    	
        try {
        	// The whole response is buffered in memory before decoding, because decodeByteArray
        	// needs the full byte array.
        	is=new URL(url).openConnection().getInputStream();
        	ByteArrayOutputStream baos=new ByteArrayOutputStream();
        	byte[] buffer=new byte[4096];
        	int count=-1;
        	while((count=is.read(buffer))!=-1){
        		baos.write(buffer,0, count);
        	}

        	byte[] bits=baos.toByteArray();
        	Bitmap bitmap=BitmapFactory.decodeByteArray(bits, 0, bits.length);
        	drawable=new BitmapDrawable(bitmap);
        	baos.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
        	// Runs on success and on failure, so the input stream is closed either way.
        	BitmapLoader.closeQuietly(is);
        }

        return drawable;
    }

    protected void deliverDrawable(Drawable drawable) {
    	// AsyncTask's own onPostExecute does nothing, so this call has no effect on the result.
    	super.onPostExecute(drawable);
    	this.onDrawableLoaded(drawable);
    }
    public abstract void onDrawableLoaded(Drawable drawable);

	@Override
	protected void onPostExecute(Drawable result) {
		// AsyncTask runs this on the main thread, which lets onDrawableLoaded touch views.
		deliverDrawable(result);
	}

	@Override
	protected Drawable doInBackground(Void... params) {
		return loadDrawable(params);
	}
}
