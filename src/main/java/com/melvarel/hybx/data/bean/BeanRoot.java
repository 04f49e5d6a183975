/*
 * Empty Serializable type with no fields or methods, so it carries no data of its own.
 */
package com.melvarel.hybx.data.bean;

import java.io.Serializable;

public class BeanRoot implements Serializable {

}
