/*
 * A ring whose buff is the empty Shadows marker class; once the ring is known it shows a long lore
 * description, and until then it uses the base ring description.
 */
package com.dalraren.ChernogFOTMArepub.items.rings;

public class BoneCharm extends Ring {
	
	{
		name = "Bone Charm of the Hunter";
		image = 38;
	}
	
	/**
	 * Each call creates a new Shadows instance, which as an inner class stays bound to this ring.
	 */
	@Override
	protected RingBuff buff( ) {
		return new Shadows();
	}
	
	@Override
	public String desc() {
		return isKnown() ?
				"This bone ring was once the prized possession of an entire ancient tribe. " +
				"The ring was used only in times of dire need, for fear overuse would break it. " +
				"Eventually, the tribe never returned and the ring was forgotten. " +
				"This ring allows Chernog to leap away from his enemies. " +
				"The power of this ring is so great that it does not even have to be worn, only carried."
				:
				super.desc();
	}
	
	public class Shadows extends RingBuff{
	}
}
