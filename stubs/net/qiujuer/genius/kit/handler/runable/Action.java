/*
 * A small stand-in for Action of the Genius-Android kit, which can't be had here: a piece of work
 * handed to Run.
 */
package net.qiujuer.genius.kit.handler.runable;

public interface Action {
    void call();
}
