/*
 * Declares CaerelSeeline as an empty class with no members.
 */
package com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.Villagers;

public class CaerelSeeline {
}
