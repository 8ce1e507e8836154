/*
 * Declares seven callbacks with no return value, taking int, long, Bundle or nG arguments, or
 * none.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public interface II {

    void c(int i, int j, long l, int k);

    void e(int i, nG item, long l);
    void b(Bundle bundle);
    void d();
    void f();
    void g();
    void i();
}
