/*
 * Runs the single-team selection screen, where the player scrolls a strip of flags to pick a
 * country before moving on. load builds the menu container from a layout designed at 1280x800 and
 * scaled to the screen, and sets up the back and next buttons. reset then fills the labels and
 * creates the flag strip from the current tournament's teams. update and paint run each frame
 * after that. Touch input goes first to the menu container, then to the flag strip if the press
 * began inside control 6, and last to the buttons. userCurrentScreenId caches the country on show,
 * with -1 meaning none, and Constants.USER_COUNTRY_ID mirrors it.
 */
package com.garlevel.worldofcricket.ui.singleteamselection;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GTantra;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Event;
import com.garlevel.miniframework.EventManager;
import com.garlevel.miniframework.ResourceManager;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.worldofcricket.Constants;
import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.WorldOfCricketCanvas;
import com.garlevel.worldofcricket.accessories.CricketGameActivity;
import com.garlevel.worldofcricket.players.PlayerManager;
import com.garlevel.worldofcricket.sounds.SoundManager;
import com.garlevel.worldofcricket.tour.TournamentDiseigner;
import com.garlevel.worldofcricket.ui.Button;
import com.garlevel.worldofcricket.ui.MenuHandler;
import com.garlevel.worldofcricket.ui.teamselection.TeamFlagContainer;

public class SingleTeamSelection  {

	private static SingleTeamSelection instance;

	
	/**
	 * Created anew on each reset, so update, paint and the pointer methods must not run before
	 * reset.
	 */
	private TeamFlagContainer userflagContainer;


	/**
	 * Id of the country whose name label 25 currently shows, or -1 to force the next
	 * setCountryName to refresh the label.
	 */
	int userCurrentScreenId = -1;
	/**
	 * True only between a press inside control 6 and the next release, so drags that start
	 * elsewhere never scroll the flags.
	 */
	boolean userPointerPressed = false;

	private  int offset = Util.getScaleValue(2, Constants.yScale);
	boolean isEasyPressed = false;
	boolean isMediumPressed = false;
	boolean isHardPressed = false;
	



	public static SingleTeamSelection getInstance() {
	    if (instance == null) {
	    	instance = new SingleTeamSelection();
	    }
	    return instance;
	}


	/**
	 * The flag strip's border is enabled only while the cached id is -1, meaning no country is
	 * shown.
	 */
	public void update(){
		setCountryName();
		if(userCurrentScreenId!=-1){
			 userflagContainer.setBoderEnabel(false);			 
		}else{
			userflagContainer.setBoderEnabel(true);
		}
		
	}

	public void paint(Canvas c, Paint paintObject) {
		// Centres the background by halving the leftover space; for example, a 1280-wide screen
		// with a 1200-wide image draws at x = 40. The buttons are painted last so they sit above
		// the menu.
		GraphicsUtil.drawBitmap(c, Constants.MENU_BG.getImage(), (Constants.SCREEN_WIDTH-Constants.MENU_BG.getWidth())>>1, (Constants.SCREEN_HEIGHT-Constants.MENU_BG.getHeight())>>1, 0, paintObject);
		MenuHandler.getInstance().getSingleTeamSelectionMenuContainer().paintUI(c, paintObject);		
		paintButtons(c, paintObject);
	}

	public void pointerPressed(int x, int y) {
		MenuHandler.getInstance().getSingleTeamSelectionMenuContainer().pointerPressed(x, y);
		Control userContainer = Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 6);
		// The hit test uses control 6, while the release below takes its origin from control 12.
		if(Util.isInActualRect(userContainer, x, y)){
			userflagContainer.pointerPressed(x, y);
			userPointerPressed = true;
		}		
		onButtonPressed(x, y);		
		
	}

	public void pointerDragged(int x, int y) {
		MenuHandler.getInstance().getSingleTeamSelectionMenuContainer().pointerDragged(x, y);
		if(userPointerPressed){
			userflagContainer.pointerDragged(x, y);
		}

		
	}

	public void pointerReleased(int x, int y) {
		MenuHandler.getInstance().getSingleTeamSelectionMenuContainer().pointerReleased(x, y);
		
		Control userFlagContainer = Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 12);
		if(userPointerPressed){
			// Passes control 12's on-screen origin so the strip can settle its position relative
			// to where the flags are drawn.
			userflagContainer.pointerReleased(x, y, Util.getActualX(userFlagContainer), Util.getActualY(userFlagContainer));
			userPointerPressed = false;			
		}
		
		onButtonReleased(x, y);

		
	}


	public void load() {
		loadButtons();
		try {
			// Font slot 0 and an empty image slot 0 are set before the layout is parsed, then
			// cleared once it is loaded.
			ResourceManager.getInstance().setFontResource(0, Constants.ARIAL_B);
			ResourceManager.getInstance().setImageResource(0, null);
			MenuHandler.getInstance()
					.setSingleTeamSelectionMenuContainer(
							Util.loadContainer(
									GTantra.getFileByteData(
											"/singleTeamSelection.menuex",
											CricketGameActivity.getInstance()),
									1280,
									800,
									Constants.SCREEN_WIDTH,
									Constants.SCREEN_HEIGHT, true));
			MenuHandler.getInstance()
					.getSingleTeamSelectionMenuContainer()
					.setEventManager(new EventManager() {
						@Override
						public void event(Event event) {
							if (event.getEventId() == 4 || event.getEventId() == 0) {
								event.getSource().getId();
							}
						}

					});

		} catch (Exception e) {
			
		}

		ResourceManager.getInstance().clear();

		Control control = Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 2);
		control.setBgColor(-13288085);
		control.setSelectionBgColor(-13288085);
		control.setBorderColor(-7500916);
		control.setSelectionBorderColor(-7500916);
		control.setBgType(2);

		control = Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 6);
		control.setBgColor(-870441181);
		control.setSelectionBgColor(-870441181);

		// Control 27 gets the same colours as control 6 but starts hidden.
		control = Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 27);
		control.setBgColor(-870441181);
		control.setSelectionBgColor(-870441181);
		control.setVisible(false);

		// Re-runs layout after the control changes above so positions reflect the final container.
		Util.reallignContainer(MenuHandler.getInstance()
				.getSingleTeamSelectionMenuContainer());

	}

	

	private void setCountryName(){
		boolean reallign = false;
        // Touches label 25 and re-runs layout only when the strip's country differs from the
        // cached one, so frames with no change skip the relayout.
        if(userflagContainer.getCountryId()!=userCurrentScreenId){
            TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 25);
            textControl.setPallate(9);
            textControl.setSelectionPallate(9);
            textControl.setText(userflagContainer.getCountryText());
            userCurrentScreenId = userflagContainer.getCountryId();
            // Keeps the global selection in step with what is shown, even before Play is pressed.
            Constants.USER_COUNTRY_ID = userCurrentScreenId;
            reallign = true;
        }
        if(reallign){
			Util.reallignContainer(MenuHandler.getInstance()
					.getSingleTeamSelectionMenuContainer());
        }
	}
	
	
	public void unload(){
		MenuHandler.getInstance().setSingleTeamSelectionMenuContainer(null);
	}
	
	
	public void reset() {
	    
	    
	    TextControl textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 4);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		textControl.setText(StringConstant.QUICK_MATCH);
		
		TextControl textControl1 = (TextControl) Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 5);
		textControl1.setPallate(9);
		textControl1.setSelectionPallate(9);
		textControl1 .setText(StringConstant.SELECT_TEAM);
		
		TextControl textControl2 = (TextControl) Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 8);
		textControl2.setPallate(9);
		textControl2.setSelectionPallate(9);
		textControl2.setText(StringConstant.YOUR_TEAM);
		
		TextControl textControl3 = (TextControl) Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 29);
		textControl3.setPallate(9);
		textControl3.setSelectionPallate(9);
		textControl3.setText(StringConstant.SELECT_DIFFICULTY);
		textControl3.setVisible(false);

		// The default country's id is both published globally and used as the strip's starting
		// flag.
		userCurrentScreenId = PlayerManager.getCountryIdFromName(PlayerManager.defaultContry);
		Constants.USER_COUNTRY_ID =  userCurrentScreenId;

	
		userflagContainer = new TeamFlagContainer(Constants.FLAG_WIDTH,Constants.FLAG_HEIGHT);
		userflagContainer.portCalculations();
		userflagContainer .loadFlags(TournamentDiseigner.getCurrentTournamentTeams());
		
		Control flag = Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 12);
		// Uses control 12's laid-out screen position, so the container must already be loaded and
		// aligned.
		userflagContainer.calculateShifter(Util.getActualX(flag), Util.getActualY(flag));
		userflagContainer.setFlagIndex(userCurrentScreenId);
		// Clearing the cache makes the setCountryName call below see a change and write the
		// default country's name into label 25.
		userCurrentScreenId = -1;
		setCountryName();
		
		 textControl = (TextControl) Util.findControl(MenuHandler.getInstance().getSingleTeamSelectionMenuContainer(), 4);
		textControl.setPallate(9);
		textControl.setSelectionPallate(9);
		// Label 4 shows the cup name for the current tournament state.
		textControl.setText(TournamentDiseigner.getTournamentCups()[Constants.CURRENT_TOURNAMENT_STATE]);
		
		Util.reallignContainer(MenuHandler.getInstance()
				.getSingleTeamSelectionMenuContainer());
	}  
	
	
	   //************* custom control methods
    public void paintCustomControl(Canvas g, int id, int identifier, int x,
	    int y, int prefferedWidth, int prefferedHeight, Paint paintObject) {
	// Only control 12 draws anything, namely the flag strip; any other id paints nothing.
	switch (id) {
	case 12:
		userflagContainer.paint(g, paintObject);
		break;
	}
    }

    public void customControlPointerPressed(int x, int y, int id) {
    }

    public void customControlPointerReleased(int x, int y, int id) {
    }
    
    public void customControlPointerDragged(int x, int y, int id) {
    }
    
	Button leftButton = new Button();
	Button rightButton = new Button();
	private void loadButtons(){
		
		int buttonXPadding = Util.getScaleValue(15, Constants.xScale);
		int buttonYPadding = Util.getScaleValue(5, Constants.yScale);
		
		int buttonW = Constants.BUTTON_BG.getWidth();
		int buttonH = Constants.BUTTON_BG.getHeight();		
		// The back button sits at the bottom-left corner and the next button at the bottom-right,
		// each inset by the scaled padding. For example, a 1280-wide screen with a 100-wide button
		// places next at x = 1280 - 100 - 15 = 1165 before scaling the padding.
		int buttonX = buttonXPadding;
		int buttonY = Constants.SCREEN_HEIGHT - buttonH - buttonYPadding;
		
		leftButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.BACK.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

		buttonX = Constants.SCREEN_WIDTH - buttonW - buttonXPadding;
		buttonY = Constants.SCREEN_HEIGHT - buttonH - buttonYPadding;

		rightButton.setButtonProperties(Constants.BUTTON_BG.getImage(), Constants.NEXT.getImage(), -1, buttonX, buttonY, buttonW, buttonH);

	}
	
	private void paintButtons(Canvas c, Paint paintObject){
		leftButton.paint(c, paintObject);
		rightButton.paint(c, paintObject);
	}
	
	private void onButtonPressed(int x, int y){
		if(leftButton.isButtonPressed(x, y)){
			
		}else if(rightButton.isButtonPressed(x, y)){
			
		}
	}
	
	private void onButtonReleased(int x, int y){
		// The checks are else-if, so only one button acts per release, with back tested first.
		if(leftButton.isButtonReleased(x, y)){
			SoundManager.getInstance().playSound(17);
			OnBackPressed();
		}else if(rightButton.isButtonReleased(x, y)){
			SoundManager.getInstance().playSound(17);
			onPlayPressed();
		}
	}
	
	public void OnBackPressed(){
		WorldOfCricketCanvas.setWorldOfCricketCanvasState(18);
	}
	
	private void onPlayPressed(){

		// A tap on next is ignored while the flags are still moving or no country is shown.
		// Otherwise the chosen id is stored on the current tournament and the canvas switches to
		// state 15.
		if(userflagContainer.velocityX==0 && userCurrentScreenId!=-1 ){
			TournamentDiseigner.getCurrentTournament().setUserCountryId(userCurrentScreenId);			
			WorldOfCricketCanvas.setWorldOfCricketCanvasState(15);
		}
		
	}
	
	

}
