/*
 * Declares a serializable type with no fields or methods, so an instance carries no state.
 */
package com.melvarel.hybx.data.module;

import java.io.Serializable;

public class ModuleMessageCount implements Serializable {

}
