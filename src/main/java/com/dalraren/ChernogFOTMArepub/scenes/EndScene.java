/*
 * Plays the ending as a chain of WndStory windows, where each window's hide() override adds the
 * next one. If Exxoh.spoken is set, a single window about joining the pirates deletes the save and
 * jumps to EndPanelScene. Otherwise the intro leads to quests(), which uses Statistics and NPC
 * flags to pick the next passage not yet shown. Each passage's hide() sets its boolean field and
 * calls quests() again, so passages run in the order pirates, admiral, Labrador, Krauf, kobolds,
 * then a summary that moves on to EndPanelScene.
 */
package com.dalraren.ChernogFOTMArepub.scenes;

import com.dalraren.ChernogFOTMArepub.Dungeon;
import com.dalraren.ChernogFOTMArepub.Statistics;
import com.dalraren.ChernogFOTMArepub.actors.mobs.Exxoh;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Labrador;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers.KraufSeeline;
import com.dalraren.ChernogFOTMArepub.windows.WndStory;
import com.dalraren.noosa.Game;

public class EndScene extends PixelScene {

private static final String INTRO = "Chernog strikes down Exxoh, right hand of the Mad Admiral.\n\nThe Mad Admiral, true to his name, cowers against the wall of the lighthouse. It seems he was never the true threat. \n\nHowever, by slaying Exxoh, Chernog has handily defeated the forces of the Mad Admiral!\n";
private static final String TEXT = "Furthermore...";
private static final String TEXT_PIRATES_BEST = "Chernog has slain  all of the 77 pirates, ensuring fully and completely that the Sebanye Islands will exist as an eternal warning for those who would prey on the weak.";
private static final String TEXT_PIRATES_WORST = "Chernog has slain ..none... of the 77 pirates. Not sure how you did that. As a friendly thank you, my credit card number is 0000-0000-0000-0000, the expiry date is 00/00 and the code on the back is 000. Have fun!";
private static final String TEXT_ADMIRAL = "You killed the Mad Admiral, however, you feel this action had little impact. An examination of the Admiral might have discovered a case of porphyria, although Chernog had no way of ever knowing this. The real danger, it seems, came from the savage devotion of the pirates to their sickly and failing leader. ";
private static final String TEXT_LABRADOR = "Labrador escaped the Cultist Island with Chernog's help. She survived the pirate incursion of Froth and gains passage to the eastern mainland from a passing ship.";
private static final String TEXT_KRAUF = "Krauf Seeline, grateful to Chernog for his assistance, makes good on his promise to sail Chernog to the city of Brug on the mainland. Only Zorya knows what Chernog will find there. ";
private static final String TEXT_SUMMARY = "Aelise, daughter of Krauf Seeline is now free.\n\nThe pirate threat has ended and the inhabitants of Seahazel live in fear no more...";
private static final String TEXT_KOBOLDS = "Chernog killed so few kobolds that even the kobolds couldn't be mad about this. He is now CHERNOG: FRIEND TO KOBOLDS EVERYWHERE!";

private static final String TEXT_EVIL = "Sensing the road to riches, Chernog joins the pirates...";


// Built per scene instance so the current kill count is shown
private final String TEXT_PIRATES_OKAY = "Chernog has slain " + Statistics.piratesKilled + " of the 77 pirates, ensuring no one will terrorize the Sebanye Islands for quite some time.";
private final String TEXT_PIRATES_NOT_SO_GOOD = "Chernog has slain " + Statistics.piratesKilled + " of the 77 pirates. Some of the crew attempt to re-group in a faraway land, but most conisder it far easier to pursue a safer line of work";
private final String TEXT_PIRATES_POOR = "Chernog has slain " + Statistics.piratesKilled + " of the 77 pirates. The remnants of the band re-group within 3 years and return to the Sebanye Archipelago, razing Seahazel to the ground. None survive, and Krauf Seeline dies a particularly gruesome death for his role in aiding Chernog.";
        
/**
 * quests() reads these flags to skip passages already shown; a passage's hide() sets its own flag
 * before calling quests() again.
 */
private boolean pirates = false;
private boolean admiral = false;
private boolean labrador = false;
private boolean krauf = false;
private boolean kobold = false;
private boolean summary = false;


@Override
public void create() {
super.create();


if (Exxoh.spoken == true){
add( new WndStory( TEXT_EVIL){
@Override
public void hide() {
// This hide() neither calls super.hide() nor continues the chain; it deletes the save for the
// hero's class and goes straight to EndPanelScene.
Dungeon.deleteGame(Dungeon.hero.heroClass, true);
Game.switchScene(EndPanelScene.class);
}
} );
} else {
add( new WndStory( INTRO ){
@Override
public void hide() {
super.hide();
quests();
}
} );
}
// fadeIn() follows each window that is added, here and in every passage method below.
fadeIn();
}

/**
 * Opens the Furthermore... window. Its hide() adds at most one next passage, then closes itself
 * and deletes the save for the hero's class, so the delete runs each time this window is
 * dismissed.
 */
public void quests(){
add( new WndStory( TEXT ){
@Override
public void hide() {
 // The pirate tiers are tested in order: 0 kills gives the worst text, 1–35 poor, 36–65 not so
 // good, 66–76 okay and 77 best. For example, 50 fails the first two tests and matches 36–65. A
 // count above 77 matches no tier and falls through to the admiral check.
 if(pirates == false && Statistics.piratesKilled == 0){
    piratesWorst();
} else if (pirates == false && (Statistics.piratesKilled >= 0 &&  Statistics.piratesKilled <= 35)){
       piratesPoor();
} else if (pirates == false && (Statistics.piratesKilled >= 36 &&  Statistics.piratesKilled <= 65)){
       piratesNotSoGood();
} else if (pirates == false && (Statistics.piratesKilled >= 66 &&  Statistics.piratesKilled <= 76)){
       piratesOkay();
} else if (pirates == false && Statistics.piratesKilled == 77){
    piratesBest();
} else if  (Statistics.admiralsKilled >= 1 && admiral == false){
    admiral();
} else if  (Labrador.narrative && labrador == false){
    labrador();
} else if  (!KraufSeeline.helping && krauf == false){
    krauf();
} else if  (Statistics.koboldsKilled <= 1 && kobold == false){
    kobold();
} else if (summary == false){
    mainSummary();
    }
                
super.hide();
Dungeon.deleteGame(Dungeon.hero.heroClass, true);
}
} );
fadeIn();
}

/**
 * Each passage method adds one WndStory whose hide() sets that passage's flag and re-enters
 * quests(), so the next pass skips this branch.
 */
public void piratesBest(){
add( new WndStory( TEXT_PIRATES_BEST ){
@Override
public void hide() {
super.hide();
pirates = true;
quests();
}
} );
fadeIn();
}

public void piratesOkay(){
add( new WndStory( TEXT_PIRATES_OKAY ){
@Override
public void hide() {
super.hide();
pirates = true;
quests();
}
} );
fadeIn();
}
public void piratesNotSoGood(){
    add( new WndStory( TEXT_PIRATES_NOT_SO_GOOD ){
    @Override
    public void hide() {
    super.hide();
    pirates = true;
    quests();
    }
    } );
    fadeIn();
    }
public void piratesPoor(){
    add( new WndStory( TEXT_PIRATES_POOR ){
    @Override
    public void hide() {
    super.hide();
    pirates = true;
    quests();
    }
    } );
    fadeIn();
    }

public void piratesWorst(){
add( new WndStory( TEXT_PIRATES_WORST){
@Override
public void hide() {
super.hide();
pirates = true;
quests();
}
} );
fadeIn();
}

public void admiral(){
add( new WndStory( TEXT_ADMIRAL){
@Override
public void hide() {
super.hide();
admiral = true;
quests();
}
} );
fadeIn();
}

public void labrador(){
add( new WndStory( TEXT_LABRADOR){
@Override
public void hide() {
super.hide();
labrador = true;
quests();
}
} );
fadeIn();
}

public void kobold(){
add( new WndStory( TEXT_KOBOLDS){
@Override
public void hide() {
super.hide();
kobold = true;
quests();
}
} );
fadeIn();
}

public void krauf(){
add( new WndStory( TEXT_KRAUF){
@Override
public void hide() {
super.hide();
krauf = true;
quests();
}
} );
fadeIn();
}

/**
 * Unlike the other passages, closing this one switches to EndPanelScene instead of calling
 * quests(), which ends the chain.
 */
public void mainSummary(){
add( new WndStory( TEXT_SUMMARY){
@Override
public void hide() {
super.hide();
krauf = true;
Game.switchScene(EndPanelScene.class);
}
} );
fadeIn();
}


}
