/*
 * Runs a grapple exchange in which a kobold seizes one of Chernog's body parts and the player
 * chooses whether and how to counter. Each instance draws a part when it is built, and reset
 * publishes it into the static BODY_PART that checker, GrappleCounters and read all use, so reset
 * has to run first. checker asks Yes or No: No costs the hero a flat 5 damage, and Yes opens
 * GrappleCounters. There, exactly one button index matches the held part; it sets grappled and
 * hurts and paralyses characters in the eight cells around the hero, while any other choice clears
 * grappled and costs 5 damage.
 */
package com.dalraren.ChernogFOTMArepub;

import com.dalraren.ChernogFOTMArepub.actors.Actor;
import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Buff;
import com.dalraren.ChernogFOTMArepub.actors.buffs.Paralysis;
import com.dalraren.ChernogFOTMArepub.levels.Level;
import com.dalraren.ChernogFOTMArepub.scenes.GameScene;
import com.dalraren.ChernogFOTMArepub.windows.WndMessage;
import com.dalraren.ChernogFOTMArepub.windows.WndOptions;
import com.dalraren.ChernogFOTMArepub.windows.WndStory;
import com.dalraren.noosa.Camera;
import com.dalraren.utils.Random;

public class Grappler {

	protected static final String BODY_PART_FORMAT = "%s";
	/**
	 * Static, so it is shared by all grapples: set true by a correct counter, false by a miss, and
	 * left as it was when the player declines to counter.
	 */
	public static boolean grappled = false;

	private static String[] BODY_PART_OPPOSITE = {
		"left foot",
		"right foot",
		"left arm",
		"right arm",
		"neck",
		"head",
		"left ear",
		"right ear",

	};

	/**
	 * Of these nine parts, eight have a matching counter branch in GrappleCounters; "dealie" has
	 * none, so a grapple on it always ends in the miss branch.
	 */
	private static String[] BODY_PARTS = {
		"right arm",
			"left arm",
			"right foot",
	        "left foot",
			"lower torso",
			"upper torso",
			"right hand",
			"left hand",
			"dealie"
	};

	/**
	 * Static and shared, so the most recent reset from any instance decides the part that every
	 * window names and compares.
	 */
	public static String BODY_PART;

	/**
	 * Chosen once per instance at construction. BODY_PART_FORMAT is "%s", so the picked entry passes
	 * through unchanged, for example "left hand".
	 */
	private String currentPart = getNewPart();
	/**
	 * Kept as a field so the anonymous window's loop can write it; it holds only the damage rolled
	 * for the latest neighbour.
	 */
	int dmg;

	/** The kobold that grapples: its punches are its own. */
	public Char kobold;

	/**
	 * currentPart is fixed when the instance is built, so repeated resets on the same instance
	 * always publish the same part.
	 */
	public void reset() {
		bodyPartText();
		BODY_PART = currentPart;
	}

	public void checker(){

		// Button indexes follow the label order, 0 for "Yes" and 1 for "No"; any other index
		// leaves both branches untouched.
		GameScene.show( new WndOptions( "GRAPPLE MODE", "The burly kobold grabs onto Chernog's " + BODY_PART + " and tries to wrestle him to the ground!\n\n Do you want to counter the grappler's move?", "Yes", "No" ) {
			@Override
			protected void onSelect( int index ) {
				if (index == 0) {
					GrappleCounters();
				} else if (index == 1) {


					// The decline path ignores depth and armour and always deals exactly 5,
					// attributed to the kobold field.
					Dungeon.hero.resume();
					Dungeon.hero.damage(5, kobold);
					Camera.main.shake( 1, 1f );
					GameScene.show( new WndStory( "The kobold shrugs and punches Chernog in his gut." ) );


				}

			}
		});

	}

	public void read( int pos ) {
		GameScene.show( new WndMessage( BODY_PART ));
	}

	private String getNewPart() {
		return String.format(BODY_PART_FORMAT, bodyPartText());
	}

	/**
	 * Draws from BODY_PARTS, the list whose names the counter branches compare against.
	 */
	private String bodyPartText() {
		return BODY_PARTS[Random.Int( 0, BODY_PARTS.length-1 )];
	}

	/**
	 * Needs BODY_PART to have been set by reset: with null, the string shows "null" and the first
	 * equals call throws a NullPointerException. The labels give indexes 0 right arm, 1 left arm,
	 * 2 right foot, 3 left foot, 4 lower torso, 5 upper torso, 6 right hand, 7 left hand.
	 */
	public void GrappleCounters() {


		GameScene.show( new WndOptions( "COUNTER MODE", "The burly kobold is holding onto Chernog's " + BODY_PART + "!\n\n How does Chernog counter the grappler's move?", "Grab the right arm", "Grab the left arm" ,"Grab the right foot","Grab the left foot","Grab the lower torso","Grab the upper torso","Grab the right hand", "Grab the left hand" ) {
		@Override
		protected void onSelect( int index ) {

			// A correct counter damages and paralyses every character next to the hero
			if(BODY_PART.equals("right arm") && index == 7) {

				GameScene.show( new WndStory( "Chernog deftly grapples the kobold. Any other kobolds are shocked by the stunning move." ) );

				Dungeon.hero.resume();
				// Held part "right arm" is countered only by index 7, "Grab the left hand".
				grappled = true;
				Camera.main.shake( 1, 1f );

				// Each offset is added to the hero's flat cell index, so the loop visits the ring
				// of eight cells around the hero.
				for (int n : Level.NEIGHBOURS8)
			{
				int c = Dungeon.hero.pos + n;
				// Offsets can point outside the map near its edges; this check keeps c a valid
				// index before cells are read.
				if (c >= 0 && c < Level.LENGTH) {
					if (Dungeon.visible[c]) {

					}

					Char ch;

					// Empty cells give no character and are skipped by the null check below.
					ch = Actor.findChar(c);

					if (ch != null) {

						// For example, at depth 3 the first roll is Random.Int(4, 16), and a roll
						// bounded by the target's dr() is taken off it, so heavy armour can bring
						// the result to zero or below.
						dmg = Random.Int(Dungeon.depth + 1, Dungeon.depth * 2 + 10) - Random.Int(ch.dr());

						if (dmg > 0) {
							// Inside the anonymous window, this refers to the WndOptions instance,
							// so that window, not the kobold or the Grappler, is passed as the
							// damage source.
							ch.damage(dmg, this);

							// Only characters that took damage and survived it are paralysed for 2
							// turns; a result of zero or less applies neither.
							if (ch.isAlive()) {
								Buff.prolong(ch, Paralysis.class, 2f);
							}
						}

					}
				}
			}
			}else if(BODY_PART.equals("left arm") && index == 6){

				// Same effect as the right-arm branch; a held left arm is countered only by index
				// 6, "Grab the right hand".
				GameScene.show( new WndStory( "Chernog deftly grapples the kobold. Any other kobolds are shocked by the stunning move." ) );

				Dungeon.hero.resume();
				grappled = true;
				Camera.main.shake( 1, 1f );

				for (int n : Level.NEIGHBOURS8)
				{
					int c = Dungeon.hero.pos + n;
					if (c >= 0 && c < Level.LENGTH) {
						if (Dungeon.visible[c]) {

						}

						Char ch;

						ch = Actor.findChar(c);

						if (ch != null) {

							dmg = Random.Int(Dungeon.depth + 1, Dungeon.depth * 2 + 10) - Random.Int(ch.dr());

							if (dmg > 0) {
								ch.damage(dmg, this);

								if (ch.isAlive()) {
									Buff.prolong(ch, Paralysis.class, 2f);
								}
							}

						}
					}
				}

			}else if(BODY_PART.equals("right foot") && index == 1){

				// A held right foot is countered only by index 1, "Grab the left arm".
				GameScene.show( new WndStory( "Chernog deftly grapples the kobold. Any other kobolds are shocked by the stunning move." ) );

				Dungeon.hero.resume();
				grappled = true;
				Camera.main.shake( 1, 1f );

				for (int n : Level.NEIGHBOURS8)
				{
					int c = Dungeon.hero.pos + n;
					if (c >= 0 && c < Level.LENGTH) {
						if (Dungeon.visible[c]) {

						}

						Char ch;

						ch = Actor.findChar(c);

						if (ch != null) {

							dmg = Random.Int(Dungeon.depth + 1, Dungeon.depth * 2 + 10) - Random.Int(ch.dr());

							if (dmg > 0) {
								ch.damage(dmg, this);

								if (ch.isAlive()) {
									Buff.prolong(ch, Paralysis.class, 2f);
								}
							}

						}
					}
				}

			}else if(BODY_PART.equals("left foot") && index == 0){

				// A held left foot is countered only by index 0, "Grab the right arm".
				GameScene.show( new WndStory( "Chernog deftly grapples the kobold. Any other kobolds are shocked by the stunning move." ) );

				Dungeon.hero.resume();
				grappled = true;
				Camera.main.shake( 1, 1f );

				for (int n : Level.NEIGHBOURS8)
				{
					int c = Dungeon.hero.pos + n;
					if (c >= 0 && c < Level.LENGTH) {
						if (Dungeon.visible[c]) {

						}

						Char ch;

						ch = Actor.findChar(c);

						if (ch != null) {

							dmg = Random.Int(Dungeon.depth + 1, Dungeon.depth * 2 + 10) - Random.Int(ch.dr());

							if (dmg > 0) {
								ch.damage(dmg, this);

								if (ch.isAlive()) {
									Buff.prolong(ch, Paralysis.class, 2f);
								}
							}

						}
					}
				}

			}else if(BODY_PART.equals("lower torso") && index == 5){

				// A held lower torso is countered only by index 5, "Grab the upper torso".
				GameScene.show( new WndStory( "Chernog deftly grapples the kobold. Any other kobolds are shocked by the stunning move." ) );

				Dungeon.hero.resume();
				grappled = true;
				Camera.main.shake( 1, 1f );

				for (int n : Level.NEIGHBOURS8)
				{
					int c = Dungeon.hero.pos + n;
					if (c >= 0 && c < Level.LENGTH) {
						if (Dungeon.visible[c]) {

						}

						Char ch;

						ch = Actor.findChar(c);

						if (ch != null) {

							dmg = Random.Int(Dungeon.depth + 1, Dungeon.depth * 2 + 10) - Random.Int(ch.dr());

							if (dmg > 0) {
								ch.damage(dmg, this);

								if (ch.isAlive()) {
									Buff.prolong(ch, Paralysis.class, 2f);
								}
							}

						}
					}
				}

			}else if(BODY_PART.equals("upper torso") && index == 4){

				// A held upper torso is countered only by index 4, "Grab the lower torso".
				GameScene.show( new WndStory( "Chernog deftly grapples the kobold. Any other kobolds are shocked by the stunning move." ) );

				Dungeon.hero.resume();
				grappled = true;
				Camera.main.shake( 1, 1f );

				for (int n : Level.NEIGHBOURS8)
				{
					int c = Dungeon.hero.pos + n;
					if (c >= 0 && c < Level.LENGTH) {
						if (Dungeon.visible[c]) {

						}

						Char ch;

						ch = Actor.findChar(c);

						if (ch != null) {

							dmg = Random.Int(Dungeon.depth + 1, Dungeon.depth * 2 + 10) - Random.Int(ch.dr());

							if (dmg > 0) {
								ch.damage(dmg, this);

								if (ch.isAlive()) {
									Buff.prolong(ch, Paralysis.class, 2f);
								}
							}

						}
					}
				}

			}else if(BODY_PART.equals("right hand") && index == 3){

				// A held right hand is countered only by index 3, "Grab the left foot".
				GameScene.show( new WndStory( "Chernog deftly grapples the kobold. Any other kobolds are shocked by the stunning move." ) );

				Dungeon.hero.resume();
				grappled = true;
				Camera.main.shake( 1, 1f );

				for (int n : Level.NEIGHBOURS8)
				{
					int c = Dungeon.hero.pos + n;
					if (c >= 0 && c < Level.LENGTH) {
						if (Dungeon.visible[c]) {

						}

						Char ch;

						ch = Actor.findChar(c);

						if (ch != null) {

							dmg = Random.Int(Dungeon.depth + 1, Dungeon.depth * 2 + 10) - Random.Int(ch.dr());

							if (dmg > 0) {
								ch.damage(dmg, this);

								if (ch.isAlive()) {
									Buff.prolong(ch, Paralysis.class, 2f);
								}
							}

						}
					}
				}

			}else if(BODY_PART.equals("left hand") && index == 2){

				// A held left hand is countered only by index 2, "Grab the right foot".
				GameScene.show( new WndStory( "Chernog deftly grapples the kobold. Any other kobolds are shocked by the stunning move." ) );

				Dungeon.hero.resume();
				grappled = true;
				Camera.main.shake( 1, 1f );

				for (int n : Level.NEIGHBOURS8)
				{
					int c = Dungeon.hero.pos + n;
					if (c >= 0 && c < Level.LENGTH) {
						if (Dungeon.visible[c]) {

						}

						Char ch;

						ch = Actor.findChar(c);

						if (ch != null) {

							dmg = Random.Int(Dungeon.depth + 1, Dungeon.depth * 2 + 10) - Random.Int(ch.dr());

							if (dmg > 0) {
								ch.damage(dmg, this);

								if (ch.isAlive()) {
									Buff.prolong(ch, Paralysis.class, 2f);
								}
							}

						}
					}
				}

			}else {

				// Reached by every wrong index and by every index when the part is "dealie", which
				// has no branch of its own.
				GameScene.show( new WndStory( "Chernog misplaces his effort, and the kobold deals a vicious blow to his midriff." ) );

				Dungeon.hero.resume();
				grappled = false;
				// A shake of 2 rather than the 1 used elsewhere marks the failed counter; the hero
				// then takes the same flat 5 damage as when declining.
				Camera.main.shake( 2, 1f );
				Dungeon.hero.damage(5,kobold);

			}


		}
	});

	}


}
