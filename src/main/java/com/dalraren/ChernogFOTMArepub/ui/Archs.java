package com.dalraren.ChernogFOTMArepub.ui;

import com.dalraren.noosa.ui.Component;

/** The arches drawn behind a menu's text; headless, there is nothing to show. */
public class Archs extends Component {
}
