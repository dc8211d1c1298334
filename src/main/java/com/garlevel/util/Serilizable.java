package com.garlevel.util;

import java.io.ByteArrayInputStream;

/**
 * An object that Serilize can save and restore. serialize returns the object's own fields;
 * deserialize reads them back in the same order from the stream and returns that stream.
 * getClassCode names the class for the factory (Serilize.getClassObject) that recreates it.
 */
public interface Serilizable {

	public byte[] serialize() throws Exception;

	public ByteArrayInputStream deserialize(ByteArrayInputStream bis) throws Exception;

	public int getClassCode();
}
