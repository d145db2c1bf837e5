package com.peldevo.baselib.listener;

/**
 * Wheel adapter.
 *
 * @param <T> the element type
 */
public interface WheelAdapter<T> {
    /**
     * Gets items count.
     *
     * @return the items count
     */
    int getItemsCount();

    /**
     * Get a Item
     *
     * @param index the item index
     * @return the item or null
     */
    T getItem(int index);

    /**
     * Gets the index of an item.
     *
     * @param o the item
     * @return the item index
     */
    int indexOf(T o);

}
