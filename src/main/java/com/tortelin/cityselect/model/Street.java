package com.tortelin.cityselect.model;

/**
 * 街道：选择器只选到区，不提供此级。
 */
public class Street {
}
