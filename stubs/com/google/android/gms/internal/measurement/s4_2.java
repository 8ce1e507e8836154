// Stand-in for Firebase Analytics: a phenotype flag supplier.
package com.google.android.gms.internal.measurement;

import java.util.function.Supplier;

public final class s4_2 {
    public static final Supplier<v4_2> r = v4_2::new;
}
