/*
 * Event posted over RxBus: an integer type plus an optional payload object.
 */
package com.melvarel.hybx.hybx_lib;

public class EventMessage {
    public int type;
    public Object payload;

    public EventMessage(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    public EventMessage(int type) {
        this(type, "");
    }
}
