/*
 * Draws one main-menu mode button from an animation, with the integer identifier choosing its
 * text, anchors, animations and target state. load must run before paint. It hides a layout layer,
 * takes the button size and clip rectangle from that layer's first rectangle, reads the text, icon
 * and coin anchor points, and picks a press animation and a selection animation from the shared
 * group. Each paint call draws the button and plays the press animation while isPressed holds.
 * When the selection animation finishes, paint clears the selection and asks the main menu to move
 * to that identifier's next state. callpointerPressed and setControlSelected rewind those
 * animations, and reset clears both flags.
 */
package com.garlevel.worldofcricket.ui.mainmenu;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.animlib.ENAnimation;
import com.garlevel.animlib.ENAnimationGroup;
import com.garlevel.animlib.ENLayer;
import com.garlevel.animlib.ENTimeFrame;
import com.garlevel.animlib.basicelements.APRectShape;
import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.Resources;

/**
 * Custom control for the main menu mode buttons.
 */
public class WorldOfCricketMainMenuCustomControl extends CustomControl {

	/** The anim object. */
	ENAnimation animObject;
	
	/** The clicked anim object. */
	ENAnimation clickedAnimObject = null;
	
	/** The selected anim object. */
	ENAnimation selectedAnimObject = null;
	

	/** The group. */

	ENAnimationGroup group;

	/** The rect. */
	APRectShape rect;
	
	
	/** The pressed. */
	private boolean isPressed;
	
	/** The prefer widrth. */
	private int preferWidrth = 20;
	
	/** The prefer height. */
	private int preferHeight = 20;
	
	/** The clip rectangle. */
	private int clipX, clipY, clipW, clipH;
	
	/** The title, info, icon and coin positions. */
	private int titleX, titleY, infoX, infoY, iconX, iconY,coinX, coinY;
	
	/** The scalefactor. */
	private float scalefactor = 1.05f;
	
	/** The is control selected. */
	private boolean isControlSelected;

	/**
	 * Instantiates a new main menu custom control.
	 *
	 * @param id the id
	 * @param identifier the identifier
	 */
	public WorldOfCricketMainMenuCustomControl(int id, int identifier) {
		// Preferred size stays at its 20 by 20 default until load replaces it with the layout
		// rectangle's size.
		super(id);
		// The identifier picks the branch that both load and paint take, so the two switches must
		// stay in step.
		super.setIdentifier(identifier);
 
	}

	/**
	 * Reset.
	 */
	public void reset() {
		// Clearing both flags stops paint from playing the press and selection animations. The
		// null checks are needed because load never assigns these animations for identifiers 235,
		// 236 or any identifier it does not list.
		isControlSelected = false;
		isPressed = false;
		if (clickedAnimObject != null) {
			clickedAnimObject.reset();
		}
		if (selectedAnimObject != null) {
			selectedAnimObject.reset();
		}

	}

	/**
	 * Load.
	 *
	 * @param object the object
	 * @param layerID the layer id
	 * @param _group the group
	 */
	public void load(ENAnimation object, int layerID, ENAnimationGroup _group) {
		group = _group;
		animObject = object;
		((ENLayer) animObject.getLayers().get(layerID)).setVisible(false);
		// Takes the first shape of the layer's first time frame and casts it to APRectShape, so
		// that shape must be a rectangle.
		rect = ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(layerID)).getTimeFrames().get(0)).getShapes().get(0));
		preferWidrth = (int) rect.getWidth();
		preferHeight = (int) rect.getHeight();

		// paint clips to exactly this rectangle, so drawing outside the layout area is cut off.
		clipX = rect.getX();
		clipY = rect.getY();
		clipW = (int) rect.getWidth();
		clipH = (int) rect.getHeight();

		// Identifiers not listed here leave every anchor at 0 and both animations null.
		switch (super.getIdentifier()) {
		case 230:{
			APRectShape tempRect = ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(0));
			titleX = tempRect.getX();
			// The title anchor is the left edge at the rectangle's vertical middle; for example, y
			// 100 and height 41 give 100 + (41 >> 1) = 120.
			titleY = tempRect.getY()+(((int) tempRect.getHeight())>>1);
			
			tempRect = ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(1));
			infoX = tempRect.getX();
			infoY = tempRect.getY()+(((int) tempRect.getHeight())>>1);
			
			// Identifiers 230 and 231 use the same group indices, 8 for selection and 7 for press;
			// after this, the press animation's first layer is hidden.
			selectedAnimObject=group.getAnimation(8);
			clickedAnimObject=group.getAnimation(7);
			((ENLayer) clickedAnimObject.getLayers().elementAt(0)).setVisible(false);
			break;
		}
		case 231:{
			APRectShape tempRect = ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(0));
			titleX = tempRect.getX();
			titleY = tempRect.getY()+(((int) tempRect.getHeight())>>1);
			
			tempRect = ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(1));
			infoX = tempRect.getX();
			infoY = tempRect.getY()+(((int) tempRect.getHeight())>>1);
			
			selectedAnimObject=group.getAnimation(8);
			clickedAnimObject=group.getAnimation(7);
			((ENLayer) clickedAnimObject.getLayers().elementAt(0)).setVisible(false);
			break;
		}
		case 232:{
			APRectShape tempRect = ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(0));
			titleX = tempRect.getX();
			titleY = tempRect.getY()+(((int) tempRect.getHeight())>>1);
			
			tempRect = ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(1));
			infoX = tempRect.getX();
			infoY = tempRect.getY()+(((int) tempRect.getHeight())>>1);
			
			// Identifiers 232 and 234 share indices 11 and 10.
			selectedAnimObject=group.getAnimation(11);
			clickedAnimObject=group.getAnimation(10);
			((ENLayer) clickedAnimObject.getLayers().elementAt(0)).setVisible(false);
			break;
		}
		case 233:{
			// The store button reads only a title anchor, from layer 4 instead of layer 5, so
			// infoX and infoY stay 0.
			APRectShape tempRect = ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(4)).getTimeFrames().get(0)).getShapes().get(0));
			titleX = tempRect.getX();
			titleY = tempRect.getY()+(((int) tempRect.getHeight())>>1);
			
			selectedAnimObject=group.getAnimation(13);
			clickedAnimObject=group.getAnimation(12);
			((ENLayer) clickedAnimObject.getLayers().elementAt(0)).setVisible(false);
			break;
		}
 
		case 234:{
			APRectShape tempRect =  ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(0));
			titleX = tempRect.getX();
			titleY = tempRect.getY()+(((int) tempRect.getHeight())>>1);
			
			tempRect =  ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(5)).getTimeFrames().get(0)).getShapes().get(1));
			infoX = tempRect.getX();
			infoY = tempRect.getY()+(((int) tempRect.getHeight())>>1);
			
			selectedAnimObject=group.getAnimation(11);
			clickedAnimObject=group.getAnimation(10);
			((ENLayer) clickedAnimObject.getLayers().elementAt(0)).setVisible(false);
			break;
		}
		case 235:{
			// The sign-in button takes four shapes from layer 1, in this order: title from shape
			// 1, info from shape 0, icon from shape 2 and coin from shape 3. It assigns no press
			// or selection animation, so its paint branch never touches them.
			APRectShape tempRect =  ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(1));
			titleX = tempRect.getX();
			titleY = tempRect.getY()+(((int) tempRect.getHeight())>>1);
			
			tempRect =  ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(0));
			infoX = tempRect.getX();
			infoY = tempRect.getY()+(((int) tempRect.getHeight())>>1);
			
			tempRect =  ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(2));
			iconX = tempRect.getX();
			iconY = tempRect.getY()+(((int) tempRect.getHeight())>>1);
			
			tempRect =  ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(1)).getTimeFrames().get(0)).getShapes().get(3));
			// The coin anchor is the rectangle's centre on both axes; for example, x 10 and width
			// 30 give 10 + 15 = 25.
			coinX = tempRect.getX()+(((int) tempRect.getWidth())>>1);
			coinY = tempRect.getY()+(((int) tempRect.getHeight())>>1);
			break;
		}
		case 241:{
			// Identifier 241 reads the same layer and shape as 233 and uses the same animation
			// indices, 13 and 12.
			APRectShape tempRect =  ((APRectShape) ((ENTimeFrame) ((ENLayer) animObject.getLayers().get(4)).getTimeFrames().get(0)).getShapes().get(0));
			titleX = tempRect.getX();
			titleY = tempRect.getY()+(((int) tempRect.getHeight())>>1);
			
			selectedAnimObject=group.getAnimation(13);
			clickedAnimObject=group.getAnimation(12);
			((ENLayer) clickedAnimObject.getLayers().elementAt(0)).setVisible(false);
			break;
		}
		}
	}


	@Override
	public int getClassCode() {
		return 0;
	}

	 
	@Override
	public void paint(Canvas g, Paint paintObject) {

		// Every branch except 235 saves before it scales and clips, so g.restore undoes both.
		switch (super.getIdentifier()) {
		
		case 230: {
			g.save();
			if (isSelected()) {
				// When selected, the drawing is enlarged by 1.05 around the centre of the
				// preferred size; a 200 by 80 button pivots at (100, 40).
				g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
			}
			g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
			// render the mode
			animObject.render(g, 0, 0, group, paintObject, true);
		
			// The press animation renders only while it is pressed and not finished. On the frame
			// it finishes, the flag is cleared and the animation rewound, so the next press
			// replays it from the start.
			if (isPressed && !clickedAnimObject.isAnimOver()) {
				clickedAnimObject.render(g, 0, 0, group, paintObject, false);
				if (clickedAnimObject.isAnimOver()) {
					isPressed = false;
					clickedAnimObject.reset();
				}
			}
			
			Constants.ARIAL_B.setColor(12);
			Constants.ARIAL_B.drawString(g, StringConstant.QUICK_PLAY, titleX, titleY, 257, paintObject);
			// Info text colour depends on the resource directory: "mres" gets 32 and any other
			// directory gets 33.
			if(Resources.getResDirectory().equalsIgnoreCase("mres")){
				Constants.ARIAL_N.setColor(32);
			}
			else{
				Constants.ARIAL_N.setColor(33);
			}
			Constants.ARIAL_N.drawString(g, StringConstant.QUICK_PLAY_INFO, infoX, infoY, 257, paintObject);
			// Restoring before the selection animation means that animation draws without the
			// selection scale or the clip.
			g.restore();
			// The state change waits until the selection animation completes. The frame that sees
			// it finished does not render it; instead it rewinds it, clears the selection and
			// requests state 6.
			if (isControlSelected) {
				if (!selectedAnimObject.isAnimOver()) {
					selectedAnimObject.render(g, 0, 0, group, paintObject, false);
				} else {
					selectedAnimObject.reset();
					isControlSelected = false;
					WorldOfCricketMainMenu.setNextState(6);
				}
			}
			break;
		}
		case 231: {
			g.save();
			if (isSelected()) {
				g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
			}
			g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
			// render the mode
			animObject.render(g, 0, 0, group, paintObject, true);

			if (isPressed && !clickedAnimObject.isAnimOver()) {
				clickedAnimObject.render(g, 0, 0, group, paintObject, false);
				if (clickedAnimObject.isAnimOver()) {
					isPressed = false;
					clickedAnimObject.reset();
				}
			}
			
			Constants.ARIAL_B.setColor(12);
			Constants.ARIAL_B.drawString(g, StringConstant.TOURNAMENTS, titleX, titleY, 257, paintObject);
			if(Resources.getResDirectory().equalsIgnoreCase("mres")){
				Constants.ARIAL_N.setColor(32);
			}
			else{
				Constants.ARIAL_N.setColor(33);
			}
			Constants.ARIAL_N.drawString(g, StringConstant.TOURNAMENTS_INFO, infoX, infoY, 257, paintObject);

			
			
			g.restore();

			if (isControlSelected) {
				if (!selectedAnimObject.isAnimOver()) {
					selectedAnimObject.render(g, 0, 0, group, paintObject, false);
				} else {
					selectedAnimObject.reset();
					isControlSelected = false;
					// The tournaments button moves to state 7 when its selection animation
					// completes.
					WorldOfCricketMainMenu.setNextState(7);
				}
			}
			break;
		}
		case 232: {
			g.save();
			if (isSelected()) {
				g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0); 
			}
			g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
			// render the mode
			animObject.render(g, 0, 0, group, paintObject, true);

			if (isPressed && !clickedAnimObject.isAnimOver()) {
				clickedAnimObject.render(g, 0, 0, group, paintObject, false);
				if (clickedAnimObject.isAnimOver()) {
					isPressed = false;
					clickedAnimObject.reset();
				}
			}
			
			Constants.ARIAL_B.setColor(12);
			Constants.ARIAL_B.drawString(g, StringConstant.CHALLANGES, titleX, titleY, 257, paintObject);
			if(Resources.getResDirectory().equalsIgnoreCase("mres")){
				Constants.ARIAL_N.setColor(32);
			}
			else{
				Constants.ARIAL_N.setColor(33);
			}
			Constants.ARIAL_N.drawString(g, StringConstant.CHALLANGES_INFO, infoX, infoY, 257, paintObject);

			

			g.restore();

			if (isControlSelected) {
				if (!selectedAnimObject.isAnimOver()) {
					selectedAnimObject.render(g, 0, 0, group, paintObject, false);
				} else {
					selectedAnimObject.reset();
					isControlSelected = false;
					// The challenges button moves to state 8.
					WorldOfCricketMainMenu.setNextState(8);
				}
			}
			break;
		}

		case 233: {
			g.save();
			if (isSelected()) {
				g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
			}
			g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
			// render the mode
			animObject.render(g, 0, 0, group, paintObject, true);
			if (isPressed && !clickedAnimObject.isAnimOver()) {
				clickedAnimObject.render(g, 0, 0, group, paintObject, false);
				if (clickedAnimObject.isAnimOver()) {
					isPressed = false;
					clickedAnimObject.reset();
				}
			}
			
			// The store title uses colour 32 and draws no info line.
			Constants.ARIAL_B.setColor(32);
			Constants.ARIAL_B.drawString(g, StringConstant.STORE, titleX, titleY, 257, paintObject);
			

			
			g.restore();
 
			if (isControlSelected) {
				if (!selectedAnimObject.isAnimOver()) {
					selectedAnimObject.render(g, 0, 0, group, paintObject, false);
				} else {
					selectedAnimObject.reset();
					isControlSelected = false;
					// The store button moves to state 11.
					WorldOfCricketMainMenu.setNextState(11);
				}
			}
			break;
		}

		case 234: {
			g.save();
			if (isSelected()) {
				g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
			}
			g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
			// render the mode
			animObject.render(g, 0, 0, group, paintObject, true);

			if (isPressed && !clickedAnimObject.isAnimOver()) {
				clickedAnimObject.render(g, 0, 0, group, paintObject, false);
				if (clickedAnimObject.isAnimOver()) {
					isPressed = false;
					clickedAnimObject.reset();
				}
			}
			
			Constants.ARIAL_B.setColor(12);
			Constants.ARIAL_B.drawString(g, StringConstant.TEST_MATCH, titleX, titleY, 257, paintObject);
			if(Resources.getResDirectory().equalsIgnoreCase("mres")){
				Constants.ARIAL_N.setColor(32);
			}
			else{
				Constants.ARIAL_N.setColor(33);
			}
			Constants.ARIAL_N.drawString(g, StringConstant.TEST_MATCH_INFO, infoX, infoY, 257, paintObject);

			g.restore();

			if (isControlSelected) {
				if (!selectedAnimObject.isAnimOver()) {
					selectedAnimObject.render(g, 0, 0, group, paintObject, false);
				} else {
					selectedAnimObject.reset();
					isControlSelected = false;
					// The test match button moves to state 14.
					WorldOfCricketMainMenu.setNextState(14);
				}
			}
			break;
		}

		case 235: {
			// This branch saves only when selected and never clips. The matching restore below
			// checks the same condition, which keeps save and restore paired.
			if (isSelected()) {
				g.save();
				g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
			}
			// Whether the main menu reports Google Play as visible decides between sign-in content
			// with a coin and the more-games content.
			if(WorldOfCricketMainMenu.getInstance().isGooglePlayVisible()){
				animObject.render(g, 0, 0, group, paintObject, true);
				Constants.ARIAL_B.setColor(34);
				Constants.ARIAL_B.drawString(g, StringConstant.SIGN_IN, titleX, titleY, 257, paintObject);
				Constants.ARIAL_B.setColor(40);
				Constants.ARIAL_B.drawString(g, StringConstant.EARN_COINS_ON_SIGN_IN, infoX, infoY, 257, paintObject);
				GraphicsUtil.drawBitmap(g, Constants.GOOGLE_PLAY_SIGN_IN_ICON.getImage(), iconX, iconY, 65, paintObject);
				// The coin image's top-left is moved up and left by half its size so that the
				// image centres on the coin anchor; a 20 by 16 image at (25, 50) starts at (15,
				// 42).
				GraphicsUtil.paintRescaleImageAtCenter(g, GGHandler.SMALL_ICON_GG.getModuleImage(16), coinX-(GGHandler.SMALL_ICON_GG.getModuleImage(16).getWidth()>>1), coinY-(GGHandler.SMALL_ICON_GG.getModuleImage(16).getHeight()>>1), 80, paintObject);
		 
			}
			else{
			animObject.render(g, 0, 0, group, paintObject, true);
			Constants.ARIAL_B.setColor(34);
			Constants.ARIAL_B.drawString(g, StringConstant.MORE, titleX, titleY, 257, paintObject);
			Constants.ARIAL_B.setColor(40);
			Constants.ARIAL_B.drawString(g, StringConstant.GAMES, infoX, infoY, 257, paintObject);
			// The more-games branch draws no coin.
			GraphicsUtil.drawBitmap(g, Constants.GIFT_BOX_ICON.getImage(), iconX, iconY, 65, paintObject);

			}
			if (isSelected()) {
				g.restore();
			}
			break;
		}
		case 241: {
			g.save();
			if (isSelected()) {
				g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
			}
			g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
			// render the mode
			animObject.render(g, 0, 0, group, paintObject, true);
			if (isPressed && !clickedAnimObject.isAnimOver()) {
				clickedAnimObject.render(g, 0, 0, group, paintObject, false);
				if (clickedAnimObject.isAnimOver()) {
					isPressed = false;
					clickedAnimObject.reset();
				}
			}
			 
			Constants.ARIAL_B.setColor(32);
			Constants.ARIAL_B.drawString(g, StringConstant.UPGRADE_PLAYER, titleX, titleY, 257, paintObject);
			g.restore();

			if (isControlSelected) {
				if (!selectedAnimObject.isAnimOver()) {
					selectedAnimObject.render(g, 0, 0, group, paintObject, false);
				} else {
					selectedAnimObject.reset();
					isControlSelected = false;
					// The upgrade-player button moves to state 37.
					WorldOfCricketMainMenu.setNextState(37);
				}
			} 
			break;
		}

		// Identifier 236 draws only the clipped animation, with no text, press animation or
		// selection handling; load sets only its size and clip for it.
		case 236: {
			g.save();
			if (isSelected()) {
				g.scale(scalefactor, scalefactor, (getPreferredWidth() >> 1) + 0, (getPreferredHeight() >> 1) + 0);
			}
			g.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
			// render the mode
			animObject.render(g, 0, 0, group, paintObject, true);
			g.restore();
			break;
		}

		}
	}

	@Override
	public int getPreferredHeight() {

		// Preferred height is the layout rectangle's height once load has run, and 20 before that.
		return preferHeight;
	}

	@Override
	public int getPreferredWidth() {

		return preferWidrth;
	}

	@Override
	public void callpointerPressed(int x, int y) {
		// A press sets the flag and rewinds the press animation so that paint replays it from the
		// first frame. The null check covers identifiers that have no press animation.
		isPressed = true;
		if (clickedAnimObject != null) {
			clickedAnimObject.reset();
		}

	}

	/**
	 * Release needs no handling, because the press animation clears isPressed itself when it
	 * finishes.
	 */
	@Override
	public void callpointerRealease(int x, int y) {

	}

	@Override
	public void callpointerDragged(int x, int y) {

	}

	/**
	 * Sets the control selected.
	 *
	 * @param isControlSelected the new control selected
	 */
	public void setControlSelected(boolean isControlSelected) {
		// Selecting rewinds the selection animation so the state change always waits for a full
		// play. Deselecting only stops paint from rendering it and leaves it where it was.
		this.isControlSelected = isControlSelected;
		if (isControlSelected) {
			if (selectedAnimObject != null) {
				selectedAnimObject.reset();
			}
		}

	}

}
