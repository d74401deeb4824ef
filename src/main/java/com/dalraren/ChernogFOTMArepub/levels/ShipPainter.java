/*
 * Stamps fixed multi-cell tile patterns onto a level's map. Each of the three static methods scans
 * level.map in index order, finds every cell holding its own anchor value, and writes a fixed set
 * of tile values at fixed positive offsets from that cell. The methods share no state beyond the
 * map they edit, and none of the values they stamp equals any of the three anchor values (703,
 * 124, 305), so a stamp never creates a new anchor. Offsets step by 50 from one group to the next,
 * so a pattern lands as rows beneath its anchor only when a map row is 50 cells wide.
 */
package com.dalraren.ChernogFOTMArepub.levels;

import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;

public class ShipPainter extends Painter {

    /**
     * Writes tile 719 at offset +50 from every cell holding 703; for example, an anchor at index
     * 120 sets index 170. The anchor keeps its own value, and every anchor must lie at least 51
     * cells before the end of level.map for the write to land inside it.
     */
    public static void paintMast( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            // Only the anchor value is tested; whatever already sits at +50 is overwritten.
            if (level.map[i]==703){

                //mast
                level.map[i+50]=719;

            }
        }
    }

    /**
     * Finishes a block whose top-left cell is each 124 anchor: two tiles on the anchor's own row,
     * then three at +50..+52 and three at +100..+102. With 50-wide rows this makes a
     * three-by-three block. Anchors must sit at least 103 cells before the end of level.map.
     */
    public static void paintHold( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if (level.map[i]==124){

                level.map[i+1]=125;
                level.map[i+2]=126;

                // The second group of three, one row down when rows are 50 wide.
                level.map[i+50]=140;
                level.map[i+51]=141;
                level.map[i+52]=142;

                // The third group of three, reaching +102, the farthest cell this method touches.
                level.map[i+100]=156;
                level.map[i+101]=157;
                level.map[i+102]=158;


            }
        }
    }


    // stamps the ship's tiles to the right of and below each anchor tile
    public static void paintShip( Level level) {
        // Scans every index once, in ascending order. Stamps land only at higher indices and none
        // of them is 305, so a cell written here is never taken as a new anchor. The largest
        // offset written is +1107, so each anchor must lie more than 1107 cells before the end of
        // level.map.
        for (int i = 0; i < Level.LENGTH; i++) {
            if (level.map[i]==305){

                // The anchor cell keeps 305, and the twelve cells after it get the top row of the
                // shape.
                level.map[i+1]=306;
                level.map[i+2]=307;
                level.map[i+3]=308;
                level.map[i+4]=308;
                level.map[i+5]=309;
                level.map[i+6]=310;
                level.map[i+7]=310;
                level.map[i+8]=309;
                level.map[i+9]=308;
                level.map[i+10]=311;
                level.map[i+11]=312;
                level.map[i+12]=313;


                // This row uses the 497–505 band. The same thirteen values recur exactly at +250,
                // and again at +450 with changed middle cells.
                level.map[i+50]=497;
                level.map[i+51]=498;
                level.map[i+52]=499;
                level.map[i+53]=500;
                level.map[i+54]=500;
                level.map[i+55]=501;
                level.map[i+56]=502;
                level.map[i+57]=502;
                level.map[i+58]=501;
                level.map[i+59]=500;
                level.map[i+60]=503;
                level.map[i+61]=504;
                level.map[i+62]=505;

                // Rows +100, +150 and +200 form a block. Their two or three outer cells change
                // from row to row, while +103..+110 repeat the 308/309/310 filler. The block
                // recurs unchanged at +300..+412.
                level.map[i+100]=257;
                level.map[i+101]=258;
                level.map[i+102]=259;
                level.map[i+103]=308;
                level.map[i+104]=308;
                level.map[i+105]=309;
                level.map[i+106]=310;
                level.map[i+107]=310;
                level.map[i+108]=309;
                level.map[i+109]=308;
                level.map[i+110]=308;
                level.map[i+111]=264;
                level.map[i+112]=265;

                level.map[i+150]=273;
                level.map[i+151]=274;
                level.map[i+152]=275;
                level.map[i+153]=308;
                level.map[i+154]=308;
                level.map[i+155]=309;
                level.map[i+156]=310;
                level.map[i+157]=310;
                level.map[i+158]=309;
                level.map[i+159]=308;
                level.map[i+160]=308;
                level.map[i+161]=280;
                level.map[i+162]=281;

                level.map[i+200]=289;
                level.map[i+201]=290;
                level.map[i+202]=291;
                level.map[i+203]=308;
                level.map[i+204]=308;
                level.map[i+205]=309;
                level.map[i+206]=310;
                level.map[i+207]=310;
                level.map[i+208]=309;
                level.map[i+209]=308;
                level.map[i+210]=308;
                level.map[i+211]=296;
                level.map[i+212]=297;

                // Same values as the +50 row; it separates the two copies of the three-row block.
                level.map[i+250]=497;
                level.map[i+251]=498;
                level.map[i+252]=499;
                level.map[i+253]=500;
                level.map[i+254]=500;
                level.map[i+255]=501;
                level.map[i+256]=502;
                level.map[i+257]=502;
                level.map[i+258]=501;
                level.map[i+259]=500;
                level.map[i+260]=503;
                level.map[i+261]=504;
                level.map[i+262]=505;


                level.map[i+300]=257;
                level.map[i+301]=258;
                level.map[i+302]=259;
                level.map[i+303]=308;
                level.map[i+304]=308;
                level.map[i+305]=309;
                level.map[i+306]=310;
                level.map[i+307]=310;
                level.map[i+308]=309;
                level.map[i+309]=308;
                level.map[i+310]=308;
                level.map[i+311]=264;
                level.map[i+312]=265;


                level.map[i+350]=273;
                level.map[i+351]=274;
                level.map[i+352]=275;
                level.map[i+353]=308;
                level.map[i+354]=308;
                level.map[i+355]=309;
                level.map[i+356]=310;
                level.map[i+357]=310;
                level.map[i+358]=309;
                level.map[i+359]=308;
                level.map[i+360]=308;
                level.map[i+361]=280;
                level.map[i+362]=281;

                level.map[i+400]=289;
                level.map[i+401]=290;
                level.map[i+402]=291;
                level.map[i+403]=308;
                level.map[i+404]=308;
                level.map[i+405]=309;
                level.map[i+406]=310;
                level.map[i+407]=310;
                level.map[i+408]=309;
                level.map[i+409]=308;
                level.map[i+410]=308;
                level.map[i+411]=296;
                level.map[i+412]=297;

                // Unlike the +50 and +250 rows, this one holds 501 at +455..+457, 502 at
                // +458..+459 and no 503.
                level.map[i+450]=497;
                level.map[i+451]=498;
                level.map[i+452]=499;
                level.map[i+453]=500;
                level.map[i+454]=500;
                level.map[i+455]=501;
                level.map[i+456]=501;
                level.map[i+457]=501;
                level.map[i+458]=502;
                level.map[i+459]=502;
                level.map[i+460]=500;
                level.map[i+461]=504;
                level.map[i+462]=505;

                // Rows +500 to +600 change the side tiles again. From +550 on, the right-edge
                // tiles start one cell earlier, at +560 instead of +561.
                level.map[i+500]=321;
                level.map[i+501]=322;
                level.map[i+502]=323;
                level.map[i+503]=308;
                level.map[i+504]=308;
                level.map[i+505]=309;
                level.map[i+506]=310;
                level.map[i+507]=310;
                level.map[i+508]=309;
                level.map[i+509]=308;
                level.map[i+510]=308;
                level.map[i+511]=328;
                level.map[i+512]=329;

                level.map[i+550]=337;
                level.map[i+551]=338;
                level.map[i+552]=339;
                level.map[i+553]=308;
                level.map[i+554]=308;
                level.map[i+555]=309;
                level.map[i+556]=310;
                level.map[i+557]=310;
                level.map[i+558]=309;
                level.map[i+559]=308;
                level.map[i+560]=343;
                level.map[i+561]=344;
                level.map[i+562]=345;

                level.map[i+600]=353;
                level.map[i+601]=354;
                level.map[i+602]=355;
                level.map[i+603]=308;
                level.map[i+604]=308;
                level.map[i+605]=309;
                level.map[i+606]=310;
                level.map[i+607]=310;
                level.map[i+608]=309;
                level.map[i+609]=308;
                level.map[i+610]=359;
                level.map[i+611]=360;
                level.map[i+612]=361;

                // From here the rows narrow. This one starts at +651, and the next ones start at
                // +701, +752, +802 and +854, so the cells left of each start keep their old
                // values.
                level.map[i+651]=370;
                level.map[i+652]=371;
                level.map[i+653]=372;
                level.map[i+654]=308;
                level.map[i+655]=309;
                level.map[i+656]=310;
                level.map[i+657]=310;
                level.map[i+658]=309;
                level.map[i+659]=374;
                level.map[i+660]=375;
                level.map[i+661]=376;
                level.map[i+662]=377;


                // These three rows carry runs of consecutive values (385–393, 401–409, 417–425)
                // instead of the 308/309/310 filler.
                level.map[i+701]=369;
                level.map[i+702]=385;
                level.map[i+703]=386;
                level.map[i+704]=387;
                level.map[i+705]=388;
                level.map[i+706]=389;
                level.map[i+707]=390;
                level.map[i+708]=391;
                level.map[i+709]=392;
                level.map[i+710]=393;

                level.map[i+752]=401;
                level.map[i+753]=402;
                level.map[i+754]=403;
                level.map[i+755]=404;
                level.map[i+756]=405;
                level.map[i+757]=406;
                level.map[i+758]=407;
                level.map[i+759]=408;
                level.map[i+760]=409;

                level.map[i+802]=417;
                level.map[i+803]=418;
                level.map[i+804]=419;
                level.map[i+805]=420;
                level.map[i+806]=421;
                level.map[i+807]=422;
                level.map[i+808]=423;
                level.map[i+809]=424;
                level.map[i+810]=425;


                // Last row of the main shape: five cells, +854 to +858.
                level.map[i+854]=435;
                level.map[i+855]=436;
                level.map[i+856]=437;
                level.map[i+857]=438;
                level.map[i+858]=439;

                // Offsets written as 805 plus a multiple of 50 hit the same three columns as
                // +805..+807. These five groups therefore extend a three-cell strip further down,
                // ending at +1105..+1107.
                level.map[i+805+100]=838;
                level.map[i+806+100]=839;
                level.map[i+807+100]=840;

                level.map[i+805+150]=854;
                level.map[i+806+150]=855;
                level.map[i+807+150]=856;

                level.map[i+805+200]=870;
                level.map[i+806+200]=871;
                level.map[i+807+200]=872;

                level.map[i+805+250]=886;
                level.map[i+806+250]=887;
                level.map[i+807+250]=888;


                level.map[i+805+300]=902;
                level.map[i+806+300]=903;
                level.map[i+807+300]=904;

            }
        }
    }
}
