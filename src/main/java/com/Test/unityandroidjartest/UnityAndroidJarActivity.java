/*
 * Bridges Unity scripts to Android by way of UnityPlayerActivity, with each method reporting back
 * to the Unity object AndroidManager through UnitySendMessage. javaTestFunc echoes its argument
 * and opens a share chooser for fixed plain text. getRealUri parses a content URI, loads that
 * image on the UI thread through ImageManager and returns at once. The image comes back later as a
 * Base64 PNG sent to SetImageBuffer.
 */
package com.Test.unityandroidjartest;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.common.images.ImageManager;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.ByteArrayOutputStream;

public class UnityAndroidJarActivity extends UnityPlayerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void javaTestFunc(String _strFromUnity)
	{
		// Appends a fixed suffix to the caller's string and passes it to SetJavaLog.
		UnityPlayer.UnitySendMessage("AndroidManager", "SetJavaLog", _strFromUnity + "HelloWorld From MainActivity ver3");
		 
	    Intent msg = new Intent(Intent.ACTION_SEND);
	 
	    msg.addCategory(Intent.CATEGORY_DEFAULT);
	    msg.putExtra(Intent.EXTRA_SUBJECT, "주제");
	    msg.putExtra(Intent.EXTRA_TEXT, "쇠똥구리 전쟁 출시 임박!");
	    msg.putExtra(Intent.EXTRA_TITLE, "제목");
	    msg.setType("text/plain");
	 
	    // Wrapping the intent in a chooser makes the system list apps that accept text/plain.
	    startActivity(Intent.createChooser(msg, "공유"));
	}
	
	public String getRealUri(String _strContentUri)
	{
		final Uri lContentUri = Uri.parse(_strContentUri);
		
		try
		{
			// The load runs on the UI thread, so this method returns before any image arrives.
			runOnUiThread(new Runnable() {
				public void run() {
					ImageManager IM = ImageManager.create(getApplicationContext());
					IM.loadImage(new ImageManager.OnImageLoadedListener() {
						
						@Override
						public void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable) {
					        // Send the loaded image to Unity as a Base64-encoded PNG
					        if(drawable != null)
					        {
					        	
					            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
					               
					               // The empty default is still sent on failure, so Unity gets an
					               // empty buffer; a null drawable sends nothing.
					               String lReturnBuffer = "";
					    		   try
					    		   {
					    			   ByteArrayOutputStream oStream = new ByteArrayOutputStream();
					    	           bitmap.compress(Bitmap.CompressFormat.PNG, 90, oStream);
					    	           // Base64.DEFAULT inserts line breaks into the output.
					    	           lReturnBuffer = Base64.encodeToString(oStream.toByteArray(), Base64.DEFAULT);
					    	           		   }
					    		   catch(Exception ex)
					    		   {
					    			   ex.printStackTrace();
					    		   }
					    	
					    		   UnityPlayer.UnitySendMessage("AndroidManager", "SetImageBuffer", lReturnBuffer);
					        }
					        
						}
					}, lContentUri);
				}
			});
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
		// Unity must wait for SetImageBuffer, because this is only a fixed status string.
		return "runOnUiThread() called";
	}
}
