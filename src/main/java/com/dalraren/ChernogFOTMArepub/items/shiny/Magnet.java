/*
 * A unique shiny item that raises the isMagnet flag, always reports itself as identified, and is
 * priced at 40 per unit.
 */
package com.dalraren.ChernogFOTMArepub.items.shiny;

public class Magnet extends Shiny {

{
        name = "Magnet";
        image = 45;
        unique = true;
        isMagnet = true;
    }

    @Override
    public String desc() {
        return "It's a weak magnet. The metal is shiny, but this item is profoundly useless to you.";
    }

    @Override
    public int price(){
        return 40 * quantity;
    }

    @Override
    public boolean isIdentified() {
        return true;
    }

}
