// Stand-in for Firebase Analytics: the measurement's init parameters (origin, consent bundle).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class InitParams {
    public String u;
    public Bundle w;
}
