/*
 * Hero action requests as small value objects. A base class holds a single int cell, `dst`, and
 * each nested subclass only sets that cell or keeps a `Char` or `NPC` reference. None of them
 * carry behaviour, so whatever reads an action must tell the kinds apart by their runtime type and
 * then read `dst` or the subclass's own field.
 */
package com.dalraren.ChernogFOTMArepub.actors.hero;

import com.dalraren.ChernogFOTMArepub.actors.Char;
import com.dalraren.ChernogFOTMArepub.actors.mobs.npcs.NPC;

public class HeroAction {

    /**
     * Cell index shared by every subclass; the attack classes and `Interact` never assign it, so
     * on those it keeps Java's default of 0.
     */
    public int dst;

    /**
     * `House6` through `House1` differ only by type; each stores its constructor argument in `dst`
     * unchanged.
     */
    public static class House6 extends HeroAction {

        public House6(int path) {
            dst = path;
        }
    }

    public static class House5 extends HeroAction {

        public House5(int path) {
            dst = path;
        }
    }

    public static class House4 extends HeroAction {

        public House4(int path) {
            dst = path;
        }
    }

    public static class House3 extends HeroAction {

        public House3(int path) {
            dst = path;
        }
    }

    public static class House2 extends HeroAction {

        public House2(int path) {
            dst = path;
        }
    }

    public static class House1 extends HeroAction {

        public House1(int path) {
            dst = path;
        }
    }

    /**
     * The four attack kinds each declare their own `target` field rather than sharing one, so
     * reading the target requires a cast to the exact subclass.
     */
    public static class DodgeAttack extends HeroAction {

        public Char target;

        public DodgeAttack(Char target) {
            this.target = target;
        }
    }

    public static class StrongAttack extends HeroAction {

        public Char target;

        public StrongAttack(Char target) {
            this.target = target;
        }
    }

    public static class FastAttack extends HeroAction {

        public Char target;

        public FastAttack(Char target) {
            this.target = target;
        }
    }

    public static class Attack extends HeroAction {

        public Char target;

        public Attack(Char target) {
            this.target = target;
        }
    }

    /**
     * `Science`, `Sacrifice` and `Cook` take a cell named `pot` and store it in the shared `dst`,
     * the same as the movement actions.
     */
    public static class Science extends HeroAction {

        public Science(int pot) {
            dst = pot;
        }

    }

    public static class Sacrifice extends HeroAction {

        public Sacrifice(int pot) {
            dst = pot;
        }

    }

    public static class Cook extends HeroAction {

        public Cook(int pot) {
            dst = pot;
        }

    }

    /**
     * The direction and travel actions from here to `North` all just record a cell in `dst`.
     */
    public static class Down extends HeroAction {

        public Down(int path) {
            dst = path;
        }
    }

    public static class Up extends HeroAction {

        public Up(int path) {
            dst = path;
        }
    }

    public static class MountainEast extends HeroAction {

        public MountainEast(int path) {
            dst = path;
        }
    }

    public static class East extends HeroAction {

        public East(int path) {
            dst = path;
        }
    }

    public static class South extends HeroAction {

        public South(int path) {
            dst = path;
        }
    }

    public static class VillageIsland extends HeroAction {

        public VillageIsland(int path) {
            dst = path;
        }
    }

    public static class MountainWest extends HeroAction {

        public MountainWest(int path) {
            dst = path;
        }
    }

    public static class West extends HeroAction {

        public West(int path) {
            dst = path;
        }
    }

    public static class North extends HeroAction {

        public North(int path) {
            dst = path;
        }
    }

    /**
     * The three unlock kinds keep the door cell in `dst`; only the type tells them apart.
     */
    public static class Unlock3 extends HeroAction {

        public Unlock3(int door) {
            dst = door;
        }
    }

    public static class Unlock2 extends HeroAction {

        public Unlock2(int door) {
            dst = door;
        }
    }

    public static class Unlock extends HeroAction {

        public Unlock(int door) {
            dst = door;
        }
    }

    /**
     * Keeps the `NPC` itself instead of a cell, so `dst` stays 0 for this action.
     */
    public static class Interact extends HeroAction {

        public NPC npc;

        public Interact(NPC npc) {
            this.npc = npc;
        }
    }

    public static class Buy extends HeroAction {

        /**
         * `this.` is required because the parameter shadows the inherited `dst` field; without it
         * the assignment would be a no-op on the parameter.
         */
        public Buy(int dst) {
            this.dst = dst;
        }
    }

    public static class OpenChest extends HeroAction {

        public OpenChest(int dst) {
            this.dst = dst;
        }
    }

    public static class PickUp extends HeroAction {

        public PickUp(int dst) {
            this.dst = dst;
        }
    }

    public static class Move extends HeroAction {

        public Move(int dst) {
            this.dst = dst;
        }
    }
}
