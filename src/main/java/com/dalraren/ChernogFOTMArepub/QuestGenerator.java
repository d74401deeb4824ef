/*
 * Picks quest and rumour lines at random and logs them through GLog, and for the dragon quest also
 * picks a location value and records progress in shared static state. Each text method draws a
 * number with Random.Int and logs the line of the matching case; a number with no case logs
 * nothing. monster() is the only text method that changes state: its dragon case sets dragonQuest,
 * calls questLoc() to choose a region and value, raises the static monsterQuest.monsterQuest flag
 * and calls Journal.add. monsterSlain() clears dragonQuest again, and the nested monsterQuest
 * class saves and restores its flags through a Bundle node.
 */
package com.dalraren.ChernogFOTMArepub;

import com.dalraren.ChernogFOTMArepub.levels.overworld.BigMonster1;
import com.dalraren.ChernogFOTMArepub.utils.GLog;
import com.dalraren.utils.Bundle;
import com.dalraren.utils.Random;

/**
 * All fields are static, so the instance methods monster(), questLoc() and monsterSlain() only
 * need some QuestGenerator object to call them; every instance reads and writes the same state.
 */
public class QuestGenerator {


    /**
     * Last value chosen by one of the four region methods; each call overwrites it and also
     * returns it. It is 0 until one of them runs. It shares its name with the method questLoc(),
     * which Java allows because fields and methods are looked up separately.
     */
    public static int questLoc;

    /** The monster quest's state, reached as questGenerator.monsterQuest by the quest givers. */
    public static monsterQuest monsterQuest = new monsterQuest();




    /**
     * Logs one random mystery prompt through GLog.w and stores nothing, so calling it again only
     * adds another log line.
     */
    public static void mystery(){

        // The bounds passed here decide which cases below can be picked, so a new line needs both
        // a case label and bounds that reach it.
        switch (Random.Int(1, 20)) {
            case 0:
                GLog.w("Just be yourself.");
                break;

            case 1:
                GLog.w("Who murdered the lord?");
                break;

            case 2:
                GLog.w("Who burned down the hut?");
                break;

            case 3:
                GLog.w("Who murdered the innkeep?");
                break;

            case 4:
                GLog.w("Who stole the taxes?");
                break;

            case 5:
                GLog.w("Who killed the soldier?");
                break;

            case 6:
                GLog.w("Who killed the merchant?");
                break;

            case 7:
                GLog.w("Who cursed the woman?");
                break;

            case 8:
                GLog.w("Who cursed the man?");
                break;

            case 9:
                GLog.w("Why is the ghost haunting the village?");
                break;

            case 10:
                GLog.w("Who killed the farmer?");
                break;

            case 11:
                GLog.w("Who poisoned the knight?");
                break;

            case 12:
                GLog.w("Who killed the chickens?");
                break;

            case 13:
                GLog.w("Who has been stealing pies?");
                break;

            case 14:
                GLog.w("Who murdered the wood cutter?");
                break;

            case 15:
                GLog.w("Who stole the sorceror's book?");
                break;

            case 16:
                GLog.w("Who stole the blacksmith's prized hammer?");
                break;

            case 17:
                GLog.w("What is killing all the sheep?");
                break;

            case 18:
                GLog.w("Who stole the prized necklace?");
                break;

            case 19:
                GLog.w("Who defiled the shrine?");
                break;

            case 20:
                GLog.w("Who murdered the prostitute?");
                break;
        }
    }

    /**
     * An instance method, though it touches only static state. Only the dragon case starts a
     * quest; every other case logs its target and leaves all flags as they were.
     */
    public void monster(){

        switch (Random.Int(1, 2)) {
            case 0:
                GLog.w("Just be yourself.");
                break;

            case 1:
                GLog.w("Kill the dragon.");
                // Raises the volatile flag that monsterSlain() later clears. It is separate from
                // monsterQuest.monsterQuest, which is raised just below and is the flag that
                // storeInBundle saves.
                dragonQuest = true;
                // Chooses a region and stores the value in the static questLoc field. The result
                // is not used here, so readers must take it from that field.
                questLoc();
                // The object is built only to reach its flag. monsterQuest's fields are static, so
                // the write through quest changes the one class-wide flag that storeInBundle
                // reads.
                monsterQuest quest = new monsterQuest();
                // The quest is under way, so its progress is kept with the game.
                quest.monsterQuest = true;
                // Runs every time this case is rolled, so a repeated dragon roll calls Journal.add
                // again.
                Journal.add(Journal.Feature.GHOST);
                break;

            case 2:
                GLog.w("Kill the giant spider .");
                break;

            case 3:
                GLog.w("Kill the griffin.");
                break;

            case 4:
                GLog.w("Kill the manticore.");
                break;

            case 5:
                GLog.w("Kill the vampire.");
                break;

            case 6:
                GLog.w("Kill the unicorn.");
                break;

            case 7:
                GLog.w("Kill the werewolf.");
                break;

            case 8:
                GLog.w("Kill the lich.");
                break;

            case 9:
                GLog.w("Kill the troll.");
                break;

            case 10:
                GLog.w("Kill the wraith.");
                break;

            case 11:
                GLog.w("Kill the dire turtle.");
                break;

            case 12:
                GLog.w("Kill the dwarven hulk.");
                break;

            case 13:
                GLog.w("Kill the giant.");
                break;

            case 14:
                GLog.w("Defeat the skeletal army.");
                break;

            case 15:
                GLog.w("Defeat the goblin army.");
                break;

            case 16:
                GLog.w("Defeat the orc army.");
                break;

            case 17:
                GLog.w("Kill the demon.");
                break;

            case 18:
                GLog.w("Kill the elemental.");
                break;

            case 19:
                GLog.w("Kill the were-crocodile.");
                break;

            case 20:
                GLog.w("Kill the yeti.");
                break;
        }
    }

    /**
     * Logs one random fetch request. Which item was asked for is not stored anywhere in this
     * class.
     */
    public static void fetch(){

        switch (Random.Int(1, 20)) {
            case 0:
                GLog.w("Just be yourself.");
                break;

            case 1:
                GLog.w("Find my mittens.");
                break;

            case 2:
                GLog.w("Bring me 3 bottles of vodka.");
                break;

            case 3:
                GLog.w("Bring me 3 bottles of ale.");
                break;

            case 4:
                GLog.w("Bring me 3 bottles of whiskey.");
                break;

            case 5:
                GLog.w("Find my potion.");
                break;

            case 6:
                GLog.w("Find my dog.");
                break;

            case 7:
                GLog.w("Find my sheep.");
                break;

            case 8:
                GLog.w("Find my chicken.");
                break;

            case 9:
                GLog.w("Find my cat.");
                break;

            case 10:
                GLog.w("Bring me a gold nugget.");
                break;

            case 11:
                GLog.w("Bring me a necklace.");
                break;

            case 12:
                GLog.w("Bring me a ring.");
                break;

            case 13:
                GLog.w("Bring me a magic sword.");
                break;

            case 14:
                GLog.w("Bring me 10 carrots.");
                break;

            case 15:
                GLog.w("Bring me 10 bottles of water.");
                break;

            case 16:
                GLog.w("Bring me a goblin's tooth.");
                break;

            case 17:
                GLog.w("Bring me an orc's head.");
                break;

            case 18:
                GLog.w("Bring me an elven item.");
                break;

            case 19:
                GLog.w("Bring me a book.");
                break;

            case 20:
                GLog.w("Bring me a diamond.");
                break;
        }
    }

    /**
     * Logs one random rumour and stores nothing, so the same rumour can come up on back-to-back
     * calls.
     */
    public static void rumour(){
        switch (Random.Int(1, 20)) {
            case 0:
                GLog.w("Just be yourself.");
                break;

            case 1:
                GLog.w("Some say there's great treasure in that abandoned wizard tower.");
                break;

            case 2:
                GLog.w("Some say the wizard in that shiny tower guards a fabulous treasure.");
                break;

            case 3:
                GLog.w("I heard from my cousin that there's a dwarfy treasure in one of the caves.");
                break;

            case 4:
                GLog.w("I heard there's an elven temple in one of the forests.");
                break;

            case 5:
                GLog.w("I heard a cult is living in one of the forests.");
                break;

            case 6:
                GLog.w("I heard there's a band of golbins camping nearby.");
                break;

            case 7:
                GLog.w("I heard there's been trouble in the graveyard at night.");
                break;

            case 8:
                GLog.w("I heard there's another blacksmith living nearby as a hermit. Very powerful.");
                break;

            case 9:
                GLog.w("I heard there's another alchemist living nearby as a hermit. Very wise.");
                break;

            case 10:
                GLog.w("I heard there's another sorceror living nearby as a hermit. Very magical.");
                break;

            case 11:
                GLog.w("I heard there's a bunch of bandits camping nearby, causing trouble.");
                break;

            case 12:
                GLog.w("I heard there's an ancient tomb somewhere in the graveyard.");
                break;

            case 13:
                GLog.w("I heard there's a demonic presence in one of the ruins.");
                break;

            case 14:
                GLog.w("I heard the lake's nice this time of year.");
                break;

            case 15:
                GLog.w("I heard there's still treasure to be found in the old ruined keep.");
                break;

            case 16:
                GLog.w("I heard that the lord just hanged some thieves.");
                break;

            case 17:
                GLog.w("I heard that there are some druids living in the forest.");
                break;

            case 18:
                GLog.w("I heard that there's a great waterfall somewhere on the river.");
                break;

            case 19:
                GLog.w("I heard from a professional that exploring caves is dangerous.");
                break;

            case 20:
                GLog.w("I heard that someone's been pissing in the ale.");
                break;
        }
    }

    /**
     * Clears dragonQuest and sets enteredArena to false on a BigMonster1 built here. It does not
     * touch monsterQuest.monsterSlain or the other saved flags, so the value storeInBundle writes
     * for the kill stays whatever it was before this call.
     */
    public void monsterSlain(){
        dragonQuest = false;
        BigMonster1 dragonCave = new BigMonster1();
        dragonCave.enteredArena = false;
    }

    /**
     * Being volatile, a write from one thread is seen by reads on another. storeInBundle does not
     * write it, so it is not part of the Bundle save.
     */
    public static volatile boolean dragonQuest = false;

    /**
     * Chooses a region, fills questLoc through that region's method and logs the region with
     * GLog.i. The region methods' return values are dropped, so the result lives only in the
     * field. Cases 0, 1 and the default all pick grasslands, so a roll outside 0 to 4 still yields
     * a grassland value. Example: a roll of 3 calls mountainsQuestLoc() and logs "Check the
     * mountains".
     */
    public void questLoc(){

        switch (Random.Int(1, 4)) {
            case 0:
                grassQuestLoc();
                GLog.i("Check the grasslands");
                break;

            case 1:
                grassQuestLoc();
                GLog.i("Check the grasslands");
                break;

            case 2:
                hillsQuestLoc();
                GLog.i("Check the hills");
                break;

            case 3:
                mountainsQuestLoc();
                GLog.i("Check the mountains");
                break;

            case 4:
                forestQuestLoc();
                GLog.i("Check the forests");
                break;

            // Ensures every roll runs a region method, so questLoc is always refreshed by this
            // call.
            default:
                grassQuestLoc();
                GLog.i("Check the grasslands");
                break;
        }
    }

    /**
     * Maps a roll to one fixed grassland value, stores it in questLoc and returns it. Example: a
     * roll of 3 sets and returns 1113, and a roll of 15 gives 1048. The values are not sorted by
     * case.
     */
    public static int grassQuestLoc(){
        switch (Random.Int(1, 20)) {
            case 0:
                questLoc = 975;
                return questLoc;

            case 1:
                questLoc = 985;
                return questLoc;

            case 2:
                questLoc = 1002;
                return questLoc;

            case 3:
                questLoc = 1113;
                return questLoc;

            case 4:
                questLoc = 1130;
                return questLoc;

            case 5:
                questLoc = 1333;
                return questLoc;

            case 6:
                questLoc = 1461;
                return questLoc;

            case 7:
                questLoc = 1488;
                return questLoc;

            case 8:
                questLoc = 1630;
                return questLoc;

            case 9:
                questLoc = 1650;
                return questLoc;

            case 10:
                questLoc = 1766;
                return questLoc;

            case 11:
                questLoc = 2051;
                return questLoc;

            case 12:
                questLoc = 2116;
                return questLoc;

            case 13:
                questLoc = 2288;
                return questLoc;

            case 14:
                questLoc = 2367;
                return questLoc;

            case 15:
                questLoc = 1048;
                return questLoc;

            case 16:
                questLoc = 1493;
                return questLoc;

            case 17:
                questLoc = 2092;
                return questLoc;

            case 18:
                questLoc = 2199;
                return questLoc;

            case 19:
                questLoc = 1670;
                return questLoc;

            case 20:
                questLoc = 2270;
                return questLoc;
        }
        // A roll with no case still assigns, so questLoc never keeps the value from an earlier
        // call. 975 is also what case 0 gives.
        return questLoc = 975;
    }

    /**
     * Same shape as grassQuestLoc() with the hill values, which rise from 401 to 906 in case
     * order. Example: a roll of 9 sets and returns 665.
     */
    public static int hillsQuestLoc(){
        switch (Random.Int(1, 20)) {
            case 0:
                questLoc = 401;
                return questLoc;

            case 1:
                questLoc = 411;
                return questLoc;

            case 2:
                questLoc = 421;
                return questLoc;

            case 3:
                questLoc = 428;
                return questLoc;

            case 4:
                questLoc = 495;
                return questLoc;

            case 5:
                questLoc = 506;
                return questLoc;

            case 6:
                questLoc = 523;
                return questLoc;

            case 7:
                questLoc = 543;
                return questLoc;

            case 8:
                questLoc = 658;
                return questLoc;

            case 9:
                questLoc = 665;
                return questLoc;

            case 10:
                questLoc = 673;
                return questLoc;

            case 11:
                questLoc = 678;
                return questLoc;

            case 12:
                questLoc = 684;
                return questLoc;

            case 13:
                questLoc = 692;
                return questLoc;

            case 14:
                questLoc = 697;
                return questLoc;

            case 15:
                questLoc = 805;
                return questLoc;

            case 16:
                questLoc = 813;
                return questLoc;

            case 17:
                questLoc = 820;
                return questLoc;

            case 18:
                questLoc = 829;
                return questLoc;

            case 19:
                questLoc = 896;
                return questLoc;

            case 20:
                questLoc = 906;
                return questLoc;
        }
        // Unmatched rolls fall back to 975, the same fallback the other region methods use.
        return questLoc = 975;
    }

    /**
     * Same shape with the mountain values, which lie between 61 and 398 but are not sorted by
     * case: case 5 gives 89 while case 6 gives 67. A roll of 13 sets and returns 280.
     */
    public static int mountainsQuestLoc(){
        switch (Random.Int(1, 20)) {
            case 0:
                questLoc = 61;
                return questLoc;

            case 1:
                questLoc = 64;
                return questLoc;

            case 2:
                questLoc = 75;
                return questLoc;

            case 3:
                questLoc = 82;
                return questLoc;

            case 4:
                questLoc = 83;
                return questLoc;

            case 5:
                questLoc = 89;
                return questLoc;

            case 6:
                questLoc = 67;
                return questLoc;

            case 7:
                questLoc = 78;
                return questLoc;

            case 8:
                questLoc = 84;
                return questLoc;

            case 9:
                questLoc = 95;
                return questLoc;

            case 10:
                questLoc = 198;
                return questLoc;

            case 11:
                questLoc = 212;
                return questLoc;

            case 12:
                questLoc = 226;
                return questLoc;

            case 13:
                questLoc = 280;
                return questLoc;

            case 14:
                questLoc = 289;
                return questLoc;

            case 15:
                questLoc = 311;
                return questLoc;

            case 16:
                questLoc = 325;
                return questLoc;

            case 17:
                questLoc = 346;
                return questLoc;

            case 18:
                questLoc = 376;
                return questLoc;

            case 19:
                questLoc = 397;
                return questLoc;

            case 20:
                questLoc = 398;
                return questLoc;
        }
        return questLoc = 975;
    }

    /**
     * Same shape with the forest values, which lie between 955 and 2375. Example: a roll of 4 sets
     * and returns 1707.
     */
    public static int forestQuestLoc(){
        switch (Random.Int(1, 20)) {
            case 0:
                questLoc = 955;
                return questLoc;

            case 1:
                questLoc = 1009;
                return questLoc;

            case 2:
                questLoc = 1057;
                return questLoc;

            case 3:
                questLoc = 1109;
                return questLoc;

            case 4:
                questLoc =1707;
                return questLoc;

            case 5:
                questLoc = 1710;
                return questLoc;

            case 6:
                questLoc = 1857;
                return questLoc;

            case 7:
                questLoc = 1911;
                return questLoc;

            case 8:
                questLoc = 2061;
                return questLoc;

            case 9:
                questLoc = 2107;
                return questLoc;

            case 10:
                questLoc = 2161;
                return questLoc;

            case 11:
                questLoc = 1723;
                return questLoc;

            case 12:
                questLoc = 1733;
                return questLoc;

            case 13:
                questLoc = 1880;
                return questLoc;

            case 14:
                questLoc = 1884;
                return questLoc;

            case 15:
                questLoc = 1925;
                return questLoc;

            case 16:
                questLoc = 2083;
                return questLoc;

            case 17:
                questLoc = 2179;
                return questLoc;

            case 18:
                questLoc = 2225;
                return questLoc;

            case 19:
                questLoc = 2335;
                return questLoc;

            case 20:
                questLoc = 2375;
                return questLoc;
        }
        return questLoc = 975;
    }

    /**
     * Keeps the monster quest's progress in static flags, so every monsterQuest object and
     * QuestGenerator.monsterQuest see the same values. The flags are saved under one child Bundle
     * keyed NODE, and restoreFromBundle reads them back with the same keys.
     */
    public static class monsterQuest {

        /**
         * Active-quest flag. Inside this class the bare name in an expression means this field,
         * not the class. It decides whether ASSIGNED and COMPLETED are saved and loaded, and
         * reset() leaves it unchanged.
         */
        public static boolean monsterQuest;
        /**
         * Kept in the save only while monsterQuest is true. On a restore without an active quest,
         * reset() sets it to false.
         */
        public static boolean questAssigned;
        public static boolean monsterSlain;
        /**
         * Paired with questAssigned: it is written and read under the same condition.
         */
        public static boolean questCompleted;

        /**
         * Key of the child Bundle that holds all the flags, so they sit together under one entry
         * of the caller's bundle.
         */
        private static final String NODE = "monster";

        /**
         * Keys inside the child node. They must match between storeInBundle and restoreFromBundle;
         * after a rename, values saved under the old name are no longer found.
         */
        private static final String MONSTER = "monster quest";
        private static final String ASSIGNED = "quest assigned";
        private static final String SLAIN = "monster slain";
        private static final String COMPLETED = "quest completed";

        /**
         * Sets the three progress flags to false. restoreFromBundle calls it when no active quest
         * is loaded and then reads monsterSlain again.
         */
        public static void reset() {
            questAssigned = false;
            monsterSlain = false;
            questCompleted = false;
        }

        /**
         * Fills a new child Bundle on each call, then adds it to the given bundle, which must not
         * be null.
         */
        public static void storeInBundle(Bundle bundle) {
            Bundle node = new Bundle();

            // Written unconditionally, because restoreFromBundle decides what else to read from
            // this value.
            node.put(MONSTER, monsterQuest);
            // The dragon's death is kept whether or not a quest sent the hero after it.
            node.put(SLAIN, monsterSlain);
            // The other two progress flags are written only while a monster quest is active.
            // restoreFromBundle mirrors this by reading them only when MONSTER comes back true, so
            // the two conditions must change together.
            if (monsterQuest == true){
                node.put(ASSIGNED, questAssigned);
                node.put(COMPLETED, questCompleted);
            }

            bundle.put(NODE, node);
        }

        /**
         * Reloads the flags from the node that storeInBundle wrote. Example: a save with
         * monsterQuest true, questAssigned true and questCompleted false restores those three,
         * then monsterSlain. A save with monsterQuest false calls reset() and then reloads only
         * monsterSlain.
         */
        public static void restoreFromBundle(Bundle bundle) {
            // The result is dereferenced right away by isNull(), so getBundle must return an
            // object even when NODE is absent. bundle itself must not be null.
            Bundle node = bundle.getBundle(NODE);

            // The assignment inside the condition is what loads monsterQuest from the save, and it
            // only runs when the node exists. The other two flags are read only when that flag
            // comes back true. If the node is null, short-circuiting leaves monsterQuest at its
            // earlier value, and reset() clears only the other three.
            if (!node.isNull() && (monsterQuest = node.getBoolean(MONSTER))) {
                // These two keys exist only in saves written while monsterQuest was true, which is
                // exactly when this branch runs.
                questAssigned = node.getBoolean(ASSIGNED);
                questCompleted = node.getBoolean(COMPLETED);
            } else
                reset();
            // Read after reset(), as it is written whatever MONSTER is.
            monsterSlain = node.getBoolean(SLAIN);
        }
    }

}
