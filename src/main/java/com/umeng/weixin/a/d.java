package com.umeng.weixin.a;

/**
 * Two overloads named a; the argument type picks which one runs.
 */
public interface d {

    void a(b_2 p0);

    void a(c_2 p0);

}
