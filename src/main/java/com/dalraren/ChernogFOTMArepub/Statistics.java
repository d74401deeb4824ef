/*
 * Keeps the running totals and flags of one game run in public static fields that any code can
 * read or change directly, so there is a single shared copy of them. reset puts most of them back
 * to zero or false. storeInBundle writes a fixed subset under the string key constants declared
 * below, and restoreFromBundle reads that same subset back. restoreFromBundle does not read the
 * four slayer flags; it derives them from the restored enemiesSlain. validateMonstersSlain checks
 * enemiesSlain against four kill thresholds, raises Dungeon.hero.weaponBonus once for each newly
 * reached one, and uses the slayer flags so that no threshold pays twice.
 */
package com.dalraren.ChernogFOTMArepub;

import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.utils.Bundle;

/**
 * The class is used only through its static members. A statistic that must survive a save has to
 * be added in four places kept in step: the field, the reset chains, a key constant with its put
 * in storeInBundle, and the matching get in restoreFromBundle. If reset misses it, the value
 * carries over a reset; if store or restore misses it, the value is lost across a save.
 */
public class Statistics {
	
	/**
	 * Saved and restored under the key string held by GOLD, which is "score", so the bundle entry
	 * name differs from the field name.
	 */
	public static int		goldCollected;
	/**
	 * Saved under the key "maxDepth" (DEEPEST). This class never raises it; here it is only
	 * cleared, saved and restored.
	 */
	public static int		deepestFloor;
	/**
	 * The kill count that validateMonstersSlain compares with 4, 16, 32 and 64, and from which
	 * restoreFromBundle rebuilds slayer1 to slayer4. This class never increments it; it only
	 * reads, clears, saves and restores it.
	 */
	public static int		enemiesSlain;
	public static int		foodEaten;
	/**
	 * Saved under the key "potionsCooked" through the ALCHEMY constant, and cleared by reset like
	 * the other int counters.
	 */
	public static int		potionsCooked;
	/**
	 * Not assigned by reset, storeInBundle or restoreFromBundle. It keeps its value across a reset
	 * and is not written into the bundle.
	 */
	public static boolean	tutorialShown;
	
	/**
	 * Saved under "timesClimbed" through the CLIMBED constant and cleared by reset.
	 */
	public static int		timesClimbed;
	/**
	 * Saved under the key held by PIRANHAS, whose spelling differs from this field's name. Store
	 * and restore both use the constant, so they stay matched.
	 */
	public static int		piranhasKilled;
	public static int		piratesKilled;
	public static int		koboldsKilled;
	/**
	 * Saved under "piratecaptains". It is cleared in the same reset chain as the other kill
	 * counters.
	 */
	public static int		pirateCaptainsKilled;
	public static int		admiralsKilled;
	public static int		nightHunt;
	
	/**
	 * Saved under "ankhsUsed" and cleared by reset. This class only clears, saves and restores it
	 * and never changes it otherwise.
	 */
	public static int		ankhsUsed;
		
	/**
	 * reset sets this to false, but it is neither saved nor restored. After restoreFromBundle it
	 * keeps whatever value was already in memory.
	 */
	public static boolean	qualifiedForNoKilling	= false;
	/**
	 * Neither reset, saved nor restored by this class. Only its initializer gives it a value here.
	 */
	public static boolean	completedWithNoKilling	= false;
	
	/**
	 * The only float statistic. It is written with the float overload of put, read back with
	 * getFloat, and cleared by reset on its own line.
	 */
	public static float duration;
	
	/**
	 * Saved and restored, but reset does not assign it. It is the only int counter in the class
	 * that a reset leaves unchanged.
	 */
	public static int	timesDied;
	
	/**
	 * Cleared by reset and saved and restored under "amuletObtained". This class never sets it to
	 * true.
	 */
	public static boolean	amuletObtained			= false;

	//Floors visited.

	public static boolean Level0Visited = false;
	/**
	 * Each LevelNVisited flag has a matching LEVELN key constant whose string equals the field
	 * name. reset, storeInBundle and restoreFromBundle each list every flag by hand, so a new flag
	 * needs an entry in all three. This class itself never sets any of them to true.
	 */
	public static boolean Level1Visited = false;
	public static boolean Level2Visited = false;
	public static boolean Level3Visited = false;
	public static boolean Level4Visited = false;
	public static boolean Level5Visited = false;
	public static boolean Level6Visited = false;
	public static boolean Level7Visited = false;
	public static boolean Level8Visited = false;
	public static boolean Level9Visited = false;
	public static boolean Level10Visited = false;
	public static boolean Level11Visited = false;
	public static boolean Level12Visited = false;
	public static boolean Level13Visited = false;
	public static boolean Level14Visited = false;
	public static boolean Level15Visited = false;
	public static boolean Level16Visited = false;
	public static boolean Level17Visited = false;
	public static boolean Level18Visited = false;
	public static boolean Level19Visited = false;
	public static boolean Level20Visited = false;
	public static boolean Level21Visited = false;
	public static boolean Level22Visited = false;
	public static boolean Level23Visited = false;
	public static boolean Level24Visited = false;
	public static boolean Level25Visited = false;
	public static boolean Level26Visited = false;
	public static boolean Level27Visited = false;
	public static boolean Level28Visited = false;
	public static boolean Level29Visited = false;
	public static boolean Level30Visited = false;
	public static boolean Level31Visited = false;
	public static boolean Level32Visited = false;
	public static boolean Level33Visited = false;
	public static boolean Level34Visited = false;
	public static boolean Level35Visited = false;
	public static boolean Level36Visited = false;
	public static boolean Level37Visited = false;
	public static boolean Level38Visited = false;
	public static boolean Level39Visited = false;
	public static boolean Level40Visited = false;
	public static boolean Level41Visited = false;
	public static boolean Level42Visited = false;
	public static boolean Level43Visited = false;
	public static boolean Level44Visited = false;
	public static boolean Level45Visited = false;
	public static boolean Level46Visited = false;
	public static boolean Level47Visited = false;
	public static boolean Level48Visited = false;
	public static boolean Level49Visited = false;
	public static boolean Level50Visited = false;
	public static boolean Level51Visited = false;
	public static boolean Level52Visited = false;
	public static boolean Level53Visited = false;
	public static boolean Level54Visited = false;
	public static boolean Level55Visited = false;
	public static boolean Level56Visited = false;
	public static boolean Level57Visited = false;
	public static boolean Level58Visited = false;
	public static boolean Level59Visited = false;
	public static boolean Level60Visited = false;
	public static boolean Level61Visited = false;
	public static boolean Level62Visited = false;
	public static boolean Level63Visited = false;
	public static boolean Level64Visited = false;
	public static boolean Level65Visited = false;
	public static boolean Level66Visited = false;
	public static boolean Level67Visited = false;
	public static boolean Level68Visited = false;
	public static boolean Level69Visited = false;
	public static boolean Level70Visited = false;
	public static boolean Level71Visited = false;
	public static boolean Level72Visited = false;
	public static boolean Level73Visited = false;
	public static boolean Level74Visited = false;
	public static boolean Level75Visited = false;
	public static boolean Level76Visited = false;
	public static boolean Level77Visited = false;
	public static boolean Level78Visited = false;
	public static boolean Level79Visited = false;
	public static boolean Level80Visited = false;
	public static boolean Level81Visited = false;
	public static boolean Level82Visited = false;
	public static boolean Level83Visited = false;
	public static boolean Level84Visited = false;
	public static boolean Level85Visited = false;
	public static boolean Level86Visited = false;
	public static boolean Level87Visited = false;
	public static boolean Level88Visited = false;
	public static boolean Level89Visited = false;
	public static boolean Level90Visited = false;
	public static boolean Level91Visited = false;
	public static boolean Level92Visited = false;
	public static boolean Level93Visited = false;
	public static boolean Level94Visited = false;
	public static boolean Level95Visited = false;
	public static boolean Level96Visited = false;
	public static boolean Level97Visited = false;
	public static boolean Level98Visited = false;
	public static boolean Level99Visited = false;
	public static boolean Level100Visited = false;
	
	/**
	 * These flags follow straight on from Level100Visited and are cleared, saved and restored like
	 * the rest.
	 */
	public static boolean Level101Visited = false;
	public static boolean Level102Visited = false;
	public static boolean Level103Visited = false;

	public static boolean Level104Visited = false;
	public static boolean Level105Visited = false;
	public static boolean Level106Visited = false;
	
	public static boolean Level107Visited = false;
	public static boolean Level108Visited = false;
	/**
	 * The numbering jumps from Level108Visited to Level111Visited. No 109 or 110 flag exists, and
	 * no key, reset entry or bundle entry exists for those numbers either.
	 */
	public static boolean Level111Visited = false;
	public static boolean Level112Visited = false;
	public static boolean Level113Visited = false;
	public static boolean Level114Visited = false;
	public static boolean Level115Visited = false;
	public static boolean Level116Visited = false;
	public static boolean Level117Visited = false;
	public static boolean Level118Visited = false;
	public static boolean Level119Visited = false;
	public static boolean Level120Visited = false;
	public static boolean Level121Visited = false;
	public static boolean Level122Visited = false;
	public static boolean Level123Visited = false;
	public static boolean Level124Visited = false;
	public static boolean Level125Visited = false;
	public static boolean Level126Visited = false;
	public static boolean Level127Visited = false;
	public static boolean Level128Visited = false;
	public static boolean Level129Visited = false;

	/**
	 * The highest-numbered flag. Its false is the value the whole boolean chain in reset copies
	 * leftwards.
	 */
	public static boolean Level130Visited = false;
	
	/**
	 * One-shot markers for validateMonstersSlain, one per kill threshold (slayer1 for 4, slayer2
	 * for 16, slayer3 for 32, slayer4 for 64). Once set true they stay true for the run; reset
	 * clears them and restoreFromBundle sets them from the restored enemiesSlain.
	 */
	public static boolean slayer1 = false;
	public static boolean slayer2 = false;
	public static boolean slayer3 = false;
	public static boolean slayer4 = false;
	
	/**
	 * Clears the run statistics with two chained assignments. Java assigns from right to left, so
	 * the final 0 or false ends up in every name in its chain. timesDied, tutorialShown and
	 * completedWithNoKilling appear in neither chain and keep their values.
	 */
	public static void reset() {
		// All thirteen int counters except timesDied get 0 here, including enemiesSlain, which the
		// slayer thresholds read.
		goldCollected = deepestFloor = enemiesSlain = foodEaten = timesClimbed = potionsCooked = piranhasKilled = piratesKilled = koboldsKilled = pirateCaptainsKilled = admiralsKilled = nightHunt = ankhsUsed = 0;
		// duration is the only float statistic and is set to 0 separately from the int chain.
		duration = 0;
		// The slayer flags are cleared along with the kill count on the line above. After reset,
		// validateMonstersSlain pays each of its four thresholds again as enemiesSlain climbs from
		// 0.
		qualifiedForNoKilling = amuletObtained = slayer1 = slayer2 = slayer3 = slayer4 = Level0Visited = Level1Visited = Level2Visited = Level3Visited = Level4Visited = Level5Visited = Level6Visited
				= Level7Visited = Level8Visited = Level9Visited = Level10Visited = Level11Visited = Level12Visited = Level13Visited = Level14Visited = Level15Visited
				= Level16Visited = Level17Visited = Level18Visited = Level19Visited = Level20Visited = Level21Visited = Level22Visited = Level23Visited
				= Level24Visited = Level25Visited = Level26Visited = Level27Visited = Level28Visited = Level29Visited = Level30Visited = Level31Visited
				= Level32Visited = Level33Visited = Level34Visited = Level35Visited = Level36Visited = Level37Visited = Level38Visited = Level39Visited
				= Level40Visited = Level41Visited = Level42Visited = Level43Visited = Level44Visited = Level45Visited = Level46Visited = Level47Visited
				= Level48Visited = Level49Visited = Level50Visited = Level51Visited = Level52Visited = Level53Visited = Level54Visited = Level55Visited
				= Level56Visited = Level57Visited = Level58Visited = Level59Visited = Level60Visited = Level61Visited = Level62Visited = Level63Visited
				= Level64Visited = Level65Visited = Level66Visited = Level67Visited = Level68Visited = Level69Visited = Level70Visited = Level71Visited
				= Level72Visited = Level73Visited = Level74Visited = Level75Visited = Level76Visited = Level77Visited = Level78Visited = Level79Visited
				= Level80Visited = Level81Visited = Level82Visited = Level83Visited = Level84Visited = Level85Visited = Level86Visited = Level87Visited
				= Level88Visited = Level89Visited= Level90Visited = Level91Visited = Level92Visited = Level93Visited = Level94Visited = Level95Visited
				= Level96Visited = Level97Visited = Level98Visited = Level99Visited = Level100Visited = Level101Visited = Level102Visited = Level103Visited
				= Level104Visited = Level105Visited = Level106Visited = Level107Visited =Level108Visited =Level111Visited = Level112Visited = Level113Visited
				= Level114Visited = Level115Visited = Level116Visited = Level117Visited = Level118Visited = Level119Visited = Level120Visited = Level121Visited
				= Level122Visited = Level123Visited = Level124Visited = Level125Visited = Level126Visited = Level127Visited = Level128Visited = Level129Visited
				
				= Level130Visited = false;
	}
	
	/**
	 * Bundle key strings shared by storeInBundle and restoreFromBundle. Because both methods use
	 * the same constant, a key string can be changed in one place, but entries written under the
	 * old string will not be found under the new one.
	 */
	private static final String	GOLD			= "score";
	private static final String	DEEPEST			= "maxDepth";
	private static final String	SLAIN			= "enemiesSlain";
	private static final String	FOOD			= "foodEaten";
	private static final String	CLIMBED			= "timesClimbed";
	private static final String	ALCHEMY			= "potionsCooked";
	/**
	 * This key string is spelled differently from both the constant and the field. It must stay
	 * exactly as it is for entries already written under it to line up on restore.
	 */
	private static final String	PIRANHAS		= "priranhas";
	private static final String	PIRATES			= "pirates";
	private static final String	KOBOLDS			= "kobolds";
	private static final String	PIRATECAPTAINS	= "piratecaptains";
	private static final String ADMIRALS	= "admirals";
	private static final String NIGHT		= "nightHunt";
	/**
	 * The first key written by storeInBundle and the first read by restoreFromBundle. Its field is
	 * saved even though reset leaves it untouched.
	 */
	private static final String DIED = "timesDied";
	private static final String ANKHS = "ankhsUsed";
	/**
	 * Paired with the float put and getFloat calls, not the int ones.
	 */
	private static final String DURATION = "duration";
	private static final String AMULET = "amuletObtained";
	/**
	 * From here on, each LEVELN string is identical to its field name LevelNVisited.
	 */
	private static final String LEVEL0 = "Level0Visited";
	private static final String LEVEL1 = "Level1Visited";
	private static final String LEVEL2 = "Level2Visited";
	private static final String LEVEL3 = "Level3Visited";
	private static final String LEVEL4 = "Level4Visited";
	private static final String LEVEL5 = "Level5Visited";
	private static final String LEVEL6 = "Level6Visited";
	private static final String LEVEL7 = "Level7Visited";
	private static final String LEVEL8 = "Level8Visited";
	private static final String LEVEL9 = "Level9Visited";
	private static final String LEVEL10 = "Level10Visited";
	private static final String LEVEL11 = "Level11Visited";
	private static final String LEVEL12 = "Level12Visited";
	private static final String LEVEL13 = "Level13Visited";
	private static final String LEVEL14 = "Level14Visited";
	private static final String LEVEL15 = "Level15Visited";
	private static final String LEVEL16 = "Level16Visited";
	private static final String LEVEL17 = "Level17Visited";
	private static final String LEVEL18 = "Level18Visited";
	private static final String LEVEL19 = "Level19Visited";
	private static final String LEVEL20 = "Level20Visited";
	private static final String LEVEL21 = "Level21Visited";
	private static final String LEVEL22 = "Level22Visited";
	private static final String LEVEL23 = "Level23Visited";
	private static final String LEVEL24 = "Level24Visited";
	private static final String LEVEL25 = "Level25Visited";
	private static final String LEVEL26 = "Level26Visited";
	private static final String LEVEL27 = "Level27Visited";
	private static final String LEVEL28 = "Level28Visited";
	private static final String LEVEL29 = "Level29Visited";
	private static final String LEVEL30 = "Level30Visited";
	private static final String LEVEL31 = "Level31Visited";
	private static final String LEVEL32 = "Level32Visited";
	private static final String LEVEL33 = "Level33Visited";
	private static final String LEVEL34 = "Level34Visited";
	private static final String LEVEL35 = "Level35Visited";
	private static final String LEVEL36 = "Level36Visited";
	private static final String LEVEL37 = "Level37Visited";
	private static final String LEVEL38 = "Level38Visited";
	private static final String LEVEL39 = "Level39Visited";
	private static final String LEVEL40 = "Level40Visited";
	private static final String LEVEL41 = "Level41Visited";
	private static final String LEVEL42 = "Level42Visited";
	private static final String LEVEL43 = "Level43Visited";
	private static final String LEVEL44 = "Level44Visited";
	private static final String LEVEL45 = "Level45Visited";
	private static final String LEVEL46 = "Level46Visited";
	private static final String LEVEL47 = "Level47Visited";
	private static final String LEVEL48 = "Level48Visited";
	private static final String LEVEL49 = "Level49Visited";
	private static final String LEVEL50 = "Level50Visited";
	private static final String LEVEL51 = "Level51Visited";
	private static final String LEVEL52 = "Level52Visited";
	private static final String LEVEL53 = "Level53Visited";
	private static final String LEVEL54 = "Level54Visited";
	private static final String LEVEL55 = "Level55Visited";
	private static final String LEVEL56 = "Level56Visited";
	private static final String LEVEL57 = "Level57Visited";
	private static final String LEVEL58 = "Level58Visited";
	private static final String LEVEL59 = "Level59Visited";
	private static final String LEVEL60 = "Level60Visited";
	private static final String LEVEL61 = "Level61Visited";
	private static final String LEVEL62 = "Level62Visited";
	private static final String LEVEL63 = "Level63Visited";
	private static final String LEVEL64 = "Level64Visited";
	private static final String LEVEL65 = "Level65Visited";
	private static final String LEVEL66 = "Level66Visited";
	private static final String LEVEL67 = "Level67Visited";
	private static final String LEVEL68 = "Level68Visited";
	private static final String LEVEL69 = "Level69Visited";
	private static final String LEVEL70 = "Level70Visited";
	private static final String LEVEL71 = "Level71Visited";
	private static final String LEVEL72 = "Level72Visited";
	private static final String LEVEL73 = "Level73Visited";
	private static final String LEVEL74 = "Level74Visited";
	private static final String LEVEL75 = "Level75Visited";
	private static final String LEVEL76 = "Level76Visited";
	private static final String LEVEL77 = "Level77Visited";
	private static final String LEVEL78 = "Level78Visited";
	private static final String LEVEL79 = "Level79Visited";
	private static final String LEVEL80 = "Level80Visited";
	private static final String LEVEL81 = "Level81Visited";
	private static final String LEVEL82 = "Level82Visited";
	private static final String LEVEL83 = "Level83Visited";
	private static final String LEVEL84 = "Level84Visited";
	private static final String LEVEL85 = "Level85Visited";
	private static final String LEVEL86 = "Level86Visited";
	private static final String LEVEL87 = "Level87Visited";
	private static final String LEVEL88 = "Level88Visited";
	private static final String LEVEL89 = "Level89Visited";
	private static final String LEVEL90 = "Level90Visited";
	private static final String LEVEL91 = "Level91Visited";
	private static final String LEVEL92 = "Level92Visited";
	private static final String LEVEL93 = "Level93Visited";
	private static final String LEVEL94 = "Level94Visited";
	private static final String LEVEL95 = "Level95Visited";
	private static final String LEVEL96 = "Level96Visited";
	private static final String LEVEL97 = "Level97Visited";
	private static final String LEVEL98 = "Level98Visited";
	private static final String LEVEL99 = "Level99Visited";
	private static final String LEVEL100 = "Level100Visited";
	private static final String LEVEL101 = "Level101Visited";
	private static final String LEVEL102 = "Level102Visited";
	private static final String LEVEL103 = "Level103Visited";
	private static final String LEVEL104 = "Level104Visited";
	private static final String LEVEL105 = "Level105Visited";
	private static final String LEVEL106 = "Level106Visited";
	private static final String LEVEL107 = "Level107Visited";
	private static final String LEVEL108 = "Level108Visited";
	/**
	 * Follows LEVEL108 directly; as with the fields, there are no LEVEL109 or LEVEL110 keys.
	 */
	private static final String LEVEL111 = "Level111Visited";
	private static final String LEVEL112 = "Level112Visited";
	private static final String LEVEL113 = "Level113Visited";
	private static final String LEVEL114 = "Level114Visited";
	private static final String LEVEL115 = "Level115Visited";
	private static final String LEVEL116 = "Level116Visited";
	private static final String LEVEL117 = "Level117Visited";
	private static final String LEVEL118 = "Level118Visited";
	private static final String LEVEL119 = "Level119Visited";
	private static final String LEVEL120 = "Level120Visited";
	private static final String LEVEL121 = "Level121Visited";
	private static final String LEVEL122 = "Level122Visited";
	private static final String LEVEL123 = "Level123Visited";
	private static final String LEVEL124 = "Level124Visited";
	private static final String LEVEL125 = "Level125Visited";
	private static final String LEVEL126 = "Level126Visited";
	private static final String LEVEL127 = "Level127Visited";
	private static final String LEVEL128 = "Level128Visited";
	private static final String LEVEL129 = "Level129Visited";
	private static final String LEVEL130 = "Level130Visited";
			
	
	/**
	 * Writes timesDied, the other int counters, duration, amuletObtained and every LevelNVisited
	 * flag under their key constants. slayer1 to slayer4 are not written, because
	 * restoreFromBundle rebuilds them from enemiesSlain. tutorialShown, qualifiedForNoKilling and
	 * completedWithNoKilling are not written either.
	 */
	public static void storeInBundle( Bundle bundle ) {
		bundle.put( DIED, timesDied);
		// goldCollected goes under "score" and deepestFloor under "maxDepth" on the next line;
		// restoreFromBundle reads them through the same constants.
		bundle.put( GOLD, goldCollected );
		bundle.put( DEEPEST, deepestFloor );
		bundle.put( SLAIN, enemiesSlain );
		bundle.put( FOOD, foodEaten );
		bundle.put( CLIMBED, timesClimbed );
		bundle.put( ALCHEMY, potionsCooked );
		bundle.put( PIRANHAS, piranhasKilled );
		bundle.put( PIRATES, piratesKilled );
		bundle.put( KOBOLDS, koboldsKilled );
		bundle.put( PIRATECAPTAINS, pirateCaptainsKilled );
		bundle.put( ADMIRALS, admiralsKilled );
		bundle.put( NIGHT, nightHunt);
		bundle.put( ANKHS, ankhsUsed);
		// The float overload of put is chosen here because duration is a float. restoreFromBundle
		// reads it back with getFloat.
		bundle.put( DURATION, duration);
		bundle.put(AMULET, amuletObtained);
		// From here on, one boolean entry per visited-level flag, in ascending order, with 109 and
		// 110 absent.
		bundle.put(LEVEL0, Level0Visited);
		bundle.put(LEVEL1, Level1Visited);
		bundle.put(LEVEL2, Level2Visited);
		bundle.put(LEVEL3, Level3Visited);
		bundle.put(LEVEL4, Level4Visited);
		bundle.put(LEVEL5, Level5Visited);
		bundle.put(LEVEL6, Level6Visited);
		bundle.put(LEVEL7, Level7Visited);
		bundle.put(LEVEL8, Level8Visited);
		bundle.put(LEVEL9, Level9Visited);
		bundle.put(LEVEL10, Level10Visited);
		bundle.put(LEVEL11, Level11Visited);
		bundle.put(LEVEL12, Level12Visited);
		bundle.put(LEVEL13, Level13Visited);
		bundle.put(LEVEL14, Level14Visited);
		bundle.put(LEVEL15, Level15Visited);
		bundle.put(LEVEL16, Level16Visited);
		bundle.put(LEVEL17, Level17Visited);
		bundle.put(LEVEL18, Level18Visited);
		bundle.put(LEVEL19, Level19Visited);
		bundle.put(LEVEL20, Level20Visited);
		bundle.put(LEVEL21, Level21Visited);
		bundle.put(LEVEL22, Level22Visited);
		bundle.put(LEVEL23, Level23Visited);
		bundle.put(LEVEL24, Level24Visited);
		bundle.put(LEVEL25, Level25Visited);
		bundle.put(LEVEL26, Level26Visited);
		bundle.put(LEVEL27, Level27Visited);
		bundle.put(LEVEL28, Level28Visited);
		bundle.put(LEVEL29, Level29Visited);
		bundle.put(LEVEL30, Level30Visited);
		bundle.put(LEVEL31, Level31Visited);
		bundle.put(LEVEL32, Level32Visited);
		bundle.put(LEVEL33, Level33Visited);
		bundle.put(LEVEL34, Level34Visited);
		bundle.put(LEVEL35, Level35Visited);
		bundle.put(LEVEL36, Level36Visited);
		bundle.put(LEVEL37, Level37Visited);
		bundle.put(LEVEL38, Level38Visited);
		bundle.put(LEVEL39, Level39Visited);
		bundle.put(LEVEL40, Level40Visited);
		bundle.put(LEVEL41, Level41Visited);
		bundle.put(LEVEL42, Level42Visited);
		bundle.put(LEVEL43, Level43Visited);
		bundle.put(LEVEL44, Level44Visited);
		bundle.put(LEVEL45, Level45Visited);
		bundle.put(LEVEL46, Level46Visited);
		bundle.put(LEVEL47, Level47Visited);
		bundle.put(LEVEL48, Level48Visited);
		bundle.put(LEVEL49, Level49Visited);
		bundle.put(LEVEL50, Level50Visited);
		bundle.put(LEVEL51, Level51Visited);
		bundle.put(LEVEL52, Level52Visited);
		bundle.put(LEVEL53, Level53Visited);
		bundle.put(LEVEL54, Level54Visited);
		bundle.put(LEVEL55, Level55Visited);
		bundle.put(LEVEL56, Level56Visited);
		bundle.put(LEVEL57, Level57Visited);
		bundle.put(LEVEL58, Level58Visited);
		bundle.put(LEVEL59, Level59Visited);
		bundle.put(LEVEL60, Level60Visited);
		bundle.put(LEVEL61, Level61Visited);
		bundle.put(LEVEL62, Level62Visited);
		bundle.put(LEVEL63, Level63Visited);
		bundle.put(LEVEL64, Level64Visited);
		bundle.put(LEVEL65, Level65Visited);
		bundle.put(LEVEL66, Level66Visited);
		bundle.put(LEVEL67, Level67Visited);
		bundle.put(LEVEL68, Level68Visited);
		bundle.put(LEVEL69, Level69Visited);
		bundle.put(LEVEL70, Level70Visited);
		bundle.put(LEVEL71, Level71Visited);
		bundle.put(LEVEL72, Level72Visited);
		bundle.put(LEVEL73, Level73Visited);
		bundle.put(LEVEL74, Level74Visited);
		bundle.put(LEVEL75, Level75Visited);
		bundle.put(LEVEL76, Level76Visited);
		bundle.put(LEVEL77, Level77Visited);
		bundle.put(LEVEL78, Level78Visited);
		bundle.put(LEVEL79, Level79Visited);
		bundle.put(LEVEL80, Level80Visited);
		bundle.put(LEVEL81, Level81Visited);
		bundle.put(LEVEL82, Level82Visited);
		bundle.put(LEVEL83, Level83Visited);
		bundle.put(LEVEL84, Level84Visited);
		bundle.put(LEVEL85, Level85Visited);
		bundle.put(LEVEL86, Level86Visited);
		bundle.put(LEVEL87, Level87Visited);
		bundle.put(LEVEL88, Level88Visited);
		bundle.put(LEVEL89, Level89Visited);
		bundle.put(LEVEL90, Level90Visited);
		bundle.put(LEVEL91, Level91Visited);
		bundle.put(LEVEL92, Level92Visited);
		bundle.put(LEVEL93, Level93Visited);
		bundle.put(LEVEL94, Level94Visited);
		bundle.put(LEVEL95, Level95Visited);
		bundle.put(LEVEL96, Level96Visited);
		bundle.put(LEVEL97, Level97Visited);
		bundle.put(LEVEL98, Level98Visited);
		bundle.put(LEVEL99, Level99Visited);
		bundle.put(LEVEL100, Level100Visited);
		bundle.put(LEVEL101, Level101Visited);
		bundle.put(LEVEL102, Level102Visited);
		bundle.put(LEVEL103, Level103Visited);
		bundle.put(LEVEL104, Level104Visited);
		bundle.put(LEVEL105, Level105Visited);
		bundle.put(LEVEL106, Level106Visited);
		bundle.put(LEVEL107, Level107Visited);
		bundle.put(LEVEL108, Level108Visited);
		bundle.put(LEVEL111, Level111Visited);
		bundle.put(LEVEL112, Level112Visited);
		bundle.put(LEVEL113, Level113Visited);
		bundle.put(LEVEL114, Level114Visited);
		bundle.put(LEVEL115, Level115Visited);
		bundle.put(LEVEL116, Level116Visited);
		bundle.put(LEVEL117, Level117Visited);
		bundle.put(LEVEL118, Level118Visited);
		bundle.put(LEVEL119, Level119Visited);
		bundle.put(LEVEL120, Level120Visited);
		bundle.put(LEVEL121, Level121Visited);
		bundle.put(LEVEL122, Level122Visited);
		bundle.put(LEVEL123, Level123Visited);
		bundle.put(LEVEL124, Level124Visited);
		bundle.put(LEVEL125, Level125Visited);
		bundle.put(LEVEL126, Level126Visited);
		bundle.put(LEVEL127, Level127Visited);
		bundle.put(LEVEL128, Level128Visited);
		bundle.put(LEVEL129, Level129Visited);

		// The last entry written. restoreFromBundle ends with the matching read of LEVEL130.
		bundle.put(LEVEL130, Level130Visited);
	}
	
	/**
	 * Reads back exactly the keys storeInBundle writes, so the two methods must list the same
	 * entries under the same constants. It overwrites the fields instead of merging with them.
	 * tutorialShown, qualifiedForNoKilling and completedWithNoKilling are left as they were in
	 * memory.
	 */
	public static void restoreFromBundle( Bundle bundle ) {
		timesDied = bundle.getInt(DIED);
		goldCollected = bundle.getInt( GOLD );
		deepestFloor = bundle.getInt( DEEPEST );
		// enemiesSlain has to be assigned before the slayer flags below, since they are computed
		// from it.
		enemiesSlain = bundle.getInt( SLAIN );
		foodEaten = bundle.getInt( FOOD );
		timesClimbed = bundle.getInt( CLIMBED );
		potionsCooked = bundle.getInt( ALCHEMY );
		piranhasKilled = bundle.getInt( PIRANHAS );
		piratesKilled = bundle.getInt( PIRATES );
		koboldsKilled = bundle.getInt( KOBOLDS );
		pirateCaptainsKilled = bundle.getInt( PIRATECAPTAINS );
		admiralsKilled = bundle.getInt ( ADMIRALS );
		// The flags are rebuilt from the restored kill count, so thresholds reached before the
		// save count as already paid. For example, with enemiesSlain = 20, slayer1 and slayer2
		// become true and slayer3 and slayer4 false. The next bonus then comes only when
		// validateMonstersSlain sees 32 or more kills.
		slayer1 = enemiesSlain >= 4;
		slayer2 = enemiesSlain >= 16;
		slayer3 = enemiesSlain >= 32;
		slayer4 = enemiesSlain >= 64;
		nightHunt = bundle.getInt(NIGHT);
		ankhsUsed = bundle.getInt(ANKHS);
		// Read with getFloat to match the float put in storeInBundle.
		duration = bundle.getFloat(DURATION);
		amuletObtained = bundle.getBoolean(AMULET);
		// One getBoolean per visited-level flag, mirroring storeInBundle key for key.
		Level0Visited = bundle.getBoolean(LEVEL0);
		Level1Visited = bundle.getBoolean(LEVEL1);
		Level2Visited = bundle.getBoolean(LEVEL2);
		Level3Visited = bundle.getBoolean(LEVEL3);
		Level4Visited = bundle.getBoolean(LEVEL4);
		Level5Visited = bundle.getBoolean(LEVEL5);
		Level6Visited = bundle.getBoolean(LEVEL6);
		Level7Visited = bundle.getBoolean(LEVEL7);
		Level8Visited = bundle.getBoolean(LEVEL8);
		Level9Visited = bundle.getBoolean(LEVEL9);
		Level10Visited = bundle.getBoolean(LEVEL10);
		Level11Visited = bundle.getBoolean(LEVEL11);
		Level12Visited = bundle.getBoolean(LEVEL12);
		Level13Visited = bundle.getBoolean(LEVEL13);
		Level14Visited = bundle.getBoolean(LEVEL14);
		Level15Visited = bundle.getBoolean(LEVEL15);
		Level16Visited = bundle.getBoolean(LEVEL16);
		Level17Visited = bundle.getBoolean(LEVEL17);
		Level18Visited = bundle.getBoolean(LEVEL18);
		Level19Visited = bundle.getBoolean(LEVEL19);
		Level20Visited = bundle.getBoolean(LEVEL20);
		Level21Visited = bundle.getBoolean(LEVEL21);
		Level22Visited = bundle.getBoolean(LEVEL22);
		Level23Visited = bundle.getBoolean(LEVEL23);
		Level24Visited = bundle.getBoolean(LEVEL24);
		Level25Visited = bundle.getBoolean(LEVEL25);
		Level26Visited = bundle.getBoolean(LEVEL26);
		Level27Visited = bundle.getBoolean(LEVEL27);
		Level28Visited = bundle.getBoolean(LEVEL28);
		Level29Visited = bundle.getBoolean(LEVEL29);
		Level30Visited = bundle.getBoolean(LEVEL30);
		Level31Visited = bundle.getBoolean(LEVEL31);
		Level32Visited = bundle.getBoolean(LEVEL32);
		Level33Visited = bundle.getBoolean(LEVEL33);
		Level34Visited = bundle.getBoolean(LEVEL34);
		Level35Visited = bundle.getBoolean(LEVEL35);
		Level36Visited = bundle.getBoolean(LEVEL36);
		Level37Visited = bundle.getBoolean(LEVEL37);
		Level38Visited = bundle.getBoolean(LEVEL38);
		Level39Visited = bundle.getBoolean(LEVEL39);
		Level40Visited = bundle.getBoolean(LEVEL40);
		Level41Visited = bundle.getBoolean(LEVEL41);
		Level42Visited = bundle.getBoolean(LEVEL42);
		Level43Visited = bundle.getBoolean(LEVEL43);
		Level44Visited = bundle.getBoolean(LEVEL44);
		Level45Visited = bundle.getBoolean(LEVEL45);
		Level46Visited = bundle.getBoolean(LEVEL46);
		Level47Visited = bundle.getBoolean(LEVEL47);
		Level48Visited = bundle.getBoolean(LEVEL48);
		Level49Visited = bundle.getBoolean(LEVEL49);
		Level50Visited = bundle.getBoolean(LEVEL50);
		Level51Visited = bundle.getBoolean(LEVEL51);
		Level52Visited = bundle.getBoolean(LEVEL52);
		Level53Visited = bundle.getBoolean(LEVEL53);
		Level54Visited = bundle.getBoolean(LEVEL54);
		Level55Visited = bundle.getBoolean(LEVEL55);
		Level56Visited = bundle.getBoolean(LEVEL56);
		Level57Visited = bundle.getBoolean(LEVEL57);
		Level58Visited = bundle.getBoolean(LEVEL58);
		Level59Visited = bundle.getBoolean(LEVEL59);
		Level60Visited = bundle.getBoolean(LEVEL60);
		Level61Visited = bundle.getBoolean(LEVEL61);
		Level62Visited = bundle.getBoolean(LEVEL62);
		Level63Visited = bundle.getBoolean(LEVEL63);
		Level64Visited = bundle.getBoolean(LEVEL64);
		Level65Visited = bundle.getBoolean(LEVEL65);
		Level66Visited = bundle.getBoolean(LEVEL66);
		Level67Visited = bundle.getBoolean(LEVEL67);
		Level68Visited = bundle.getBoolean(LEVEL68);
		Level69Visited = bundle.getBoolean(LEVEL69);
		Level70Visited = bundle.getBoolean(LEVEL70);
		Level71Visited = bundle.getBoolean(LEVEL71);
		Level72Visited = bundle.getBoolean(LEVEL72);
		Level73Visited = bundle.getBoolean(LEVEL73);
		Level74Visited = bundle.getBoolean(LEVEL74);
		Level75Visited = bundle.getBoolean(LEVEL75);
		Level76Visited = bundle.getBoolean(LEVEL76);
		Level77Visited = bundle.getBoolean(LEVEL77);
		Level78Visited = bundle.getBoolean(LEVEL78);
		Level79Visited = bundle.getBoolean(LEVEL79);
		Level80Visited = bundle.getBoolean(LEVEL80);
		Level81Visited = bundle.getBoolean(LEVEL81);
		Level82Visited = bundle.getBoolean(LEVEL82);
		Level83Visited = bundle.getBoolean(LEVEL83);
		Level84Visited = bundle.getBoolean(LEVEL84);
		Level85Visited = bundle.getBoolean(LEVEL85);
		Level86Visited = bundle.getBoolean(LEVEL86);
		Level87Visited = bundle.getBoolean(LEVEL87);
		Level88Visited = bundle.getBoolean(LEVEL88);
		Level89Visited = bundle.getBoolean(LEVEL89);
		Level90Visited = bundle.getBoolean(LEVEL90);
		Level91Visited = bundle.getBoolean(LEVEL91);
		Level92Visited = bundle.getBoolean(LEVEL92);
		Level93Visited = bundle.getBoolean(LEVEL93);
		Level94Visited = bundle.getBoolean(LEVEL94);
		Level95Visited = bundle.getBoolean(LEVEL95);
		Level96Visited = bundle.getBoolean(LEVEL96);
		Level97Visited = bundle.getBoolean(LEVEL97);
		Level98Visited = bundle.getBoolean(LEVEL98);
		Level99Visited = bundle.getBoolean(LEVEL99);
		Level100Visited = bundle.getBoolean(LEVEL100);
		Level101Visited = bundle.getBoolean(LEVEL101);
		Level102Visited = bundle.getBoolean(LEVEL102);
		Level103Visited = bundle.getBoolean(LEVEL103);
		Level104Visited = bundle.getBoolean(LEVEL104);
		Level105Visited = bundle.getBoolean(LEVEL105);
		Level106Visited = bundle.getBoolean(LEVEL106);
		Level107Visited = bundle.getBoolean(LEVEL107);
		Level108Visited = bundle.getBoolean(LEVEL108);
		// Picks up again after Level108Visited, matching the gap in the fields and keys.
		Level111Visited = bundle.getBoolean(LEVEL111);
		Level112Visited = bundle.getBoolean(LEVEL112);
		Level113Visited = bundle.getBoolean(LEVEL113);
		Level114Visited = bundle.getBoolean(LEVEL114);
		Level115Visited = bundle.getBoolean(LEVEL115);
		Level116Visited = bundle.getBoolean(LEVEL116);
		Level117Visited = bundle.getBoolean(LEVEL117);
		Level118Visited = bundle.getBoolean(LEVEL118);
		Level119Visited = bundle.getBoolean(LEVEL119);
		Level120Visited = bundle.getBoolean(LEVEL120);
		Level121Visited = bundle.getBoolean(LEVEL121);
		Level122Visited = bundle.getBoolean(LEVEL122);
		Level123Visited = bundle.getBoolean(LEVEL123);
		Level124Visited = bundle.getBoolean(LEVEL124);
		Level125Visited = bundle.getBoolean(LEVEL125);
		Level126Visited = bundle.getBoolean(LEVEL126);
		Level127Visited = bundle.getBoolean(LEVEL127);
		Level128Visited = bundle.getBoolean(LEVEL128);
		Level129Visited = bundle.getBoolean(LEVEL129);
		Level130Visited = bundle.getBoolean(LEVEL130);
	}
	
	/**
	 * Raises Dungeon.hero.weaponBonus by one for each kill threshold (4, 16, 32, 64) that
	 * enemiesSlain has reached while its slayer flag is still false. Each time it passes the same
	 * text to GLog and sets that flag. The four checks are separate ifs, not else-ifs, so one call
	 * can pay several thresholds. For example, with enemiesSlain = 20 and all flags false, slayer1
	 * and slayer2 both fire and weaponBonus rises by 2. Dungeon.hero is used only when a threshold
	 * fires, so it must exist by then.
	 */
	public static void validateMonstersSlain() {
		
		// The check is >= rather than ==, so a count that jumps past 4 between calls, say from 3
		// to 6, still qualifies on the next call.
		if (Statistics.enemiesSlain >= 4 && slayer1 == false){
			// Dungeon.hero is dereferenced only inside this branch. A call with no threshold due
			// never touches it.
			Dungeon.hero.weaponBonus++;
			GLog.p("You feel like you're getting better at this.");
			// Setting the flag after the bonus is what stops later calls, with the count still at
			// or above 4, from paying this threshold again.
			slayer1 = true;
		}
		
		// The second threshold is checked whether or not the first one fired in this same call.
		if (Statistics.enemiesSlain >= 16 && slayer2 == false){
			Dungeon.hero.weaponBonus++;
			GLog.p("You feel like you're getting better at this.");
			slayer2 = true;
		}
		
		// Third threshold. Its flag is also rebuilt by restoreFromBundle whenever the restored
		// count is 32 or more.
		if (Statistics.enemiesSlain >= 32 && slayer3 == false){
			Dungeon.hero.weaponBonus++;
			GLog.p("You feel like you're getting better at this.");
			slayer3 = true;
		}
		
		// The last threshold. Once slayer4 is true, this method changes nothing until reset clears
		// the flags, so it gives at most four bonus points between resets.
		if (Statistics.enemiesSlain >= 64 && slayer4 == false){
			Dungeon.hero.weaponBonus++;
			GLog.p("You feel like you're getting better at this.");
			slayer4 = true;
		}
	}
}
