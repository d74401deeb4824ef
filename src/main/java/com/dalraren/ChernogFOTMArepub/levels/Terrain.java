/*
 * Defines integer ids for map tiles and one static table, flags, that maps each id to a set of
 * property bits such as PASSABLE, SOLID, LOS_BLOCKING, FLAMABLE, LIQUID and PIT. The static
 * initializer fills the table once, when the class is first used, by OR-ing bits into entries
 * indexed by id. Entries it never writes keep Java's default 0, so no bit is set for them. A later
 * write to an index replaces an earlier one, and some entries are built from others, so the order
 * of the assignments inside the block decides the final values. The one method, discover, hands
 * its argument back unchanged.
 */
package com.dalraren.ChernogFOTMArepub.levels;

/**
 * Holds only static members, so callers read ids and flags through the class name and never need
 * an instance.
 */
public class Terrain {
    /**
     * These ids share one number space with the big list below. EMPTY_SP is 2, and CHASM 0 and
     * WATER 111 receive their bits in the static block.
     */
    public static final int CHASM = 0, WATER = 111, EMBERS = 1, EMPTY_SP = 2;

    // property bits combined into the values of flags[]
    public static final int LOS_BLOCKING = 2;
    /**
     * SOLID is 16, not 8, so the bits 1, 2, 4, 16, 32, 64 and 128 used in this group skip the
     * value 8.
     */
    public static final int SOLID = 16;
    public static final int AVOID = 32;
    public static final int PASSABLE = 1;
    public static final int LIQUID = 64;
    public static final int FLAMABLE = 4;
    /**
     * Every bit in this group is a distinct power of two, so OR-ing any of them keeps each one
     * recoverable with a bitwise AND. Two other constants are also OR-ed into entries as bits:
     * SECRET (8, the value this group skips) and UNSTITCHABLE (256, just above PIT). For example,
     * SOLID | FLAMABLE is 16 + 4 = 20.
     */
    public static final int PIT = 128;

    // terrain Types and properties
    public static final int
            BOULDER = 45,
            CRATE_SAND = 22,
            CRATE = 668,
            DOOR = 4,
            EMPTY = 17,
            EMPTY_INTERIOR = 5,
            PILLAR = 5,
            OPEN_DOOR = 3,
            LOCKED_DOOR = 7,
            SECRET = 8,
            SIGN = 8,
            N = 28,
            S = 29,
            W = 30,
            E = 31,
            FENCE_EW = 18,
            FENCE2_EW = 19,
            FENCE_NS = 20,
            GRASS = 34,
            GRASS2 = 25,
            GRASS3 = 26,
            GRASS4 = 27,
            GRASS_TALL = 33,
            FORTRESS_ISLAND = 47,
            VILLAGE_ISLAND = 46,
            SIDEQUEST2 = 79,
            FROTH_ISLAND = 63,
            SHIPWRECK = 95,
            GOOD_HUTR1T1 = 33, GOOD_HUTR1T2 = 34, GOOD_HUTR1T3 = 35, GOOD_HUTR1T4 = 36, GOOD_HUTR1T5 = 37,
            GOOD_HUTR2T1 = 49, GOOD_HUTR2T2 = 50, GOOD_HUTR2T3 = 51, GOOD_HUTR2T4 = 52, GOOD_HUTR2T5 = 53,
            GOOD_HUTR3T1 = 65, GOOD_HUTR3T2 = 66, GOOD_HUTR3T3 = 67, GOOD_HUTR3T4 = 68, GOOD_HUTR3T5 = 69,
            GOOD_HUTR4T1 = 81, GOOD_HUTR4T2 = 82, GOOD_HUTR4T3 = 83, GOOD_HUTR4T4 = 84, GOOD_HUTR4T5 = 85,
            GOOD_HUTR5T1 = 97, GOOD_HUTR5T2 = 98, GOOD_HUTR5T3 = 99, GOOD_HUTR5T4 = 100, GOOD_HUTR5T5 = 101,
            GOOD_HUTR6T1 = 113, GOOD_HUTR6T2 = 114, GOOD_HUTR6T3 = 115, GOOD_HUTR6T4 = 116, GOOD_HUTR6T5 = 117,
            GOOD_HUTR7T1 = 129, GOOD_HUTR7T2 = 130, GOOD_HUTR7T3 = 131, GOOD_HUTR7T4 = 132, GOOD_HUTR7T5 = 133,
            GOOD_HUTR8T1 = 145, GOOD_HUTR8T2 = 146, GOOD_HUTR8T3 = 147, GOOD_HUTR8T4 = 148, GOOD_HUTR8T5 = 149,
            POOR_HUTR1T1 = 38, POOR_HUTR1T2 = 39, POOR_HUTR1T3 = 40, POOR_HUTR1T4 = 41,
            POOR_HUTR1T5 = 42, POOR_HUTR1T6 = 43, POOR_HUTR1T7 = 44,
            POOR_HUTR2T1 = 54, POOR_HUTR2T2 = 55, POOR_HUTR2T3 = 56, POOR_HUTR2T4 = 57,
            POOR_HUTR2T5 = 58, POOR_HUTR2T6 = 59, POOR_HUTR2T7 = 60,
            POOR_HUTR3T1 = 70, POOR_HUTR3T2 = 71, POOR_HUTR3T3 = 72, POOR_HUTR3T4 = 73,
            POOR_HUTR3T5 = 74, POOR_HUTR3T6 = 75, POOR_HUTR3T7 = 76,
            POOR_HUTR4T1 = 86, POOR_HUTR4T2 = 87, POOR_HUTR4T3 = 88, POOR_HUTR4T4 = 89,
            POOR_HUTR4T5 = 90, POOR_HUTR4T6 = 91, POOR_HUTR4T7 = 92,
            POOR_HUTR5T1 = 102, POOR_HUTR5T2 = 103, POOR_HUTR5T3 = 104, POOR_HUTR5T4 = 105,
            POOR_HUTR5T5 = 106, POOR_HUTR5T6 = 107, POOR_HUTR5T7 = 108,
            ROCK_SPIRE_R1T1 = 61, ROCK_SPIRE_R1T2 = 62,
            ROCK_SPIRE_R2T1 = 77, ROCK_SPIRE_R2T2 = 78,
            ROCK_SPIRE_R3T1 = 93, ROCK_SPIRE_R3T2 = 94,
            ROCK_SPIRE_R4T1 = 109, ROCK_SPIRE_R4T2 = 110,
            TOWER_R1T1 = 266,
            TOWER_R1T2 = 267,
            TOWER_R1T3 = 268,
            TOWER_R2T1 = 282,
            TOWER_R2T2 = 283,
            TOWER_R2T3 = 284,
            TOWER_R3T1 = 298,
            TOWER_R3T2 = 299,
            TOWER_R3T3 = 300,
            TOWER_R4T1 = 314,
            TOWER_R4T2 = 315,
            TOWER_R4T3 = 316,
            TOWER_R5T1 = 330,
            TOWER_R5T2 = 331,
            TOWER_R5T3 = 332,
            TOWER_R6T1 = 346,
            TOWER_R6T2 = 347,
            TOWER_R6T3 = 348,
        DOCKED_RAM_R1T1 = 490,
        DOCKED_RAM_R1T2 = 491,
        DOCKED_RAM_R1T3 = 492,
        DOCKED_RAM_R2T1 = 506,
        DOCKED_RAM_R2T2 = 507,
        DOCKED_RAM_R2T3 = 508,
        DOCKED_RAM_R3T1 = 522,
        DOCKED_RAM_R3T2 = 523,
        DOCKED_RAM_R3T3 = 524,
        DOCKED_RAM_R4T1 = 538,
        DOCKED_RAM_R4T2 = 539,
        DOCKED_RAM_R4T3 = 540,
        DOCKED_RAM_R5T1 = 554,
        DOCKED_RAM_R5T2 = 555,
        DOCKED_RAM_R5T3 = 556,
            HARDY_RAM_R1T1 = 570, HARDY_RAM_R1T2 = 571, HARDY_RAM_R1T3 = 572,
            HARDY_RAM_R2T1 = 586, HARDY_RAM_R2T2 = 587, HARDY_RAM_R2T3 = 588,
            HARDY_RAM_R3T1 = 602, HARDY_RAM_R3T2 = 603, HARDY_RAM_R3T3 = 604,
            HARDY_RAM_R4T1 = 618, HARDY_RAM_R4T2 = 619, HARDY_RAM_R4T3 = 620,
            HARDY_RAM_R5T1 = 634, HARDY_RAM_R5T2 = 635, HARDY_RAM_R5T3 = 636,
            SAND = 21,
            EMPTY_VOLCANIC = 23,
            DECFLOORPLATE_PUSHED = 247,
            DECFLOORPLATE = 248,
            SECRET_STONEFALL_TRAP = 251,
            SHINY_ORE = 244,
            DULL_ORE = 245,
            FLOOR_ROCK = 246,
            FLOORPLATE_PUSHED = 249,
            FLOORPLATE = 250,
            OREPILE = 351,
            UNSTITCHABLE = 256,
            CLIFF_ENTRANCE_TOP = 257,
           MT_EARTH_R1T00 = 257, MT_EARTH_R1T01 = 258, MT_EARTH_R1T1 = 259, MT_EARTH_R1T2 = 260,
           MT_EARTH_R1T3 = 261, MT_EARTH_R1T4 = 262, MT_EARTH_R1T5 = 263,
           MT_EARTH_R1T500 = 264, MT_EARTH_R1T501 = 265, MT_EARTH_R2T00 = 273, MT_EARTH_R2T1 = 274,
           MT_EARTH_R2T2 = 275, MT_EARTH_R2T3 = 276, MT_EARTH_R2T4 = 277, MT_EARTH_R2T5 = 278,
           MT_EARTH_R2T6 = 279, MT_EARTH_R2T7 = 280, MT_EARTH_R2T700 = 281, MT_EARTH_R3T00 = 289,
           MT_EARTH_R3T1 = 290, MT_EARTH_R3T2 = 291, MT_EARTH_R3T3 = 292, MT_EARTH_R3T4 = 293,
           MT_EARTH_R3T5 = 294, MT_EARTH_R3T6 = 295, MT_EARTH_R3T7 = 296,
           MT_EARTH_R3T700 = 297, MT_EARTH_R4T1 = 305, MT_EARTH_R4T2 = 306, MT_EARTH_R4T3 = 307,
          MT_EARTH_R4T4 = 308, MT_EARTH_R4T5 = 309, MT_EARTH_R4T6 = 310, MT_EARTH_R4T7 = 311,
          MT_EARTH_R4T8 = 312, MT_EARTH_R4T9 = 313, MT_EARTH_R5T1 = 321, MT_EARTH_R5T2 = 322,
          MT_EARTH_R5T3 = 323, MT_EARTH_R5T4 = 324, MT_EARTH_R5T5 = 325, MT_EARTH_R5T6 = 326,
          MT_EARTH_R5T7 = 327, MT_EARTH_R5T8 = 328, MT_EARTH_R5T9 = 329, MT_EARTH_R6T1 = 337,
          MT_EARTH_R6T2 = 338, MT_EARTH_R6T3 = 339, MT_EARTH_R6T4 = 340, MT_EARTH_R6T5 = 341,
          MT_EARTH_R6T6 = 342, MT_EARTH_R6T7 = 343, MT_EARTH_R6T8 = 344, MT_EARTH_R6T9 = 345,
          MT_EARTH_R7T1 = 353, MT_EARTH_R7T2 = 354, MT_EARTH_R7T3 = 355, MT_EARTH_R7T4 = 356,
          MT_EARTH_R7T5 = 357, MT_EARTH_R7T6 = 358, MT_EARTH_R7T7 = 359, MT_EARTH_R7T8 = 360,
          MT_EARTH_R7T9 = 361, MT_EARTH_R8T1 = 369, MT_EARTH_R8T2 = 370, MT_EARTH_R8T3 = 371,
          MT_EARTH_R8T4 = 372, MT_EARTH_R8T5 = 373, MT_EARTH_R8T6 = 374, MT_EARTH_R8T7 = 375,
          MT_EARTH_R8T8 = 376, MT_EARTH_R8T9 = 377, MT_EARTH_R9T1 = 385, MT_EARTH_R9T2 = 386,
          MT_EARTH_R9T3 = 387, MT_EARTH_R9T4 = 388, MT_EARTH_R9T5 = 389, MT_EARTH_R9T6 = 390,
          MT_EARTH_R9T7 = 391, MT_EARTH_R9T8 = 392, MT_EARTH_R9T9 = 393, MT_EARTH_R10T1 = 401,
          MT_EARTH_R10T2 = 402, MT_EARTH_R10T3 = 403, MT_EARTH_R10T4 = 404, MT_EARTH_R10T5 = 405,
          MT_EARTH_R10T6 = 406, MT_EARTH_R10T7 = 407, MT_EARTH_R10T8 = 408, MT_EARTH_R10T9 = 409,
          MT_EARTH_R11T00 = 417, MT_EARTH_R11T1 = 418, MT_EARTH_R11T2 = 419, MT_EARTH_R11T3 = 420,
          MT_EARTH_R11T4 = 421, MT_EARTH_R11T5 = 422, MT_EARTH_R11T6 = 423, MT_EARTH_R11T7 = 424,
          MT_EARTH_R11T700 = 425, MT_EARTH_R12T00 = 433, MT_EARTH_R12T01 = 434, MT_EARTH_R12T1 = 435,
          MT_EARTH_R12T2 = 436, MT_EARTH_R12T3 = 437, MT_EARTH_R12T4 = 438, MT_EARTH_R12T5 = 439,
          MT_EARTH_R12T500 = 440, MT_EARTH_R12T501 = 441,
        MT_WATER_R1T1 = 451,
        MT_WATER_R1T2 = 452,
        MT_WATER_R1T3 = 453,
        MT_WATER_R1T4 = 454,
        MT_WATER_R1T5 = 455,
        MT_WATER_R2T1 = 466,
        MT_WATER_R2T2 = 467,
        MT_WATER_R2T3 = 468,
        MT_WATER_R2T4 = 469,
        MT_WATER_R2T5 = 470,
        MT_WATER_R2T6 = 471,
        MT_WATER_R2T7 = 472,
        MT_WATER_R3T1 = 482,
        MT_WATER_R3T2 = 483,
        MT_WATER_R3T3 = 484,
        MT_WATER_R3T4 = 485,
        MT_WATER_R3T5 = 486,
        MT_WATER_R3T6 = 487,
        MT_WATER_R3T7 = 488,
        MT_WATER_R4T1 = 497,
        MT_WATER_R4T2 = 498,
        MT_WATER_R4T3 = 499,
        MT_WATER_R4T4 = 500,
        MT_WATER_R4T5 = 501,
        MT_WATER_R4T6 = 502,
        MT_WATER_R4T7 = 503,
        MT_WATER_R4T8 = 504,
        MT_WATER_R4T9 = 505,
        MT_WATER_R5T1 = 513,
        MT_WATER_R5T2 = 514,
        MT_WATER_R5T3 = 515,
        MT_WATER_R5T4 = 516,
        MT_WATER_R5T5 = 517,
        MT_WATER_R5T6 = 518,
        MT_WATER_R5T7 = 519,
        MT_WATER_R5T8 = 520,
        MT_WATER_R5T9 = 521,
        MT_WATER_R6T1 = 529,
        MT_WATER_R6T2 = 530,
        MT_WATER_R6T3 = 531,
        MT_WATER_R6T4 = 532,
        MT_WATER_R6T5 = 533,
        MT_WATER_R6T6 = 534,
        MT_WATER_R6T7 = 535,
        MT_WATER_R6T8 = 536,
        MT_WATER_R6T9 = 537,
        MT_WATER_R7T1 = 545,
        MT_WATER_R7T2 = 546,
        MT_WATER_R7T3 = 547,
        MT_WATER_R7T4 = 548,
        MT_WATER_R7T5 = 549,
        MT_WATER_R7T6 = 550,
        MT_WATER_R7T7 = 551,
        MT_WATER_R7T8 = 552,
        MT_WATER_R7T9 = 553,
        MT_WATER_R8T1 = 561,
        MT_WATER_R8T2 = 562,
        MT_WATER_R8T3 = 563,
        MT_WATER_R8T4 = 564,
        MT_WATER_R8T5 = 565,
        MT_WATER_R8T6 = 566,
        MT_WATER_R8T7 = 567,
        MT_WATER_R8T8 = 568,
        MT_WATER_R8T9 = 569,
        MT_WATER_R9T1 = 577,
        MT_WATER_R9T2 = 578,
        MT_WATER_R9T3 = 579,
        MT_WATER_R9T4 = 580,
        MT_WATER_R9T5 = 581,
        MT_WATER_R9T6 = 582,
        MT_WATER_R9T7 = 583,
        MT_WATER_R9T8 = 584,
        MT_WATER_R9T9 = 585,
        MT_WATER_R10T1 = 593,
        MT_WATER_R10T2 = 594,
        MT_WATER_R10T3 = 595,
        MT_WATER_R10T4 = 596,
        MT_WATER_R10T5 = 597,
        MT_WATER_R10T6 = 598,
        MT_WATER_R10T7 = 599,
        MT_WATER_R10T8 = 600,
        MT_WATER_R10T9 = 601,
        MT_WATER_R11T1 = 610,
        MT_WATER_R11T2 = 611,
        MT_WATER_R11T3 = 612,
        MT_WATER_R11T4 = 613,
        MT_WATER_R11T5 = 614,
        MT_WATER_R11T6 = 615,
        MT_WATER_R11T7 = 616,
        MT_WATER_R12T1 = 627,
        MT_WATER_R12T2 = 628,
        MT_WATER_R12T3 = 629,
        MT_WATER_R12T4 = 630,
        MT_WATER_R12T5 = 631,
         WATER_TILES = 640,
         CRYPT_R1T1 = 684,
         CRYPT_R1T2 = 685,
         CRYPT_R2T1 = 700,
         CRYPT_R2T2 = 701,
         CRYPT_R3T1 = 716,
         CRYPT_R3T2 = 717,
           SWORDPILE = 335,
           STONESTEPS_E = 334,
           STONESTEPS_W = 318,
           STONESTEPS_C = 319,
           ARMOR_RACK_BOTTOM = 557,
           ARMOR_RACK_TOP = 541,
           CHEST = 749,
           SWITCH = 750,
           SWITCH_FLIPPED = 751,
           BED_R1T1 = 731,
           BED_R1T2 = 732,
           BED_R2T1 = 747,
           BED_R2T2 = 748,
           WALL_N1 = 660,
           WALL_N11 = 661,
           WALL_N2 = 676,
           WALL_N21 = 677,
           WALL_N3 = 692,
           WALL_N31 = 693,
           WALL_N4 = 708,
           WALL_N41 = 709,
           WALL_N5 = 724,
           WALL_N51 = 725,
           WALL_SE1 = 675,
           WALL_SE2 = 691,
           WALL_SE3 = 707,
           WALL_SE4 = 723,
           WALL_SE5 = 739,
           WALL_SW1 = 680,
           WALL_SW2 = 696,
           WALL_SW3 = 712,
           WALL_SW4 = 728,
           WALL_SW5 = 744,
           EAST_SIDE = 682,
           WEST_SIDE = 674,
           EAST_CORNER = 722,
           WEST_CORNER = 706,
           WALL_S = 721,
           WEAPON_RACK_P1_TOP = 702,
           WEAPON_RACK_P1_BOTTOM = 718,
           WEAPON_RACK_FULL_TOP = 703,
           WEAPON_RACK_FULL_BOTTOM = 719,
           WEAPON_RACK_E_TOP = 670,
           WEAPON_RACK_E_BOTTOM = 686,
           DOCKS_R1T1 = 427,
           DOCKS_R1T2 = 428,
           TABLE_TOP = 683,
           TABLE_MID = 699,
           TABLE_BOTTOM = 715,
           POTS = 734,
           RUBBISH = 733,
           CHAIR = 667,
           BARREL = 669,
           BARREL_TOP = 671,
           BARREL_BOTTOM = 687,
           EXPLOSIVE_BARREL_TOP = 11,
           EXPLOSIVE_BARREL_BOTTOM = 12,
            ANVIL_W = 366,
            ANVIL_E = 367,
            PIRATE_SHIP_PROW_R1T1 = 838,
            PIRATE_SHIP_PROW_R1T2 = 839,
            PIRATE_SHIP_PROW_R1T3 = 840,
            PIRATE_SHIP_PROW_R2T1 = 854,
            PIRATE_SHIP_PROW_R2T2 = 855,
            PIRATE_SHIP_PROW_R2T3 = 856,
            PIRATE_SHIP_PROW_R3T1 = 870,
            PIRATE_SHIP_PROW_R3T2 = 871,
            PIRATE_SHIP_PROW_R3T3 = 872,
            PIRATE_SHIP_PROW_R4T1 = 886,
            PIRATE_SHIP_PROW_R4T2 = 887,
            PIRATE_SHIP_PROW_R4T3 = 888,
            PIRATE_SHIP_PROW_R5T1 = 902,
            PIRATE_SHIP_PROW_R5T2 = 903,
            PIRATE_SHIP_PROW_R5T3 = 904,
            ALTAR_R1T1 = 761,
            ALTAR_R1T2 = 762,
            ALTAR_R1T3 = 763,
            ALTAR_R1T4 = 764,
            ALTAR_R2T1 = 777,
            ALTAR_R2T2 = 778,
            ALTAR_R2T3 = 779,
            ALTAR_R2T4 = 780,
            ALTAR_R3T1 = 793,
            ALTAR_R3T2 = 794,
            ALTAR_R3T3 = 795,
            ALTAR_R3T4 = 796,
            ALTAR_R4T1 = 809,
            ALTAR_R4T2 = 810,
            ALTAR_R4T3 = 811,
            ALTAR_R4T4 = 812,
            ALTAR_R5T1 = 825,
            ALTAR_R5T2 = 826,
            ALTAR_R5T3 = 827,
            ALTAR_R5T4 = 828,
            DOOR_W_TOP = 766,
            DOOR_W_MID = 782,
            DOOR_W_BOTTOM = 798,
            DOOR_E_TOP = 767,
            DOOR_E_MID = 735,
            DOOR_E_MID_LOCKED = 783,
            DOOR_E_BOTTOM = 799,
            EXIT_W = 813,
            EXIT_E = 815,
            STAIRS_DOWN = 797,
            EXIT_N = 781,
            STAIRS_UP = 845,
            EXIT_S = 814,
              STAIRS_UP2 = 765,
              DOOR_S_TOP = 829,
              DOOR_S_MID = 830,
              DOOR_S_BOTTOM = 831,
              DOOR_N_LOCKED = 846,
            LANTERN_R1T1 = 753,
            LANTERN_R1T2 = 754,
            LANTERN_R1T3 = 755,
            LANTERN_R2T1 = 769,
            LANTERN_R2T2 = 770,
            LANTERN_R2T3 = 771,
            LANTERN_R3T1 = 785,
            LANTERN_R3T2 = 786,
            LANTERN_R3T3 = 787,
            LANTERN_R4T1 = 801,
            LANTERN_R4T2 = 802,
            LANTERN_R4T3 = 803,
            LANTERN_R5T1 = 817,
            LANTERN_R5T2 = 818,
            LANTERN_R5T3 = 819,
            LANTERN_EXT_R3T1 = 833,
            LANTERN_BROKEN_R3T1 = 834,
            WEEPING_R1T1 = 772,
            WEEPING_R1T2 = 773,
            WEEPING_R2T1 = 788,
            WEEPING_R2T2 = 789,
            WEEPING_R3T1 = 804,
            WEEPING_R3T2 = 805,
            WEEPING_R4T1 = 820,
            WEEPING_R4T2 = 821,
            YIM_R1T1 = 849,
            YIM_R1T2 = 850,
            YIM_R2T1 = 865,
            YIM_R2T2 = 866,
            YIM_R3T1 = 881,
            YIM_R3T1_EXT = 883,
            YIM_R3T2 = 882,
            YIM_R3T2_EXT = 884,
            YIM_R4T1 = 897,
            YIM_R4T2 = 898,
            PROUD_R1T1 = 758,
            PROUD_R1T2 = 759,
            PROUD_R1T3 = 760,
            PROUD_R2T1 = 774,
            PROUD_R2T2 = 775,
            PROUD_R2T3 = 776,
            PROUD_R3T1 = 790,
            PROUD_R3T2 = 791,
            PROUD_R3T3 = 792,
            PROUD_R4T1 = 806,
            PROUD_R4T2 = 807,
            PROUD_R4T3 = 808,
            PROUD_R5T1 = 822,
            PROUD_R5T2 = 823,
            PROUD_R5T3 = 824,
            SMASHED_ALTAR_R1T1 = 841,
            SMASHED_ALTAR_R1T2 = 842,
            SMASHED_ALTAR_R1T3 = 843,
            SMASHED_ALTAR_R1T4 = 844,
            SMASHED_ALTAR_R2T1 = 857,
            SMASHED_ALTAR_R2T2 = 858,
            SMASHED_ALTAR_R2T3 = 859,
            SMASHED_ALTAR_R2T4 = 860,
            SMASHED_ALTAR_R3T1 = 873,
            SMASHED_ALTAR_R3T2 = 874,
            SMASHED_ALTAR_R3T3 = 875,
            SMASHED_ALTAR_R3T4 = 876,
            SMASHED_ALTAR_R4T1 = 889,
            SMASHED_ALTAR_R4T2 = 890,
            SMASHED_ALTAR_R4T3 = 891,
            SMASHED_ALTAR_R4T4 = 892,
            SMASHED_ALTAR_R5T1 = 905,
            SMASHED_ALTAR_R5T2 = 906,
            SMASHED_ALTAR_R5T3 = 907,
            SMASHED_ALTAR_R5T4 = 908,
               DCS_LEFTTOP = 121,
               DCS_CROSSBEAM = 122,
               DCS_RIGHTTOP = 123,
               DCS_LEFTBOTTOM = 137,
               DCS_RIGHTBOTTOM = 139,
               DCS_STEPSL = 153,
               DCS_STEPSR = 155,
               DCS_STEPSC = 154,
               FS = 141, FS_N = 125, FS_NE = 126, FS_NW = 124, FS_E = 142, FS_S = 157,
               FS_SE = 158, FS_SW = 156, FS_W = 140,
            LEFT_SPIKE = 382,
            RIGHT_SPIKE = 383,
            FINAL_SPIKE = 398,
            ROPE_CLIFF_TOP = 118,
            ROPE_CLIFF_MID = 134,
            ROPE_CLIFF_BTM = 150,
            ROPE_TIEOFF_CLIFF = 169,
               CLIFFS_WATER_BASE1 = 241,
               CLIFFS_WATER_BASE2 = 242,
               CLIFFS_WATER_R1T1 = 161,
               CLIFFS_WATER_R1T2 = 162,
               CLIFFS_WATER_R1T3 = 163,
               CLIFFS_WATER_R1T4 = 164,
               CLIFFS_WATER_R2T1 = 177,
               CLIFFS_WATER_R2T2 = 178,
               CLIFFS_WATER_R2T3 = 179,
               CLIFFS_WATER_R2T4 = 180,
               CLIFFS_WATER_R3T1 = 193,
               CLIFFS_WATER_R3T2 = 194,
               CLIFFS_WATER_R3T3 = 195,
               CLIFFS_WATER_R3T4 = 196,
               CLIFFS_WATER_R4T1 = 209,
               CLIFFS_WATER_R4T2 = 210,
               CLIFFS_WATER_R4T3 = 211,
               CLIFFS_WATER_R4T4 = 212,
               CLIFFS_WATER_R5T1 = 225,
               CLIFFS_WATER_R5T2 = 226,
               CLIFFS_WATER_R5T3 = 227,
               CLIFFS_WATER_R5T4 = 228,
               CLIFFS_EARTH_R1T1 = 181,
               CLIFFS_EARTH_R1T2 = 182,
               CLIFFS_EARTH_R1T3 = 183,
               CLIFFS_EARTH_R1T4 = 184,
               CLIFFS_EARTH_R2T1 = 197,
               CLIFFS_EARTH_R2T2 = 198,
               CLIFFS_EARTH_R2T3 = 199,
               CLIFFS_EARTH_R2T4 = 200,
               CLIFFS_EARTH_R3T1 = 213,
               CLIFFS_EARTH_R3T2 = 214,
               CLIFFS_EARTH_R3T3 = 215,
               CLIFFS_EARTH_R3T4 = 216,
               CLIFFS_EARTH_R4T1 = 229,
               CLIFFS_EARTH_R4T2 = 230,
               CLIFFS_EARTH_R4T3 = 231,
               CLIFFS_EARTH_R4T4 = 232,
               CLIFF_ENTRANCE = 273,
               FORGE_R1T1 = 557, FORGE_R1T2 = 558, FORGE_R1T3 = 559,
               FORGE_R2T1 = 573, FORGE_R2T2 = 574, FORGE_R2T3 = 575,
               FORGE_R3T1 = 589, FORGE_R3T2 = 590, FORGE_R3T3 = 591,
               FORGE_R4T1 = 605, FORGE_R4T2 = 606, FORGE_R4T3 = 607,
               FORGE_R5T1 = 621, FORGE_R5T2 = 622, FORGE_R5T3 = 623,
               FORGE_R6T1 = 637, FORGE_R6T2 = 638, FORGE_R6T3 = 639,
               FORGE_EXT_R5T2 = 48,
               HEALING_POOL_R1T1 = 201, HEALING_POOL_R1T2 = 202, HEALING_POOL_R1T3 = 203, HEALING_POOL_R1T4 = 204,
               HEALING_POOL_R2T1 = 217, HEALING_POOL_R2T2 = 218, HEALING_POOL_R2T3 = 219, HEALING_POOL_R2T4 = 220,
               HEALING_POOL_R3T1 = 233, HEALING_POOL_R3T2 = 234, HEALING_POOL_R3T3 = 235, HEALING_POOL_R3T4 = 236,
               WALL = 6;

		/**
		 * Indexed directly by terrain id, so valid ids run from 0 to 927. The highest id written
		 * below is 908. Writing an id of 928 or more in the static block would throw
		 * ArrayIndexOutOfBoundsException during class initialization. Because the field is final,
		 * the reference cannot be reassigned, but the int entries can still be changed by any code
		 * that reads the array.
		 */
		public static final int[] flags = new int[928];

	    static {
	    	// CHASM (id 0) gets AVOID | PIT | UNSTITCHABLE, which is 32 + 128 + 256 = 416.
	    	flags[0] = AVOID | PIT | UNSTITCHABLE;
		    // EMPTY (17) must be set before id 251 copies flags[EMPTY] near the end of the block.
		    // Otherwise that copy would read 0.
		    flags[17] = PASSABLE;
		    flags[5] = PASSABLE;
		    // The first fence tile can be walked on, while the second east-west fence and the
		    // north-south fence are SOLID.
		    flags[18] = PASSABLE; //fence ew
		    flags[19] = SOLID; //fence ew 2
		    flags[20] = SOLID; //fence ns
		    flags[21] = PASSABLE;   //sand
		    flags[22] = SOLID; //sand crate
		    // CRATE (668) is PASSABLE, but the sand crate (22) is SOLID.
		    flags[668] = PASSABLE; //crate
		    flags[23] = PASSABLE;   //volcanic floor

		    // Id 34 is both GRASS and GOOD_HUTR1T2, so both names share this one entry. It is
		    // written here as PASSABLE, then as SOLID | FLAMABLE in the hut block, and last as
		    // PASSABLE | FLAMABLE. Only that last value, 5, remains.
		    flags[34] = PASSABLE;   //grass
		    flags[25] = PASSABLE;
		    flags[26] = PASSABLE;
		    flags[27] = PASSABLE;

		    // good huts
		    flags[33] = SOLID | FLAMABLE;
		    // Hut ids step by 16 from row to row (row 1 starts at 33, row 2 at 49 = 33 + 16). The
		    // same pattern holds for most multi-row groups here. Ids 33 and 34 get 20 at this
		    // point, but both are rewritten near the end of the block.
		    flags[34] = SOLID | FLAMABLE;
		    flags[35] = SOLID | FLAMABLE;
		    flags[36] = SOLID | FLAMABLE;
		    flags[37] = SOLID | FLAMABLE;

		    flags[49] = SOLID | FLAMABLE;
		    flags[50] = SOLID | FLAMABLE;
		    // In rows 2 to 7 of the good huts only the middle tile (T3) also blocks line of sight:
		    // LOS_BLOCKING | SOLID | FLAMABLE = 2 + 16 + 4 = 22.
		    flags[51] = LOS_BLOCKING | SOLID | FLAMABLE;
		    flags[52] = SOLID | FLAMABLE;
		    flags[53] = SOLID | FLAMABLE;

		    flags[65] = SOLID | FLAMABLE;
		    flags[66] = SOLID | FLAMABLE;
		    flags[67] = LOS_BLOCKING | SOLID | FLAMABLE;
		    flags[68] = SOLID | FLAMABLE;
		    flags[69] = SOLID | FLAMABLE;

		    flags[81] = SOLID | FLAMABLE;
		    flags[82] = SOLID | FLAMABLE;
		    flags[83] = LOS_BLOCKING | SOLID | FLAMABLE;
		    flags[84] = SOLID | FLAMABLE;
		    flags[85] = SOLID | FLAMABLE;

		    flags[97] = SOLID | FLAMABLE;
		    flags[98] = SOLID | FLAMABLE;
		    flags[99] = LOS_BLOCKING | SOLID | FLAMABLE;
		    flags[100] = SOLID | FLAMABLE;
		    flags[101] = SOLID | FLAMABLE;

		    flags[113] = SOLID | FLAMABLE;
		    flags[114] = SOLID | FLAMABLE;
		    flags[115] = LOS_BLOCKING | SOLID | FLAMABLE;
		    flags[116] = SOLID | FLAMABLE;
		    flags[117] = SOLID | FLAMABLE;

		    flags[129] = SOLID | FLAMABLE;
		    flags[130] = SOLID | FLAMABLE;
		    flags[131] = LOS_BLOCKING | SOLID | FLAMABLE;
		    flags[132] = SOLID | FLAMABLE;
		    flags[133] = SOLID | FLAMABLE;

		    // The bottom hut row (ids 145 to 149) can be walked on and still burns: PASSABLE |
		    // FLAMABLE = 5.
		    flags[145] = PASSABLE | FLAMABLE;
		    flags[146] = PASSABLE | FLAMABLE;
		    flags[147] = PASSABLE | FLAMABLE;
		    flags[148] = PASSABLE | FLAMABLE;
		    flags[149] = PASSABLE | FLAMABLE;

		    flags[149] = PASSABLE | FLAMABLE;

		    // poor huts
		    flags[38] = SOLID;
		    // Poor huts carry no FLAMABLE bit, unlike the good huts above.
		    flags[39] = SOLID;
		    flags[40] = SOLID;
		    flags[41] = SOLID;
		    flags[42] = SOLID;
		    flags[43] = SOLID;
		    flags[44] = SOLID;

		    // All of row 2 of the poor huts blocks sight as well as movement: 2 + 16 = 18.
		    flags[54] = LOS_BLOCKING | SOLID;
		    flags[55] = LOS_BLOCKING | SOLID;
		    flags[56] = LOS_BLOCKING | SOLID;
		    flags[57] = LOS_BLOCKING | SOLID;
		    flags[58] = LOS_BLOCKING | SOLID;
		    flags[59] = LOS_BLOCKING | SOLID;
		    flags[60] = LOS_BLOCKING | SOLID;

		    flags[70] = SOLID;
		    // In row 3 only T2 (id 71) can be walked on; its neighbours stay SOLID.
		    flags[71] = PASSABLE;
		    flags[72] = SOLID;
		    flags[73] = SOLID;
		    flags[74] = SOLID;
		    flags[75] = SOLID;
		    flags[76] = SOLID;

		    flags[86] = SOLID;
		    flags[87] = SOLID;
		    flags[88] = SOLID;
		    flags[89] = SOLID;
		    flags[90] = SOLID;
		    flags[91] = SOLID;
		    flags[92] = SOLID;

		    // The whole last row of the poor huts (ids 102 to 108) can be walked on.
		    flags[102] = PASSABLE;
		    flags[103] = PASSABLE;
		    flags[104] = PASSABLE;
		    flags[105] = PASSABLE;
		    flags[106] = PASSABLE;
		    flags[107] = PASSABLE;
		    flags[108] = PASSABLE;

		    //ropes
		    flags[118] = AVOID | PASSABLE;
		    // The rope tiles are walkable but also carry AVOID: 32 + 1 = 33.
		    flags[134] = AVOID | PASSABLE;
		    flags[150] = AVOID | PASSABLE;

		    //rock spires
		    flags[61] = UNSTITCHABLE | SOLID;
		    // Every rock spire tile is UNSTITCHABLE | SOLID, 256 + 16 = 272. The same value recurs
		    // for many cliff, mountain and ram tiles below.
		    flags[62] = UNSTITCHABLE | SOLID;
		    flags[77] = UNSTITCHABLE | SOLID;
		    flags[78] = UNSTITCHABLE | SOLID;
		    flags[93] = UNSTITCHABLE | SOLID;
		    flags[94] = UNSTITCHABLE | SOLID;
		    flags[109] = UNSTITCHABLE | SOLID;
		    flags[110] = UNSTITCHABLE | SOLID;

		    // water cliffs:
		    flags[161] = PASSABLE;
		    // Only the first three tiles of the top water-cliff row can be walked on. The last
		    // tile of that row and all of rows 2 to 5 get 272.
		    flags[162] = PASSABLE;
		    flags[163] = PASSABLE;
		    flags[164] = UNSTITCHABLE | SOLID;

		    flags[177] = UNSTITCHABLE | SOLID;
		    flags[178] = UNSTITCHABLE | SOLID;
		    flags[179] = UNSTITCHABLE | SOLID;
		    flags[180] = UNSTITCHABLE | SOLID;

		    flags[193] = UNSTITCHABLE | SOLID;
		    flags[194] = UNSTITCHABLE | SOLID;
		    flags[195] = UNSTITCHABLE | SOLID;
		    flags[196] = UNSTITCHABLE | SOLID;

		    flags[209] = UNSTITCHABLE | SOLID;
		    flags[210] = UNSTITCHABLE | SOLID;
		    flags[211] = UNSTITCHABLE | SOLID;
		    flags[212] = UNSTITCHABLE | SOLID;

		    flags[225] = UNSTITCHABLE | SOLID;
		    flags[226] = UNSTITCHABLE | SOLID;
		    flags[227] = UNSTITCHABLE | SOLID;
		    flags[228] = UNSTITCHABLE | SOLID;

		    flags[241] = UNSTITCHABLE | SOLID;

		    // The two cliff base tiles differ: BASE1 also carries UNSTITCHABLE (272), while BASE2
		    // is plain SOLID (16).
		    flags[242] = SOLID;
		    // earth cliffs:
            flags[181] = SOLID;
            // Earth cliffs never get UNSTITCHABLE. Their only walkable tiles are CLIFFS_EARTH_R2T2
            // (198) and the whole bottom row (229 to 232).
            flags[182] = SOLID;
            flags[183] = SOLID;
            flags[184] = SOLID;

            flags[197] = SOLID;
            flags[198] = PASSABLE;
            flags[199] = SOLID;
            flags[200] = SOLID;

            flags[213] = SOLID;
            flags[214] = SOLID;
            flags[215] = SOLID;
            flags[216] = SOLID;

            flags[229] = PASSABLE;
            flags[230] = PASSABLE;
            flags[231] = PASSABLE;
            flags[232] = PASSABLE;
            // water mountain set
            flags[451] = SOLID;
            // Across the rows of the water mountain, walkable tiles run through the middle, while
            // the edge tiles are SOLID, most of them with UNSTITCHABLE too.
            flags[452] = SOLID;
            flags[453] = SOLID;
            flags[454] = SOLID;
            flags[455] = SOLID;
            flags[466] = UNSTITCHABLE | SOLID;
		    flags[467] = UNSTITCHABLE | SOLID;
            // Row 2 opens in its middle three tiles (468 to 470). Rows 3 to 6 open progressively
            // wider or narrower middles, and rows 7 onward have no walkable tile.
            flags[468] = PASSABLE;
            flags[469] = PASSABLE;
            flags[470] = PASSABLE;
            flags[471] = UNSTITCHABLE | SOLID;
		    flags[472] = UNSTITCHABLE | SOLID;

    		flags[482] = UNSTITCHABLE | SOLID;
		    flags[483] = PASSABLE;
            flags[484] = PASSABLE;
            flags[485] = PASSABLE;
            flags[486] = PASSABLE;
            flags[487] = PASSABLE;
            flags[488] = UNSTITCHABLE | SOLID;

		    flags[497] = UNSTITCHABLE | SOLID;
		    flags[498] = SOLID;
            flags[499] = PASSABLE;
            flags[500] = PASSABLE;
            flags[501] = PASSABLE;
            flags[502] = PASSABLE;
            flags[503] = PASSABLE;
            flags[504] = UNSTITCHABLE | SOLID;
            flags[505] = UNSTITCHABLE | SOLID;

            flags[513] = UNSTITCHABLE | SOLID;
		    flags[514] = UNSTITCHABLE | SOLID;
            flags[515] = PASSABLE;
            flags[516] = PASSABLE;
            flags[517] = PASSABLE;
            flags[518] = PASSABLE;
            flags[519] = PASSABLE;
		    flags[520] = UNSTITCHABLE | SOLID;
            flags[521] = UNSTITCHABLE | SOLID;

            flags[529] = UNSTITCHABLE | SOLID;
		    flags[530] = UNSTITCHABLE | SOLID;
            // In row 6, T3 and T7 are plain SOLID without UNSTITCHABLE, which narrows the walkable
            // strip to 532 to 534.
            flags[531] = SOLID;
            flags[532] = PASSABLE;
            flags[533] = PASSABLE;
            flags[534] = PASSABLE;
            flags[535] = SOLID;
		    flags[536] = UNSTITCHABLE | SOLID;
		    flags[537] = UNSTITCHABLE | SOLID;

            flags[545] = UNSTITCHABLE | SOLID;
		    flags[546] = UNSTITCHABLE | SOLID;
            flags[547] = SOLID;
            flags[548] = SOLID;
            flags[549] = SOLID;
            flags[550] = SOLID;
            flags[551] = SOLID;
		    flags[552] = UNSTITCHABLE | SOLID;
            flags[553] = UNSTITCHABLE | SOLID;

            flags[561] = UNSTITCHABLE | SOLID;
		    flags[562] = UNSTITCHABLE | SOLID;
            flags[563] = SOLID;
            flags[564] = SOLID;
            flags[565] = SOLID;
            flags[566] = SOLID;
            flags[567] = SOLID;
		    flags[568] = UNSTITCHABLE | SOLID;
		    flags[569] = UNSTITCHABLE | SOLID;

            // Rows 9 to 12 of the water mountain are all 272, so none of their tiles can be walked
            // on.
            flags[577] = UNSTITCHABLE | SOLID;
            flags[578] = UNSTITCHABLE | SOLID;
            flags[579] = UNSTITCHABLE | SOLID;
            flags[580] = UNSTITCHABLE | SOLID;
            flags[581] = UNSTITCHABLE | SOLID;
            flags[582] = UNSTITCHABLE | SOLID;
            flags[583] = UNSTITCHABLE | SOLID;
            flags[584] = UNSTITCHABLE | SOLID;
            flags[585] = UNSTITCHABLE | SOLID;

            flags[593] = UNSTITCHABLE | SOLID;
		    flags[594] = UNSTITCHABLE | SOLID;
            flags[595] = UNSTITCHABLE | SOLID;
            flags[596] = UNSTITCHABLE | SOLID;
            flags[597] = UNSTITCHABLE | SOLID;
            flags[598] = UNSTITCHABLE | SOLID;
            flags[599] = UNSTITCHABLE | SOLID;
		    flags[600] = UNSTITCHABLE | SOLID;
		    flags[601] = UNSTITCHABLE | SOLID;

		    flags[610] = UNSTITCHABLE | SOLID;
		    flags[611] = UNSTITCHABLE | SOLID;
		    flags[612] = UNSTITCHABLE | SOLID;
		    flags[613] = UNSTITCHABLE | SOLID;
		    flags[614] = UNSTITCHABLE | SOLID;
		    flags[615] = UNSTITCHABLE | SOLID;
		    flags[616] = UNSTITCHABLE | SOLID;

		    flags[627] = UNSTITCHABLE | SOLID;
		    flags[628] = UNSTITCHABLE | SOLID;
		    flags[629] = UNSTITCHABLE | SOLID;
		    flags[630] = UNSTITCHABLE | SOLID;
		    flags[631] = UNSTITCHABLE | SOLID;
		    // earth mountain set
		    flags[259] = SOLID;
		    // The earth mountain set uses no UNSTITCHABLE bit. Its first row (259 to 263) is all
		    // SOLID, and the walkable tiles again sit in each row's middle.
		    flags[260] = SOLID;
		    flags[261] = SOLID;
		    flags[262] = SOLID;
		    flags[263] = SOLID;
		    flags[274] = SOLID;
		    flags[275] = SOLID;
		    flags[276] = PASSABLE;
		    flags[277] = PASSABLE;
		    // MT_EARTH_R2T5 can be walked on but blocks sight: LOS_BLOCKING | PASSABLE = 3, the
		    // same value DOOR gets. MT_EARTH_R3T5 (294) and MT_EARTH_R5T5 (325) match it.
		    flags[278] = LOS_BLOCKING | PASSABLE;
		    flags[279] = SOLID;
		    flags[280] = SOLID;
		    flags[290] = SOLID;
		    flags[291] = SOLID;
		    flags[292] = PASSABLE;
		    flags[293] = PASSABLE;
		    flags[294] = LOS_BLOCKING | PASSABLE;
		    flags[295] = SOLID;
		    flags[296] = SOLID;
		    flags[305] = SOLID;
		    flags[306] = SOLID;
		    flags[307] = PASSABLE;
		    flags[308] = PASSABLE;
		    flags[309] = PASSABLE;
		    flags[310] = PASSABLE;
		    flags[311] = PASSABLE;
		    flags[312] = SOLID;
		    flags[313] = SOLID;
		    flags[321] = SOLID;
		    flags[322] = SOLID;
		    flags[323] = PASSABLE;
		    flags[324] = PASSABLE;
		    flags[325] = LOS_BLOCKING | PASSABLE;
		    flags[326] = PASSABLE;
		    flags[327] = PASSABLE;
		    flags[328] = SOLID;
		    flags[329] = SOLID;
		    flags[337] = SOLID;
		    flags[338] = SOLID;
		    flags[339] = SOLID;
		    flags[340] = PASSABLE;
		    flags[341] = PASSABLE;
		    flags[342] = PASSABLE;
		    flags[343] = SOLID;
		    flags[344] = SOLID;
		    flags[345] = SOLID;
		    flags[353] = SOLID;
		    flags[354] = SOLID;
		    flags[355] = SOLID;
		    flags[356] = PASSABLE;
		    flags[357] = PASSABLE;
		    flags[358] = PASSABLE;
		    flags[359] = SOLID;
		    flags[360] = SOLID;
		    flags[361] = SOLID;
		    flags[369] = SOLID;
		    flags[370] = SOLID;
		    flags[371] = SOLID;
		    flags[372] = PASSABLE;
		    flags[373] = PASSABLE;
		    flags[374] = PASSABLE;
		    flags[375] = SOLID;
		    flags[376] = SOLID;
		    flags[377] = SOLID;
		    flags[385] = SOLID;
		    flags[386] = SOLID;
		    flags[387] = SOLID;
		    flags[388] = PASSABLE;
		    flags[389] = PASSABLE;
		    flags[390] = PASSABLE;
		    flags[391] = SOLID;
		    flags[392] = SOLID;
		    flags[393] = SOLID;
		    // Row 10 turns the pattern around: its two end tiles (401, 409) are walkable and the
		    // seven between them are SOLID. Row 11 does the same with 418 and 424.
		    flags[401] = PASSABLE;
		    flags[402] = SOLID;
		    flags[403] = SOLID;
		    flags[404] = SOLID;
		    flags[405] = SOLID;
		    flags[406] = SOLID;
		    flags[407] = SOLID;
		    flags[408] = SOLID;
		    flags[409] = PASSABLE;
		    flags[418] = PASSABLE;
		    flags[419] = SOLID;
		    flags[420] = SOLID;
		    flags[421] = SOLID;
		    flags[422] = SOLID;
		    flags[423] = SOLID;
		    flags[424] = PASSABLE;
		    // Row 12's five tiles from T1 to T5 are all walkable.
		    flags[435] = PASSABLE;
		    flags[436] = PASSABLE;
		    flags[437] = PASSABLE;
		    flags[438] = PASSABLE;
		    flags[439] = PASSABLE;
		    // The two dock tiles are UNSTITCHABLE | PASSABLE, 256 + 1 = 257.
		    flags[427] = UNSTITCHABLE | PASSABLE;
		    flags[428] = UNSTITCHABLE | PASSABLE;
		    // docked ram
		    flags[490] = UNSTITCHABLE | SOLID;
		    // The top three rows of the docked ram are all 272.
		    flags[491] = UNSTITCHABLE | SOLID;
		    flags[492] = UNSTITCHABLE | SOLID;
		    flags[506] = UNSTITCHABLE | SOLID;
		    flags[507] = UNSTITCHABLE | SOLID;
		    flags[508] = UNSTITCHABLE | SOLID;
		    flags[522] = UNSTITCHABLE | SOLID;
		    flags[523] = UNSTITCHABLE | SOLID;
		    flags[524] = UNSTITCHABLE | SOLID;

		    // In row 4 the first tile is 256 + 4 + 1 = 261, the second 257, and the third 256 + 32
		    // = 288. That third tile has AVOID but no PASSABLE or SOLID bit.
		    flags[538] = UNSTITCHABLE | FLAMABLE | PASSABLE;
		    flags[539] = UNSTITCHABLE | PASSABLE;
		    flags[540] = UNSTITCHABLE | AVOID;

		    // Row 5 puts a SOLID tile between two AVOID tiles, each of them with UNSTITCHABLE.
		    flags[554] = UNSTITCHABLE | AVOID;
		    flags[555] = UNSTITCHABLE | SOLID;
		    flags[556] = UNSTITCHABLE | AVOID;

	    	// Within the hardy ram, only the tiles written here and in the next lines get bits.
	    	// Any listed id that is not written stays 0.
	    	flags[570] = SOLID;  // hardy ram
	    	flags[571] = SOLID;
		    flags[572] = SOLID;

		    flags[586] = SOLID;
		    flags[587] = SOLID;

		    flags[604] = SOLID;

            // These four corner tiles get the same bits as WATER: 256 | 64 | 1 = 321.
            flags[618] = UNSTITCHABLE | LIQUID | PASSABLE;
            // Rows 4 and 5 of the hardy ram: the outer tiles hold the same 321 as WATER, the
            // middle of row 4 can be walked on, and the middle of row 5 is SOLID.
            flags[619] = PASSABLE;
	    	flags[620] = UNSTITCHABLE | LIQUID | PASSABLE;
	    	flags[634] = UNSTITCHABLE | LIQUID | PASSABLE;
	    	flags[635] = SOLID;
	    	flags[636] = UNSTITCHABLE | LIQUID | PASSABLE;

	    	// WALL_S, the two side walls, both corners and WALL_N1 block both movement and sight
	    	// (18). The lower north-wall rows are plain SOLID.
	    	flags[721] = LOS_BLOCKING | SOLID;
		    flags[674] = LOS_BLOCKING | SOLID;
		    flags[682] = LOS_BLOCKING | SOLID;
		    flags[722] = LOS_BLOCKING | SOLID;
		    flags[706] = LOS_BLOCKING | SOLID;
		    flags[660] = LOS_BLOCKING | SOLID;

		    flags[676] = SOLID;
		    flags[677] = SOLID;

		    flags[692] = SOLID;
		    flags[693] = SOLID;

		    flags[708] = SOLID;
		    flags[709] = SOLID;

		    // The last north-wall row (WALL_N5 and WALL_N51) can be walked on.
		    flags[724] = PASSABLE;
		    flags[725] = PASSABLE;

		    // floating system
		    flags[124] = PASSABLE;
		    // These floating-system tiles are the eight around FS (141). FS itself is not written,
		    // so it stays 0. ROPE_TIEOFF_CLIFF (169) is walkable too.
		    flags[125] = PASSABLE;
		    flags[126] = PASSABLE;
		    flags[140] = PASSABLE;
		    flags[142] = PASSABLE;
		    flags[156] = PASSABLE;
		    flags[157] = PASSABLE;
		    flags[158] = PASSABLE;
		    flags[169] = PASSABLE;

		    // Every YIM tile, including the two _EXT ones, is plain SOLID.
		    flags[849] = SOLID;  // yim
	    	flags[850] = SOLID;

	    	flags[865] = SOLID;
	    	flags[866] = SOLID;

	    	flags[881] = SOLID;
	    	flags[883] = SOLID;
	    	flags[882] = SOLID;
	    	flags[884] = SOLID;

	    	flags[897] = SOLID;
	    	flags[898] = SOLID;

	    	flags[758] = SOLID;  // proud
	    	flags[759] = SOLID;
	    	flags[760] = SOLID;

	    	flags[774] = SOLID;  // proud
	    	flags[775] = SOLID;
	    	flags[776] = SOLID;

	    	flags[790] = SOLID;  // proud
	    	flags[791] = SOLID;
	    	flags[792] = SOLID;

	    	flags[806] = SOLID;  // proud
	    	flags[807] = SOLID;
	    	flags[808] = SOLID;

	    	// The bottom PROUD row is walkable, while its four upper rows are SOLID.
	    	flags[822] = PASSABLE;  // proud
	    	flags[823] = PASSABLE;
	    	flags[824] = PASSABLE;

	    	// Lanterns follow the same shape: the top and bottom rows are walkable and the middle
	    	// three rows are SOLID.
	    	flags[753] = PASSABLE;  // lanterns
	    	flags[754] = PASSABLE;
	    	flags[755] = PASSABLE;

	    	flags[769] = SOLID;  // lanterns
	    	flags[770] = SOLID;
	    	flags[771] = SOLID;

	    	flags[785] = SOLID;  // lanterns
	    	flags[786] = SOLID;
	    	flags[787] = SOLID;

	    	flags[801] = SOLID;  // lanterns
	    	flags[802] = SOLID;
	    	flags[803] = SOLID;

	    	flags[817] = PASSABLE;  // lanterns
	    	flags[818] = PASSABLE;
	    	flags[819] = PASSABLE;

	    	// LANTERN_EXT_R3T1 carries PIT | SOLID (128 + 16 = 144), while the broken lantern tile
	    	// is only SOLID.
	    	flags[833] = PIT | SOLID;
	    	flags[834] = SOLID;

	    	// FORGE_R1T1 and ARMOR_RACK_BOTTOM are both 557, so this write sets the entry for both
	    	// names.
	    	flags[557] = SOLID;  // forge stuff
	    	flags[558] = SOLID;
	    	flags[559] = SOLID;

	    	flags[573] = SOLID;  // forge stuff
	    	flags[574] = SOLID;
	    	flags[575] = SOLID;

	    	flags[589] = SOLID;  // forge stuff
	    	flags[590] = SOLID;
	    	flags[591] = SOLID;

	    	flags[605] = SOLID;  // forge stuff
	    	flags[606] = SOLID;
	    	flags[607] = SOLID;

	    	flags[621] = SOLID;  // forge stuff
	    	flags[622] = SOLID;
	    	// FORGE_EXT_R5T2 (id 48) gets PIT | SOLID = 144, the same as the extinguished lantern
	    	// tile.
	    	flags[48] = PIT | SOLID;
	    	flags[623] = SOLID;

	    	// Only the forge's last row (637 to 639) can be walked on.
	    	flags[637] = PASSABLE;  // forge stuff
	    	flags[638] = PASSABLE;
	    	flags[639] = PASSABLE;

	    	// In altar rows 1 to 3 the two middle tiles are SOLID and the outer two walkable. Rows
	    	// 4 and 5 are walkable all the way across.
	    	flags[761] = PASSABLE;  // altar stuff
	    	flags[762] = SOLID;
	    	flags[763] = SOLID;
	    	flags[764] = PASSABLE;

	    	flags[777] = PASSABLE;  // altar stuff
	    	flags[778] = SOLID;
	    	flags[779] = SOLID;
	    	flags[780] = PASSABLE;

	    	flags[793] = PASSABLE;  // altar stuff
	    	flags[794] = SOLID;
	    	flags[795] = SOLID;
	    	flags[796] = PASSABLE;

	    	flags[809] = PASSABLE;  // altar stuff
	    	flags[810] = PASSABLE;
	    	flags[811] = PASSABLE;
	    	flags[812] = PASSABLE;

	    	flags[825] = PASSABLE;  // altar stuff
	    	flags[826] = PASSABLE;
	    	flags[827] = PASSABLE;
	    	flags[828] = PASSABLE;

	    	// The smashed altar repeats the same per-row pattern as the intact altar, with ids 80
	    	// higher (841 = 761 + 80).
	    	flags[841] = PASSABLE;  // altar stuff
	    	flags[842] = SOLID;
	    	flags[843] = SOLID;
	    	flags[844] = PASSABLE;

	    	flags[857] = PASSABLE;  // altar stuff
	    	flags[858] = SOLID;
	    	flags[859] = SOLID;
	    	flags[860] = PASSABLE;

	    	flags[873] = PASSABLE;  // altar stuff
	    	flags[874] = SOLID;
	    	flags[875] = SOLID;
	    	flags[876] = PASSABLE;

	    	flags[889] = PASSABLE;  // altar stuff
	    	flags[890] = PASSABLE;
	    	flags[891] = PASSABLE;
	    	flags[892] = PASSABLE;

	    	flags[905] = PASSABLE;  // altar stuff
	    	flags[906] = PASSABLE;
	    	flags[907] = PASSABLE;
	    	flags[908] = PASSABLE;

	    	// All fifteen prow tiles are SOLID.
	    	flags[838] = SOLID;  // pirate ship prow
	    	flags[839] = SOLID;
	    	flags[840] = SOLID;

	    	flags[854] = SOLID;
	    	flags[855] = SOLID;
	    	flags[856] = SOLID;

	    	flags[870] = SOLID;
	    	flags[871] = SOLID;
	    	flags[872] = SOLID;

	    	flags[886] = SOLID;
	    	flags[887] = SOLID;
	    	flags[888] = SOLID;

	    	flags[902] = SOLID;
	    	flags[903] = SOLID;
	    	flags[904] = SOLID;

		    // FLOOR_ROCK (246) blocks movement and sight (18), although its name reads as a floor.
		    flags[246] = LOS_BLOCKING | SOLID;

		    // In the DCS set the top three tiles are SOLID and the bottom corners and step tiles
		    // are walkable. Id 138, between the bottom corners, is not written and stays 0.
		    flags[121] = SOLID;
		    flags[137] = PASSABLE;
		    flags[122] = SOLID;
		    flags[123] = SOLID;
		    flags[139] = PASSABLE;

		    flags[153] = PASSABLE;
		    flags[154] = PASSABLE;
		    flags[155] = PASSABLE;

		    // All tiles of healing-pool rows 1 and 3 can be walked on, with no LIQUID bit.
		    flags[201] = PASSABLE; //pool 1
            flags[202] = PASSABLE;
            flags[203] = PASSABLE;
            flags[204] = PASSABLE;

		    flags[217] = PASSABLE; // pool 2
            // The two middle tiles of pool row 2 get the same bits as WATER (321), while the tiles
            // around them stay PASSABLE.
            flags[218] = UNSTITCHABLE | LIQUID | PASSABLE;
            flags[219] = UNSTITCHABLE | LIQUID | PASSABLE;
            flags[220] = PASSABLE;

            flags[233] = PASSABLE; //pool 3
            flags[234] = PASSABLE;
            flags[235] = PASSABLE;
            flags[236] = PASSABLE;

            // The south-east and south-west wall columns share one pattern: three tiles of 18,
            // then a plain SOLID tile, then a walkable bottom tile.
            flags[675] = LOS_BLOCKING | SOLID;  // se wall
		    flags[691] = LOS_BLOCKING | SOLID;
		    flags[707] = LOS_BLOCKING | SOLID;
		    flags[723] = SOLID;
		    flags[739] = PASSABLE;

		    flags[680] = LOS_BLOCKING | SOLID;  // sw wall
		    flags[696] = LOS_BLOCKING | SOLID;
		    flags[712] = LOS_BLOCKING | SOLID;
		    flags[728] = SOLID;
		    flags[744] = PASSABLE;

		    // STONESTEPS_C and STONESTEPS_W can be walked on. STONESTEPS_E (334) is written just
		    // after.
		    flags[319] = PASSABLE;

		    flags[318] = PASSABLE;
		    flags[334] = PASSABLE;

		    // Id 257 is both CLIFF_ENTRANCE_TOP and MT_EARTH_R1T00, and id 273 is both
		    // CLIFF_ENTRANCE and MT_EARTH_R2T00, so each write sets the entry for both names.
		    // Because UNSTITCHABLE is 256, CLIFF_ENTRANCE_TOP is one more than that bit's value.
		    flags[257] = SOLID;
		    flags[273] = PASSABLE;

		    // The top tower row blocks sight as well. Below it, only TOWER_R2T2 (283) can be
		    // walked on.
		    flags[266] = LOS_BLOCKING | SOLID;  // towers
		    flags[267] = LOS_BLOCKING | SOLID;
		    flags[268] = LOS_BLOCKING | SOLID;

		    flags[282] = SOLID;
		    flags[283] = PASSABLE;
		    flags[284] = SOLID;

		    flags[298] = SOLID;
		    flags[299] = SOLID;
		    flags[300] = SOLID;

		    flags[314] = SOLID;
		    flags[315] = SOLID;
		    flags[316] = SOLID;

		    flags[330] = SOLID;
		    flags[331] = SOLID;
		    flags[332] = SOLID;

		    flags[346] = SOLID;
		    flags[347] = SOLID;
		    flags[348] = SOLID;

		    // These five pairs, spaced 16 apart, have no named constant in this class, yet they
		    // get SOLID.
		    flags[478] = SOLID;
		    flags[479] = SOLID;

		    flags[494] = SOLID;
		    flags[495] = SOLID;

		    flags[510] = SOLID;
		    flags[511] = SOLID;

		    flags[526] = SOLID;
		    flags[527] = SOLID;

		    flags[542] = SOLID;
		    flags[543] = SOLID;

		    // Both floorplate kinds are PASSABLE whether pushed or not, so switching between the
		    // pushed and unpushed id leaves movement bits unchanged.
		    flags[248] = PASSABLE;
		    flags[250] = PASSABLE;
		    flags[247] = PASSABLE;
		    flags[249] = PASSABLE;

		    // The full and P1 weapon racks use SOLID tops and walkable bottoms. The empty rack ids
		    // (670, 686) are not written.
		    flags[703] = SOLID;
		    flags[719] = PASSABLE;
		    flags[702] = SOLID;
		    flags[718] = PASSABLE;

		    // BARREL_TOP blocks movement and sight, while BARREL_BOTTOM can be walked on.
		    flags[671] = LOS_BLOCKING | SOLID;
		    flags[687] = PASSABLE;
		    // EXPLOSIVE_BARREL_TOP and EXPLOSIVE_BARREL_BOTTOM use the low ids 11 and 12, so their
		    // entries sit among the basic tiles. The top gets 18 and the bottom 16.
		    flags[EXPLOSIVE_BARREL_TOP] = LOS_BLOCKING | SOLID;
		    flags[EXPLOSIVE_BARREL_BOTTOM] = SOLID;
		    flags[734] = SOLID | FLAMABLE;
    		// RUBBISH is walkable and burns (5), while POTS (734) is SOLID and burns (20).
    		flags[RUBBISH] = PASSABLE | FLAMABLE;
		    flags[ANVIL_E] = SOLID;
		    flags[ANVIL_W] = SOLID;
		    // Only the bottom crypt row can be walked on.
		    flags[CRYPT_R1T1] = SOLID;
		    flags[CRYPT_R1T2] = SOLID;
		    flags[CRYPT_R2T1] = SOLID;
		    flags[CRYPT_R2T2] = SOLID;
		    flags[CRYPT_R3T1] = PASSABLE;
		    flags[CRYPT_R3T2] = PASSABLE;
		    // DOOR_N_LOCKED (846) is plain SOLID, with no LOS_BLOCKING bit.
		    flags[DOOR_N_LOCKED] = SOLID;

		    // spikes
		    flags[382] = LOS_BLOCKING | SOLID;
		    flags[383] = LOS_BLOCKING | SOLID;
		    flags[FINAL_SPIKE] = LOS_BLOCKING | SOLID;

		    // Flipping the switch keeps the tile walkable, since both ids hold PASSABLE.
		    flags[SWITCH] = PASSABLE;
		    flags[SWITCH_FLIPPED] = PASSABLE;

		    // BARREL (669) has the same 18 as BARREL_TOP.
		    flags[669] = LOS_BLOCKING | SOLID;  // barrel

		    // All three table tiles are SOLID | FLAMABLE = 20.
		    flags[683] = SOLID | FLAMABLE;
		    flags[699] = SOLID | FLAMABLE;
		    flags[715] = SOLID | FLAMABLE;

		    // This writes PASSABLE to EMPTY (17) again, the value it already holds. EMPTY_SP is id
		    // 2 and is SOLID.
		    flags[EMPTY] = PASSABLE;
		    flags[EMPTY_SP] = SOLID;

		    // WALL is id 6 and gets 256 + 2 + 16 = 274. Id 6 has no other name in this class.
		    flags[WALL] = UNSTITCHABLE | LOS_BLOCKING | SOLID;

		    // Both up-stair ids, the down stairs and the four exits are all plain PASSABLE.
		    flags[STAIRS_UP] = PASSABLE;
		    flags[STAIRS_UP2] = PASSABLE;
		    flags[STAIRS_DOWN] = PASSABLE;
		    flags[EXIT_N] = PASSABLE;

		    flags[EXIT_E] = PASSABLE;
		    flags[EXIT_S] = PASSABLE;
		    flags[EXIT_W] = PASSABLE;

		    // DOOR (4) holds 3, so it can be walked through but blocks sight. OPEN_DOOR (3) holds
		    // 1, so opening a door removes only the LOS_BLOCKING bit.
		    flags[DOOR] = LOS_BLOCKING | PASSABLE;
		    flags[OPEN_DOOR] = PASSABLE;

		    // The island ids and SHIPWRECK (46, 47, 63, 79, 95) are all walkable.
		    flags[46] = PASSABLE;
		    flags[47] = PASSABLE;
		    flags[63] = PASSABLE;
		    flags[79] = PASSABLE;
		    flags[95] = PASSABLE;

		    // CHAIR (667) is walkable and burns (5).
		    flags[667] = PASSABLE | FLAMABLE;

		    // Only BED_R1T1 is SOLID; the other three bed tiles can be walked on.
		    flags[731] = SOLID;
		    flags[732] = PASSABLE;
		    flags[747] = PASSABLE;
			flags[748] = PASSABLE;

		    // N, S, W and E (28 to 31) are walkable.
		    flags[28] = PASSABLE;
		    flags[29] = PASSABLE;
		    flags[30] = PASSABLE;
		    flags[31] = PASSABLE;

			// Built from EMPTY's current entry plus SECRET, so it gives 1 | 8 = 9. If EMPTY's
			// value changes, this line must still run after it for the copy to follow.
			flags[251] = flags[EMPTY] | SECRET;

		    // These are the last writes to ids 33 and 34, so they replace the hut values set
		    // earlier. Id 33 (GRASS_TALL and GOOD_HUTR1T1) ends as 1 + 2 + 4 = 7, and id 34 as 1 +
		    // 4 = 5.
		    flags[33] = PASSABLE | LOS_BLOCKING | FLAMABLE;
		    flags[34] = PASSABLE | FLAMABLE;

            // BOULDER (45) blocks movement and sight (18).
            flags[BOULDER] = LOS_BLOCKING | SOLID;

            // SHINY_ORE (244) is SOLID, while the nearby ore and floor ids get their values
            // elsewhere or not at all.
            flags[SHINY_ORE] = SOLID;

            // EMBERS (id 1) is plain PASSABLE.
            flags[1] = PASSABLE;

            // Id 8 is both SIGN and SECRET, so this entry is AVOID (32) for both names. It is
            // separate from the SECRET bit value 8 that is OR-ed into id 251.
            flags[SIGN] = AVOID;

		    // WATER (111) gets 256 | 64 | 1 = 321. The 16 entries below copy this value, so this
		    // line must come before them, or they would copy 0.
		    flags[111] = UNSTITCHABLE | LIQUID | PASSABLE;
            // Ids 640 to 655 start at WATER_TILES and each take the same 321 as WATER. The copy is
            // of the int value at this moment, so a later change to flags[111] does not reach
            // them.
            flags[640] = flags[111];
            flags[641] = flags[111];
            flags[642] = flags[111];
            flags[643] = flags[111];

            flags[644] = flags[111];
            flags[645] = flags[111];
            flags[646] = flags[111];
            flags[647] = flags[111];

            flags[648] = flags[111];
            flags[649] = flags[111];
            flags[650] = flags[111];
            flags[651] = flags[111];

            flags[652] = flags[111];
            flags[653] = flags[111];
            flags[654] = flags[111];
            flags[655] = flags[111];
	    }

    /**
     * Returns terr unchanged for every input, including negative ids and ids outside the flags
     * range. The value is not checked against the table.
     */
    public static int discover(int terr) {
	    return terr;
    }
}
