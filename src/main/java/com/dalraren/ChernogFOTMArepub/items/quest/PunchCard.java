/*
 * A quest key item, the punch card, that sets its name and image in an instance initializer and
 * supplies its own info text.
 */
package com.dalraren.ChernogFOTMArepub.items.quest;

import com.dalraren.ChernogFOTMArepub.items.keys.Key;

public class PunchCard extends Key {

    {
        name = "punch card";
        image = 127;
    }

    public PunchCard() {
        super();
    }

    @Override
    public String info() {
        return "A rectangular metal card with rectangular holes punched out of it.";
    }

}
