package com.peldevo.baselib.base;

/**
 * Marker for the network side of a screen; every *Contract.Model extends it.
 */
public interface BaseModel {
}
