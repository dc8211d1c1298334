/*
 * Runs a horizontally scrolling, looping flag picker. The Flag list is drawn one slot per flag
 * around a fixed centre index: neighbours are scaled down, faded and pulled inward by distance,
 * and the centre flag is enlarged and bordered while still. Touch handlers turn drags into an
 * offset (diffX) that paint animates back or onward each frame. They turn fast swipes, or taps on
 * a side flag, into a velocity that updateSlide burns off by FRICTION per frame while moving
 * newdiffX. Moving between flags rotates flagVector rather than changing currentScreen, so
 * getCountryId and getCountryText read whichever flag the rotations have placed at that index.
 * portCalculations must run before load or loadFlags so that scaled padding feeds the layout.
 */
package com.garlevel.worldofcricket.ui.teamselection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Util;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.Flag;

import java.util.Vector;

/*
 * this class will help to create flag container on Team Selection screen.
 */

public class TeamFlagContainer {

	/**
	 * Set by portCalculations to a quarter of Constants.SCREEN_WIDTH; paint moves diffX by this
	 * much per frame while snapping back or finishing a switch, e.g. a 480 px width gives 120 px
	 * per frame.
	 */
	private int ANIMATION_MOVEMENT_SPEED;

	// movement threshold that acts as buffer
	private int MOVEMENT_THREASHHOLD;
	/**
	 * Velocity removed per frame during a slide, and also the step by which newdiffX moves;
	 * portCalculations rescales it by Constants.xScale. Slide velocities are padded to fit these
	 * steps, see getVelocityDifference.
	 */
	private int   FRICTION                 = 40;

	// top and left starting location for gallery
	private static int LEFT_START_X;
	/**
	 * Static, as is LEFT_START_X, so all instances share whatever calculateParameters computed
	 * last; paintGallaryBox adds both to every drawn offset.
	 */
	private static int TOP_START_Y;

	// padding around each box
	private int             VERTICAL_PADDING       = 20;
	private int             HORIZONTAL_PADDING     = 20;
	private final boolean   VERTICAL_PADDING_FIXED = true;
	private final boolean   HORIZONTAL_PADDING_FIXED = true;

	// total number of boxes to show on screen
	int               totalBoxes;

	// box image
	private Bitmap          boxImage;

	// total number of flags
	private int             MAX_LEVELS = 7;

	// last screen index
	int max_screens;                                    // starts from 0
	// current screen
	private int             currentScreen              = 0;           // starts from 0

	// flag to indicate that pointer has been released
	private boolean         pointerReleased            = false;

	// flag to indicate that whether current screen has changed or not
	private boolean         hasSwitchedScreen          = false;

	// flag to indicate that some animation is going on
	private boolean      isAnimating              = false;

	// difference in last x
	private int             diffX;

	// last x of pointer
	private int             lastX;

	// offset caused by dragging the pointer
	private int             draggedX;
	
	/**
	 * Added to the centring in calculateParameters; this class never assigns them, so they hold 0.
	 */
	private int           startX;
	private int           startY;
	/**
	 * Remaining slide distance in pixels: positive moves the strip left and rotates flags forward,
	 * negative does the reverse. Zero also marks the gallery as still, which drawBox checks before
	 * highlighting the centre flag.
	 */
	public long     velocityX                = 0;
	
	// flag to selected index
	private int             selectedIndex;
	
	/**
	 * Press time in ms; pointerReleased measures the swipe duration from it to pick the fling
	 * length.
	 */
	long            lastTouchTime;
	int             lastTouchPressedX          = 0;
	int             lastTouchPressedY          = 0;
	/**
	 * True while a velocity-driven slide runs; paint then uses newdiffX instead of diffX, and the
	 * press and drag handlers ignore input.
	 */
	private boolean isSlide                    = false;
	
	/**
	 * List order is carousel order. incrementScreen and decrementScreen rotate it so that the flag
	 * at index currentScreen is the one drawn at the centre.
	 */
	private Vector<Flag>    flagVector                 = new Vector<Flag>();
	/**
	 * Width of all flags laid end to end with padding between them, e.g. 16 flags 100 px wide with
	 * 20 px padding give 1900. Half of it is the distance at which getScaleFactor reaches 0 and
	 * getalpha reaches minalpha.
	 */
	int             maxWidth                   = 0;
	
	private int             screenWidth;
	private int             screenHeight;
	
	/**
	 * newdiffX is the offset updateSlide advances, newDummydiffX is the same offset inside
	 * getVelocityDifference's simulation, and newMaxDiff is the slot width (screenWidth plus
	 * padding) that one rotation needs.
	 */
	int             newdiffX                   = 0, newDummydiffX = 0, newMaxDiff = 0;
	/**
	 * pivotType values for drawBox and isInFlagRect: left-side flags shift right, right-side flags
	 * shift left, and centre flags don't shift.
	 */
	final int               LEFT_SIDE                  = 0, RIGHT_SIDE = 1, CENTER = 2;

	/**
	 * Per-step inward pull for outer neighbours; it starts at 31 scaled, and calculateShifter
	 * replaces it with a width difference from getShifter.
	 */
	int 																Shifter 		           = Util.getScaleValue(31, Constants.xScale); 
																
	
	int                 newShifter                       =        Util.getScaleValue(31, Constants.xScale);
	
	/**
	 * Number of one-pixel rings paintborder draws around the highlighted flag.
	 */
	private int             borderThickness = Util.getScaleValue(5, Constants.yScale);
	
	/**
	 * maxPer is the percentage getScaleFactor and getScalePer return at distance 0.
	 */
	float                           minPer                     = 40, maxPer  = 100;
	
	/**
	 * getalpha fades linearly from maxalpha at distance 0 to minalpha at half of maxWidth.
	 */
	int                             minalpha                   = 50;
	int                             maxalpha                   = 180;
	
	/**
	 * Index into flagVector of the flag a tap hit or setFlagIndex looked up; its difference from
	 * currentScreen is the number of slots to slide.
	 */
	public  int              newSelectedIndex                       =        0;
	
	/**
	 * Set when a press stopped a positive velocity, so the matching release does not start a new
	 * fling.
	 */
	boolean doNotHandleRelease = false;
	
	boolean isDragged = false;
	boolean isDraggedLeft = false;
	boolean isDraggedRight = false;
	int actualX = 0;
	int actualY = 0;
	
	/**
	 * Chooses which of the two border colours drawBox uses around the highlighted centre flag.
	 */
	boolean isBoderEnabel = false;
	public TeamFlagContainer(int screenWidth,  int screenHeight)
	{
       
		// Only the drawing area is stored here; flags and layout are set up later by load or
		// loadFlags.
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	public void load()
	{

		flagVector.removeAllElements();
		// Fills the carousel with a fixed set of 16 flags. The third Flag argument is the id that
		// getCountryId returns and setFlagIndex matches.
		flagVector.add(new Flag(StringConstant.AUSTRALIA, Constants.FLAG_AUSTRALIA.getImage(),2));
		flagVector.add(new Flag(StringConstant.BANGLADESH, Constants.FLAG_BANGLADESH.getImage(),3));
		flagVector.add(new Flag(StringConstant.ENGLAND, Constants.FLAG_ENGLAND.getImage(),4));
		flagVector.add(new Flag(StringConstant.INDIA, Constants.FLAG_INDIA.getImage(),0));
		flagVector.add(new Flag(StringConstant.NETHERLAND, Constants.FLAG_NETHERLAND.getImage(),5));
		flagVector.add(new Flag(StringConstant.PAKISTAN, Constants.FLAG_PAKISTAN.getImage(),1));
		flagVector.add(new Flag(StringConstant.SOUTH_AFRICA, Constants.FLAG_SOUTH_AFRICA.getImage(),6));
		flagVector.add(new Flag(StringConstant.SRILANKA, Constants.FLAG_SRILANKA.getImage(),7));
		flagVector.add(new Flag(StringConstant.WESTINDIES, Constants.FLAG_WESTINDIES.getImage(),8));
		flagVector.add(new Flag(StringConstant.ZIMBABWE, Constants.FLAG_ZIMBABWE.getImage(),9));
		
		flagVector.add(new Flag(StringConstant.AFGHANISTAN, Constants.FLAG_AFGHANISTAN.getImage(),10));
		flagVector.add(new Flag(StringConstant.CANADA, Constants.FLAG_CANADA.getImage(),11));
		flagVector.add(new Flag(StringConstant.NEWZEALAND, Constants.FLAG_NEWZEALAND.getImage(),12));
		flagVector.add(new Flag(StringConstant.KENYA, Constants.FLAG_KENYA.getImage(),13));
		flagVector.add(new Flag(StringConstant.SCOTLAND, Constants.FLAG_SCOTLAND.getImage(),14));
		flagVector.add(new Flag(StringConstant.UAE, Constants.FLAG_UAE.getImage(),15));
		
		// MAX_LEVELS must follow the list size, because max_screens, maxWidth and every drawing
		// loop derive from it.
		MAX_LEVELS = flagVector.size();

		// We use one flag image to get the height and width of
		// boxes
		boxImage = Constants.FLAG_INDIA.getImage();

		// Calculate parameters like top and left start positions, total number
		// of boxes per screen and max screens
		calculateParameters();

		// Set the current selected index to 7
		selectedIndex = 7;

		// Reset the gallery and move to a specific index
		reset();
	}
	
	
	public void setFlagIndex(int CountryId){
		
		// Looks for the flag whose id equals CountryId and starts a slide of as many slots as lie
		// between it and the centre. Nothing happens if no flag matches or the match is already
		// centred. With totalBoxes 1, the outer loop runs at most once, for currentScreen.
		int from = totalBoxes * currentScreen;
		int to = (totalBoxes * currentScreen) + totalBoxes;
		// check for each box that lie under the from to range
		for (int selectionPtr = from; selectionPtr < to
				&& selectionPtr < MAX_LEVELS; selectionPtr++) {
			if (selectionPtr >= 0) {

				for (int i = 0; i < MAX_LEVELS; i++) {
					if (CountryId == flagVector.elementAt(i).getFlagId()) {
						newSelectedIndex = i;

						 
						if (newSelectedIndex < currentScreen) {
							
							SoundManager.getInstance().playSound(17);
							int tempcount = currentScreen - newSelectedIndex;
							diffX = 0;
							isSlide = true;
							// One slot (screen width plus padding) per flag of distance, e.g. 3
							// flags away with width 480 and padding 20 gives 1500 before padding
							// and sign.
							velocityX = (screenWidth * tempcount) + (HORIZONTAL_PADDING * tempcount);
							newMaxDiff = screenWidth + HORIZONTAL_PADDING;
							
							// Padding is added only when the slot or the distance isn't a multiple
							// of FRICTION, because updateSlide moves in whole FRICTION steps.
							if (velocityX % FRICTION != 0 || newMaxDiff % FRICTION != 0) {
								velocityX = velocityX + getVelocityDifference(velocityX);
							}
							// A negative velocity makes updateSlide raise newdiffX and call
							// decrementScreen, which brings left-hand flags to the centre.
							velocityX = -velocityX;
							
							return;
						} else if (newSelectedIndex > currentScreen) {
							SoundManager.getInstance().playSound(17);
							int tempcount = newSelectedIndex - currentScreen;
							diffX = 0;
							isSlide = true;
							
							velocityX = (screenWidth * tempcount) + (HORIZONTAL_PADDING * tempcount);
							newMaxDiff = screenWidth + HORIZONTAL_PADDING;
							
							if (velocityX % FRICTION != 0 || newMaxDiff % FRICTION != 0) {
								velocityX = velocityX + getVelocityDifference(velocityX);
							} 
							return;
						}
						return;
					}
				}

			}
		}
	}

	/*
	 * load Flags.
	 */
	public void loadFlags(int[] flags) {
		// Builds the carousel from country ids through PlayerManager. flags must be non-empty
		// because flags[0] sizes the boxes. The middle flag is centred, e.g. index 2 of 5.
		flagVector.removeAllElements();
		for (int i = 0; i < flags.length; i++) {
			flagVector.add(new Flag(PlayerManager.getCountryName(flags[i]),PlayerManager.getFlagImage(flags[i]),flags[i]));
		}
		
		MAX_LEVELS = flagVector.size();

		// We use the first flag image to get the height and width of
		// boxes
		boxImage = PlayerManager.getFlagImage(flags[0]);

		// Calculate parameters like top and left start positions, total number
		// of boxes per screen and max screens
		calculateParameters();

		// Set the current selected index to the middle flag
		selectedIndex = (flags.length) >> 1;

		// Reset the gallery and move to a specific index
		reset();
	}
	

	/*
	 * portCalculations.
	 */
	public void portCalculations(){
		// Each call scales the current padding and friction again, so repeat calls compound.
		// Running it after calculateParameters would leave maxWidth built from unscaled padding.
		ANIMATION_MOVEMENT_SPEED = Constants.SCREEN_WIDTH / 4;

		// Drag distance beyond which a release counts as a switch: 15% of the width, e.g. 72 px on
		// 480.
		MOVEMENT_THREASHHOLD = (Constants.SCREEN_WIDTH * 15) / 100;
		
		VERTICAL_PADDING = Util.getScaleValue(VERTICAL_PADDING, Constants.yScale);
		HORIZONTAL_PADDING = Util.getScaleValue(HORIZONTAL_PADDING, Constants.xScale);
		FRICTION = Util.getScaleValue(FRICTION, Constants.xScale);
	}

	/*
	 * calculateParameters.
	 */
	private void calculateParameters() {

		// determine the screen average from top and down and left and right
		TOP_START_Y = startY
				+ ((screenHeight
						- (boxImage.getHeight() * 1 + VERTICAL_PADDING * (1 - 1))
						) >> 1);
		// Centres one box in the leftover space, e.g. (480 - 100) >> 1 = 190. The (1 - 1) terms
		// are zero, so padding plays no part with one box.
		LEFT_START_X = startX
				+ ((screenWidth - (boxImage.getWidth() * 1 + HORIZONTAL_PADDING
						* (1 - 1))
						) >> 1);

		// determine the box per screen
		totalBoxes = 1;

		// calculate the max screens from total elements
		if ((MAX_LEVELS % (totalBoxes)) == 0) {
			// With one box per screen the remainder is always zero, so max_screens becomes
			// MAX_LEVELS - 1, the last valid index, e.g. 15 for 16 flags.
			max_screens = (MAX_LEVELS / (totalBoxes));
			max_screens = max_screens - 1;
		} else {
			max_screens = (MAX_LEVELS / (totalBoxes));
		}
		maxWidth = (boxImage.getWidth() * MAX_LEVELS
				+ (HORIZONTAL_PADDING * (MAX_LEVELS - 1)));

	}

	/**
	 * Reset the gallary and move to first screen and a specific index
	 */
	public void reset() {
		
		// Puts the centre index at selectedIndex and clears drag, snap and velocity state;
		// newdiffX and isSlide keep their values.
		currentScreen = 0;
		
		if(selectedIndex > 0){
			 currentScreen = selectedIndex /1;
		}
		
		
		diffX = 0;
		hasSwitchedScreen = false;
		isAnimating = false;	
		doNotHandleRelease = false;
		
		velocityX = 0;
	}

	/*
	 * Paint.
	 */
	public void paint(Canvas g, Paint paintObject) {
		
		// Slide mode: advance one friction step, then draw at the new offset. Once the slide ends,
		// or if velocity is already zero, it draws unshifted.
		if (isSlide) {
			if (velocityX != 0) {
			
				updateSlide();
				
				if (isSlide) {
					// adding only box with space offset to just add only one extra box
					if(newdiffX > 0) 
					{
						paintGallaryBox(g, newdiffX, 0, currentScreen, paintObject);
						
						if (currentScreen == max_screens) {
							paintGallaryBox(g, newdiffX - (screenWidth + HORIZONTAL_PADDING), 0,
									currentScreen - 1, paintObject);
						}
					}
					else
					{
						paintGallaryBox(g, newdiffX, 0, currentScreen, paintObject);
						
						if (currentScreen == 0) {
							paintGallaryBox(g, newdiffX + (screenWidth + HORIZONTAL_PADDING), 0,
									currentScreen + 1, paintObject);
						}
					}
				} else {
					paintGallaryBox(g, 0, 0, currentScreen, paintObject);
				}
			} else {
				paintGallaryBox(g, 0, 0, currentScreen, paintObject);
			}
		} else {
			// A negative centre index is restored by reset before drawing.
			if (currentScreen < 0) {
				reset();
			}

			// if difference is more than 0 then we are moving
			if (Math.abs(diffX) > 0) {

				// if fling left to right then last box must be on left and
				// increment the screen no
				if (diffX > 0) {
					paintGallaryBox(g, diffX, 0, currentScreen, paintObject);
					if (currentScreen == max_screens) {
						paintGallaryBox(g, diffX - (screenWidth + HORIZONTAL_PADDING), 0,
								currentScreen - 1, paintObject);
					}
				} else {
					paintGallaryBox(g, diffX, 0, currentScreen, paintObject);
					if (currentScreen == 0) {
						paintGallaryBox(g, diffX + (screenWidth + HORIZONTAL_PADDING), 0,
								currentScreen + 1, paintObject);
					}
				}
				// After release, paint animates the offset each frame. Without a switch, diffX
				// moves toward 0; with a switch, it moves away until a full screen width and then
				// rotates the flags.
				if (pointerReleased) {
					isAnimating = true;
					if (!hasSwitchedScreen) {
						
						// Sign before the step, e.g. diffX -60 with a 120 step would become 60;
						// the sign change sets it to 0 instead of overshooting.
						int lastSign = diffX / Math.abs(diffX);
						if (diffX > 0) {
							diffX -= ANIMATION_MOVEMENT_SPEED;
							
						} else if (diffX < 0) {
							diffX += ANIMATION_MOVEMENT_SPEED;
							
						} 
						
						// if reach the zero or other side's screen then break the animation
						if (diffX == 0 || lastSign != (diffX / Math.abs(diffX))) {
							isAnimating = false;
							diffX = 0;
						}
					} else {
						
						if (diffX < 0) {
							diffX -= ANIMATION_MOVEMENT_SPEED;
						} else {
							diffX += ANIMATION_MOVEMENT_SPEED;
						}
						// if reach the zero or other side's screen then break
						// the
						// animation
						if (Math.abs(diffX) >= screenWidth) {

							if (diffX < 0) {
								incrementScreen();
							} else {
								decrementScreen();
							}
							diffX = 0;
							isAnimating = false;
						}
					}
				}
			} else {
				paintGallaryBox(g, 0, 0, currentScreen, paintObject);
			}
		}
	}

	/*
	 * updateSlide.
	 */
	private void updateSlide() {

		// Sub check
		if (currentScreen < 0) {
			// An out-of-range centre index is clamped and the slide stopped.
			currentScreen = 0;
			velocityX = 0;
			isSlide = false;
		}

		// add check
		else if (currentScreen > max_screens) {
			currentScreen = max_screens;
			velocityX = 0;
			isSlide = false;
		}

		else {
			// One friction step: temp is the velocity after losing FRICTION, clamped so it can't
			// cross zero, while newdiffX moves FRICTION against the velocity's sign.
			long temp = 0;
			// if velocity is in +ve direction better to decrease
			if (velocityX > 0) {
				temp = velocityX - FRICTION;
				if (temp < 0) {
					temp = 0;
				}
				newdiffX -= FRICTION;
			}
			// if velocity is in -ve direction better to increase
			else {
				temp = velocityX + FRICTION;
				if (temp > 0) {
					temp = 0;
				}
				newdiffX += FRICTION;
			}

			// if velocity is + ve then reduce velocity by friction and also the left
			// offset
			if (velocityX > 0) {
				if (temp < 0) {
					velocityX = 0;
					newdiffX = 0;
					isSlide = false;
				} else {
					velocityX = temp;
					isSlide = true;
					
					// if left offset reaches max available distance then increment screen
					if (Math.abs(newdiffX) >= newMaxDiff) {
						incrementScreen();
						newdiffX = 0;

						// further resist the updation if velocity is less then
						// max distance or max screens have reached
						if (Math.abs(velocityX) < newMaxDiff || currentScreen >= max_screens) {
							if (currentScreen >= max_screens) {
								currentScreen = max_screens;
							}
							velocityX = 0;
							newdiffX = 0;
							isSlide = false;
						} 
					}
				}
			}
			
			// Same as +ve velocity
			if (velocityX < 0) {
				if (temp > 0) {
					velocityX = 0;
					newdiffX = 0;
					isSlide = false;
				} else {
					velocityX = temp;
					isSlide = true;
					
					if (Math.abs(newdiffX) >= newMaxDiff) {
						decrementScreen();
						newdiffX = 0;
						
						if (Math.abs(velocityX) < newMaxDiff || currentScreen < 0) {
							if (currentScreen < 0) {
								currentScreen = 0;
							}
							velocityX = 0;
							newdiffX = 0;
							isSlide = false;
						} 
					}
				}
			}
		}
	}

	/**
	 * Rotates the list left by one so the flag right of centre lands at currentScreen. The index
	 * stays put, and the leftmost flag wraps to the far right.
	 */
	private void incrementScreen() {
		
		// Move first element to the end
		Flag temp = (Flag) flagVector.elementAt(0);
		flagVector.removeElementAt(0);
		flagVector.add(temp);
	}

	/**
	 * Rotates right by one so the flag left of centre lands at currentScreen, and the last flag
	 * wraps to the front.
	 */
	private void decrementScreen() {
		
		// Move last element to the front
		Flag temp = (Flag) flagVector.lastElement();
		flagVector.removeElementAt(flagVector.size() - 1);
		flagVector.add(0, temp);
	}

	public int getBorderThickness() 
	{
		return borderThickness;
	}

	/**
	 * Draws every flag in list order around box screen, placed at LEFT_START_X + x. Flag j goes (j
	 * - screen) slots of w + HORIZONTAL_PADDING away, scaled and faded by distance. With
	 * totalBoxes 1, the outer loop runs at most once, with row and column both 0.
	 */
	private void paintGallaryBox(Canvas g, int x, int y, int screen,
			Paint paintObject) {
		int _x = x + LEFT_START_X;
		int _y = y + TOP_START_Y;

		int from = totalBoxes * screen;
		int to = (totalBoxes * screen) + totalBoxes;
		// check for each box that lie under the from to range
		int w = boxImage.getWidth();
		int h = boxImage.getHeight();

		for (int i = from; i < to && i < MAX_LEVELS; i++) 
		{

			int row = (i - from) / 1;
			int colunm = (i - from) % 1;
			// offset that has to be added to the box
			int calculatedX = _x + ((HORIZONTAL_PADDING + w) * colunm);

			int calculatedY = _y + (VERTICAL_PADDING + h) * row;
			
			if (i >= 0) {

				int halfMaxWidth = (maxWidth >> 1);
				
				int newX = 0;
				int newCenterX = 0;
				int distance = 0;
				int newSx = 0;
				int newSy = 0;
				int side = 0;
		
				int count = 0;
				int shifter = 0;
				
				int myShifter = 0;
				if(isDragged)
				{
					int shifterLeft = 0,shifterRight = 0;
					shifterLeft = getShifter(calculatedX, halfMaxWidth, w,i, i + 1);
					shifterRight = getShifter(calculatedX, halfMaxWidth, w,i, i-1);
					
					myShifter = Math.abs(shifterRight - shifterLeft);
				}
				

				for (int j = 0; j < MAX_LEVELS; j++) {
					
					if (j < i) 
					{
						
						// count is the number of flags between j and the centre; drawBox turns it
						// into an inward shift, so adjacent flags (count 0) are not shifted.
						count = (i-j )-1;
						shifter = Shifter;
						
						newX = calculatedX - ((HORIZONTAL_PADDING + w) * (i - j));

						newCenterX = Math.abs(newX);
						
						// Both branches make distance equal |newX|, the left edge's distance from
						// x = 0, e.g. newX -240 or 240 both give 240.
						if (newX <= w >> 1) {
							newCenterX = halfMaxWidth - newCenterX;
						} else {
							newCenterX = (halfMaxWidth) + newCenterX;
						}

						distance = Math.abs(halfMaxWidth - newCenterX);
						newSx = newX;
						newSy = calculatedY;
						side = LEFT_SIDE;
						
						drawBox(g, newSx, newSy, w, h, distance, j, paintObject, side,
								count, shifter, myShifter);
						
					} else if (j > i) 
					{
						
						count = (j - i) -1;
						shifter = Shifter;
						
						newX = calculatedX + ((HORIZONTAL_PADDING + w) * (j - i));

						newCenterX = Math.abs(newX);
						
						if (newX <= w >> 1) {
							newCenterX = halfMaxWidth - newCenterX;
						} else {
							newCenterX = (halfMaxWidth) + newCenterX;
						}

						

						distance = Math.abs(halfMaxWidth - newCenterX);
						newSx = newX;
						newSy = calculatedY;
						
						side = RIGHT_SIDE;
						drawBox(g, newSx, newSy, w, h, distance, j, paintObject, side,
								count, shifter, myShifter);
					}
					else
					{
						newX = calculatedX + ((HORIZONTAL_PADDING + w) * (j - i));

						newCenterX = Math.abs(newX);
						
						if (newX <= w >> 1) {
							newCenterX = halfMaxWidth - newCenterX;
						} else {
							newCenterX = (halfMaxWidth) + newCenterX;
						}
						
						// When still, the centre flag gets distance 0: full size, unchanged alpha,
						// and the highlight. While sliding, it scales by position like the others.
						if(velocityX == 0)
						{
							side = CENTER;
							drawBox(g, newX, calculatedY, w, h, 0, j, paintObject, side,
									0, 0, 0);
						}
						else
						{
							distance = Math.abs(halfMaxWidth - newCenterX);
							side = CENTER;
							drawBox(g, newX, calculatedY, w, h, distance, j, paintObject, side,
									0, 0, 0);
						}
						
					}
				}
			}
		}
	}
	
	/**
	 * Returns the gap between two widths from GraphicsUtil.getRescaleIamgeWidth: one for w at
	 * calculatedX's scale percentage, one at the position j - i slots away. The (i-i) term is
	 * zero, so the first position is calculatedX itself.
	 */
	private int getShifter(int calculatedX, int halfMaxWidth,int w, int i, int j) {
		int newX = calculatedX + ((i-i) * (HORIZONTAL_PADDING + w));
		int newCenterX = Math.abs(newX);
		
		if (newX <= w >> 1) {
			newCenterX = halfMaxWidth - newCenterX;
		} else {
			newCenterX = (halfMaxWidth) + newCenterX;
		}
		
		int distance1 = 0;
		int distance2 = 0;
		distance1 = (int) GraphicsUtil.getRescaleIamgeWidth(w, getScalePer(Math.abs(halfMaxWidth - newCenterX)));
		
		newX = calculatedX + ((j-i) * (HORIZONTAL_PADDING + w));
		newCenterX = Math.abs(newX);
		
		if (newX <= w >> 1) {
			newCenterX = halfMaxWidth - newCenterX;
		} else {
			newCenterX = (halfMaxWidth) + newCenterX;
		}
		distance2 = (int) GraphicsUtil.getRescaleIamgeWidth(w, getScalePer(Math.abs(halfMaxWidth - newCenterX)));
		
		
		
		return  Math.abs(distance1 -  distance2);
	}

	/*
	 * drawBox.
	 * 
	 */
	private void drawBox(Canvas g,int x, int y, int w, int h,int distance, int index, Paint paintObject,
			int pivotType, int count, int Shifter, int myShifter) {
		
		// tempShifter is Shifter times (1 + 2 + ... + count), e.g. count 3 with Shifter 31 gives
		// 186, so each further flag is pulled in by a growing amount.
		int tempShifter=0;
		while(count > 0)
		{
			tempShifter = tempShifter+ Shifter *count ; 
			count--;
		}
		
		
		switch (pivotType) {
		case LEFT_SIDE:
			x = x + tempShifter;
			break;

		case RIGHT_SIDE:
			x = x - tempShifter;
			break;
		default:
			break;
		}
		int sx = x;
		int sy = y;

		// Scale follows distance, e.g. distance 190 with maxWidth 1900 gives (950 - 190) / 950 =
		// 0.8. Alpha changes only for a non-zero distance and is restored at the end, so the
		// shared Paint is left as found.
		float percent = getScaleFactor(distance);
		
		int backupalpha =   paintObject.getAlpha();
		if(distance != 0)
		{
			int aplha = getalpha(distance);
			paintObject.setAlpha(aplha);
		}
		// Scaling about the box centre keeps the shrunken flag centred on its slot; save and
		// restore confine the transform to this one flag.
		g.save();
		g.scale(percent, percent, (w >> 1) + sx, (h >> 1) + sy);
		GraphicsUtil.drawBitmap(g, flagVector.elementAt(index).getFlag(), sx,sy , 0, paintObject);
		g.restore();
		
		
		// Only the still centre flag is drawn again at 110%, with its border inside the same
		// scaled canvas so the border grows with it.
		if(pivotType == CENTER && distance == 0 && velocityX == 0)
		{
			g.save();
			g.scale(1.1f, 1.1f, (w >> 1) + sx, (h >> 1) + sy);
			GraphicsUtil.drawBitmap(g, flagVector.elementAt(index).getFlag(), sx,sy , 0, paintObject);
			
			if(isBoderEnabel)
			{
				paintborder(0, 0xffffffff, 0xffff0000, sx, sy, w, h, borderThickness, g, paintObject);
			}
			else
			{
				paintborder(0, 0xffffffff, 0xffffff00, sx, sy, w, h, borderThickness, g, paintObject);
			}
			
			g.restore();
		}
		
		paintObject.setAlpha(backupalpha);
		


	}
	
	/*
	 * paintborder.
	 */
	public void paintborder(int type, int bgcolor,int bordercolor,int x, int y, int w, int h,int borderThickness ,Canvas g, Paint paintObject)
	{
		// Draws borderThickness nested rectangles, each inset one pixel per side, e.g. thickness 5
		// on w 100 gives widths 99, 97, 95, 93 and 91.
		for(int i=0;i < borderThickness; i++)
		{
			GraphicsUtil.drawRoundRectWithType(type, bgcolor, bordercolor, x+i, y+i, w-1-(i<<1), h-1-(i<<1), g, paintObject);
		}
	}
	
	/*
	 * getalpha.
	 */
	private int getalpha(int newDistance) {
		// Linear fade, e.g. distance 190 with halfMaxWidth 950 gives 50 + 130 * 760 / 950 = 154.
		int halfMaxWidth = (maxWidth) >> 1;
		int temp = halfMaxWidth - newDistance;
		return minalpha + ((maxalpha - minalpha) * temp) / halfMaxWidth;
	}

	/*
	 * getScaleFactor.
	 */
	private float getScaleFactor(float newDistance) {
		

		float scalePer = 0;
		// With fewer than three flags every flag keeps full size. Otherwise the factor falls
		// linearly from maxPer / 100 at distance 0 to 0 at halfMaxWidth.
		if(MAX_LEVELS < 3)
		{
			scalePer =1F;
		}
		else 
		{
			float halfMaxWidth = (maxWidth) >> 1;
			float temp = halfMaxWidth - newDistance;
			scalePer = (maxPer * temp) / halfMaxWidth;
			scalePer = scalePer / 100.00f;
		}
		
		return scalePer;
	}
	
	/*
	 * getScalePer.
	 */
	private float getScalePer(float newDistance) {
		

		float scalePer = 0;
		// Same curve as getScaleFactor, but kept as a percentage from 0 to 100, the form
		// getShifter passes to GraphicsUtil.
		if(MAX_LEVELS < 3)
		{
			scalePer =1F;
		}
		else 
		{
			float halfMaxWidth = (maxWidth) >> 1;
			float temp = halfMaxWidth - newDistance;
			scalePer = (maxPer * temp) / halfMaxWidth;
		}
		
		return scalePer;
	}

	// ----------------------------TOUCH EVENTS

	public void pointerPressed(int x, int y) {

		// Presses are ignored during a slide or snap animation. A press while velocity is positive
		// only stops it and blocks the fling on release; otherwise it records the start point and
		// time and clears the drag offset.
		if (isSlide == false && isAnimating == false) {
			if (velocityX > 0) {
				velocityX = 0;
				
				lastTouchTime = System.currentTimeMillis();
				lastTouchPressedX = x;
				lastTouchPressedY = y;
				
				doNotHandleRelease = true;
			} else {
				velocityX = 0;
				lastTouchTime = System.currentTimeMillis();
				doNotHandleRelease = false;
				pointerReleased = false;
				lastX = x;
				lastTouchPressedX = x;
				lastTouchPressedY = y;
				
				draggedX = x;
				
				diffX = 0;
			}

		}

	}

	public void pointerDragged(int x, int y) {
		// diffX tracks the finger relative to lastX, capped at half the width at either end of the
		// index range. Past half a width the flags rotate, and diffX and lastX shift a screen so
		// the drag continues, e.g. width 480, lastX 400, x 150: diffX -250 becomes 230 and lastX
		// -80.
		if(isSlide == false)
		{
			int border  = screenWidth >> 1;
			if (!isAnimating) {
				draggedX = x;

				diffX = draggedX - lastX;
				
				isDragged = false;
				
				if(diffX > 0)
				{
					isDraggedLeft = false;
					isDraggedRight = true;
				}
				else if(diffX < 0)
				{
					isDraggedRight = false;
					isDraggedLeft = true;
				}
				
				// Prevent sub if current screen is 0 and diff is > 0
				if (diffX > 0 && currentScreen == 0) {
					if (Math.abs(diffX) > border) {
						
						diffX = border;
					}
				}
				// Prevent add if current screen is max_screen and diff is < 0
				if (diffX < 0 && currentScreen >= max_screens) {
					if (Math.abs(diffX) > border) {
						diffX = -border;
					}
				}

				if (Math.abs(diffX) >= (screenWidth >> 1)
						&& !pointerReleased) {
					if (diffX < 0 && currentScreen < max_screens) {
						incrementScreen();
						diffX += screenWidth;
						draggedX = x;
						lastX -= screenWidth;
					} else if (diffX > 0 && currentScreen > 0) {
						decrementScreen();
						diffX -= screenWidth;
						
						draggedX = x;
						lastX += screenWidth;
					}
					isAnimating = false;
				}

			}
		}
	}

	/**
	 * Sorts the release into one of three cases. A swipe over half the width within 100 ms becomes
	 * a fling of 2 to 6 slots, fewer for faster swipes. A short tap on a flag slides to that flag.
	 * Anything else leaves diffX for paint to snap back or switch.
	 */
	public void pointerReleased(int x, int y, int actualX, int actualY) {
		
		isDragged = false;
		
		isDraggedLeft = false;
		isDraggedRight = false;
		long timeToExecute = (System.currentTimeMillis() - lastTouchTime);
		int count = 0;
		// Speed bands are 20 ms wide, e.g. a 55 ms swipe gives count 4.
		if(Math.abs(lastTouchPressedX - x) > screenWidth >> 1)
		{
			if(timeToExecute <= 20)
			{
				count = 2;
				diffX = 0;
				isSlide = true;
				
			}
			else if(timeToExecute <= 40)
			{
				count = 3;
				diffX = 0;
				isSlide = true;
			}
			else if(timeToExecute <= 60)
			{
				count = 4;
				diffX = 0;
				isSlide = true;
				
			}
			else if(timeToExecute <= 80)
			{
				count = 5;
				diffX = 0;
				isSlide = true;
				
			}
			else if(timeToExecute <= 100)
			{
				count = 6;
				diffX = 0;
				isSlide = true;
				
			}
			else
			{
				velocityX = 0;
				newdiffX = 0;
				isSlide = false;
			}
		}
		else
		{
			velocityX = 0;
			newdiffX = 0;
			isSlide = false;
		}
		if(!doNotHandleRelease && isSlide)
		{
			if (timeToExecute > 0) {


				// Fling distance is count slots, padded to fit FRICTION steps. It becomes negative
				// when the finger moved right, so the strip follows the finger.
				velocityX = (screenWidth * count) + (HORIZONTAL_PADDING * count);
				newMaxDiff = screenWidth + HORIZONTAL_PADDING;

				if (velocityX % FRICTION != 0 || newMaxDiff % FRICTION != 0) {
					velocityX = velocityX + getVelocityDifference(velocityX);
					
				}

				if (lastTouchPressedX - x < 0) {
					velocityX = -velocityX;
				}
			}
			lastTouchPressedX = x;
		}
		else if(Math.abs(lastTouchPressedX - x) < (screenWidth >> 3) && isSelectedFlag(x, y, actualX, actualY)&& isSelectedFlag(lastTouchPressedX, lastTouchPressedY,actualX, actualY))
		{
			//this will handle if current and drag touch will going for selecting next flag
			if (newSelectedIndex < currentScreen) {
				
				// Reached on a tap: the finger moved under an eighth of the width, and both the
				// release point and the press point hit a flag. isSelectedFlag runs for the press
				// point last, so newSelectedIndex is the flag under the press.
				SoundManager.getInstance().playSound(17);
				int tempcount = currentScreen - newSelectedIndex;
				diffX = 0;
				isSlide = true;
				velocityX = (screenWidth * tempcount) + (HORIZONTAL_PADDING * tempcount);
				newMaxDiff = screenWidth + HORIZONTAL_PADDING;
				
				if (velocityX % FRICTION != 0 || newMaxDiff % FRICTION != 0) {
					velocityX = velocityX + getVelocityDifference(velocityX);
				}
				velocityX = -velocityX;
			} 
			else if (newSelectedIndex > currentScreen) {
				SoundManager.getInstance().playSound(17);
				int tempcount = newSelectedIndex - currentScreen;
				diffX = 0;
				isSlide = true;
				velocityX = (screenWidth * tempcount) + (HORIZONTAL_PADDING * tempcount);
				newMaxDiff = screenWidth + HORIZONTAL_PADDING;
				
				if (velocityX % FRICTION != 0 || newMaxDiff % FRICTION != 0) {
					velocityX = velocityX + getVelocityDifference(velocityX);
				}
			}
			else
			{
				// A tap on the centre flag falls back to the plain release handling.
				if (!isAnimating) {
					pointerReleased = true;
					lastX = 0;
					draggedX = 0;

					// A release past MOVEMENT_THREASHHOLD switches only if a flag exists in that
					// direction, e.g. diffX 100 at index 0 snaps back; paint then animates diffX.
					if (Math.abs(diffX) > MOVEMENT_THREASHHOLD) {
						if (currentScreen > 0 && diffX > 0) {
							hasSwitchedScreen = true;
						} else if (currentScreen < max_screens && diffX < 0) 
						{
							hasSwitchedScreen = true;
						}
						else
						{
							hasSwitchedScreen = false;
						}
					} else {
						hasSwitchedScreen = false;
					} 
				}
			}
		}
		else 
		{
			if (!isAnimating) {
				pointerReleased = true;
				lastX = 0;
				draggedX = 0;

				if (Math.abs(diffX) > MOVEMENT_THREASHHOLD) {
					if (currentScreen > 0 && diffX > 0) {
						hasSwitchedScreen = true;
					} else if (currentScreen < max_screens && diffX < 0) {
						hasSwitchedScreen = true;
					} else
						hasSwitchedScreen = false;
				} else {
					hasSwitchedScreen = false;
				}
			}
		}
		
	}
	
	// simulates the slide to find how much velocity must be added to stop exactly on a flag
	private long getVelocityDifference(long velocityTemp) {
		// Runs updateSlide's friction loop on a copy and returns 0 if the velocity runs out first.
		// At the first slot boundary with less than a slot of velocity left, it returns the amount
		// that lifts the remainder to newMaxDiff + 1. Callers pass a non-negative value. E.g.
		// FRICTION 40, slot 500, velocity 1000: after 13 steps the offset is 520 with 480 left,
		// giving 21.
		long temp = 0, diff = 0;
		while (velocityTemp != 0) 
		{
			 if (velocityTemp > 0) {
					temp = velocityTemp - FRICTION;
					newDummydiffX -= FRICTION;
				}

			 if(velocityTemp <= 0)
			 {
				 continue;
			 }
			if (temp < 0) {
				velocityTemp = 0;
				newDummydiffX = 0;
			}
			else
			{
				velocityTemp = temp;
				// if left offset reaches max available distance then a screen has passed
				
				if (Math.abs(newDummydiffX) >= newMaxDiff) {
					newDummydiffX = 0;

					// stop if velocity is less then max distance
					if (Math.abs(velocityTemp) < newMaxDiff) {
						// In that example, the padded slide then has 501 left at the boundary, not
						// under the 500 slot, so updateSlide keeps going.
						diff = (newMaxDiff - Math.abs(velocityTemp)) + 1;
						newDummydiffX = 0;
						break;
					} 
				}
			}
			
		}
		
	   return diff;
	}
	
	
	public void calculateShifter(int x , int y)
	{
		// Takes the centre flag's on-screen left edge and top from the caller and stores them in
		// actualX and actualY. It then sets Shifter to getShifter's width gap between that
		// position and the next slot.
		actualX = x;
		actualY = y;
		int _x = actualX ;

		int from = totalBoxes * currentScreen;
		int to = (totalBoxes * currentScreen) + totalBoxes;
		// check for each box that lie under the from to range
		int w = boxImage.getWidth();

		for (int i = from; i < to && i < MAX_LEVELS; i++) 
		{

			int colunm = (i - from) % 1;
			
			
			// offset that has to be added to the box
			int calculatedX = _x + ((HORIZONTAL_PADDING + w) * colunm);
			
			if (i >= 0) {

				int halfMaxWidth = (maxWidth >> 1);
				
				
				
				Shifter = getShifter(calculatedX, halfMaxWidth, w,i, i + 1);
				
			}
		}
		
	}
	
	
	/**
	 * Repeats paintGallaryBox's layout and inward shifts, but around actualX and actualY instead
	 * of the start constants, and tests each flag's unscaled w by h rectangle. The first hit sets
	 * newSelectedIndex through isInFlagRect and ends the search.
	 */
	private boolean isSelectedFlag(int x , int y, int actualX, int actualY)
	{
		boolean isSelectedFlag=false;
		
		int _x = actualX ;
		int _y = actualY;

		int from = totalBoxes * currentScreen;
		int to = (totalBoxes * currentScreen) + totalBoxes;
		// check for each box that lie under the from to range
		int w = boxImage.getWidth();
		int h = boxImage.getHeight();

		for (int i = from; i < to && i < MAX_LEVELS; i++) 
		{

			int row = (i - from) / 1;
			int colunm = (i - from) % 1;
			// offset that has to be added to the box
			int calculatedX = _x + ((HORIZONTAL_PADDING + w) * colunm);

			int calculatedY = _y + (VERTICAL_PADDING + h) * row;
			
			if (i >= 0) {

				int halfMaxWidth = (maxWidth >> 1);
				
				int newX = 0;
				int newCenterX = 0;
				int distance = 0;
				int newSx = 0;
				int newSy = 0;
				int side = 0;
		
				int count = 0;
				int shifter = 0;

				for (int j = 0; j < MAX_LEVELS; j++) {
					
					if (j < i) 
					{
						
						count = (i-j )-1;
						shifter = Shifter;
						
						
						newX = calculatedX - ((HORIZONTAL_PADDING + w) * (i - j));

						newCenterX = Math.abs(newX);
						
						if (newX <= w >> 1) {
							newCenterX = halfMaxWidth - newCenterX;
						} else {
							newCenterX = (halfMaxWidth) + newCenterX;
						}

						distance = Math.abs(halfMaxWidth - newCenterX);
						newSx = newX;
						newSy = calculatedY;
						side = LEFT_SIDE;
						
						
						if(isInFlagRect(newSx, newSy, w, h, distance, j, side, count, shifter, x, y))
						{
							isSelectedFlag = true;
							break;
						}
						
					} else if (j > i) 
					{
						
						count = (j - i) -1;
						shifter = Shifter;

						
						
						newX = calculatedX + ((HORIZONTAL_PADDING + w) * (j - i));

						newCenterX = Math.abs(newX);
						
						if (newX <= w >> 1) {
							newCenterX = halfMaxWidth - newCenterX;
						} else {
							newCenterX = (halfMaxWidth) + newCenterX;
						}

						

						distance = Math.abs(halfMaxWidth - newCenterX);
						newSx = newX;
						newSy = calculatedY;
						
						side = RIGHT_SIDE;
						
						if(isInFlagRect(newSx, newSy, w, h, distance, j, side, count, shifter, x, y))
						{
							isSelectedFlag = true;
							break;
						}
						
					}
					else
					{
						newX = calculatedX + ((HORIZONTAL_PADDING + w) * (j - i));

						newCenterX = Math.abs(newX);
						
						if (newX <= w >> 1) {
							newCenterX = halfMaxWidth - newCenterX;
						} else {
							newCenterX = (halfMaxWidth) + newCenterX;
						}
						
						
						distance = Math.abs(halfMaxWidth - newCenterX);
						side = CENTER;
						if(isInFlagRect(newX, calculatedY, w, h, distance, j, side, 0, 0, x, y))
						{
							isSelectedFlag = true;
							break;
						}
						
						
					}
				}
			}
		}
		
		
		return isSelectedFlag;
	}
	
	private boolean isInFlagRect(int x, int y, int w, int h,int distance, int index, int pivotType, int count,
		int Shifter, int pressX, int PressY) 
	{
		// Applies the same inward shift as drawBox, then hit-tests the unscaled box; a hit also
		// records index in newSelectedIndex.
		boolean isSelectedFlag = false;
		
		int tempShifter=0;
		while(count > 0)
		{
			tempShifter = tempShifter+ Shifter *count ; 
			count--;
		}
		
		
		switch (pivotType) {
		case LEFT_SIDE:
			x = x + tempShifter;
			break;

		case RIGHT_SIDE:
			x = x - tempShifter;
			break;
		default:
			break;
		}
		int sx = x;
		int sy = y;

		
		if(Util.isInRect(sx, sy, w, h, pressX, PressY))
		{
			isSelectedFlag = true;
			newSelectedIndex = index;
		}
		
		return isSelectedFlag;
	}
	
	
	
	//here we are returning the flag name 
	public String getCountryText() 
	{
		// The flag at currentScreen is the centred one, because rotations move flags into that
		// index.
		return  flagVector.elementAt(currentScreen).getFlagName();
	}
	
	//here we are returning the current flag id
	public int getCountryId()
	{
		// Returns the id given to the Flag constructor, the same value setFlagIndex matches.
		return flagVector.elementAt(currentScreen).getFlagId();
	}
	
	//setting flag boder
	public void setBoderEnabel(boolean isBoderEnabel) {
		this.isBoderEnabel = isBoderEnabel;
	}
	
}
