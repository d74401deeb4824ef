// Stand-in for the engine utils, on org.json: the save format. A bundle maps keys to booleans,
// ints, floats, strings, arrays, nested bundles and Bundlable objects (re-created by class
// name). Missing keys give the type's default. Floats are kept as their decimal text, so they
// come back exactly and stay apart from ints.
package com.dalraren.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

public class Bundle {

	private static final String CLASS_NAME = "__className";

	private final JSONObject data;

	public Bundle() {
		this( new JSONObject() );
	}

	private Bundle( JSONObject data ) {
		this.data = data;
	}

	/** True for the empty bundle that getBundle gives for a missing key. */
	public boolean isNull() {
		return data == null;
	}

	public boolean contains( String key ) {
		return data != null && data.has( key );
	}

	private Object value( String key ) {
		return data == null ? null : data.opt( key );
	}

	public boolean getBoolean( String key ) {
		Object v = value( key );
		return v instanceof Boolean && (Boolean)v;
	}

	public int getInt( String key ) {
		Object v = value( key );
		if (v instanceof Number) {
			return ((Number)v).intValue();
		}
		if (v instanceof String) {
			try {
				return (int)Float.parseFloat( (String)v );
			} catch (NumberFormatException e) {
				return 0;
			}
		}
		return 0;
	}

	public long getLong( String key ) {
		Object v = value( key );
		return v instanceof Number ? ((Number)v).longValue() : 0;
	}

	public float getFloat( String key ) {
		Object v = value( key );
		if (v instanceof String) {
			try {
				return Float.parseFloat( (String)v );
			} catch (NumberFormatException e) {
				return 0;
			}
		}
		return v instanceof Number ? ((Number)v).floatValue() : 0;
	}

	public String getString( String key ) {
		Object v = value( key );
		return v instanceof String ? (String)v : "";
	}

	public Bundle getBundle( String key ) {
		Object v = value( key );
		return v instanceof JSONObject ? new Bundle( (JSONObject)v ) : new Bundle( null );
	}

	public <E extends Enum<E>> E getEnum( String key, Class<E> type ) {
		try {
			return Enum.valueOf( type, getString( key ) );
		} catch (IllegalArgumentException e) {
			return type.getEnumConstants()[0];
		}
	}

	public int[] getIntArray( String key ) {
		Object v = value( key );
		if (!(v instanceof JSONArray)) {
			return null;
		}
		JSONArray a = (JSONArray)v;
		int[] result = new int[a.length()];
		for (int i = 0; i < result.length; i++) {
			result[i] = a.optInt( i );
		}
		return result;
	}

	public boolean[] getBooleanArray( String key ) {
		Object v = value( key );
		if (!(v instanceof JSONArray)) {
			return null;
		}
		JSONArray a = (JSONArray)v;
		boolean[] result = new boolean[a.length()];
		for (int i = 0; i < result.length; i++) {
			result[i] = a.optBoolean( i );
		}
		return result;
	}

	/** The object stored under key, re-created by its class name; null if absent or unbuildable. */
	public Bundlable get( String key ) {
		Object v = value( key );
		return v instanceof JSONObject ? build( (JSONObject)v ) : null;
	}

	public Collection<Bundlable> getCollection( String key ) {
		ArrayList<Bundlable> result = new ArrayList<>();
		Object v = value( key );
		if (v instanceof JSONArray) {
			JSONArray a = (JSONArray)v;
			for (int i = 0; i < a.length(); i++) {
				Object o = a.opt( i );
				Bundlable b = o instanceof JSONObject ? build( (JSONObject)o ) : null;
				if (b != null) {
					result.add( b );
				}
			}
		}
		return result;
	}

	private static Bundlable build( JSONObject node ) {
		try {
			Class<?> c = Class.forName( node.getString( CLASS_NAME ) );
			Bundlable object = (Bundlable)c.getDeclaredConstructor().newInstance();
			object.restoreFromBundle( new Bundle( node ) );
			return object;
		} catch (ReflectiveOperationException | JSONException | ClassCastException e) {
			return null;
		}
	}

	public void put( String key, boolean value ) {
		data.put( key, value );
	}

	public void put( String key, int value ) {
		data.put( key, value );
	}

	public void put( String key, long value ) {
		data.put( key, value );
	}

	public void put( String key, float value ) {
		data.put( key, Float.toString( value ) );
	}

	public void put( String key, String value ) {
		data.put( key, value == null ? JSONObject.NULL : value );
	}

	public void put( String key, Bundle bundle ) {
		data.put( key, bundle.data == null ? new JSONObject() : bundle.data );
	}

	public void put( String key, Enum<?> value ) {
		if (value != null) {
			data.put( key, value.name() );
		}
	}

	public void put( String key, int[] array ) {
		JSONArray a = new JSONArray();
		for (int v : array) {
			a.put( v );
		}
		data.put( key, a );
	}

	public void put( String key, boolean[] array ) {
		JSONArray a = new JSONArray();
		for (boolean v : array) {
			a.put( v );
		}
		data.put( key, a );
	}

	public void put( String key, Bundlable object ) {
		if (object != null) {
			data.put( key, node( object ) );
		}
	}

	public void put( String key, Collection<? extends Bundlable> collection ) {
		JSONArray a = new JSONArray();
		for (Bundlable object : collection) {
			if (object != null) {
				a.put( node( object ) );
			}
		}
		data.put( key, a );
	}

	private static JSONObject node( Bundlable object ) {
		Bundle child = new Bundle();
		child.data.put( CLASS_NAME, object.getClass().getName() );
		object.storeInBundle( child );
		return child.data;
	}

	public static Bundle read( InputStream stream ) throws IOException {
		try {
			return new Bundle( new JSONObject( new JSONTokener(
					new InputStreamReader( stream, StandardCharsets.UTF_8 ) ) ) );
		} catch (JSONException e) {
			throw new IOException( "damaged bundle", e );
		}
	}

	public static void write( Bundle bundle, OutputStream stream ) throws IOException {
		Writer writer = new OutputStreamWriter( stream, StandardCharsets.UTF_8 );
		writer.write( bundle.data == null ? "{}" : bundle.data.toString() );
		writer.flush();
	}
}
