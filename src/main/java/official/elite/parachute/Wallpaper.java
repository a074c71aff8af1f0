/*
 * Runs an animated live wallpaper. The service creates engines, and each engine runs its own frame
 * loop on a Handler. Every frame redraws a stretched background picture, a drifting cloud and
 * several parachute sprites that move a fixed step and jump back to a start point once they pass a
 * limit. Settings come from a private SharedPreferences file: the engine replays each stored key
 * through its change listener when it is built, then keeps listening, so the fields draw() reads
 * follow the saved choices. A touch starts a spinning star that falls from the touched point, and
 * fields of the outer service, such as the first parachute's position, the battery flag and the
 * screen size, are shared by every engine it creates.
 */
package official.elite.parachute;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class Wallpaper extends WallpaperService {
    int pi = 0;
    /**
     * Position of the first parachute. It is held on the service rather than on the engine, so
     * every engine moves the same values. When drawing, draw() adds 51% of the canvas height to
     * parachutey.
     */
    float parachutex = 0;
    float parachutey = 0;
    int width;
    boolean b;
    int x;
    int y;
    int xx;
    int yy;
    int baty;
    int batx2;
    int baty2;
    int batx;
    int rotation;
    int scale = 0;
    Bitmap flare;
    Bitmap star2;
    /**
     * Canvas locked for the current frame. draw() assigns it at the start of each frame, and when
     * lockCanvas returns null nothing is drawn or posted for that frame.
     */
    Canvas canvas;
    /**
     * Set by a touch and cleared on the next frame, which hands the running star over to lesho1.
     * leshox and leshoy hold the star's centre.
     */
    boolean lesho;
    float leshox;
    float leshoy;
    boolean lesho1;
    boolean headbool;
    /**
     * False while a star is falling, so onTouchEvent ignores new touches until the star reaches
     * the bottom of the canvas.
     */
    boolean touchenabled;
    boolean boolwitch;
    float witchx;
    float witchy;
    int rrufex;
    int rrufey;
    /**
     * Counts the frames that requested a collection. It is a service field, so the ten calls are
     * counted across all engines together, not per engine.
     */
    int gc = 0;
    float scalex;
    float scaley = 0;
    float starx = 0;
    int shinex = 0;
    boolean time = false;
    boolean showearth = true;
    boolean showshiningstar = true;
    boolean showmoon = true;
    boolean showrightasteroid = true;
    boolean meteors = false;
    boolean meteorsfalse = false;
    /**
     * Battery mode, read from the battery key. When true, draw() skips the cloud, the parachutes
     * and the touch star, leaving only the background picture.
     */
    boolean battery = false;
    boolean meteors2 = false;
    /**
     * Surface size from the last onSurfaceChanged. draw() compares the two values to pick the
     * portrait or landscape layout; while both are still 0, the portrait layout is used because 0
     * >= 0.
     */
    int screenWidth;
    int screenHeight;
    public static final int FLIP_VERTICAL = 1;
    public static final int FLIP_HORIZONTAL = 2;
    /**
     * Name of the private preferences file that the engine reads at construction and listens to
     * afterwards.
     */
    public static final String SHARED_PREFS_NAME = "wallpaper_settings";

    @Override
    public void onCreate() {
	super.onCreate();
    }

    @Override
    public void onDestroy() {
	super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
	// Each call builds a new engine, which decodes its own full set of bitmaps in its constructor.
	return new MyWallpaperEngine();
    }

    /**
     * Engine that owns the frame loop: drawRunner calls draw(), draw() schedules drawRunner again,
     * and the visibility and surface callbacks start or stop that chain. It also turns preference
     * changes into the fields that draw() reads on the next frame.
     */
    class MyWallpaperEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * Built with the no-argument constructor, so it posts to the looper of the thread that creates
	 * the engine, and every scheduled frame runs on that thread.
	 */
	private final Handler handler = new Handler();
	private final Runnable drawRunner = new Runnable() {
	    @Override
	    public void run() {
		draw();
	    }
	};
	/**
	 * Checked at the end of draw() to decide whether to schedule another frame.
	 * onVisibilityChanged and onSurfaceDestroyed clear it to end the loop.
	 */
	private boolean visible = true;
	/**
	 * Read from the bats key. False hides the parachutes but leaves the cloud and the touch star.
	 */
	public boolean showparachutes = true;
	/**
	 * Parsed from the batsnumber key. 0 draws nine parachutes, 1 draws three (the first, the
	 * second and the eighth), and any other value draws none.
	 */
	public int numberparachutes = 0;
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
		String key) {
	    // A null key is ignored entirely; the constructor loads each saved setting by its own key.
	    if(key != null){
		// The value is stored as a string and parsed; non-numeric text makes Integer.parseInt
		// throw NumberFormatException, which this method does not catch. Each branch recycles
		// image1 before decoding the new picture, so image1 must already hold a bitmap when this
		// runs. The constructor ensures that by decoding one before it replays the saved keys.
		if ( key.equals("background")){
		    background = Integer.parseInt(mPrefs.getString("background", "0"));
		    // Requests a collection before the next full-screen picture is decoded.
		    System.gc();

		    // Values 0 to 7 each pick a picture. Any other value keeps the old image1 but is still
		    // stored in background, so in portrait no background block matches, while landscape
		    // still stretches the old image1.
		    if(background == 0){
			image1.recycle();
			image1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.potrait5);
		    }
		    if(background == 1){
			image1.recycle();
			image1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.potratit2);
		    }
		    if(background == 2){
			image1.recycle();
			image1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.potrait3);
		    }
		    if(background == 3){
			image1.recycle();
			image1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.potrait4);
		    }
		    if(background == 4){
			image1.recycle();
			image1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.fish3);
		    }
		    if(background == 5){
			image1.recycle();
			image1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.portrait6);
		    }
		    if(background == 6){
			image1.recycle();
			image1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.portrait7);
		    }
		    if(background == 7){
			image1.recycle();
			image1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.portrait8);
		    }

		}

		// Only the keys matched here change fields. Keys absent from the file keep the field
		// defaults, so an empty file gives background 0, nine parachutes and battery mode off.
		if ( key.equals("bats")){
		    showparachutes = mPrefs.getBoolean("bats", true);

		}
		// Read as a string and parsed in the same way as background, so non-numeric text fails the
		// same way.
		if ( key.equals("batsnumber")){
		    numberparachutes = Integer.parseInt(mPrefs.getString("batsnumber", "0"));

		}

		if ( key.equals("kungull")){
		    showearth = mPrefs.getBoolean("kungull", true);

		}
		
		// battery is a service field, so a change seen by any engine's listener applies to the
		// drawing of every engine.
		if ( key.equals("battery")){
		    battery = mPrefs.getBoolean("battery", false);

		}
	    }
	}


	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
	    super.onCreate(surfaceHolder);
	    // Touch events must be enabled here, or onTouchEvent never receives the taps that start
	    // the falling star.
	    setTouchEventsEnabled(true);
	}
	public Bitmap nuvola4;
	public Bitmap parachute;
	public Bitmap parachute2;
	public Bitmap parachute3;
	public Bitmap parachute4;
	public Bitmap parachute5;
	public Bitmap parachute6;
	public Bitmap parachute7;
	public Bitmap parachute8;
	public Bitmap parachute9;
	public Bitmap parachute10;
	/**
	 * Decodes the sprites and the initial image1, then registers as listener and replays each
	 * stored key through onSharedPreferenceChanged, so saved settings apply before the first
	 * frame. The image1 decode must come before that replay, because the background branch of the
	 * listener recycles image1 before replacing it.
	 */
	MyWallpaperEngine(){
	    super();
	    // All flags start false except the first.
	    for (int i=0; i<bb.length; i++){
		bb[i] = false;
	    }
	    bb[0] = true;
	    moon1 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.moonback1);
	    parachute = BitmapFactory.decodeResource(getResources(),
		    R.drawable.parachute1);
	    parachute2 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.parachute2);
	    parachute4 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.parachute4);
	    parachute5 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.parachute5);
	    parachute6 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.parachute6);
	    parachute7 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.parachute7);
	    parachute8 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.parachute8);
	    parachute9 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.parachute9);
	    parachute10 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.parachute10);
	    nuvola = BitmapFactory.decodeResource(getResources(),
		    R.drawable.nuvola);
	    shiningstar = BitmapFactory.decodeResource(getResources(),
		    R.drawable.shiningstar);
	    // Field initializers run before this body and nothing in between changes background, so it
	    // is always 0 here and only this first branch decodes a picture.
	    if(background == 0)image1 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.potrait5);
	    if(background == 1)image1 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.potratit2);
	    if(background == 2)image1 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.potrait3);
	    if(background == 3)image1 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.potrait4);
	    if(background == 4)image1 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.fish3);
	    if(background == 5)image1 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.portrait6);
	    if(background == 6)image1 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.portrait7);
	    if(background == 7)image1 = BitmapFactory.decodeResource(getResources(),
		    R.drawable.portrait8);
	    
	    

	    mPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
	    mPrefs.registerOnSharedPreferenceChangeListener(this);
	    // Replays every stored key in whatever order the returned map yields; only the five keys
	    // matched in the listener have any effect.
	    for (String key : mPrefs.getAll().keySet()){
		onSharedPreferenceChanged(mPrefs, key);
	    }
	    head = BitmapFactory.decodeResource(getResources(), R.drawable.head2);
	    landscape = BitmapFactory.decodeResource(getResources(), R.drawable.landscape);

	    lesho = false;
	    // headbool is never changed after this in the file, so touches are gated by touchenabled
	    // alone.
	    headbool = true;

	    x = 0;
	    y = 0;
	    b = true;

	    xx = 0;
	    yy = 0;



	    canvas = null;


	    
	    rotation = 0;
	    
	    witchx = 0;

	    witchy = 0;
	    boolwitch = true;

	    // Touches are accepted from the start; draw() turns this off while a star is falling.
	    touchenabled = true;

	    leshox = 0;
	    leshoy = 0;
	    lesho1 = false;
	    meteorpaint.setAlpha(180);
	    alphaPaint3.setAlpha(120);
	    
	}
	/**
	 * Starting x positions differ, so the sprites enter at different times. parachute2 begins 1000
	 * px left of the canvas, so it needs about 2500 frames (1000 / 0.4) to reach x = 0. The y
	 * fields start at 0, so each sprite starts at its own base height.
	 */
	float parachutex2 = -1000;
	float parachutey2;
	float parachutex4 = -350;
	float parachutey4;
	float parachutex5 = -235;
	float parachutey5;
	float parachutex3 = -150;
	float parachutey3;
	float parachutex6 = -140;
	float parachutey6;
	float parachutex7 = -300;
	float parachutey7;
	/**
	 * parachute8 and parachute9 start at 0 and are drawn at x plus the canvas width, so they begin
	 * at the right edge.
	 */
	float parachutex8;
	float parachutey8;
	float parachutex9;
	float parachutey9;
	float parachutex10;
	float parachutey10;
	float py2;
	float px2;
	float rotation2;
	float rotation3 = 0;
	/**
	 * Stores the new size in the service fields that choose the portrait or landscape layout on
	 * the next frame. Sprite positions and limits read canvas.getWidth() and getHeight() on every
	 * frame instead.
	 */
	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format,
		int width, int height) {
	    screenWidth = width;
	    screenHeight = height;
	    super.onSurfaceChanged(holder, format, width, height);
	}
	private Paint meteorpaint = new Paint();
	/**
	 * Showing posts one drawRunner to start the loop. Hiding removes the pending one and clears
	 * visible, so draw() does not schedule another.
	 */
	@Override
	public void onVisibilityChanged(boolean visible) {
	    this.visible = visible;
	    if (visible) {
		handler.post(drawRunner);
	    } else {
		handler.removeCallbacks(drawRunner);
	    }
	}

	@Override
	public void onSurfaceDestroyed(SurfaceHolder holder) {
	    super.onSurfaceDestroyed(holder);
	    this.visible = false;
	    handler.removeCallbacks(drawRunner);
	}

	/**
	 * Draws one extra frame at once when the home screen scrolls. The offsets themselves are not
	 * used.
	 */
	@Override
	public void onOffsetsChanged(float xOffset, float yOffset,
		float xOffsetStep, float yOffsetStep, int xPixelOffset,
		int yPixelOffset) {
	    draw();
	}

	/**
	 * Records the point for every event delivered, including moves, so the star starts at the last
	 * point recorded before the next frame reads lesho.
	 */
	@Override
	public void onTouchEvent(MotionEvent event) {
	    if(headbool == true && touchenabled == true){
	    leshox = event.getX();
	    leshoy = event.getY();
	    lesho = true;
	    }
	}

	private Bitmap light;
	Bitmap potrait;
	public Bitmap image2;
	private Bitmap potrait2;
	Bitmap potrait3;
	Bitmap potrait4;
	Bitmap potrait5;
	Bitmap potrait6;
	Bitmap potrait7;
	Bitmap portrait8;
	private Paint paint = new Paint();
	public Bitmap head;
	/**
	 * Index 0 to 7 of the chosen picture. It is set from the background key and read by draw() to
	 * choose which layout block runs.
	 */
	int background = 0;
	private SharedPreferences mPrefs;
	private Paint alphaPaint3 = new Paint();


	

	/**
	 * One frame: lock the canvas, paint the layout chosen by orientation and background, advance
	 * the moving sprites, then post the canvas and schedule the next call. Sprites move a fixed
	 * step per call, not per elapsed time, so their on-screen speed follows how often draw() runs.
	 */
	void draw() {
	    SurfaceHolder holder = getSurfaceHolder();
	    try {
		canvas = holder.lockCanvas();
		// Collections are requested only on the first ten frames.
		if(gc < 10){
		    System.gc();
		    gc ++;
		}
		// When lockCanvas returns null, this frame draws nothing, but the scheduling after the
		// finally block still runs and tries again.
		if (canvas != null) {

		    // Square or taller surfaces take the portrait branch, which has eight backgrounds.
		    // Wider ones use the landscape branch, which draws the landscape scene only for
		    // background 0.
		    if(screenHeight >= screenWidth){
			if(background == 0){
			    // A null source rect with a destination covering the whole canvas stretches the
			    // full picture to fit, without keeping its aspect ratio.
			    canvas.drawBitmap(image1, null,                            
				    new Rect(0, 0,
					    canvas.getWidth(),
					    canvas.getHeight()), null);
			    // Battery mode or parachutes off leaves only the background image. This background
			    // has no cloud.
			    if(battery ==true || showparachutes == false){

			    }else{
				// The nine-sprite set. Each sprite is drawn first and then moved, so a reset shows
				// on the next frame: after a reset to -200, the 0.4 step makes the next drawn x
				// -199.6.
				if(numberparachutes ==0){
				    // Drawn at its base of 51% of the canvas height plus parachutey, which only
				    // decreases, so the sprite climbs while it moves right, 0.4 px per frame on
				    // each axis. On a 1080 by 1920 canvas, x reaches 1080 after about 2700 frames,
				    // while y is near -1080 and still above -1920, so the width test triggers the
				    // reset to (-200, 0).
				    canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
				    if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					parachutex = -200;
					parachutey = 0;
				    }
				    parachutex += 0.4f;
				    parachutey -= 0.4f;


				    // Both limits are widened by 350 px. On a 1080 by 1920 canvas, the first pass
				    // from -1000 hits the height limit of -2270 after about 5675 frames, when x is
				    // near 1270, short of 1430, so the height test resets it. Later passes start
				    // at -200 and reach the width limit first, after about 4075 frames.
				    canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
				    if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					parachutex2 = -200;
					parachutey2 = 0;
				    }
				    parachutex2 += 0.4f;
				    parachutey2 -= 0.4f;


				    // Moves at 0.28 px per frame on both axes from its base of 20% of the height.
				    // On a 1080 wide canvas, a pass from -200 lasts about 4570 frames.
				    canvas.drawBitmap(parachute4, parachutex4, parachutey4+canvas.getHeight()*0.2f, null);
				    if(parachutex4 >= canvas.getWidth() || parachutey4 <= -canvas.getHeight()){
					parachutex4 = -200;
					parachutey4 = 0;
				    }
				    parachutex4 += 0.28f;
				    parachutey4 -= 0.28f;


				    // The steps differ, 0.24 right and 0.27 up, so its path is a little steeper
				    // than 45 degrees. Its limits carry a 200 px margin.
				    canvas.drawBitmap(parachute5, parachutex5, parachutey5+canvas.getHeight()*0.7f, null);
				    if(parachutex5 >= canvas.getWidth()+200 || parachutey5 <= -canvas.getHeight()-200){
					parachutex5 = -200;
					parachutey5 = 0;
				    }
				    parachutex5 +=0.24f ;
				    parachutey5 -= 0.27f;


				    // Uses the same steps as parachute5, but is based at half the height and has
				    // no margin on its limits.
				    canvas.drawBitmap(parachute6, parachutex6, parachutey6+canvas.getHeight()*0.5f, null);
				    if(parachutex6 >= canvas.getWidth() || parachutey6 <= -canvas.getHeight()){
					parachutex6 = -200;
					parachutey6 = 0;
				    }
				    parachutex6 += 0.24f;
				    parachutey6 -= 0.27f;


				    // Moves left. It is drawn at parachutex7 plus the canvas width, so the start
				    // of -300 puts it 300 px inside the right edge, and a reset to 100 puts it 100
				    // px past that edge. The reset fires once the drawn x is 100 px beyond the
				    // bitmap's full width past the left edge. On a 1080 wide canvas with a 150 px
				    // wide bitmap, that is x <= -1330, about 4470 frames after a reset.
				    canvas.drawBitmap(parachute7, parachutex7+canvas.getWidth(), parachutey7+canvas.getHeight()*0.2f, null);
				    if(parachutex7 <= -canvas.getWidth()-parachute7.getWidth()-100 || parachutey7 <= -canvas.getHeight()-parachute7.getHeight()-100){
					parachutex7 = 100;
					parachutey7 = 0;
				    }
				    parachutex7 -= 0.32f;
				    parachutey7 -= 0.35f;


				    // Same motion as parachute7, but based at half the height with a 600 px
				    // margin. It therefore stays off the left edge for about 1875 more frames (600
				    // / 0.32) before it jumps back to the right.
				    canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
				    if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					parachutex8 = 100;
					parachutey8 = 0;
				    }
				    parachutex8 -= 0.32f;
				    parachutey8 -= 0.35f;


				    // Same left-moving rule with a 200 px margin, based at 85% of the height.
				    canvas.drawBitmap(parachute9, parachutex9+canvas.getWidth(), parachutey9+canvas.getHeight()*0.85f, null);
				    if(parachutex9 <= -canvas.getWidth()-parachute9.getWidth()-200 || parachutey9 <= -canvas.getHeight()-parachute9.getHeight()-200){
					parachutex9 = 100;
					parachutey9 = 0;
				    }
				    parachutex9 -= 0.32f;
				    parachutey9 -= 0.35f;


				    // Moves right at 0.22 and 0.25 px per frame, and resets to -400 instead of
				    // -200, so it waits longer off the left edge than the others.
				    canvas.drawBitmap(parachute10, parachutex10, parachutey10+canvas.getHeight()*0.35f, null);
				    if(parachutex10 >= canvas.getWidth() || parachutey10 <= -canvas.getHeight()){
					parachutex10 = -400;
					parachutey10 = 0;
				    }
				    parachutex10 += 0.22f;
				    parachutey10 -= 0.25f;


				}
				// The three-sprite set uses the same position fields as the nine-sprite set.
				// Switching the count keeps these three where they were and freezes the other six
				// until set 0 is chosen again. parachute2 is drawn before parachute here, the
				// reverse of set 0, so parachute is painted over it where they overlap.
				if(numberparachutes == 1){
				    canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
				    if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					parachutex2 = -200;
					parachutey2 = 0;
				    }
				    parachutex2 += 0.4f;
				    parachutey2 -= 0.4f;
				    canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
				    if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					parachutex = -200;
					parachutey = 0;
				    }
				    parachutex += 0.4f;
				    parachutey -= 0.4f;
				    canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
				    if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					parachutex8 = 100;
					parachutey8 = 0;
				    }
				    parachutex8 -= 0.32f;
				    parachutey8 -= 0.35f;
				}

			    }
			}
			// Backgrounds 1, 2, 3, 5 and 7 add a cloud and repeat the parachute set of background
			// 0; backgrounds 4 and 6 draw no cloud. Battery mode hides the cloud as well as the
			// parachutes, while parachutes off hides only the parachutes.
			if(background == 1){
			    canvas.drawBitmap(image1, null,                            
				    new Rect(0, 0,
					    canvas.getWidth(),
					    canvas.getHeight()), null);
			    if(battery ==true){

			    }else{
				// The cloud sits at 10% of the height and moves right 0.05 px per frame. nuvolay
				// is never changed from 0, so only the width test resets it: from 0 on a 1080 wide
				// canvas that takes 21600 frames, then it restarts at -200.
				canvas.drawBitmap(nuvola, nuvolax, canvas.getHeight()*0.1f, null);
				if(nuvolax >= canvas.getWidth() || nuvolay <= -canvas.getHeight()){
				    nuvolax = -200;
				    nuvolay = 0;
				}
				nuvolax += 0.05f;
				if(showparachutes == false){

				}else{
				    // Same sets as background 0. background holds one value, so only one block
				    // runs per frame, and each shared position field advances exactly once per
				    // frame whichever block runs.
				    if(numberparachutes ==0){
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;


					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;


					canvas.drawBitmap(parachute4, parachutex4, parachutey4+canvas.getHeight()*0.2f, null);
					if(parachutex4 >= canvas.getWidth() || parachutey4 <= -canvas.getHeight()){
					    parachutex4 = -200;
					    parachutey4 = 0;
					}
					parachutex4 += 0.28f;
					parachutey4 -= 0.28f;


					canvas.drawBitmap(parachute5, parachutex5, parachutey5+canvas.getHeight()*0.7f, null);
					if(parachutex5 >= canvas.getWidth()+200 || parachutey5 <= -canvas.getHeight()-200){
					    parachutex5 = -200;
					    parachutey5 = 0;
					}
					parachutex5 +=0.24f ;
					parachutey5 -= 0.27f;


					canvas.drawBitmap(parachute6, parachutex6, parachutey6+canvas.getHeight()*0.5f, null);
					if(parachutex6 >= canvas.getWidth() || parachutey6 <= -canvas.getHeight()){
					    parachutex6 = -200;
					    parachutey6 = 0;
					}
					parachutex6 += 0.24f;
					parachutey6 -= 0.27f;


					canvas.drawBitmap(parachute7, parachutex7+canvas.getWidth(), parachutey7+canvas.getHeight()*0.2f, null);
					if(parachutex7 <= -canvas.getWidth()-parachute7.getWidth()-100 || parachutey7 <= -canvas.getHeight()-parachute7.getHeight()-100){
					    parachutex7 = 100;
					    parachutey7 = 0;
					}
					parachutex7 -= 0.32f;
					parachutey7 -= 0.35f;


					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;


					canvas.drawBitmap(parachute9, parachutex9+canvas.getWidth(), parachutey9+canvas.getHeight()*0.85f, null);
					if(parachutex9 <= -canvas.getWidth()-parachute9.getWidth()-200 || parachutey9 <= -canvas.getHeight()-parachute9.getHeight()-200){
					    parachutex9 = 100;
					    parachutey9 = 0;
					}
					parachutex9 -= 0.32f;
					parachutey9 -= 0.35f;


					canvas.drawBitmap(parachute10, parachutex10, parachutey10+canvas.getHeight()*0.35f, null);
					if(parachutex10 >= canvas.getWidth() || parachutey10 <= -canvas.getHeight()){
					    parachutex10 = -400;
					    parachutey10 = 0;
					}
					parachutex10 += 0.22f;
					parachutey10 -= 0.25f;


				    }
				    if(numberparachutes == 1){
					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;
					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;
				    }

				}
			    }
			}
			// All blocks share the sprite and cloud fields, so changing the background continues
			// every sprite from its current position instead of restarting it.
			if(background == 2){
			    canvas.drawBitmap(image1, null,                            
				    new Rect(0, 0,
					    canvas.getWidth(),
					    canvas.getHeight()), null);
			    if(battery ==true){

			    }else{
				canvas.drawBitmap(nuvola, nuvolax, canvas.getHeight()*0.1f, null);
				if(nuvolax >= canvas.getWidth() || nuvolay <= -canvas.getHeight()){
				    nuvolax = -200;
				    nuvolay = 0;
				}
				nuvolax += 0.05f;
				if(showparachutes == false){

				}else{
				    if(numberparachutes ==0){
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;


					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;


					canvas.drawBitmap(parachute4, parachutex4, parachutey4+canvas.getHeight()*0.2f, null);
					if(parachutex4 >= canvas.getWidth() || parachutey4 <= -canvas.getHeight()){
					    parachutex4 = -200;
					    parachutey4 = 0;
					}
					parachutex4 += 0.28f;
					parachutey4 -= 0.28f;


					canvas.drawBitmap(parachute5, parachutex5, parachutey5+canvas.getHeight()*0.7f, null);
					if(parachutex5 >= canvas.getWidth()+200 || parachutey5 <= -canvas.getHeight()-200){
					    parachutex5 = -200;
					    parachutey5 = 0;
					}
					parachutex5 +=0.24f ;
					parachutey5 -= 0.27f;


					canvas.drawBitmap(parachute6, parachutex6, parachutey6+canvas.getHeight()*0.5f, null);
					if(parachutex6 >= canvas.getWidth() || parachutey6 <= -canvas.getHeight()){
					    parachutex6 = -200;
					    parachutey6 = 0;
					}
					parachutex6 += 0.24f;
					parachutey6 -= 0.27f;


					canvas.drawBitmap(parachute7, parachutex7+canvas.getWidth(), parachutey7+canvas.getHeight()*0.2f, null);
					if(parachutex7 <= -canvas.getWidth()-parachute7.getWidth()-100 || parachutey7 <= -canvas.getHeight()-parachute7.getHeight()-100){
					    parachutex7 = 100;
					    parachutey7 = 0;
					}
					parachutex7 -= 0.32f;
					parachutey7 -= 0.35f;


					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;


					canvas.drawBitmap(parachute9, parachutex9+canvas.getWidth(), parachutey9+canvas.getHeight()*0.85f, null);
					if(parachutex9 <= -canvas.getWidth()-parachute9.getWidth()-200 || parachutey9 <= -canvas.getHeight()-parachute9.getHeight()-200){
					    parachutex9 = 100;
					    parachutey9 = 0;
					}
					parachutex9 -= 0.32f;
					parachutey9 -= 0.35f;


					canvas.drawBitmap(parachute10, parachutex10, parachutey10+canvas.getHeight()*0.35f, null);
					if(parachutex10 >= canvas.getWidth() || parachutey10 <= -canvas.getHeight()){
					    parachutex10 = -400;
					    parachutey10 = 0;
					}
					parachutex10 += 0.22f;
					parachutey10 -= 0.25f;


				    }
				    if(numberparachutes == 1){
					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;
					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;
				    }

				}
			    }
			}
			// Same layout as backgrounds 1 and 2; only the stretched picture differs.
			if(background == 3){
			    canvas.drawBitmap(image1, null,                            
				    new Rect(0, 0,
					    canvas.getWidth(),
					    canvas.getHeight()), null);
			    if(battery ==true){

			    }else{
				canvas.drawBitmap(nuvola, nuvolax, canvas.getHeight()*0.1f, null);
				if(nuvolax >= canvas.getWidth() || nuvolay <= -canvas.getHeight()){
				    nuvolax = -200;
				    nuvolay = 0;
				}
				nuvolax += 0.05f;
				if(showparachutes == false){

				}else{
				    if(numberparachutes ==0){
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;


					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;


					canvas.drawBitmap(parachute4, parachutex4, parachutey4+canvas.getHeight()*0.2f, null);
					if(parachutex4 >= canvas.getWidth() || parachutey4 <= -canvas.getHeight()){
					    parachutex4 = -200;
					    parachutey4 = 0;
					}
					parachutex4 += 0.28f;
					parachutey4 -= 0.28f;


					canvas.drawBitmap(parachute5, parachutex5, parachutey5+canvas.getHeight()*0.7f, null);
					if(parachutex5 >= canvas.getWidth()+200 || parachutey5 <= -canvas.getHeight()-200){
					    parachutex5 = -200;
					    parachutey5 = 0;
					}
					parachutex5 +=0.24f ;
					parachutey5 -= 0.27f;


					canvas.drawBitmap(parachute6, parachutex6, parachutey6+canvas.getHeight()*0.5f, null);
					if(parachutex6 >= canvas.getWidth() || parachutey6 <= -canvas.getHeight()){
					    parachutex6 = -200;
					    parachutey6 = 0;
					}
					parachutex6 += 0.24f;
					parachutey6 -= 0.27f;


					canvas.drawBitmap(parachute7, parachutex7+canvas.getWidth(), parachutey7+canvas.getHeight()*0.2f, null);
					if(parachutex7 <= -canvas.getWidth()-parachute7.getWidth()-100 || parachutey7 <= -canvas.getHeight()-parachute7.getHeight()-100){
					    parachutex7 = 100;
					    parachutey7 = 0;
					}
					parachutex7 -= 0.32f;
					parachutey7 -= 0.35f;


					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;


					canvas.drawBitmap(parachute9, parachutex9+canvas.getWidth(), parachutey9+canvas.getHeight()*0.85f, null);
					if(parachutex9 <= -canvas.getWidth()-parachute9.getWidth()-200 || parachutey9 <= -canvas.getHeight()-parachute9.getHeight()-200){
					    parachutex9 = 100;
					    parachutey9 = 0;
					}
					parachutex9 -= 0.32f;
					parachutey9 -= 0.35f;


					canvas.drawBitmap(parachute10, parachutex10, parachutey10+canvas.getHeight()*0.35f, null);
					if(parachutex10 >= canvas.getWidth() || parachutey10 <= -canvas.getHeight()){
					    parachutex10 = -400;
					    parachutey10 = 0;
					}
					parachutex10 += 0.22f;
					parachutey10 -= 0.25f;


				    }
				    if(numberparachutes == 1){
					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;
					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;
				    }

				}
			    }
			}
			// No cloud is drawn here, so nuvolax stays where it is while this background shows and
			// resumes from there on a cloud background.
			if(background == 4){
			    canvas.drawBitmap(image1, null,                            
				    new Rect(0, 0,
					    canvas.getWidth(),
					    canvas.getHeight()), null);
			    
			    if(battery ==true){

			    }else{
				if(showparachutes == false){

				}else{
				    if(numberparachutes ==0){
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;


					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;


					canvas.drawBitmap(parachute4, parachutex4, parachutey4+canvas.getHeight()*0.2f, null);
					if(parachutex4 >= canvas.getWidth() || parachutey4 <= -canvas.getHeight()){
					    parachutex4 = -200;
					    parachutey4 = 0;
					}
					parachutex4 += 0.28f;
					parachutey4 -= 0.28f;


					canvas.drawBitmap(parachute5, parachutex5, parachutey5+canvas.getHeight()*0.7f, null);
					if(parachutex5 >= canvas.getWidth()+200 || parachutey5 <= -canvas.getHeight()-200){
					    parachutex5 = -200;
					    parachutey5 = 0;
					}
					parachutex5 +=0.24f ;
					parachutey5 -= 0.27f;


					canvas.drawBitmap(parachute6, parachutex6, parachutey6+canvas.getHeight()*0.5f, null);
					if(parachutex6 >= canvas.getWidth() || parachutey6 <= -canvas.getHeight()){
					    parachutex6 = -200;
					    parachutey6 = 0;
					}
					parachutex6 += 0.24f;
					parachutey6 -= 0.27f;


					canvas.drawBitmap(parachute7, parachutex7+canvas.getWidth(), parachutey7+canvas.getHeight()*0.2f, null);
					if(parachutex7 <= -canvas.getWidth()-parachute7.getWidth()-100 || parachutey7 <= -canvas.getHeight()-parachute7.getHeight()-100){
					    parachutex7 = 100;
					    parachutey7 = 0;
					}
					parachutex7 -= 0.32f;
					parachutey7 -= 0.35f;


					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;


					canvas.drawBitmap(parachute9, parachutex9+canvas.getWidth(), parachutey9+canvas.getHeight()*0.85f, null);
					if(parachutex9 <= -canvas.getWidth()-parachute9.getWidth()-200 || parachutey9 <= -canvas.getHeight()-parachute9.getHeight()-200){
					    parachutex9 = 100;
					    parachutey9 = 0;
					}
					parachutex9 -= 0.32f;
					parachutey9 -= 0.35f;


					canvas.drawBitmap(parachute10, parachutex10, parachutey10+canvas.getHeight()*0.35f, null);
					if(parachutex10 >= canvas.getWidth() || parachutey10 <= -canvas.getHeight()){
					    parachutex10 = -400;
					    parachutey10 = 0;
					}
					parachutex10 += 0.22f;
					parachutey10 -= 0.25f;


				    }
				    if(numberparachutes == 1){
					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;
					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;
				    }

				}
			    }
			}
			if(background == 5){
			    canvas.drawBitmap(image1, null,                            
				    new Rect(0, 0,
					    canvas.getWidth(),
					    canvas.getHeight()), null);
			    // Battery mode is checked before the cloud, so in this mode the cloud stops moving
			    // as well as disappearing.
			    if(battery ==true){

			    }else{
				canvas.drawBitmap(nuvola, nuvolax, canvas.getHeight()*0.1f, null);
				if(nuvolax >= canvas.getWidth() || nuvolay <= -canvas.getHeight()){
				    nuvolax = -200;
				    nuvolay = 0;
				}
				nuvolax += 0.05f;
				if(showparachutes == false){

				}else{
				    if(numberparachutes ==0){
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;


					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;


					canvas.drawBitmap(parachute4, parachutex4, parachutey4+canvas.getHeight()*0.2f, null);
					if(parachutex4 >= canvas.getWidth() || parachutey4 <= -canvas.getHeight()){
					    parachutex4 = -200;
					    parachutey4 = 0;
					}
					parachutex4 += 0.28f;
					parachutey4 -= 0.28f;


					canvas.drawBitmap(parachute5, parachutex5, parachutey5+canvas.getHeight()*0.7f, null);
					if(parachutex5 >= canvas.getWidth()+200 || parachutey5 <= -canvas.getHeight()-200){
					    parachutex5 = -200;
					    parachutey5 = 0;
					}
					parachutex5 +=0.24f ;
					parachutey5 -= 0.27f;


					canvas.drawBitmap(parachute6, parachutex6, parachutey6+canvas.getHeight()*0.5f, null);
					if(parachutex6 >= canvas.getWidth() || parachutey6 <= -canvas.getHeight()){
					    parachutex6 = -200;
					    parachutey6 = 0;
					}
					parachutex6 += 0.24f;
					parachutey6 -= 0.27f;


					canvas.drawBitmap(parachute7, parachutex7+canvas.getWidth(), parachutey7+canvas.getHeight()*0.2f, null);
					if(parachutex7 <= -canvas.getWidth()-parachute7.getWidth()-100 || parachutey7 <= -canvas.getHeight()-parachute7.getHeight()-100){
					    parachutex7 = 100;
					    parachutey7 = 0;
					}
					parachutex7 -= 0.32f;
					parachutey7 -= 0.35f;


					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;


					canvas.drawBitmap(parachute9, parachutex9+canvas.getWidth(), parachutey9+canvas.getHeight()*0.85f, null);
					if(parachutex9 <= -canvas.getWidth()-parachute9.getWidth()-200 || parachutey9 <= -canvas.getHeight()-parachute9.getHeight()-200){
					    parachutex9 = 100;
					    parachutey9 = 0;
					}
					parachutex9 -= 0.32f;
					parachutey9 -= 0.35f;


					canvas.drawBitmap(parachute10, parachutex10, parachutey10+canvas.getHeight()*0.35f, null);
					if(parachutex10 >= canvas.getWidth() || parachutey10 <= -canvas.getHeight()){
					    parachutex10 = -400;
					    parachutey10 = 0;
					}
					parachutex10 += 0.22f;
					parachutey10 -= 0.25f;


				    }
				    if(numberparachutes == 1){
					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;
					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;
				    }

				}
			    }
			}
			// Like background 4, this block skips the cloud and goes straight to the parachute
			// sets.
			if(background == 6){
			    canvas.drawBitmap(image1, null,                            
				    new Rect(0, 0,
					    canvas.getWidth(),
					    canvas.getHeight()), null);
			    if(battery ==true){

			    }else{
				if(showparachutes == false){

				}else{
				    if(numberparachutes ==0){
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;


					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;


					canvas.drawBitmap(parachute4, parachutex4, parachutey4+canvas.getHeight()*0.2f, null);
					if(parachutex4 >= canvas.getWidth() || parachutey4 <= -canvas.getHeight()){
					    parachutex4 = -200;
					    parachutey4 = 0;
					}
					parachutex4 += 0.28f;
					parachutey4 -= 0.28f;


					canvas.drawBitmap(parachute5, parachutex5, parachutey5+canvas.getHeight()*0.7f, null);
					if(parachutex5 >= canvas.getWidth()+200 || parachutey5 <= -canvas.getHeight()-200){
					    parachutex5 = -200;
					    parachutey5 = 0;
					}
					parachutex5 +=0.24f ;
					parachutey5 -= 0.27f;


					canvas.drawBitmap(parachute6, parachutex6, parachutey6+canvas.getHeight()*0.5f, null);
					if(parachutex6 >= canvas.getWidth() || parachutey6 <= -canvas.getHeight()){
					    parachutex6 = -200;
					    parachutey6 = 0;
					}
					parachutex6 += 0.24f;
					parachutey6 -= 0.27f;


					canvas.drawBitmap(parachute7, parachutex7+canvas.getWidth(), parachutey7+canvas.getHeight()*0.2f, null);
					if(parachutex7 <= -canvas.getWidth()-parachute7.getWidth()-100 || parachutey7 <= -canvas.getHeight()-parachute7.getHeight()-100){
					    parachutex7 = 100;
					    parachutey7 = 0;
					}
					parachutex7 -= 0.32f;
					parachutey7 -= 0.35f;


					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;


					canvas.drawBitmap(parachute9, parachutex9+canvas.getWidth(), parachutey9+canvas.getHeight()*0.85f, null);
					if(parachutex9 <= -canvas.getWidth()-parachute9.getWidth()-200 || parachutey9 <= -canvas.getHeight()-parachute9.getHeight()-200){
					    parachutex9 = 100;
					    parachutey9 = 0;
					}
					parachutex9 -= 0.32f;
					parachutey9 -= 0.35f;


					canvas.drawBitmap(parachute10, parachutex10, parachutey10+canvas.getHeight()*0.35f, null);
					if(parachutex10 >= canvas.getWidth() || parachutey10 <= -canvas.getHeight()){
					    parachutex10 = -400;
					    parachutey10 = 0;
					}
					parachutex10 += 0.22f;
					parachutey10 -= 0.25f;


				    }
				    if(numberparachutes == 1){
					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;
					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;
				    }

				}
			    }
			}
			// The last portrait picture. Together with 0 to 6, it covers every value for which the
			// listener decodes an image.
			if(background == 7){
			    canvas.drawBitmap(image1, null,                            
				    new Rect(0, 0,
					    canvas.getWidth(),
					    canvas.getHeight()), null);
			    if(battery ==true){

			    }else{
				canvas.drawBitmap(nuvola, nuvolax, canvas.getHeight()*0.1f, null);
				if(nuvolax >= canvas.getWidth() || nuvolay <= -canvas.getHeight()){
				    nuvolax = -200;
				    nuvolay = 0;
				}
				nuvolax += 0.05f;
				if(showparachutes == false){

				}else{
				    if(numberparachutes ==0){
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;


					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;


					canvas.drawBitmap(parachute4, parachutex4, parachutey4+canvas.getHeight()*0.2f, null);
					if(parachutex4 >= canvas.getWidth() || parachutey4 <= -canvas.getHeight()){
					    parachutex4 = -200;
					    parachutey4 = 0;
					}
					parachutex4 += 0.28f;
					parachutey4 -= 0.28f;


					canvas.drawBitmap(parachute5, parachutex5, parachutey5+canvas.getHeight()*0.7f, null);
					if(parachutex5 >= canvas.getWidth()+200 || parachutey5 <= -canvas.getHeight()-200){
					    parachutex5 = -200;
					    parachutey5 = 0;
					}
					parachutex5 +=0.24f ;
					parachutey5 -= 0.27f;


					canvas.drawBitmap(parachute6, parachutex6, parachutey6+canvas.getHeight()*0.5f, null);
					if(parachutex6 >= canvas.getWidth() || parachutey6 <= -canvas.getHeight()){
					    parachutex6 = -200;
					    parachutey6 = 0;
					}
					parachutex6 += 0.24f;
					parachutey6 -= 0.27f;


					canvas.drawBitmap(parachute7, parachutex7+canvas.getWidth(), parachutey7+canvas.getHeight()*0.2f, null);
					if(parachutex7 <= -canvas.getWidth()-parachute7.getWidth()-100 || parachutey7 <= -canvas.getHeight()-parachute7.getHeight()-100){
					    parachutex7 = 100;
					    parachutey7 = 0;
					}
					parachutex7 -= 0.32f;
					parachutey7 -= 0.35f;


					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;


					canvas.drawBitmap(parachute9, parachutex9+canvas.getWidth(), parachutey9+canvas.getHeight()*0.85f, null);
					if(parachutex9 <= -canvas.getWidth()-parachute9.getWidth()-200 || parachutey9 <= -canvas.getHeight()-parachute9.getHeight()-200){
					    parachutex9 = 100;
					    parachutey9 = 0;
					}
					parachutex9 -= 0.32f;
					parachutey9 -= 0.35f;


					canvas.drawBitmap(parachute10, parachutex10, parachutey10+canvas.getHeight()*0.35f, null);
					if(parachutex10 >= canvas.getWidth() || parachutey10 <= -canvas.getHeight()){
					    parachutex10 = -400;
					    parachutey10 = 0;
					}
					parachutex10 += 0.22f;
					parachutey10 -= 0.25f;


				    }
				    if(numberparachutes == 1){
					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;
					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;
				    }

				}
			    }
			}

		    }else{
			// Landscape, background 0: the landscape bitmap replaces image1, and the cloud and
			// parachutes follow the background 1 layout.
			if(background == 0){
			    // Stretched over the whole canvas like the portrait pictures. image1 is still held
			    // for background 0 but is not drawn in this layout.
			    canvas.drawBitmap(landscape, null,                            
				    new Rect(0, 0,
					    canvas.getWidth(),
					    canvas.getHeight()), null);
			    if(battery ==true){

			    }else{
				canvas.drawBitmap(nuvola, nuvolax, canvas.getHeight()*0.1f, null);
				if(nuvolax >= canvas.getWidth() || nuvolay <= -canvas.getHeight()){
				    nuvolax = -200;
				    nuvolay = 0;
				}
				nuvolax += 0.05f;
				if(showparachutes == false){

				}else{
				    if(numberparachutes ==0){
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;


					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;


					canvas.drawBitmap(parachute4, parachutex4, parachutey4+canvas.getHeight()*0.2f, null);
					if(parachutex4 >= canvas.getWidth() || parachutey4 <= -canvas.getHeight()){
					    parachutex4 = -200;
					    parachutey4 = 0;
					}
					parachutex4 += 0.28f;
					parachutey4 -= 0.28f;


					canvas.drawBitmap(parachute5, parachutex5, parachutey5+canvas.getHeight()*0.7f, null);
					if(parachutex5 >= canvas.getWidth()+200 || parachutey5 <= -canvas.getHeight()-200){
					    parachutex5 = -200;
					    parachutey5 = 0;
					}
					parachutex5 +=0.24f ;
					parachutey5 -= 0.27f;


					canvas.drawBitmap(parachute6, parachutex6, parachutey6+canvas.getHeight()*0.5f, null);
					if(parachutex6 >= canvas.getWidth() || parachutey6 <= -canvas.getHeight()){
					    parachutex6 = -200;
					    parachutey6 = 0;
					}
					parachutex6 += 0.24f;
					parachutey6 -= 0.27f;


					canvas.drawBitmap(parachute7, parachutex7+canvas.getWidth(), parachutey7+canvas.getHeight()*0.2f, null);
					if(parachutex7 <= -canvas.getWidth()-parachute7.getWidth()-100 || parachutey7 <= -canvas.getHeight()-parachute7.getHeight()-100){
					    parachutex7 = 100;
					    parachutey7 = 0;
					}
					parachutex7 -= 0.32f;
					parachutey7 -= 0.35f;


					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;


					canvas.drawBitmap(parachute9, parachutex9+canvas.getWidth(), parachutey9+canvas.getHeight()*0.85f, null);
					if(parachutex9 <= -canvas.getWidth()-parachute9.getWidth()-200 || parachutey9 <= -canvas.getHeight()-parachute9.getHeight()-200){
					    parachutex9 = 100;
					    parachutey9 = 0;
					}
					parachutex9 -= 0.32f;
					parachutey9 -= 0.35f;


					canvas.drawBitmap(parachute10, parachutex10, parachutey10+canvas.getHeight()*0.35f, null);
					if(parachutex10 >= canvas.getWidth() || parachutey10 <= -canvas.getHeight()){
					    parachutex10 = -400;
					    parachutey10 = 0;
					}
					parachutex10 += 0.22f;
					parachutey10 -= 0.25f;


				    }
				    if(numberparachutes == 1){
					canvas.drawBitmap(parachute2, parachutex2, parachutey2+canvas.getHeight()*0.91f, null);
					if(parachutex2 >= canvas.getWidth()+350 || parachutey2 <= -canvas.getHeight()-350){
					    parachutex2 = -200;
					    parachutey2 = 0;
					}
					parachutex2 += 0.4f;
					parachutey2 -= 0.4f;
					canvas.drawBitmap(parachute, parachutex, parachutey+canvas.getHeight()*0.51f, null);
					if(parachutex >= canvas.getWidth() || parachutey <= -canvas.getHeight()){
					    parachutex = -200;
					    parachutey = 0;
					}
					parachutex += 0.4f;
					parachutey -= 0.4f;
					canvas.drawBitmap(parachute8, parachutex8+canvas.getWidth(), parachutey8+canvas.getHeight()*0.5f, null);
					if(parachutex8 <= -canvas.getWidth()-parachute8.getWidth()-600 || parachutey8 <= -canvas.getHeight()-parachute8.getHeight()-600){
					    parachutex8 = 100;
					    parachutey8 = 0;
					}
					parachutex8 -= 0.32f;
					parachutey8 -= 0.35f;
				    }

				}
			    }
			}else{
			    // The other backgrounds have no landscape art, so their own image is stretched over
			    // the canvas, with no cloud or parachutes.
			    canvas.drawBitmap(image1, null,
				    new Rect(0, 0,
					    canvas.getWidth(),
					    canvas.getHeight()), null);
			}
		    }


		    // a touched star spins and falls from the touch point until it leaves the screen
		    if(battery ==true ||(lesho == false && lesho1 == false)){

		    }else{
			// The first frame after a touch turns lesho into lesho1, which keeps the star running
			// on later frames, and blocks touches until it ends. In battery mode lesho stays set,
			// so a touch made then starts its star as soon as battery mode is turned off.
			touchenabled = false;
			lesho1 = true;
			lesho = false;
			Matrix matrix = new Matrix();
			// Turns 5 degrees per frame, a full turn every 72 frames. rotation is a service field
			// and keeps its value from one star to the next.
			rotation += 5;


			// Post-concatenation applies these in order: move the star's centre to the origin,
			// rotate about it, then move it to the touch point. The star therefore spins around
			// its own centre, not around its top-left corner.
			matrix.postTranslate(-shiningstar.getWidth()/2, -shiningstar.getHeight()/2);
			matrix.postRotate(rotation);
			matrix.postTranslate(leshox, leshoy);
			canvas.drawBitmap(shiningstar, matrix, null);
			// Falls 2 px per frame. A touch at y = 1000 on a 1920 high canvas ends after 460
			// frames, when leshoy reaches 1920.
			leshoy += 2;
			if(leshoy >= canvas.getHeight()){
			    lesho1 = false;
			    touchenabled = true;
			    leshox = 0;
			    leshoy = 0;
			}

		    }

		}
	    } finally {
		// An exception from unlockCanvasAndPost is swallowed here, so the scheduling below still
		// runs. An exception from the drawing itself leaves draw() once this block ends, and then
		// no next frame is posted.
		try{
		    if (canvas != null) {
			holder.unlockCanvasAndPost(canvas);

		    }}catch(Exception e){
			
		    }

	    }
	    // Removing first keeps at most one pending drawRunner, even when draw() was called
	    // directly from onOffsetsChanged while a frame was already queued.
	    handler.removeCallbacks(drawRunner);


	    if (visible) {
		// With only a 2 ms delay, frames follow almost back to back, so the frame rate, and with
		// it sprite speed, is set mainly by how long drawing takes.
		handler.postDelayed(drawRunner, 2);
	    }


	}
	private float rotationlight2 = 180;
	private boolean lights = true;
	float rotationlight3 = 0;
	private Paint moon1paint = new Paint();
	
	boolean stop = false;
	float high = 100;
	boolean[] bb = new boolean[23];
	Matrix matrix22 = new Matrix();
	Matrix matrix11 = new Matrix();
	Matrix matrix2 = new Matrix();
	Bitmap firew;
	Bitmap light2;
	/**
	 * Star drawn at a touch point. Its width and height give the centring offsets used in draw().
	 */
	Bitmap shiningstar;
	Bitmap moon1;
	public Bitmap landscape;
	private Bitmap lightred;
	public Bitmap nuvola;
	/**
	 * Picture for the current background. The listener recycles and replaces it, and it is drawn
	 * stretched in every portrait layout and in the landscape layout for backgrounds other than 0.
	 */
	public Bitmap image1;
	/**
	 * Cloud position, shared by every layout that draws the cloud; nuvolay is only ever set to 0.
	 */
	float nuvolax;
	float nuvolay;
	float nuvolax4;
	float nuvolay4;
    }
}
