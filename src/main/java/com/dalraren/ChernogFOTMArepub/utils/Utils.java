package com.dalraren.ChernogFOTMArepub.utils;

import java.util.Locale;

public class Utils {

	/** Formats only when arguments are given, so plain texts may hold '%'. */
	public static String format( String format, Object... args ) {
		if (format == null) {
			return "null";
		}
		return args == null || args.length == 0 ? format : String.format( Locale.ENGLISH, format, args );
	}

	/** The noun with "a" or "an" before it, unless it already starts with an article or a quantity. */
	public static String indefinite( String noun ) {
		if (noun.isEmpty() || Character.isDigit( noun.charAt( 0 ) ) || noun.startsWith( "a " ) || noun.startsWith( "an " ) || noun.startsWith( "the " )) {
			return noun;
		}
		return ("aeiouAEIOU".indexOf( noun.charAt( 0 ) ) >= 0 ? "an " : "a ") + noun;
	}
}
