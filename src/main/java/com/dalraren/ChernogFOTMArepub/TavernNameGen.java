/*
 * Builds a random tavern name once per instance and shows it as a welcome message. Field
 * initializers pick a building type, a descriptor and a noun, then NAME joins them, and read shows
 * NAME in a message window. Initializers run in declaration order, so the three parts are set
 * before NAME is built. HD and diceMultiplier are static, so they are drawn once for the class,
 * not once per instance.
 */
package com.dalraren.ChernogFOTMArepub;

import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.windows.WndMessage;
import com.dalraren.utils.Random;

public class TavernNameGen {

	public static int HD = Random.Int(1, 16);
	public static int diceMultiplier = Random.Int(1,3);

	/**
	 * Each instance fixes its parts here, so repeated read calls on one instance show the same
	 * name, and a new name needs a new instance.
	 */
	private final String TXT_PLACE_NAME = buildingText();
	private final String TXT_VERBING = verbText();
	private final String TXT_NOUN = nounText();

	/**
	 * The descriptor and noun each begin with a space, so Tavern, " Golden" and " Dragon" join
	 * into "Tavern of the Golden Dragon." after the welcome line and a blank-looking line.
	 */
	private final String NAME = "Welcome to the  \n " + " \n " + TXT_PLACE_NAME + " of the" +  TXT_VERBING + TXT_NOUN + ".";

	public void read(){
		GameScene.show( new WndMessage(NAME));

	}

	public String buildingText() {
		String buildingType = "";
		// Cases 1 and 2 both give Inn, so Inn holds two of the four numbered cases against one
		// each for Tavern and Pub.
		switch (Random.Int(1, 4)) {
			case 1:
				buildingType = "Inn";
				break;
			case 2:
				buildingType = "Inn";
				break;
			case 3:
				buildingType = "Tavern";
				break;

			case 4:
				buildingType = "Pub";
				break;
			default:
				buildingType = "Inn";
				break;
		}
		return buildingType;
	}

	public String verbText() {
		String verbName = "";
		// Entries start with a space so they attach straight after "of the"; default covers any
		// draw outside 1 to 20.
		switch (Random.Int(1, 20)) {
			case 1:
				verbName = " Dancing";
				break;
			case 2:
				verbName = " Prancing";
				break;
			case 3:
				verbName = " Eating";
				break;
			case 4:
				verbName = " Jigging";
				break;
			case 5:
				verbName = " Digging";
				break;
			case 6:
				verbName = " Flogging";
				break;
			case 7:
				verbName = " Floating";
				break;
			case 8:
				verbName = " Flying";
				break;
			case 9:
				verbName = " Laughing";
				break;
			case 10:
				verbName = " Smiling";
				break;
			case 11:
				verbName = " Drowning";
				break;
			case 12:
				verbName = " Golden";
				break;
			case 13:
				verbName = " Silver";
				break;
			case 14:
				verbName = " Copper";
				break;
			case 15:
				verbName = " Farming";
				break;
			case 16:
				verbName = " Running";
				break;
			case 17:
				verbName = " Sewing";
				break;
			case 18:
				verbName = " Black";
				break;
			case 19:
				verbName = " White";
				break;
			case 20:
				verbName = " Fighting";
				break;



			default:
				verbName = " Gesticulating";
				break;
		}
		return verbName;
	}

	public String nounText() {
		String nounName = "";
		// Same layout as verbText: leading spaces join each noun after the descriptor, and default
		// covers any draw outside 1 to 20.
		switch (Random.Int(1, 20)) {
			case 1:
				nounName = " Pony";
				break;
			case 2:
				nounName = " Horse";
				break;
			case 3:
				nounName = " Griffin";
				break;

			case 4:
				nounName = " Dragon";
				break;
			case 5:
				nounName = " Wench";
				break;
			case 6:
				nounName = " Bastard";
				break;

			case 7:
				nounName = " Ogre";
				break;
			case 8:
				nounName = " Troll";
				break;
			case 9:
				nounName = " Ox";
				break;
			case 10:
				nounName = " Cow";
				break;
			case 11:
				nounName = " Cock";
				break;
			case 12:
				nounName = " Hen";
				break;
			case 13:
				nounName = " Ram";
				break;
			case 14:
				nounName = " Ewe";
				break;
			case 15:
				nounName = " Dog";
				break;
			case 16:
				nounName = " Merchant";
				break;
			case 17:
				nounName = " Fisherman";
				break;
			case 18:
				nounName = " Arborist";
				break;
			case 19:
				nounName = " Archer";
				break;
			case 20:
				nounName = " Gallbladder";
				break;

			default:
			nounName = " Pancreas";
			break;
		}
		return nounName;
	}



}
