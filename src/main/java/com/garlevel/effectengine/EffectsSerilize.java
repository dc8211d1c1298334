/*
 * Turns effect class codes into new effect objects for the Serilize base class to fill, through
 * one lazily created shared instance. Codes 2000 to 2003 use constructors with no arguments, while
 * the shape codes 2010 to 2020 pass the id along.
 */
package com.garlevel.effectengine;

import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

public class EffectsSerilize extends Serilize {
	
	private EffectsSerilize() {
	}
	
	private static EffectsSerilize instance;
	
	public static EffectsSerilize getInstance() {
		if(instance == null) {
			instance = new EffectsSerilize();
		}
		
		return instance;
	}
	
	
	/**
	 * Covers the same range as the shape cases in getClassObject, so 2015 gives true and 2003
	 * gives false.
	 */
	public static boolean isShapeType(int type) {
		if(2010 <= type && type<=2020) {
			return true;
		}
		return false;
	}
	
	@Override
	public Serilizable getClassObject(int classcode, int id,
			int additionalData) {
		Serilizable objEntity = null;
		switch (classcode) {
		case 2000:
			
			objEntity = new Effect();
			break;
			
		case 2001:
			
			objEntity = new EffectLayer();
			break;
			
		case 2002:
			
			objEntity = new TimeFrame();
			break;
		
		case 2003:
			
			objEntity = new EffectGroup();
			break;
			
		case 2010:
			objEntity = new EArc(id);
			break;
		
		case 2011:
			objEntity = new EGAnimationFrame(id);
			break;
			
		case 2012:
			objEntity =new EGFont(id);
			break;
		case 2013:
			objEntity = new EGFrame(id);
			break;
		case 2014:
			objEntity = new EGModule(id);
			break;
		case 2015:
			objEntity = new EImage(id);
			break;
		case 2016:
			objEntity = new ELine(id);
			break;
		case 2017:
			objEntity = new EPolygon(id);
			break;
		case 2018:
			objEntity = new ETraingle(id);
			break;
		case 2019:
			objEntity = new ERect(id);
			break;
		case 2020:
			objEntity = new ETimeFrameShape(id);
			break;
			
		// An unknown code leaves objEntity null, and null is returned. additionalData is never
		// read.
		default:
			break;
		}
		return objEntity;
	}
}
