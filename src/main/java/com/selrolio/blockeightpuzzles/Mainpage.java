/*
 * Draws the menu screens shown outside play and turns taps on them into mode changes, intents or a
 * sound toggle. The static Mode_Menu chooses both what main_canvas paints and which hit tests
 * onTouchEvent runs. The drawn positions and the touch rectangles come from the same fields, which
 * the constructor sets once. Tapping play hands over to GameView.startGame and switches to
 * MODE_GAME. In exit mode the main page is dimmed, the exit dialog is drawn over it, and finger-up
 * events go to that dialog.
 */
package com.selrolio.blockeightpuzzles;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;

public class Mainpage {
	public static final int MODE_MAINPAGE = 0;				
	public static final int MODE_HELP = 1;		
	public static final int MODE_ABOUT = 2;		
	public static final int MODE_SETTING = 3;		
	public static final int MODE_EXIT = 4;
	public static final int MODE_GAME = -1;		

	/**
	 * Static, so every instance and every caller of setMainMenuMode share one current screen; it
	 * starts on the main page.
	 */
	public static int Mode_Menu = MODE_MAINPAGE;		
	
	public static boolean isMainMenuPopup = false;
	
	Start stobj;

	public dialogexit dialogExit =new dialogexit();
	

	Paint stpaint= new Paint();
	Paint withoutStroke =new Paint();
	Paint paint = new Paint();
	Paint paint1=new Paint();
	
	/**
	 * The gap splits the leftover width into NumButtons+1 equal spaces: one before each button and
	 * one after the last.
	 */
	protected static final int NumButtons =4;
	
	public float buttonSize;
	public float button_Y;
	public float btn_Gap;
	
	public int playWid, playHeit;
	
	private GameView gameView;
	public Mainpage(GameView gameView) {
		this.gameView=gameView;
		// These sizes are read from Splash.ScreenWidth and ScreenHeight, so Splash must have
		// stored the display size first; on a 1080x1920 screen buttonSize is (int)172.8 = 172.
		buttonSize  = (int)(Splash.ScreenWidth*0.16);
		// The bottom row sits two button heights plus 1.5% of the height above the bottom edge:
		// 1920-344-(int)28.8 = 1548 on the example screen.
		button_Y	= Splash.ScreenHeight - 2*buttonSize - (int)(Splash.ScreenHeight*0.015);
		System.out.println("Splash.ScreenHeight :" +Splash.ScreenHeight);
		// Example: (1080-4*172)/5 = 78.4, which puts the buttons at x = 78.4, 328.8, 579.2 and
		// 829.6, with the last one ending 78.4 before the right edge.
		btn_Gap		= (Splash.ScreenWidth - (NumButtons*buttonSize))/(NumButtons+1);
		
		init_Paint();

		// The play area is 30% of the width by 9% of the height, 324 by 172 on the example screen;
		// it is centered horizontally with its bottom edge at mid-height.
		playWid=(int) (Splash.ScreenWidth *0.3);
        playHeit=(int) (Splash.ScreenHeight*0.09);
        
        GameView.main=true;
        
        // GameView.ctx must be a Start activity; any other context makes this cast throw.
        Start ctx = (Start) GameView.ctx;
		ctx.getSoundState();
	}
	
	
	public void init_Paint()
	{
				
		stpaint.setStyle(Paint.Style.FILL);
		stpaint.setTextSize(Splash.ScreenHeight/11);
		stpaint.setAntiAlias(true);
		stpaint.setColor(Color.BLACK);
		

		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(Splash.ScreenHeight/12);
		paint.setAntiAlias(true);
		
		paint.setColor(Color.BLACK);
		paint.setTypeface(Start.face);
		
		paint1.setStyle(Paint.Style.FILL);
		paint1.setTextSize(Splash.ScreenHeight/30);
		paint1.setAntiAlias(true);
		paint1.setColor(Color.BLACK);
		paint1.setTypeface(Start.face);
	}


	public void main_canvas(Canvas canvas) {	
	    try {
			
			canvas.drawBitmap(BitmapLoader.mainpage_Bg,0, 0, null);
			if(Mode_Menu== Mainpage.MODE_EXIT){
				// In exit mode the dimming layer goes down before DrawMainPage, so the buttons are
				// painted above it and only the dialog lies on top.
				canvas.drawBitmap(BitmapLoader.blackTrans,0,0,null);
			}
			
			if(Mode_Menu==Mainpage.MODE_MAINPAGE)
				DrawMainPage(canvas);
			else if(Mode_Menu==Mainpage.MODE_HELP)
				DrawHelp(canvas);
			else if(Mode_Menu==Mainpage.MODE_ABOUT)
				DrawAbout(canvas);
			else if (Mode_Menu == Mainpage.MODE_EXIT) {
				DrawMainPage(canvas);
				DrawExit(canvas);
			}
			else if (Mode_Menu==Mainpage.MODE_SETTING)
				drawSetting(canvas);
		} 
	
	   catch(Exception e)
		{
			// A failure while drawing is printed and not rethrown, so the frame call still returns
			// normally.
			e.printStackTrace();
		}

	}


   
	
	protected static void setMainMenuMode(int mainMenuMode) {
		Mode_Menu = mainMenuMode;
		System.out.println("MainPage Mode_Menu :: "+Mode_Menu);
	}


	public static int getMainMenuMode() {
		return Mode_Menu;
	}
    
    
    /**
     * The main page and settings react on finger down, and the exit dialog on finger up. Other
     * actions return false; down and up return true even when no button was hit.
     */
    public boolean onTouchEvent(MotionEvent event) {
        
            float x= event.getX();
            float y= event.getY();
            switch(event.getAction())
            {
            case MotionEvent.ACTION_DOWN:
            {
            	if(Mode_Menu==Mainpage.MODE_MAINPAGE)
        		{
    	     	   // Example hit box: x 378..702 by y 788..960 on 1080x1920. After the switch to
    	     	   // MODE_GAME, no menu branch matches later taps.
    	     	   if(x>(Start.ScreenWidth/2-playWid/2) && x<(Start.ScreenWidth/2+playWid/2) && (y>(Start.ScreenHeight/2-playHeit) && y<(Start.ScreenHeight/2))){
    	     	    	
    	     			GameView.main=false;	  
    	     			gameView.startGame();
    	     			Mainpage.setMainMenuMode(Mainpage.MODE_GAME);
    	     			System.out.println("MainMenu setMainMenuMode(MODE_GAME)");
    	               }
    	               else if(x>((buttonSize*3)+(btn_Gap*4)) && x<(buttonSize*4)+(btn_Gap*4) && (y>button_Y) && y<(button_Y+buttonSize)){	   // privacy policy
    	            	  
    	            	  Intent viewIntent =
          			              new Intent("android.intent.action.VIEW",
          			                         Uri.parse("https://studio.example/privacy-policy/"));
          			      GameView.ctx.startActivity(viewIntent);
                       }
    	               else if( x>((buttonSize*2)+(btn_Gap*3))&& x<(buttonSize*3)+(btn_Gap*3) && (y>button_Y  ) && y<(button_Y+buttonSize) ){ //help
    	                  Mainpage.setMainMenuMode(Mainpage.MODE_HELP);
    	                  System.out.println("MainMenu setMainMenuMode(MODE_HELP)");
    	               }
    	               else if( x>(btn_Gap) && x<(btn_Gap+buttonSize) && (y>button_Y)&& y<(button_Y+buttonSize)){  //more apps
    	            	   Intent viewIntent =
             			              new Intent("android.intent.action.VIEW",
             			                         Uri.parse(Defaultdata.defaultUrl));
             			      GameView.ctx.startActivity(viewIntent);
             			      System.out.println("MoreApps...............");
                       }
    	               else if( x>((buttonSize*1)+(btn_Gap*2))&& x<(buttonSize*2)+(btn_Gap*2) && (y>button_Y  ) && y<(button_Y+buttonSize) ){ //settings
    		
    				   Mainpage.setMainMenuMode(Mainpage.MODE_SETTING);
    				   System.out.println("MainMenu setMainMenuMode(MODE_SETTING)");
    			   }
        	   }
        		else if(Mode_Menu==Mainpage.MODE_SETTING)
        		{
        			// sound toggle button
        			if(x > Start.ScreenWidth/2 - buttonSize/2 && x< Start.ScreenWidth/2 + buttonSize/2 && (y>button_Y - buttonSize) &&y<button_Y ) 
        	     	   {
        				// This hit area matches where drawSetting draws the sound icon: centered,
        				// one buttonSize tall, ending at button_Y. Other taps on the settings
        				// screen are ignored.
        				Start ctx = (Start)GameView.ctx;
        				
        				if (Start.isSoundOn) {
        					Start.isSoundOn=false;
        					ctx.saveSoundState(0);
        					
        				} else {
        					Start.isSoundOn=true;
                    		ctx.saveSoundState(1);
        				}
        				// A single toggle returns to the main page, so the next frame shows the
        				// main page rather than the updated icon.
        				Mainpage.setMainMenuMode(Mainpage.MODE_MAINPAGE);
        				System.out.println("MainMenu setMainMenuMode(MODE_MAINPAGE)...");
        	     	   }
        		}
        		
        		break;

            }
            case MotionEvent.ACTION_UP:
            {
            	// In exit mode the finger-down branch matches neither menu case, so only the lift
            	// reaches the dialog.
            	if( Mode_Menu==Mainpage.MODE_EXIT){
                	dialogExit.onTouchEvent(event);
            	}
            	break;
            }
            default:
            	return false;
            }
		
		return true;
	}
  
	public void DrawHelp(Canvas canvas) {
		
		canvas.drawBitmap(BitmapLoader.game_Bg, 0, 0, null);
		canvas.drawText(GameView.ctx.getString(R.string.Help),(int) ( Splash.ScreenWidth*0.5-paint.measureText(GameView.ctx.getString(R.string.Help))*0.5),Splash.ScreenHeight/6,paint);
		// The character 9 is used as the line separator here, so a 9 meant as text would also
		// break the line.
		String s[]=GameView.ctx.getString(R.string.Helptext).split("9");
		// Only the drawn y is scaled by 1.2. The first line lands at 1.2*(H/6+0.1W), which is
		// 513.6 on 1080x1920, and each later line is 1.2 text heights lower.
		float y=(float) ((Splash.ScreenHeight/6)+(0.1*Splash.ScreenWidth));
		canvas.drawText(s[0],(int) ( Splash.ScreenWidth*0.5-paint1.measureText(s[0])*0.5),(float) (y*1.2),paint1);
		
		for(int i=1;i<s.length;i++)
		{
			// The line height is -ascent()+descent() because ascent is negative, measured upward
			// from the baseline.
			y=y+ -paint1.ascent()+ paint1.descent();
			canvas.drawText(s[i],(int) ( Splash.ScreenWidth*0.5-paint1.measureText(s[i])*0.5),(float) (y*1.2),paint1);
		}
		
	}
	
	public void drawSetting(Canvas canvas) {
		if ( Start.isSoundOn)
		canvas.drawBitmap(BitmapLoader.soundOn,Start.ScreenWidth/2-buttonSize/2,button_Y -buttonSize, null);
		else
			canvas.drawBitmap(BitmapLoader.soundOff,Start.ScreenWidth/2-buttonSize/2,button_Y -buttonSize, null);
			
			
	}


	public void DrawAbout(Canvas canvas) {
		
		canvas.drawBitmap(BitmapLoader.game_Bg, 0, 0, null);
		canvas.drawText(GameView.ctx.getString(R.string.about),(int) ( Splash.ScreenWidth*0.5-paint.measureText(GameView.ctx.getString(R.string.about))*0.5),Splash.ScreenHeight/6,paint);
		
		// Same layout and split on 9 as DrawHelp, but with the about strings.
		String s[]=GameView.ctx.getString(R.string.abouttext).split("9");
		float y=(float) ((Splash.ScreenHeight/6)+(0.1*Splash.ScreenWidth));
		canvas.drawText(s[0],(int) ( Splash.ScreenWidth*0.5-paint1.measureText(s[0])*0.5),(float) (y*1.2),paint1);
		
		for(int i=1;i<s.length;i++)
		{
			y=y+ -paint1.ascent()+ paint1.descent();
			canvas.drawText(s[i],(int) ( Splash.ScreenWidth*0.5-paint1.measureText(s[i])*0.5),(float) (y*1.2),paint1);
		}
		
	}

	public void DrawMainPage(Canvas canvas) {
		
		// These positions must stay in step with the hit tests in onTouchEvent; moving a bitmap
		// here needs the same change to its touch rectangle.
		canvas.drawBitmap(BitmapLoader.play,Start.ScreenWidth/2-playWid/2, Start.ScreenHeight/2-playHeit,null);
		
		canvas.drawBitmap(BitmapLoader.info,(buttonSize*3)+(btn_Gap*4), button_Y , null);
		canvas.drawBitmap(BitmapLoader.help, (buttonSize*2)+(btn_Gap*3), button_Y, null);
		canvas.drawBitmap(BitmapLoader.setting, buttonSize + (btn_Gap*2), button_Y, null);
		canvas.drawBitmap(BitmapLoader.moreApps,btn_Gap, button_Y, null);
		
	}
	
	public void DrawExit(Canvas canvas) { 
		
		dialogExit.dialog_Canvas(canvas);
	}
}
