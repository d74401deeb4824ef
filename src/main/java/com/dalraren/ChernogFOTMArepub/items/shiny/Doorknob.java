/*
 * A shiny trinket with fixed flavor text, priced at 40 for each unit of quantity.
 */
package com.dalraren.ChernogFOTMArepub.items.shiny;

public class Doorknob extends Shiny {

    {
        name = "Doorknob";
    }

    @Override
    public String desc() {
        return "A shiny doorknob. It has no attached mechanism and cannot be attached to a door. Why carry this with you?";
    }

    /**
     * A quantity of zero yields a price of zero.
     */
    @Override
    public int price(){
        return 40 * quantity;
    }

}
