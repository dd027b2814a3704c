/*
 * Marker event with no data; subscribers can tell it apart only by its type.
 */
package com.cysator.riverchief.framework.data;

public class RefreshEvent {
}
