/*
 * Empty interface with no members; implementing it adds no methods or behaviour.
 */
package com.melvarel.hybx.data.module;

public interface NoProguard {

}
