/*
 * Empty placeholder class in the dungeons package, with no members.
 */
package com.dalraren.ChernogFOTMArepub.levels.dungeons;

public class SidequestRuins2 {
}
