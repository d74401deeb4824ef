package com.dalraren.ChernogFOTMArepub.items.shiny;

public class Watch extends Shiny {

    {
        name = "Watch";
    }

    @Override
    public String desc() {
        return "A broken pocket watch. It's shiny, but it doesn't even have a chain.";
    }

    @Override
    public int price(){
        return 40 * quantity;
    }

}
