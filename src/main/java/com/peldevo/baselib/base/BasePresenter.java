package com.peldevo.baselib.base;

/**
 * A screen's presenter. The base screens call unsubscribe when they go away, dropping the requests
 * still running.
 */
public interface BasePresenter {
    void unsubscribe();
}
