/*
 * Chooses which mob class spawns at a given depth and builds an instance of it by reflection.
 * `mobClass` maps the depth through a switch to two index-aligned arrays, one of chance weights
 * and one of classes, and uses `Random.chances` on the weights to pick a position in the class
 * array. `mob` and `mutable` both run that pick and instantiate the result with `newInstance`,
 * giving null if construction throws. `isBoss` is a separate type check on an existing character.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs;

import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.WildSheep;
import com.dalraren.utils.Random;

public class Bestiary {
    
    /**
     * The suppression covers the unchecked cast from `Class<?>`, which `mobClass` returns because
     * its arrays mix unrelated mob types.
     */
    @SuppressWarnings("unchecked")
    public static Mob mob(int depth){
        Class<? extends Mob> cl = (Class<? extends Mob>) mobClass(depth);
        Mob mob = null;
        // `newInstance` needs an accessible no-argument constructor; any exception is swallowed
        // here, so callers receive null and must check for it.
        try{
            mob = cl.newInstance();
        } catch (Exception e){
        }
        return mob;
    }
    
    /**
     * Same body as `mob`: each call makes its own random pick, so at a mixed depth such as 17 two
     * calls can return different classes.
     */
    @SuppressWarnings("unchecked")
    public static Mob mutable(int depth){
        Class<? extends Mob> cl = (Class<? extends Mob>) mobClass(depth);
        Mob mob = null;
        try{
            mob = cl.newInstance();
        } catch (Exception e){
        }
        return mob;
    }
    
    /**
     * `chances` and `classes` are parallel arrays of equal length in every branch, with weights
     * that add up to 1, so position i of one belongs to position i of the other.
     */
    private static Class<?> mobClass(int depth) {
        float[] chances;
        Class<?>[] classes;

        switch (depth) {
            
            // Java ignores the position of `default`, so any depth without a case, e.g. 1, 4, 8,
            // 18, 124 or a negative number, gets `Wolf`, the same as depth 0.
            default: 
                chances = new float[]{1};
                classes = new Class<?>[]{Wolf.class};
                break;

            case 0:
                chances = new float[]{1};
                classes = new Class<?>[]{Wolf.class};
                break;
            case 2:
                chances = new float[]{1};
                classes = new Class<?>[]{Pirate.class};
                break;
            case 3:
                chances = new float[]{1};
                classes = new Class<?>[]{Bear.class};
                break;
            case 5:
                chances = new float[]{1};
                classes = new Class<?>[]{WildSheep.class};
                break;
            case 6:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 7:
                chances = new float[]{1};
                classes = new Class<?>[]{PirateShips.class};
                break;
            case 9:
                chances = new float[]{1};
                classes = new Class<?>[]{GunPirate.class};
                break;
            case 10:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 11:
                chances = new float[]{1};
                classes = new Class<?>[]{Wolf.class};
                break;
            case 13:
                chances = new float[]{1};
                classes = new Class<?>[]{WildSheep.class};
                break;
            case 14:
                chances = new float[]{1};
                classes = new Class<?>[]{Goo.class};
                break;
            case 15:
                chances = new float[]{1};
                classes = new Class<?>[]{DM300.class};
                break;
            case 16:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 17:
                // Two entries at 0.5 each, so `Pirate` and `GunPirate` share the weight equally;
                // this pattern repeats for 19 to 22, 80 and 101 to 107.
                chances = new float[]{0.5f, 0.5f};
                classes = new Class<?>[]{Pirate.class,GunPirate.class};
                break;           
            case 19:
                chances = new float[]{0.5f, 0.5f};
                classes = new Class<?>[]{Pirate.class,GunPirate.class};
                break;
            case 20:
                chances = new float[]{0.5f, 0.5f};
                classes = new Class<?>[]{Pirate.class,GunPirate.class};
                break;   
            case 21:
                chances = new float[]{0.5f, 0.5f};
                classes = new Class<?>[]{Pirate.class,GunPirate.class};
                break; 
            case 22:
                chances = new float[]{0.5f, 0.5f};
                classes = new Class<?>[]{Pirate.class,GunPirate.class};
                break; 
            case 23:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 24:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 25:
                chances = new float[]{1};
                classes = new Class<?>[]{CultLeader.class};
                break;
            case 26:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 27:
                chances = new float[]{1};
                classes = new Class<?>[]{SeaMonster.class};
                break;
            case 28:
                chances = new float[]{1};
                classes = new Class<?>[]{Pirate.class};
                break;
            case 29:
                chances = new float[]{1};
                classes = new Class<?>[]{Wolf.class};
                break;
            case 32:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 35:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 37:
                chances = new float[]{1};
                classes = new Class<?>[]{OgrianStatue.class};
                break;
            case 41:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 42:
                chances = new float[]{0.5f, 0.5f};
                classes = new Class<?>[]{KowardlyKobold.class,BraveKobold.class};
                break;
            case 46:
                chances = new float[]{1};
                classes = new Class<?>[]{WildSheep.class};
                break;
            case 47:
                chances = new float[]{1};
                classes = new Class<?>[]{WildSheep.class};
                break;
            case 50:
                chances = new float[]{1};
                classes = new Class<?>[]{DirgeKobold.class};
                break;
            case 54:
                chances = new float[]{1};
                classes = new Class<?>[]{DirgeKobold.class};
                break;
            case 55:
                chances = new float[]{1};
                classes = new Class<?>[]{SickKobold.class};
                break;
            case 57:
                chances = new float[]{1};
                classes = new Class<?>[]{MagicKobold.class};
                break;
            case 61:
                chances = new float[]{1};
                classes = new Class<?>[]{BuffKobold.class};
                break;
            case 62:
                chances = new float[]{1};
                classes = new Class<?>[]{BuffKobold.class};
                break;
            case 64:
                chances = new float[]{1};
                classes = new Class<?>[]{AggroBarkeep.class};
                break;
            case 66:
                chances = new float[]{1};
                classes = new Class<?>[]{BraveKobold.class};
                break;
            case 67:
                chances = new float[]{1};
                classes = new Class<?>[]{OgrianStatue.class};
                break;
            case 72:
                chances = new float[]{0.5f, 0.5f};
                classes = new Class<?>[]{KowardlyKobold.class,BraveKobold.class};
                break;
                
            case 78:
                chances = new float[]{1};
                classes = new Class<?>[]{Ghost.class};
                break;    
            case 80:
                chances = new float[]{0.5f, 0.5f};
                classes = new Class<?>[]{Pirate.class,GunPirate.class};
                break;
            case 81:
                chances = new float[]{1};
                classes = new Class<?>[]{Pirate.class};
                break;
            case 82:
                chances = new float[]{1};
                classes = new Class<?>[]{SeaRoc.class};
                break;
            case 84:
                // Unequal weights: position 0 (`Pirate`) has weight 0.2 and position 1
                // (`GunPirate`) 0.8, so swapping one array without the other would invert the
                // odds.
                chances = new float[]{0.2f, 0.8f};
                classes = new Class<?>[]{Pirate.class,GunPirate.class};
                break;
            case 85:
                chances = new float[]{0.3f, 0.7f};
                classes = new Class<?>[]{Pirate.class,GunPirate.class};
                break;
            case 86:
                chances = new float[]{1};
                classes = new Class<?>[]{PirateCaptain1.class};
                break;
            case 87:
                chances = new float[]{1};
                classes = new Class<?>[]{PirateCaptain2.class};
                break;
            case 91:
                chances = new float[]{1};
                classes = new Class<?>[]{PirateCaptain3.class};
                break;
            case 101:
                chances = new float[]{0.5f, 0.5f};
                // Here `GunPirate` comes first, which changes nothing because both weights are
                // 0.5.
                classes = new Class<?>[]{GunPirate.class,Pirate.class};
                break;
            case 102:
                chances = new float[]{0.5f, 0.5f};
                classes = new Class<?>[]{GunPirate.class,Pirate.class};
                break;
            case 103:
                chances = new float[]{0.5f, 0.5f};
                classes = new Class<?>[]{GunPirate.class,Pirate.class};
                break;
            case 104:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 105:
                chances = new float[]{1};
                classes = new Class<?>[]{BraveKobold.class};
                break;
            case 106:
                chances = new float[]{1};
                classes = new Class<?>[]{Wraith.class};
                break;    
            case 107:
                chances = new float[]{0.5f, 0.5f};
                classes = new Class<?>[]{GunPirate.class,Pirate.class};
                break;  
            case 111:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 113:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 117:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 119:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 122:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
            case 123:
                chances = new float[]{1};
                classes = new Class<?>[]{EmaciatedCultist.class};
                break;
        }

        // The index from `Random.chances` is used directly on `classes`; this relies on both
        // arrays having the same length in every case above.
        return classes[Random.chances(chances)];
    }
    
    /**
     * `instanceof` also matches subclasses of `DM300` and `AlphaWolf`, and a null argument yields
     * false.
     */
    public static boolean isBoss(Char mob) {
		return mob instanceof DM300 || mob instanceof AlphaWolf;
	}
}
