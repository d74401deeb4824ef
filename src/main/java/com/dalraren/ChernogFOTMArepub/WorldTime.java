/*
 * Holds the time-of-day and weather flags as statics shared by every instance. updateWeather may
 * start rain on depth 8 or shallower and may stop rain or snow on each call, while reset clears
 * only the four time-of-day flags.
 */
package com.dalraren.ChernogFOTMArepub;

import com.dalraren.utils.Random;

public class WorldTime {
	
	public static boolean noon 		= false;
	public static boolean dusk 		= false;
	public static boolean night		= false;
	public static boolean dawn		= false;
	public static boolean raining	= false;
	public static boolean fireraining	= false;
	public static boolean snowing	= false;
	public static boolean newDay 	= false;
	
	
	public void updateWeather(){
		if( Dungeon.depth <= 8 ){
			// Rain started here can be stopped by the check below in the same call, since that
			// check reads the updated flag.
			if ( Random.Int(1,50) == 1 && raining == false){
				raining = true;
			}
		} 
		
		if (raining == true ) {
			if (Random.Int(1,100) == 1){
				raining = false;
			}
		}
		
		if ( snowing == true ) {
			if (Random.Int(1,100) == 1){
				snowing = false;
			}
		}
	}
	
	public void reset(){
		noon 	= false;
		dusk 	= false;
		night 	= false;
		dawn 	= false;
	}
}
