/*
 * Runs the block-puzzle play screen on a SurfaceView: onDraw hands drawing to Mainpage while main
 * is set, and otherwise draws an 8x8 board, a tray of three random shapes, score text and pause or
 * game-over overlays. Touch events drag a picked tray shape, and on release the next frame tries
 * to anchor it on the board, clears full rows and columns with a shrinking animation and adds
 * score, or flies the shape back to its slot. When all three slots are empty and no clear is
 * animating, init_NextTurn deals three shapes that slide in from the right, then checks whether
 * any of them fits anywhere and, if none does, switches to MODE_LEVELFAILED. init_GameValue must
 * run before the game modes draw, since it builds the paints, layout, board and tray that every
 * frame reads.
 */
package com.selrolio.blockeightpuzzles;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.vi.adservice.VinfoAdService;

import java.util.Random;

@SuppressLint("ClickableViewAccessibility")
public class GameView extends SurfaceView implements SurfaceHolder.Callback 
{

	/**
	 * Cast to Start in several places, so the view only works inside a Start context; any other
	 * context throws ClassCastException in the constructor.
	 */
	public static Context ctx;	
	/**
	 * While true, both onDraw and onTouchEvent go to mainpageObj instead of the game; this class
	 * only ever sets it to true.
	 */
	public static boolean main=false;
	public Mainpage mainpageObj;
	
	private GameThread	thread;

	public static final int	NumOfShapes	= 3;

	/**
	 * Holds one of the MODE_* values; it is static, so every GameView reads and writes the same
	 * mode.
	 */
	public static int	Mode		= -1;
	
	public static final int MODE_RUNNING        = 1;
	public static final int MODE_PAUSED     = 3;
	public static final int MODE_LEVELFAILED        = 2;
	public static final int MODE_SCORESUBMIT        = 4;
	public static final int MODE_NONE       = -1;
	
	/**
	 * Upper bound, inclusive, for the random shape type, so dealt types run from 1 to 15.
	 */
	protected static final int TYPE_COUNT = 15;
	/**
	 * One tray slot per shape; a slot becomes null once its shape is placed on the board.
	 */
	public Shape[]	nextThreeShapes;

	public static final int COL	= 8;
	public static final int ROW	= 8;

	/**
	 * Home coordinates of each tray slot, where a shape rests and where it flies back to.
	 */
	public int[]	shape_XX;
	public int[]	shape_YY;
	/**
	 * True while a dropped shape flies back to its slot; placement and dragging of that shape are
	 * skipped meanwhile.
	 */
	public boolean	isShapeRelease	= false;
	public AudioManagers audioManagers;

	public Random random;
	/**
	 * Set when all three slots are empty; init_NextTurn consumes it and deals a new set.
	 */
	public boolean	isNextTurn;
	public int	Board_Start_X;
	public int	Board_Start_Y;

	public int	Board_End_X;
	public int	Board_End_Y;

	/**
	 * Pixel width of a full-size tile image; every board cell and the dragged shape are laid out
	 * in these units.
	 */
	private int			Block_Size;
	private int Block_SizeSmall;

	/**
	 * Horizontal space between tray shapes, 12% of the screen width.
	 */
	protected int			Block_Gap;
	/**
	 * Small offset, 0.5% of screen width, added to every tile position on the board.
	 */
	private int BoardBlock_Gap;

	/**
	 * True while cleared tiles shrink away; it blocks picking shapes and delays the next deal.
	 */
	protected boolean	isTileDestroy			= false;
	/**
	 * Tiles of cleared lines waiting for their shrink animation, at the same [row][col] as on the
	 * board.
	 */
	public BoardTile[][]	destroyTiles;
	/**
	 * A tile with index -1 is an empty cell; any other index is a placed block.
	 */
	public BoardTile[][]	boardTiles;

	/**
	 * Unit direction of the return flight; xCord is decreased by it and yCord increased, matching
	 * the signs used when it is computed in onDraw.
	 */
	public double	unitX=0;
	public double	unitY=0;
	/**
	 * Current drawn size of clearing tiles; it starts at Block_Size and shrinks by 3 each frame.
	 */
	protected int	destroySize;

	/**
	 * Pixels per frame a newly dealt shape slides left, 4% of screen width.
	 */
	private int shapeMoveSpeed;

	/**
	 * Pixels per frame a released shape moves back toward its slot, 10% of screen width.
	 */
	private int	shapeSpeedXY;

	/**** Game Value and layout configuration ****/
	public static int	Score			= 0;
	/**
	 * Running total of cleared lines for this game, shown on screen.
	 */
	protected int	numLineDestroy			= 0;

	public int	strScore_X;
	public int	strScore_Y;

	public int	strHighScore_X;
	public int	strHighScore_Y;

	public int	strNumLines_X;
	public int	strNumLines_Y;

	public String	str_GameOver;
	public String	str_Pause;
	public float btn_Gap;
	public float str_PauseWid;
	public float		str_GameOverWid;

	public String	str_Score;
	public float str_scoreWid;

	public String	str_numLine;
	public float str_numLineWid;

	public String	str_BestScore;
	public String	str_HighScore;
	public float str_BestScoreWid;
	public float strHighscoreWid;
	public float strHighscoreHeit;
	/**
	 * Once true, the new-high-score banner is not shown again until init_GameValue resets it.
	 */
	public	boolean isHighscoreSet;

	/**
	 * Frames the high-score banner has been shown.
	 */
	public int	highCounter		= 0;

	/**
	 * Set when a shape lands; the same frame then scans for full lines and clears this flag.
	 */
	protected boolean	isShapeSetToBoard;
	/**
	 * Armed at each deal so the game-over check runs once, after the new shapes finish sliding in.
	 */
	protected boolean	checkLevelFail= false;

	/**
	 * Drag state; prevX and prevY stay 0 until a running-mode ACTION_DOWN records a start point.
	 */
	float				moveX			= 0;
	float				moveY			= 0;
	float				prevX			= 0;
	float				prevY			= 0;
	/**
	 * Set by ACTION_UP and consumed by the next running frame, which does placement and line
	 * clearing there.
	 */
	private boolean		isActionUp		= false;

	/**
	 * Tray slot being dragged or flying back, or -1 when none.
	 */
	protected int		shapeSelectedIndex	= -1;

	public Paint	paintGameOver;
	public Paint	paintPause;
	public Paint	paintScore;
	public Paint	paintScore1;
	public Paint	paintLine;
	public Paint	paintHighScore;

	public Sound sound_0;
	public Sound sound_1;
	public Sound sound_2;
	public Sound sound_3;
	
	/**
	 * Registers this view for surface callbacks and starts in main-page mode; the game board stays
	 * uninitialised until startGame or resetGame runs.
	 */
	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);

		getHolder().addCallback(this);

		setFocusable(true);
		requestFocus();
		setFocusableInTouchMode(false);
		
		ctx = context;
		audioManagers=new AudioManagers((Start) ctx);
		main=true;
		mainpageObj=new Mainpage(this);

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * A new GameThread is made on each surface creation because a Java Thread object cannot be
	 * started twice.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		thread = new GameThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	/**
	 * Stops the loop and blocks until the thread has ended, retrying the join after any interrupt,
	 * so nothing draws to a released surface.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}		
	
	}

	public void startGame() {
		System.gc();
		init_GameValue();

	}	

	/**
	 * Order matters here: paints come before strings because init_String measures text with them,
	 * Block_Size comes before every layout value, and the board and tray exist before
	 * init_NextTurn deals. Example with screen width 1080 and Block_Size 120: Board_Start_X = 540
	 * - 480 = 60 and Board_End_X = 60 + 960 = 1020.
	 */
	public void init_GameValue() {
		
		/******* Init Paints ********/
		init_Paint();
		init_String();

		// Needs BitmapLoader images already loaded; tile sizes come from the bitmaps, not from the
		// screen.
		Block_Size=BitmapLoader.tileImages[0].getWidth();		
		Block_SizeSmall=BitmapLoader.tileSmallImages[0].getWidth();

		((Start)ctx).getState();
		Start.isHighScore=false;

		sound_0=audioManagers.getSound("0.wav");

		sound_1=audioManagers.getSound("1.wav");

		sound_2=audioManagers.getSound("2.wav");

		sound_3=audioManagers.getSound("3.wav");
		
		isHighscoreSet=false;
		
		BoardBlock_Gap=(int) (Start.ScreenWidth*0.005);
		Board_Start_X=(Start.ScreenWidth/2)-(Block_Size*4);
		Board_Start_Y=(int) ((Start.ScreenHeight/7)+(Start.ScreenHeight*0.01));

		Board_End_X=Board_Start_X+(Block_Size*COL);

		Board_End_Y=Board_Start_Y+(Block_Size*ROW);

		Block_Gap=(int) (Start.ScreenWidth*0.12);

		shapeSelectedIndex=-1;
		shape_XX= new	int[NumOfShapes];
		shape_YY= new	int[NumOfShapes];

		shapeMoveSpeed=(int) (Start.ScreenWidth*0.04);		
		shapeSpeedXY=(int) (Start.ScreenWidth*0.1);		

		Score=0;
		numLineDestroy=0;

		destroySize=Block_Size;
		isTileDestroy=false;
		checkLevelFail=false;

		highCounter=0;

		moveX=0;
		moveY=0;
		prevX=0;
		prevY=0;

		isShapeRelease=false;
		isShapeSetToBoard=false;	

		/**** Shape XY Position *********************/
		for (int i = 0; i < NumOfShapes; i++) {
			// Spaces the slots evenly as if each shape were three blocks wide; init_ShapeXY later
			// replaces the x values using the real widths of the dealt shapes.
			this.shape_XX[i] = (Start.ScreenWidth / 2) -
					((Block_Size*9)+Block_Gap*(NumOfShapes-1))/2+
					(Block_Size*3  + Block_Gap)* i;
			// Tray row sits one and a half blocks below the board's bottom edge.
			this.shape_YY[i] = this.Board_End_Y+(Block_Size*2)-(Block_Size/2);						
		}
		random = new Random();

		nextThreeShapes=new Shape[NumOfShapes];

		/**** Game Values *********/
		strScore_Y=(int) (Start.ScreenHeight*0.12);
		strScore_X=(int) (Start.ScreenWidth*0.01);	

		// Centers the best-score text using the width init_String measured.
		strHighScore_X=(int) ((Start.ScreenWidth/2-str_BestScoreWid/2));
		int bottomImgHeight=(int) (Splash.ScreenHeight * 0.08);
		// Places the best-score baseline one text line plus 8% of screen height above the bottom
		// edge.
		strHighScore_Y=Start.ScreenHeight-((int)(paintScore.descent()-paintScore.ascent())+bottomImgHeight);

		strNumLines_X=(int) (Start.ScreenWidth-(Start.ScreenWidth*0.01));	
		strNumLines_Y=strScore_Y;


		destroyTiles=new BoardTile[ROW][COL];		
		boardTiles=new BoardTile[ROW][COL];

		// Every cell starts empty (index -1, no bitmap) at its pixel position on the board.
		for(int i=0;i<ROW;i++)
		{
			for(int j=0;j<COL;j++)
			{
				boardTiles[i][j]=new BoardTile(i, j,
						-1, Board_Start_X+(j*Block_Size)+BoardBlock_Gap , 
						  Board_Start_Y+(i*Block_Size)+BoardBlock_Gap,null);
			}
		}

		isActionUp=false;
		// With isTileDestroy false, this makes init_NextTurn deal the first three shapes at once.
		isNextTurn=true;
		init_NextTurn();
		

		setGameMode(MODE_RUNNING);

		System.out.println("Start Game>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>Start.ScreenHeight:"+Start.ScreenHeight);
	}
	/**
	 * Converts dp with the horizontal physical dpi over the 160 baseline; for xdpi 320, 10 dp
	 * gives 20 px.
	 */
	public int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getContext().getResources().
				getDisplayMetrics();
		return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
	}


	/**
	 * Needs init_Paint first; the measured widths are used to center or align text in the draw
	 * methods.
	 */
	public void init_String() {

		str_GameOver=ctx.getString(R.string.str_GameOver);
		str_GameOverWid=paintGameOver.measureText(str_GameOver);	

		str_Pause=ctx.getString(R.string.str_Pause);
		btn_Gap= (int) (Start.ScreenWidth*0.05);
		str_PauseWid=paintGameOver.measureText(str_Pause);	

		str_Score=ctx.getString(R.string.str_Score);
		str_scoreWid=paintScore1.measureText(str_Score+Score);	

		str_numLine=ctx.getString(R.string.str_lines);
		str_numLineWid=paintScore.measureText(str_numLine+numLineDestroy);	

		str_BestScore=ctx.getString(R.string.str_BestScore);
		str_BestScoreWid=paintScore.measureText(str_BestScore+" : "+Start.MainTotalScore);	


		str_HighScore=ctx.getString(R.string.Highscore);
		Rect result = new Rect();
		strHighscoreWid	= paintHighScore.measureText(str_HighScore);	
		paintHighScore.getTextBounds(str_HighScore, 0, str_HighScore.length(), result);
 		// Text-bounds height is used to place the high-score banner just above the board.
 		strHighscoreHeit=result.height();
	}


	/**** Paints ***************/
	public void init_Paint() {
		paintGameOver = new Paint();
		paintGameOver.setColor(Color.RED);
		paintGameOver.setTypeface(Start.font1);

		paintGameOver.setTextSize(Start.ScreenHeight/14);

		paintPause = new Paint();
		paintPause.setColor(Color.YELLOW);
		paintPause.setTypeface(Start.font1);

		paintPause.setTextSize(Start.ScreenHeight/14);

		paintScore = new Paint();
		paintScore.setColor(Color.rgb(236, 148, 13));
		paintScore.setTypeface(Start.face);

		paintScore.setTextSize(Start.ScreenHeight/30);

		paintScore1 = new Paint();
		paintScore1.setColor(Color.rgb(236, 148, 13));
		paintScore1.setTypeface(Start.face);

		paintScore1.setTextSize(Start.ScreenHeight/30);

		paintLine = new Paint();
		paintLine.setColor(Color.rgb(236, 148, 13));

		paintHighScore = new Paint();
		paintHighScore.setColor(Color.GREEN);
		paintHighScore.setTypeface(Start.font2);
		paintHighScore.setTextSize(Start.ScreenHeight/20);

	}

	/**
	 * Each slot gets a random type in 1..TYPE_COUNT and starts one screen width to the right of
	 * its slot, so it begins off-screen and slides in.
	 */
	public void createNextShapes() {
		for (int i = 0; i < NumOfShapes; i++) {	
			nextThreeShapes[i] = null;
			nextThreeShapes[i]= new Shape(randomInteger(1,
					TYPE_COUNT, random),Start.ScreenWidth+shape_XX[i],shape_YY[i]);
		}	
		init_ShapeXY();
	}

	/**
	 * Lays the dealt shapes out as one centered row using their real column counts at small size,
	 * with two gaps in the sum. Example: width 1000, Block_Gap 120, small block 20, columns 3, 2
	 * and 1: total 6*20+240 = 360, so slots sit at x 320, 320+60+120 = 500 and 500+40+120 = 660.
	 */
	protected void init_ShapeXY() {
		int totBlocks=0;
		for(int i=0;i<NumOfShapes;i++){
			if(nextThreeShapes[i]!=null){
				totBlocks+=Shape.getColVal(nextThreeShapes[i].shapeType);
			}		
		}
		 int totShapeWid=totBlocks*Block_SizeSmall;
		 totShapeWid+=(Block_Gap*2);	
		int tempWid=0;
		for (int i = 0; i < NumOfShapes; i++) {	
			if(nextThreeShapes[i]!=null){
			if(i==0){
			shape_XX[i]=(Start.ScreenWidth/2)-(totShapeWid/2) ;
			nextThreeShapes[i].xCord=Start.ScreenWidth+shape_XX[i];
			}
			else
			{
				tempWid+=(Block_SizeSmall*Shape.getColVal(nextThreeShapes[i-1].shapeType)+Block_Gap);
				shape_XX[i]=(Start.ScreenWidth/2)-(totShapeWid/2) +tempWid;
				nextThreeShapes[i].xCord=Start.ScreenWidth+shape_XX[i];
			}
			}		
	    }
		
	}

	/**
	 * Called every running frame but deals only when isNextTurn is set; if a clear is animating it
	 * waits until destroyTiles is empty. Both branches reset the same drag state and arm
	 * checkLevelFail.
	 */
	public void init_NextTurn() {
		if (isNextTurn) {
			if (isTileDestroy) {
				if (isAllDestroyTilesNull()) {

					createNextShapes();
					shapeSelectedIndex = -1;
					isShapeRelease = false;
					isNextTurn = false;
					isShapeSetToBoard = false;

					moveX = 0;
					moveY = 0;
					prevX = 0;
					prevY = 0;

					unitX = 0;
					unitY = 0;

					destroySize = Block_Size;
					isTileDestroy = false;
					checkLevelFail = true;					
				}
			} else {
				createNextShapes();
				shapeSelectedIndex = -1;
				isShapeRelease = false;
				isNextTurn = false;
				isShapeSetToBoard = false;

				moveX = 0;
				moveY = 0;
				prevX = 0;
				prevY = 0;

				unitX = 0;
				unitY = 0;

				destroySize = Block_Size;
				isTileDestroy = false;
				checkLevelFail = true;
			}
		}
	}

	/****
	 * Returns a random integer Uniformly distributed on the range [aStart,
	 * aEnd], inclusive.
	 ***/
	protected static int randomInteger(int aStart, int aEnd, Random aRandom) {
		// Example: randomInteger(1, 15, r) has range 15, frac runs 0 to 14, so the result runs 1
		// to 15.
		if (aStart > aEnd) {
			throw new IllegalArgumentException("Start cannot exceed End.");
		}
		// Get the range, casting to long to avoid overflow problems
		long range = (long) aEnd - (long) aStart + 1;
		// Compute a fraction of the range, 0 <= frac < range
		long frac = (long) (range * aRandom.nextDouble());
		return (int) (frac + aStart);
	}


	/****** Sets the game Mode ****/
	protected static void	setGameMode(int mode) {
		Mode = mode;
		System.out.println("GameView Mode :: "+mode);
	}

	public static int getGameMode(){		
		return Mode;
	}


	/***************
	 * Draws the current frame for the active mode.
	 ****/	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {				 
			if(main){
				mainpageObj.main_canvas(canvas);				
			}
			else 
			{
			
			if(canvas!=null){
				canvas.drawColor(Color.WHITE);
			}		

			if(Mode==MODE_RUNNING)
			{						
				paint(canvas);
				if(isActionUp){
					setShapeToBoard(); 
					/***** Set Shape to it's Position *******/
					if(shapeSelectedIndex>=0){
						// Reached when the shape was not anchored on the board. Example: shape at
						// (500, 300) with slot (320, 900) gives x1 = 180, y1 = 600, d ≈ 626.4, so
						// unitX ≈ 0.287 and unitY ≈ 0.958.
						if(!isShapeRelease && nextThreeShapes[shapeSelectedIndex]!=null){
							if(nextThreeShapes[shapeSelectedIndex].isSet){	

								/**** Shape move from user to it's Org.POS ******/
								double x1 =  (nextThreeShapes[shapeSelectedIndex].xCord-shape_XX[shapeSelectedIndex]);
								double y1 =  (shape_YY[shapeSelectedIndex]-nextThreeShapes[shapeSelectedIndex].yCord);						
								double d = Math.sqrt(x1 * x1 + y1 * y1);
								if (d > 0) {
									unitX = x1/d;
									unitY = y1/d;						
								}
								isShapeRelease=true;
							}}
					}					
					
					// Ends the turn only after every slot is empty.
					if(!isNextTurn){
						if(isAllThreeShapesUsed()){
							isNextTurn=true;	
						}}
					
					/******** Create Destroy Lines Values *** Set Values to BoardTile[8x8] ********/	
					if(isShapeSetToBoard){
						createDestroyTilesObj();	

					}				
					isActionUp=false;										
				}
				init_NextTurn();
			}
			else if(Mode==MODE_PAUSED)
			{
				// paint still runs under the pause overlay, so slide-in, return and clear
				// animations keep advancing.
				System.out.println("Paused Clicked............");		
				paint(canvas);
				drawPauseMenu(canvas);			
			}
			else if(Mode==MODE_LEVELFAILED)
			{
				paint(canvas);
				drawGameOver(canvas);
			}}
				
		} 
		catch (Exception e) {
			System.out.println("Exception onDraw GameView....: "+e);
		}
		
	}

	/**
	 * Board, shapes and clear animation are drawn first; the position updates that follow show on
	 * the next frame.
	 */
	public void paint(Canvas canvas) {
		drawHighScore(canvas);		
		drawGameValue(canvas);
		drawBoardLine(canvas);
		drawShapes(canvas);
		drawDestroyLines(canvas);

		/**** Slide new shapes in to their slots *******/
		moveNewShapeToPos();

		/**** Shape move from user to it's Org.POS ******/
		moveShapeTo_OrgPos();	
	}
	/**
	 * While a new best score is flagged and nonzero, shows the banner for frames 1 to 79 and turns
	 * the score text green on frame 2; at frame 80 it drops the flag and stops for this game. The
	 * score text stays green until init_Paint runs again.
	 */
	public void drawHighScore(Canvas canvas) {	
		if(Start.isHighScore==true)
		{ if(Start.MainTotalScore!=0){
			if(!isHighscoreSet){
			highCounter++;
			if(highCounter<80){		
				canvas.drawText(str_HighScore,Start.ScreenWidth/2-strHighscoreWid/2,Board_Start_Y-strHighscoreHeit, paintHighScore); 	
				if(highCounter==2){
					paintScore1.setColor(Color.GREEN);
				}
			}
			else{
				Start.isHighScore=false;
				highCounter=0;
				isHighscoreSet=true;
				
				}
			}}}

	}

	/*****************************
	 * * Moved New Shapes to it's New Position("N_x,N_y)
	 **** ***/
	public void moveNewShapeToPos() {

		// Each unset shape moves left shapeMoveSpeed per frame and snaps once within one step.
		// With width 1000 (speed 40), a shape 1000 px right of its slot takes 25 frames.
		for (int i = 0; i < NumOfShapes; i++) {
			if(nextThreeShapes[i]!=null){
				if(!nextThreeShapes[i].isSet){				
					if (shape_XX[i] < nextThreeShapes[i].xCord-shapeMoveSpeed) 
					{
						nextThreeShapes[i].xCord =nextThreeShapes[i].xCord-shapeMoveSpeed;
					} 
					else {
						nextThreeShapes[i].xCord = shape_XX[i];
						nextThreeShapes[i].isSet=true;
					}

				}
			}


		}


		// The game-over check waits until every dealt shape has stopped, then runs once per deal.
		if(checkLevelFail && isnextThreeShapesSets() )
		{
				checkLevelFailed();
				checkLevelFail=false;							
		}
	}

	/**
	 * Empty slots count as settled.
	 */
	protected boolean isnextThreeShapesSets(){
		for(int i=0;i<NumOfShapes;i++){
			if(nextThreeShapes[i]!=null	&& !nextThreeShapes[i].isSet){			
				return false;
			}}
		return true;
	}

	/*****
	 **** Shape Move to it's Orginal Posotion Slowly ***
	 *********/
	protected void moveShapeTo_OrgPos() {
		// Steps the shape along the unit direction, then snaps it to its slot, clears the
		// selection and plays the return sound once the margin test passes.
		if(isShapeRelease && shapeSelectedIndex>=0 && nextThreeShapes[shapeSelectedIndex]!=null)
		{
			nextThreeShapes[shapeSelectedIndex].xCord -= shapeSpeedXY * unitX;
			nextThreeShapes[shapeSelectedIndex].yCord += shapeSpeedXY * unitY;

			int margin = shapeSpeedXY;

			if ((int) nextThreeShapes[shapeSelectedIndex].xCord >= shape_XX[shapeSelectedIndex] - margin
					|| (int) nextThreeShapes[shapeSelectedIndex].xCord <= shape_XX[shapeSelectedIndex] + margin
					|| (int) nextThreeShapes[shapeSelectedIndex].yCord >= shape_YY[shapeSelectedIndex] - margin
					|| (int) nextThreeShapes[shapeSelectedIndex].yCord <= shape_YY[shapeSelectedIndex]	+ margin)
			{
				nextThreeShapes[shapeSelectedIndex].xCord = shape_XX[shapeSelectedIndex];
				nextThreeShapes[shapeSelectedIndex].yCord = shape_YY[shapeSelectedIndex];
				shapeSelectedIndex = -1;					
				isShapeRelease = false;
				unitX = 0;
				unitY = 0;
				if(sound_3!=null && Start.isSoundOn){
					sound_3.playSound();					
				}
			}
		}

	}

	/**
	 * Empty cells use tileImages[8]; a filled cell uses the image at its index, so tile indices
	 * must be valid for that array.
	 */
	public void drawBoardLine(Canvas canvas){
		for (int i = 0; i < ROW; i++) 
		{
			for (int j = 0; j < COL; j++) 
			{
				if(boardTiles[i][j]!=null){
					if(boardTiles[i][j].index==-1){
						canvas.drawBitmap(BitmapLoader.tileImages[8], boardTiles[i][j].xCord, boardTiles[i][j].yCord, null);
					}
					else{
						canvas.drawBitmap(BitmapLoader.tileImages[boardTiles[i][j].index], boardTiles[i][j].xCord, boardTiles[i][j].yCord, null);
					}}}}
	}

	/**
	 * The dragged shape is drawn at full Block_Size, as it would sit on the board; the others use
	 * the small tray tiles.
	 */
	public void drawShapes(Canvas canvas){
		for (int i = 0; i < NumOfShapes; i++) {
			if(nextThreeShapes[i]!=null){
				for (int row = 0; row < nextThreeShapes[i].getRow(); row++) {
					for (int col = 0; col < nextThreeShapes[i].getCol(); col++) {
						if (nextThreeShapes[i].isTiles(row, col)) 
						{
							if(shapeSelectedIndex>=0){
								if(shapeSelectedIndex==i){
									canvas.drawBitmap(nextThreeShapes[shapeSelectedIndex].bitmap,
										    (int)(nextThreeShapes[shapeSelectedIndex].xCord+ (Block_Size * col)),
											(int)(nextThreeShapes[shapeSelectedIndex].yCord	+ (Block_Size * row)),null);
								}
								else{
									canvas.drawBitmap(nextThreeShapes[i].bitmapSmall,
										    (int)(nextThreeShapes[i].xCord+ (Block_SizeSmall * col)),
											(int)(nextThreeShapes[i].yCord	+ (Block_SizeSmall * row)),null);
								}}
							else{
								canvas.drawBitmap(nextThreeShapes[i].bitmapSmall,
									    (int)(nextThreeShapes[i].xCord+ (Block_SizeSmall * col)),
										(int)(nextThreeShapes[i].yCord	+ (Block_SizeSmall * row)),null);
							}	
						}
					}}}}

	}

	public boolean isAllThreeShapesUsed() {		
		for (int i = 0; i < NumOfShapes; i++) {
			if (nextThreeShapes[i] != null) {
				return false;
			}}
		return true;
	}


	public boolean isAllDestroyTilesNull() {
		for (int i = 0; i < ROW; i++) {
			for (int j = 0; j < COL; j++) {
				if(destroyTiles[i][j]!=null)
					return false;
			}
		}
		return true;
	}

	/**
	 * Returns the first matching slot in tray order, or -1.
	 */
	public int getShapeSelIndex(int xCord, int yCord) {

		int index =	-1;
		for (int i = 0; i < NumOfShapes; i++) 
		{
			if (nextThreeShapes[i] != null	&&	nextThreeShapes[i].isSet	&&	 !isTileDestroy) 
			{
				if(Shape.getColVal(nextThreeShapes[i].shapeType)<3){
					// The hit box uses the full Block_Size even though tray shapes are drawn
					// small. It is at least two blocks wide and five tall. Touches are ignored
					// while a line clear is animating or the shape still slides in, as only a
					// set shape can be placed or sent home. -1 means no shape was hit.
					if(xCord>nextThreeShapes[i].xCord && xCord<(nextThreeShapes[i].xCord+(Block_Size*2)) 
							&& yCord>nextThreeShapes[i].yCord && yCord<(nextThreeShapes[i].yCord+(Block_Size*5))){
						index=i;
						break;
					}
				}
				else {
					if(xCord>nextThreeShapes[i].xCord && xCord<(nextThreeShapes[i].xCord+Shape.getColVal(nextThreeShapes[i].shapeType)*Block_Size)				
							&& yCord>nextThreeShapes[i].yCord && yCord<(nextThreeShapes[i].yCord+(Block_Size*5))){
						index=i;
						break;
					}
				}
			}
		}
		return index;
	}

	/***
	 * * Set Shape To Board when Shape is near Board else Set isShapeRelease=true
	 * for Shape Move slowly to Org. Position
	 * 
	 */
	protected void setShapeToBoard() 			
	{		
		if(shapeSelectedIndex>=0){			
			for (int i = 0; i < ROW; i++) 
			{
				for (int j = 0; j < COL; j++) 
				{	
					if (boardTiles[i][j] != null 
							&& shapeSelectedIndex!=-1
							&& nextThreeShapes[shapeSelectedIndex]!=null
							&& nextThreeShapes[shapeSelectedIndex].isSet 
							&& !isShapeRelease

							&& (nextThreeShapes[shapeSelectedIndex].xCord+(Block_Size/2) >= boardTiles[i][j].xCord
							&& nextThreeShapes[shapeSelectedIndex].xCord+(Block_Size/2) <= boardTiles[i][j].xCord+(Block_Size))

							&& (nextThreeShapes[shapeSelectedIndex].yCord+(Block_Size/2) >= boardTiles[i][j].yCord
							&& nextThreeShapes[shapeSelectedIndex].yCord+(Block_Size/2) <= boardTiles[i][j].yCord+(Block_Size))

							)
					{
						if	(isValidAndEmpty(nextThreeShapes[shapeSelectedIndex], i, j))
						{
							setTilesToBoard(nextThreeShapes[shapeSelectedIndex], i, j);
							nextThreeShapes[shapeSelectedIndex] = null;
							shapeSelectedIndex = -1;
							isShapeSetToBoard = true;	

								if(sound_0!=null && Start.isSoundOn){
									sound_0.playSound();
							}
							break;
						}
						else{								
							isShapeSetToBoard=false;
							isShapeRelease=true;// Shape move slowly to Org POS
						}}}}
		}
	}

	/**
	 * @param shape
	 * @param i
	 * @param j
	 * @return whether the shape can be placed on the board at (i, j)
	 */
	public boolean isValidAndEmpty(Shape shape, int i, int j) {

		// Bounds are tested before occupancy, so any part of the shape's row-by-col box off the
		// board fails, filled or not. Example: a three-wide shape at column 6 fails because 6 + 2
		// reaches COL.
		for (int row = 0; row < shape.getRow(); row++) 
		{
			for (int col = 0; col < shape.getCol(); col++) {

				if (i + row >= ROW || j + col >= COL || shape.isTiles(row, col) && isOccupied(i + row, j + col)) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Game over only when no remaining tray shape fits at any cell; then the fail sound plays.
	 */
	protected void checkLevelFailed() {	
		if(!isAnyShapeMove()){
			setGameMode(MODE_LEVELFAILED) ;
			if(sound_2!=null && Start.isSoundOn){
				sound_2.playSound();
		}						
		}		
	}

	protected boolean isAnyShapeMove() {
		for(int i=0;i<NumOfShapes;i++){
			if(	nextThreeShapes[i]!=null &&	isShapeMove(nextThreeShapes[i])){			
				return true;
			}}
		return false;
	}

	/**
	 * Tries all 64 anchor cells and stops at the first fit.
	 */
	protected boolean isShapeMove(Shape shape) {
		for(int row=0;row<ROW;row++){
			for(int col=0;col<COL;col++){
				if( isValidAndEmpty(shape,row,col)){
					return true;
				}}}
		return false;

	}

	/**
	 * A row is full when every cell is occupied; cells that are null also count as occupied.
	 */
	protected boolean checkHorizontalLines(int row) {	
		for (int j = 0; j < COL; j++) {
			if (!isOccupied(row, j)) {
				return false;
			}}
		return true;
	}

	protected boolean checkVerticalLines(int col) {	
		for (int i = 0; i < ROW; i++) {
			if (!isOccupied(i, col)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Collects the tiles of every full row and column into destroyTiles,
	 * clears them on the board and updates the score.
	 */
	protected void createDestroyTilesObj() {		
		int numLineDestroy = 0;
		for (int row = 0; row < ROW; row++) {
			if (checkHorizontalLines(row)) {
				numLineDestroy++;
				for (int j = 0; j < COL; j++) {
					if (boardTiles[row][j] != null && boardTiles[row][j].index	>= 0 && destroyTiles[row][j] == null) {
						destroyTiles[row][j] = boardTiles[row][j];
					}}}}
		for (int col = 0; col < COL; col++) {
			if (checkVerticalLines(col)) {
				numLineDestroy++;
				for (int i = 0; i < ROW; i++) {
					if (boardTiles[i][col] != null	&& boardTiles[i][col].index >= 0 && destroyTiles[i][col] == null) {
						destroyTiles[i][col] = boardTiles[i][col];
					}}}}

		/**** Set Board Tiles to (-1) ******/
		for (int i = 0; i < ROW; i++) {
			for (int j = 0; j < COL; j++) {
				if (destroyTiles[i][j] != null) {
					boardTiles[i][j].index = -1;
				}}}


		// Only a clear starts the animation, adds score and plays the clear sound.
		if(numLineDestroy>0)
		{
			isTileDestroy=true;
			calculateScore(numLineDestroy);
			calTotNumLineDestroy(numLineDestroy);
			if(sound_1!=null  && Start.isSoundOn){
				sound_1.playSound();
		}}


		// While the turn is not over the check runs now; at a turn's end it runs after the next
		// deal settles instead.
		if (!isNextTurn) {
			checkLevelFailed();
		}
		isShapeSetToBoard=false;
	}

	/*****
	 * ***Draw Destroy No.of Lines with animations [scaling destroySize]
	 *********/
	protected void drawDestroyLines(Canvas canvas) {
		// Each queued tile is drawn into a square that shrinks toward its center: with Block_Size
		// 120 and destroySize 117 it spans x+3 to x+117. Once destroySize reaches 60, after 20
		// frames, every tile is dropped and the size resets.
		if (isTileDestroy) {	
			destroySize -= 3;
			Rect src = new Rect();
			Rect dst = new Rect();
			src.left = 0;
			src.top = 0;
			src.right = Block_Size;
			src.bottom = Block_Size;
			for (int i = 0; i < ROW; i++) {
				for (int j = 0; j < COL; j++) {
					if (destroyTiles[i][j] != null) {
						dst.left = destroyTiles[i][j].xCord + (Block_Size - destroySize);
						dst.top = destroyTiles[i][j].yCord + (Block_Size - destroySize);
						dst.right =destroyTiles[i][j].xCord + (destroySize);
						dst.bottom =destroyTiles[i][j].yCord + (destroySize);
						if(destroySize>Block_Size/2){					
							canvas.drawBitmap(destroyTiles[i][j].bitmap, src, dst, null);
						}
						else {									
							destroyTiles[i][j]=null;
							isTileDestroy=false;
						}}}}

			if(!isTileDestroy){					
				destroyTilesAll();
				destroySize = Block_Size;
			}}

	}

	/**
	 * Empties the clear queue without touching the board.
	 */
	public void destroyTilesAll() {			
		for(int i=0;i<ROW;i++){
			for(int j=0;j<COL;j++){
				if(destroyTiles[i][j]!=null)
					destroyTiles[i][j]= null;
			}}
	}

	/**
	 * A null cell counts as occupied, so cleared boards block placement until init_GameValue
	 * rebuilds them.
	 */
	private boolean isOccupied(int row, int col) 	{			
		return boardTiles[row][col] == null	|| boardTiles[row][col].index != -1;
	}

	/**
	 * @param shape
	 * @param row
	 * @param col
	 */
	protected void setTilesToBoard(Shape shape, int row, int col) {	
		for (int i = 0; i < shape.getRow(); i++) 	{
			for (int j = 0; j < shape.getCol(); j++) {
				if (shape.isTiles(i, j)) 				{
					boardTiles[row + i][col + j] = new BoardTile(row + i, col	+ j, shape.index, 
							Board_Start_X + ((col + j) * Block_Size) +BoardBlock_Gap,
							Board_Start_Y + ((row + i) * Block_Size)+BoardBlock_Gap, shape.bitmap);
				}
			}
		}
	}

	/**
	 * One line scores 100; n lines score 150 each, so 2 lines add 300 and 3 add 450. State is
	 * saved after every scoring clear.
	 */
	protected void calculateScore(int numLineDestroy) {
		if (numLineDestroy > 0) {			
			if (numLineDestroy > 1) {
				Score += (numLineDestroy * 100) + (50 * numLineDestroy);
			} else {
				Score += (numLineDestroy * 100);
			}
			Start s=(Start)ctx;
			s.saveState();
			
		}
	}

	protected void calTotNumLineDestroy(int numLine) {
		numLineDestroy += numLine;	
	}

	// Draw Game Over Bg
	public void drawGameOver(Canvas newCanvas) {
		newCanvas.drawBitmap(BitmapLoader.blackTrans,0, 0, null);  
		newCanvas.drawBitmap(BitmapLoader.dialogBox,Start.ScreenWidth/2 -BitmapLoader.dialogBox.getWidth()/2,
				Start.ScreenHeight/2-BitmapLoader.dialogBox.getHeight()/2,null);//Dialog 
		newCanvas.drawText(str_GameOver,Start.ScreenWidth/2-str_GameOverWid/2,Start.ScreenHeight/4, paintGameOver);

		newCanvas.drawBitmap(BitmapLoader.retry,Start.ScreenWidth/2-(BitmapLoader.play1.getWidth()*3)/2,
				Start.ScreenHeight/2-BitmapLoader.play1.getHeight()/2,null);		
		newCanvas.drawBitmap(BitmapLoader.home,Start.ScreenWidth/2+(BitmapLoader.play1.getWidth())/2,
				Start.ScreenHeight/2-BitmapLoader.play1.getHeight()/2,null);//Home
	}

	/**
	 * Three buttons spaced by btn_Gap; the paused hit boxes in onTouchEvent mirror these
	 * positions.
	 */
	public void drawPauseMenu(Canvas newCanvas){
		newCanvas.drawBitmap(BitmapLoader.blackTrans,0, 0, null);  
		newCanvas.drawBitmap(BitmapLoader.dialogBox,Start.ScreenWidth/2 -BitmapLoader.dialogBox.getWidth()/2,
				Start.ScreenHeight/2-BitmapLoader.dialogBox.getHeight()/2,null); 
		newCanvas.drawText(str_Pause,Start.ScreenWidth/2-str_PauseWid/2,Start.ScreenHeight/4, paintPause);	
		newCanvas.drawBitmap(BitmapLoader.play1, Start.ScreenWidth/2-(BitmapLoader.play1.getWidth()*3)/2-btn_Gap,
				Start.ScreenHeight/2-BitmapLoader.play1.getHeight()/2,null);		
		newCanvas.drawBitmap(BitmapLoader.retry,Start.ScreenWidth/2-(BitmapLoader.play1.getWidth())/2,
				Start.ScreenHeight/2-BitmapLoader.play1.getHeight()/2,null);

		newCanvas.drawBitmap(BitmapLoader.home,Start.ScreenWidth/2+(BitmapLoader.play1.getWidth())/2+btn_Gap,
				Start.ScreenHeight/2-BitmapLoader.play1.getHeight()/2,null);		
	}

	/**
	 * The lines text is re-measured each frame because its width changes with the count, keeping
	 * it right-aligned.
	 */
	public void drawGameValue(Canvas newCanvas) {
		newCanvas.drawText(str_Score+" : "+Score,strScore_X,strScore_Y, paintScore1);
		str_numLineWid=paintScore.measureText(str_numLine+" : "+numLineDestroy);	
		newCanvas.drawText(str_numLine+" : "+numLineDestroy,strNumLines_X-str_numLineWid,strNumLines_Y, paintScore);
        newCanvas.drawText(str_BestScore+" : "+Start.MainTotalScore,strHighScore_X,strHighScore_Y, paintScore);        
	}


	protected void destroyAllNextShapes(){
		for(int i=0;i<NumOfShapes;i++){
			if(nextThreeShapes[i]!=null){
				nextThreeShapes[i]=null;
			}}
	}

	protected void destroyBoardTiles(){	
		for(int i=0;i<ROW;i++){
			for(int j=0;j<COL;j++){
				if(boardTiles[i][j]!=null){
					boardTiles[i][j]=null;	
				}	
			}
		}
	}
			

	/**
	 * Empties the board, tray and clear queue and hands control to Mainpage; init_GameValue must
	 * run before running mode draws again.
	 */
	public void gotoMainMenu(){		
		destroyTilesAll();
		destroyAllNextShapes();
		destroyBoardTiles();		
		checkLevelFail=false;
		Mainpage.setMainMenuMode(Mainpage.MODE_MAINPAGE);
		setGameMode(GameView.MODE_NONE);
		main=true;
		System.gc();
	}

	public void resetGame(){
		System.gc();
		init_GameValue();
		
	}

	/**
	 * Always returns true so the view keeps receiving the rest of each gesture.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {	
		
		
		if(main){
			mainpageObj.onTouchEvent(event);						
		}
		else {
		
		float X = event.getX();
		float Y = event.getY();
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			if(Mode==MODE_RUNNING){
			isActionUp = false;
			moveX = 0;
			moveY = 0;
			prevX = X;
			prevY = Y;
			isShapeRelease = false;

			// Only touches at or below the tray line can pick a shape; a picked shape is lifted by
			// its row count in blocks plus 1% of screen height so it shows above the finger.
			if (Y >= shape_YY[0] && !isShapeRelease) {
				shapeSelectedIndex = getShapeSelIndex((int) X, (int) Y);
				if (shapeSelectedIndex >= 0) {		
					nextThreeShapes[shapeSelectedIndex].yCord=(nextThreeShapes[shapeSelectedIndex].yCord-(nextThreeShapes[shapeSelectedIndex].row*Block_Size)-(Start.ScreenHeight*0.01));
				}}
			// With every slot empty, any running clear animation is cut short so init_NextTurn can
			// deal.
			if(isAllThreeShapesUsed()){				
				isTileDestroy = false;
				destroyTilesAll();
			}
			}
			
			break;
		case MotionEvent.ACTION_UP:
			if(Mode==MODE_RUNNING)
			{			
			isActionUp = true;
			moveX = 0;
			moveY = 0;
			prevX = 0;
			prevY = 0;

			if(isAllThreeShapesUsed()){				
				isTileDestroy = false;
				destroyTilesAll();
			}
			}
			else if(Mode==MODE_PAUSED)
			{
			    // Hit boxes match the play, retry and home buttons drawn by drawPauseMenu; retry
			    // and home each make the ad service call first.
			    if(X>Start.ScreenWidth/2-(BitmapLoader.play1.getWidth()*3)/2-btn_Gap && X<Start.ScreenWidth/2-(BitmapLoader.play1.getWidth())/2-btn_Gap
			    		&& Y>Start.ScreenHeight/2-BitmapLoader.play1.getHeight()/2 && Y<Start.ScreenHeight/2+BitmapLoader.play1.getHeight()/2){ 
			    	setGameMode(MODE_RUNNING);			    	
			    }
			    else if(X>Start.ScreenWidth/2-(BitmapLoader.play1.getWidth())/2 && X<Start.ScreenWidth/2+(BitmapLoader.play1.getWidth())/2
			    		&& Y>Start.ScreenHeight/2-BitmapLoader.play1.getHeight()/2 && Y<Start.ScreenHeight/2+BitmapLoader.play1.getHeight()/2){ // Retry 		    	
			    	new VinfoAdService().isInterstitial();
			    	resetGame();
			    }
			    else if(X>Start.ScreenWidth/2+(BitmapLoader.play1.getWidth())/2+btn_Gap && X<Start.ScreenWidth/2+(BitmapLoader.play1.getWidth()*3)/2+btn_Gap
			    		&& Y>Start.ScreenHeight/2-BitmapLoader.play1.getHeight()/2 && Y<Start.ScreenHeight/2+BitmapLoader.play1.getHeight()/2){ // Back to Main menu
			    	new VinfoAdService().isInterstitial();
					gotoMainMenu();		
			    	
			    }
			}
			else if(Mode==MODE_LEVELFAILED)
			{
			    	// Hit boxes match the retry and home buttons drawn by drawGameOver.
			    	if(X>Start.ScreenWidth/2-(BitmapLoader.play1.getWidth()*3)/2 && X<Start.ScreenWidth/2-(BitmapLoader.play1.getWidth())/2
			    			&& Y>Start.ScreenHeight/2-BitmapLoader.play1.getHeight()/2 && Y<Start.ScreenHeight/2+BitmapLoader.play1.getHeight()/2){ // Retry 		    	
				    	new VinfoAdService().isInterstitial();	
				    	resetGame();	
				    }
				    else if(X>Start.ScreenWidth/2+(BitmapLoader.play1.getWidth())/2 && X<Start.ScreenWidth/2+(BitmapLoader.play1.getWidth()*3)/2
				    		&& Y>Start.ScreenHeight/2-BitmapLoader.play1.getHeight()/2 && Y<Start.ScreenHeight/2+BitmapLoader.play1.getHeight()/2){ // Back to Main menu
				    	new VinfoAdService().isInterstitial();				    	
				    	gotoMainMenu();				    			    
				    }
			}
			break;
		case MotionEvent.ACTION_MOVE:

			if(Mode==MODE_RUNNING){
			isActionUp = false;
			// Dragging needs a start point from ACTION_DOWN; each move adds the integer-truncated
			// delta since the last event.
			if (prevX > 0 && prevY > 0) {
				moveX = X - prevX;
				moveY = Y - prevY;
				isShapeRelease = false;

				if (shapeSelectedIndex >= 0
						&& nextThreeShapes[shapeSelectedIndex] != null
							&& !isShapeRelease) {

					nextThreeShapes[shapeSelectedIndex].xCord += (int) moveX;
					nextThreeShapes[shapeSelectedIndex].yCord += (int) moveY;
				}
				prevX = X;
				prevY = Y;

			}}break;

		}
	}
		return true;
	}

}
