/*
 * Keeps a process-wide Hashtable of key/value pairs and persists the whole table as one
 * Java-serialized blob in a single SQLite row keyed "keys" in the gamedata table. init must run
 * first: it builds the single instance, makes sure the database file exists, opens it and loads
 * the saved table into memory. Reads come only from the in-memory table, while addValue and remove
 * rewrite the full blob and then close the connection, which the next row read or write reopens.
 * The static sync lock serialises schema creation and every row read or write.
 */
package com.garlevel.worldofcricket.accessories;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

class SQLGlobalStorage extends SQLiteOpenHelper {

	/**
	 * Directory holding the database file, with a trailing slash; set by the constructor and used
	 * to build the full file path.
	 */
	private static String DATA_BASE_PATH = null;
	private static SQLGlobalStorage instance;
	private Context context;

	private SQLiteDatabase myDataBase;

	private static Object sync = new Object();
	/**
	 * In-memory copy of all pairs; stays null if init fails before loading it.
	 */
	private Hashtable<String, Object> sqlHashTable;

	private SQLGlobalStorage(Context context) {
		super(context, "gamedata", null, 1);
		DATA_BASE_PATH = context.getDatabasePath("gamedata").getParent() + "/";
		this.context = context;
	}

	public void createDataBase() throws Exception {

		boolean dbExist = checkDataBase();

		if (dbExist) {

			System.out.println();

		} else {

			// Opening through the helper creates the file and runs onCreate when it does not exist
			// yet.
			this.getReadableDatabase();

		}

	}

	private boolean checkDataBase() {
		File dbFile = new File(DATA_BASE_PATH + "gamedata");

		return dbFile.exists();
	}

	public void openDataBase() throws Exception {
		// A second connection opened directly on the file, separate from the helper's own.
		myDataBase = SQLiteDatabase.openDatabase(DATA_BASE_PATH + "gamedata",
				null, SQLiteDatabase.NO_LOCALIZED_COLLATORS
						| SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public synchronized void close() {

		if (myDataBase != null) {
			myDataBase.close();
		}

		super.close();
	}

	public Object getValue(String key) {
		Object obj = null;
		if (sqlHashTable.containsKey(key)) {
			obj = sqlHashTable.get(key);
		}
		return obj;

	}

	/**
	 * put already replaces an existing value, and Hashtable throws on a null key or value. Each
	 * call rewrites the whole stored blob.
	 */
	public void addValue(String key, Object value) {

		if (sqlHashTable.contains(key)) {
			sqlHashTable.remove(key);
		}
		sqlHashTable.put(key, value);
		updateInternalTable();
	}

	public void remove(String key) {

		// The database is only written when the key was actually present.
		if (sqlHashTable.containsKey(key)) {
			sqlHashTable.remove(key);
			updateInternalTable();
		}

	}

	/**
	 * Sets up the database and loads the stored table.
	 * 
	 * @param context
	 */

	public static void init(Context context) {
		// Exceptions are printed and swallowed, so callers can get an instance whose table was
		// never loaded.
		try {
			// Any Context will do, an Activity or a broadcast receiver's.
			Context  applicationContext = context.getApplicationContext();
			instance = new SQLGlobalStorage(applicationContext);
			instance.createDataBase();
			instance.openDataBase();

			Hashtable<String, Object> table = instance.getInternalTable();
			if (table != null) {
				instance.sqlHashTable = table;
			} else {
				instance.sqlHashTable = new Hashtable<String, Object>();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static SQLGlobalStorage getInstance() {

		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		synchronized (sync) {
			try {
				db.execSQL("CREATE TABLE gamedata (colkey TEXT PRIMARY KEY , colvalues BLOB)");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		synchronized (sync) {
			db.execSQL("DROP TABLE IF EXISTS " + "gamedata");
			onCreate(db);
		}

	}

	private void updateInternalTable() {
		synchronized (sync) {
			try {

				if (myDataBase == null || !myDataBase.isOpen()) {
					openDataBase();
				}

				Cursor c = myDataBase.rawQuery("SELECT * FROM "
						+ "gamedata", null);
				// The table only ever holds the single "keys" row, so an empty result means insert
				// and any row means update.
				boolean hasRow = c.moveToFirst();
				c.close();
				if (!hasRow) {
					ContentValues cv = new ContentValues();
					cv.put("colkey", "keys");
					cv.put("colvalues", seralizeSQL(sqlHashTable));
					myDataBase.insert("gamedata", "colkey",
							cv);
				} else {

					ContentValues cv = new ContentValues();
					cv.put("colkey", "keys");
					cv.put("colvalues", seralizeSQL(sqlHashTable));
					myDataBase.update("gamedata", cv,
							"colkey=?", new String[] { "keys" });

				}

				// The connection is closed after every write and reopened at the start of the next
				// one.
				close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// //////////////////////////////////Internal stuff////////////////////////////////////
	private Hashtable<String, Object> getInternalTable() {
		synchronized (sync) {
			Cursor c = null;
			try {

				if (myDataBase == null || !myDataBase.isOpen()) {
					openDataBase();
				}

				c = myDataBase.rawQuery("SELECT * FROM "
						+ "gamedata", null);
				// An empty table returns null, which init turns into a new empty Hashtable.
				if (!c.moveToFirst()) {
					return null;

				}

				// Column 1 is colvalues, given the column order of the CREATE TABLE statement.
				return (Hashtable<String, Object>) deseralizeSQL(c.getBlob(1));

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (c != null) {
					c.close();
				}
				try {

					close();
				} catch (Exception e) {

				}
			}

			return null;
		}
	}

	private Object deseralizeSQL(byte[] data) throws Exception {

		ByteArrayInputStream bis = new ByteArrayInputStream(data);
		ObjectInputStream ois = new ObjectInputStream(bis);
		Object temp = ois.readObject();
		bis.close();
		ois.close();
		return temp;
	}

	/**
	 * Every stored value must be Serializable, or writeObject throws and the write is only logged.
	 */
	private byte[] seralizeSQL(Object value) throws Exception {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream os = new ObjectOutputStream(bos);

		os.writeObject(value);
		os.flush();

		byte[] array = bos.toByteArray();
		os.close();
		bos.close();

		return array;

	}
}
