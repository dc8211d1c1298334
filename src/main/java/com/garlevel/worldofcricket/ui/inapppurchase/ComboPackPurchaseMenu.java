/*
 * Drives the combo-pack purchase screen as a lazily created singleton whose UI container lives in
 * MenuHandler. load() must run first: it registers font and image resources, builds the container
 * from a menu file and wires its event handler, and then styles control 2. Paint and pointer calls
 * are passed straight to that container. setText() fills the four labels, and reset() refreshes
 * them and realigns the layout.
 */
package com.garlevel.worldofcricket.ui.inapppurchase;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gg.GGHandler;
import com.garlevel.gtantra.GTantra;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.ui.MenuHandler;

public class ComboPackPurchaseMenu {
    

	private static ComboPackPurchaseMenu instance;
    /**
     * Not synchronized, so it assumes callers share one thread; otherwise two instances could be
     * created.
     */
    public static ComboPackPurchaseMenu getInstance() {
        if (instance == null) {
        	instance = new ComboPackPurchaseMenu();
        }
        return instance;
    }
	
    public void paint(Canvas c, Paint paintObject) {
    	MenuHandler.getInstance().getComboPackPurchseMenuContainer().paintUI(c, paintObject);
    }
    
    public void pointerPressed(int x , int y){
    	MenuHandler.getInstance().getComboPackPurchseMenuContainer().pointerPressed(x, y);
    }
    
    public void pointerDragged(int x , int y){
    	MenuHandler.getInstance().getComboPackPurchseMenuContainer().pointerDragged(x, y);
    }
    public void pointerReleased(int x , int y){
    	MenuHandler.getInstance().getComboPackPurchseMenuContainer().pointerReleased(x, y);
    }
    
    /**
     * Resources go into fixed slots (font 0, images 0 and 1) before the container is parsed, and
     * the slots are cleared once loading ends.
     */
    public void load() {
    	try {
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, Constants.COMBO_PACK.getImage());
			ResourceManager.getInstance().setImageResource(1, GGHandler.SMALL_ICON_GG.getModuleImage(20));

			// The menu layout is built for 1280x800 and scaled to the current screen size.
			MenuHandler.getInstance().setComboPackPurchseMenuContainer(Util.loadContainer(GTantra.getFileByteData("/comboPackMenu.menuex",CricketGameActivity.getInstance()),1280,800,Constants.SCREEN_WIDTH,Constants.SCREEN_HEIGHT,true));
			MenuHandler.getInstance().getComboPackPurchseMenuContainer().setEventManager(new EventManager() {
				
				@Override
				public void event(Event event) {
					// Only events with id 4 are handled; any other event id is ignored.
					if(event.getEventId() == 4){
						switch (event.getSource().getId()) {
						case 12:
							SoundManager.getInstance().playSound(17);
	                		// The purchase runs on the activity's handler, so it happens on that
	                		// handler's thread rather than inside the UI event callback.
	                		CricketGameActivity.getHandler().post(new Runnable() {
	                            public void run() {
	                            	SoundManager.getInstance().playSound(17);
	                            	// Purchase index 4 is the same SKU index that
	                            	// ComboPackPurchaseMenuCustomCtrl uses to look up its
	                            	// displayed price.
	                            	CricketGameActivity.getInstance().doPurchase(4);
	                            }
	                        });
	                		break;
						case 5:
							SoundManager.getInstance().playSound(17);
							// Setting the in-app purchase menu state to 0 is how this screen is
							// left.
							InAppPurchaseMenu.getInstance().setCurretnState(0);
							break;

						default:
							break;
						}
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
    	// Runs even when loading threw, so the resource slots are always released.
    	ResourceManager.getInstance().clear();
    	// Control 2 is restyled by code after loading, overriding its border colours and
    	// background type from the menu file.
    	Control morepackage = Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 2);
	       
    	morepackage.setBorderColor(-1);
    	morepackage.setSelectionBorderColor(-1);
    	morepackage.setBgType(2);
    	Util.reallignContainer(MenuHandler.getInstance().getComboPackPurchseMenuContainer());
   }
    /**
     * Finds controls 4, 9, 10 and 11 by id and casts them to TextControl, so those ids must be
     * text controls in the menu file.
     */
    public void setText(){
		TextControl btext = (TextControl) Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 4);
		btext.setPallate(0);
		btext.setSelectionPallate(0);
		btext.setFont(Constants.ARIAL_B);
		btext.setText(StringConstant.COMBO_PACK_TITLE);
		
		TextControl medal = (TextControl) Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 9);
		medal.setFont(Constants.ARIAL_B);
		medal.setPallate(9);
		medal.setSelectionPallate(9);
		medal.setText(StringConstant.COMBO_PACK_PURCHSE_1);
		
		TextControl points = (TextControl) Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 10);
		points.setFont(Constants.ARIAL_B);
		points.setPallate(9);
		points.setSelectionPallate(9);
		// The coin amount is written directly into the text and does not come from StringConstant.
		points.setText("45000 " + StringConstant.COINS);
		
		TextControl all = (TextControl) Util.findControl(MenuHandler.getInstance().getComboPackPurchseMenuContainer(), 11);
		all.setFont(Constants.ARIAL_B);
		all.setPallate(9);
		all.setSelectionPallate(9);
		all.setText(StringConstant.COMBO_PACK_PURCHSE_3);
		
	}
	/**
	 * Realigns after the new text is set so that the layout follows the new label contents.
	 */
	public void reset() {
		setText();
		Util.reallignContainer(MenuHandler.getInstance().getComboPackPurchseMenuContainer());		
	}
}
