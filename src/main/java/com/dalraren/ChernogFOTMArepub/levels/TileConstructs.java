/*
 * Stamps multi-cell tile constructs into a level's flat tile map. Most methods scan level.map from
 * index 0 up to Level.LENGTH (paintEmptyNorth stops at 2400) for an anchor id, sometimes with a
 * neighbour test, and write fixed ids at fixed offsets from it, treating +1 as the next column and
 * +50 as the row below. Because most writes land at higher indices than the one being scanned, a
 * written id can act as an anchor later in the same pass, which several cliff and fill methods use
 * to grow runs diagonally or downward. The only shared state is level.map, but ids one stamp
 * writes are anchors for others (paintEarthMountain writes 305, the id paintShip anchors on), so
 * call order changes the result.
 */
package com.dalraren.ChernogFOTMArepub.levels;

import com.dalraren.ChernogFOTMArepub.levels.painters.Painter;

/**
 * All members are static void methods that edit the given level's map in place; none return a
 * value or report how many anchors matched, and a map holding none of a method's anchor ids comes
 * back unchanged.
 */
public class TileConstructs extends Painter {

    /**
     * Stamps a 3-wide, 5-row block with anchor 490 at its top-left, each row 16 ids on from the one
     * above.
     */
    public static void paintRam( Level level) {
        // Visits each index below Level.LENGTH once. None of the ids written here (491 to 556) is
        // 490, so a block never triggers a second stamp in this pass; an anchor lying inside an
        // earlier block's footprint is overwritten before the scan reaches it, so only the earlier
        // block is drawn.
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 490){
                level.map[i+1] = 491;
                level.map[i+2] = 492;
                // Offset 50 is the cell directly below the anchor, so offsets 0–2, 50–52, up to
                // 200–202 form three columns by five rows; an anchor at index 1000 fills 1000–1002
                // down to 1200–1202.
                level.map[i+50] = 506;
                level.map[i+51] = 507;
                level.map[i+52] = 508;
                level.map[i+100] = 522;
                level.map[i+101] = 523;
                level.map[i+102] = 524;
                level.map[i+150] = 538;
                level.map[i+151] = 539;
                level.map[i+152] = 540;
                level.map[i+200] = 554;
                level.map[i+201] = 555;
                level.map[i+202] = 556;
            }
        }
    }

    /**
     * Same three-column, five-row footprint and offsets as paintRam, anchored on 570; every id
     * here is 80 more than the one paintRam writes at the same offset, for example 491 becomes 571
     * and 556 becomes 636.
     */
    public static void paintHardyRam( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 570){
                level.map[i+1] = 571;
                level.map[i+2] = 572;
                level.map[i+50] = 586;
                level.map[i+51] = 587;
                level.map[i+52] = 588;
                level.map[i+100] = 602;
                level.map[i+101] = 603;
                level.map[i+102] = 604;
                level.map[i+150] = 618;
                level.map[i+151] = 619;
                level.map[i+152] = 620;
                level.map[i+200] = 634;
                level.map[i+201] = 635;
                level.map[i+202] = 636;
            }
        }
    }

    /**
     * Draws seven rows 14 cells wide (offsets 0–13 through 300–313) above seven rows 9 cells wide
     * (350–358 through 650–658), all left-aligned on the 305 anchor. None of the written ids is
     * 305, so the block cannot re-trigger itself within this pass.
     */
    public static void paintShip( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 305){
                level.map[i+1] = 306;
                level.map[i+2] = 307;
                level.map[i+3] = 308;
                level.map[i+4] = 308;
                level.map[i+5] = 309;
                level.map[i+6] = 310;
                level.map[i+7] = 310;
                level.map[i+8] = 309;
                level.map[i+9] = 308;
                level.map[i+10] = 308;
                level.map[i+11] = 311;
                level.map[i+12] = 312;
                level.map[i+13] = 313;
                // The +50 and +250 rows both use ids 497 to 505. This row mirrors its middle (500,
                // 500, 501, 502, 502, 501, 500, 500) while the +250 row runs 500, 500, 501, 501,
                // 501, 502, 502, 502. The 505 placed at i+63 is an id paintEWCliffs extends
                // without any neighbour test, so calling that method afterwards rewrites the six
                // cells below it.
                level.map[i+50] = 497;
                level.map[i+51] = 498;
                level.map[i+52] = 499;
                level.map[i+53] = 500;
                level.map[i+54] = 500;
                level.map[i+55] = 501;
                level.map[i+56] = 502;
                level.map[i+57] = 502;
                level.map[i+58] = 501;
                level.map[i+59] = 500;
                level.map[i+60] = 500;
                level.map[i+61] = 503;
                level.map[i+62] = 504;
                level.map[i+63] = 505;
                level.map[i+100] = 257;
                level.map[i+101] = 258;
                level.map[i+102] = 259;
                level.map[i+103] = 260;
                level.map[i+104] = 260;
                level.map[i+105] = 261;
                level.map[i+106] = 262;
                level.map[i+107] = 262;
                level.map[i+108] = 261;
                level.map[i+109] = 260;
                level.map[i+110] = 260;
                level.map[i+111] = 263;
                level.map[i+112] = 264;
                level.map[i+113] = 265;
                level.map[i+150] = 273;
                level.map[i+151] = 274;
                level.map[i+152] = 275;
                level.map[i+153] = 276;
                level.map[i+154] = 276;
                level.map[i+155] = 278;
                level.map[i+156] = 277;
                level.map[i+157] = 277;
                level.map[i+158] = 278;
                level.map[i+159] = 276;
                level.map[i+160] = 276;
                level.map[i+161] = 279;
                level.map[i+162] = 280;
                level.map[i+163] = 281;
                level.map[i+200] = 289;
                level.map[i+201] = 290;
                level.map[i+202] = 291;
                level.map[i+203] = 292;
                level.map[i+204] = 292;
                level.map[i+205] = 293;
                level.map[i+206] = 293;
                level.map[i+207] = 293;
                level.map[i+208] = 294;
                level.map[i+209] = 294;
                level.map[i+210] = 294;
                level.map[i+211] = 295;
                level.map[i+212] = 296;
                level.map[i+213] = 297;
                level.map[i+250] = 497;
                level.map[i+251] = 498;
                level.map[i+252] = 499;
                level.map[i+253] = 500;
                level.map[i+254] = 500;
                level.map[i+255] = 501;
                level.map[i+256] = 501;
                level.map[i+257] = 501;
                level.map[i+258] = 502;
                level.map[i+259] = 502;
                level.map[i+260] = 502;
                level.map[i+261] = 503;
                level.map[i+262] = 504;
                level.map[i+263] = 505;
                // This row starts with 321 and the next with 337, the anchors of paintLighthouse
                // and paintBottomEarthMountain. Running paintBottomEarthMountain afterwards
                // rewrites the lower seven rows with the very same ids, but paintLighthouse writes
                // different ids into parts of its four rows, for example 325 where this row has
                // 324 at i+304.
                level.map[i+300] = 321;
                level.map[i+301] = 322;
                level.map[i+302] = 323;
                level.map[i+303] = 324;
                level.map[i+304] = 324;
                level.map[i+305] = 325;
                level.map[i+306] = 325;
                level.map[i+307] = 325;
                level.map[i+308] = 326;
                level.map[i+309] = 326;
                level.map[i+310] = 326;
                level.map[i+311] = 327;
                level.map[i+312] = 328;
                level.map[i+313] = 329;
                level.map[i+350] = 337;
                level.map[i+351] = 338;
                level.map[i+352] = 339;
                level.map[i+353] = 340;
                level.map[i+354] = 341;
                level.map[i+355] = 342;
                level.map[i+356] = 343;
                level.map[i+357] = 344;
                level.map[i+358] = 345;
                level.map[i+400] = 353;
                level.map[i+401] = 354;
                level.map[i+402] = 355;
                level.map[i+403] = 356;
                level.map[i+404] = 357;
                level.map[i+405] = 358;
                level.map[i+406] = 359;
                level.map[i+407] = 360;
                level.map[i+408] = 361;
                level.map[i+450] = 369;
                level.map[i+451] = 370;
                level.map[i+452] = 371;
                level.map[i+453] = 372;
                level.map[i+454] = 373;
                level.map[i+455] = 374;
                level.map[i+456] = 375;
                level.map[i+457] = 376;
                level.map[i+458] = 377;
                level.map[i+500] = 385;
                level.map[i+501] = 386;
                level.map[i+502] = 387;
                level.map[i+503] = 388;
                level.map[i+504] = 389;
                level.map[i+505] = 390;
                level.map[i+506] = 391;
                level.map[i+507] = 392;
                level.map[i+508] = 393;
                level.map[i+550] = 401;
                level.map[i+551] = 402;
                level.map[i+552] = 403;
                level.map[i+553] = 404;
                level.map[i+554] = 405;
                level.map[i+555] = 406;
                level.map[i+556] = 407;
                level.map[i+557] = 408;
                level.map[i+558] = 409;
                level.map[i+600] = 417;
                level.map[i+601] = 418;
                level.map[i+602] = 419;
                level.map[i+603] = 420;
                level.map[i+604] = 421;
                level.map[i+605] = 422;
                level.map[i+606] = 423;
                level.map[i+607] = 424;
                level.map[i+608] = 425;
                level.map[i+650] = 433;
                level.map[i+651] = 434;
                level.map[i+652] = 435;
                level.map[i+653] = 436;
                level.map[i+654] = 437;
                level.map[i+655] = 438;
                level.map[i+656] = 439;
                level.map[i+657] = 440;
                level.map[i+658] = 441;
            }
        }
    }

    /**
     * Two columns by four rows on anchor 61; each row's ids are 16 above the row before, so the
     * left column reads 61, 77, 93, 109 from top to bottom.
     */
    public static void paintRockspire(Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 61){
                level.map[i+1] = 62;
                level.map[i+50] = 77;
                level.map[i+51] = 78;
                level.map[i+100] = 93;
                level.map[i+101] = 94;
                level.map[i+150] = 109;
                level.map[i+151] = 110;
            }
        }
    }

    /**
     * Two columns by five rows on anchor 478, offsets 0–1 through 200–201, left column 478 to 542.
     */
    public static void paintDungeonPillar(Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 478){
                level.map[i+1] = 479;
                level.map[i+50] = 494;
                level.map[i+51] = 495;
                level.map[i+100] = 510;
                level.map[i+101] = 511;
                level.map[i+150] = 526;
                level.map[i+151] = 527;
                level.map[i+200] = 542;
                level.map[i+201] = 543;
            }
        }
    }

    /**
     * Three columns by five rows on anchor 758, the same footprint as paintRam. paintLanternStatue
     * uses the same footprint with every id 5 lower (753 to 819).
     */
    public static void paintProudStatue(Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 758){
                level.map[i+1] = 759;
                level.map[i+2] = 760;
                level.map[i+50] = 774;
                level.map[i+51] = 775;
                level.map[i+52] = 776;
                level.map[i+100] = 790;
                level.map[i+101] = 791;
                level.map[i+102] = 792;
                level.map[i+150] = 806;
                level.map[i+151] = 807;
                level.map[i+152] = 808;
                level.map[i+200] = 822;
                level.map[i+201] = 823;
                level.map[i+202] = 824;
            }
        }
    }

    /**
     * Anchor 753, ids 753 to 819 in a three-column, five-row block; a 753 left in the map by any
     * earlier stamp is extended here as well.
     */
    public static void paintLanternStatue(Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 753){
                level.map[i+1] = 754;
                level.map[i+2] = 755;
                level.map[i+50] = 769;
                level.map[i+51] = 770;
                level.map[i+52] = 771;
                level.map[i+100] = 785;
                level.map[i+101] = 786;
                level.map[i+102] = 787;
                level.map[i+150] = 801;
                level.map[i+151] = 802;
                level.map[i+152] = 803;
                level.map[i+200] = 817;
                level.map[i+201] = 818;
                level.map[i+202] = 819;
            }
        }
    }

    /**
     * Two columns by four rows on anchor 772, ids 772 to 821.
     */
    public static void paintWeepingStatue(Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 772){
                level.map[i+1] = 773;
                level.map[i+50] = 788;
                level.map[i+51] = 789;
                level.map[i+100] = 804;
                level.map[i+101] = 805;
                level.map[i+150] = 820;
                level.map[i+151] = 821;
            }
        }
    }

    /**
     * Three columns by six rows on anchor 557. paintArmourRack writes 557 below every 541, so
     * calling paintForge after it also stamps a forge block starting one row under each of those
     * cells.
     */
    public static void paintForge(Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 557){
                level.map[i+1] = 558;
                level.map[i+2] = 559;
                level.map[i+50] = 573;
                level.map[i+51] = 574;
                level.map[i+52] = 575;
                level.map[i+100] = 589;
                level.map[i+101] = 590;
                level.map[i+102] = 591;
                level.map[i+150] = 605;
                level.map[i+151] = 606;
                level.map[i+152] = 607;
                level.map[i+200] = 621;
                level.map[i+201] = 622;
                level.map[i+202] = 623;
                level.map[i+250] = 637;
                level.map[i+251] = 638;
                level.map[i+252] = 639;
            }
        }
    }

    /**
     * Four columns by five rows on anchor 761, offsets 0–3 through 200–203, ids 761 to 828.
     */
    public static void paintAltar(Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 761){
                level.map[i+1] = 762;
                level.map[i+2] = 763;
                level.map[i+3] = 764;
                level.map[i+50] = 777;
                level.map[i+51] = 778;
                level.map[i+52] = 779;
                level.map[i+53] = 780;
                level.map[i+100] = 793;
                level.map[i+101] = 794;
                level.map[i+102] = 795;
                level.map[i+103] = 796;
                level.map[i+150] = 809;
                level.map[i+151] = 810;
                level.map[i+152] = 811;
                level.map[i+153] = 812;
                level.map[i+200] = 825;
                level.map[i+201] = 826;
                level.map[i+202] = 827;
                level.map[i+203] = 828;
            }
        }
    }

    /**
     * Two columns by four rows on anchor 842. The second row starts 32 ids on (874) rather than
     * 16, after which rows step by 16 again (890, 906).
     */
    public static void paintSmashedFort(Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 842){
                level.map[i+1] = 843;
                level.map[i+50] = 874;
                level.map[i+51] = 875;
                level.map[i+100] = 890;
                level.map[i+101] = 891;
                level.map[i+150] = 906;
                level.map[i+151] = 907;
            }
        }
    }

    /**
     * Extends a 766 anchor into a one-column strip three rows tall: 766, 782, 798.
     */
    public static void paintWDoors( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 766){
                level.map[i+50] = 782;
                level.map[i+100] = 798;
            }
        }
    }

    /**
     * Same one-column, three-row shape on 767, with 735 in the middle and 799 at the bottom.
     * paintEDoorsLocked uses the same anchor and bottom id and differs only in the middle cell
     * (783), so whichever of the two runs last decides that cell.
     */
    public static void paintEDoors( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 767){
                level.map[i+50] = 735;
                level.map[i+100] = 799;
            }
        }
    }

    public static void paintEDoorsLocked( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 767){
                level.map[i+50] = 783;
                level.map[i+100] = 799;
            }
        }
    }

    /**
     * Extends 829 to the right into a single row of three cells (829, 830, 831); rows below are
     * not touched.
     */
    public static void paintSDoors( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 829){
                level.map[i+1] = 830;
                level.map[i+2] = 831;
            }
        }
    }

    /**
     * Three columns by two rows on anchor 121, leaving the middle cell of the second row (i+51) as
     * it was. It has the same effect as paintCliffStairsNoSteps, and paintCliffStairs adds a third
     * row on the same anchor, so the last of these to run decides the result.
     */
    public static void paintNDoors( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 121){
                level.map[i+1] = 122;
                level.map[i+2] = 123;
                level.map[i+50] = 137;
                level.map[i+52] = 139;
            }
        }
    }

    /**
     * One-column strip three rows tall on 683: 683, 699, 715.
     */
    public static void paintTable(Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 683){
                level.map[i+50] = 699;
                level.map[i+100] = 715;
            }
        }
    }

    /**
     * Two-by-two block on 731: 731 and 732 on top, 747 and 748 below.
     */
    public static void paintBed( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 731){
                level.map[i+1] = 732;
                level.map[i+50] = 747;
                level.map[i+51] = 748;
            }
        }
    }

    /**
     * Puts 557 directly below each 541; 557 is the anchor paintForge reads, so the order of these
     * two calls matters.
     */
    public static void paintArmourRack( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 541){
                level.map[i+50] = 557;
            }
        }
    }

    /**
     * Puts 719 directly below each 703.
     */
    public static void paintWeaponRack( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 703){
                level.map[i+50] = 719;
            }
        }
    }

    /**
     * Puts 687 directly below each 671.
     */
    public static void paintBarrel( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 671){
                level.map[i+50] = 687;
            }
        }
    }

    /**
     * Puts 12 directly below each 11.
     */
    public static void paintExplosiveBarrel( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 11){
                level.map[i+50] = 12;
            }
        }
    }

    /**
     * Three columns by three rows on anchor 121. The first and third rows are full, while the
     * middle row sets only its outer cells (i+50 and i+52), so i+51 keeps whatever id it had
     * before.
     */
    public static void paintCliffStairs( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 121){
                level.map[i+1] = 122;
                level.map[i+2] = 123;
                level.map[i+50] = 137;
                level.map[i+52] = 139;
                level.map[i+100] = 153;
                level.map[i+101] = 154;
                level.map[i+102] = 155;
            }
        }
    }

    /**
     * Writes only the first two rows of paintCliffStairs, leaving i+51 and the whole third row
     * untouched.
     */
    public static void paintCliffStairsNoSteps( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 121){
                level.map[i+1] = 122;
                level.map[i+2] = 123;
                level.map[i+50] = 137;
                level.map[i+52] = 139;
            }
        }
    }

    /**
     * Runs three passes in a fixed order. The first hangs a six-cell column (551 to 631) under
     * every 535. The other two copy a 535, with the same six-cell column under it, one row down
     * and one column left: the west pass when that cell holds 111, the east pass when it holds
     * 505.
     */
    public static void paintNodeFill( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 535){
                level.map[i+50] = 551;
                level.map[i+100] = 567;
                level.map[i+150] = 583;
                level.map[i+200] = 599;
                level.map[i+250] = 615;
                level.map[i+300] = 631;
            }
        }
            //WEST
        for (int i = 0; i < Level.LENGTH; i++) {
            // The new 535 at i+49 lies ahead of the scan and is tested in turn, so a run of 111
            // cells on the down-left diagonal becomes a staircase of columns. With 535 at 1000 and
            // 111 at 1049 and 1098, the pass writes columns from 1049 and then from 1098, stopping
            // at the first diagonal cell that is not 111.
            if(level.map[i] == 535 && level.map[i+49] == 111){
                level.map[i+49] = 535;
                level.map[i+99] = 551;
                level.map[i+149] = 567;
                level.map[i+199] = 583;
                level.map[i+249] = 599;
                level.map[i+299] = 615;
                level.map[i+349] = 631;
            }
        }
        //EAST
        for (int i = 0; i < Level.LENGTH; i++) {
            // Only a 505 at i+49 triggers this pass, and the west pass has already finished, so a
            // 535 placed here is not extended over 111 cells; it continues down-left only while
            // the next diagonal cell is also 505.
            if(level.map[i] == 535 && level.map[i+49] == 505){
                level.map[i+49] = 535;
                level.map[i+99] = 551;
                level.map[i+149] = 567;
                level.map[i+199] = 583;
                level.map[i+249] = 599;
                level.map[i+299] = 615;
                level.map[i+349] = 631;
            }
        }
    }

    /**
     * Runs ten single-test passes in a fixed order: three that rewrite neighbours of 535, 504 and
     * 467, then seven that push 17 downward over particular ids. Each pass sees the results of the
     * passes before it but not of those after.
     */
    public static void paintBlendNodes( Level level) {
        //WEST SIDE
        for (int i = 0; i < Level.LENGTH; i++) {
            // Turns a 111 directly above a 535 into 519, matching paintMountain, which places 519
            // at i+204 over its 535 at i+254; 519 is also the id paintSECliffs extends downward.
            if(level.map[i] == 535 && level.map[i-50] == 111){
                level.map[i-50] = 519;
            }
        }
        //EAST SIDE
        for (int i = 0; i < Level.LENGTH; i++) {
            // Here the scanned cell itself changes: a 504 whose right-hand neighbour is 535
            // becomes 519.
            if(level.map[i] == 504 && level.map[i+1] == 535){
                level.map[i] = 519;
            }
        }
        //NORTHWEST SIDE
        for (int i = 0; i < Level.LENGTH; i++) {
            // A 467 over 111 seeds a 17 below it; the passes that follow carry that 17 further
            // down.
            if(level.map[i] == 467 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
        }
        // Each of these seven passes moves 17 down through one id and cascades within itself,
        // because the cell it writes is scanned 50 indices later: a 17 over a run of 454s turns
        // the whole run into 17. Order across passes matters: in a column 17, 454, 455 both cells
        // change, but in 17, 455, 454 only the 455 changes, since the 454 pass ran before the 17
        // reached it.
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 17 && level.map[i+50] == 454){
                level.map[i+50] = 17;
            }
        }
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 17 && level.map[i+50] == 455){
                level.map[i+50] = 17;
            }
        }
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 17 && level.map[i+50] == 471){
                level.map[i+50] = 17;
            }
        }
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 17 && level.map[i+50] == 472){
                level.map[i+50] = 17;
            }
        }
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 17 && level.map[i+50] == 488){
                level.map[i+50] = 17;
            }
        }
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 17 && level.map[i+50] == 453){
                level.map[i+50] = 17;
            }
        }
        for (int i = 0; i < Level.LENGTH; i++) {
            // Last pass: carries 17 down through any run of 111 beneath it, including runs under
            // the 17s the earlier passes produced.
            if(level.map[i] == 17 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
        }
    }

    /**
     * Five columns by three rows on anchor 201. The second and third columns hold the same id in
     * every row (202, 218, 234), so those two cells are always identical.
     */
    public static void paintHealingPool( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 201){
                level.map[i+1] = 202;
                level.map[i+2] = 202;
                level.map[i+3] = 203;
                level.map[i+4] = 204;
                level.map[i+50] = 217;
                level.map[i+51] = 218;
                level.map[i+52] = 218;
                level.map[i+53] = 219;
                level.map[i+54] = 220;
                level.map[i+100] = 233;
                level.map[i+101] = 234;
                level.map[i+102] = 234;
                level.map[i+103] = 235;
                level.map[i+104] = 236;
            }
        }
    }

    /**
     * Two columns by three rows on anchor 684, ids 684 to 717.
     */
    public static void paintCrypt( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 684){
                level.map[i+1] = 685;
                level.map[i+50] = 700;
                level.map[i+51] = 701;
                level.map[i+100] = 716;
                level.map[i+101] = 717;
            }
        }
    }

    /**
     * Two columns by four rows on anchor 849, ids 849 to 898.
     */
    public static void paintYim( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 849){
                level.map[i+1] = 850;
                level.map[i+50] = 865;
                level.map[i+51] = 866;
                level.map[i+100] = 881;
                level.map[i+101] = 882;
                level.map[i+150] = 897;
                level.map[i+151] = 898;
            }
        }
    }

    /**
     * Same three-by-three shape as paintCliffStairs on anchor 124: full first and third rows, and
     * a middle row that sets only i+50 and i+52, leaving i+51 unchanged.
     */
    public static void paintFloorStairs( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 124){
                level.map[i+1] = 125;
                level.map[i+2] = 126;
                level.map[i+50] = 140;
                level.map[i+52] = 142;
                level.map[i+100] = 156;
                level.map[i+101] = 157;
                level.map[i+102] = 158;
            }
        }
    }

    /**
     * One-column strip five rows tall on 660. paintHutInteriorWall shares the anchor and writes
     * the same left-column ids plus a second column, so running both in either order leaves the
     * two-column block.
     */
    public static void paintInteriorWall( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 660){
                level.map[i+50] = 676;
                level.map[i+100] = 692;
                level.map[i+150] = 708;
                level.map[i+200] = 724;
            }
        }
    }

    /**
     * Grows 660 into two columns by five rows; the right column runs 661, 677, 693, 709, 725.
     */
    public static void paintHutInteriorWall( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 660){
                level.map[i+1] = 661;
                level.map[i+50] = 676;
                level.map[i+51] = 677;
                level.map[i+100] = 692;
                level.map[i+101] = 693;
                level.map[i+150] = 708;
                level.map[i+151] = 709;
                level.map[i+200] = 724;
                level.map[i+201] = 725;
            }
        }
    }

    /**
     * One-column strip five rows tall on 675: 675, 691, 707, 723, 739.
     */
    public static void paintInteriorWallSE( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 675){
                level.map[i+50] = 691;
                level.map[i+100] = 707;
                level.map[i+150] = 723;
                level.map[i+200] = 739;
            }
        }
    }

    /**
     * One-column strip five rows tall on 680: 680, 696, 712, 728, 744.
     */
    public static void paintInteriorWallSW( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 680){
                level.map[i+50] = 696;
                level.map[i+100] = 712;
                level.map[i+150] = 728;
                level.map[i+200] = 744;
            }
        }
    }

    /**
     * A 466 over 111 gets a 466 placed down-left (i+49) and a 467 below (i+50). The new 466 is
     * scanned later, so the pattern repeats down the diagonal while each new 466 also has 111
     * under it. With 466 at 1010 and 111 at 1060, it writes 1059 = 466 and 1060 = 467, then tests
     * 1109.
     */
    public static void paintNWCliffs( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 466 && level.map[i+50] == 111){
                level.map[i+49] = 466;
                level.map[i+50] = 467;
            }
        }
    }

    /**
     * Mirror of paintNWCliffs: a 472 over 111 gets 471 below and a new 472 down-right at i+51,
     * which is tested when the scan reaches it, so the edge steps one row down and one column
     * right each time.
     */
    public static void paintNECliffs( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 472 && level.map[i+50] == 111){
                level.map[i+50] = 471;
                level.map[i+51] = 472;
            }
        }
    }

    /**
     * Four independent passes. The west and east passes chain diagonally as their new anchor cells
     * are scanned later; the south-east and south-west passes hang fixed columns that match the
     * cells paintEarthMountain places under its 327 and 323.
     */
    public static void paintNESWCliffs( Level level) {
        //west
        for (int i = 0; i < Level.LENGTH; i++) {
            // A 164 with 111 down-left copies itself there with 180, 196, 212, 228 below, the same
            // column paintCliffs' north-facing block has under its 164, then repeats from the new
            // cell.
            if(level.map[i] == 164 && level.map[i+49] == 111){
                level.map[i+49] = 164;
                level.map[i+99] = 180;
                level.map[i+149] = 196;
                level.map[i+199] = 212;
                level.map[i+249] = 228;
            }
        }
        //east
        for (int i = 0; i < Level.LENGTH; i++) {
            // A 161 with 111 down-right copies itself there with 177, 193, 209, 209, 225 below.
            // This is one row taller than paintCliffs' first column because 209 appears twice, and
            // it chains down-right.
            if(level.map[i] == 161 && level.map[i+51] == 111){
                level.map[i+51] = 161;
                level.map[i+101] = 177;
                level.map[i+151] = 193;
                level.map[i+201] = 209;
                level.map[i+251] = 209;
                level.map[i+301] = 225;
            }
        }
        //south east
        for (int i = 0; i < Level.LENGTH; i++) {
            // Column 343 to 439 under a 327 that sits over 111; paintEarthMountain writes exactly
            // these ids below its 327 at i+204.
            if(level.map[i] == 327 && level.map[i+50] == 111){
                level.map[i+50] = 343;
                level.map[i+100] = 359;
                level.map[i+150] = 375;
                level.map[i+200] = 391;
                level.map[i+250] = 407;
                level.map[i+300] = 423;
                level.map[i+350] = 439;
            }
        }
        //south west
        for (int i = 0; i < Level.LENGTH; i++) {
            // Column 339 to 435 under a 323 that sits over 111, matching paintEarthMountain's
            // cells below its 323 at i+200.
            if(level.map[i] == 323 && level.map[i+50] == 111){
                level.map[i+50] = 339;
                level.map[i+100] = 355;
                level.map[i+150] = 371;
                level.map[i+200] = 387;
                level.map[i+250] = 403;
                level.map[i+300] = 419;
                level.map[i+350] = 435;
            }
        }
    }

    /**
     * Single pass with seven tests per cell; map[i] holds one id, so at most one test fires for a
     * given index. Each test hangs under its anchor the same column a larger stamp places under
     * that id, so a lone top cell grows into the full column.
     */
    public static void paintEWCliffs( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            // The columns for 162 and 163 match the second and third columns of paintCliffs'
            // north-facing block, so running this after paintCliffs rewrites those cells with
            // identical ids.
            if(level.map[i] == 162){
                level.map[i+50] = 178;
                level.map[i+100] = 194;
                level.map[i+150] = 210;
                level.map[i+200] = 226;
            }
            if(level.map[i] == 163){
                level.map[i+50] = 179;
                level.map[i+100] = 195;
                level.map[i+150] = 211;
                level.map[i+200] = 227;
            }
            // The 357 column matches the five cells paintEarthMountain writes below its 357 at
            // i+302.
            if(level.map[i] == 357){
                level.map[i+50] = 373;
                level.map[i+100] = 389;
                level.map[i+150] = 405;
                level.map[i+200] = 421;
                level.map[i+250] = 437;
            }
            // 504, 519 and 533 extend only when the cell below holds 111. The 504 column (520 to
            // 616) matches paintMountain's cells below its 504 at i+155.
            if(level.map[i] == 504 && level.map[i+50] == 111){
                level.map[i+50] = 520;
                level.map[i+100] = 536;
                level.map[i+150] = 552;
                level.map[i+200] = 568;
                level.map[i+250] = 584;
                level.map[i+300] = 600;
                level.map[i+350] = 616;
            }
            //EAST
            if(level.map[i] == 505){
                level.map[i+50] = 521;
                level.map[i+100] = 537;
                level.map[i+150] = 553;
                level.map[i+200] = 569;
                level.map[i+250] = 585;
                level.map[i+300] = 601;
            }
            //WEST
            if(level.map[i] == 519 && level.map[i+50] == 111){
                level.map[i+50] = 535;
                level.map[i+100] = 551;
                level.map[i+150] = 567;
                level.map[i+200] = 583;
                level.map[i+250] = 599;
                level.map[i+300] = 615;
                level.map[i+350] = 631;
            }
            if(level.map[i] == 533 && level.map[i+50] == 111){
                level.map[i+50] = 549;
                level.map[i+100] = 565;
                level.map[i+150] = 581;
                level.map[i+200] = 597;
                level.map[i+250] = 613;
                level.map[i+300] = 629;
            }
        }
    }

    /**
     * Scans indices 0 to 2399 only, whatever Level.LENGTH is, reading up to index 2449. For each
     * listed id sitting directly above a 111, it writes 17 into that 111; later tests in the same
     * pass then extend it.
     */
    public static void paintEmptyNorth( Level level) {
        for (int i = 0; i < 2400; i++) {
            if(level.map[i] == 813 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 261 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 262 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 263 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 471 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 259 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 401 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 418 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 263 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 452 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 453 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 454 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 466 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 467 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 231 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 232 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 435 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 437 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 409 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 424 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 439 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            if(level.map[i] == 232 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            // Carries 17 down a whole run of 111, because each written cell is tested again when
            // the scan reaches it 50 indices later.
            if(level.map[i] == 17 && level.map[i+50] == 111){
                level.map[i+50] = 17;
            }
            // Closes one-cell horizontal gaps: a 111 between two 17s becomes 17. A gap two cells
            // wide stays, because the test needs 17 at i+2. The filled cell is scanned at i+1,
            // where the test above can carry it downward.
            if(level.map[i] == 17 && level.map[i+1] == 111 && level.map[i+2] == 17){
                level.map[i+1] = 17;
            }

        }
    }

    /**
     * A 520 with 111 down-right turns its left neighbour into 260; with 520 at 2000 and 111 at
     * 2051, index 1999 becomes 260.
     */
    public static void paintCliffsSE( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 520 && level.map[i+51] == 111){
                level.map[i-1] = 260;
            }

        }
    }

    /**
     * Nine columns by four rows on anchor 321. paintShip places 321 at i+300 and
     * paintEarthMountain at i+198, so running this afterwards redraws part of those blocks.
     */
    public static void paintLighthouse( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 321){
                level.map[i+1] = 322;
                level.map[i+2] = 323;
                level.map[i+3] = 324;
                level.map[i+4] = 325;
                level.map[i+5] = 326;
                level.map[i+6] = 327;
                level.map[i+7] = 328;
                level.map[i+8] = 329;
                level.map[i+50] = 337;
                level.map[i+51] = 338;
                level.map[i+52] = 339;
                level.map[i+53] = 340;
                level.map[i+54] = 341;
                level.map[i+55] = 342;
                level.map[i+56] = 343;
                level.map[i+57] = 344;
                level.map[i+58] = 345;
                level.map[i+100] = 353;
                level.map[i+101] = 354;
                level.map[i+102] = 355;
                level.map[i+103] = 356;
                level.map[i+104] = 357;
                level.map[i+105] = 358;
                level.map[i+106] = 359;
                level.map[i+107] = 360;
                level.map[i+108] = 361;
                level.map[i+150] = 369;
                // The fourth row starts with 369 and then repeats 338 to 345 from the second row,
                // where paintEarthMountain's matching row runs 370 to 377.
                level.map[i+151] = 338;
                level.map[i+152] = 339;
                level.map[i+153] = 340;
                level.map[i+154] = 341;
                level.map[i+155] = 342;
                level.map[i+156] = 343;
                level.map[i+157] = 344;
                level.map[i+158] = 345;
            }
        }
    }

    /**
     * Footprint widens from the anchor: row 0 covers columns 0–4, rows 1–2 columns −1 to 5, rows
     * 3–8 columns −2 to 6, row 9 columns −1 to 5, and row 10 columns 0–4. Cells left of the anchor
     * still have higher indices than it, so the scan reaches them; none of the ids written is 259.
     */
    public static void paintEarthMountain( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 259){
                level.map[i+1] = 260;
                level.map[i+2] = 261;
                level.map[i+3] = 262;
                level.map[i+4] = 263;
                level.map[i+49] = 274;
                level.map[i+50] = 275;
                level.map[i+51] = 276;
                level.map[i+52] = 277;
                level.map[i+53] = 278;
                level.map[i+54] = 279;
                level.map[i+55] = 280;
                level.map[i+99] = 290;
                level.map[i+100] = 291;
                level.map[i+101] = 292;
                level.map[i+102] = 293;
                level.map[i+103] = 294;
                level.map[i+104] = 295;
                level.map[i+105] = 296;
                // i+148 is two columns left of the anchor and three rows down; this row begins
                // with 305, the id paintShip anchors on.
                level.map[i+148] = 305;
                level.map[i+149] = 306;
                level.map[i+150] = 307;
                level.map[i+151] = 308;
                level.map[i+152] = 309;
                level.map[i+153] = 310;
                level.map[i+154] = 311;
                level.map[i+155] = 312;
                level.map[i+156] = 313;
                // This row places 321 (paintLighthouse's anchor) at i+198, plus 323 and 327 at
                // i+200 and i+204, whose paintNESWCliffs columns match the ids this stamp writes
                // below them.
                level.map[i+198] = 321;
                level.map[i+199] = 322;
                level.map[i+200] = 323;
                level.map[i+201] = 324;
                level.map[i+202] = 325;
                level.map[i+203] = 326;
                level.map[i+204] = 327;
                level.map[i+205] = 328;
                level.map[i+206] = 329;
                // This row starts with 337 at i+248; paintBottomEarthMountain anchored there
                // rewrites the remaining seven rows with the same ids.
                level.map[i+248] = 337;
                level.map[i+249] = 338;
                level.map[i+250] = 339;
                level.map[i+251] = 340;
                level.map[i+252] = 341;
                level.map[i+253] = 342;
                level.map[i+254] = 343;
                level.map[i+255] = 344;
                level.map[i+256] = 345;
                level.map[i+298] = 353;
                level.map[i+299] = 354;
                level.map[i+300] = 355;
                level.map[i+301] = 356;
                level.map[i+302] = 357;
                level.map[i+303] = 358;
                level.map[i+304] = 359;
                level.map[i+305] = 360;
                level.map[i+306] = 361;
                level.map[i+348] = 369;
                level.map[i+349] = 370;
                level.map[i+350] = 371;
                level.map[i+351] = 372;
                level.map[i+352] = 373;
                level.map[i+353] = 374;
                level.map[i+354] = 375;
                level.map[i+355] = 376;
                level.map[i+356] = 377;
                level.map[i+398] = 385;
                level.map[i+399] = 386;
                level.map[i+400] = 387;
                level.map[i+401] = 388;
                level.map[i+402] = 389;
                level.map[i+403] = 390;
                level.map[i+404] = 391;
                level.map[i+405] = 392;
                level.map[i+406] = 393;
                level.map[i+448] = 401;
                level.map[i+449] = 402;
                level.map[i+450] = 403;
                level.map[i+451] = 404;
                level.map[i+452] = 405;
                level.map[i+453] = 406;
                level.map[i+454] = 407;
                level.map[i+455] = 408;
                level.map[i+456] = 409;
                // Row 9 narrows to columns −1 to 5 (i+499 to i+505), and row 10 to columns 0 to 4.
                level.map[i+499] = 418;
                level.map[i+500] = 419;
                level.map[i+501] = 420;
                level.map[i+502] = 421;
                level.map[i+503] = 422;
                level.map[i+504] = 423;
                level.map[i+505] = 424;
                level.map[i+550] = 435;
                level.map[i+551] = 436;
                level.map[i+552] = 437;
                level.map[i+553] = 438;
                level.map[i+554] = 439;
            }
        }
    }

    /**
     * Two branches with identical offsets; the 259 branch equals paintEarthMountain, and the 451
     * branch draws the same shape with ids 451 to 631. Neither branch writes the other's anchor
     * id.
     */
    public static void paintMountain( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 259){
                level.map[i+1] = 260;
                level.map[i+2] = 261;
                level.map[i+3] = 262;
                level.map[i+4] = 263;
                level.map[i+49] = 274;
                level.map[i+50] = 275;
                level.map[i+51] = 276;
                level.map[i+52] = 277;
                level.map[i+53] = 278;
                level.map[i+54] = 279;
                level.map[i+55] = 280;
                level.map[i+99] = 290;
                level.map[i+100] = 291;
                level.map[i+101] = 292;
                level.map[i+102] = 293;
                level.map[i+103] = 294;
                level.map[i+104] = 295;
                level.map[i+105] = 296;
                level.map[i+148] = 305;
                level.map[i+149] = 306;
                level.map[i+150] = 307;
                level.map[i+151] = 308;
                level.map[i+152] = 309;
                level.map[i+153] = 310;
                level.map[i+154] = 311;
                level.map[i+155] = 312;
                level.map[i+156] = 313;
                level.map[i+198] = 321;
                level.map[i+199] = 322;
                level.map[i+200] = 323;
                level.map[i+201] = 324;
                level.map[i+202] = 325;
                level.map[i+203] = 326;
                level.map[i+204] = 327;
                level.map[i+205] = 328;
                level.map[i+206] = 329;
                level.map[i+248] = 337;
                level.map[i+249] = 338;
                level.map[i+250] = 339;
                level.map[i+251] = 340;
                level.map[i+252] = 341;
                level.map[i+253] = 342;
                level.map[i+254] = 343;
                level.map[i+255] = 344;
                level.map[i+256] = 345;
                level.map[i+298] = 353;
                level.map[i+299] = 354;
                level.map[i+300] = 355;
                level.map[i+301] = 356;
                level.map[i+302] = 357;
                level.map[i+303] = 358;
                level.map[i+304] = 359;
                level.map[i+305] = 360;
                level.map[i+306] = 361;
                level.map[i+348] = 369;
                level.map[i+349] = 370;
                level.map[i+350] = 371;
                level.map[i+351] = 372;
                level.map[i+352] = 373;
                level.map[i+353] = 374;
                level.map[i+354] = 375;
                level.map[i+355] = 376;
                level.map[i+356] = 377;
                level.map[i+398] = 385;
                level.map[i+399] = 386;
                level.map[i+400] = 387;
                level.map[i+401] = 388;
                level.map[i+402] = 389;
                level.map[i+403] = 390;
                level.map[i+404] = 391;
                level.map[i+405] = 392;
                level.map[i+406] = 393;
                level.map[i+448] = 401;
                level.map[i+449] = 402;
                level.map[i+450] = 403;
                level.map[i+451] = 404;
                level.map[i+452] = 405;
                level.map[i+453] = 406;
                level.map[i+454] = 407;
                level.map[i+455] = 408;
                level.map[i+456] = 409;
                level.map[i+499] = 418;
                level.map[i+500] = 419;
                level.map[i+501] = 420;
                level.map[i+502] = 421;
                level.map[i+503] = 422;
                level.map[i+504] = 423;
                level.map[i+505] = 424;
                level.map[i+550] = 435;
                level.map[i+551] = 436;
                level.map[i+552] = 437;
                level.map[i+553] = 438;
                level.map[i+554] = 439;
            }
            // This shape embeds the anchors of the cliff column methods: 504 and 505 at i+155 and
            // i+156, 515 and 519 at i+200 and i+204, 532, 533 and 535 at i+251, i+252 and i+254.
            // paintEWCliffs, paintSECliffs, paintSWCliffs and paintNodeFill write under them the
            // same ids this branch does.
            if(level.map[i] == 451){
                level.map[i+1] = 452;
                level.map[i+2] = 453;
                level.map[i+3] = 454;
                level.map[i+4] = 455;
                level.map[i+49] = 466;
                level.map[i+50] = 467;
                level.map[i+51] = 468;
                level.map[i+52] = 469;
                level.map[i+53] = 470;
                level.map[i+54] = 471;
                level.map[i+55] = 472;
                level.map[i+99] = 482;
                level.map[i+100] = 483;
                level.map[i+101] = 484;
                level.map[i+102] = 485;
                level.map[i+103] = 486;
                level.map[i+104] = 487;
                level.map[i+105] = 488;
                level.map[i+148] = 497;
                level.map[i+149] = 498;
                level.map[i+150] = 499;
                level.map[i+151] = 500;
                level.map[i+152] = 501;
                level.map[i+153] = 502;
                level.map[i+154] = 503;
                level.map[i+155] = 504;
                level.map[i+156] = 505;
                level.map[i+198] = 513;
                level.map[i+199] = 514;
                level.map[i+200] = 515;
                level.map[i+201] = 516;
                level.map[i+202] = 517;
                level.map[i+203] = 518;
                level.map[i+204] = 519;
                level.map[i+205] = 520;
                level.map[i+206] = 521;
                level.map[i+248] = 529;
                level.map[i+249] = 530;
                level.map[i+250] = 531;
                level.map[i+251] = 532;
                level.map[i+252] = 533;
                level.map[i+253] = 534;
                level.map[i+254] = 535;
                level.map[i+255] = 536;
                level.map[i+256] = 537;
                level.map[i+298] = 545;
                level.map[i+299] = 546;
                level.map[i+300] = 547;
                level.map[i+301] = 548;
                level.map[i+302] = 549;
                level.map[i+303] = 550;
                level.map[i+304] = 551;
                level.map[i+305] = 552;
                level.map[i+306] = 553;
                level.map[i+348] = 561;
                level.map[i+349] = 562;
                level.map[i+350] = 563;
                level.map[i+351] = 564;
                level.map[i+352] = 565;
                level.map[i+353] = 566;
                level.map[i+354] = 567;
                level.map[i+355] = 568;
                level.map[i+356] = 569;
                level.map[i+398] = 577;
                level.map[i+399] = 578;
                level.map[i+400] = 579;
                level.map[i+401] = 580;
                level.map[i+402] = 581;
                level.map[i+403] = 582;
                level.map[i+404] = 583;
                level.map[i+405] = 584;
                level.map[i+406] = 585;
                level.map[i+448] = 593;
                level.map[i+449] = 594;
                level.map[i+450] = 595;
                level.map[i+451] = 596;
                level.map[i+452] = 597;
                level.map[i+453] = 598;
                level.map[i+454] = 599;
                level.map[i+455] = 600;
                level.map[i+456] = 601;
                level.map[i+499] = 610;
                level.map[i+500] = 611;
                level.map[i+501] = 612;
                level.map[i+502] = 613;
                level.map[i+503] = 614;
                level.map[i+504] = 615;
                level.map[i+505] = 616;
                level.map[i+550] = 627;
                level.map[i+551] = 628;
                level.map[i+552] = 629;
                level.map[i+553] = 630;
                level.map[i+554] = 631;
            }
        }
    }

    /**
     * Nine-wide rows 0–4 on anchor 337, then row 5 at columns 1–7 and row 6 at columns 2–6,
     * reproducing the lower seven rows of paintEarthMountain relative to its 337 at i+248.
     */
    public static void paintBottomEarthMountain( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 337){
                level.map[i+1] = 338;
                level.map[i+2] = 339;
                level.map[i+3] = 340;
                level.map[i+4] = 341;
                level.map[i+5] = 342;
                level.map[i+6] = 343;
                level.map[i+7] = 344;
                level.map[i+8] = 345;

                level.map[i+50] = 353;
                level.map[i+51] = 354;
                level.map[i+52] = 355;
                level.map[i+53] = 356;
                level.map[i+54] = 357;
                level.map[i+55] = 358;
                level.map[i+56] = 359;
                level.map[i+57] = 360;
                level.map[i+58] = 361;

                level.map[i+100] = 369;
                level.map[i+101] = 370;
                level.map[i+102] = 371;
                level.map[i+103] = 372;
                level.map[i+104] = 373;
                level.map[i+105] = 374;
                level.map[i+106] = 375;
                level.map[i+107] = 376;
                level.map[i+108] = 377;
                level.map[i+150] = 385;
                level.map[i+151] = 386;
                level.map[i+152] = 387;
                level.map[i+153] = 388;
                level.map[i+154] = 389;
                level.map[i+155] = 390;
                level.map[i+156] = 391;
                level.map[i+157] = 392;
                level.map[i+158] = 393;
                level.map[i+200] = 401;
                level.map[i+201] = 402;
                level.map[i+202] = 403;
                level.map[i+203] = 404;
                level.map[i+204] = 405;
                level.map[i+205] = 406;
                level.map[i+206] = 407;
                level.map[i+207] = 408;
                level.map[i+208] = 409;
                // Row 5 begins one column in (i+251) and row 6 two columns in (i+302), narrowing
                // the base the way paintEarthMountain's last two rows do.
                level.map[i+251] = 418;
                level.map[i+252] = 419;
                level.map[i+253] = 420;
                level.map[i+254] = 421;
                level.map[i+255] = 422;
                level.map[i+256] = 423;
                level.map[i+257] = 424;
                level.map[i+302] = 435;
                level.map[i+303] = 436;
                level.map[i+304] = 437;
                level.map[i+305] = 438;
                level.map[i+306] = 439;
            }
        }
    }

    /**
     * Two house shapes in one pass: 33 gives five columns by eight rows, and 38 gives seven
     * columns by five rows. Neither writes the other's anchor id, and paintSmolHut also anchors on
     * 38.
     */
    public static void paintHouses( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if (level.map[i] == 33) {
                level.map[i + 1] 		= 34;
                level.map[i + 2] 		= 35;
                level.map[i + 3] 		= 36;
                level.map[i + 4] 		= 37;
                level.map[i + 50] 		= 49;
                level.map[i + 51] 		= 50;
                level.map[i + 52] 		= 51;
                level.map[i + 53] 		= 52;
                level.map[i + 54] 		= 53;
                level.map[i + 100] 		= 65;
                level.map[i + 101] 		= 66;
                level.map[i + 102] 		= 67;
                level.map[i + 103] 		= 68;
                level.map[i + 104] 		= 69;
                level.map[i + 150] 		= 81;
                level.map[i + 151] 		= 82;
                level.map[i + 152] 		= 83;
                level.map[i + 153] 		= 84;
                level.map[i + 154] 		= 85;
                level.map[i + 200] 		= 97;
                level.map[i + 201] 		= 98;
                level.map[i + 202] 		= 99;
                level.map[i + 203] 		= 100;
                level.map[i + 204] 		= 101;
                level.map[i + 250] 		= 113;
                level.map[i + 251] 		= 114;
                level.map[i + 252] 		= 115;
                level.map[i + 253] 		= 116;
                level.map[i + 254] 		= 117;
                level.map[i + 300] 		= 129;
                level.map[i + 301] 		= 130;
                level.map[i + 302] 		= 131;
                level.map[i + 303] 		= 132;
                level.map[i + 304] 		= 133;
                level.map[i + 350] 		= 145;
                level.map[i + 351] 		= 146;
                // i+352 is skipped, so the middle cell of the bottom row keeps the id it had
                // before.
                level.map[i + 353] 		= 148;
                level.map[i + 354] 		= 149;
            }
            if (level.map[i] == 38) {
                level.map[i + 1] 		= 39;
                level.map[i + 2] 		= 40;
                level.map[i + 3] 		= 41;
                level.map[i + 4] 		= 42;
                level.map[i + 5] 		= 43;
                level.map[i + 6] 		= 44;
                level.map[i + 50] 		= 54;
                level.map[i + 51] 		= 55;
                level.map[i + 52] 		= 56;
                level.map[i + 53] 		= 57;
                level.map[i + 54] 		= 58;
                level.map[i + 55] 		= 59;
                level.map[i + 56] 		= 60;
                level.map[i + 100] 		= 70;
                level.map[i + 101] 		= 71;
                level.map[i + 102] 		= 72;
                level.map[i + 103] 		= 73;
                level.map[i + 104] 		= 74;
                level.map[i + 105] 		= 75;
                level.map[i + 106] 		= 76;
                level.map[i + 150] 		= 86;
                level.map[i + 151] 		= 87;
                level.map[i + 152] 		= 88;
                level.map[i + 153] 		= 89;
                level.map[i + 154] 		= 90;
                level.map[i + 155] 		= 91;
                level.map[i + 156] 		= 92;
                level.map[i + 200] 		= 102;
                level.map[i + 201] 		= 103;
                level.map[i + 202] 		= 104;
                // i+203 is skipped, so the fourth cell of the bottom row keeps its previous id.
                level.map[i + 204] 		= 106;
                level.map[i + 205] 		= 107;
                level.map[i + 206] 		= 108;
            }


        }
    }

    /**
     * Five columns by five rows on 38, built from columns 0, 1, 3, 5 and 6 of paintHouses' 38
     * block. Whichever of the two runs last decides the shared cells.
     */
    public static void paintSmolHut( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if (level.map[i] == 38) {
                level.map[i+1] = 39;
                level.map[i+2] = 41;
                level.map[i+3] = 43;
                level.map[i+4] = 44;
                level.map[i+50] = 54;
                level.map[i+51] = 55;
                level.map[i+52] = 57;
                level.map[i+53] = 59;
                level.map[i+54] = 60;
                level.map[i+100] = 70;
                level.map[i+101] = 71;
                level.map[i+102] = 73;
                level.map[i+103] = 75;
                level.map[i+104] = 76;
                level.map[i+150] = 86;
                level.map[i+151] = 87;
                level.map[i+152] = 89;
                level.map[i+153] = 91;
                level.map[i+154] = 92;
                level.map[i+200] = 102;
                level.map[i+201] = 103;
                // i+202 is skipped, matching paintHouses, whose 38 block also leaves that
                // bottom-row column unwritten.
                level.map[i+203] = 107;
                level.map[i+204] = 108;
            }
        }
    }

    /**
     * Two passes: north-facing 161 becomes four columns by five rows, and west-facing 181 four
     * columns by four rows. Neither pass writes the other's anchor.
     */
    public static void paintCliffs( Level level) {
        //N Facing
        for (int i = 0; i < Level.LENGTH; i++) {
            if (level.map[i] == 161) {
                level.map[i+1] = 162;
                level.map[i+2] = 163;
                // The 162, 163 and 164 written across the top row are anchors for paintEWCliffs
                // and the west pass of paintNESWCliffs, whose columns repeat the ids written below
                // them here.
                level.map[i+3] = 164;
                level.map[i+50] = 177;
                level.map[i+51] = 178;
                level.map[i+52] = 179;
                level.map[i+53] = 180;
                level.map[i+100] = 193;
                level.map[i+101] = 194;
                level.map[i+102] = 195;
                level.map[i+103] = 196;
                level.map[i+150] = 209;
                level.map[i+151] = 210;
                level.map[i+152] = 211;
                level.map[i+153] = 212;
                level.map[i+200] = 225;
                level.map[i+201] = 226;
                level.map[i+202] = 227;
                level.map[i+203] = 228;
            }
        }
        //W Facing
        for (int i = 0; i < Level.LENGTH; i++) {
            if (level.map[i] == 181) {
                level.map[i+1] = 182;
                level.map[i+2] = 183;
                level.map[i+3] = 184;
                level.map[i+50] = 197;
                level.map[i+51] = 198;
                level.map[i+52] = 199;
                level.map[i+53] = 200;
                level.map[i+100] = 213;
                level.map[i+101] = 214;
                level.map[i+102] = 215;
                level.map[i+103] = 216;
                level.map[i+150] = 229;
                level.map[i+151] = 230;
                level.map[i+152] = 231;
                level.map[i+153] = 232;
            }
        }
    }

    public static void paintCliffHeight( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {

        }
    }

    public static void paintSouthBeachCliffs( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {

        }
    }

    /**
     * The 519 branch writes 535 at i+50; when the scan reaches that cell, the 535 branch rewrites
     * i+100 to i+350 with the same ids, so the result equals a single 519 stamp. A 535 with no 519
     * above gets only the six-cell column.
     */
    public static void paintSECliffs( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if (level.map[i] == 519 ) {
                level.map[i + 50 ] = 535;
                level.map[i + 100 ] = 551;
                level.map[i + 150 ] = 567;
                level.map[i + 200 ] = 583;
                level.map[i + 250 ] = 599;
                level.map[i + 300 ] = 615;
                level.map[i + 350 ] = 631;
            }
            if (level.map[i] == 535 ) {
                level.map[i + 50 ] = 551;
                level.map[i + 100 ] = 567;
                level.map[i + 150 ] = 583;
                level.map[i + 200 ] = 599;
                level.map[i + 250 ] = 615;
                level.map[i + 300 ] = 631;
            }
        }
    }

    /**
     * Two passes: a 515 gets the seven-cell column 531 to 627, and a 532 gets the six-cell column
     * 548 to 628, both matching paintMountain's cells below those ids.
     */
    public static void paintSWCliffs( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            // A 515 whose right-hand neighbour is 533 is left without a column.
            if (level.map[i] == 515 && level.map[i+1] != 533) {
                level.map[i+50] = 531;
                level.map[i+100] = 547;
                level.map[i+150] = 563;
                level.map[i+200] = 579;
                level.map[i+250] = 595;
                level.map[i+300] = 611;
                level.map[i+350] = 627;
            }
        }
        for (int i = 0; i < Level.LENGTH; i++) {
            if (level.map[i] == 532 ) {
                level.map[i+50] = 548;
                level.map[i+100] = 564;
                level.map[i+150] = 580;
                level.map[i+200] = 596;
                level.map[i+250] = 612;
                level.map[i+300] = 628;
            }
        }
    }

    /**
     * Three columns by six rows on anchor 266, ids 266 to 348, each row 16 ids above the one
     * before.
     */
    public static void paintTower( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {
            if(level.map[i] == 266){
                level.map[i+1] = 267;
                level.map[i+2] = 268;
                level.map[i+50] = 282;
                level.map[i+51] = 283;
                level.map[i+52] = 284;
                level.map[i+100] = 298;
                level.map[i+101] = 299;
                level.map[i+102] = 300;
                level.map[i+150] = 314;
                level.map[i+151] = 315;
                level.map[i+152] = 316;
                level.map[i+200] = 330;
                level.map[i+201] = 331;
                level.map[i+202] = 332;
                level.map[i+250] = 346;
                level.map[i+251] = 347;
                level.map[i+252] = 348;
            }
        }
    }

    public static void paintCliffCorners( Level level) {
    }

    public static void extendCliffCorners( Level level) {
        for (int i = 0; i < Level.LENGTH; i++) {

        }
    }

}
