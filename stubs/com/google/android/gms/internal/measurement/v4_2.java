// Stand-in for Firebase Analytics: a phenotype flag set with no flags read here.
package com.google.android.gms.internal.measurement;

public final class v4_2 {
}
