/*
 * BrokenArm declares no members and extends nothing, so it is not a buff.
 */
package com.dalraren.ChernogFOTMArepub.actors.buffs;

public class BrokenArm {
}
