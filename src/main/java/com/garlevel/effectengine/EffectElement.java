package com.garlevel.effectengine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import com.garlevel.util.Serilizable;

/**
 * The part common to the classes that EffectsSerilize creates: the class code it maps to them,
 * and an id (a shape's id; 0 for the others), which is what each of them saves.
 */
public abstract class EffectElement implements Serilizable {

	private final int classCode;
	protected int id;

	protected EffectElement(int classCode, int id) {
		this.classCode = classCode;
		this.id = id;
	}

	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		com.garlevel.miniframework.Util.writeSignedInt(bos, id, 4);
		return bos.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception {
		id = com.garlevel.miniframework.Util.readSignedInt(bis, 4);
		return bis;
	}

	@Override
	public int getClassCode() {
		return classCode;
	}
}
