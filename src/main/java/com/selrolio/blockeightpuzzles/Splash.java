/*
 * Full-screen launch activity that records the display size in static fields, shows a progress bar
 * and loads bitmaps on a background thread before opening Start. A back press asks for
 * confirmation. Confirming sets isClosed, which the loader thread checks so that it skips
 * launching Start, and finishes this activity.
 */
package com.selrolio.blockeightpuzzles;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ProgressBar;

public class Splash extends Activity {
	
	/**
	 * Set in onCreate from the display metrics in pixels; Mainpage sizes its layout from these.
	 */
	static float ScreenHeight;
	static float ScreenWidth;
	
	protected	ProgressBar progressBar;
	
	
	protected static int progressStatus =0;
	/**
	 * Volatile because the dialog sets it on the UI thread while the loader thread reads it.
	 */
	public volatile boolean isClosed;
	
	  @Override
	    public void onCreate(Bundle savedInstanceState) 
	    {
	        super.onCreate(savedInstanceState);
	        
	 		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
	 		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,  WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	        setContentView(R.layout.splash);
	        DisplayMetrics metrics = getResources().getDisplayMetrics();
			ScreenWidth = metrics.widthPixels;
			ScreenHeight = metrics.heightPixels;
			
			isClosed=false;
			
			progressBar = findViewById(R.id.progressBar);
				 
			    // The old drawable's bounds are kept and applied to the replacement, so the bar
			    // keeps its drawn area.
			    Rect bounds = progressBar.getProgressDrawable().getBounds();
			    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progress1));
			    progressBar.getProgressDrawable().setBounds(bounds);
			
			startLoading();
	     System.out.println("Splash onCreate(Bundle savedInstanceState) >>>>>>>>>>>>>>>>>>>>>");
	    }
	 
	   // loads the bitmaps in the background, then opens the game activity
	   public synchronized void startLoading(){
	    	
		   // Only failures to create or start the thread are caught here; an exception inside
		   // run() ends that thread instead.
		   try{
			   new Thread(new Runnable() {
		        	
			      public void run() 
			      {
				  	    // Start is launched only after the BitmapLoader constructor returns on
				  	    // this background thread, and not if the user has confirmed exit meanwhile.
				  	    // Splash then finishes, so back does not return to it.
				  	    new BitmapLoader(getApplicationContext(),Splash.this);
				  	    if(!isClosed){
				        Intent start = new Intent(Splash.this, Start.class);
				        startActivity(start);
				  	    }
				        Splash.this.finish();
			       }
			     }).start();
				}
		   	catch (Exception e) 
		   	{
		   		System.out.println("Splash startLoading(): Exception Found = "+e);
		   	}
	    } 
	    
	    @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // A repeat count of 0 reacts only to the first event of a held key, so holding back
	        // opens a single dialog.
	        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	        	AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		        alertbox.setMessage("Do you want to Exit? ");
		        alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
							
						isClosed=true;
						progressStatus =100;
						finish();
					}
				});
		        alertbox.setNeutralButton("No", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});
		        alertbox.show();
	            // Returning true consumes the back press, so the activity stays open unless Yes is
	            // chosen.
	            return true;
	        }

	        return super.onKeyDown(keyCode, event);
	    }

}
