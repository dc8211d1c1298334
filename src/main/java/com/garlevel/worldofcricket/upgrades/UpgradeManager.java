/*
 * Builds a ladder of twenty skill levels and turns a player's skills into stat sheets, bowling
 * speed and spin ranges, and priced upgrade offers. A single lazily created instance fills
 * allUpgrades in init with levels at 5-percent steps that alternate between batting (type 0, even
 * position) and bowling (type 1, odd position). Skill lookups divide a skill value by 5 to index
 * that list, and step back one slot when they land on a level of the other kind. getUpgradeOptions
 * calls the two getAvailable methods, which price the next reachable levels by writing cost and
 * percent-to-increase onto the shared level objects, and then keeps at most two offers.
 * getUpgradeDetails reads those values back from a chosen offer and lists the stats that would
 * change.
 */
package com.garlevel.worldofcricket.upgrades;

import com.garlevel.worldofcricket.StringConstant;
import com.garlevel.worldofcricket.players.Player;
import com.garlevel.worldofcricket.tour.PlayingPlayer;

import java.util.ArrayList;

public class UpgradeManager {
	
	/**
	 * Single shared instance, built and initialised on the first getInst call and reused by every
	 * later call.
	 */
	private static UpgradeManager inst;
	
	public static int SUPER_EAZY_SPIN [] = new int[] {55,56} ;
	public static int SUPER_EAZY_FAST [] = new int[] {75,77} ;
	
	/** Sorted in ascnding order based on the percentage that needs to achive
	 * 
	 */
	ArrayList<UpgradeLevel> allUpgrades = new ArrayList<>();
	/** Sorted in ascnding order based on the percentage that needs to achive
	 * 
	 */
	ArrayList<UpgradeLevel> batsmanUpgrades = new ArrayList<>();
	/** Sorted in ascnding order based on the percentage that needs to achive
	 * 
	 */
	ArrayList<UpgradeLevel> bowlerUpgrades = new ArrayList<>();
	
	/**
	 * Result list of getUpgradeOptions. It is cleared and refilled on each call and returned
	 * itself, so a caller holding it sees its contents change on the next call.
	 */
	ArrayList<UpgradeLevel> allUpgradesOptions = new ArrayList<>();
	
	

	final int SPIN_EXTRA_MIN = 33 ;
	final int SPIN_EXTRA_MAX = 42 ;
	
	
	/**
	 * Spin speed bounds for the normal ladder. They must stay declared above the arrays built from
	 * them, because Java rejects a field initializer that names a field declared later by its
	 * simple name.
	 */
	int spin_max = 72;
	int spin_min = 60;
	/**
	 * Ten slots, one per pair of levels. With spin_min 60 the minimums run 60, 61, 61, 62, 62, 62,
	 * 62, 62, 63, 65, and init reads slot index / 2, so levels 18 and 19 get 65.
	 */
	int MIN_SPIN_VELOCITY [] = new int[]  {spin_min ,  spin_min +1, spin_min +1, spin_min+ 2 ,  spin_min +2 , spin_min + 2 , spin_min + 2 , spin_min + 2, spin_min + 3,  spin_min + 5 } ;
	/**
	 * Maximums use the same offsets on 72, running from 72 up to 77.
	 */
	int MAX_SPIN_VELOCITY [] = new int[] {spin_max  ,  spin_max +1, spin_max +1, spin_max + 2 ,  spin_max +2 , spin_max + 2 , spin_max + 2 , spin_max + 2 , spin_max + 3 , spin_max + 5  } ;
	
	
	/**
	 * Fast speed bounds. From these the fast minimums run 80 to 85 and the maximums 95 to 100
	 * across the ten slots.
	 */
	int fast_min = 80;
	int fast_max = 95;
	int MIN_FAST_VELOCITY [] = new int[]  {fast_min,  fast_min +1, fast_min +1, fast_min+ 2 , fast_min +2 , fast_min + 2 , fast_min + 2 , fast_min + 2 , fast_min + 3,  fast_min + 5 } ;
	int MAX_FAST_VELOCITY [] = new int[]  {fast_max, fast_max   +1,fast_max +1, fast_max+2   , fast_max  +2, fast_max  +2, fast_max  +2, fast_max  +2, fast_max  +3, fast_max+5 } ;
	
	
	/**
	 * Bounds for the second set of speed arrays, which init stores through the Eazy setters
	 * alongside the normal speeds.
	 */
	int spin_max_eazy = 65;
	int spin_min_eazy = 55;
	
	int fast_min_eazy = 78;
	int fast_max_eazy = 83;
	
	/**
	 * Same +0 to +5 offset pattern as the normal arrays. For example, spin minimums go from 55 up
	 * to 60 and spin maximums from 65 up to 70.
	 */
	int MIN_SPIN_VELOCITY_2 [] = new int[]  {spin_min_eazy ,  spin_min_eazy +1, spin_min_eazy +1, spin_min_eazy+ 2 ,  spin_min_eazy +2 , spin_min_eazy + 2 , spin_min_eazy + 2 , spin_min_eazy + 2, spin_min_eazy + 3,  spin_min_eazy + 5 } ;
	int MAX_SPIN_VELOCITY_2 [] = new int[] {spin_max_eazy  ,  spin_max_eazy +1, spin_max_eazy +1, spin_max_eazy + 2 ,  spin_max_eazy +2 , spin_max_eazy + 2 , spin_max_eazy + 2 , spin_max_eazy + 2 , spin_max_eazy + 3 , spin_max_eazy + 5  } ;
	
	int MIN_FAST_VELOCITY_2 [] = new int[]  {fast_min_eazy,  fast_min_eazy +1, fast_min_eazy +1, fast_min_eazy+ 2 , fast_min_eazy +2 , fast_min_eazy + 2 , fast_min_eazy + 2 , fast_min_eazy + 2 , fast_min_eazy + 3,  fast_min_eazy + 5 } ;
	int MAX_FAST_VELOCITY_2 [] = new int[]  {fast_max_eazy, fast_max_eazy   +1,fast_max_eazy +1, fast_max_eazy+2   , fast_max_eazy  +2, fast_max_eazy  +2, fast_max_eazy  +2, fast_max_eazy  +2, fast_max_eazy  +3, fast_max_eazy+5 } ;
	
	
	/**
	 * Creates the instance and runs init before returning it. Every lookup indexes allUpgrades, so
	 * an instance built without init would have an empty ladder.
	 */
	public static UpgradeManager getInst(){
		if (inst == null){
			inst = new UpgradeManager();
			inst.init();
		}
		return inst;
	}
	
	/**
	 * Uses the player's bowling skills, not bowling strength, to choose the current level.
	 */
	public UpgradeLevel getBowlingUpgradeLevel(Player p){
		int bowStrength = p.getBowlingSkills();
		return getBowlingUpgradeLevel(bowStrength);
	}
	
	/**
	 * Maps a skill to the bowling level at or just below it. 47 / 5 = 9 is an odd bowling slot, so
	 * level 9 is returned; 50 / 5 = 10 is a batting slot, so it steps back to 9; 100 / 5 = 20 is
	 * clamped to 19. Skill must not be negative, since the quotient is used directly as a list
	 * index.
	 */
	public UpgradeLevel getBowlingUpgradeLevel(int skills){
		int bowStrength = skills;
		bowStrength = bowStrength / 5;
		if(bowStrength >= allUpgrades.size()){
			bowStrength = allUpgrades.size() - 1; 
		}
		
		// Type 0 is a batting level; fall back to the previous bowling level
		if(allUpgrades.get(bowStrength).getUpgradeType() == 0 && bowStrength != 0){
			bowStrength --;
		}
			
		return allUpgrades.get(bowStrength);
	}
	
	/**
	 * Uses batting skills, not bat strength, to choose the current level.
	 */
	public UpgradeLevel getBattingUpgradeLevel(Player p){
		return getBattingUpgradeLevel(p.getBattingSkills());
	}
	
	/**
	 * Batting counterpart of the bowling lookup. 47 / 5 = 9 is a bowling slot, so level 8 is
	 * returned; 100 clamps to 19 and then steps back to 18, so the result is always an even
	 * batting slot.
	 */
	public UpgradeLevel getBattingUpgradeLevel(int skills){
		int i = skills / 5;
		if(i >= allUpgrades.size()){
			i = allUpgrades.size() - 1;
		}
		
		// Type 1 is a bowling level; fall back to the previous batting level
		if(allUpgrades.get(i).getUpgradeType() == 1 && i != 0){
			i--;
		}
		
		return allUpgrades.get(i);
	}
	
	/**
	 * Bowler type 1 reads the fast speed pair from the level, and any other type reads the spin
	 * pair. The max getter and the Eazy getters below choose the same way.
	 */
	public int getMinBowlingSpeed(UpgradeLevel u, PlayingPlayer p){
		return (p.getBowlerType() == 1 ) ? u.getMinFastBowlingSpeed() : u.getMinSpinBowlingSpeed();
	}
	
	public int getMaxBowlingSpeed(UpgradeLevel u, PlayingPlayer p){
		return (p.getBowlerType() == 1 ) ? u.getMaxFastBowlingSpeed() : u.getMaxSpinBowlingSpeed();
	}
	
	public int getMinBowlingSpeedEazy(UpgradeLevel u, PlayingPlayer p){
		return (p.getBowlerType() == 1 ) ? u.getMinFastBowlingSpeedEazy() : u.getMinSpinBowlingSpeedEazy();
	}
	
	public int getMaxBowlingSpeedEazy(UpgradeLevel u, PlayingPlayer p){
		return (p.getBowlerType() == 1 ) ? u.getMaxFastBowlingSpeedEazy() : u.getMaxSpinBowlingSpeedEazy();
	}
	
	
	/**
	 * Looks up the bowling level from the player's bowling skills on every call, then delegates.
	 */
	public int getMinSwingSpin(PlayingPlayer p){
		UpgradeLevel u = getBowlingUpgradeLevel(p);
		return getMinSwingSpin(u, p);
	}
	/**
	 * Fast bowlers (type 1) get a symmetric swing range, so swing 14 gives -14 to 14. Spinners
	 * with spin detail 0 get the level's angles as stored, such as -23 to 2 at level 5; any other
	 * spin detail mirrors them to -2 to 23. getMaxSwingSpin returns the matching upper bound.
	 */
	public int getMinSwingSpin(UpgradeLevel u, PlayingPlayer p){
		return (p.getBowlerType() == 1 ) ?  -u.getBowlingSwing() : (p.getSpinDetails() == 0 ? u.getMinSpinAngle() : -u.getMaxSpinAngle());
	}
	
	public int getMaxSwingSpin(PlayingPlayer p){
		UpgradeLevel u = getBowlingUpgradeLevel(p);
		return getMaxSwingSpin(u, p);
	}
	public int getMaxSwingSpin(UpgradeLevel u, PlayingPlayer p){
		return (p.getBowlerType() == 1 ) ? u.getBowlingSwing() : (p.getSpinDetails() == 0 ? u.getMaxSpinAngle() : -u.getMinSpinAngle());
	}
	
	
	/**
	 * Lists every batting and bowling stat at the player's current levels. Passing the same level
	 * as both old and new, with doNotCompire true, adds each row even though nothing changes. Cost
	 * -1 and percent 0 mark that there is nothing to buy.
	 */
	public UpgradeDetails getMaxUpgradeDetails(Player p){
		
		UpgradeLevel batUpgrade = getBattingUpgradeLevel(p);
		UpgradeLevel bowUpgrade = getBowlingUpgradeLevel(p);
		
		UpgradeDetails details = new UpgradeDetails();
		addBattingDetails(details, batUpgrade, batUpgrade, true);
		addBowlingDetails(details, bowUpgrade, bowUpgrade, p, true);
		details.setCost(-1);
		details.setPerToIncr(0);
		return details;
	}
	
	/**
	 * Shows what buying u would change, reading u's cost and percent, which the getAvailable
	 * methods write. Post-purchase skill is strength times (current upgrade level + u's percent) /
	 * 100 in integer math. For example, bat strength 80, upgrade level 50 and percent 13 give 80 *
	 * 63 / 100 = 50, which maps to batting level 10. Only differing stats are listed.
	 */
	public UpgradeDetails getUpgradeDetails(Player p, UpgradeLevel u){
		
		UpgradeLevel batUpgrade = getBattingUpgradeLevel(p);
		
		// Uses the strength getters, while the current-level lookups above use the skills getters.
		int newSkills = p.getBatStrength() * (p.getUpgradeLevel() + u.getPercentToIncrAfterUpgrade())/ 100;
		
		UpgradeLevel newBatUpgrade = getBattingUpgradeLevel(newSkills);
		
		
		UpgradeLevel bowUpgrade = getBowlingUpgradeLevel(p);
		
		int newBowSkills = p.getBowlingStrength() * (p.getUpgradeLevel() + u.getPercentToIncrAfterUpgrade())/ 100;
		
		UpgradeLevel newBowUpgrade = getBowlingUpgradeLevel(newBowSkills);
		
		UpgradeDetails details = new UpgradeDetails();
		// Rows for the kind u upgrades come first, followed by the other kind's rows.
		if(u.getUpgradeType() == 0){
			addBattingDetails(details, batUpgrade, newBatUpgrade, false);
			addBowlingDetails(details, bowUpgrade, newBowUpgrade, p, false);
		}else{
			addBowlingDetails(details, bowUpgrade, newBowUpgrade, p, false);
			addBattingDetails(details, batUpgrade, newBatUpgrade, false);
		}
		details.setCost(u.getCost());
		details.setPerToIncr(u.getPercentToIncrAfterUpgrade());
		return details;
	}

	/**
	 * The level parameters hold bowling levels despite their names. Fast bowlers (type 1) get
	 * speed and swing rows; others get speed rows and a spin row whose value is the width of the
	 * angle range, e.g. 2 - (-23) = 25. Accuracy and run speed follow for both, and the rows use
	 * the normal speeds, not the Eazy ones.
	 */
	private void addBowlingDetails(UpgradeDetails details, UpgradeLevel batUpgrade,
			UpgradeLevel newBatUpgrade,Player p, boolean doNotCompire) {
			if(p.getBowlerType() == 1){
				
				if(batUpgrade.getMaxFastBowlingSpeed() != newBatUpgrade.getMaxFastBowlingSpeed() || doNotCompire){
					details.getList().add(new UpgradeSkill(StringConstant.Max_Speed, ""+batUpgrade.getMaxFastBowlingSpeed()
							, ""+newBatUpgrade.getMaxFastBowlingSpeed()));
				}
				
				if(batUpgrade.getMinFastBowlingSpeed() != newBatUpgrade.getMinFastBowlingSpeed() || doNotCompire){
					details.getList().add(new UpgradeSkill(StringConstant.Min_Speed, ""+batUpgrade.getMinFastBowlingSpeed()
							, ""+newBatUpgrade.getMinFastBowlingSpeed()));
				}
				int oldSpinVariation = batUpgrade.getBowlingSwing();
				int newSpinVariation = newBatUpgrade.getBowlingSwing();
				if(oldSpinVariation != newSpinVariation || doNotCompire){
					details.getList().add(new UpgradeSkill(StringConstant.Swing, ""+oldSpinVariation, ""+newSpinVariation));
				}
			}else{
				if(batUpgrade.getMaxSpinBowlingSpeed() != newBatUpgrade.getMaxSpinBowlingSpeed() || doNotCompire){
					details.getList().add(new UpgradeSkill(StringConstant.Max_Speed, ""+batUpgrade.getMaxSpinBowlingSpeed()
							, ""+newBatUpgrade.getMaxSpinBowlingSpeed()));
				}
				
				if(batUpgrade.getMinSpinBowlingSpeed() != newBatUpgrade.getMinSpinBowlingSpeed() || doNotCompire){
					details.getList().add(new UpgradeSkill(StringConstant.Min_Speed, ""+batUpgrade.getMinSpinBowlingSpeed()
							, ""+newBatUpgrade.getMinSpinBowlingSpeed()));
				}
				int oldSpinVariation = batUpgrade.getMaxSpinAngle() - batUpgrade.getMinSpinAngle();
				int newSpinVariation = newBatUpgrade.getMaxSpinAngle() - newBatUpgrade.getMinSpinAngle();
				if(oldSpinVariation != newSpinVariation || doNotCompire){
					details.getList().add(new UpgradeSkill(StringConstant.Spin ,""+oldSpinVariation, ""+newSpinVariation));
				}
			}
			
			if(batUpgrade.getBowlingAccuracy() != newBatUpgrade.getBowlingAccuracy() || doNotCompire){
				details.getList().add(new UpgradeSkill(StringConstant.Bow_Accuracy, ""+batUpgrade.getBowlingAccuracy()
						, ""+newBatUpgrade.getBowlingAccuracy()));
			}
			if(batUpgrade.getRunSpeed() != newBatUpgrade.getRunSpeed() || doNotCompire){
				details.getList().add(new UpgradeSkill(StringConstant.Runing_Speed, ""+batUpgrade.getRunSpeed()
						, ""+newBatUpgrade.getRunSpeed()));
				}
		
	}

	/**
	 * Adds timing, power, elevation, attack, miss and accuracy rows in that order. Each row is
	 * added only when its value differs between the two levels, unless doNotCompire is set.
	 */
	private void addBattingDetails(UpgradeDetails details, UpgradeLevel batUpgrade,
			UpgradeLevel newBatUpgrade, boolean doNotCompire) {
		if(batUpgrade.getTiming() != newBatUpgrade.getTiming() || doNotCompire){
			details.getList().add(new UpgradeSkill(StringConstant.Timing, ""+batUpgrade.getTiming()
					, ""+newBatUpgrade.getTiming()));
		}
		if(batUpgrade.getPower() != newBatUpgrade.getPower() || doNotCompire){
			details.getList().add(new UpgradeSkill(StringConstant.Power, ""+batUpgrade.getPower()
					, ""+newBatUpgrade.getPower()));
		}
		if(batUpgrade.getElevation() != newBatUpgrade.getElevation() || doNotCompire){
			details.getList().add(new UpgradeSkill(StringConstant.Elevation, ""+batUpgrade.getElevation()
					, ""+newBatUpgrade.getElevation()));
		}
		if(batUpgrade.getAttackPer() != newBatUpgrade.getAttackPer() || doNotCompire){
			details.getList().add(new UpgradeSkill(StringConstant.Attack, ""+batUpgrade.getAttackPer()
					, ""+newBatUpgrade.getAttackPer()));
		}
		if(batUpgrade.getMissPer() != newBatUpgrade.getMissPer() || doNotCompire){
			details.getList().add(new UpgradeSkill(StringConstant.Miss, ""+batUpgrade.getMissPer()
					, ""+newBatUpgrade.getMissPer()));
		}
		if(batUpgrade.getBattingAccuracy() != newBatUpgrade.getBattingAccuracy() || doNotCompire){
			details.getList().add(new UpgradeSkill(StringConstant.Bat_Accuracy, ""+batUpgrade.getBattingAccuracy()
					, ""+newBatUpgrade.getBattingAccuracy()));
		}
	}
	
	/**
	 * Picks up to two offers. Skill type 1 keeps the first batting offer plus the cheapest of the
	 * second batting offer and the bowling offers; with one batting offer, the first bowling offer
	 * joins it; with none, the bowling offers are used. Skill type 2 swaps the roles. Any other
	 * type takes the first offer of each kind, or up to two of whichever kind has any.
	 */
	public ArrayList<UpgradeLevel> getUpgradeOptions(Player p){
		
		// Both calls refill and return the same field lists, so these assignments keep pointing at
		// them. They also overwrite cost and percent on the shared level objects.
		batsmanUpgrades = getAvailableBatsmanUpgrades(p);
		bowlerUpgrades = getAvailableBowlingUpgrades(p);
		
		// Calling removeAll with the list itself as the argument empties it.
		allUpgradesOptions.removeAll(allUpgradesOptions);
		
		if(p.getPlayerSkillType() == 1){
			if(batsmanUpgrades.size() == 1){
				allUpgradesOptions.addAll(batsmanUpgrades);
				if(bowlerUpgrades.size() > 0){
					allUpgradesOptions.add(bowlerUpgrades.get(0));
				}
			}else if(batsmanUpgrades.size() > 1){
				allUpgradesOptions.add(batsmanUpgrades.get(1));//add second upgrade at first
				
				allUpgradesOptions.addAll(bowlerUpgrades);
				
				// Sorting by cost before inserting the first batting offer at the front lets the
				// trim keep that offer plus the cheapest of the rest. For example, batting offers
				// of 1562 and 2250 against a bowling offer of 900 become 1562, 900, 2250, and the
				// trim keeps 1562 and 900.
				bubbleSort(allUpgradesOptions);
				
				//Add first upgrade at the front
				allUpgradesOptions.add(0, batsmanUpgrades.get(0));
				
				//trim size to 2 
				trimSize(allUpgradesOptions, 2);
			}else{
				allUpgradesOptions.addAll(bowlerUpgrades);
			}
		}else if(p.getPlayerSkillType() == 2){
			if(bowlerUpgrades.size() == 1){
				allUpgradesOptions.addAll(bowlerUpgrades);
				if(batsmanUpgrades.size() > 0){
					allUpgradesOptions.add(batsmanUpgrades.get(0));
				}
			}else if(bowlerUpgrades.size() > 1){
				allUpgradesOptions.add(bowlerUpgrades.get(1));//add second upgrade at first
				
				allUpgradesOptions.addAll(batsmanUpgrades);
				
				bubbleSort(allUpgradesOptions);
				
				//Add first upgrade at the front
				allUpgradesOptions.add(0, bowlerUpgrades.get(0));
				
				//trim size to 2 
				trimSize(allUpgradesOptions, 2);
			}else{
				allUpgradesOptions.addAll(batsmanUpgrades);
			}
		}else{
		
		// Any other skill type: take one offer of each kind when both kinds have offers.
		if(bowlerUpgrades.size() > 0 && batsmanUpgrades.size() > 0){
			allUpgradesOptions.add(batsmanUpgrades.get(0));
			
			allUpgradesOptions.add(bowlerUpgrades.get(0));
			
			bubbleSort(allUpgradesOptions);
			
		}else{
			// Only one list has entries here, holding up to two offers of that kind.
			allUpgradesOptions.addAll(batsmanUpgrades);
			
			allUpgradesOptions.addAll(bowlerUpgrades);
			
			bubbleSort(allUpgradesOptions);
			
			//trim size to 2
			trimSize(allUpgradesOptions, 2);
		} }
		
		// Puts the final result in cost order, cheapest first, whichever branch ran.
		bubbleSort(allUpgradesOptions);

		// When both offers need the same percentage increase, the cheaper one at the front is
		// dropped and only the other is offered.
		if(allUpgradesOptions.size() > 1 && allUpgradesOptions.get(0).getPercentToIncrAfterUpgrade() ==
				allUpgradesOptions.get(1).getPercentToIncrAfterUpgrade()){
			allUpgradesOptions.remove(0);
			
		}
		
		
		
		return allUpgradesOptions;
	}

	/**
	 * Drops entries from the end until at most cap remain; a list already within cap is left
	 * unchanged.
	 */
	public void trimSize(ArrayList<UpgradeLevel> list, int cap){
		while(list.size() > cap){
			list.remove(list.size() - 1);
		}
	}
	
	/**
	 * Sorts in ascending order of cost. It swaps only on a strictly greater cost, so equal costs
	 * keep their order, and a swap removes the element and reinserts it one slot later.
	 */
	public void bubbleSort(ArrayList<UpgradeLevel> list) {
	    for (int i = 0; i < list.size(); i++) {
	        for (int j = 0; j < list.size() - i - 1; j++) {
	            if (list.get(j).getCost() > list.get(j + 1).getCost()) {
	               UpgradeLevel u1 = list.get(j);
	               list.remove(j);
	               list.add(j+1, u1);
	            }
	        }
	    }
	}
	
	/**
	 * Clears and refills batsmanUpgrades with at most two higher batting levels, starting after
	 * the current one. It stops at the first level whose percentage exceeds bat strength, and
	 * batting skills of exactly 100 give an empty list.
	 */
	public ArrayList<UpgradeLevel> getAvailableBatsmanUpgrades(Player p){
		batsmanUpgrades.removeAll(batsmanUpgrades);
		UpgradeLevel upgrade = getBattingUpgradeLevel(p);
		
		if(p.getBattingSkills() == 100){
			return batsmanUpgrades;
		}
		
		int index = upgrade.getPerIndex() ;
		for (int i = index + 1 ; i < allUpgrades.size(); i++){
			if(allUpgrades.get(i).getUpgradeType() == 0){
				// With a bat strength of 0, the loop exits here on the first later batting level,
				// whose percentage is at least 5. The division below is therefore never reached
				// with a zero divisor.
				if(allUpgrades.get(i).getPercentage() > p.getBatStrength()){
					break;
				}
				UpgradeLevel u = allUpgrades.get(i) ;
				// Worked case: strength 80, upgrade level 50, and level 10 at 50 percent give 50 *
				// 100 / 80 = 62.5. The cost is 4000 * 0.625^2 = 1562.5, truncated to 1562, and
				// ceil(62.5 - 50) gives an increase of 13. Level 12 at 60 gives 75, a cost of 2250
				// and an increase of 25. The break above keeps the ratio at or below 100, so cost
				// stays within 0 to 4000.
				float percentNeededToReachThere = u.getPercentage() * 100f / p.getBatStrength();
				float cost = easeIn(0, 4000, percentNeededToReachThere/100f);
				
				// Cost and increase are written onto the shared level object in allUpgrades. They
				// stay there until a later call prices the same level again.
				u.setCost((int) cost);
				int incr = (int) Math.ceil(percentNeededToReachThere - p.getUpgradeLevel());
				u.setPercentToIncrAfterUpgrade(incr);
				batsmanUpgrades.add(u);
				// Stops after two offers, so later reachable levels are left unpriced and keep
				// whatever values they held before.
				if(batsmanUpgrades.size() >=2){
					break;
				}
			}
		}
		
		
		return batsmanUpgrades;
	}
	
	/**
	 * Bowling twin of getAvailableBatsmanUpgrades. It applies the same pricing to bowling levels
	 * (type 1) using bowling strength, and returns an empty list when bowling skills are exactly
	 * 100.
	 */
	public ArrayList<UpgradeLevel> getAvailableBowlingUpgrades(Player p){
		bowlerUpgrades.removeAll(bowlerUpgrades);
		UpgradeLevel upgrade = getBowlingUpgradeLevel(p);
		
		if(p.getBowlingSkills() == 100){
			return bowlerUpgrades;
		}
		
		int index = upgrade.getPerIndex() ;
		for (int i = index + 1 ; i < allUpgrades.size(); i++){
			if(allUpgrades.get(i).getUpgradeType() == 1){
				if(allUpgrades.get(i).getPercentage() > p.getBowlingStrength()){
					break;
				}
				UpgradeLevel u = allUpgrades.get(i) ;
				float percentNeededToReachThere = u.getPercentage() * 100f / p.getBowlingStrength();
				float cost = easeIn(0, 4000, percentNeededToReachThere/100f);
				
				u.setCost((int) cost);
				int incr = (int) Math.ceil(percentNeededToReachThere - p.getUpgradeLevel());
				u.setPercentToIncrAfterUpgrade(incr);
				bowlerUpgrades.add(u);
				if(bowlerUpgrades.size() >=2){
					break;
				}
			}
		}
		
		return bowlerUpgrades;
	}
	
	
	/**
	 * Ease-in interpolation: a + (b - a) * (percent^2)
	 */
	public static float easeIn(float a, float b, float percent){
		// With a at 0 and b at 4000, percent 0.5 gives 1000 and percent 1 gives 4000. The squared
		// curve is steep near the top, so offers needing a large ratio cost the most.
		return (float) (a + (b-a) * (Math.pow(percent,2)));
	}

	
	/**
	 * Builds twenty levels for i = 0, 5, ..., 95 and appends them in order, so list position
	 * equals perIndex and percentage equals 5 times the position. Batting stats change only at
	 * even positions and bowling stats only at odd ones, so each level repeats the other kind's
	 * stats from its neighbour. Speeds change once per even-odd pair.
	 */
	private void init(){
		
		for (int i = 0; i < 100; i+=5) {
			
			UpgradeLevel upgrade = new UpgradeLevel();
			// Even positions are batting levels (type 0) and odd positions are bowling levels
			// (type 1). The lookups rely on this alternation when they step back one slot.
			if((i/5)%2  == 0){
				upgrade.setUpgradeType(0);
			}else{
				upgrade.setUpgradeType(1);
			}
			
			int index = i/5;
			upgrade.setPerIndex(index);
			
			// Both branches pick the same slot, because integer division of an odd index already
			// equals (index - 1) / 2, e.g. 7 / 2 = 3.
			if(index % 2 == 0){
				upgrade.setMinFastBowlingSpeedEazy(MIN_FAST_VELOCITY_2[index / 2]);
				upgrade.setMaxFastBowlingSpeedEazy(MAX_FAST_VELOCITY_2[index / 2]);
				upgrade.setMinSpinBowlingSpeedEazy(MIN_SPIN_VELOCITY_2[index / 2]);
				upgrade.setMaxSpinBowlingSpeedEazy(MAX_SPIN_VELOCITY_2[index / 2]);
			}else{
				upgrade.setMinFastBowlingSpeedEazy(MIN_FAST_VELOCITY_2[(index - 1) / 2]);
				upgrade.setMaxFastBowlingSpeedEazy(MAX_FAST_VELOCITY_2[(index - 1) / 2]);
				upgrade.setMinSpinBowlingSpeedEazy(MIN_SPIN_VELOCITY_2[(index - 1) / 2]);
				upgrade.setMaxSpinBowlingSpeedEazy(MAX_SPIN_VELOCITY_2[(index - 1) / 2]);
			}
			
			
			
			// Each case sets the full stat block for one position. Every level gets deliveries 0
			// to 3 for fast bowlers and 4 to 7 for slow bowlers.
			switch (index) {
			case 0:
				upgrade.setPower(0);
				upgrade.setElevation(0);
				upgrade.setTiming(0);
				upgrade.setAttackPer(5);
				upgrade.setMissPer(95);
				upgrade.setBattingAccuracy(0);
				
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[index / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[index / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[index / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[index / 2]);
			
				// The angle range -20 to 0 is shared by levels 0 to 4, so the spin width shown by
				// addBowlingDetails is 20 there.
				upgrade.setMinSpinAngle(-20);
				upgrade.setMaxSpinAngle(-00);
				upgrade.setBowlingSwing(0);
				
				upgrade.setBowlingAcuricy(0);
				upgrade.setRunSpeed(0);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});
				
				break;

			case 1:
				upgrade.setPower(0);
				upgrade.setElevation(0);
				upgrade.setTiming(00);
				upgrade.setAttackPer(5);
				upgrade.setMissPer(95);
				upgrade.setBattingAccuracy(0);
				
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[(index - 1) / 2]);
				
				upgrade.setMinSpinAngle(-20);
				upgrade.setMaxSpinAngle(-00);
				upgrade.setBowlingSwing(00);
				
				upgrade.setBowlingAcuricy(00);
				upgrade.setRunSpeed(00);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;

			case 2:
				upgrade.setPower(0);
				upgrade.setElevation(0);
				upgrade.setTiming(20);
				upgrade.setAttackPer(10);
				upgrade.setMissPer(90);
				upgrade.setBattingAccuracy(10);
				
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[index / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[index / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[index / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[index / 2]);
				
				upgrade.setMinSpinAngle(-20);
				upgrade.setMaxSpinAngle(-00);
				upgrade.setBowlingSwing(00);
				
				upgrade.setBowlingAcuricy(00);
				upgrade.setRunSpeed(00);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;

			case 3:
				upgrade.setPower(0);
				upgrade.setElevation(0);
				upgrade.setTiming(20);
				upgrade.setAttackPer(10);
				upgrade.setMissPer(90);
				upgrade.setBattingAccuracy(10);
				
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[(index - 1) / 2]);
				
				upgrade.setMinSpinAngle(-20);
				upgrade.setMaxSpinAngle(-00);
				upgrade.setBowlingSwing(12);
				
				upgrade.setBowlingAcuricy(10);
				upgrade.setRunSpeed(20);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;
				
			case 4:
				upgrade.setPower(5);
				upgrade.setElevation(5);
				upgrade.setTiming(30);
				upgrade.setAttackPer(15);
				upgrade.setMissPer(80);
				upgrade.setBattingAccuracy(20);
				
				
	
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[index / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[index / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[index / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[index / 2]);
				
				upgrade.setMinSpinAngle(-20);
				upgrade.setMaxSpinAngle(-00);
				upgrade.setBowlingSwing(12);
				
				upgrade.setBowlingAcuricy(10);
				upgrade.setRunSpeed(20);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});
				break;

			case 5:
				upgrade.setPower(5);
				upgrade.setElevation(5);
				upgrade.setTiming(30);
				upgrade.setAttackPer(15);
				upgrade.setMissPer(80);
				upgrade.setBattingAccuracy(20);
				
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[(index - 1) / 2]);
				
				// First step up in bowling angles: spin width grows from 20 to 25 and swing from
				// 12 to 14.
				upgrade.setMinSpinAngle(-23);
				upgrade.setMaxSpinAngle(2);
				upgrade.setBowlingSwing(14);
				
				upgrade.setBowlingAcuricy(20);
				upgrade.setRunSpeed(30);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});
				break;

			case 6:
				upgrade.setPower(10);
				upgrade.setElevation(15);
				upgrade.setTiming(40);
				upgrade.setAttackPer(30);
				upgrade.setMissPer(70);
				upgrade.setBattingAccuracy(30);
				
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[index / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[index / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[index / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[index / 2]);
				
				upgrade.setMinSpinAngle(-23);
				upgrade.setMaxSpinAngle(2);
				upgrade.setBowlingSwing(14);
				
				upgrade.setBowlingAcuricy(20);
				upgrade.setRunSpeed(30);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;

			case 7:
				upgrade.setPower(10);
				upgrade.setElevation(15);
				upgrade.setTiming(40);
				upgrade.setAttackPer(30);
				upgrade.setMissPer(70);
				upgrade.setBattingAccuracy(30);
				
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[(index - 1) / 2]);
				
				upgrade.setMinSpinAngle(-25);
				upgrade.setMaxSpinAngle(4);
				upgrade.setBowlingSwing(16);
				
				upgrade.setBowlingAcuricy(30);
				upgrade.setRunSpeed(40);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;

			case 8:
				upgrade.setPower(25);
				upgrade.setElevation(30);
				upgrade.setTiming(50);
				
				upgrade.setAttackPer(45);
				upgrade.setMissPer(65);
				upgrade.setBattingAccuracy(45);
				
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[index / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[index / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[index / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[index / 2]);
				
				upgrade.setMinSpinAngle(-25);
				upgrade.setMaxSpinAngle(4);
				upgrade.setBowlingSwing(16);
				
				upgrade.setBowlingAcuricy(30);
				upgrade.setRunSpeed(40);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;

			case 9:
				upgrade.setPower(25);
				upgrade.setElevation(30);
				upgrade.setTiming(50);
				
				upgrade.setAttackPer(45);
				upgrade.setMissPer(65);
				upgrade.setBattingAccuracy(45);
				
				
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[(index - 1) / 2]);
				
				upgrade.setMinSpinAngle(-28);
				upgrade.setMaxSpinAngle(6);
				upgrade.setBowlingSwing(18);
				
				upgrade.setBowlingAcuricy(45);
				upgrade.setRunSpeed(50);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;

			case 10:
				upgrade.setPower(40);
				upgrade.setElevation(45);
				upgrade.setTiming(60);
				
				upgrade.setAttackPer(60);
				upgrade.setMissPer(55);
				upgrade.setBattingAccuracy(55);
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[index / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[index / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[index / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[index / 2]);
				
				upgrade.setMinSpinAngle(-28);
				upgrade.setMaxSpinAngle(6);
				upgrade.setBowlingSwing(18);
				
				upgrade.setBowlingAcuricy(45);
				upgrade.setRunSpeed(50);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;

			case 11:
				upgrade.setPower(40);
				upgrade.setElevation(45);
				upgrade.setTiming(60);				
				

				upgrade.setAttackPer(60);
				upgrade.setMissPer(55);
				upgrade.setBattingAccuracy(55);
				
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[(index - 1) / 2]);
				
				upgrade.setMinSpinAngle(-30);
				upgrade.setMaxSpinAngle(8);
				upgrade.setBowlingSwing(20);
				
				upgrade.setBowlingAcuricy(55);
				upgrade.setRunSpeed(60);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;

			case 12:
				upgrade.setPower(55);
				upgrade.setElevation(60);
				upgrade.setTiming(70);
				
				
				upgrade.setAttackPer(70);
				upgrade.setMissPer(40);
				upgrade.setBattingAccuracy(70);
				
				
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[(index) / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[(index) / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[(index) / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[(index) / 2]);
				
				upgrade.setMinSpinAngle(-30);
				upgrade.setMaxSpinAngle(8);
				upgrade.setBowlingSwing(20);
				
				upgrade.setBowlingAcuricy(55 );
				upgrade.setRunSpeed(60);
				upgrade.setPercentage(i );
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;
				
				
			case 13:
				upgrade.setPower(55);
				upgrade.setElevation(60);
				upgrade.setTiming(70);
				
				
				upgrade.setAttackPer(70);
				upgrade.setMissPer(40);
				upgrade.setBattingAccuracy(70);
				
				
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[(index - 1) / 2]);
				
				upgrade.setMinSpinAngle(-32);
				upgrade.setMaxSpinAngle(10);
				upgrade.setBowlingSwing(23);
				
				upgrade.setBowlingAcuricy(65 );
				upgrade.setRunSpeed(70);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;
			case 14:
				upgrade.setPower(65);
				upgrade.setElevation(75);
				upgrade.setTiming(80);
				
				
				upgrade.setAttackPer(75);
				upgrade.setMissPer(35);
				upgrade.setBattingAccuracy(80);
				
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[(index) / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[(index) / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[(index) / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[(index) / 2]);
				
				upgrade.setMinSpinAngle(-32);
				upgrade.setMaxSpinAngle(10);
				upgrade.setBowlingSwing(23);
				
				upgrade.setBowlingAcuricy(65 );
				upgrade.setRunSpeed(70);
				upgrade.setPercentage(i );
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;
				
				
			case 15:
				upgrade.setPower(65);
				upgrade.setElevation(75);
				upgrade.setTiming(80);
				
				
				upgrade.setAttackPer(75);
				upgrade.setMissPer(35);
				upgrade.setBattingAccuracy(80);
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[(index - 1) /2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[(index - 1) /2]);
				
				upgrade.setMinSpinAngle(-34);
				upgrade.setMaxSpinAngle(13);
				upgrade.setBowlingSwing(25);
				
				upgrade.setBowlingAcuricy(80);
				upgrade.setRunSpeed(80);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;

			case 16:
				upgrade.setPower(80);
				upgrade.setElevation(85);
				upgrade.setTiming(90);
				
				
				upgrade.setAttackPer(85);
				upgrade.setMissPer(30);
				upgrade.setBattingAccuracy(90);
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[(index) / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[(index) / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[(index) / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[(index) / 2]);
				
				upgrade.setMinSpinAngle(-34);
				upgrade.setMaxSpinAngle(13);
				upgrade.setBowlingSwing(25);
				
				upgrade.setBowlingAcuricy(80);
				upgrade.setRunSpeed(80);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;

			case 17:
				upgrade.setPower(80);
				upgrade.setElevation(85);
				upgrade.setTiming(90);
				
				
				upgrade.setAttackPer(85);
				upgrade.setMissPer(30);
				upgrade.setBattingAccuracy(90);
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[(index - 1) / 2]);
				
				upgrade.setMinSpinAngle(-36);
				upgrade.setMaxSpinAngle(15);
				upgrade.setBowlingSwing(30);
				
				upgrade.setBowlingAcuricy(90);
				upgrade.setRunSpeed(90);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;

			case 18:
				upgrade.setPower(90);
				upgrade.setElevation(95);
				// Top batting values reach 100 for timing, attack and accuracy, while miss stays
				// at 30 as at levels 16 and 17.
				upgrade.setTiming(100);
				
				
				upgrade.setAttackPer(100);
				upgrade.setMissPer(30);
				upgrade.setBattingAccuracy(100);
				
				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[(index) / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[(index) / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[(index) / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[(index) / 2]);
				
				upgrade.setMinSpinAngle(-36);
				upgrade.setMaxSpinAngle(15);
				upgrade.setBowlingSwing(30);
				
				upgrade.setBowlingAcuricy(90);
				upgrade.setRunSpeed(90);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;

			case 19:
				upgrade.setPower(90);
				upgrade.setElevation(95);
				upgrade.setTiming(100);
				
				
				upgrade.setAttackPer(100);
				upgrade.setMissPer(30);
				upgrade.setBattingAccuracy(100);
				

				upgrade.setMinFastBowlingSpeed(MIN_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxFastBowlingSpeed(MAX_FAST_VELOCITY[(index - 1) / 2]);
				upgrade.setMinSpinBowlingSpeed(MIN_SPIN_VELOCITY[(index - 1) / 2]);
				upgrade.setMaxSpinBowlingSpeed(MAX_SPIN_VELOCITY[(index - 1) / 2]);
				
				// Top bowling level: angles -40 to 20 give the widest spin width, 60, along with
				// swing 35 and accuracy and run speed of 100.
				upgrade.setMinSpinAngle(-40);
				upgrade.setMaxSpinAngle(20);
				upgrade.setBowlingSwing(35);
				
				upgrade.setBowlingAcuricy(100);
				upgrade.setRunSpeed(100);
				upgrade.setPercentage(i);
				upgrade.setFastBowlerDeliveries(new int[]{0, 1, 2, 3});
				upgrade.setSlowBowlerDeliveries(new int[]{4, 5, 6, 7});

				break;

			default:
				break;
			}
			// Appended in loop order, which keeps the list ascending by percentage and lets
			// perIndex serve as a list index.
			allUpgrades.add(upgrade);
		}
	}
}
