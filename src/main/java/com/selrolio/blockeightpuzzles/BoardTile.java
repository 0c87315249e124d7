/*
 * Plain holder for one board cell: grid row and column, an index, pixel coordinates and the bitmap
 * drawn there, all public and mutable.
 */
package com.selrolio.blockeightpuzzles;

import android.graphics.Bitmap;

public class BoardTile
{
	  public int row; 
	  public int col; 
	  public int index;
	  public int xCord;
	  public int yCord;
	  public Bitmap bitmap;
	  
	  public BoardTile(int row, int col, int index, int x, int y, Bitmap bitmapImg)
	  {
	    this.row = row;
	    this.col = col;
	    this.index = index;
	    this.xCord = x;
	    this.yCord = y;
	    this.bitmap = bitmapImg;
	  }
}
