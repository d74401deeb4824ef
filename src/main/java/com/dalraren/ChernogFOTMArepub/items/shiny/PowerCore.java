/*
 * A stackable shiny item that is always identified and worth 1 per unit, so its price equals its
 * quantity.
 */
package com.dalraren.ChernogFOTMArepub.items.shiny;

public class PowerCore extends Shiny {

    /**
     * Fields are set in the constructor rather than an instance initializer, so they are assigned
     * after the superclass constructor has run.
     */
    public PowerCore(){
        name = "Power Core";
        image = 47;
        stackable = true;
    }
    
    @Override
    public String desc() {
        return "It's a glowing hexagon.";
    }

    @Override
    public int price(){
        return 1 * quantity;
    }

    @Override
    public boolean isIdentified() {
        return true;
    }

}
