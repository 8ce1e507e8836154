// Stand-in for Firebase Analytics: a phenotype flag supplier.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class E4_2 {
    public static final Supplier<H4_2> r = H4_2::new;
}
