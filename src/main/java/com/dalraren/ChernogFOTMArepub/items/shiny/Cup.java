/*
 * A sellable shiny trinket with fixed flavor text, priced linearly at 40 per unit, so a stack of
 * three sells for 120.
 */
package com.dalraren.ChernogFOTMArepub.items.shiny;

public class Cup extends Shiny {

    {
        name = "Cup";
    }
    
    @Override
    public String desc() {
        return "A shiny metal cup. The inside is completely rusted, making this an exceptionally poor choice for drinking out of.";
    }

    @Override
    public int price(){
        return 40 * quantity;
    }

}
