/*
 * Empty interface; implementing it adds no methods for a class to provide.
 */
package com.calvato.zigbulter.common.message;

public interface CurrentOverLoadListener {
}
