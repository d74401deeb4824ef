/*
 * Builds inn sign names by filling "the %s of the %s %s" with a random building, verb and noun,
 * and shows the name in a message window when read. Each instance picks its name once, at
 * construction. reset copies that name into the shared static SIGNS, which is what read displays,
 * so read shows whatever name reset last stored.
 */
package com.dalraren.ChernogFOTMArepub.levels.features;

import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.windows.WndMessage;
import com.dalraren.utils.Random;

public class Sign {

    public static String SIGNS;
    protected static final String SIGNS_FORMAT = "the %s of the %s %s";

    /**
     * Inn fills three of the five entries, so it comes up more often than Tavern or Pub.
     */
    private static final String[] BUILDING_TYPES = {
            "Inn",
            "Inn", //doubled to increase rate
            "Tavern",
            "Pub",
            "Inn" //same here
    };

    private static final String[] VERB_NAMES = {"Dancing", "Prancing", "Eating", "Jigging", "Digging", "Flogging",
    "Floating", "Flying", "Laughing", "Smiling", "Drowning", "Golden", "Silver", "Copper", "Farming", "Running",
    "Sewing", "Black", "White", "Fighting", "Gesticulating" };

    private static final String[] NOUN_NAMES = {"Pony", "Horse", "Griffin", "Dragon", "Wench", "Bastard",
    "Ogre", "Troll", "Ox", "Cow", "Cock", "Hen", "Ram", "Ewe", "Dog", "Merchant", "Fisherman", "Arborist",
    "Archer", "Gallbladder", "Pancreas"};

    /**
     * Chosen during construction; this works because the three arrays are static and already set
     * before any instance exists.
     */
    private String currentSign = getNewSign();

    public void reset() {
        buildingText();
        verbText();
        nounText();
        SIGNS = currentSign;
    }

    public void read(int pos) {
        GameScene.show(new WndMessage("Welcome to " + SIGNS));
    }

    private String getNewSign() {
        return String.format(SIGNS_FORMAT, buildingText(), verbText(), nounText());
    }

    private String buildingText() {
        return BUILDING_TYPES[Random.Int(0, BUILDING_TYPES.length - 1)];
    }

    private String verbText() {
        return VERB_NAMES[Random.Int(0, VERB_NAMES.length - 1)];
    }

    private String nounText() {
        return NOUN_NAMES[Random.Int(0, NOUN_NAMES.length - 1)];
    }
}
