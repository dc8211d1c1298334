package com.garlevel.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Saves a Serilizable, or an ArrayList of them, as a header (class code and payload size,
 * 4 bytes each) followed by the object's own serialize() bytes. A list is written as the list
 * code and its count of non-null elements, then each of them. deserialize reads the header, asks the
 * factory for a new object of that class code and lets it read its fields, so an object comes
 * back as the class it was saved as. A null object writes nothing.
 */
public abstract class Serilize {

	/**
	 * Class code of an ArrayList. It is used by no Serilizable (games use 0 and 101 to 112,
	 * effects 2000 to 2020).
	 */
	private static final int ARRAY_LIST_CODE = 1;

	/**
	 * Returns a new empty object for classcode, or null if the code is unknown. id is 0, and
	 * additionalData is the size of the object's saved payload.
	 */
	public abstract Serilizable getClassObject(int classcode, int id, int additionalData);

	public static void serialize(Object obj, ByteArrayOutputStream bos) throws Exception {
		if (obj == null) {
			return;
		}
		if (obj instanceof ArrayList) {
			ArrayList<?> list = (ArrayList<?>) obj;
			com.garlevel.miniframework.Util.writeInt(bos, ARRAY_LIST_CODE, 4);
			int count = 0;
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) != null) {
					count++;
				}
			}
			com.garlevel.miniframework.Util.writeInt(bos, count, 4);
			for (int i = 0; i < list.size(); i++) {
				serialize(list.get(i), bos);
			}
		} else {
			Serilizable entity = (Serilizable) obj;
			byte[] data = entity.serialize();
			com.garlevel.miniframework.Util.writeInt(bos, entity.getClassCode(), 4);
			com.garlevel.miniframework.Util.writeInt(bos, data.length, 4);
			bos.write(data);
		}
	}

	/**
	 * Reads one object or list written by serialize. Lists come back as ArrayList. An object
	 * whose class code the factory does not know is skipped and returns null.
	 */
	public static Object deserialize(ByteArrayInputStream bis, Serilize factory) throws Exception {
		int classCode = com.garlevel.miniframework.Util.readInt(bis, 4);
		int size = com.garlevel.miniframework.Util.readInt(bis, 4);
		if (classCode == ARRAY_LIST_CODE) {
			ArrayList<Object> list = new ArrayList<Object>(size);
			for (int i = 0; i < size; i++) {
				list.add(deserialize(bis, factory));
			}
			return list;
		}
		Serilizable entity = factory.getClassObject(classCode, 0, size);
		if (entity == null) {
			bis.skip(size);
			return null;
		}
		entity.deserialize(bis);
		return entity;
	}
}
