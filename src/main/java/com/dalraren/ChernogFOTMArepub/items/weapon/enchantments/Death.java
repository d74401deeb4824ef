package com.dalraren.ChernogFOTMArepub.items.weapon.enchantments;

/** The deadly enchantment: the mobs name it among what they resist or are immune to. */
public class Death {
}
