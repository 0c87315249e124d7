/*
 * Models one placeable piece as a rectangular boolean grid taken from fifteen fixed patterns,
 * together with its position, two placement flags and a randomly chosen tile image. The
 * constructor stores the type and calls init_Shapes, which sets row, col and tiles from the Row
 * and Col tables and the matching typeN array. It then picks one of seven image pairs from
 * BitmapLoader. Callers read the pattern through getRow, getCol and isTiles. The static getRowVal
 * and getColVal give the bounds for a type without building a shape.
 */
package com.selrolio.blockeightpuzzles;

import android.graphics.Bitmap;

import java.util.Random;

/***************************** Class Declaration Start *********************/
public class Shape {

	protected double xCord;
	protected double yCord;
	/**
	 * The bounding box in cells, equal to tiles.length and tiles[0].length for the chosen pattern.
	 */
	protected int row,col;
	protected boolean isSet;
	protected boolean isShapeSetToBoard;
	/**
	 * Normal and small versions of the same tile image, both picked by index.
	 */
	protected Bitmap bitmap, bitmapSmall;
	protected int index;

	protected int shapeType;

	/*******
	 * *************** tiles 2D array will be set to a Shapes like if it be 
	 * { {x,o,o},  
	 *   {o,o,o}, 
	 *    {o,x,o} } 
	 *    
	 * and the values to row and column are set
	 * depending on above case row=3 col=3
	 * so as to match the shape with
	 * rectangle and chances of collision 
	 * are checked or set withing that bound.
	 * row and col have value based on shape type
	 ********/
	//If x==true for a perticular cell then
	//tiles[0][0]=true  other cases are simmilar
	protected boolean tiles[][];
	
	/**
	 * Indexed by shapeType-1, so entry k describes type k+1. Each value must equal the outer
	 * length of the matching typeN array, e.g. Row[14]=3 for the three-row type15.
	 */
	protected static final int Row[]={
										2,	/* SHAPETYPE= 1*/
										3,	/* SHAPETYPE= 2*/
										3,	/* SHAPETYPE= 3*/
										3,	/* SHAPETYPE= 4*/
										1,	/* SHAPETYPE= 5*/
										1,	/* SHAPETYPE= 6*/
										3,	/* SHAPETYPE= 7*/
										1,	/* SHAPETYPE= 8*/
										2,	/* SHAPETYPE= 9*/
										4,	/* SHAPETYPE=10*/
										2,	/* SHAPETYPE=11*/
										2,	/* SHAPETYPE=12*/
										2,	/* SHAPETYPE=13*/
										1,	/* SHAPETYPE=14*/
										3	/* SHAPETYPE=15*/
									};

	/**
	 * Same order as Row. Each value must equal the inner length of the typeN array, e.g. Col[13]=4
	 * for the single-row type14.
	 */
	protected static final int Col[]={
										2,	/* SHAPETYPE= 1*/
										3,	/* SHAPETYPE= 2*/
										3,	/* SHAPETYPE= 3*/
										3,	/* SHAPETYPE= 4*/
										1,	/* SHAPETYPE= 5*/
										3,	/* SHAPETYPE= 6*/
										1,	/* SHAPETYPE= 7*/
										2,	/* SHAPETYPE= 8*/
										1,	/* SHAPETYPE= 9*/
										1,	/* SHAPETYPE=10*/
										2,	/* SHAPETYPE=11*/
										2,	/* SHAPETYPE=12*/
										2,	/* SHAPETYPE=13*/
										4,	/* SHAPETYPE=14*/
										3	/* SHAPETYPE=15*/
										
									};

	/***************** Shape Definations Start **************************/

	protected static final boolean type1[][]
					=	  {
						    	   {true,true},
						    	   {true,true},
								
										
					      };

	/**
	 * The first index is the row and the second the column, so this is a full top row plus the
	 * left column running down: an L of five cells.
	 */
	protected static final boolean type2[][]
			      		=    {                      
									{true,true,true},
							    	{true,false,false},
							    	{true,false,false},
												
							  };

	protected static final boolean type3[][]
							=	    {                      
									{true,true,true},
							    	{true,true,true},
							    	{true,true,true},		
								
									
							  };
	protected static final boolean type4[][]
							=	    {                      
									{true,true,true},
									{false,false,true},
									{false,false,true},	
								
								
									
							  };

	protected static final boolean type5[][]
	                           =	    {                      
		  														
												    	{true}
												    
										  };
	protected static final boolean type6[][]
	                            =	    {                      
											{true,true,true}
											
									  };
	protected static final boolean type7[][]
	                            =	    {                      
											{true},
											{true},
											{true}
								
								
									  };
	protected static final boolean type8[][]
	                             =	    {                      
											{true,true}
								
								
									  };
	protected static final boolean type9[][]
	                             =	    {                      
											{true},
											{true}
								
								
									  };
	protected static final boolean type10[][]
                                 =	    {                      
	 													{true},
	 													{true},
				 										{true},
	 													{true}	 								
									  };
	protected static final boolean type11[][]
	                             =	    {                      
											{true,false},
											{true,true}
								
								
									  };
	
	
	protected static final boolean type12[][]
   	                         =	    {                      
	   										{true,true},
	   										{true,false}
		
									  };
	protected static final boolean type13[][]
	                         =	    {                      
											{true,true},
											{false,true}
		
									  };
	
	protected static final boolean type14[][]
	                         =	    {                      
											{true,true,true,true}
					
									  };
	
	/**
	 * This is type2 turned half a turn: a full bottom row plus the right column.
	 */
	protected static final boolean type15[][]
	                         =	    {                      
											{false,false,true},
											{false,false,true},
											{true,true,true}
						
									  };
	/***************** Shape Definations End **************************/


	protected Shape(int type,int x,int y){

		this.shapeType=type;
		xCord=x;
		yCord=y;


		// Both flags start false; building a shape does not place it.
		isSet= false;
		isShapeSetToBoard= false;
		init_Shapes(this.shapeType);
		
		// Each shape uses a new Random and a color index from 0 to 6, so both image arrays need at
		// least seven entries.
		index = new Random().nextInt(7);
		bitmap = BitmapLoader.tileImages[index];
		bitmapSmall = BitmapLoader.tileSmallImages[index];
	}

	/**
	 * Stores a reference to the shared static pattern, not a copy, so writing into tiles would
	 * change every shape of that type.
	 */
	protected void copyToTiles(boolean[][] t){
		this.tiles=t;
	}


	protected void init_Shapes(int type){
		
		switch (type) {
	   	 case 1:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type1); break;
	   	 case 2:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type2); break;
	   	 case 3:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type3); break;
	   	 case 4:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type4); break;
	   	 
	   	 case 5:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type5); break;
	   	 case 6:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type6); break;
	   	 case 7:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type7); break;
	   	 case 8:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type8); break;
	   	 
	   	 case 9:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type9); break;
	   	 case 10:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type10); break;
	   	 case 11:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type11); break;
	   	 case 12:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type12); break;
	   	 case 13:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type13); break;
	   	 case 14:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type14); break;	
	   	 case 15:	row=Row[type-1]; col=Col[type-1]; copyToTiles(type15); break;	 	
	   	 
	   	 // Any type outside 1..15, including zero or negative values, falls back to the 2x2 square
	   	 // of type1.
	   	 default :  row=Row[0];	col=Col[0];	 copyToTiles(type1);  break;  	 
	   
		}
	}

	/**
	 * Unlike init_Shapes, these index the tables directly, so a type outside 1..15 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected static int getRowVal(int shapeType){ return Row[shapeType-1];}
	protected static int getColVal(int shapeType){ return Col[shapeType-1];}
	
	protected int getRow(){ return row;}
	protected int getCol(){ return col;}
	
	/**
	 * i is the row (below getRow()) and j is the column (below getCol()); indexes outside that box
	 * throw.
	 */
	public boolean isTiles(int i, int j) {
		return this.tiles[i][j];
	}

}
