/*
 * Decodes each drawable the game draws, scales it to a size derived from the screen dimensions
 * held in Splash, and publishes the result in static fields that the rest of the game reads. All
 * the work happens in the constructor. It must run after Splash.ScreenWidth and
 * Splash.ScreenHeight are set and before anything reads these fields, which stay null until then.
 * Between groups of decodes it writes Splash.progressStatus and pushes it to the splash progress
 * bar, in steps of 0, 15, 40, 60, 80 and 100. Constructing it again overwrites every field with
 * freshly scaled bitmaps.
 */
package com.selrolio.blockeightpuzzles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader 
{
	

	public static Bitmap adsTop;
	public static Bitmap adsBottom;

	public static Bitmap mainpage_Bg;

	public static Bitmap gamebanner;
	
	public static Bitmap game_Bg;
	public static Bitmap menubar;

	public static Bitmap help;
	public static Bitmap setting;
	public static Bitmap info;
	public static Bitmap moreApps;
	public static Bitmap soundOn;
	public static Bitmap soundOff;
	public static Bitmap whiteTrans;
	
	public static Bitmap homedialog1;
	public static Bitmap play;
	public static Bitmap play1;
	public static Bitmap home;
	public static Bitmap retry;
	
	/**
	 * dialogBox is scaled to the same 80% by 50% of the screen as gamebanner.
	 */
	public static Bitmap dialogBox;
	public static Bitmap blackTrans;
	
	/**
	 * Tile count; both tile arrays are sized by it, and the constructor fills indices 0 to 8 from
	 * the tile_0 to tile_8 drawables.
	 */
	public static final int NumTiles = 9;
	
	public static Bitmap[] tileImages = new Bitmap[NumTiles];
	/**
	 * The same tiles at 80% size, scaled from tileImages rather than decoded from the resources.
	 */
	public static Bitmap[] tileSmallImages = new Bitmap[NumTiles];
	
	
	/**
	 * Context kept from the constructor; the loading below reads resources through the parameter
	 * directly.
	 */
	Context ctx;
	  public BitmapLoader(Context ctx, Splash splash)
	  {
		 this.ctx = ctx;
		 
		 // Progress is reset to zero before the first decode, then raised in fixed steps, with the
		 // static status and the bar updated together each time.
		 Splash.progressStatus = 0;
		 splash.progressBar.setProgress(Splash.progressStatus);
		 
		 // Each image takes two steps: decode the resource at its native size, then replace the
		 // field with a filtered copy from createScaledBitmap. Fractional sizes are truncated by
		 // the int cast, so 8% of a 1920-pixel height gives 153, not 154.
		 adsTop = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.adsimagetop);
		 adsTop = Bitmap.createScaledBitmap(adsTop, (int)Splash.ScreenWidth, (int)(Splash.ScreenHeight*0.08), true);

		 adsBottom = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.addimagebottom);
		 adsBottom = Bitmap.createScaledBitmap(adsBottom, (int)Splash.ScreenWidth, (int)(Splash.ScreenHeight*0.08), true);

		 
		 Splash.progressStatus = 15;
		 splash.progressBar.setProgress(Splash.progressStatus);
		 
		 menubar = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.menubar);
		 // The menu bar takes a quarter of the screen width and 16% of its height.
		 menubar = Bitmap.createScaledBitmap(menubar, (int)(Splash.ScreenWidth*0.25), (int)(Splash.ScreenHeight*0.16), true);

		 mainpage_Bg = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.main_bg);
		 mainpage_Bg = Bitmap.createScaledBitmap(mainpage_Bg, (int)Splash.ScreenWidth, (int)Splash.ScreenHeight, true);
		 
		 gamebanner = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.banner);
		 gamebanner = Bitmap.createScaledBitmap(gamebanner, (int)(Splash.ScreenWidth*0.8), (int)(Splash.ScreenHeight*0.5), true);
		 
		 Splash.progressStatus = 40;
		 splash.progressBar.setProgress(Splash.progressStatus);
		 
		 game_Bg = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.game_bg);
		 game_Bg = Bitmap.createScaledBitmap(game_Bg, (int)Splash.ScreenWidth, (int)Splash.ScreenHeight, true);

		 
		 // Main-page buttons are square and sized from the width alone: 18% of a 1080-pixel width
		 // gives 194x194 for all six icons.
		 int mainBtnWid = (int)(Splash.ScreenWidth*0.18);
		 int mainBtnHeit = mainBtnWid;
		 
		 help = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.help);
		 help = Bitmap.createScaledBitmap(help, mainBtnWid, mainBtnHeit, true);

		 setting = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.setting);
		 setting = Bitmap.createScaledBitmap(setting, mainBtnWid, mainBtnHeit, true);
		 
		 info = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.about);
		 info = Bitmap.createScaledBitmap(info, mainBtnWid, mainBtnHeit, true);

		 moreApps = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.moreapps);
		 moreApps = Bitmap.createScaledBitmap(moreApps, mainBtnWid, mainBtnHeit, true);

		 soundOn = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundon);
		 soundOn = Bitmap.createScaledBitmap(soundOn, mainBtnWid, mainBtnHeit, true);
		 
		 soundOff = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundoff);
		 soundOff = Bitmap.createScaledBitmap(soundOff, mainBtnWid, mainBtnHeit, true);
		 
		 Splash.progressStatus = 60;
		 splash.progressBar.setProgress(Splash.progressStatus);
		 
		 homedialog1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.homedialog);
		 // The home dialog is 5% wider than the screen, for example 1134 pixels on a 1080-pixel
		 // screen, at 78% of the height.
		 homedialog1 = Bitmap.createScaledBitmap(homedialog1, (int)(Splash.ScreenWidth*1.05), (int)(Splash.ScreenHeight*0.78), true);
		 
		 dialogBox = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.alertbox);
		 dialogBox = Bitmap.createScaledBitmap(dialogBox, (int)(Splash.ScreenWidth*0.8), (int)(Splash.ScreenHeight*0.5), true);
		 
		 play = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play);
		 // play is twice as wide as the three small buttons below it (30% against 15%), at the
		 // same 9% height.
		 play = Bitmap.createScaledBitmap(play, (int)(Splash.ScreenWidth*0.3), (int)(Splash.ScreenHeight*0.09), true);

		 play1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn_play1);
		 play1 = Bitmap.createScaledBitmap(play1, (int)(Splash.ScreenWidth*0.15), (int)(Splash.ScreenHeight*0.09), true);

		 home = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn_home);
		 home = Bitmap.createScaledBitmap(home, (int)(Splash.ScreenWidth*0.15), (int)(Splash.ScreenHeight*0.09), true);

		 retry = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.btn_retry);
		 retry = Bitmap.createScaledBitmap(retry, (int)(Splash.ScreenWidth*0.15), (int)(Splash.ScreenHeight*0.09), true);

		 Splash.progressStatus = 80;
		 splash.progressBar.setProgress(Splash.progressStatus);
		 
		 
		 System.out.println("Splash.ScreenWidth :"+Splash.ScreenWidth);
		 System.out.println("Splash.ScreenHeight :"+Splash.ScreenHeight);
		 System.out.println("(Splash.ScreenWidth/Splash.ScreenHeight) :"+(Splash.ScreenWidth/Splash.ScreenHeight));
		 
		 
		 // Tiles are square and sized from the height only, at one twentieth of it: a 1920-pixel
		 // height gives 96x96 tiles whatever the width.
		 float tileWidth = Splash.ScreenHeight / 20.0F;
		 float tileHeight = tileWidth;
		 
		 System.out.println("tileWidth :" + tileWidth);
		 
		 tileImages[0] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.tile_0);
		 tileImages[0] = Bitmap.createScaledBitmap(tileImages[0], (int)(tileWidth), (int)(tileHeight), true);
		 
		 tileImages[1] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.tile_1);
		 tileImages[1] = Bitmap.createScaledBitmap(tileImages[1], (int)(tileWidth), (int)(tileHeight), true);

		 tileImages[2] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.tile_2);
		 tileImages[2] = Bitmap.createScaledBitmap(tileImages[2], (int)(tileWidth), (int)(tileHeight), true);
		 
		 tileImages[3] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.tile_3);
		 tileImages[3] = Bitmap.createScaledBitmap(tileImages[3], (int)(tileWidth), (int)(tileHeight), true);

		 tileImages[4] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.tile_4);
		 tileImages[4] = Bitmap.createScaledBitmap(tileImages[4], (int)(tileWidth), (int)(tileHeight), true);

		 tileImages[5] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.tile_5);
		 tileImages[5] = Bitmap.createScaledBitmap(tileImages[5], (int)(tileWidth), (int)(tileHeight), true);
		 
		 tileImages[6] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.tile_6);
		 tileImages[6] = Bitmap.createScaledBitmap(tileImages[6], (int)(tileWidth), (int)(tileHeight), true);

		 tileImages[7] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.tile_7);
		 tileImages[7] = Bitmap.createScaledBitmap(tileImages[7], (int)(tileWidth), (int)(tileHeight), true);
		 
		 tileImages[8] = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.tile_8);
		 tileImages[8] = Bitmap.createScaledBitmap(tileImages[8], (int)(tileWidth), (int)(tileHeight), true);
		 
		 // Small tiles are 80% of a full tile: 96 times 0.8 is 76.8, truncated to 76.
		 float tileSmallWid = (float) (tileWidth*0.8);
		 float tileSmallHeight = tileSmallWid;
		 
		 // Each small tile is scaled from the already scaled full tile, so this block must come
		 // after tileImages is filled. The first assignment only picks the source and is replaced
		 // at once.
		 tileSmallImages[0] = tileImages[0];
		 tileSmallImages[0] = Bitmap.createScaledBitmap(tileSmallImages[0], (int)(tileSmallWid), (int)(tileSmallHeight), true);
		 
		 tileSmallImages[1] = tileImages[1];
		 tileSmallImages[1] = Bitmap.createScaledBitmap(tileSmallImages[1], (int)(tileSmallWid), (int)(tileSmallHeight), true);

		 tileSmallImages[2] = tileImages[2];
		 tileSmallImages[2] = Bitmap.createScaledBitmap(tileSmallImages[2], (int)(tileSmallWid), (int)(tileSmallHeight), true);
		 
		 tileSmallImages[3] = tileImages[3];
		 tileSmallImages[3] = Bitmap.createScaledBitmap(tileSmallImages[3], (int)(tileSmallWid), (int)(tileSmallHeight), true);

		 tileSmallImages[4] = tileImages[4];
		 tileSmallImages[4] = Bitmap.createScaledBitmap(tileSmallImages[4], (int)(tileSmallWid), (int)(tileSmallHeight), true);

		 tileSmallImages[5] = tileImages[5];
		 tileSmallImages[5] = Bitmap.createScaledBitmap(tileSmallImages[5], (int)(tileSmallWid), (int)(tileSmallHeight), true);
		 
		 tileSmallImages[6] = tileImages[6];
		 tileSmallImages[6] = Bitmap.createScaledBitmap(tileSmallImages[6], (int)(tileSmallWid), (int)(tileSmallHeight), true);

		 tileSmallImages[7] = tileImages[7];
		 tileSmallImages[7] = Bitmap.createScaledBitmap(tileSmallImages[7], (int)(tileSmallWid), (int)(tileSmallHeight), true);
		 
		 tileSmallImages[8] = tileImages[8];
		 tileSmallImages[8] = Bitmap.createScaledBitmap(tileSmallImages[8], (int)(tileSmallWid), (int)(tileSmallHeight), true);

		 // A full-screen overlay, loaded last before progress reaches 100.
		 blackTrans = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.blacktrans);
		 blackTrans = Bitmap.createScaledBitmap(blackTrans, (int)(Splash.ScreenWidth), (int)(Splash.ScreenHeight), true);

		 
		 // 100 marks the end of loading for Splash.
		 Splash.progressStatus = 100;
		 splash.progressBar.setProgress(Splash.progressStatus);
		 
	  }
	  
	
	  
}
