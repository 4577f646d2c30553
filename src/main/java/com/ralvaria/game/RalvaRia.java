/*
 * Runs a side-scroller on libGDX: create() loads the textures and rolls a random schedule, and
 * render() advances and draws one frame according to gameState. In the live state the player falls
 * under gravity and rises on each touch while a health counter drains; meds heal, lives add lives,
 * touching a vir scores, a vir that drifts off the left edge spawns a bobbing reap, and touching a
 * reap ends the round. Each kind keeps parallel position and hitbox lists, moved and rebuilt in
 * the state branch and read by the collision pass that closes render(). Lives, score and reward
 * videos go through the platform's DataService.
 */
package com.ralvaria.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Random;

/**
 * libGDX calls create() once, render() once per frame and dispose() at shutdown; the fields below
 * carry all state between those calls, and render() both advances and draws it.
 */
public class RalvaRia extends ApplicationAdapter {
	SpriteBatch batch;


	Texture background;

    /**
     * Thirty frames indexed by manState 0 to 29; in the live state the pause toggle advances the
     * index every second frame and wraps 29 back to 0.
     */
    Texture[] man;
    int manState = 0;
    int pause = 0;          //slow down animation of the char1
	float gravity;
	float velocity = 0;
	/**
	 * Bottom edge of the player sprite in pixels, measured up from the screen bottom; each live
	 * frame subtracts velocity from it, so a negative velocity lifts the sprite.
	 */
	int manY = 0;
	int manHeight;
	int manWidth;
	int startManPosX;
	/**
	 * Set to 85 when manY reaches the upper bound and lowered by one per live frame; while it is
	 * positive the hitTop texture is drawn instead of the animation and touches do not jump.
	 */
	int bouncedTop;         // 85 is > than 0: if the man is on top of the screen, counts down, when 0 or < 0, he can jump


    Texture[] med;
    int medState = 0;
    int medBreak = 0;       //slow down animation of the med
    double scaleMed; //share of screen height
    int medHeight;
    int medWidth;
    int medCount;               //counts until the med is made when it reaches the med rand
    int medRand;
    /**
     * medXs, medYs and medRectangles are parallel: entry i of each belongs to one object, so any
     * removal has to take the same index out of all three or later entries pair up wrongly.
     */
    ArrayList<Integer> medXs = new ArrayList<>();
    ArrayList<Integer> medYs = new ArrayList<>();
    ArrayList<Rectangle> medRectangles = new ArrayList<Rectangle>();

    Texture[] life;
    int lifeState = 0;
    int lifeBreak = 0;       //slow down animation of the life
    double scaleLife;       //share of screen height
    int lifeHeight;
    int lifeWidth;
    int lifeCount;
    /**
     * Two gameTime values rolled in create() at which makeLife() is called; gameTime only counts
     * up by one, so each value is met once.
     */
    int eLife1;
    int eLife2;
    /**
     * Parallel lists like the med ones, indexed together with lifeRectangles.
     */
    ArrayList<Integer> lifeXs = new ArrayList<>();
    ArrayList<Integer> lifeYs = new ArrayList<>();
    ArrayList<Rectangle> lifeRectangles = new ArrayList<Rectangle>();

    int lockVidCnt = 0;       //frames waited after the reward video alert before a touch restarts


    Texture[] vir;
    int virState = 0;
    int virBreak = 0;       //slow down animation of the vir
    double scaleVir;        //share of screen height
    int virHeight;
    int virWidth;
    int virCount;               //counts until the vir is made when it reaches the vir rand
    int virRand;
    /**
     * virXs, virYs and virCircle are parallel lists indexed together; the circles are rebuilt from
     * the positions each live frame.
     */
    ArrayList<Integer> virXs = new ArrayList<>();
    ArrayList<Integer> virYs = new ArrayList<>();
    ArrayList<Circle> virCircle = new ArrayList<>();
    /**
     * Rebuilt at the end of every render() as a strip 40 pixels wide, 300 pixels left of the
     * screen; objects moving left are dropped when their hitbox reaches it, and a vir dropped
     * there spawns a reap.
     */
    Rectangle virInTown;

    Texture[] reap;
    int reapState = 0;
    int reapBreak = 0;              //slow down animation of the reap
    double scaleReap;               //share of screen height
        /**
         * Stays 0 until virSpeed reaches 3, then rises as the multiplier on manHeight falls; it is
         * scaled by |sin| in [0, 1] to give the extra height above reapYs.
         */
        int reapYjumpMax = 0;           //scale the jump of the reap calc from vir speed
    int reapHeight;
    int reapWidth;
    int reapCount;
    /**
     * reapXs, reapYs, reapOffs and reapRectangles are indexed together; reapYs holds the base
     * height, fixed at 10% of the screen.
     */
    ArrayList<Integer> reapXs = new ArrayList<>();
    ArrayList<Integer> reapYs = new ArrayList<>();
    /**
     * Stored as the int part of a value in [0, π), so each entry is 0, 1, 2 or 3 radians.
     */
    ArrayList<Integer> reapOffs = new ArrayList<>();        //random phase shift of the jump
    ArrayList<Rectangle> reapRectangles = new ArrayList<Rectangle>();


    Texture[] hb;
    /**
     * Index into hb; it keeps the value from the last live frame, so state 4 draws the same bar.
     */
    int hbSel;
    int hbHeight;
    int hbWidth;
    double scaleHb;
    /**
     * Health counter: 3149 is full, render() takes one per live frame and each med adds 450 up to
     * 3149; hbSel = hbCount/150 picks hb[0..20], and below 150 the round ends.
     */
    int hbCount = 3149;

    Texture hitTop;
    Texture dizzy;

    /**
     * Player hitbox, rebuilt after the state branch each frame: 0.55 of the sprite width around
     * its centre and 0.86 of its height, starting 6% above manY.
     */
    Rectangle manRectangle;



	/**
	 * Draws the score at the top right.
	 */
	BitmapFont font;
	BitmapFont font2;      //number of Lifes
    /**
     * Lives count as text from the service; state 2 parses it with Integer.parseInt, so it has to
     * hold a decimal integer.
     */
    String elife = "0"; //number of lifes shown in the header
    int blinkLifes;
    /**
     * blinkLifesTot counts finished white-red blink cycles in state 3; blinkLifes steps 0 to 20
     * within one cycle.
     */
    int blinkLifesTot;     //after 7 blinks the touch is reactivated

    /**
     * Frames spent in the live state; it never resets, so the spawn-rate steps, life spawns and
     * reap jump height follow total playing time across lives.
     */
    int gameTime;
    /**
     * Transitions: 0 to 1 on touch; 1 to 2 when health runs out or a reap is hit; 2 to 3 if a life
     * remains, otherwise it stays on the exit screen; 3 to 1 on touch after the blink; 1 to 4 from
     * extraLife(); 4 to 1 on touch after more than 100 frames.
     */
    int gameState = 0; // 0: pause, 1: going, 2: gameover, 3: first touch On, 4: start get vid (loop then change state to one)

    /**
     * Incremented once for each vir that touches the player's hitbox; sent to the service only on
     * the final game-over screen.
     */
    int score = 0;

    Random random;
    ShapeRenderer shapeRenderer;

	//constructor that has the service interface, so we can call platform-specific functionality
	public RalvaRia(DataService dataService)
	{
        // create() calls getLifes(), loadRewVid() and toast() on this straight away, so it has to
        // be non-null before libGDX calls create().
        service = dataService;
	}
	//reference to our service object (implemented in the platform dependent projects)
	DataService service;

	/**
	 * Loads every texture and font and rolls the random schedule; render() indexes these arrays
	 * from its first frame, and libGDX runs this before the first render().
	 */
	@Override
	public void create () {
        random = new Random();
        gameTime = 0;
        // With virApp 1800, virSpeed is gameTime/1800 once gameTime passes 1800, capped at 10; at
        // gameTime 5400 it is 3.
        virApp = 1800;        // vir spawn rate rises every virApp frames
        virRand = 100;
        // medSpeed is gameTime/4500 past 4500, capped at 4, so the med spawn threshold is at most
        // quartered.
        medApp  = 4500;      // med spawn rate rises every medApp frames, up to 4 times
        medRand = 100;
        // 1800 times a value in [0, 1) plus 5400 gives a frame in 5400..7199; eLife2 falls in
        // 14400..16199. The life collision loop compares against 9500, which lies between the two
        // windows.
        eLife1 = (int) (1800 * random.nextDouble() + 5400);
        eLife2 = (int) (1800 * random.nextDouble() + 14400);

        // Read once here for the header; render() re-reads it each live frame and whenever a life
        // is used or gained.
        elife = service.getLifes();



        // A single-slot array so dispose() can release it with the other arrays.
        elifeTexture = new Texture[1];
        elifeTexture[0] = new Texture("lifes.png");

		batch = new SpriteBatch();
        // nextInt((3-1)+1)+1 is nextInt(3)+1, so one of bg1.png, bg2.png and bg3.png is chosen per
        // run.
        String bgname = "bg" + Integer.toString(random.nextInt((3-1) + 1) + 1) + ".png";

        background = new Texture(bgname);

        man = new Texture[30];
        man[0] = new Texture("char1.png");
        man[1] = new Texture("char2.png");
        man[2] = new Texture("char3.png");
        man[3] = new Texture("char4.png");
        man[4] = new Texture("char5.png");
        man[5] = new Texture("char6.png");
        man[6] = new Texture("char7.png");
        man[7] = new Texture("char8.png");
        man[8] = new Texture("char9.png");
        man[9] = new Texture("char10.png");

        man[10] = new Texture("char11.png");
        man[11] = new Texture("char12.png");
        man[12] = new Texture("char13.png");
        man[13] = new Texture("char14.png");
        man[14] = new Texture("char15.png");
        man[15] = new Texture("char16.png");
        man[16] = new Texture("char17.png");
        man[17] = new Texture("char18.png");
        man[18] = new Texture("char19.png");
        man[19] = new Texture("char20.png");

        man[20] = new Texture("char21.png");
        man[21] = new Texture("char22.png");
        man[22] = new Texture("char23.png");
        man[23] = new Texture("char24.png");
        man[24] = new Texture("char25.png");
        man[25] = new Texture("char26.png");
        man[26] = new Texture("char27.png");
        man[27] = new Texture("char28.png");
        man[28] = new Texture("char29.png");
        man[29] = new Texture("char30.png");
        // Start mid-screen, a quarter of the width from the left; startManPosX is the sprite's
        // centre, since every draw subtracts manWidth/2.
        manY = Gdx.graphics.getHeight()/2;
        scaleMan = 0.30;
        startManPosX = Gdx.graphics.getWidth()/4;
        bouncedTop = 0;
        // Per-frame velocity gain proportional to screen height, so the fall scales with
        // resolution: at 1080 pixels it is about 0.2 pixels per frame.
        gravity = (float) (0.000185*Gdx.graphics.getHeight());

 //MED
        med = new Texture[10];
        med[0] = new Texture("bronze1.png");

        med[1] = new Texture("bronze2.png");
        med[2] = new Texture("bronze3.png");
        med[3] = new Texture("bronze4.png");
        med[4] = new Texture("bronze5.png");
        med[5] = new Texture("bronze6.png");
        med[6] = new Texture("bronze7.png");
        med[7] = new Texture("bronze8.png");
        med[8] = new Texture("bronze9.png");

        med[9] = new Texture("bronze10.png");
        scaleMed = 0.05; //share of screen height

 //LIFES
        life = new Texture[10];
        life[0] = new Texture("gold1.png");

        life[1] = new Texture("gold2.png");
        life[2] = new Texture("gold3.png");
        life[3] = new Texture("gold4.png");
        life[4] = new Texture("gold5.png");
        life[5] = new Texture("gold6.png");
        life[6] = new Texture("gold7.png");
        life[7] = new Texture("gold8.png");
        life[8] = new Texture("gold9.png");

        life[9] = new Texture("gold10.png");
        scaleLife = 0.05; //share of screen height

 // VIR
        vir = new Texture[18];
        vir[0] = new Texture("reap0_trans.png");

        vir[1] = new Texture("reap1_trans.png");
        vir[2] = new Texture("reap2_trans.png");
        vir[3] = new Texture("reap3_trans.png");
        vir[4] = new Texture("reap4_trans.png");
        vir[5] = new Texture("reap5_trans.png");
        vir[6] = new Texture("reap6_trans.png");
        vir[7] = new Texture("reap7_trans.png");
        vir[8] = new Texture("reap8_trans.png");
        vir[9] = new Texture("reap9_trans.png");
        vir[10] = new Texture("reap10_trans.png");
        vir[11] = new Texture("reap11_trans.png");
        vir[12] = new Texture("reap12_trans.png");
        vir[13] = new Texture("reap13_trans.png");
        vir[14] = new Texture("reap14_trans.png");
        vir[15] = new Texture("reap15_trans.png");
        vir[16] = new Texture("reap16_trans.png");
        vir[17] = new Texture("reap17_trans.png");

        scaleVir = 0.1; //share of screen height

 //REAPER
        reap = new Texture[12];
        reap[0] = new Texture("reap0.png");
        reap[1] = new Texture("reap1.png");
        reap[2] = new Texture("reap2.png");
        reap[3] = new Texture("reap3.png");
        reap[4] = new Texture("reap4.png");
        reap[5] = new Texture("reap5.png");
        reap[6] = new Texture("reap6.png");
        reap[7] = new Texture("reap7.png");
        reap[8] = new Texture("reap8.png");
        reap[9] = new Texture("reap9.png");
        reap[10] = new Texture("reap10.png");
        reap[11] = new Texture("reap11.png");

        scaleReap = 0.35; //share of screen height

    // HEALTH BAR
        hb = new Texture[21];
        // Index k loads the file numbered 5k; render() picks the index as hbCount/150, so a full
        // 3149 shows hb[20] and 150 to 299 show hb[1].
        hb[0] = new Texture("hb0.png");
        hb[1] = new Texture("hb5.png");
        hb[2] = new Texture("hb10.png");
        hb[3] = new Texture("hb15.png");
        hb[4] = new Texture("hb20.png");
        hb[5] = new Texture("hb25.png");
        hb[6] = new Texture("hb30.png");
        hb[7] = new Texture("hb35.png");
        hb[8] = new Texture("hb40.png");
        hb[9] = new Texture("hb45.png");
        hb[10] = new Texture("hb50.png");
        hb[11] = new Texture("hb55.png");
        hb[12] = new Texture("hb60.png");
        hb[13] = new Texture("hb65.png");
        hb[14] = new Texture("hb70.png");
        hb[15] = new Texture("hb75.png");
        hb[16] = new Texture("hb80.png");
        hb[17] = new Texture("hb85.png");
        hb[18] = new Texture("hb90.png");
        hb[19] = new Texture("hb95.png");
        hb[20] = new Texture("hb100.png");

        scaleHb = 0.1; //share of screen height
        hitTop = new Texture("topHit.png");
        dizzy = new Texture("gameoverMan.png");

        font = new BitmapFont();
        font.setColor(Color.WHITE);
        // Scale 10 is only a starting value; render() sets the scale from the screen height before
        // each draw.
        font.getData().setScale(10);

        font2 = new BitmapFont();
        font2.setColor(Color.WHITE);
        font2.getData().setScale(10);



        shapeRenderer = new ShapeRenderer();

        // Runs once at start; extraLife() later asks checkRewVid() whether a video is ready.
        service.loadRewVid();
        service.toast("Touch the screen to start the game");



	}

    /**
     * Queues a med at the right edge with a random height: 0.07H plus up to H, and anything at or
     * above 0.9H is put at 0.85H. With H = 1000, a roll of 0.9 gives 970, which becomes 850; a
     * roll of 0.3 gives 370.
     */
    public  void makeMed(){
        float medY;
        medY =  random.nextFloat()*Gdx.graphics.getHeight();
        medY = medY + Gdx.graphics.getHeight()*0.07f;
        if (medY >= Gdx.graphics.getHeight() - Gdx.graphics.getHeight()*0.10f) {
            medY = Gdx.graphics.getHeight() - Gdx.graphics.getHeight()*0.15f;}

        // Both lists grow together; medRectangles gets its matching entry on the next live frame.
        medYs.add((int) medY);
        medXs.add(Gdx.graphics.getWidth());
    }

    /**
     * Heights fall in 0.5H..H; values at or above 0.9H are moved to 0.85H, so with H = 1000 a
     * value of 950 becomes 850.
     */
    public  void makeLife(){
        float lifeY;
        lifeY =  (0.5f + random.nextFloat()*0.5f)*Gdx.graphics.getHeight();        //upper half of the screen
        if (lifeY >= Gdx.graphics.getHeight() - Gdx.graphics.getHeight()*0.10f) {
            lifeY = Gdx.graphics.getHeight() - Gdx.graphics.getHeight()*0.15f;}

        lifeYs.add((int) lifeY);
        lifeXs.add(Gdx.graphics.getWidth());

    }

    /**
     * Same placement as makeMed(), but high values go to 0.65H: with H = 1000, 0.07H + 0.95H =
     * 1020 is at least 900, so it becomes 650.
     */
    public  void makeVir(){
        float virY;
        virY =  random.nextFloat()*Gdx.graphics.getHeight();
        virY = virY + Gdx.graphics.getHeight()*0.07f;
        if (virY >= Gdx.graphics.getHeight() - Gdx.graphics.getHeight()*0.10f) {
            virY = Gdx.graphics.getHeight() - Gdx.graphics.getHeight()*0.35f;}

        virYs.add((int) virY);
        virXs.add(Gdx.graphics.getWidth());

    }


    /**
     * Called when a vir reaches the left strip; the reap starts at the right edge with base height
     * 0.1H and a random phase for its sine jump.
     */
    public  void makeReap(){
        float reapY;

        reapY = Gdx.graphics.getHeight()*0.10f;
        reapYs.add((int) reapY);
        reapOffs.add((int) (random.nextFloat()*Math.PI));
        reapXs.add(Gdx.graphics.getWidth());

    }


    int medApp;        //med spawn rate rises every medApp frames

    Texture[] elifeTexture;     // heart icon of the lifes counter



    /**
     * If the service reports a video ready, it shows the alert and freezes play in state 4,
     * resetting lockVidCnt so touches are ignored for 100 frames; in either case one life is added
     * right away.
     */
    public void extraLife(){
        // offer a reward video if one is available and wait in state 4
        if (service.checkRewVid()){
            service.alertRewVid();
            lockVidCnt = 0;
            gameState = 4;
        }
        service.addLifes();


    }


    /**
     * Updates and draws one frame. The branch on gameState does the movement and drawing; the code
     * after it builds the player hitbox and runs the collisions in every state, acting on whatever
     * hitbox lists the branch left behind.
     */
    @Override
	public void render () {
        batch.begin();

        // Heights are fixed shares of the screen height and widths keep each texture's aspect
        // ratio: a 200 by 100 texture on a 1080-pixel screen at scale 0.1 becomes 108 high and
        // 200*108/100 = 216 wide.
        hbHeight = (int) (Gdx.graphics.getHeight() * scaleHb);
        hbWidth = (int) (hb[0].getWidth() * ((Gdx.graphics.getHeight() * scaleHb) / hb[0].getHeight()));

        //background
        batch.draw(background, 0 , 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // Header icons: the lives image at the top left and vir[0] at the top right, each sized as
        // a share of the screen.
        batch.draw(elifeTexture[0], 10, Gdx.graphics.getHeight() - (int) (0.15 * Gdx.graphics.getHeight()), (int) (0.09 * Gdx.graphics.getWidth()), (int) (0.15 * Gdx.graphics.getHeight()));
        batch.draw(vir[0], Gdx.graphics.getWidth() - (int) (0.073 * Gdx.graphics.getWidth()), Gdx.graphics.getHeight() - (int) (0.13 * Gdx.graphics.getHeight()), (int) (0.073 * Gdx.graphics.getWidth()), (int) (0.13 * Gdx.graphics.getHeight()));



        // Decremented before the live branch checks it, so the check sees this frame's value; from
        // 3149 it takes 3000 live frames to fall below 150.
        if (gameState==1) {
            hbCount--;
             }                       // health drains every frame while playing

        manHeight = (int) (Gdx.graphics.getHeight()*scaleMan);
        // Recomputed from the current animation frame each render, so frames of different widths
        // keep their own aspect ratio.
        manWidth = (int) (man[manState].getWidth()*(((Gdx.graphics.getHeight()*scaleMan)/man[manState].getHeight())));

		if (gameState == 1) { // GAME IS LIVE


            // The round ends here, and the reap hitboxes are cleared so no reap collision is
            // handled on this frame.
            if (hbCount < 150) {
                hbSel = 0;
                gameState = 2;      //gameover
                reapRectangles.clear();     //ensure no hitbox left
                }
            else {
                // For example, hbCount 1000 gives hbSel 6.
                hbSel = hbCount/150; }

            // The health bar sits 5 pixels left of the vir icon, drawn 1.2 times as wide and 0.9
            // times as high.
            batch.draw(hb[hbSel], Gdx.graphics.getWidth() - 5 - (int) (0.073 * Gdx.graphics.getWidth())- (int) (1.2*hbWidth), Gdx.graphics.getHeight() -  (int) (0.1 * Gdx.graphics.getHeight()), (int) (1.2 * hbWidth), (int) (0.9 * hbHeight));

            // Re-read every live frame so the header follows any change the service makes.
            elife = service.getLifes();

            // Font scale tracks the screen height: 0.004 times 1080 gives about 4.3.
            font2.getData().setScale(0.004f*Gdx.graphics.getHeight());
            font2.setColor(Color.WHITE);
            font2.draw(batch, "= "+elife+"x", (int) (0.09 * Gdx.graphics.getWidth()),  Gdx.graphics.getHeight() - (int) (0.15 * Gdx.graphics.getHeight())/3);

            gameTime++;

            if (bouncedTop > 0) {
                batch.draw(hitTop, startManPosX - manWidth/2, manY , manWidth, manHeight);
            } else {
                batch.draw(man[manState], startManPosX - manWidth/2, manY , manWidth, manHeight);
            }

            // A touch sets an upward velocity of 0.9% of the height, truncated: at 1080 pixels
            // -(int)9.72 = -9; above 1200 pixels it is cut to 90%, so 1440 gives -12, then -10.8.
            // While bouncedTop is positive the touch does nothing.
            if (Gdx.input.justTouched()) {          // jump
                if (bouncedTop > 0) {                                   // if > 0 you can't jump
                    ;} else{
                velocity =- (int) (0.009 * Gdx.graphics.getHeight());
                    if (Gdx.graphics.getHeight() > 1200){velocity = (float) (0.9*velocity);}
                }
            }
            if (bouncedTop>0){
                bouncedTop--;
            }

            // pause alternates between 0 and 1, so the player frame advances on every second live
            // frame.
            if (pause < 1) {                                        // slow down the animation
                pause++;
            } else {
                pause = 0;
                if (manState < 29){
                    manState++;
                } else {
                    manState = 0;
                 }
             }

            // Gravity is added before the move, so velocity climbs each frame until it turns
            // positive and the sprite falls; manY is truncated to whole pixels.
            velocity = velocity + gravity;

            manY = (int) (manY - velocity);

            // Clamp between 8% of the height and the height minus 0.9 manHeight; reaching the top
            // also starts the 85-frame bouncedTop lockout. Velocity is left as it is, and the next
            // touch overwrites it.
            if (manY <= Gdx.graphics.getHeight()* 0.08){
                manY=(int) (Gdx.graphics.getHeight()* 0.08);}            //lower bound
            else if (manY >= Gdx.graphics.getHeight()-(int) (manHeight*0.9)){
                manY= Gdx.graphics.getHeight()-(int)(manHeight*0.9);    //upper bound
                bouncedTop=85;
            }

            // MEDICINES

            int medSpeed = 1;
            // medSpeed is 1 up to gameTime 4500, then gameTime/4500 capped at 4, so gameTime 10000
            // gives 2.
            if (gameTime>medApp){
                 medSpeed = gameTime/medApp;
                if (medSpeed >=4){medSpeed=4;}
                 }

            // medCount counts up to medRand/medSpeed; on the frame it gets there it resets, rolls
            // a new medRand in 0..999 and spawns. With medRand 600 and medSpeed 2, a med spawns
            // every 301 frames.
            if (medCount < medRand/medSpeed) {
                medCount++;
            } else {
                medCount = 0;
                medRand = random.nextInt(1000);
                makeMed();
            }

            // medBreak runs from 0 to 4, so the med frame advances every fifth live frame, cycling
            // 0 to 9.
            if (medBreak < 4) {                                        // slow down the animation
                medBreak++;
            } else {
                medBreak = 0;
                if (medState < 9) {
                    medState++;
                } else {
                    medState = 0;
                }
            }

            medHeight = (int) (Gdx.graphics.getHeight()*scaleMed);
            medWidth = (int) (med[medState].getWidth()*(((Gdx.graphics.getHeight()*scaleMed)/med[medState].getHeight())));

            // Hitboxes are rebuilt from scratch each frame after the move, so they match the x the
            // object is drawn at next frame, one step left of this frame's draw.
            medRectangles.clear();

            for (int i = 0; i < medXs.size(); i++) {
                batch.draw(med[medState], medXs.get(i), medYs.get(i), medWidth, medHeight);
                // Moves 0.209% of the width per frame, truncated; at 1920 pixels that is 4 pixels.
                medXs.set(i,medXs.get(i) - (int) (0.00209 * Gdx.graphics.getWidth()));
                medRectangles.add(new Rectangle(medXs.get(i), medYs.get(i), medWidth, medHeight));
                }

            //LIFES
            if (gameTime == eLife1 || gameTime == eLife2) {
                makeLife();
            }

            if (lifeBreak < 4) {                                        // slow down the animation
                lifeBreak++;
            } else {
                lifeBreak = 0;
                if (lifeState < 9) {
                    lifeState++;
                } else {
                    lifeState = 0;
                }
            }

            lifeHeight = (int) (Gdx.graphics.getHeight()*scaleLife);
            lifeWidth = (int) (life[lifeState].getWidth()*(((Gdx.graphics.getHeight()*scaleLife)/life[lifeState].getHeight())));

            lifeRectangles.clear();

            for (int i = 0; i < lifeXs.size(); i++) {
                batch.draw(life[lifeState], lifeXs.get(i), lifeYs.get(i), lifeWidth, lifeHeight);
                lifeXs.set(i,lifeXs.get(i) - (int) (0.00209 * Gdx.graphics.getWidth()));
                lifeRectangles.add(new Rectangle(lifeXs.get(i), lifeYs.get(i), lifeWidth, lifeHeight));
            }



            // VIR

            int virSpeed = 1;
            // Same stepping as medSpeed, with virApp 1800 and a cap of 10; this frame's virSpeed
            // also sets the reap jump height below.
            if (gameTime>virApp){
                virSpeed = gameTime/virApp;             //increase speed
                if (virSpeed >=10){virSpeed=10;}
            }

            // Same counter scheme as the meds, with virRand in 0..499; the starting virRand of 100
            // puts the first vir on live frame 101.
            if (virCount < virRand / virSpeed) {
                virCount++;
            } else {
                virCount = 0;
                virRand = random.nextInt(500);      //random time between 0 and 500 after last appears
                makeVir();
            }

            if (virBreak < 4) {                                        // pause of animation vir1
                virBreak++;
            } else {
                virBreak = 0;
                if (virState < 17) {
                    virState++;
                } else {
                    virState = 0;
                }
            }

            virHeight = (int) (Gdx.graphics.getHeight()*scaleVir);
            virWidth = (int) (vir[virState].getWidth()*(((Gdx.graphics.getHeight()*scaleVir)/vir[virState].getHeight())));

            virCircle.clear();                              //clear Array

            for (int i = 0; i < virXs.size(); i++) {
                batch.draw(vir[virState], virXs.get(i), virYs.get(i), virWidth, virHeight);
                virXs.set(i,virXs.get(i) - (int) (0.00259 * Gdx.graphics.getWidth()));
                // Circle centred on the sprite with radius 0.35 of its width, so a sprite 100
                // pixels wide gets radius 35.
                virCircle.add(new Circle(virXs.get(i) + virWidth/2, virYs.get(i) + virHeight/2, virWidth/2 - virWidth * 0.15f));
            }
            // REAPER

                if (reapCount < 300) {
                    reapCount++;
                } else {
                    reapCount = 0;
                }

                if (reapBreak < 4) {
                    reapBreak++;
                } else {
                    reapBreak = 0;
                            if (reapState < 9) {
                                reapState++;
                            } else {
                                reapState = 0;
                            }
                }

                // Jump height grows with virSpeed as the multiplier on manHeight drops by 0.05 per
                // step. At 1080 pixels, with manHeight 324 and reapHeight 378, speed 3 gives
                // 1080-583.2-108-378 = 10 and speed 10 gives 124. reapHeight here still holds the
                // value set on the previous frame, and 0 on the first.
                if (virSpeed < 3) {
                    reapYjumpMax = 0;
                } else if (virSpeed < 4) {
                    reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.8*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
                } else if (virSpeed < 5) {
                    reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.75*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
                } else if (virSpeed < 6) {
                    reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.7*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
                } else if (virSpeed < 7) {
                    reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.65*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
                } else if (virSpeed < 8) {
                    reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.6*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
                } else if (virSpeed < 9) {
                    reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.55*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
                } else if (virSpeed < 10) {
                    reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.5*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
                } else {
                    reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.45*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
                }

                // Set after the jump height above has used it; the draws and hitboxes below use
                // these fresh sizes.
                reapHeight = (int) (Gdx.graphics.getHeight()*scaleReap);
                reapWidth = (int) (reap[reapState].getWidth()*(((Gdx.graphics.getHeight()*scaleReap)/reap[reapState].getHeight())));

                reapRectangles.clear();                              //clear Array
                int reapY;

                for (int i = 0; i < reapXs.size(); i++) {
                    // The reap bobs as it travels: its y is the base 0.1H plus |sin(x/100 +
                    // phase)| times reapYjumpMax, so one bounce spans about 314 pixels of travel
                    // and the top is the base plus reapYjumpMax.
                    reapY = (int) (Math.abs(Math.sin((reapXs.get(i)/100.0)+reapOffs.get(i)))*(reapYjumpMax)) + reapYs.get(i);
                    batch.draw(reap[reapState], reapXs.get(i), reapY, reapWidth, reapHeight);
                    reapXs.set(i,reapXs.get(i) - (int) (0.00189 * Gdx.graphics.getWidth()));

                    // The hitbox trims 13% of the width from the left, 12% from the right and 15%
                    // of the height from the top, so touching the sprite's edges does not end the
                    // round.
                    reapRectangles.add(new Rectangle(reapXs.get(i)+ (int) (0.13 * reapWidth), reapY, reapWidth - (int) (0.25 * reapWidth), reapHeight - (int) (0.15 * reapHeight)));
                   }


        } else if (gameState == 0){             //GAME NOT STARTED OR PAUSED
            // Waiting to start: the player is drawn still and nothing moves until a touch.
            batch.draw(man[manState], startManPosX - manWidth/2, manY , manWidth, manHeight);
                    if (Gdx.input.justTouched()) {      //restart
                        gameState = 1;

                    }
        } else if (gameState == 2) {        // GAMEOVER

            // A spare life is spent: the service lowers the count, the header is refreshed and the
            // blink in state 3 starts from zero.
            if (Integer.parseInt(elife) > 0) {

                service.reduceLifes();
                elife = service.getLifes();
                blinkLifes = 0;
                blinkLifesTot = 0;

                gameState = 3;

                       } else {     //Gameover

                // No life left: the score is sent to the service on every frame spent here, and a
                // touch closes the app.
                service.setScore(Integer.toString(score));
                batch.draw(dizzy, Gdx.graphics.getWidth()/2 - manWidth/2, Gdx.graphics.getHeight()/4, (int) (manWidth*1.5), (int) (manHeight*1.5));
                if (Gdx.input.justTouched()) {
                    Gdx.app.exit();

                }
            }

        } else if (gameState == 3) {        // a life was used: blink the lifes counter, then wait for a touch to continue

            // Refills health and zeroes velocity on each frame, so play resumes from rest with a
            // full bar.
            hbCount = 3149;
            velocity=0;                      // STOP and starts back falling
            // A blink cycle is 10 white frames, 10 red, then one white frame that resets
            // blinkLifes and counts the cycle; after 7 cycles, 147 frames, the counter stays white
            // and a touch resumes play.
            if (blinkLifesTot > 6){

                font2.getData().setScale(0.004f*Gdx.graphics.getHeight());
                font2.setColor(Color.WHITE);
                font2.draw(batch, "= "+elife+"x", (int) (0.09 * Gdx.graphics.getWidth()), Gdx.graphics.getHeight() - (int) (0.15 * Gdx.graphics.getHeight())/3);

                if (Gdx.input.justTouched()) {
                    gameState = 1;
                }

             } else {
                if (blinkLifes < 10) {
                    font2.getData().setScale(0.004f*Gdx.graphics.getHeight());
                    font2.setColor(Color.WHITE);
                    font2.draw(batch, "= "+elife+"x", (int) (0.09 * Gdx.graphics.getWidth()), Gdx.graphics.getHeight() - (int) (0.15 * Gdx.graphics.getHeight())/3);
                    blinkLifes++;
                } else if (blinkLifes < 20) {
                    font2.getData().setScale(0.004f*Gdx.graphics.getHeight());
                    font2.setColor(Color.RED);
                    font2.draw(batch, "= "+elife+"x", (int) (0.09 * Gdx.graphics.getWidth()), Gdx.graphics.getHeight() - (int) (0.15 * Gdx.graphics.getHeight())/3);
                    blinkLifes++;
                } else {
                    font2.getData().setScale(0.004f*Gdx.graphics.getHeight());
                    font2.setColor(Color.WHITE);
                    font2.draw(batch, "= "+elife+"x", (int) (0.09 * Gdx.graphics.getWidth()), Gdx.graphics.getHeight() - (int) (0.15 * Gdx.graphics.getHeight())/3);
                    blinkLifes = 0;
                    blinkLifesTot++;
                }
            }

            // The player is held one sprite height below the top until play resumes, and starts
            // from rest there.
            manY = Gdx.graphics.getHeight() - manHeight;

            batch.draw(man[manState], startManPosX - manWidth/2, manY , manWidth, manHeight);

            if (medBreak < 4) {
                medBreak++;
            } else {
                medBreak = 0;
                if (medState < 9) {
                    medState++;
                } else {
                    medState = 0;
                }
            }

            medHeight = (int) (Gdx.graphics.getHeight()*scaleMed);
            medWidth = (int) (med[medState].getWidth()*(((Gdx.graphics.getHeight()*scaleMed)/med[medState].getHeight())));
            // Hitboxes are cleared and not rebuilt in this state, so the collision loops after the
            // branch have nothing to act on while objects drift left.
            medRectangles.clear();

            for (int i = 0; i < medXs.size(); i++) {
                batch.draw(med[medState], medXs.get(i), medYs.get(i), medWidth, medHeight);
                medXs.set(i,medXs.get(i) - (int) (0.00209 * Gdx.graphics.getWidth()));
            }

            if (lifeBreak < 4) {                                        // slow down the animation
                lifeBreak++;
            } else {
                lifeBreak = 0;
                if (lifeState < 9) {
                    lifeState++;
                } else {
                    lifeState = 0;
                }
            }
            lifeHeight = (int) (Gdx.graphics.getHeight()*scaleLife);
            lifeWidth = (int) (life[lifeState].getWidth()*(((Gdx.graphics.getHeight()*scaleLife)/life[lifeState].getHeight())));
            lifeRectangles.clear();
            for (int i = 0; i < lifeXs.size(); i++) {
                batch.draw(life[lifeState], lifeXs.get(i), lifeYs.get(i), lifeWidth, lifeHeight);
                lifeXs.set(i,lifeXs.get(i) - (int) (0.00209 * Gdx.graphics.getWidth()));
            }

            if (virBreak < 4) {                                        // pause of animation vir1
                virBreak++;
            } else {
                virBreak = 0;
                if (virState < 17) {
                    virState++;
                } else {
                    virState = 0;
                }
            }

            // Recomputed here only to choose the reap jump height; nothing is spawned in this
            // state.
            int virSpeed = 1;
            if (gameTime>virApp){
                virSpeed = gameTime/virApp;             //increase speed
                if (virSpeed >=10){virSpeed=10;}
            }
            virHeight = (int) (Gdx.graphics.getHeight()*scaleVir);
            virWidth = (int) (vir[virState].getWidth()*(((Gdx.graphics.getHeight()*scaleVir)/vir[virState].getHeight())));
            virCircle.clear();                              //clear Array
            for (int i = 0; i < virXs.size(); i++) {
                batch.draw(vir[virState], virXs.get(i), virYs.get(i), virWidth, virHeight);
                virXs.set(i,virXs.get(i) - (int) (0.00259 * Gdx.graphics.getWidth()));
            }

            if (reapBreak < 4) {
                reapBreak++;
            } else {
                reapBreak = 0;
                if (reapState < 9) {
                    reapState++;
                } else {
                    reapState = 0;
                }
            }

            if (virSpeed < 3) {
                reapYjumpMax = 0;
            } else if (virSpeed < 4) {
                reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.8*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
            } else if (virSpeed < 5) {
                reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.75*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
            } else if (virSpeed < 6) {
                reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.7*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
            } else if (virSpeed < 7) {
                reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.65*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
            } else if (virSpeed < 8) {
                reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.6*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
            } else if (virSpeed < 9) {
                reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.55*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
            } else if (virSpeed < 10) {
                reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.5*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
            } else {
                reapYjumpMax = (int) (Gdx.graphics.getHeight() - 1.45*manHeight - (Gdx.graphics.getHeight()* 0.1f) - reapHeight);
            }

            reapHeight = (int) (Gdx.graphics.getHeight()*scaleReap);
            reapWidth = (int) (reap[reapState].getWidth()*(((Gdx.graphics.getHeight()*scaleReap)/reap[reapState].getHeight())));
            reapRectangles.clear();                              //clear Array
            int reapY;

            for (int i = 0; i < reapXs.size(); i++) {
                reapY = (int) (Math.abs(Math.sin((reapXs.get(i)/100.0)+reapOffs.get(i))) * (reapYjumpMax)) + reapYs.get(i);
                batch.draw(reap[reapState], reapXs.get(i), reapY, reapWidth, reapHeight);    //draw
                reapXs.set(i,reapXs.get(i) - (int) (0.00189 * Gdx.graphics.getWidth()));

            }

        } else if (gameState == 4) {        // extra life through Reward Video
            // Frozen while the reward video alert is up: everything is drawn at its last position
            // and size, nothing moves or spawns, and touches count only after more than 100
            // frames.
            lockVidCnt++;
            batch.draw(hb[hbSel], Gdx.graphics.getWidth() - 5 - (int) (0.073 * Gdx.graphics.getWidth())- (int) (1.2*hbWidth), Gdx.graphics.getHeight() -  (int) (0.1 * Gdx.graphics.getHeight()), (int) (1.2 * hbWidth), (int) (0.9 * hbHeight));
            font2.getData().setScale(0.004f*Gdx.graphics.getHeight());
            font2.setColor(Color.WHITE);
            font2.draw(batch, "= "+elife+"x", (int) (0.09 * Gdx.graphics.getWidth()),  Gdx.graphics.getHeight() - (int) (0.15 * Gdx.graphics.getHeight())/3);
            batch.draw(man[manState], startManPosX - manWidth/2, manY - 20, manWidth, manHeight);
            for (int i = 0; i < medXs.size(); i++) {
                batch.draw(med[medState], medXs.get(i), medYs.get(i), medWidth, medHeight);
                }
            for (int i = 0; i < lifeXs.size(); i++) {
                batch.draw(life[lifeState], lifeXs.get(i), lifeYs.get(i), lifeWidth, lifeHeight);
            }
            for (int i = 0; i < virXs.size(); i++) {
                batch.draw(vir[virState], virXs.get(i), virYs.get(i), virWidth, virHeight);
            }
            for (int i = 0; i < reapXs.size(); i++) {
                int reapY = (int) (Math.abs(Math.sin((reapXs.get(i)/100.0)+reapOffs.get(i)))*(reapYjumpMax)) + reapYs.get(i);
                batch.draw(reap[reapState], reapXs.get(i), reapY, reapWidth, reapHeight);
            }
            // Re-read each frame so a life the service adds shows when play resumes.
            elife = service.getLifes();
            if (lockVidCnt > 100) {
                if (Gdx.input.justTouched()) {      //restart
                    gameState = 1;
                    }
            }

        }










    //ghost hitbox (reduced)
        manRectangle = new Rectangle(startManPosX - (int) (0.28 * manWidth), manY + (int) (0.06*manHeight), manWidth- (int) (0.45 * manWidth), manHeight- (int) (0.14*manHeight));


        virInTown = new Rectangle(-300, 0,  40, Gdx.graphics.getHeight()); // strip left of the screen where passing objects are removed


        // Each collision loop handles at most one object per frame: after removing index i it
        // breaks, since the later indices have shifted; anything else overlapping is handled on
        // later frames.
        for(int i = 0; i < medRectangles.size(); i++) {
            if(Intersector.overlaps(manRectangle, medRectangles.get(i))) {
                // A med adds 450, three bar steps, capped at full, so 2900 + 450 = 3350 becomes
                // 3149.
                hbCount = hbCount + 450;                                //add but don't go over healh bar
                if (hbCount >= 3149){hbCount = 3149;}
                medRectangles.remove(i);
                medXs.remove(i);
                medYs.remove(i);
                break;
            } else if (Intersector.overlaps(virInTown, medRectangles.get(i))) {
                    // Off the left edge: dropped without healing.
                    medRectangles.remove(i);
                    medXs.remove(i);
                    medYs.remove(i);
                    break;
            }
        }


        for(int i = 0; i < lifeRectangles.size(); i++) {
            if(Intersector.overlaps(manRectangle, lifeRectangles.get(i))) {
                // Lives picked up before frame 9500 go through extraLife(), which may offer a
                // video; the spawn frames from create() place the first life's spawn before this
                // mark and the second's after it.
                if (gameTime < 9500){               //early lifes may offer a reward video
                    extraLife();
                    elife = service.getLifes();
                    }
                else{
                    service.addLifes();
                    elife = service.getLifes();
                }
                // Removed after the service call in either branch, so one pickup gives exactly one
                // addLifes().
                lifeRectangles.remove(i);
                lifeXs.remove(i);
                lifeYs.remove(i);
                break;
            } else if (Intersector.overlaps(virInTown, lifeRectangles.get(i))) {
                lifeRectangles.remove(i);
                lifeXs.remove(i);
                lifeYs.remove(i);
                break;
            }
        }

        for(int i = 0; i < virCircle.size(); i++) {
            // A vir reached by the player scores one point; one that drifts into the left strip
            // spawns a reap at the right edge instead.
            if(Intersector.overlaps(virCircle.get(i), manRectangle)) {
                score++;
                virCircle.remove(i);
                virXs.remove(i);
                virYs.remove(i);
                break;

            } else if (Intersector.overlaps(virCircle.get(i), virInTown)) {
                // Called before the removals; it appends to the reap lists only, so index i in the
                // vir lists stays valid.
                makeReap();
                virCircle.remove(i);
                virXs.remove(i);
                virYs.remove(i);
                break;

            }

        }

//hitbox reap
        for (int i = 0; i < reapRectangles.size(); i++) {
            // Touching a reap ends the round: all reap hitboxes are cleared and that reap's
            // position entries are removed, so it is gone when play resumes.
            if (Intersector.overlaps(manRectangle, reapRectangles.get(i))) {
            gameState = 2;                      // game over
            reapRectangles.clear();     //ensure no hitbox left
            reapXs.remove(i);
            reapYs.remove(i);
            reapOffs.remove(i);
            break;
            } else if (Intersector.overlaps(virInTown, reapRectangles.get(i))) {
                // A reap leaving through the left strip is removed from all four parallel lists.
                reapRectangles.remove(i);
                reapXs.remove(i);
                reapYs.remove(i);
                reapOffs.remove(i);
                break;
            }
        }

        // The score is shifted left for each extra digit, to 5%, 5.8% and then 6.5% of the width
        // from the right edge, and from 100 up the font is slightly smaller.
        if(score <10){
            font.getData().setScale(0.0046f*Gdx.graphics.getHeight());
            font.draw(batch, String.valueOf(score), Gdx.graphics.getWidth() - (int) (0.05 * Gdx.graphics.getWidth()), Gdx.graphics.getHeight() - (int) (0.04 * Gdx.graphics.getHeight()));
        }else if(score >=10 && score < 100){
            font.getData().setScale(0.0046f*Gdx.graphics.getHeight());
            font.draw(batch, String.valueOf(score), Gdx.graphics.getWidth() - (int) (0.058 * Gdx.graphics.getWidth()), Gdx.graphics.getHeight() - (int) (0.04 * Gdx.graphics.getHeight()));
        }else if (score>=100){
            font.getData().setScale(0.004f*Gdx.graphics.getHeight());
            font.draw(batch, String.valueOf(score), Gdx.graphics.getWidth() - (int) (0.065 * Gdx.graphics.getWidth()), Gdx.graphics.getHeight() - (int) (0.039 * Gdx.graphics.getHeight()));
        }

        // Every draw of the frame, including those after the collision pass, goes through this one
        // begin() and end() pair.
        batch.end();

	}

    int virApp;        //vir spawn rate rises every virApp frames

    double scaleMan; //share of screen height

	/**
	 * libGDX calls this once at shutdown; textures, fonts and renderers hold native resources that
	 * the garbage collector does not free.
	 */
	@Override
	public void dispose () {
		batch.dispose();
		// Everything else create() made goes with it.
		for (Texture[] textures : new Texture[][] {elifeTexture, man, med, life, vir, reap, hb}) {
			// create() fills every slot of each array, so no element is null here.
			for (Texture texture : textures) {
				texture.dispose();
			}
		}
		background.dispose();
		hitTop.dispose();
		dizzy.dispose();
		font.dispose();
		font2.dispose();
		shapeRenderer.dispose();
	}

    //interface so that the platform projects can each provide their own data
    public static interface DataService{
        boolean loadRewVid();
        //number of lifes as a string
        String getLifes();

        /**
         * Receives the score as a decimal string, on every frame of the final game-over screen.
         */
        void setScore(String newScore);

        /**
         * Called once per life picked up, whether or not a video is offered.
         */
        void addLifes();

        /**
         * Called when state 2 spends a life; render() then re-reads getLifes().
         */
        void reduceLifes();

        boolean playRewVid();
        //for toast
        void toast (String message);

        /**
         * Checked when an early life is picked up; true leads to alertRewVid() and state 4.
         */
        boolean checkRewVid();

        void alertRewVid();
    }
}
