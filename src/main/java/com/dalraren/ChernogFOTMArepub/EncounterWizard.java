/*
 * Declares a class whose one public method, encounter1, has an empty body.
 */
package com.dalraren.ChernogFOTMArepub;

public class EncounterWizard {



	public  void encounter1() {

}
}
